/*
 * Lists the messages of one type, chosen by the intent's "type" extra, in a pull-to-refresh
 * ListView, and opens InfoAnnouncementDetailActivity for a tapped row. loadData sets up the
 * refresh layout and starts a refresh. The layout's delegate callback then posts to the
 * message-list endpoint, with MessageListCallback given this activity. A bean passed to
 * setMessages replaces the rows and rebuilds the adapter. Loading more is never started, so each
 * fetch reloads the whole list.
 */
package com.bridera.schoolrk.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;
import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.adapter.BaseHolderAdapter;
import com.bridera.bf.schoolrk.base.BaseActivity;
import com.bridera.bf.schoolrk.bean.MessageBean;
import com.bridera.bf.schoolrk.bean.MessageDetailBean;
import com.bridera.bf.schoolrk.http.HttpUtils;
import com.bridera.bf.schoolrk.utils.ClickUtils;

import java.util.HashMap;
import java.util.List;

public class InfoAnnouncementListActivity extends BaseActivity implements AdapterView.OnItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    private ListView listView;
    private BaseHolderAdapter<MessageDetailBean> adapter;
    private List<MessageDetailBean> messages;

    @Override
    protected void initData() {
        setContentView(R.layout.activity_info_announcement_list);
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either value shows the dot. Any other
     * text, for example "3", hides the badge.
     */
    void updateBadge(BGABadgeLinearLayout badgeLinearLayout, String unread) {
        if (TextUtils.isEmpty(unread))
            badgeLinearLayout.showCirclePointBadge();
        else
            badgeLinearLayout.hiddenBadge();
    }

    @Override
    protected void initEvents() {
        listView =  (ListView) findViewById(R.id.listView);
    }

    @Override
    protected void loadData() {

        setTitle(getIntent().getStringExtra("title"));
        initRefreshLayout();
        // This starts the first fetch through onBGARefreshLayoutBeginRefreshing. initRefreshLayout
        // must run first, because it assigns refreshLayout and sets the delegate.
        refreshLayout.beginRefreshing();

    }

    /**
     * A null bean or a null list is ignored and the old rows stay. Otherwise the new list fully
     * replaces messages before setupAdapter builds from it, so the screen shows only the latest
     * response.
     */
    void setMessages(MessageBean messageBean) {
        if(messageBean!=null&&messageBean.getMes()!=null) {
            messages = messageBean.getMes();
            setupAdapter();
        }
    }

    /**
     * Null until initRefreshLayout assigns it. beginRefreshing in loadData and the request in
     * loadMessages both need that call to have happened first.
     */
    BGARefreshLayout refreshLayout;

    /**
     * 设置刷新模式
     */
    private void initRefreshLayout() {
        // 为BGARefreshLayout 设置代理
        refreshLayout = (BGARefreshLayout) findViewById(R.id.mRefreshLayout);
        // With this delegate set, a pull down calls onBGARefreshLayoutBeginRefreshing here and a
        // pull up calls onBGARefreshLayoutBeginLoadingMore.
        refreshLayout.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格
        // refreshViewHolder 负责提供下拉刷新和上拉加载更多的视图
        BGAMeiTuanRefreshViewHolder refreshViewHolder = new BGAMeiTuanRefreshViewHolder(this, true);

        refreshViewHolder.setPullDownImageResource(R.mipmap.bga_refresh_mt_pull_down);

        refreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.bga_refresh_mt_change_to_release_refresh);
        refreshViewHolder.setRefreshingAnimResId(R.drawable.bga_refresh_mt_refreshing);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    /**
     * 获取消息列表数据
     */
    private void loadMessages() {
        // A missing "type" extra is sent as null under the "type" key.
        String type = getIntent().getStringExtra("type");

        HashMap<String,Object> params = new HashMap<>();
        params.put("type",type);
        // Unlike the detail request, this call also passes refreshLayout to HttpUtils.
        HttpUtils.post("https://api.server.example/api/v1.0/mes/list", this, params, new MessageListCallback(this,MessageBean.class,this),refreshLayout);
    }

    /**
     * 初始化listview上的适配器
     */
    private void setupAdapter() {
        // A new adapter is built from the current messages list on every response, not updated in
        // place.
        adapter = new MessageListAdapter(this,this,messages,R.layout.info_announcement_listview_item);
        listView.setAdapter(adapter);
        // Setting the listener again on each rebuild only replaces it with the same activity.
        listView.setOnItemClickListener(this);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false starts no load-more, so a pull up never fetches further rows.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        loadMessages();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The fast-click guard keeps a quick double tap from opening the detail screen twice.
        if (!ClickUtils.isFastClick()) {
            // The position indexes messages, the same list the current adapter was built from.
            String msgId = messages.get(position).getId();
            Bundle bundle = new Bundle();
            bundle.putString("id", msgId);
            // The detail screen receives this list's title, not the message's own, and uses it as
            // both its screen title and its headline.
            bundle.putString("title", getIntent().getStringExtra("title"));
            bundle.putString("date",messages.get(position).getCreateDate());
            openActivity(InfoAnnouncementDetailActivity.class, bundle);
        }
    }
}
