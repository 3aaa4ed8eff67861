/*
 * Serializable detail record for one listing: carousel strings, name, price, address, several
 * counts, a begin and end time, extra text, an AddressLocation and a list of Amenities. It is
 * built either empty and then filled by setters, or all at once by the sixteen-argument
 * constructor. Counts and times are Strings and the price is a double, with no parsing or
 * validation. Serializing an instance also serializes a non-null addressLocation and each
 * Amenities element, so those types must be Serializable or writeObject throws
 * NotSerializableException.
 */
package net.solroto.clickcat.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 住房详情 实体
 */
public class LookDetail implements Serializable{

    /**
     * The getter returns this same reference and the setter stores the caller's list as it is, so
     * changes made through either one show through this object.
     */
    private List<String> carousel;
    private String wedName;
    /**
     * wedPrice is the only numeric field and reads 0.0 when never set.
     */
    private double wedPrice;
    private String wedAddress;
    private String nightNum;
    private  String policyId;
    private String remark;
    private String bedNum;
    private String bathroomNum;
    private String bedroomNum;
    private String lodgerNum;
    private String beginTime;
    private String endTime;
    private String extra;
    /**
     * The fields from here on are the only ones of non-JDK types, and they are null until set.
     */
    private AddressLocation addressLocation;
    private List<Amenities> amenities;

    public List<Amenities> getAmenities() {
        return amenities;
    }

    /**
     * Stores the caller's list without copying it, so later edits by the caller change this
     * object's amenities.
     */
    public void setAmenities(List<Amenities> amenities) {
        this.amenities = amenities;
    }

    public AddressLocation getAddressLocation() {
        return addressLocation;
    }

    public void setAddressLocation(AddressLocation addressLocation) {
        this.addressLocation = addressLocation;
    }

    /**
     * Leaves every reference field null and wedPrice at 0.0 until the setters fill them.
     */
    public LookDetail() {
    }

    public String getPolicyId() {
        return policyId;
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }

    public List<String> getCarousel() {
        return carousel;
    }

    public void setCarousel(List<String> carousel) {
        this.carousel = carousel;
    }

    /**
     * Parameters follow the field declaration order. The eleven from wedAddress through extra are
     * consecutive Strings, so a swapped argument compiles silently. For example, passing bedNum
     * where remark belongs still builds.
     */
    public LookDetail(List<String> carousel, String wedName, double wedPrice, String wedAddress, String nightNum, String policyId,
                      String remark, String bedNum, String bathroomNum, String bedroomNum, String lodgerNum, String beginTime,
                      String endTime, String extra, AddressLocation addressLocation, List<Amenities> amenities) {
        this.carousel = carousel;
        this.wedName = wedName;
        this.wedPrice = wedPrice;
        this.wedAddress = wedAddress;
        this.nightNum = nightNum;
        this.policyId = policyId;
        this.remark = remark;
        this.bedNum = bedNum;
        this.bathroomNum = bathroomNum;
        this.bedroomNum = bedroomNum;
        this.lodgerNum = lodgerNum;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.extra = extra;
        this.addressLocation = addressLocation;
        this.amenities = amenities;
    }

    public String getWedName() {
        return wedName;
    }

    public void setWedName(String wedName) {
        this.wedName = wedName;
    }

    public double getWedPrice() {
        return wedPrice;
    }

    /**
     * No check here, so negative or NaN prices are stored exactly as given.
     */
    public void setWedPrice(double wedPrice) {
        this.wedPrice = wedPrice;
    }

    public String getWedAddress() {
        return wedAddress;
    }

    public void setWedAddress(String wedAddress) {
        this.wedAddress = wedAddress;
    }

    public String getNightNum() {
        return nightNum;
    }

    public void setNightNum(String nightNum) {
        this.nightNum = nightNum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBedNum() {
        return bedNum;
    }

    public void setBedNum(String bedNum) {
        this.bedNum = bedNum;
    }

    public String getBathroomNum() {
        return bathroomNum;
    }

    public void setBathroomNum(String bathroomNum) {
        this.bathroomNum = bathroomNum;
    }

    public String getBedroomNum() {
        return bedroomNum;
    }

    public void setBedroomNum(String bedroomNum) {
        this.bedroomNum = bedroomNum;
    }

    public String getLodgerNum() {
        return lodgerNum;
    }

    public void setLodgerNum(String lodgerNum) {
        this.lodgerNum = lodgerNum;
    }

    public String getBeginTime() {
        return beginTime;
    }

    /**
     * beginTime and endTime are free Strings; nothing here compares them or checks their format.
     */
    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
