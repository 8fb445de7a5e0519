/*
 * Drives the app under Robolectric through paid student services, against a fresh stub server that
 * the base class starts before each test. Each test logs in through the login screen, taps through
 * the home lists and the pages they open, and starts each next screen with TestEnv.startNext or
 * awaitNext. Afterwards it reads the server's state over HTTP with getJson or the private call
 * helper. The static StubServer.paid flag decides whether a pay tap succeeds, so tests set it true
 * only just before paying. Some tests set up server state before the app starts, logging in over
 * HTTP with logIn and posting with call.
 */
package com.calvitro.jisutong;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.calvitro.jisutong.ui.activity.EmailReplyActivity;
import com.calvitro.jisutong.ui.activity.MainActivity;
import com.calvitro.jisutong.ui.activity.MyhomestatyJbActivity;
import com.calvitro.jisutong.ui.activity.MyhomestatyZfActivity;
import com.calvitro.jisutong.ui.activity.PaySuccessActivity;
import com.calvitro.jisutong.ui.activity.PayTuitionFeesForOthersActivity;
import com.calvitro.jisutong.ui.activity.RegisterReferenceActivity;
import com.calvitro.jisutong.ui.activity.WebViewActivity;
import com.calvitro.jisutong.ui.fragment.HomeStuFragment1;
import com.calvitro.jisutong.ui.fragment.JiShuTongFragment;
import com.calvitro.jisutong.ui.fragment.JiXiaoTongFragment;
import com.calvitro.jisutong.ui.view.wheelview.widget.WheelView;
import com.calvitro.stubserver.StubServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import static com.calvitro.jisutong.TestEnv.click;
import static com.calvitro.jisutong.TestEnv.getJson;
import static com.calvitro.jisutong.TestEnv.text;
import static com.calvitro.jisutong.ParentJobsTest.awaitNext;
import static com.calvitro.jisutong.ParentJobsTest.find;
import static com.calvitro.jisutong.ParentJobsTest.gridCell;
import static com.calvitro.jisutong.ParentJobsTest.pickInDialog;
import static com.calvitro.jisutong.ParentJobsTest.pickPhoto;
import static com.calvitro.jisutong.ParentJobsTest.row;
import static com.calvitro.jisutong.ParentJobsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paid student services, as a student uses them or a parent for a child: tuition paid
 * on someone's behalf, e-mail translation, study planning, the boarding-care service, the service
 * pages and the reply to a service item. Payments go through the billing stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh")
public class StudentServiceJobsTest extends TestEnv.WithStubServer {

    /**
     * The paid flag is static and outlives the test object; startServer also clears it, so each
     * test starts from an unpaid server.
     */
    @After
    public void tearDown() {
        StubServer.paid = false;
    }

