/*
 * Lets the signed-in member change their email in two steps. The get-code button checks the email
 * field and posts Type 5, MemberId and the email to ApiManager.postSendCodeToEmail; a successful
 * reply starts a 30-second countdown that disables the button. The commit button sends MemberId,
 * the email and the typed code through ApiManager.postBindMobile, and on success posts
 * Event.ModifySuccess on RxBus and finishes. MemberId comes from SpCache and is -1 when none is
 * cached. Every request and timer is added to compositeSubscription from BaseActivity.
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
import com.calvitro.jisutong.utils.PreferencesKey;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ModifyEmailActivity extends BaseActivity {

    @Bind(R.id.get_code)
    TextView getCode;
    @Bind(R.id.email)
    EditText email;
    @Bind(R.id.code)
    EditText code;
    /**
     * Seconds left in the resend countdown. It starts at 30, drops by one on each timer tick, and
     * goes back to 30 when the countdown completes.
     */
    private int count = 30;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_email);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.get_code, R.id.commit, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                // An empty email stops here with a toast and no request is made; the content is
                // not otherwise checked.
                if (email.getText().length() == 0) {
                    toastMsg("邮箱号不能为空");
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("Type", 5);
                params.put("MemberId", SpCache.getInt(PreferencesKey.MEMBER_ID, -1));
                params.put("Entryway", email.getText().toString());

                this.compositeSubscription.add(ApiManager.postSendCodeToEmail(params)
                        .subscribe(new Subscriber<BaseEntity>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                toastMsg("验证码发送失败，请稍后重试");
                            }

                            @Override
                            public void onNext(BaseEntity baseEntity) {
                                // The server's reply is toasted whether or not it succeeded. Only
                                // a successful reply starts the countdown, so a failed send leaves
                                // the button usable.
                                toastMsg(baseEntity);
                                if (baseEntity.isSucc()) {
                                    countDown();
                                }

                            }
                        }));
                break;
            case R.id.commit:
                // Both fields must be non-empty. The email is checked first, so with both empty
                // only the email message is shown.
                if (email.getText().length() == 0) {
                    toastMsg("邮箱号不能为空");
                } else if (code.getText().length() == 0) {
                    toastMsg("验证码不能为空");
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("MemberId", SpCache.getInt(PreferencesKey.MEMBER_ID, -1));
                    map.put("Entryway", email.getText().toString());
                    map.put("Code", code.getText().toString());

                    this.compositeSubscription.add(ApiManager.postBindMobile(map).subscribe(new Subscriber<BaseEntity>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            toastMsg("邮箱修改失败，请稍后重试");
                        }

                        @Override
                        public void onNext(BaseEntity baseEntity) {
                            // The event carries the email text as read from the field at the
                            // moment the success reply arrives.
                            if (baseEntity.isSucc()) {
                                RxBus.getDefault().send(new Event.ModifySuccess(email.getText().toString()));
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

        }
    }

    private void countDown() {
        // The button is greyed and disabled before the timer starts, so no second code request can
        // be made during the countdown.
        getCode.setTextColor(ContextCompat.getColor(getActivity(), R.color.c4c4cc));
        getCode.setEnabled(false);
        // interval first emits after one second and take(30) stops after 30 ticks. With count
        // starting at 30, the label shows 29, 28 ... down to 0 over 30 seconds, then onCompleted
        // restores the button.
        this.compositeSubscription.add(Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .take(30)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        // count is a field, so without this reset the next countdown would start
                        // from 0 and show negative numbers.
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
     * ModifySuccess is the message posted on RxBus after a successful commit. Here its phone field
     * holds the new email address, read back through getPhone.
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
