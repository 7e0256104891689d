/*
 * Feeds a GridView with image upload slots from a LinkedList of ImageUploadBean. getView sizes
 * each cell to a third of the grid's width and reuses cells through a PhotoViewHolder kept in the
 * view tag. For a slot with no path it loads a fixed add icon through Glide; otherwise it loads
 * the picked image through the ImagePicker's loader. Each bind attaches a DeleteClickListener for
 * the slot's position.
 */
package com.bridera.bf.schoolrk.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.bean.ImageUploadBean;
import com.lzy.imagepicker.ImagePicker;

import java.util.LinkedList;

public class UploadImageGridAdapter extends BaseAdapter {
    private Context context;
    private ImagePicker imagePicker;
    GridView gridView;

    LinkedList<ImageUploadBean> images;

    public UploadImageGridAdapter(Context context, GridView gridView, ImagePicker imagePicker, LinkedList<ImageUploadBean> images) {
        this.context = context;
        this.gridView = gridView;
        this.imagePicker = imagePicker;
        this.images = images;
    }

    public ImageUploadBean getImage(int position) {
        return images.get(position);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return getImage(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        PhotoViewHolder holder;
        //动态设置每个Item的高度为GridView的宽度的1/3-----保持每个item是一个正方形
        int size = gridView.getWidth() / 3;
        Log.i("Andean", "1." + position + " size: " + size);
        if (convertView == null) {
            view = View.inflate(context, R.layout.item_upload_manager, null);
            // Layout params are set only on a fresh inflate, so a reused cell keeps the size it
            // was created with.
            view.setLayoutParams(new AbsListView.LayoutParams(size, size));
            holder = new PhotoViewHolder(this, view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (PhotoViewHolder) view.getTag();
        }

        // A null or empty path marks the add slot: its delete view is hidden and the add icon is
        // shown, with default_image as placeholder and error image.
        if (TextUtils.isEmpty(getImage(position).path)) {
            holder.deleteView.setVisibility(View.GONE);
            Glide.with(context)
                    .load(R.mipmap.add)
                    .error(R.mipmap.default_image)
                    .placeholder(R.mipmap.default_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.imageView);
        } else {
            // Context must be an Activity for this loader call; the image is requested at the cell
            // size in both dimensions.
            imagePicker.getImageLoader().displayImage((Activity) context, getImage(position).path, holder.imageView, size, size);
        }

        // The listener is rebuilt on every bind, so it carries this slot's position rather than
        // the one the reused view last showed.
        holder.deleteView.setOnClickListener(new DeleteClickListener(this, position));
        return view;
    }
}
