package com.hyphenate.easeui.model;

import java.io.Serializable;

/**
 * Listing card sent into a support chat (Intent extra "CUTOM_MESSAGE" of ChatActivity): title,
 * sub-title (e.g. 商品号：id), price, description, picture and icon URLs.
 */
public class OrderMessageEntity implements Serializable {

    private final int type;
    private final String title;
    private final String subTitle;
    private final String price;
    private final String desc;
    private final String imgUrl;
    private final String iconUrl;

    public OrderMessageEntity(int type, String title, String subTitle, String price, String desc, String imgUrl, String iconUrl) {
        this.type = type;
        this.title = title;
        this.subTitle = subTitle;
        this.price = price;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.iconUrl = iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getPrice() {
        return price;
    }

}
