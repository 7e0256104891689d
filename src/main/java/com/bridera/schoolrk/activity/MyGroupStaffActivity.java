/*
 * Shows the QR codes of the user's group members in an expandable list, grouped by the list the
 * server returns. The user selects one code, then either shares it to WeChat from a bottom popup
 * or deletes it after a confirm dialog; the edit button opens MyGroupActivity in edit mode. Both
 * actions require a selection and a non-empty list, which onClick checks through selectedCode and
 * the visibility of the empty text. The adapter, callbacks and listeners receive this activity and
 * work through its package-private fields.
 */
package com.bridera.schoolrk.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.adapter.QrcExpandableAdapter;
import com.bridera.bf.schoolrk.base.BaseActivity;
import com.bridera.bf.schoolrk.bean.QrcBase;
import com.bridera.bf.schoolrk.http.HttpUtils;
import com.bridera.bf.schoolrk.utils.ClickUtils;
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
 * 分组人员详情页
 */
public class MyGroupStaffActivity extends BaseActivity implements View.OnClickListener {
    // 二维码员工列表
    ExpandableListView staffList;
    // adapter
    QrcExpandableAdapter staffAdapter;
    // 确定按钮
    private Button confirmButton;
    private Button deleteButton; // 删除按钮
    LinearLayout submitLayout;
    private ImageButton editButton;// 分组编辑
    TextView emptyView;
    /**
     * Stays null until something outside onClick assigns it; onClick refuses to share or delete
     * while it is null.
     */
    QrcBase selectedCode; // 选中的二维码
    Context context;

    /**
     * 二维码名称输入或删除确认对话框
     */
    private void showConfirmDialog(String groupname, StaffInputCallback inputCallback, boolean isAdd) {
        // Reuses the group dialog layout. In delete mode the title names the code and the box is
        // read-only; in add mode the title is left as the layout defines it.
        final Dialog dialog = new Dialog(MyGroupStaffActivity.this, R.style.DialogStyle);
        View view = LayoutInflater.from(MyGroupStaffActivity.this).inflate(R.layout.dialog_my_group, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        EditText etGroupName = (EditText) view.findViewById(R.id.et_group_name);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btnOk = (Button) view.findViewById(R.id.btn_ok);
        if (!isAdd) {
            tvTitle.setText("您是否删除" + groupname + "二维码?");
            etGroupName.setInputType(InputType.TYPE_NULL);
        }
        // Enabled only in add mode, so in delete mode the name shown is exactly what the confirm
        // handler reads.
        etGroupName.setEnabled(isAdd);
        etGroupName.setText(groupname);
        btnCancel.setOnClickListener(new DialogDismissClick(this, dialog));
        btnOk.setOnClickListener(new StaffInputConfirm(this, etGroupName, inputCallback, dialog));
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 显示分享窗口
     */
    private void showSharePopup() {
        // The popup is anchored to the first child of the content frame and placed at the bottom
        // centre at full width.
        View contentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        View view = View.inflate(MyGroupStaffActivity.this, R.layout.pop_share, null);
        Button cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        ImageView wechatShare = (ImageView) view.findViewById(R.id.img_wechat);
        wechatShare.setOnClickListener(new ShareQrcClickListener(this));
        PopupWindow popupWindow = new PopupWindow(view);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the back key close the popup; with a background set, outside
        // touches close it as well.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        cancelButton.setOnClickListener(new PopupDismissClick(this, popupWindow));
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x30000000));
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_my_group_staff);
    }

    /**
     * 调用微信客户端分享
     */
    public void shareToWeChat(int target, String title, String fileDescription, String fileUrl, String htmlurl) {
        String appId = "YOUR_WECHAT_APP_ID";
        // The SDK API is created and registered on every share, so nothing is kept between calls.
        IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), appId, false);
        api.registerApp(appId);
        // 检查微信客户端 是否安装
        if (!api.isWXAppInstalled()) {
            ToastUtils.show(MyGroupStaffActivity.this, "您还未安装微信客户端");
        } else {
            Bitmap thumb;
            // The stream is closed after decoding. A failed download (also one refused on the main
            // thread) or content that is not an image gets the app icon.
            try (InputStream in = new URL(fileUrl).openStream()) {
                thumb = BitmapFactory.decodeStream(in);
            } catch (IOException | NetworkOnMainThreadException e) {
                thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                e.printStackTrace();
            }
            if (thumb == null) {
                thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            }
            // Whatever the source bitmap, the thumbnail is always scaled to 150 by 150 pixels
            // before it is attached.
            Bitmap bmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
            // 初始化一个WXWebpageObject对象
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = htmlurl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = fileDescription;
            msg.setThumbImage(bmp);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds becomes the transaction id, so each request gets a
            // distinct string.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // 1 shares to a chat and 2 to the timeline; any other value leaves scene at its
            // default.
            if (target == 1) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else if (target == 2) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            api.sendReq(req);
        }
    }

    @Override
    protected void initEvents() {
        staffList = (ExpandableListView) findViewById(R.id.exListView);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        deleteButton = (Button) findViewById(R.id.btn_delete);
        emptyView = (TextView) findViewById(R.id.tvNot);
        submitLayout = (LinearLayout) findViewById(R.id.llSubmit);
        editButton = (ImageButton) findViewById(R.id.imbBtn);
    }

    @Override
    protected void loadData() {
        setTitle("我的分组人员");
        context = MyGroupStaffActivity.this;
        editButton.setVisibility(View.VISIBLE);
        editButton.setImageResource(R.mipmap.ic_edit_qr_code);
        confirmButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        // 加载风险分组人员信息
        HttpUtils.post("https://app.example/api/v1.0/risk/group_person_page", this, null, new QrcTypeListCallback(this, this,
                new QrcTypeListToken(this).getType()));
        // The expand and child-click listeners are set after the request is posted, but both work
        // on the list only once data arrives.
        staffList.setOnGroupExpandListener(new ExclusiveGroupExpandListener(this));
        staffList.setOnChildClickListener(new QrcChildClickListener(this));
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            // 确定
            case R.id.btn_confirm:
                // 若是空的，则无法点击
                if (emptyView.getVisibility() == View.VISIBLE || selectedCode == null) {
                    // The empty text being visible means no codes were loaded, so a selection left
                    // over from earlier is ignored as well.
                    ToastUtils.show(this, "请选中一个二维码");
                    break;
                }
                showSharePopup();
                break;
            // 删除
            case R.id.btn_delete:
                // 若是空的，则无法点击
                if (emptyView.getVisibility() == View.VISIBLE || selectedCode == null) {
                    ToastUtils.show(this, "请选中一个二维码");
                    break;
                }
                // The dialog shows the selected code's name, and DeleteQrcConfirm handles the
                // confirm button.
                showConfirmDialog(selectedCode.getName(), new DeleteQrcConfirm(this), false);
                break;
            // 二维码编辑跳入我的分组页
            case R.id.imbBtn:
                Bundle bundle = new Bundle();
                // The edit_qr_code flag opens MyGroupActivity in edit mode; no result is requested
                // from it.
                bundle.putBoolean("edit_qr_code", true);
                openActivity(MyGroupActivity.class, bundle);
                break;
            default:
                break;
        }
    }
}
