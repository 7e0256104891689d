/*
 * Base ListView adapter backed by a List and one row layout. getView obtains a CommonViewHolder
 * from the layout resource and the supplied convertView, then passes it with the row's item to the
 * subclass's bindHolder. It returns the holder's content view as the row.
 */
package com.bridera.bf.schoolrk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用ListView适配器
 * @param <T> 数据类型
 */
public abstract class BaseHolderAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> items;
    protected LayoutInflater inflater;
    protected final int layoutRes;

    /**
     * 创建BaseHolderAdapter
     * @param context Context
     * @param items 数据
     * @param layoutRes 条目布局资源
     */
    public BaseHolderAdapter(Context context, List<T> items, int layoutRes) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.layoutRes = layoutRes;
    }

    /**
     * 创建ViewHolder
     * @param position 条目下标
     * @param convertView 被复用的条目View
     * @param parent ListView
     * @return ViewHolder
     */
    private CommonViewHolder createHolder(int position, View convertView, ViewGroup parent) {
        // Every row uses the same layoutRes, so this path gives no way to mix row layouts.
        return CommonViewHolder.obtain(context, convertView, parent, layoutRes, position);
    }

    /**
     * 绑定ViewHolder
     * @param holder CommonViewHolder
     * @param item 数据项
     */
    public abstract void bindHolder(CommonViewHolder holder, T item);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes whenever rows before it are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Binding runs on every call, whether or not a convertView was supplied.
        CommonViewHolder holder = createHolder(position, convertView, parent);
        bindHolder(holder, getItem(position));
        return holder.getContentView();
    }
}
