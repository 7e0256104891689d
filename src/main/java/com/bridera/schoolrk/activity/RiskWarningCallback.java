/*
 * Network callback that loads QR code types for the risk warning detail popup. On success with
 * data it puts a new QrcExpandableAdapter on the activity's expandable list, hides textView and
 * shows the add button. Otherwise it shows textView and hides the button. The popup and activity
 * fields are package-visible so that DismissToLogoListener can use them.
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

class RiskWarningCallback extends DialogCallback<List<QrcTypeBase>> {

    private final TextView textView;
    private final Button btnAdd;
    final PopupWindow popupWindow;
    final RiskWarningDetailActivity activity;

    RiskWarningCallback(RiskWarningDetailActivity activity, Activity context, Type type, TextView textView, Button btnAdd, PopupWindow popupWindow) {
        super(context, type);
        this.activity = activity;
        this.textView = textView;
        this.btnAdd = btnAdd;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onResponse(boolean isFromCache, List<QrcTypeBase> data, Request request, Response response) {
        // A null list is handled like an error code: textView is visible and btnAdd is gone.
        if (code == 0) {
            if (data != null) {
                activity.expandAdapter = new QrcExpandableAdapter(activity.context, data);
                activity.expandListView.setAdapter(activity.expandAdapter);
                textView.setVisibility(View.GONE);
                btnAdd.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.VISIBLE);
                btnAdd.setVisibility(View.GONE);
            }
        } else {
            textView.setVisibility(View.VISIBLE);
            btnAdd.setVisibility(View.GONE);
        }
        // Attached whichever branch ran, so clicking textView opens MyLogoActivity and closes the
        // popup.
        textView.setOnClickListener(new DismissToLogoListener(this));
    }
}
