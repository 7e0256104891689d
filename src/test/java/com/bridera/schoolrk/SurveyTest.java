/*
 * Robolectric tests walk the risk survey screens: the menu grid, the list of papers, choosing a
 * school, answering a paper question by question, photo collection, paging the record list, and
 * viewing or auditing one record. They log in through TestServer and change its JSON tables
 * directly to set up conflicts, then check both the screens and the stored rows. Time moves
 * through settle, which waits for a condition, and idle, which advances the main looper by a fixed
 * amount. clickItem and pick stand in for taps on lists and option dialogs, and footer scrolls a
 * record's RecyclerView so the last, audit row is bound before it is read.
 */
package com.bridera.schoolrk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bridera.schoolrk.activity.ImageAcquisitionActivity;
import com.bridera.schoolrk.activity.InvestigationRecordActivity;
import com.bridera.schoolrk.activity.InvestigationRecordDetailActivity;
import com.bridera.schoolrk.activity.RiskSurveyActivity;
import com.bridera.schoolrk.activity.SchoolCarInvestigationActivity;
import com.bridera.schoolrk.activity.SchoolCarInvestigationDetailActivity;
import com.bridera.schoolrk.activity.SpecialInvestigationActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SurveyTest extends TestServer {

    @Test
    public void surveyMenuShowsTwoTilesAndOpensEach() {
        // The menu needs no login; it only builds its two tiles.
        RiskSurveyActivity menu = Robolectric.setupActivity(RiskSurveyActivity.class);
        GridView grid = menu.findViewById(R.id.gridview);
        assertEquals(2, grid.getAdapter().getCount());
        // getView builds tile 1 outside the layout so its title and icon can be inspected.
        View tile = grid.getAdapter().getView(1, null, grid);
        assertEquals("专项调查", ((TextView) tile.findViewById(R.id.tv_title)).getText().toString());
        // getCreatedFromResId proves which mipmap the tile's image was built from.
        assertEquals(R.mipmap.ic_menu_special_investigation,
                shadowOf(((ImageView) tile.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
        assertEquals(ImageAcquisitionActivity.class.getName(), clickItem(menu, grid, 0).getComponent().getClassName());
        assertEquals(SpecialInvestigationActivity.class.getName(), clickItem(menu, grid, 1).getComponent().getClassName());
    }

    @Test
    public void papersAreListedAndOneStartsTheSurvey() {
        logIn("school1", "123456");
        SpecialInvestigationActivity papers = Robolectric.setupActivity(SpecialInvestigationActivity.class);
        ListView list = papers.findViewById(R.id.lvSpecial);
        // The adapter is set only after the papers load, so its presence marks the end of loading.
        settle(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // Clicking the second paper passes its id "2" and its title on to the start screen.
        Intent next = clickItem(papers, list, 1);
        assertEquals(SchoolCarInvestigationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("id"));
        assertEquals("食堂卫生专项调查", next.getStringExtra("title"));
    }

    @Test
    public void schoolMustBeChosenBeforeStarting() {
        logIn("school1", "123456");
        Intent intent = new Intent().putExtra("id", "2").putExtra("title", "食堂卫生专项调查");
        SchoolCarInvestigationActivity start = Robolectric.buildActivity(SchoolCarInvestigationActivity.class, intent).setup().get();
        assertEquals("张老师", text(start, R.id.tv_user_name));
        tap(start.findViewById(R.id.btn_start));
        assertEquals("请选择学校！", ShadowToast.getTextOfLatestToast());
        // With no school chosen, start shows a toast and no activity is started.
        assertTrue(shadowOf(start).peekNextStartedActivity() == null);

        tap(start.findViewById(R.id.tv_school_name));
        // The school picker is a static list, so the parameterless pick can read it at once.
        pick("实验中学");
        tap(start.findViewById(R.id.btn_start));
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(SchoolCarInvestigationDetailActivity.class.getName(), next.getComponent().getClassName());
        // The chosen school's id and the filler's name travel on as extras, joined here with "|".
        assertEquals("2|张老师", next.getStringExtra("schoolId") + "|" + next.getStringExtra("fillPersonName"));
    }

    @Test
    public void answersAreSubmittedAndTheNewRecordShown() {
        logIn("school1", "123456");
        Intent intent = new Intent().putExtra("id", "2").putExtra("title", "食堂卫生专项调查").putExtra("schoolId", "1")
                .putExtra("fillPersonName", "张老师");
        SchoolCarInvestigationDetailActivity form = Robolectric.buildActivity(SchoolCarInvestigationDetailActivity.class, intent).setup().get();
        // Questions load asynchronously; the first is numbered "1、".
        settle(() -> text(form, R.id.tvTitle).startsWith("1、"));
        RadioGroup answers = form.findViewById(R.id.radioGroup);
        // Going on with neither a choice nor a remark is refused.
        tap(form.findViewById(R.id.btn_go));
        assertEquals("请选择或者备注", ShadowToast.getTextOfLatestToast());

        tap(answers.getChildAt(0));
        tap(form.findViewById(R.id.btn_go));
        assertEquals("2、从业人员是否持有健康证明", text(form, R.id.tvTitle));
        tap(answers.getChildAt(1));
        ((EditText) form.findViewById(R.id.edt_remarks)).setText("两人证明过期");
        tap(form.findViewById(R.id.btn_go));
        ((EditText) form.findViewById(R.id.edt_remarks)).setText("留样柜已购");
        assertEquals("提交", text(form, R.id.btn_go));
        tap(form.findViewById(R.id.btn_back)); // back on question 2 its remark is cleared
        ((EditText) form.findViewById(R.id.edt_remarks)).setText("");
        tap(form.findViewById(R.id.btn_go));
        tap(form.findViewById(R.id.btn_go));
        // Submission goes through the server, so the test waits for the detail activity to start.
        settle(() -> shadowOf(form).peekNextStartedActivity() != null);

        Intent shown = shadowOf(form).getNextStartedActivity();
        JsonArray surveys = server.data().getAsJsonArray("surveys");
        // The new record is the last row of surveys.
        JsonObject saved = surveys.get(surveys.size() - 1).getAsJsonObject();
        assertEquals(InvestigationRecordDetailActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(saved.get("id").getAsString(), shown.getStringExtra("id"));
        // Each answer is a [choice, remark] pair: q1 is 是 with no remark, q2 is 否 with its remark
        // cleared, q3 is a remark only.
        assertEquals("[[\"是\",\"\"],[\"否\",\"\"],[\"\",\"留样柜已购\"]]", saved.get("answers").toString());
        assertTrue(form.isFinishing());

        InvestigationRecordDetailActivity detail = Robolectric.buildActivity(InvestigationRecordDetailActivity.class, shown).setup().get();
        settle(() -> "食堂卫生专项调查".equals(text(detail, R.id.tvTitle)));
        assertEquals(4, ((RecyclerView) detail.findViewById(R.id.listView)).getAdapter().getItemCount());
    }

    @Test
    public void photoCollectionChecksFieldsUploadsAndSavesButNotClaimsAFailedSave() throws Exception {
        logIn("school1", "123456");
        // Six 8×8 PNGs in the public Pictures folder give the image picker something to list.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 6; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, "p" + i + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        ImageAcquisitionActivity form = Robolectric.setupActivity(ImageAcquisitionActivity.class);
        // Waits for the loading dialog to close before the form is used.
        settle(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Commit is tapped four times; after each refusal one field is filled: iteration 0 picks
        // the school, 1 the place, 2 types the description, and 3 leaves only the missing images.
        String[] messages = {"请选择学校", "请选择采集地点", "请填写描述", "请添加图片"};
        for (int i = 0; i < messages.length; i++) {
            tap(form.findViewById(R.id.btn_commit));
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            if (i < 2) {
                tap(form.findViewById(i == 0 ? R.id.tv_school_name : R.id.tv_address));
                pick(i == 0 ? "实验中学" : "食堂");
            }
            if (i == 2) ((EditText) form.findViewById(R.id.et_feedbackinfo)).setText("后厨地面湿滑");
        }
        GridView grid = form.findViewById(R.id.gridView);
        // Tapping the first grid cell starts the image picker for a result.
        clickItem(form, grid, 0);
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        // The picker is only created; its result code and intent are handed back to the form
        // through receiveResult.
        Activity picker = Robolectric.buildActivity(ImageGridActivity.class, request).create().get();
        shadowOf(form).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(5, grid.getAdapter().getCount());

        JsonArray schools = server.data().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("schools");
        // Index 1 of the first user's schools is "2", as adding "2" back below restores access.
        schools.remove(1);
        JsonArray pics = server.data().getAsJsonArray("pics");
        int before = pics.size();
        tap(form.findViewById(R.id.btn_commit));
        settle(() -> "学校不存在".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, another second passes so that any late callback can run before the
        // form and pics are checked.
        idle(1000);
        assertFalse(form.isFinishing());
        assertEquals(before, pics.size());

        schools.add("2");
        tap(form.findViewById(R.id.btn_commit));
        settle(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = pics.get(before).getAsJsonObject();
        // "adress" is the stored key as it stands; 食堂 is saved as id "2", and all five images are
        // uploaded.
        assertEquals("2|2|后厨地面湿滑|5", saved.get("schoolId").getAsString() + "|" + saved.get("adress").getAsString() + "|"
                + saved.get("content").getAsString() + "|" + saved.getAsJsonArray("uploadimages").size());
    }

    @Test
    public void recordsPageOnAndDotThePendingOnesForTheAuditor() {
        // Thirty copies of surveys[2], with ids 100 to 129, make more records than fit on one
        // page.
        JsonArray surveys = server.data().getAsJsonArray("surveys");
        for (int i = 0; i < 30; i++) {
            JsonObject r = surveys.get(2).getAsJsonObject().deepCopy();
            r.addProperty("id", String.valueOf(100 + i));
            surveys.add(r);
        }
        logIn("auditor1", "123456");
        InvestigationRecordActivity records = Robolectric.setupActivity(InvestigationRecordActivity.class);
        ListView list = records.findViewById(R.id.listView);
        settle(() -> list.getAdapter() != null);
        // The first page holds 30 records, and row 0 carries the pending-record dot.
        assertEquals(30, list.getAdapter().getCount());
        assertTrue(badge(list, 0));
        BGARefreshLayout refresh = records.findViewById(R.id.mRefreshLayout);
        refresh.beginLoadingMore();
        // Loading more adds five, for 35; row 34 has a dot, row 30 does not.
        settle(() -> list.getAdapter().getCount() == 35);
        assertTrue(badge(list, 34));
        assertFalse(badge(list, 30));
        // The next load-more must wait until the first has finished; it then reports 没有更多数据了.
        settle(() -> !refresh.isLoadingMore());
        refresh.beginLoadingMore();
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        // Refreshing drops back to the first page of 30, whose row 0 opens record "5".
        refresh.beginRefreshing();
        settle(() -> list.getAdapter().getCount() == 30);
        assertEquals("5", clickItem(records, list, 0).getStringExtra("id"));
    }

    @Test
    public void schoolUserSeesOwnRecordsWithoutDotsAndAReadOnlyAudit() {
        logIn("school1", "123456");
        InvestigationRecordActivity records = Robolectric.setupActivity(InvestigationRecordActivity.class);
        ListView list = records.findViewById(R.id.listView);
        settle(() -> list.getAdapter() != null);
        // The school user sees only its four records, with no dots.
        assertEquals(4, list.getAdapter().getCount());
        assertFalse(badge(list, 2));

        // a laid-out row that is not the last one drawn (row 2, another paper): the detail's title bar shows its own
        tap(list);
        // Unlike clickItem, this passes a child view the list laid out itself rather than one
        // built by getView.
        list.performItemClick(list.getChildAt(3), 3, 3);
        InvestigationRecordDetailActivity detail = openRecord(shadowOf(records).getNextStartedActivity());
        assertEquals("校车安全专项调查", text(detail, R.id.tv_title));
        RecyclerView answers = detail.findViewById(R.id.listView);
        assertEquals(3, answers.getAdapter().getItemCount());
        // The school name and date are joined with a space.
        assertEquals("示范小学 2024-02-11", text(detail, R.id.tv_school_name) + " " + text(detail, R.id.tv_date));
        View footer = footer(answers);
        // For a school user the audit row shows the status read-only: the opinion is disabled and
        // commit is gone.
        assertEquals("待审核", ((TextView) footer.findViewById(R.id.tvStatus)).getText().toString());
        assertFalse(footer.findViewById(R.id.edt_audit_opinion).isEnabled());
        assertEquals(View.GONE, footer.findViewById(R.id.btn_commit).getVisibility());

        tap(detail.findViewById(R.id.radioBtnAll));
        // Showing all answers grows the list from three items to five.
        assertEquals(5, answers.getAdapter().getItemCount());
        idle(100);
        FloatingActionButton fab = detail.findViewById(R.id.fab);
        // The scroll-to-top button is hidden at the top and appears after a 400-pixel scroll and
        // half a second.
        assertEquals(View.GONE, fab.getVisibility());
        answers.scrollBy(0, 400);
        idle(500);
        assertEquals(View.VISIBLE, fab.getVisibility());
        tap(fab);
        idle(2000);
        // The tap scrolls back until item 0 is fully visible, and the button hides again.
        assertEquals(0, ((LinearLayoutManager) answers.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
        assertFalse(fab.isShown());
    }

    @Test
    public void auditorAuditsAPendingRecord() {
        logIn("auditor1", "123456");
        InvestigationRecordDetailActivity detail = openRecord(new Intent().putExtra("id", "2").putExtra("title", "调查记录"));
        // in the list of all answers: another auditor came first, so the server refuses and the screen stays open
        JsonObject record = server.data().getAsJsonArray("surveys").get(1).getAsJsonObject();
        tap(detail.findViewById(R.id.radioBtnAll));
        View all = footer(detail.findViewById(R.id.listView));
        tap(all.findViewById(R.id.tvStatus));
        pick("审核通过");
        // Status "1" makes the server refuse with 该记录已审核; it is set back to "0" afterwards.
        record.addProperty("status", "1");
        tap(all.findViewById(R.id.btn_commit));
        settle(() -> "该记录已审核".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());
        record.addProperty("status", "0");

        tap(detail.findViewById(R.id.radioBtnRiskItems));
        // Switching to risk items rebuilds the footer, so its status returns to 请选择.
        View footer = footer(detail.findViewById(R.id.listView));
        TextView status = footer.findViewById(R.id.tvStatus);
        assertEquals("请选择", status.getText().toString());
        tap(footer.findViewById(R.id.btn_commit));
        assertEquals("请选择审核状态", ShadowToast.getTextOfLatestToast());

        tap(status);
        pick("审核不通过");
        ((EditText) footer.findViewById(R.id.edt_audit_opinion)).setText("健康证明须补齐");
        tap(footer.findViewById(R.id.btn_commit));
        settle(detail::isFinishing);
        // A failed audit stores status "2" and keeps the opinion under "view".
        assertEquals("2 健康证明须补齐", record.get("status").getAsString() + " " + record.get("view").getAsString());
    }

    private static InvestigationRecordDetailActivity openRecord(Intent intent) {
        InvestigationRecordDetailActivity detail = Robolectric.buildActivity(InvestigationRecordDetailActivity.class, intent).setup().get();
        // The adapter appears once the record loads; the idle then lets the list lay out its rows.
        settle(() -> ((RecyclerView) detail.findViewById(R.id.listView)).getAdapter() != null);
        idle(100);
        return detail;
    }

    private static View footer(RecyclerView list) {
        // Scrolling to the last position and idling binds its holder; otherwise
        // findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(100);
        return list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
    }

    private static boolean badge(ListView list, int position) {
        // A fresh row is built through getView, so the dot is read whatever the screen is showing.
        View row = list.getAdapter().getView(position, null, list);
        return ((BGABadgeLinearLayout) row.findViewById(R.id.layout)).isShowBadge();
    }

    private static void idle(long ms) {
        // idleFor advances the looper clock and runs every task that falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Clicks a list row as a user would (tap() on the list clears the repeat-tap guard); returns the intent it started. */
    private static Intent clickItem(Activity a, AdapterView<?> list, int position) {
        tap(list);
        // The view passed is built by getView, and the position is also used as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return shadowOf(a).getNextStartedActivity();
    }

    /** Lets the open option picker lay out its list, then taps the shown row with this text. */
    private static void pick(String label) {
        // Assumes the latest dialog is an AlertDialog with a list.
        ListView rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        idle(100);
        // Only rows already laid out are searched, so the option must be on screen;
        // getFirstVisiblePosition turns the child index into an adapter position.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row).getText().toString().equals(label)) {
                rows.performItemClick(row, rows.getFirstVisiblePosition() + i, i);
                return;
            }
        }
        // Reached only when no shown row carries the label.
        throw new AssertionError("no option " + label);
    }
}
