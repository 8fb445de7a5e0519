/*
 * Registers a new account in two steps: the user enters a mobile number or email plus a
 * verification code here, and the collected values are handed to the next screen. No field stores
 * which mode is active; the submit, switch and get-code branches read the visibility of the
 * country-code layout as the mode flag, so the switch handler must keep the layout, divider, hint
 * and label in step. One click handler dispatches every bound view by id. Requesting a code calls
 * the mobile endpoint or one of two email endpoints, and a successful reply starts a 30-second
 * countdown that locks the request button.
 */
package com.calvitro.jisutong.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvitro.common.rx.android.schedulers.AndroidSchedulers;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.App;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.BaseEntity;
import com.calvitro.jisutong.ui.dialog.AreaCodeDialog;
import com.calvitro.jisutong.utils.Navigator;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

// 注册页
public class RegisterActivity extends BaseActivity {

    @Bind(R.id.register_switch)
    TextView registerSwitch;  //电子邮箱\手机号切换按钮
    @Bind(R.id.register_contry_code)
    TextView registerContryCode;
    /**
     * Its visibility doubles as the mode: VISIBLE means mobile entry, GONE means email entry.
     */
    @Bind(R.id.register_contry_code_layout)
    LinearLayout registerContryCodeLayout;
    @Bind(R.id.register_entry)
    EditText registerEntry;  //电子邮箱或手机号输入框
    @Bind(R.id.register_code)
    EditText registerCode;  //验证码输入框
    @Bind(R.id.register_pass)
    EditText registerPass; //密码
    @Bind(R.id.register_firstname)
    EditText registerFirstname;
    @Bind(R.id.register_lastname)
    EditText registerLastname;
    @Bind(R.id.register_btn)
    Button registerBtn;
    @Bind(R.id.register_close)
    ImageView registerClose;
    /**
     * Divider that is hidden and shown together with the country-code layout.
     */
    @Bind(R.id.register_contry_code_layout_line)
    ImageView registerContryCodeLayoutLine;
    @Bind(R.id.register_get_code)
    TextView registerGetCode;


    /**
     * Dialing code sent with mobile requests. It defaults to 86 and changes only in onCreate (role
     * 1) and in the area-code dialog callbacks, which also update the registerContryCode label so
     * the two match.
     */
    private int CountryCode = 86;
    /**
     * Role read from the launching intent, 0 when the extra is missing; it is forwarded unchanged
     * as the Role parameter on submit.
     */
    private int role;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout; the @Bind fields are null before this call.
        ButterKnife.bind(this);

