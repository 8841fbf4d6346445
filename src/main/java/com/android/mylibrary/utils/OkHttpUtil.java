/*
 * Builds multipart form uploads and sends them asynchronously on the shared client from
 * OkHttpClientManager, so cancelTag with the same tag can cancel them. Text params go first, then
 * images, videos and audios, all under one field name, each file part typed by its group.
 */
package com.android.mylibrary.utils;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 带文件的异步 multipart POST
 */
public class OkHttpUtil {

    public static void sendPostFileRequest(String url, String tag, List<File> files, String fileKey,
                                           Map<String, String> params, Callback callback) {
        List<File> none = Collections.emptyList();
        sendPostMulFileRequest(url, tag, files, none, none, fileKey, params, callback);
    }

    /**
     * 图片、视频、音频都放在 fileKey 下, 各自带上自己的类型
     */
    public static void sendPostMulFileRequest(String url, String tag, List<File> imgs, List<File> videos,
                                              List<File> audios, String fileKey, Map<String, String> params,
                                              Callback callback) {
        MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        addFiles(builder, fileKey, imgs, "image/*");
        addFiles(builder, fileKey, videos, "video/*");
        addFiles(builder, fileKey, audios, "audio/*");
        Request request = new Request.Builder().url(url).post(builder.build()).tag(tag).build();
        // enqueue returns at once; the callback runs on an OkHttp worker thread, not the Android
        // main thread.
        OkHttpClientManager.getInstance().getOkHttpClient().newCall(request).enqueue(callback);
    }

    private static void addFiles(MultipartBuilder builder, String fileKey, List<File> files, String type) {
        // A null list adds no parts; a null element would fail on getName.
        if (files == null) {
            return;
        }
        for (File file : files) {
            builder.addFormDataPart(fileKey, file.getName(), RequestBody.create(MediaType.parse(type), file));
        }
    }
}
