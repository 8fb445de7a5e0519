/*
 * Lets the signed-in member change their phone number in two steps, with a selectable country
 * code. The country-code row opens AreaCodeDialog, whose two choices update the label and
 * CountryCode. get-code posts Type 1, MemberId, CountryCode and the number to
 * ApiManager.postSendCodeToMobile, and starts a 30-second countdown on success. commit posts
 * MemberId, CountryCode, the number and the code to ApiManager.postBindMobile, then posts
 * Event.ModifySuccess on RxBus and finishes. MemberId is -1 when SpCache holds none. Requests and
 * timers are added to compositeSubscription.
 */
package com.calvitro.jisutong.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvitro.common.cache.SpCache;
import com.calvitro.common.rx.android.schedulers.AndroidSchedulers;
import com.calvitro.common.rx.bus.RxBus;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.BaseEntity;
import com.calvitro.jisutong.ui.dialog.AreaCodeDialog;
import com.calvitro.jisutong.utils.PreferencesKey;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ModifyPhoneActivity extends BaseActivity {

    @Bind(R.id.register_contry_code)
    TextView registerContryCode;
    @Bind(R.id.get_code)
    TextView getCode;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.code)
    EditText code;
    /**
     * Seconds remaining in the resend countdown. It is lowered on each tick and set back to 30
     * when a countdown completes.
     */
    private int count = 30;
    /**
     * Country code sent with both requests. It is 86 until the dialog's second option sets it to
     * 1. Each request reads it when its button is pressed, so the commit may carry a different
     * code than the earlier code request if the choice changed in between.
     */
    private int CountryCode = 86;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phone);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.get_code, R.id.commit, R.id.back, R.id.register_contry_code_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                // Only emptiness is checked; the number is sent as typed.
                if (phone.getText().length() == 0) {
                    toastMsg("手机号不能为空");
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("Type", 1);
                params.put("MemberId", SpCache.getInt(PreferencesKey.MEMBER_ID, -1));
                params.put("CountryCode", CountryCode);
                params.put("Entryway", phone.getText().toString());

                this.compositeSubscription.add(ApiManager.postSendCodeToMobile(params)
                        .subscribe(new Subscriber<BaseEntity>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                toastMsg("网络异常，请稍后重试");
                            }

                            @Override
                            public void onNext(BaseEntity baseEntity) {
                                // The reply is toasted on success and failure alike. Only success
                                // starts the countdown, so a failed send leaves the button
                                // enabled.
                                toastMsg(baseEntity);
                                if (baseEntity.isSucc()) {
                                    countDown();
                                }

                            }
                        }));
                break;
            case R.id.commit:
                // The number is checked before the code, so with both empty only the number
                // message appears.
                if (phone.getText().length() == 0) {
                    toastMsg("手机号不能为空");
                } else if (code.getText().length() == 0) {
                    toastMsg("验证码不能为空");
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("MemberId", SpCache.getInt(PreferencesKey.MEMBER_ID, -1));
                    map.put("CountryCode", CountryCode);
                    map.put("Entryway", phone.getText().toString());
                    map.put("Code", code.getText().toString());

                    this.compositeSubscription.add(ApiManager.postBindMobile(map).subscribe(new Subscriber<BaseEntity>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            toastMsg("网络异常，请稍后重试");
                        }

                        @Override
                        public void onNext(BaseEntity baseEntity) {
                            if (baseEntity.isSucc()) {
                                // Listeners receive the number as typed, without the country code,
                                // which is sent only in the request.
                                RxBus.getDefault().send(new Event.ModifySuccess(phone.getText().toString()));
                                finish();
                            }
                            toastMsg(baseEntity);
                        }
                    }));

                }

                break;
            case R.id.back:
                finish();
                break;
            case R.id.register_contry_code_layout:
                // The first listener restores 86 and its label; the second switches to 1. The
                // label and CountryCode are always set together, so what is shown matches what is
                // sent.
                AreaCodeDialog.dialog(getActivity(),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                registerContryCode.setText("+86（中国）");
                                CountryCode = 86;
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                registerContryCode.setText("+1（美国）");
                                CountryCode = 1;
                            }
                        }

                );
                break;

        }
    }

    private void countDown() {
        // Disabling the button before the timer starts blocks a second request while the countdown
        // runs.
        getCode.setTextColor(ContextCompat.getColor(getActivity(), R.color.c4c4cc));
        getCode.setEnabled(false);
        // interval's first tick arrives after one second and take(30) stops after 30 ticks. The
        // label therefore goes 29, 28 ... 0 over 30 seconds before onCompleted resets count to 30
        // and re-enables the button.
        this.compositeSubscription.add(Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .take(30)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        count = 30;
                        getCode.setTextColor(ContextCompat.getColor(getActivity(), R.color.ff6a4c));
                        getCode.setText(getResources().getString(R.string.register_get_code));
                        getCode.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        count--;
                        getCode.setText(String.format(getStringRes(R.string.register_get_code_waitting), count));

                    }
                }));
    }

    /**
     * This ModifySuccess is a distinct type from ModifyEmailActivity.Event.ModifySuccess despite
     * the same name and shape, so code telling the two apart must go by the enclosing class.
     */
    public static class Event {
        public static class ModifySuccess {
            String phone;

            public String getPhone() {
                return phone;
            }

            public ModifySuccess(String phone) {
                this.phone = phone;
            }
        }
    }

}
