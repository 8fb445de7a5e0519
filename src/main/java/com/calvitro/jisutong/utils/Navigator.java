/*
 * Builds and starts Intents for the app's screens from a calling Activity, with one static method
 * per entry point. Each method either starts a screen through nav with no extras, or fills named
 * extras that the target can read back only under the same keys and types. Some keys are constants
 * on the target class and others are literal strings. Objects and lists travel as Serializable
 * extras, one method starts for a result under REQUEST_PREPARE_PROFILE, and navShareTo hands a map
 * to the Share library instead of an Intent.
 */
package com.calvitro.jisutong.utils;

import android.app.Activity;
import android.content.Intent;

import com.calvitro.jisutong.entity.CharacteristicService;
import com.calvitro.jisutong.entity.GoodHouse;
import com.calvitro.jisutong.entity.House;
import com.calvitro.jisutong.entity.Room;
import com.calvitro.jisutong.entity.School;
import com.calvitro.jisutong.entity.WheelConfig;
import com.calvitro.jisutong.ui.activity.AccountManagerActivity;
import com.calvitro.jisutong.ui.activity.AddChildActivity;
import com.calvitro.jisutong.ui.activity.AddHomeImageAdapterActivity;
import com.calvitro.jisutong.ui.activity.AddRoomImageActivity;
import com.calvitro.jisutong.ui.activity.BoardingRecordsActivity;
import com.calvitro.jisutong.ui.activity.DsgActivity;
import com.calvitro.jisutong.ui.activity.FillInHomeInfoActivity;
import com.calvitro.jisutong.ui.activity.FinanceRecordListActivity;
import com.calvitro.jisutong.ui.activity.FriendZoneDetailActivity;
import com.calvitro.jisutong.ui.activity.FriendZoneListActivity;
import com.calvitro.jisutong.ui.activity.HelpActivity;
import com.calvitro.jisutong.ui.activity.HomeAuthImgActivity;
import com.calvitro.jisutong.ui.activity.HomeDescriptionActivity;
import com.calvitro.jisutong.ui.activity.HomeStarActivity;
import com.calvitro.jisutong.ui.activity.HomestatyAddressActivity;
import com.calvitro.jisutong.ui.activity.HomestatyDetailActivity;
import com.calvitro.jisutong.ui.activity.HomestatyMatchResultActivity;
import com.calvitro.jisutong.ui.activity.HouseApplyResultActivity;
import com.calvitro.jisutong.ui.activity.HouseCommentActivity;
import com.calvitro.jisutong.ui.activity.HouseConfigActivity;
import com.calvitro.jisutong.ui.activity.HouseInfoActivity;
import com.calvitro.jisutong.ui.activity.HouseInfoMoreActivity;
import com.calvitro.jisutong.ui.activity.HouseIntroActivity;
import com.calvitro.jisutong.ui.activity.InsuranceActivity;
import com.calvitro.jisutong.ui.activity.JiShuTongSheQunActivity;
import com.calvitro.jisutong.ui.activity.JtdtListActivity;
import com.calvitro.jisutong.ui.activity.JtssMoreActivity;
import com.calvitro.jisutong.ui.activity.LoginActivity;
import com.calvitro.jisutong.ui.activity.ModifyEmailActivity;
import com.calvitro.jisutong.ui.activity.ModifyIdCardActivity;
import com.calvitro.jisutong.ui.activity.ModifyPhoneActivity;
import com.calvitro.jisutong.ui.activity.ModifyPsdActivity;
import com.calvitro.jisutong.ui.activity.MyHomestatyActivity;
import com.calvitro.jisutong.ui.activity.MyHomestatyApplyActivity;
import com.calvitro.jisutong.ui.activity.MyShareActivity;
import com.calvitro.jisutong.ui.activity.MyhomestatyJbActivity;
import com.calvitro.jisutong.ui.activity.MyhomestatyPjActivity;
import com.calvitro.jisutong.ui.activity.MyhomestatyZfActivity;
import com.calvitro.jisutong.ui.activity.NearSchoolActivity;
import com.calvitro.jisutong.ui.activity.PerfectInformationActivity;
import com.calvitro.jisutong.ui.activity.PostAddRoomRecordActivity;
import com.calvitro.jisutong.ui.activity.PostBriefingActivity;
import com.calvitro.jisutong.ui.activity.PostMemberNewsActivity;
import com.calvitro.jisutong.ui.activity.PreRegisterActivity;
import com.calvitro.jisutong.ui.activity.PreareConditionActivity;
import com.calvitro.jisutong.ui.activity.PrepareProfileActivity;
import com.calvitro.jisutong.ui.activity.QyhtActivity;
import com.calvitro.jisutong.ui.activity.RegisterReferenceActivity;
import com.calvitro.jisutong.ui.activity.ResetPsdActivity;
import com.calvitro.jisutong.ui.activity.RoomDetailActivity;
import com.calvitro.jisutong.ui.activity.RoomInfoActivity;
import com.calvitro.jisutong.ui.activity.SaveStuProfileActivity;
import com.calvitro.jisutong.ui.activity.SchoolClassificationActivity;
import com.calvitro.jisutong.ui.activity.SchoolDeatilActivity;
import com.calvitro.jisutong.ui.activity.SearchHomestatyActivity;
import com.calvitro.jisutong.ui.activity.SearchhomestatyMapActivity;
import com.calvitro.jisutong.ui.activity.SearchhomestatyResultActivity;
import com.calvitro.jisutong.ui.activity.ServiceManagerActivity;
import com.calvitro.jisutong.ui.activity.SheQunInfoActivity;
import com.calvitro.jisutong.ui.activity.ShowImgActivity;
import com.calvitro.jisutong.ui.activity.SysActivity;
import com.calvitro.jisutong.ui.activity.TswqActivity;
import com.calvitro.jisutong.ui.activity.ViewChildActivity;
import com.calvitro.jisutong.ui.activity.WebViewActivity;
import com.calvitro.jisutong.ui.activity.YuetxActivity;
import com.solravo.sharesdk.Share;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 页面跳转，所有页面都从这里打开
 */
