/*
 * Result page after registering an account for someone else (RegisterReferenceActivity). It
 * names the registered phone number, passed as the "phone" extra ("+cc number").
 */
package com.calvitro.jisutong.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvitro.jisutong.App;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;

/**
 * @describe 代注册成功
 */
public class RegisterReferenceSuccessActivity extends BaseActivity {

    @Bind(R.id.tip)
    TextView tip;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_reference_success);
        ButterKnife.bind(this);
        String phone = getIntent().getStringExtra("phone");
        if (App.isZh()) {
            tip.setText("已为 " + phone + " 注册账号，TA 可以用这个手机号登录");
        } else {
            tip.setText("An account has been registered for " + phone + ", who can now log in with this phone number.");
        }
    }

    @OnClick({R.id.back, R.id.finish})
    public void onClick(View view) {
        finish();
    }
}
