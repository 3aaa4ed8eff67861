package net.solroto.clickcat.appliction;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

import net.solroto.clickcat.entity.User;
import net.solroto.clickcat.utils.UserUtils;

/**
 * The app's Application: starts Fresco and holds the signed-in user (mUser, null when logged
 * out), which is kept in the preferences through UserUtils and restored at start.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    public User mUser;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Fresco.initialize(this);
        try {
            mUser = UserUtils.getUser();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isLogin() {
        return mUser != null;
    }

    /**
     * Makes user the session user and stores it.
     */
    public void saveUser(User user) {
        mUser = user;
        try {
            UserUtils.saveUser(this, user);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logout() {
        saveUser(null);
    }
}
