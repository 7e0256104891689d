/*
 * Screen listing survey papers. loadData configures the pull-to-refresh layout and starts a
 * refresh, and the delegate then posts the survey request with no parameters. setSurveyList
 * installs an adapter and an item-click listener built over the same list, so a row position maps
 * straight to its paper.
 */
package com.bridera.schoolrk.activity;

import android.widget.ListView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.base.BaseActivity;
import com.bridera.bf.schoolrk.bean.RiskPaperBean;
import com.bridera.bf.schoolrk.http.HttpUtils;

import java.util.List;

/**
 * 专项调查
 */

public class SpecialInvestigationActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private ListView listView;
    BGARefreshLayout refreshLayout;

    @Override
    protected void initData() {
        this.setContentView(R.layout.activity_special_investigation);
    }

    @Override
    protected void initEvents() {
        this.setTitle("专项调查");
        this.listView = (ListView) this.findViewById(R.id.lvSpecial);
    }

    @Override
    protected void loadData() {
        // initRefreshLayout must run first: it assigns refreshLayout and registers this activity
        // as the delegate, which is what turns beginRefreshing into requestList.
        this.initRefreshLayout();
        this.refreshLayout.beginRefreshing();
    }
    private void requestList(){
        HttpUtils.post("https://api.example/api/v1.0/risk/get_survey",
                this,
                null, new RiskPaperCallback(this, new RiskPaperListType(this).getType(), this), this.refreshLayout);
    }

    void setSurveyList(List<RiskPaperBean> paperBeanList){
        // Each call replaces both the adapter and the click listener, so clicks never index an
        // older list than the one shown.
        this.listView.setAdapter(new RiskPaperAdapter(this,this,paperBeanList,R.layout.common_listview_item));
        this.listView.setOnItemClickListener(new RiskPaperItemClickListener(this, paperBeanList));
    }

    private void initRefreshLayout() {
        // 为BGARefreshLayout 设置代理
        this.refreshLayout = (BGARefreshLayout) this.findViewById(R.id.mRefreshLayout);
        refreshLayout.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格
        BGAMeiTuanRefreshViewHolder refreshViewHolder = new BGAMeiTuanRefreshViewHolder(this,true);
        // 设置下拉刷新的自定义图片
        refreshViewHolder.setPullDownImageResource(R.mipmap.bga_refresh_mt_pull_down);
        // 设置积极下拉图片
        refreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.bga_refresh_mt_change_to_release_refresh);
        // 设置刷新中的图片
        refreshViewHolder.setRefreshingAnimResId(R.drawable.bga_refresh_mt_refreshing);
        this.refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        this.requestList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // False declines load-more; data only arrives through a full pull-down refresh.
        return false;
    }
}
