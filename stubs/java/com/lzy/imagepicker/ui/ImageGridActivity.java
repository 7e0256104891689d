/*
 * A small stand-in for the imagepicker library, written for this project from its callers: the picker screen.
 * It picks the image files (jpg, jpeg, png) of the device's Pictures folder by name, up to the select limit
 * (one when not in multi mode), and returns them as ImageItems; with none it returns nothing (cancelled).
 */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class ImageGridActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePicker imagePicker = ImagePicker.getInstance();
        int limit = imagePicker.isMultiMode() ? imagePicker.getSelectLimit() : 1;
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File[] files = dir.listFiles();
        ArrayList<ImageItem> images = new ArrayList<ImageItem>();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (images.size() >= limit) break;
                String name = file.getName().toLowerCase(Locale.ROOT);
                if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                    ImageItem item = new ImageItem();
                    item.name = file.getName();
                    item.path = file.getAbsolutePath();
                    images.add(item);
                }
            }
        }
        if (images.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, images);
            setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        }
        finish();
    }
}
