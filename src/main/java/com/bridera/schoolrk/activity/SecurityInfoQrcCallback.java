/*
 * Fills the security info screen's expandable list with QR code type groups. It toggles an empty
 * view and an action button depending on whether data arrived. The empty view gets a listener that
 * opens the logo screen and dismisses the popup.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bridera.bf.schoolrk.adapter.QrcExpandableAdapter;
import com.bridera.bf.schoolrk.bean.QrcTypeBase;
import com.bridera.bf.schoolrk.http.callback.DialogCallback;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

class SecurityInfoQrcCallback extends DialogCallback<List<QrcTypeBase>> {

    final SecurityInfoActivity activity;
    final TextView emptyView;
    final Button actionButton;
    final PopupWindow popupWindow;

    SecurityInfoQrcCallback(SecurityInfoActivity activity, Activity context, Type clazz, TextView emptyView, Button actionButton, PopupWindow popupWindow) {
        super(context, clazz);
        this.activity = activity;
        this.emptyView = emptyView;
        this.actionButton = actionButton;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onResponse(boolean isCache, List<QrcTypeBase> data, Request request, Response response) {
        // With code 0 and non-null data, a new adapter replaces the old one on every response, and
        // the empty view hides while the action button shows.
        if (code == 0 && data != null) {
            activity.tipAdapter = new QrcExpandableAdapter(activity.context, data);
            activity.expandableListView.setAdapter(activity.tipAdapter);
            emptyView.setVisibility(View.GONE);
            actionButton.setVisibility(View.VISIBLE);
        } else {
            // A failed response or null data shows the empty view and hides the action button,
            // leaving any earlier adapter in place.
            emptyView.setVisibility(View.VISIBLE);
            actionButton.setVisibility(View.GONE);
        }

        // The listener is attached on both branches. It only matters when the empty view is
        // visible, where tapping it leads to MyLogoActivity.
        emptyView.setOnClickListener(new LogoNavigateClickListener(this));
    }
}
