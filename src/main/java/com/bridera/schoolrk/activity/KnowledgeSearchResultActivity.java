/*
 * Runs one knowledge-base search. loadData posts the title extra, which carries the key from the
 * search screen, to the search endpoint. KnowledgeSearchResultCallback receives the reply with a
 * list type from KnowledgeSearchResultTypeToken. showResults binds resultData to
 * KnowledgeSearchResultAdapter, and updateEmptyView switches between the list and the empty text;
 * both are package-visible and not called from this class.
 */
package com.bridera.schoolrk.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.adapter.BaseHolderAdapter;
import com.bridera.bf.schoolrk.base.BaseActivity;
import com.bridera.bf.schoolrk.bean.KnowledgeBaseBean;
import com.bridera.bf.schoolrk.http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KnowledgeSearchResultActivity extends BaseActivity {

    private ListView resultList;
    private TextView emptyView;
    /**
     * Starts empty, so the screen shows nothing until results are put into this list.
     */
    List<KnowledgeBaseBean> resultData = new ArrayList<>();
    private BaseHolderAdapter<KnowledgeBaseBean> resultAdapter;

    final void showResults() {
        resultAdapter = new KnowledgeSearchResultAdapter(KnowledgeSearchResultActivity.this, this, resultData, R.layout.common_listview_result_item);
        resultList.setAdapter(resultAdapter);
        resultList.setOnItemClickListener(new KnowledgeSearchResultItemClickListener(this));
    }

    final void updateEmptyView() {
        if (resultData == null || resultData.size() == 0) {
            resultList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            resultList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_knowledge_search_result);
    }

    @Override
    protected void initEvents() {
        resultList = (ListView) findViewById(R.id.lv_result);
        emptyView = (TextView) findViewById(R.id.tv_notdata_listView);
    }

    @Override
    protected void loadData() {
        // The screen title is fixed; the search key is only sent, not shown.
        setTitle("知识库");
        String title = getIntent().getStringExtra("title");
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("title", title);

        HttpUtils.post("https://app.example/api/v1.0/inf/search_inf", this, params,
                new KnowledgeSearchResultCallback(KnowledgeSearchResultActivity.this, this,
                        new KnowledgeSearchResultTypeToken(KnowledgeSearchResultActivity.this).getType()));
    }




}
