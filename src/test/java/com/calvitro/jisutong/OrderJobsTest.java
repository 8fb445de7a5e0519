/*
 * Robolectric tests that log in to the stub server, open the order centre from the personal
 * drawer, and check the rows the list adapter builds and where their taps lead. openOrders drives
 * the drawer and waits until the adapter holds the expected number of data rows. row builds a
 * fresh row view from the adapter, so assertions read what the adapter renders at that moment. The
 * renewal test flips the shared StubServer.paid flag between two pay taps, so the first attempt is
 * refused and the second succeeds, then reopens the list to check the new term.
 */
package com.calvitro.jisutong;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calvitro.jisutong.ui.activity.MainActivity;
import com.calvitro.jisutong.ui.activity.MyhomestatyZfActivity;
import com.calvitro.jisutong.ui.activity.OdringCenterActivity;
import com.calvitro.jisutong.ui.activity.OrdingDetailActivity;
import com.calvitro.jisutong.ui.activity.PaySuccessActivity;
import com.calvitro.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static com.calvitro.jisutong.TestEnv.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders, renewing a service from them, a background-check report. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest extends TestEnv.WithStubServer {

    @After
    public void tearDown() {
        // runs ButterKnife's posted re-enabling of clicks (a static flag) before the looper is reset
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the order centre from the drawer; waits for the given number of rows. */
    private static OdringCenterActivity openOrders(MainActivity main, final int rows) throws Exception {
        // Each tap is followed by idling the main looper so the work it posts runs first; the
        // order-centre row is tapped only once the drawer has been opened.
        main.findViewById(R.id.main_bottom_personal).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ddzx).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // TestEnv.startNext turns the start request that the drawer tap recorded on main into a
        // running order-centre activity.
        OdringCenterActivity orders = (OdringCenterActivity) TestEnv.startNext(main);
        final ListView list = (ListView) orders.findViewById(R.id.common_listview);
        // The adapter count includes footer views, so they are subtracted: two orders plus one
        // footer give 3 - 1 = 2. The wait ends once the server's rows have arrived.
        TestEnv.await("order rows", () -> list.getAdapter().getCount() - list.getFooterViewsCount() == rows);
        return orders;
    }

    /**
     * Builds a new view for the given position from the adapter with no view to recycle, so it
     * shows the adapter's current data.
     */
    private static View row(Activity a, int position) {
        ListView list = (ListView) a.findViewById(R.id.common_listview);
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void studentSeesServiceAndBackgroundCheckOrders() throws Exception {
        // Account ...04 sees two orders: a finished background check first, then an ongoing
        // service.
        OdringCenterActivity orders = openOrders(TestEnv.startAndLogIn("13800000004", "123456"), 2);
        View check = row(orders, 0);
        assertEquals("寄宿家庭背景调查服务", text(check, R.id.tv_name));
        assertEquals("已完成", text(check, R.id.tv_status));
        assertEquals("服务内容：王伟家庭背景调查服务", text(check, R.id.tv_fwnr));
        // The finished background-check row hides the renew button, while the ongoing service row
        // below shows it.
        assertEquals(View.GONE, check.findViewById(R.id.btn_xf).getVisibility());
        View service = row(orders, 1);
        assertEquals("寄宿通服务", text(service, R.id.tv_name));
        assertEquals("服务中", text(service, R.id.tv_status));
        assertEquals("订单编号：JST10001", text(service, R.id.tv_ddbh));
        assertEquals("支付金额：99", text(service, R.id.tv_zfje));
        assertEquals(View.VISIBLE, service.findViewById(R.id.btn_xf).getVisibility());
    }

    @Test
    public void parentRenewsWeiAnTongAfterARefusedPayment() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("13800000002", "123456");
        OdringCenterActivity orders = openOrders(main, 3);
        View weiAnTong = row(orders, 2);
        assertEquals("未安通服务", text(weiAnTong, R.id.tv_name));
        // The greedy ".*-" drops everything up to the last hyphen, so content shaped "X-Y" leaves
        // only the end date Y, which is used later to compute the expected new end.
        String oldEnd = text(weiAnTong, R.id.tv_fwnr).replaceAll(".*-", "");
        weiAnTong.findViewById(R.id.btn_xf).performClick();
        // Renew starts the payment screen only after a server reply, so the test polls for the
        // recorded start before taking it.
        TestEnv.await("payment screen", () -> shadowOf(orders).peekNextStartedActivity() != null);
        final MyhomestatyZfActivity pay = (MyhomestatyZfActivity) TestEnv.startNext(orders);
        assertEquals("未安通服务续费", ((TextView) pay.findViewById(R.id.order_name)).getText().toString());
        assertEquals("$199.00", ((TextView) pay.findViewById(R.id.money)).getText().toString());

        // StubServer.paid is still false here, so the server refuses this payment and the payment
        // screen stays open.
        pay.findViewById(R.id.pay).performClick();
        TestEnv.await("refusal", () -> "Payment not completed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());

        // Flipping the shared static flag makes the next payment succeed; idling lets pending
        // main-looper work run before the second tap.
        StubServer.paid = true;
        shadowOf(Looper.getMainLooper()).idle();
        pay.findViewById(R.id.pay).performClick();
        TestEnv.await("payment", pay::isFinishing);
        assertEquals("Paid", ShadowToast.getTextOfLatestToast());
        // A successful payment starts PaySuccessActivity from the payment screen and finishes it.
        assertEquals(PaySuccessActivity.class.getName(),
                shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertTrue("the order centre closes on ZfSuccess", orders.isFinishing());

        // the new term starts where the old one ends
        OdringCenterActivity again = openOrders(main, 4);
        // The renewal adds a fourth row, and the new order is listed first.
        View renewed = row(again, 0);
        assertEquals("未安通服务", text(renewed, R.id.tv_name));
        // Uses the same pattern the row shows; one year added to the parsed old end gives the
        // expected new end, which must close the renewed row's content text.
        SimpleDateFormat day = new SimpleDateFormat("yyyy.MM.dd", Locale.US);
        Calendar end = Calendar.getInstance();
        end.setTime(day.parse(oldEnd));
        end.add(Calendar.YEAR, 1);
        assertTrue(text(renewed, R.id.tv_fwnr).endsWith("-" + day.format(end.getTime())));
        // The renewed order's amount shows with a decimal part, unlike the seeded service row in
        // the first test.
        assertEquals("支付金额：199.0", text(renewed, R.id.tv_zfje));
    }

    @Test
    public void renewButtonPricesEachServiceForItsOrder() throws Exception {
        // JiShuTong looks its price up by the order, JiaXiaoTong by the member and service type
        OdringCenterActivity orders = openOrders(TestEnv.startAndLogIn("13800000002", "123456"), 3);
        // Each entry holds the expected payment title, price and serviceId extra, for rows 0 and
        // 1.
        String[][] expected = {{"寄宿通服务续费", "$99.00", "10006"}, {"家校通服务续费", "$299.00", "10003"}};
        for (int k = 0; k < expected.length; k++) {
            // Idling before each tap runs the posted ButterKnife task that re-enables clicks, so
            // the second renew tap is not ignored.
            shadowOf(Looper.getMainLooper()).idle();
            row(orders, k).findViewById(R.id.btn_xf).performClick();
            TestEnv.await("payment screen", () -> shadowOf(orders).peekNextStartedActivity() != null);
            // peekNextStartedActivity reads the intent without removing it, so startNext can still
            // take it on the next line.
            assertEquals(expected[k][2], shadowOf(orders).peekNextStartedActivity().getStringExtra("serviceId"));
            MyhomestatyZfActivity pay = (MyhomestatyZfActivity) TestEnv.startNext(orders);
            assertEquals(expected[k][0], ((TextView) pay.findViewById(R.id.order_name)).getText().toString());
            assertEquals(expected[k][1], ((TextView) pay.findViewById(R.id.money)).getText().toString());
        }
    }

    @Test
    public void backgroundCheckRowOpensItsReport() throws Exception {
        OdringCenterActivity orders = openOrders(TestEnv.startAndLogIn("13800000004", "123456"), 2);
        ListView list = (ListView) orders.findViewById(R.id.common_listview);
        // Position 1 is the service row; getNextStartedActivity returns null when no start was
        // recorded, which the next line checks.
        list.performItemClick(null, 1, 0);
        assertEquals("a service row opens nothing", null, shadowOf(orders).getNextStartedActivity());
        list.performItemClick(null, 0, 0);
        // Position 0, the background-check row, opens the report screen.
        OrdingDetailActivity report = (OrdingDetailActivity) TestEnv.startNext(orders);
        assertEquals("已完成", ((TextView) report.findViewById(R.id.tv_status)).getText().toString());
        // trim ignores any whitespace around the report text.
        assertEquals("背景调查结果：家庭成员无不良记录，居住环境良好。",
                ((TextView) report.findViewById(R.id.tv)).getText().toString().trim());
        assertEquals("服务内容：王伟家庭背景调查服务", ((TextView) report.findViewById(R.id.tv_fwnr)).getText().toString());
        assertEquals("订单编号：JST10005", ((TextView) report.findViewById(R.id.tv_ddbh)).getText().toString());
    }
}
