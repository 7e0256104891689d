/*
 * Fills the detail screen of CollectionRecordDetailActivity once the detail request returns. A
 * successful response first sets up the audit footer by user type and record status. It then
 * writes the school, date, content and address fields, keeps the bean on the activity and builds
 * the image grid adapter. The footer rules match the survey detail list's footer: types 3 and 5
 * see it, and only type 5 on a pending record can edit and submit.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;
import android.view.View;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.base.AppManager;
import com.bridera.bf.schoolrk.base.BaseApplication;
import com.bridera.bf.schoolrk.bean.LoginBean;
import com.bridera.bf.schoolrk.http.callback.DialogCallback;
import com.bridera.bf.schoolrk.model.service.CollectionRecordDetailBean;
import com.bridera.bf.schoolrk.utils.DateUtils;

import okhttp3.Request;
import okhttp3.Response;

class CollectionRecordDetailCallback extends DialogCallback<CollectionRecordDetailBean> {

    final CollectionRecordDetailActivity activity;

    CollectionRecordDetailCallback(CollectionRecordDetailActivity activity, Activity context, Class<CollectionRecordDetailBean> clazz) {
        super(context, clazz);
        this.activity = activity;
    }

    @Override
    public void onResponse(boolean isFromCache, CollectionRecordDetailBean detailBean, Request request, Response response) {
        handleDetailResult(isFromCache, detailBean, request, response);
    }

    public void handleDetailResult(boolean isFromCache, CollectionRecordDetailBean detailBean, Request request, Response response) {
        // code, inherited from the parent callback, must be 0 and the bean non-null. Otherwise the
        // screen is left as it was.
        if (code != 0 || detailBean == null) {
            return;
        }

        String status = detailBean.getStatus();
        String view = detailBean.getView();
        BaseApplication application = (BaseApplication) activity.getApplication();
        LoginBean loginUser = application.getLoginUser();
        // Without a logged-in user, the login screen opens and none of the detail fields below are
        // filled.
        if (loginUser == null) {
            AppManager.getInstance().toLogin(activity);
            return;
        }
        String roleType = loginUser.getUser().getUserType();
        SubmitAuditClickListener submitAuditClickListener = new SubmitAuditClickListener(this);
        if ("3".equals(roleType) || "5".equals(roleType)) {
            activity.footerView.setVisibility(View.VISIBLE);
            // Status 0 shows the pending label with tag 0, but a type 5 user sees the prompt text
            // with tag -1. Statuses 1 and 2 map to the passed and rejected labels with tags 1 and
            // 2.
            if ("0".equals(status)) {
                activity.statusView.setText("待审核");
                activity.statusView.setTag(0);
                if ("5".equals(roleType)) {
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
            // Editing and submission are wired only for type 5 on a pending record.
            // SubmitAuditClickListener later reads the status label text back to pick the numeric
            // status.
            if ("5".equals(roleType) && "0".equals(status)) {
                activity.statusView.setEnabled(true);
                activity.statusView.setOnClickListener(new AuditStatusClickListener(this));
                activity.auditOpinionEdit.setEnabled(true);
                activity.commitButton.setVisibility(View.VISIBLE);
                activity.commitButton.setOnClickListener(submitAuditClickListener);
            } else {
                activity.statusView.setEnabled(false);
                activity.auditOpinionEdit.setEnabled(false);
            }
        } else {
            activity.footerView.setVisibility(View.GONE);
        }
        activity.schoolNameView.setText(detailBean.getSchool() == null ? "" : detailBean.getSchool().getName());
        activity.dateView.setText(DateUtils.format("yyyy-MM-dd", detailBean.getCreateDate()));
        activity.contentEdit.setText(detailBean.getContent());
        activity.addressView.setText(detailBean.getAdress());
        activity.detailBean = detailBean;
        // The image adapter is rebuilt from the bean's upload image list on each successful
        // response.
        activity.imageAdapter = new ImageListAdapter(this, activity, detailBean.getUploadimages(), R.layout.gridview_item_image);
        activity.gridView.setAdapter(activity.imageAdapter);
    }

}
