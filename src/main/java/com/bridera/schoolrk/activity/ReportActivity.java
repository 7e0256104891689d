/*
 * Report form where the user picks a school from a list, fills two groups of person fields with
 * the query button, and picks a date through CaseTimeSelectCallback. loadData seeds the school
 * list with a "-1" prompt entry plus two schools and blanks the person fields. The school row, the
 * query button and the date row all route to onClick. etCxdate and tvSchoolName are
 * package-private, so other classes in the package can reach them.
 */
package com.bridera.schoolrk.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.base.BaseActivity;
import com.bridera.bf.schoolrk.bean.SchoolSelectItemBean;
import com.bridera.bf.schoolrk.utils.ClickUtils;
import com.bridera.bf.schoolrk.utils.DatePickerHelper;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout schoolNameLayout;
    private Button queryBdnoBtn;
    private TextView tbName;
    private TextView tbIdcardType;
    private TextView tbIdcardNo;
    private TextView tbMobileNo;
    private TextView btbName;
    private TextView btbIdcardType;
    private TextView btbIdcardNo;
    private TextView tvBirthdate;
    private LinearLayout cxdateLayout;
    EditText etCxdate;
    TextView tvSchoolName;

    @Override
    protected void initData() {
        setContentView(R.layout.activity_report);
    }

    @Override
    protected void initEvents() {
        schoolNameLayout = (LinearLayout) findViewById(R.id.school_name_layout);
        tvSchoolName = (TextView) findViewById(R.id.tv_school_name);
        queryBdnoBtn = (Button) findViewById(R.id.query_bdno_btn);
        tbName = (TextView) findViewById(R.id.tb_name);
        tbIdcardType = (TextView) findViewById(R.id.tb_idcard_type);
        tbIdcardNo = (TextView) findViewById(R.id.tb_idcardno);
        tbMobileNo = (TextView) findViewById(R.id.tb_mobileno);
        btbName = (TextView) findViewById(R.id.btb_name);
        btbIdcardType = (TextView) findViewById(R.id.btb_idcard_type);
        btbIdcardNo = (TextView) findViewById(R.id.btb_idcardno);
        tvBirthdate = (TextView) findViewById(R.id.tv_birthdate);
        cxdateLayout = (LinearLayout) findViewById(R.id.cxdate_layout);
        etCxdate = (EditText) findViewById(R.id.et_cxdate);

        schoolNameLayout.setOnClickListener(this);
        queryBdnoBtn.setOnClickListener(this);
        cxdateLayout.setOnClickListener(this);
    }

    private List<SchoolSelectItemBean> schoolList = new ArrayList<>();
    /**
     * Typed as DatePickerHelper; onClick only calls show on it, passing the date row's id.
     */
    private DatePickerHelper datePicker = new CaseTimeSelectCallback(this, this);

    @Override
    protected void loadData() {
        setTitle("报案");
        // Index 0 is the "-1" prompt entry, so list positions run one ahead of the schools:
        // position 1 holds id "1" and position 2 holds id "2".
        schoolList.add(new SchoolSelectItemBean("-1", "请选择"));
        schoolList.add(new SchoolSelectItemBean("1", "张三学校"));
        schoolList.add(new SchoolSelectItemBean("2", "李四学校"));
        // Every person field starts blank and is filled only by the query button.
        tbName.setText("");
        tbIdcardType.setText("");
        tbIdcardNo.setText("");
        tbMobileNo.setText("");
        btbName.setText("");
        btbIdcardType.setText("");
        btbIdcardNo.setText("");
        tvBirthdate.setText("");
    }


    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Cancels any OkHttp request tagged with this activity before handling the click; none of
        // the branches below starts a request.
        OkHttpUtils.getInstance().cancelTag(this);
        switch (v.getId()) {
            case R.id.school_name_layout: {
                // The adapter is built with the school list, a title and a cancel label, and
                // ReportSchoolSelectListener handles the selection.
                new ReportSchoolAdapter(this, this, schoolList, "学校名称", "取消").setOnSelectListener(new ReportSchoolSelectListener(this));
                break;
            }
            case R.id.query_bdno_btn: {
                // Fills all eight person fields with fixed values; no lookup is made.
                tbName.setText("张三");
                tbIdcardType.setText("身份证");
                tbIdcardNo.setText("3123123131312344444");
                tbMobileNo.setText("13000000000");
                btbName.setText("李四");
                btbIdcardType.setText("身份证");
                btbIdcardNo.setText("12312312313244444444");
                tvBirthdate.setText("1986-01-01");
                break;
            }
            case R.id.cxdate_layout: {
                datePicker.show(R.id.cxdate_layout);

                break;
            }
        }
    }
}
