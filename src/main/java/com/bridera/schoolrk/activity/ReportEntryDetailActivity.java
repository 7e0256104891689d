/*
 * Collects an accident report, validates it, uploads any picked images and then posts the whole
 * form. Each selection-style TextView keeps the chosen value in its view tag, and a null tag or
 * "-1" means nothing is chosen; the commit branch of onClick reads those tags to validate, and
 * submitReport reads them again to build the request. Images live in imageList, whose empty-path
 * entry acts as the add cell: tapping it opens the picker, and picked files come back through
 * onActivityResult to be compressed. On commit, local images without a url are posted with an
 * expected count, and submitReport joins the collected urls.
 */
package com.bridera.schoolrk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.adapter.UploadImageGridAdapter;
import com.bridera.bf.schoolrk.base.BaseActivity;
import com.bridera.bf.schoolrk.base.BaseApplication;
import com.bridera.bf.schoolrk.bean.ImageUploadBean;
import com.bridera.bf.schoolrk.bean.ReportSchoolSelectItemBean;
import com.bridera.bf.schoolrk.bean.SchoolSelectItemBean;
import com.bridera.bf.schoolrk.bean.SelectItemBean;
import com.bridera.bf.schoolrk.bean.UrlShareBean;
import com.bridera.bf.schoolrk.http.HttpUtils;
import com.bridera.bf.schoolrk.model.service.ReportEntryDetailBean;
import com.bridera.bf.schoolrk.utils.ClickUtils;
import com.bridera.bf.schoolrk.utils.DatePickerHelper;
import com.bridera.bf.schoolrk.utils.FileUtils;
import com.bridera.bf.schoolrk.utils.GlideImageLoader;
import com.bridera.bf.schoolrk.utils.RegexUtils;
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

