/*
 * Exercises the main screen and the personal centre against the TestServer fake server. Each test
 * logs in first and often edits server.data() beforehand to shape the answers. It then builds the
 * activity and waits for its asynchronous load before checking views, toasts, dialogs or started
 * intents. server.data() is both the seed and the record of writes, so saves are checked by
 * reading the user objects back from it. Helpers find a user by login name, read a badge flag,
 * fill the password form and locate the update dialog by its title.
 */
package com.bridera.schoolrk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bridera.bf.schoolrk.base.BaseApplication;
import com.bridera.bf.schoolrk.widgets.bannerview.ViewFlow;
import com.bridera.schoolrk.activity.InformationCenterActivity;
import com.bridera.schoolrk.activity.KnowledgeBaseMenuActivity;
import com.bridera.schoolrk.activity.LoginActivity;
import com.bridera.schoolrk.activity.MainActivity;
import com.bridera.schoolrk.activity.ModifyPasswordActivity;
import com.bridera.schoolrk.activity.PersonalCenterActivity;
import com.bridera.schoolrk.activity.PersonalInfoActivity;
import com.bridera.schoolrk.activity.ReportEntryActivity;
import com.bridera.schoolrk.activity.RiskPreventionControlActivity;
import com.bridera.schoolrk.activity.RiskSurveyActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen (banner, update, tiles) and the personal centre (summary, avatar, profile, e-mail, password, schools). */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends TestServer {

    @Test
    public void bannerShowsServerPicturesAndLinkBannerOpensLink() {
        logIn("school1", "123456");
        // The session from logIn must exist before the activity is built, because the screen
        // requests its data on creation.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewFlow flow = main.findViewById(R.id.viewflow);
        // Both conditions are needed: a banner view can exist before its picture has loaded.
        waitFor(() -> flow.getChildCount() > 0 && ((ImageView) flow.getChildAt(0)).getDrawable() != null);

        tap(flow.getChildAt(0));
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The expected link is the server's base address plus the banner's path, so it follows
        // whichever address the test server runs on.
        assertEquals(server.url() + "/static/tip/4.html", link.getDataString());
        // the server's version is the app's: no update dialog
        assertNull(updateDialog());
    }

    @Test
    public void noBannersLeaveTheGalleryEmpty() {
        // Set before logging in, so the main screen's banner request gets an empty array.
        server.data().add("banners", new JsonArray());
        logIn("school1", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewFlow flow = main.findViewById(R.id.viewflow);
        // The test waits for the answer itself rather than a condition, because an empty gallery
        // is also the state before the answer arrives.
        answered();
        assertEquals(0, flow.getChildCount());
    }

    @Test
    public void failedDownloadClosesTheDialogInsteadOfOfferingToInstall() {
        // A version that differs from the app's own makes the main screen show the update dialog.
        server.data().getAsJsonObject("config").addProperty("newVersion", "2.0");
        // External storage is reported as mounted, so the download has external storage to write
        // to.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        logIn("school1", "123456");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> updateDialog() != null);
        server.stop(); // the connection is lost before the download
        tap(updateDialog().findViewById(R.id.tvOk));
        waitFor(() -> ShadowToast.showedToast("下载失败"));
        // The latest dialog is the download one, which must be closed rather than left offering to
        // install.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void newVersionIsDownloadedAndForeignSignatureRefused() {
        server.data().getAsJsonObject("config").addProperty("newVersion", "2.0");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        logIn("school1", "123456");
        // This is the folder where the downloaded package is expected to land.
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> updateDialog() != null);

        tap(updateDialog().findViewById(R.id.tvOk));
        // The served package does not carry the app's signature, so after the download the app is
        // expected to refuse it with this toast.
        waitFor(() -> ShadowToast.showedToast("安装包校验失败"));
        // Only the prefix (version 2.0) and the .apk suffix are fixed; the middle of the name
        // varies.
        File[] apk = dir.listFiles((d, name) -> name.startsWith("app_xdb_v2.0_") && name.endsWith(".apk"));
        assertEquals(1, apk.length);
        assertTrue(apk[0].length() > 0);
        Dialog download = ShadowDialog.getLatestDialog();
        // The same dialog now offers to install, but because the check failed no installer was
        // started.
        assertEquals("安装", ((TextView) download.findViewById(R.id.tv_title)).getText().toString());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Deleting the file and tapping install again exercises the missing-file branch.
        assertTrue(apk[0].delete());
        tap(download.findViewById(R.id.tvOk));
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tilesOpenTheirScreensAndBackTwiceExits() {
        logIn("school1", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tiles and screens are parallel arrays: tile i must open screen i.
        int[] tiles = {R.id.item_risk_survey, R.id.item_report_entry, R.id.item_knowledge_base,
                R.id.item_risk_prevention_control, R.id.item_information_centre, R.id.item_personal_center};
        Class<?>[] screens = {RiskSurveyActivity.class, ReportEntryActivity.class, KnowledgeBaseMenuActivity.class,
                RiskPreventionControlActivity.class, InformationCenterActivity.class, PersonalCenterActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            tap(main.findViewById(tiles[i]));
            // getNextStartedActivity consumes each intent, so each iteration sees only the
            // activity its own tap started.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only warns and keeps the screen open.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次，退出应用程序！", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second press comes straight after, inside any time window, so it finishes the
        // screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void personalCentreShowsNameAvatarAndBadges() {
        logIn("school1", "123456");
        PersonalCenterActivity center = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        TextView name = center.findViewById(R.id.tvName);
        ImageView avatar = center.findViewById(R.id.imgHeadPortrait);
        // The name text and a RoundedBitmapDrawable on the avatar both show that the summary and
        // the avatar picture have arrived.
        waitFor(() -> name.getText().length() > 0 && avatar.getDrawable() instanceof RoundedBitmapDrawable);

        assertEquals("张老师", name.getText().toString());
        // school1 has unread messages and answered asks; a school user has no records waiting for audit
        assertTrue(badge(center, R.id.layout_info_announcement));
        assertTrue(badge(center, R.id.layout_consulting_records));
        assertFalse(badge(center, R.id.layout_collection_record));
        assertFalse(badge(center, R.id.layout_case_record));
    }

    @Test
    public void pickedPictureBecomesTheAvatar() throws Exception {
        // A real PNG is written to the public pictures folder so the image picker has a file to
        // offer.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File png = new File(pictures, "me.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        // school3 is used because its avatar starts without a RoundedBitmapDrawable, as checked
        // just below.
        logIn("school3", "123456");
        PersonalCenterActivity center = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        ImageView avatar = center.findViewById(R.id.imgHeadPortrait);
        assertFalse(avatar.getDrawable() instanceof RoundedBitmapDrawable);

        tap(avatar);
        // The ForResult variant is read so the request code can be passed back with the result.
        Intent pick = shadowOf(center).getNextStartedActivityForResult().intent;
        // The real picker runs with the avatar screen's intent and sets its own result code and
        // intent.
        Activity picker = Robolectric.buildActivity(ImageGridActivity.class, pick).setup().get();
        // The picker's result is fed back to the personal centre as if the picker had returned.
        shadowOf(center).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> avatar.getDrawable() instanceof RoundedBitmapDrawable);

        // The server stored an upload path for the user; it is the assertion message so a failure
        // shows it.
        String photo = user("school3").get("photo").getAsString();
        assertTrue(photo, photo.startsWith("/static/upload/") && photo.endsWith(".png"));
        // The logged-in user held by the application must also carry the new path, not just the
        // server.
        assertEquals(photo, ((BaseApplication) center.getApplication()).getLoginUser().getUser().getPhoto());
    }

    @Test
    public void profileShowsUserAndSchools() {
        logIn("school1", "123456");
        PersonalInfoActivity info = personalInfo();

        assertEquals("13800000001", text(info, R.id.tvPhone));
        assertEquals("zhang@example.com", text(info, R.id.etEmail));
        // The header shows the first school of the server data.
        assertEquals(server.data().getAsJsonArray("schools").get(0).getAsJsonObject().get("name").getAsString(),
                text(info, R.id.tvSchoolName));
        ListView list = info.findViewById(R.id.listView);
        // The list holds only the other school; the first appears in the header instead.
        assertEquals(1, list.getAdapter().getCount());
        String other = server.data().getAsJsonArray("schools").get(1).getAsJsonObject().get("name").getAsString();
        // getView with a null convertView inflates a fresh row, which is independent of layout.
        assertEquals(other, ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void emailIsCheckedThenSaved() {
        logIn("school1", "123456");
        PersonalInfoActivity info = personalInfo();
        EditText email = info.findViewById(R.id.etEmail);

        // An empty address and one without a dot must both be refused locally.
        email.setText("");
        tap(info.findViewById(R.id.btn_save));
        assertEquals("邮箱不能为空！", ShadowToast.getTextOfLatestToast());
        email.setText("zhang@example");
        tap(info.findViewById(R.id.btn_save));
        assertEquals("邮箱输入格式不正确！", ShadowToast.getTextOfLatestToast());
        // After the two refusals, the server still has the original address.
        assertEquals("zhang@example.com", user("school1").get("email").getAsString());

        email.setText("new@example.com");
        tap(info.findViewById(R.id.btn_save));
        // A successful save closes the screen, so the test waits for finishing before reading the
        // toast.
        waitFor(info::isFinishing);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("new@example.com", user("school1").get("email").getAsString());
    }

    @Test
    public void passwordChecksThenChangeReplacesOldPassword() {
        logIn("school1", "123456");
        ModifyPasswordActivity screen = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        // The dialog count is recorded so the check below can show that no request was started.
        int dialogs = ShadowDialog.getShownDialogs().size();
        assertPassword(screen, "", "654321", "654321", "请输入原密码！");
        assertPassword(screen, "123456", "", "", "请输入新密码！");
        assertPassword(screen, "123456", "12345", "12345", "新密码6-16位数字或字母！");
        assertPassword(screen, "123456", "654321", "654320", "两次输入的密码不一致，请重新输入！");
        // a request would first show the callback's loading dialog
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // A null message skips the immediate toast check; the server's answer is awaited
        // afterwards.
        assertPassword(screen, "000000", "654321", "654321", null);
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // When the server rejects the old password, the screen stays open.
        assertFalse(screen.isFinishing());
        assertPassword(screen, "123456", "654321", "654321", null);
        waitFor(screen::isFinishing);
        assertEquals("修改密码成功！", ShadowToast.getTextOfLatestToast());

        // Logging in with the old password now fails, which shows the change reached the server.
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText("school1");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        tap(login.findViewById(R.id.btn_login));
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("654321", user("school1").get("password").getAsString());
    }

    @Test
    public void deletedSchoolLeavesListAndServer() {
        logIn("school1", "123456");
        PersonalInfoActivity info = personalInfo();
        ListView list = info.findViewById(R.id.listView);
        // getChildCount counts rows that are laid out, so this waits until the row exists as a
        // view that can be tapped.
        waitFor(() -> list.getChildCount() == 1);

        tap(list.getChildAt(0).findViewById(R.id.img_delete));
        waitFor(() -> list.getAdapter().getCount() == 0);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        // Only school id "1" remains in the user's school list.
        assertEquals("[\"1\"]", user("school1").get("schools").toString());
    }

    /**
     * Builds the profile screen and returns it only after the user name has arrived, so callers
     * read filled fields.
     */
    private PersonalInfoActivity personalInfo() {
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        waitFor(() -> text(info, R.id.tvUserName).equals("张老师"));
        return info;
    }

    private static void assertPassword(ModifyPasswordActivity screen, String old, String neu, String again, String message) {
        ((EditText) screen.findViewById(R.id.et_password)).setText(old);
        ((EditText) screen.findViewById(R.id.et_new_password)).setText(neu);
        ((EditText) screen.findViewById(R.id.et_again_new_password)).setText(again);
        tap(screen.findViewById(R.id.btn_confirm));
        // A null message leaves checking to the caller, for cases answered asynchronously.
        if (message != null) assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Linear search of the server's users by loginName; an unknown login fails the test with that
     * name.
     */
    private JsonObject user(String login) {
        for (Object u : server.data().getAsJsonArray("users")) {
            if (((JsonObject) u).get("loginName").getAsString().equals(login)) return (JsonObject) u;
        }
        throw new AssertionError(login);
    }

    /**
     * Rows and menu entries are BGABadgeLinearLayout views, so the badge state is read from that
     * class.
     */
    private static boolean badge(Activity a, int id) {
        return ((cn.bingoogolapple.badgeview.BGABadgeLinearLayout) a.findViewById(id)).isShowBadge();
    }

    /** The update dialog, when one is showing. */
    private static Dialog updateDialog() {
        // All shown dialogs are scanned, because the latest dialog may be another one; a dialog
        // counts only if it is showing and its title starts with the update prefix.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View title = d.findViewById(R.id.tv_title);
            if (d.isShowing() && title != null && ((TextView) title).getText().toString().startsWith("检测到新版本")) return d;
        }
        return null;
    }
}
