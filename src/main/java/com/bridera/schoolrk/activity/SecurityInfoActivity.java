/*
 * Screen that lists risk tips and lets each tip be shared to WeChat or sent to chosen groups.
 * Startup runs initData (layout), initEvents (list lookup) and loadData, which sets the title,
 * configures the refresh layout and starts a refresh. The refresh delegate then posts the list
 * request, and setTipList installs a fresh adapter for the returned tips. Two bottom popups anchor
 * to the root of the activity's layout: a share sheet, and a group picker whose groups are
 * requested from the server as it opens.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.NetworkOnMainThreadException;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.adapter.QrcExpandableAdapter;
import com.bridera.bf.schoolrk.base.BaseActivity;
import com.bridera.bf.schoolrk.bean.QrcBase;
import com.bridera.bf.schoolrk.bean.RiskTipBase;
import com.bridera.bf.schoolrk.http.HttpUtils;
import com.bridera.bf.schoolrk.utils.ToastUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

/**
 * 风险提示
 */
public class SecurityInfoActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private ListView listView;
    BGARefreshLayout  refreshLayout;
    ExpandableListView expandableListView;
    Context context;
    QrcBase qrcBase;
    QrcExpandableAdapter tipAdapter;

    @Override
    protected void initData() {
        this.setContentView(R.layout.activity_security_info);
    }

    @Override
    protected void initEvents() {
        this.listView = (ListView) this.findViewById(R.id.listView);
    }

    @Override
    protected void loadData() {
        this.context = this;
        String title = this.getIntent().getStringExtra("title");
        setTitle(title==null?"风险提示":title);
        // Order matters: initRefreshLayout assigns refreshLayout and sets the delegate, so
        // beginRefreshing would hit null before it, and without the delegate no request would be
        // sent.
        this.initRefreshLayout();
        this.refreshLayout.beginRefreshing();
    }
    private  void requestList(){
        String id = this.getIntent().getStringExtra("classifyId");
        HashMap<String,Object> params = new HashMap<>();
        // A missing classifyId is sent as "0", so the request always carries an id.
        params.put("id", id == null ? "0" : id);
        HttpUtils.post("https://api.example/api/v1.0/risk/risk_tip", this, params, new SecurityTipListCallback(this,new RiskTipListToken(this).getType(),this),this.refreshLayout);
    }

    void setTipList(List<RiskTipBase> tipList){
        // Each call builds a new SecurityTipAdapter over the given list rather than updating the
        // old one, so a refresh replaces all rows.
        this.listView.setAdapter(new SecurityTipAdapter(this,this,tipList,R.layout.listview_item_share));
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
        // Returning false declines load-more, so the list is only ever fetched whole by a refresh.
        return false;
    }


    void showSharePopup(RiskTipBase riskTip) {
        View parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        View contentView = View.inflate(this, R.layout.pop_share, null);
        Button btnCancel = (Button) contentView.findViewById(R.id.btn_cancel);
        ImageView img_wechat = (ImageView) contentView.findViewById(R.id.img_wechat);
        // Only the WeChat icon gets a share action, and it is given the tip to share.
        img_wechat.setOnClickListener(new ShareRequestListener(this, riskTip));
        final PopupWindow popupWindow = new PopupWindow(contentView);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // Focusable and outside-touchable, together with the background drawable set below, let a
        // tap outside close the sheet as well as the cancel button; 0x30000000 is a translucent
        // black dim.
        popupWindow.setOutsideTouchable(true);
        btnCancel.setOnClickListener(new SecurityInfoPopupDismissListener(this,popupWindow));
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x30000000));
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    /**
     * Shares a link to WeChat with a thumbnail fetched from picUrl; flag 1 targets a chat and flag
     * 2 the timeline. The download runs on the calling thread, so a call from the UI thread fails
     * and falls back to the icon.
     */
    public void shareToWeChat(int flag,String title,String content,String picUrl,
                              String url) {
        IWXAPI api;
        String APPID = "YOUR_WECHAT_APP_ID"; //微信app_id
        api = WXAPIFactory.createWXAPI(getApplicationContext(),APPID,false);
        api.registerApp(APPID);
        // Without the client installed nothing is downloaded or sent; a toast is the only result.
        if (!api.isWXAppInstalled()) {
            ToastUtils.show(this,"您还未安装微信客户端");
        } else {

            Bitmap bmp;
            // The stream is closed after decoding. A failed download (also one refused on the main
            // thread) or content that is not an image gets the app icon.
            try (InputStream in = new URL(picUrl).openStream()) {
                bmp = BitmapFactory.decodeStream(in);
            } catch (IOException | NetworkOnMainThreadException e) {
                bmp = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
                e.printStackTrace();
            }
            if (bmp == null) {
                bmp = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
            }

            // The thumbnail is forced to 150x150 whatever the source shape, so a 300x150 image is
            // squeezed to half its width.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp,150,150,true);

            WXWebpageObject wxWebpageObject = new WXWebpageObject();
            wxWebpageObject.webpageUrl = url;
            //以wxWebpageObject创建WXMediaMessage对象，相当于一个消息实体
            WXMediaMessage wxMediaMessage = new WXMediaMessage(wxWebpageObject);

            //标题
            wxMediaMessage.title =title;
            //描述
            wxMediaMessage.description = content;
            //缩略图
            wxMediaMessage.setThumbImage(thumbBmp);

            //创建微信消息请求req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The millisecond timestamp serves as the transaction id, so shares made in different
            // milliseconds get different ids.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = wxMediaMessage;
            // Any flag other than 1 or 2 leaves scene unassigned here.
            if (flag == 1) {
                req.scene = SendMessageToWX.Req.WXSceneSession; //好友聊天
            } else if (flag == 2) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline; //朋友圈
            }
            api.sendReq(req);
        }
    }

    /**
     * Opens a group-picker sheet for one tip, holding an expandable list, the tvNot text view and
     * a confirm button. The groups request is posted before the sheet is shown, and its callback
     * receives tvNot, btnConfirm and the popup.
     */
    final void showGroupPopup(RiskTipBase tip) {
        View parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        View contentView = View.inflate(this, R.layout.pop_menu, null);
        // Kept in a field, so opening another sheet replaces the reference held by the activity.
        expandableListView = (ExpandableListView) contentView.findViewById(R.id.exListView);
        TextView tvNot = (TextView) contentView.findViewById(R.id.tvNot);
        Button btnConfirm = (Button) contentView.findViewById(R.id.btn_confirm);
        int pwidth = getResources().getDisplayMetrics().widthPixels;
        // The sheet spans the full screen width and two thirds of the height; for example, a
        // screen 1920 px tall gives 1280 px. Multiplying before dividing avoids truncating early.
        int pheight = getResources().getDisplayMetrics().heightPixels*2/3;
        final PopupWindow popupWindow = new PopupWindow(contentView, pwidth, pheight);
        //加载群
        HttpUtils.post("https://api.example/api/v1.0/risk/group_person_page", this, null, new SecurityInfoQrcCallback(this,this,new SecurityInfoQrcTypeListToken(this).getType(),tvNot,btnConfirm,popupWindow));
        expandableListView.setOnGroupExpandListener(new SecurityInfoGroupExpandListener(this));
        expandableListView.setOnChildClickListener(new SecurityInfoQrcChildClickListener(this));

        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.setFocusable(true);
        // Unlike the share sheet, touches outside do not close this one; the confirm listener is
        // handed the popup together with tvNot and the tip.
        popupWindow.setOutsideTouchable(false);
        btnConfirm.setOnClickListener(new RiskTipConfirmListener(this,tvNot,tip,popupWindow));
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x30000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
