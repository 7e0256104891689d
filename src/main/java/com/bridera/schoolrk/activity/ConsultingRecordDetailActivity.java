/*
 * Shows one consultation record with its content and reply fields, loaded by the "id" extra that
 * ConsultingRecordActivity passes. initEvents binds the two edit fields after initData sets the
 * layout. loadData then posts the id to the detail endpoint, with a callback given this activity
 * and RecordDetailBean.class.
 */
package com.bridera.schoolrk.activity;

import android.widget.EditText;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.base.BaseActivity;
import com.bridera.bf.schoolrk.bean.RecordDetailBean;
import com.bridera.bf.schoolrk.http.HttpUtils;

import java.util.HashMap;

public class ConsultingRecordDetailActivity extends BaseActivity {
    EditText contentEdit;
    EditText replyEdit;

    @Override
    protected void initData() {
        // 设置主页
        setContentView(R.layout.activity_consulting_record_detail);
    }

    @Override
    protected void initEvents() {
        contentEdit = (EditText) findViewById(R.id.edt_content);
        replyEdit = (EditText) findViewById(R.id.edt_reply);
    }

    @Override
    protected void loadData() {
        setTitle("\u54a8\u8be2\u8bb0\u5f55");

        // 请求网络
        HashMap<String, Object> params = new HashMap<>();
        // A missing extra sends a null id.
        params.put("id", getIntent().getStringExtra("id"));
        HttpUtils.post("https://school.example/api/v1.0/center/ask_detail", this, params, new ConsultingRecordDetailCallback(this, this, RecordDetailBean.class));
    }
}
