package net.solroto.clickcat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import net.solroto.clickcat.activity.LoginActivity;
import net.solroto.clickcat.http.OkHttpUtils;

import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * What the job tests do as a user would: type, click, and wait for the app's answers from the
 * server in stubs/ (OkHttpUtils calls back on the main looper, so waiting means running it).
 */
public final class Jobs {

    private Jobs() {
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting for " + what);
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
    }

    /**
     * Runs the main looper until the app has no server call in flight and their answers (and the
     * calls those make) have run: nothing is left to land on a later step or the next test.
     */
    public static void waitForCalls() {
        final OkHttpClient client;
        try {
            Field f = OkHttpUtils.class.getDeclaredField("client");
            f.setAccessible(true);
            client = (OkHttpClient) f.get(OkHttpUtils.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        waitFor("the app's server calls", () -> {
            if (client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() > 0) {
                return false;
            }
            // an answer is posted to the main looper before its call counts as finished
            shadowOf(Looper.getMainLooper()).idle();
            return client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() == 0;
        });
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity that the given one starts, waiting for it. */
    public static Intent started(final Activity activity) {
        final Intent[] next = new Intent[1];
        waitFor("an activity started by " + activity.getClass().getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = shadowOf(activity).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }

    /** Waits for a toast with the given text. */
    public static void toast(final String text) {
        waitFor("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    /** The text of the TextView id in the activity. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the TextView id under root (a popup, a row, a fragment's view). */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The activity built from the intent (null: none) and brought to resumed, as the system shows it. */
    public static <T extends Activity> T build(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Builds the activity that from started, of whatever class its Intent names. */
    @SuppressWarnings("unchecked")
    public static Activity open(Activity from) {
        Intent next = started(from);
        try {
            return build((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Builds the activity that from started, which must be cls. */
    public static <T extends Activity> T open(Activity from, Class<T> cls) {
        Intent next = started(from);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return build(cls, next);
    }

    /** Signs in on a new LoginActivity as a user does (phone, password, 登录); the screen, to follow to what it starts. */
    public static LoginActivity signIn(String phone, String password) {
        LoginActivity login = build(LoginActivity.class, null);
        type(login, R.id.account_et, phone);
        type(login, R.id.pwd_et, password);
        click(login, R.id.login_btn);
        return login;
    }
}
