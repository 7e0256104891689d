/*
 * Lists one level of the knowledge base, the level named by the id and title extras of the
 * launching intent. Opening the screen starts a pull-to-refresh. Its delegate callback posts id
 * and title to the find endpoint, and KnowledgeBaseRefreshCallback receives the reply along with
 * the refresh layout. Tapping an entry opens either another KnowledgeBaseActivity for that entry's
 * id or a KnowledgeBaseDetailActivity, so this class serves every nested level.
 */
package com.bridera.schoolrk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.adapter.BaseHolderAdapter;
import com.bridera.bf.schoolrk.base.BaseActivity;
import com.bridera.bf.schoolrk.bean.KnowledgeBaseBean;
import com.bridera.bf.schoolrk.http.HttpUtils;
import com.bridera.bf.schoolrk.utils.ClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KnowledgeBaseActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    private ListView listView;
    BGARefreshLayout refreshLayout;
    List<KnowledgeBaseBean> knowledgeList = new ArrayList<>();
    private BaseHolderAdapter<KnowledgeBaseBean> adapter;

    /**
     * Must run before beginRefreshing in loadData: refreshLayout is null until it is assigned
     * here. The delegate set here is what turns a refresh into loadKnowledgeList.
     */
    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.mRefreshLayout);
        refreshLayout.setDelegate(this);
        BGAMeiTuanRefreshViewHolder refreshViewHolder = new BGAMeiTuanRefreshViewHolder(this, true);
        refreshViewHolder.setPullDownImageResource(R.mipmap.bga_refresh_mt_pull_down);
        refreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.bga_refresh_mt_change_to_release_refresh);
        refreshViewHolder.setRefreshingAnimResId(R.drawable.bga_refresh_mt_refreshing);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }


    private void loadKnowledgeList() {
        HashMap<String, Object> params = new HashMap<>();
            params.put("id", getIntent().getStringExtra("id"));
            params.put("title",getIntent().getStringExtra("title"));
        HttpUtils.post("https://app.example/api/v1.0/inf/get_findInf", this, params, new KnowledgeBaseRefreshCallback(this, new KnowledgeBaseTypeToken(this).getType(), KnowledgeBaseActivity.this), refreshLayout);
    }

    /**
     * Binds knowledgeList to a new KnowledgeBaseAdapter and routes row taps to onItemClick, whose
     * positions index that same list.
     */
    final void setupList() {
        adapter = new KnowledgeBaseAdapter(this, this, knowledgeList, R.layout.common_listview_item);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_knowledge_base);
    }

    @Override
    protected void initEvents() {
        listView = (ListView) findViewById(R.id.listView);
    }

    @Override
    protected void loadData() {
         String title= getIntent().getStringExtra("title");
          // A missing title extra falls back to a fixed default title.
          if (title==null)title="知识库";

         setTitle(title);
        initRefreshLayout();
        // Starting the refresh here fires onBGARefreshLayoutBeginRefreshing, so the first load
        // takes the same path as a pull by the user.
        refreshLayout.beginRefreshing();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps that ClickUtils.isFastClick flags are dropped before any screen opens.
        if (ClickUtils.isFastClick())
            return;
        HashMap<String, Object> params = new HashMap<>();
        boolean type=knowledgeList.get(position).isIsType();
            Bundle bundle=new Bundle();
        // Entries with isIsType true reopen this activity with their id and title as extras. All
        // others open the detail screen with the same two extras.
        if (type){
            bundle.putString("id", knowledgeList.get(position).getId().toString());
            bundle.putString("title",knowledgeList.get(position).getTitle().toString());
            openActivity(KnowledgeBaseActivity.class,bundle);
        }else{
            bundle.putString("id", knowledgeList.get(position).getId().toString());
            bundle.putString("title",knowledgeList.get(position).getTitle().toString());
            openActivity(KnowledgeBaseDetailActivity.class,bundle);
        }


    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        loadKnowledgeList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }
}
