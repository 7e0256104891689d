/*
 * Backs an ExpandableListView with groups of QR-code entries: each group gives a header showing
 * its name and child count, and each child is a row with a name, phone, QR image and check box.
 * Group and child ids are simply their positions. Row views are recycled through QrcGroupHolder
 * and QrcChildHolder kept in each view's tag. The groups list is shared by reference with the
 * caller and handed back by getGroups.
 */
package com.bridera.bf.schoolrk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.bean.QrcBase;
import com.bridera.bf.schoolrk.bean.QrcTypeBase;
import com.bridera.bf.schoolrk.utils.GlideImageLoader;

import java.util.List;

public class QrcExpandableAdapter extends BaseExpandableListAdapter {

    private Context context;
    //二维码分组的集合
    private List<QrcTypeBase> groups;
    public QrcExpandableAdapter(Context _context, List<QrcTypeBase> _groups){
        this.context= _context;
        this.groups=_groups;
    }



    public List<QrcTypeBase> getGroups() {
        return groups;
    }

    @Override
    public boolean  areAllItemsEnabled()
    {
        // Returning false makes the list check each item's enabled state instead of assuming all
        // are enabled.
        return false;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        //先获得当前父类数据
        List<QrcBase> qrcs = this.groups.get(groupPosition).getQrcs();
        // A group whose list is null yields null for any child instead of throwing.
        return qrcs == null ? null : qrcs.get(childPosition);
    }


    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions within their group, so the same id repeats across groups.
        return childPosition;
    }


    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        final QrcChildHolder childHolder;
        //加载布局
        if (convertView == null) {
            childHolder = new QrcChildHolder(this);
            // Inflated without a parent, so the row root's layout params are not resolved against
            // the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.qrc_group_listview_child_item, null);
            childHolder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
            childHolder.nameView = (TextView) convertView.findViewById(R.id.tvName);
            childHolder.phoneView = (TextView) convertView.findViewById(R.id.tvPhone);
            childHolder.qrcImage = (ImageView) convertView.findViewById(R.id.imgRQcode);
            convertView.setTag(childHolder);
        } else {
            childHolder = (QrcChildHolder) convertView.getTag();
        }
        //给控件填值
        QrcBase qrcBase = groups.get(groupPosition).getQrcs().get(childPosition);
        if (qrcBase != null) {
            childHolder.nameView.setText(qrcBase.getName());
            childHolder.phoneView.setText(qrcBase.getPhone());
            //用GLIDE图片加载框架加载二维码图片
            GlideImageLoader.displayImage(context, "http://school.example"+qrcBase.getQrc(), childHolder.qrcImage, R.mipmap.default_image1);
            // A null select status counts as unchecked, and setting it on every bind replaces the
            // state left on a recycled check box.
            Boolean selectStatus = groups.get(groupPosition).getQrcs().get(childPosition).getSelectStatus();
            if(selectStatus==null){
                selectStatus=false;
            }
            childHolder.checkBox.setChecked(selectStatus);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<QrcBase> qrcs = groups.get(groupPosition).getQrcs();
        // A null list counts as no children, e.g. a group with no entries shows 0 and cannot
        // expand into rows.
        return qrcs == null ? 0 : qrcs.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        QrcGroupHolder groupHolder = null;
        if (convertView == null) {
            groupHolder = new QrcGroupHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.qrc_group_listview_group_item, null);
            groupHolder.groupIcon = (ImageView) convertView.findViewById(R.id.imgGroup);
            groupHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            groupHolder.countView = (TextView) convertView.findViewById(R.id.tvChildrenCount);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (QrcGroupHolder) convertView.getTag();
        }
        groupHolder.nameView.setText(groups.get(groupPosition).getName());
        // The count text comes from getChildrenCount, so a group with a null list shows 0.
        groupHolder.countView.setText(getChildrenCount(groupPosition) + "");
        //根据isExpanded的值设置分组指示图标
        if (!isExpanded){
            groupHolder.groupIcon.setImageResource(R.mipmap.ic_add_two);
        } else {
            groupHolder.groupIcon.setImageResource(R.mipmap.ic_add_tre);
        }
        return convertView;
    }



    @Override
    public boolean hasStableIds() {
        // Ids are reported stable even though they are positions, so after a data change the list
        // treats the same position as the same item.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    @Override
    public boolean isEmpty(){
        // This returns false even when groups is empty, so a list's empty view is not shown for
        // this adapter.
        return false;
    }


}
