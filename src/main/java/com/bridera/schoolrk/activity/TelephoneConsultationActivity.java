/*
 * Screen listing consultation phone numbers and offering to dial one. loadData sets the title,
 * configures the refresh layout and starts a refresh, whose delegate posts the request;
 * initAdapter binds insuranceList to the list view. A row tap that is not filtered as a fast
 * repeat opens a confirm dialog showing that entry's number, and its OK button hands the number to
 * CallPhoneClickListener.
 */
package com.bridera.schoolrk.activity;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.adapter.BaseHolderAdapter;
import com.bridera.bf.schoolrk.base.BaseActivity;
import com.bridera.bf.schoolrk.bean.InsuranceInfo;
import com.bridera.bf.schoolrk.http.HttpUtils;
import com.bridera.bf.schoolrk.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *  咨询电话
 *  1.查询所有
 *  2.拨打电话
 */
public class TelephoneConsultationActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate{

    private ListView listView;
    private BaseHolderAdapter<InsuranceInfo> adapter;
    /**
     * Shared by the adapter and onItemClick: initAdapter wraps this same instance and taps index
     * into it by position, so rows and entries must stay one-to-one. It starts empty rather than
     * null.
     */
    List<InsuranceInfo> insuranceList = new ArrayList<>();
    BGARefreshLayout refreshLayout;

    @Override
    protected void initData() {
        this.setContentView(R.layout.activity_telephone_consultation);
    }

    @Override
    protected void initEvents() {
        this.listView =(ListView) this.findViewById(R.id.listView);
    }

    @Override
    protected void loadData() {
        this.setTitle("咨询电话");
        this.initRefreshLayout();
        // Order matters: refreshLayout is null until initRefreshLayout runs, and beginRefreshing
        // only reaches requestList through the delegate set there.
        this.refreshLayout.beginRefreshing();

    }

    private void requestList(){
        HttpUtils.post("https://api.example/api/v1.0/report/get_report_phone",this,null,new InsuranceCallback(this,new InsuranceListType(this).getType(),this),this.refreshLayout);
    }
    /**
     * Builds a new adapter over the current list on each call and makes this activity the
     * row-click handler.
     */
    final void initAdapter() {
        adapter = new InsuranceAdapter(this, this,
                this.insuranceList, R.layout.telephone_consultation_listview_item);
        this.listView.setAdapter(adapter);
        this.listView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {

    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ClickUtils.isFastClick filters taps that come too close together, so a quick double tap
        // opens one dialog.
        if (!ClickUtils.isFastClick()) {
            InsuranceInfo info = this.insuranceList.get(position);
            this.showCallDialog(info.getTel());
        }
    }
    private void showCallDialog(final String phone) {
        // A new dialog is made per tap; cancel dismisses it, OK receives the number and the
        // dialog, and a tap outside also closes it.
        final Dialog dialog = new Dialog(this, R.style.DialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_call_phone,
                null);
        TextView tvPhone = (TextView) view.findViewById(R.id.tv_phone);
        tvPhone.setText(phone);

        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btnOk = (Button) view.findViewById(R.id.btn_ok);
        btnCancel.setOnClickListener(new TelephoneDialogDismissListener(this,dialog));
        // 拨打电话
        btnOk.setOnClickListener(new CallPhoneClickListener(this,phone,dialog));

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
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
        // False declines load-more; only a pull-down refresh reloads the numbers.
        return false;
    }
}
