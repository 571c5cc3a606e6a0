/*
 * Each call builds a form POST to the configured base address plus path and sends it
 * asynchronously on the shared OkHttp client. The outcome goes to the listener through a post to
 * the main looper: fail with an OkHttpException, or success with the parsed bean.
 */
package com.dorverel.app.lib_network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The services' one HTTP helper: posts form fields to the shop's API, reads the answer
 * {"code":200,"msg":...,"data":...} into the bean with Gson and calls back on the main thread.
 * The server's address is the setting "shop.api.url" (a system property).
 */
public class RequestCenter {
    public static final String API_URL_KEY = "shop.api.url";
    public static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static <T> void post(String path, Map<String, String> params, Class<T> clazz, OnLoadListener<T> listener) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value is sent as an empty field rather than skipped.
                body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        // An unset property leaves only the path, which HttpUrl.parse rejects for lacking a
        // scheme, so the request fails at once with -1.
        HttpUrl url = HttpUrl.parse(System.getProperty(API_URL_KEY, "") + path);
        if (url == null) {
            MAIN.post(() -> listener.fail(new OkHttpException(-1, "服务器地址未设置")));
            return;
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> listener.fail(new OkHttpException(-1, "网络连接失败")));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body().string();
                Object result;
                try {
                    JsonObject json = JsonParser.parseString(text).getAsJsonObject();
                    // The JSON code wins over the HTTP status when present, e.g. HTTP 200 with
                    // {"code":401,"msg":"..."} fails with 401 and that msg.
                    int code = json.has("code") ? json.get("code").getAsInt() : response.code();
                    if (!response.isSuccessful() || code != 200) {
                        result = new OkHttpException(code, json.has("msg") ? json.get("msg").getAsString() : response.message());
                    } else {
                        // The whole envelope, not just data, is mapped onto the bean, so a bean
                        // field named msg picks up the top-level message.
                        result = new Gson().fromJson(json, clazz);
                    }
                } catch (RuntimeException e) {
                    result = new OkHttpException(-1, "数据解析失败");
                }
                // A final copy is needed because the lambda cannot capture result, which is
                // assigned in several branches.
                Object answer = result;
                MAIN.post(() -> {
                    if (answer instanceof OkHttpException) {
                        listener.fail(answer);
                    } else {
                        listener.success(clazz.cast(answer));
                    }
                });
            }
        });
    }
}