public class Navigator {

    /** PrepareProfileActivity 从房源详情打开时的请求码，HomestatyDetailActivity 据此刷新 */
    public static final int REQUEST_PREPARE_PROFILE = 1001;

    /**
     * Used by every screen opened without extras; the calling activity serves as the Intent's
     * context.
     */
    private static void nav(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    // ---------------- 账户 ----------------

    public static void navLogin(Activity activity) {
        nav(activity, LoginActivity.class);
    }

    /** 注册前先选择身份，再进入 RegisterActivity */
    public static void navPreRegister(Activity activity) {
        nav(activity, PreRegisterActivity.class);
    }

    /**
     * Sends the whole params map under PARMAS, plus four values taken from it. params must not be
     * null, since it is read directly.
     */
    public static void PerfectInformationActivity(Activity activity, HashMap<String, Object> params) {
        Intent intent = new Intent(activity, PerfectInformationActivity.class);
        intent.putExtra(PerfectInformationActivity.PARMAS, params);
        Object role = params.get("Role");
        // Role defaults to 1 unless it is stored as an Integer; a Role stored as the string "2"
        // still gives 1.
        intent.putExtra(PerfectInformationActivity.ROLE, role instanceof Integer ? (Integer) role : 1);
        // containsKey makes a Mobile key win even when its value is null. In that case Email is
        // not tried and ACCOUNT_NAME is null.
        Object account = params.containsKey("Mobile") ? params.get("Mobile") : params.get("Email");
        intent.putExtra(PerfectInformationActivity.ACCOUNT_NAME, account == null ? null : account.toString());
        Object code = params.get("Code");
        // Code may be of any type; its toString is sent, or null when the key is absent.
        intent.putExtra(PerfectInformationActivity.VALIDATE_CODE, code == null ? null : code.toString());
        activity.startActivity(intent);
    }

    public static void navResetPsd(Activity activity) {
        nav(activity, ResetPsdActivity.class);
    }

    public static void navRegisterReferenceActivity(Activity activity) {
        nav(activity, RegisterReferenceActivity.class);
    }

    public static void navAddChildActivity(Activity activity) {
        nav(activity, AddChildActivity.class);
    }

    public static void navAccountManagerActivity(Activity activity) {
        nav(activity, AccountManagerActivity.class);
    }

    public static void navModifyPhoneActivity(Activity activity) {
        nav(activity, ModifyPhoneActivity.class);
    }

    public static void navModifyEmailActivity(Activity activity) {
        nav(activity, ModifyEmailActivity.class);
    }

    public static void navModifyPsdActivity(Activity activity) {
        nav(activity, ModifyPsdActivity.class);
    }

    public static void navModifyIdCardActivity(Activity activity) {
        nav(activity, ModifyIdCardActivity.class);
    }

    public static void navSaveStuProfileActivity(Activity activity) {
        nav(activity, SaveStuProfileActivity.class);
    }

    // ---------------- 设置、帮助、分享 ----------------

    public static void navSysActivity(Activity activity) {
        nav(activity, SysActivity.class);
    }

    public static void navTswqActivity(Activity activity) {
        nav(activity, TswqActivity.class);
    }

    public static void navHelpActivity(Activity activity) {
        nav(activity, HelpActivity.class);
    }

    public static void navDsgActivity(Activity activity) {
        nav(activity, DsgActivity.class);
    }

    public static void navMyShare(Activity activity) {
        nav(activity, MyShareActivity.class);
    }

    /** 一键分享：标题、链接、图片（网络地址或本地路径）、文字 */
    public static void navShareTo(Activity activity, String title, String url, String imageUrl, String content) {
        // The keys are the Share library's constants. Null arguments are stored as null values,
        // since HashMap accepts them.
        Map<String, String> params = new HashMap<>();
        params.put(Share.TITLE, title);
        params.put(Share.URL, url);
        params.put(Share.IMAGE_URL, imageUrl);
        params.put(Share.CONTENT, content);
        // The whole map is handed over; nothing here checks that a title or url is present.
        Share.share(activity, params);
    }

    // ---------------- 网页 ----------------

    public static void navWebActivity(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // Only url and title are sent, with no auth, member or service flags.
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    public static void navWebActivity(Activity activity, int auth, int houseId, String url, String title) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // The same as the two-argument form, plus auth and houseId as ints.
        intent.putExtra("auth", auth);
        intent.putExtra("houseId", houseId);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    /** 家长为孩子查看服务，memberId 为孩子的 id */
    public static void navWebActivity1(Activity activity, String url, String title, int memberId) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra(WebViewActivity.MEMBER_ID, memberId);
        // IS_PARENT goes with MEMBER_ID here; the other web forms send neither.
        intent.putExtra(WebViewActivity.IS_PARENT, true);
        activity.startActivity(intent);
    }

    public static void navWebActivity3(Activity activity, String url, String title, String id) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // id goes in as a String here, unlike the int ids sent elsewhere.
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    /** 邮件翻译介绍页，kaitong 为 true 时显示开通按钮 */
    public static void navYouJianFanyiWebActivity(Activity activity, String url, boolean kaitong) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        // No title extra is sent for this page.
        intent.putExtra(WebViewActivity.KAITONG, kaitong);
        activity.startActivity(intent);
    }

