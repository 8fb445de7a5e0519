/*
 * Robolectric tests that walk the host role's screens from start to end and check both what the
 * screens show and what the stub server then holds. Each test starts the app or logs in through
 * TestEnv and then moves screen to screen. TestEnv.startNext turns the intent an activity just
 * started into the next activity. Server state is read back through getJson and the house,
 * firstNotice and image helpers. The server and its network replies are asynchronous, so results
 * are polled with TestEnv.await rather than asserted at once. The inherited server field is shared
 * with every helper, and stopping it in a test makes the later calls fail.
 */
package com.calvitro.jisutong;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.calvitro.jisutong.ui.activity.GoOutToReportActivity;
import com.calvitro.jisutong.ui.activity.HomestatyAddressActivity;
import com.calvitro.jisutong.ui.activity.MainActivity;
import com.calvitro.jisutong.ui.activity.RoomDetailActivity;
import com.calvitro.jisutong.ui.activity.SplashActivity;
import com.calvitro.jisutong.ui.fragment.MyhomestatyDzfFragment;
import com.calvitro.jisutong.ui.fragment.MyhomestatySqsbFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowGeocoder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import static com.calvitro.jisutong.TestEnv.clickAndAwaitToast;
import static com.calvitro.jisutong.TestEnv.drawable;
import static com.calvitro.jisutong.TestEnv.fromDrawer;
import static com.calvitro.jisutong.TestEnv.getJson;
import static com.calvitro.jisutong.TestEnv.idle;
import static com.calvitro.jisutong.TestEnv.idleThenClick;
import static com.calvitro.jisutong.TestEnv.readBytes;
import static com.calvitro.jisutong.TestEnv.rowCount;
import static com.calvitro.jisutong.TestEnv.text;
import static com.calvitro.jisutong.TestEnv.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Host jobs (role 1): dashboard, house and rooms, applications, briefings, verification, services. */
@RunWith(RobolectricTestRunner.class)
public class HostJobsTest extends TestEnv.WithStubServer {

    /** The dashboard lists the house's rooms with their states and the unread notices; a notice opens its room. */
    @Test
    public void dashboardShowsRoomsAndNotices() throws Exception {
        // The account used here owns the seeded house, whose dashboard has four rooms: row 0
        // occupied, row 1 with a new application, row 3 under review.
        MainActivity main = TestEnv.startAndLogIn("6265550001", "123456");
        // rows waits for exactly four rows and then lays the list out, because getChildAt only
        // returns views once the list has been measured and laid out.
        AdapterView<?> rooms = rows(main, R.id.lv_house, 4);
        assertEquals("Occupied", text(rooms.getChildAt(0), R.id.tv_home_status));
        assertEquals("New application", text(rooms.getChildAt(1), R.id.tv_home_status));
        assertEquals("Under review", text(rooms.getChildAt(3), R.id.tv_home_status));
        AdapterView<?> notices = rows(main, R.id.lv_xttx, 1);
        assertEquals("新的入住申请", text(notices.getChildAt(0), R.id.title));
        notices.performItemClick(notices.getChildAt(0), 0, 0);
        // The notice's item click starts the room screen from main, and startNext takes that
        // intent to build it; the name only appears once the room's data has loaded.
        RoomDetailActivity detail = (RoomDetailActivity) TestEnv.startNext(main);
        TestEnv.await("applicant's room", () -> "新的待处理申请".equals(text(detail, R.id.name)));
        // The read flag is written on the server after the notice is opened, so it is polled until
        // member 1's newest notice reports Status 1.
        TestEnv.await("notice read", () -> firstNotice(1).get("Status").getAsInt() == 1);
    }

