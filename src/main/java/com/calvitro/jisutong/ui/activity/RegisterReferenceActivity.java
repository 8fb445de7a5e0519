/*
 * Lets a signed-in member register another person under a mobile number, a country code, a name
 * and a role of student or parent, and lets them request a verification code for that number.
 * Every button click enters onClick, which branches on the view id. The area-code dialog writes
 * CountryCode, and both the code request and the registration read it later. A successful code
 * request starts countDown, which locks the code button for 30 seconds while count ticks down on
 * screen. A successful registration notifies listeners over RxBus and opens the success screen.
 */
package com.calvitro.jisutong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvitro.common.cache.SpCache;
import com.calvitro.common.rx.android.schedulers.AndroidSchedulers;
import com.calvitro.common.rx.bus.RxBus;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.App;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.BaseEntity;
import com.calvitro.jisutong.entity.PostRegister;
import com.calvitro.jisutong.entity.UserInfo;
import com.calvitro.jisutong.ui.dialog.AreaCodeDialog;
import com.calvitro.jisutong.utils.PreferencesKey;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class RegisterReferenceActivity extends BaseActivity {

    @Bind(R.id.register_contry_code)
    TextView registerContryCode;
    @Bind(R.id.register_entry)
    EditText registerEntry;
    @Bind(R.id.register_get_code)
    TextView registerGetCode;
    @Bind(R.id.register_code)
    EditText registerCode;
    @Bind(R.id.register_pass)
    EditText registerPass;
    @Bind(R.id.register_firstname)
    EditText registerFirstname;
    @Bind(R.id.register_lastname)
    EditText registerLastname;
    @Bind(R.id.radio_en)
    RadioGroup radioEn;

    /**
     * Seconds left on the code-button countdown. countDown lowers it once per tick and resets it
     * to 30 when the countdown ends, so it must match the take(30) limit for the label to end at
     * 0.
     */
    private int count = 30;
    /**
     * Dialing code sent with both requests and shown on the success screen. It starts at 86 and
     * changes only through the area-code dialog.
     */
    private int CountryCode=86;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_reference);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.register_close, R.id.register_btn, R.id.register_get_code,
            R.id.register_contry_code_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_close:
                finish();
                break;
            case R.id.register_contry_code_layout:
                // The first listener selects 86 and the second selects 1. Each one updates the
                // label and CountryCode together, so the code shown and the code sent always
                // match.
                AreaCodeDialog.dialog(getActivity(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        registerContryCode.setText("+86（中国）");
                        CountryCode=86;
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        registerContryCode.setText("+1（美国）");
                        CountryCode=1;
                    }
                });
                break;
            case R.id.register_btn: {
                Map<String, Object> params = new HashMap<>();
                final String entry = registerEntry.getText().toString();
                String pass = registerPass.getText().toString();
                String code = registerCode.getText().toString();
                String firstname = registerFirstname.getText().toString();
                String lastname = registerLastname.getText().toString();

                // The referrer is the cached member id, and 0 is sent when no id is cached.
                params.put("Reference", SpCache.getInt(PreferencesKey.MEMBER_ID, 0));
                params.put("CountryCode", CountryCode);
                params.put("Mobile", entry);
                params.put("Password", pass);
                params.put("Code", code);
                // A role is required: if neither role button is checked, a toast is shown and the
                // method returns before any request is built or sent.
                switch (radioEn.getCheckedRadioButtonId()){
                    case R.id.stu:
                        params.put("Role", UserInfo.ROLE_STU);
                        break;
                    case R.id.parent:
                        params.put("Role", UserInfo.ROLE_PARENT);
                        break;
                    default:
                        toastMsg("请选择TA的身份");
                        return;
                }
                params.put("FirstName", firstname);
                params.put("LastName", lastname);
                // The subscription is added to compositeSubscription so it is tied to the
                // activity's subscriptions. onCompleted closes the loading dialog and onError
                // closes it as well and shows a failure message.
                compositeSubscription.add(ApiManager.postAccountRegister(params).subscribe(new Subscriber<PostRegister>() {
                    @Override
                    public void onCompleted() {
                        dismissLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoadDialog();
                        toastMsg(App.isZh() ? "注册失败，请重试" : "Registration failed, please try again");
                    }

                    @Override
                    public void onNext(PostRegister postRegister) {
                        // App.isZh() picks the Chinese or English server message. The message is
                        // shown whether or not the registration succeeded.
                        if(App.isZh()){
                            toastMsg(postRegister.getCNMsg());
                        }else{
                            toastMsg(postRegister.getENMsg());
                        }
                        // On success an AddSuccess event goes out on the default RxBus for
                        // subscribers to AddChildActivity.Event, and then this screen is replaced
                        // by the success screen.
                        if(postRegister.isSucc()){
                            RxBus.getDefault().send(new AddChildActivity.Event.AddSuccess());
                            Intent intent = new Intent(getActivity(), RegisterReferenceSuccessActivity.class);
                            // The extra joins the chosen code and the typed number. For example,
                            // CountryCode 1 and entry "5550100" give "+1 5550100". entry is final
                            // so this callback can read it.
                            intent.putExtra("phone", "+" + CountryCode + " " + entry);
                            startActivity(intent);
                            finish();
                        }
                    }
                }));
            }
            break;
            case R.id.register_get_code: {
                // An empty number field stops here with a toast. Otherwise Type 1 and MemberId 0
                // are sent as fixed values, with the typed text as Entryway.
                if (registerEntry.getText().length() == 0) {
                    toastMsg("手机号不能为空");
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("Type", 1);
                params.put("MemberId", 0);
                params.put("Entryway", registerEntry.getText().toString());
                params.put("CountryCode", CountryCode);
                compositeSubscription.add(ApiManager.postSendCodeToMobile(params).subscribe(new Subscriber<BaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        toastMsg(App.isZh() ? "验证码发送失败，请重试" : "Failed to send the code, please try again");
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if(App.isZh()){
                            toastMsg(baseEntity.getCNMsg());
                        }else{
                            toastMsg(baseEntity.getENMsg());
                        }
                        if(baseEntity.isSucc()) {
                            // The countdown starts only when the server reports success, so a
                            // failed send leaves the button usable for another try.
                            countDown();
                        }
                    }
                }));
            }
            break;
        }
    }

    /**
     * Greys out and disables the code button, then rewrites its label once a second for 30 seconds
     * before restoring it. The button stays disabled until onCompleted, so a second countdown
     * cannot start while count is still running.
     */
    private void countDown() {
        registerGetCode.setTextColor(ContextCompat.getColor(this, R.color.c4c4cc));
        registerGetCode.setEnabled(false);
        // The interval ticks on an io thread and take(30) ends it after 30 ticks. observeOn moves
        // every callback to the main thread, where the views can be touched.
        compositeSubscription.add(Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .take(30)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        // Resetting count here prepares the next countdown. The lines after it
                        // restore the accent color, the default label and clickability.
                        count = 30;
                        registerGetCode.setTextColor(ContextCompat.getColor(RegisterReferenceActivity.this, R.color.ff6a4c));
                        registerGetCode.setText(getResources().getString(R.string.register_get_code));
                        registerGetCode.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // count is lowered before formatting, so the label reads 29 after the
                        // first second and 0 after the thirtieth, just before onCompleted runs.
                        count--;
                        registerGetCode.setText(String.format(getStringRes(R.string.register_get_code_waitting), count));
                    }
                }));
    }

}
