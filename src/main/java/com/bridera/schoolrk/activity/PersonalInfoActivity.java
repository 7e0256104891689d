/*
 * Shows the user's profile, saves an edited email, and opens screens to view, edit or add school
 * information. Every onResume posts the person_info request to PersonInfoCallback, so the data
 * refreshes after returning from the school screens. The package-private views, schoolId and
 * schoolInfoList can be reached by other classes in the package, and showSchoolInfoList binds
 * whatever schoolInfoList holds at that moment. schoolId is read when opening the view and edit
 * screens and stays null until something assigns it.
 */
package com.bridera.schoolrk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.adapter.BaseHolderAdapter;
import com.bridera.bf.schoolrk.base.BaseActivity;
import com.bridera.bf.schoolrk.bean.PersonInfoBean;
import com.bridera.bf.schoolrk.bean.UserSchoolInfoListBean;
import com.bridera.bf.schoolrk.http.HttpUtils;
import com.bridera.bf.schoolrk.utils.ClickUtils;
import com.bridera.bf.schoolrk.utils.RegexUtils;
import com.bridera.bf.schoolrk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private TextView tvQuery;
    private TextView tvEdit;
    private TextView tvContinueAdd;
    private ListView listView;
    LinearLayout llSchoolInfo;
    private BaseHolderAdapter<UserSchoolInfoListBean> schoolInfoAdapter;

    /**
     * Builds a new adapter over schoolInfoList on each call and binds it. It needs listView, so it
     * must not run before initEvents.
     */
    final void showSchoolInfoList() {
        schoolInfoAdapter = new SchoolInfoAdapter(this, this, schoolInfoList, R.layout.personal_info_listview_item);
        listView.setAdapter(schoolInfoAdapter);
        listView.setOnItemClickListener(this);
    }

    TextView tvUserName;
    TextView tvPhone;
    EditText etEmail;
    TextView tvSchoolName;
    private Button btnSave;

    @Override
    protected void initData() {
        setContentView(R.layout.activity_personal_info);
    }

    @Override
    protected void initEvents() {
        tvQuery = (TextView) findViewById(R.id.tv_query);
        tvEdit = (TextView) findViewById(R.id.tv_edit);
        tvContinueAdd = (TextView) findViewById(R.id.tv_continue_add);
        tvUserName = (TextView) findViewById(R.id.tvUserName);
        tvPhone = (TextView) findViewById(R.id.tvPhone);
        etEmail = (EditText) findViewById(R.id.etEmail);
        tvSchoolName = (TextView) findViewById(R.id.tvSchoolName);
        btnSave = (Button) findViewById(R.id.btn_save);
        listView = (ListView) findViewById(R.id.listView);
        llSchoolInfo = (LinearLayout) findViewById(R.id.ll_school_info);
    }

    String schoolId;
    /**
     * Starts as an empty list, not null, so the adapter can be built before any data arrives.
     */
    List<UserSchoolInfoListBean> schoolInfoList = new ArrayList<>();

    @Override
    protected void loadData() {
        setTitle("个人资料");
        tvUserName.setOnClickListener(this);
        tvQuery.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
        tvContinueAdd.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // One Bundle is made per click and filled only by the branch that needs it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.btn_save: {
                String phone = tvPhone.getText().toString().trim();
                String email = etEmail.getText().toString().trim();
                // The email must be non-empty and pass RegexUtils.isEmail; either failure shows a
                // toast, focuses the field and stops before the request.
                if (email.isEmpty()) {
                    ToastUtils.show(getApplication(), "邮箱不能为空！");
                    etEmail.requestFocus();
                    return;
                }
                if (!RegexUtils.isEmail(email)) {
                    ToastUtils.show(getApplication(), "邮箱输入格式不正确！");
                    etEmail.requestFocus();
                    return;
                }
                HashMap<String, Object> parameter = new HashMap<>();
                // The phone comes from a TextView, not an editable field, so only the email is
                // edited here; both values are sent trimmed.
                parameter.put("phone", tvPhone.getText().toString().trim());
                parameter.put("email", etEmail.getText().toString().trim());
                HttpUtils.post("https://host.example/api/v1.0/center/person_info_update", this, parameter, new SavePersonInfoCallback(this, this, String.class));
                break;
            }
            case R.id.tv_query:
                // The displayed school name becomes the next screen's title; schoolId may still be
                // null at this point.
                bundle.putString("title", tvSchoolName.getText().toString());
                bundle.putString("schoolId", schoolId);
                openActivity(SchoolInfoActivity.class, bundle);
                break;
            case R.id.tv_edit:
                bundle.putString("schoolId", schoolId);
                openActivity(EditSchoolInfoActivity.class, bundle);
                break;
            case R.id.tv_continue_add:
                openActivity(InputSchoolInfoActivity.class);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted on every resume, including the first, so loadData only wires listeners and the
        // content arrives through this request.
        HttpUtils.post("https://host.example/api/v1.0/center/person_info", this, null, new PersonInfoCallback(this, this, PersonInfoBean.class));
    }
}
