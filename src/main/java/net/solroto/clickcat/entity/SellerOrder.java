/*
 * Landlord house-list item: the four text fields shared with HouseOwnerOrder, plus cl.
 */
package net.solroto.clickcat.entity;

/**
 * 房东房源列表中的一项 (LandlordHouse.getHouse 的元素)；cl 为类别名 (民宿/房产/体验)
 */
public class SellerOrder {
    private String id;
    private String title;
    private String cover;
    private String price;
    /**
     * Free text compared by value; no enum constrains it here.
     */
    private String cl;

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

    public String getCl() {
        return cl;
    }

    public void setCl(String cl) {
        this.cl = cl;
    }
}
