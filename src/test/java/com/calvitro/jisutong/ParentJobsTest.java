/*
 * Robolectric tests in the Chinese locale that drive parent accounts through the main screen
 * against the stub server: linking a child, opening children's pages, filling in and paying for a
 * service form, using service items, asking a legal question and answering outing reports. Most
 * tests log in, find the visible fragment with shown, wait for server loads with TestEnv.await,
 * tap, then take the started screen with startNext or awaitNext. shown walks nested fragment
 * managers, gridCell searches a view tree for an adapter-built cell by label, find is a
 * depth-first view search, and pickPhoto writes an image to DCIM and runs the gallery activity to
 * hand it back. Some tests set StubServer.paid or stop the server, so they rely on the per-test
 * server from the base class.
 */
package com.calvitro.jisutong;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.calvitro.jisutong.ui.activity.GoOutToReportActivity;
import com.calvitro.jisutong.ui.activity.MyhomestatyZfActivity;
import com.calvitro.jisutong.ui.activity.ParentGoOutRecodeDeatilActivity;
import com.calvitro.jisutong.ui.activity.ServiceDetailActivity;
import com.calvitro.jisutong.ui.activity.WriteOpenInfomationActivity;
import com.calvitro.jisutong.ui.fragment.JiXiaoTongFragment;
import com.tangxiaolv.telegramgallery.GalleryActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calvitro.jisutong.ui.activity.AddChildActivity;
import com.calvitro.jisutong.ui.activity.MainActivity;
import com.calvitro.jisutong.ui.activity.MyHomestatyActivity;
import com.calvitro.jisutong.ui.activity.SystemNoficationActivity;
import com.calvitro.jisutong.ui.fragment.HomeParentsFragment2;
import com.calvitro.common.rx.bus.RxBus;
import com.calvitro.common.view.TabBarView;
import com.calvitro.jisutong.ui.activity.ViewChildActivity;
import com.calvitro.jisutong.ui.fragment.JiShuTongFragment;
import com.calvitro.jisutong.ui.fragment.MyHomestatySqzFragment;
import com.calvitro.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.calvitro.jisutong.TestEnv.click;
import static com.calvitro.jisutong.TestEnv.data;
import static com.calvitro.jisutong.TestEnv.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Parent jobs: link a child, follow children, open and use the WeiAnTong and
 * JiaXiaoTong services, ask a legal question, answer a child's outing report.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh")
public class ParentJobsTest extends TestEnv.WithStubServer {

    /**
     * Account ...03 starts with one linked child; linking by phone makes it two.
     */
    @Test
    public void linkChildByPhone() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("13800000003", "123456");
        View home = shown(main, JiShuTongFragment.class).getView();
        final AdapterView<?> children = home.findViewById(R.id.lv_children);
        TestEnv.await("children", () -> children.getAdapter() != null && children.getAdapter().getCount() == 1);

