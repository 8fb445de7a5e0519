/*
 * Runs the app's main screen: three bottom-bar buttons, a content area that swaps a home fragment
 * (slot 0) with a message fragment (slot 1), and an end-side drawer holding a role-specific
 * fragment. onCreate binds views, fills both slots from the stored login type or the cached user,
 * starts network calls, registers RxBus handlers and sets up push. Handlers for login, logout and
 * navigation events later replace slots and tab selection. updateFragment only swaps a list entry;
 * switchContent or changeIndex then attaches and shows it, with curIndex recording the visible
 * slot.
 */
package com.calvitro.jisutong.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.sharesdk.framework.ShareSDK;

import com.calvitro.common.cache.RxCache;
import com.calvitro.common.cache.SpCache;
import com.calvitro.common.rx.bus.RxBus;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.chat.ChatHelper;
import com.calvitro.jisutong.entity.AppVision;
import com.calvitro.jisutong.entity.KeyValue;
import com.calvitro.jisutong.entity.PostRegister;
import com.calvitro.jisutong.entity.UserInfo;
import com.calvitro.jisutong.ui.fragment.CommonFragment;
import com.calvitro.jisutong.ui.fragment.HomeHomeStatyFragment1;
import com.calvitro.jisutong.ui.fragment.HomeParentsFragment2;
import com.calvitro.jisutong.ui.fragment.HomeStatyRightFragment;
import com.calvitro.jisutong.ui.fragment.HomeStuFragment1;
import com.calvitro.jisutong.ui.fragment.MessageFragment;
import com.calvitro.jisutong.ui.fragment.ParentsRightFragment;
import com.calvitro.jisutong.ui.fragment.StuRightFragment;
import com.calvitro.jisutong.utils.ApkUpdateUtils;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.PreferencesKey;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.Set;

import rx.Subscriber;

