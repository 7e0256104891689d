/*
 * Shows one knowledge-base article. loadData sets the title extra as the screen title and posts
 * the id extra to the detail endpoint, with KnowledgeBaseDetailCallback receiving the reply.
 * loadContent hands text to HtmlContentLoader on a new background thread. handler is created along
 * with the activity on the main thread, so messages sent to it are handled there, where
 * contentText can be changed.
 */
package com.bridera.schoolrk.activity;

import android.os.Handler;
import android.widget.TextView;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.base.BaseActivity;
import com.bridera.bf.schoolrk.bean.KnowledgeBaseDetailBean;
import com.bridera.bf.schoolrk.http.HttpUtils;

import java.util.HashMap;

public class KnowledgeBaseDetailActivity extends BaseActivity {

    TextView contentText;
    Handler handler = new Handler(new KnowledgeBaseDetailMessageHandler(this));
    String content;

    void loadContent(String data) {
        new Thread(new HtmlContentLoader(this, data)).start();
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_knowledge_base_detail);
    }

    @Override
    protected void initEvents() {
        contentText = (TextView) findViewById(R.id.tv_content);
    }

    @Override
    protected void loadData() {
         setTitle(getIntent().getStringExtra("title"));
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", getIntent().getStringExtra("id"));
        HttpUtils.post("https://app.example/api/v1.0/inf/get_detail", this, params, new KnowledgeBaseDetailCallback(this, KnowledgeBaseDetailActivity.this, KnowledgeBaseDetailBean.class));
    }


}
