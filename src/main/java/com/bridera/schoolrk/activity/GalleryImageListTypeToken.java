/*
 * Captures the generic type ArrayList of GalleryImageBean so Gson can parse a gallery list; the
 * activity reference is only stored.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.GalleryImageBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class GalleryImageListTypeToken extends TypeToken<ArrayList<GalleryImageBean>> {
    final MainActivity activity;

    GalleryImageListTypeToken(MainActivity activity) {
        this.activity = activity;
    }
}