    @Test
    public void payTuitionForChild() throws Exception {
        // A parent account whose home lists two children, as the await below checks.
        MainActivity main = TestEnv.startAndLogIn("13800000002", "123456");
        View home = shown(main, JiShuTongFragment.class).getView();
        AdapterView<?> hot = home.findViewById(R.id.lv_remenfuwu);
        AdapterView<?> children = home.findViewById(R.id.lv_children);
        // The children list fills from a server reply on the main looper, and pickInDialog picks
        // from that list, so tapping earlier would leave no child to choose.
        TestEnv.await("children", () -> children.getAdapter() != null && children.getAdapter().getCount() == 2);
        // Hot-service row 1, then child 0 in the picker dialog, leads to the tuition form asserted
        // below.
        hot.performItemClick(row(hot, 1), 1, 0);
        pickInDialog(R.id.lv_children, 0);
        Activity form = TestEnv.startNext(main);
        assertTrue(form instanceof PayTuitionFeesForOthersActivity);

        // Each pair is a view id name and the text typed into it; the name is resolved at run time
        // by getIdentifier.
        String[][] fields = {{"et_qsrxsxm", "李明"}, {"et_sfzh", "110101200801010011"}, {"et_xsxh", "S2024001"},
                {"et_qsrlxdh", "13800000004"}, {"et_xxmc", "西木高中"}, {"et_xxdz", "Los Angeles"}, {"et_money", "5000"}};
        // An id name the layout lacks makes getIdentifier return 0, so findViewById gives null and
        // setText throws, failing the test at that field.
        for (String[] f : fields) {
            ((EditText) form.findViewById(form.getResources().getIdentifier(f[0], "id", form.getPackageName()))).setText(f[1]);
        }
        click(form.findViewById(R.id.rl_jflx));
        // Opens the fee-type wheel and picks index 1, which the next assertion expects to show as
        // the accommodation fee.
        pickWheel(1);
        assertEquals("住宿费", text(form, R.id.tv_jflx));
        // The commit button stays disabled until a proof picture is picked through the grid's
        // first cell.
        assertFalse("no proof picture yet", form.findViewById(R.id.btn_commit).isEnabled());
        AdapterView<?> proofs = form.findViewById(R.id.gv);
        pickPhoto(form, row(proofs, 0));
        assertTrue(form.findViewById(R.id.btn_commit).isEnabled());

        click(form.findViewById(R.id.btn_commit));
        // awaitNext is used because the form opens the payment screen only after the server
        // accepts the order.
        Activity pay = awaitNext(form);
        assertEquals("提交成功，请付款", ShadowToast.getTextOfLatestToast());
        assertTrue(pay instanceof MyhomestatyZfActivity);
        assertEquals("学费代缴", text(pay, R.id.order_name));
        assertEquals("代付", text(pay, R.id.order_desc));
        assertEquals("$5000.00", text(pay, R.id.money));
        // The RMB amount comes from a later reply: 5000 × 6.8 = 34000.00.
        TestEnv.await("exchange rate", () -> "约合人民币 ¥34000.00".equals(text(pay, R.id.rmb)));

        // With paid still false, the first tap must end in the unfinished-payment toast. The
        // second tap, after the flag is set, pays.
        click(pay.findViewById(R.id.pay));
        TestEnv.await("unpaid", () -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        StubServer.paid = true;
        click(pay.findViewById(R.id.pay));
        // The form, not the payment screen, is awaited to finish, so a successful payment closes
        // the form.
        TestEnv.await("paid", form::isFinishing);
        // The newest order in member 4's list must carry the paid amount and the service type.
        JsonObject order = getJson("/ServiceTong/GetServiceTongOrderList?memberId=4&page=1&pageSize=10").getAsJsonArray()
                .get(0).getAsJsonObject();
        assertEquals(901, order.get("Type").getAsInt());
        assertEquals(5000, order.get("Price").getAsInt());
    }

    @Test
    public void subscribeEmailTranslationForChild() throws Exception {
        // Settles a child's stay on the server before the app starts, so the page loads isRuZhu as
        // true.
        moveIn();
        MainActivity main = TestEnv.startAndLogIn("13800000002", "123456");
        View home = shown(main, JiShuTongFragment.class).getView();
        AdapterView<?> featured = home.findViewById(R.id.lv_tesefuwu);
        AdapterView<?> children = home.findViewById(R.id.lv_children);
        TestEnv.await("children", () -> children.getAdapter() != null && children.getAdapter().getCount() == 2);
        featured.performItemClick(row(featured, 0), 0, 0);
        // Child 1 is the one moveIn settles, as the final lookup for member 5 shows.
        pickInDialog(R.id.lv_children, 1);
        WebViewActivity page = (WebViewActivity) TestEnv.startNext(main);
        TextView open = page.findViewById(R.id.kaitong);
        TestEnv.await("price", () -> "$20.0/月 立即开通".equals(open.getText().toString()));
        TestEnv.await("child's stay", () -> (Boolean) TestEnv.field(page, "isRuZhu"));

        click(open);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker months = (NumberPicker) find(picker, v -> v instanceof NumberPicker);
        // Picker value 2 gives a three-month order: 3 × $20.0 = $60.00, as asserted below.
        months.setValue(2);
        click(find(picker, v -> v instanceof TextView && "确定".equals(((TextView) v).getText().toString())));
        Activity pay = TestEnv.startNext(page);
        assertEquals("邮件翻译", text(pay, R.id.order_name));
        assertEquals("3个月", text(pay, R.id.order_desc));
        assertEquals("$60.00", text(pay, R.id.money));
        StubServer.paid = true;
        click(pay.findViewById(R.id.pay));
        TestEnv.await("paid", pay::isFinishing);
        // A successful payment finishes the payment screen and starts the success screen.
        assertTrue(TestEnv.startNext(pay) instanceof PaySuccessActivity);
        // The open button on the service page, still alive behind, turns disabled and shows the
        // in-use text with an expiry date.
        TestEnv.await("in use", () -> !open.isEnabled() && open.getText().toString().startsWith("使用中 到期日期"));
        assertTrue(getJson("/Member/GetSpecialService/5?serviceId=1").getAsJsonObject().get("Succ").getAsBoolean());
    }

    @Test
    public void buyStudyPlanning() throws Exception {
        // A student account; the student's home fragment keeps the stay status in a static field.
        MainActivity main = TestEnv.startAndLogIn("13800000004", "123456");
        View home = shown(main, HomeStuFragment1.class).getView();
        TestEnv.await("my stay", () -> HomeStuFragment1.isRuZhu);
        AdapterView<?> featured = home.findViewById(R.id.lv_tesefuwu);
        // performItemClick does nothing until the fragment has set its listener, so the test waits
        // for it.
        TestEnv.await("featured services", () -> featured.getOnItemClickListener() != null);
        featured.performItemClick(row(featured, 1), 1, 0);
        WebViewActivity page = (WebViewActivity) TestEnv.startNext(main);
        TextView buy = page.findViewById(R.id.ssgh);
        TestEnv.await("price", () -> buy.getText().toString().startsWith("$999.0"));

        click(buy);
        Activity pay = TestEnv.startNext(page);
        assertEquals("升学规划", text(pay, R.id.order_name));
        assertEquals("$999.00", text(pay, R.id.money));
        click(pay.findViewById(R.id.pay));
        TestEnv.await("unpaid", () -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        // An unfinished payment must leave the service unsubscribed on the server.
        assertFalse(getJson("/Member/GetSpecialService/4?serviceId=2").getAsJsonObject().get("Succ").getAsBoolean());
        StubServer.paid = true;
        click(pay.findViewById(R.id.pay));
        TestEnv.await("paid", pay::isFinishing);
        assertTrue(getJson("/Member/GetSpecialService/4?serviceId=2").getAsJsonObject().get("Succ").getAsBoolean());
        // parent 2 referred the student: the reward ratio (5 %) of the price
        assertEquals(49.95, getJson("/Account/GetReference/2").getAsJsonObject().get("RewardTotal").getAsDouble(), 0.001);
    }

    @Test
    public void openBoardingCare() throws Exception {
        // A parent whose child has the boarding-care service while the parent does not.
        MainActivity main = TestEnv.startAndLogIn("13800000003", "123456");
        View home = shown(main, JiShuTongFragment.class).getView();
        ((android.support.v4.view.ViewPager) home.findViewById(R.id.vp)).setCurrentItem(1);
        // The tap sits inside the wait, so it repeats until the service status has arrived and the
        // cell answers with the not-subscribed toast.
        TestEnv.await("status", () -> {
            click(gridCell(home, "外出报备"));
            return "您还未开通寄宿通服务".equals(ShadowToast.getTextOfLatestToast());
        });
        // The same tap also asks for the service introduction page, started here.
        WebViewActivity page = (WebViewActivity) TestEnv.startNext(main);
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("/Wap/Home/NewsDetail/56"));
        TestEnv.await("price", () -> "$99.0".equals(text(page, R.id.tv_money)));
        click(page.findViewById(R.id.ll_ktjst));
        // The subscribe row shows a dialog, which is dismissed so it does not become the latest
        // dialog later.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        click(page.findViewById(R.id.fwkt));
        Activity pay = awaitNext(page);
        assertEquals("寄宿通服务", text(pay, R.id.order_name));
        assertEquals("$99.00", text(pay, R.id.money));
        StubServer.paid = true;
        click(pay.findViewById(R.id.pay));
        // The introduction page finishes once the payment succeeds.
        TestEnv.await("paid", page::isFinishing);
        // The server now reports this member's status for type 0 as 1.
        assertEquals(1, getJson("/ServiceTong/GetPrice?memberId=3&type=0").getAsJsonObject().get("Status").getAsInt());
    }

    @Test
    public void servicePagesAndTheirButtons() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("13800000002", "123456");
        View home = shown(main, JiShuTongFragment.class).getView();
        AdapterView<?> hot = home.findViewById(R.id.lv_remenfuwu);
        // Hot-service row 2 opens news page 24 directly, with no child picker.
        hot.performItemClick(row(hot, 2), 2, 0);
        WebViewActivity page = (WebViewActivity) TestEnv.startNext(main);
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("/Wap/Home/NewsDetail/24"));
        click(page.findViewById(R.id.djdzc));
        // That page's register button leads to RegisterReferenceActivity.
        assertTrue(TestEnv.startNext(page) instanceof RegisterReferenceActivity);

