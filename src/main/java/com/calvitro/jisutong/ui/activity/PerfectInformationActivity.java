/*
 * Collects a password, first name, last name and optional invitation code to finish a sign-up that
 * an earlier screen started. The earlier screen passes the account name, validation code, role and
 * a parameter map as Intent extras. Two text watchers may rewrite each name field once, through
 * DateFormatUtil.getMethodName. On the register button, the form is checked, the fields are added
 * to the passed map, and it is posted with ApiManager.postRegister. On success, the returned user
 * model is stored and announced on RxBus, a JPush alias is set, and the app moves to MainActivity.
 */
package com.calvitro.jisutong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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
import com.calvitro.jisutong.utils.DateFormatUtil;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.PreferencesKey;
import com.calvitro.jisutong.utils.ValidateDateUtil;

import java.util.HashMap;
import java.util.Set;

import rx.Subscriber;

public class PerfectInformationActivity extends BaseActivity {
    @Bind(R.id.register_firstname)
    EditText registerFirstname;
    @Bind(R.id.register_lastname)
    EditText registerLastname;
    @Bind(R.id.register_btn)
    Button registerBtn;
    @Bind(R.id.psw)
    EditText pswEt;
    @Bind(R.id.yaoqinma)
    EditText yaoqinmaEt;

    private HashMap<String, Object> params;
    private int CountryCode = 86;
    private int count = 30;
    /**
     * Each flag allows one rewrite of its name field. It is cleared after that rewrite and set
     * again only when the field was empty before an edit.
     */
    boolean isCanChange = true;
    boolean isCanChange1 = true;
    String psw;
    String firstName;
    String lastName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_information);
        ButterKnife.bind(this);
        initTitleBar1(R.string.wszl);
        // Reads the extras under the key constants declared below. role falls back to 1 when the
        // extra is absent.
        accountName = getIntent().getStringExtra(ACCOUNT_NAME);
        validateCode = getIntent().getStringExtra(VALIDATE_CODE);
        role = getIntent().getIntExtra(ROLE, 1);
        // The caller must put a HashMap under PARMAS. register() adds its fields to this same map
        // and posts it.
        params = (HashMap<String, Object>) getIntent().getSerializableExtra(PARMAS);
        System.out.println("====>accountName" + accountName);
        System.out.println("====>role" + role);
        registerFirstname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (s.length() == 0) {
                    // The field is being typed into from empty, so one new rewrite is allowed.
                    isCanChange = true;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String firstName = registerFirstname.getText().toString();
                if (!TextUtils.isEmpty(firstName)) {
                    boolean isLetter = ValidateDateUtil.isAllLetter(firstName);
                    if (isLetter && isCanChange) {
                        // The flag is cleared before setText because setText runs this watcher
                        // again. The nested call then sees the flag false and does not rewrite a
                        // second time.
                        isCanChange = false;
                        String temp = DateFormatUtil.getMethodName(firstName);
                        registerFirstname.setText(temp);
                    }
                }
                // Puts the cursor at the length read before any rewrite, so a rewrite that changes
                // the length leaves it somewhere else.
                registerFirstname.setSelection(firstName.length());
            }
        });
        registerLastname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (s.length() == 0) {
                    // Same once-per-empty rule as the first-name watcher, with its own flag.
                    isCanChange1 = true;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String secondName = registerLastname.getText().toString();
                if (!TextUtils.isEmpty(secondName)) {
                    boolean isLetter = ValidateDateUtil.isAllLetter(secondName);
                    if (isLetter && isCanChange1) {
                        // Cleared before setText for the same re-entry reason as in the first-name
                        // watcher.
                        isCanChange1 = false;
                        String temp = DateFormatUtil.getMethodName(secondName);
                        registerLastname.setText(temp);
                    }
                }
                registerLastname.setSelection(secondName.length());
            }
        });
    }

    @OnClick({R.id.register_btn, R.id.fwxy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_btn:
                register();
                break;
            case R.id.fwxy:
                // Opens a fixed page under ApiManager.API in the in-app web activity, with the
                // title "协议".
                Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/7", "协议");
                break;
        }
    }

    private void register() {
        firstName = registerFirstname.getText().toString();
        lastName = registerLastname.getText().toString();
        psw = pswEt.getText().toString();
        yaoqinmaEt.getText().toString();

        // Checks run in this order: password, then first name, then last name. Only the first
        // failure is shown. The invitation code may be empty.
        if (TextUtils.isEmpty(psw)) {
            toastMsg("密码不能为空");
        } else if (TextUtils.isEmpty(firstName)) {
            toastMsg("名字不能为空");
        } else if (TextUtils.isEmpty(lastName)) {
            toastMsg("姓氏不能为空");
        } else {

            showLoadingDialog("");
            params.put("Password", psw);
            params.put("FirstName", firstName);
            params.put("LastName", lastName);
            // The invitation field is sent under "Reference" even when it is empty.
            params.put("Reference", yaoqinmaEt.getText().toString());
            // The subscription is added to compositeSubscription from BaseActivity.
            compositeSubscription.add(ApiManager.postRegister(params).subscribe(new Subscriber<PostRegister>() {
                @Override
                public void onCompleted() {
                    dismissLoadDialog();
                }

                @Override
                public void onError(Throwable e) {
                    // The loading dialog is closed here as well as in onCompleted, because an
                    // error ends the stream without onCompleted.
                    dismissLoadDialog();
                    e.printStackTrace();
                    toastMsg(App.isZh() ? "注册失败" : "Registration failed");
                }

                @Override
                public void onNext(PostRegister postRegister) {
                    // Shows the server's Chinese or English message according to App.isZh(),
                    // whether or not registration succeeded.
                    if (App.isZh()) {
                        toastMsg(postRegister.getCNMsg());
                    } else {
                        toastMsg(postRegister.getENMsg());
                    }

                    if (postRegister.isSucc()) {
                        // The JPush alias is the new user's numeric id as a string, and the result
                        // callback is ignored.
                        JPushInterface.setAlias(PerfectInformationActivity.this, postRegister.getModel().getId() + "", new TagAliasCallback() {
                            @Override
                            public void gotResult(int i, String s, Set<String> set) {

                            }
                        });
                        RxBus.getDefault().send(new Event.RegisterSuccess());
                        SpCache.putInt(PreferencesKey.LOGIN_TYPE, postRegister.getModel().getRole());
                        // The login name and password are put on the model before the LoginSuccess
                        // event and the RxCache write, so both carry them.
                        postRegister.getModel().setLoginName(accountName);
                        postRegister.getModel().setLoginPsd(psw);
                        RxBus.getDefault().send(new LoginActivity.Event.LoginSuccess(postRegister.getModel()));
                        RxCache.getInstance().putModel(PreferencesKey.USER_INFO, postRegister.getModel());
                        // MEMBER_ID stores the same id used for the JPush alias.
                        SpCache.putInt(PreferencesKey.MEMBER_ID, postRegister.getModel().getId());
                        startActivity(new Intent(getActivity(), MainActivity.class));
                        // Finishing removes this form from the back stack once MainActivity is
                        // started.
                        finish();
                    }
                }
            }));
        }
    }

    /**
     * Key names for the Intent extras that onCreate reads.
     */
    public static final String ACCOUNT_NAME = "accountName";
    public static final String VALIDATE_CODE = "validateCode";
    public static String ROLE = "role";
    public static String PARMAS = "parmas";
    String accountName;
    String validateCode;
    int role;

    public static class Event {
        /**
         * Empty marker event sent on RxBus after a successful registration.
         */
        public static class RegisterSuccess {
        }
    }
}
