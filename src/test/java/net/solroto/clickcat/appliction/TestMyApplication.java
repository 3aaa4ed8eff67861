package net.solroto.clickcat.appliction;

import com.facebook.soloader.SoLoader;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;

import net.solroto.clickcat.utils.SPUtils;

/**
 * Robolectric picks this up in place of MyApplication (same package, "Test" + its name):
 * SoLoader must be in test mode before MyApplication.onCreate() initialises Fresco. Each test gets
 * a new application, so the app's static caches are cleared first: the preferences that SPUtils
 * keeps (they would carry the last test's signed-in user) and EventBus's subscribers.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        clear(SPUtils.class, "sp");
        clear(EventBus.class, "defaultInstance");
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
}
