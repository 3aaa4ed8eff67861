/*
 * Plain data holder for one listing card, with a getter and setter for each field and no other
 * logic. Every field is a String, so numeric-looking values such as price or follow stay text and
 * must be parsed by the code that uses them.
 */
package net.solroto.clickcat.bean;

/**
 * 首页/收藏列表中的一个房源卡片
 */
public class FragHomeItemInfo {
    private String id;
    /**
     * id and houseId are separate fields; nothing in this class links them.
     */
    private String houseId;
    private String title;
    private String cover;
    private String icon;
    private String contact;
    /**
     * Kept as text, so no rounding or number format is applied here.
     */
    private String price;
    private String follow;
    /**
     * The contact number, held as text like the other fields.
     */
    private String telphone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }
}
