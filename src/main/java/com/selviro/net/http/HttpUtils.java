/*
 * Sends asynchronous POST requests through one shared OkHttpClient. The postJson and postFile
 * helpers log the target and build a body, then hand it to post(). post() adds an optional header,
 * puts NetConfig.URL_ROOT in front of the path and enqueues the call with a ResponseInfo.
 * ResponseInfo parses the reply into the given classes and reports back to the RequestListener on
 * the main thread.
 */
package com.selviro.net.http;

import android.content.Context;
import android.text.TextUtils;

import com.ys.module.log.LogUtils;
import com.selviro.net.NetConfig;
import com.selviro.net.log.LogNetUtils;
import com.selviro.net.response.RequestListener;
import com.selviro.net.response.ResponseInfo;

import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpUtils {
    /**
     * A UTF-8 JSON media type used for every JSON body built here.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    protected Context mContext;
    /**
     * Created lazily by getHttp() and shared by all instances, so every request uses the same
     * connection pool and timeouts.
     */
    private static OkHttpClient sHttp;

    public HttpUtils(Context context) {
        mContext = context;
    }


    //-------------------------------------------------------------------------------------
    public void requestFile(String url, FormBody.Builder param, final Class cls, final RequestListener<?> RequestListener) {
    }

    //-------------------------------------------------------------------------------------
    public void postFile(String url, String key, RequestBody body, final RequestListener<?> RequestListener, final Class<?>... cls) {
        LogUtils.e(NetConfig.URL_ROOT + url);
        post(url, "Authorization", key, body, RequestListener, cls);
    }

    //-------------------------------------------------------------------------------------
    public void postJson(String url, String key, String json, final RequestListener<?> RequestListener, final Class<?>... cls) {
        LogNetUtils.e("response::" + NetConfig.URL_ROOT + url);
        LogNetUtils.e("json::" + json);
        // A null or empty payload is sent as "{}", so the body is never empty.
        if (TextUtils.isEmpty(json)) {
            json = "{}";
        }
        // The key is sent as the value of the Authorization header. If it is empty, post() leaves
        // the header out.
        post(url, "Authorization", key, RequestBody.create(JSON, json), RequestListener, cls);
    }

    //-------------------------------------------------------------------------------------
    public void postJson(String url, String key, String value, String json, final RequestListener<?> RequestListener, final Class<?>... cls) {
        LogNetUtils.e("response::" + NetConfig.URL_ROOT + url);
        LogNetUtils.e("json::" + json);
        // Unlike the two-argument overload, this one takes the header name from the caller and
        // does not replace an empty payload with "{}".
        post(url, key, value, RequestBody.create(JSON, json), RequestListener, cls);
    }

    //-------------------------------------------------------------------------------------
    public void post(String url, String key, String value, RequestBody body, final RequestListener<?> RequestListener, final Class<?>... cls) {
        Request.Builder builder = new Request.Builder();
        Request request;
        // The header is added only when its value is non-empty, so calls without a token carry no
        // header at all.
        if (!TextUtils.isEmpty(value)) {
            builder = builder.addHeader(key, value);
        }

        // The path is appended to the root as plain text, so a root ending in "/" plus "user/info"
        // gives root + "user/info".
        request = builder.url(NetConfig.URL_ROOT + url).post(body).build();
        // Building the ResponseInfo runs OktCallback.onStart() at once, so any loading dialog
        // appears before the request is sent.
        getHttp().newCall(request).enqueue(new ResponseInfo(mContext, RequestListener, cls));
    }

    //-------------------------------------------------------------------------------------
    public static synchronized OkHttpClient getHttp() {
        if (sHttp == null) {
            sHttp = new OkHttpClient();
            // The default client is used only to get a builder; sHttp is then replaced by the
            // built client that carries the timeouts.
            OkHttpClient.Builder builder = sHttp.newBuilder();
            builder.readTimeout(NetConfig.READ_TIMEOUT, TimeUnit.MILLISECONDS);
            builder.writeTimeout(NetConfig.WRITE_TIMEOUT, TimeUnit.MILLISECONDS);
            builder.connectTimeout(NetConfig.CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
            sHttp = builder.build();
        }
        return sHttp;
    }

    //-------------------------------------------------------------------------------------
    public void addParam(FormBody.Builder builder, String key, Object value) {
        // A null value becomes an empty string, so the form field is still sent.
        if (value == null) {
            value = "";
        }
        LogUtils.e("参数:" + key + "==>" + value);
        builder.add(key, String.valueOf(value));
    }
}
