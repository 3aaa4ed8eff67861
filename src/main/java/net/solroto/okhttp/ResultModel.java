package net.solroto.okhttp;

import java.util.List;

/**
 * The parsed data of a successful response: model when data is an object (or text for
 * String.class), modelList when data is an array.
 */
public class ResultModel {

    private Object model;
    private List modelList;

    public ResultModel(Object model, List modelList) {
        this.model = model;
        this.modelList = modelList;
    }

    public Object getModel() {
        return model;
    }

    public List getModelList() {
        return modelList;
    }
}
