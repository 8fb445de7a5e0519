/*
 * Result screen whose only action is the fhzy view, which closes the activity.
 */
package com.calvitro.jisutong.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;

/**
 * @describe 公寓申请结果提示页面
 */
public class HouseApplyResultActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_apply_result);
        // No data is passed back, so the caller sees only that this screen has finished.
        findViewById(R.id.fhzy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
