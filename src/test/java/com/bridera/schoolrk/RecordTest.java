/*
 * Covers the record screens against the TestServer fake server. Each test logs in as an auditor or
 * a school user, then opens a record list or a detail screen. It waits with settle for the
 * asynchronous load and compares rows, badges and fields with the records in server.data(). Audits
 * and replies are then checked by reading the changed records back from that same data. Helpers
 * open a screen with an id extra, wait for a list, inflate a row, tap a row and look up a record
 * by name.
 */
package com.bridera.schoolrk;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bridera.schoolrk.activity.CaseRecordActivity;
import com.bridera.schoolrk.activity.CaseRecordDetailActivity;
import com.bridera.schoolrk.activity.CollectionRecorDetailActivity;
import com.bridera.schoolrk.activity.CollectionRecordActivity;
import com.bridera.schoolrk.activity.ConsultingRecordActivity;
import com.bridera.schoolrk.activity.ConsultingRecordDetailActivity;
import com.bridera.schoolrk.activity.PreviewImageActivity;
import com.google.gson.JsonObject;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Record jobs: case reports, photo-collection records, consultations and the image preview. */
@RunWith(RobolectricTestRunner.class)
public class RecordTest extends TestServer {

    @Test
    public void auditorPagesCaseReportsToTheEndWithDotsOnPending() {
        logIn("auditor1", "123456");
        CaseRecordActivity screen = Robolectric.buildActivity(CaseRecordActivity.class).setup().get();
        ListView list = loaded(screen);
        // The first page holds 30 rows.
        assertEquals(30, list.getAdapter().getCount());
        for (int i = 0; i < 30; i++) {
            // Each row's text is the report's name, which is used to find the report's status in
            // the server data.
            String status = find("reports", ((TextView) row(list, i).findViewById(R.id.tv_text)).getText()).get("status").getAsString();
            // For the auditor, a row's badge shows exactly when its report has status "0".
            assertEquals(status.equals("0"), row(list, i).isShowBadge());
        }

        BGARefreshLayout refresh = screen.findViewById(R.id.mRefreshLayout);
        refresh.beginLoadingMore();
        // The second page adds 2 rows, making 32, and the wait also covers the end of the loading
        // state so the next request is accepted.
        settle(() -> list.getAdapter().getCount() == 32 && !refresh.isLoadingMore());
        refresh.beginLoadingMore();
        // With every report loaded, a third request is refused at once with the no-more-data
        // toast.
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        clickRow(list, 31);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CaseRecordDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail must receive the id of the report in the last row, looked up by that row's
        // name.
        String last = find("reports", ((TextView) row(list, 31).findViewById(R.id.tv_text)).getText()).get("id").getAsString();
        assertEquals(last, next.getStringExtra("id"));
    }

    @Test
    public void schoolUserSeesOwnRecordsWithoutDots() {
        logIn("school1", "123456");
        ListView cases = loaded(Robolectric.buildActivity(CaseRecordActivity.class).setup().get());
        assertEquals(30, cases.getAdapter().getCount());
        // The first row is pending (status "0") yet shows no badge, because badges are for
        // auditors only.
        assertEquals("0", find("reports", ((TextView) row(cases, 0).findViewById(R.id.tv_text)).getText()).get("status").getAsString());
        assertFalse(row(cases, 0).isShowBadge());

        ListView pics = loaded(Robolectric.buildActivity(CollectionRecordActivity.class).setup().get());
        assertEquals(4, pics.getAdapter().getCount());
        for (int i = 0; i < 4; i++) assertFalse(row(pics, i).isShowBadge());
    }

