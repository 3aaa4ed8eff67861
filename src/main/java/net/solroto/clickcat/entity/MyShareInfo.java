/*
 * Share payload whose constructor sets the title, content, image url and link, with only getters
 * after that. Nulls are accepted as given.
 */
package net.solroto.clickcat.entity;

/**
 * 分享内容
 */
public class MyShareInfo {
    private String title;
    private String content;
    private String imageUrl;
    private String url;

    public MyShareInfo(String title, String content, String imageUrl, String url) {
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }
}
