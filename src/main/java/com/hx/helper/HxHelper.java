package com.hx.helper;

/**
 * Chat helper singleton; holds the chat settings model.
 */
public class HxHelper {

    private static final HxHelper INSTANCE = new HxHelper();
    private final HxModel model = new HxModel();

    public static HxHelper getInstance() {
        return INSTANCE;
    }

    public HxModel getModel() {
        return model;
    }
}
