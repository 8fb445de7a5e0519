/*
 * Role chooser shown before registration: student (4), parent (2) or host family (1). The choice
 * opens RegisterActivity with the extra "role". When the registration is completed
 * (PerfectInformationActivity sends Event.RegisterSuccess) this screen closes too.
 */
package com.calvitro.jisutong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvitro.common.rx.bus.RxBus;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.UserInfo;

import rx.Subscriber;

/**
 * @describe 注册前选择身份
 */
public class PreRegisterActivity extends BaseActivity {

    /**
     * The generated binder assigns these fields directly, which is why they are package-visible
     * rather than private.
     */
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.role_stu)
    TextView roleStu;
    @Bind(R.id.role_parent)
    TextView roleParent;
    @Bind(R.id.role_host)
    TextView roleHost;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_register);
        // Binding must come after setContentView, because the binder looks up the views in the
        // layout that call has just inflated.
        ButterKnife.bind(this);
        //注册完成后关闭
        compositeSubscription.add(RxBus.getDefault().register(PerfectInformationActivity.Event.RegisterSuccess.class)
                .subscribe(new Subscriber<PerfectInformationActivity.Event.RegisterSuccess>() {
                    // Completion needs no handling, because the screen stays open until a
                    // RegisterSuccess event arrives or the user leaves.
                    @Override
                    public void onCompleted() {

                    }

                    // An error is swallowed here. It ends this subscription, so after an error the
                    // screen no longer closes on a later registration success.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(PerfectInformationActivity.Event.RegisterSuccess registerSuccess) {
                        // The screen finishes on any RegisterSuccess, so once the account is
                        // completed the user is not returned to the role chooser.
                        finish();
                    }
                }));
    }

    /**
     * All four ids land in one method. A view whose id is not one of these cases falls through the
     * switch and does nothing.
     */
    @OnClick({R.id.back, R.id.role_stu, R.id.role_parent, R.id.role_host})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.role_stu:
                register(UserInfo.ROLE_STU);
                break;
            case R.id.role_parent:
                register(UserInfo.ROLE_PARENT);
                break;
            case R.id.role_host:
                // The host-family choice maps to UserInfo.ROLE_HOME.
                register(UserInfo.ROLE_HOME);
                break;
        }
    }

    /**
     * Each tap opens a new RegisterActivity and leaves this screen underneath it in the back
     * stack. The back key from registration therefore returns here, so another role can be picked.
     */
    private void register(int role) {
        Intent intent = new Intent(getActivity(), RegisterActivity.class);
        // The key "role" must match the one RegisterActivity reads.
        intent.putExtra("role", role);
        startActivity(intent);
    }
}
