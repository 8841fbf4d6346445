package com.cylario.xhy.works.audio.util;

import android.text.TextUtils;

import com.cylario.xhy.Const;
import com.cylario.xhy.util.LogUtil;

/**
 * Reads facts about a voice note before it is played.
 */
public class AudioPlaybackManager {

    /**
     * Length of the sound at path (a local file or a URL) in milliseconds; 0 when it is empty or
     * cannot be read.
     */
    public static int getDuration(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        try {
            double duration = Const.getMediaDur(path);
            return duration > 0 ? (int) duration : 0;
        } catch (RuntimeException e) {
            LogUtil.printE("AudioPlaybackManager", "cannot read " + path + ": " + e);
            return 0;
        }
    }
}
