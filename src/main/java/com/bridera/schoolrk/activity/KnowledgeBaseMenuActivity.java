/*
 * Shows the top level of the knowledge base as a grid and is the entry point to the search screen.
 * loadData starts a pull-to-refresh whose delegate callback calls loadMenu. loadMenu posts id 0,
 * and KnowledgeBaseMenuRefreshCallback handles the reply. Grid taps open KnowledgeBaseActivity for
 * entries with isIsType true and KnowledgeBaseDetailActivity otherwise, passing id and title
 * extras.
 */
package com.bridera.schoolrk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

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

public class KnowledgeBaseMenuActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private GridView gridView;
    private LinearLayout searchLayout;

    BGARefreshLayout refreshLayout;
    List<KnowledgeBaseBean> knowledgeList = new ArrayList<>();
    private BaseHolderAdapter<KnowledgeBaseBean> adapter;

    /**
     * loadData calls this before beginRefreshing. refreshLayout is null until it is assigned here,
     * and the delegate set here is what routes a refresh to loadMenu.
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

    private void loadMenu() {
        HashMap<String, Object> params = new HashMap<>();
        // "0" requests the top level of the knowledge base
        String id="0";
        params.put("id", id);
        // Unlike the nested list screen, no title is sent, only the fixed top-level id.
        HttpUtils.post("https://app.example/api/v1.0/inf/get_findInf", this, params, new KnowledgeBaseMenuRefreshCallback(this, new KnowledgeBaseMenuTypeToken(this).getType(), KnowledgeBaseMenuActivity.this), refreshLayout);
    }

     /**
      * Binds knowledgeList to a KnowledgeBaseMenuAdapter with the grid item layout. Grid positions
      * in onItemClick index the same list.
      */
     final void setupGrid(){
         adapter=new KnowledgeBaseMenuAdapter(this, this,knowledgeList,R.layout.common_grid_item);
         gridView.setAdapter(adapter);
         gridView.setOnItemClickListener(this);
     }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_knowledge_menu_base);
    }

    @Override
    protected void initEvents() {
        searchLayout = (LinearLayout) findViewById(R.id.layout_search);
        gridView = (GridView) findViewById(R.id.gridview);
    }

    @Override
    protected void loadData() {
        setTitle("知识库");
        searchLayout.setOnClickListener(this);
        initRefreshLayout();
        // Fires onBGARefreshLayoutBeginRefreshing, so the first load goes through loadMenu just as
        // a pull by the user would.
        refreshLayout.beginRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        loadMenu();

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // false declines load-more; only pull-to-refresh reloads the grid.
        return false;
    }

    @Override
    public void onClick(View v) {
        // Only the search row is handled; any other id does nothing.
        switch (v.getId()) {
            case R.id.layout_search:
                openActivity(KnowledgeSearchActivity.class);
                break;

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps that ClickUtils.isFastClick flags are dropped before any screen opens.
        if (ClickUtils.isFastClick())
            return;
        HashMap<String, Object> params = new HashMap<>();
        boolean type = knowledgeList.get(position).isIsType();
        Bundle bundle = new Bundle();
        // isIsType true opens the nested list screen for that entry; false opens its detail. Both
        // get the entry's id and title as strings.
        if (type) {
            bundle.putString("id", knowledgeList.get(position).getId().toString());
            bundle.putString("title", knowledgeList.get(position).getTitle().toString());
            openActivity(KnowledgeBaseActivity.class, bundle);
        } else {
            bundle.putString("id", knowledgeList.get(position).getId().toString());
            bundle.putString("title", knowledgeList.get(position).getTitle().toString());
            openActivity(KnowledgeBaseDetailActivity.class, bundle);
        }


    }
}