        click(home.findViewById(R.id.btn_add_children));
        AddChildActivity add = (AddChildActivity) TestEnv.startNext(main);
        // The empty-phone check runs locally: the toast is read right after the click, with no
        // wait.
        click(add.findViewById(R.id.commit));
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.phone)).setText("6265550007");
        click(add.findViewById(R.id.commit));
        // A filled-in number goes to the server, so the test waits for the add screen to finish.
        TestEnv.await("linked", add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The home list reloads by itself after linking, and the new child is the second row.
        TestEnv.await("children reload", () -> children.getAdapter().getCount() == 2);
        assertEquals("Chen Lucy", ((TextView) row(children, 1).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void followChildren() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("13800000002", "123456");
        View home = shown(main, JiShuTongFragment.class).getView();
        final AdapterView<?> children = home.findViewById(R.id.lv_children);
        TestEnv.await("children", () -> children.getAdapter() != null && children.getAdapter().getCount() == 2);

        // 李明 stays with a host family: the child's page with the host's briefings
        children.performItemClick(row(children, 0), 0, 0);
        // awaitNext polls because the child page starts only after a server reply.
        Activity next = awaitNext(main);
        assertTrue(next instanceof ViewChildActivity);
        assertEquals("李 明", ((TextView) next.findViewById(R.id.name)).getText().toString());
        AdapterView<?> briefings = listIn(next.findViewById(R.id.list));
        // Waits for the single briefing row to load.
        TestEnv.await("briefings", () -> data(briefings).getCount() == 1);

        // 李华 has applied for a room: the application screen for that child
        children.performItemClick(row(children, 1), 1, 0);
        next = awaitNext(main);
        assertTrue(next instanceof MyHomestatyActivity);
        MyHomestatyActivity stay = (MyHomestatyActivity) next;
        // The stay screen picks its fragment after a load, so the test waits until the container
        // holds the application fragment.
        TestEnv.await("application", () -> stay.getSupportFragmentManager()
                .findFragmentById(R.id.my_homestaty_container) instanceof MyHomestatySqzFragment);
    }


    @Test
    public void openWeiAnTongAndPay() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("13800000003", "123456");
        View tabs = main.findViewById(R.id.tab);
        // Tab 1 and tab 2 both show a JiXiaoTongFragment, told apart here by the price they load
        // ($199.0 and $299.0).
        click(((ViewGroup) tabs).getChildAt(1));
        final View wat = shown(main, JiXiaoTongFragment.class).getView();
        // Waiting for the price also ensures the fragment has finished its first load.
        TestEnv.await("price", () -> "$199.0".equals(text(wat, R.id.tv_money)));

        click(wat.findViewById(R.id.fwkt));
        Activity form = TestEnv.startNext(main);
        assertTrue(form instanceof WriteOpenInfomationActivity);
        TestEnv.await("form price", () -> "$199.0".equals(text(form, R.id.tv_money)));
        // The photo is checked first and locally, so the toast is read without waiting.
        click(form.findViewById(R.id.commit));
        assertEquals("请先上传照片", ShadowToast.getTextOfLatestToast());

        // With a photo in place, the next check is the child's name; checks run in order, so each
        // toast names the first failing field.
        pickPhoto(form, form.findViewById(R.id.rl_select_photo));
        click(form.findViewById(R.id.commit));
        assertEquals("孩子姓名不可为空", ShadowToast.getTextOfLatestToast());
        // Pairs of id name and value; ids are resolved by name with getIdentifier at runtime, so
        // they aren't checked at compile time.
        String[][] fields = {{"tv_child_name", "张强"}, {"tv_english_name", "Qiang Zhang"}, {"et_idcardnum", "110101200901010022"},
                {"phonenum", "13800000006"}, {"et_hzmc", "张娜"}, {"et_phone", "13800000003"}, {"et_email", "parent2@example.com"},
                {"homeAddress", "上海市"}, {"landlordname", "王伟"}, {"landlordphonenum", "6265550001"},
                {"landlordEmail", "host@example.com"}, {"landlorAddress", "Los Angeles"}, {"schoolName", "西木高中"},
                {"schoolEmail", "info@school1.example.org"}, {"schoolAddress", "Los Angeles"}};
        for (String[] f : fields) {
            ((EditText) form.findViewById(form.getResources().getIdentifier(f[0], "id", form.getPackageName()))).setText(f[1]);
        }
        click(form.findViewById(R.id.commit));
        // A complete form opens the payment screen after a server round trip.
        Activity pay = awaitNext(form);
        assertTrue(pay instanceof MyhomestatyZfActivity);
        assertEquals("未安通服务", text(pay, R.id.order_name));
        assertEquals("$199.00", text(pay, R.id.money));

        // StubServer.paid is false, so this payment is refused and the screen stays.
        click(pay.findViewById(R.id.pay));
        TestEnv.await("unpaid", () -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        StubServer.paid = true;
        click(pay.findViewById(R.id.pay));
        TestEnv.await("paid", pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // A successful payment also closes the form that led to it.
        assertTrue(form.isFinishing());
        // Back on the tab, the fragment shows the opened-service panel with the child's name from
        // the form.
        TestEnv.await("advisor panel", () -> wat.findViewById(R.id.rl2).getVisibility() == View.VISIBLE
                && "张强".equals(text(wat, R.id.tv_name)));
    }

    /** The form filled again starts from the stored papers: the child's own number, age and grade. */
    @Test
    public void formStartsFromStoredPapers() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("13800000002", "123456");
        // Starts the form directly with service type "2" instead of going through the tabs.
        Intent open = new Intent(main, WriteOpenInfomationActivity.class).putExtra(WriteOpenInfomationActivity.SERVICE_TYPE, "2");
        Activity form = Robolectric.buildActivity(WriteOpenInfomationActivity.class, open).setup().get();
        // The stored papers arrive from the server; the name appearing marks that they have been
        // applied.
        TestEnv.await("papers", () -> "李明".equals(text(form, R.id.tv_child_name)));
        assertEquals("13800000004", text(form, R.id.phonenum));
        // TestEnv.field reads the form's private age and grade values, which have no view to
        // check.
        assertEquals("16", TestEnv.field(form, "mAge"));
        assertEquals("10年级", TestEnv.field(form, "mClass"));
    }

    @Test
    public void useJiaXiaoTong() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("13800000002", "123456");
        // The third tab shows the other service's fragment.
        click(((ViewGroup) main.findViewById(R.id.tab)).getChildAt(2));
        final View jxt = shown(main, JiXiaoTongFragment.class).getView();
        final AdapterView<?> items = jxt.findViewById(R.id.lv);
        // Account ...02 has opened this service and owns two items.
        TestEnv.await("my service items", () -> items.getAdapter() != null && items.getAdapter().getCount() == 2);
        assertEquals("邮件翻译", ((TextView) row(items, 0).findViewById(R.id.tv_title)).getText().toString());

        // gridCell returns the cell as its adapter builds it, with its click listener, so the
        // click starts the detail screen.
        click(gridCell(jxt, "邮件翻译"));
        Activity detail = TestEnv.startNext(main);
        assertTrue(detail instanceof ServiceDetailActivity);
        assertEquals("邮件翻译", text(detail, R.id.tv_title));
        // The detail's second tab loads the user's own item page into webview_me.
        click(((ViewGroup) detail.findViewById(R.id.tabbarview)).getChildAt(1));
        final WebView mine = detail.findViewById(R.id.webview_me);
        // String.valueOf turns a not-yet-loaded null URL into "null", so the poll keeps waiting
        // instead of throwing.
        TestEnv.await("my item page", () -> String.valueOf(shadowOf(mine).getLastLoadedUrl()).endsWith("/ServiceTongOrderItemDetail/3"));
    }

    @Test
    public void serviceNotOpened() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("13800000003", "123456");
        click(((ViewGroup) main.findViewById(R.id.tab)).getChildAt(2));
        View jxt = shown(main, JiXiaoTongFragment.class).getView();
        // Account ...03 hasn't opened this service; the price showing means the fragment has
        // loaded.
        TestEnv.await("price", () -> "$299.0".equals(text(jxt, R.id.tv_money)));
        // With no advisor phone, the cell shows a toast and starts nothing.
        click(gridCell(jxt, "专属顾问"));
        assertEquals("暂无专属顾问电话", ShadowToast.getTextOfLatestToast());

        click(gridCell(jxt, "成绩推送"));
        Activity detail = TestEnv.startNext(main);
        click(((ViewGroup) detail.findViewById(R.id.tabbarview)).getChildAt(1));
        // For a service not opened, the detail's second tab shows a toast instead of the user's
        // page.
        assertEquals("服务未开通", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void askLegalQuestion() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("13800000002", "123456");
        click(((ViewGroup) main.findViewById(R.id.tab)).getChildAt(1));
        View wat = shown(main, JiXiaoTongFragment.class).getView();
        ViewPager pages = wat.findViewById(R.id.vp);
        // rl2 becomes visible once the service status shows this account has opened the service.
        TestEnv.await("opened", () -> wat.findViewById(R.id.rl2).getVisibility() == View.VISIBLE);
        // The legal-help cell sits on the pager's second page.
        pages.setCurrentItem(1);
        click(gridCell(wat, "法律援助"));
        Activity law = TestEnv.startNext(main);
        assertEquals("法律帮助", text(law, R.id.tv_title));
        click(((ViewGroup) law.findViewById(R.id.tabbarview)).getChildAt(1));
        final AdapterView<?> questions = law.findViewById(R.id.lv1);
        TestEnv.await("my questions", () -> questions.getAdapter() != null && questions.getAdapter().getCount() == 1);
        assertEquals("请提前30天书面通知房东。", ((TextView) row(questions, 0).findViewById(R.id.tv_content1)).getText().toString());

        // An empty question is refused locally with a toast.
        click(law.findViewById(R.id.fwkt));
        assertEquals("请输入服务内容", ShadowToast.getTextOfLatestToast());
        ((EditText) law.findViewById(R.id.et_content)).setText("押金什么时候退还？");
        click(law.findViewById(R.id.fwkt));
        // After submitting, the list reloads to two rows, with the new question first.
        TestEnv.await("asked", () -> questions.getAdapter().getCount() == 2);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("押金什么时候退还？", ((TextView) row(questions, 0).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void answerOutingReport() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("13800000002", "123456");
        Activity reports = openOutingReports(main);
        assertTrue(reports instanceof GoOutToReportActivity);
        final AdapterView<?> list = listIn(reports.findViewById(R.id.lv));
        TestEnv.await("reports", () -> data(list).getCount() == 1);
        assertEquals("待处理", ((TextView) row(list, 0).findViewById(R.id.tv_status)).getText().toString());
        // The footer is the adapter's last item; with only one report stored, tapping it to load
        // more ends with its first child showing the no-more text.
        ViewGroup footer = (ViewGroup) TestEnv.row(list, list.getAdapter().getCount() - 1);
        click(footer);
        TestEnv.await("last page", () -> "没有更多了".equals(text(footer.getChildAt(0))));

        list.performItemClick(row(list, 0), 0, 0);
        Activity detail = TestEnv.startNext(reports);
        assertTrue(detail instanceof ParentGoOutRecodeDeatilActivity);
        assertEquals("回国", text(detail, R.id.qxzwclx));
        // Agreeing sends the answer and closes the detail screen once the server replies.
        click(detail.findViewById(R.id.ty));
        TestEnv.await("answered", detail::isFinishing);
        assertEquals("已同意", ShadowToast.getTextOfLatestToast());

        ((GoOutToReportActivity) reports).onResume();
        TestEnv.await("agreed", () -> "已同意".equals(((TextView) row(list, 0).findViewById(R.id.tv_status)).getText().toString()));
        list.performItemClick(row(list, 0), 0, 0);
        detail = TestEnv.startNext(reports);
        // An answered report shows its outcome, and the bottom bar with the buttons is hidden.
        assertEquals("您的外出报备已被同意", text(detail, R.id.tv_title231313));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom).getVisibility());
    }


    @Test
    public void parentHomeTabsAndItsOpenServiceButton() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("13800000003", "123456");
        ViewGroup tabs = main.findViewById(R.id.tab);
        assertEquals("未安通", text(tabs.getChildAt(1), R.id.tv));
        assertEquals("家校通", text(tabs.getChildAt(2), R.id.tv));
        // fl_fragment holds the tab content; the open button is the next sibling after it in the
        // same parent.
        View fl = shown(main, HomeParentsFragment2.class).getView().findViewById(R.id.fl_fragment);
        ViewGroup column = (ViewGroup) fl.getParent();
        View open = column.getChildAt(column.indexOfChild(fl) + 1);

        // the button under the tabs opens the form for the service of the tab shown
        click(tabs.getChildAt(1));
        // Waiting for the tab's price ensures the switch has loaded before the shared button is
        // tapped.
        TestEnv.await("price", () -> "$199.0".equals(text(shown(main, JiXiaoTongFragment.class).getView(), R.id.tv_money)));
        click(open);
        Activity form = TestEnv.startNext(main);
        TestEnv.await("WeiAnTong price", () -> "$199.0".equals(text(form, R.id.tv_money)));
        // After switching to the third tab, the same button opens the form at the other service's
        // price.
        click(tabs.getChildAt(2));
        click(open);
        Activity form2 = TestEnv.startNext(main);
        TestEnv.await("JiaXiaoTong price", () -> "$299.0".equals(text(form2, R.id.tv_money)));

        // notices of either service switch to its tab
        RxBus.getDefault().send(new SystemNoficationActivity.Event.ShowWeiAnTong());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((TabBarView) tabs).getCurrentPosition());
    }

    @Test
    public void refusedOutingReport() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("13800000002", "123456");
        Activity reports = openOutingReports(main);
        AdapterView<?> list = listIn(reports.findViewById(R.id.lv));
        TestEnv.await("reports", () -> data(list).getCount() == 1);
        list.performItemClick(row(list, 0), 0, 0);
        Activity detail = TestEnv.startNext(reports);
        // jj refuses the report; the detail screen closes after the server replies.
        click(detail.findViewById(R.id.jj));
        TestEnv.await("refused", detail::isFinishing);
        assertEquals("已拒绝", ShadowToast.getTextOfLatestToast());
        ((GoOutToReportActivity) reports).onResume();
        TestEnv.await("refused row", () -> "已拒绝".equals(text(row(list, 0), R.id.tv_status)));
        list.performItemClick(row(list, 0), 0, 0);
        detail = TestEnv.startNext(reports);
        assertEquals("您的外出报备已被拒绝", text(detail, R.id.tv_title231313));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom).getVisibility());
    }

    /** Without the server the report list says so, goes back to the page it had and ends a pull-to-refresh. */
    @Test
    public void outingReportsWithoutTheServer() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("13800000002", "123456");
        Activity reports = openOutingReports(main);
        ListView list = (ListView) listIn(reports.findViewById(R.id.lv));
        TestEnv.await("reports", () -> data(list).getCount() == 1);
        // Stopping the server makes every later request fail.
        server.stop();
        View footer = TestEnv.row(list, list.getAdapter().getCount() - 1);
        for (int i = 0; i < 2; i++) { // the failed load-more may be tried again
            // Resetting first means the wait only sees the toast from this round, not one left by
            // a previous one.
            ShadowToast.reset();
            click(footer);
            TestEnv.await("load-more failed", () -> "加载失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            // mPageIndex stays 1 after each failure, so the failed page is not counted and a retry
            // asks for the same page.
            assertEquals(1, TestEnv.field(reports, "mPageIndex"));
        }
        ShadowToast.reset();
        PtrFrameLayout pull = reports.findViewById(R.id.common_list_ptr);
        // no animation: the test clock stands still
        pull.setLoadingMinTime(0);
        pull.setDurationToCloseHeader(0);
        // A refresh started by code, with zero delay, fails the same way; the last assert checks
        // the failure still ends the refresh.
        pull.autoRefresh(true, 0);
        TestEnv.await("refresh failed", () -> "加载失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void childWithoutAStay() throws Exception {
        MainActivity other = TestEnv.startAndLogIn("13800000003", "123456");
        AdapterView<?> children = shown(other, JiShuTongFragment.class).getView().findViewById(R.id.lv_children);
        TestEnv.await("children", () -> children.getAdapter() != null && children.getAdapter().getCount() == 1);
        // A child with no stay gives a toast and leaves a dialog showing.
        children.performItemClick(row(children, 0), 0, 0);
        TestEnv.await("no stay", () -> "该孩子暂未入住寄宿家庭".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    // ---------------------------------------------------------------- helpers

    static View row(AdapterView<?> list, int position) {
        // Builds a view for the position from the list's data adapter, with no recycled view.
        return data(list).getView(position, null, list);
    }

    /** Waits for the activity the given one starts next, and starts it. */
    static Activity awaitNext(Activity from) throws Exception {
        // A one-element array lets the lambda store what it found, since lambdas may capture only
        // effectively final locals.
        final Activity[] next = new Activity[1];
        // The assignment inside the condition keeps the latest startNext result; polling stops on
        // the first non-null one.
        TestEnv.await("next screen", () -> (next[0] = TestEnv.startNext(from)) != null);
        return next[0];
    }

    /** Opens the outing reports from the boarding-care grid, once the service status has come (the tap reads it). */
    static Activity openOutingReports(MainActivity main) throws Exception {
        JiShuTongFragment care = shown(main, JiShuTongFragment.class);
        TestEnv.await("service status", () -> TestEnv.field(care, "mServiceJson") != null);
        ((ViewPager) care.getView().findViewById(R.id.vp)).setCurrentItem(1);
        click(gridCell(care.getView(), "外出报备"));
        return awaitNext(main);
    }

    /** Taps a row of the list in the dialog shown last. */
    static void pickInDialog(int listId, int position) {
        Dialog d = ShadowDialog.getLatestDialog();
        ListView lv = d.findViewById(listId);
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, 0);
        // Idling runs the work the row tap posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment of that type that is shown (not hidden). */
    static <T extends Fragment> T shown(MainActivity main, Class<T> type) throws Exception {
        // Same one-element array trick as in awaitNext, for the fragment found.
        final Object[] f = new Object[1];
        TestEnv.await(type.getSimpleName(), () -> {
            // the home tabs are nested in the parent home's child fragment manager
            List<Fragment> all = new ArrayList<>(main.getSupportFragmentManager().getFragments());
            // The index loop runs over a list that grows: each added fragment's children are
            // appended and visited later, reaching every nesting level breadth first; a for-each
            // loop would throw ConcurrentModificationException.
            for (int i = 0; i < all.size(); i++) {
                Fragment x = all.get(i);
                if (x.isAdded()) all.addAll(x.getChildFragmentManager().getFragments());
                // Hidden tab fragments and ones without a view are skipped, so of several
                // instances of one type only a shown one is returned.
                if (type.isInstance(x) && !x.isHidden() && x.getView() != null) {
                    f[0] = x;
                    return true;
                }
            }
            return false;
        });
        // f[0] is set whenever await returns, because await ends only when the lambda returned
        // true.
        return type.cast(f[0]);
    }

    /** The cell with that label in the grids under root, as its adapter builds it (with its click listener). */
    static View gridCell(View root, String label) {
        // An AdapterView with an adapter is searched through the views its adapter builds rather
        // than its children, so cells count even before layout; its children are not searched.
        if (root instanceof AdapterView && ((AdapterView<?>) root).getAdapter() != null) {
            AdapterView<?> grid = (AdapterView<?>) root;
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                View cell = grid.getAdapter().getView(i, null, grid);
                // The label is read from R.id.tv; cells without that view are skipped.
                TextView tv = cell.findViewById(R.id.tv);
                if (tv != null && label.equals(tv.getText().toString())) {
                    return cell;
                }
            }
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View cell = gridCell(((ViewGroup) root).getChildAt(i), label);
                if (cell != null) {
                    return cell;
                }
            }
        }
        // Returns null when nothing matches; callers click the result directly, so a missing label
        // fails there.
        return null;
    }

    /** The ListView inside a CommonListView. */
    static AdapterView<?> listIn(View commonList) {
        return commonList.findViewById(R.id.common_listview);
    }

    /** Picks a photo through the gallery stand-in, as the form's photo button offers it, and hands it back. */
    static void pickPhoto(Activity form, View opener) throws Exception {
        // Writes a small 40×30 JPEG into the public DCIM folder so the gallery has one photo to
        // list.
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB),
                "jpg", new File(dcim, "photo.jpg"));
        // The opener shows a dialog whose photo item starts the gallery.
        click(opener);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.item_popupwindows_Photo));
        // The recorded request builds the gallery activity and later identifies the result handed
        // back.
        Intent request = shadowOf(form).getNextStartedActivity();
        Activity gallery = Robolectric.buildActivity(GalleryActivity.class, request).setup().get();
        View root = gallery.getWindow().getDecorView();
        // The gallery's photos are in the first ListView of its view tree.
        ListView photos = (ListView) find(root, v -> v instanceof ListView);
        photos.performItemClick(photos.getAdapter().getView(0, null, photos), 0, 0);
        // If picking the photo does not finish the gallery itself, the first Button in its tree
        // confirms the choice.
        if (!gallery.isFinishing()) {
            click(find(root, v -> v instanceof android.widget.Button));
        }
        // The gallery's result intent is delivered to the form as RESULT_OK.
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The form then shows an uploading dialog; the wait ends once it is no longer showing.
        Dialog uploading = ShadowDialog.getLatestDialog();
        TestEnv.await("upload", () -> !uploading.isShowing());
    }

    /** The first view under root (depth first) that matches. */
    static View find(View root, Predicate<View> match) {
        // Checks root before its children, so the result is the first match in depth-first
        // pre-order; null if none matches.
        if (match.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), match);
            if (v != null) {
                return v;
            }
        }
        return null;
    }
}
