/*
 * Drives the student and parent boarding flows against the stub server, then reads the server's
 * state back as JSON to confirm what the app posted. Each test logs in a member, moves through
 * activities with TestEnv.startNext and on-screen clicks, and checks pages, toasts and dialogs
 * along the way. Members in other roles act through elsewhere, which logs in and posts over HTTP,
 * so an application can be agreed, refused, paid or a child linked before or while the app shows
 * it. StubServer.paid is a shared static flag that makes billing succeed, so it must be set before
 * the pay request it should affect.
 */
package com.calvitro.jisutong;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.calvitro.common.rx.bus.RxBus;
import com.calvitro.jisutong.ui.activity.BoardingRecordsActivity;
import com.calvitro.jisutong.ui.activity.HomestatyDetailActivity;
import com.calvitro.jisutong.ui.activity.HomestatyMatchResultActivity;
import com.calvitro.jisutong.ui.activity.HouseApplyResultActivity;
import com.calvitro.jisutong.ui.activity.MainActivity;
import com.calvitro.jisutong.ui.activity.MatchHomestatyProcessActivity;
import com.calvitro.jisutong.ui.activity.MyHomestatyActivity;
import com.calvitro.jisutong.ui.activity.MyhomestatyJbActivity;
import com.calvitro.jisutong.ui.activity.MyhomestatyPjActivity;
import com.calvitro.jisutong.ui.activity.MyhomestatyZfActivity;
import com.calvitro.jisutong.ui.activity.PaySuccessActivity;
import com.calvitro.jisutong.ui.activity.PostAddRoomRecordActivity;
import com.calvitro.jisutong.ui.activity.PreareConditionActivity;
import com.calvitro.jisutong.ui.activity.PrepareProfileActivity;
import com.calvitro.jisutong.ui.activity.QyhtActivity;
import com.calvitro.jisutong.ui.activity.SearchHomestatyActivity;
import com.calvitro.jisutong.ui.activity.SplashActivity;
import com.calvitro.jisutong.ui.activity.WebViewActivity;
import com.calvitro.jisutong.ui.fragment.HomeStuFragment1;
import com.calvitro.jisutong.ui.fragment.MyHomestatySqzFragment;
import com.calvitro.jisutong.ui.fragment.MyhomestatyDrzFragment;
import com.calvitro.jisutong.ui.fragment.MyhomestatyDzfFragment;
import com.calvitro.jisutong.ui.fragment.MyhomestatyRzzFragment;
import com.calvitro.jisutong.ui.fragment.MyhomestatySqsbFragment;
import com.calvitro.stubserver.StubServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import static com.calvitro.jisutong.TestEnv.fromDrawer;
import static com.calvitro.jisutong.TestEnv.getJson;
import static com.calvitro.jisutong.TestEnv.idleThenClick;
import static com.calvitro.jisutong.TestEnv.rowCount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Student application and stay jobs: smart match, the application profile, applying for a
 * room, following and cancelling the application, paying, moving in, the stay, rating, briefings and history.
 */
@RunWith(RobolectricTestRunner.class)
public class StayJobsTest extends TestEnv.WithStubServer {

    /**
     * Member 13800000004 saves the profile as loaded and then runs a match. The first tap on
     * start_match has no maximum price and must stop with a toast. Range_5 and 1000 are entered
     * before the second tap, and both the header and the result list report exactly one house.
     */
    @Test
    public void smartMatchFindsHousesNearTheSchoolWithinThePrice() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("13800000004", "123456");
        clickItem(main.findViewById(R.id.lv_remenfuwu), 0);
        PrepareProfileActivity profile = (PrepareProfileActivity) TestEnv.startNext(main);
        // Both the introduction text and the option rows must be loaded, otherwise saving would
        // post an incomplete profile.
        TestEnv.await("profile", () -> ((TextView) profile.findViewById(R.id.intro)).length() > 0
                && ((ViewGroup) profile.findViewById(R.id.xsyq_layout)).getChildCount() > 0);
        idleThenClick(profile, R.id.prepare_profile_ok);
        // peekNextStartedActivity leaves the intent in the queue, so startNext on the next line
        // can still consume it.
        TestEnv.await("saved", () -> shadowOf(profile).peekNextStartedActivity() != null);
        PreareConditionActivity condition = (PreareConditionActivity) TestEnv.startNext(profile);

