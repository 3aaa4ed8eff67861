/*
 * Saves, clears and reads one User through SPUtils, always under the same key.
 */
package net.solroto.clickcat.utils;

import android.content.Context;

import net.solroto.clickcat.entity.User;

public class UserUtils {

    private static final String KEY_USER = "mUser";

    public static void saveUser(Context context, User user) throws Exception {
        // A null user deletes the key rather than saving a bean.
        if (user == null) {
            SPUtils.delete(context, KEY_USER);
        } else {
            SPUtils.saveBean(KEY_USER, user);
        }
    }

    public static User getUser() throws Exception {
        return (User) SPUtils.getBean(KEY_USER, User.class);
    }
}
