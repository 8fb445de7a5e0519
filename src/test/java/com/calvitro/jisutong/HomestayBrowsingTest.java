/*
 * Robolectric tests in the Chinese locale that walk the app from its start, as a guest or as
 * student, parent and host accounts, through homestay and school screens backed by the stub
 * server. They chain the private helpers at the bottom. click advances the main looper by 100 ms,
 * itemClick idles after an item click, and open clicks a view and launches whatever activity that
 * started. awaitRows and awaitHouses wait for exact row counts, and houses reads each result row's
 * name and price. drag, tap and tapMarker send synthetic touch events to the price range bar and
 * the maps. Each test starts its own app, and one test stops the server to check the failure
 * message.
 */
package com.calvitro.jisutong;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.calvitro.jisutong.entity.GoodHouse;
import com.calvitro.jisutong.ui.activity.FriendZoneDetailActivity;
import com.calvitro.jisutong.ui.activity.HomeDescriptionActivity;
import com.calvitro.jisutong.ui.activity.HomestatyDetailActivity;
import com.calvitro.jisutong.ui.activity.HouseAddressMapActivity;
import com.calvitro.jisutong.ui.activity.HouseCommentActivity;
import com.calvitro.jisutong.ui.activity.JtdtListActivity;
import com.calvitro.jisutong.ui.activity.JtssMoreActivity;
import com.calvitro.jisutong.ui.activity.LoginActivity;
import com.calvitro.jisutong.ui.activity.MainActivity;
import com.calvitro.jisutong.ui.activity.NearSchoolActivity;
import com.calvitro.jisutong.ui.activity.OdringCenterActivity;
import com.calvitro.jisutong.ui.activity.SchoolClassificationActivity;
import com.calvitro.jisutong.ui.activity.SchoolDeatilActivity;
import com.calvitro.jisutong.ui.activity.SchoolRouteSearchActivity;
import com.calvitro.jisutong.ui.activity.SearchHomestatyActivity;
import com.calvitro.jisutong.ui.activity.SearchSchoolActivity;
import com.calvitro.jisutong.ui.activity.SearchhomestatyMapActivity;
import com.calvitro.jisutong.ui.activity.SearchhomestatyResultActivity;
import com.calvitro.jisutong.ui.activity.ShowImgActivity;
import com.calvitro.jisutong.ui.activity.WebViewActivity;
import com.yahoo.mobile.client.android.util.rangeseekbar.RangeSeekBar;
import com.yyydjk.library.DropDownMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.calvitro.jisutong.TestEnv.idle;
import static com.calvitro.jisutong.TestEnv.row;
import static com.calvitro.jisutong.TestEnv.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Homestay and school browsing: the home pages, keyword search, the filtered list, the map screens, a
 * homestay's details with the screens its rows open, nearby schools, partner schools, a school's details and the
 * background check, each from the app's start against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh")
public class HomestayBrowsingTest extends TestEnv.WithStubServer {

    // ---------------------------------------------------------------- home pages

