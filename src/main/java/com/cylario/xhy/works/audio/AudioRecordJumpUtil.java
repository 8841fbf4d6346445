package com.cylario.xhy.works.audio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Opens the voice recorder. When a note has been recorded the recorder posts a MainThreadEvent
 * (what MainThreadEvent.RECORD_DONE, obj the file path) on EventBus; when it is cancelled nothing
 * is posted. Either way the caller's onResume runs again when the recorder closes.
 */
public class AudioRecordJumpUtil {

    public static void startRecordAudio(Context context) {
        Intent intent = new Intent(context, AudioRecordActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
