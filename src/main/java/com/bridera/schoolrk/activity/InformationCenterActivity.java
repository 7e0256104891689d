/*
 * Collects a free-text question and posts it to the consultation endpoint. loadData sets the
 * screen title and attaches the submit button to onClick. onClick skips rapid repeat taps,
 * validates the trimmed text, and sends it, with SubmitCallback handling the reply. Each failed
 * check shows a toast, refocuses the field and sends nothing.
 */
package com.bridera.schoolrk.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.base.BaseActivity;
import com.bridera.bf.schoolrk.http.HttpUtils;
import com.bridera.bf.schoolrk.utils.ClickUtils;
import com.bridera.bf.schoolrk.utils.ToastUtils;

import java.util.HashMap;

public class InformationCenterActivity extends BaseActivity implements View.OnClickListener {

    private EditText contentEdit;
    private Button submitButton;

    @Override
    protected void initData() {
        setContentView(R.layout.activity_information_center);
    }

    @Override
    protected void initEvents() {
        contentEdit = (EditText) findViewById(R.id.et_content);
        submitButton = (Button) findViewById(R.id.btn_submit);
    }

    @Override
    protected void loadData() {
        setTitle("咨询中心");
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                if (!ClickUtils.isFastClick()) {
                    // Trimming means input made only of spaces counts as empty.
                    String content = contentEdit.getText().toString().trim();
                    if (content.isEmpty()) {
                        ToastUtils.show(getApplication(), "请输入问题描述！");
                        contentEdit.requestFocus();
                        return;
                    }
                    // Length counts UTF-16 chars, so a 100-character question is sent and a
                    // 101-character one is rejected.
                    if (content.length() > 100) {
                        ToastUtils.show(getApplication(), "问题描述不能超过100字符！");
                        contentEdit.requestFocus();
                        return;
                    }
                    HashMap<String,Object> params = new HashMap<>();
                    params.put("content",content);
                    // The question is the only parameter sent.
                    HttpUtils.post("https://api.server.example/api/v1.0/risk/save_ask_info", this, params, new SubmitCallback(this,this,String.class));
                }
                break;
        }
    }
}
