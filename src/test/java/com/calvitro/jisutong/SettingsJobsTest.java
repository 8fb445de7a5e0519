/*
 * Robolectric tests of the settings screen reached from the drawer, the help list, the complaint
 * form and the drawer's advert, run against the stub server. fromDrawer logs in and opens a drawer
 * row; tap returns the intent a click recorded without starting it, while open starts the screen
 * asked for. assertWeb checks a web-view intent's url and title, and fetch downloads that url to
 * confirm the server serves the page. stored reads the stub server's in-memory rows, so complaint
 * tests check what the form actually sent.
 */
package com.calvitro.jisutong;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.calvitro.jisutong.ui.activity.HelpActivity;
import com.calvitro.jisutong.ui.activity.MainActivity;
import com.calvitro.jisutong.ui.activity.SysActivity;
import com.calvitro.jisutong.ui.activity.TswqActivity;
import com.calvitro.jisutong.ui.activity.WebViewActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import static com.calvitro.jisutong.TestEnv.clickAndAwaitToast;
import static com.calvitro.jisutong.TestEnv.drawable;
import static com.calvitro.jisutong.TestEnv.fetch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings and about us, help centre, complaints, the drawer's advert. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest extends TestEnv.WithStubServer {

    @After
    public void tearDown() {
        // runs ButterKnife's posted re-enabling of clicks (a static flag) before the looper is reset
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in and taps a drawer row; returns the screen it opens. */
    private static Activity fromDrawer(String account, int row) throws Exception {
        MainActivity main = TestEnv.startAndLogIn(account, "123456");
        // The drawer is opened and the looper idled before the row is tapped.
        main.findViewById(R.id.main_bottom_personal).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(row).performClick();
        return TestEnv.startNext(main);
    }

    /** Taps a view and returns the intent it started. */
    private static Intent tap(Activity a, int id) {
        // Idling first runs ButterKnife's posted click re-enabling, so repeated taps on one screen
        // are not swallowed; getNextStartedActivity returns the recorded intent and removes it.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    /** Taps a view and starts, as Android would, the screen it asked for. */
    private static Activity open(Activity a, int id) throws Exception {
        // Same idle-then-click as tap, but the requested screen is started.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
        return TestEnv.startNext(a);
    }

    /**
     * Every web link goes to WebViewActivity, with the page in the "url" extra and the screen
     * title in "title".
     */
    private static void assertWeb(Intent web, String url, String title) {
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getStringExtra("url"));
        assertEquals(title, web.getStringExtra("title"));
    }

    /** The server's stored rows of a collection (read from its in-memory state). */
    private JsonArray stored(String name) throws Exception {
        // TestEnv.field reads the server's private "store" and its "db" object by name.
        Object st = TestEnv.field(server, "store");
        // Locking the store keeps the server's own locked updates out while the rows are copied;
        // deepCopy keeps later writes from changing the returned rows.
        synchronized (st) {
            return ((JsonObject) TestEnv.field(st, "db")).getAsJsonArray(name).deepCopy();
        }
    }

    @Test
    public void settingsRowsOpenTheirScreens() throws Exception {
        SysActivity sys = (SysActivity) fromDrawer("13800000004", R.id.xtxg);
        Intent about = tap(sys, R.id.sys_about);
        // In the default locale the about page is news item 2; the Chinese test below expects item
        // 3.
        assertWeb(about, ApiManager.API + "/Wap/Home/NewsDetail/2", "关于我们");
        assertTrue(fetch(about.getStringExtra("url")).contains("We connect international students"));
        // The online service row opens a web page too; only its title is checked.
        assertEquals("在线客服", tap(sys, R.id.sys_kfrx).getStringExtra("title"));
        assertEquals(HelpActivity.class.getName(), tap(sys, R.id.sys_help).getComponent().getClassName());
        assertEquals(TswqActivity.class.getName(), tap(sys, R.id.sys_tswq).getComponent().getClassName());
    }

    @Test
    public void helpCentreListsArticlesAndOpensOne() throws Exception {
        SysActivity sys = (SysActivity) fromDrawer("13800000002", R.id.sys_manager);
        final HelpActivity help = (HelpActivity) open(sys, R.id.sys_help);
        final ListView list = (ListView) help.findViewById(R.id.common_listview);
        // Data rows are the count minus one header and the footers: two articles, one header and
        // one footer make 4 - 1 - 1 = 2, so the second article is at position 2.
        TestEnv.await("articles", () -> list.getAdapter().getCount() - 1 - list.getFooterViewsCount() == 2);
        View second = list.getAdapter().getView(2, null, list);
        assertEquals("How do I pay the rent?", ((TextView) second.findViewById(R.id.help_title)).getText().toString());
        // The tap starts the article's web page with the "详情" title.
        list.performItemClick(second, 2, 2);
        Intent article = shadowOf(help).getNextStartedActivity();
        assertWeb(article, ApiManager.API + "/Wap/Home/NewsDetail/112", "详情");
        assertTrue(fetch(article.getStringExtra("url")).contains("Once the host agrees"));
    }

    @Test
    public void complaintWithoutImages() throws Exception {
        SysActivity sys = (SysActivity) fromDrawer("13800000004", R.id.xtxg);
        TswqActivity tswq = (TswqActivity) open(sys, R.id.sys_tswq);
        // clickAndAwaitToast reports each validation in turn: empty content first.
        clickAndAwaitToast(tswq, R.id.statrt_match, "内容不能为空");
        ((EditText) tswq.findViewById(R.id.content)).setText("房东未按约定提供早餐");
        // The counter shows characters typed out of 150; this text has 10 characters.
        assertEquals("10/150", ((TextView) tswq.findViewById(R.id.content_num)).getText().toString());
        clickAndAwaitToast(tswq, R.id.statrt_match, "手机号不能为空");
        ((EditText) tswq.findViewById(R.id.register_code)).setText("6265550123");
        // The country-code row opens a dialog; dhlx picks the +1 entry, which the row then shows.
        tap(tswq, R.id.register_contry_code_layout);
        AlertDialog codes = ShadowAlertDialog.getLatestAlertDialog();
        codes.findViewById(R.id.dhlx).performClick();
        assertEquals("+1 美国", ((TextView) tswq.findViewById(R.id.register_contry_code)).getText().toString());
        // With all fields set, the complaint is sent and the form closes.
        clickAndAwaitToast(tswq, R.id.statrt_match, "Submitted, we will handle it soon");
        assertTrue(tswq.isFinishing());
        JsonObject complaint = stored("complaints").get(0).getAsJsonObject();
        assertEquals(4, complaint.get("MemberId").getAsInt());
        assertEquals("房东未按约定提供早餐", complaint.get("Content").getAsString());
        // The country code is stored without its plus sign, and the phone as typed.
        assertEquals("1", complaint.get("CountryCode").getAsString());
        assertEquals("6265550123", complaint.get("ContactPhone").getAsString());
    }

    @Test
    public void complaintWithAnImageSendsBoth() throws Exception {
        SysActivity sys = (SysActivity) fromDrawer("13800000004", R.id.xtxg);
        TswqActivity tswq = (TswqActivity) open(sys, R.id.sys_tswq);
        GridView grid = (GridView) tswq.findViewById(R.id.tswq_grid);
        // The grid starts with one cell, the add-photo tile, recognized by its drawable's name.
        assertEquals("bn_tjzp", drawable(TestEnv.row(grid, 0).findViewById(R.id.thumb)));
        grid.performItemClick(null, 0, 0);
        // Tapping the tile starts a picker for result; the test answers it with a file it writes.
        Intent pick = shadowOf(tswq).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(tswq.getCacheDir(), "room.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The file is tiny; only its first two bytes are checked after upload.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(tswq).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The picked photo adds one cell to the add tile, making 2.
        assertEquals(2, grid.getAdapter().getCount());

        ((EditText) tswq.findViewById(R.id.content)).setText("房间漏水");
        clickAndAwaitToast(tswq, R.id.statrt_match, "手机号不能为空");
        // The phone check runs before anything is uploaded or posted, so the server still holds no
        // complaint.
        assertTrue("nothing is sent before the checks pass", stored("complaints").size() == 0);
        ((EditText) tswq.findViewById(R.id.register_code)).setText("13800000004");
        clickAndAwaitToast(tswq, R.id.statrt_match, "Submitted, we will handle it soon");
        JsonObject complaint = stored("complaints").get(0).getAsJsonObject();
        assertEquals("房间漏水", complaint.get("Content").getAsString());
        String image = complaint.get("Images").getAsString();
        // One image gives one upload path with no "|" separator.
        assertTrue(image, image.startsWith("Upload/") && !image.contains("|"));
        // Reads the uploaded file back from the image host and compares its first two bytes with
        // those written.
        try (InputStream in = new URL(ApiManager.IMG + "/" + image).openStream()) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }

    @Test
    public void drawerAdvertOpensItsPage() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("13800000002", "123456");
        main.findViewById(R.id.main_bottom_personal).performClick();
        final View ad = main.findViewById(R.id.right_menu_ad);
        // The advert gets its click listener only after its data loads, so the test waits for it.
        TestEnv.await("advert", ad::hasOnClickListeners);
        ad.performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertWeb(web, ApiManager.API + "/Wap/Home/NewsDetail/60", "广告");
        assertTrue(fetch(web.getStringExtra("url")).contains("寄宿通春季优惠"));
    }

    @Test
    @Config(qualifiers = "zh")
    public void chineseAboutPageAndHelpArticles() throws Exception {
        SysActivity sys = (SysActivity) fromDrawer("13800000004", R.id.xtxg);
        assertWeb(tap(sys, R.id.sys_about), ApiManager.API + "/Wap/Home/NewsDetail/3", "关于我们");
        HelpActivity help = (HelpActivity) open(sys, R.id.sys_help);
        final ListView list = (ListView) help.findViewById(R.id.common_listview);
        // Same count rule as the help test: three articles plus one header and one footer.
        TestEnv.await("articles", () -> list.getAdapter().getCount() - 1 - list.getFooterViewsCount() == 3);
        View first = list.getAdapter().getView(1, null, list);
        assertEquals("如何申请寄宿家庭？", ((TextView) first.findViewById(R.id.help_title)).getText().toString());
    }
}
