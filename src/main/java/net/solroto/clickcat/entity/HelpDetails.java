/*
 * Single content field, stored and returned unchanged with no escaping or parsing.
 */
package net.solroto.clickcat.entity;

/**
 * 帮助详情，content 为 HTML
 */
public class HelpDetails {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
