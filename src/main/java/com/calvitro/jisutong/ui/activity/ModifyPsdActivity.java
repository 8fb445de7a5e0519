/*
 * Changes the signed-in member's password. commit reads the three password fields and, when the
 * new password and its repeat are equal, posts Id, oldPassword and newPassword to
 * ApiManager.postPasswordEdit; otherwise it shows a mismatch message and sends nothing. The reply
 * is toasted, and the screen finishes only on success. Id comes from SpCache and is -1 when no
 * member is cached.
 */
package com.calvitro.jisutong.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvitro.common.cache.SpCache;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.BaseEntity;
import com.calvitro.jisutong.utils.PreferencesKey;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class ModifyPsdActivity extends BaseActivity {

    @Bind(R.id.old_pass)
    EditText oldPass;
    @Bind(R.id.new_pass)
    EditText newPass;
    @Bind(R.id.nepass_again)
    EditText nepassAgain;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mofify_psd);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.commit, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit:

                String old_pass = oldPass.getText().toString();
                String new_pass = newPass.getText().toString();
                String new_pass_again = nepassAgain.getText().toString();
                // Only equality is checked. Two empty new-password fields are equal and still send
                // a request, and the old password may be empty.
                if (new_pass.equals(new_pass_again)) {
                    Map<String, Object> map = new HashMap<>();
                    // The member id goes under the key Id here, not MemberId as in the email and
                    // phone screens.
                    map.put("Id", SpCache.getInt(PreferencesKey.MEMBER_ID, -1));
                    map.put("oldPassword", old_pass);
                    map.put("newPassword", new_pass);

                    this.compositeSubscription.add(ApiManager.postPasswordEdit(map)
                            .subscribe(new Subscriber<BaseEntity>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    toastMsg("修改失败，请检查网络后重试");
                                }

                                @Override
                                public void onNext(BaseEntity baseEntity) {
                                    // The reply is toasted before the success check, so server
                                    // failure messages reach the user and the screen stays open
                                    // for another try.
                                    toastMsg(baseEntity);
                                    if (baseEntity.isSucc())
                                        finish();
                                }
                            }));
                } else {
                    toastMsg("两次输入密码不一致");
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}
