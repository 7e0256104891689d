/*
 * Makes scaled-down JPEG copies of photos in an "images" folder under the cache directory.
 * compressImage first reads only the image bounds and picks a power-of-two sample size. It then
 * decodes the image at that size, writes the JPEG under getImageDirectory() with the same file
 * name, and finally calls the task synchronously on the calling thread.
 */
package com.bridera.bf.schoolrk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lzy.okhttputils.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Compressed copies of picked photos, kept in the app's image folder.
 */
public class FileUtils {
    /** Longest side of a compressed copy, in pixels. */
    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 80;

    /**
     * The app's image folder, ending with a separator.
     */
    public static String getImageDirectory() {
        // Takes the Context from OkHttpUtils.getContext(); the folder sits under that context's
        // cache directory.
        File dir = new File(OkHttpUtils.getContext().getCacheDir(), "images");
        // Creates the folder on first use; when it already exists, mkdirs changes nothing.
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Writes a JPEG copy of srcDir + fileName, scaled down to MAX_SIDE, to getImageDirectory() +
     * fileName, then runs the task, all before returning. A file that cannot be decoded gets no copy.
     */
    public static void compressImage(String srcDir, String fileName, BackgroundTask task) {
        String srcPath = srcDir + fileName;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only pass: outWidth and outHeight are filled in without allocating pixel memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sampleSize = 1;
        // Example: 4000x3000 gives 4000, then 2000, then 1000 <= 1280, so sampleSize is 4 and the
        // copy is about 1000x750. An unreadable file leaves outWidth and outHeight at -1, so the
        // loop never runs.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap != null) {
            // try-with-resources closes the stream even when compress or the write fails.
            try (FileOutputStream out = new FileOutputStream(getImageDirectory() + fileName)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            } catch (IOException e) {
                LogUtils.logError(e.getMessage());
            } finally {
                // recycle runs in finally, so the pixel memory is freed whether or not the write
                // succeeded.
                bitmap.recycle();
            }
        }
        // Runs even when no copy was written, so the task has to check for the file itself.
        task.execute();
    }
}
