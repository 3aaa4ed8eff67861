package net.solroto.clickcat.appliction;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric picks this up in place of MyApplication (same package, "Test" + its name):
 * SoLoader must be in test mode before MyApplication.onCreate() initialises Fresco.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
