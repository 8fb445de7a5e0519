/*
 * Resets a forgotten password in two steps on one screen. The user first requests a code sent to a
 * phone number or email address, then submits that address with the code and a new password.
 * onClick branches on the clicked view id. The get_code branch picks the email or mobile endpoint
 * from the form of the input and starts countDown on success, which disables the code button for
 * 30 seconds. The commit branch checks the three fields before sending and closes the screen once
 * the server accepts the change.
 */
package com.calvitro.jisutong.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.calvitro.jisutong.utils.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ResetPsdActivity extends BaseActivity {

    @Bind(R.id.input)
    EditText input;
    @Bind(R.id.code)
    EditText code;
    @Bind(R.id.get_code)
    TextView getCode;
    @Bind(R.id.new_pass)
    EditText newPass;
    @Bind(R.id.commit)
    Button commit;
    @Bind(R.id.close)
    ImageView close;

    /**
     * Seconds left on the code-button countdown. It is lowered each tick and reset to 30 in
     * onCompleted, matching the take(30) limit.
     */
    private int count = 30;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_psd);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.get_code, R.id.commit, R.id.close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                // Empty input stops here with a toast, before any request is made.
                String inputStr = input.getText().toString();
                if (TextUtils.isEmpty(inputStr)) {
                    toastMsg("手机号或邮箱不能为空");
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                // Type 4 and MemberId 0 are fixed values. The same params map is sent to whichever
                // endpoint is chosen below.
                params.put("Type", 4);
                params.put("MemberId", 0);
                params.put("Entryway", inputStr);
                // Utils.isEmail chooses the channel: text it accepts goes to postSendCodeToEmail,
                // and anything else goes to postSendCodeToMobile without a country code.
                if (Utils.isEmail(inputStr)) {
                    compositeSubscription.add(ApiManager.postSendCodeToEmail(params).subscribe(new Subscriber<BaseEntity>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            toastMsg(App.isZh() ? "验证码发送失败，请检查网络" : "Failed to send code, please check the network");
                        }

                        @Override
                        public void onNext(BaseEntity baseEntity) {
                            // App.isZh() picks the message language. The countdown starts only on
                            // success, so a failed send leaves the button usable.
                            if(App.isZh()){
                                toastMsg(baseEntity.getCNMsg());
                            }else{
                                toastMsg(baseEntity.getENMsg());
                            }
                            if(baseEntity.isSucc()) {
                                countDown();
                            }
                        }
                    }));
                } else {
                    compositeSubscription.add(ApiManager.postSendCodeToMobile(params).subscribe(new Subscriber<BaseEntity>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            toastMsg(App.isZh() ? "验证码发送失败，请检查网络" : "Failed to send code, please check the network");
                        }

                        @Override
                        public void onNext(BaseEntity baseEntity) {
                            if(App.isZh()){
                                toastMsg(baseEntity.getCNMsg());
                            }else{
                                toastMsg(baseEntity.getENMsg());
                            }
                            if(baseEntity.isSucc()) {
                                countDown();
                            }
                        }
                    }));
                }
                break;
            case R.id.commit:
                // The suffixed name is needed because all cases of a switch share one scope, so a
                // second inputStr would clash with the one declared under get_code.
                String inputStr_ = input.getText().toString();
                String pass = newPass.getText().toString();
                String codeStr = code.getText().toString();
                // The checks run in order: address, then password, then code. The first empty
                // field shows its toast and stops, so only one message appears per tap.
                if (TextUtils.isEmpty(inputStr_)) {
                    toastMsg("手机号或邮箱不能为空");
                    return;
                }
                if (TextUtils.isEmpty(pass)) {
                    toastMsg("密码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(codeStr)) {
                    toastMsg("验证码不能为空");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("Entryway", inputStr_);
                map.put("NewPassword", pass);
                map.put("Code", codeStr);
                // On success the activity finishes. On failure the server message is shown and the
                // fields stay filled for another attempt.
                compositeSubscription.add(ApiManager.postFindPassword(map).subscribe(new Subscriber<BaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        toastMsg(App.isZh() ? "密码重置失败，请检查网络" : "Password reset failed, please check the network");
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if(App.isZh()){
                            toastMsg(baseEntity.getCNMsg());
                        }else{
                            toastMsg(baseEntity.getENMsg());
                        }
                        if(baseEntity.isSucc()) {
                            finish();
                        }
                    }
                }));
                break;
            case R.id.close:
                finish();
                break;
        }
    }

    /**
     * Greys out and disables the code button, counts down once a second for 30 seconds, then
     * restores it. While the button is disabled, no second countdown can start.
     */
    private void countDown() {
        getCode.setTextColor(ContextCompat.getColor(this, R.color.c4c4cc));
        getCode.setEnabled(false);
        // Ticks are produced on an io thread, limited to 30 by take, and delivered on the main
        // thread so the label can be updated.
        compositeSubscription.add(Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .take(30)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        count = 30;
                        getCode.setTextColor(ContextCompat.getColor(ResetPsdActivity.this, R.color.ff6a4c));
                        getCode.setText(getResources().getString(R.string.register_get_code));
                        getCode.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Decrementing before formatting makes the label read 29 after the first
                        // second and 0 after the last tick.
                        count--;
                        getCode.setText(String.format(getStringRes(R.string.register_get_code_waitting), count));
                    }
                }));
    }
}
