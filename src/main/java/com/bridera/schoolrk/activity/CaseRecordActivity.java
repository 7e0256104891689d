/*
 * Shows a paged list of case records behind a pull-to-refresh layout and opens a detail screen for
 * a tapped row. loadData creates the shared pageBean and wires up the refresh layout. onResume
 * then starts a refresh, whose delegate callback runs loadFirstPage; pulling up runs loadNextPage
 * unless pageBean reports the last page. Both requests post pageNo and pageSize to the same list
 * endpoint, and their response callbacks receive this activity. pageBean is the single holder of
 * paging state and row data, so the load-more check, setupAdapter and onItemClick all read from
 * it.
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
import com.bridera.bf.schoolrk.bean.LoginBean;
import com.bridera.bf.schoolrk.http.HttpUtils;
import com.bridera.bf.schoolrk.model.service.CaseRecordPageServiceBean;
import com.bridera.bf.schoolrk.model.service.CaseRecordServiceBean;
import com.bridera.bf.schoolrk.utils.ClickUtils;
import com.bridera.bf.schoolrk.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class CaseRecordActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        BGARefreshLayout.BGARefreshLayoutDelegate {
    private ListView listView;
    /**
     * Holds the paging state and the current rows. It is created in loadData, so it is null until
     * then, and every paging method depends on that having run.
     */
    CaseRecordPageServiceBean pageBean;
    BGARefreshLayout refreshLayout;
    BaseHolderAdapter<CaseRecordServiceBean> adapter;

    /**
     * 标记
     */
    void updateBadge(BGABadgeLinearLayout view, String value) {
        // 设置未读
        LoginBean loginBean = ((BaseApplication) getApplication()).getLoginUser();
        // With no logged-in user the method redirects to login and leaves the badge as it was.
        // value must be non-null because equals is called on it.
        if (loginBean == null) {
            AppManager.getInstance().toLogin(this);
        } else {
            // A dot appears only when the user type is "5" and value is "0". For example, type "5"
            // with value "1" hides the badge.
            if (loginBean.getUser().getUserType().equals("5") && value.equals("0")) {
                view.showCirclePointBadge();
            } else {
                view.hiddenBadge();
            }
        }
    }

    /**
     * Description:初始化列表样式
     */
    private void initRefreshLayout() {
        // This needs the layout from initData to be applied already; otherwise findViewById
        // returns null and setDelegate throws.
        refreshLayout = (BGARefreshLayout) findViewById(R.id.mRefreshLayout);
        // 设置下拉刷新和上拉加载更多的风格     参数1：应用程序上下文，参数2：是否具有上拉加载更多功能
        refreshLayout.setDelegate(this);
        // 设置头部视图
        BGAMeiTuanRefreshViewHolder refreshViewHolder = new BGAMeiTuanRefreshViewHolder(this, true);
        refreshViewHolder.setPullDownImageResource(R.mipmap.bga_refresh_mt_pull_down);
        refreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.bga_refresh_mt_change_to_release_refresh);
        refreshViewHolder.setRefreshingAnimResId(R.drawable.bga_refresh_mt_refreshing);

        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    /**
     * Description:刷新加载
     */
    private void loadFirstPage() {
        // Every refresh restarts at page 1 with 30 rows, replacing whatever page number the
        // load-more path had reached.
        pageBean.setPageNo(1);
        pageBean.setPageSize(30);
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("pageNo", pageBean.getPageNo());
        maps.put("pageSize", pageBean.getPageSize());

        // Unlike loadNextPage, this request is also handed refreshLayout.
        HttpUtils.post("https://school.example/api/v1.0/center/report_list", this, maps,
                new CaseRecordCallback(this, CaseRecordPageServiceBean.class, this), refreshLayout);
    }

    /**
     * Description:加载下一页
     */
    private void loadNextPage() {
        // The next page number is computed locally, so pageNo 1 requests page 2. pageBean itself
        // is not advanced here, and the page size reused is the one the last refresh set.
        int pageNo = (pageBean.getPageNo()) + 1;
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("pageNo", pageNo);
        maps.put("pageSize", pageBean.getPageSize());

        HttpUtils.post("https://school.example/api/v1.0/center/report_list", this, maps,
                new CaseRecordPageCallback(this, CaseRecordPageServiceBean.class, this));
    }


    /**
     * Rebuilds the adapter from pageBean's list and registers the row click listener. When the
     * list is null nothing changes, and any previous adapter stays in place.
     */
    final void setupAdapter() {
        List<CaseRecordServiceBean> list = pageBean.getList();
        if (list != null) {
            adapter = new CaseRecordAdapter(this, this, list, R.layout.common_listview_item1);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
        }
    }

    @Override
    protected void initData() {
        // 设置主页
        setContentView(R.layout.activity_case_record);
    }

    @Override
    protected void initEvents() {
        // This relies on the content view set in initData. The list has no adapter until
        // setupAdapter runs.
        listView = (ListView) findViewById(R.id.listView);
    }

    @Override
    protected void loadData() {
        setTitle("\u6848\u4ef6\u8bb0\u5f55");

        // pageBean is created before initRefreshLayout, so a refresh started after this point
        // finds it in place.
        pageBean = new CaseRecordPageServiceBean();
        initRefreshLayout();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // On the last page, endLoadingMore closes the load-more state the layout has just entered.
        // Returning false then tells the layout that no load is running.
        if (pageBean.getLastPage()) {
            this.refreshLayout.endLoadingMore();
            ToastUtils.show(this, "\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86");
            return false;
        } else {
            // 加载下一页
            loadNextPage();
        }
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        loadFirstPage();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!ClickUtils.isFastClick()) {

            // 跳转到详情
            Bundle extras = new Bundle();
            // position indexes pageBean's list directly, so that list must be the one the adapter
            // is showing. The row id is passed to CaseRecordDetailActivity as the "id" extra.
            extras.putString("id", pageBean.getList().get(position).getId());
            openActivity(CaseRecordDetailActivity.class, extras);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume reloads page 1 each time the screen returns. beginRefreshing
        // makes the layout call onBGARefreshLayoutBeginRefreshing, which runs loadFirstPage. It
        // requires refreshLayout to have been set by initRefreshLayout.
        refreshLayout.beginRefreshing();
    }
}
