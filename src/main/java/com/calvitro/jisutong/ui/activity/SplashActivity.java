/*
 * Launcher screen: shows the app name briefly, then opens MainActivity and closes itself.
 * MainActivity also comes back here after a log-out.
 */
package com.calvitro.jisutong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;

/**
 * @describe 启动页
 */
public class SplashActivity extends BaseActivity {

    private static final long DELAY = 1500;

    private Handler handler = new Handler();

    private Runnable toMain = new Runnable() {
        @Override
        public void run() {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        handler.postDelayed(toMain, DELAY);
    }

    @Override
    protected void onDestroy() {
        // 返回键离开启动页时不再打开主页
        handler.removeCallbacks(toMain);
        super.onDestroy();
    }
}
