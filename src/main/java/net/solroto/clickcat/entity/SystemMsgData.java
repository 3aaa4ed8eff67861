/*
 * Message item with text fields, a cover, an int read flag and an order number. createTime stays
 * text and must be parsed as a long before date formatting; for example, "1000" is one second
 * after the epoch.
 */
package net.solroto.clickcat.entity;

/**
 * 系统/订单消息；createTime 为毫秒数文本，read 1 为已读
 */
public class SystemMsgData {
    private String id;
    private String title;
    private String content;
    private String detail;
    private String createTime;
    private String cover;
    /**
     * Defaults to 0, which is not 1, so a flag that was never set does not count as read.
     */
    private int read;
    /**
     * Plain text linking the message to an order; it is null when not supplied.
     */
    private String order_no;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }
}
