/*
 * Shows one outing report, handed in as a JSON intent extra, and lets the user reject or approve
 * it. init parses the JSON and picks the banner text from Status and from the user role read
 * through SpCache. It shows the date and maps Type to an entry of the wclx string array. It also
 * wires the reject and approve buttons to postUpdateOutReport with -1 or 1. That method posts Id,
 * Status and LandlordId through ApiManager. A reply with Succ true closes the screen, and the
 * localized reply message is toasted in either case. onCreate hides the bottom bar for role 1
 * after init has run.
 */
package com.calvitro.jisutong.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calvitro.common.cache.SpCache;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.App;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.utils.PreferencesKey;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class ParentGoOutRecodeDeatilActivity extends BaseActivity {
    /**
     * Intent extra key that holds the report as a JSON string.
     */
    public static final String JSON_STRING = "jsonString";

    private JSONObject mJson;
    private String mJsonString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_go_out_recode);
        initTitleBar(R.string.wcbb);

        // init must run first, because the role check below only hides ll_bottom, which init may
        // already have hidden.
        init();

        //房主 没有拒绝与同意
        if (SpCache.getInt(PreferencesKey.USER_ROLE, 0) == 1) {
            findViewById(R.id.ll_bottom).setVisibility(View.GONE);
        }
    }


    private void init() {

        mJsonString = getIntent().getStringExtra(JSON_STRING);
        try {
            mJson = new JSONObject(mJsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Status 0 hides the banner and keeps the buttons. Statuses -1 and 1 set the banner by
        // role and hide the buttons. Any other value leaves both as the layout defines them.
        switch (mJson.optInt("Status")) {
            case 0://待审核
                findViewById(R.id.tv_title231313).setVisibility(View.GONE);
                break;
            case -1://拒绝
                // Role 2 gets one wording; every other role, including the default 0, gets the
                // other.
                if (SpCache.getInt(PreferencesKey.USER_ROLE, 0) == 2) {//租客
                    ((TextView) findViewById(R.id.tv_title231313)).setText(getString(R.string.nyjj));
                }else {//房主
                    ((TextView) findViewById(R.id.tv_title231313)).setText(getString(R.string.nyjj11));
                }
                findViewById(R.id.ll_bottom).setVisibility(View.GONE);
                break;
            case 1://同意
                findViewById(R.id.ll_bottom).setVisibility(View.GONE);
                if (SpCache.getInt(PreferencesKey.USER_ROLE, 0) == 2) {
                    ((TextView) findViewById(R.id.tv_title231313)).setText(getString(R.string.nyty));
                }else {//房主
                    ((TextView) findViewById(R.id.tv_title231313)).setText(getString(R.string.nyty1));
                }
                break;
        }

        ((TextView) findViewById(R.id.tv_time)).setText(mJson.optString("EgressTimes").split(" ")[0]);

        // Types 1 to 4 map to indexes 0 to 3, and type 0 maps to index 4, so the array needs at
        // least five entries. Other types leave the view untouched.
        String[] wclxArray = getResources().getStringArray(R.array.wclx);
        switch (mJson.optInt("Type")) {
            case 0:
                ((TextView) findViewById(R.id.qxzwclx)).setText(wclxArray[4]);
                break;
            case 1:
                ((TextView) findViewById(R.id.qxzwclx)).setText(wclxArray[0]);
                break;
            case 2:
                ((TextView) findViewById(R.id.qxzwclx)).setText(wclxArray[1]);
                break;
            case 3:
                ((TextView) findViewById(R.id.qxzwclx)).setText(wclxArray[2]);
                break;
            case 4:
                ((TextView) findViewById(R.id.qxzwclx)).setText(wclxArray[3]);
                break;
        }


        // Each click sends a new request; the buttons are not disabled while a request is pending.
        findViewById(R.id.jj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postUpdateOutReport(-1);
            }
        });
        findViewById(R.id.ty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postUpdateOutReport(1);
            }
        });
    }

    // "Status": -1=拒绝，1=同意，0=待审核
    private void postUpdateOutReport(int Status) {

        HashMap<String, Object> parmas = new HashMap<>();
        // optString yields "" when a key is missing, so the request is still sent with an empty
        // value.
        parmas.put("Id", mJson.optString("Id"));//Id	String出行报备Id
        parmas.put("Status", Status);
        parmas.put("LandlordId", mJson.optString("LandlordId"));//LandlordId	String房主用户Id


        compositeSubscription.add(
                ApiManager.postUpdateOutReport(parmas)
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {

                            }

                            // On failure the screen stays open and the error is shown.
                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                toastMsg(App.isZh1() ? "提交失败" : "Submission failed");
                            }

                            @Override
                            public void onNext(String s) {
                                try {
                                    JSONObject json = new JSONObject(s);
                                    // The screen finishes only when Succ is true. The message
                                    // toast still follows, so a failure reply keeps the screen
                                    // open and shows the server's text.
                                    if (json.optBoolean("Succ"))
                                        finish();
                                    // The message language follows App.isZh1: CNMsg when it is
                                    // true, ENMsg otherwise.
                                    if (App.isZh1())
                                        toastMsg(json.optString("CNMsg"));
                                    else
                                        toastMsg(json.optString("ENMsg"));
                                } catch (JSONException e) {
                                    // A reply that is not valid JSON is only printed, with no
                                    // toast, and the screen stays open.
                                    e.printStackTrace();
                                }
                            }
                        }));


    }
}