    @Test
    public void auditorAuditsPendingCaseReportAfterPickingStatus() {
        logIn("auditor1", "123456");
        CaseRecordDetailActivity screen = open(CaseRecordDetailActivity.class, "12");
        settle(() -> text(screen, R.id.tv_name).length() > 0);
        assertEquals("马超", text(screen, R.id.tv_name));
        assertEquals("2024-01-13", text(screen, R.id.tv_caseTime));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_image).getVisibility());
        assertEquals(find("reports", "马超").getAsJsonArray("uploadimages").size(),
                ((AdapterView<?>) screen.findViewById(R.id.gridView)).getAdapter().getCount());
        // No status has been picked yet, so the commit below must be refused.
        assertEquals("请选择", text(screen, R.id.tvStatus));

        tap(screen.findViewById(R.id.btn_commit));
        assertEquals("请选择审核状态", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // Row 2 is the rejection status, stored as "2".
        audit(screen, 2, "材料不全");
        JsonObject report = find("reports", "马超");
        assertEquals("2", report.get("status").getAsString());
        assertEquals("材料不全", report.get("view").getAsString());
    }

    @Test
    public void schoolUserSeesAuditReadOnly() {
        logIn("school1", "123456");
        CaseRecordDetailActivity screen = open(CaseRecordDetailActivity.class, "1");
        settle(() -> text(screen, R.id.tv_name).length() > 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llFooterView).getVisibility());
        assertEquals("审核通过", text(screen, R.id.tvStatus));
        assertEquals("情况属实", text(screen, R.id.edt_audit_opinion));
        // For a school user, the stored status and opinion are shown but cannot be edited, and
        // there is no commit button.
        assertFalse(screen.findViewById(R.id.tvStatus).isEnabled());
        assertFalse(screen.findViewById(R.id.edt_audit_opinion).isEnabled());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_commit).getVisibility());
    }

    @Test
    public void auditorOpensAndAuditsCollectionRecord() {
        logIn("auditor1", "123456");
        CollectionRecordActivity list = Robolectric.buildActivity(CollectionRecordActivity.class).setup().get();
        ListView rows = loaded(list);
        assertEquals(5, rows.getAdapter().getCount());
        // One page of 5 already holds every record, so loading more is refused at once.
        assertTrue(row(rows, 0).isShowBadge());
        ((BGARefreshLayout) list.findViewById(R.id.mRefreshLayout)).beginLoadingMore();
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        // The audit result is read from pics[0] below, so row 4, the last of five, is expected to
        // be that record.
        clickRow(rows, 4);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(CollectionRecorDetailActivity.class.getName(), next.getComponent().getClassName());
        CollectionRecorDetailActivity screen = Robolectric.buildActivity(CollectionRecorDetailActivity.class, next).setup().get();
        settle(() -> text(screen, R.id.tv_school_name).length() > 0);
        assertEquals("示范小学", text(screen, R.id.tv_school_name));
        assertEquals("2024-02-16", text(screen, R.id.tv_date));
        assertEquals("食堂地面湿滑，无警示标志", text(screen, R.id.edt_content));
        assertEquals(2, ((AdapterView<?>) screen.findViewById(R.id.gridview)).getAdapter().getCount());

        audit(screen, 1, "已整改");
        JsonObject pic = server.data().getAsJsonArray("pics").get(0).getAsJsonObject();
        assertEquals("1", pic.get("status").getAsString());
        assertEquals("已整改", pic.get("view").getAsString());
    }

    @Test
    public void consultationsShowDotsOnRepliesAndOpenTheReply() {
        logIn("school1", "123456");
        ConsultingRecordActivity list = Robolectric.buildActivity(ConsultingRecordActivity.class).setup().get();
        ListView rows = loaded(list);
        assertEquals(4, rows.getAdapter().getCount());
        assertTrue(row(rows, 0).isShowBadge());
        assertFalse(row(rows, 2).isShowBadge());

        clickRow(rows, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        // Row 0 carries id "4", and opening its reply is expected to set the fourth ask's status
        // to "1" on the server.
        assertEquals("4", next.getStringExtra("id"));
        Activity detail = Robolectric.buildActivity(ConsultingRecordDetailActivity.class, next).setup().get();
        settle(() -> text(detail, R.id.edt_reply).length() > 0);
        assertEquals("灭火器多久检查一次？", text(detail, R.id.edt_content));
        assertEquals("每月至少检查一次，并做好记录。", text(detail, R.id.edt_reply));
        assertEquals("1", server.data().getAsJsonArray("asks").get(3).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void tappingPhotoOpensPreviewThatLoadsIt() {
        logIn("school1", "123456");
        CaseRecordDetailActivity screen = open(CaseRecordDetailActivity.class, "12");
        AdapterView<?> grid = screen.findViewById(R.id.gridView);
        settle(() -> grid.getAdapter() != null);
        // A freshly inflated first cell is tapped, so the test does not depend on the grid's
        // layout.
        tap(grid.getAdapter().getView(0, null, grid).findViewById(R.id.imageView));
        Intent next = shadowOf(screen).getNextStartedActivity();
        String path = find("reports", "马超").getAsJsonArray("uploadimages").get(0).getAsString();
        // The preview receives a full address: a fixed host prefix plus the stored image path.
        assertEquals("http://campus.example" + path, next.getStringExtra("url"));

        PreviewImageActivity preview = Robolectric.buildActivity(PreviewImageActivity.class, next).setup().get();
        // The progress bar goes GONE once the picture load has ended; the drawable check then
        // shows that the load succeeded.
        settle(() -> preview.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertNotNull(((ImageView) preview.findViewById(R.id.imageView)).getDrawable());
    }

    /** Picks the status (row 1 審核通过, row 2 审核不通过) in the picker, writes the opinion and commits. */
    private void audit(Activity screen, int statusRow, String opinion) {
        // No alert dialog exists beforehand, so the latest one after the tap is the status picker.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        tap(screen.findViewById(R.id.tvStatus));
        // The item click passes the row as both position and id; no row view is needed.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, statusRow, statusRow);
        ((EditText) screen.findViewById(R.id.edt_audit_opinion)).setText(opinion);
        tap(screen.findViewById(R.id.btn_commit));
        // The screen finishes only after a successful commit, so callers can read the server data
        // straight after.
        settle(screen::isFinishing);
    }

    private static <T extends Activity> T open(Class<T> screen, String id) {
        // Detail screens read the record id from the "id" extra.
        return Robolectric.buildActivity(screen, new Intent().putExtra("id", id)).setup().get();
    }

    private static ListView loaded(Activity screen) {
        ListView list = screen.findViewById(R.id.listView);
        settle(() -> list.getAdapter() != null);
        return list;
    }

    private static BGABadgeLinearLayout row(ListView list, int position) {
        // A fresh row is inflated with no convertView and cast to the badge layout that the row
        // views use.
        return (BGABadgeLinearLayout) list.getAdapter().getView(position, null, list);
    }

    /** Taps a list row (through TestServer.tap, which clears the repeat-tap guard). */
    private static void clickRow(ListView list, int position) {
        // A throwaway view whose click performs the list item click, so the tap goes through the
        // same helper as every other tap.
        View finger = new View(list.getContext());
        finger.setOnClickListener(v -> list.performItemClick(null, position, position));
        tap(finger);
    }

    private JsonObject find(String table, CharSequence name) {
        for (com.google.gson.JsonElement e : server.data().getAsJsonArray(table)) {
            // contentEquals compares with any CharSequence, so TextView text can be passed without
            // converting it; an unknown name fails the test.
            if (e.getAsJsonObject().get("name").getAsString().contentEquals(name)) return e.getAsJsonObject();
        }
        throw new AssertionError(name);
    }
}