        role = getIntent().getIntExtra("role", 0);
        System.out.println("====>role1" + role);
        // Role 1 switches the default to +1: the label shows the +1 entry and CountryCode becomes
        // 1. Every other role keeps 86.
        if (role == 1) {
            registerContryCode.setText("+1（美国）");
            CountryCode = 1;
        }
        // Restricts the verification code field to the numeric keyboard.
        registerCode.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * The generated binder routes every id listed here to this method, so a new clickable view
     * needs both its id in this list and a case below.
     */
    @OnClick({R.id.register_close, R.id.register_contry_code_layout, R.id.fwxy, R.id.register_btn, R.id.register_switch, R.id.back, R.id.register_get_code})
    public void onClick(View view) {
        switch (view.getId()) {
            // Close and back fall through to the same finish call.
            case R.id.register_close:
            case R.id.back:
                finish();
                break;
            case R.id.register_contry_code_layout:
                // The first listener selects +86 and the second selects +1; each one sets the
                // label and the field together so the code shown matches the code sent.
                AreaCodeDialog.dialog(getActivity(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        registerContryCode.setText("+86（中国）");
                        CountryCode = 86;
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        registerContryCode.setText("+1（美国）");
                        CountryCode = 1;
                    }
                });
                break;
            case R.id.fwxy:
                // Opens the agreement page under ApiManager.API in the web screen, with the given
                // title.
                Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/7", "协议");
                break;

            // Validation stops at the first empty field through break, which leaves the switch
            // without navigating; the code is only checked for emptiness here, not against the
            // server.
            case R.id.register_btn:
                HashMap<String, Object> params = new HashMap<>();
                final String Entry = registerEntry.getText().toString();
                final String Code = registerCode.getText().toString();

                // Mobile mode sends CountryCode and Mobile, and email mode sends Email. The map is
                // filled before the empty check, but an empty entry aborts before the map is used.
                if (registerContryCodeLayout.getVisibility() == View.VISIBLE) {
                    params.put("CountryCode", CountryCode);
                    params.put("Mobile", Entry);
                    if (TextUtils.isEmpty(Entry)) {
                        toastMsg("手机号不能为空");
                        break;
                    }
                } else {
                    params.put("Email", Entry);
                    params.put("CountryCode", CountryCode);
                    if (TextUtils.isEmpty(Entry)) {
                        toastMsg("邮箱不能为空");
                        break;
                    }
                }

                if (TextUtils.isEmpty(Code)) {
                    toastMsg("验证码不能为空");
                    break;
                }
                params.put("Role", role);
                params.put("Code", Code);
                params.put("Code", Code);

                // The map is handed to the next screen and this activity finishes, so it is
                // removed from the back stack.
                Navigator.PerfectInformationActivity(this, params);
                finish();
                break;
            // Toggles the mode: hiding the layout means email mode and showing it means mobile
            // mode. The hint and the switch label are set so the label offers the other mode.
            case R.id.register_switch:
                if (registerContryCodeLayout.getVisibility() == View.VISIBLE) {
                    registerContryCodeLayout.setVisibility(View.GONE);
                    registerContryCodeLayoutLine.setVisibility(View.GONE);
                    registerSwitch.setText(getResources().getString(R.string.register_use_mobile));
                    registerEntry.setHint(getResources().getString(R.string.register_email));
                } else {
                    registerEntry.setHint(getResources().getString(R.string.register_mobile));
                    registerSwitch.setText(getResources().getString(R.string.register_use_email));
                    registerContryCodeLayout.setVisibility(View.VISIBLE);
                    registerContryCodeLayoutLine.setVisibility(View.VISIBLE);
                }
                // Clears the entry so text typed in one mode is not sent as the other kind of
                // value.
                registerEntry.setText("");
                break;
            case R.id.register_get_code:
                // An empty entry shows the message for the current mode and sends no request.
                if (registerEntry.getText().length() == 0) {
                    if (registerContryCodeLayout.getVisibility() == View.VISIBLE) {
                        toastMsg("手机号不能为空");
                    } else {
                        toastMsg("邮箱不能为空");
                    }
                    break;
                }
                // Request body shared by all three endpoints; Entryway carries the number or
                // address exactly as typed.
                Map<String, Object> paramsr = new HashMap<>();
                paramsr.put("Type", 1);
                paramsr.put("MemberId", 0);
                paramsr.put("Entryway", registerEntry.getText().toString());
                // Only the mobile request adds CountryCode and shows the progress dialog.
                if (registerContryCodeLayout.getVisibility() == View.VISIBLE) {
                    paramsr.put("CountryCode", CountryCode);
                    // Created once on first use and reused for later requests.
                    if (pd == null) {
                        pd = new ProgressDialog(this);
                    }
                    pd.show();
                    // The subscription is added to the inherited compositeSubscription. The dialog
                    // is dismissed in onNext, onError and onCompleted, so it closes however the
                    // call ends.
                    compositeSubscription.add(ApiManager.postSendCodeToMobile(paramsr)
                            .subscribe(new Subscriber<BaseEntity>() {
                                @Override
                                public void onCompleted() {
                                    pd.dismiss();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    pd.dismiss();
                                    toastMsg(App.isZh() ? "验证码发送失败" : "Failed to send verification code");
                                }

                                @Override
                                public void onNext(BaseEntity baseEntity) {
                                    pd.dismiss();
                                    // The toast text comes from the reply in the current language.
                                    // The countdown starts only when isSucc is true, so a failed
                                    // send leaves the button enabled for another try.
                                    if (App.isZh()) {
                                        toastMsg(baseEntity.getCNMsg());
                                    } else {
                                        toastMsg(baseEntity.getENMsg());
                                    }
                                    if (baseEntity.isSucc()) {                //验证码发送成功后，进入倒计时并禁用发送按钮
                                        countDown();
                                    }
                                }
                            })
                    );
                } else {
                    // App.isZh1 chooses between the two email endpoints; both receive the same
                    // paramsr and handle the reply the same way.
                    if (App.isZh1()) {
                        compositeSubscription.add(ApiManager.postSendCodeToEmail_zh(paramsr)
                                .subscribe(new Subscriber<BaseEntity>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        toastMsg(App.isZh() ? "验证码发送失败" : "Failed to send verification code");
                                    }

                                    @Override
                                    public void onNext(BaseEntity baseEntity) {

                                        if (App.isZh()) {
                                            toastMsg(baseEntity.getCNMsg());
                                        } else {
                                            toastMsg(baseEntity.getENMsg());
                                        }
                                        if (baseEntity.isSucc()) {                //验证码发送成功后，进入倒计时并禁用发送按钮
                                            countDown();
                                        }
                                    }
                                })
                        );
                    } else {
                        compositeSubscription.add(ApiManager.postSendCodeToEmail(paramsr)
                                .subscribe(new Subscriber<BaseEntity>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        toastMsg(App.isZh() ? "验证码发送失败" : "Failed to send verification code");
                                    }

                                    @Override
                                    public void onNext(BaseEntity baseEntity) {
                                        if (App.isZh()) {
                                            toastMsg(baseEntity.getCNMsg());
                                        } else {
                                            toastMsg(baseEntity.getENMsg());
                                        }
                                        if (baseEntity.isSucc()) {                //验证码发送成功后，进入倒计时并禁用发送按钮
                                            countDown();
                                        }
                                    }
                                })
                        );
                    }
                }
                break;
        }
    }

    /**
     * Seconds remaining shown on the button; reset to 30 when a countdown completes.
     */
    private int count = 30;

    /**
     * 倒计时
     */
    private void countDown() {
        // Greys out and disables the button before ticking begins, so no second request can be
        // made during the wait.
        registerGetCode.setTextColor(ContextCompat.getColor(this, R.color.c4c4cc));
        registerGetCode.setEnabled(false);
        // Emits once per second for 30 ticks and delivers on the main thread so the views can be
        // changed. The first tick takes count from 30 to 29 and the thirtieth reaches 0, after
        // which onCompleted restores the color, label and enabled state.
        compositeSubscription.add(
                Observable.interval(1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .take(30)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Long>() {
                            @Override
                            public void onCompleted() {
                                // Resetting count lets the next countDown start again from 30.
                                count = 30;
                                registerGetCode.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.ff6a4c));
                                registerGetCode.setText(getResources().getString(R.string.register_get_code));
                                registerGetCode.setEnabled(true);
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(Long aLong) {
                                count--;
                                // The wait string is formatted with the remaining seconds, for
                                // example 29 after the first tick.
                                registerGetCode.setText(String.format(getStringRes(R.string.register_get_code_waitting), count));
                            }
                        }));

    }

    /**
     * Empty nested types that carry no data; only the types themselves exist.
     */
    public static class Event {

        public static class RegisterSuccess {
        }
    }

    /**
     * Shown only for the mobile code request, and null until the first such request.
     */
    ProgressDialog pd;

}