public class ReportEntryDetailActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private EditText nameEdit;
    RadioButton manRadio;
    RadioButton womanRadio;
    TextView educationalPhaseView;
    TextView schoolNameView;
    EditText caseTimeEdit;
    TextView caseTimeRangeView;
    TextView caseAddressView;
    TextView caseReasonView;
    TextView caseBodyPartView;
    TextView caseResultView;
    private EditText caseDescriptionEdit;
    TextView riskNameView;
    TextView reportTelView;
    private EditText reporterNameEdit;
    TextView reportRelationView;
    private EditText reporterPhoneEdit;
    private Button commitButton;

    /**
     * Option lists handed to a new selection adapter each time their field is tapped, so the
     * list's contents at tap time are what the user sees; schoolItems starts empty here and
     * educationalPhaseItems is replaced wholesale by setEducationalPhase.
     */
    List<ReportSchoolSelectItemBean> schoolItems = new ArrayList<>();
    List<SelectItemBean> educationalPhaseItems = new ArrayList<>();
    List<SelectItemBean> caseTimeRangeItems = new ArrayList<>();
    List<SelectItemBean> caseAddressItems = new ArrayList<>();
    List<SelectItemBean> caseReasonItems = new ArrayList<>();
    List<SelectItemBean> caseBodyPartItems = new ArrayList<>();
    List<SelectItemBean> caseResultItems = new ArrayList<>();
    List<SelectItemBean> riskTypeItems = new ArrayList<>();
    List<SelectItemBean> reportRelationItems = new ArrayList<>();
    /**
     * Company options for the reportTel field, built from SchoolSelectItemBean, so its placeholder
     * in loadData passes "-1" before the label, the reverse order of the SelectItemBean
     * placeholders.
     */
    List<SchoolSelectItemBean> reportTelItems = new ArrayList<>();

    private GridView gridView;
    private ImagePicker imagePicker;
    /**
     * Image cells shown by the upload grid, in display order; an entry with an empty path is the
     * add cell, entries with a path are local images, and a non-empty url marks one already
     * uploaded, which the commit branch skips.
     */
    LinkedList<ImageUploadBean> imageList;
    int uploadCount;
    /**
     * Non-cancelable progress dialog created and shown when a commit has images to upload.
     */
    LoadingDialog uploadDialog;

    /**
     * Replaces the phase options and preselects the first one, putting its label in the view and
     * its value in the tag the commit check reads, so the field passes validation without a tap
     * unless that first value is "-1". An empty list makes get(0) throw IndexOutOfBoundsException.
     */
    void setEducationalPhase(List<SelectItemBean> items) {
        this.educationalPhaseItems = items;
        educationalPhaseView.setText(items.get(0).getLabel());
        educationalPhaseView.setTag(items.get(0).getValue());
    }

    /**
     * Both posts send no parameters; the case options are parsed as ReportEntryDetailBean by
     * ReportEntryDetailCallback, and the company list is parsed by SchoolListCallback with the
     * type from SchoolSelectListType.
     */
    private void loadFormOptions() {
        HttpUtils.post("https://api.example/api/v1.0/report/get_case_info", this, null, new ReportEntryDetailCallback(this, this, ReportEntryDetailBean.class));
        HttpUtils.post("https://api.example/api/v1.0/report/get_report_company", this, null, new SchoolListCallback(this, this, new SchoolSelectListType(this).getType()));
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_report_entry_detail);
    }

    @Override
    protected void initEvents() {
        // Binds every form view; loadData and all click handlers dereference these fields, so this
        // must have run before either.
        nameEdit = (EditText) findViewById(R.id.edt_name);
        manRadio = (RadioButton) findViewById(R.id.rdb_man);
        womanRadio = (RadioButton) findViewById(R.id.rdb_woman);
        educationalPhaseView = (TextView) findViewById(R.id.tv_educationalPhase);
        schoolNameView = (TextView) findViewById(R.id.tv_school_name);
        caseTimeEdit = (EditText) findViewById(R.id.edt_caseTime);
        caseTimeRangeView = (TextView) findViewById(R.id.tv_caseTimeRange);
        caseAddressView = (TextView) findViewById(R.id.tv_caseAdress);
        caseReasonView = (TextView) findViewById(R.id.tv_caseReason);
        caseBodyPartView = (TextView) findViewById(R.id.tv_caseBodyPart);
        caseResultView = (TextView) findViewById(R.id.tv_caseResult);
        caseDescriptionEdit = (EditText) findViewById(R.id.edt_caseDescription);
        riskNameView = (TextView) findViewById(R.id.tv_riskName);
        reportTelView = (TextView) findViewById(R.id.tv_reportTel);
        reporterNameEdit = (EditText) findViewById(R.id.edt_reporterName);
        reportRelationView = (TextView) findViewById(R.id.tv_report_relation);
        reporterPhoneEdit = (EditText) findViewById(R.id.edt_reporterPhone);
        commitButton = (Button) findViewById(R.id.btn_commit);
        gridView = (GridView) findViewById(R.id.gridView);
    }

    @Override
    protected void loadData() {
        setTitle("信息记录");

        // Each list starts with a "请选择" placeholder whose value is "-1", the value the commit
        // checks reject, so a field left on its placeholder cannot be submitted.
        caseTimeRangeItems.add(new SelectItemBean("请选择", "-1", "report_case_time_range"));
        caseAddressItems.add(new SelectItemBean("请选择", "-1", "report_case_adress"));
        caseReasonItems.add(new SelectItemBean("请选择", "-1", "report_case_reason"));
        caseBodyPartItems.add(new SelectItemBean("请选择", "-1", "report_case_body_part"));
        caseResultItems.add(new SelectItemBean("请选择", "-1", "report_case_result"));
        riskTypeItems.add(new SelectItemBean("请选择", "-1", "report_risk_type"));
        reportRelationItems.add(new SelectItemBean("请选择", "-1", "report_relation"));
        reportTelItems.add(new SchoolSelectItemBean("-1", "请选择"));

        // A fresh list with one empty entry, whose blank path is what onItemClick treats as the
        // add cell, so the grid opens with just that cell.
        imageList = new LinkedList<>();
        ImageUploadBean model = new ImageUploadBean("", "");
        imageList.add(model);
        //实例化适配器并初始化列表
        gridView.setAdapter(new UploadImageGridAdapter(this, gridView, imagePicker, imageList));
        gridView.setOnItemClickListener(this);

        ((BaseApplication) getApplication()).getLoginUser();
        // Starts both option requests; their results arrive through the callbacks rather than
        // being returned here.
        loadFormOptions();

        // Every selectable field and the commit button route to onClick, which dispatches on the
        // view id.
        schoolNameView.setOnClickListener(this);
        educationalPhaseView.setOnClickListener(this);
        caseTimeRangeView.setOnClickListener(this);
        caseAddressView.setOnClickListener(this);
        caseReasonView.setOnClickListener(this);
        caseBodyPartView.setOnClickListener(this);
        caseResultView.setOnClickListener(this);
        reportTelView.setOnClickListener(this);
        riskNameView.setOnClickListener(this);
        reportRelationView.setOnClickListener(this);
        caseTimeEdit.setOnClickListener(this);
        commitButton.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles each thumbnail bitmap and drops its reference so the pixel memory goes with the
        // activity, then releases the list itself.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying ImagePicker's item result code are handled; among those, a null
        // intent or a request code other than 100, the one onItemClick launches with, shows
        // "没有数据".
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                for (ImageItem imageItem : images) {
                    String fullName = imageItem.path;
                    // Splits at the last '/': "/sdcard/DCIM/a.jpg" gives name "a.jpg" and path
                    // "/sdcard/DCIM/"; with no '/', lastIndexOf is -1, so name is the whole string
                    // and path is empty.
                    String name = fullName.substring(fullName.lastIndexOf("/") + 1);
                    String path = fullName.substring(0, fullName.lastIndexOf("/") + 1);
                    // A picker item with no name takes the file name.
                    if (imageItem.name == null) {
                        imageItem.name = name;
                    }
                    // Compression is delegated to FileUtils, with ImageUploadTask receiving the
                    // result along with the file name and picker item; this loop itself adds
                    // nothing to imageList.
                    FileUtils.compressImage(path, name, new ImageUploadTask(this, name, imageItem));
                }
                // Rebuilds imageList without duplicates in first-seen order; contains uses
                // ImageUploadBean's equals, so entries that compare equal collapse to one.
                List newList = new LinkedList();
                for (Object aList : imageList) {
                    if (!newList.contains(aList)) {
                        newList.add(aList);
                    }
                }
                imageList = new LinkedList<>(newList);
                //删除列表尾部多余的一项
                if (5 == imageList.size() - 1) {
                    // Six entries means five images plus the add cell, so dropping the tail caps
                    // the grid at five; e.g. size 6 gives 5 == 5 and removes the last entry, while
                    // size 5 is left as is.
                    imageList.removeLast();
                }
                // A new adapter is needed because imageList now points to a new list object, while
                // the previous adapter was given the old one.
                gridView.setAdapter(new UploadImageGridAdapter(this, gridView, imagePicker, imageList));
            } else {
                ToastUtils.show(this, "没有数据");
            }
        }
    }

    /**
     * Created with the activity instance and reused for every tap on the case-time field.
     */
    private DatePickerHelper dateHelper = new ReportEntryCaseTimeSelectCallback(this, this);

    @Override
    public void onClick(View v) {
        // Taps inside ClickUtils' fast-click window are ignored, which also keeps a double tap on
        // commit from starting two rounds of uploads.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Cancels pending OkHttp requests tagged with this activity before any field or commit
        // action runs.
        OkHttpUtils.getInstance().cancelTag(this);
        switch (v.getId()) {
            case R.id.tv_educationalPhase://学校类别
                // Every tap builds a new selection adapter over the current option list with a
                // title and a cancel label, then attaches the listener that receives the user's
                // pick.
                new EducationalPhaseAdapter(this, this, educationalPhaseItems, "学校类别", "取消").setOnSelectListener(new EducationalPhaseSelectListener(this));
                break;
            case R.id.tv_school_name://学校名称
                new ReportEntrySchoolAdapter(this, this, schoolItems, "学校名称", "取消").setOnSelectListener(new ReportSchoolListener(this));
                break;
            case R.id.tv_caseTimeRange://出险时段
                new CaseTimeRangeAdapter(this, this, caseTimeRangeItems, "出险时段", "取消").setOnSelectListener(new CaseTimeRangeSelectListener(this));
                break;
            case R.id.tv_caseAdress://出险地点
                new CaseAddressAdapter(this, this, caseAddressItems, "出险地点", "取消").setOnSelectListener(new CaseAddressSelectListener(this));
                break;
            case R.id.tv_caseReason://事故原因
                new CaseReasonAdapter(this, this, caseReasonItems, "事故原因", "取消").setOnSelectListener(new CaseReasonSelectListener(this));
                break;
            case R.id.tv_caseBodyPart://受伤部位
                new CaseBodyPartAdapter(this, this, caseBodyPartItems, "受伤部位", "取消").setOnSelectListener(new CaseBodyPartSelectListener(this));
                break;
            case R.id.tv_caseResult://受伤程度
                new CaseResultAdapter(this, this, caseResultItems, "受伤程度", "取消").setOnSelectListener(new CaseResultSelectListener(this));
                break;
            case R.id.tv_riskName://险种名称
                new RiskNameAdapter(this, this, riskTypeItems, "险种名称", "取消").setOnSelectListener(new RiskNameSelectListener(this));
                break;
            // Fields are checked in form order; the first failure shows a toast, may focus its
            // input, and returns, so nothing is sent until every check passes.
            case R.id.btn_commit://提交
                //出险人姓名
                String name = nameEdit.getText().toString().trim();
                // The trimmed name must be non-empty and at most 20 characters; e.g. a
                // 21-character name is rejected.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show(this, "出险人姓名不能为空");
                    nameEdit.requestFocus();
                    return;
                } else if (name.length() > 20) {
                    ToastUtils.show(this, "出险人姓名长度不能超过20个字符");
                    nameEdit.requestFocus();
                    return;
                }
                //性别
                String sex = manRadio.isChecked() ? manRadio.getTag().toString() : womanRadio.getTag().toString();
                //学校类别
                String educationalPhase = null;
                // A null tag or "-1" means no phase has been chosen; the same rule guards every
                // selection field below.
                if (educationalPhaseView.getTag() == null || educationalPhaseView.getTag() == "-1") {
                    ToastUtils.show(this, "学校类别不能为空");
                    return;
                } else {
                    educationalPhase = educationalPhaseView.getTag().toString();
                }
                //学校名称
                String schoolId = null;
                if (schoolNameView.getTag() == null || schoolNameView.getTag() == "-1") {
                    ToastUtils.show(this, "学校名称不能为空");
                    return;
                } else {
                    schoolId = schoolNameView.getTag().toString();
                }
                //出险时间
                String caseTimeStr = caseTimeEdit.getText().toString().trim();
                // Only emptiness is checked; tapping this field opens the date helper.
                if (TextUtils.isEmpty(caseTimeStr)) {
                    ToastUtils.show(this, "出险时间不能为空");
                    return;
                }
                //出险时段
                String caseTimeRange;
                if (caseTimeRangeView.getTag() == null || caseTimeRangeView.getTag() == "-1") {
                    ToastUtils.show(this, "出险时段不能为空");
                    return;
                } else {
                    caseTimeRange = caseTimeRangeView.getTag().toString();
                }
                //出险地点
                String caseAddress = null;
                if (caseAddressView.getTag() == null || caseAddressView.getTag() == "-1") {
                    ToastUtils.show(this, "出险地点不能为空");
                    return;
                } else {
                    caseAddress = caseAddressView.getTag().toString();
                }
                //事故原因
                String caseReason = null;
                if (caseReasonView.getTag() == null || caseReasonView.getTag() == "-1") {
                    ToastUtils.show(this, "事故原因不能为空");
                    return;
                } else {
                    caseReason = caseReasonView.getTag().toString();
                }
                //受伤部位
                String caseBodyPart = null;
                if (caseBodyPartView.getTag() == null || caseBodyPartView.getTag() == "-1") {
                    ToastUtils.show(this, "受伤部位不能为空");
                    return;
                } else {
                    caseBodyPart = caseBodyPartView.getTag().toString();
                }
                //受伤程度
                String caseResult = null;
                if (caseResultView.getTag() == null || caseResultView.getTag() == "-1") {
                    ToastUtils.show(this, "受伤程度不能为空");
                    return;
                } else {
                    caseResult = caseResultView.getTag().toString();
                }
                //出险情况
                String caseDescription = caseDescriptionEdit.getText().toString().trim();
                // The description is optional; only its trimmed length is limited, to 100
                // characters.
                if (caseDescription.length() > 100) {
                    ToastUtils.show(this, "出险情况长度不能超过100个字符");
                    return;
                }
                //险种名称
                String riskName = null;
                if (riskNameView.getTag() == null || riskNameView.getTag() == "-1") {
                    ToastUtils.show(this, "险种名称不能为空");
                    return;
                } else {
                    riskName = riskNameView.getTag().toString();
                }

                String reportTelId = null;
                // Required company choice; its tag becomes the "reportTel.id" parameter in
                // submitReport.
                if (reportTelView.getTag() == null || reportTelView.getTag() == "-1") {
                    ToastUtils.show(this, "承包公司不能为空");
                    return;
                } else {
                    reportTelId = reportTelView.getTag().toString();
                }
                //报案人姓名
                String reporterName = reporterNameEdit.getText().toString().trim();
                // Same empty and 20-character rules as the injured person's name.
                if (TextUtils.isEmpty(reporterName)) {
                    ToastUtils.show(this, "报案人姓名不能为空");
                    reporterNameEdit.requestFocus();
                    return;
                } else if (reporterName.length() > 20) {
                    ToastUtils.show(this, "报案人姓名长度不能超过20个字符");
                    reporterNameEdit.requestFocus();
                    return;
                }
                //报案人身份
                String reporterType;
                if (reportRelationView.getTag() == null || reportRelationView.getTag() == "-1") {
                    ToastUtils.show(this, "报案人身份不能为空");
                    return;
                } else {
                    reporterType = reportRelationView.getTag().toString();
                }
                //联系电话
                String reporterPhone = reporterPhoneEdit.getText().toString().trim();
                // The phone must be non-empty and pass either RegexUtils.isMobile or
                // RegexUtils.isPhone; failing both shows a toast and refocuses the field.
                if (TextUtils.isEmpty(reporterPhone)) {
                    ToastUtils.show(this, "联系电话不能为空");
                    reporterPhoneEdit.requestFocus();
                    return;
                } else if (!RegexUtils.isMobile(reporterPhone) && !RegexUtils.isPhone(reporterPhone)) {
                    ToastUtils.show(getApplication(), "联系电话格式不正确！");
                    reporterPhoneEdit.requestFocus();
                    return;
                }

                //获取所有上传的图片地址
                if (imageList == null || imageList.size() <= 1) {
                    // With no list or a single entry nothing counts as an image to upload, so the
                    // form is posted at once without the upload dialog.
                    submitReport();
                    break;
                }
                uploadDialog = new LoadingDialog(this, R.style.HKDialog);
                uploadDialog.setCancelable(false);
                uploadDialog.show();
                final int expectedCount;
                // expectedCount is the number of real images: five entries with a path on the last
                // mean no add cell is present, so all count; otherwise the last entry is taken as
                // the add cell and excluded, e.g. three images plus the add cell give size 4 and
                // expectedCount 3.
                if (imageList.size() == 5 && !TextUtils.isEmpty(imageList.getLast().path)) {
                    expectedCount = imageList.size();
                } else {
                    expectedCount = imageList.size() - 1;
                }
                // Cleared at the start of each commit round so urls from an earlier attempt are
                // not appended twice.
                uploadedImageUrls = "";
                for (int i = 0; i < imageList.size(); i++) {
                    final ImageUploadBean model = imageList.get(i);
                    //只上传本地存在且尚未上传的图片
                    if (!TextUtils.isEmpty(model.path) && TextUtils.isEmpty(model.url)) {
                        // Only entries with a local path and no url yet are sent, which skips the
                        // add cell and images uploaded in an earlier round; each upload callback
                        // receives its bean and expectedCount.
                        File file = new File(model.path);
                        // A path whose file no longer exists is skipped, and no upload starts for
                        // it.
                        if (file.exists()) {
                            HttpUtils.post("https://api.example/api/v1.0/common/uploadFile", this, "file", file, new ReportImageUploadCallback(this, String.class, this, model, expectedCount));
                        }
                    }
                }
                // uploadedCount is not changed in this method, so this branch covers a count
                // already reached before this tap, such as a retry where every image already has a
                // url and no upload was started above.
                if (uploadedCount == expectedCount) {
                    // submitReport sets submitting, so this stops a second submit once one has
                    // begun.
                    if (!submitting) {
                        for (int i = 0; i < imageList.size(); i++) {
                            // Each entry with a path contributes its url plus "|", e.g. two images
                            // give "u1|u2|"; submitReport removes the trailing bar.
                            if (!TextUtils.isEmpty(imageList.get(i).path))
                                uploadedImageUrls += imageList.get(i).url + "|";
                        }
                        submitReport();
                    }
                }
                break;

            case R.id.edt_caseTime:
                // Opens the shared date helper for this field's id.
                dateHelper.show(R.id.edt_caseTime);
                break;

            case R.id.tv_reportTel://保险公司名称
                // Same pattern as the other selection fields, over reportTelItems with the title
                // "承包公司".
                new ReportTelAdapter(this, this, reportTelItems, "承包公司", "取消").setOnSelectListener(new ReportTelSelectListener(this));
                break;
            case R.id.tv_report_relation://报案人身份
                new ReportRelationAdapter(this, this, reportRelationItems, "报案人身份", "取消").setOnSelectListener(new ReportRelationSelectListener(this));
                break;
            default:
                break;
        }

    }

    /**
     * Set true at the start of submitReport and read by the commit branch before it joins urls and
     * submits.
     */
    boolean submitting = false;

    /**
     * Bar-separated urls of uploaded images, built with a trailing "|" that submitReport strips
     * before sending.
     */
    String uploadedImageUrls = "";
    /**
     * Compared with expectedCount by the commit branch to decide whether to submit there.
     */
    int uploadedCount = 0;

    /**
     * Rereads every value from the views instead of receiving the validated strings, so it relies
     * on the tags having been checked non-null first, since a null tag would throw
     * NullPointerException at toString. Sex comes from the man radio's tag when it is checked and
     * from the woman radio's tag otherwise. Being package-visible, it can also be called from the
     * callback classes that are given this activity.
     */
    final void submitReport() {
        //提交表单
        submitting = true;
        //出险人姓名
        String name = nameEdit.getText().toString().trim();
        //性别
        String sex = manRadio.isChecked() ? manRadio.getTag().toString() : womanRadio.getTag().toString();
        //学校名称
        String schoolId = schoolNameView.getTag().toString();

        //出险时间
        String caseTime = caseTimeEdit.getText().toString().trim();
        //学校类别
        String educationalPhase = educationalPhaseView.getTag().toString();
        //出险时段
        String caseTimeRange = caseTimeRangeView.getTag().toString();
        //出险地点
        String caseAddress = caseAddressView.getTag().toString();
        //事故原因
        String caseReason = caseReasonView.getTag().toString();
        //受伤部位
        String caseBodyPart = caseBodyPartView.getTag().toString();
        //受伤程度
        String caseResult = caseResultView.getTag().toString();
        //出险情况
        String caseDescription = caseDescriptionEdit.getText().toString().trim();
        //险种名称
        String riskName = riskNameView.getTag().toString();
        //承包公司
        String reportTelId = reportTelView.getTag().toString();

        //报案人姓名
        String reporterName = reporterNameEdit.getText().toString().trim();
        //报案人身份
        String reporterType = reportRelationView.getTag().toString();
        //联系电话
        String reporterPhone = reporterPhoneEdit.getText().toString().trim();

        // Keys such as "school.id" and "reportTel.id" are sent with the dot as written, carrying
        // the ids taken from the selected tags.
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("sex", sex);
        params.put("educationalPhase", educationalPhase);
        params.put("school.id", schoolId);
        params.put("caseTime", caseTime);
        params.put("caseTimeRange", caseTimeRange);
        params.put("caseAdress", caseAddress);
        params.put("caseReason", caseReason);
        params.put("caseBodyPart", caseBodyPart);
        params.put("caseResult", caseResult);
        params.put("caseDescription", caseDescription);
        params.put("riskName", riskName);

        params.put("reportTel.id", reportTelId);
        params.put("reporterName", reporterName);
        params.put("reporterType", reporterType);
        params.put("reporterPhone", reporterPhone);
        // Drops the trailing bar, so "u1|u2|" becomes "u1|u2"; an empty string is sent unchanged.
        if (!TextUtils.isEmpty(uploadedImageUrls)) {
            uploadedImageUrls = uploadedImageUrls.substring(0, uploadedImageUrls.length() - 1);
        }
        params.put("uploadimages", uploadedImageUrls);
        // Posts the form to save_report; ReportSubmitCallback parses the reply as UrlShareBean.
        HttpUtils.post("https://api.example/api/v1.0/report/save_report", this, params, new ReportSubmitCallback(this, UrlShareBean.class, this));
    }

    //点击项目回调
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores taps inside the fast-click window so the picker or preview opens once per tap.
        if (ClickUtils.isFastClick()) {
            return;
        }
        //点击“＋”按钮
        String url = imageList.get(position).path;

        // An empty path marks the add cell, which opens the picker; any other entry opens a
        // preview of its local file.
        if (TextUtils.isEmpty(url)) {
            // The picker singleton is configured again on every add tap: Glide loading, camera
            // allowed, multi-select, no crop.
            imagePicker = ImagePicker.getInstance();
            imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
            imagePicker.setShowCamera(true);
            // Limits the pick to the slots left out of five, counting every entry except the add
            // cell; e.g. two images plus the add cell give size 3 and a limit of 3.
            imagePicker.setSelectLimit(5 - (imageList.size() - 1));
            imagePicker.setMultiMode(true);
            imagePicker.setCrop(false);
            Intent intent = new Intent(this, ImageGridActivity.class);
            // Request code 100 is the one onActivityResult checks before reading the picked items.
            startActivityForResult(intent, 100);
        } else {
            //查看大图
            Bundle data = new Bundle();
            // The preview receives the local file path under the "url" key.
            data.putString("url", url);
            openActivity(PreviewImageActivity.class, data);
        }
    }

}