    /**
     * A host registered through the app has no house: the dashboard's add button leads through the address
     * (empty street refused) and the house form with its four sections to the saved house and its "more" screen.
     */
    @Test
    public void addHomestay() throws Exception {
        // The app starts logged out, so this test signs up a new host through the personal tab,
        // the login screen, the role chooser and the register screens.
        MainActivity main = TestEnv.startApp();
        idleThenClick(main, R.id.main_bottom_personal);
        Activity login = TestEnv.startNext(main);
        idleThenClick(login, R.id.login_to_register);
        Activity chooser = TestEnv.startNext(login);
        idleThenClick(chooser, R.id.role_host);
        Activity register = TestEnv.startNext(chooser);
        type(register, R.id.register_entry, "6265550099");
        clickAndAwaitToast(register, R.id.register_get_code, "The verification code has been sent");
        // The stub server keeps the last code it sent, so typing it back passes the code check
        // without a real message.
        type(register, R.id.register_code, server.getLastCode());
        idleThenClick(register, R.id.register_btn);
        Activity info = TestEnv.startNext(register);
        type(info, R.id.register_firstname, "Lei");
        type(info, R.id.register_lastname, "Zhao");
        type(info, R.id.psw, "abc123");
        clickAndAwaitToast(info, R.id.register_btn, "Registered");
        // A host without a house sees the add-house panel and no room list; the null check waits
        // until that part of the layout exists.
        TestEnv.await("no house yet", () -> main.findViewById(R.id.rl_fbjtxx) != null
                && main.findViewById(R.id.rl_fbjtxx).getVisibility() == View.VISIBLE
                && main.findViewById(R.id.lv_house).getVisibility() == View.GONE);
        idleThenClick(main, R.id.aqbz);
        // Without a house the insurance entry opens the address screen instead. started also takes
        // this intent off the queue, so the startNext below gets the one started by the add
        // button.
        assertEquals(HomestatyAddressActivity.class.getName(), started(main));
        idleThenClick(main, R.id.btn_add_home);

        Activity address = TestEnv.startNext(main);
        // The school list is filled from the server, and the next button would have no school to
        // use before it arrives.
        TestEnv.await("schools", () -> ((AdapterView<?>) address.findViewById(R.id.school)).getCount() > 0);
        type(address, R.id.nation, "United States");
        // Only the street is left empty, so this toast shows the street is checked on its own.
        clickAndAwaitToast(address, R.id.next, "街道地址不能为空");
        type(address, R.id.street, "88 Main St");
        // Robolectric's platform geocoder never answers a name lookup: the phone has none, the school's place is used
        ShadowGeocoder.setIsPresent(false);
        idleThenClick(address, R.id.next);
        // The address screen finishes once it has a location and has started the house form.
        TestEnv.await("address located", address::isFinishing);

        Activity form = TestEnv.startNext(address);
        // Save stays disabled until the form's required sections are filled.
        assertFalse(form.findViewById(R.id.save).isEnabled());
        idleThenClick(form, R.id.jtzp);
        Activity photos = TestEnv.startNext(form);
        ((AdapterView<?>) photos.findViewById(R.id.grid)).performItemClick(null, 0, 0);
        File photo = pick(photos);
        idleThenClick(photos, R.id.save);
        idleThenClick(form, R.id.jtss_layout);
        Activity amenities = TestEnv.startNext(form);
        ViewGroup boxes = amenities.findViewById(R.id.config_layout);
        // The six amenity boxes come from the server. Clicking children 0 and 2 is what makes the
        // saved Equipment "1,3" below.
        TestEnv.await("amenities", () -> boxes.getChildCount() == 6);
        boxes.getChildAt(0).performClick();
        boxes.getChildAt(2).performClick();
        idleThenClick(amenities, R.id.save);
        idleThenClick(form, R.id.jtjs_layout);
        Activity intro = TestEnv.startNext(form);
        type(intro, R.id.content, "A quiet family near the school.");
        idleThenClick(intro, R.id.save);
        idleThenClick(form, R.id.jtxx_layout);
        Activity facts = TestEnv.startNext(form);
        type(facts, R.id.house_area, "1800");
        // Each of these four rows opens a picker dialog, and clicking its button with the given
        // label keeps the shown choice.
        for (int id : new int[]{R.id.house_type_layout, R.id.room_number_layout, R.id.master_identity_layout,
                R.id.have_dog_layout}) {
            idleThenClick(facts, id);
            dialogButton("确定");
        }
        idleThenClick(facts, R.id.confirm);
        assertTrue(facts.isFinishing());
        // The form's resume step is run again by hand, since its sub-screens finished without
        // bringing it back; the enabled save checked next depends on it.
        resume(form);
        assertTrue(form.findViewById(R.id.save).isEnabled());
        idleThenClick(form, R.id.save);
        TestEnv.await("house saved", form::isFinishing);

        Activity more = TestEnv.startNext(form);
        // After the house is saved, the screen that follows is for optional extras such as
        // members, and shows this tip.
        assertEquals("房屋信息已提交，您可以继续完善以下信息", text(more, R.id.tip));
        type(more, R.id.member_name, "Zhao Lei");
        type(more, R.id.member_age, "41");
        idleThenClick(more, R.id.add_member);
        ViewGroup members = more.findViewById(R.id.member_layout);
        // The member row is built from the typed name and age, the owner role and a default
        // schooling value, joined with " | ".
        assertEquals("Zhao Lei | 房主 | 41岁 | 小学", ((TextView) members.getChildAt(0)).getText().toString());
        clickAndAwaitToast(more, R.id.finish_btn, "Saved");
        // The new house's id is not known in advance, so it is read from the rooms-by-owner
        // endpoint for the logged-in user.
        int houseId = getJson("/House/GetRoomsByHouseUserId?userId=" + MainActivity.userInfo.getId()).getAsJsonObject()
                .get("HouseId").getAsInt();
        JsonObject house = house(houseId);
        // The saved name joins a fixed prefix, the typed first name, the city and the school's
        // name. The latitude checked below comes from the school's place because no geocoder is
        // present.
        assertEquals("FamilyLeiLos AngelesWestwood High School", house.get("HouseName").getAsString());
        assertEquals("88 Main St", house.get("Address").getAsString());
        assertEquals("1,3", house.get("Equipment").getAsString());
        assertEquals("A quiet family near the school.", house.get("Introduce").getAsString());
        assertEquals("1800", house.get("HouseArea").getAsString());
        assertEquals(34.07, house.get("Lati").getAsDouble(), 0.01);
        // The server's copy of the uploaded image has the same length in bytes as the picked file.
        assertEquals(photo.length(), image(house.get("ImgUrl").getAsString()).length);
        assertEquals("Zhao Lei", house.getAsJsonArray("Member").get(0).getAsJsonObject().get("Name").getAsString());
    }

