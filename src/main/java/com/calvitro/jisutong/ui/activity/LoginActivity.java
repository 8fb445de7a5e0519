/*
 * Login screen that reads an account and password, posts them to the login API, and on success
 * saves the returned user data, sets a push alias, broadcasts a LoginSuccess event and closes.
 * Views are bound in onCreate before any handler touches them. The screen also listens on RxBus
 * for the registration-success event, so completing registration elsewhere closes it too. Each
 * subscription is added to the inherited compositeSubscription.
 */
package com.calvitro.jisutong.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.calvitro.common.cache.RxCache;
import com.calvitro.common.cache.SpCache;
import com.calvitro.common.rx.bus.RxBus;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.App;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.PostRegister;
import com.calvitro.jisutong.entity.UserInfo;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.PreferencesKey;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import rx.Subscriber;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.login_commit)
    Button loginCommit;
    @Bind(R.id.login_reset_psd)
    TextView loginResetPsd;
    @Bind(R.id.login_to_register)
    Button loginToRegister;
    @Bind(R.id.login_close)
    ImageView loginClose;

    @Bind(R.id.login_input)
    EditText loginInput;
    @Bind(R.id.login_password)
    EditText loginPassword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initTitleBar(R.string.login_title);
        // The back icon and title view are fetched by id because they are not among the bound
        // fields. Both lookups depend on setContentView having already run.
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setImageResource(R.drawable.bn_fh_bs);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setTextColor(Color.parseColor("#FFFFFF"));

        System.out.println("=====>aaabbb");
        // Registered in onCreate so the listener is active for as long as this screen exists.
        registerEvent();
    }

    private void registerEvent() {
        // Any RegisterSuccess event from PerfectInformationActivity simply finishes this screen.
        // Completion and errors are ignored.
        compositeSubscription.add(RxBus.getDefault().register(PerfectInformationActivity.Event.RegisterSuccess.class)
                .subscribe(new Subscriber<PerfectInformationActivity.Event.RegisterSuccess>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(PerfectInformationActivity.Event.RegisterSuccess registerSuccess) {
                        finish();
                    }
                }));
    }

    /**
     * One handler serves all four clickable views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.login_commit, R.id.login_reset_psd, R.id.login_to_register, R.id.login_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_commit:

                String input = loginInput.getText().toString();
                String pass = loginPassword.getText().toString();

                // The checks run in order, so an empty account returns before the password is
                // examined. Each failure shows a toast and sends no request. TextUtils.isEmpty
                // only catches zero-length text, so a field containing only spaces passes.
                if (TextUtils.isEmpty(input)) {
                    toastMsg("手机号或邮箱不能为空");
                    return;
                }
                if (TextUtils.isEmpty(pass)) {
                    toastMsg("密码不能为空");
                    return;
                }

                // The values go into the request exactly as typed, with no trimming.
                Map<String, Object> map = new HashMap<>();
                map.put("Entryway", input);
                map.put("Password", pass);

                compositeSubscription.add(ApiManager.postLogin(map).subscribe(new Subscriber<PostRegister>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failed request ends here with a generic toast. The screen stays open
                        // and the soft keyboard is not closed on this path.
                        toastMsg("登录失败");
                    }

                    @Override
                    public void onNext(PostRegister postRegister) {

                        System.out.println("=====>aaabbb" + postRegister.toString());

                        // The server's own message is shown in the language chosen by App.isZh1(),
                        // for both successful and rejected logins.
                        if (App.isZh1()) {
                            toastMsg(postRegister.getCNMsg());
                        } else {
                            toastMsg(postRegister.getENMsg());
                        }

                        if (postRegister.isSucc()) {
                            // 设置极光别名
                            JPushInterface.setAlias(LoginActivity.this, postRegister.getModel().getId() + "", new TagAliasCallback() {
                                @Override
                                public void gotResult(int i, String s, Set<String> set) {
                                }
                            });

                            // The whole model goes into RxCache, while role, id and reference code
                            // are also stored as separate SpCache entries.
                            RxCache.getInstance().putModel(PreferencesKey.USER_INFO, postRegister.getModel());
                            SpCache.putInt(PreferencesKey.LOGIN_TYPE, postRegister.getModel().getRole());
                            SpCache.putInt(PreferencesKey.MEMBER_ID, postRegister.getModel().getId());
                            SpCache.putString(PreferencesKey.USER_ReFERENCECODE, postRegister.getModel().getReferenceCode());
                            // The typed credentials are set on the model after the caching calls
                            // above, just before the same model is sent in the LoginSuccess event.
                            postRegister.getModel().setLoginName(input);
                            postRegister.getModel().setLoginPsd(pass);
                            RxBus.getDefault().send(new Event.LoginSuccess(postRegister.getModel()));
                            finish();
                        }
                        // Runs after both successful and server-rejected responses; in the success
                        // case it comes after finish() has been called.
                        closeSoftInput();
                    }
                }));
                break;
            case R.id.login_reset_psd:
                Navigator.navResetPsd(this);
                break;
            case R.id.login_to_register:
                Navigator.navPreRegister(this);
                break;
            case R.id.login_close:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Holds the event type this screen posts on RxBus. LoginSuccess carries the logged-in UserInfo
     * to its subscribers.
     */
    public static class Event {
        public static class LoginSuccess {
            private UserInfo userInfo;

            public LoginSuccess(UserInfo userInfo) {
                this.userInfo = userInfo;
            }

            public UserInfo getUserInfo() {
                return userInfo;
            }
        }
    }

}
