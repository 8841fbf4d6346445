/* Stand-in for PictureSelector (the device's media picker; the served build is androidx-only):
   create(Activity).openGallery(kind) gives a selection model whose forResult starts
   PictureSelectorActivity, which picks files from the device storage and returns them to the
   caller's onActivityResult. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    /** The stand-in has no preview screen, so nothing is started. */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
    }

    /** The picked list, or an empty list when the pick was cancelled (no data). */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data != null) {
            ArrayList<LocalMedia> list = data.getParcelableArrayListExtra(PictureSelectorActivity.EXTRA_RESULT);
            if (list != null) {
                return list;
            }
        }
        return new ArrayList<>();
    }
}
