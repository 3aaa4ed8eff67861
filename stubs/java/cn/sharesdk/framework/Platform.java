package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's Platform, written from the app's callers. There is no network and no
 * QQ/WeChat/Weibo client: authorize() signs in the account named by the System properties
 * clickcat.sharesdk.&lt;name&gt;.userId / userName / gender / icon (default: a fixed test account
 * derived from the platform name) and reports ACTION_USER_INFOR; share() writes what it would send
 * to the log (tag ShareSDK) and reports ACTION_SHARE.
 * Listeners are called on the main thread.
 */
public class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_WEBPAGE = 4;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener l) {
        listener = l;
    }

    /** true: no single-sign-on through the platform's app; there is no such app here, so nothing changes. */
    public void SSOSetting(boolean disable) {
    }

    public boolean isAuthValid() {
        return db.userId != null;
    }

    public void removeAccount(boolean removeCookie) {
        db.userId = db.userName = db.userGender = db.userIcon = null;
    }

    public void authorize() {
        String key = "clickcat.sharesdk." + name + ".";
        String id = name.toLowerCase();
        db.userId = System.getProperty(key + "userId", "test_" + id + "_0001");
        db.userName = System.getProperty(key + "userName", name + " tester");
        db.userGender = System.getProperty(key + "gender", "m");
        db.userIcon = System.getProperty(key + "icon", "");
        HashMap<String, Object> res = new HashMap<>();
        res.put("id", db.userId);
        res.put("nickname", db.userName);
        res.put("gender", db.userGender);
        res.put("icon", db.userIcon);
        complete(ACTION_USER_INFOR, res);
    }

    public void share(ShareParams params) {
        Log.i("ShareSDK", name + " " + params.title + " | " + params.text + " | " + params.url + " | " + params.imageUrl);
        complete(ACTION_SHARE, new HashMap<String, Object>());
    }

    private void complete(final int action, final HashMap<String, Object> res) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(Platform.this, action, res);
                }
            }
        });
    }

    /** What to share; each platform's ShareParams extends this. */
    public static class ShareParams {
        protected String title, text, titleUrl, url, imageUrl, imagePath, site, siteUrl;
        protected Bitmap imageData;
        protected int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
