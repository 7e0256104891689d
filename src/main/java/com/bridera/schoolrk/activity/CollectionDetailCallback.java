/*
 * Fills the collection record detail screen from a fetched CollectionRecorDetailBean. It also
 * decides from the logged-in user's type whether the review footer appears and whether it can be
 * edited. When it can, it wires ReviewStatusClickListener and ReviewSubmitClickListener, which
 * reach the activity's views back through this callback. Nothing is bound unless the response code
 * is 0 and the data is non-null.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;
import android.view.View;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.base.AppManager;
import com.bridera.bf.schoolrk.base.BaseApplication;
import com.bridera.bf.schoolrk.bean.LoginBean;
import com.bridera.bf.schoolrk.http.callback.DialogCallback;
import com.bridera.bf.schoolrk.model.service.CollectionRecorDetailBean;
import com.bridera.bf.schoolrk.utils.DateUtils;

import okhttp3.Request;
import okhttp3.Response;

class CollectionDetailCallback extends DialogCallback<CollectionRecorDetailBean> {

    final CollectionRecorDetailActivity activity;

    CollectionDetailCallback(CollectionRecorDetailActivity activity, Activity context, Class clazz) {
        super(context, clazz);
        this.activity = activity;
    }

    @Override
    public void onResponse(boolean isFromCache, CollectionRecorDetailBean data, Request request, Response response) {
        // The inherited code must be 0 before anything is drawn, so a failed response leaves the
        // screen as it was.
        if (code == 0) {
            if (data != null) {
                String status = data.getStatus();
                String view = data.getView();

                LoginBean loginBean = ((BaseApplication) activity.getApplication()).getLoginUser();
                // With no logged-in user, toLogin runs and nothing below is bound.
                if (loginBean == null) {
                    AppManager.getInstance().toLogin(activity);
                    return;
                }

                String userType = loginBean.getUser().getUserType();
                ReviewSubmitClickListener submitListener = new ReviewSubmitClickListener(this);
                // Only user types "3" and "5" see the review footer; for every other type it is
                // hidden and only the common fields below are filled.
                if ("3".equals(userType) || "5".equals(userType)) {
                    activity.footerView.setVisibility(View.VISIBLE);

                    // The status tag follows the status string: 0, 1 or 2. For a type "5" user on
                    // status "0", the text is overwritten to the placeholder and the tag set to
                    // -1, so that user must pick a result.
                    if ("0".equals(status)) {
                        activity.statusView.setText("待审核");
                        activity.statusView.setTag(0);

                        if ("5".equals(userType)) {
                            activity.statusView.setText("请选择");
                            activity.statusView.setTag(-1);
                        }
                    }
                    if ("1".equals(status)) {
                        activity.statusView.setText("审核通过");
                        activity.statusView.setTag(1);
                    }
                    if ("2".equals(status)) {
                        activity.statusView.setText("审核不通过");
                        activity.statusView.setTag(2);
                    }
                    activity.auditOpinionEdit.setText(view);

                    // Only a type "5" user on a pending record gets an editable status picker, an
                    // editable opinion and a visible commit button. For example, type "3" on
                    // status "0" shows the pending label with both fields disabled.
                    if ("5".equals(userType) && "0".equals(status)) {
                        activity.statusView.setEnabled(true);
                        activity.statusView.setOnClickListener(new ReviewStatusClickListener(this));

                        activity.auditOpinionEdit.setEnabled(true);

                        activity.commitButton.setVisibility(View.VISIBLE);
                        activity.commitButton.setOnClickListener(submitListener);

                    } else {
                        activity.statusView.setEnabled(false);
                        activity.auditOpinionEdit.setEnabled(false);
                    }
                } else {
                    activity.footerView.setVisibility(View.GONE);
                }

                // A missing school shows an empty name rather than throwing.
                activity.schoolNameView.setText(data.getSchool() == null ? "" : data.getSchool().getName());
                activity.dateView.setText(DateUtils.format("yyyy-MM-dd", data.getCreateDate()));
                activity.contentEdit.setText(data.getContent());
                activity.addressView.setText(data.getAdress());

                // The bean is kept on the activity so other code on that screen can use the loaded
                // record.
                activity.detailBean = data;

                // The adapter keeps this callback as its parent so image clicks can reach the
                // activity to open previews.
                activity.imageAdapter = new ImageAdapter(this, activity, data.getUploadimages(), R.layout.gridview_item_image);
                activity.gridView.setAdapter(activity.imageAdapter);
            }
        }
    }
}
