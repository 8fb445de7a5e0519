/*
 * Settings-style menu screen whose rows each lead elsewhere: back, a customer-service web page, an
 * about page chosen by app language, the help screen and the tswq screen. All rows share one
 * onClick that switches on the clicked view's id, and ButterKnife wires it up after the layout is
 * set.
 */
package com.calvitro.jisutong.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.App;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.utils.Navigator;

public class SysActivity extends BaseActivity {

    @Bind(R.id.sys_back)
    ImageView sysBack;
    @Bind(R.id.sys_kfrx_phone)
    TextView sysKfrxPhone;
    @Bind(R.id.sys_kfrx)
    LinearLayout sysKfrx;
    @Bind(R.id.sys_about)
    LinearLayout sysAbout;
    @Bind(R.id.sys_help)
    LinearLayout sysHelp;
    @Bind(R.id.sys_tswq)
    LinearLayout sysTswq;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sys);
        // Must follow setContentView, because binding looks the annotated ids up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.sys_back, R.id.sys_kfrx, R.id.sys_about, R.id.sys_help, R.id.sys_tswq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sys_back:
                finish();
                break;
            case R.id.sys_kfrx:
                // Opens a fixed external web page in the in-app web screen, titled with the
                // customer_service string.
                Navigator.navWebActivity(getActivity(), "https://static.meiqia.com/dist/standalone.html?eid=MEIQIA_ENTERPRISE_ID", getResources().getString(R.string.customer_service));
                break;
            case R.id.sys_about:
                // The about page differs only in the last path segment: 3 when App.isZh() is true,
                // otherwise 2, both under ApiManager.API.
                if (App.isZh()) {
                    Navigator.navWebActivity(this, ApiManager.API + "/Wap/Home/NewsDetail/3", getStringRes(R.string.about_us));
                } else {
                    Navigator.navWebActivity(this, ApiManager.API + "/Wap/Home/NewsDetail/2", getStringRes(R.string.about_us));
                }
                break;
            case R.id.sys_help:
                Navigator.navHelpActivity(this);
                break;
            case R.id.sys_tswq:
                Navigator.navTswqActivity(this);
                break;
        }
    }
}
