/*
 * Plain holder of a version code and a url, set and read through bean accessors; nothing here
 * checks either value.
 */
package net.solroto.clickcat.entity;

/**
 * 最新版本信息
 */
public class Verson {
    private int versionCode;
    private String url;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
