/*
 * Wraps one inflated list-item view for an adapter's getView, so a recycled row reuses its holder
 * and its cached child views instead of inflating and searching again. obtain either inflates a
 * new layout and tags its root with the holder, or reads the holder back from the convertView's
 * tag and updates its position. Callers then chain the setters, each of which finds its target
 * through getView, and return getContentView.
 */
package com.bridera.bf.schoolrk.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridera.bf.schoolrk.utils.GlideImageLoader;

public class CommonViewHolder {

    private View contentView;
    /**
     * Caches child views by id, so once a lookup has found a view, later calls for that id skip
     * findViewById.
     */
    private final SparseArray<View> views;
    private Context context;

    /**
     * 适配器位置
     */
    private int position;

    private CommonViewHolder(Context context, ViewGroup parent, int layoutResId, int position) {
        this.context = context;
        this.position = position;
        this.views = new SparseArray<View>();
        contentView = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        // Tagging the root with this holder is what lets obtain recover it later from a recycled
        // convertView.
        contentView.setTag(this);
    }

    /**
     * convertView must be a view this class produced, since its tag is cast back to
     * CommonViewHolder; layoutResId is not used on reuse, so one holder fits rows of one layout
     * only.
     */
    public static CommonViewHolder obtain(Context context, View convertView, ViewGroup parent, int layoutResId, int position) {
        CommonViewHolder holder;
        if (null == convertView) {
            holder = new CommonViewHolder(context, parent, layoutResId, position);
        } else {
            holder = (CommonViewHolder) convertView.getTag();
            holder.position = position;
        }
        return holder;
    }

    public View getContentView() {
        return contentView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (null == view) {
            view = contentView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public CommonViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public CommonViewHolder setOnClickListener(int viewId, View.OnClickListener onClickListener) {
        View view = getView(viewId);
        view.setOnClickListener(onClickListener);
        return this;
    }

    public CommonViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        // Visibility is set back to visible on each call, undoing an earlier hideView on a reused
        // row.
        view.setVisibility(View.VISIBLE);
        view.setText(text);
        return this;
    }

    public CommonViewHolder setImageUrlWithDefault(int viewId, String url, int resId) {
        ImageView view = getView(viewId);
        //用GLIDE图片加载框架加载图片
        GlideImageLoader.displayImage(context, url, view, resId);
        return this;
    }

    public int getPosition() {
        return position;
    }

    public CommonViewHolder hideView(int viewId) {
        TextView view = getView(viewId);
        view.setVisibility(View.GONE);
        return this;
    }

    public CommonViewHolder setImageUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        //用GLIDE图片加载框架加载图片
        GlideImageLoader.displayImage(context, url, view);
        return this;
    }
}
