/*
 * Pairs an upload flag with a picture string. The setters let an entry change in place from 0 with
 * a local path to 1 with a remote address.
 */
package net.solroto.clickcat.entity;

/**
 * 待上传的图片；uploaded 1 为已上传 (picture 为网络地址)，0 为本地路径
 */
public class PictureUpload {
    private int uploaded;
    private String picture;

    public PictureUpload(int uploaded, String picture) {
        this.uploaded = uploaded;
        this.picture = picture;
    }

    public int getUploaded() {
        return uploaded;
    }

    public void setUploaded(int uploaded) {
        this.uploaded = uploaded;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
