/*
 * One entry of an owner's house list: id, title, cover and price, all text. It has the same four
 * fields as SellerOrder, without cl.
 */
package net.solroto.clickcat.entity;

/**
 * 店主房源列表中的一项 (HouseOwnerOrderList.getHouse 的元素)
 */
public class HouseOwnerOrder {
    private String id;
    private String title;
    private String cover;
    private String price;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
