/*
 * Fills the investigation detail screen from a record detail response, when the inherited code is
 * 0 and the record has survey info. It sets the title from the intent's title extra and shows the
 * record's title, school name and yyyy-MM-dd date. It keeps the audit status and opinion on the
 * activity. It then numbers each survey question, sorts the questions into the all and risk lists,
 * and shows only the risk list.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.bean.InvestigationRecordDetailBean;
import com.bridera.bf.schoolrk.bean.SurveyInfoBean;
import com.bridera.bf.schoolrk.http.callback.DialogCallback;
import com.bridera.bf.schoolrk.utils.DateUtils;

import okhttp3.Request;
import okhttp3.Response;

class InvestigationRecordDetailCallback extends DialogCallback {
    final InvestigationRecordDetailActivity detailActivity;
    InvestigationRecordDetailCallback(InvestigationRecordDetailActivity activity, Activity owner, Class type) { super(owner, type); detailActivity = activity; }
    public void handleRecordDetail(boolean isFromCache, InvestigationRecordDetailBean data, Request request, Response response) {
        if (code == 0) {
            if (data != null && data.getSurveyInfo() != null) {
                this.detailActivity.setTitle(this.detailActivity.getIntent().getStringExtra("title"));
                detailActivity.tvTitle.setText(data.getTitle());
                detailActivity.schoolNameText.setText(data.getSchoolName());
                detailActivity.dateText.setText(DateUtils.format("yyyy-MM-dd", data.getCreateDate()));
                detailActivity.auditStatus = data.getStatus();
                detailActivity.auditOpinion = data.getView();
                // Reset before the loop, so hazardCount ends equal to the number of risk answers.
                detailActivity.hazardCount = 0;
                for (int i = 0; i < data.getSurveyInfo().size(); i++) {
                    SurveyInfoBean info = data.getSurveyInfo().get(i);
                    // Questions are numbered from 1 in list order, so the third item becomes 3、
                    // followed by its text. The bean itself is changed, so the same numbered
                    // objects appear in both lists.
                    info.setQuestion(String.valueOf(i + 1) + "、" + info.getQuestion());
                    // allSurveys and riskSurveys are appended to without being cleared, so any
                    // entries they already hold remain alongside the new ones.
                    detailActivity.allSurveys.add(info);
                    // Every answer other than "是" is collected and counted
                    if (!"是".equals(info.getAnswerName_radio())) {
                        detailActivity.riskSurveys.add(info);
                        // Example: answers 是, 否 and null give a hazardCount of 2. A missing answer
                        // is not equal to 是, so it counts as a risk too.
                        detailActivity.hazardCount++;
                    }
                }
                this.detailActivity.showSurveyList(this.detailActivity.riskSurveys, false);
            }
        }
    }
    @Override public void onResponse(boolean isFromCache, Object data, Request request, Response response) {
        handleRecordDetail(isFromCache, (InvestigationRecordDetailBean) data, request, response);
    }
}
