/*
 * Lets the signed-in member link a child account by mobile number. Commit checks that the phone
 * field is not empty, posts the member id and number through ApiManager, and toasts the server
 * reply. On success it broadcasts Event.AddSuccess on RxBus and closes. The other buttons open
 * pre-registration or close the screen.
 */
package com.calvitro.jisutong.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvitro.common.cache.SpCache;
import com.calvitro.common.rx.bus.RxBus;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.BaseEntity;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.PreferencesKey;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class AddChildActivity extends BaseActivity {
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.idcard)
    EditText idcard;
    @Bind(R.id.register)
    Button registerBtn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_child);
        ButterKnife.bind(this);
    }

    /**
     * Commit, register and close share this handler, chosen by view id.
     */
    @OnClick({R.id.commit, R.id.register, R.id.register_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit:
                String phoneStr = phone.getText().toString();
                // Only an empty string is rejected, so input made only of spaces still reaches the
                // server.
                if (TextUtils.isEmpty(phoneStr)) {
                    toastMsg("手机号不能为空");
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                // Id is the current member id from SpCache, or -1 if none is stored.
                params.put("Id", SpCache.getInt(PreferencesKey.MEMBER_ID, -1));
                params.put("Mobile", phoneStr);
                compositeSubscription.add(ApiManager.postChildAccountAdd(params)
                        .subscribe(new Subscriber<BaseEntity>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                toastMsg("添加失败，请检查网络后重试");
                            }

                            @Override
                            public void onNext(BaseEntity register) {
                                toastMsg(register);
                                // The reply is toasted whatever the outcome; only success
                                // announces the new child and leaves the screen.
                                if (register.isSucc()) {
                                    RxBus.getDefault().send(new Event.AddSuccess());
                                    finish();
                                }
                            }
                        }));
                break;
            case R.id.register:
                Navigator.navPreRegister(this);
                break;
            case R.id.register_close:
                finish();
                break;
        }
    }

    /**
     * Empty marker types sent over RxBus; subscribers register by class, so the type alone carries
     * the message.
     */
    public static class Event {
        public static class AddSuccess {

        }
    }
}
