/*
 * Loads the QR code groups into MyGroupStaffActivity. On code 0 with a non-null list, it sets a
 * new QrcExpandableAdapter, hides the empty view and shows the submit layout. A null list or a
 * nonzero code does the opposite. The empty view then gets a click that opens the logo screen.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;
import android.view.View;

import com.bridera.bf.schoolrk.adapter.QrcExpandableAdapter;
import com.bridera.bf.schoolrk.bean.QrcTypeBase;
import com.bridera.bf.schoolrk.http.callback.DialogCallback;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

class QrcTypeListCallback extends DialogCallback<List<QrcTypeBase>> {
    final MyGroupStaffActivity owner;

    QrcTypeListCallback(MyGroupStaffActivity owner, Activity activity, Type type) {
        super(activity, type);
        this.owner = owner;
    }

    @Override
    public void onResponse(boolean isFromCache, List<QrcTypeBase> result, Request request, Response response) {
        if (code == 0) {
            // An empty but non-null list also takes this branch, so the empty view stays hidden.
            if (result != null) {
                // Every reply replaces staffAdapter, which QrcChildClickListener reads.
                owner.staffAdapter = new QrcExpandableAdapter(owner.context, result);
                owner.staffList.setAdapter(owner.staffAdapter);
                owner.emptyView.setVisibility(View.GONE);
                owner.submitLayout.setVisibility(View.VISIBLE);
            } else {
                owner.emptyView.setVisibility(View.VISIBLE);
                owner.submitLayout.setVisibility(View.GONE);
            }
        } else {
            // 显示空布局
            owner.emptyView.setVisibility(View.VISIBLE);
            owner.submitLayout.setVisibility(View.GONE);
        }

        // The listener is set on every path, but the empty view is visible only when there is no
        // list.
        owner.emptyView.setOnClickListener(new OpenLogoClick(this));
    }
}
