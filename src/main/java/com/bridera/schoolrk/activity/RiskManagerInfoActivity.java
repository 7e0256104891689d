/*
 * Builds and validates an editable personal-profile form: fixed fields for identity, contact,
 * school and job, a province/city/district picker chain, and up to five work rows and five
 * training rows added at runtime. Each dynamic row is inflated into its container and recorded in
 * workMaps or trainingMaps as a field-name-to-EditText map, which submit later reads back into
 * WorkBean and TrainingBean objects. Region choices are kept as IDs in the tags of the three
 * region TextViews, and tapping city or district only fetches its list once the level above has a
 * tag. Submit checks fields in a fixed order, stops at the first failure with a toast, and ends by
 * logging the bean as JSON.
 */
package com.bridera.schoolrk.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.base.BaseActivity;
import com.bridera.bf.schoolrk.bean.AreaBean;
import com.bridera.bf.schoolrk.bean.RiskManagerInfoBean;
import com.bridera.bf.schoolrk.bean.TrainingBean;
import com.bridera.bf.schoolrk.bean.WorkBean;
import com.bridera.bf.schoolrk.http.HttpUtils;
import com.bridera.bf.schoolrk.utils.DatePickerHelper;
import com.bridera.bf.schoolrk.utils.LogUtils;
import com.bridera.bf.schoolrk.utils.RegexUtils;
import com.bridera.bf.schoolrk.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RiskManagerInfoActivity extends BaseActivity implements View.OnClickListener {
    private EditText nameEdit;
    private RadioGroup sexGroup;
    private RadioButton manRadio;
    private RadioButton womanRadio;
    EditText birthDateEdit;
    private EditText cardIdEdit;
    private EditText mobileEdit;
    private EditText emailEdit;
    TextView provinceView;
    TextView cityView;
    TextView areaView;
    private EditText schoolNameEdit;
    private EditText postEdit;
    private EditText positionEdit;
    private ImageView workAddImage;
    LinearLayout workLayout;
    private ImageView trainingAddImage;
    LinearLayout trainingLayout;
    private Button commitButton;

    /**
     * Form model, replaced by a fresh instance in initForm; submit copies validated values into it
     * field by field and rebuilds its work and training lists, so those lists must be non-null by
     * then.
     */
    private RiskManagerInfoBean riskManagerInfo;

    /**
     * One entry per work row on screen, in the order rows were added; each map holds that row's
     * EditTexts under the keys that submit switches on, and its size is what the five-row limit
     * counts.
     */
    List<Map<String, View>> workMaps = new ArrayList<>();
    /**
     * Same structure for training rows, using the training keys.
     */
    List<Map<String, View>> trainingMaps = new ArrayList<>();

    private ScrollView scrollView;
    /**
     * Scrolls scrollView so that view lands at the top-left of the visible area. view must be a
     * descendant of scrollView, because the walk climbs parents until it reaches the scroll view's
     * direct child.
     */
    private void scrollToView(final ScrollView scrollView, final View view) {

        // Posting to the main-thread queue defers the measurement until after the caller returns,
        // giving a row just added with addView a chance to be laid out before its offsets are
        // read.
        new Handler().post(new Runnable() {
            public void run() {
                // 找到子控件在ScrollView中的位置
                int x = 0, y = 0;
                View currentView = view;
                while (true) {
                    // getLeft and getTop are relative to the parent, so summing them up the chain
                    // gives the offset inside the scroll content; e.g. a row at top 40 inside a
                    // container at top 600 that is the scroll view's child yields y = 640.
                    x += currentView.getLeft();
                    y += currentView.getTop();
                    if (currentView.getParent() == scrollView) {
                        break;
                    }
                    currentView = (View) currentView.getParent();


                }


                // 代码让控件滚动到当前控件的位置
                scrollView.scrollTo(x, y);
            }
        });
    }

    /**
     * 添加培训信息、证书
     */
    private void addTrainingItem(final TrainingBean trainingBean) {
        // Adds one training row, prefilled from trainingBean when it is non-null. Rows are allowed
        // while fewer than five exist, so a sixth tap only shows the maximum-reached toast.
        if (trainingMaps.size() < 5) {
            // 已有一项全部为空时，不允许再添加
            for (Map<String, View> map : trainingMaps) {
                int i = 0;
                Collection<View> views = map.values();
                for (View v : views) {
                    i++;
                    if (v instanceof EditText && !((EditText) v).getText().toString().isEmpty()) {
                        break;
                    }
                    // i equals map.size() only when the last value is checked without an earlier
                    // break, i.e. no EditText in the row has text; e.g. a training row with all
                    // five fields blank reaches i = 5 and the method returns without adding.
                    if (i == map.size()) {
                        ToastUtils.show(RiskManagerInfoActivity.this, "请完善信息");
                        return;
                    }
                }
            }

            // Inflating with the container as root but attachToRoot false gives the row the
            // container's layout params; the explicit addView then attaches it exactly once.
            LinearLayout workAddLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_risk_manager_info_training_add, trainingLayout, false);
            trainingLayout.addView(workAddLayout);

            EditText startDateEdit = workAddLayout.findViewById(R.id.edt_start_date);
            EditText endDateEdit = workAddLayout.findViewById(R.id.edt_end_date);

            EditText trainingContent = workAddLayout.findViewById(R.id.edt_training_content);
            EditText trainingInstitutions = workAddLayout.findViewById(R.id.edt_training_institutions);
            EditText certificateName = workAddLayout.findViewById(R.id.edt_certificate_name);

            ImageView deleteImage = workAddLayout.findViewById(R.id.img_delete);

            // One listener per row is shared by both date fields; each click passes the tapped
            // field's id, edt_start_date or edt_end_date, to show.
            DateRangeSelectListener dateRangeListener = new DateRangeSelectListener(this, this, startDateEdit, endDateEdit);
            startDateEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dateRangeListener.show(v.getId());
                }
            });

            endDateEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dateRangeListener.show(v.getId());
                }
            });

            // Keys must match the case labels in submit's training switch; a field stored under
            // any other key would be skipped when the bean is rebuilt.
            Map<String, View> map = new HashMap<>();
            map.put("startDate", startDateEdit);
            map.put("endDate", endDateEdit);
            map.put("trainingContent", trainingContent);
            map.put("trainingInstitutions", trainingInstitutions);
            map.put("certificateName", certificateName);

            trainingMaps.add(map);

            // The delete listener receives both the row view and this same map instance, which
            // links the on-screen row to its entry in trainingMaps.
            deleteImage.setOnClickListener(new RemoveTrainingClickListener(this, workAddLayout, map));

            // A null bean (from the add button) leaves the row blank, and a blank row blocks
            // further adds until one of its fields is filled.
            if (trainingBean != null) {
                startDateEdit.setText(trainingBean.getStartDate());
                endDateEdit.setText(trainingBean.getEndDate());
                trainingContent.setText(trainingBean.getTrainingContent());
                trainingInstitutions.setText(trainingBean.getTrainingInstitutions());
                certificateName.setText(trainingBean.getCertificateName());
            }

            // Brings the new row into view; the scroll itself runs after this method returns.
            scrollToView(scrollView, workAddLayout);

        } else {
            ToastUtils.show(RiskManagerInfoActivity.this, "最大可添加5项");
        }

    }

    /**
     * Single birth-date picker created with the field initializers, before any view is bound;
     * onClick shows it for edt_birth_date.
     */
    private DatePickerHelper datePicker = new BirthDateListener(this, this);


    /**
     * 添加工作信息
     */
    private void addWorkItem(final WorkBean workBean) {
        // Mirrors addTrainingItem for work rows: the same five-row limit and the same rule that an
        // all-blank existing row blocks adding.
        if (workMaps.size() < 5) {
            // 已有一项全部为空时，不允许再添加
            for (Map<String, View> map : workMaps) {
                int i = 0;
                Collection<View> views = map.values();
                for (View v : views) {
                    i++;
                    if (v instanceof EditText && !((EditText) v).getText().toString().isEmpty()) {
                        break;
                    }
                    // Reached only when all seven fields of this work row are empty.
                    if (i == map.size()) {
                        ToastUtils.show(RiskManagerInfoActivity.this, "请完善信息");
                        return;
                    }
                }
            }

            LinearLayout workAddLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_risk_manager_info_work_add, workLayout, false);
            workLayout.addView(workAddLayout);

            EditText startDateEdit = workAddLayout.findViewById(R.id.edt_start_date);
            EditText endDateEdit = workAddLayout.findViewById(R.id.edt_end_date);

            EditText companyEdit = workAddLayout.findViewById(R.id.edt_company);
            EditText departmentEdit = workAddLayout.findViewById(R.id.edt_department);
            // This local postEdit shadows the activity field of the same name inside this method;
            // it is the row's own field and goes into the map under post.
            EditText postEdit = workAddLayout.findViewById(R.id.edt_post);
            EditText contactsEdit = workAddLayout.findViewById(R.id.edt_contacts);
            EditText phoneEdit = workAddLayout.findViewById(R.id.edt_phone);

            ImageView deleteImage = workAddLayout.findViewById(R.id.img_delete);

            // The work rows use DateRangeListener, while the training rows use DateRangeSelectListener.
            DateRangeListener dateRangeListener = new DateRangeListener(this, this, startDateEdit, endDateEdit);
            startDateEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dateRangeListener.show(v.getId());
                }
            });

            endDateEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dateRangeListener.show(v.getId());
                }
            });

            // Keys must match the case labels in submit's work switch, or the field is skipped
            // when the WorkBean is rebuilt.
            Map<String, View> map = new HashMap<>();
            map.put("startDate", startDateEdit);
            map.put("endDate", endDateEdit);
            map.put("company", companyEdit);
            map.put("department", departmentEdit);
            map.put("post", postEdit);
            map.put("contacts", contactsEdit);
            map.put("phone", phoneEdit);

            workMaps.add(map);

            // As with training rows, deletion is handed the row view and its map.
            deleteImage.setOnClickListener(new RemoveWorkClickListener(this, workAddLayout, map));

            if (workBean != null) {
                startDateEdit.setText(workBean.getStartDate());
                endDateEdit.setText(workBean.getEndDate());
                companyEdit.setText(workBean.getCompany());
                departmentEdit.setText(workBean.getDepartment());
                postEdit.setText(workBean.getPost());
                contactsEdit.setText(workBean.getContacts());
                phoneEdit.setText(workBean.getPhone());
            }

            scrollToView(scrollView, workAddLayout);

        } else {
            ToastUtils.show(RiskManagerInfoActivity.this, "最大可添加5项");
        }

    }

    /**
     * Resets the model to a new bean and copies its getters into the fixed fields. The radio tags
     * "0" and "1" are the values submit stores as sex, and man is checked by default.
     */
    private void initForm() {

        riskManagerInfo = new RiskManagerInfoBean();

        nameEdit.setText(riskManagerInfo.getName());
        manRadio.setText("男");
        manRadio.setTag("0");
        womanRadio.setText("女");
        womanRadio.setTag("1");
        manRadio.setChecked(true);

        birthDateEdit.setText(riskManagerInfo.getBirthDate());
        cardIdEdit.setText(riskManagerInfo.getCardId());
        mobileEdit.setText(riskManagerInfo.getMobileNo());
        emailEdit.setText(riskManagerInfo.getEmail());

        schoolNameEdit.setText(riskManagerInfo.getSchoolName());
        postEdit.setText(riskManagerInfo.getPost());
        positionEdit.setText(riskManagerInfo.getPosition());

        // Existing work entries each become a row through addWorkItem, so they pass the same
        // five-row limit and blank-row check; a null list is replaced with an empty one so submit
        // can clear and refill it.
        if (riskManagerInfo.getWork() != null) {
            for (WorkBean workBean : riskManagerInfo.getWork()) {
                addWorkItem(workBean);
            }
        } else {
            riskManagerInfo.setWork(new ArrayList<WorkBean>());
        }

        // Same handling for training entries.
        if (riskManagerInfo.getTraining() != null) {
            for (TrainingBean trainingBean : riskManagerInfo.getTraining()) {
                addTrainingItem(trainingBean);
            }
        } else {
            riskManagerInfo.setTraining(new ArrayList<TrainingBean>());
        }
    }

    /**
     * Validates fields top to bottom and returns at the first failure with a toast; values that
     * passed before the failure have already been written into riskManagerInfo. Work and training
     * rows are not validated and are copied as typed, blank fields included.
     */
    private void submit() {

        String name = nameEdit.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(RiskManagerInfoActivity.this, "姓名不能为空");
            return;
        } else {
            riskManagerInfo.setName(name);
        }

        // Because man is checked in initForm, the "select sex" branch is reached only if both
        // buttons end up unchecked.
        if (manRadio.isChecked()) {
            riskManagerInfo.setSex(manRadio.getTag().toString());
        } else if (womanRadio.isChecked()) {
            riskManagerInfo.setSex(womanRadio.getTag().toString());
        } else {
            ToastUtils.show(RiskManagerInfoActivity.this, "请选择性别");
            return;
        }

        String birthDate = birthDateEdit.getText().toString();
        if (TextUtils.isEmpty(birthDate)) {
            ToastUtils.show(RiskManagerInfoActivity.this, "出生日期不能为空");
            return;
        } else {
            riskManagerInfo.setBirthDate(birthDate);
        }

        String cardId = cardIdEdit.getText().toString();
        // Empty input and input failing the format check get different messages; mobile number and
        // email below follow the same two-step pattern.
        if (TextUtils.isEmpty(cardId)) {
            ToastUtils.show(RiskManagerInfoActivity.this, "身份证号码不能为空");
            return;
        } else if (!RegexUtils.isIdCard(cardId)) {
            ToastUtils.show(RiskManagerInfoActivity.this, "请输入正确的身份证号码");
            return;
        } else {
            riskManagerInfo.setCardId(cardId);
        }

        String mobileNo = mobileEdit.getText().toString();
        if (TextUtils.isEmpty(mobileNo)) {
            ToastUtils.show(RiskManagerInfoActivity.this, "电话号码不能为空");
            return;
        } else if (!RegexUtils.isMobile(mobileNo)) {
            ToastUtils.show(RiskManagerInfoActivity.this, "请输入正确的电话号码");
            return;
        } else {
            riskManagerInfo.setMobileNo(mobileNo);
        }

        String email = emailEdit.getText().toString();
        if (TextUtils.isEmpty(email)) {
            ToastUtils.show(RiskManagerInfoActivity.this, "电子邮箱不能为空");
            return;
        } else if (!RegexUtils.isEmail(email)) {
            ToastUtils.show(RiskManagerInfoActivity.this, "请输入正确的电子邮箱");
            return;
        } else {
            riskManagerInfo.setEmail(email);
        }

        // Region fields are checked by tag, not text: the tag holds the selected ID, clearing a
        // selection sets it back to null, and the ID's string form is what gets stored.
        if (provinceView.getTag() == null) {
            ToastUtils.show(RiskManagerInfoActivity.this, "所在省不能为空");
            return;
        } else {
            riskManagerInfo.setProvince(provinceView.getTag().toString());
        }

        if (cityView.getTag() == null) {
            ToastUtils.show(RiskManagerInfoActivity.this, "所在市不能为空");
            return;
        } else {
            riskManagerInfo.setCity(cityView.getTag().toString());
        }

        if (areaView.getTag() == null) {
            ToastUtils.show(RiskManagerInfoActivity.this, "所在区不能为空");
            return;
        } else {
            riskManagerInfo.setArea(areaView.getTag().toString());
        }

        String schoolName = schoolNameEdit.getText().toString();
        if (TextUtils.isEmpty(schoolName)) {
            ToastUtils.show(RiskManagerInfoActivity.this, "学校全称不能为空");
            return;
        } else {
            riskManagerInfo.setSchoolName(schoolName);
        }

        String post = postEdit.getText().toString();
        if (TextUtils.isEmpty(post)) {
            ToastUtils.show(RiskManagerInfoActivity.this, "工作岗位不能为空");
            return;
        } else {
            riskManagerInfo.setPost(post);
        }

        String position = positionEdit.getText().toString();
        if (TextUtils.isEmpty(position)) {
            ToastUtils.show(RiskManagerInfoActivity.this, "职位不能为空");
            return;
        } else {
            riskManagerInfo.setPosition(position);
        }


        // The list is cleared and rebuilt from the rows on screen, so repeated submits do not
        // accumulate entries; this relies on initForm having given the bean a non-null list.
        riskManagerInfo.getWork().clear();
        for (Map<String, View> map : workMaps) {
            WorkBean bean = new WorkBean();
            Set<Map.Entry<String, View>> entries = map.entrySet();
            for (Map.Entry<String, View> entry : entries) {
                String key = entry.getKey();
                // The cast holds because addWorkItem puts only EditTexts in each map. HashMap
                // iteration order is unspecified, but each key sets its own bean property, so
                // order does not matter.
                EditText edt = (EditText) entry.getValue();
                switch (key) {
                    case "startDate":
                        bean.setStartDate(edt.getText().toString());
                        break;
                    case "endDate":
                        bean.setEndDate(edt.getText().toString());
                        break;
                    case "company":
                        bean.setCompany(edt.getText().toString());
                        break;
                    case "department":
                        bean.setDepartment(edt.getText().toString());
                        break;
                    case "post":
                        bean.setPost(edt.getText().toString());
                        break;
                    case "contacts":
                        bean.setContacts(edt.getText().toString());
                        break;
                    case "phone":
                        bean.setPhone(edt.getText().toString());
                        break;
                }
            }
            riskManagerInfo.getWork().add(bean);
        }

        // Same rebuild for training rows, keyed by the training field names.
        riskManagerInfo.getTraining().clear();
        for (Map<String, View> map : trainingMaps) {
            TrainingBean bean = new TrainingBean();
            Set<Map.Entry<String, View>> entries = map.entrySet();
            for (Map.Entry<String, View> entry : entries) {
                String key = entry.getKey();
                EditText edt = (EditText) entry.getValue();
                switch (key) {
                    case "startDate":
                        bean.setStartDate(edt.getText().toString());
                        break;
                    case "endDate":
                        bean.setEndDate(edt.getText().toString());
                        break;
                    case "trainingContent":
                        bean.setTrainingContent(edt.getText().toString());
                        break;
                    case "trainingInstitutions":
                        bean.setTrainingInstitutions(edt.getText().toString());
                        break;
                    case "certificateName":
                        bean.setCertificateName(edt.getText().toString());
                        break;
                }
            }
            riskManagerInfo.getTraining().add(bean);
        }
        
        // The finished bean is only serialized with Gson and logged; nothing in this method sends
        // it anywhere.
        LogUtils.log("log", new Gson().toJson(riskManagerInfo));
    }

    @Override
    protected void initData() {
        // Sets the layout so later findViewById calls can resolve the form's views.
        setContentView(R.layout.activity_risk_manager_info);
    }

    @Override
    protected void initEvents() {
        // Views must be bound here before loadData attaches listeners and initForm writes into
        // them.
        nameEdit = findViewById(R.id.edt_name);
        sexGroup = (RadioGroup) findViewById(R.id.rg_sex);
        manRadio = (RadioButton) findViewById(R.id.rdb_man);
        womanRadio = (RadioButton) findViewById(R.id.rdb_woman);
        birthDateEdit = (EditText) findViewById(R.id.edt_birth_date);
        cardIdEdit = (EditText) findViewById(R.id.edt_cardId);
        mobileEdit = (EditText) findViewById(R.id.edt_mobile_no);
        emailEdit = (EditText) findViewById(R.id.edt_email);
        provinceView = (TextView) findViewById(R.id.tv_province);
        cityView = (TextView) findViewById(R.id.tv_city);
        areaView = (TextView) findViewById(R.id.tv_area);
        schoolNameEdit = (EditText) findViewById(R.id.edt_school_name);
        postEdit = (EditText) findViewById(R.id.edt_post);
        positionEdit = (EditText) findViewById(R.id.edt_position);
        workAddImage = (ImageView) findViewById(R.id.edt_work_add);
        workLayout = (LinearLayout) findViewById(R.id.layout_wrok);
        trainingAddImage = (ImageView) findViewById(R.id.edt_training_add);
        trainingLayout = (LinearLayout) findViewById(R.id.layout_training);
        commitButton = (Button) findViewById(R.id.btn_commit);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
    }

    /**
     * Region lists kept for the pickers; of these, only provinceList is read here, by the province
     * picker in onClick.
     */
    List<AreaBean> provinceList = new ArrayList<>();
    List<AreaBean> cityList = new ArrayList<>();
    List<AreaBean> areaList = new ArrayList<>();

    /**
     * Requests the cities of one province by posting provinceId; the callback gets this activity,
     * a response type from AreaListTypeToken and the refresh flag passed through unchanged.
     */
    public void loadCities(String provinceId, final boolean refresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("provinceId", provinceId);
        HttpUtils.post("https://portal.example/api/v1.0/common/get_city_by_provinceId", this, params, new RiskManagerCityListCallback(this, this,
                new AreaListTypeToken(this).getType(), refresh));
    }


    /**
     * Same request shape for the districts of one city, keyed by cityId, with its own callback and
     * response type.
     */
    public void loadAreas(String cityId, final boolean refresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("cityId", cityId);
        HttpUtils.post("https://portal.example/api/v1.0/common/get_country_by_cityId", this, params, new DistrictListCallback(RiskManagerInfoActivity.this, RiskManagerInfoActivity.this,
                new AreaListTypeTokenAlt(RiskManagerInfoActivity.this).getType(), refresh));
    }

    @Override
    protected void loadData() {
        setTitle("编辑个人资料");

        // Routes taps on the birth date, both add buttons, submit and the three region views
        // through this activity's onClick.
        birthDateEdit.setOnClickListener(this);
        workAddImage.setOnClickListener(this);
        trainingAddImage.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        provinceView.setOnClickListener(this);
        cityView.setOnClickListener(this);
        areaView.setOnClickListener(this);

        // Requests the province list before initForm fills the form.
        loadProvinces();

        initForm();
    }

    /**
     * Fetches the province list with no request parameters; unlike the city and district loads it
     * takes no refresh flag.
     */
    public void loadProvinces() {
        HttpUtils.post("https://portal.example/api/v1.0/common/get_province", this, null, new AreaListCallback(RiskManagerInfoActivity.this, RiskManagerInfoActivity.this,
                new AreaListType(RiskManagerInfoActivity.this).getType()));

    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; the add buttons pass null so new rows start blank.
        switch (v.getId()) {
            case R.id.edt_birth_date:
                datePicker.show(R.id.edt_birth_date);
                break;
            case R.id.edt_work_add:
                addWorkItem(null);
                break;
            case R.id.edt_training_add:
                addTrainingItem(null);
                break;
            case R.id.btn_commit:
                submit();

                break;
            case R.id.tv_province:
                // Opens the province picker over provinceList. Option 0 means clearing the choice,
                // so option n maps to provinceList.get(n - 1); e.g. option 3 picks the third
                // province, at index 2.
                new AreaAdapter(this, RiskManagerInfoActivity.this, provinceList, "省", "取消").setOnPickListener(new AreaAdapter.OnPickListener() {
                    @Override
                    public void onPick(int options1, int option2, int options3) {
                        // Clearing the province also clears city and district, since both depend
                        // on it.
                        if (options1 == 0) {
                            provinceView.setTag(null);
                            provinceView.setText(null);
                            cityView.setTag(null);
                            cityView.setText(null);
                            areaView.setTag(null);
                            areaView.setText(null);
                        } else {
                            AreaBean areaBean = provinceList.get(options1 - 1);
                            // Another province also clears the city and the area picked in the old one.
                            if (!areaBean.getId().equals(provinceView.getTag())) {
                                cityView.setTag(null);
                                cityView.setText(null);
                                areaView.setTag(null);
                                areaView.setText(null);
                            }
                            // The tag keeps the province ID, which submit stores and the city load
                            // sends; the text only shows the name.
                            provinceView.setTag(areaBean.getId());
                            provinceView.setText(areaBean.getName());
                        }
                    }
                });
                break;
            case R.id.tv_city:
                // City choices are fetched on each tap and need a province ID first; without one
                // the tap only shows a toast.
                if (provinceView.getTag() == null) {
                    ToastUtils.show(RiskManagerInfoActivity.this, "请先选择省份");
                    return;
                }
                loadCities(provinceView.getTag().toString(), false);
                break;
            case R.id.tv_area:
                // District choices likewise need a city ID before they are fetched.
                if (cityView.getTag() == null) {
                    ToastUtils.show(RiskManagerInfoActivity.this, "请先选择城市");
                    return;
                }
                loadAreas(cityView.getTag().toString(), false);
                break;
        }
    }
}
