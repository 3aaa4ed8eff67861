/*
 * Fixed once built: the constructor sets all six fields and there are no setters. The class is
 * Serializable.
 */
package net.solroto.clickcat.entity;

import java.io.Serializable;

/**
 * 第三方登录得到的账号信息 (未绑定时带到关联/注册页)；numtype 1 QQ 2 微信 3 微博
 */
public class LoginData implements Serializable {
    /**
     * An int code, compared by value; anything outside the listed codes is not rejected here.
     */
    private int numtype;
    private String id;
    private String name;
    private String registId;
    private String avatar;
    /**
     * An int here while User.sex is a String, so moving a value between the two needs an explicit
     * conversion.
     */
    private int sex;

    public LoginData(int numtype, String id, String name, String registId, String avatar, int sex) {
        this.numtype = numtype;
        this.id = id;
        this.name = name;
        this.registId = registId;
        this.avatar = avatar;
        this.sex = sex;
    }

    public int getNumtype() {
        return numtype;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRegistId() {
        return registId;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getSex() {
        return sex;
    }
}
