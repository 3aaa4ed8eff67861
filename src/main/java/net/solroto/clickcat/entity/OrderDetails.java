/*
 * Detail of one order. It holds house fields, price and pay amount as text, remark and policy
 * text, the guest's nick and phone, three time strings and an int small_state. Unlike MyOrderData,
 * it has no total or discount fields but adds bak, policy, the guest fields and times.
 */
package net.solroto.clickcat.entity;

/**
 * 订单详情
 */
public class OrderDetails {
    private String order_no;
    private String houseId;
    private String title;
    private String cover;
    private String price;
    private String stay;
    /**
     * Text amount; parse it before any arithmetic.
     */
    private String pay_price;
    private String bak;
    private String policy;
    private String nick;
    /**
     * A String, so leading zeros and a plus sign are preserved.
     */
    private String user_phone;
    /**
     * time, createTime and refund_end are all plain strings, with no parsing or ordering enforced
     * here.
     */
    private String time;
    private String createTime;
    private String refund_end;
    /**
     * Defaults to 0 when absent, outside the 1–6 range that MyOrderData documents for the same
     * field.
     */
    private int small_state;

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

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public String getBak() {
        return bak;
    }

    public void setBak(String bak) {
        this.bak = bak;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRefund_end() {
        return refund_end;
    }

    public void setRefund_end(String refund_end) {
        this.refund_end = refund_end;
    }

    public int getSmall_state() {
        return small_state;
    }

    public void setSmall_state(int small_state) {
        this.small_state = small_state;
    }
}
