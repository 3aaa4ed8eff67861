/*
 * Holds one image path given at construction; setImageShowPickerUrl returns it unchanged, and
 * nothing here changes it later.
 */
package net.solroto.clickcat.bean;

import com.yzs.imageshowpickerview.ImageShowPickerBean;

/**
 * 评价时选择的一张本地图片 (图片选择控件的数据项)
 */
public class ImageBean extends ImageShowPickerBean {
    private String url;

    public ImageBean(String url) {
        this.url = url;
    }

    /**
     * 控件用此方法取图片路径
     */
    public String setImageShowPickerUrl() {
        return url;
    }
}
