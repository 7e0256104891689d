/*
 * Shows a pull-to-refresh list of entries fetched from the server and routes item taps to
 * CompensationItemClick. loadData builds the refresh layout and then calls beginRefreshing, which
 * reaches onBGARefreshLayoutBeginRefreshing and so loadList. InsuranceListCallback receives the
 * response along with the refresh layout. showList is package-private, so other classes in the
 * package can hand it a list to display.
 */
package com.bridera.schoolrk.activity;

import android.widget.ListView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout.BGARefreshLayoutDelegate;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.base.BaseActivity;
import com.bridera.bf.schoolrk.bean.OnlineCompensationBean;
import com.bridera.bf.schoolrk.http.HttpUtils;

import java.util.HashMap;
import java.util.List;

public class OnlineCompensationActivity extends BaseActivity implements BGARefreshLayoutDelegate {
    private ListView listView;

    @Override
    protected void initData() {
        setContentView(R.layout.activity_online_compensation);
    }

    @Override
    protected void initEvents() {
        listView = (ListView) findViewById(R.id.listView);
    }

    @Override
    protected void loadData() {
        setTitle("线上索赔");
        // initRefreshLayout must run before beginRefreshing, because it assigns refreshLayout and
        // registers this activity as its delegate.
        initRefreshLayout();
        //开启刷新
        refreshLayout.beginRefreshing();
        listView.setOnItemClickListener(new CompensationItemClick(this));
    }

    /**
     * Package-private and assigned in initRefreshLayout; it is null until then.
     */
    BGARefreshLayout refreshLayout;

    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.mRefreshLayout);
        refreshLayout.setDelegate(this);
        BGAMeiTuanRefreshViewHolder meiTuanRefreshViewHolder = new BGAMeiTuanRefreshViewHolder(this, true);
        meiTuanRefreshViewHolder.setPullDownImageResource(R.mipmap.bga_refresh_mt_pull_down);
        meiTuanRefreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.bga_refresh_mt_change_to_release_refresh);
        meiTuanRefreshViewHolder.setRefreshingAnimResId(R.drawable.bga_refresh_mt_refreshing);
        refreshLayout.setRefreshViewHolder(meiTuanRefreshViewHolder);
    }

    private void loadList() {
        String url = "https://host.example/api/v1.0/report/get_report_phone";
        // Posts an empty parameter map. The list element type comes from InsuranceListToken, and
        // the refresh layout is passed along with the callback.
        HttpUtils.post(url, this, new HashMap<String, Object>(), new InsuranceListCallback(this, new InsuranceListToken(this).getType(), this), refreshLayout);
    }

    void showList(List<OnlineCompensationBean> data) {
        // Each call replaces the adapter with a new one over the given list instead of updating
        // the old one.
        listView.setAdapter(new CompensationAdapter(this, this, data, R.layout.common_listview_item));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        loadList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, so only a pull-down refresh fetches data.
        return false;
    }
}
