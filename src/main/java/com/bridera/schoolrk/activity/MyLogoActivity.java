/*
 * Collects a group, a name and a mobile number and posts them to a save endpoint. Two other
 * buttons open the group-staff and sharing screens. initData sets the layout, initEvents looks up
 * the views, and loadData titles the screen and routes all four clickable views to onClick, so the
 * layout must be set before the lookups run. Tapping the group text opens MyGroupActivity for a
 * result under request code 1000. onActivityResult writes the chosen group's name into tvAdd and
 * its id into tvAdd's tag, and the generate branch of onClick later sends that tag as qrcType.
 */
package com.bridera.schoolrk.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.base.BaseActivity;
import com.bridera.bf.schoolrk.bean.QrcGroupPageBase;
import com.bridera.bf.schoolrk.http.HttpUtils;
import com.bridera.bf.schoolrk.utils.ClickUtils;
import com.bridera.bf.schoolrk.utils.RegexUtils;
import com.bridera.bf.schoolrk.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class MyLogoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Shows the chosen group's name; its tag carries the group id that the generate request sends.
     */
    private TextView tvAdd;
    private EditText etName;
    private EditText etPhone;
    private Button btnGenerate;
    private Button btnViewQrc;
    private Button btnQuickShare;

    @Override
    protected void initData() {
        setContentView(R.layout.activity_my_logo);
    }

    @Override
    protected void initEvents() {
        tvAdd = (TextView) findViewById(R.id.tv_add);
        etName = (EditText) findViewById(R.id.et_name);
        etPhone = (EditText) findViewById(R.id.et_phone);
        btnGenerate = (Button) findViewById(R.id.btn_generate_immediately);
        btnViewQrc = (Button) findViewById(R.id.btn_see_my_two_dimensional_code);
        btnQuickShare = (Button) findViewById(R.id.btn_quick_share);
    }

    @Override
    protected void loadData() {
        setTitle("我的标识");
        tvAdd.setOnClickListener(this);
        btnGenerate.setOnClickListener(this);
        btnViewQrc.setOnClickListener(this);
        btnQuickShare.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result Intent, as when the user backs out without choosing, leaves the current
        // group untouched.
        if (data != null) {
            switch (requestCode) {
                case 1000: {
                    // A result for request 1000 is read as a selection only when it comes back
                    // with RESULT_CANCELED; any other result code is ignored.
                    if (resultCode == RESULT_CANCELED) {
                        QrcGroupPageBase qrcGroupPageBase = (QrcGroupPageBase) data.getSerializableExtra("qrcGroupPageBase");
                        // A missing qrcGroupPageBase extra leaves both the text and the tag
                        // unchanged.
                        if (qrcGroupPageBase != null) {
                            tvAdd.setText(qrcGroupPageBase.getName());
                            tvAdd.setTag(qrcGroupPageBase.getId());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtils.isFastClick reports as too quick are dropped before any field is
        // read.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // These trimmed copies feed only the validation checks below, although they are read on
        // every click.
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();

        switch (v.getId()) {
            case R.id.tv_add: {
                Intent intent = new Intent();
                intent.setClass(this, MyGroupActivity.class);
                // Request code 1000 must match the case in onActivityResult, or the chosen group
                // is never applied.
                startActivityForResult(intent, 1000);
                break;
            }
            case R.id.btn_generate_immediately: {
                // Checks run in the order group, name, phone, then phone format. The first failure
                // shows a toast, focuses the offending field where there is one, and stops without
                // posting. For example, an empty name with a valid phone reports only the name.
                if (tvAdd.getText().toString().trim().isEmpty()) {
                    ToastUtils.show(getApplication(), "请选择分组！");
                    return;
                }

                if (name.isEmpty()) {
                    ToastUtils.show(getApplication(), "请输入姓名！");
                    etName.requestFocus();
                    return;
                }

                if (phone.isEmpty()) {
                    ToastUtils.show(getApplication(), "请输入手机号码！");
                    etPhone.requestFocus();
                    return;
                }

                if (!RegexUtils.isMobile(phone)) {
                    ToastUtils.show(getApplication(), "手机号码格式输入不正确！");
                    etPhone.requestFocus();
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                // qrcType is the group id that onActivityResult stored as tvAdd's tag; the group
                // check above tests only the text.
                params.put("qrcType", tvAdd.getTag().toString());
                params.put("name", etName.getText().toString());
                params.put("phone", etPhone.getText().toString());
                // The response goes to DeleteLogoCallback with String as the expected type; this
                // activity is passed to both the post call and the callback.
                HttpUtils.post("https://host.example/api/v1.0/risk/save_risk_qrc", this, params, new DeleteLogoCallback(this, this, String.class));
                break;
            }
            case R.id.btn_see_my_two_dimensional_code: {
                openActivity(MyGroupStaffActivity.class);
                break;
            }
            case R.id.btn_quick_share: {
                openActivity(SecurityInfoActivity.class);
                break;
            }
        }
    }
}
