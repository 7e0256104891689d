/*
 * Shows one risk tip as a web page and, for users of type "3", offers sharing and a group popup.
 * loadData leaves the screen when nobody is logged in; otherwise it posts the detail request and
 * hands the login user to its callback. showDetail sets the title, loads the tip's content string
 * as a URL in the WebView and decides which controls appear. showGroupPopup and showSharePopup
 * each inflate a layout into a PopupWindow anchored at the bottom of the content root.
 * shareToWechat builds a webpage message with a thumbnail and sends it through the WeChat SDK.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.NetworkOnMainThreadException;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.adapter.QrcExpandableAdapter;
import com.bridera.bf.schoolrk.base.AppManager;
import com.bridera.bf.schoolrk.base.BaseActivity;
import com.bridera.bf.schoolrk.base.BaseApplication;
import com.bridera.bf.schoolrk.bean.LoginBean;
import com.bridera.bf.schoolrk.bean.QrcBase;
import com.bridera.bf.schoolrk.bean.RiskTipDetailBase;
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

public class RiskWarningDetailActivity extends BaseActivity {

    Context context;

    ImageView addImage;
    ImageView followImage;
    private RelativeLayout managerLayout;

    TextView contentText;

    /**
     * 分享按钮
     */
    private ImageButton shareButton;

    // 是否能分享的状态
    boolean shareMore = false;

    QrcBase qrcode;

    /**
     * Reassigned on every showGroupPopup call to the list inside the newly inflated popup, so it
     * always refers to the latest popup.
     */
    ExpandableListView expandListView;

    QrcExpandableAdapter expandAdapter;

    @Override
    protected void initData() {
        setContentView(R.layout.activity_risk_warning_detail);
    }

    @Override
    protected void initEvents() {
        context = this;
        contentText = (TextView) findViewById(R.id.tv_text);
        shareButton = (ImageButton) findViewById(R.id.imbBtn);

        addImage = (ImageView) findViewById(R.id.img_add);
        followImage = (ImageView) findViewById(R.id.img_follow);
        managerLayout = (RelativeLayout) findViewById(R.id.llRiskManager);

        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());

    }

    @Override
    protected void loadData() {
        // 取得当前登录用户
        LoginBean loginBean = ((BaseApplication) getApplication()).getLoginUser();
        // Without a login user the screen finishes and no request is made. Otherwise the same user
        // object goes to the callback so that the user type can be checked later.
        if (loginBean == null) {
            AppManager.getInstance().finishActivity(RiskWarningDetailActivity.this);
        } else {
            // 从Bundle中取得分类Id
            String classifyId = getIntent().getStringExtra("classifyId");
            HashMap<String, Object> params = new HashMap<String, Object>();
            // Unlike the list screen, a missing classifyId is sent here as null rather than a
            // default.
            params.put("id", classifyId);

            HttpUtils.post("https://school.example/api/v1.0/risk/risk_tip_detail_url", this, params, new RiskTipDetailCallback(this, this, RiskTipDetailBase.class, loginBean));
        }

    }

    private void loadWebContent(String url) {
        WebView webView = (WebView) findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // DOM storage and JavaScript are on so the loaded page can run its scripts. GBK is only
        // the fallback encoding for pages that declare none.
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true); // 启用JS脚本
        settings.setDefaultTextEncodingName("GBK");
        webView.setWebChromeClient(new DetailWebChromeClient(this));
        // Page scripts reach the WebAppJsInterface object under the global name WebAppInterface.
        webView.addJavascriptInterface(new WebAppJsInterface(this, RiskWarningDetailActivity.this), "WebAppInterface");
        webView.loadUrl(url);
    }

    /**
     * 添加follow、分享控件
     */
    void showDetail(RiskTipDetailBase bean, LoginBean loginBean) {
        setTitle(bean.getTitle());
        shareMore = bean.getShareMore();

        // The content value is passed to loadUrl, so it is treated as an address to load, not as
        // markup.
        loadWebContent(bean.getContent());

        // Only user type "3" gets the share button, and the manager layout with its add action
        // needs shareMore as well. Other users and a null login user see neither.
        if (loginBean != null && loginBean.getUser().getUserType().equals("3")) {
            if (shareMore) {
                managerLayout.setVisibility(View.VISIBLE);
                addImage.setOnClickListener(new DetailActionClickListener(this));

            }

            shareButton.setImageResource(R.mipmap.ic_share);
            shareButton.setVisibility(View.VISIBLE);
            shareButton.setOnClickListener(new ShareButtonClickListener(this));
        }
    }

    /**
     * 初始化pop、listView相关形状、数据等
     */
    final void showGroupPopup() {
        // The first child of the content frame is the activity's own layout root, used here only
        // as the anchor view for showAtLocation.
        View rootview = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);


        View popView = View.inflate(this, R.layout.pop_menu, null);
        expandListView = (ExpandableListView) popView.findViewById(R.id.exListView);
        TextView tvNot = (TextView) popView.findViewById(R.id.tvNot);
        Button confirmBtn = (Button) popView.findViewById(R.id.btn_confirm);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The popup spans the full width and two thirds of the height, multiplied before the
        // integer division. On a 1080x1920 screen it is 1080x1280 pixels.
        int screenHeight = getResources().getDisplayMetrics().heightPixels * 2 / 3;
        // The window exists before the request is posted, so the callback can receive the window,
        // the empty-state text and the confirm button together.
        final PopupWindow window = new PopupWindow(popView, screenWidth, screenHeight);

        //请求数据
        HttpUtils.post("https://school.example/api/v1.0/risk/group_person_page", this, null, new RiskWarningCallback(this, this, new QrcTypeListTypeToken(this).getType(), tvNot, confirmBtn, window));

        expandListView.setOnGroupExpandListener(new RiskWarningGroupExpandListener(this));
        expandListView.setOnChildClickListener(new RiskWarningQrcChildClickListener(this));
        window.setAnimationStyle(R.style.AnimBottom);
        window.setFocusable(true);
        // Focusable but not outside-touchable, so a tap outside the popup does not dismiss it; the
        // confirm listener is handed the window.
        window.setOutsideTouchable(false);

        confirmBtn.setOnClickListener(new QrcPopupClickListener(this, tvNot, window));

        /** 设置window的背景色为深灰色，并给予透明度 */
        window.setBackgroundDrawable(new ColorDrawable(0x30000000));

        //设置popuwindown在某个view附近，位置的偏移
        window.showAtLocation(rootview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 初始化弹出对话框
     */
    final void showSharePopup() {
        View rootViewer = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        View contentView = View.inflate(this, R.layout.pop_share, null);
        Button cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);
        ImageView wechatImageView = (ImageView) contentView.findViewById(R.id.img_wechat);

        final PopupWindow popupWindow = new PopupWindow(contentView);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // Unlike the group popup, this one is outside-touchable and is sized to its content across
        // the full width.
        popupWindow.setOutsideTouchable(true);

        // 添加微信点击事件
        wechatImageView.setOnClickListener(new ShareClickListener(this));

        // 添加取消点击事件
        cancelButton.setOnClickListener(new PopupDismissListener(this, popupWindow));

        // 设置PoppuWindow弹出窗体的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x30000000));
        popupWindow.showAtLocation(rootViewer, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 微信分享方法
     *
     * @param scene    类型：会话1或朋友圈2
     * @param title    标题
     * @param name     内容
     * @param imgUrl   图片
     * @param shareUrl 分享网址
     */
    public void shareToWechat(int scene, String title, String name, String imgUrl, String shareUrl) {
        // The API object is created and the app id registered again on every share call.
        IWXAPI weChatApi = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", false);
        weChatApi.registerApp("YOUR_WECHAT_APP_ID");
        // Without the WeChat client only a toast is shown and nothing is sent.
        if (!weChatApi.isWXAppInstalled()) {
            ToastUtils.show(this, "您还未安装微信客户端");
        } else {
            // A null or malformed imgUrl fails in the URL constructor with MalformedURLException,
            // which is an IOException, so it also falls back to the app icon.
            Bitmap bitmap = null;
            // The stream is closed after decoding. A failed download (also one refused on the main
            // thread) or content that is not an image gets the app icon.
            try (InputStream in = new URL(imgUrl).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException | NetworkOnMainThreadException e) {
                bitmap = BitmapFactory.decodeResource(getResources(),
                        R.mipmap.ic_launcher);
                e.printStackTrace();
            }
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            }
            // The thumbnail is always 150x150 with filtering, whatever the source size, so a
            // 600x300 image loses its aspect ratio.
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
            WXWebpageObject webPage = new WXWebpageObject();
            webPage.webpageUrl = shareUrl;
            final WXMediaMessage msg = new WXMediaMessage(webPage);
            msg.title = title;
            msg.description = name;
            msg.setThumbImage(thumb);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds serves as the transaction string that identifies
            // this request.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // Only 1 and 2 are mapped. Any other scene value leaves req.scene as the Req object
            // initialised it, and the request is still sent.
            if (scene == 1) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else if (scene == 2) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            weChatApi.sendReq(req);
        }
    }
}
