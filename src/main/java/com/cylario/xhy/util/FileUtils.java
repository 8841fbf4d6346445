package com.cylario.xhy.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.android.mylibrary.utils.SPUtil;

import java.util.UUID;

/**
 * Device identity sent with requests as userDevBean.deviceid.
 */
public class FileUtils {

    private static final String KEY_DEVICE_ID = "DEVICEID";

    /**
     * The device's ANDROID_ID. Where there is none (or the id shared by a batch of old devices), a
     * random id is made once and kept in the preferences, so the value stays the same.
     */
    public static String getPhoneDeviceID(Context context) {
        String stored = (String) SPUtil.get(context, KEY_DEVICE_ID, "");
        if (!TextUtils.isEmpty(stored)) {
            return stored;
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id) || "9774d56d682e549c".equals(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
        }
        SPUtil.putAndApply(context, KEY_DEVICE_ID, id);
        return id;
    }
}
