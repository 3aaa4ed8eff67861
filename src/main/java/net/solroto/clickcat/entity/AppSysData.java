/*
 * One content field carrying markup; the setter and getter pass it through unchanged.
 */
package net.solroto.clickcat.entity;

/**
 * 系统文本 (注册协议、安全说明、关于我们)，content 为 HTML
 */
public class AppSysData {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
