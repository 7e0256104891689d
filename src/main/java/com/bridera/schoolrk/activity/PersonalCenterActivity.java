/*
 * Profile hub that shows the user's avatar, lets the user pick and upload a new one, and opens the
 * record, password and info screens or logs out. initEvents sets up the picker for a single square
 * crop and looks up the views. Every onResume re-checks the login held by BaseApplication: with no
 * user it sends the user to login, and otherwise it loads the avatar, posts the center request and
 * wires the click listeners. Picking an image uses request code 11002: onClick launches
 * ImageGridActivity, and onActivityResult uploads the first returned file. The package-private
 * views, updateBadge and loadHeadPortrait can be called by other classes in the package.
 */
package com.bridera.schoolrk.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import com.bumptech.glide.Glide;
import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.base.AppManager;
import com.bridera.bf.schoolrk.base.BaseActivity;
import com.bridera.bf.schoolrk.base.BaseApplication;
import com.bridera.bf.schoolrk.bean.LoginBean;
import com.bridera.bf.schoolrk.bean.PersonCenterBean;
import com.bridera.bf.schoolrk.http.HttpUtils;
import com.bridera.bf.schoolrk.utils.ClickUtils;
import com.bridera.bf.schoolrk.utils.GlideImageLoader;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.util.ArrayList;

public class PersonalCenterActivity extends BaseActivity implements View.OnClickListener {
    ImageView imgHeadPortrait;
    TextView tvName;
    TextView tvUserName;
    private RelativeLayout llPersonNameInfo;
    private LinearLayout llInfoAnnouncement;
    /**
     * Each badge holder is paired with a clickable row. updateBadge toggles its dot, and these
     * holders are package-private, unlike the row layouts.
     */
    BGABadgeLinearLayout layoutInfoAnnouncement;
    private LinearLayout llCollectionRecord;
    BGABadgeLinearLayout layoutCollectionRecord;
    private LinearLayout llInvestigationRecord;
    BGABadgeLinearLayout layoutInvestigationRecord;
    private LinearLayout llCaseRecord;
    BGABadgeLinearLayout layoutCaseRecord;
    private LinearLayout llConsultingRecords;
    BGABadgeLinearLayout layoutConsultingRecords;
    private Button btnModifyPassword;
    private Button btnExitAccount;

    private ImagePicker imagePicker;

    @Override
    protected void initData() {
        setContentView(R.layout.activity_personal_center);
    }

    @Override
    protected void initEvents() {
        // getInstance returns the picker's shared instance, so these settings are in place before
        // onClick launches ImageGridActivity.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框样式 最后生成图片是方的
        // The crop frame is 500 pixels square and the saved file 1000, so the saved image is twice
        // the frame's size on each side.
        imagePicker.setFocusWidth(500);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(500);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
        // Single-pick mode is used here, and onActivityResult reads only the image at index 0.
        imagePicker.setMultiMode(false);

        tvName = (TextView) findViewById(R.id.tvName);
        tvUserName = (TextView) findViewById(R.id.tvUserName);
        btnModifyPassword = (Button) findViewById(R.id.btnModifyPassword);
        btnExitAccount = (Button) findViewById(R.id.btnExitAccount);
        llPersonNameInfo = (RelativeLayout) findViewById(R.id.ll_person_name_info);
        layoutInfoAnnouncement = (BGABadgeLinearLayout) findViewById(R.id.layout_info_announcement);
        layoutCollectionRecord = (BGABadgeLinearLayout) findViewById(R.id.layout_collection_record);
        layoutInvestigationRecord = (BGABadgeLinearLayout) findViewById(R.id.layout_investigation_record);
        layoutCaseRecord = (BGABadgeLinearLayout) findViewById(R.id.layout_case_record);
        layoutConsultingRecords = (BGABadgeLinearLayout) findViewById(R.id.layout_consulting_records);
        llInfoAnnouncement = (LinearLayout) findViewById(R.id.ll_info_announcement);
        llCollectionRecord = (LinearLayout) findViewById(R.id.ll_collection_record);
        llInvestigationRecord = (LinearLayout) findViewById(R.id.ll_investigation_record);
        llCaseRecord = (LinearLayout) findViewById(R.id.ll_case_record);
        llConsultingRecords = (LinearLayout) findViewById(R.id.ll_consulting_records);

        imgHeadPortrait = (ImageView) findViewById(R.id.imgHeadPortrait);
    }

