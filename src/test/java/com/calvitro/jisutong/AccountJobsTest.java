/*
 * Robolectric tests that drive the app's account screens end to end against the stub server from
 * TestEnv.WithStubServer. Each test starts MainActivity, clicks and types through the next
 * activities with the TestEnv helpers, and asserts on toasts, finishing activities, views and
 * SpCache. The static helpers at the end support this flow. account() logs in and opens the filled
 * account page, and clickForToast() clears the shadow toast list before each click. call() and
 * login() reach the same server directly over HTTP with the Mobile and Token headers stored in
 * SpCache, so a test can change or read server state as a second device would. Tests that loop
 * over several phones clear SpCache between them, so each log-in starts with no session.
 */
package com.calvitro.jisutong;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calvitro.common.cache.SpCache;
import com.calvitro.jisutong.ui.activity.AccountManagerActivity;
import com.calvitro.jisutong.ui.activity.LoginActivity;
import com.calvitro.jisutong.ui.activity.MainActivity;
import com.calvitro.jisutong.ui.activity.PerfectInformationActivity;
import com.calvitro.jisutong.ui.activity.RegisterActivity;
import com.calvitro.jisutong.ui.activity.RegisterReferenceSuccessActivity;
import com.calvitro.jisutong.ui.activity.SplashActivity;
import com.calvitro.jisutong.ui.fragment.CommonFragment;
import com.calvitro.jisutong.ui.fragment.HomeHomeStatyFragment1;
import com.calvitro.jisutong.ui.fragment.HomeParentsFragment2;
import com.calvitro.jisutong.ui.fragment.HomeStatyRightFragment;
import com.calvitro.jisutong.ui.fragment.HomeStuFragment1;
import com.calvitro.jisutong.ui.fragment.ParentsRightFragment;
import com.calvitro.jisutong.ui.fragment.StuRightFragment;
import com.calvitro.jisutong.utils.PreferencesKey;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.calvitro.jisutong.TestEnv.click;
import static com.calvitro.jisutong.TestEnv.readBytes;
import static com.calvitro.jisutong.TestEnv.text;
import static com.calvitro.jisutong.TestEnv.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs: start and session, update check, log in, register, reset password, log out, settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends TestEnv.WithStubServer {

    /** Log in: an empty password, a wrong one (the server's message), then the right one; the push alias is set. */
    @Test
    public void logIn() throws Exception {
        // Each activity is reached through TestEnv.startNext on the activity that launched it, so
        // the steps must follow the app's real screen order. Here the personal tab of a logged-out
        // home opens the login screen.
        MainActivity main = TestEnv.startApp();
        click(main, R.id.main_bottom_personal);
        LoginActivity login = (LoginActivity) TestEnv.startNext(main);
        type(login, R.id.login_input, "13800000004");
        // No password has been typed yet, so the app's own check answers before any request is
        // sent.
        clickForToast(login, R.id.login_commit, "密码不能为空");
        type(login, R.id.login_password, "654321");
        clickForToast(login, R.id.login_commit, "Wrong account or password");
        // A refused log-in leaves the login screen open so the user can try again.
        assertFalse(login.isFinishing());
        type(login, R.id.login_password, "123456");
        clickForToast(login, R.id.login_commit, "Logged in");
        assertTrue(login.isFinishing());
        // The home fragment is swapped only after the log-in reply arrives, so the test polls
        // rather than checking at once.
        TestEnv.await("student home", () -> home(main) instanceof HomeStuFragment1);
        // As registerByPhone checks, the push alias is the member id as text, here "4".
        assertEquals("4", pushAlias());
    }

    /** Register by phone: role chooser, code from the server, names and password, then logged in; the push alias is set. */
    @Test
    public void registerByPhone() throws Exception {
        MainActivity main = TestEnv.startApp();
        click(main, R.id.main_bottom_personal);
        LoginActivity login = (LoginActivity) TestEnv.startNext(main);
        click(login, R.id.login_to_register);
        Activity chooser = TestEnv.startNext(login);
        click(chooser, R.id.role_parent);
        RegisterActivity register = (RegisterActivity) TestEnv.startNext(chooser);
        // The phone check runs before any request, so no code is sent for an empty field.
        clickForToast(register, R.id.register_get_code, "手机号不能为空");
        type(register, R.id.register_entry, "13900000011");
        clickForToast(register, R.id.register_get_code, "The verification code has been sent");
        // Once a code is sent, the button is disabled. passwordRules shows it stays enabled when
        // sending fails.
        assertFalse(register.findViewById(R.id.register_get_code).isEnabled());
        clickForToast(register, R.id.register_btn, "验证码不能为空");
        // The stub server records the last code it issued, so the test types that code in
        // directly.
        type(register, R.id.register_code, server.getLastCode());
        // The code is not checked on this screen. The info page opens anyway, and the server
        // checks the code only on the final submit, as registerRules shows with a wrong code.
        click(register, R.id.register_btn);
        PerfectInformationActivity info = (PerfectInformationActivity) TestEnv.startNext(register);
        type(info, R.id.register_firstname, "Lei");
        type(info, R.id.register_lastname, "Zhao");
        clickForToast(info, R.id.register_btn, "密码不能为空");
        type(info, R.id.psw, "abc123");
        clickForToast(info, R.id.register_btn, "Registered");
        // Success closes the whole registration chain (info page, role chooser and login screen)
        // and starts MainActivity.
        assertTrue(info.isFinishing());
        assertTrue(chooser.isFinishing());
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        // the started home is the one already open, not a second one on top
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.getPackageManager().getActivityInfo(main.getComponentName(), 0).launchMode);
        // The role picked at the chooser, parent here, decides which home fragment appears.
        TestEnv.await("parent home", () -> home(main) instanceof HomeParentsFragment2);
        assertEquals("Zhao", MainActivity.userInfo.getLastName());
        assertEquals("" + MainActivity.userInfo.getId(), pushAlias());
        // LOGIN_TYPE stores the role the user logged in as; 2 is parent, as PreferencesKey lists.
        assertEquals(2, SpCache.getInt(PreferencesKey.LOGIN_TYPE, 0));
    }

    /** A member who logged in before starts on the home and drawer of their role, refreshed from the server. */
    @Test
    public void restoreSessionPerRole() throws Exception {
        // Each row holds a phone, the expected home fragment class and the expected drawer
        // fragment class.
        Object[][] roles = {{"13800000004", HomeStuFragment1.class, StuRightFragment.class},
                {"6265550001", HomeHomeStatyFragment1.class, HomeStatyRightFragment.class},
                {"13800000002", HomeParentsFragment2.class, ParentsRightFragment.class}};
        for (Object[] r : roles) {
            // The log-in stores the session in SpCache, and the later startApp reads it as a
            // returning member.
            TestEnv.startAndLogIn((String) r[0], "123456");
            // changed elsewhere after this log-in
            assertTrue(call("/Account/PostIDcardNoEdit", "{\"IDcardNo\":\"X" + r[0] + "\"}").get("Succ").getAsBoolean());
            // A fresh MainActivity stands for the next app start with the saved session.
            MainActivity again = TestEnv.startApp();
            TestEnv.await("home and drawer", () -> ((Class<?>) r[1]).isInstance(home(again))
                    && ((Class<?>) r[2]).isInstance(again.getSupportFragmentManager().findFragmentById(R.id.main_drawer_container)));
            // Seeing the X-prefixed number shows that the start fetched the account from the
            // server and did not only show what was stored at log-in.
            TestEnv.await("account refreshed", () -> ("X" + r[0]).equals(MainActivity.userInfo.getIDcardNo()));
            // Clearing SpCache ends the session, so the next row logs in from scratch.
            SpCache.clear();
        }
    }

    /** A newer version on the server: the dialog lists its notes, download hands the URL to the download manager. */
    @Test
    public void updateCheck() throws Exception {
        // The server now reports a newer version. false means not forced, so cancel stays visible;
        // updateRules covers true.
        server.setAppVersion("1.1,2", false);
        MainActivity main = TestEnv.startApp();
        // The version check finishes after start, so the test polls for the dialog.
        TestEnv.await("update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修复已知问题\n优化使用体验", ((TextView) dialog.findViewById(R.id.description_text)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cancel).getVisibility());
        // Download closes the dialog, shows a toast and queues one request with the system
        // DownloadManager, which is read through its Robolectric shadow.
        dialog.findViewById(R.id.download).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("后台更新中...", ShadowToast.getTextOfLatestToast());
        ShadowDownloadManager downloads = shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        // The APK URL is built from the image host, not the API path.
        assertEquals(server.getImgUrl() + "/Upload/App/jisutong.apk", shadowOf(downloads.getRequest(0)).getUri().toString());
    }

    /** Update-check rules: no dialog while the server's version is not newer; a forced update hides cancel. */
    @Test
    public void updateRules() throws Exception {
        TestEnv.startApp();
        // Nothing signals that the version reply has arrived. The test waits 1.5 seconds of wall
        // time, then checks that no dialog appeared for the server's default version.
        long replied = System.currentTimeMillis() + 1500;
        TestEnv.await("version reply", () -> System.currentTimeMillis() > replied);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // true marks this newer version as a forced update.
        server.setAppVersion("2.0,3", true);
        TestEnv.startApp();
        TestEnv.await("update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // In a forced update the cancel view is GONE.
        assertEquals(View.GONE, ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.cancel).getVisibility());
    }

    /**
     * Registration rules: a registered phone gets no code; by e-mail the server checks the code, and the invitation code
     * makes the new member the inviter's referral; the new member logs in by e-mail.
     */
    @Test
    public void registerRules() throws Exception {
        MainActivity main = TestEnv.startApp();
        click(main, R.id.main_bottom_personal);
        LoginActivity login = (LoginActivity) TestEnv.startNext(main);
        click(login, R.id.login_to_register);
        Activity chooser = TestEnv.startNext(login);
        click(chooser, R.id.role_stu);
        RegisterActivity register = (RegisterActivity) TestEnv.startNext(chooser);
        type(register, R.id.register_entry, "13800000005");
        // This phone is already registered, so the server refuses to send a code.
        clickForToast(register, R.id.register_get_code, "This account is already registered");
        // Switching to e-mail mode empties the entry field, so the phone typed before is not kept
        // as an e-mail.
        click(register, R.id.register_switch);
        assertEquals("", text(register, R.id.register_entry));
        // In e-mail mode the empty-field message names the e-mail.
        clickForToast(register, R.id.register_get_code, "邮箱不能为空");
        type(register, R.id.register_entry, "new.student@example.com");
        clickForToast(register, R.id.register_get_code, "The verification code has been sent");
        String code = server.getLastCode();
        // Picks a code sure to differ from the real one: if the server sent "000000" the test
        // types "111111", and otherwise it types "000000".
        type(register, R.id.register_code, code.equals("000000") ? "111111" : "000000");
        click(register, R.id.register_btn);
        // The wrong code still reaches the info page, because only the final submit sends it to
        // the server.
        PerfectInformationActivity wrong = (PerfectInformationActivity) TestEnv.startNext(register);
        type(wrong, R.id.register_firstname, "Yu");
        type(wrong, R.id.register_lastname, "Sun");
        type(wrong, R.id.psw, "abc123");
        clickForToast(wrong, R.id.register_btn, "Wrong verification code");
        // The server's refusal keeps the info page open.
        assertFalse(wrong.isFinishing());

        // Finishing the info page leaves the role chooser open, so a second registration starts
        // from it and uses the real code saved above.
        wrong.finish();
        click(chooser, R.id.role_stu);
        RegisterActivity again = (RegisterActivity) TestEnv.startNext(chooser);
        click(again, R.id.register_switch);
        type(again, R.id.register_entry, "new.student@example.com");
        type(again, R.id.register_code, code);
        click(again, R.id.register_btn);
        PerfectInformationActivity info = (PerfectInformationActivity) TestEnv.startNext(again);
        type(info, R.id.register_firstname, "Yu");
        type(info, R.id.register_lastname, "Sun");
        type(info, R.id.psw, "abc123");
        // The check below looks for the new e-mail in member 4's referral list.
        type(info, R.id.yaoqinma, "JST100004");
        clickForToast(info, R.id.register_btn, "Registered");
        // Registering also logs the new member in, so userInfo already holds the e-mail.
        assertEquals("new.student@example.com", MainActivity.userInfo.getEmail());
        assertTrue(call("/Account/GetReferenceList/4", null, JsonArray.class).toString().contains("new.student@example.com"));
        // A separate log-in by e-mail and password shows the account exists on the server.
        assertTrue(login("new.student@example.com", "abc123"));
    }

    /** Reset a forgotten password by e-mail code, then log in with the new one only. */
    @Test
    public void resetPassword() throws Exception {
        MainActivity main = TestEnv.startApp();
        click(main, R.id.main_bottom_personal);
        LoginActivity login = (LoginActivity) TestEnv.startNext(main);
        click(login, R.id.login_reset_psd);
        Activity reset = TestEnv.startNext(login);
        // One field takes either a phone or an e-mail, and an empty field is caught on the device.
        clickForToast(reset, R.id.get_code, "手机号或邮箱不能为空");
        type(reset, R.id.input, "ming@example.com");
        clickForToast(reset, R.id.get_code, "The verification code has been sent");
        type(reset, R.id.new_pass, "newpass1");
        // The new password is already typed, so the check that fails is the missing code.
        clickForToast(reset, R.id.commit, "验证码不能为空");
        type(reset, R.id.code, server.getLastCode());
        clickForToast(reset, R.id.commit, "Password reset, please log in");
        // Success closes the reset page and returns to the login screen, where the old password
        // now fails.
        assertTrue(reset.isFinishing());
        type(login, R.id.login_input, "ming@example.com");
        type(login, R.id.login_password, "123456");
        clickForToast(login, R.id.login_commit, "Wrong account or password");
        type(login, R.id.login_password, "newpass1");
        clickForToast(login, R.id.login_commit, "Logged in");
    }

    /** Log out from each role's drawer: the launcher opens the logged-out home again. */
    @Test
    public void logOutFromEachDrawer() throws Exception {
        // Each row holds a phone and the id of the logout button in that role's drawer: tcdl for
        // the student, logout for the other two.
        Object[][] roles = {{"13800000004", R.id.tcdl}, {"6265550001", R.id.logout}, {"13800000002", R.id.logout}};
        for (Object[] r : roles) {
            MainActivity main = TestEnv.startAndLogIn((String) r[0], "123456");
            click(main, R.id.main_bottom_personal);
            // Logging out finishes MainActivity, resets MEMBER_ID to 0 and relaunches from the
            // splash screen.
            click(main, (Integer) r[1]);
            assertTrue(main.isFinishing());
            assertEquals(0, SpCache.getInt(PreferencesKey.MEMBER_ID, -1));
            Activity splash = TestEnv.startNext(main);
            assertTrue(splash instanceof SplashActivity);
            // The splash moves on only after a delay on the main looper, so 2 seconds of looper
            // time are run before its next activity exists.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            MainActivity guest = (MainActivity) TestEnv.startNext(splash);
            // With no session the home is CommonFragment, and the personal tab leads to the login
            // screen again.
            assertTrue(home(guest) instanceof CommonFragment);
            click(guest, R.id.main_bottom_personal);
            assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** View my account from the drawer's personal centre. */
    @Test
    public void viewAccount() throws Exception {
        // account() logs in as this phone and waits for the server data before returning.
        Activity acc = account("13800000004");
        assertEquals("李 明", text(acc, R.id.name));
        assertEquals("13800000004", text(acc, R.id.phone));
        assertEquals("ming@example.com", text(acc, R.id.mail));
        // For a student the profile row is shown, with the 已填写 state.
        assertEquals("已填写", text(acc, R.id.jszl));
        assertEquals(View.VISIBLE, acc.findViewById(R.id.idcard_layout).getVisibility());
    }

    /** Account-view rule: hosts see no profile, level or ID-card rows; parents keep the ID-card row. */
    @Test
    public void accountRowsByRole() throws Exception {
        // For the host phone, the profile, level and ID-card rows are all GONE.
        Activity host = account("6265550001");
        for (int id : new int[]{R.id.jszl_layou, R.id.level_layout, R.id.idcard_layout}) {
            assertEquals(View.GONE, host.findViewById(id).getVisibility());
        }
        // The session is cleared before logging in as the parent within the same test.
        SpCache.clear();
        Activity parent = account("13800000002");
        assertEquals(View.GONE, parent.findViewById(R.id.jszl_layou).getVisibility());
        assertEquals(View.GONE, parent.findViewById(R.id.level_layout).getVisibility());
        assertEquals(View.VISIBLE, parent.findViewById(R.id.idcard_layout).getVisibility());
    }

    /** Change the avatar: the picked image is uploaded and the server serves it as the member's head image. */
    @Test
    public void changeAvatar() throws Exception {
        Activity acc = account("13800000004");
        click(acc, R.id.modify_head_layout);
        // The avatar row starts a picker for a result with ACTION_PICK, and the test answers it
        // itself.
        ShadowActivity.IntentForResult pick = shadowOf(acc).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Any byte array works as the picked file; the assertion at the end needs the served file
        // to match it byte for byte.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4};
        File picked = new File(acc.getCacheDir(), "me.png");
        Files.write(picked.toPath(), png);
        // The toasts are reset so the await below sees only a toast raised by the upload.
        ShadowToast.reset();
        // The picked file's Uri is fed back as the picker's result, which starts the upload.
        shadowOf(acc).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        TestEnv.await("upload", () -> "Avatar changed".equals(ShadowToast.getTextOfLatestToast()));
        // The server's account record names the new head image path, which is then read from the
        // image host.
        String head = call("/Account/GetAccount/4", null).getAsJsonObject("Model").get("HeadImg").getAsString();
        assertArrayEquals(png, readBytes(ApiManager.IMG + "/" + head));
    }

    /** Change the bound phone with a code: the account row shows it and it logs in. */
    @Test
    public void changePhone() throws Exception {
        Activity acc = account("13800000004");
        click(acc, R.id.phone_layout);
        Activity modify = TestEnv.startNext(acc);
        // An empty phone is rejected on submit before any request is sent.
        clickForToast(modify, R.id.commit, "手机号不能为空");
        type(modify, R.id.phone, "13900000044");
        // The code goes to the new phone, and the stub records it.
        clickForToast(modify, R.id.get_code, "The verification code has been sent");
        type(modify, R.id.code, server.getLastCode());
        clickForToast(modify, R.id.commit, "Bound");
        assertTrue(modify.isFinishing());
        // The account page row updates once the modify page finishes, without being reopened.
        assertEquals("13900000044", text(acc, R.id.phone));
        // the session goes on with the phone the app logged in with in its headers
        assertTrue(call("/Account/PostIDcardNoEdit", "{\"IDcardNo\":\"1\"}").get("Succ").getAsBoolean());
        // The new phone logs in with the unchanged password.
        assertTrue(login("13900000044", "123456"));
    }

    /** Change the bound e-mail with a code: the account row shows it and it logs in. */
    @Test
    public void changeEmail() throws Exception {
        Activity acc = account("13800000004");
        // Clicking main_layou opens the page that binds a new e-mail.
        click(acc, R.id.main_layou);
        Activity modify = TestEnv.startNext(acc);
        type(modify, R.id.email, "ming.li@example.com");
        clickForToast(modify, R.id.get_code, "The verification code has been sent");
        // The code has been sent but not typed, so the submit check stops first.
        clickForToast(modify, R.id.commit, "验证码不能为空");
        type(modify, R.id.code, server.getLastCode());
        clickForToast(modify, R.id.commit, "Bound");
        assertTrue(modify.isFinishing());
        assertEquals("ming.li@example.com", text(acc, R.id.mail));
        assertTrue(login("ming.li@example.com", "123456"));
    }

    /** Change the password: the repeat must match; afterwards only the new one logs in. */
    @Test
    public void changePassword() throws Exception {
        Activity acc = account("13800000004");
        click(acc, R.id.modify_psd_layout);
        Activity modify = TestEnv.startNext(acc);
        // The old password is right but the repeat differs, so the mismatch is caught on the
        // device.
        type(modify, R.id.old_pass, "123456");
        type(modify, R.id.new_pass, "secret9");
        type(modify, R.id.nepass_again, "secret8");
        clickForToast(modify, R.id.commit, "两次输入密码不一致");
        type(modify, R.id.nepass_again, "secret9");
        clickForToast(modify, R.id.commit, "Password changed");
        assertTrue(modify.isFinishing());
        // Checked against the server directly: the old password now fails and the new one works.
        assertFalse(login("13800000004", "123456"));
        assertTrue(login("13800000004", "secret9"));
    }

    /** Password reset and change rules: no reset code for an unknown account; a wrong old password changes nothing. */
    @Test
    public void passwordRules() throws Exception {
        MainActivity main = TestEnv.startApp();
        click(main, R.id.main_bottom_personal);
        LoginActivity login = (LoginActivity) TestEnv.startNext(main);
        click(login, R.id.login_reset_psd);
        Activity reset = TestEnv.startNext(login);
        // There is no account for this address, so the server refuses to send a code.
        type(reset, R.id.input, "nobody@example.com");
        clickForToast(reset, R.id.get_code, "This account is not registered");
        // After the refusal the code button stays enabled, so another address can be tried.
        assertTrue(reset.findViewById(R.id.get_code).isEnabled());
        // The reset page is closed, and the login screen beneath it is used next.
        reset.finish();
        type(login, R.id.login_input, "6265550001");
        type(login, R.id.login_password, "123456");
        clickForToast(login, R.id.login_commit, "Logged in");
        // The host's drawer is built after the log-in reply, so the test waits for personal_center
        // to appear.
        TestEnv.await("host drawer", () -> main.findViewById(R.id.personal_center) != null);
        click(main, R.id.personal_center);
        Activity acc = TestEnv.startNext(main);
        click(acc, R.id.modify_psd_layout);
        Activity modify = TestEnv.startNext(acc);
        type(modify, R.id.old_pass, "654321");
        type(modify, R.id.new_pass, "secret9");
        type(modify, R.id.nepass_again, "secret9");
        // The server rejects the wrong old password, and the page stays open.
        clickForToast(modify, R.id.commit, "Wrong old password");
        assertFalse(modify.isFinishing());
        // The old password still logs in, which shows nothing changed.
        assertTrue(login("6265550001", "123456"));
    }

    /** Change the ID-card number: the account row and the server hold it. */
    @Test
    public void changeIdCard() throws Exception {
        // Uses a parent account, since parents keep the ID-card row.
        Activity acc = account("13800000002");
        click(acc, R.id.idcard_layout);
        Activity modify = TestEnv.startNext(acc);
        // An empty number is caught on the device.
        clickForToast(modify, R.id.commit, "身份证号不能为空");
        type(modify, R.id.idcard, "110101198001010022");
        clickForToast(modify, R.id.commit, "Saved");
        assertTrue(modify.isFinishing());
        assertEquals("110101198001010022", text(acc, R.id.idcard));
        // The server's account record holds the same number.
        assertEquals("110101198001010022", call("/Account/GetAccount/2", null).getAsJsonObject("Model").get("IDcardNo").getAsString());
    }

    /** Edit the student profile with the age, sex and school pickers and a requirement; reopened it shows them. */
    @Test
    public void editStudentProfile() throws Exception {
        Activity acc = account("13800000004");
        click(acc, R.id.jszl_layou);
        Activity form = TestEnv.startNext(acc);
        // The form loads its data after opening. The test waits for the saved age (16) and the
        // requirement rows, so the load does not overwrite the edits that follow.
        TestEnv.await("profile", () -> "16".equals(text(form, R.id.et_age))
                && ((ViewGroup) form.findViewById(R.id.xsyq_layout)).getChildCount() > 0);
        click(form, R.id.et_age);
        // Turns the single age wheel to index 8 and confirms; on reopening the age reads "18".
        pick(8);
        click(form, R.id.et_sex);
        // Sex is chosen in an alert dialog, and the option clicked here reads 女 on reopening.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dhlx).performClick();
        click(form, R.id.et_school_layout);
        // The school picker has two wheels, and the text returned from the second wheel is checked
        // on reopening.
        String school = pick(0, 1);
        // Each requirement row has a radio_en group; the first row starts at radio_yes and is
        // switched to radio_no.
        RadioGroup first = ((ViewGroup) form.findViewById(R.id.xsyq_layout)).getChildAt(0).findViewById(R.id.radio_en);
        assertEquals(R.id.radio_yes, first.getCheckedRadioButtonId());
        first.check(R.id.radio_no);
        type(form, R.id.intro, "爱好编程");
        clickForToast(form, R.id.save, "Saved");
        assertTrue(form.isFinishing());

        click(acc, R.id.jszl_layou);
        Activity again = TestEnv.startNext(acc);
        // Reopening loads the form from the server again, so seeing "18" and the rows shows the
        // save reached it.
        TestEnv.await("saved profile", () -> "18".equals(text(again, R.id.et_age))
                && ((ViewGroup) again.findViewById(R.id.xsyq_layout)).getChildCount() > 0);
        assertEquals("女", text(again, R.id.et_sex));
        assertEquals(school, text(again, R.id.et_school));
        assertEquals("爱好编程", text(again, R.id.intro));
        RadioGroup firstAgain = ((ViewGroup) again.findViewById(R.id.xsyq_layout)).getChildAt(0).findViewById(R.id.radio_en);
        assertEquals(R.id.radio_no, firstAgain.getCheckedRadioButtonId());
    }

    /** Register someone else from the fund-management page: code, role, then the success page; TA logs in. */
    @Test
    public void registerSomeoneElse() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("13800000004", "123456");
        // The hot-services list gets its adapter only after the home's data loads, so the test
        // polls for it.
        TestEnv.await("hot services", () -> {
            AdapterView<?> l = main.findViewById(R.id.lv_remenfuwu);
            return l != null && l.getAdapter() != null;
        });
        AdapterView<?> services = main.findViewById(R.id.lv_remenfuwu);
        // The item at position 2 opens a page from which djdzc starts the form for registering
        // someone else.
        services.performItemClick(null, 2, 0);
        Activity web = TestEnv.startNext(main);
        click(web, R.id.djdzc);
        Activity register = TestEnv.startNext(web);
        clickForToast(register, R.id.register_get_code, "手机号不能为空");
        type(register, R.id.register_entry, "13900000055");
        clickForToast(register, R.id.register_get_code, "The verification code has been sent");
        type(register, R.id.register_code, server.getLastCode());
        type(register, R.id.register_pass, "ta1234");
        type(register, R.id.register_firstname, "Xin");
        type(register, R.id.register_lastname, "Wu");
        // Every field is filled except the role, so the form asks for TA's role.
        clickForToast(register, R.id.register_btn, "请选择TA的身份");
        ((RadioGroup) register.findViewById(R.id.radio_en)).check(R.id.stu);
        clickForToast(register, R.id.register_btn, "Registered");
        Activity done = TestEnv.startNext(register);
        assertTrue(done instanceof RegisterReferenceSuccessActivity);
        // The success tip shows the number with the +86 prefix.
        assertTrue(text(done, R.id.tip).contains("+86 13900000055"));
        // The new member logs in with the password set for them.
        assertTrue(login("13900000055", "ta1234"));
    }

    // ---------------------------------------------------------------- helpers

    /** Logs in and opens the account page from the drawer's personal centre, filled from the server. */
    static Activity account(String phone) throws Exception {
        // Every caller logs in with the shared test password 123456.
        MainActivity main = TestEnv.startAndLogIn(phone, "123456");
        click(main, R.id.personal_center);
        Activity acc = TestEnv.startNext(main);
        assertTrue(acc instanceof AccountManagerActivity);
        // Waits until the name shows more than one character, taken as the sign that the server
        // data is on screen.
        TestEnv.await("account", () -> text(acc, R.id.name).length() > 1);
        return acc;
    }

    /** In the open picker dialog, turns the wheels to the indexes and confirms; returns the last wheel's text. */
    static String pick(int... indexes) {
        // Searches the content tree of the latest dialog, so a picker must already be open.
        ViewGroup root = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        List<NumberPicker> wheels = new ArrayList<>();
        // find collects the wheels in view order and returns the 确定 view.
        TextView confirm = find(root, wheels);
        // indexes[i] goes to the i-th wheel found. More indexes than wheels throws
        // IndexOutOfBoundsException, and an empty list fails at the last-wheel lookup.
        for (int i = 0; i < indexes.length; i++) {
            wheels.get(i).setValue(indexes[i]);
        }
        NumberPicker last = wheels.get(indexes.length - 1);
        // Reads the shown text before confirming, while the dialog is still open. The last wheel
        // must have displayed values set.
        String shown = last.getDisplayedValues()[last.getValue()];
        confirm.performClick();
        // Runs queued main-thread work so the confirm's effects are in place before the caller
        // checks them.
        shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }

    /**
     * Walks the tree depth first and adds NumberPickers to wheels in the order they appear. It
     * returns the last view found whose text is exactly 确定, with a match in a later subtree
     * replacing an earlier one, or null if there is none.
     */
    private static TextView find(ViewGroup g, List<NumberPicker> wheels) {
        TextView confirm = null;
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            if (v instanceof NumberPicker) {
                wheels.add((NumberPicker) v);
            } else if (v instanceof ViewGroup) {
                TextView t = find((ViewGroup) v, wheels);
                // Only a non-null result from a subtree replaces the match already found.
                confirm = t != null ? t : confirm;
            } else if (v instanceof TextView && "确定".equals(((TextView) v).getText().toString())) {
                confirm = (TextView) v;
            }
        }
        return confirm;
    }

    /** Whether the server lets the account log in (as a second device would). */
    static boolean login(String account, String password) throws Exception {
        // Returns the server's Succ flag; the JSON body is built by string concatenation.
        return call("/Member/PostLogin", "{\"Entryway\":\"" + account + "\",\"Password\":\"" + password + "\"}")
                .get("Succ").getAsBoolean();
    }

    /** Posts to the stub server as the logged-in member's other device would (same Mobile and Token). */
    static JsonObject call(String path, String json) throws Exception {
        return call(path, json, JsonObject.class);
    }

    static <T extends JsonElement> T call(String path, String json, Class<T> type) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ApiManager.API + path).openConnection();
        // The session headers come from SpCache; before any log-in they are empty strings.
        c.setRequestProperty("Mobile", SpCache.getString(PreferencesKey.LOGIN_MOBILE, ""));
        c.setRequestProperty("Token", SpCache.getString(PreferencesKey.LOGIN_TOKEN, ""));
        // Without a body no output is opened, so HttpURLConnection sends a GET; setDoOutput(true)
        // with a body makes it a POST.
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes("UTF-8"));
        }
        // getInputStream throws on an HTTP error status, so a failing call fails the test and
        // returns no JSON. try-with-resources closes the stream.
        try (InputStream in = c.getInputStream()) {
            // type.cast throws ClassCastException when the reply's JSON kind differs, for example
            // an array where JsonObject was asked for.
            return type.cast(new JsonParser().parse(new InputStreamReader(in, "UTF-8")));
        }
    }

    /** Clicks and waits for a toast, which must be the given one (TestEnv.clickAndAwaitToast waits for that text). */
    static void clickForToast(Activity a, int id, String toast) throws Exception {
        // The toasts are reset first, so the count includes only toasts from this click.
        ShadowToast.reset();
        click(a, id);
        // Waits for any toast, then compares only the latest, so if several appear the last one
        // must be the expected text.
        TestEnv.await("toast " + toast, () -> ShadowToast.shownToastCount() > 0);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    static Object home(MainActivity main) {
        // The fragment in main_container is the home for the current role, or for a guest.
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    static String pushAlias() {
        // Reads the alias JPush keeps in its own preferences file; the result is null when no
        // alias has been set.
        return RuntimeEnvironment.getApplication().getSharedPreferences("cn.jpush.android", 0).getString("alias", null);
    }
}
