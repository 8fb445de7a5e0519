/*
 * Changes the signed-in member's ID card number through ApiManager.postIDcardNoEdit
 * ({MemberId, IDcardNo}). The reply is toasted; on success Event.ModifySuccess carries the new
 * number to AccountManagerActivity and the screen closes.
 */
package com.calvitro.jisutong.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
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
import com.calvitro.jisutong.utils.PreferencesKey;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * @describe 修改身份证号
 */
public class ModifyIdCardActivity extends BaseActivity {

    @Bind(R.id.idcard)
    EditText idcard;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_idcard);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back, R.id.commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.commit:
                // Declared final because the subscriber below sends it in ModifySuccess.
                final String no = idcard.getText().toString().trim();
                // An empty or all-space number is rejected before any request is made.
                if (TextUtils.isEmpty(no)) {
                    toastMsg("身份证号不能为空");
                    break;
                }
                Map<String, Object> map = new HashMap<>();
                // The member id comes from SpCache, and is -1 if none is cached.
                map.put("MemberId", SpCache.getInt(PreferencesKey.MEMBER_ID, -1));
                map.put("IDcardNo", no);
                compositeSubscription.add(ApiManager.postIDcardNoEdit(map).subscribe(new Subscriber<BaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures only toast. The screen stays open for another
                        // try.
                        toastMsg("修改失败");
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // The server's message is always shown. The event is sent and the screen
                        // closed only when isSucc is true.
                        toastMsg(baseEntity);
                        if (baseEntity.isSucc()) {
                            RxBus.getDefault().send(new Event.ModifySuccess(no));
                            finish();
                        }
                    }
                }));
                break;
        }
    }

    /**
     * Holds the RxBus event types this screen posts. ModifySuccess carries the trimmed number that
     * was submitted.
     */
    public static class Event {
        public static class ModifySuccess {
            private String idcard;

            public ModifySuccess(String idcard) {
                this.idcard = idcard;
            }

            public String getIdcard() {
                return idcard;
            }
        }
    }
}
