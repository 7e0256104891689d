/*
 * Serves gallery cells, each an ImageView that fills its parent and is stretched with FIT_XY,
 * loaded from a fixed host joined with the bean's picture path. With looping on, getCount reports
 * Integer.MAX_VALUE and toRealPosition folds every position back into the list with a modulo. Each
 * cell gets a click listener.
 */
package com.bridera.bf.schoolrk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bridera.bf.schoolrk.bean.GalleryImageBean;
import com.bridera.bf.schoolrk.utils.GlideImageLoader;

import java.util.List;

public class LoopGalleryAdapter extends BaseAdapter {
    Context context;
    List<GalleryImageBean> pictures;

    public LoopGalleryAdapter(Context context, List<GalleryImageBean> pictures) {
        this.context = context;
        this.pictures = pictures;
        if (pictures != null) {
            realCount = pictures.size();
        }
        loop = false;
    }

    /**
     * realCount is read once in the constructor and holds the list size at that time; a null list
     * leaves it 0. Looping starts off and is switched on through setLoop, which returns the
     * adapter for chaining.
     */
    private int realCount;
    private boolean loop;

    /**
     * With looping and 3 pictures, position 7 gives 7 % 3 = 1; without looping the position is
     * used as is.
     */
    int toRealPosition(int position) {
        return loop ? position % realCount : position;
    }

    public LoopGalleryAdapter setLoop(boolean loop) {
        this.loop = loop;
        return this;
    }

    @Override
    public int getCount() {
        // Looping reports Integer.MAX_VALUE items so the gallery can keep scrolling in practice;
        // with no pictures there is nothing to loop over.
        return loop && realCount > 0 ? Integer.MAX_VALUE : pictures.size();
    }

    @Override
    public Object getItem(int position) {
        // Items are reported as their position; getView reads pictures directly, not through
        // getItem.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(this.context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            convertView = imageView;
        } else {
            imageView = (ImageView) convertView;
        }
        GlideImageLoader.displayImage(context,"http://portal.example"+pictures.get(toRealPosition(position)).getPictures(), imageView);
        // The listener gets the raw position and maps it through toRealPosition itself when
        // clicked.
        imageView.setOnClickListener(new GalleryItemClickListener(this, position));
        return convertView;
    }
}
