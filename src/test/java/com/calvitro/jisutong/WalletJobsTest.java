/*
 * Runs wallet jobs end to end against the StubServer: a user logs in, opens the finance records
 * from the personal tab, and the tests check the balance, the records and the withdrawal and
 * top-up screens. openWallet keeps the records screen's controller in walletScreen. After a
 * withdrawal or top-up screen finishes, a pause and resume of that controller acts as returning to
 * it, and the test waits for the reloaded list and balance. Payments are refused until
 * StubServer.paid is set and then succeed. Screens that an activity starts are built from its last
 * started intent, and each server reply is waited for through TestEnv.await.
 */
package com.calvitro.jisutong;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calvitro.jisutong.ui.activity.DczActivity;
import com.calvitro.jisutong.ui.activity.FinanceRecordListActivity;
import com.calvitro.jisutong.ui.activity.MainActivity;
import com.calvitro.jisutong.ui.activity.YuetxActivity;
import com.calvitro.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.calvitro.jisutong.TestEnv.clickAndAwaitToast;
import static com.calvitro.jisutong.TestEnv.text;
import static com.calvitro.jisutong.TestEnv.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Wallet and finance records, withdrawal, top-up; payments through the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest extends TestEnv.WithStubServer {

    /** The finance records screen, to pause and resume it as returning to it does. */
    private ActivityController<FinanceRecordListActivity> walletScreen;

    @After
    public void tearDown() {
        // runs ButterKnife's posted re-enabling of clicks (a static flag) before the looper is reset
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in and opens the finance records from the drawer row; waits for the balance. */
    private FinanceRecordListActivity openWallet(String account, int row) throws Exception {
        // Every test here logs in with this password; the account decides the role and so which
        // drawer row leads to the wallet.
        MainActivity main = TestEnv.startAndLogIn(account, "123456");
        main.findViewById(R.id.main_bottom_personal).performClick();
        // Idles so the personal tab is in place before its row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(row).performClick();
        // Robolectric only records the activities an activity starts, so the wallet screen is
        // built here from MainActivity's last started intent; the controller is kept for pause and
        // resume.
        walletScreen = Robolectric.buildActivity(FinanceRecordListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        final FinanceRecordListActivity wallet = walletScreen.get();
        // Waits for both the balance text and at least one record, since each comes from the
        // server; a zero balance still shows "0.00", so the length check holds for it too.
        TestEnv.await("balance", () -> text(wallet, R.id.money).length() > 0 && records(wallet) > 0);
        return wallet;
    }

    private static int records(Activity a) {
        ListView list = (ListView) a.findViewById(R.id.common_listview);
        // The adapter a ListView returns counts header and footer views too, so they are
        // subtracted; e.g. one record, no header and the load-more footer give 2 - 0 - 1 = 1.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The text of a view in the record at the position (0 = newest). */
    private static String record(Activity a, int position, int id) {
        ListView list = (ListView) a.findViewById(R.id.common_listview);
        // Adds the header count because adapter positions include headers; a null convertView
        // makes the adapter build a fresh row to read from.
        View row = list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void hostSeesWalletBalanceAndIncome() throws Exception {
        FinanceRecordListActivity wallet = openWallet("6265550001", R.id.cwgl);
        assertEquals("我的钱包", text(wallet, R.id.fiance_title));
        assertEquals("2400.00", text(wallet, R.id.money));
        assertEquals("账户余额（$）", text(wallet, R.id.money_tip));
        // A host gets no top-up entry.
        assertEquals(View.GONE, wallet.findViewById(R.id.cz).getVisibility());
        assertEquals(1, records(wallet));
        assertEquals("+2400.00", record(wallet, 0, R.id.money));
        assertEquals("房租收入", record(wallet, 0, R.id.title));
    }

    @Test
    public void parentWithdrawsByPayPal() throws Exception {
        final FinanceRecordListActivity wallet = openWallet("13800000002", R.id.cwmx);
        wallet.findViewById(R.id.sqtx).performClick();
        final YuetxActivity withdraw = (YuetxActivity) TestEnv.startNext(wallet);
        // The hint carries the current balance, which the later checks measure against.
        assertEquals("输入提现金额，当前余额$500.00", ((EditText) withdraw.findViewById(R.id.txje)).getHint().toString());
        type(withdraw, R.id.txje, "100");
        // With an amount but no email, the email check fires first.
        clickAndAwaitToast(withdraw, R.id.commit, "关联邮箱号不能为空");
        type(withdraw, R.id.account, "parent1@example.com");
        type(withdraw, R.id.txje, "600");
        // 600 is above the 500 balance.
        clickAndAwaitToast(withdraw, R.id.commit, "余额不足");
        type(withdraw, R.id.txje, "25.5");
        // Until StubServer.paid is set the payment is refused and the screen stays open for
        // another try.
        clickAndAwaitToast(withdraw, R.id.commit, "Withdrawal not completed");
        assertFalse(withdraw.isFinishing());

        // From here on the same submit succeeds.
        StubServer.paid = true;
        clickAndAwaitToast(withdraw, R.id.commit, "Withdrawal submitted");
        TestEnv.await("withdrawal screen closes", withdraw::isFinishing);
        // Pausing and resuming acts as returning to the wallet, which reloads it; 500 - 25.50 =
        // 474.50, and the new record is on top.
        walletScreen.pause().resume();
        TestEnv.await("new record and balance", () -> records(wallet) == 2 && "474.50".equals(text(wallet, R.id.money)));
        assertEquals("-25.50", record(wallet, 0, R.id.money));
        assertEquals("提现", record(wallet, 0, R.id.title));
    }

    @Test
    public void studentTopsUpAfterARefusedPayment() throws Exception {
        final FinanceRecordListActivity wallet = openWallet("13800000004", R.id.cwmx);
        assertEquals("0.00", text(wallet, R.id.money));
        // a tap on the list's footer loads the next page, which is empty
        ListView list = (ListView) wallet.findViewById(R.id.common_listview);
        // The footer is the adapter's last row, after the data rows.
        ViewGroup footer = (ViewGroup) TestEnv.row(list, list.getAdapter().getCount() - 1);
        TestEnv.click(footer);
        // Once the next page comes back empty, the footer's first child shows the no-more text.
        TestEnv.await("last page", () -> "没有更多了".equals(text(footer.getChildAt(0))));
        wallet.findViewById(R.id.cz).performClick();
        final DczActivity topUp = (DczActivity) TestEnv.startNext(wallet);
        assertEquals("充值", text(topUp, R.id.tv_title));
        // An empty amount is refused before any payment is tried.
        clickAndAwaitToast(topUp, R.id.commit, "充值金额不能为空");
        type(topUp, R.id.money, "50");
        clickAndAwaitToast(topUp, R.id.commit, "Payment not completed");
        assertFalse(topUp.isFinishing());

        StubServer.paid = true;
        clickAndAwaitToast(topUp, R.id.commit, "Paid");
        TestEnv.await("top-up screen closes", topUp::isFinishing);
        walletScreen.pause().resume();
        // 0.00 + 50 = 50.00, and a second record joins the existing one.
        TestEnv.await("new record and balance", () -> records(wallet) == 2 && "50.00".equals(text(wallet, R.id.money)));
        assertEquals("+50.00", record(wallet, 0, R.id.money));
        assertEquals("充值", record(wallet, 0, R.id.title));
    }

    @Test
    public void withdrawalLimitsAndBankFields() throws Exception {
        // a host may withdraw up to balance / 6.8 by PayPal; the bank mode checks each field and the full balance
        FinanceRecordListActivity wallet = openWallet("6265550001", R.id.cwgl);
        wallet.findViewById(R.id.sqtx).performClick();
        YuetxActivity withdraw = (YuetxActivity) TestEnv.startNext(wallet);
        type(withdraw, R.id.account, "host@example.com");
        type(withdraw, R.id.txje, "353");
        // 2400 / 6.8 is about 352.94, so 353 is over the PayPal limit.
        clickAndAwaitToast(withdraw, R.id.commit, "余额不足");

        // Lets the queued re-enabling of clicks run (see tearDown), so the click on the mode
        // switch below is not dropped.
        shadowOf(Looper.getMainLooper()).idle();
        // Switches to bank mode: the bank fields show and the email field hides.
        withdraw.findViewById(R.id.ll_yuer).performClick();
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.ll_tx_yhk).getVisibility());
        assertEquals(View.GONE, withdraw.findViewById(R.id.account).getVisibility());
        // Bank fields are checked in order, the bank name before the sender's name.
        clickAndAwaitToast(withdraw, R.id.commit, "银行名称不可为空");
        type(withdraw, R.id.banckname, "Bank of America");
        clickAndAwaitToast(withdraw, R.id.commit, "汇款人姓名不可为空");
        type(withdraw, R.id.username, "Wei Wang");
        type(withdraw, R.id.lxdh1, "6265550001");
        type(withdraw, R.id.hklxhm, "121000358");
        type(withdraw, R.id.hhhm, "000123456789");
        type(withdraw, R.id.txje, "2400.5");
        // In bank mode 2400.5 is refused against the full 2400 balance, not the 6.8 share.
        clickAndAwaitToast(withdraw, R.id.commit, "提现金额不可大于余额");

        StubServer.paid = true;
        type(withdraw, R.id.txje, "2000");
        clickAndAwaitToast(withdraw, R.id.commit, "Withdrawal submitted");
        walletScreen.pause().resume();
        // 2400 - 2000 = 400.00.
        TestEnv.await("balance after withdrawal", () -> "400.00".equals(text(wallet, R.id.money)));
    }
}
