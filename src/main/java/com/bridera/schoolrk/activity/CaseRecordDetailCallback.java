/*
 * Fills the case record detail screen from the server response and sets up the audit section.
 * onResponse casts the parsed object and passes it to showCaseRecordDetail, which writes straight
 * into the activity's view fields and builds the image grid adapter. It then shows, locks or
 * unlocks the status picker, opinion box and commit button, depending on the logged-in user's type
 * and the case status. Nothing on the screen changes unless the inherited code is 0 and a bean
 * arrived.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;
import android.view.View;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.base.AppManager;
import com.bridera.bf.schoolrk.base.BaseApplication;
import com.bridera.bf.schoolrk.bean.LoginBean;
import com.bridera.bf.schoolrk.http.callback.DialogCallback;
import com.bridera.bf.schoolrk.model.service.CaseRecordDetailBean;
import com.bridera.bf.schoolrk.utils.DateUtils;

import okhttp3.Request;
import okhttp3.Response;

class CaseRecordDetailCallback extends DialogCallback {
    final CaseRecordDetailActivity activity;

    CaseRecordDetailCallback(CaseRecordDetailActivity activity, Activity hostActivity, Class<CaseRecordDetailBean> beanClass) {
        super(hostActivity, beanClass);
        this.activity = activity;
    }

    public void showCaseRecordDetail(boolean isFromCache, CaseRecordDetailBean bean, Request request, Response response) {
        if (code == 0 && bean != null) {
            activity.nameView.setText(bean.getName());
            activity.sexView.setText(bean.getSex());
            activity.educationalPhaseView.setText(bean.getEducationalPhase());
            // school and reportTel are nested objects that can be null, so an empty string is
            // shown instead of dereferencing them.
            activity.schoolNameView.setText(bean.getSchool() == null ? "" : bean.getSchool().getName());
            activity.caseTimeView.setText(DateUtils.format("yyyy-MM-dd", bean.getCaseTime()));
            activity.caseTimeRangeView.setText(bean.getCaseTimeRange());
            activity.caseAddressView.setText(bean.getCaseAdress());
            activity.caseReasonView.setText(bean.getCaseReason());
            activity.caseBodyPartView.setText(bean.getCaseBodyPart());
            activity.caseResultView.setText(bean.getCaseResult());
            activity.caseDescriptionEdit.setText(bean.getCaseDescription());

            activity.riskNameView.setText(bean.getRiskName());
            activity.reportTelNameView.setText(bean.getReportTel() == null ? "" : bean.getReportTel().getName());
            activity.reporterNameView.setText(bean.getReporterName());
            activity.reporterTypeView.setText(bean.getReporterType());
            activity.reporterPhoneView.setText(bean.getReporterPhone());

            // A null image list and an empty one both hide the grid. Otherwise a new adapter is
            // built, stored on the activity, and replaces any earlier one.
            if (bean.getUploadimages() == null || bean.getUploadimages().size() == 0) {
                activity.imageLayout.setVisibility(View.GONE);
            } else {
                activity.imageLayout.setVisibility(View.VISIBLE);
                activity.imageAdapter = new CaseImageListAdapter(this, activity, bean.getUploadimages(), R.layout.gridview_item_image);
                activity.gridView.setAdapter(activity.imageAdapter);
            }

            String caseStatus = bean.getStatus();
            String checkView = bean.getView();
            final LoginBean loginUser = ((BaseApplication) activity.getApplication()).getLoginUser();
            // With no logged-in user the activity is closed and none of the audit controls are set
            // up.
            if (loginUser == null) {
                AppManager.getInstance().finishActivity(activity);
            } else {
                String userType = loginUser.getUser().getUserType();
                final CaseAuditSubmitClickListener commitClickListener = new CaseAuditSubmitClickListener(this);
                // 只有用户类型 3 和 5 显示审核区域
                if (!"3".equals(userType) && !"5".equals(userType)) {
                    activity.footerView.setVisibility(View.GONE);
                } else {
                    activity.footerView.setVisibility(View.VISIBLE);

                    // 设置状态
                    if ("0".equals(caseStatus)) {
                        activity.statusView.setText("待审核");
                        // The tag holds the numeric status next to the label text.
                        activity.statusView.setTag(0);

                        // For type 5, a pending case shows the select prompt with tag -1 in place
                        // of tag 0.
                        if ("5".equals(userType)) {
                            activity.statusView.setText("请选择");
                            activity.statusView.setTag(-1);
                        }
                    }
                    // A status other than "0", "1" or "2" sets neither text nor tag, so the view
                    // keeps whatever it held before.
                    if ("1".equals(caseStatus)) {
                        activity.statusView.setText("审核通过");
                        activity.statusView.setTag(1);
                    }
                    if ("2".equals(caseStatus)) {
                        activity.statusView.setText("审核不通过");
                        activity.statusView.setTag(2);
                    }

                    // 设置意见
                    activity.auditOpinionEdit.setText(checkView);

                    // 待审核状态且用户类型为 5 时可修改状态、填写意见并提交
                    if ("5".equals(userType) && "0".equals(caseStatus)) {
                        // On this path the status view opens CaseAuditStatusClickListener. The
                        // commit button is made visible only here and is wired to the listener
                        // built above.
                        activity.statusView.setEnabled(true);
                        activity.statusView.setOnClickListener(new CaseAuditStatusClickListener(this));

                        activity.auditOpinionEdit.setEnabled(true);

                        activity.commitButton.setVisibility(View.VISIBLE);
                        activity.commitButton.setOnClickListener(commitClickListener);
                    } else {
                        // Every other case locks both controls; the commit button's visibility is
                        // not touched here.
                        activity.statusView.setEnabled(false);
                        activity.auditOpinionEdit.setEnabled(false);
                    }
                }
            }
        }
    }

    @Override
    public void onResponse(boolean isFromCache, Object bean, Request request, Response response) {
        showCaseRecordDetail(isFromCache, (CaseRecordDetailBean) bean, request, response);
    }
}
