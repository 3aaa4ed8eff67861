/*
 * One shared instance, created on the first getInstance(), sends every request through a single
 * OkHttpClient. postAnsy and postJsonAnsy only build the body and pass it to post, whose
 * background callback hands the raw text to handle. handle parses the envelope and builds a
 * ResultModel when a target class is given and the code is success. It then posts onSuccess or
 * onFail to the main-thread Handler, so each NetCallBack method runs on the main thread. init and
 * SetSessionOutCls store the context and the session-out screen, which the 401 path reads later on
 * the main thread.
 */
package net.solroto.clickcat.http;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.util.TypeUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.okhttp.LogC;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;
import net.solroto.okhttp.encryptutils.Constants;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The okhttp wrapper behind NetUtils: posts a form or a JSON body, reads the {code, message, data}
 * envelope and reports to a NetCallBack on the main thread. Code 200 is success; code 401 means
 * the session is out and opens the screen set with SetSessionOutCls.
 */
public class OkHttpUtils {

    public static final int CODE_SUCCESS = 200;
    public static final int CODE_SESSION_OUT = 401;
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    /**
     * Created lazily inside the synchronized getInstance, so one instance is shared by all
     * callers.
     */
    private static OkHttpUtils single;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Null until init is called; the 401 path then falls back to MyApplication.getInstance().
     */
    private Context context;
    private Class<?> sessionOutCls;

    public static synchronized OkHttpUtils getInstance() {
        if (single == null) {
            single = new OkHttpUtils();
        }
        return single;
    }

    public void init(MyApplication application) {
        context = application;
    }

    /**
     * The activity started (in a new task) when the server reports that the token is no longer valid.
     */
    public void SetSessionOutCls(Class<?> cls) {
        sessionOutCls = cls;
    }

    /**
     * Form post of map (values as their toString(); null values are left out; a null map is an
     * empty form).
     */
    public void postAnsy(String url, Map<String, Object> map, NetCallBack callBack, Class cls) {
        FormBody.Builder builder = new FormBody.Builder();
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                if (entry.getValue() != null) {
                    // Values are sent as text, e.g. an Integer 5 becomes "5".
                    builder.add(entry.getKey(), entry.getValue().toString());
                }
            }
        }
        LogC.i("net", url + " " + map);
        post(url, builder.build(), callBack, cls);
    }

    public void postJsonAnsy(String url, String json, NetCallBack callBack, Class cls) {
        LogC.i("net", url + " " + json);
        post(url, RequestBody.create(JSON_TYPE, json), callBack, cls);
    }

    private void post(String url, RequestBody body, final NetCallBack callBack, final Class cls) {
        Request request = new Request.Builder().url(url).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure reports dataError true with code -1, the same shape as a
                // parse failure; only the message tells them apart.
                fail(callBack, true, -1, "网络异常，请检查网络连接");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The HTTP status is not checked here, so any body is read as an envelope; text
                // that is not valid JSON ends in the parse-failure branch of handle.
                String text = response.body().string();
                LogC.i("net", text);
                handle(text, callBack, cls);
            }
        });
    }

    private void handle(String text, final NetCallBack callBack, Class cls) {
        final int code;
        final String message;
        final String response;
        final ResultModel resultModel;
        try {
            JSONObject json = JSON.parseObject(text);
            // getIntValue gives 0 when the code key is missing, so such an envelope goes to fail
            // with code 0.
            code = json.getIntValue(Constants.RESPONSE_JSON_CODE);
            message = json.getString(Constants.RESPONSE_JSON_MESSAGE);
            Object data = json.get(Constants.RESPONSE_JSON_DATA);
            // The data text is "" for null, the string itself for a string, and JSON text
            // otherwise, e.g. an object {"id":3} becomes "{\"id\":3}".
            response = data == null ? "" : data instanceof String ? (String) data : JSON.toJSONString(data);
            Object model = null;
            List modelList = null;
            // Models are built only on success with a class given; any other case leaves both
            // model and modelList null in the ResultModel.
            if (cls != null && code == CODE_SUCCESS) {
                if (data instanceof JSONArray) {
                    // Array data fills modelList; with String.class the model is also set, to the
                    // array's JSON text.
                    modelList = new ArrayList(((JSONArray) data).toJavaList(cls));
                }
                if (cls == String.class) {
                    model = response;
                } else if (data != null && !(data instanceof JSONArray)) {
                    // A single value goes through cast, which gives null instead of throwing when
                    // it does not fit the class.
                    model = cast(data, cls);
                }
            }
            resultModel = new ResultModel(model, modelList);
        } catch (Exception e) {
            LogC.e("net", String.valueOf(e));
            fail(callBack, true, -1, "数据解析异常");
            return;
        }
        if (code == CODE_SUCCESS) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onSuccess(response, message, resultModel);
                }
            });
            return;
        }
        // A 401 both opens the session-out screen, when one is set, and still falls through to
        // fail below.
        if (code == CODE_SESSION_OUT) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (sessionOutCls != null) {
                        Context ctx = context != null ? context : MyApplication.getInstance();
                        // FLAG_ACTIVITY_NEW_TASK is needed because the context may be the
                        // application rather than an activity.
                        ctx.startActivity(new Intent(ctx, sessionOutCls).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }
            });
        }
        // The fallback text is used only for a 401 with an empty message; other codes pass the
        // server message as it is, null included.
        fail(callBack, false, code, TextUtils.isEmpty(message) && code == CODE_SESSION_OUT ? "登录已失效，请重新登录" : message);
    }

    /**
     * data as cls; null when it does not fit (e.g. a text where the caller expected an object, on
     * a call whose result the caller does not read).
     */
    private static Object cast(Object data, Class cls) {
        try {
            return TypeUtils.cast(data, cls, ParserConfig.getGlobalInstance());
        } catch (RuntimeException e) {
            LogC.e("net", String.valueOf(e));
            return null;
        }
    }

    /**
     * Every failure, from the network or from the server, is delivered through this main-thread
     * post.
     */
    private void fail(final NetCallBack callBack, final boolean dataError, final int code, final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFail(dataError, code, message);
            }
        });
    }
}
