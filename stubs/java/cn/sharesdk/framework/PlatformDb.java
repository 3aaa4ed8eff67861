package cn.sharesdk.framework;

/** Stand-in for ShareSDK's PlatformDb: the signed-in account of one platform, written from the app's callers. */
public class PlatformDb {
    String userId;
    String userName;
    String userGender;
    String userIcon;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /** "m", "f" or null. */
    public String getUserGender() {
        return userGender;
    }

    public String getUserIcon() {
        return userIcon;
    }
}
