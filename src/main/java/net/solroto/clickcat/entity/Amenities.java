/*
 * Serializable amenity entry. Its sort, small and selete are ints, unlike the String sort and
 * small of SearchCriteriaInfo.DeviceBean.
 */
package net.solroto.clickcat.entity;

import java.io.Serializable;

/**
 * 房屋设施；selete 0 为未选，sort/small 为设施序号和编号
 */
public class Amenities implements Serializable {
    private String id;
    private String icon;
    private String text;
    /**
     * Ints default to 0, so an entry that never had sort or small set reads as 0 rather than
     * absent.
     */
    private int sort;
    private int small;
    /**
     * Starts at 0 on a new instance, so a fresh entry begins unselected until setSelete changes
     * it.
     */
    private int selete;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getSmall() {
        return small;
    }

    public void setSmall(int small) {
        this.small = small;
    }

    public int getSelete() {
        return selete;
    }

    public void setSelete(int selete) {
        this.selete = selete;
    }
}
