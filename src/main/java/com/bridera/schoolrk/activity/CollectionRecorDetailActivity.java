/*
 * Displays one collection record, loaded by the "id" extra that CollectionRecordActivity sets when
 * a row is tapped. initData applies the layout, and initEvents binds the school, date, address,
 * content, image grid and audit footer views. loadData then posts the id to the detail endpoint,
 * with a callback given this activity and CollectionRecorDetailBean.class.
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
import com.bridera.bf.schoolrk.model.service.CollectionRecorDetailBean;

import java.util.HashMap;

public class CollectionRecorDetailActivity extends BaseActivity {
    CollectionRecorDetailBean detailBean;
    TextView schoolNameView;
    TextView dateView;
    TextView addressView;
    EditText contentEdit;
    GridView gridView;
    BaseHolderAdapter<String> imageAdapter;
    LinearLayout footerView;
    TextView statusView;
    EditText auditOpinionEdit;
    Button commitButton;


    @Override
    protected void initData() {
        // 设置主页
        setContentView(R.layout.activity_collection_record_detail);
    }

    @Override
    protected void initEvents() {
        // This requires the layout from initData. The grid id here is lowercase gridview, unlike
        // the case detail screen.
        schoolNameView = (TextView) findViewById(R.id.tv_school_name);
        dateView = (TextView) findViewById(R.id.tv_date);
        addressView = (TextView) findViewById(R.id.tv_address);
        contentEdit = (EditText) findViewById(R.id.edt_content);
        gridView = (GridView) findViewById(R.id.gridview);

        footerView = (LinearLayout) findViewById(R.id.llFooterView);
        statusView = (TextView) findViewById(R.id.tvStatus);
        auditOpinionEdit = (EditText) findViewById(R.id.edt_audit_opinion);
        commitButton = (Button) findViewById(R.id.btn_commit);
    }

    @Override
    protected void loadData() {
        setTitle("\u91c7\u96c6\u8bb0\u5f55");

        // 采集详情
        HashMap<String, Object> params = new HashMap<>();
        // A missing extra sends a null id.
        params.put("id", getIntent().getStringExtra("id"));
        HttpUtils.post("https://school.example/api/v1.0/center/pic_detail", this, params,
                new CollectionDetailCallback(this, this, CollectionRecorDetailBean.class));
    }
}
