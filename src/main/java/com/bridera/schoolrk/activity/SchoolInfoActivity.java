/*
 * Shows the school and contact details of one school. loadData sets the title, posts the schoolId
 * from the intent with a SchoolInfoCallback bound to this activity, and wires the close button.
 * onClick opens a picker over natureItems or categoryItems for the two label views and finishes
 * the screen for the close button.
 */
package com.bridera.schoolrk.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.base.BaseActivity;
import com.bridera.bf.schoolrk.bean.SelectItemBean;
import com.bridera.bf.schoolrk.bean.UserSchoolInfoBean;
import com.bridera.bf.schoolrk.http.HttpUtils;
import com.bridera.bf.schoolrk.utils.ClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 用户、学校信息
 */
public class SchoolInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 省份、城市、区县
     */
    TextView provinceView, cityView, countryView,
            /**
             * 学校名称、地址、性质、等级、班级数、学生数、教职工数、校车数
             */
            schoolNameView, schoolAddressView, schoolNatureView, schoolCategoryView, classCountView, studentCountView, staffCountView, schoolbusCountView,
    /**
     * 联系方式
     */
    phoneView;

    /**
     * 关闭按钮
     */
    private Button closeButton;

    /**
     * 学校性质、学校类别列表集合
     */
    private List<SelectItemBean> natureItems = new ArrayList<>();
    /**
     * Both lists start empty rather than null, so the pickers receive a list object even before
     * any items are added.
     */
    private List<SelectItemBean> categoryItems = new ArrayList<>();

    @Override
    protected void initData() {
        setContentView(R.layout.activity_school_info);
    }

    @Override
    protected void initEvents() {
        provinceView = (TextView) findViewById(R.id.tv_province);
        cityView = (TextView) findViewById(R.id.tv_city);
        countryView = (TextView) findViewById(R.id.tv_country);
        schoolNameView = (TextView) findViewById(R.id.tv_school_name);
        schoolAddressView = (TextView) findViewById(R.id.tv_school_address);
        schoolNatureView = (TextView) findViewById(R.id.tv_school_nature);
        schoolCategoryView = (TextView) findViewById(R.id.tv_school_category);
        classCountView = (TextView) findViewById(R.id.tv_class_count);
        studentCountView = (TextView) findViewById(R.id.tv_student_count);
        staffCountView = (TextView) findViewById(R.id.tv_staff_count);
        schoolbusCountView = (TextView) findViewById(R.id.tv_schoolbus_count);
        phoneView = (TextView) findViewById(R.id.tv_phone);

        closeButton = (Button) findViewById(R.id.btn_close);
    }

    @Override
    protected void loadData() {

        setTitle(getIntent().getStringExtra("title"));

        HashMap<String, Object> params = new HashMap<String, Object>();
        // The schoolId extra is sent as it is, or as null when it is absent.
        params.put("schoolId", getIntent().getStringExtra("schoolId"));
        HttpUtils.post("https://school.example/api/v1.0/center/schoolInfo_view", this, params,new SchoolInfoCallback(this, this, UserSchoolInfoBean.class));

        // Only the close button is registered in this class. The nature and category cases in
        // onClick run only for views whose click listener is set to this activity.
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickUtils flags as too fast are dropped, so a double tap opens only one
        // picker.
        if (!ClickUtils.isFastClick()) {
            switch (v.getId()) {
                case R.id.tv_school_nature://学校性质
                    // Nature uses SchoolInfoLabelAdapter and category uses
                    // SchoolInfoOptionAdapter, each with its own select listener and a "取消" cancel
                    // label.
                    new SchoolInfoLabelAdapter(this, this, natureItems, "学校性质", "取消").setOnSelectListener(new SchoolInfoNatureSelectListener(this));
                    break;
                case R.id.tv_school_category: //学校类别
                    new SchoolInfoOptionAdapter(this, this, categoryItems, "学校类别", "取消").setOnSelectListener(new SchoolInfoCategorySelectListener(this));
                    break;
                case R.id.btn_close://关闭
                    finish();
                    break;
            }
        }
    }
}
