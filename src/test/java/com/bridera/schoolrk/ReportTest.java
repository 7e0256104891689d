/*
 * Exercises the accident-report screens under Robolectric against the server inherited from
 * TestServer. It covers the report menu tiles, the entry form with its pickers, photo attachment
 * and submission, the form's own field checks, a refusal from the server, the insurer hotline list
 * and the online-compensation path. Each test logs in where a session is needed and drives views
 * through the private helpers pick, pickDate, clickItem and fill. It then checks toasts, started
 * intents and the rows the server stored in server.data(). openForm must run before any picker on
 * the entry form, because it waits for the form's loading dialog to close.
 */
package com.bridera.schoolrk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bridera.bf.schoolrk.utils.FileUtils;
import com.bridera.schoolrk.activity.OnlineCompensationActivity;
import com.bridera.schoolrk.activity.OnlineCompensationCompany1Activity;
import com.bridera.schoolrk.activity.ReportActivity;
import com.bridera.schoolrk.activity.ReportEntryActivity;
import com.bridera.schoolrk.activity.ReportEntryDetailActivity;
import com.bridera.schoolrk.activity.TelephoneConsultationActivity;
import com.bridera.schoolrk.activity.WebActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.time.LocalDate;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReportTest extends TestServer {

    @Test
    public void reportMenuShowsPinnedTilesAndOpensEach() {
        ReportEntryActivity menu = Robolectric.setupActivity(ReportEntryActivity.class);
        AdapterView<?> grid = menu.findViewById(R.id.gridview);
        // The menu holds exactly two tiles; tile 1 is checked for its title and icon, and each
        // tile is then clicked to see which screen it starts.
        assertEquals(2, grid.getAdapter().getCount());
        View tile = grid.getAdapter().getView(1, null, grid);
        assertEquals("咨询电话", ((TextView) tile.findViewById(R.id.tv_title)).getText().toString());
        // The icon is compared by the resource id its drawable was created from, written as a
        // literal integer rather than an R constant, so this check is tied to the generated
        // resource table.
        assertEquals(2130903122, shadowOf(((ImageView) tile.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());

        // Each clickItem call takes one intent off the activity's started-activity queue, so tile
        // 0 and tile 1 are checked in the order they were clicked.
        assertEquals(ReportEntryDetailActivity.class.getName(), clickItem(menu, grid, 0).getComponent().getClassName());
        assertEquals(TelephoneConsultationActivity.class.getName(), clickItem(menu, grid, 1).getComponent().getClassName());
    }

    @Test
    public void accidentReportWithPhotosIsSavedAndItsClaimPageShared() throws Exception {
        // The school1 session is what the form uses to prefill the school name, phase and gender
        // shown below.
        logIn("school1", "123456");
        ReportEntryDetailActivity form = openForm();
        assertEquals("示范小学", text(form, R.id.tv_school_name));
        assertEquals("小学", text(form, R.id.tv_educationalPhase));
        assertEquals("女", text(form, R.id.rdb_woman));

        // every picker offers the loaded choices and hands the picked one back
        assertEquals("实验中学", pick(form, R.id.tv_school_name, 1));
        // Choosing the second school also rewrites the phase field, showing that the school pick
        // drives the phase.
        assertEquals("初中", text(form, R.id.tv_educationalPhase));
        assertEquals("初中", pick(form, R.id.tv_educationalPhase, 0));
        // The school is set back to row 0 so the rest of the test submits for the first school.
        pick(form, R.id.tv_school_name, 0);
        int[] pickers = {R.id.tv_caseTimeRange, R.id.tv_caseAdress, R.id.tv_caseReason, R.id.tv_caseBodyPart,
                R.id.tv_caseResult, R.id.tv_riskName, R.id.tv_report_relation};
        // Row 1 of every picker must replace the placeholder prompt with a real choice.
        for (int id : pickers) assertFalse(pick(form, id, 1).equals("请选择"));
        assertEquals("安平保险", pick(form, R.id.tv_reportTel, 2));
        // The insurer's id travels as the view's tag, not its text: picking row 2 leaves "2"
        // there.
        assertEquals("2", form.findViewById(R.id.tv_reportTel).getTag());
        assertEquals("2024-03-05", pickDate(form, R.id.edt_caseTime, LocalDate.of(2024, 3, 5)));

        // two photos from the picker stand-in, compressed into the app's image folder
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs ensures the pictures directory exists before ImageIO.write creates files in it.
        pictures.mkdirs();
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            // Each photo is a blank 40×30 RGB image written as a JPEG.
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", new File(pictures, name));
        }
        ImagePicker.getInstance().setMultiMode(false); // as the personal center's avatar picker leaves it
        AdapterView<?> grid = form.findViewById(R.id.gridView);
        // Tile 0 of the photo grid launches the image picker; its intent is reused to build the
        // picker screen directly.
        Intent pickerIntent = clickItem(form, grid, 0);
        Activity picker = Robolectric.buildActivity(ImageGridActivity.class, pickerIntent).setup().get();
        // Results are not routed between separately built activities, so the picker's result code
        // and intent are handed to the form by hand.
        shadowOf(form).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The grid has three entries once the two pictures come back.
        assertEquals(3, grid.getAdapter().getCount());
        // The compressed copy keeps the original file name; the directory path is concatenated
        // directly, so it must already end with a separator.
        assertTrue(new File(FileUtils.getImageDirectory() + "a.jpg").exists());

        fill(form, R.id.edt_name, "李明");
        fill(form, R.id.edt_reporterName, "王老师");
        fill(form, R.id.edt_reporterPhone, "13800001111");
        tap(form.findViewById(R.id.btn_commit));
        // Submission completes asynchronously; peekNextStartedActivity waits without consuming the
        // intent that the next line reads.
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);

        Intent web = shadowOf(form).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(ShadowToast.showedToast("录入成功"));
        assertTrue(form.isFinishing());
        // The newly saved report is the last element of the server's reports array.
        JsonArray reports = server.data().getAsJsonArray("reports");
        JsonObject saved = reports.get(reports.size() - 1).getAsJsonObject();
        assertEquals("李明", saved.get("name").getAsString());
        // The date picked as 2024-03-05 is stored with a midnight time appended.
        assertEquals("2024-03-05 00:00:00", saved.get("caseTime").getAsString());
        assertEquals(2, saved.getAsJsonArray("uploadimages").size());
        // Fetching the first stored image path back from the server proves the upload carried
        // bytes and not just a name.
        assertTrue(get(saved.getAsJsonArray("uploadimages").get(0).getAsString()).length > 0);

        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        // The claim page is named after the saved report's id, so the URL is built from that id.
        assertEquals("http://school.example/static/claim/" + saved.get("id").getAsString() + ".html", url);
        assertEquals("理赔材料", text(page, R.id.tv_title));

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registering a PackageInfo for com.tencent.mm makes the package manager report that
        // package as installed, which the share button needs before it starts anything.
        shadowOf(page.getPackageManager()).installPackage(wechat);
        tap(page.findViewById(R.id.imbBtn));
        // The share intent is started through the application context, so it is read from the
        // application's shadow rather than the page's.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", share.getPackage());
        assertEquals(url, share.getStringExtra("url"));
        // The description starts with the insurer name picked on the form.
        assertEquals("安平保险理赔材料清单", share.getStringExtra("description"));
    }

    @Test
    public void reportFieldChecksAndServerRefusalKeepTheForm() {
        logIn("school1", "123456");
        ReportEntryDetailActivity form = openForm();
        // Each assertRefused step follows the form's check order: name first, then case time, then
        // time range; filling one field moves the refusal on to the next.
        assertRefused(form, "出险人姓名不能为空");
        fill(form, R.id.edt_name, "李明");
        assertRefused(form, "出险时间不能为空");
        // A date after today is rejected: the field stays empty and a toast explains why.
        assertEquals("", pickDate(form, R.id.edt_caseTime, LocalDate.now().plusDays(1)));
        assertTrue(ShadowToast.showedToast("出险时间不能大于当前时间"));
        pickDate(form, R.id.edt_caseTime, LocalDate.now());
        assertRefused(form, "出险时段不能为空");
        for (int id : new int[]{R.id.tv_caseTimeRange, R.id.tv_caseAdress, R.id.tv_caseReason, R.id.tv_caseBodyPart,
                R.id.tv_caseResult, R.id.tv_riskName, R.id.tv_reportTel, R.id.tv_report_relation}) pick(form, id, 1);
        fill(form, R.id.edt_reporterName, "王老师");
        fill(form, R.id.edt_reporterPhone, "12345");
        // A five-digit number fails the local phone format check.
        assertRefused(form, "联系电话格式不正确！");

        // the insurer is gone on the server: its -1 message shows and the form stays
        fill(form, R.id.edt_reporterPhone, "010-12345678");
        // The first insurer row is removed from the server's data after the form has already
        // loaded its choices.
        server.data().getAsJsonArray("insurers").remove(0);
        tap(form.findViewById(R.id.btn_commit));
        // waitFor polls until the server's refusal message appears as a toast.
        waitFor(() -> ShadowToast.showedToast("请选择承保公司"));
        assertNull(shadowOf(form).getNextStartedActivity());
        // A refusal from the server neither navigates nor closes the form.
        assertFalse(form.isFinishing());
    }

    @Test
    public void insurerHotlineListCallsTheConfirmedNumber() {
        logIn("school1", "123456");
        TelephoneConsultationActivity list = Robolectric.setupActivity(TelephoneConsultationActivity.class);
        AdapterView<?> listView = list.findViewById(R.id.listView);
        waitFor(() -> {
            // Each poll advances the main looper by 500 ms, so delayed posts run before the
            // adapter is checked again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return listView.getAdapter() != null;
        });
        // The list shows one row per insurer the server returns: three here.
        assertEquals(3, listView.getAdapter().getCount());
        View row = listView.getAdapter().getView(1, null, listView);
        assertEquals("安平保险", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        ImageView logo = row.findViewById(R.id.img);
        // Glide's request, kept as the view's tag, has set the fetched image (not the placeholder)
        waitFor(() -> ((com.bumptech.glide.request.Request) logo.getTag()).isComplete());

        // Clicking row 1 opens a confirmation dialog that shows that insurer's hotline instead of
        // calling at once.
        listView.performItemClick(row, 1, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("95501", ((TextView) dialog.findViewById(R.id.tv_phone)).getText().toString());
        tap(dialog.findViewById(R.id.btn_ok));
        Intent call = shadowOf(list).getNextStartedActivity();
        // Only after OK does the screen start ACTION_CALL with a tel: URI for the hotline; the
        // dialog is dismissed at the same time.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:95501", call.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void onlineCompensationLeadsToTheReportFormWithItsPickers() {
        logIn("school1", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // as on a device: only declared screens open
        // With activity checks on, a start of any screen not declared in the manifest would throw
        // here instead of passing silently.
        OnlineCompensationActivity insurers = Robolectric.setupActivity(OnlineCompensationActivity.class);
        AdapterView<?> list = insurers.findViewById(R.id.listView);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return list.getAdapter() != null;
        });
        Intent company = clickItem(insurers, list, 1);
        // Row 1 passes its insurer id "2" as a string extra.
        assertEquals("2", company.getStringExtra("id"));

        assertEquals(OnlineCompensationCompany1Activity.class.getName(), company.getComponent().getClassName());
        OnlineCompensationCompany1Activity actions = Robolectric.buildActivity(OnlineCompensationCompany1Activity.class, company).setup().get();
        // The company screen's title comes from the server's record for id "2".
        assertEquals("示例承保机构2", text(actions, R.id.tv_title));
        Intent report = clickItem(actions, actions.findViewById(R.id.listView), 0);
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());

        ReportActivity form = Robolectric.buildActivity(ReportActivity.class, report).setup().get();
        // school_name_layout is a container rather than a TextView, so pick falls back to reading
        // tv_school_name.
        assertEquals("张三学校", pick(form, R.id.school_name_layout, 1));
        assertEquals("2024-01-02", pickDate(form, R.id.cxdate_layout, LocalDate.of(2024, 1, 2)));
        tap(form.findViewById(R.id.query_bdno_btn));
        // The query button fills the birth date from the server without any further input.
        assertEquals("1986-01-01", text(form, R.id.tv_birthdate));
    }

    private ReportEntryDetailActivity openForm() {
        ReportEntryDetailActivity form = Robolectric.setupActivity(ReportEntryDetailActivity.class);
        // The form is ready once the school view carries a tag and the loading dialog has been
        // shown and dismissed; both parts are needed, because the dialog check alone would pass
        // before the data arrives.
        waitFor(() -> form.findViewById(R.id.tv_school_name).getTag() != null && ShadowDialog.getLatestDialog() != null
                && !ShadowDialog.getLatestDialog().isShowing());
        return form;
    }

    private static void assertRefused(Activity form, String message) {
        tap(form.findViewById(R.id.btn_commit));
        // Only the latest toast is read, so each call must follow its own tap directly.
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    /** Taps the view, lets the option dialog it opens lay out its list, taps row i and returns the text the view then shows. */
    private static String pick(Activity screen, int viewId, int i) {
        View view = screen.findViewById(viewId);
        tap(view);
        ListView rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The dialog's list lays out its rows only after the looper idles; before that,
        // getChildAt(i) returns null.
        shadowOf(Looper.getMainLooper()).idle();
        rows.performItemClick(rows.getChildAt(i), i, i);
        // Views that are not TextViews are assumed to show their choice in tv_school_name.
        TextView shown = view instanceof TextView ? (TextView) view : screen.findViewById(R.id.tv_school_name);
        return shown.getText().toString();
    }

    private static String pickDate(Activity screen, int viewId, LocalDate day) {
        tap(screen.findViewById(viewId));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // LocalDate months run from 1 to 12 but DatePickerDialog counts from 0, so March (3) is
        // passed as 2.
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // Clicking the positive button fires the date-set listener; idling then runs whatever that
        // listener posted before the field is read.
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // cxdate_layout is a container, so its text is read from et_cxdate; every other view is
        // read directly.
        return text(screen, viewId == R.id.cxdate_layout ? R.id.et_cxdate : viewId);
    }

    /** Clicks row i of a list once the repeat-tap guard has passed; returns the intent of the screen it opens. */
    private static Intent clickItem(Activity screen, AdapterView<?> list, int i) {
        // Advancing the looper one second before each click keeps back-to-back clicks from being
        // ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // getView with a null convertView inflates a new row, which serves only as the clicked
        // view argument.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void fill(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    private byte[] get(String path) throws Exception {
        // The path is appended to server.url(), and try-with-resources closes the stream after
        // readAllBytes returns.
        try (InputStream in = new URL(server.url() + path).openStream()) {
            return in.readAllBytes();
        }
    }
}
