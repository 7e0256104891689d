/*
 * Records photos of a school site together with a chosen school, place and description. It uploads
 * each photo and then saves one record listing the upload results. loadOptions fetches the school
 * and place options, and taps on the two views open pickers over schoolList and addressList;
 * commit reads the chosen ids from the views' tags. imageList backs the photo grid: an entry with
 * an empty path is the add slot that opens the picker. Photos come back through onActivityResult
 * and are handed off for compression. On commit each photo is uploaded, and a shared counter
 * compared against the photo count leads to saveRecord.
 */
package com.bridera.schoolrk.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.adapter.UploadImageGridAdapter;
import com.bridera.bf.schoolrk.base.BaseActivity;
import com.bridera.bf.schoolrk.bean.ImageUploadBean;
import com.bridera.bf.schoolrk.bean.SchoolSelectItemBean;
import com.bridera.bf.schoolrk.bean.SelectItemBean;
import com.bridera.bf.schoolrk.http.HttpUtils;
import com.bridera.bf.schoolrk.model.service.ReportEntryDetailBean;
import com.bridera.bf.schoolrk.utils.ClickUtils;
import com.bridera.bf.schoolrk.utils.FileUtils;
import com.bridera.bf.schoolrk.utils.GlideImageLoader;
import com.bridera.bf.schoolrk.utils.ToastUtils;
import com.bridera.bf.schoolrk.widgets.LoadingDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okhttputils.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class ImageAcquisitionActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    TextView schoolNameView;
    TextView addressView;
    private EditText descriptionEdit;
    private GridView gridView;
    /**
     * Grid contents. An entry with an empty path is the add slot: onItemClick opens the picker for
     * it and a preview for any other entry.
     */
    LinkedList<ImageUploadBean> imageList;
    private ImagePicker imagePicker;
    /**
     * Separator-joined upload results. saveRecord cuts its last character, so it needs at least one
     * entry appended first.
     */
    String uploadedImages = "";
    List<SchoolSelectItemBean> schoolList = new ArrayList<>();
    List<SelectItemBean> addressList = new ArrayList<>();
    /**
     * Created anew on each commit and shown as non-cancelable while uploads run.
     */
    LoadingDialog progressDialog;

    /**
     * One dictionary request returns both the place options and this user's schools. The response
     * goes to ImageAcquisitionDetailCallback.
     */
    private void loadOptions() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "picture_adress,get_my_school");

        HttpUtils.post("https://api.example/api/v1.0/common/get_dict_list", this, params, new ImageAcquisitionDetailCallback(this, this, ReportEntryDetailBean.class));
    }

    /**
     * Posts the record with the school and place ids, the description and the joined upload
     * results, e.g. "a|b|" sent as "a|b". It reads both tags with toString, so it depends on
     * commit's checks having already turned away missing ones.
     */
    final void saveRecord() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("school.id", schoolNameView.getTag().toString());
        params.put("content", descriptionEdit.getText().toString());
        params.put("adress", addressView.getTag().toString());
        // drop the trailing separator
        uploadedImages = uploadedImages.substring(0, uploadedImages.length() - 1);
        params.put("uploadimages", uploadedImages);

        HttpUtils.post("https://api.example/api/v1.0/risk/save_pic", this, params, new ImageSubmitCallback(this, String.class, this));
    }
    @Override
    protected void initData() {
        setContentView(R.layout.activity_image_acquisition);
    }

    @Override
    protected void initEvents() {
        // Only the three form views are bound here; the grid and the commit button are looked up
        // in loadData.
        schoolNameView = (TextView) findViewById(R.id.tv_school_name);
        addressView = (TextView) findViewById(R.id.tv_address);
        descriptionEdit = (EditText) findViewById(R.id.et_feedbackinfo);
    }

    @Override
    protected void loadData() {
        setTitle("图像采集");
        schoolNameView.setOnClickListener(this);
        addressView.setOnClickListener(this);
        rightImage.setOnClickListener(this);

        // Placeholders with id -1. Commit treats -1 in a tag as nothing chosen, the same value it
        // uses for a null tag.
        schoolList.add(new SchoolSelectItemBean("-1", "请选择"));
        addressList.add(new SelectItemBean("请选择", "-1", "picture_adress"));

        loadOptions();

        findViewById(R.id.btn_commit).setOnClickListener(this);
        gridView = (GridView) findViewById(R.id.gridView);
        // Starts with one empty entry, the add slot, so at first the grid shows only that.
        imageList = new LinkedList<>();
        ImageUploadBean imageUploadBean = new ImageUploadBean("", "");
        imageList.add(imageUploadBean);
        gridView.setAdapter(new UploadImageGridAdapter(this, gridView, imagePicker, imageList));
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on result code 1004. With data and request 100, the code onItemClick starts
        // the picker with, the items are processed. A 1004 result with no data or another request
        // code shows a toast instead. Any other result code is ignored.
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                // The picked items arrive as a serialized ArrayList under the picker's
                // extra_result_items key.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                for (ImageItem imageItem : images) {
                    String filePath = imageItem.path;
                    // For example, "/sdcard/DCIM/a.jpg" gives fileName "a.jpg" and fileDir
                    // "/sdcard/DCIM/". An item without a name takes the file name.
                    String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                    String fileDir = filePath.substring(0, filePath.lastIndexOf("/") + 1);
                    if (imageItem.name == null) {
                        imageItem.name = fileName;
                    }
                    FileUtils.compressImage(fileDir, fileName, new ImageCompressTask(this, fileName, imageItem));
                }

                // Rebuilds the list without repeats, as ImageUploadBean's equals decides them,
                // keeping first occurrences in their order.
                List<ImageUploadBean> tmpImageUploadList = new LinkedList<>();
                for (ImageUploadBean imageUploadBean : imageList) {
                    if (!tmpImageUploadList.contains(imageUploadBean)) {
                        tmpImageUploadList.add(imageUploadBean);
                    }
                }
                imageList = new LinkedList<>(tmpImageUploadList);
                // Six entries become five by dropping the last one. Five entries with a non-empty
                // last path is what commit treats as a full grid with no slot.
                if (5 == imageList.size() - 1) {
                    imageList.removeLast();
                }
                // A fresh adapter is set because imageList now refers to a new list object.
                gridView.setAdapter(new UploadImageGridAdapter(this, gridView, imagePicker, imageList));
            } else {
                ToastUtils.show(this, "没有数据");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_school_name:
                SchoolOptionsAdapter schoolAdapter = new SchoolOptionsAdapter(this, this, schoolList, "学校名称", "取消");
                schoolAdapter.setOnSelectListener(new SchoolSelectListener(this));
                break;
            case R.id.tv_address:
                SelectItemAdapter addressAdapter = new SelectItemAdapter(this, this, addressList, "采集地点", "取消");
                addressAdapter.setOnSelectListener(new SelectItemListener(this));
                break;
            case R.id.btn_commit:
                if (ClickUtils.isFastClick()) break;
                // Cancels OkHttpUtils requests tagged with this activity before a new upload round
                // starts.
                OkHttpUtils.getInstance().cancelTag(this);
                // A null tag counts as -1, so a view never picked and the placeholder fail the
                // same check.
                String schoolId = schoolNameView.getTag() == null ? "-1" : schoolNameView.getTag().toString();
                String address = addressView.getTag() == null ? "-1" : addressView.getTag().toString();
                String description = descriptionEdit.getText().toString();

                if ("-1".equals(schoolId)) {
                    ToastUtils.show(this, "请选择学校");
                    break;
                }
                if ("-1".equals(address)) {
                    ToastUtils.show(this, "请选择采集地点");
                    break;
                }
                if (TextUtils.isEmpty(description)) {
                    ToastUtils.show(this, "请填写描述");
                    break;
                }

                // An empty path in the first entry means only the add slot is present.
                if (imageList == null || imageList.size() == 0 || TextUtils.isEmpty(imageList.get(0).path)) {
                    ToastUtils.show(this, "请添加图片");
                    break;
                }

                progressDialog = new LoadingDialog(this, R.style.HKDialog);
                progressDialog.setCancelable(false);
                progressDialog.show();

                // A one-element array lets every upload callback bump the same counter.
                // imgUploadMax is the photo count: three photos plus the slot (size 4) give 3, and
                // five photos give 5.
                final int[] count = {0};
                int imgUploadMax;
                if (imageList.size() == 5 && !TextUtils.isEmpty(imageList.getLast().path)) {
                    imgUploadMax = imageList.size();
                } else {
                    imgUploadMax = imageList.size() - 1;
                }
                // Reset so that a second commit starts its join from nothing.
                uploadedImages = "";
                for (int i = 0; i < imageList.size(); i++) {
                    final ImageUploadBean attachUploadBean = imageList.get(i);
                    // Skips the add slot and files that no longer exist. A photo that already has a
                    // url (from a commit whose save failed) is not sent again but counts as uploaded.
                    if (TextUtils.isEmpty(attachUploadBean.path)) {
                        continue;
                    }
                    if (!TextUtils.isEmpty(attachUploadBean.url)) {
                        uploadedImages = uploadedImages + attachUploadBean.url + "|";
                        if (++count[0] == imgUploadMax) {
                            saveRecord();
                        }
                        continue;
                    }
                    File file = new File(attachUploadBean.path);
                    if (!file.exists()) {
                        continue;
                    }
                    // Each remaining photo is sent under the name file. Its callback shares count
                    // and imgUploadMax with this loop and gets the bean, so it can record the
                    // result.
                    HttpUtils.post("https://api.example/api/v1.0/common/uploadFile", this, "file", file, new ImageUploadCallback(this, String.class, this, count, attachUploadBean, imgUploadMax));
                }
                break;
            case R.id.imgRight:
                // Asks for confirmation before leaving with unsubmitted data. The button actions
                // live in ExitConfirmListener and DismissClickListener.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setTitle("提示");
                alertDialog.setMessage("数据没提交是否返回首页?");
                alertDialog.setPositiveButton(getString(android.R.string.ok), new ExitConfirmListener(this));
                alertDialog.setNegativeButton(getString(android.R.string.cancel), new DismissClickListener(this));
                alertDialog.create().show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles each thumbnail bitmap and clears its reference before dropping the list,
        // releasing pixel memory without waiting for garbage collection.
        if (imageList != null) {
            for (int i = 0; i < imageList.size(); i++) {
                if (imageList.get(i).minBitmap != null) {
                    imageList.get(i).minBitmap.recycle();
                    imageList.get(i).minBitmap = null;
                }
            }
            imageList.remove();
            imageList = null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (ClickUtils.isFastClick()) return;
        ImageUploadBean imageUploadBean = imageList.get(position);
        String path = imageUploadBean.path;

        // The picker singleton is set up again on every tap: multi-select, camera tile shown, no
        // cropping.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        // The limit is what is left of five: two photos plus the slot (size 3) give 5 - 2 = 3
        // more.
        imagePicker.setSelectLimit(5 - (imageList.size() - 1));
        imagePicker.setMultiMode(true);
        imagePicker.setCrop(false);
        // The slot opens the picker with request code 100, which onActivityResult matches. A photo
        // opens PreviewImageActivity with its path under the key url.
        if (TextUtils.isEmpty(path)) {
            Intent intent = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent, 100);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("url", path);
            openActivity(PreviewImageActivity.class, bundle);
        }
    }
}
