/*
 * Shows one announcement: the title and date come from the launching intent's extras, and the body
 * is requested from the message-detail endpoint by the "id" extra. initData sets the layout, which
 * the lookups in initEvents need. loadData writes into the views that initEvents found.
 */
package com.bridera.schoolrk.activity;

import android.widget.TextView;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.base.BaseActivity;
import com.bridera.bf.schoolrk.bean.MessageDetailBean;
import com.bridera.bf.schoolrk.http.HttpUtils;
import com.bridera.bf.schoolrk.utils.DateUtils;

import java.util.HashMap;

public class InfoAnnouncementDetailActivity extends BaseActivity {
    private TextView announcementTitleView;
    private TextView dateView;
    /**
     * Unlike the other two views, this one is package-visible, so classes in this package can
     * reach it.
     */
    TextView contentView;

    @Override
    protected void initData() {
        setContentView(R.layout.activity_info_announcement_detail);
    }

    @Override
    protected void initEvents() {
        announcementTitleView = (TextView) findViewById(R.id.tv_title);
        dateView = (TextView) findViewById(R.id.tv_date);
        contentView = (TextView) findViewById(R.id.tv_content);
    }

    @Override
    protected void loadData() {
        setTitle(getIntent().getStringExtra("title"));
        announcementTitleView.setText(getIntent().getStringExtra("title"));
        // The raw "date" extra is reformatted with the pattern before display.
        String date = DateUtils.format("yyyy-MM-dd", getIntent().getStringExtra("date"));
        dateView.setText(date);
        HashMap<String ,Object> params = new HashMap<>();
        params.put("id",getIntent().getStringExtra("id"));
        // MessageDetailCallback handles the response and is given this activity twice.
        HttpUtils.post("https://api.server.example/api/v1.0/mes/detail",this,params,new MessageDetailCallback(this,this,MessageDetailBean.class));
    }
}
