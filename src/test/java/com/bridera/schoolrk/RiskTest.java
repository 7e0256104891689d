/*
 * Drives the risk-prevention screens under Robolectric against TestServer's server, including
 * account-dependent hub tiles, tip categories and pages, sharing a tip with a QR code, creating
 * codes in groups, editing groups, and listing or deleting a user's codes. start builds each
 * screen directly from an intent captured by next(), and results are passed between screens with
 * receiveResult. Popups are read through the application's latest popup window and dialogs through
 * ShadowDialog. Server-side effects are checked on the last row of a server.data() table, and
 * settle waits for asynchronous loads before any rows are read.
 */
package com.bridera.schoolrk;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.bridera.schoolrk.activity.MyGroupActivity;
import com.bridera.schoolrk.activity.MyGroupStaffActivity;
import com.bridera.schoolrk.activity.MyLogoActivity;
import com.bridera.schoolrk.activity.RiskPreventionControlActivity;
import com.bridera.schoolrk.activity.RiskWarningActivity;
import com.bridera.schoolrk.activity.RiskWarningDetailActivity;
import com.bridera.schoolrk.activity.SecurityInfoActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Risk prevention hub, risk tips and their sharing, and the QR-code screens (issue 10). */
@RunWith(RobolectricTestRunner.class)
public class RiskTest extends TestServer {
    /**
     * All screens start activities and open popups through this application, so next() and popup()
     * read its shadow rather than that of one activity.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void hubShowsPinnedTilesAndMyLogoOnlyForSchoolUsers() {
        logIn("school1", "123456");
        RiskPreventionControlActivity hub = start(RiskPreventionControlActivity.class, new Intent());
        GridView grid = hub.findViewById(R.id.gridview);
        // A school user sees two tiles, the risk tip tile followed by the my-logo tile.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(R.mipmap.ic_menu_risk_tip, icon(grid, 0));
        assertEquals(R.mipmap.ic_menu_my_logo, icon(grid, 1));
        click(grid, 1);
        assertEquals(MyLogoActivity.class.getName(), next().getComponent().getClassName());

        // After switching to the auditor account a new hub is built, and it shows only one tile.
        logIn("auditor1", "123456");
        grid = start(RiskPreventionControlActivity.class, new Intent()).findViewById(R.id.gridview);
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void tipsListCategoriesAndOpenOneByItsId() {
        logIn("school1", "123456");
        ListView list = tipList(start(RiskWarningActivity.class, new Intent()));
        assertEquals("自然灾害", text(row(list, 1), R.id.tv_title));
        click(list, 0);
        Intent category = next();
        // Category row 0 passes its id as the classifyId extra.
        assertEquals("1", category.getStringExtra("classifyId"));

        // Starting the same activity with that intent lists the category's own tips; its title is
        // read from the public titleView field.
        RiskWarningActivity inner = start(RiskWarningActivity.class, category);
        list = tipList(inner);
        assertEquals("校园安全", inner.titleView.getText().toString());
        assertEquals("防溺水安全提示", text(row(list, 0), R.id.tv_title));
        click(list, 0);
        Intent tip = next();
        assertEquals(RiskWarningDetailActivity.class.getName(), tip.getComponent().getClassName());
        // A tip's id is passed under the same classifyId key that categories use.
        assertEquals("4", tip.getStringExtra("classifyId"));
    }

    @Test
    public void tipPageIsTheServersAndOnlySchoolUsersMayShare() {
        logIn("auditor1", "123456");
        RiskWarningDetailActivity detail = detail("4");
        String url = shadowOf((android.webkit.WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl();
        // The page address is server.url() followed by the tip's id.
        assertEquals(server.url() + "/static/tip/4.html", url);
        assertEquals(View.GONE, detail.findViewById(R.id.imbBtn).getVisibility());
        // For the auditor, both the share button and the risk-manager area stay hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.llRiskManager).getVisibility());
    }

    @Test
    public void attachQrCodeAndShareTipToWeChat() {
        logIn("school1", "123456");
        RiskWarningDetailActivity detail = detail("4");
        // The share button becomes visible only after the page has loaded for a school user.
        settle(() -> detail.findViewById(R.id.imbBtn).getVisibility() == View.VISIBLE);
        tap(detail.findViewById(R.id.imbBtn));
        // Sharing is refused until a QR code has been attached.
        assertEquals("请添加二维码！", ShadowToast.getTextOfLatestToast());

        tap(detail.findViewById(R.id.img_add));
        // Child 1 of the first group is the code whose id the share row later records as "2".
        pickQrCode(1);
        tap(popup().findViewById(R.id.btn_confirm));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_follow).getVisibility());
        // Confirming the code swaps the add button for the follow area.
        assertEquals(View.GONE, detail.findViewById(R.id.img_add).getVisibility());

        tap(detail.findViewById(R.id.imbBtn));
        View wechat = popup().findViewById(R.id.img_wechat);
        tap(wechat);
        settle(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        // Without the target package installed, the tap shows a toast and starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        Intent share = shareToInstalledWeChat(wechat);
        JsonObject row = last("shares");
        assertEquals("4", row.get("tipId").getAsString());
        // The server's new share row links the tip id and the chosen code's id.
        assertEquals("2", row.get("qrcId").getAsString());
        // The shared URL is built from the share row's id.
        assertEquals("http://api.example/static/share/" + row.get("id").getAsString() + ".html", share.getStringExtra("url"));
        assertEquals("防溺水安全提示", share.getStringExtra("title"));
    }

    @Test
    public void quickShareFromMyLogoSharesTipWithChosenQrCode() {
        logIn("school1", "123456");
        tap(start(MyLogoActivity.class, new Intent()).findViewById(R.id.btn_quick_share));
        // Quick share leads to SecurityInfoActivity; tapping a row title opens a nested list of
        // the same screen.
        ListView list = tipList(start(SecurityInfoActivity.class, next()));
        tap(row(list, 0).findViewById(R.id.tv_title));
        list = tipList(start(SecurityInfoActivity.class, next()));

        // The share icon on a tip row opens the QR popup directly; child 0 there is code "1".
        tap(row(list, 0).findViewById(R.id.img_share));
        pickQrCode(0);
        tap(popup().findViewById(R.id.btn_confirm));
        // popup() is called again because confirming opens a new popup with the share icons.
        Intent share = shareToInstalledWeChat(popup().findViewById(R.id.img_wechat));
        JsonObject row = last("shares");
        assertEquals("1", row.get("qrcId").getAsString());
        assertEquals("http://portal.example/static/share/" + row.get("id").getAsString() + ".html", share.getStringExtra("url"));
        // This path puts the tip title in the description extra rather than in the title extra.
        assertEquals("防溺水安全提示", share.getStringExtra("description"));
    }

    @Test
    public void createQrLogoInPickedGroupAfterInputChecks() {
        logIn("school1", "123456");
        MyLogoActivity logo = start(MyLogoActivity.class, new Intent());
        tap(logo.findViewById(R.id.btn_generate_immediately));
        // The group check comes before any other check.
        assertEquals("请选择分组！", ShadowToast.getTextOfLatestToast());

        tap(logo.findViewById(R.id.tv_add));
        // The group picker is started for a result; its request intent is kept so the result can
        // be handed back.
        Intent pick = shadowOf(logo).getNextStartedActivityForResult().intent;
        MyGroupActivity groups = start(MyGroupActivity.class, pick);
        ListView list = groupList(groups);
        tap(row(list, 1).findViewById(R.id.rb));
        tap(groups.findViewById(R.id.btn_confirm));
        shadowOf(logo).receiveResult(pick, shadowOf(groups).getResultCode(), shadowOf(groups).getResultIntent());
        // The chosen group's name is looked up through the decor view using the text(View, int)
        // helper.
        assertEquals("保安", text(logo.getWindow().getDecorView(), R.id.tv_add));

        ((EditText) logo.findViewById(R.id.et_name)).setText("周九");
        ((EditText) logo.findViewById(R.id.et_phone)).setText("1380000");
        tap(logo.findViewById(R.id.btn_generate_immediately));
        // A seven-digit mobile number is refused.
        assertEquals("手机号码格式输入不正确！", ShadowToast.getTextOfLatestToast());
        ((EditText) logo.findViewById(R.id.et_phone)).setText("13800000009");
        tap(logo.findViewById(R.id.btn_generate_immediately));
        // A valid eleven-digit number is accepted, and the screen closes once the server has
        // stored the code.
        settle(logo::isFinishing);
        JsonObject qrc = last("qrcs");
        assertEquals("周九", qrc.get("name").getAsString());
        // The stored group id "2" belongs to list row 1, the group picked above.
        assertEquals("2", qrc.get("groupId").getAsString());
    }

    @Test
    public void addRenameAndDeleteGroups() {
        logIn("school1", "123456");
        MyGroupActivity groups = start(MyGroupActivity.class, new Intent().putExtra("edit_qr_code", true));
        ListView list = groupList(groups);
        // The edit_qr_code extra opens the list for editing, where the confirm button is hidden.
        assertEquals(View.GONE, groups.findViewById(R.id.btn_confirm).getVisibility());

        tap(groups.findViewById(R.id.imgRight));
        confirmDialog("司机");
        // The new group is appended after the two seeded ones, so it becomes row 2 and the last
        // server row.
        settle(() -> list.getAdapter().getCount() == 3);
        assertEquals("司机", text(row(list, 2), R.id.rb));
        assertEquals("司机", last("groups").get("name").getAsString());

        tap(row(list, 1).findViewById(R.id.img_edit));
        confirmDialog("门卫");
        // Renaming row 1 updates the server's group at index 1 in place.
        settle(() -> "门卫".equals(server.data().getAsJsonArray("groups").get(1).getAsJsonObject().get("name").getAsString()));
        assertEquals("门卫", text(row(list, 1), R.id.rb));

        tap(row(list, 0).findViewById(R.id.img_delete));
        confirmDialog(null);
        settle(() -> list.getAdapter().getCount() == 2);
        assertEquals("门卫", text(row(list, 0), R.id.rb));
        // Deleting group 1 removes both its row and every QR code whose groupId is 1.
        for (JsonElement g : server.data().getAsJsonArray("groups")) assertTrue(!"1".equals(g.getAsJsonObject().get("id").getAsString()));
        for (JsonElement q : server.data().getAsJsonArray("qrcs")) assertTrue(!"1".equals(q.getAsJsonObject().get("groupId").getAsString()));
    }

    @Test
    public void myQrCodesShareDeleteAndEmptyViewLeadsToMyLogo() {
        logIn("school1", "123456");
        MyGroupStaffActivity staff = start(MyGroupStaffActivity.class, new Intent());
        ExpandableListView codes = staff.findViewById(R.id.exListView);
        settle(() -> codes.getExpandableListAdapter() != null);
        // school1's codes form a single group, and deleting with nothing selected is refused.
        assertEquals(1, codes.getExpandableListAdapter().getGroupCount());
        tap(staff.findViewById(R.id.btn_delete));
        assertEquals("请选中一个二维码", ShadowToast.getTextOfLatestToast());

        codes.expandGroup(0);
        // With group 0 expanded, flat position 1 is its first child, which is code "1".
        codes.performItemClick(new View(app), 1, 0);
        tap(staff.findViewById(R.id.btn_confirm));
        Intent share = shareToInstalledWeChat(popup().findViewById(R.id.img_wechat));
        assertEquals("http://backend.example/static/qrc/1.html", share.getStringExtra("url"));

        tap(staff.findViewById(R.id.btn_delete));
        confirmDialog(null);
        settle(staff::isFinishing);
        // Deleting the selected code closes the screen and restarts it; the server's first code is
        // then "2".
        assertEquals(MyGroupStaffActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("2", server.data().getAsJsonArray("qrcs").get(0).getAsJsonObject().get("id").getAsString());

        logIn("school2", "123456");
        MyGroupStaffActivity empty = start(MyGroupStaffActivity.class, new Intent());
        settle(() -> empty.findViewById(R.id.tvNot).getVisibility() == View.VISIBLE);
        // For school2, which has no codes, the empty-state view links to MyLogoActivity and closes
        // the list.
        tap(empty.findViewById(R.id.tvNot));
        assertEquals(MyLogoActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(empty.isFinishing());
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start and resume, so views and their first
        // loads are already in place when it returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private Intent next() {
        // Each call consumes one queued intent, so calls must match starts one to one.
        return shadowOf(app).getNextStartedActivity();
    }

    private View popup() {
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    /**
     * The table must be non-empty: on an empty array, rows.get(-1) throws.
     */
    private JsonObject last(String table) {
        com.google.gson.JsonArray rows = server.data().getAsJsonArray(table);
        return rows.get(rows.size() - 1).getAsJsonObject();
    }

