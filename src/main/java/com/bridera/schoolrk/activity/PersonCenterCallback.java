/*
 * Fills PersonalCenterActivity from the server reply. When the inherited code is 0 and the bean is
 * non-null, it writes the user name into two text views and passes five counts to updateBadge,
 * each with the layout row it belongs to.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.bean.PersonCenterBean;
import com.bridera.bf.schoolrk.http.callback.DialogCallback;

import okhttp3.Request;
import okhttp3.Response;

class PersonCenterCallback extends DialogCallback<PersonCenterBean> {
    final PersonalCenterActivity owner;

    PersonCenterCallback(PersonalCenterActivity owner, Activity activity, Class<PersonCenterBean> clazz) {
        super(activity, clazz);
        this.owner = owner;
    }

    @Override
    public void onResponse(boolean isFromCache, PersonCenterBean result, Request request, Response response) {
        // A nonzero code or a null result leaves every view as it was.
        if (code == 0) {
            // 请求成功
            if (result != null) {
                // The same user name goes into both tvName and tvUserName.
                owner.tvName.setText(result.getUserName().toString());
                owner.tvUserName.setText(result.getUserName().toString());

                // 更新资讯公告
                owner.updateBadge(owner.layoutInfoAnnouncement, result.getMesReadcnt());

                // 更新采集资料
                owner.updateBadge(owner.layoutCollectionRecord, result.getPicCnt());

                // 更新勘察表
                owner.updateBadge(owner.layoutInvestigationRecord, result.getSurveyCnt());

                // 更新案件记录
                owner.updateBadge(owner.layoutCaseRecord, result.getReportCnt());

                // 更新在线咨询
                owner.updateBadge(owner.layoutConsultingRecords, result.getAskReplyCnt());
            }
        }
    }
}