        idleThenClick(condition, R.id.start_match);
        assertEquals("请输入最高价格", ShadowToast.getTextOfLatestToast());
        idleThenClick(condition, R.id.range_5);
        ((EditText) condition.findViewById(R.id.max_price)).setText("1000");
        idleThenClick(condition, R.id.start_match);
        MatchHomestatyProcessActivity process = (MatchHomestatyProcessActivity) TestEnv.startNext(condition);
        // The process page finishes itself once matching is done, and only then is the result
        // page's intent waiting to be started.
        TestEnv.await("the match", process::isFinishing);
        HomestatyMatchResultActivity result = (HomestatyMatchResultActivity) TestEnv.startNext(process);
        TextView header = result.findViewById(R.id.num_house);
        TestEnv.await("matches", () -> header.length() > 0);
        assertEquals("太棒了！为你匹配到1个优质家庭", header.getText().toString());
        assertEquals(1, rowCount(result.findViewById(R.id.common_listview)));
    }

    /**
     * The save button checks empty fields in a fixed order: last name first, then introduction.
     * Clearing the prefilled "Chen" proves the last-name rule; restoring it exposes the
     * introduction rule. Sex, age, school and the first option are then set through their dialogs,
     * and the saved model for member 7 is compared field by field.
     */
    @Test
    public void applicationProfileChecksItsFieldsAndSavesThem() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("6265550007", "123456");
        clickItem(main.findViewById(R.id.lv_remenfuwu), 0);
        PrepareProfileActivity profile = (PrepareProfileActivity) TestEnv.startNext(main);
        ViewGroup options = profile.findViewById(R.id.xsyq_layout);
        TestEnv.await("profile", () -> options.getChildCount() > 0);
        EditText lastName = profile.findViewById(R.id.et_lastname);
        assertEquals("Chen", lastName.getText().toString());

        lastName.setText("");
        idleThenClick(profile, R.id.prepare_profile_ok);
        assertEquals("姓氏不能为空", ShadowToast.getTextOfLatestToast());
        lastName.setText("Chen");
        idleThenClick(profile, R.id.prepare_profile_ok);
        assertEquals("自我介绍不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) profile.findViewById(R.id.intro)).setText("Likes drawing.");
        // The sex dialog's dhlx row carries the label 女, and clicking it writes that label back
        // into et_sex, as the check at 188 confirms.
        idleThenClick(profile, R.id.et_sex);
        TextView female = ShadowDialog.getLatestDialog().findViewById(R.id.dhlx);
        assertEquals("女", female.getText().toString());
        female.performClick();
        idleThenClick(profile, R.id.et_age);
        // Picker row 5 for age comes back from the server as Age "15", as asserted below.
        pick(5);
        idleThenClick(profile, R.id.et_school_layout);
        Dialog schools = ShadowDialog.getLatestDialog();
        // The school list must have more than one row before submitting, so the default selection
        // comes from loaded data.
        TestEnv.await("schools", () -> ((AdapterView<?>) schools.findViewById(R.id.wl_school)).getCount() > 1);
        schools.findViewById(R.id.btnSubmit).performClick();
        ((RadioGroup) options.getChildAt(0).findViewById(R.id.radio_en)).check(R.id.radio_no);
        assertEquals("女", ((TextView) profile.findViewById(R.id.et_sex)).getText().toString());
        idleThenClick(profile, R.id.prepare_profile_ok);
        TestEnv.await("saved", () -> shadowOf(profile).peekNextStartedActivity() != null);

        assertEquals(PreareConditionActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        JsonObject saved = getJson("/Account/GetApplications/7").getAsJsonObject().getAsJsonObject("Model");
        assertEquals("Likes drawing.", saved.get("SelfEvaluation").getAsString());
        assertEquals("15", saved.get("Age").getAsString());
        assertEquals("false", saved.get("Gender").getAsString());
        // The expected school is whatever name the dialog put on screen, not a fixed string, since
        // submit keeps the default selection.
        assertEquals(((TextView) profile.findViewById(R.id.et_school)).getText().toString(),
                saved.getAsJsonObject("School").get("ENGSchoolName").getAsString());
        assertEquals("2", saved.get("ConfigureValue").getAsString());
    }

    /**
     * Parent 13800000002 taps apply on a house and gets a dialog listing two children. Picking the
     * first one opens that child's profile, and the saved introduction then appears under member
     * 4's application.
     */
    @Test
    public void parentSavesTheProfileOfTheChildPickedAtAHouse() throws Exception {
        HomestatyDetailActivity detail = houseFromHome(TestEnv.startAndLogIn("13800000002", "123456"));
        idleThenClick(detail, R.id.statrt_match);
        TestEnv.await("children", () -> rowCount(ShadowDialog.getLatestDialog().findViewById(R.id.lv_children)) == 2);
        clickItem(ShadowDialog.getLatestDialog().findViewById(R.id.lv_children), 0);
        saveProfile(detail, "Plays the violin.");
        assertEquals("Plays the violin.", getJson("/Account/GetApplications/4").getAsJsonObject()
                .getAsJsonObject("Model").get("SelfEvaluation").getAsString());
    }

    /**
     * Student 6265550007 applies for a room. Next with no lease term stops with a toast. Term
     * wheel row 2 shows as "3个月"; the start date is confirmed as defaulted. Agreeing in the final
     * dialog finishes the form and posts the application. The server then holds the room with
     * status 0 and 3 months, and host member 1's newest notice announces it.
     */
    @Test
    public void applyingForARoomSendsTheApplicationToTheHost() throws Exception {
        HomestatyDetailActivity detail = houseFromHome(TestEnv.startAndLogIn("6265550007", "123456"));
        idleThenClick(detail, R.id.statrt_match);
        PrepareProfileActivity profile = saveProfile(detail, "Likes drawing.");
        PostAddRoomRecordActivity form = (PostAddRoomRecordActivity) TestEnv.startNext(profile);

        idleThenClick(form, R.id.next);
        assertEquals("请选择租期", ShadowToast.getTextOfLatestToast());
        idleThenClick(form, R.id.zq_date);
        // pick(2) sets only the term wheel; row 2 shows as 3个月 and is stored as Months 3.
        pick(2);
        idleThenClick(form, R.id.rz_date);
        // pick() with no rows touches no wheel and just confirms the date dialog's preset value.
        pick();
        assertEquals("3个月", ((TextView) form.findViewById(R.id.zq)).getText().toString());
        idleThenClick(form, R.id.next);
        ShadowDialog.getLatestDialog().findViewById(R.id.agree_apply).performClick();
        TestEnv.await("sent", form::isFinishing);

        HouseApplyResultActivity sent = (HouseApplyResultActivity) TestEnv.startNext(form);
        // The back-home button on the result page finishes it.
        idleThenClick(sent, R.id.fhzy);
        assertTrue(sent.isFinishing());
        JsonObject room = getJson("/House/GetRoomDetailsByUserId?userId=7").getAsJsonObject();
        assertEquals("花园小卧室", room.get("RoomName").getAsString());
        assertEquals(0, room.getAsJsonObject("Records").get("Status").getAsInt());
        assertEquals(3, room.getAsJsonObject("Records").get("Months").getAsInt());
        // the stay page reads the start as "yyyy-MM-dd HH:mm:ss"
        assertTrue(room.getAsJsonObject("Records").get("StartDate").getAsString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("新的入住申请", firstNotice(1));
    }

    /**
     * Member 13800000005 has a pending application, shown by MyHomestatySqzFragment with a price
     * of $1050.0. Cancelling finishes the page and shows a "Cancelled" toast. Afterwards the room
     * lookup for user 5 returns an empty object, and host member 1 gets the cancellation notice.
     */
    @Test
    public void pendingApplicationIsShownAndCanBeCancelled() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("13800000005", "123456");
        MyHomestatyActivity mine = (MyHomestatyActivity) fromDrawer(main, R.id.wdjs);
        TestEnv.await("application", () -> shown(mine) instanceof MyHomestatySqzFragment);
        TextView price = shown(mine).getView().findViewById(R.id.price);
        // The price view is filled after the page loads, so the wait is for its "$" prefix before
        // comparing the exact text.
        TestEnv.await("price", () -> price.getText().toString().startsWith("$"));
        assertEquals("$1050.0", price.getText().toString());

        idleThenClick(mine, R.id.cancelApply);
        TestEnv.await("cancelled", mine::isFinishing);
        assertEquals("Cancelled", ShadowToast.getTextOfLatestToast());
        assertEquals(0, getJson("/House/GetRoomDetailsByUserId?userId=5").getAsJsonObject().size());
        assertEquals("系统通知：学生取消了入住申请", firstNotice(1));
    }

    /**
     * While the pending page is open, the host agrees and the student pays over HTTP. paid is set
     * before the pay post so that billing succeeds. Sending ZfSuccess on RxBus makes the page
     * switch to MyhomestatyDrzFragment, where the cancel button is gone.
     */
    @Test
    public void applicationPaidMeanwhileNoLongerOffersToCancel() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("13800000005", "123456");
        MyHomestatyActivity mine = (MyHomestatyActivity) fromDrawer(main, R.id.wdjs);
        TestEnv.await("application", () -> shown(mine) instanceof MyHomestatySqzFragment);
        elsewhere("6265550001", "/House/PostAgreeOrRefuse", "roomId=2&userId=5&agree=true");
        StubServer.paid = true;
        elsewhere("13800000005", "/House/PostPayRoomOrder", "{\"RoomId\":2,\"UserId\":5,\"PayWay\":1}");
        RxBus.getDefault().send(new MyhomestatyZfActivity.Event.ZfSuccess());
        TestEnv.await("paid room", () -> shown(mine) instanceof MyhomestatyDrzFragment);
        assertEquals(View.GONE, mine.findViewById(R.id.cancelApply).getVisibility());
    }

    /**
     * The host agrees first, so at login the home card already reads the sqtgddfk text and its
     * icon opens the to-pay page. The first pay tap runs with paid false: the toast says payment
     * is incomplete, the status stays 1 and the page stays open. With paid true the second tap
     * succeeds, the status becomes 2 and PaySuccessActivity opens.
     */
    @Test
    public void payingForAnAgreedRoomStaysUnpaidUntilBillingSucceeds() throws Exception {
        elsewhere("6265550001", "/House/PostAgreeOrRefuse", "roomId=2&userId=5&agree=true");
        MainActivity main = TestEnv.startAndLogIn("13800000005", "123456");
        TextView card = main.findViewById(R.id.tv_home_status);
        TestEnv.await("card", () -> card.getText().toString().equals(main.getString(R.string.sqtgddfk)));
        idleThenClick(main, R.id.iv_wodejisujiating);
        MyHomestatyActivity mine = (MyHomestatyActivity) TestEnv.startNext(main);
        TestEnv.await("to pay", () -> shown(mine) instanceof MyhomestatyDzfFragment);
        shown(mine).getView().findViewById(R.id.my_homestaty_dzf_zf).performClick();
        // Tapping pay on the to-pay fragment finishes the boarding page as it opens the pay page,
        // which shows the $4200.00 amount.
        assertTrue(mine.isFinishing());
        MyhomestatyZfActivity pay = (MyhomestatyZfActivity) TestEnv.startNext(mine);
        assertEquals("$4200.00", ((TextView) pay.findViewById(R.id.money)).getText().toString());

        // Moving main to the message tab before paying makes the later check meaningful: the home
        // tab has to be reselected by the successful payment.
        idleThenClick(main, R.id.main_bottom_msg);
        idleThenClick(pay, R.id.pay);
        TestEnv.await("billing", () -> "Payment not completed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, record(5).get("Status").getAsInt());
        assertFalse(pay.isFinishing());

        StubServer.paid = true;
        idleThenClick(pay, R.id.pay);
        TestEnv.await("paid", pay::isFinishing);
        assertEquals("Paid", ShadowToast.getTextOfLatestToast());
        PaySuccessActivity done = (PaySuccessActivity) TestEnv.startNext(pay);
        assertTrue(main.findViewById(R.id.main_bottom_home).isSelected());
        // Every fragment in main_container must be visible exactly when it is a HomeStuFragment1;
        // any other tab's fragment has to be hidden.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_container) {
                assertEquals(f instanceof HomeStuFragment1, !f.isHidden());
            }
        }
        assertEquals(2, record(5).get("Status").getAsInt());
        // The button for viewing the boarding on the success page finishes that page.
        idleThenClick(done, R.id.ckwojs);
        assertTrue(done.isFinishing());
    }

    /**
     * The host agrees and the student pays over HTTP, with paid set first, so the boarding page
     * opens on MyhomestatyDrzFragment. The jsht button starts a page whose url ends with
     * /Wap/Home/NewsDetail/6. The yrz button then switches to the stay fragment and moves the
     * record to status 3.
     */
    @Test
    public void confirmingTheMoveInStartsTheStay() throws Exception {
        elsewhere("6265550001", "/House/PostAgreeOrRefuse", "roomId=2&userId=5&agree=true");
        StubServer.paid = true;
        elsewhere("13800000005", "/House/PostPayRoomOrder", "{\"RoomId\":2,\"UserId\":5,\"PayWay\":1}");
        MainActivity main = TestEnv.startAndLogIn("13800000005", "123456");
        MyHomestatyActivity mine = (MyHomestatyActivity) fromDrawer(main, R.id.wdjs);
        TestEnv.await("paid room", () -> shown(mine) instanceof MyhomestatyDrzFragment);
        View drz = shown(mine).getView();
        idleThenClick(drz.findViewById(R.id.jsht));
        assertTrue(shadowOf(mine).getNextStartedActivity().getStringExtra("url").endsWith("/Wap/Home/NewsDetail/6"));

        idleThenClick(drz.findViewById(R.id.yrz));
        TestEnv.await("stay", () -> shown(mine) instanceof MyhomestatyRzzFragment);
        assertEquals(3, record(5).get("Status").getAsInt());
    }

    /**
     * Member 13800000004's current stay has one briefing and four services, rent $7200 and a
     * second fee of $2400. The total is awaited separately because it appears later, as $9960.0.
     * Rating before the lease ends only shows a dialog message. The contract page shows its empty
     * view, and a briefing row click passes id 1.
     */
    @Test
    public void currentStayShowsRentServicesBriefingsAndContract() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("13800000004", "123456");
        MyHomestatyActivity stay = (MyHomestatyActivity) fromDrawer(main, R.id.wdjs);
        TestEnv.await("stay", () -> shown(stay) instanceof MyhomestatyRzzFragment);
        View rzz = shown(stay).getView();
        AdapterView<?> briefings = rzz.findViewById(R.id.lv_briefing);
        AdapterView<?> services = rzz.findViewById(R.id.lv_service);
        TestEnv.await("lists", () -> briefings.getAdapter() != null && briefings.getAdapter().getCount() == 1
                && services.getAdapter().getCount() == 4);
        assertEquals("$7200", ((TextView) rzz.findViewById(R.id.fee_fz)).getText().toString());
        assertEquals("$2400", ((TextView) rzz.findViewById(R.id.fee_zz)).getText().toString());
        TestEnv.await("total as paid", () -> "$9960.0".equals(((TextView) rzz.findViewById(R.id.fee_total)).getText().toString()));
        assertTrue(((TextView) rzz.findViewById(R.id.date)).getText().toString().contains("~"));
        // The first service row is built straight from the adapter with no convertView, so it can
        // be read even if the list has not laid it out.
        TextView translation = services.getAdapter().getView(0, null, (ViewGroup) services).findViewById(R.id.tv_right1);
        TestEnv.await("service state", () -> "使用中".equals(translation.getText().toString()));

        idleThenClick(rzz.findViewById(R.id.my_homestaty_rzz_fjpj));
        TextView notice = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("租期到后才可以评价", notice.getText().toString());
        idleThenClick(rzz.findViewById(R.id.my_homestaty_rzz_jsht));
        QyhtActivity contract = (QyhtActivity) TestEnv.startNext(stay);
        assertEquals(View.VISIBLE, contract.findViewById(R.id.empty).getVisibility());
        clickItem(briefings, 0);
        assertEquals(1, shadowOf(stay).getNextStartedActivity().getIntExtra("id", 0));
    }

    /**
     * Member 6265550007's stay has ended, so the rating button opens MyhomestatyPjActivity
     * directly instead of the dialog member 13800000004 gets. The four bars, in order, are saved
     * as Friendly, Location, LiftQuality and Health. Setting 3, 4, 2 and 5 comes back as "3,4,2,5"
     * on house 1's first comment.
     */
    @Test
    public void ratingAnEndedStayPostsTheChosenStars() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("6265550007", "123456");
        MyHomestatyActivity stay = (MyHomestatyActivity) fromDrawer(main, R.id.wdjs);
        TestEnv.await("ended stay", () -> shown(stay) instanceof MyhomestatyRzzFragment);
        shown(stay).getView().findViewById(R.id.my_homestaty_rzz_fjpj).performClick();
        MyhomestatyPjActivity rate = (MyhomestatyPjActivity) TestEnv.startNext(stay);
        ((EditText) rate.findViewById(R.id.comment)).setText("Very kind family.");
        ((RatingBar) rate.findViewById(R.id.friendly)).setRating(3);
        ((RatingBar) rate.findViewById(R.id.location)).setRating(4);
        ((RatingBar) rate.findViewById(R.id.life)).setRating(2);
        ((RatingBar) rate.findViewById(R.id.clean)).setRating(5);
        idleThenClick(rate, R.id.tjpj);
        TestEnv.await("posted", rate::isFinishing);

        assertEquals("Review posted", ShadowToast.getTextOfLatestToast());
        JsonObject review = getJson("/House/getHouseCommentByHouseId?houseId=1").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Very kind family.", review.get("Comment").getAsString());
        assertEquals("3,4,2,5", review.get("Friendly").getAsInt() + "," + review.get("Location").getAsInt() + ","
                + review.get("LiftQuality").getAsInt() + "," + review.get("Health").getAsInt());
    }

    @Test
    public void monthlyBriefingOpensFromTheBoardingPage() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("13800000004", "123456");
        // Only the pager's first page is searched, and cell index 2 of its grid opens the boarding
        // WebViewActivity.
        GridView grid = ((ViewPager) main.findViewById(R.id.vp)).getChildAt(0).findViewById(R.id.gv);
        grid.getAdapter().getView(2, null, grid).performClick();
        WebViewActivity page = (WebViewActivity) TestEnv.startNext(main);
        // isHaveBrifend is a field of the page read through TestEnv.field. Waiting for true means
        // the briefing lookup has finished before ckjb is tapped.
        TestEnv.await("briefing known", () -> (Boolean) TestEnv.field(page, "isHaveBrifend"));
        idleThenClick(page, R.id.ckjb);
        TestEnv.await("briefing", () -> shadowOf(page).peekNextStartedActivity() != null);
        MyhomestatyJbActivity briefing = (MyhomestatyJbActivity) TestEnv.startNext(page);
        TextView friends = briefing.findViewById(R.id.friends);
        TestEnv.await("briefing", () -> friends.length() > 0);
        assertEquals("和同学David、Kevin关系很好", friends.getText().toString());
        assertEquals("11月简报", ((TextView) briefing.findViewById(R.id.choiceDate)).getText().toString());
    }

    /**
     * Parent 13800000003 links child 6265550007 over HTTP before logging in. The boarding-records
     * list then holds one ended stay, with its family title and a "boarding is over" status.
     * Clicking that row passes id 3.
     */
    @Test
    public void parentSeesTheChildrensEndedStays() throws Exception {
        elsewhere("13800000003", "/Account/PostChildAccountAdd", "Mobile=6265550007");
        MainActivity main = TestEnv.startAndLogIn("13800000003", "123456");
        BoardingRecordsActivity records = (BoardingRecordsActivity) fromDrawer(main, R.id.jxjl);
        AdapterView<?> list = records.findViewById(R.id.listview);
        TestEnv.await("history", () -> list.getAdapter().getCount() > 0);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, (ViewGroup) list);
        assertEquals("王伟的家庭 洛杉矶 西木高中附近", ((TextView) row.findViewById(R.id.tv_titel)).getText().toString());
        assertEquals("boarding is over", ((TextView) row.findViewById(R.id.tv_home_status)).getText().toString());
        clickItem(list, 0);
        assertEquals(3, shadowOf(records).getNextStartedActivity().getIntExtra("id", 0));
    }

    /**
     * Member 13800000006 has no application, so my boarding opens the apply dialog instead of a
     * page. Its download button starts SearchHomestatyActivity and closes the dialog.
     */
    @Test
    public void myBoardingWithoutAnApplicationOffersToApply() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("13800000006", "123456");
        idleThenClick(main, R.id.main_bottom_personal);
        idleThenClick(main, R.id.wdjs);
        TestEnv.await("apply dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog apply = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.apply_diaolg_title), ((TextView) apply.findViewById(R.id.tv_title)).getText().toString());
        apply.findViewById(R.id.download).performClick();
        assertEquals(SearchHomestatyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(apply.isShowing());
    }

    /**
     * The test has two parts. Member 13800000006 lacks the boarding service, so apply only shows
     * the ktjstfwhjxcz dialog and starts nothing; logging out with tcdl returns to SplashActivity.
     * Member 13800000004, already staying, passes the service check and the profile. Posting the
     * application is still refused with a toast, and the record stays at status 3.
     */
    @Test
    public void applyingNeedsTheBoardingServiceAndNoOtherStay() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("13800000006", "123456");
        HomestatyDetailActivity detail = houseFromHome(main);
        idleThenClick(detail, R.id.statrt_match);
        TestEnv.await("service dialog", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals(detail.getString(R.string.ktjstfwhjxcz),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        assertNull(shadowOf(detail).getNextStartedActivity());
        detail.finish();
        idleThenClick(main, R.id.main_bottom_personal);
        idleThenClick(main, R.id.tcdl);
        assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        detail = houseFromHome(TestEnv.startAndLogIn("13800000004", "123456"));
        idleThenClick(detail, R.id.statrt_match);
        // Because detail is reassigned above, the lambda needs this effectively final copy to
        // refer to it.
        HomestatyDetailActivity from = detail;
        TestEnv.await("service check", () -> shadowOf(from).peekNextStartedActivity() != null);
        PrepareProfileActivity profile = (PrepareProfileActivity) TestEnv.startNext(detail);
        TestEnv.await("profile", () -> ((ViewGroup) profile.findViewById(R.id.xsyq_layout)).getChildCount() > 0);
        idleThenClick(profile, R.id.prepare_profile_ok);
        TestEnv.await("saved", () -> shadowOf(profile).peekNextStartedActivity() != null);
        PostAddRoomRecordActivity form = (PostAddRoomRecordActivity) TestEnv.startNext(profile);
        idleThenClick(form, R.id.zq_date);
        // pick(0) sets the term wheel to 0 before the date is confirmed.
        pick(0);
        idleThenClick(form, R.id.rz_date);
        pick();
        idleThenClick(form, R.id.next);
        ShadowDialog.getLatestDialog().findViewById(R.id.agree_apply).performClick();
        TestEnv.await("answer", () -> "您已有申请/入住中的家庭".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, record(4).get("Status").getAsInt());
    }

    /**
     * The host refuses, so the home card shows the djsqjsjt text under the djssq title. The card
     * icon gives the same apply dialog as having no application. The drawer entry still opens the
     * refused page with $1000, its back button finishes the page, and room 2 reports status 1.
     */
    @Test
    public void refusedApplicationShowsAsNotPassed() throws Exception {
        elsewhere("6265550001", "/House/PostAgreeOrRefuse", "roomId=2&userId=5&agree=false");
        MainActivity main = TestEnv.startAndLogIn("13800000005", "123456");
        TextView card = main.findViewById(R.id.tv_home_status);
        TestEnv.await("refused", () -> card.getText().toString().equals(main.getString(R.string.djsqjsjt)));
        assertEquals(main.getString(R.string.djssq), ((TextView) main.findViewById(R.id.tv_titel)).getText().toString());
        idleThenClick(main, R.id.iv_wodejisujiating);
        assertEquals(main.getString(R.string.apply_diaolg_title),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        // The dialog is dismissed before the drawer is used, so it is no longer showing over main.
        ShadowDialog.getLatestDialog().dismiss();

        MyHomestatyActivity mine = (MyHomestatyActivity) fromDrawer(main, R.id.wdjs);
        TestEnv.await("refused page", () -> shown(mine) instanceof MyhomestatySqsbFragment);
        assertEquals("$1000", ((TextView) shown(mine).getView().findViewById(R.id.price)).getText().toString());
        idleThenClick(shown(mine).getView().findViewById(R.id.my_homestaty_sqsb_back));
        assertTrue(mine.isFinishing());
        assertEquals(1, getJson("/House/GetRoomById?Id=2").getAsJsonObject().get("Status").getAsInt());
    }

    /**
     * Member 6265550007 has no briefing, so ckjb shows the nmyjsjb toast and starts no activity.
     */
    @Test
    public void briefingButtonSaysSoWhenThereIsNone() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("6265550007", "123456");
        GridView grid = ((ViewPager) main.findViewById(R.id.vp)).getChildAt(0).findViewById(R.id.gv);
        grid.getAdapter().getView(2, null, grid).performClick();
        WebViewActivity page = (WebViewActivity) TestEnv.startNext(main);
        // Runs queued main-thread work before the tap, where the other briefing test waits on
        // isHaveBrifend instead.
        shadowOf(Looper.getMainLooper()).idle();
        idleThenClick(page, R.id.ckjb);
        assertEquals(page.getString(R.string.nmyjsjb), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- helpers

    /** Opens the first recommended house of the home page. */
    private static HomestatyDetailActivity houseFromHome(MainActivity main) throws Exception {
        // The adapter can be null until the home data arrives, so the condition checks it before
        // counting rows.
        AdapterView<?> good = main.findViewById(R.id.lv_yxjsjt);
        TestEnv.await("good houses", () -> good.getAdapter() != null && good.getAdapter().getCount() > 0);
        clickItem(good, 0);
        HomestatyDetailActivity detail = (HomestatyDetailActivity) TestEnv.startNext(main);
        // Waits until the detail page's house field is set, so later taps on apply act on a loaded
        // house.
        TestEnv.await("house", () -> TestEnv.field(detail, "house") != null);
        return detail;
    }

    /** Opens the application profile that the house's apply button asked for, saves it with the introduction and returns it. */
    private static PrepareProfileActivity saveProfile(HomestatyDetailActivity detail, String intro) throws Exception {
        // The apply button starts the profile only after its service check returns. Peeking leaves
        // that intent for startNext.
        TestEnv.await("service check", () -> shadowOf(detail).peekNextStartedActivity() != null);
        PrepareProfileActivity profile = (PrepareProfileActivity) TestEnv.startNext(detail);
        TestEnv.await("profile", () -> ((ViewGroup) profile.findViewById(R.id.xsyq_layout)).getChildCount() > 0);
        ((EditText) profile.findViewById(R.id.intro)).setText(intro);
        idleThenClick(profile, R.id.prepare_profile_ok);
        TestEnv.await("saved", () -> shadowOf(profile).peekNextStartedActivity() != null);
        return profile;
    }

    /**
     * Returns whichever fragment occupies my_homestaty_container. Tests wait on its type to learn
     * which state the boarding page has reached.
     */
    private static Fragment shown(MyHomestatyActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.my_homestaty_container);
    }

    /**
     * Returns the Records object of a student's room details. In these tests its Status is 0 once
     * applied, 1 once agreed, 2 once paid and 3 once moved in.
     */
    private JsonObject record(int student) throws Exception {
        return getJson("/House/GetRoomDetailsByUserId?userId=" + student).getAsJsonObject().getAsJsonObject("Records");
    }

    /**
     * Takes the Title at index 0 of the member's notice list; the tests expect their latest
     * action's notice there.
     */
    private String firstNotice(int member) throws Exception {
        return getJson("/Account/GetNoticeList/" + member).getAsJsonArray().get(0).getAsJsonObject().get("Title").getAsString();
    }

    private static void clickItem(AdapterView<?> list, int position) {
        // Idling first lets the list lay out its rows, so getChildAt finds one.
        shadowOf(Looper.getMainLooper()).idle();
        // getChildAt counts only on-screen children, so the adapter position is shifted by the
        // first visible position. For example, position 0 with first visible 0 gives child 0.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        // Passes the row, position and adapter item id as a real tap does, and idling afterwards
        // runs whatever the listener posted.
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the wheels of the picker on screen to the given rows and confirms. */
    private static void pick(int... rows) {
        // Walks the latest dialog's views parent-first. Each NumberPicker met, in that order, gets
        // the next number through setValue until the numbers run out, and later pickers keep their
        // value. The view whose text is 确定 is taken as the confirm button. For example, pick(2)
        // sets only the first wheel, and pick() sets none and just confirms.
        Dialog d = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(d.getWindow().getDecorView(), views);
        int w = 0;
        View ok = null;
        for (View v : views) {
            if (v instanceof NumberPicker && w < rows.length) {
                ((NumberPicker) v).setValue(rows[w++]);
            } else if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                ok = v;
            }
        }
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects a view and all its descendants in pre-order, parent before children, which fixes
     * the order pick fills pickers in.
     */
    private static void collect(View v, List<View> into) {
        into.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), into);
            }
        }
    }

    /** What a member does on another phone: logs in and posts a form, returning the reply. */
    private JsonObject elsewhere(String account, String path, String form) throws Exception {
        // Logs in with the shared test password as a JSON body, with no token headers because
        // token and mobile are null.
        JsonObject login = http("/Member/PostLogin", null, null,
                "{\"Entryway\":\"" + account + "\",\"Password\":\"123456\"}");
        String token = login.getAsJsonObject("Model").get("Token").getAsString();
        // The action is posted with the login reply's Model.Token and the account as its Mobile
        // header.
        JsonObject reply = http(path, account, token, form);
        // Any reply whose Succ is false fails the test, with the whole reply as the failure
        // message.
        assertTrue(reply.toString(), reply.get("Succ").getAsBoolean());
        return reply;
    }

    private JsonObject http(String path, String mobile, String token, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The content type follows the body's first character. "{\"RoomId\":2,...}" goes as
        // application/json, while "roomId=2&userId=5&agree=true" goes as form-encoded.
        c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
        if (token != null) {
            c.setRequestProperty("Mobile", mobile);
            c.setRequestProperty("Token", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes("UTF-8"));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            // Copies the response 4096 bytes at a time until read stops returning data.
            // HttpURLConnection's getInputStream throws an IOException on an error status, so a
            // failed request ends the test here.
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
        }
        // The reply must be a JSON object; getAsJsonObject throws IllegalStateException for any
        // other JSON.
        return new JsonParser().parse(bytes.toString("UTF-8")).getAsJsonObject();
    }
}
