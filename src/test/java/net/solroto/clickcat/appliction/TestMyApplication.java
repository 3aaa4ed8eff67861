package net.solroto.clickcat.appliction;

import android.support.v4.content.FileProvider;

import com.facebook.soloader.SoLoader;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.Map;

import net.solroto.clickcat.utils.SPUtils;

/**
 * Robolectric picks this up in place of MyApplication (same package, "Test" + its name):
 * SoLoader must be in test mode before MyApplication.onCreate() initialises Fresco. Each test gets
 * a new application, so the app's static caches are cleared first: the preferences that SPUtils
 * keeps (they would carry the last test's signed-in user), EventBus's subscribers and the roots
 * FileProvider holds for the camera's photos (an earlier test's, now gone, directories).
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        clear(SPUtils.class, "sp");
        clear(EventBus.class, "defaultInstance");
        ((Map<?, ?>) get(FileProvider.class, "sCache")).clear();
        SoLoader.setInTestMode();
        super.onCreate();
    }

    private static void clear(Class<?> cls, String field) {
        try {
            Field f = cls.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object get(Class<?> cls, String field) {
        try {
            Field f = cls.getDeclaredField(field);
            f.setAccessible(true);
            return f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
