/*
 * Plain bean for one search-result house. Every field, price and follow included, is kept as a
 * String, so callers parse price themselves and compare follow as text.
 */
package net.solroto.clickcat.bean;

/**
 * 搜索结果列表中的一个房源；follow 为 "0"/"1"，creater_id 为房东 id
 */
public class SearchHouseInfo {
    private String id;
    private String title;
    private String cover;
    private String icon;
    private String contact;
    /**
     * Text, not a number. For example, "99.5" must be parsed before any arithmetic.
     */
    private String price;
    /**
     * Testing with "1".equals(follow) also handles null, which then reads as not followed.
     */
    private String follow;
    /**
     * Both the field and its getter/setter keep the underscore name, so the accessor is
     * getCreater_id rather than a camel-case form.
     */
    private String creater_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getCreater_id() {
        return creater_id;
    }

    public void setCreater_id(String creater_id) {
        this.creater_id = creater_id;
    }
}
