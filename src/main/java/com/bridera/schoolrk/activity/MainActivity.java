/*
 * Runs the home screen: six menu tiles that each open another screen, a looping auto-scrolling
 * banner, and an update flow. initData sets the layout and posts the version check; loadData wires
 * the tiles, binds the banner views and then posts the banner request. showUpdateDialog,
 * showBanner, downloadUpdate and installApk are package-private so the callback and listener
 * classes, which all receive this activity, can reach them. The update path runs: version info,
 * then a dialog, then a download into the external Download folder, then a signature check before
 * the system installer opens. The download request is tagged with this activity, and onDestroy
 * cancels everything carrying that tag.
 */
package com.bridera.schoolrk.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.base.AppManager;
import com.bridera.bf.schoolrk.base.BaseActivity;
import com.bridera.bf.schoolrk.base.BaseApplication;
import com.bridera.bf.schoolrk.bean.GalleryImageBean;
import com.bridera.bf.schoolrk.bean.UpdateVersionBean;
import com.bridera.bf.schoolrk.adapter.LoopGalleryAdapter;
import com.bridera.bf.schoolrk.http.HttpUtils;
import com.bridera.bf.schoolrk.utils.ClickUtils;
import com.bridera.bf.schoolrk.utils.ToastUtils;
import com.bridera.bf.schoolrk.widgets.NumberProgressBar;
import com.bridera.bf.schoolrk.widgets.bannerview.CircleFlowIndicator;
import com.bridera.bf.schoolrk.widgets.bannerview.ViewFlow;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cookie.store.HasCookieStore;
import com.lzy.okhttputils.request.GetRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 应用主Activity，轮播图,风险检查，报告上传，知识库，风险防控，信息中心，个人中心
 *
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    // 各大按钮
    private LinearLayout surveyItem, reportItem, knowledgeItem, preventionItem, centreItem, personalItem;
    // 显示 图片
    private ViewFlow viewFlow;
    private CircleFlowIndicator flowIndicator;

    // 返回键退出时间
    private long lastBackPressTime;

    // APK下载
    private String downloadPath;
    /**
     * Built once in the constructor from apkFileName; downloadUpdate adds a fresh timestamp query
     * to it on every request.
     */
    private String apkUrl;
    private String apkFileName;

    // banner 图片
    ArrayList<GalleryImageBean> galleryImages = new ArrayList<>();

    /**
     * Sets the fixed package name and download address before any lifecycle method runs, so
     * downloadUpdate can rely on apkUrl being non-null.
     */
    public MainActivity() {
        apkFileName = "app_risk.apk";
        apkUrl = "https://app.example/static/app/" + apkFileName;
    }

    /**
     * 显示 apk更新提示
     */
    void showUpdateDialog(final UpdateVersionBean apkVersionInfo) {
        final Dialog dialog = new Dialog(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_common, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvOK = (TextView) view.findViewById(R.id.tvOk);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        tvOK.setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.GONE);
        tvContent.setVisibility(View.GONE);
        tvContent.setGravity(Gravity.LEFT);
        tvContent.setPadding(30, 10, 30, 10);
        tvCancel.setPadding(10, 10, 10, 10);
        tvTitle.setText("检测到新版本 请您更新");
        // 设置 apk信息内容
        tvContent.setText(apkVersionInfo.getUpdateContent());
        tvOK.setText("确定");
        // The listener receives the version info and this dialog; with the cancel button hidden,
        // this confirm button is the only control the dialog offers.
        tvOK.setOnClickListener(new UpdateDialogClickListener(MainActivity.this, apkVersionInfo, dialog));
        dialog.setContentView(view);
        // setCancelable(false) also stops the back key from closing the dialog, not only touches
        // outside it.
        dialog.setCancelable(false);// 设置窗口外无法取消
        dialog.show();
    }

    /**
     * 安装APK文件
     */
    void installApk(File file) {
        // Checks run cheapest first: a missing file stops before the package manager is asked to
        // parse it.
        if (!file.exists()) {
            ToastUtils.show(MainActivity.this, "文件不存在");
            return;
        }
        // Any signature mismatch or unreadable archive ends here with a toast, and the installer
        // is never started.
        if (!hasSameSignature(file)) {
            ToastUtils.show(MainActivity.this, "安装包校验失败");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * 校验安装包签名与当前应用一致
     */
    private boolean hasSameSignature(File file) {
        try {
            PackageManager packageManager = getPackageManager();
            // Both lookups request GET_SIGNATURES: one reads the downloaded archive, the other
            // this installed app.
            PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installedInfo = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // A null archive means the file could not be parsed as a package; an empty or missing
            // signature list is rejected too, so two empty arrays can never count as a match.
            if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                    || installedInfo.signatures == null) {
                return false;
            }
            // Arrays.equals compares element by element in order, so both sides need the same
            // number of signatures in the same order.
            return Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 显示广告
     */
    void showBanner(ArrayList<GalleryImageBean> banners) {
        // setLoop(true) makes the adapter loop, so the position set below can sit far from both
        // ends.
        LoopGalleryAdapter adapter = new LoopGalleryAdapter(MainActivity.this, banners);
        viewFlow.setAdapter(adapter.setLoop(true));
        viewFlow.setmSideBuffer(banners.size()); // 实际图片张数
        viewFlow.setFlowIndicator(flowIndicator);
        viewFlow.setTimeSpan(4500);
        // The start is an exact multiple of the banner count: with 3 banners it is 3000, which
        // leaves thousands of positions to scroll in either direction; with an empty list it is 0.
        viewFlow.setSelection(banners.size() * 1000); // 设置初始位置,至第 index张图片
        viewFlow.startAutoFlow();
    }

    /**
     * 下载 apk
     */
    final void downloadUpdate(UpdateVersionBean apkVersionInfo) {
        // Nothing is written and no dialog is built unless external storage is mounted.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtils.show(MainActivity.this, "SD卡不存在");
            return;
        }
        downloadPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download";
        final Dialog dialog = new Dialog(MainActivity.this, R.style.dialog);
        View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.dialog_update, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvOK = (TextView) view.findViewById(R.id.tvOk);
        NumberProgressBar numberProgressBar = (NumberProgressBar) view.findViewById(R.id.progressBar);
        tvTitle.setText("下载中");
        ((HasCookieStore) OkHttpUtils.getInstance().getOkHttpClient().cookieJar()).getCookieStore().removeAll();// 清除cookie信息
        // The millisecond timestamp query makes each request address unique; the tag ties the
        // request to this activity for cancelTag in onDestroy.
        GetRequest request = OkHttpUtils.get(apkUrl + "?date=" + System.currentTimeMillis()).tag(MainActivity.this);
        // The saved name combines the new version and the current time, e.g. version 2.1 at time
        // 123 gives app_xdb_v2.1_123.apk, so repeated downloads never reuse a name.
        ApkDownloadCallback apkDownloadCallback = new ApkDownloadCallback(this, 
        		downloadPath, "app_xdb_v" + apkVersionInfo.getNewVersion() + "_" + System.currentTimeMillis()
        		+ ".apk", dialog, view, numberProgressBar, tvOK, tvTitle);
        request.execute(apkDownloadCallback);// 文件下载
    }

    /**
     * 初始化banner
     */
    private void loadBanner() {
        // Posts with no parameters; the type token tells MainGalleryCallback which list type to
        // parse the response into.
        HttpUtils.post("https://app.example/api/v1.0/risk/get_front_pic", this, null, new MainGalleryCallback(this, this,
                new GalleryImageListTypeToken(this).getType()));
    }
    /**
     * 调用服务器接口验证是否有新版本
     */
    private void checkUpdate() {
        // 检查更新
        HttpUtils.post("https://app.example/web/android_update_version", MainActivity.this, null, new UpdateVersionCallback(this,
                MainActivity.this, UpdateVersionBean.class));
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initData() {
        setContentView(R.layout.activity_main);
        // Runs right after setContentView, so the update check is already in flight before the
        // tiles and banner are set up.
        checkUpdate();
    }

    @Override
    protected void initEvents() {
        // These lookups need the layout that initData inflated; calling them earlier would return
        // null.
        surveyItem = (LinearLayout) findViewById(R.id.item_risk_survey);
        reportItem = (LinearLayout) findViewById(R.id.item_report_entry);
        knowledgeItem = (LinearLayout) findViewById(R.id.item_knowledge_base);
        preventionItem = (LinearLayout) findViewById(R.id.item_risk_prevention_control);
        centreItem = (LinearLayout) findViewById(R.id.item_information_centre);
        personalItem = (LinearLayout) findViewById(R.id.item_personal_center);
    }

    @Override
    protected void loadData() {
        // Swipe-back is off because this is the home screen, and the back key is handled in
        // onKeyDown instead.
        setSwipeBackEnable(false);
        setTitle("校盾宝");
        leftImage.setVisibility(View.GONE);
        rightImage.setVisibility(View.GONE);
        surveyItem.setOnClickListener(this);
        reportItem.setOnClickListener(this);
        knowledgeItem.setOnClickListener(this);
        preventionItem.setOnClickListener(this);
        centreItem.setOnClickListener(this);
        personalItem.setOnClickListener(this);
        // The banner views are bound before loadBanner, since showBanner draws into viewFlow and
        // flowIndicator.
        viewFlow = (ViewFlow) findViewById(R.id.viewflow);
        flowIndicator = (CircleFlowIndicator) findViewById(R.id.viewflowindic);
        flowIndicator.setFillColor(0xFF35BFB0);
        // 显示banner
        loadBanner();
    }

    /**
     * 获取 软件版本
     */
    public String getVersionName() {
        // Returns the empty string when the package lookup fails, never null from this path.
        String version = "";
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    @Override
    public void onClick(View v) {
        // Taps that follow too closely are dropped, so a double tap cannot open the same screen
        // twice.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            // 检查项
            case R.id.item_risk_survey:
                openActivity(RiskSurveyActivity.class);
                break;
            // 报告上传
            case R.id.item_report_entry:
                openActivity(ReportEntryActivity.class);
                break;
            // 知识库
            case R.id.item_knowledge_base:
                openActivity(KnowledgeBaseMenuActivity.class);
                break;
            // 风险防控
            case R.id.item_risk_prevention_control:
                openActivity(RiskPreventionControlActivity.class);
                break;
            // 信息中心
            case R.id.item_information_centre:
                openActivity(InformationCenterActivity.class);
                break;
            // 个人中心
            case R.id.item_personal_center:
                openActivity(PersonalCenterActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 取消网络处理
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every OkHttp request tagged with this activity, including a download still in
        // progress.
        OkHttpUtils.getInstance().cancelTag(MainActivity.this);
    }

    /**
     * 监听返回--是否退出程序
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Needs two back presses within 2000 ms to exit. lastBackPressTime starts at 0, so the
            // first press always shows the toast; a press at 10000 then one at 11500 (gap 1500)
            // exits, while one at 12500 (gap 2500) shows the toast again and resets the stamp. The
            // key is always consumed.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                lastBackPressTime = System.currentTimeMillis();
                ToastUtils.show(this.getApplication(), "再按一次，退出应用程序！");
            } else {
                BaseApplication application = (BaseApplication) getApplicationContext();
                AppManager.getInstance().exitApp(this);
            }
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }
}
