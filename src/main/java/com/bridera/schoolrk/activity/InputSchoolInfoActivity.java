/*
 * A form for entering a school's details. Province, city and district are picked from cascading
 * lists, nature and category from dictionary lists, and the rest are typed text and counts.
 * loadData seeds each list with a "请选择" placeholder and each area view with that text and an empty
 * tag, then requests provinces and dictionaries. Each picker view's tag carries the chosen id, and
 * the save handler reads the ids from these tags, validates every field in order, and posts them
 * to the school-info update endpoint. With the "NewInput" extra set, both back paths log out
 * instead of leaving.
 */
package com.bridera.schoolrk.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.base.BaseActivity;
import com.bridera.bf.schoolrk.bean.AreaBean;
import com.bridera.bf.schoolrk.bean.SelectItemBean;
import com.bridera.bf.schoolrk.http.HttpUtils;
import com.bridera.bf.schoolrk.model.service.ReportEntryDetailBean;
import com.bridera.bf.schoolrk.utils.ClickUtils;
import com.bridera.bf.schoolrk.utils.RegexUtils;
import com.bridera.bf.schoolrk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InputSchoolInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tags hold the selected ids. Area views start with "", while nature and category start with
     * no tag at all, and "-1" is their placeholder id.
     */
    TextView provinceView, cityView, countryView, natureView, categoryView;
    private EditText schoolNameEdit, schoolAddressEdit, classNumberEdit, studentNumberEdit, staffNumberEdit, busNumberEdit, phoneEdit;
    private Button saveButton;
    /**
     * These lists are package-visible, so the same-package callbacks and select listeners that
     * receive this activity can reach them. Index 0 of each is the placeholder added in loadData.
     */
    List<AreaBean> provinces = new ArrayList<>();
    List<AreaBean> cities = new ArrayList<>();
    List<AreaBean> countries = new ArrayList<>();
    List<SelectItemBean> natureItems = new ArrayList<>();
    List<SelectItemBean> categoryItems = new ArrayList<>();

    @Override
    protected void initData() {
        setContentView(R.layout.activity_input_school_info);
    }

    @Override
    protected void initEvents() {
        provinceView = (TextView) findViewById(R.id.tv_province);
        cityView = (TextView) findViewById(R.id.tv_city);
        countryView = (TextView) findViewById(R.id.tv_country);
        schoolNameEdit = (EditText) findViewById(R.id.et_school_name);
        schoolAddressEdit = (EditText) findViewById(R.id.et_school_address);
        natureView = (TextView) findViewById(R.id.tv_school_nature);
        categoryView = (TextView) findViewById(R.id.tv_school_category);
        classNumberEdit = (EditText) findViewById(R.id.et_class_number);
        studentNumberEdit = (EditText) findViewById(R.id.et_students_number);
        staffNumberEdit = (EditText) findViewById(R.id.et_teaching_staff_number);
        busNumberEdit = (EditText) findViewById(R.id.et_school_bus_number);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        saveButton = (Button) findViewById(R.id.btn_save);
    }

    @Override
    protected void loadData() {
        setTitle("录入学校信息");
        // rightImage and leftImage are inherited from BaseActivity.
        rightImage.setVisibility(View.GONE);

        // The "-1" id here is the value the save handler treats as "nothing chosen" for nature and
        // category.
        natureItems.add(new SelectItemBean("请选择", "-1", "user_school_nature"));
        categoryItems.add(new SelectItemBean("请选择", "-1", "user_school_category"));
        // Each area placeholder has an empty id, matching the empty tag that save rejects.
        provinces.add(new AreaBean("", "请选择"));
        provinceView.setText("请选择");
        // The area tags must be non-null before save runs, because save calls getTag().toString()
        // on them without a null check.
        provinceView.setTag("");
        cities.add(new AreaBean("", "请选择"));
        cityView.setText("请选择");
        cityView.setTag("");
        countries.add(new AreaBean("", "请选择"));
        countryView.setText("请选择");
        countryView.setTag("");

        // This also starts the province request, through loadProvinces.
        loadDictionaries();
        provinceView.setOnClickListener(this);
        cityView.setOnClickListener(this);
        countryView.setOnClickListener(this);
        natureView.setOnClickListener(this);
        categoryView.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        // Only a true "NewInput" extra replaces the back arrow's action with logout. Otherwise
        // leftImage keeps whatever listener it already had.
        if (getIntent().getBooleanExtra("NewInput", false) == true) {
            leftImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputSchoolInfoActivity.this.logout();
                }
            });
        }
    }

    private void loadDictionaries() {
        loadProvinces();
        Map<String, Object> params = new HashMap<>();
        // Both dictionary types go in one request, joined with a comma, and one
        // InputSchoolNatureCallback receives the combined result as a ReportEntryDetailBean.
        params.put("type", "user_school_nature,user_school_category");
        HttpUtils.post("https://api.server.example/api/v1.0/common/get_dict_list", InputSchoolInfoActivity.this, params, new InputSchoolNatureCallback(this, this, ReportEntryDetailBean.class));
    }

    /**
     * 获取省份列表
     */
    public void loadProvinces() {
        Map<String, Object> params = new HashMap<>();
        // No parameters are needed, and the response type comes from ProvinceTypeToken.getType()
        // rather than a Class, unlike the dictionary call.
        HttpUtils.post("https://api.server.example/api/v1.0/common/get_province", this, params, new InputSchoolProvinceListCallback(this, this, new ProvinceTypeToken(this).getType()));
    }

    /**
     * Cities and districts need a parent id, so only provinces are requested up front. This call
     * takes a city id and loadCities takes a province id.
     */
    public void loadCountries(String cityId) {
        Map<String, Object> params = new HashMap<>();
        params.put("cityId", cityId);
        HttpUtils.post("https://api.server.example/api/v1.0/common/get_country_by_cityId", this, params, new InputSchoolAreaCallback(this, this, new DistrictTypeToken(this).getType()));
    }

    public void loadCities(String provinceId) {
        Map<String, Object> params = new HashMap<>();
        params.put("provinceId", provinceId);
        HttpUtils.post("https://api.server.example/api/v1.0/common/get_city_by_provinceId", this, params, new InputSchoolCityListCallback(this, this, new CityTypeToken(this).getType()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_province:
                // Each tap builds a new adapter from the list's current contents, with a heading
                // and a "取消" label. No reference to the adapter is kept, so the choice comes back
                // only through the select listener.
                ProvinceAdapter provinceAdapter = new ProvinceAdapter(this, this, provinces, "省", "取消");
                provinceAdapter.setOnSelectListener(new InputSchoolProvinceSelectListener(this));
                break;
            case R.id.tv_city:
                CityAdapter cityAdapter = new CityAdapter(this, this, cities, "市", "取消");
                cityAdapter.setOnSelectListener(new InputSchoolCitySelectListener(this));
                break;
            case R.id.tv_country:
                DistrictAdapter districtAdapter = new DistrictAdapter(this, this, countries, "区", "取消");
                districtAdapter.setOnSelectListener(new DistrictSelectListener(this));
                break;
            case R.id.tv_school_nature:
                SchoolTypeAdapter natureAdapter = new SchoolTypeAdapter(this, this, natureItems, "学校性质", "取消");
                natureAdapter.setOnSelectListener(new SchoolTypeListener(this));
                break;
            case R.id.tv_school_category:
                OptionAdapter categoryAdapter = new OptionAdapter(this, this, categoryItems, "学校类别", "取消");
                categoryAdapter.setOnSelectListener(new OptionSelectListener(this));
                break;
            case R.id.btn_save:
                // The checks run in a fixed order: area, name, address, nature, category, counts,
                // then phone. The first failure shows its toast and returns, so each tap reports
                // at most one problem.
                if (!ClickUtils.isFastClick()) {
                    String name = schoolNameEdit.getText().toString().trim();
                    String address = schoolAddressEdit.getText().toString().trim();
                    String classNumber = classNumberEdit.getText().toString().trim();
                    String studentNumber = studentNumberEdit.getText().toString().trim();
                    String staffNumber = staffNumberEdit.getText().toString().trim();
                    String busNumber = busNumberEdit.getText().toString().trim();
                    String phone = phoneEdit.getText().toString().trim();

                    // These calls rely on the tags set in loadData; a null tag would throw here.
                    String province = provinceView.getTag().toString();
                    String city = cityView.getTag().toString();
                    String country = countryView.getTag().toString();

                    // An empty id means the placeholder is still selected.
                    if ("".equals(province)) {
                        ToastUtils.show(getApplication(), "请选择所在省！");
                        return;
                    }
                    if ("".equals(city)) {
                        ToastUtils.show(getApplication(), "请选择所在市！");
                        return;
                    }
                    if ("".equals(country)) {
                        ToastUtils.show(getApplication(), "请选择所在区！");
                        return;
                    }
                    if (name.isEmpty()) {
                        ToastUtils.show(getApplication(), "学校名称不能为空！");
                        schoolNameEdit.requestFocus();
                        return;
                    }
                    // The name limit is 20 chars and the address limit is 100. A 21-character name
                    // is rejected, and so is a 101-character address.
                    if (name.length() > 20) {
                        ToastUtils.show(getApplication(), "学校名称长度不能超过20个字符！");
                        schoolNameEdit.requestFocus();
                        return;
                    }
                    if (address.isEmpty()) {
                        ToastUtils.show(getApplication(), "学校地址不能为空！");
                        schoolAddressEdit.requestFocus();
                        return;
                    }
                    if (address.length() > 100) {
                        ToastUtils.show(getApplication(), "学校地址长度不能超过100个字符！");
                        schoolAddressEdit.requestFocus();
                        return;
                    }
                    // "-1".equals(null) is false, so the null check catches a nature that was
                    // never selected. Both unset cases return before toString runs.
                    if (("-1".equals(natureView.getTag()) || natureView.getTag() == null)) {
                        ToastUtils.show(getApplication(), "请选择学校性质");
                        return;
                    }
                    String nature = natureView.getTag().toString();
                    if (("-1".equals(categoryView.getTag()) || categoryView.getTag() == null)) {
                        ToastUtils.show(getApplication(), "请选择学校类别");
                        return;
                    }
                    String category = categoryView.getTag().toString();
                    // Counts are only checked for being non-empty, not for being numeric.
                    // busNumber is not checked at all and may be sent empty.
                    if (classNumber.isEmpty()) {
                        ToastUtils.show(getApplication(), "班级数量不能为空！");
                        classNumberEdit.requestFocus();
                        return;
                    }
                    if (studentNumber.isEmpty()) {
                        ToastUtils.show(getApplication(), "学生人数不能为空！");
                        studentNumberEdit.requestFocus();
                        return;
                    }
                    if (staffNumber.isEmpty()) {
                        ToastUtils.show(getApplication(), "教职工人数不能为空！");
                        staffNumberEdit.requestFocus();
                        return;
                    }
                    // The phone number is optional. Empty input is sent as "", and any other value
                    // must pass either the mobile or the landline pattern.
                    if (phone.isEmpty() || phone.length() == 0) {
                        phone = "";
                    } else {
                        if (!RegexUtils.isMobile(phone) && !RegexUtils.isPhone(phone)) {
                            ToastUtils.show(getApplication(), "联系电话格式不正确！");
                            phoneEdit.requestFocus();
                            return;
                        }
                    }
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("province", province);
                    params.put("city", city);
                    params.put("country", country);
                    params.put("name", name);
                    params.put("address", address);
                    params.put("nature", nature);
                    params.put("category", category);
                    params.put("classCnt", classNumber);
                    params.put("studentCnt", studentNumber);
                    params.put("staffCnt", staffNumber);
                    params.put("schoolbusCnt", busNumber);
                    params.put("phone", phone);
                    // Every value is sent as a string, including the counts.
                    HttpUtils.post("https://api.server.example/api/v1.0/center/schoolInfo_update", this, params, new SaveSchoolInfoCallback(this, this, String.class));
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is intercepted only when "NewInput" is true. Returning true consumes the
        // key, so the screen stays open and the logout request runs instead.
        if (keyCode == KeyEvent.KEYCODE_BACK&&getIntent().getBooleanExtra("NewInput", false) == true){
            logout();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    final void logout() {
        // The logout post sends null params, and LogoutCallback handles the result.
        HttpUtils.post("https://api.server.example/api/v1.0/common/logout", this, null, new LogoutCallback(this,this,String.class));
    }

}
