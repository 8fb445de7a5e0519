/*
 * Lets a user pick a date and a go-out type, then submits an out report to the server. A tap on
 * the time row builds a date-only picker on first use, which stores the chosen day in mTime. A tap
 * on the type row builds a list dialog on first use, which stores the label in mOutType and a
 * numeric code in mType. The commit button checks that both a date and a label were chosen before
 * postGoOutRecoder builds the request from the stored member id, RoomDetailActivity.stuId, mType
 * and mTime. The activity closes only when the reply reports success, and it shows the reply's
 * message in the current language either way.
 */
package com.calvitro.jisutong.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.calvitro.common.cache.SpCache;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.App;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.ui.dialog.SelectPayCostTypeDialog;
import com.calvitro.jisutong.utils.DateUtil;
import com.calvitro.jisutong.utils.PreferencesKey;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class AddGoOutToReportActivity extends BaseActivity {

    /**
     * Created on the first tap and reused afterwards, so later taps reopen the same picker.
     */
    private TimePickerView mPvTime;

    /**
     * The chosen day in yyyy-MM-dd form. It stays null until a date is picked, and while it is
     * null submission is blocked.
     */
    private String mTime;

    /**
     * The label of the chosen type. It is only used to check that a type was picked, and is not
     * sent.
     */
    private String mOutType;

    /**
     * The code sent as "Type". It stays 0 until a type is chosen, which is the same value the
     * fifth list entry gives.
     */
    private int mType;

    private SelectPayCostTypeDialog mSelectGoOutTypeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_go_out_report);
        initTitleBar(R.string.wcbb);

        findViewById(R.id.rl_go_out_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPvTime == null) {
                    // YEAR_MONTH_DAY means no time of day is picked, so postGoOutRecoder appends
                    // midnight later.
                    mPvTime = new TimePickerView(AddGoOutToReportActivity.this, TimePickerView.Type.YEAR_MONTH_DAY);
                    mPvTime.setTime(new Date());
                    mPvTime.setCyclic(false);
                    mPvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date) {
                            ((TextView)findViewById(R.id.tv_time)).setText(DateUtil.getStringDate("yyyy-MM-dd", date));
                            mTime =DateUtil.getStringDate("yyyy-MM-dd", date);
                        }
                    });
                }
                mPvTime.show();
            }
        });

        findViewById(R.id.rl_go_out_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSelectGoOutTypeDialog == null) {
                    // The options come from the wclx string array. The code sent depends on the
                    // list position, not on the label text.
                    mSelectGoOutTypeDialog = new SelectPayCostTypeDialog(AddGoOutToReportActivity.this, getResources().getStringArray(R.array.wclx));
                    mSelectGoOutTypeDialog.setOnEnsureBtnClick(new SelectPayCostTypeDialog.OnEnsureBtnClick() {
                        @Override
                        public void onEnsureBtnClick(int position, String type) {
                            mOutType = type;
                                ((TextView)findViewById(R.id.qxzwclx)).setText(type);
                               // map list position to the server's go-out type code
                               switch (position){
                                   // Positions 0 to 3 map to codes 1 to 4, and position 4 maps to
                                   // 0. Any other position leaves mType unchanged.
                                   case 0:
                                       mType = 1;
                                       break;
                                   case 1:
                                       mType = 2;
                                       break;
                                   case 2:
                                       mType =3;
                                       break;
                                   case 3:
                                       mType = 4;
                                       break;
                                   case 4:
                                       mType = 0;
                                       break;
                               }

                        }
                    });
                }
                mSelectGoOutTypeDialog.show();
            }
        });

        findViewById(R.id.commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // The date is checked before the type, so when neither is chosen only the date
                    // message appears.
                    if(TextUtils.isEmpty(mTime)){
                        toastMsg(getString(R.string.sjbkwk));
                    }
                    else if(TextUtils.isEmpty(mOutType)){
                        toastMsg(getString(R.string.lxbkwk));
                    }
                    else{
                        postGoOutRecoder();
                    }
            }
        });

    }

    private void postGoOutRecoder() {
        Map<String, Object> parmas = new HashMap<String, Object>();
        // The member id is read from SpCache and sent as a string. When no id is stored it is sent
        // as "-1".
        parmas.put("LandlordId", SpCache.getInt(PreferencesKey.MEMBER_ID, -1)+"");
        // The student id is read from a static field on RoomDetailActivity, so it holds whatever
        // that screen last stored there.
        parmas.put("MemberId", RoomDetailActivity.stuId);
        parmas.put("Type", mType);
        // Adds a midnight time to the picked day, so a value of the form yyyy-MM-dd is sent as
        // yyyy-MM-dd 00:00:00.000.
        parmas.put("EgressTimes", mTime + " 00:00:00.000");

        Map<String, Object> parma = new HashMap<>();
        parma.put("OutReport", parmas);
        compositeSubscription.add(ApiManager.postAddOutReport(parmas)
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        toastMsg(App.isZh1() ? "提交失败" : "Failed to submit");
                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // On success the screen closes. The toast below is shown whether Succ
                            // is true or not, and a missing Succ counts as false under optBoolean.
                            if (jsonObject.optBoolean("Succ")) {
                                finish();
                            }
                            // The message language follows App.isZh1(). If the key is absent,
                            // optString yields an empty string.
                            if (App.isZh1()) {
                                toastMsg(jsonObject.optString("CNMsg"));
                            } else {
                                toastMsg(jsonObject.optString("ENMsg"));
                            }
                        } catch (JSONException e) {
                            // A reply that is not valid JSON is only logged, so the screen stays
                            // open and no message is shown.
                            e.printStackTrace();
                        }
                    }
                }));

    }
}
