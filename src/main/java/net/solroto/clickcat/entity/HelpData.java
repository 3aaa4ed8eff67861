/*
 * Help topic with an int id and a title. The id defaults to 0 when unset, so 0 cannot be told
 * apart from a missing id.
 */
package net.solroto.clickcat.entity;

/**
 * 帮助主题；id 为整数 (经 Intent 以 int 传给详情页)
 */
public class HelpData {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
