/*
 * Flat bean for one listing. It holds text fields, double coordinates, long start and end times, a
 * list of AddCost extras, a list of picture beans and the poster's contact fields. Getters return
 * the stored references, and both lists stay null until set. The nested PictureurlBean holds a
 * single url.
 */
package net.solroto.clickcat.entity;

import java.util.List;

/**
 * 旧接口的房源/活动详情 (webInfo)；beginTime/endTime 为毫秒数
 */
public class HomeDetails {
    private String name;
    /**
     * Text, not a number, so it must be parsed before any arithmetic or comparison.
     */
    private String price;
    private String type;
    private String address;
    /**
     * Both coordinates default to 0.0 when unset, which is itself a valid point.
     */
    private double latitude;
    private double longitude;
    private String remark;
    private String requirement;
    /**
     * Kept as a String, so counts must be parsed before comparing them.
     */
    private String lodgerNum;
    /**
     * Millisecond count, so endTime - beginTime gives the span; for example, 86,400,000 is one
     * day. Divide by 1000 for seconds.
     */
    private long beginTime;
    private long endTime;
    /**
     * Each element carries its own text price. A total means parsing and adding every entry, and a
     * null list contributes nothing only if the caller checks for it.
     */
    private List<AddCost> extraprice;
    /**
     * Each element wraps exactly one url string.
     */
    private List<PictureurlBean> pictureurl;
    private String userId;
    private String username;
    private String userurl;
    /**
     * A String, so leading zeros and a leading plus sign survive, which a numeric type would lose.
     */
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRequirement() {
        return requirement;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public String getLodgerNum() {
        return lodgerNum;
    }

    public void setLodgerNum(String lodgerNum) {
        this.lodgerNum = lodgerNum;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public List<AddCost> getExtraprice() {
        return extraprice;
    }

    public void setExtraprice(List<AddCost> extraprice) {
        this.extraprice = extraprice;
    }

    public List<PictureurlBean> getPictureurl() {
        return pictureurl;
    }

    public void setPictureurl(List<PictureurlBean> pictureurl) {
        this.pictureurl = pictureurl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserurl() {
        return userurl;
    }

    public void setUserurl(String userurl) {
        this.userurl = userurl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * 图片
     */
    public static class PictureurlBean {
        /**
         * Stored as given; nothing checks that it is a well-formed address.
         */
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