    /**
     * The drawer's profile entry opens the filled form; basic facts need an area; a new photo joins the hosted
     * ones and save updates the house.
     */
    @Test
    public void editHomestay() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("6265550001", "123456");
        rows(main, R.id.lv_house, 4);
        idleThenClick(main, R.id.zlgl);
        Activity form = TestEnv.startNext(main);
        // The profile entry opens the form already filled, and the joined amenity text shows that
        // the house has loaded.
        TestEnv.await("amenities", () -> "Wi-Fi、Washer、Air conditioning、Parking".equals(text(form, R.id.jtss)));
        assertEquals("3", text(form, R.id.home_img_num));
        idleThenClick(form, R.id.jtxx_layout);
        Activity facts = TestEnv.startNext(form);
        assertEquals("2400", text(facts, R.id.house_area));
        // An emptied area is refused with a toast and the facts screen stays open, so the next
        // value can be typed.
        type(facts, R.id.house_area, "");
        clickAndAwaitToast(facts, R.id.confirm, "房屋面积不可为空");
        type(facts, R.id.house_area, "2600");
        idleThenClick(facts, R.id.confirm);
        idleThenClick(form, R.id.jtzp);
        Activity photos = TestEnv.startNext(form);
        ((AdapterView<?>) photos.findViewById(R.id.grid)).performItemClick(null, 0, 0);
        pick(photos);
        idleThenClick(photos, R.id.save);
        // The picked photo is added to the three hosted ones, so the count goes from 3 to 4.
        assertEquals("4", text(form, R.id.home_img_num));
        idleThenClick(form, R.id.save);
        TestEnv.await("house updated", form::isFinishing);
        JsonObject house = house(1);
        assertEquals("2600", house.get("HouseArea").getAsString());
        // Equipment keeps the house's four amenities untouched, and HCStatus shows the value the
        // save left.
        assertEquals("1,2,3,4", house.get("Equipment").getAsString());
        assertEquals(1, house.get("HCStatus").getAsInt());
        // split takes a regex, so the pipe separating stored paths must be escaped.
        String[] imgs = house.get("ImgUrl").getAsString().split("\\|");
        assertEquals(4, imgs.length);
        // The new upload comes first and the hosted paths follow, so index 1 is the first seeded
        // photo.
        assertEquals("Upload/seed/house1.jpg", imgs[1]);
        assertTrue(image(imgs[0]).length > 0);
    }

    /** Rule: a profile form whose house did not load cannot save over the house. */
    @Test
    public void editFormWithoutItsHouseCannotSave() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("6265550001", "123456");
        rows(main, R.id.lv_house, 4);
        // The dashboard has loaded before the server stops, so only the profile form's own house
        // load fails.
        server.stop();
        idleThenClick(main, R.id.zlgl);
        Activity form = TestEnv.startNext(main);
        // The button is polled because it turns disabled only once the failed load has been
        // handled.
        TestEnv.await("save disabled", () -> !form.findViewById(R.id.save).isEnabled());
    }

    /** A room needs a price other than 0, a description and a photo; saving opens its detail, under review. */
    @Test
    public void addRoom() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("6265550001", "123456");
        rows(main, R.id.lv_house, 4);
        idleThenClick(main, R.id.btn_add_home);
        Activity room = TestEnv.startNext(main);
        // A price of 0 is typed first so the form can be checked with everything else filled but
        // the price refused.
        type(room, R.id.money, "0");
        type(room, R.id.intro, "Sunny room with a desk");
        ViewGroup facilities = room.findViewById(R.id.config);
        TestEnv.await("facilities", () -> facilities.getChildCount() == 3);
        // Ticking the box in the first facility row is what makes the saved Facilities "2" below.
        facilities.getChildAt(0).findViewById(R.id.checkbox2).performClick();
        idleThenClick(room, R.id.room_img);
        Activity photos = TestEnv.startNext(room);
        AdapterView<?> grid = photos.findViewById(R.id.grid);
        // Before any pick, the grid's first tile shows the add-photo drawable, not a photo.
        assertEquals("bn_tjzp", drawable(TestEnv.row(grid, 0).findViewById(R.id.thumb)));
        grid.performItemClick(null, 0, 0);
        File photo = pick(photos);
        idleThenClick(photos, R.id.save);
        // The room form is resumed by hand after the photo screen closes, as the form is above.
        resume(room);
        assertFalse(room.findViewById(R.id.save).isEnabled());
        type(room, R.id.money, "950");
        // With a price of 950, description and photo all present, save turns enabled.
        assertTrue(room.findViewById(R.id.save).isEnabled());
        clickAndAwaitToast(room, R.id.save, "Room submitted for review");
        // Saving starts two screens in order, the new room's detail and then the main screen. The
        // first intent carries the new room's id in the "id" extra.
        Intent first = shadowOf(room).getNextStartedActivity();
        Intent second = shadowOf(room).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), second.getComponent().getClassName());
        // setup runs create, start and resume on the detail built from the first intent.
        Activity detail = Robolectric.buildActivity(RoomDetailActivity.class, first).setup().get();
        TestEnv.await("new room shown", () -> "房间审核中".equals(text(detail, R.id.name)));
        assertEquals("$950", text(detail, R.id.price));
        JsonObject saved = getJson("/House/GetRoomById?Id=" + first.getIntExtra("id", -1)).getAsJsonObject();
        assertEquals("2", saved.get("Facilities").getAsString());
        assertEquals("Sunny room with a desk", saved.get("Remarks").getAsString());
        assertEquals(photo.length(), image(saved.get("Images").getAsString()).length);
    }

    /** A room's detail follows its state: the boarder with the term and fees, or the room under review. */
    @Test
    public void roomStatus() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("6265550001", "123456");
        // Row 0 is the occupied room, so the boarder's details are shown.
        RoomDetailActivity staying = openRoom(main, 0);
        assertEquals("李 明", text(staying, R.id.name));
        // The stay's term is shown as a start and an end joined by "~".
        assertTrue(text(staying, R.id.date).contains("~"));
        assertEquals("$7200", text(staying, R.id.fee_fz));
        assertEquals("$400", text(staying, R.id.fee_zz));
        // The total is the sum of the two fees shown above it: 7200 + 400 = 7600.
        assertEquals("$7600", text(staying, R.id.fee_total));
        assertEquals(View.VISIBLE, staying.findViewById(R.id.operate_layout).getVisibility());
        // Row 3 is under review, so it shows the review icon and no operate buttons.
        RoomDetailActivity checking = openRoom(main, 3);
        assertEquals("房间审核中", text(checking, R.id.name));
        assertEquals("ico_shz", drawable(checking.findViewById(R.id.head_img)));
        assertEquals(View.GONE, checking.findViewById(R.id.operate_layout).getVisibility());
    }

    /** The host reads the applicant's profile and agrees; the student then finds the room awaiting payment. */
    @Test
    public void agreeToApplication() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("6265550001", "123456");
        // Row 1 holds the pending application.
        RoomDetailActivity detail = openRoom(main, 1);
        assertEquals("新的待处理申请", text(detail, R.id.name));
        idleThenClick(detail, R.id.modify_btn);
        Activity apply = TestEnv.startNext(detail);
        TestEnv.await("applicant", () -> "李 华".equals(text(apply, R.id.name)));
        assertEquals("学校：Westwood High School", text(apply, R.id.school));
        // A click only finishes the screen once the applied room has loaded, so the click is
        // repeated on every poll until the screen finishes.
        TestEnv.await("applied room found", () -> {
            idleThenClick(apply, R.id.agree);
            return apply.isFinishing();
        });
        Activity result = TestEnv.startNext(apply);
        assertEquals("申请已通过", text(result, R.id.title));
        assertTrue(text(result, R.id.agreeapply_tip).contains("李 华"));

        // switchTo logs in as the student who applied. The payment-awaiting fragment shown in
        // their homestay screen proves the agreement reached them.
        Activity mine = fromDrawer(switchTo(main, "13800000005"), R.id.wdjs);
        TestEnv.await("awaiting payment", () -> ((FragmentActivity) mine).getSupportFragmentManager()
                .findFragmentById(R.id.my_homestaty_container) instanceof MyhomestatyDzfFragment);
    }

    /** An agreed booking awaiting payment is cancelled from the room; the room is vacant again. */
    @Test
    public void cancelAgreedBooking() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("6265550001", "123456");
        // The agreement is made straight through ApiManager, not through the screens; subscribe
        // sends it, and the room is polled until its English state reads awaiting payment.
        ApiManager.postAgreeOrRefuse(5, 2, true).subscribe();
        TestEnv.await("agreed", () -> "Awaiting payment".equals(getJson("/House/GetRoomById?Id=2").getAsJsonObject()
                .get("EnMsg").getAsString()));
        RoomDetailActivity detail = openRoom(main, 1);
        assertEquals("等待付款", text(detail, R.id.name));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.cancel_btn).getVisibility());
        clickAndAwaitToast(detail, R.id.cancel_btn, "Cancelled");
        // A successful cancel closes the room screen.
        assertTrue(detail.isFinishing());
        // The dashboard is read again until row 1 reports the room vacant.
        TestEnv.await("room vacant", () -> "Vacant".equals(text(rows(main, R.id.lv_house, 4).getChildAt(1),
                R.id.tv_home_status)));
        // The applicant's room details come back as an empty object, showing the booking is gone.
        assertEquals(0, getJson("/House/GetRoomDetailsByUserId?userId=5").getAsJsonObject().size());
    }

    /** The operator rejects the house: the room shows why; resubmitting puts the house back and opens the form. */
    @Test
    public void resubmitRejectedHouse() throws Exception {
        // The rejection is set on the server before login, so the first dashboard load already
        // shows it.
        server.reviewHouse(1, false, "房产证明不清晰");
        MainActivity main = TestEnv.startAndLogIn("6265550001", "123456");
        RoomDetailActivity detail = openRoom(main, 3);
        assertEquals("申请失败", text(detail, R.id.name));
        assertEquals("ico_sqsb", drawable(detail.findViewById(R.id.head_img)));
        assertEquals("房产证明不清晰", text(detail, R.id.date));
        // Row 2 shows the same reason, since the rejection belongs to the whole house and not one
        // room.
        assertEquals("房产证明不清晰", text(openRoom(main, 2), R.id.date));
        idleThenClick(detail, R.id.modify_btn);
        // peekNextStartedActivity leaves the intent queued. The fromMain extra marks the house
        // form opened for resubmission.
        TestEnv.await("house form", () -> {
            Intent next = shadowOf(detail).peekNextStartedActivity();
            return next != null && next.getBooleanExtra("fromMain", false);
        });
        // Resubmitting sets the house's Status back to 0 on the server.
        assertEquals(0, house(1).get("Status").getAsInt());
    }

    /** The monthly briefing needs every part; posted with a photo, the boarder then reads it. */
    @Test
    public void postBriefing() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("6265550001", "123456");
        RoomDetailActivity detail = openRoom(main, 0);
        idleThenClick(detail, R.id.write_brefing);
        // The briefing screen opens only after an asynchronous check (see oneBriefingAMonth), so
        // the start is polled before startNext takes it.
        TestEnv.await("briefing screen", () -> shadowOf(detail).peekNextStartedActivity() != null);
        Activity brief = TestEnv.startNext(detail);
        TestEnv.await("boarder", () -> "李 明".equals(text(brief, R.id.name)));
        type(brief, R.id.friends, "Plays basketball with classmates");
        type(brief, R.id.evaluate, "Hard-working");
        // With only two parts filled the form is refused and stays open.
        clickAndAwaitToast(brief, R.id.save, "还有内容未填写");
        type(brief, R.id.sketch, "Won a chess match");
        idleThenClick(brief, R.id.health_degree);
        // The health choice is made by clicking an option inside the dialog the health row opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.zxkf).performClick();
        idleThenClick(brief, R.id.zaocan);
        idleThenClick(brief, R.id.wancan);
        // The photo slot opens the gallery, and pick answers it from the briefing screen itself.
        idleThenClick(brief, R.id.img1);
        pick(brief);
        clickAndAwaitToast(brief, R.id.save, "Briefing posted");
        assertTrue(brief.isFinishing());

        Activity mine = fromDrawer(switchTo(main, "13800000004"), R.id.wdjs);
        // The boarder's list holds the one seeded briefing and the new one; row 0 is the newest.
        AdapterView<?> briefings = rows(mine, R.id.lv_briefing, 2);
        briefings.performItemClick(briefings.getChildAt(0), 0, 0);
        Activity read = TestEnv.startNext(mine);
        TestEnv.await("briefing read", () -> "Plays basketball with classmates".equals(text(read, R.id.friends)));
        // The eaten-on-time text joins a label for each of the two meals clicked, each followed by
        // a space.
        assertEquals("早餐 晚餐 ", text(read, R.id.eat_ontime));
    }

    /** Confirming the pickup of the boarder sends the notice to the student and the parent. */
    @Test
    public void confirmPickup() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("6265550001", "123456");
        RoomDetailActivity detail = openRoom(main, 0);
        idleThenClick(detail, R.id.fjpj);
        // Toasts are cleared first, so an earlier toast cannot satisfy the wait below.
        ShadowToast.reset();
        ShadowDialog.getLatestDialog().findViewById(R.id.download).performClick();
        TestEnv.await("sent", () -> "Notice sent".equals(ShadowToast.getTextOfLatestToast()));
        // Both the student (member 2) and the parent (member 4) receive a notice, each checked as
        // their newest.
        assertEquals("系统通知：您的孩子已被寄宿家庭家长成功接送！", firstNotice(2).get("Title").getAsString());
        assertEquals(902, firstNotice(4).get("Type").getAsInt());
        // The dialog stays open after sending, so a second send with the server stopped shows the
        // network failure toast.
        server.stop();
        ShadowDialog.getLatestDialog().findViewById(R.id.download).performClick();
        TestEnv.await("failure shown", () -> "Network error".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The refused ID picture is replaced: saving without a picture does nothing, then it awaits review. */
    @Test
    public void verifyHouse() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("6265550001", "123456");
        rows(main, R.id.lv_house, 4);
        idleThenClick(main, R.id.aqbz);
        Activity insurance = TestEnv.startNext(main);
        // The status rows fill from the server, and the identity row shows the refused state.
        TestEnv.await("statuses", () -> "未通过".equals(text(insurance, R.id.smrz_status)));
        assertEquals("已认证", text(insurance, R.id.fwrz_status));
        idleThenClick(insurance, R.id.jspj);
        // The rating screen shows the house's official star level.
        assertEquals("官方认证评级·5星", text(TestEnv.startNext(insurance), R.id.star_text));
        idleThenClick(insurance, R.id.smrz);
        Activity auth = TestEnv.startNext(insurance);
        assertEquals("实名认证", text(auth, R.id.title));
        TestEnv.await("refused", () -> "认证失败".equals(text(auth, R.id.tip)));
        // Saving without a picture leaves the screen open.
        idleThenClick(auth, R.id.save);
        assertFalse(auth.isFinishing());
        idleThenClick(auth, R.id.add_img_layout);
        File id = pick(auth);
        idleThenClick(auth, R.id.save);
        // The screen finishes once the picture has been uploaded and the request sent.
        TestEnv.await("submitted", auth::isFinishing);
        resume(insurance);
        // The insurance screen is resumed by hand, and its identity status is polled until it
        // reads under review.
        TestEnv.await("awaiting review", () -> "审核中".equals(text(insurance, R.id.smrz_status)));
        JsonObject house = house(1);
        // RCStatus returns to 0, and the stored ID image has the same length as the picked file.
        assertEquals(0, house.get("RCStatus").getAsInt());
        assertEquals(id.length(), image(house.get("IDcardImage").getAsString()).length);
    }

    /** The community custody page opened for a house not yet in it has an agree button that joins it. */
    @Test
    public void joinCommunityCustody() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("6265550001", "123456");
        rows(main, R.id.lv_house, 4);
        idleThenClick(main, R.id.aqbz);
        Activity insurance = TestEnv.startNext(main);
        // The community row first shows the unpaid state, so the page is opened for a house not
        // yet in it.
        TestEnv.await("statuses", () -> "未付款".equals(text(insurance, R.id.sqjh_status)));
        idleThenClick(insurance, R.id.sqjh);
        Activity page = TestEnv.startNext(insurance);
        assertEquals(View.VISIBLE, page.findViewById(R.id.agree).getVisibility());
        idleThenClick(page, R.id.agree);
        // Joining is checked on the server's CommunityCustody flag, which is written
        // asynchronously.
        TestEnv.await("joined", () -> house(1).get("CommunityCustody").getAsBoolean());
        resume(insurance);
        TestEnv.await("shown", () -> "已付款".equals(text(insurance, R.id.sqjh_status)));
        idleThenClick(insurance, R.id.sqjh);
        // Once joined, the page opens without the agree button.
        assertEquals(View.GONE, TestEnv.startNext(insurance).findViewById(R.id.agree).getVisibility());
    }

    /** A service switched on needs its fee (else nothing is sent); saved fees are what the house offers. */
    @Test
    public void setExtraServices() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("6265550001", "123456");
        rows(main, R.id.lv_house, 4);
        idleThenClick(main, R.id.fwgl);
        Activity services = TestEnv.startNext(main);
        // The saved fees load from the server, and the receive fee is 100 before any edit.
        TestEnv.await("fees", () -> "100".equals(text(services, R.id.fee_rev)));
        idleThenClick(services, R.id.switch_view_food);
        // Switching food off hides its price row, so it no longer needs a fee.
        assertEquals(View.GONE, services.findViewById(R.id.food_price_layout).getVisibility());
        type(services, R.id.fee_rev, "");
        idleThenClick(services, R.id.save);
        // idle runs any pending work before the check, so a screen that was going to finish would
        // already have done so.
        idle();
        assertFalse(services.isFinishing());
        type(services, R.id.fee_rev, "150");
        idleThenClick(services, R.id.save);
        TestEnv.await("saved", services::isFinishing);
        JsonObject house = house(1);
        // Receive takes the new 150, Food is 0 because food is off, and Clean keeps its old 60.
        assertEquals(150, house.get("Receive").getAsInt());
        assertEquals(0, house.get("Food").getAsInt());
        assertEquals(60, house.get("Clean").getAsInt());
    }

    /** An outing report for the boarder needs a date and a type; it then heads the list, awaiting the parent. */
    @Test
    public void reportOuting() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("6265550001", "123456");
        RoomDetailActivity detail = openRoom(main, 0);
        idleThenClick(detail, R.id.wcbb);
        // The report list is built step by step, so its field can be read after create and before
        // its first page arrives.
        ActivityController<GoOutToReportActivity> opening = Robolectric.buildActivity(GoOutToReportActivity.class,
                shadowOf(detail).getNextStartedActivity()).create();
        Object none = TestEnv.field(opening.get(), "mJsonArray"); // the first page replaces it, before the reload below
        Activity list = opening.start().postCreate(null).resume().visible().get();
        // The field is compared by reference. A new array shows the first page has loaded, so the
        // reload after the new report is not mixed up with it.
        TestEnv.await("first page", () -> TestEnv.field(list, "mJsonArray") != none);
        // The list's del button is labelled as the add-report action and opens the new report
        // screen.
        assertEquals("新增报备", text(list, R.id.del));
        idleThenClick(list, R.id.del);
        Activity add = TestEnv.startNext(list);
        // The date is checked before the type, so the empty form reports the missing date first.
        clickAndAwaitToast(add, R.id.commit, "外出时间不可为空");
        idleThenClick(add, R.id.rl_go_out_time);
        dialogButton("确定");
        clickAndAwaitToast(add, R.id.commit, "外出类型不可为空");
        idleThenClick(add, R.id.rl_go_out_type);
        // The type picker's submit keeps its default choice, which the server stores as Type 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        clickAndAwaitToast(add, R.id.commit, "Report submitted");
        assertTrue(add.isFinishing());
        // Resuming reloads the list, which then has one row, shown as awaiting the parent.
        resume(list);
        AdapterView<?> reports = rows(list, R.id.lv, 1);
        // row skips list headers, so position 0 is the first report and not a header.
        assertEquals("待处理", text(row(reports, 0), R.id.tv_status));
        JsonObject report = getJson("/ServiceTong/GetOutReport?memberId=1").getAsJsonArray().get(0).getAsJsonObject();
        // The report is stored for the boarder (member 4) and listed for member 1.
        assertEquals(4, report.get("MemberId").getAsInt());
        assertEquals(1, report.get("Type").getAsInt());
    }

    /** The room's reviews entry lists the house's reviews, newest first. */
    @Test
    public void readReviews() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("6265550001", "123456");
        RoomDetailActivity detail = openRoom(main, 0);
        idleThenClick(detail, R.id.sddpj);
        Activity reviews = TestEnv.startNext(detail);
        // The title counts the reviews, and the wait ends when it shows two.
        TestEnv.await("reviews", () -> "学生评价(2)".equals(text(reviews, R.id.tv_title)));
        AdapterView<?> list = rows(reviews, R.id.list, 2);
        // Rows 0 and 1 hold the two reviews, newest first.
        assertEquals("住得很舒服，王叔叔每天送我上学。", text(list.getChildAt(0), R.id.comment));
        assertEquals("房东一家非常友善，饭菜可口，离学校很近。", text(list.getChildAt(1), R.id.comment));
    }

    // ---------------------------------------------------------------- rules and branches

    /** Refusing an application: the result screen leads home, the room is offered again and the student finds the refusal. */
    @Test
    public void refusingAnApplicationFreesTheRoom() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("6265550001", "123456");
        RoomDetailActivity detail = openRoom(main, 1);
        idleThenClick(detail, R.id.modify_btn);
        Activity apply = TestEnv.startNext(detail);
        // As when agreeing, the refuse click is repeated until the applied room has loaded and the
        // screen finishes.
        TestEnv.await("applied room found", () -> {
            idleThenClick(apply, R.id.refuse);
            return apply.isFinishing();
        });
        Activity result = TestEnv.startNext(apply);
        assertEquals("申请被拒绝", text(result, R.id.title));
        idleThenClick(result, R.id.my_homestaty_sqsb_back);
        // The result screen's back button starts the main screen, which started takes off the
        // queue.
        assertEquals(MainActivity.class.getName(), started(result));
        TestEnv.await("room vacant", () -> "Vacant".equals(text(row(rows(main, R.id.lv_house, 4), 1),
                R.id.tv_home_status)));
        // The student sees the refused-application fragment in their homestay screen.
        FragmentActivity mine = (FragmentActivity) fromDrawer(switchTo(main, "13800000005"), R.id.wdjs);
        TestEnv.await("refusal shown", () -> mine.getSupportFragmentManager()
                .findFragmentById(R.id.my_homestaty_container) instanceof MyhomestatySqsbFragment);
    }

    /** Editing a room: a vacant room opens filled in; a photo added to its hosted ones is uploaded and all are kept. */
    @Test
    public void editedRoomKeepsItsHostedPhotos() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("6265550001", "123456");
        // Row 2 is the vacant room, the only state tested here that offers the edit button.
        RoomDetailActivity detail = openRoom(main, 2);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.xiugai_btn).getVisibility());
        idleThenClick(detail, R.id.xiugai_btn);
        Activity room = TestEnv.startNext(detail);
        assertEquals("900", text(room, R.id.money));
        // The room form opens with its price and its two hosted photos already filled in.
        assertEquals("2", text(room, R.id.room_img_num));
        type(room, R.id.money, "980");
        idleThenClick(room, R.id.room_img);
        Activity photos = TestEnv.startNext(room);
        ((AdapterView<?>) photos.findViewById(R.id.grid)).performItemClick(null, 0, 0);
        pick(photos);
        idleThenClick(photos, R.id.save);
        clickAndAwaitToast(room, R.id.save, "Room updated");
        JsonObject saved = getJson("/House/GetRoomById?Id=3").getAsJsonObject();
        assertEquals(980, saved.get("Price").getAsInt());
        String[] imgs = saved.get("Images").getAsString().split("\\|");
        // The new upload is stored first, then the two hosted paths in their order, so nothing
        // hosted is lost.
        assertEquals(3, imgs.length);
        assertTrue(image(imgs[0]).length > 0);
        assertEquals("Upload/seed/room3.jpg", imgs[1]);
        assertEquals("Upload/seed/room3_2.jpg", imgs[2]);
    }

    /** Room editing: a price past the int range is refused; a hosted photo removed in the picker leaves the room. */
    @Test
    public void editedRoomDropsARemovedPhoto() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("6265550001", "123456");
        RoomDetailActivity detail = openRoom(main, 2);
        idleThenClick(detail, R.id.xiugai_btn);
        Activity room = TestEnv.startNext(detail);
        // Eleven digits exceed Java's int maximum of 2147483647 (ten digits), so the price is
        // refused as malformed.
        type(room, R.id.money, "99999999999");
        clickAndAwaitToast(room, R.id.save, "价格格式不正确");
        type(room, R.id.money, "900");
        idleThenClick(room, R.id.room_img);
        Activity photos = TestEnv.startNext(room);
        // Position 0 is the add tile, so position 1 is the first hosted photo. Deleting it leaves
        // only the second path, as the check below shows.
        idleThenClick(TestEnv.row((AdapterView<?>) photos.findViewById(R.id.grid), 1).findViewById(R.id.del));
        idleThenClick(photos, R.id.save);
        clickAndAwaitToast(room, R.id.save, "Room updated");
        assertEquals("Upload/seed/room3_2.jpg", getJson("/House/GetRoomById?Id=3").getAsJsonObject().get("Images").getAsString());
    }

    /** Briefing rule: one briefing a month for a boarder; a second one is refused before the form opens. */
    @Test
    public void oneBriefingAMonth() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("6265550001", "123456");
        // Calendar.MONTH counts from 0, so 1 is added: a date in March gives 2 and stores Month 3.
        Calendar now = Calendar.getInstance();
        Map<String, Object> posted = new HashMap<>();
        posted.put("MemberId", 4);
        posted.put("Friends", "f");
        posted.put("Year", now.get(Calendar.YEAR));
        posted.put("Month", now.get(Calendar.MONTH) + 1);
        ApiManager.postBriefingAdd(posted).subscribe();
        // The boarder's list grows from its one seeded briefing to two, so this month now has one.
        TestEnv.await("posted", () -> getJson("/Member/GetBriefingList/4").getAsJsonArray().size() == 2);
        RoomDetailActivity detail = openRoom(main, 0);
        clickAndAwaitToast(detail, R.id.write_brefing, "This month's briefing is already posted");
        // The refusal comes before any screen is started.
        assertNull(shadowOf(detail).peekNextStartedActivity());
        // With the server stopped, the monthly check itself fails and its failure toast is shown
        // instead.
        server.stop();
        clickAndAwaitToast(detail, R.id.write_brefing, "Network error");
    }

    // ---------------------------------------------------------------- helpers

    /** Opens a room of the dashboard's list and waits for its details. */
    private static RoomDetailActivity openRoom(MainActivity main, int row) throws Exception {
        // Every caller uses the seeded house, so the list is awaited at four rooms.
        AdapterView<?> rooms = rows(main, R.id.lv_house, 4);
        rooms.performItemClick(rooms.getChildAt(row), row, 0);
        RoomDetailActivity detail = (RoomDetailActivity) TestEnv.startNext(main);
        // The price text starting with "$" is taken as the sign that the room's details have
        // arrived.
        TestEnv.await("room loaded", () -> text(detail, R.id.price).startsWith("$"));
        return detail;
    }

    /** The screen comes back to the front (its sub-screen closed). */
    private static void resume(Activity a) {
        // Robolectric does not resume an activity when the screen above it finishes, so onResume
        // is run directly and idle then runs the work it posts.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        idle();
    }

    /** Logs out through the drawer (back to the launcher) and logs in as another member. */
    private static MainActivity switchTo(MainActivity main, String account) throws Exception {
        // Logging out starts the launcher, and started both checks and takes that intent, so it
        // cannot be mistaken later for another start.
        idleThenClick(main, R.id.logout);
        assertEquals(SplashActivity.class.getName(), started(main));
        return TestEnv.startAndLogIn(account, "123456");
    }

    private JsonObject house(int id) throws Exception {
        // Each call fetches the house again, so it always reflects the server's latest state.
        return getJson("/House/GetHouseById?id=" + id).getAsJsonObject();
    }

    /** A member's newest notice. */
    private JsonObject firstNotice(int member) throws Exception {
        // Index 0 of the notice list is taken as the newest notice.
        return getJson("/Account/GetNoticeList/" + member).getAsJsonArray().get(0).getAsJsonObject();
    }

    /** The class of the activity the given one (or any) started last, which is then taken as started. */
    private static String started(Activity a) {
        // getNextStartedActivity removes the intent from the shadow's queue, so the next startNext
        // or started sees the one after it.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private byte[] image(String path) throws Exception {
        // Stored image paths are relative, so they are joined to the server's image base URL
        // before the bytes are read.
        return readBytes(server.getImgUrl() + "/" + path);
    }

    /** Answers the gallery the activity opened (EasyImage stand-in) with a new picture; returns its file. */
    private static File pick(Activity a) throws Exception {
        // nanoTime makes each file name distinct, so several picks in one test never overwrite
        // each other.
        File f = new File(a.getCacheDir(), "picked" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // An 8x8 PNG is enough to give a real, non-empty file whose length can be compared
            // after upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Robolectric records a start for result both in the result queue and in the plain start
        // queue. This takes the request to answer, and the next line removes the plain entry so it
        // does not reach a later startNext.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, shadowOf(a).getNextStartedActivity().getAction());
        // receiveResult delivers onActivityResult with the file's Uri, and idle lets the activity
        // handle it.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        idle();
        return f;
    }

    /** Clicks the view with the given text in the dialog shown last. */
    private static void dialogButton(String label) {
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog's decor view is searched for a TextView whose text equals the label, and that
        // view gets the click.
        View v = ParentJobsTest.find(d.getWindow().getDecorView(),
                x -> x instanceof TextView && label.equals(((TextView) x).getText().toString()));
        v.performClick();
        idle();
    }

    /** The view of a list's row, headers left out. */
    private static View row(AdapterView<?> l, int position) {
        // ListView counts header rows among its children, so a list with one header maps position
        // 0 to child 1.
        return l.getChildAt(position + (l instanceof ListView ? ((ListView) l).getHeaderViewsCount() : 0));
    }

    /** The view if it is a list, else the list inside it. */
    private static AdapterView<?> list(View v) {
        // AdapterView is itself a ViewGroup, so it must be matched first; any other non-group view
        // ends the search with null.
        if (v instanceof AdapterView || !(v instanceof ViewGroup)) {
            return (AdapterView<?>) (v instanceof AdapterView ? v : null);
        }
        // A depth-first search returns the first list found, so the first list in child order wins
        // when several are nested.
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            AdapterView<?> found = list(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list once it shows n rows (laid out). */
    private static AdapterView<?> rows(Activity a, int id, int n) throws Exception {
        // The wait ends only at exactly n rows, so a list with more rows keeps it waiting too.
        TestEnv.await(n + " rows", () -> {
            AdapterView<?> l = list(a.findViewById(id));
            return l != null && l.getAdapter() != null && rowCount(l) == n;
        });
        AdapterView<?> list = list(a.findViewById(id));
        // The list is measured at a fixed width of 1080 and a height of at most 4000, then laid
        // out, so that it creates views for the rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }
}
