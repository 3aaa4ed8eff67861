/*
 * Message list item made of five string fields, with no parsing or validation of any of them.
 */
package net.solroto.clickcat.entity;

/**
 * 消息 (旧接口的消息列表项)
 */
public class Message {
    private String id;
    private String name;
    private String img;
    private String content;
    /**
     * Kept as text in whatever form it arrives. Any date handling must parse it first, and the
     * field name is spelled creatTime.
     */
    private String creatTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }
}
