/*
 * Order-list row holding house and contact fields, a price breakdown as strings, and two int
 * flags. The amounts stay as text, so arithmetic needs parsing, and a discount of "0.0" differs
 * from "0" under a text comparison.
 */
package net.solroto.clickcat.entity;

/**
 * 我的订单列表项；discount_price 无优惠时为 "0.0"，small_state 1-6 为订单状态
 */
public class MyOrderData {
    private String order_no;
    private String houseId;
    private String title;
    private String cover;
    private String icon;
    private String contact;
    private String price;
    private String stay;
    /**
     * total_price, discount_price and pay_price are each text. For example, "200.0", "20.0" and
     * "180.0" must be parsed before checking that total minus discount equals pay.
     */
    private String total_price;
    private String discount_price;
    private String pay_price;
    /**
     * Defaults to 0 when absent. That is outside the documented 1–6 range, so a 0 can only come
     * from an unset or unexpected value.
     */
    private int small_state;
    /**
     * An int that defaults to 0 when not supplied.
     */
    private int is_evaluate;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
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

    public String getStay() {
        return stay;
    }

    public void setStay(String stay) {
        this.stay = stay;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public int getSmall_state() {
        return small_state;
    }

    public void setSmall_state(int small_state) {
        this.small_state = small_state;
    }

    public int getIs_evaluate() {
        return is_evaluate;
    }

    public void setIs_evaluate(int is_evaluate) {
        this.is_evaluate = is_evaluate;
    }
}
