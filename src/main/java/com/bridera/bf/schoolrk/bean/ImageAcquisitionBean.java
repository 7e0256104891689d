/*
 * Pairs an image's original file path with a compressed Bitmap and a path string for the stored
 * copy. The bean can go through Java serialization, but the bitmap is left behind.
 */
package com.bridera.bf.schoolrk.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * 圖片上傳類
 */

public class ImageAcquisitionBean implements Serializable {
    private String maxBitmapPath;//原圖path
    /**
     * Marked transient, so Java serialization skips it. A deserialized copy keeps both strings,
     * but this field comes back null.
     */
    private transient Bitmap minBitmap;//壓縮圖
    private String serverURL;//後台返回保存的圖片路徑

    /**
     * The no-argument form leaves all three fields null.
     */
    public ImageAcquisitionBean() {

    }

    public ImageAcquisitionBean(String maxBitmapPath, Bitmap minBitmap, String serverURL) {
        this.maxBitmapPath = maxBitmapPath;
        this.minBitmap = minBitmap;
        this.serverURL = serverURL;
    }


    public String getMaxBitmapPath() {
        return maxBitmapPath;
    }

    public Bitmap getMinBitmap() {
        return minBitmap;
    }

    public String getServerURL() {
        return serverURL;
    }

    public void setMaxBitmapPath(String maxBitmapPath) {
        this.maxBitmapPath = maxBitmapPath;
    }

    public void setMinBitmap(Bitmap minBitmap) {
        this.minBitmap = minBitmap;
    }

    public void setServerURL(String serverURL) {
        this.serverURL = serverURL;
    }
}
