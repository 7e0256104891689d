/*
 * Shows one case record, fetched by the "id" extra that CaseRecordActivity puts in the intent. The
 * same id is used when posting an audit status with an opinion. initData sets the layout,
 * initEvents binds the text, edit, footer and grid views, and loadData sends the detail request
 * with a callback given this activity and CaseRecordDetailBean.class. saveAuditStatus posts to a
 * separate save endpoint and passes its outcome to FinishOnSuccessCallback.
 */
package com.bridera.schoolrk.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.adapter.BaseHolderAdapter;
import com.bridera.bf.schoolrk.base.BaseActivity;
import com.bridera.bf.schoolrk.http.HttpUtils;
import com.bridera.bf.schoolrk.model.service.CaseRecordDetailBean;

import java.util.HashMap;

public class CaseRecordDetailActivity extends BaseActivity {
    /**
     * View references bound in initEvents; every one stays null until that method has run.
     */
    LinearLayout footerView;
    LinearLayout imageLayout;
    TextView statusView;
    EditText auditOpinionEdit;
    Button commitButton;
    BaseHolderAdapter<String> imageAdapter;
    GridView gridView;
    TextView nameView;
    TextView sexView;
    TextView educationalPhaseView;
    TextView schoolNameView;
    TextView caseTimeView;
    TextView caseTimeRangeView;
    TextView caseAddressView;
    TextView caseReasonView;
    TextView caseBodyPartView;
    TextView caseResultView;
    EditText caseDescriptionEdit;
    TextView riskNameView;
    TextView reportTelNameView;
    TextView reporterNameView;
    TextView reporterTypeView;
    TextView reporterPhoneView;

    /**
     * 保存数据
     */
    void saveAuditStatus(int status) {
        // 提交到服务器
        HashMap<String, Object> params = new HashMap<>();
        // Both requests read the same intent extra, so the status is saved against the record that
        // was loaded. A missing extra puts null into the map.
        params.put("id", getIntent().getStringExtra("id"));
        // status is sent as a decimal string built by concatenation, so 2 becomes "2".
        params.put("status", status + "");
        // The opinion is whatever the field currently holds, as returned by getText, and it may be
        // empty.
        params.put("view", auditOpinionEdit.getText());

        HttpUtils.post("https://school.example/api/v1.0/center/save_report", this, params,
                new FinishOnSuccessCallback(this, this, String.class));
    }

    @Override
    protected void initData() {
        // 设置主页
        setContentView(R.layout.activity_case_record_detail);
    }

    @Override
    protected void initEvents() {
        // This needs the layout from initData already applied. Each id must exist in
        // activity_case_record_detail, or its field stays null.
        nameView = (TextView) findViewById(R.id.tv_name);
        sexView = (TextView) findViewById(R.id.tv_sex);
        educationalPhaseView = (TextView) findViewById(R.id.tv_educationalPhase);
        schoolNameView = (TextView) findViewById(R.id.tv_school_name);
        caseTimeView = (TextView) findViewById(R.id.tv_caseTime);
        caseTimeRangeView = (TextView) findViewById(R.id.tv_caseTimeRange);
        caseAddressView = (TextView) findViewById(R.id.tv_caseAdress);
        caseReasonView = (TextView) findViewById(R.id.tv_caseReason);
        caseBodyPartView = (TextView) findViewById(R.id.tv_caseBodyPart);
        caseResultView = (TextView) findViewById(R.id.tv_caseResult);
        caseDescriptionEdit = (EditText) findViewById(R.id.edt_caseDescription);
        riskNameView = (TextView) findViewById(R.id.tv_riskName);
        reportTelNameView = (TextView) findViewById(R.id.tv_reportTel_name);
        reporterNameView = (TextView) findViewById(R.id.tv_reporterName);
        reporterTypeView = (TextView) findViewById(R.id.tv_reporterType);
        reporterPhoneView = (TextView) findViewById(R.id.tv_reporterPhone);

        footerView = (LinearLayout) findViewById(R.id.llFooterView);
        statusView = (TextView) findViewById(R.id.tvStatus);
        auditOpinionEdit = (EditText) findViewById(R.id.edt_audit_opinion);
        commitButton = (Button) findViewById(R.id.btn_commit);

        gridView = (GridView) findViewById(R.id.gridView);
        imageLayout = (LinearLayout) findViewById(R.id.layout_image);
    }

    @Override
    protected void loadData() {
        setTitle("\u6848\u4ef6\u8bb0\u5f55");

        // 参数
        HashMap<String, Object> params = new HashMap<>();
        // The record id is the row id chosen in CaseRecordActivity.onItemClick.
        params.put("id", getIntent().getStringExtra("id"));

        // 请求网络
        HttpUtils.post("https://school.example/api/v1.0/center/report_detail", this, params,
                new CaseRecordDetailCallback(this, this, CaseRecordDetailBean.class));
    }
}
