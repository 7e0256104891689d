/*
 * Shows a pull-to-refresh list of risk tips for one classification taken from the launching
 * intent. loadData sets the title, builds the refresh header and starts a refresh at once. The
 * refresh layout then calls back into onBGARefreshLayoutBeginRefreshing, which posts the list
 * request, and showRiskTips puts the returned items into the list view through a new adapter.
 * Load-more is refused, so every refresh fetches the whole list again.
 */
package com.bridera.schoolrk.activity;

import android.widget.ListView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.base.BaseActivity;
import com.bridera.bf.schoolrk.bean.RiskTipBase;
import com.bridera.bf.schoolrk.http.HttpUtils;

import java.util.HashMap;
import java.util.List;

public class RiskWarningActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * 列表
     */
    private ListView listView;
    BGARefreshLayout refreshLayout;

    @Override
    protected void initData() {
        setContentView(R.layout.activity_risk_warning);
    }

    @Override
    protected void initEvents() {
        listView = (ListView) findViewById(R.id.listView);
    }

    @Override
    protected void loadData() {
        String title = getIntent().getStringExtra("title");
        setTitle(title == null ? "风险提示" : title);
        initRefreshLayout();
        // Needs initRefreshLayout to run first, because it assigns refreshLayout and makes this
        // activity the delegate. That is why this call reaches onBGARefreshLayoutBeginRefreshing
        // and the first request goes out without a pull.
        refreshLayout.beginRefreshing();
        listView.setOnItemClickListener(new RiskWarningItemClickListener(this));
    }

    /**
     * 初始化控件绑定事件
     */
    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.mRefreshLayout);
        refreshLayout.setDelegate(this);
        BGAMeiTuanRefreshViewHolder mmRefreshViewHolder = new BGAMeiTuanRefreshViewHolder(this, true);
        // 设置下拉时显示的图片
        mmRefreshViewHolder.setPullDownImageResource(R.mipmap.bga_refresh_mt_pull_down);
        // 设置松开刷新时的动画
        mmRefreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.bga_refresh_mt_change_to_release_refresh);
        mmRefreshViewHolder.setRefreshingAnimResId(R.drawable.bga_refresh_mt_refreshing);
        refreshLayout.setRefreshViewHolder(mmRefreshViewHolder);
    }

    /**
     * 请求风险提示列表
     */
    private void requestList() {
        String classifyId = getIntent().getStringExtra("classifyId");

        HashMap<String, Object> params = new HashMap<String, Object>();
        // Without a classifyId extra, the id "0" is sent instead of null.
        params.put("id", classifyId == null ? "0" : classifyId);

        HttpUtils.post("https://school.example/api/v1.0/risk/risk_tip", this, params, new RiskTipListCallback(this, new RiskTipListTypeToken(this).getType(), this), refreshLayout);
    }

    /**
     * 显示风险提示
     *
     * @param data
     */
    void showRiskTips(List<RiskTipBase> data) {
        // Each call builds a new adapter over the given list, so the rows shown are exactly the
        // latest response rather than an append to the old rows.
        listView.setAdapter(new RiskTipAdapter(this, this, data, R.layout.common_listview_item));
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        requestList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // 如果禁用上拉加载更多则直接返回
        return false;
    }
}
