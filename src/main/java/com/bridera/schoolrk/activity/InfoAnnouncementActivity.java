/*
 * Lists three fixed message categories and shows a count for each, refreshed by pulling down.
 * loadData builds the items, binds the refresh layout and starts a refresh, whose delegate
 * callback fetches the counts. applyMessageCount writes the counts into the items by position and
 * rebuilds the adapter. Tapping a row opens the list for that category, passing its type and name.
 */
package com.bridera.schoolrk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;
import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.adapter.BaseHolderAdapter;
import com.bridera.bf.schoolrk.base.BaseActivity;
import com.bridera.bf.schoolrk.bean.BaseBean;
import com.bridera.bf.schoolrk.bean.MessageCountBean;
import com.bridera.bf.schoolrk.http.HttpUtils;
import com.bridera.bf.schoolrk.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息公告
 */
public class InfoAnnouncementActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private ListView listView;
    private BaseHolderAdapter<BaseBean> adapter;
    BGARefreshLayout refreshLayout;
    private List<BaseBean> items;

    @Override
    protected void initData() {
        setContentView(R.layout.activity_info_announcement);
    }

    @Override
    protected void initEvents() {
        listView = (ListView) findViewById(R.id.listView);

    }

    @Override
    protected void loadData() {
        // The title extra is optional; without it the default heading is used.
        String title = getIntent().getStringExtra("title");
        setTitle(title == null ? "信息公告" : title);

        // Items must exist before the counts arrive. refreshLayout must be bound before
        // beginRefreshing, whose delegate runs loadMessageCounts.
        initItems();
        initRefreshLayout();
        refreshLayout.beginRefreshing();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Shows a dot, not a number, for any positive count, and hides the badge for zero or less.
     */
    void updateBadge(BGABadgeLinearLayout badgeLinearLayout, int count) {
        if (count > 0) {
            badgeLinearLayout.showCirclePointBadge();
        } else {
            badgeLinearLayout.hiddenBadge();
        }
    }

    /**
     * Counts map by position: T1 to the first item, T2 to the second, T3 to the third, so this
     * must match the order in initItems. Rebuilding the adapter redraws the rows with the new
     * values.
     */
    void applyMessageCount(MessageCountBean messageCountBean) {
        items.get(0).setCount(messageCountBean.getT1Cnt());
        items.get(1).setCount(messageCountBean.getT2Cnt());
        items.get(2).setCount(messageCountBean.getT3Cnt());
        refreshAdapter();
    }

    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.mRefreshLayout);
        refreshLayout.setDelegate(this);
        BGAMeiTuanRefreshViewHolder refreshViewHolder = new BGAMeiTuanRefreshViewHolder(this, true);
        refreshViewHolder.setPullDownImageResource(R.mipmap.bga_refresh_mt_pull_down);
        refreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.bga_refresh_mt_change_to_release_refresh);
        refreshViewHolder.setRefreshingAnimResId(R.drawable.bga_refresh_mt_refreshing);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    private void initItems() {
        // Order matters: applyMessageCount writes to indexes 0 to 2, and onItemClick reads the
        // type and name by list position.
        items = new ArrayList<>();
        BaseBean baseBean = new BaseBean("1", "教务讯息", "1");
        BaseBean baseBean1 = new BaseBean("2", "风险信息", "2");
        BaseBean baseBean2 = new BaseBean("3", "系统信息", "3");
        items.add(baseBean);
        items.add(baseBean1);
        items.add(baseBean2);
    }

    private void refreshAdapter() {
        // A new adapter is created on every count update. The row click listener is also set only
        // here, so the list has no adapter and no click handling until the first counts arrive.
        adapter = new AnnouncementAdapter(this, this, items, R.layout.info_announcement_listview_item);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    private void loadMessageCounts() {
        // Sends no parameters. refreshLayout goes to HttpUtils alongside MessageCountCallback.
        HttpUtils.post("https://api.example/api/v1.0/mes/index", this, null, new MessageCountCallback(this, MessageCountBean.class, this), refreshLayout);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (ClickUtils.isFastClick()) return;
        String type = items.get(position).getType();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("title", items.get(position).getName());
        openActivity(InfoAnnouncementListActivity.class, bundle);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        loadMessageCounts();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        return false;
    }
}