    @Override
    protected void loadData() {
        setTitle("个人中心");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are read only when the picker reports RESULT_CODE_ITEMS and the request code is
        // 11002, the code onClick uses.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == 11002) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // A null list ends handling with no upload.
                if (images == null) return;

                File file = new File(images.get(0).path);
                // The file is sent as form field "file", and PhotoUploadCallback receives the
                // picked list as well as this activity.
                HttpUtils.post("https://host.example/api/v1.0/common/uploadFile", this, "file", file, new PhotoUploadCallback(this, String.class, this, images));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtils.isFastClick reports as too quick are ignored.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.imgHeadPortrait: {
                Intent intent = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent, 11002);
                break;
            }
            // Both the name row and the user-name text open the same screen.
            case R.id.ll_person_name_info:
            case R.id.tvUserName:
                openActivity(PersonalInfoActivity.class);
                break;
            case R.id.ll_info_announcement:
                openActivity(InfoAnnouncementActivity.class);
                break;
            case R.id.ll_collection_record:
                openActivity(CollectionRecordActivity.class);
                break;
            case R.id.ll_investigation_record:
                openActivity(InvestigationRecordActivity.class);
                break;
            case R.id.ll_case_record:
                openActivity(CaseRecordActivity.class);
                break;
            case R.id.ll_consulting_records:
                openActivity(ConsultingRecordActivity.class);
                break;
            case R.id.btnModifyPassword:
                openActivity(ModifyPasswordActivity.class);
                break;
            case R.id.btnExitAccount:
                // Logout posts with a null parameter map and leaves the response, including any
                // navigation, to PersonalCenterLogoutCallback.
                HttpUtils.post("https://host.example/api/v1.0/common/logout", this, null, new PersonalCenterLogoutCallback(this, this, String.class));
                break;
        }
    }

    /**
     * Shows a plain dot, with no number, whenever count is positive: 3 shows a dot, while 0 or a
     * negative count hides it.
     */
    void updateBadge(BGABadgeLinearLayout badgeLayout, int count) {
        if (count > 0) {
            badgeLayout.showCirclePointBadge();
        } else {
            badgeLayout.hiddenBadge();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so coming back from login or from any opened screen refreshes the
        // avatar and the center data.
        LoginBean loginBean = ((BaseApplication) getApplication()).getLoginUser();
        if (loginBean == null) {
            // With no logged-in user, no listener is set and no request is sent, so none of the
            // screen's clicks respond.
            AppManager.getInstance().toLogin(this);
        } else {
            String photoPath = loginBean.getUser().getPhoto();
            if (!TextUtils.isEmpty(photoPath)) {
                // The stored photo value is a path appended to a fixed host; an empty or null path
                // skips loading and keeps the current image.
                loadHeadPortrait("http://host.example" + photoPath);
            }
            HttpUtils.post("https://host.example/api/v1.0/center", this, null, new PersonCenterCallback(this, this, PersonCenterBean.class));
            // Listeners are set again on each resume; setOnClickListener replaces the previous
            // listener, so they do not stack.
            llPersonNameInfo.setOnClickListener(this);
            tvUserName.setOnClickListener(this);
            btnModifyPassword.setOnClickListener(this);
            btnExitAccount.setOnClickListener(this);
            llInfoAnnouncement.setOnClickListener(this);
            llCollectionRecord.setOnClickListener(this);
            llInvestigationRecord.setOnClickListener(this);
            llCaseRecord.setOnClickListener(this);
            llConsultingRecords.setOnClickListener(this);
            imgHeadPortrait.setOnClickListener(this);
        }
    }

    void loadHeadPortrait(String imgUrl) {
        // Decodes the image as a bitmap, center-crops it and hands it to a CircleAvatarTarget
        // built around imgHeadPortrait.
        Glide.with(this).load(imgUrl).asBitmap().centerCrop().into(new CircleAvatarTarget(this, imgHeadPortrait));
    }
}
