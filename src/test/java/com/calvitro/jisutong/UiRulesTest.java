/*
 * Checks three behaviours the app's screens share, each on its own Robolectric activity: the
 * cost-type dialog passes the wheel's settled row and that row's text to its submit callback; the
 * load-more container asks its handler for a page only when the end is in view, the list is idle,
 * no request is pending and more pages remain; and toastMsg picks the English, Chinese or plain
 * message of a reply by the current language. The tests call scroll listeners by hand and idle the
 * main looper where queued work must run first.
 */
package com.calvitro.jisutong;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.calvitro.common.view.loadmore.LoadMoreContainer;
import com.calvitro.common.view.loadmore.LoadMoreHandler;
import com.calvitro.common.view.loadmore.LoadMoreListViewContainer;
import com.calvitro.jisutong.entity.BaseEntity;
import com.calvitro.jisutong.ui.activity.LoginActivity;
import com.calvitro.jisutong.ui.dialog.SelectPayCostTypeDialog;
import com.calvitro.jisutong.ui.view.wheelview.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Rules of the shared widgets and base screen that many jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class UiRulesTest {

    @Test
    public void wheelReportsTheRowScrolledToAndItsDialogHandsItOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] types = activity.getResources().getStringArray(R.array.costtype);
        SelectPayCostTypeDialog dialog = new SelectPayCostTypeDialog(activity, types);
        final List<String> chosen = new ArrayList<>();
        // Each callback call adds one "position:type" entry, so the final assertion fails both on
        // a wrong row and on a second call.
        dialog.setOnEnsureBtnClick((position, type) -> chosen.add(position + ":" + type));
        dialog.show();
        // Idles the main looper so anything show() queued has run before the dialog's views are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        WheelView<?> wheel = shown.findViewById(R.id.wl_cost_type);

        // One wheel row in pixels; the cast truncates, so a fractional density drops the
        // remainder. The test expects data row 2, counted past the header views, to read as row 2
        // when it sits one row below the top.
        int row = (int) (WheelView.ITEM_HEIGHT_DP * activity.getResources().getDisplayMetrics().density);
        wheel.setSelectionFromTop(wheel.getHeaderViewsCount() + 2, row);
        shadowOf(Looper.getMainLooper()).idle();
        // The test reports the stop itself by calling the wheel's scroll listener with IDLE, so
        // the selection is settled before submit is pressed.
        AbsListView.OnScrollListener scroll = shadowOf(wheel).getOnScrollListener();
        scroll.onScrollStateChanged(wheel, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        shown.findViewById(R.id.btnSubmit).performClick();

        assertEquals(Arrays.asList("2:" + types[2]), chosen);
    }

    @Test
    public void loadMoreAsksForTheNextPageAtTheEndOnlyWhileThereIsMore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.common_list, null);
        LoadMoreListViewContainer container = root.findViewById(R.id.common_list_loadmore);
        ListView list = root.findViewById(R.id.common_listview);
        container.useDefaultFooter();
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Arrays.asList("a", "b", "c")));
        // A one-element array lets the anonymous handler count its calls.
        final int[] asked = new int[1];
        container.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer c) {
                asked[0]++;
            }
        });
        // The second argument true marks that more pages remain; the last part of the test shows
        // that false stops any further request.
        container.loadMoreFinish(false, true);
        AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();

        // First 0 with 2 visible reaches index 1 of 4 rows, taken as three items and the footer.
        scroll.onScroll(list, 0, 2, 4);          // the end is not in sight yet
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(0, asked[0]);
        // 1 + 3 = 4 equals the total, so the last index, 3, is in view.
        scroll.onScroll(list, 1, 3, 4);          // the last row and the footer are in sight
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // A second IDLE before loadMoreFinish must not ask again, because the first page request
        // is still open.
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals("one request while the page loads", 1, asked[0]);
        container.loadMoreFinish(false, false);  // that was the last page
        // At the end with no more pages, an IDLE leaves the count at 1.
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(1, asked[0]);
    }

    @Test
    public void toastMsgShowsTheServersMessageInTheAppsLanguage() {
        BaseEntity reply = new BaseEntity();
        reply.setCNMsg("登录成功");
        reply.setENMsg("Logged in");
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        screen.toastMsg(reply);
        // Under the default configuration the English message is shown.
        assertEquals("Logged in", ShadowToast.getTextOfLatestToast());

        // Switches the configuration to Chinese and then calls App.isZh1() before toasting again,
        // the order the test relies on for the Chinese message to be chosen.
        RuntimeEnvironment.setQualifiers("zh");
        App.isZh1();
        screen.toastMsg(reply);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // With no Chinese message the plain msg is shown, not the English one.
        reply.setCNMsg(null);
        reply.setMsg("OK");
        screen.toastMsg(reply);
        assertEquals("OK", ShadowToast.getTextOfLatestToast());
    }
}
