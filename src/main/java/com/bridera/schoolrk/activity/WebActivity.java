/*
 * Screen that shows a web page taken from a serialized UrlShareBean extra and can share it to
 * WeChat. loadData sets the title and shows the share button. Only when the bean is present does
 * it load the bean's URL and wire the button to WebShareClickListener. shareToWeChat builds and
 * sends the link message.
 */
package com.bridera.schoolrk.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.NetworkOnMainThreadException;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.base.BaseActivity;
import com.bridera.bf.schoolrk.bean.UrlShareBean;
import com.bridera.bf.schoolrk.utils.ToastUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Web
 */

public class WebActivity extends BaseActivity{

    private WebView webView;
    //分享
    private ImageButton imageButton;

    @Override
    protected void initData() {
        this.setContentView(R.layout.activity_web);
    }

    @Override
    protected void initEvents() {
        this.imageButton = (ImageButton) this.findViewById(R.id.imbBtn);
        this.webView = (WebView) this.findViewById(R.id.webView);
    }

    @Override
    protected void loadData() {
        String title = this.getIntent().getStringExtra("title");
        this.setTitle(title);
        imageButton.setImageResource(R.mipmap.ic_share);
        // The button is shown even when no bean arrived; in that case it has no click listener and
        // nothing is loaded.
        imageButton.setVisibility(View.VISIBLE);
        UrlShareBean urlShareBean = (UrlShareBean) this.getIntent().getSerializableExtra("urlShareBean");
        if(urlShareBean!=null) {
            this.loadWebPage(urlShareBean.getUrl());
            imageButton.setOnClickListener(new WebShareClickListener(this,urlShareBean));
        }
    }
    private void loadWebPage(String url){
        WebSettings settings = this.webView.getSettings();
        // JavaScript is enabled for the page, and text without a declared charset is read as
        // UTF-8.
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        this.webView.setWebViewClient(new WebViewClient());
        // Colour 0 is fully transparent, so the layout's background shows through.
        this.webView.setBackgroundColor(0);
        this.webView.setWebChromeClient(new JsAlertChromeClient(this));

        this.webView.loadUrl(url);
    }

    /**
     * Sends url, title, content and a thumbnail from picUrl as a link message; flag 1 targets a
     * chat and flag 2 the timeline. The image is fetched synchronously on the calling thread.
     */
    public void shareToWeChat(int flag,String title,String content,String picUrl,
                                     String url) {
        IWXAPI api;
        String APPID = "YOUR_WECHAT_APP_ID"; //微信app_id
        api = WXAPIFactory.createWXAPI(getApplicationContext(),APPID,false);
        api.registerApp(APPID);
        // When the client is missing, no download or request happens and a toast is the only
        // result.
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

            // Forced to 150x150 regardless of aspect ratio, so a 100x400 image is stretched wide
            // and squashed tall.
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
            // The millisecond timestamp is the transaction id, so shares made in different
            // milliseconds get distinct ids.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = wxMediaMessage;
            // Other flag values leave scene unassigned here.
            if (flag == 1) {
                req.scene = SendMessageToWX.Req.WXSceneSession; //好友聊天
            } else if (flag == 2) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline; //朋友圈
            }
            api.sendReq(req);
        }
    }
}