    @Test
    public void guestHomeShowsServerListsAndEveryTapAsksToLogIn() throws Exception {
        // startApp shows the home page without logging in, so every tap below should ask for a
        // login.
        MainActivity main = TestEnv.startApp();
        // awaitRows waits for exactly n rows and returns the view cast to whatever list type the
        // caller assigns.
        AdapterView<?> houses = awaitRows(main.findViewById(R.id.lv_yxjsjt), 3);
        AdapterView<?> cities = awaitRows(main.findViewById(R.id.lv_rmlxcs), 4);
        AdapterView<?> services = awaitRows(main.findViewById(R.id.lv_tesefuwu), 4);
        assertEquals("王伟的家庭 洛杉矶 西木高中附近", text(row(houses, 0), R.id.stu_home_history_title));
        assertEquals("$900", text(row(houses, 0), R.id.price));
        assertEquals("洛杉矶", text(row(cities, 0), R.id.tv_address));
        assertEquals("13个寄宿家庭", text(row(cities, 0), R.id.tv_jixujiating_num));
        // Service prices fill in after the rows themselves, so they get their own wait.
        TestEnv.await("service prices", () -> text(row(services, 1), R.id.tv_status).equals("$20.0/月"));

        // The house list, a hot city, the search box and the partner-school banner each start
        // LoginActivity for a guest.
        itemClick(houses, 0);
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        itemClick(cities, 1);
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        click(main.findViewById(R.id.et_search));
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        click(main.findViewById(R.id.iv_hezuoliuxuexuexiao));
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void studentHomeOpensGoodHousesKeepsHistoryAndOpensHotCities() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("13800000004", "123456");
        AdapterView<?> houses = awaitRows(main.findViewById(R.id.lv_yxjsjt), 3);
        View history = main.findViewById(R.id.rl_llgdjt);
        // The history block stays GONE until a house has been viewed.
        TestEnv.await("no history yet", () -> history.getVisibility() == View.GONE);

        // the first house, then Miller's, then the first again: it is kept once, as the newest
        for (int pick : new int[]{0, 1, 0}) {
            itemClick(houses, pick);
            // Each pass opens the detail, checks its name, finishes it, and brings main back
            // through a pause and resume.
            HomestatyDetailActivity detail = (HomestatyDetailActivity) TestEnv.startNext(main);
            awaitText(detail, R.id.houseName, pick == 0 ? "王伟的家庭 洛杉矶 西木高中附近" : "Miller家 洛杉矶");
            detail.finish();
            backTo(main);
        }
        // Three visits leave two rows, because the repeated first house is stored once.
        AdapterView<?> seen = awaitRows(main.findViewById(R.id.lv_llgdjt), 2);
        // The newest visit is last: row 0 holds the second house and row 1 the first house picked
        // again.
        TestEnv.await("newest last", () -> text(row(seen, 0), R.id.stu_home_history_title).equals("Miller家 洛杉矶"));
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals("王伟的家庭 洛杉矶 西木高中附近", text(row(seen, 1), R.id.stu_home_history_title));

        // The hot city at row 1 opens a result list titled with that city, holding nine houses.
        itemClick(awaitRows(main.findViewById(R.id.lv_rmlxcs), 4), 1);
        SearchhomestatyResultActivity list = (SearchhomestatyResultActivity) TestEnv.startNext(main);
        assertEquals("尔湾", text(list, R.id.title));
        assertEquals(9, awaitHouses(list, 9).size());
    }

    // ---------------------------------------------------------------- search and the filtered list

    @Test
    public void keywordSearchSuggestsAreasAndSchoolsAndRemembersThePick() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("13800000004", "123456");
        SearchHomestatyActivity search = openSearch(main);
        EditText input = search.findViewById(R.id.search_homestaty_input);
        ListView suggestions = search.findViewById(R.id.search_homestaty_listview);

        // A keyword with no match shows the tip text and leaves the suggestion list empty.
        input.setText("东京");
        TestEnv.await("answer", () -> text(search, R.id.tip).equals("您是想找？"));
        assertEquals(0, suggestions.getAdapter().getCount());