/**
 * Implements View.OnClickListener itself so the three bottom buttons share one onClick that
 * dispatches on view id.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.main_bottom_home)
    ImageView homeBtn;
    @Bind(R.id.main_bottom_msg)
    ImageView msgBtn;
    @Bind(R.id.main_bottom_personal)
    ImageView personalBtn;
    @Bind(R.id.main_drawer_layout)
    DrawerLayout mainDrawerLayout;

    /**
     * Two slots indexed by tab, 0 for home and 1 for messages; entries are only ever replaced in
     * place with set, never appended, so both indices stay valid.
     */
    private ArrayList<Fragment> fragmentArrayList;
    /**
     * Kept as a field so the dialog's button listeners, created before show() returns, can dismiss
     * it when clicked.
     */
    private AlertDialog updateDialog;

    /**
     * Current signed-in user, shared statically; written by the cached load in initData, by the
     * login handler and by getAccount, and read by getAccount for the user id.
     */
    public static UserInfo userInfo;

    /**
     * Marker event types posted on RxBus; they carry no data, so only their class selects which
     * handler in registerEvent runs.
     */
    public static class Event {
        public static class LogOut {
        }

        public static class Message {
        }
    }

    /**
     * Index of the slot now shown, or -1 before the first switchContent, which then has nothing to
     * hide.
     */
    private int curIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before initData and initClickEvent, which both touch the bound buttons
        // and drawer.
        ButterKnife.bind(this);
        mainDrawerLayout.setClickable(true);
        ShareSDK.initSDK(this);
        ShareSDK.closeDebug();
        // Fills the two slots and shows slot 0; for a signed-in user this waits on the cached user
        // record.
        initData();
        initClickEvent();
        getKf();
        checkUpdate();
        registerEvent();
        JPushInterface.init(getApplicationContext());
        JPushInterface.resumePush(getApplicationContext());
        // The alias is bound only when a member id above zero is stored; it is that id as decimal
        // text, e.g. id 57 gives alias "57".
        if (SpCache.getInt(PreferencesKey.MEMBER_ID, 0) > 0) {
            /**别名方法
             * 每一个手机都对应了不同的标识，有了它就可以给指定的手机推送了，
             * 为了知道一个手机对应的id是什么，避免使用超长的registion id来进行区分，
             * jpush提供了registration id 与 alias 绑定的功能，这样，我就可以给一个alias
             * 所绑定的手机发送消息了》》》
             * */
            JPushInterface.setAlias(this, "" + SpCache.getInt(PreferencesKey.MEMBER_ID, 0), new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set<String> set) {

                }
            });
        }
        JPushInterface.getRegistrationID(getApplicationContext());
        //注册id
        String rid1 = JPushInterface.getRegistrationID(getApplicationContext());
        System.out.println("====>rid" + rid1);

    }

    /**
     * Subscribes to six RxBus event types, each subscription kept in the base class's
     * compositeSubscription. Three navigation events select the home tab, Event.Message selects
     * messages, and the login and logout events rebuild slot 0 and the drawer.
     */
    private void registerEvent() {
        compositeSubscription.add(
                RxBus.getDefault().register(MyhomestatyZfActivity.Event.ZfSuccess.class)
                        .subscribe(new Subscriber<MyhomestatyZfActivity.Event.ZfSuccess>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(MyhomestatyZfActivity.Event.ZfSuccess yrz) {
                                //支付成功后返回首页
                                homeBtn.setSelected(true);
                                msgBtn.setSelected(false);
                                personalBtn.setSelected(false);
                                // Commits without allowing state loss; when slot 0 is already
                                // current, switchContent returns without a transaction.
                                switchContent(0, false);

                            }
                        })
        );
        compositeSubscription.add(
                RxBus.getDefault().register(LoginActivity.Event.LoginSuccess.class)
                        .subscribe(new Subscriber<LoginActivity.Event.LoginSuccess>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(LoginActivity.Event.LoginSuccess loginSuccess) {
                                // Stays null for any role other than 4, 1 or 2, which leaves slot
                                // 0 and the drawer as they were.
                                Fragment fragment = null;
                                // Overwrites the shared user before anything below reads it,
                                // including the later chat nickname update.
                                userInfo = loginSuccess.getUserInfo();
                                SpCache.putInt(PreferencesKey.USER_ROLE, userInfo.getRole());
                                // Mobile and email are stored only when present, so a null in the
                                // login result keeps any earlier stored value; role and token are
                                // always written.
                                if(userInfo.getMobile()!=null){
                                SpCache.putString(PreferencesKey.LOGIN_MOBILE, userInfo.getMobile());
                                }
                                //登陆成功后保存信息
                                if(userInfo.getEmail()!=null){
                                    SpCache.putString(PreferencesKey.USER_EMAIL, userInfo.getEmail());
                                }
                                SpCache.putString(PreferencesKey.LOGIN_TOKEN, userInfo.getToken());
                                if (loginSuccess.getUserInfo().getRole() == 4) {
                                    // A state-loss-tolerant commit is used since the event may
                                    // arrive after this activity has saved its state, when a plain
                                    // commit throws.
                                    replaceFragmentAllowingStateLoss(R.id.main_drawer_container, StuRightFragment.newInstance(loginSuccess.getUserInfo()));
                                    fragment = new HomeStuFragment1();
                                } else if (loginSuccess.getUserInfo().getRole() == 1) {
                                    replaceFragmentAllowingStateLoss(R.id.main_drawer_container, HomeStatyRightFragment.newInstance(loginSuccess.getUserInfo()));
                                    fragment = HomeHomeStatyFragment1.newInstance(userInfo);
                                } else if (loginSuccess.getUserInfo().getRole() == 2) {
                                    replaceFragmentAllowingStateLoss(R.id.main_drawer_container, ParentsRightFragment.newInstance(loginSuccess.getUserInfo()));
                                    fragment = new HomeParentsFragment2();
                                }

                                if (fragment != null) {
                                    // updateFragment removes the old home fragment and stores the
                                    // new one without attaching it.
                                    updateFragment(fragment, 0, true);
                                    // If home is already the visible slot, switchContent(0) would
                                    // skip all work because curIndex equals 0, so changeIndex
                                    // attaches and shows the new fragment directly; if another
                                    // slot is current, the new one is attached later when home is
                                    // chosen.
                                    if (curIndex == 0) {
                                        changeIndex();
                                    }
                                }

                                //再次登陆环信
                                ChatHelper.getInstance().setCurrentUserName("jst_u" + loginSuccess.getUserInfo().getId());
                                // Chat login uses "jst_u" plus the user id, e.g. id 42 becomes
                                // "jst_u42", the same name set on ChatHelper around this call.
                                EMClient.getInstance().login("jst_u" + loginSuccess.getUserInfo().getId(), "CHAT_PASSWORD", new EMCallBack() {

                                    @Override
                                    public void onSuccess() {
                                        // Posts the nickname update to the UI thread; it reads the
                                        // static userInfo when it runs, not when login was
                                        // requested.
                                        runOnUiThread(new Runnable() {
                                            public void run() {
                                                // 更新当前用户的nickname
                                                boolean updatenick = EMClient.getInstance().updateCurrentUserNick(userInfo.getFirstName());
                                                if (!updatenick) {
                                                    Log.e("LoginActivity", "update current user nick fail");
                                                }
                                                Log.d("main", "登录聊天服务器成功！");
                                            }
                                        });
                                    }

                                    @Override
                                    public void onProgress(int progress, String status) {
                                    }

                                    @Override
                                    public void onError(int code, String message) {
                                        Log.d("main", "登录聊天服务器失败！");
                                    }
                                });


                                // These profile settings run right after login is requested,
                                // without waiting for the chat login result.
                                ChatHelper.getInstance().setCurrentUserName("jst_u" + userInfo.getId());
                                // The avatar is ApiManager.IMG, a slash, then the user's
                                // head-image path.
                                ChatHelper.getInstance().getUserProfileManager().getCurrentUserInfo().setAvatar(ApiManager.IMG + "/" + userInfo.getHeadImg());
                                ChatHelper.getInstance().getUserProfileManager().getCurrentUserInfo().setNick(userInfo.getFirstName());

                            }
                        })
        );

        compositeSubscription.add(
                RxBus.getDefault().register(Event.Message.class)
                        .subscribe(new Subscriber<Event.Message>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Event.Message message) {
                                homeBtn.setSelected(false);
                                msgBtn.setSelected(true);
                                personalBtn.setSelected(false);
                                // Shows the message slot; unlike the bottom button, this path does
                                // not check the login type.
                                switchContent(1, false);
                            }
                        })
        );

        compositeSubscription.add(
                RxBus.getDefault().register(Event.LogOut.class)
                        .subscribe(new Subscriber<Event.LogOut>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Event.LogOut logOut) {
                                // Clears all stored preferences, then writes explicit logged-out
                                // values so later reads see 0 for login type and member id and
                                // empty text for mobile and token.
                                SpCache.clear();
                                SpCache.putInt(PreferencesKey.LOGIN_TYPE, 0);
                                SpCache.putInt(PreferencesKey.MEMBER_ID, 0);
                                SpCache.putString(PreferencesKey.LOGIN_MOBILE, "");
                                SpCache.putString(PreferencesKey.LOGIN_TOKEN, "");
                                // The drawer is closed before its content is swapped for an empty
                                // Fragment.
                                mainDrawerLayout.closeDrawers();
                                replaceFragment(R.id.main_drawer_container, new Fragment());

                                // Slot 0 returns to the guest CommonFragment; as in the login
                                // handler, changeIndex attaches it only when home is the current
                                // slot.
                                updateFragment(new CommonFragment(), 0, true);
                                if (curIndex == 0) {
                                    changeIndex();
                                }
                                // The chat logout result is ignored; the screen change below does
                                // not wait for it.
                                EMClient.getInstance().logout(true, new EMCallBack() {

                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onProgress(int progress, String status) {
                                    }

                                    @Override
                                    public void onError(int code, String message) {
                                    }
                                });
                                // Restarts at SplashActivity and finishes this instance, so it
                                // does not stay in the back stack.
                                startActivity(new Intent(MainActivity.this, SplashActivity.class));
                                finish();
                            }
                        })
        );

        compositeSubscription.add(
                RxBus.getDefault().register(SystemNoficationActivity.Event.ShowWeiAnTong.class)
                        .subscribe(new Subscriber<SystemNoficationActivity.Event.ShowWeiAnTong>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(SystemNoficationActivity.Event.ShowWeiAnTong event) {
                                //推送跳转首页
                                homeBtn.setSelected(true);
                                msgBtn.setSelected(false);
                                personalBtn.setSelected(false);
                                switchContent(0, false);
                            }
                        })
        );

        // Handled the same way as ShowWeiAnTong: select the home button and show slot 0.
        compositeSubscription.add(
                RxBus.getDefault().register(SystemNoficationActivity.Event.ShowJiaXiaoTong.class)
                        .subscribe(new Subscriber<SystemNoficationActivity.Event.ShowJiaXiaoTong>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(SystemNoficationActivity.Event.ShowJiaXiaoTong event) {
                                //推送跳转首页
                                homeBtn.setSelected(true);
                                msgBtn.setSelected(false);
                                personalBtn.setSelected(false);
                                switchContent(0, false);
                            }
                        })
        );

    }

    /**
     * Seeds both slots with blank Fragments so updateFragment can call isAdded on an existing
     * entry, then picks content by the stored login type: 0 means guest, any other value loads the
     * cached user.
     */
    private void initData() {
        fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(new Fragment());
        fragmentArrayList.add(new Fragment());


        int loginType = SpCache.getInt(PreferencesKey.LOGIN_TYPE, 0);

        // Guest path: slot 0 gets CommonFragment and slot 1 MessageFragment; the blank seeds were
        // never added, so updateFragment removes nothing here.
        if (loginType == 0) {
            updateFragment(new CommonFragment(), 0, false);
            updateFragment(new MessageFragment(), 1, false);

            homeBtn.setSelected(true);
            msgBtn.setSelected(false);
            personalBtn.setSelected(false);

            // curIndex is still -1, so this attaches and shows slot 0.
            switchContent(0, false);
        } else {

            // Reads the cached UserInfo under USER_INFO; getAccount writes that same key after a
            // successful refresh.
            compositeSubscription.add(
                    RxCache.getInstance().getModel(PreferencesKey.USER_INFO, UserInfo.class)
                            .subscribe(new Subscriber<UserInfo>() {
                                @Override
                                public void onCompleted() {

                                }

                                // A failed cache read falls back to the guest layout and resets
                                // the login type to 0, so later taps on messages or the drawer
                                // button go to login.
                                @Override
                                public void onError(Throwable e) {
                                    updateFragment(new CommonFragment(), 0, false);
                                    updateFragment(new MessageFragment(), 1, false);

                                    homeBtn.setSelected(true);
                                    msgBtn.setSelected(false);
                                    personalBtn.setSelected(false);

                                    switchContent(0, false);
                                    SpCache.putInt(PreferencesKey.LOGIN_TYPE, 0);
                                }

                                @Override
                                public void onNext(UserInfo userInfo) {
                                    // Assigns the static field explicitly because the parameter of
                                    // the same name shadows it.
                                    MainActivity.userInfo = userInfo;
                                    SpCache.putInt(PreferencesKey.USER_ROLE, userInfo.getRole());
                                    // Role picks slot 0 and the drawer, with state-loss-tolerant
                                    // commits unlike the guest path; for a role outside 4, 1 and
                                    // 2, slot 0 keeps its blank seed Fragment and the drawer is
                                    // left unchanged.
                                    if (userInfo.getRole() == 4) {
                                        updateFragment(new HomeStuFragment1(), 0, true);
                                        replaceFragment(R.id.main_drawer_container, StuRightFragment.newInstance(userInfo));
                                    } else if (userInfo.getRole() == 1) {
                                        updateFragment(HomeHomeStatyFragment1.newInstance(userInfo), 0, true);
                                        replaceFragment(R.id.main_drawer_container, HomeStatyRightFragment.newInstance(userInfo));
                                    } else if (userInfo.getRole() == 2) {
                                        replaceFragment(R.id.main_drawer_container, ParentsRightFragment.newInstance(userInfo));
                                        updateFragment(new HomeParentsFragment2(), 0, true);
                                    }
                                    // Slot 1 gets MessageFragment for every role.
                                    updateFragment(new MessageFragment(), 1, true);

                                    homeBtn.setSelected(true);
                                    msgBtn.setSelected(false);
                                    personalBtn.setSelected(false);

                                    switchContent(0, false);

                                    // Runs only after the static userInfo is set, since getAccount
                                    // reads its id.
                                    getAccount();
                                }
                            })
            );

        }
    }

    /**
     * Fetches the latest version record and, when it is newer than the installed versionCode,
     * shows an update dialog that back and outside touches cannot cancel.
     */
    private void checkUpdate() {
        compositeSubscription.add(
                ApiManager.getAppVision()
                        .subscribe(new Subscriber<AppVision>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(final AppVision appVision) {
                                PackageManager pm = MainActivity.this.getPackageManager();
                                try {
                                    PackageInfo pi = pm.getPackageInfo(MainActivity.this.getPackageName(), 0);
                                    int code = pi.versionCode;
                                    // The server version is the second comma-separated field:
                                    // "x,12" gives 12, so an install with versionCode 11 sees the
                                    // dialog and 12 or higher does not. A value without a comma or
                                    // with non-numeric text throws, which the catch below logs,
                                    // and no dialog is shown.
                                    if (code < Integer.parseInt(appVision.getAppVersion().split(",")[1])) {

                                        // Commas in the description become line breaks, so "a,b"
                                        // shows as two lines.
                                        View layout = MainActivity.this.getLayoutInflater().inflate(R.layout.check_update_dialog, null);
                                        ((TextView) layout.findViewById(R.id.description_text)).setText(appVision.getDescription().replace(',','\n'));
                                        // A forced update hides the cancel button and its divider,
                                        // leaving download as the only way to close the dialog.
                                        if (appVision.isForceUpdate()) {
                                            layout.findViewById(R.id.cancel).setVisibility(View.GONE);
                                            layout.findViewById(R.id.line).setVisibility(View.GONE);
                                        }
                                        layout.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // updateDialog is read at click time, after show()
                                                // below has assigned it.
                                                updateDialog.dismiss();
                                            }
                                        });
                                        layout.findViewById(R.id.download).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                updateDialog.dismiss();
                                                // Passes the server's download URL and the app name
                                                // to ApkUpdateUtils, then tells the user the update
                                                // continues in the background.
                                                ApkUpdateUtils.download(MainActivity.this.getActivity(), appVision.getDownloadURL(), getResources().getString(R.string.app_name));
                                                toastMsg("后台更新中...");
                                            }
                                        });
                                        updateDialog = new AlertDialog.Builder(MainActivity.this.getActivity())
                                                .setView(layout)
                                                .setCancelable(false)
                                                .show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        })
        );
    }

    private void initClickEvent() {
        homeBtn.setOnClickListener(this);
        msgBtn.setOnClickListener(this);
        personalBtn.setOnClickListener(this);
    }

    /**
     * Requests the key-value entry for key "1" and stores its value under KF_MOBILE; errors are
     * ignored, leaving any stored value as it was.
     */
    private void getKf() {
        compositeSubscription.add(
                ApiManager.getKeyValue("1")
                        .subscribe(new Subscriber<KeyValue>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(KeyValue keyValue) {
                                SpCache.putString(PreferencesKey.KF_MOBILE, keyValue.getValue());
                            }
                        })
        );
    }

    /**
     * Reloads the signed-in user by id; on success it replaces the static userInfo, writes it back
     * under USER_INFO, stores the role and updates the chat name, avatar and nickname. A response
     * with isSucc false, or an error, changes nothing.
     */
    private void getAccount() {
        compositeSubscription.add(
                ApiManager.getAccount(userInfo.getId())
                        .subscribe(new Subscriber<PostRegister>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(PostRegister postRegister) {
                                if (postRegister.isSucc()) {
                                    userInfo = postRegister.getModel();
                                    RxCache.getInstance().putModel(PreferencesKey.USER_INFO, postRegister.getModel());
                                    SpCache.putInt(PreferencesKey.USER_ROLE, userInfo.getRole());
                                    ChatHelper.getInstance().setCurrentUserName("jst_u" + userInfo.getId());
                                    ChatHelper.getInstance().getUserProfileManager().getCurrentUserInfo().setAvatar(ApiManager.IMG + "/" + userInfo.getHeadImg());
                                    ChatHelper.getInstance().getUserProfileManager().getCurrentUserInfo().setNick(userInfo.getFirstName());
                                }
                            }
                        })
        );
    }

    /**
     * Home always switches to slot 0. Messages and the personal button first check the stored
     * login type: 0 sends the user to login, otherwise messages shows slot 1 and personal opens
     * the drawer from the end edge.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_bottom_home:
                homeBtn.setSelected(true);
                msgBtn.setSelected(false);
                personalBtn.setSelected(false);
                switchContent(0, false);
                break;
            case R.id.main_bottom_msg:
                int loginType = SpCache.getInt(PreferencesKey.LOGIN_TYPE, 0);
                if (loginType == 0) {
                    //登陆
                    Navigator.navLogin(this);
                } else {
                    homeBtn.setSelected(false);
                    msgBtn.setSelected(true);
                    personalBtn.setSelected(false);
                    switchContent(1, false);
                }
                break;
            case R.id.main_bottom_personal:
                //显示侧栏界面
                loginType = SpCache.getInt(PreferencesKey.LOGIN_TYPE, 0);
                if (loginType == 0) {
                    //登陆
                    Navigator.navLogin(this);
                } else {
                    mainDrawerLayout.openDrawer(Gravity.END);
                }
                break;
        }
    }

    /*第一次登录改变界面显示*/
    private synchronized void changeIndex() {
        // Attaches slot 0 to main_container and shows it in one state-loss-tolerant commit; both
        // callers run it right after updateFragment swapped slot 0 while slot 0 was current.
        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        trx.add(R.id.main_container, fragmentArrayList.get(0));
        trx.show(fragmentArrayList.get(0)).commitAllowingStateLoss();
    }

    /**
     * Swaps the fragment at index: the old one is removed from the manager if attached, and the
     * new one is only stored, not added, until switchContent or changeIndex attaches it.
     * allowstateloss picks commitAllowingStateLoss over commit.
     */
    private void updateFragment(Fragment fragment, int index, boolean allowstateloss) {
        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        // The blank seed Fragments were never added, so the first swap of each slot removes
        // nothing.
        if (fragmentArrayList.get(index).isAdded()) {
            trx.remove(fragmentArrayList.get(index));
        }
        fragmentArrayList.set(index, fragment);
        if (allowstateloss) {
            trx.commitAllowingStateLoss();
        } else {
            trx.commit();
        }
    }

    /**
     * Hides the current slot, attaches the target if needed, shows it and records it in curIndex.
     * Asking for the slot already current does nothing, e.g. curIndex 0 and index 0 skip the
     * transaction entirely.
     */
    private synchronized void switchContent(int index, boolean allowstateloss) {
        if (curIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            // -1 means nothing is showing yet, so there is no fragment to hide.
            if (curIndex >= 0) {
                trx.hide(fragmentArrayList.get(curIndex));
            }
            // Each fragment instance is added once and afterwards only hidden and shown, so its
            // views survive tab switches.
            if (!fragmentArrayList.get(index).isAdded()) {
                trx.add(R.id.main_container, fragmentArrayList.get(index));
            }
            if (allowstateloss) {
                trx.show(fragmentArrayList.get(index)).commitAllowingStateLoss();
            } else {
                trx.show(fragmentArrayList.get(index)).commit();
            }
            // Recorded after the commit call, which schedules the transaction rather than running
            // it at once.
            curIndex = index;
        }
    }
}
