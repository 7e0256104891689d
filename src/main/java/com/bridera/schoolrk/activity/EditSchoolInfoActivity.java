/*
 * Loads one school's record into an edit form and posts the edited values back. loadData starts
 * requests for the province list, the school nature and category dictionaries and the record
 * itself, handing each response to a callback built with this activity, then wires the pickers and
 * the save button. The area, nature and category views keep the chosen id in their tag. onClick
 * reads those tags both to chain the area lookups (province, then city, then county) and to fill
 * the update request. Saving runs the field checks in a fixed order and stops at the first one
 * that fails.
 */
package com.bridera.schoolrk.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.base.BaseActivity;
import com.bridera.bf.schoolrk.bean.AreaBean;
import com.bridera.bf.schoolrk.bean.SchoolInfoBean;
import com.bridera.bf.schoolrk.bean.SelectItemBean;
import com.bridera.bf.schoolrk.http.HttpUtils;
import com.bridera.bf.schoolrk.model.service.ReportEntryDetailBean;
import com.bridera.bf.schoolrk.utils.ClickUtils;
import com.bridera.bf.schoolrk.utils.RegexUtils;
import com.bridera.bf.schoolrk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EditSchoolInfoActivity extends BaseActivity implements View.OnClickListener {
    TextView provinceView;
    TextView cityView;
    TextView countryView;
    EditText schoolNameEdit;
    EditText schoolAddressEdit;
    TextView natureView;
    TextView categoryView;
    EditText classCountEdit;
    EditText studentCountEdit;
    EditText staffCountEdit;
    EditText schoolBusCountEdit;
    EditText phoneEdit;
    private Button saveButton;

    /**
     * Option sources handed to the picker adapters when their view is tapped. This class itself
     * only adds the placeholder entries to the nature and category lists.
     */
    List<AreaBean> provinceList = new ArrayList<>();
    List<AreaBean> cityList = new ArrayList<>();
    List<AreaBean> countryList = new ArrayList<>();
    List<SelectItemBean> natureList = new ArrayList<>();
    List<SelectItemBean> categoryList = new ArrayList<>();

    private boolean loadingEnabled=true;
    private boolean retryEnabled=true;

    @Override
    protected void initData() {
        // Only sets the layout. The views are looked up in initEvents, so nothing here may touch
        // them.
        setContentView(R.layout.activity_edit_school_info);
    }

    @Override
    protected void initEvents(){
        // Binds every form view. loadData sets listeners on these fields, so it relies on this
        // having run first.
        provinceView = (TextView) findViewById(R.id.tv_province);
        cityView = (TextView) findViewById(R.id.tv_city);
        countryView = (TextView) findViewById(R.id.tv_country);
        schoolNameEdit = (EditText) findViewById(R.id.et_school_name);
        schoolAddressEdit = (EditText) findViewById(R.id.et_school_address);
        natureView = (TextView) findViewById(R.id.tv_school_nature);
        categoryView = (TextView) findViewById(R.id.tv_school_category);
        classCountEdit = (EditText) findViewById(R.id.et_class_number);
        studentCountEdit = (EditText) findViewById(R.id.et_students_number);
        staffCountEdit = (EditText) findViewById(R.id.et_teaching_staff_number);
        schoolBusCountEdit = (EditText) findViewById(R.id.et_school_bus_number);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        saveButton = (Button) findViewById(R.id.btn_save);
    }

    @Override
    protected void loadData() {
        setTitle("编辑学校信息");
        loadProvinces();
        loadDictionaries();
        // Each list starts with a placeholder whose id is -1, meaning nothing chosen. The third
        // field repeats the dictionary type code asked for in loadDictionaries.
        natureList.add(new SelectItemBean("请选择", "-1","user_school_nature"));
        categoryList.add(new SelectItemBean("请选择","-1","user_school_category"));
        // The same schoolId extra keys both this fetch and the update request built on save.
        String schoolId = getIntent().getStringExtra("schoolId");
        HashMap<String,Object> params = new HashMap<>();
        params.put("schoolId",schoolId);
        HttpUtils.post("https://api.example/api/v1.0/center/schoolInfo_page",this,params,new EditSchoolInfoCallback(this,this, SchoolInfoBean.class));
        // Listeners are set only after the requests have been started, so a tap can come before
        // any response has filled the lists or tags. The city and county taps therefore check for
        // a missing tag.
        provinceView.setOnClickListener(this);
        cityView.setOnClickListener(this);
        countryView.setOnClickListener(this);
        natureView.setOnClickListener(this);
        categoryView.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    private void loadDictionaries() {
        HashMap<String, Object> params = new HashMap<>();
        // One request asks for both dictionaries, their type codes joined by a comma.
        params.put("type", "user_school_nature,user_school_category");

        HttpUtils.post("https://api.example/api/v1.0/common/get_dict_list", this, params, new SchoolInfoDetailCallback(this, this, ReportEntryDetailBean.class));
    }

    public void loadProvinces() {
        HashMap<String, Object> params = new HashMap<>();
        // Sends no parameters. The type from ProvinceListTypeToken tells the callback what shape
        // to parse the response into.
        HttpUtils.post("https://api.example/api/v1.0/common/get_province", this, params, new ProvinceListCallback(this, this, new ProvinceListTypeToken(this).getType()));
    }

    public void loadCities(String provinceId, boolean forceLoading) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("provinceId", provinceId);
        // forceLoading is only forwarded to the callback; onClick always passes false.
        HttpUtils.post("https://api.example/api/v1.0/common/get_city_by_provinceId", this, params, new CityListCallback(this, this, new CityListTypeToken(this).getType(), forceLoading));
    }

    public void loadCounties(String cityId, boolean forceLoading) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cityId", cityId);
        // Mirrors loadCities one level down, keyed by the city id kept in cityView's tag.
        HttpUtils.post("https://api.example/api/v1.0/common/get_country_by_cityId", this, params, new CountryListCallback(this, this, new CountryListTypeToken(this).getType(), forceLoading));
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_province:
                // The adapter is built and given its listener but is not kept in a field.
                ProvinceOptionsAdapter provinceAdapter = new ProvinceOptionsAdapter(this, this, provinceList, "省", "取消");
                provinceAdapter.setOnSelectListener(new ProvinceSelectListener(this));
                break;
            case R.id.tv_city:
                // The city list is keyed by the province id kept in the province view's tag. It is
                // fetched again on every tap. Without a province (or city) id the tap is refused.
                if (provinceView.getTag() == null) {
                    ToastUtils.show(this, "请先选择省份");
                    return;
                }
                loadCities(provinceView.getTag().toString(),false);
                break;
            case R.id.tv_country:
                // Same rule one level down: counties need the city id first.
                if (cityView.getTag() == null) {
                    ToastUtils.show(this, "请先选择城市");
                    return;
                }
                loadCounties(cityView.getTag().toString(),false);
                break;
            case R.id.tv_school_nature:
                SelectItemOptionsAdapter natureAdapter = new SelectItemOptionsAdapter(this, this, natureList, "学校性质", "取消");
                natureAdapter.setOnSelectListener(new NatureSelectListener(this));
                break;
            case R.id.tv_school_category:
                // Nature and category follow the same pattern: a SelectItemBean list headed by its
                // -1 placeholder, shown under a title with a cancel label.
                CategoryOptionsAdapter categoryAdapter = new CategoryOptionsAdapter(this, this, categoryList, "学校类别", "取消");
                categoryAdapter.setOnSelectListener(new CategorySelectListener(this));
                break;
            case R.id.btn_save:
                // Returns early when ClickUtils.isFastClick reports a quick repeat tap on save.
                if (ClickUtils.isFastClick()) break;
                // Every text field is trimmed, so a value made only of spaces counts as empty.
                String schoolName = schoolNameEdit.getText().toString().trim();
                String schoolAddress = schoolAddressEdit.getText().toString().trim();
                String classCount = classCountEdit.getText().toString().trim();
                String studentCount = studentCountEdit.getText().toString().trim();
                String teacherCount = staffCountEdit.getText().toString().trim();
                String busCount = schoolBusCountEdit.getText().toString().trim();
                String phone = phoneEdit.getText().toString().trim();
                // The tags hold ids, not labels. These ids are what the server receives. A tag is
                // still null when the record did not load or nothing was picked; the checks below
                // refuse a missing nature or category, the server a missing area.
                String province =  String.valueOf(provinceView.getTag());
                String city = String.valueOf(cityView.getTag());
                String country =  String.valueOf(countryView.getTag());
                String nature = String.valueOf(natureView.getTag());
                String category = String.valueOf(categoryView.getTag());

                // Checks run in form order, and each failure breaks out of the switch, so only the
                // first problem is reported, mostly with focus moved to its field. For example, a
                // 21-character name with an empty address reports the name, not the address.
                if (schoolName.isEmpty()) {
                    ToastUtils.show(getApplication(),"学校名称不能为空！");
                    schoolNameEdit.requestFocus();
                    break;
                } else if (schoolName.length() > 20) {
                    ToastUtils.show(getApplication(), "学校名称长度不能超过20个字符！");
                    schoolNameEdit.requestFocus();
                    break;
                }
                if (schoolAddress.isEmpty()) {
                    ToastUtils.show(getApplication(),"学校地址不能为空！");
                    schoolAddressEdit.requestFocus();
                    break;
                } else if (schoolAddress.length() > 100) {
                    ToastUtils.show(getApplication(), "学校地址长度不能超过100个字符！");
                    schoolAddressEdit.requestFocus();
                    break;
                }
                if (natureView.getTag() == null || natureView.getTag() == "-1") {
                    ToastUtils.show(this, "学校性质不能为空");
                    break;
                }
                if (categoryView.getTag() == null || categoryView.getTag() == "-1") {
                    ToastUtils.show(this, "学校类别不能为空");
                    break;
                }
                // The three counts are only checked for presence. Their text is not parsed as a
                // number and is sent as typed.
                if (classCount.isEmpty()) {
                    ToastUtils.show(getApplication(), "班级数量不能为空！");
                    classCountEdit.requestFocus();
                    break;
                }
                if (studentCount.isEmpty()) {
                    ToastUtils.show(getApplication(), "学生人数不能为空！");
                    studentCountEdit.requestFocus();
                    break;
                }
                if (teacherCount.isEmpty()) {
                    ToastUtils.show(getApplication(), "教职工人数不能为空！");
                    staffCountEdit.requestFocus();
                    break;
                }
                // The bus count is optional and may go out empty.
                if (busCount.isEmpty()) busCount = "";

                // An empty phone is allowed. A non-empty one must pass either RegexUtils.isMobile
                // or RegexUtils.isPhone.
                if (phone.isEmpty() || phone.length() == 0) {
                    phone = "";
                } else if (!RegexUtils.isMobile(phone) && !RegexUtils.isPhone(phone)) {
                    ToastUtils.show(getApplication(), "联系电话格式不正确！");
                    phoneEdit.requestFocus();
                    break;
                }
                // Keys are the server's field names. Counts go as strings, e.g. classCnt "12", and
                // the area values are the tag ids read above.
                HashMap<String, Object> updateParams = new HashMap<>();
                updateParams.put("id", getIntent().getStringExtra("schoolId"));
                updateParams.put("province", province);
                updateParams.put("city", city);
                updateParams.put("country", country);
                updateParams.put("name", schoolName);
                updateParams.put("address", schoolAddress);
                updateParams.put("nature", nature);
                updateParams.put("category", category);
                updateParams.put("classCnt", classCount);
                updateParams.put("studentCnt", studentCount);
                updateParams.put("staffCnt", teacherCount);
                updateParams.put("schoolbusCnt", busCount);
                updateParams.put("phone", phone);


                // The reply is parsed as a String by SchoolInfoSaveCallback; nothing in this
                // method waits on it.
                HttpUtils.post("https://api.example/api/v1.0/center/schoolInfo_update", this, updateParams,
                        new SchoolInfoSaveCallback(this,this, String.class));
                break;
        }
    }
}
