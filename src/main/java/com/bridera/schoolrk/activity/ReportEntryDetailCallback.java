/*
 * Network callback that receives the report entry form's option data and fills
 * ReportEntryDetailActivity with it. onResponse hands off to fillDetail, which acts only when the
 * inherited code field is 0 and the bean is non-null. It labels and tags the two sex radio
 * buttons, appends each option list to the activity's matching collection, and preselects the
 * default school along with its educational phase.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.http.callback.DialogCallback;
import com.bridera.bf.schoolrk.model.service.ReportEntryDetailBean;

import okhttp3.Request;
import okhttp3.Response;

class ReportEntryDetailCallback extends DialogCallback<ReportEntryDetailBean> {

    final ReportEntryDetailActivity activity;
    ReportEntryDetailCallback(ReportEntryDetailActivity activity, Activity context, Class clazz) {
        super(context, clazz);
        this.activity = activity;
    }

    @Override
    public void onResponse(boolean isFromCache, ReportEntryDetailBean reportEntryDetailBean, Request request, Response response) {
        fillDetail(isFromCache, reportEntryDetailBean, request, response);
    }

    public void fillDetail(boolean isFromCache, ReportEntryDetailBean reportEntryDetailBean, Request request, Response response) {
        if (code == 0 && reportEntryDetailBean != null) {
            // Entry 0 goes to the man radio and entry 1 to the woman radio, so the sex list needs
            // at least two entries or get(1) throws IndexOutOfBoundsException; the text shows the
            // label and the tag keeps the value.
            activity.manRadio.setText(reportEntryDetailBean.getSex().get(0).getLabel());
            activity.manRadio.setTag(reportEntryDetailBean.getSex().get(0).getValue());
            activity.womanRadio.setText(reportEntryDetailBean.getSex().get(1).getLabel());
            activity.womanRadio.setTag(reportEntryDetailBean.getSex().get(1).getValue());
            // addAll appends rather than replaces, so a second successful response would duplicate
            // the entries in each list.
            activity.caseAddressItems.addAll(reportEntryDetailBean.getReport_case_adress());
            activity.schoolItems.addAll(reportEntryDetailBean.getSchool());
            activity.caseResultItems.addAll(reportEntryDetailBean.getReport_case_result());
            activity.caseBodyPartItems.addAll(reportEntryDetailBean.getReport_case_body_part());
            activity.riskTypeItems.addAll(reportEntryDetailBean.getReport_risk_type());
            activity.caseReasonItems.addAll(reportEntryDetailBean.getReport_case_reason());
            activity.reportRelationItems.addAll(reportEntryDetailBean.getReport_relation());
            activity.caseTimeRangeItems.addAll(reportEntryDetailBean.getReport_case_time_range());
            activity.educationalPhaseItems.addAll(reportEntryDetailBean.getUser_school_category());
            // The default school's id is kept in the view tag, and its school type selects the
            // educational phase through setEducationalPhase.
            activity.schoolNameView.setText(reportEntryDetailBean.getDefaultData().getSchoolDefault().getName());
            activity.schoolNameView.setTag(reportEntryDetailBean.getDefaultData().getSchoolDefault().getId());
            activity.setEducationalPhase(reportEntryDetailBean.getDefaultData().getSchoolDefault().getSchooltype());
        }
    }
}
