/*
 * Serializable set of house fields. All fields are private and have no constructor arguments or
 * accessors, so only reflection-based code can fill or read them.
 */
package net.solroto.clickcat.entity;

import java.io.Serializable;

/**
 *  上传图片，添加house实体
 */
public class EditHose implements Serializable {
    private String policy;
    private String type;
    /**
     * wedPrice, latitude and longitude are doubles; every other field, counts and times included,
     * is a String.
     */
    private double wedPrice;
    private String wedName;
    private double latitude;
    private double longitude;
    private String wedAddress;
    private String nightNum;
    private String amenitiesId;
    private String remark;
    private String bedNum;
    private String bathroomNum;
    private String bedroomNum;
    private String lodgerNum;
    private String carousel;
    private String beginTime;
    private String endTime;
    private String wedId;
    private String  extra;
    private String  isAcceptCoupon;

}
