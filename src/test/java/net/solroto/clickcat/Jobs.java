package net.solroto.clickcat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.model.OSSException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Consumer;

import net.solroto.clickcat.activity.LoginActivity;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.http.OkHttpUtils;
import net.solroto.clickcat.utils.AliUpLoadCallBack;
import net.solroto.clickcat.utils.AliyunUploadUtils;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.haitao.common.utils.MD5Utils;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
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

    /** Runs what while the app's server calls fail as with no network, then brings the network back. */
    public static void offline(Runnable what) {
        through(chain -> {
            throw new IOException("offline");
        }, what);
    }

    /** Runs what while the app's server calls wait, as on a slow network: their answers come after it. */
    public static void slow(Runnable what) {
        CountDownLatch done = new CountDownLatch(1);
        through(chain -> {
            try {
                done.await();
            } catch (InterruptedException e) {
                throw new InterruptedIOException();
            }
            return chain.proceed(chain.request());
        }, () -> {
            try {
                what.run();
            } finally {
                done.countDown();
            }
        });
    }

    private static void through(Interceptor network, Runnable what) {
        try {
            Field f = OkHttpUtils.class.getDeclaredField("client");
            f.setAccessible(true);
            OkHttpClient client = (OkHttpClient) f.get(OkHttpUtils.getInstance());
            f.set(OkHttpUtils.getInstance(), client.newBuilder().addInterceptor(network).build());
            try {
                what.run();
            } finally {
                f.set(OkHttpUtils.getInstance(), client);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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
        while (shadowOf(login).getNextStartedActivity() != null) {
            // screens started earlier in the test are behind us
        }
        type(login, R.id.account_et, phone);
        type(login, R.id.pwd_et, password);
        click(login, R.id.login_btn);
        return login;
    }

    /** The answer of one NetUtils call: its data as text and as parsed, or its failure message. */
    public static final class Answer extends NetCallBack {
        public String response, failure;
        public ResultModel model;
        private boolean done;

        @Override
        public void onSuccess(String response, String message, ResultModel model) {
            this.response = response;
            this.model = model;
            done = true;
        }

        @Override
        public void onFail(boolean dataError, int errorCode, String message) {
            failure = message;
            done = true;
        }
    }

    /** Makes one NetUtils call with an Answer as its callback and waits for the answer. */
    public static Answer ask(Consumer<Answer> request) {
        Answer answer = new Answer();
        request.accept(answer);
        waitFor("the server's answer", () -> answer.done);
        return answer;
    }

    /** As ask, where a refusal fails the test. */
    public static Answer call(Consumer<Answer> request) {
        Answer answer = ask(request);
        assertNull(answer.failure, answer.failure);
        return answer;
    }

    /** A random 13x phone, almost surely not registered. */
    public static String freshPhone() {
        return "13" + String.format("%09d", ThreadLocalRandom.current().nextInt(1000000000));
    }

    /** Lines of the server's SMS outbox (stubs/server/target/sms.txt, "phone type code") already read. */
    private static int smsRead;

    /** The code in the newest SMS that the server sent to the phone since the last one read. */
    public static String sms(String phone) {
        final String[] code = new String[1];
        waitFor("an SMS to " + phone, () -> {
            List<String> lines = Files.readAllLines(new File("stubs/server/target/sms.txt").toPath());
            for (int i = smsRead; i < lines.size(); i++) {
                if (lines.get(i).startsWith(phone + " ")) {
                    code[0] = lines.get(i).substring(lines.get(i).lastIndexOf(' ') + 1);
                    smsRead = i + 1;
                }
            }
            return code[0] != null;
        });
        return code[0];
    }

    /**
     * A new account with a fresh phone, made through the server's send-code and register calls
     * (the password hashed, as RegisterNextActivity sends it): the server's user, with its phone.
     */
    public static JSONObject register(String password) {
        String phone = freshPhone();
        call(a -> NetUtils.getInstance().getCaptcha(phone, 1, a, null));
        String code = sms(phone);
        JSONObject user = JSON.parseObject(call(a -> NetUtils.getInstance().register(phone, MD5Utils.get32MD5(password), code, a, null)).response);
        user.put("phone", phone);
        return user;
    }

    /** A new unpaid order of the token's account for the stay (days as yyyy-MM-dd), to be paid by Alipay: its number. */
    public static String order(String token, String houseId, String start, String end) {
        Map<String, Object> map = new HashMap<>();
        map.put("houseId", houseId);
        map.put("token", token);
        map.put("start", start);
        map.put("end", end);
        map.put("payType", 2);
        return JSON.parseObject(call(a -> NetUtils.getInstance().createOrder(map, a, null)).response).getString("orderNo");
    }

    /** Real-name request of the token's account with an uploaded ID photo (the server approves it at once). */
    public static void realName(String token) {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "id.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        final String[] url = new String[1];
        AliyunUploadUtils.getInstance(null).uploadPhoto(photo.getPath(), new AliUpLoadCallBack() {
            @Override
            public void onSuccess(String rootPath, String bucket, String fileName) {
                url[0] = rootPath + fileName;
            }

            @Override
            public void onFailure(String objectKey, OSSException e) {
                url[0] = "";
            }
        });
        waitFor("the ID photo", () -> url[0] != null);
        assertFalse("the ID photo was not uploaded", url[0].isEmpty());
        call(a -> NetUtils.getInstance().landlordAuth(token, "王房东", "110101199003077777", url[0], url[0], a, null));
    }
}
