/*
 * Robolectric tests drive the school information screens and the risk manager form against the
 * JSON data held by the TestServer superclass. They log in, open activities, pick dialog options,
 * type and tap, then check the screen text and the rows stored under server.data(). Most checks
 * use refused, which taps a button and expects one toast while the activity stays open, so each
 * validation rule is exercised on its own and in sequence. The stored rows are read through row,
 * which returns the live Gson objects, so a test can also change server data to set up a conflict
 * before it acts.
 */
package com.bridera.schoolrk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bridera.schoolrk.activity.EditSchoolInfoActivity;
import com.bridera.schoolrk.activity.InputSchoolInfoActivity;
import com.bridera.schoolrk.activity.LoginActivity;
import com.bridera.schoolrk.activity.MainActivity;
import com.bridera.schoolrk.activity.RiskManagerInfoActivity;
import com.bridera.schoolrk.activity.SchoolInfoActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Relies on logIn, tap, text, waitFor and the server field inherited from TestServer; the private
 * helpers at the end build on them.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolInfoTest extends TestServer {

    @Test
    public void viewShowsSchoolWithLabels() {
        logIn("school1", "123456");
        // Extras are given as key, value pairs, so this passes "title" and "schoolId".
        Activity view = open(SchoolInfoActivity.class, "title", "示范小学", "schoolId", "1");
        // The fields fill in only after the school loads, so the name is awaited before any other
        // field is read.
        waitFor(() -> text(view, R.id.tv_school_name).equals("示范小学"));
        assertEquals("示范小学", text(view, R.id.tv_title));
        // texts joins the values with single spaces in the order of the ids: province, city,
        // district, address, nature, category, classes, students, staff, buses, phone.
        assertEquals("甲省 甲市 东区 学府路1号 公办 小学 24 800 60 3 010-12345678", texts(view, R.id.tv_province, R.id.tv_city,
                R.id.tv_country, R.id.tv_school_address, R.id.tv_school_nature, R.id.tv_school_category, R.id.tv_class_count,
                R.id.tv_student_count, R.id.tv_staff_count, R.id.tv_schoolbus_count, R.id.tv_phone));
        tap(view.findViewById(R.id.btn_close));
        assertTrue(view.isFinishing());
    }

    @Test
    public void forcedEntryCreatesSchoolAndOpensMain() {
        // The intent that logIn returns is used as the launch intent here, unlike the entry opened
        // with no extras in the next test.
        Intent next = logIn("school2", "123456");
        Activity input = Robolectric.buildActivity(InputSchoolInfoActivity.class, next).setup().get();
        pick(input, R.id.tv_province, "乙省");
        pick(input, R.id.tv_city, "丁市");
        pick(input, R.id.tv_country, "西区");
        pick(input, R.id.tv_school_nature, "民办");
        pick(input, R.id.tv_school_category, "幼儿园");
        type(input, R.id.et_school_name, "新建小学");
        type(input, R.id.et_school_address, "新路1号");
        type(input, R.id.et_class_number, "10");
        type(input, R.id.et_students_number, "30");
        type(input, R.id.et_teaching_staff_number, "5");
        type(input, R.id.et_phone, "13800000009");
        tap(input.findViewById(R.id.btn_save));
        // Saving goes through the server, so the test waits until the shadow records a started
        // activity before it consumes it.
        waitFor(() -> shadowOf(input).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadowOf(input).getNextStartedActivity().getComponent().getClassName());
        assertTrue(input.isFinishing());
        // The user row keeps its schools as an array of ids; after the save, school2 owns exactly
        // one.
        JsonArray ids = row("users", "loginName", "school2").getAsJsonArray("schools");
        assertEquals(1, ids.size());
        JsonObject school = row("schools", "id", ids.get(0).getAsString());
        // Area, nature and category are stored as ids, not labels: 乙省 is "2", 丁市 is "22", 西区 is
        // "222", 民办 is "2" and 幼儿园 is "1".
        assertEquals("新建小学 2 22 222 2 1 13800000009 30", fields(school, "name", "province", "city", "country", "nature",
                "category", "phone", "studentCnt"));
    }

    @Test
    public void entryChecksEveryFieldInOrderAndProvinceResetsCity() {
        logIn("school1", "123456");
        // "继续添加" on the personal info screen opens the entry without extras
        Activity input = open(InputSchoolInfoActivity.class);
        // Each refused call fills one more field than the last one did, so the order of these
        // lines is the order in which save checks its fields.
        refused(input, "请选择所在省！");
        pick(input, R.id.tv_province, "甲省");
        refused(input, "请选择所在市！");
        pick(input, R.id.tv_city, "丙市");
        // Choosing another province after a city has been picked puts the city back to the 请选择
        // placeholder.
        pick(input, R.id.tv_province, "乙省");
        assertEquals("请选择", text(input, R.id.tv_city));
        pick(input, R.id.tv_city, "乙市");
        refused(input, "请选择所在区！");
        pick(input, R.id.tv_country, "东区");
        refused(input, "学校名称不能为空！");
        // 21 characters is one over the 20-character limit; "第二小学" below is accepted.
        type(input, R.id.et_school_name, "校".repeat(21));
        refused(input, "学校名称长度不能超过20个字符！");
        type(input, R.id.et_school_name, "第二小学");
        refused(input, "学校地址不能为空！");
        // 101 characters is one over the address limit of 100.
        type(input, R.id.et_school_address, "路".repeat(101));
        refused(input, "学校地址长度不能超过100个字符！");
        type(input, R.id.et_school_address, "河边路2号");
        refused(input, "请选择学校性质");
        pick(input, R.id.tv_school_nature, "公办");
        refused(input, "请选择学校类别");
        pick(input, R.id.tv_school_category, "初中");
        refused(input, "班级数量不能为空！");
        type(input, R.id.et_class_number, "12");
        refused(input, "学生人数不能为空！");
        type(input, R.id.et_students_number, "400");
        refused(input, "教职工人数不能为空！");
        type(input, R.id.et_teaching_staff_number, "40");
        // "12345" fails the phone format check, while "0755-1234567" below passes.
        type(input, R.id.et_phone, "12345");
        refused(input, "联系电话格式不正确！");
        type(input, R.id.et_phone, "0755-1234567");
        tap(input.findViewById(R.id.btn_save));
        // This entry just finishes and starts nothing, unlike the forced entry, and the new id is
        // added to school1's list, which then holds three.
        waitFor(input::isFinishing);
        assertNull(shadowOf(input).getNextStartedActivity());
        assertEquals(3, row("users", "loginName", "school1").getAsJsonArray("schools").size());
    }

    @Test
    public void backFromForcedEntryLogsOut() {
        Intent next = logIn("school2", "123456");
        Activity input = Robolectric.buildActivity(InputSchoolInfoActivity.class, next).setup().get();
        // onKeyDown returning true shows that back was handled by the activity rather than by the
        // default behaviour.
        assertTrue(input.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        waitFor(() -> shadowOf(input).peekNextStartedActivity() != null);

        assertEquals(LoginActivity.class.getName(), shadowOf(input).getNextStartedActivity().getComponent().getClassName());
        assertTrue(input.isFinishing());
        // The default passed is true, so the assertion only passes if autoLogin was actually
        // written as false.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("LoginUserInfo", Context.MODE_PRIVATE)
                .getBoolean("autoLogin", true));
        // Opening a school screen after back shows the login-expired toast, which proves the
        // session no longer works.
        open(SchoolInfoActivity.class, "schoolId", "1");
        waitFor(() -> ShadowToast.showedToast("登录信息失效请重新登录"));
    }

    @Test
    public void editLoadsStoredChoicesAndSavesChange() {
        // Adds the province whose only city has no districts, for the no-district case further
        // down.
        addCountyLessProvince();
        logIn("school1", "123456");
        Activity edit = open(EditSchoolInfoActivity.class, "schoolId", "2");
        waitFor(() -> text(edit, R.id.et_school_name).equals("实验中学"));
        // The count and phone fields are EditTexts here, and text reads them like the TextViews on
        // the view screen.
        assertEquals("甲省 丙市 东区 公办 初中 30 1200 95 0 010-22345678", texts(edit, R.id.tv_province, R.id.tv_city,
                R.id.tv_country, R.id.tv_school_nature, R.id.tv_school_category, R.id.et_class_number, R.id.et_students_number,
                R.id.et_teaching_staff_number, R.id.et_school_bus_number, R.id.et_phone));
        // Choosing the placeholder option clears the nature, and save then refuses with the edit
        // screen's own message.
        pick(edit, R.id.tv_school_nature, "请选择");
        refused(edit, "学校性质不能为空");
        pick(edit, R.id.tv_school_nature, "民办");
        pick(edit, R.id.tv_province, "戊省"); // its first city has no district: none is chosen
        // The district id is kept in tv_country's tag; with no district it becomes "", and texts
        // then yields "戊市 " with a trailing space.
        waitFor(() -> "".equals(edit.findViewById(R.id.tv_country).getTag()));
        assertEquals("戊市 ", texts(edit, R.id.tv_city, R.id.tv_country));
        // The auto-picked ids are traced through the tag: 乙省 gives "211", and choosing 丁市 then
        // gives "221".
        pick(edit, R.id.tv_province, "乙省"); // the first city and district are chosen by themselves
        waitFor(() -> "211".equals(edit.findViewById(R.id.tv_country).getTag()));
        pick(edit, R.id.tv_city, "丁市");
        waitFor(() -> "221".equals(edit.findViewById(R.id.tv_country).getTag()));
        pick(edit, R.id.tv_country, "西区");
        type(edit, R.id.et_school_name, "实验中学分校");
        tap(edit.findViewById(R.id.btn_save));
        waitFor(edit::isFinishing);
        // The success toast is checked only after the activity has finished.
        toast("保存成功！");

        // Reopening the read-only screen shows the edited values came back from the server.
        Activity view = open(SchoolInfoActivity.class, "schoolId", "2");
        waitFor(() -> text(view, R.id.tv_school_name).equals("实验中学分校"));
        assertEquals("乙省 丁市 西区 民办 初中", texts(view, R.id.tv_province, R.id.tv_city, R.id.tv_country,
                R.id.tv_school_nature, R.id.tv_school_category));
    }

    @Test
    public void editOfASchoolThatDidNotLoadRefusesAreaPicksAndSave() {
        logIn("school1", "123456");
        // Removing index 1 from school1's list takes school 2 away from the user, so the edit
        // screen reports 学校不存在.
        row("users", "loginName", "school1").getAsJsonArray("schools").remove(1); // removed on another device
        Activity edit = open(EditSchoolInfoActivity.class, "schoolId", "2");
        waitFor(() -> ShadowToast.showedToast("学校不存在"));
        // With no school loaded, no province or city is set, so the city and district pickers
        // refuse before they open.
        refused(edit, R.id.tv_city, "请先选择省份");
        refused(edit, R.id.tv_country, "请先选择城市");
        // On this screen the first refusal from save is the empty name.
        refused(edit, "学校名称不能为空！");
    }

    @Test
    public void riskManagerProfileChecksFieldsAndLogsAssembledProfile() {
        addCountyLessProvince();
        logIn("school1", "123456");
        // The form is opened without extras; the logged-in state comes from logIn.
        RiskManagerInfoActivity form = Robolectric.setupActivity(RiskManagerInfoActivity.class);
        tap(form.findViewById(R.id.tv_city));
        toast("请先选择省份");
        pick(form, R.id.tv_province, "甲省");
        pick(form, R.id.tv_city, "丙市");
        waitFor(() -> text(form, R.id.tv_area).equals("东区"));
        // A new province clears both the city and the district text.
        pick(form, R.id.tv_province, "戊省"); // another province clears the city and the district
        assertEquals("", text(form, R.id.tv_city) + text(form, R.id.tv_area));
        pick(form, R.id.tv_city, "戊市"); // a city without districts: none is picked
        answered();
        // Here no district leaves tv_area's tag null, whereas the edit screen uses "".
        assertNull(form.findViewById(R.id.tv_area).getTag());
        pick(form, R.id.tv_province, "甲省");
        pick(form, R.id.tv_city, "丙市");
        waitFor(() -> text(form, R.id.tv_area).equals("东区"));
        pick(form, R.id.tv_area, "西区");

        type(form, R.id.edt_name, "王经理");
        // Tomorrow is in the future and is refused; 30 days ago below is accepted.
        date(form.findViewById(R.id.edt_birth_date), 1);
        toast("出生日期不能大于当前时间");
        date(form.findViewById(R.id.edt_birth_date), -30);
        type(form, R.id.edt_cardId, "12345");
        refused(form, R.id.btn_commit, "请输入正确的身份证号码");
        // An 18-character id ending in X passes, after the 5-digit one was rejected.
        type(form, R.id.edt_cardId, "11010519800101123X");
        // A 10-digit number starting with 2 is refused; the 11-digit 13800000005 passes.
        type(form, R.id.edt_mobile_no, "2380000000");
        refused(form, R.id.btn_commit, "请输入正确的电话号码");
        type(form, R.id.edt_mobile_no, "13800000005");
        type(form, R.id.edt_email, "wang@");
        refused(form, R.id.btn_commit, "请输入正确的电子邮箱");
        type(form, R.id.edt_email, "wang@example.com");
        type(form, R.id.edt_school_name, "示范小学");
        type(form, R.id.edt_post, "安全");
        type(form, R.id.edt_position, "主任");

        LinearLayout work = form.findViewById(R.id.layout_wrok);
        // The second add is refused because the first work row is still empty.
        tap(form.findViewById(R.id.edt_work_add));
        tap(form.findViewById(R.id.edt_work_add));
        toast("请完善信息");
        // An end date two days ahead is refused before the start date is filled.
        date(work.getChildAt(0).findViewById(R.id.edt_end_date), 2);
        toast("结束时间不能大于当前时间");
        date(work.getChildAt(0).findViewById(R.id.edt_start_date), -10);
        ((EditText) work.getChildAt(0).findViewById(R.id.edt_company)).setText("示例公司");
        // Each pass adds a row and fills its company, so the next add is allowed; rows 0 to 4 make
        // five, and the sixth is refused.
        for (int i = 1; i < 5; i++) {
            tap(form.findViewById(R.id.edt_work_add));
            ((EditText) work.getChildAt(i).findViewById(R.id.edt_company)).setText("公司" + i);
        }
        refused(form, R.id.edt_work_add, "最大可添加5项");
        shadowOf(Looper.getMainLooper()).idle(); // each new row scrolls into view on a later pass
        // Deleting the fifth row leaves the four work entries the submitted JSON holds.
        tap(work.getChildAt(4).findViewById(R.id.img_delete));
        LinearLayout training = form.findViewById(R.id.layout_training);
        tap(form.findViewById(R.id.edt_training_add));
        // A training start date three days ahead is refused, and the row keeps only its
        // certificate name.
        date(training.getChildAt(0).findViewById(R.id.edt_start_date), 3);
        toast("开始时间不能大于当前时间");
        ((EditText) training.getChildAt(0).findViewById(R.id.edt_certificate_name)).setText("安全员证");

        // Commit writes the assembled profile as JSON to the log under the tag "log", and the test
        // parses the first entry.
        tap(form.findViewById(R.id.btn_commit));
        String json = ShadowLog.getLogsForTag("log").get(0).msg;
        JsonObject profile = new JsonParser().parse(json).getAsJsonObject();
        // Areas are sent as ids: 甲省 "1", 丙市 "12", 西区 "122"; sex is "0" without ever being chosen.
        assertEquals("王经理 0 11010519800101123X 1 12 122", fields(profile, "name", "sex", "cardId", "province", "city", "area"));
        assertEquals(4, profile.getAsJsonArray("work").size());
        assertTrue(json, json.contains("\"company\":\"示例公司\"") && json.contains("\"certificateName\":\"安全员证\""));
    }

    /**
     * Extras alternate key and value; an odd count reads past the end and throws
     * ArrayIndexOutOfBoundsException.
     */
    private static Activity open(Class<? extends Activity> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the field, waits for its option dialog to list the label (the lists load from the server) and picks it. */
    private static void pick(Activity a, int field, String label) {
        // The dialog showing before the tap is remembered so that a stale one left by an earlier
        // pick is never searched.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        tap(a.findViewById(field));
        int[] at = {-1};
        waitFor(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            if (d == null || d == before) return false;
            ListView list = d.getListView();
            // The whole adapter is scanned by building each row with getView, and the last
            // matching row wins.
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (((TextView) list.getAdapter().getView(i, null, list)).getText().toString().equals(label)) at[0] = i;
            }
            return at[0] >= 0;
        });
        // performItemClick with the found position fires the dialog's item listener, just as a tap
        // on that row would.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, at[0], at[0]);
    }

    /** Taps the date field and sets today plus the given days in its picker. */
    private static void date(View field, int days) {
        tap(field);
        // Assumes the tap opened a DatePickerDialog as the latest dialog; any other dialog throws
        // ClassCastException.
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls the month and year over, so negative or large day counts still give a
        // valid date.
        c.add(Calendar.DAY_OF_MONTH, days);
        d.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the date listener, so a rejection toast exists before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void toast(String message) {
        // Only the most recent toast is compared.
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    private static void refused(Activity a, String message) {
        refused(a, R.id.btn_save, message);
    }

    private static void refused(Activity a, int button, String message) {
        tap(a.findViewById(button));
        toast(message);
        // The activity staying open shows the tap was refused rather than saved.
        assertFalse(a.isFinishing());
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String texts(Activity a, int... ids) {
        StringBuilder b = new StringBuilder();
        // A separator is added only when something has already been appended, so an empty value
        // leaves a doubled or trailing space.
        for (int id : ids) b.append(b.length() == 0 ? "" : " ").append(text(a, id));
        return b.toString();
    }

    private static String fields(JsonObject o, String... keys) {
        StringBuilder b = new StringBuilder();
        // A missing key gives null from get, and getAsString then throws NullPointerException.
        for (String k : keys) b.append(b.length() == 0 ? "" : " ").append(o.get(k).getAsString());
        return b.toString();
    }

    /** Adds the province 戊省 (3), whose only city 戊市 (31) has no districts. */
    private void addCountyLessProvince() {
        // Each entry is id, name, parent; parent "0" marks a province, and the city's parent is
        // its province id "3".
        String[][] areas = {{"3", "戊省", "0"}, {"31", "戊市", "3"}};
        for (String[] a : areas) {
            JsonObject area = new JsonObject();
            area.addProperty("id", a[0]);
            area.addProperty("name", a[1]);
            area.addProperty("parent", a[2]);
            // Appended to the server's areas table, so later picks list the new province.
            server.data().getAsJsonArray("areas").add(area);
        }
    }

    /**
     * Linear scan that returns the first match, or null; the object returned is the stored one, so
     * changes to it change the server data.
     */
    private JsonObject row(String table, String key, String value) {
        for (JsonElement r : server.data().getAsJsonArray(table)) {
            if (r.getAsJsonObject().get(key).getAsString().equals(value)) return r.getAsJsonObject();
        }
        return null;
    }
}
