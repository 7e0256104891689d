/*
 * Collects the school, date and filler before a school-car survey starts. loadData writes today's
 * date and takes the filler name from the login user, finishing the screen when there is none. It
 * then seeds schoolList with a "请选择" placeholder before requesting the user's schools. Tapping the
 * school name opens a picker over schoolList. The start button refuses while the placeholder text
 * is still shown; otherwise it passes the choices to SchoolCarInvestigationDetailActivity.
 */
package com.bridera.schoolrk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.base.AppManager;
import com.bridera.bf.schoolrk.base.BaseActivity;
import com.bridera.bf.schoolrk.base.BaseApplication;
import com.bridera.bf.schoolrk.bean.LoginBean;
import com.bridera.bf.schoolrk.bean.SchoolSelectItemBean;
import com.bridera.bf.schoolrk.http.HttpUtils;
import com.bridera.bf.schoolrk.utils.ClickUtils;
import com.bridera.bf.schoolrk.utils.DateUtils;
import com.bridera.bf.schoolrk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SchoolCarInvestigationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 开始填报
     */
    private Button startButton;

    /**
     * 学校名称、日期、填表人
     */
    TextView schoolNameView;
    private TextView dateView, userNameView;

    /**
     * Shared with the picker and the load callback, and it starts with the placeholder entry whose
     * id is "-1".
     */
    List<SchoolSelectItemBean> schoolList;

    // 登录用户名称
    private String fillPersonName;

    @Override
    protected void initData() {
        setContentView(R.layout.activity_school_car_investigation);
    }

    @Override
    protected void initEvents() {
        startButton = (Button) findViewById(R.id.btn_start);
        schoolNameView = (TextView) findViewById(R.id.tv_school_name);
        dateView = (TextView) findViewById(R.id.tv_date);
        userNameView = (TextView) findViewById(R.id.tv_user_name);
    }

    @Override
    protected void loadData() {
        setTitle(getIntent().getStringExtra("title"));
        // 显示当前日期
        dateView.setText(DateUtils.getCurrentDate());

        // 取得当前登录用户
        LoginBean loginBean = ((BaseApplication) getApplication()).getLoginUser();
        if (loginBean == null) {
            AppManager.getInstance().finishActivity(SchoolCarInvestigationActivity.this);
        } else {
            // 当前登录用户提交为填表人信息
            fillPersonName = loginBean.getName().toString().trim();
            userNameView.setText(fillPersonName);

            startButton.setOnClickListener(this);
            schoolNameView.setOnClickListener(this);

            schoolList = new ArrayList<>();
            schoolList.add(new SchoolSelectItemBean("-1", "请选择"));
            HttpUtils.post("https://school.example/api/v1.0/common/get_my_school", this, null, new SchoolSelectItemCallback(this, this, new SchoolSelectItemListToken(this).getType()));
        }
    }

    @Override
    public void onClick(View v) {
        // A click that ClickUtils reports as too fast is ignored, so a double tap opens only one
        // picker or one detail screen.
        if (!ClickUtils.isFastClick()) {
            switch (v.getId()) {
                case R.id.tv_school_name:   //学校名称
                    new SchoolSelectItemPickerAdapter(this, this, schoolList, "学校名称", "取消").setOnSelectListener(new SchoolSelectItemSelectListener(this));
                    break;
                case R.id.btn_start: //开始填报
                    // The check compares the shown text with the placeholder label, so the
                    // selection is read from the view, not from schoolList.
                    if (schoolNameView.getText().toString().equals("请选择")) {
                        ToastUtils.show(getApplication(), "请选择学校！");
                        break;
                    }
                    Bundle bundle = new Bundle();
                    // The detail screen reads "id", "title", "schoolId" and "fillPersonName" from
                    // its intent. "id" is the paper id it requests questions for and submits with.
                    bundle.putString("id", getIntent().getStringExtra("id"));
                    bundle.putString("title", getIntent().getStringExtra("title"));
                    // The school id comes from the view's tag, not from its text.
                    bundle.putString("schoolId", schoolNameView.getTag().toString());
                    bundle.putString("schoolName", schoolNameView.getText().toString());
                    bundle.putString("date", dateView.getText().toString());
                    bundle.putString("fillPersonName", fillPersonName);

                    openActivity(SchoolCarInvestigationDetailActivity.class, bundle);
                    break;
            }
        }
    }
}
