/*
 * Holds one shared OkHttp client with fixed timeouts, created on the first getInstance call. The
 * nested PostDelegate sends blocking form posts through that client, and cancelTag cancels the
 * calls that carry a given tag, including the asynchronous uploads in OkHttpUtil, which use the
 * same client.
 */
package com.android.mylibrary.utils;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * OkHttp 客户端, 同步表单 POST, 按 tag 取消
 */
public class OkHttpClientManager {

    private static OkHttpClientManager mInstance;
    private final OkHttpClient mOkHttpClient;
    private final PostDelegate mPostDelegate = new PostDelegate();

    private OkHttpClientManager() {
        mOkHttpClient = new OkHttpClient();
        // Connect 15 s, read 30 s, write 60 s; a call that exceeds one of them fails with an
        // IOException.
        mOkHttpClient.setConnectTimeout(15, TimeUnit.SECONDS);
        mOkHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
        mOkHttpClient.setWriteTimeout(60, TimeUnit.SECONDS);
    }

    public static synchronized OkHttpClientManager getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpClientManager();
        }
        return mInstance;
    }

    OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public PostDelegate getPostDelegate() {
        return mPostDelegate;
    }

    public static void cancelTag(Object tag) {
        getInstance().mOkHttpClient.cancel(tag);
    }

    public class PostDelegate {

        public Response post(String url, Map<String, String> params, Object tag) throws IOException {
            FormEncodingBuilder builder = new FormEncodingBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value is sent as an empty field rather than dropped; params itself must
                // not be null.
                builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
            Request request = new Request.Builder().url(url).post(builder.build()).tag(tag).build();
            // execute blocks the calling thread until the response arrives, and HTTP error
            // statuses still return a Response rather than throwing.
            return mOkHttpClient.newCall(request).execute();
        }
    }
}