        AdapterView<?> children = home.findViewById(R.id.lv_children);
        // The children must be loaded before the briefing button, which asks which child to show.
        TestEnv.await("children", () -> children.getAdapter() != null && children.getAdapter().getCount() == 2);
        click(gridCell(home, "寄宿简报"));
        page = (WebViewActivity) TestEnv.startNext(main);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ckjb).getVisibility());
        click(page.findViewById(R.id.ckjb));
        // The child picker appears only after a reply, so the test waits for a shown dialog.
        TestEnv.await("child picker", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        pickInDialog(R.id.lv_children, 0);
        Activity briefing = awaitNext(page);
        assertTrue(briefing instanceof MyhomestatyJbActivity);
        // The default 0 makes a missing id extra fail the check; child 0 maps to id 1.
        assertEquals(1, briefing.getIntent().getIntExtra("id", 0));
    }

    @Test
    public void replyToTranslatedMail() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("13800000002", "123456");
        // Tab 2 switches to the fragment that lists the member's service items.
        click(((ViewGroup) main.findViewById(R.id.tab)).getChildAt(2));
        View jxt = shown(main, JiXiaoTongFragment.class).getView();
        AdapterView<?> items = jxt.findViewById(R.id.lv);
        TestEnv.await("my service items", () -> items.getAdapter() != null && items.getAdapter().getCount() == 2);
        items.performItemClick(row(items, 0), 0, 0);
        WebViewActivity page = (WebViewActivity) TestEnv.startNext(main);
        // Item row 0 opens the detail page of order item 3.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("/ServiceTongOrderItemDetail/3"));

        click(page.findViewById(R.id.other));
        EmailReplyActivity reply = (EmailReplyActivity) TestEnv.startNext(page);
        // An empty reply is refused with a toast and nothing is sent.
        click(reply.findViewById(R.id.commit));
        assertEquals("内容不可为空", ShadowToast.getTextOfLatestToast());
        ((EditText) reply.findViewById(R.id.et_content)).setText("收到，我们会准时参加。");
        click(reply.findViewById(R.id.commit));
        TestEnv.await("sent", reply::isFinishing);
        assertEquals("回复已发送", ShadowToast.getTextOfLatestToast());
        // The server's own detail page, fetched directly, must now contain the reply text.
        assertTrue(getText("/Wap/Home/ServiceTongOrderItemDetail/3").contains("收到，我们会准时参加。"));
    }


    @Test
    public void featuredServicesNeedAChildWhoStays() throws Exception {
        // moveIn is not called here, so child 1 has no stay and both featured services refuse.
        MainActivity main = TestEnv.startAndLogIn("13800000002", "123456");
        View home = shown(main, JiShuTongFragment.class).getView();
        AdapterView<?> featured = home.findViewById(R.id.lv_tesefuwu);
        AdapterView<?> children = home.findViewById(R.id.lv_children);
        TestEnv.await("children", () -> children.getAdapter() != null && children.getAdapter().getCount() == 2);
        featured.performItemClick(row(featured, 0), 0, 0);
        pickInDialog(R.id.lv_children, 1);
        WebViewActivity page = (WebViewActivity) TestEnv.startNext(main);
        TestEnv.await("price", () -> text(page, R.id.kaitong).startsWith("$20.0"));
        click(page.findViewById(R.id.kaitong));
        assertEquals("未入住，不能开通特色服务", ShadowToast.getTextOfLatestToast());

        featured.performItemClick(row(featured, 1), 1, 0);
        pickInDialog(R.id.lv_children, 1);
        WebViewActivity planning = (WebViewActivity) TestEnv.startNext(main);
        TestEnv.await("price", () -> text(planning, R.id.ssgh).startsWith("$999.0"));
        click(planning.findViewById(R.id.ssgh));
        assertEquals("未入住，不能访问特色服务", ShadowToast.getTextOfLatestToast());
        // The refused tap must not start a payment screen.
        assertEquals(null, shadowOf(planning).getNextStartedActivity());

        // the staying child: the parent orders study planning for the child
        featured.performItemClick(row(featured, 1), 1, 0);
        // Child 0 already stays on the server, so ordering goes through for member 4.
        pickInDialog(R.id.lv_children, 0);
        WebViewActivity staying = (WebViewActivity) TestEnv.startNext(main);
        // The price and the stay status arrive separately, so both are awaited before tapping.
        TestEnv.await("child's stay", () -> (Boolean) TestEnv.field(staying, "isRuZhu") && text(staying, R.id.ssgh).startsWith("$999.0"));
        click(staying.findViewById(R.id.ssgh));
        Activity pay = TestEnv.startNext(staying);
        assertEquals("升学规划", text(pay, R.id.order_name));
        StubServer.paid = true;
        click(pay.findViewById(R.id.pay));
        TestEnv.await("paid", pay::isFinishing);
        assertTrue(getJson("/Member/GetSpecialService/4?serviceId=2").getAsJsonObject().get("Succ").getAsBoolean());
    }

    @Test
    public void briefingButtonWithOneChildAsksAboutThatChild() throws Exception {
        // 张强, the only child of parent 3, has the boarding-care service; the parent has not
        String[] parent = logIn("13800000003");
        // Prepares the server over HTTP: parent 3 orders boarding care for member 6. The order's
        // Id from the reply becomes PrimaryKey in the payment post.
        String order = new JsonParser().parse(call("POST", "/ServiceTong/PostAddOrder", "{\"MemberId\":6,\"OrderType\":0}", parent))
                .getAsJsonObject().get("Id").getAsString();
        StubServer.paid = true;
        // The form-encoded body pays 99 for that order while paid is true.
        call("POST", "/Finance/PostPayOrder", "Pay=1&Source=1&PrimaryKey=" + order + "&Price=99", parent);
        // Cleared again so the app session below starts with payments failing.
        StubServer.paid = false;

        MainActivity main = TestEnv.startAndLogIn("13800000003", "123456");
        View home = shown(main, JiShuTongFragment.class).getView();
        click(gridCell(home, "寄宿简报"));
        WebViewActivity page = (WebViewActivity) TestEnv.startNext(main);
        click(page.findViewById(R.id.ckjb));
        // With a single child no picker is shown; the tap goes straight to that child, whose
        // briefing list is empty.
        TestEnv.await("no briefing yet", () -> "暂无寄宿简报".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---------------------------------------------------------------- helpers

    /** Picks a row of the wheel in the bottom dialog shown last and confirms it. */
    private static void pickWheel(int index) {
        // The wheel sits in the bottom dialog shown last.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AdapterView<?> wheel = (AdapterView<?>) find(root, v -> v instanceof WheelView);
        // The position passed is index + 1, so pickWheel(1) clicks position 2; btnSubmit then
        // confirms the pick.
        wheel.performItemClick(null, index + 1, 0);
        click(root.findViewById(R.id.btnSubmit));
    }

    /**
     * Before the app starts: 李华 (student 5) moves into the room she applied for, as the host, her
     * parent and she would do it (host agrees, parent pays the rent, the stay starts).
     */
    private void moveIn() throws Exception {
        // The host agrees, over HTTP, to student 5's request for room 2.
        String[] host = logIn("6265550001");
        call("POST", "/House/PostAgreeOrRefuse", "roomId=2&userId=5&agree=true", host);
        String[] parent = logIn("13800000002");
        // The flag is set only around the room payment, so the test's own app session starts
        // unpaid.
        StubServer.paid = true;
        call("POST", "/House/PostPayRoomOrder", "{\"RoomId\":2,\"UserId\":5,\"PayWay\":1}", parent);
        StubServer.paid = false;
        call("POST", "/House/PostUpdateRoomStatus", "roomId=2&status=5", parent);
        // Read back, the room status is 3 after the status 5 post, confirming the server accepted
        // the steps.
        assertEquals(3, getJson("/House/GetRoomDetailsByUserId?userId=5").getAsJsonObject()
                .getAsJsonObject("Records").get("Status").getAsInt());
    }

    private String[] logIn(String mobile) throws Exception {
        // Every account in these tests shares the same password, so only the mobile number varies.
        JsonObject r = new JsonParser().parse(call("POST", "/Member/PostLogin",
                "{\"Entryway\":\"" + mobile + "\",\"Password\":\"123456\"}", null)).getAsJsonObject();
        // Returns the mobile number and its token, which call sends as the Mobile and Token
        // headers. A failed login leaves no Model, and the test fails here.
        return new String[]{mobile, r.getAsJsonObject("Model").get("Token").getAsString()};
    }

    private String getText(String path) throws Exception {
        // A plain GET without body or member headers, returning the body as text.
        return call("GET", path, null, null);
    }

    private String call(String method, String path, String body, String[] member) throws Exception {
        // server is the base class's field, so this works only between its @Before and @After.
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (member != null) {
            c.setRequestProperty("Mobile", member[0]);
            c.setRequestProperty("Token", member[1]);
        }
        if (body != null) {
            c.setDoOutput(true);
            // A body starting with "{" is sent as JSON, any other as form-encoded, which is why
            // order posts differ from status posts.
            c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes("UTF-8"));
            }
        }
        // HttpURLConnection throws on an error status here, so a refused request fails the test.
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buf)) > 0; ) {
                b.write(buf, 0, n);
            }
            // The bytes are gathered first and decoded once, so a multi-byte character split
            // across two reads still decodes correctly.
            return b.toString("UTF-8");
        }
    }
}
