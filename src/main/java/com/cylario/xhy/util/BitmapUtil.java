package com.cylario.xhy.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * Thumbnails for picked photos and videos.
 */
public class BitmapUtil {

    /**
     * Decodes an image file; null when the file is missing or no image.
     */
    public static Bitmap getLoacalBitmap(String path) {
        if (path == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeFile(path);
        } catch (OutOfMemoryError e) {
            LogUtil.printE("BitmapUtil", "out of memory decoding " + path);
            return null;
        }
    }

    /**
     * Square thumbnail of edgeLength pixels: the bitmap is turned upright by the EXIF orientation
     * of the file at path (photos), scaled so its shorter side is edgeLength and cut out in the
     * middle. A bitmap already smaller than edgeLength is only cut square. A null bitmap gives
     * null.
     */
    public static Bitmap centerSquareScaleBitmap(String path, Bitmap bitmap, int edgeLength) {
        if (bitmap == null || edgeLength <= 0) {
            return null;
        }
        Bitmap source = rotate(bitmap, readPictureDegree(path));

        int width = source.getWidth();
        int height = source.getHeight();
        int shorter = Math.min(width, height);
        int edge = Math.min(edgeLength, shorter);

        Bitmap scaled = source;
        if (shorter != edge) {
            float scale = (float) edge / shorter;
            int scaledWidth = Math.max(edge, Math.round(width * scale));
            int scaledHeight = Math.max(edge, Math.round(height * scale));
            scaled = Bitmap.createScaledBitmap(source, scaledWidth, scaledHeight, true);
        }
        int x = (scaled.getWidth() - edge) / 2;
        int y = (scaled.getHeight() - edge) / 2;
        return Bitmap.createBitmap(scaled, x, y, edge, edge);
    }

    /**
     * Clockwise rotation recorded in the file's EXIF data; 0 for none or for files without EXIF.
     */
    private static int readPictureDegree(String path) {
        if (path == null) {
            return 0;
        }
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    private static Bitmap rotate(Bitmap bitmap, int degree) {
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
