/* Stand-in for PictureSelector's picker screen (the device's media picker; the served build is
   androidx-only). Started by PictureSelectionModel.forResult: it takes the files already selected,
   adds the newest matching media files found in the device storage up to the maximum, sets
   RESULT_OK with the list (RESULT_CANCELED when there is none) and finishes. No compression engine:
   the compress path is the file itself. Must be declared in the app manifest. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PictureSelectorActivity extends Activity {
    static final String EXTRA_MIME_TYPE = "com.luck.picture.lib.mime_type";
    static final String EXTRA_MAX = "com.luck.picture.lib.max";
    static final String EXTRA_COMPRESS = "com.luck.picture.lib.compress";
    static final String EXTRA_SELECTED = "com.luck.picture.lib.selected";
    static final String EXTRA_RESULT = "com.luck.picture.lib.result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int mimeType = intent.getIntExtra(EXTRA_MIME_TYPE, PictureMimeType.ofImage());
        int max = intent.getIntExtra(EXTRA_MAX, 9);
        boolean compress = intent.getBooleanExtra(EXTRA_COMPRESS, false);
        ArrayList<LocalMedia> result = new ArrayList<>();
        List<String> taken = new ArrayList<>();
        ArrayList<LocalMedia> selected = intent.getParcelableArrayListExtra(EXTRA_SELECTED);
        if (selected != null) {
            for (LocalMedia media : selected) {
                if (result.size() < max) {
                    result.add(media);
                    taken.add(media.getPath());
                }
            }
        }
        for (File file : findMedia(mimeType)) {
            if (result.size() >= max) {
                break;
            }
            String path = file.getAbsolutePath();
            if (!taken.contains(path)) {
                result.add(new LocalMedia(path, compress ? path : null));
                taken.add(path);
            }
        }
        if (result.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putParcelableArrayListExtra(EXTRA_RESULT, result);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    /** Matching files in the public media folders and the rest of the storage, newest first. */
    private static List<File> findMedia(int mimeType) {
        Map<String, File> found = new LinkedHashMap<>();
        File[] roots = {
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                Environment.getExternalStorageDirectory()
        };
        for (File root : roots) {
            collect(root, mimeType, found);
        }
        List<File> files = new ArrayList<>(found.values());
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return files;
    }

    private static void collect(File dir, int mimeType, Map<String, File> found) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                collect(child, mimeType, found);
            } else if (matches(child.getName(), mimeType)) {
                found.put(child.getAbsolutePath(), child);
            }
        }
    }

    private static boolean matches(String name, int mimeType) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (mimeType == PictureMimeType.ofVideo()) {
            return lower.endsWith(".mp4") || lower.endsWith(".3gp");
        }
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png");
    }
}
