/*
 * Session user record holding identity and token, profile text, three third-party ids, an int
 * verification state, an int balance and card fields. It has only plain getters and setters with
 * no checks. Most values, sex included, are Strings, while checkStates and moneys are ints that
 * default to 0.
 */
package net.solroto.clickcat.entity;

/**
 * 用户 (登录后保存在本地作为当前会话)；token 用于需要登录的接口，checkStates 0 未认证 1 认证中 2 已认证 3 认证失败
 */
public class User {
    private String id;
    /**
     * Stored and returned as given; nothing here refreshes or validates it.
     */
    private String token;
    private String phone;
    private String nick;
    private String icon;
    /**
     * A String here, while LoginData.sex is an int, so copying between them needs a conversion.
     */
    private String sex;
    private String address;
    private String school;
    private String work;
    private String synopsis;
    /**
     * thirdHX, thirdQQ and thirdWX are plain text ids, null until set.
     */
    private String thirdHX;
    private String thirdQQ;
    private String thirdWX;
    /**
     * Defaults to 0, the not-verified state, when never set.
     */
    private int checkStates;
    /**
     * An int, so it holds whole units only; a fractional amount cannot be stored without
     * conversion.
     */
    private int moneys;
    /**
     * ucard and ucardName are held as plain text, with no format checks.
     */
    private String ucard;
    private String ucardName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getWork() {
        return work;
    }

    public void setWork(String work) {
        this.work = work;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getThirdHX() {
        return thirdHX;
    }

    public void setThirdHX(String thirdHX) {
        this.thirdHX = thirdHX;
    }

    public String getThirdQQ() {
        return thirdQQ;
    }

    public void setThirdQQ(String thirdQQ) {
        this.thirdQQ = thirdQQ;
    }

    public String getThirdWX() {
        return thirdWX;
    }

    public void setThirdWX(String thirdWX) {
        this.thirdWX = thirdWX;
    }

    public int getCheckStates() {
        return checkStates;
    }

    public void setCheckStates(int checkStates) {
        this.checkStates = checkStates;
    }

    public int getMoneys() {
        return moneys;
    }

    public void setMoneys(int moneys) {
        this.moneys = moneys;
    }

    public String getUcard() {
        return ucard;
    }

    public void setUcard(String ucard) {
        this.ucard = ucard;
    }

    public String getUcardName() {
        return ucardName;
    }

    public void setUcardName(String ucardName) {
        this.ucardName = ucardName;
    }
}