        input.setText("尔湾");
        awaitRows(suggestions, 4);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            names.add(text(row(suggestions, i), R.id.search_name));
        }
        // The area comes first, then the schools whose names contain the keyword.
        assertEquals("[尔湾, 尔湾大学高中, 尔湾湖畔初中, 尔湾国际学院]", names.toString());
        itemClick(suggestions, 0);
        Intent next = next(search);
        // The pick passes its type, code and name as extras to the result screen.
        assertEquals(1, next.getIntExtra("type", 0));
        assertEquals(40602, next.getIntExtra("code", 0));
        assertEquals("尔湾", next.getStringExtra("name"));

        // picking the same place again keeps one history entry
        itemClick(suggestions, 0);
        // A fresh search screen shows the history in the same list the suggestions used.
        search.finish();
        SearchHomestatyActivity again = openSearch(main);
        ListView history = again.findViewById(R.id.search_homestaty_listview);
        awaitRows(history, 1);
        // 200 ms more of looper time lets a late duplicate entry appear before the count is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, history.getAdapter().getCount());
        assertEquals("尔湾", text(row(history, 0), R.id.search_name));
    }

    @Test
    public void filteredListPagesAndNarrowsByCitySchoolDistanceAndPrice() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("13800000004", "123456");
        SearchHomestatyActivity search = openSearch(main);
        ((EditText) search.findViewById(R.id.search_homestaty_input)).setText("加利福尼亚");
        ListView suggestions = awaitRows(search.findViewById(R.id.search_homestaty_listview), 1);
        itemClick(suggestions, 0);
        SearchhomestatyResultActivity list = (SearchhomestatyResultActivity) TestEnv.startNext(search);
        assertEquals("加利福尼亚州", text(list, R.id.title));
        // The first page holds 20 houses.
        awaitHouses(list, 20);
        ListView lv = list.findViewById(R.id.common_listview);
        click(lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv)); // the "more" footer
        // The next page adds two more, for 22.
        assertEquals(22, awaitHouses(list, 22).size());

        DropDownMenu menu = list.findViewById(R.id.search_homestaty_resylt_dropDownMenu);
        // Tab 0 holds the city list; choosing row 1 narrows the list and retitles it with that
        // city.
        View cityTab = openTab(menu, 0);
        ListView cities = awaitRows(cityTab.findViewById(R.id.lv_shi), 2);
        assertEquals("洛杉矶", text(row(cities, 0), R.id.drop_down_name));
        itemClick(cities, 1);
        assertEquals("尔湾", text(list, R.id.title));
        assertEquals(9, awaitHouses(list, 9).size());

        // The school tab's content view is itself the school list.
        ListView schools = awaitRows((AdapterView<?>) openTab(menu, 1), 3);
        assertEquals("尔湾大学高中", text(row(schools, 0), R.id.drop_down_name));
        itemClick(schools, 0);
        // the Irvine houses and one in Downey lie within 50 km of the school
        assertEquals(10, awaitHouses(list, 10).size());

        View filter = openTab(menu, 2);
        click(filter.findViewById(R.id.distance2)); // 5公里内
        RangeSeekBar<?> price = filter.findViewById(R.id.price);
        // Dragging the right thumb from the bar's end to 30% of its width lowers the top price.
        // The max is read afterwards, since the exact value depends on the bar's width.
        drag(price, price.getWidth() - 1, price.getWidth() * 0.3f);
        int max = price.getSelectedMaxValue().intValue();
        click(filter.findViewById(R.id.confirm));
        // The 5 km and price filters leave between one and five houses.
        TestEnv.await("narrower list", () -> houses(list).size() > 0 && houses(list).size() < 6);
        for (String[] h : houses(list)) {
            // Each price such as "$900" is compared as a number, after dropping its first
            // character, against the chosen max.
            assertTrue(h[1] + " over " + max, Integer.parseInt(h[1].substring(1)) <= max);
        }

        openTab(menu, 2);
        // Reset then confirm drops the distance and price filters, returning to the ten houses
        // near the school.
        click(filter.findViewById(R.id.reset));
        click(filter.findViewById(R.id.confirm));
        assertEquals(10, awaitHouses(list, 10).size());
    }

    // ---------------------------------------------------------------- maps

    @Test
    public void resultsMapShowsPriceMarkersWhoseTapFillsTheCardThatOpensTheHouse() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("13800000004", "123456");
        itemClick(awaitRows(main.findViewById(R.id.lv_rmlxcs), 4), 0);
        SearchhomestatyResultActivity list = (SearchhomestatyResultActivity) TestEnv.startNext(main);
        // Hot city row 0 lists 13 houses.
        awaitHouses(list, 13);
        SearchhomestatyMapActivity map = (SearchhomestatyMapActivity) open(list, list.findViewById(R.id.search_map));
        assertEquals("洛杉矶", text(map, R.id.title));
        // Before any tap, the map's card describes the first house.
        assertEquals("王伟的家庭 洛杉矶 西木高中附近", text(map, R.id.name));
        assertEquals("$900/月", text(map, R.id.price));

        // the Chen family lives 100 m east of the first house, on screen at zoom 17
        MapView mapView = map.findViewById(R.id.map);
        // marker looks up the on-screen marker whose GoodHouse has house id 2.
        Marker chen = marker(mapView.getMap(), 2);
        tapMarker(mapView, chen);
        assertEquals("陈家 洛杉矶", text(map, R.id.name));
        assertEquals("$1100/月", text(map, R.id.price));
        // Tapping the card opens the house detail with id 2 as an int extra.
        Intent detail = nextAfter(map, map.findViewById(R.id.bottom_item));
        assertEquals(HomestatyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("id", 0));
    }

    @Test
    public void detailMapTapShowsTheAddressWithItsMarker() throws Exception {
        HomestatyDetailActivity detail = openFirstGoodHouse("13800000004");
        MapView small = detail.findViewById(R.id.map);
        // With -1, marker returns any marker, showing the small map has one.
        assertNotNull(marker(small.getMap(), -1));
        // A tap near the small map's corner opens the full address map.
        tap(small, 5, 5);
        HouseAddressMapActivity address = (HouseAddressMapActivity) TestEnv.startNext(detail);
        assertEquals("1200 Westwood Blvd, Los Angeles, CA", text(address, R.id.address));
        Marker m = marker(((MapView) address.findViewById(R.id.map)).getMap(), -1);
        // Latitude and longitude are compared within 1e-6 degrees.
        assertEquals(34.07, m.getPosition().latitude, 1e-6);
        assertEquals(-118.43, m.getPosition().longitude, 1e-6);
    }

    // ---------------------------------------------------------------- a homestay's details

    @Test
    public void detailShowsTheHouseAndItsRowsOpenTheirScreens() throws Exception {
        HomestatyDetailActivity detail = openFirstGoodHouse("13800000004");
        // Both the amenity and review blocks fill from separate data, so the wait covers the two
        // together.
        TestEnv.await("amenities", () -> ((ViewGroup) detail.findViewById(R.id.jtss_layout)).getChildCount() == 1
                && ((ViewGroup) detail.findViewById(R.id.xspj_layout)).getChildCount() == 2);
        assertEquals("$900", text(detail, R.id.price)); // the room under review is not offered
        // Three rooms are listed.
        assertEquals(3, ((ViewGroup) detail.findViewById(R.id.tgfj_layout)).getChildCount());
        assertEquals("王伟", text(detail.findViewById(R.id.jtcy_layout), R.id.jtcy_name));
        assertEquals("$100/月", text(detail.findViewById(R.id.ycfw_layout), R.id.ycfw_money));
        assertEquals("无线网络", text(detail.findViewById(R.id.jtss_layout), R.id.jtss_text1));
        assertEquals("已寄宿过2位学生、TA们心目中", text(detail, R.id.xspj_tittle));
        // The match score is shown with a percent sign, stripped before parsing.
        assertEquals(100, Integer.parseInt(text(detail, R.id.spzs_num).replace("%", "")));
        TestEnv.await("room amenities", () -> text(detail.findViewById(R.id.tgfj_layout), R.id.tgfj_text1).equals("独立卫浴"));

        ShowImgActivity images = (ShowImgActivity) open(detail, detail.findViewById(R.id.house_img));
        // The image viewer opens on the first of three pictures.
        assertEquals("1/3", text(images, R.id.indicator));
        HomeDescriptionActivity intro = (HomeDescriptionActivity) open(detail, detail.findViewById(R.id.jtxx_wzxx_btn));
        assertTrue(text(intro, R.id.content).startsWith("我们是一个热情的四口之家"));
        click(intro.findViewById(R.id.zdfy));
        // The zdfy control swaps the intro to its English text.
        assertTrue(text(intro, R.id.content).startsWith("A warm family of four"));
        JtssMoreActivity amenities = (JtssMoreActivity) open(detail, detail.findViewById(R.id.jtss_ckgd));
        TestEnv.await("all amenities", () -> text(amenities.findViewById(R.id.jtss_layout), R.id.jtss_text4).equals("停车位"));
        HouseCommentActivity reviews = (HouseCommentActivity) open(detail, detail.findViewById(R.id.xspj_ckgd));
        ListView rows = awaitRows(reviews.findViewById(R.id.list), 2);
        assertEquals("学生评价(2)", text(reviews, R.id.tv_title));
        assertEquals("李 明", text(row(rows, 0), R.id.name));
    }

    @Test
    public void familyNewsListOpensAPost() throws Exception {
        HomestatyDetailActivity detail = openFirstGoodHouse("13800000004");
        TestEnv.await("news", () -> ((ViewGroup) detail.findViewById(R.id.jtdt_layout)).getChildCount() == 1);
        JtdtListActivity news = (JtdtListActivity) open(detail, detail.findViewById(R.id.jtdt_ckgd));
        ListView rows = awaitRows(news.findViewById(R.id.common_listview), 2); // the post and the "more" footer
        assertEquals("周末全家带孩子们去了圣莫尼卡海滩。", text(row(rows, 0), R.id.title));
        itemClick(rows, 0);
        Intent post = next(news);
        assertEquals(FriendZoneDetailActivity.class.getName(), post.getComponent().getClassName());
        // The post id is passed as the string "1", not an int.
        assertEquals("1", post.getStringExtra("id"));
    }

    @Test
    public void detailReloadedAfterTheProfileListsEachReviewAndPostOnce() throws Exception {
        HomestatyDetailActivity detail = openFirstGoodHouse("13800000004");
        ViewGroup reviews = detail.findViewById(R.id.xspj_layout);
        ViewGroup posts = detail.findViewById(R.id.jtdt_layout);
        TestEnv.await("rows", () -> reviews.getChildCount() == 2 && posts.getChildCount() == 1);
        View review = reviews.getChildAt(0);
        View post = posts.getChildAt(0);
        // The spzs_swtx control starts a screen; its RESULT_OK with null data is handed straight
        // back to the detail.
        shadowOf(detail).receiveResult(nextAfter(detail, detail.findViewById(R.id.spzs_swtx)), Activity.RESULT_OK, null);
        // A reload shows as a new first child or a changed count. The counts afterwards must equal
        // the originals, so nothing is listed twice.
        TestEnv.await("reload", () -> (reviews.getChildAt(0) != review || reviews.getChildCount() != 2)
                && (posts.getChildAt(0) != post || posts.getChildCount() != 1));
        assertEquals(2, reviews.getChildCount());
        assertEquals(1, posts.getChildCount());
    }

    @Test
    public void nearbySchoolsListDistancesAndOpenTheRoute() throws Exception {
        HomestatyDetailActivity detail = openFirstGoodHouse("13800000004");
        assertEquals("西木高中", text(detail, R.id.school_1_name));
        // Distances are shown in kilometres with two decimals.
        assertEquals("1.59公里", text(detail, R.id.school_1_distance));
        SchoolRouteSearchActivity route = (SchoolRouteSearchActivity) open(detail, detail.findViewById(R.id.school_1_layout));
        assertEquals("1200 Westwood Blvd, Los Angeles, CA", text(route, R.id.start_address));
        assertEquals("西木高中", text(route, R.id.school_name));
        assertEquals("1.59公里", text(route, R.id.distance));

        NearSchoolActivity near = (NearSchoolActivity) open(detail, detail.findViewById(R.id.school_xkgd));
        ListView rows = near.findViewById(R.id.list);
        // The nearby-school screen lists 12 schools with no footer row.
        assertEquals(12, rows.getAdapter().getCount());
        assertEquals("帕萨迪纳预科学校", text(row(rows, 3), R.id.school_1_name));
        itemClick(rows, 3);
        SchoolRouteSearchActivity route2 = (SchoolRouteSearchActivity) TestEnv.startNext(near);
        assertEquals("帕萨迪纳预科学校", text(route2, R.id.school_name));
        // The route screen repeats the distance the list row carried.
        assertEquals("27.69公里", text(route2, R.id.distance));
    }

    // ---------------------------------------------------------------- background check

    @Test
    public void backgroundCheckUsesAFreeCheckUntilNoneAreLeft() throws Exception {
        // This account is offered one free background check.
        HomestatyDetailActivity detail = openFirstGoodHouse("6265550007");
        click(detail.findViewById(R.id.statrt_diaocha));
        // title reads the dialog's tv_title and returns "" when it is absent, so the equals check
        // never fails on null.
        TestEnv.await("offer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && "您还剩1次背景调查服务".equals(title(ShadowDialog.getLatestDialog())));
        android.app.Dialog offer = ShadowDialog.getLatestDialog();
        // download is the dialog's confirm control.
        click(offer.findViewById(R.id.download));
        TestEnv.await("ordered", () -> "背景调查已提交".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After the check is submitted, the order center is started.
        assertEquals(OdringCenterActivity.class.getName(), next(detail).getComponent().getClassName());
        // The same dialog shows again with the count now at zero.
        TestEnv.await("count again", () -> offer.isShowing()
                && title(offer).equals("您还剩0次背景调查服务"));

        click(offer.findViewById(R.id.download));
        // Confirming with no checks left gives a toast instead of an order.
        TestEnv.await("none left", () -> "背景调查次数不足".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    // ---------------------------------------------------------------- schools

    @Test
    public void partnerSchoolsPageAndFilterByCityPeriodAndNature() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("13800000004", "123456");
        SchoolClassificationActivity schools = (SchoolClassificationActivity) open(main, main.findViewById(R.id.iv_hezuoliuxuexuexiao));
        // Ten schools plus the footer make 11 rows.
        ListView lv = awaitRows(schools.findViewById(R.id.common_listview), 11); // 10 schools and the "more" footer
        // Position 10 is the footer, which loads the next page.
        click(lv.getAdapter().getView(10, null, lv));
        // The second page brings the list to 13 rows.
        awaitRows(lv, 13);

        click(schools.findViewById(R.id.rl_city));
        // Each filter opens in a PopupWindow, found through the application's latest popup.
        View cityPopup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView cities = awaitRows(cityPopup.findViewById(R.id.lv_shi), 2);
        itemClick(cities, 1); // 尔湾
        // The city filter leaves four rows.
        awaitRows(lv, 4);
        assertEquals("尔湾大学高中", text(row(lv, 0), R.id.name));

        click(schools.findViewById(R.id.rl_xueduan));
        View period = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // clickCell clicks the name view inside grid cell 2, not the cell itself.
        clickCell(period.findViewById(R.id.gv_xl), 2); // 初中
        click(period.findViewById(R.id.btn_ensure));
        awaitRows(lv, 2);
        assertEquals("尔湾湖畔初中", text(row(lv, 0), R.id.name));

        click(schools.findViewById(R.id.rl_xxxz));
        View nature = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        clickCell(nature.findViewById(R.id.gv_xxxj), 2); // 私立
        click(nature.findViewById(R.id.btn_ensure));
        // The nature filter leaves a single row.
        TestEnv.await("no private middle school", () -> lv.getAdapter().getCount() == 1);

        SearchSchoolActivity searchSchool = (SearchSchoolActivity) open(schools, schools.findViewById(R.id.iv_search));
        // Cancel on the school search finishes that screen.
        click(searchSchool.findViewById(R.id.search_homestaty_cancel));
        assertTrue(searchSchool.isFinishing());
    }

    @Test
    public void schoolDetailShowsTheSchoolAndItsNearbyHomestays() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("13800000004", "123456");
        SchoolClassificationActivity schools = (SchoolClassificationActivity) open(main, main.findViewById(R.id.iv_hezuoliuxuexuexiao));
        itemClick(awaitRows(schools.findViewById(R.id.common_listview), 11), 0);
        SchoolDeatilActivity school = (SchoolDeatilActivity) TestEnv.startNext(schools);
        awaitText(school, R.id.cname, "西木高中");
        assertEquals("Westwood High School", text(school, R.id.ename));
        assertEquals("公立", text(school, R.id.xxxz));
        assertEquals("走读+寄宿", text(school, R.id.zsfs));
        assertEquals("高中", text(school, R.id.syxd));

        Intent site = nextAfter(school, school.findViewById(R.id.gfwz));
        assertEquals(WebViewActivity.class.getName(), site.getComponent().getClassName());
        // The official site opens in WebViewActivity with the school's address in the url extra.
        assertEquals("https://school1.example.org", site.getStringExtra("url"));
        // Tapping the school's map opens the address screen titled with the address heading.
        tap(school.findViewById(R.id.map), 5, 5);
        HouseAddressMapActivity address = (HouseAddressMapActivity) TestEnv.startNext(school);
        assertEquals("地址", text(address, R.id.titleTv));
        assertEquals("10800 Wilshire Blvd, Los Angeles, CA", text(address, R.id.address));

        SearchhomestatyResultActivity near = (SearchhomestatyResultActivity) open(school, school.findViewById(R.id.btn_fjdjt));
        assertEquals("西木高中", text(near, R.id.title));
        // The nearby-homestays button opens the result list titled with the school's name.
        assertEquals(13, awaitHouses(near, 13).size());
    }

    @Test
    public void schoolDetailWithoutTheServerSaysSo() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("13800000004", "123456");
        SchoolClassificationActivity schools = (SchoolClassificationActivity) open(main, main.findViewById(R.id.iv_hezuoliuxuexuexiao));
        ListView lv = awaitRows(schools.findViewById(R.id.common_listview), 11);
        // The server stops after the list has loaded, so only the detail request fails and the
        // failure toast shows.
        server.stop();
        itemClick(lv, 0);
        TestEnv.startNext(schools);
        TestEnv.await("failure shown", () -> "加载失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    // ---------------------------------------------------------------- rules the jobs rest on

    @Test
    public void parentAndHostSeeTheDetailWithoutTheStudentParts() throws Exception {
        // a parent (one child, no boarding service) sees no match part and is asked to open the service first
        MainActivity main = TestEnv.startAndLogIn("13800000003", "123456");
        // Account 13800000003 is a parent.
        itemClick(awaitRows(main.findViewById(R.id.lv_yxjsjt), 3), 0);
        HomestatyDetailActivity detail = (HomestatyDetailActivity) TestEnv.startNext(main);
        awaitText(detail, R.id.houseName, "王伟的家庭 洛杉矶 西木高中附近");
        // The match score and the further-matching control are hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.spzs_layout).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.gdpp).getVisibility());
        click(detail.findViewById(R.id.statrt_diaocha));
        // The background check asks to open the service first.
        TestEnv.await("open first", () -> ShadowDialog.getLatestDialog() != null
                && title(ShadowDialog.getLatestDialog()).equals("开通寄宿通服务后继续操作"));
        detail.finish();
        backTo(main);
        // The parent's visit still adds one history row.
        AdapterView<?> seen = awaitRows(main.findViewById(R.id.lv_llgdjt), 1);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_llgdjt).getVisibility());
        assertEquals("王伟的家庭 洛杉矶 西木高中附近", text(row(seen, 0), R.id.stu_home_history_title));
    }

    @Test
    public void hostSeesGoodHousesWithoutTheBookingBar() throws Exception {
        // The host's home page uses lv_house1 rather than lv_yxjsjt; row 2 is the house checked
        // below.
        MainActivity main = TestEnv.startAndLogIn("6265550001", "123456");
        itemClick(awaitRows(main.findViewById(R.id.lv_house1), 3), 2);
        HomestatyDetailActivity detail = (HomestatyDetailActivity) TestEnv.startNext(main);
        awaitText(detail, R.id.houseName, "Wilson家 尔湾");
        // The booking bar is hidden for a host.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom1).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.spzs_layout).getVisibility());
    }

    // ---------------------------------------------------------------- helpers

    private static HomestatyDetailActivity openFirstGoodHouse(String account) throws Exception {
        // Every account here shares the password 123456.
        MainActivity main = TestEnv.startAndLogIn(account, "123456");
        itemClick(awaitRows(main.findViewById(R.id.lv_yxjsjt), 3), 0);
        HomestatyDetailActivity detail = (HomestatyDetailActivity) TestEnv.startNext(main);
        awaitText(detail, R.id.houseName, "王伟的家庭 洛杉矶 西木高中附近");
        return detail;
    }

    private static SearchHomestatyActivity openSearch(MainActivity main) throws Exception {
        return (SearchHomestatyActivity) open(main, main.findViewById(R.id.et_search));
    }

    /** The user comes back to the home page from a screen it opened. */
    private static void backTo(MainActivity main) {
        Instrumentation ins = InstrumentationRegistry.getInstrumentation();
        // Pausing and resuming main through Instrumentation runs its onPause and onResume without
        // starting another activity.
        ins.callActivityOnPause(main);
        ins.callActivityOnResume(main);
        idle();
    }

    private static void click(View v) {
        v.performClick();
        // Advancing the paused main looper by 100 ms runs work posted with delays up to that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static Intent next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so a second call sees the next
        // one.
        return shadowOf(from).getNextStartedActivity();
    }

    private static Intent nextAfter(Activity from, View v) {
        click(v);
        return next(from);
    }

    private static Activity open(Activity from, View v) throws Exception {
        click(v);
        return TestEnv.startNext(from);
    }

    private static <T extends AdapterView<?>> T awaitRows(View list, int n) throws Exception {
        // The cast is unchecked; a wrong list type only fails where the caller assigns the result.
        @SuppressWarnings("unchecked") T l = (T) list;
        // The check needs an exact count, so a list with too many rows also keeps waiting.
        TestEnv.await(n + " rows", () -> l.getAdapter() != null && l.getAdapter().getCount() == n);
        return l;
    }

    private static void itemClick(AdapterView<?> l, int pos) {
        // The id passed is the adapter's own item id for that position.
        l.performItemClick(row(l, pos), pos, l.getAdapter().getItemId(pos));
        idle();
    }

    private static void clickCell(AdapterView<?> grid, int pos) {
        click(row(grid, pos).findViewById(R.id.name));
    }

    private static String title(android.app.Dialog d) {
        TextView t = d.findViewById(R.id.tv_title);
        return t == null ? "" : String.valueOf(t.getText());
    }

    private static void awaitText(Activity a, int id, String want) throws Exception {
        TestEnv.await(want, () -> text(a, id).equals(want));
    }

    /** The house rows of a result list as {name, price}. */
    private static List<String[]> houses(Activity list) {
        ListView lv = list.findViewById(R.id.common_listview);
        // The wrapped adapter skips the footer. getView with a null convertView builds a new row
        // view for each house.
        ListAdapter a = ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
        List<String[]> l = new ArrayList<>();
        for (int i = 0; i < a.getCount(); i++) {
            View v = a.getView(i, null, lv);
            l.add(new String[]{text(v, R.id.name), text(v, R.id.price)});
        }
        return l;
    }

    private static List<String[]> awaitHouses(Activity list, int n) throws Exception {
        // The rows are read again after the wait, so the list returned reflects the count matched.
        TestEnv.await(n + " houses", () -> houses(list).size() == n);
        return houses(list);
    }

    /** Opens a tab of the drop-down menu and returns the view it shows. */
    private static View openTab(DropDownMenu menu, int i) {
        // Child 0 of the menu is its tab bar and child 2 its container; that container's child 2
        // holds one content view per tab index.
        click(((ViewGroup) menu.getChildAt(0)).getChildAt(i));
        return ((ViewGroup) ((ViewGroup) menu.getChildAt(2)).getChildAt(2)).getChildAt(i);
    }

    private static void drag(View v, float fromX, float toX) {
        // Every event is sent along the view's vertical middle.
        float y = v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        // One move to the midpoint, then one to the target, 50 ms apart, before the release.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, toX, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, toX, y, 0));
        idle();
    }

    /** A tap as the map's gesture detector sees it (it confirms single taps after the double-tap wait). */
    private static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // 600 ms of looper time outlasts the double-tap wait, so the single tap is confirmed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Taps a marker's icon, which stands above its point. */
    private static void tapMarker(MapView map, Marker m) {
        // The projection turns the marker's position into screen pixels within the map view.
        Point p = map.getMap().getProjection().toScreenLocation(m.getPosition());
        tap(map, p.x, p.y - 5);
    }

    /** The marker on screen for a house id, or any marker for -1. */
    private static Marker marker(AMap map, int houseId) {
        for (Marker m : map.getMapScreenMarkers()) {
            // Each marker's object is cast to GoodHouse; -1 returns the first marker, and null
            // means no marker matched.
            if (houseId == -1 || ((GoodHouse) m.getObject()).getHouseId() == houseId) {
                return m;
            }
        }
        return null;
    }
}
