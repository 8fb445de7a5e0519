/*
 * Robolectric tests that drive the app's message, chat and community screens against the stub
 * server the class inherits from TestEnv.WithStubServer. Each test logs in through
 * TestEnv.startAndLogIn and opens the message tab with MessageSteps.openMessages. It clicks
 * through the header, list rows or tabs, and takes each newly launched screen from
 * TestEnv.startNext or inspects the launch intent with Robolectric's shadowOf. Results that depend
 * on server answers are checked through TestEnv.await with a label and a condition, while
 * TestEnv.idle runs pending work after plain clicks. Several tests call switchMember, which logs
 * out and logs in as another account, to check that one member's action (a sent message, a joined
 * group) is seen by the other member.
 */
package com.calvitro.jisutong;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calvitro.common.cache.SpCache;
import com.calvitro.common.view.TabBarView;
import com.calvitro.jisutong.ui.activity.ChatActivity;
import com.calvitro.jisutong.ui.activity.DsgActivity;
import com.calvitro.jisutong.ui.activity.MainActivity;
import com.calvitro.jisutong.ui.activity.ServiceDetailActivity;
import com.calvitro.jisutong.ui.activity.SystemNoficationActivity;
import com.calvitro.jisutong.ui.activity.WebViewActivity;
import com.calvitro.jisutong.ui.fragment.JiXiaoTongFragment;
import com.calvitro.jisutong.utils.PreferencesKey;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.calvitro.jisutong.TestEnv.fetch;
import static com.calvitro.jisutong.MessageSteps.header;
import static com.calvitro.jisutong.TestEnv.idle;
import static com.calvitro.jisutong.MessageSteps.openMessages;
import static com.calvitro.jisutong.TestEnv.row;
import static com.calvitro.jisutong.MessageSteps.switchMember;
import static com.calvitro.jisutong.TestEnv.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Messages, chat and community jobs: system notices, one-to-one and group chat on the chat
 * stand-in, community groups, embassy numbers and customer service, each from the app's start and log-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest extends TestEnv.WithStubServer {

    /**
     * One unread notice for this member: the test opens its target, then checks that the server
     * has marked it read and that a fresh list hides the unread mark.
     */
    @Test
    public void readNoticesAndOpenTheirTarget() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("13800000002", "123456");
        // The contact list's row 0 is the header holding the notice, friend-zone, group, embassy
        // and customer-service entries; startNext hands back the screen that this click launched.
        header(openMessages(main)).findViewById(R.id.sysnoti).performClick();
        SystemNoficationActivity notices = (SystemNoficationActivity) TestEnv.startNext(main);
        ListView list = notices.findViewById(R.id.lv);
        // The notice list fills only after the server answers, so the test waits for exactly one
        // row instead of asserting straight after the launch.
        TestEnv.await("notices", () -> list.getAdapter().getCount() == 1);
        View row = row(list, 0);
        assertEquals("系统通知：您有新的邮件翻译", text(row, R.id.tv_title));
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_status).getVisibility());

        // Tapping the notice must launch ServiceDetailActivity with serviceType 1 and OPEN_STATUS
        // true; the intent is read from the notices screen, which started it.
        list.performItemClick(row, 0, 0);
        Intent next = shadowOf(notices).getNextStartedActivity();
        assertEquals(ServiceDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("serviceType", 0));
        assertTrue(next.getBooleanExtra("OPEN_STATUS", false));

        // read on the server: the notice shows no unread mark when the list is opened again
        TestEnv.await("read", () -> fetch(ApiManager.API + "/Account/GetNoticeList/2").contains("\"Status\":1"));
        // The old notices screen is closed so that the next click starts a new instance, which
        // loads the list again.
        notices.finish();
        header(openMessages(main)).findViewById(R.id.sysnoti).performClick();
        ListView again = TestEnv.startNext(main).findViewById(R.id.lv);
        // row(again, 0) sits inside the condition, so each check reads the current first row, and
        // the wait ends only when the list has one row whose mark is GONE.
        TestEnv.await("notices again", () -> again.getAdapter().getCount() == 1
                && row(again, 0).findViewById(R.id.iv_status).getVisibility() == View.GONE);
    }

    /**
     * The student sends a message to the host; the host then sees it as the latest message with an
     * unread count of 1, and opening the chat hides that count.
     */
    @Test
    public void chatOneToOne() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("13800000004", "123456");
        ListView contacts = openMessages(main);
        // rowOf finds the host's row by its name text rather than a fixed index.
        int host = rowOf(contacts, "王伟（房东）");
        contacts.performItemClick(row(contacts, host), host, 0);
        ChatActivity chat = (ChatActivity) TestEnv.startNext(main);
        assertEquals("王", text(chat, R.id.tv_title));
        ListView messages = chat.findViewById(R.id.list);
        // Sending with an empty input must add nothing, so the list is still at 0 after idle.
        chat.findViewById(R.id.send).performClick();
        idle();
        assertEquals(0, messages.getAdapter().getCount());
        ((EditText) chat.findViewById(R.id.input)).setText("周六几点出发？");
        chat.findViewById(R.id.send).performClick();
        idle();
        assertEquals(1, messages.getAdapter().getCount());
        // After a real send, the list holds one message and the input box is cleared.
        assertEquals("", text(chat, R.id.input));

        // the host reads it in the conversation list, then in the chat
        main = switchMember(main, "6265550001");
        contacts = openMessages(main);
        int student = rowOf(contacts, "李明（学生）");
        View row = row(contacts, student);
        assertEquals("周六几点出发？", text(row, R.id.recent_msg));
        assertEquals("1", text(row, R.id.unread_msg_number));
        contacts.performItemClick(row, student, 0);
        messages = TestEnv.startNext(main).findViewById(R.id.list);
        assertEquals(1, messages.getAdapter().getCount());
        assertEquals("周六几点出发？", text(row(messages, 0), R.id.chat_content));
        // The row is fetched again after the chat opened; the unread badge must be INVISIBLE, not
        // GONE.
        assertEquals(View.INVISIBLE, row(contacts, student).findViewById(R.id.unread_msg_number).getVisibility());
    }

    /**
     * This member finds the first community group, joins it and checks the member count rise from
     * 3 to 4 both in the tab and on the group screen. The member then leaves, and the chat
     * server's copy of the group must no longer hold the member.
     */
    @Test
    public void findJoinAndLeaveGroup() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("13800000005", "123456");
        header(openMessages(main)).findViewById(R.id.ll_qunliao).performClick();
        Activity groups = TestEnv.startNext(main);
        assertEquals("发现寄宿通社群", text(groups, R.id.tv_title));
        ListView list = groups.findViewById(R.id.common_listview);
        TestEnv.await("groups", () -> list.getAdapter().getCount() > 2);
        View row = row(list, 0);
        // The member count is filled in after the row's name, so the test waits until tv_num has
        // text before reading it.
        TestEnv.await("group row", () -> text(row, R.id.tv_num).length() > 0);
        assertEquals("王伟寄宿家庭", text(row, R.id.tv_name));
        assertEquals("3人", text(row, R.id.tv_num));

        list.performItemClick(row, 0, 0);
        Activity info = TestEnv.startNext(groups);
        TestEnv.await("members", () -> text(info, R.id.tv_num).equals("3个群成员")
                && text(info, R.id.tv_des).equals("王伟一家和寄宿学生的日常交流"));
        assertEquals("申请入群", text(info, R.id.btn_json));
        // a double tap joins once
        info.findViewById(R.id.btn_json).performClick();
        info.findViewById(R.id.btn_json).performClick();
        // The info screen finishes once the join request is done; that finish is the signal the
        // test waits for before it reads the toast.
        TestEnv.await("joined", info::isFinishing);
        assertEquals("请求已发送", ShadowToast.getTextOfLatestToast());
        // The group chat is started by the info screen, so startNext is asked of info, not main.
        ChatActivity chat = (ChatActivity) TestEnv.startNext(info);
        assertEquals("王伟寄宿家庭", text(chat, R.id.tv_title));
        chat.finish();
        groups.finish();

        // the community tab counts the new member; the group's screen now offers to leave
        main.findViewById(R.id.rl_sq).performClick();
        idle();
        // On the community tab, the group list is a common_listview nested inside the listview
        // container.
        ListView all = main.findViewById(R.id.listview).findViewById(R.id.common_listview);
        TestEnv.await("community tab", () -> all.getAdapter().getCount() > 2);
        View first = row(all, 0);
        TestEnv.await("member count", () -> text(first, R.id.tv_num).equals("4人"));
        all.performItemClick(first, 0, 0);
        Activity again = TestEnv.startNext(main);
        TestEnv.await("leave button", () -> text(again, R.id.btn_json).equals("退出群组"));
        TestEnv.await("joined member", () -> text(again, R.id.tv_num).equals("4个群成员"));
        again.findViewById(R.id.btn_json).performClick();
        TestEnv.await("left", again::isFinishing);
        assertEquals("请求已发送", ShadowToast.getTextOfLatestToast());
        // The check goes straight to the chat client's group manager: group "100001", fetched from
        // the server, must not list "jst_u5" after the leave.
        assertFalse(EMClient.getInstance().groupManager().getGroupFromServer("100001").getMembers().contains("jst_u5"));
    }

    @Test
    public void chatInMyGroup() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("13800000004", "123456");
        // openMessages is called here only to switch to the message tab and wait for contacts; the
        // group list below it is a separate view on the main screen.
        openMessages(main);
        ListView mine = main.findViewById(R.id.shequn_message_listview);
        // This member belongs to exactly one group, so the list must show one row.
        TestEnv.await("my groups", () -> mine.getAdapter().getCount() == 1);
        mine.performItemClick(row(mine, 0), 0, 0);
        ChatActivity chat = (ChatActivity) TestEnv.startNext(main);
        assertEquals("王伟寄宿家庭", text(chat, R.id.tv_title));
        ((EditText) chat.findViewById(R.id.input)).setText("今晚一起吃饭吧");
        chat.findViewById(R.id.send).performClick();
        idle();
        assertEquals(1, ((ListView) chat.findViewById(R.id.list)).getAdapter().getCount());

        // Another member of the same group must see the message as the latest one, with one
        // unread.
        main = switchMember(main, "6265550007");
        openMessages(main);
        ListView theirs = main.findViewById(R.id.shequn_message_listview);
        TestEnv.await("their groups", () -> theirs.getAdapter().getCount() == 1);
        View row = row(theirs, 0);
        assertEquals("今晚一起吃饭吧", text(row, R.id.recent_msg));
        assertEquals("1", text(row, R.id.unread_msg_number));
        theirs.performItemClick(row, 0, 0);
        ListView messages = TestEnv.startNext(main).findViewById(R.id.list);
        assertEquals("今晚一起吃饭吧", text(row(messages, 0), R.id.chat_content));
    }

    @Test
    public void callAnEmbassy() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("13800000004", "123456");
        View header = header(openMessages(main));
        // the embassy row shows once: under it is a divider, not a second entry
        assertFalse(header.findViewById(R.id.lldsg_line) instanceof TextView);
        header.findViewById(R.id.lldsg).performClick();
        DsgActivity dsg = (DsgActivity) TestEnv.startNext(main);
        ListView list = dsg.findViewById(R.id.listview);
        // Four consulate rows are expected; row 1 is the one checked for its name and phone.
        TestEnv.await("consulates", () -> list.getAdapter().getCount() == 4);
        View row = row(list, 1);
        assertEquals("中国驻洛杉矶总领事馆", text(row, R.id.dsg_name));
        assertEquals("+1 213 807 8088", text(row, R.id.dsg_phone));
        list.performItemClick(row, 1, 0);
        // The embassy number only opens the dialer (ACTION_DIAL), and its spaces are carried as
        // they are into the tel: data.
        Intent dial = shadowOf(dsg).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+1 213 807 8088", dial.getData().toString());
    }

    @Test
    public void contactCustomerService() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("13800000002", "123456");
        // the hotline key value is kept from the start
        TestEnv.await("hotline", () -> "400 000 0000".equals(SpCache.getString(PreferencesKey.KF_MOBILE, "")));

        // online service: the web chat page
        header(openMessages(main)).findViewById(R.id.kf).performClick();
        // peek leaves the intent queued, so startNext below can still launch it after the extras
        // are checked.
        Intent web = shadowOf(main).peekNextStartedActivity();
        assertTrue(web.getStringExtra("url").startsWith("https://static.meiqia.com/dist/standalone.html"));
        assertEquals("在线客服", web.getStringExtra("title"));
        WebViewActivity page = (WebViewActivity) TestEnv.startNext(main);
        // The web page must load exactly the url extra that the intent carried.
        assertEquals(web.getStringExtra("url"), shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        page.finish();

        // hotline: WeiAnTong's service phone asks first, then calls
        main.findViewById(R.id.main_bottom_home).performClick();
        idle();
        ((TabBarView) main.findViewById(R.id.tab)).getItem(1).performClick();
        idle();
        JiXiaoTongFragment weiAnTong = ParentJobsTest.shown(main, JiXiaoTongFragment.class);
        ViewPager pages = weiAnTong.getView().findViewById(R.id.vp);
        // The grid sits on the first page of the fragment's ViewPager.
        AdapterView<?> grid = pages.getChildAt(0).findViewById(R.id.gv);
        // The adapter builds the view for position 2 and the click goes to that view itself, so
        // this works only if getView sets the click listener on it; an item-click listener on the
        // grid would not fire.
        grid.getAdapter().getView(2, null, grid).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("400 000 0000", text(dialog.findViewById(R.id.phonenum)));
        // Confirming the dialog places a direct call (ACTION_CALL, unlike the embassy dial) to the
        // stored hotline number and closes the dialog.
        dialog.findViewById(R.id.rl_ensure).performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400 000 0000", call.getData().toString());
        assertFalse(dialog.isShowing());
    }

    // ---------------------------------------------------------------- rules

    /**
     * The message header by role; a contact can't be opened while the chat client is not connected; a restart with a
     * stored session connects again.
     */
    @Test
    public void messageHeaderByRoleAndChatConnection() throws Exception {
        // For the host account, the header hides the embassy entry and titles the friend zone
        // 孩子动态.
        MainActivity main = TestEnv.startAndLogIn("6265550001", "123456");
        View header = header(openMessages(main));
        assertEquals(View.GONE, header.findViewById(R.id.lldsg).getVisibility());
        assertEquals("孩子动态", text(header, R.id.friend_zone_title));

        // the chat connection is lost (the app's process ends)
        EMClient.getInstance().logout(true, null);
        ListView contacts = main.findViewById(R.id.message_listview);
        // Row 1 is the first contact after the header; with no chat connection, the tap only shows
        // a toast and starts nothing.
        contacts.performItemClick(row(contacts, 1), 1, 0);
        assertEquals("未连接到聊天服务器", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // started again with the stored session, the message tab logs in to the chat service
        MainActivity again = TestEnv.startApp();
        contacts = openMessages(again);
        // After the restart, the chat client is logged in again as "jst_u1" before the contact is
        // tapped.
        assertEquals("jst_u1", EMClient.getInstance().getCurrentUser());
        contacts.performItemClick(row(contacts, 1), 1, 0);
        assertEquals(ChatActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** Notices of types 901/902 open nothing; type 1 opens its order page; no notices show the empty view. */
    @Test
    public void noticeRouting() throws Exception {
        // The host's single notice opens WebViewActivity with title "beiJingDiaoCha" and a url
        // ending in the order detail path.
        MainActivity main = TestEnv.startAndLogIn("6265550001", "123456");
        header(openMessages(main)).findViewById(R.id.sysnoti).performClick();
        SystemNoficationActivity notices = (SystemNoficationActivity) TestEnv.startNext(main);
        ListView list = notices.findViewById(R.id.lv);
        TestEnv.await("notices", () -> list.getAdapter().getCount() == 1);
        list.performItemClick(row(list, 0), 0, 0);
        Intent web = shadowOf(notices).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("beiJingDiaoCha", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("/Wap/Home/ServiceTongOrderItemDetail/1"));

        main = switchMember(main, "13800000004");
        header(openMessages(main)).findViewById(R.id.sysnoti).performClick();
        notices = (SystemNoficationActivity) TestEnv.startNext(main);
        ListView welcome = notices.findViewById(R.id.lv);
        TestEnv.await("welcome notice", () -> welcome.getAdapter().getCount() == 1);
        welcome.performItemClick(row(welcome, 0), 0, 0);
        // This member's single notice starts no screen when tapped.
        assertNull(shadowOf(notices).getNextStartedActivity());

        main = switchMember(main, "13800000005");
        header(openMessages(main)).findViewById(R.id.sysnoti).performClick();
        SystemNoficationActivity none = (SystemNoficationActivity) TestEnv.startNext(main);
        // A member without notices gets a hidden list, and the hint text 暂无数据 shows instead.
        TestEnv.await("no notices", () -> none.findViewById(R.id.lv).getVisibility() == View.GONE);
        assertEquals("暂无数据", text(none, R.id.text_hint));
    }

    /**
     * Returns the index of the first list row whose R.id.name text equals name exactly. The search
     * starts at 1 because row 0 is the header, which has no contact name. For example, if the
     * wanted contact is the second row after the header, the result is 2. When no row matches, it
     * throws an AssertionError naming the row, which fails the calling test.
     */
    private static int rowOf(ListView list, String name) {
        // getCount is read on every pass, so the search covers every row the adapter holds at that
        // moment.
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            if (text(row(list, i), R.id.name).equals(name)) {
                return i;
            }
        }
        throw new AssertionError("no row " + name);
    }
}
