/*
 * Shows the user's survey records in a paged pull-to-refresh list and opens
 * InvestigationRecordDetailActivity for a tapped row. loadData creates the InvestigationRecordBean
 * that both requests read for paging, and sets up the refresh layout. Each onResume starts a
 * refresh from page 1 with 30 rows. A pull up requests the next page unless the bean reports the
 * last page. Refresh and load-more responses go to separate callbacks that receive this activity.
 * setupAdapter builds the list from record.getList().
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
import com.bridera.bf.schoolrk.base.AppManager;
import com.bridera.bf.schoolrk.base.BaseActivity;
import com.bridera.bf.schoolrk.base.BaseApplication;
import com.bridera.bf.schoolrk.bean.InvestigationRecordBean;
import com.bridera.bf.schoolrk.bean.ListBean;
import com.bridera.bf.schoolrk.bean.LoginBean;
import com.bridera.bf.schoolrk.http.HttpUtils;
import com.bridera.bf.schoolrk.utils.ClickUtils;
import com.bridera.bf.schoolrk.utils.ToastUtils;

import java.util.HashMap;

public class InvestigationRecordActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    private ListView listView;
    String title;
    BaseHolderAdapter<ListBean> adapter;
    InvestigationRecordBean record;

    @Override
    protected void initData() {
        setContentView(R.layout.activity_investigation_record);
    }

    /**
     * With no logged-in user, this opens the login screen. A user of type "5" with unread "0" gets
     * a dot, and any other case hides it; for example, type "5" with unread "2" hides the dot.
     * unread is only read for type-"5" users, thanks to short-circuiting, and must be non-null for
     * them.
     */
    void updateBadge(BGABadgeLinearLayout badgeLinearLayout, String unread) {
        LoginBean loginBean = ((BaseApplication) getApplication()).getLoginUser();
        if (null == loginBean) {
            AppManager.getInstance().toLogin(this);
        } else if (loginBean.getUser().getUserType().equals("5") && unread.equals("0")) {
            badgeLinearLayout.showCirclePointBadge();
        } else {
            badgeLinearLayout.hiddenBadge();
        }
    }

    @Override
    protected void initEvents() {
        listView =  (ListView) findViewById(R.id.listView);
    }

    @Override
    protected void loadData() {
        setTitle("调查记录");

        // One bean holds the page number, page size, last-page flag and rows for both requests.
        record = new InvestigationRecordBean();
        initRefreshLayout();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }


    /**
     * 初始化listview上的适配器
     */
    final void setupAdapter() {
        // The adapter wraps record.getList(). onItemClick indexes that same list, so taps match
        // rows only while it is the list the adapter was built from.
        adapter = new InvestigationRecordAdapter(this, this, record.getList(), R.layout.common_listview_item1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    /**
     * Assigned in initRefreshLayout. onResume and onBGARefreshLayoutBeginLoadingMore both use it,
     * so loadData must have run first.
     */
    BGARefreshLayout refreshLayout;

    /**
     * 设置刷新模式
     */
    private void initRefreshLayout() {
        //为BGARefreshLayout 设置代理
        refreshLayout = (BGARefreshLayout) findViewById(R.id.mRefreshLayout);
        refreshLayout.setDelegate(this);
        //设置下拉刷新和上拉加载更多的风格    refreshViewHolder 负责提供下拉刷新和上拉加载更多的视图
        BGAMeiTuanRefreshViewHolder refreshViewHolder = new BGAMeiTuanRefreshViewHolder(this, true);

        refreshViewHolder.setPullDownImageResource(R.mipmap.bga_refresh_mt_pull_down);

        refreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.bga_refresh_mt_change_to_release_refresh);
        refreshViewHolder.setRefreshingAnimResId(R.drawable.bga_refresh_mt_refreshing);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    /**
     * 从第一页重新获取调查记录
     */
    private void refreshRecords() {
        // A refresh always restarts at page 1 with 30 rows, dropping any later pages that were
        // loaded.
        record.setPageNo(1);
        record.setPageSize(30);

        HashMap<String,Object> params = new HashMap<>();
        params.put("pageNo",record.getPageNo());
        params.put("pageSize",record.getPageSize());
        HttpUtils.post("https://api.server.example/api/v1.0/center/survey_list",this,params,new InvestigationRecordRefreshCallback(this,InvestigationRecordBean.class,this),refreshLayout);
    }

    private void loadMoreRecords() {
        HashMap<String, Object> params = new HashMap<>();
        // The next page is computed from the bean without changing it. After a refresh, pageNo 1
        // gives a request for page 2.
        params.put("pageNo", record.getPageNo() + 1);
        params.put("pageSize", record.getPageSize());
        // Unlike the refresh request, this call passes no refreshLayout.
        HttpUtils.post("https://api.server.example/api/v1.0/center/survey_list", this, params, new InvestigationRecordLoadMoreCallback(this, InvestigationRecordBean.class, this));
    }


    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // On the last page, the loading indicator is ended here and false is returned, so no
        // request is made. Otherwise true keeps load-more in progress while the request runs.
        if (record.getLastPage()) {
            this.refreshLayout.endLoadingMore();
            ToastUtils.show(this, "没有更多数据了");
            return false;
        } else {
            loadMoreRecords();
        }
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        refreshRecords();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!ClickUtils.isFastClick()) {
            // The position indexes record.getList() directly, the same list the adapter was built
            // from; the title is the tapped record's paper, not the last row drawn.
            ListBean item = record.getList().get(position);
            String recordId = item.getId();
            Bundle bundle = new Bundle();
            bundle.putString("id", recordId);
            // A record without a paper gets an empty title instead of causing a null dereference.
            bundle.putString("title", item.getPaper() == null ? "" : item.getPaper().getTitle());
            openActivity(InvestigationRecordDetailActivity.class, bundle);
        }
    }

     @Override
     protected void onResume() {
         super.onResume();
         // Every resume, including a return from the detail screen, reloads the list from page 1.
         refreshLayout.beginRefreshing();
     }
}