    public static void navYouJianFanyiWebActivity1(Activity activity, String url, boolean kaitong, int memberId) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra(WebViewActivity.KAITONG, kaitong);
        intent.putExtra(WebViewActivity.MEMBER_ID, memberId);
        // Combines the KAITONG flag with the same MEMBER_ID and IS_PARENT extras as
        // navWebActivity1.
        intent.putExtra(WebViewActivity.IS_PARENT, true);
        activity.startActivity(intent);
    }

    // ---------------- 搜索、学校 ----------------

    public static void navSearchHomestaty(Activity activity) {
        nav(activity, SearchHomestatyActivity.class);
    }

    /** type 1 按地区，2 按学校 */
    public static void navSearchhomestatyResult(Activity activity, int type, int code, String name) {
        Intent intent = new Intent(activity, SearchhomestatyResultActivity.class);
        // How the int code is read depends on type.
        intent.putExtra("type", type);
        intent.putExtra("code", code);
        intent.putExtra("name", name);
        activity.startActivity(intent);
    }

    public static void navSearchhomestatyMapActivity(Activity activity, ArrayList<GoodHouse> houses, String name) {
        Intent intent = new Intent(activity, SearchhomestatyMapActivity.class);
        // The list goes in as a Serializable, so every GoodHouse in it must be serializable, or
        // writing the extras fails when the activity starts.
        intent.putExtra("houses", houses);
        intent.putExtra("name", name);
        activity.startActivity(intent);
    }

    public static void navSchoolClassificationActivity(Activity activity) {
        nav(activity, SchoolClassificationActivity.class);
    }

    public static void navSchoolDetailActivity(Activity activity, String schoolId) {
        Intent intent = new Intent(activity, SchoolDeatilActivity.class);
        // schoolId is a String under the SCHOOL_ID constant.
        intent.putExtra(SchoolDeatilActivity.SCHOOL_ID, schoolId);
        activity.startActivity(intent);
    }

    public static void navNearSchoolActivity(Activity activity, ArrayList<School> schools, Double lat, Double lng, String address) {
        Intent intent = new Intent(activity, NearSchoolActivity.class);
        intent.putExtra("schools", schools);
        // A null lat or lng is sent as 0.0, so the receiver cannot tell a missing coordinate from
        // a real zero.
        intent.putExtra("lat", lat == null ? 0 : lat.doubleValue());
        intent.putExtra("lng", lng == null ? 0 : lng.doubleValue());
        intent.putExtra("address", address);
        activity.startActivity(intent);
    }

    // ---------------- 房源 ----------------

    public static void navHomestatyDetailActivity(Activity activity, int id, boolean isFromSearch) {
        Intent intent = new Intent(activity, HomestatyDetailActivity.class);
        // Opens the detail screen by house id. The Room overload below sends a "room" extra
        // instead, so the screen receives one set of keys or the other, never both.
        intent.putExtra("id", id);
        intent.putExtra("isFromSearch", isFromSearch);
        activity.startActivity(intent);
    }

    public static void navHomestatyDetailActivity(Activity activity, Room room) {
        Intent intent = new Intent(activity, HomestatyDetailActivity.class);
        intent.putExtra("room", room);
        activity.startActivity(intent);
    }

    public static void navShowImgActivity(Activity activity, String[] imgs) {
        Intent intent = new Intent(activity, ShowImgActivity.class);
        intent.putExtra("imgs", imgs);
        activity.startActivity(intent);
    }

    public static void navHouseCommentActivity(Activity activity, int houseId) {
        Intent intent = new Intent(activity, HouseCommentActivity.class);
        intent.putExtra("houseId", houseId);
        activity.startActivity(intent);
    }

    public static void navJtdtListActivity(Activity activity, int userId) {
        Intent intent = new Intent(activity, JtdtListActivity.class);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }

    public static void navJtssMoreActivity(Activity activity, String equipment) {
        Intent intent = new Intent(activity, JtssMoreActivity.class);
        intent.putExtra("equipment", equipment);
        activity.startActivity(intent);
    }

    public static void navHomeDescriptionActivity(Activity activity, String enIntroduce, String introduce) {
        Intent intent = new Intent(activity, HomeDescriptionActivity.class);
        intent.putExtra("enIntroduce", enIntroduce);
        intent.putExtra("introduce", introduce);
        activity.startActivity(intent);
    }

    // ---------------- 匹配、申请 ----------------

    /** 匹配从填写资料开始：资料 → 条件 → 匹配中 → 结果 */
    public static void navStartMatchHomestaty(Activity activity) {
        // Opens the same screen as navPreareProfileActivity, but started plainly: no
        // fromHouseDetail extra and no result.
        nav(activity, PrepareProfileActivity.class);
    }

    /** 从房源详情填写资料，返回后详情页刷新 */
    public static void navPreareProfileActivity(Activity activity, boolean fromHouseDetail) {
        Intent intent = new Intent(activity, PrepareProfileActivity.class);
        intent.putExtra("fromHouseDetail", fromHouseDetail);
        // The result comes back to this activity's onActivityResult with request code 1001.
        activity.startActivityForResult(intent, REQUEST_PREPARE_PROFILE);
    }

    public static void navPreareProfileActivity1(Activity activity, House house, int memberId) {
        Intent intent = new Intent(activity, PrepareProfileActivity.class);
        intent.putExtra("house", house);
        // Uses a constant key for the member id and a literal "house" key, and expects no result.
        intent.putExtra(PrepareProfileActivity.MEMBER_ID, memberId);
        activity.startActivity(intent);
    }

    public static void navPreareConditionActivity(Activity activity, int schoolId) {
        Intent intent = new Intent(activity, PreareConditionActivity.class);
        intent.putExtra("schoolId", schoolId);
        activity.startActivity(intent);
    }

    /**
     * range and the price bounds are plain ints passed as given; nothing here checks that min is
     * below max.
     */
    public static void navHomestatyMatchResultActivity(Activity activity, int schoolId, int range, int minPrice, int maxPrice) {
        Intent intent = new Intent(activity, HomestatyMatchResultActivity.class);
        intent.putExtra("schoolId", schoolId);
        intent.putExtra("range", range);
        intent.putExtra("minPrice", minPrice);
        intent.putExtra("maxPrice", maxPrice);
        activity.startActivity(intent);
    }

    public static void navPostAddRoomRecordActivity1(Activity activity, House house, int memberId) {
        Intent intent = new Intent(activity, PostAddRoomRecordActivity.class);
        intent.putExtra("house", house);
        // Here memberId is an int under the literal key "memberId".
        intent.putExtra("memberId", memberId);
        activity.startActivity(intent);
    }

    /** 申请提交成功的提示页（公寓申请结果提示页面） */
    public static void navPostAddRecordsSuccessActivity(Activity activity) {
        nav(activity, HouseApplyResultActivity.class);
    }

    // ---------------- 我的寄宿 ----------------

    public static void navMyHomestaty(Activity activity) {
        nav(activity, MyHomestatyActivity.class);
    }

    public static void navMyHomestatyFromParenrt(Activity activity, int studentId) {
        Intent intent = new Intent(activity, MyHomestatyActivity.class);
        // The student's id goes under STUDENTID; navMyHomestaty opens the same screen without this
        // extra.
        intent.putExtra(MyHomestatyActivity.STUDENTID, studentId);
        activity.startActivity(intent);
    }

    /** 已入住的寄宿：我的寄宿页按房间状态（5/6）显示入住中的内容 */
    public static void navMyHomestatyForHaveBeenStay(Activity activity) {
        // Identical to navMyHomestaty: no extra marks the stay.
        nav(activity, MyHomestatyActivity.class);
    }

    /** type 0 查看自己（或孩子）的申请，1 房东审核申请 */
    public static void navMyHomestatyApplyActivity(Activity activity, int memberId, int type) {
        Intent intent = new Intent(activity, MyHomestatyApplyActivity.class);
        intent.putExtra("memberId", memberId);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /** 支付房租 */
    public static void navMyhomestatyZfActivity(Activity activity, Room room) {
        Intent intent = new Intent(activity, MyhomestatyZfActivity.class);
        // type is fixed to TYPE_ROOM, while the service variants below take type from the caller.
        intent.putExtra("type", MyhomestatyZfActivity.TYPE_ROOM);
        intent.putExtra("room", room);
        activity.startActivity(intent);
    }

    /** 开通特色服务（邮件翻译），quantity 为月数 */
    public static void navMyhomestatyZfActivityForCharacteristicService(Activity activity, CharacteristicService service, int quantity, String type) {
        Intent intent = new Intent(activity, MyhomestatyZfActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("service", service);
        intent.putExtra("quantity", quantity);
        // 家长为孩子开通时，WebViewActivity 带着孩子的 memberId 打开，服务记在孩子名下
        int memberId = activity.getIntent().getIntExtra(WebViewActivity.MEMBER_ID, -1);
        if (memberId != -1) {
            // Sent as a String (42 becomes "42"), unlike the int memberId that
            // navPostAddRoomRecordActivity1 sends.
            intent.putExtra("memberId", memberId + "");
        }
        activity.startActivity(intent);
    }

    /** 开通升学规划 */
    public static void navMyhomestatyZfActivityForShenXueGuiHua(Activity activity, CharacteristicService service, String type) {
        // Always a quantity of 1, and the member id is read from the calling activity exactly as
        // in the general method.
        navMyhomestatyZfActivityForCharacteristicService(activity, service, 1, type);
    }

    public static void navMyhomestatyJbActivity(Activity activity, int id) {
        Intent intent = new Intent(activity, MyhomestatyJbActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    public static void navMyhomestatyPjActivity(Activity activity, int houseId) {
        Intent intent = new Intent(activity, MyhomestatyPjActivity.class);
        intent.putExtra("houseId", houseId);
        activity.startActivity(intent);
    }

    /** 签约合同图片 */
    public static void navQyhtActivity(Activity activity, String url) {
        Intent intent = new Intent(activity, QyhtActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    public static void navViewChildActivity(Activity activity, int id, String name, String mobile, String headImg) {
        // Both view-child forms share viewChildIntent; this one sends no role.
        activity.startActivity(viewChildIntent(activity, id, name, mobile, headImg));
    }

    public static void navViewChildActivity1(Activity activity, int id, String name, String mobile, String headImg, int role) {
        Intent intent = viewChildIntent(activity, id, name, mobile, headImg);
        intent.putExtra("role", role);
        activity.startActivity(intent);
    }

    /**
     * Builds the four extras shared by both navViewChildActivity forms without starting anything.
     */
    private static Intent viewChildIntent(Activity activity, int id, String name, String mobile, String headImg) {
        Intent intent = new Intent(activity, ViewChildActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("mobile", mobile);
        intent.putExtra("headImg", headImg);
        return intent;
    }

    // ---------------- 财务 ----------------

    public static void navFinanceRecordListActivity(Activity activity) {
        nav(activity, FinanceRecordListActivity.class);
    }

    /**
     * cash is passed as a raw double, such as 12.5, with no formatting.
     */
    public static void navYuetxActivity(Activity activity, double cash) {
        Intent intent = new Intent(activity, YuetxActivity.class);
        intent.putExtra("cash", cash);
        activity.startActivity(intent);
    }

    // ---------------- 寄宿记录 ----------------

    /** 房东查看某个房间的寄宿记录 */
    public static void navRoomBoardingRecords(Activity activity, String roomId) {
        Intent intent = new Intent(activity, BoardingRecordsActivity.class);
        // Both boarding-record entries open one screen and differ by RECODE_TYPE; only the room
        // mode also sends ROOMID.
        intent.putExtra(BoardingRecordsActivity.RECODE_TYPE, BoardingRecordsActivity.RECODE_TYPE_HOME);
        intent.putExtra(BoardingRecordsActivity.ROOMID, roomId);
        activity.startActivity(intent);
    }

    /** 家长查看所有孩子的寄宿记录 */
    public static void navChildrenBoardingRecords(Activity activity) {
        Intent intent = new Intent(activity, BoardingRecordsActivity.class);
        // No room id is sent in this mode.
        intent.putExtra(BoardingRecordsActivity.RECODE_TYPE, BoardingRecordsActivity.RECODE_TYPE_PARENT_FINAD_ALL);
        activity.startActivity(intent);
    }

    // ---------------- 房东：房间、房源 ----------------

    /** stuId 为 -1 时是房东查看 */
    public static void navRoomDetailActivity(Activity activity, int id, int stuId) {
        Intent intent = new Intent(activity, RoomDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("stuId", stuId);
        activity.startActivity(intent);
    }

    /** 编辑房间 */
    public static void navRoomInfoActivity(Activity activity, Room room) {
        // Sends the whole Room object; the next overload sends only a house id, under a different
        // key.
        Intent intent = new Intent(activity, RoomInfoActivity.class);
        intent.putExtra("room", room);
        activity.startActivity(intent);
    }

    /** 给房源添加房间 */
    public static void navRoomInfoActivity(Activity activity, int houseId) {
        Intent intent = new Intent(activity, RoomInfoActivity.class);
        // The house id is an int under the key "house", while other methods put a House object
        // under "house".
        intent.putExtra("house", houseId);
        activity.startActivity(intent);
    }

    public static void navAddRoomImageActivity(Activity activity, ArrayList<Map<String, String>> params, ArrayList<String> list) {
        Intent intent = new Intent(activity, AddRoomImageActivity.class);
        // params is a list of maps sent as a Serializable, so the maps inside must be a
        // serializable kind such as HashMap; list uses the string-list extra.
        intent.putExtra("params", params);
        intent.putStringArrayListExtra("list", list);
        activity.startActivity(intent);
    }

    /** 添加房源：先填写地址 */
    public static void navHomestatyAddressActivity(Activity activity) {
        // Sends no extras; the overload below sends every current address field.
        nav(activity, HomestatyAddressActivity.class);
    }

    /** 修改房源地址，带上当前的地址 */
    public static void navHomestatyAddressActivity(Activity activity, String nation, String state, String city, String street,
                                                   String school, int schoolId, int areaCode, double lat, double lng) {
        Intent intent = new Intent(activity, HomestatyAddressActivity.class);
        // Each field goes under its own literal key: coordinates as doubles, and schoolId and
        // areaCode as ints.
        intent.putExtra("nation", nation);
        intent.putExtra("state", state);
        intent.putExtra("city", city);
        intent.putExtra("street", street);
        intent.putExtra("school", school);
        intent.putExtra("schoolId", schoolId);
        intent.putExtra("areaCode", areaCode);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        activity.startActivity(intent);
    }

    public static void navFillInHomeInfoActivity(Activity activity, boolean fromMain) {
        Intent intent = new Intent(activity, FillInHomeInfoActivity.class);
        intent.putExtra("fromMain", fromMain);
        activity.startActivity(intent);
    }

    public static void navHouseInfoActivity(Activity activity, HashMap<Integer, WheelConfig> data, String area) {
        Intent intent = new Intent(activity, HouseInfoActivity.class);
        // Sent as a Serializable HashMap, so each WheelConfig value must be serializable too.
        intent.putExtra("data", data);
        intent.putExtra("area", area);
        activity.startActivity(intent);
    }

    public static void navAddHomeImageAdapterActivity(Activity activity, ArrayList<Map<String, String>> params, ArrayList<String> list) {
        Intent intent = new Intent(activity, AddHomeImageAdapterActivity.class);
        // Uses the same extras and keys as navAddRoomImageActivity, but targets
        // AddHomeImageAdapterActivity.
        intent.putExtra("params", params);
        intent.putStringArrayListExtra("list", list);
        activity.startActivity(intent);
    }

    /** type 1 家庭设施 */
    public static void navHouseConfigActivity(Activity activity, int type, String values, int houseId) {
        Intent intent = new Intent(activity, HouseConfigActivity.class);
        // values is a single String, sent with type and houseId.
        intent.putExtra("type", type);
        intent.putExtra("values", values);
        intent.putExtra("houseId", houseId);
        activity.startActivity(intent);
    }

    public static void navHouseIntroActivity(Activity activity, String introduce) {
        Intent intent = new Intent(activity, HouseIntroActivity.class);
        intent.putExtra("introduce", introduce);
        activity.startActivity(intent);
    }

    /** isNew 为 true 表示房源刚创建 */
    public static void navHouseInfoMoreActivity(Activity activity, House house, boolean isNew) {
        Intent intent = new Intent(activity, HouseInfoMoreActivity.class);
        intent.putExtra("house", house);
        intent.putExtra("isNew", isNew);
        activity.startActivity(intent);
    }

    public static void navInsuranceActivity(Activity activity) {
        nav(activity, InsuranceActivity.class);
    }

    /** type 0 房产证明，1 身份证 */
    public static void navHomeAuthImgActivity(Activity activity, int type, int houseId, int status, String url) {
        Intent intent = new Intent(activity, HomeAuthImgActivity.class);
        // status and url are passed as given; this method does not check them against type.
        intent.putExtra("type", type);
        intent.putExtra("houseId", houseId);
        intent.putExtra("status", status);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    public static void navHomeStarActivity(Activity activity, int star) {
        Intent intent = new Intent(activity, HomeStarActivity.class);
        intent.putExtra("star", star);
        activity.startActivity(intent);
    }

    public static void navServiceManagerActivity(Activity activity) {
        nav(activity, ServiceManagerActivity.class);
    }

    /** 房东给学生写简报，Id 为学生 id */
    public static void navPostBriefingActivity(Activity activity, int id) {
        Intent intent = new Intent(activity, PostBriefingActivity.class);
        // The key is "Id" with a capital I, unlike the "id" keys elsewhere.
        intent.putExtra("Id", id);
        activity.startActivity(intent);
    }

    // ---------------- 朋友圈、社群 ----------------

    public static void navFriendZoneList(Activity activity) {
        nav(activity, FriendZoneListActivity.class);
    }

    public static void navFriendZoneDetailActivity(Activity activity, String id) {
        Intent intent = new Intent(activity, FriendZoneDetailActivity.class);
        // The post id is a String under the lowercase key "id".
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    public static void navPostMemberNewsActivity(Activity activity) {
        nav(activity, PostMemberNewsActivity.class);
    }

    public static void navJiShuTongSheQunActivity(Activity activity) {
        nav(activity, JiShuTongSheQunActivity.class);
    }

    public static void navSheQunInfoActivity(Activity activity, String groupId) {
        Intent intent = new Intent(activity, SheQunInfoActivity.class);
        intent.putExtra(SheQunInfoActivity.GROUP_ID, groupId);
        activity.startActivity(intent);
    }
}