    private static View row(AdapterView<?> list, int position) {
        // With a null convertView, getView inflates a new row that is not attached to the list.
        return list.getAdapter().getView(position, null, list);
    }

    private static int icon(GridView grid, int position) {
        return shadowOf(((ImageView) row(grid, position).findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId();
    }

    /** Taps a row (a tap on a bare view first clears the repeat-tap guard). */
    private void click(AdapterView<?> list, int position) {
        tap(new View(app));
        // The row passed to performItemClick is a freshly inflated view, so only its position and
        // id identify the row.
        list.performItemClick(row(list, position), position, position);
    }

    private static ListView tipList(Activity screen) {
        ListView list = screen.findViewById(R.id.listView);
        // The adapter is set only after the tips arrive from the server.
        settle(() -> list.getAdapter() != null);
        return list;
    }

    private static RiskWarningDetailActivity detail(String tipId) {
        RiskWarningDetailActivity detail = start(RiskWarningDetailActivity.class, new Intent().putExtra("classifyId", tipId));
        // Every caller passes "4", so readiness is judged by that tip's title appearing.
        settle(() -> "防溺水安全提示".equals(detail.titleView.getText().toString()));
        return detail;
    }

    private static ListView groupList(MyGroupActivity screen) {
        ListView list = screen.findViewById(R.id.listView);
        settle(() -> list.getAdapter() != null);
        // Both callers rely on the seeded first group being the staff group.
        assertEquals("教职工", text(row(list, 0), R.id.rb));
        return list;
    }

    /** In the open QR popup: waits for the codes, opens the first group and picks its child. */
    private void pickQrCode(int child) {
        ExpandableListView codes = popup().findViewById(R.id.exListView);
        settle(() -> codes.getExpandableListAdapter() != null);
        codes.expandGroup(0);
        // Once group 0 is expanded, its header sits at flat position 0, so child n is at 1 + n.
        codes.performItemClick(new View(app), 1 + child, 0);
    }

    /** Fills the open dialog's input (null: leaves it) and confirms. */
    private static void confirmDialog(String input) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming a delete needs no input, so null leaves the field alone.
        if (input != null) ((EditText) dialog.findViewById(R.id.et_group_name)).setText(input);
        tap(dialog.findViewById(R.id.btn_ok));
    }

    /** Puts WeChat on the device, taps its share icon and returns the Intent handed to it. */
    private Intent shareToInstalledWeChat(View wechat) {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // The package is installed on every call, and installing it again is harmless to the later
        // checks.
        shadowOf(app.getPackageManager()).installPackage(weChat);
        tap(wechat);
        // The share starts asynchronously; peeking waits without taking the intent that next()
        // then consumes.
        settle(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent share = next();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.tencent.mm", share.getPackage());
        return share;
    }
}
