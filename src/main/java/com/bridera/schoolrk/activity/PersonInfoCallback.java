/*
 * Handles the personal-info response for PersonalInfoActivity by copying PersonInfoBean fields
 * into the activity's views and state. It acts only when the response code is 0 and the bean is
 * non-null. Without a logged-in user it sends the user to login instead. Users whose type trims to
 * "3" also get the school id, school name and school list, followed by a call to
 * showSchoolInfoList; everyone else gets name, phone and email with the school section hidden.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;
import android.view.View;

import com.bridera.bf.schoolrk.base.AppManager;
import com.bridera.bf.schoolrk.base.BaseApplication;
import com.bridera.bf.schoolrk.bean.PersonInfoBean;
import com.bridera.bf.schoolrk.http.callback.DialogCallback;

import okhttp3.Request;
import okhttp3.Response;

class PersonInfoCallback extends DialogCallback<PersonInfoBean> {
    final PersonalInfoActivity activity;

    PersonInfoCallback(PersonalInfoActivity activity, Activity context, Class clazz) {
        super(context, clazz);
        this.activity = activity;
    }

    public void showPersonInfo(boolean isFromCache, PersonInfoBean personInfoBean, Request request, Response response) {
        // code is inherited from DialogCallback. A nonzero code or a null body leaves the screen
        // as it was.
        if ((this.code == 0) && (personInfoBean != null)) {

            BaseApplication application = (BaseApplication) activity.getApplication();
            if (application.getLoginUser() == null) {
                AppManager.getInstance().toLogin(activity);
            } else {
                // The user type is compared as trimmed text, so a value with surrounding spaces
                // still matches.
                if (application.getLoginUser().getUser().getUserType().toString().trim().equals("3")) {
                    activity.schoolId = personInfoBean.getSchoolId().toString();
                    activity.tvUserName.setText(personInfoBean.getUserName().toString());
                    activity.tvPhone.setText(personInfoBean.getPhone().toString());
                    activity.etEmail.setText(personInfoBean.getEmail().toString());
                    activity.tvSchoolName.setText(personInfoBean.getSchoolName().toString());
                    // The list is assigned before showSchoolInfoList is called, so the activity
                    // already holds the new list when that method runs.
                    activity.schoolInfoList = personInfoBean.getUserSchoolInfoList();

                    activity.showSchoolInfoList();
                } else {
                    activity.tvUserName.setText(personInfoBean.getUserName().toString());
                    activity.tvPhone.setText(personInfoBean.getPhone().toString());
                    activity.etEmail.setText(personInfoBean.getEmail().toString());
                    activity.llSchoolInfo.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onResponse(boolean isFromCache, PersonInfoBean data, Request request, Response response) {
        showPersonInfo(isFromCache, data, request, response);
    }
}
