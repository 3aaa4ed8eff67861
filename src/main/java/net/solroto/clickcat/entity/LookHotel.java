/*
 * Serializable snapshot built by one eleven-argument constructor. There are no setters, so its
 * values are fixed after creation.
 */
package net.solroto.clickcat.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 体验活动预览 (发布前查看)，与住房的 LookDetail 对应
 */
public class LookHotel implements Serializable {
    /**
     * The list reference is stored as passed, so later changes to the caller's list show through
     * this object.
     */
    private List<String> carousel;
    private String wedName;
    /**
     * A double, unlike the String prices in the other beans here, so it needs no parsing but can
     * carry binary rounding.
     */
    private double wedPrice;
    private String wedAddress;
    private String peopleNum;
    private String remark;
    private String requirement;
    private String extra;
    /**
     * Both times are Strings here, unlike the long millisecond fields of HomeDetails.
     */
    private String beginTime;
    private String endTime;
    /**
     * Must itself be Serializable for the whole object to serialize, which AddressLocation is.
     */
    private AddressLocation addressLocation;

    public LookHotel(List<String> carousel, String wedName, double wedPrice, String wedAddress, String peopleNum, String remark,
                     String requirement, String extra, String beginTime, String endTime, AddressLocation addressLocation) {
        this.carousel = carousel;
        this.wedName = wedName;
        this.wedPrice = wedPrice;
        this.wedAddress = wedAddress;
        this.peopleNum = peopleNum;
        this.remark = remark;
        this.requirement = requirement;
        this.extra = extra;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.addressLocation = addressLocation;
    }

    public List<String> getCarousel() {
        return carousel;
    }

    public String getWedName() {
        return wedName;
    }

    public String getWedAddress() {
        return wedAddress;
    }

    public String getPeopleNum() {
        return peopleNum;
    }

    public String getRemark() {
        return remark;
    }

    public AddressLocation getAddressLocation() {
        return addressLocation;
    }
}
