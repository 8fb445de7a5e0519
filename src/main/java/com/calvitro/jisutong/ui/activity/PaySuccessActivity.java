/*
 * Shows the payment result screen. Its single button is relabelled to return to the home page, and
 * a click posts a ZfSuccess event on the default RxBus and then closes this screen.
 */
package com.calvitro.jisutong.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calvitro.common.rx.bus.RxBus;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;

public class PaySuccessActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);

        ((TextView) findViewById(R.id.ckwojs)).setText("返回主页");
        findViewById(R.id.ckwojs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is sent before finish, so it goes out while this activity is still
                // alive.
                RxBus.getDefault().send(new MyhomestatyZfActivity.Event.ZfSuccess());
                finish();
            }
        });

    }
}
