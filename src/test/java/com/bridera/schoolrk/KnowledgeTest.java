/*
 * Robolectric tests for the knowledge base, search, question and announcement screens, each run
 * against the server that TestServer provides. Screens are built with Robolectric and driven
 * through their real views. The helpers below wait for lists to fill, click rows and read the next
 * started activity. Some tests change server.data() directly to set read state, and others inspect
 * that data afterwards to check what a screen sent.
 */
package com.bridera.schoolrk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridera.schoolrk.activity.InfoAnnouncementActivity;
import com.bridera.schoolrk.activity.InfoAnnouncementDetailActivity;
import com.bridera.schoolrk.activity.InfoAnnouncementListActivity;
import com.bridera.schoolrk.activity.InformationCenterActivity;
import com.bridera.schoolrk.activity.KnowledgeBaseActivity;
import com.bridera.schoolrk.activity.KnowledgeBaseDetailActivity;
import com.bridera.schoolrk.activity.KnowledgeBaseMenuActivity;
import com.bridera.schoolrk.activity.KnowledgeSearchActivity;
import com.bridera.schoolrk.activity.KnowledgeSearchResultActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.okhttputils.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;
import okhttp3.FormBody;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KnowledgeTest extends TestServer {

    @Before
    public void setUp() {
        // logIn comes from TestServer and runs before each test, so every screen below is built
        // with a session in place.
        logIn("school1", "123456");
    }

    @Test
    public void menuShowsTopCategoriesWithImagesAndOpensThem() {
        // setup() drives the activity through create, start and resume, so the screen sends its
        // request just as it would on launch.
        KnowledgeBaseMenuActivity menu = Robolectric.buildActivity(KnowledgeBaseMenuActivity.class).setup().get();
        AdapterView<?> grid = rows(menu, R.id.gridview, 4);
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("安全管理", text(cell, R.id.tv_title));
        ImageView image = cell.findViewById(R.id.imageView);
        // Glide's request, kept as the view's tag, has set the fetched image (not the placeholder)
        waitFor(() -> ((com.bumptech.glide.request.Request) image.getTag()).isComplete());

        // The extras checked here are the same ones that categoryListsItsChildrenDownToArticles
        // passes in by hand.
        Intent next = click(menu, grid, 0);
        assertEquals(KnowledgeBaseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
        assertEquals("安全管理", next.getStringExtra("title"));
        tap(menu.findViewById(R.id.layout_search));
        assertEquals(KnowledgeSearchActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void categoryListsItsChildrenDownToArticles() {
        KnowledgeBaseActivity list = Robolectric.buildActivity(KnowledgeBaseActivity.class,
                new Intent().putExtra("id", "1").putExtra("title", "安全管理")).setup().get();
        AdapterView<?> rows = rows(list, R.id.listView, 2);
        assertEquals("安全管理", list.titleView.getText().toString());
        assertEquals("校园安全制度", text(rows.getAdapter().getView(0, null, rows), R.id.tv_title));

        // Row 0 is a sub-category and opens another KnowledgeBaseActivity, while row 1 is an
        // article and opens the detail screen, so one list holds both kinds.
        Intent sub = click(list, rows, 0);
        assertEquals(KnowledgeBaseActivity.class.getName(), sub.getComponent().getClassName());
        assertEquals("5", sub.getStringExtra("id"));
        Intent article = click(list, rows, 1);
        assertEquals(KnowledgeBaseDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("7", article.getStringExtra("id"));
        assertEquals("安全检查工作要点", article.getStringExtra("title"));
    }

    @Test
    public void articleShowsItsHtmlWithImages() {
        KnowledgeBaseDetailActivity detail = Robolectric.buildActivity(KnowledgeBaseDetailActivity.class,
                new Intent().putExtra("id", "6").putExtra("title", "校园安全管理制度汇编")).setup().get();
        TextView content = detail.findViewById(R.id.tv_content);
        // The content loads asynchronously, so the test waits for a caption from the article's
        // HTML before it checks spans.
        waitFor(() -> content.getText().toString().contains("图1 安全管理组织架构"));
        assertEquals("校园安全管理制度汇编", detail.titleView.getText().toString());
        // The article's HTML becomes a Spanned with one ImageSpan per image, and exactly one is
        // expected here.
        ImageSpan[] images = ((Spanned) content.getText()).getSpans(0, content.length(), ImageSpan.class);
        assertEquals(1, images.length);
        // the fetched image is scaled to 70% of the screen width
        assertEquals((int) (detail.getResources().getDisplayMetrics().widthPixels * 0.7), images[0].getDrawable().getBounds().width());
    }

    @Test
    public void searchKeepsTenDistinctTermsNewestFirstAndClears() {
        Context app = RuntimeEnvironment.getApplication();
        // The saved history is seeded as a JSON array of ten terms, a full list, so each new
        // search has to push one term out.
        app.getSharedPreferences("knowledgeSharedName", Context.MODE_PRIVATE).edit()
                .putString("knowledge", "[\"t1\",\"t2\",\"t3\",\"t4\",\"t5\",\"t6\",\"t7\",\"t8\",\"t9\",\"t10\"]").commit();
        KnowledgeSearchActivity search = Robolectric.buildActivity(KnowledgeSearchActivity.class).setup().get();
        // A new term is stored, and the result screen opens with that term as its title.
        search(search, "安全");
        Intent result = shadowOf(search).getNextStartedActivity();
        assertEquals(KnowledgeSearchResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("安全", result.getStringExtra("title"));
        // Searching a term that is already saved still opens the results, but it must move that
        // term to the front rather than add a copy.
        search(search, "t5");
        assertNotNull(shadowOf(search).getNextStartedActivity());

        // A fresh screen reads the history back from preferences, so the order checked here is the
        // order that was saved.
        search = Robolectric.buildActivity(KnowledgeSearchActivity.class).setup().get();
        AdapterView<?> history = rows(search, R.id.lv_result, 10);
        StringBuilder terms = new StringBuilder();
        for (int i = 0; i < 10; i++) terms.append(history.getAdapter().getItem(i)).append(',');
        // Starting from t1 to t10, searching 安全 puts it first and drops the oldest end, t10,
        // giving 安全,t1 to t9. Searching t5 then takes it out of the middle and puts it first,
        // giving the order below.
        assertEquals("t5,安全,t1,t2,t3,t4,t6,t7,t8,t9,", terms.toString());
        // Clicking a history row searches that term again, and row 1 holds 安全.
        assertEquals("安全", click(search, history, 1).getStringExtra("title"));

        // Clear asks for confirmation, and tapping tvOk on the latest dialog empties the list and
        // removes the saved key.
        tap(search.findViewById(R.id.btn_clear));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvOk));
        assertEquals(View.GONE, history.getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_notdata_listView).getVisibility());
        assertFalse(app.getSharedPreferences("knowledgeSharedName", Context.MODE_PRIVATE).contains("knowledge"));
        // A blank term is rejected with a toast and opens nothing, which shows that spaces alone
        // count as empty.
        search(search, " ");
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void searchResultListsMatchesAndOpensTheArticle() {
        // The term arrives as the title extra, the same key the search screen sets.
        KnowledgeSearchResultActivity result = Robolectric.buildActivity(KnowledgeSearchResultActivity.class,
                new Intent().putExtra("title", "灭火")).setup().get();
        AdapterView<?> rows = rows(result, R.id.lv_result, 1);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("灭火器使用方法", text(row, R.id.tv_title));
        assertEquals("消防安全", text(row, R.id.tv_infPath));
        Intent article = click(result, rows, 0);
        assertEquals(KnowledgeBaseDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("9", article.getStringExtra("id"));

        // A term with no matches must hide the list and show the empty-state view instead.
        KnowledgeSearchResultActivity none = Robolectric.buildActivity(KnowledgeSearchResultActivity.class,
                new Intent().putExtra("title", "无此词")).setup().get();
        // The empty state is set only once the reply arrives, so the test waits for it rather than
        // checking at once.
        waitFor(() -> none.findViewById(R.id.tv_notdata_listView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.lv_result).getVisibility());
    }

    @Test
    public void askedQuestionAppearsAmongConsultations() throws Exception {
        InformationCenterActivity ask = Robolectric.buildActivity(InformationCenterActivity.class).setup().get();
        ((EditText) ask.findViewById(R.id.et_content)).setText("  操场护栏松动怎么办？ ");
        // The text has spaces around it, and the check on the stored list below shows they are
        // trimmed before sending.
        tap(ask.findViewById(R.id.btn_submit));
        // The screen finishes itself once the submit reply arrives, so waiting on isFinishing
        // waits for the request.
        waitFor(ask::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        // The list is fetched straight from the server with an empty form body, bypassing the
        // screens, to see what was stored.
        String list = post("/api/v1.0/center/ask_list");
        // Matching the content key followed by createDate checks that the stored text is exactly
        // the trimmed question.
        assertTrue(list, list.contains("\"content\":\"操场护栏松动怎么办？\",\"createDate\""));
    }

    @Test
    public void emptyQuestionShowsMessageAndSendsNothing() {
        int asks = server.data().getAsJsonArray("asks").size();
        InformationCenterActivity ask = Robolectric.buildActivity(InformationCenterActivity.class).setup().get();
        ((EditText) ask.findViewById(R.id.et_content)).setText("   ");
        tap(ask.findViewById(R.id.btn_submit));
        assertEquals("请输入问题描述！", ShadowToast.getTextOfLatestToast());
        assertFalse(ask.isFinishing());
        assertEquals(asks, server.data().getAsJsonArray("asks").size());
    }

    @Test
    public void announcementCategoriesShowUnreadDots() {
        // Every type 3 message is marked as read by "1", so the third category should lose its dot
        // while the others keep theirs.
        for (JsonElement m : server.data().getAsJsonArray("messages")) {
            JsonObject o = m.getAsJsonObject();
            if (o.get("type").getAsString().equals("3")) o.getAsJsonArray("readBy").add("1");
        }
        InfoAnnouncementActivity screen = Robolectric.buildActivity(InfoAnnouncementActivity.class).setup().get();
        // Three categories are expected, ordered so that row 1 is type 2.
        AdapterView<?> rows = rows(screen, R.id.listView, 3);
        assertEquals("教务讯息", text(rows.getAdapter().getView(0, null, rows), R.id.tv_text));
        assertTrue(dot(rows, 0));
        assertTrue(dot(rows, 1));
        assertFalse(dot(rows, 2));
        Intent next = click(screen, rows, 1);
        assertEquals(InfoAnnouncementListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("type"));
        assertEquals("风险信息", next.getStringExtra("title"));
    }

    @Test
    public void categoryMessagesShowUnreadDotsAndRefresh() {
        InfoAnnouncementListActivity list = Robolectric.buildActivity(InfoAnnouncementListActivity.class,
                new Intent().putExtra("type", "1").putExtra("title", "教务讯息")).setup().get();
        AdapterView<?> rows = rows(list, R.id.listView, 3);
        View newest = rows.getAdapter().getView(0, null, rows);
        assertEquals("教师安全培训报名", text(newest, R.id.tv_text));
        // The row shows only the date part of the message's timestamp.
        assertEquals("2024-03-03", text(newest, R.id.tv_date));
        assertTrue(dot(rows, 0));
        assertFalse(dot(rows, 2));

        // Message 3 is the newest and sits in row 0. Marking it read on the server must clear that
        // row's dot, but only after a refresh.
        readBy("3").add("1");
        // The refresh swaps in a new adapter, so comparing against the old one shows when the
        // reload has landed.
        Object before = rows.getAdapter();
        ((cn.bingoogolapple.refreshlayout.BGARefreshLayout) list.findViewById(R.id.mRefreshLayout)).beginRefreshing();
        settle(() -> rows.getAdapter() != before);
        assertFalse(dot(rows, 0));

        // The detail screen gets the id and the full timestamp, not just the date shown in the
        // row.
        Intent next = click(list, rows, 1);
        assertEquals(InfoAnnouncementDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("id"));
        assertEquals("2024-03-02 08:02:00", next.getStringExtra("date"));
    }

    @Test
    public void readingMessageShowsItAndCountsAsRead() {
        InfoAnnouncementDetailActivity detail = Robolectric.buildActivity(InfoAnnouncementDetailActivity.class, new Intent()
                .putExtra("id", "2").putExtra("title", "教务讯息").putExtra("date", "2024-03-02 08:02:00")).setup().get();
        TextView content = detail.findViewById(R.id.tv_content);
        waitFor(() -> content.getText().toString().contains("请各学校按要求落实"));
        // The detail screen shows only the date part of the timestamp it was passed.
        assertEquals("2024-03-02", text(detail.getWindow().getDecorView(), R.id.tv_date));
        // Opening the detail must record the read on the server, so the message's readBy array
        // gains "1".
        assertTrue(readBy("2").toString().contains("\"1\""));
    }

    /**
     * Finds a message in the server's data by id and returns its live readBy array, so adding to
     * it changes what the server replies. An unknown id fails the test.
     */
    private JsonArray readBy(String id) {
        for (JsonElement m : server.data().getAsJsonArray("messages")) {
            if (m.getAsJsonObject().get("id").getAsString().equals(id)) return m.getAsJsonObject().getAsJsonArray("readBy");
        }
        throw new AssertionError(id);
    }

    private static void search(KnowledgeSearchActivity screen, String term) {
        ((EditText) screen.findViewById(R.id.edt_search)).setText(term);
        tap(screen.findViewById(R.id.tv_search));
    }

    /** Waits for the list's adapter to hold the given number of rows. */
    private static AdapterView<?> rows(Activity screen, int id, int count) {
        AdapterView<?> list = screen.findViewById(id);
        settle(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    /** Taps the row (past the repeat-tap guard) and returns the screen it opens. */
    private static Intent click(Activity screen, AdapterView<?> list, int position) {
        // A tap on a new, unattached view runs before the row click, and its own result is not
        // used.
        tap(new View(screen));
        // The row view is built by the adapter and passed in with its position given as both the
        // position and the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // Returns null when the click opens nothing.
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Lets the screens' 500 ms delayed list tasks run. */
    private static boolean dot(AdapterView<?> list, int position) {
        // Builds the row view afresh from the adapter and reports whether its layout's badge is
        // showing, which is how an unread item is displayed.
        return ((BGABadgeLinearLayout) list.getAdapter().getView(position, null, list).findViewById(R.id.layout)).isShowBadge();
    }

    /**
     * Sends an empty-form POST to the test server through the app's OkHttpUtils client and returns
     * the reply body as text.
     */
    private String post(String path) throws Exception {
        Request request = new Request.Builder().url(server.url() + path).post(new FormBody.Builder().build()).build();
        return OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute().body().string();
    }
}
