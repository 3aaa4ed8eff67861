/*
 * Carries one public String field, direction, with no accessors; it is null until assigned.
 */
package net.solroto.clickcat.entity;

/**
 * 极光推送，直接跳转启动页面的实体类
 */

public class MyJpushType {

    public String direction;

}
