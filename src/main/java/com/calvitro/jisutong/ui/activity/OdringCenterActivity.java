/*
 * Lists the signed-in member's service orders page by page and lets the user renew time-limited
 * services. onResume and pull-to-refresh reload page 1 and replace mJsonArray, while load-more
 * requests the next page and appends to it. mIsLoadMore tells the shared response handler which of
 * the two to do. LvAdapter renders each entry of mJsonArray by its Type; its renew button for
 * Types 0 to 2 first fetches the current price, then opens MyhomestatyZfActivity with that price.
 * A payment-success event on RxBus closes this screen.
 */
package com.calvitro.jisutong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvitro.common.cache.SpCache;
import com.calvitro.common.rx.bus.RxBus;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.custom.CommonListView;
import com.calvitro.jisutong.ui.dialog.ApplyResearchBackgroundDialog;
import com.calvitro.jisutong.utils.DateUtil;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.PreferencesKey;

import java.text.ParseException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * 订单中心
 */
public class OdringCenterActivity extends BaseActivity {

    @Bind(R.id.listview)
    CommonListView listview;

    /**
     * Overwritten by each price lookup with the latest parsed reply, and read only within that
     * same callback.
     */
    private JSONObject mServiceJson; // 服务开通状态
    /**
     * 1-based page number sent to the server; refresh resets it to 1 and each load-more adds one.
     */
    private int mPageIndex = 1;
    private int mPageZise = 10;
    private LvAdapter mAdapter;
    /**
     * All rows currently shown. LvAdapter and the item click handler both index into it by list
     * position, and getDate either appends to it or replaces it.
     */
    private JSONArray mJsonArray = new JSONArray();
    /**
     * Read when a request is sent, so each reply is handled as the refresh or load-more that
     * started it.
     */
    private boolean mIsLoadMore = true; // 是不是加载更多数据，不是：刷新
    private ApplyResearchBackgroundDialog mApplyResearchBackgroundDialog1;
    /**
     * Price string from the last lookup in getServiceOpenStatus, passed to the payment screen as
     * the money extra.
     */
    private String mServiceMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ordering_center);
        ButterKnife.bind(this);
        initTitleBar(R.string.ddzx);

        mAdapter = new LvAdapter();
        listview.setAdapter(mAdapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only Type 3 rows open a detail page, and the whole row is handed over as its
                // JSON string. Taps on other rows do nothing.
                JSONObject jsonObject = mJsonArray.optJSONObject(i);
                if (jsonObject != null && jsonObject.optInt("Type") == 3) {
                    Intent intent = new Intent(OdringCenterActivity.this, OrdingDetailActivity.class);
                    intent.putExtra(OrdingDetailActivity.JSON_STRING, jsonObject.toString());
                    startActivity(intent);
                }
            }
        });

        listview.setListViewListener(new CommonListView.CommonListViewListener() {

            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 and clears the flag, so the reply replaces the list
                // and stops the refresh indicator.
                mPageIndex = 1;
                mIsLoadMore = false;
                getDate(mPageIndex, mPageZise);

            }

            @Override
            public void onLoadMore() {
                // Example: after page 1 has shown 10 rows, this requests page 2, and its reply
                // appends up to 10 more, giving 20.
                mPageIndex++;
                mIsLoadMore = true;
                getDate(mPageIndex, mPageZise);

            }
        });
        // 支付成功后关闭本页面
        compositeSubscription.add(
                RxBus.getDefault().register(MyhomestatyZfActivity.Event.ZfSuccess.class).subscribe(new Subscriber<MyhomestatyZfActivity.Event.ZfSuccess>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MyhomestatyZfActivity.Event.ZfSuccess yrz) {
                        finish();
                    }
                })
        );
    }

    @Override
    public void onResume() {
        super.onResume();

        // This also runs on first display, right after onCreate, so onCreate needs no load of its
        // own. Each return from another screen, such as the payment page, reloads page 1 and
        // discards any pages loaded by scrolling.
        mPageIndex = 1;
        mIsLoadMore = false;
        getDate(mPageIndex, mPageZise);
    }

    /**
     * Requests one page of orders for the cached member id, sent as a string and "-1" when none is
     * cached. The JSON array reply is merged into mJsonArray according to mIsLoadMore.
     */
    private void getDate(int pageIndex, int pageSize) {
        // 订单中心
        final boolean isLoadMore = mIsLoadMore;
        final int requestPage = pageIndex;
        compositeSubscription.add(
                ApiManager.getServiceTongOrderList("" + SpCache.getInt(PreferencesKey.MEMBER_ID, -1)
                        , pageIndex, pageSize)
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                if (isLoadMore) {
                                    if (requestPage == mPageIndex) {
                                        mPageIndex--;
                                    }
                                } else {
                                    listview.refreshComplete();
                                }
                            }

                            @Override
                            public void onNext(String s) {
                                try {
                                    // A reply that is not a JSON array throws here and is caught
                                    // below, leaving the list untouched.
                                    JSONArray jsonArray = new JSONArray(s);
                                    if (isLoadMore) {
                                        if (requestPage > mPageIndex) {
                                            return;
                                        }
                                        if (jsonArray.length() < mPageZise) {
                                        }
                                        // Elements are appended one by one. An empty page adds
                                        // nothing but still reaches notifyDataSetChanged.
                                        if (jsonArray != null && jsonArray.length() > 0) {
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                mJsonArray.put(jsonArray.optJSONObject(i));
                                            }
                                        }
                                    } else {
                                        // refreshComplete is called on this branch, which
                                        // both refresh and onResume lead to.
                                        listview.refreshComplete();
                                        // The parsed reply replaces the list outright rather than
                                        // being copied into it.
                                        mJsonArray = jsonArray;
                                    }
                                    // Both branches end here, so the adapter rereads mJsonArray's
                                    // length and rows.
                                    mAdapter.notifyDataSetChanged();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    if (!isLoadMore) {
                                        listview.refreshComplete();
                                    }
                                }
                            }
                        }));
    }

    /**
     * Used for Type 1 and Type 2 rows. ststus 1 queries service type "1" and any other value
     * queries "2", both for the cached member id; the reply's Price is then sent to the payment
     * screen. Example: a Type 2 row calls this with 2, so serviceType stays "2" and the payment
     * screen gets type "jiaxiaotong".
     */
    private void getServiceOpenStatus(final int ststus, final JSONObject jsonObject) {
        String serviceType = "2";
        if (ststus == 1) {
            serviceType = "1";
        }

        // 获取服务的续费状态和价格
        compositeSubscription.add(
                ApiManager.getSericeStatusAndPrice("" + SpCache.getInt(PreferencesKey.MEMBER_ID, -1), serviceType)
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(String s) {
                                System.out.println("====>s11:" + s);
                                try {
                                    // A reply that is not a JSON object is caught below, and no
                                    // payment screen opens.
                                    mServiceJson = new JSONObject(s);
                                    mServiceMoney = mServiceJson.optString("Price");
                                    Intent intent = new Intent(OdringCenterActivity.this, MyhomestatyZfActivity.class);
                                    // Both branches pass xuFei true, the looked-up price, the
                                    // member id and the row's Id as serviceId; only the type extra
                                    // differs.
                                    if (ststus == 1) {
                                        intent.putExtra("type", "WEIANtong");
                                        intent.putExtra("xuFei", true);
                                        intent.putExtra("money", mServiceMoney);
                                        intent.putExtra("memberId", "" + SpCache.getInt(PreferencesKey.MEMBER_ID, -1));
                                        intent.putExtra("serviceId", jsonObject.optString("Id"));
                                        startActivity(intent);
                                    } else {
                                        intent.putExtra("type", "jiaxiaotong");
                                        intent.putExtra("xuFei", true);
                                        intent.putExtra("money", mServiceMoney);
                                        intent.putExtra("memberId", "" + SpCache.getInt(PreferencesKey.MEMBER_ID, -1));
                                        intent.putExtra("serviceId", jsonObject.optString("Id"));
                                        startActivity(intent);
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }));
    }

    /**
     * 获取急速通的续费价格并跳转支付
     */
    private void getServiceOpenStatus2(final JSONObject jsonObject) {
        // 获取急速通的续费状态
        compositeSubscription.add(
                ApiManager.getSericeStatusAndPrice(jsonObject.optString("Id"), "0")
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                System.out.println("====>e:" + e.getMessage());
                            }

                            @Override
                            public void onNext(String s) {
                                try {
                                    // Unlike getServiceOpenStatus, the lookup here is keyed by the
                                    // order's own Id with service type "0" instead of the member
                                    // id. The reply's Price goes straight into the money extra,
                                    // with type "jishutong".
                                    mServiceJson = new JSONObject(s);
                                    Intent intent = new Intent(OdringCenterActivity.this, MyhomestatyZfActivity.class);
                                    intent.putExtra("type", "jishutong");
                                    intent.putExtra("xuFei", true);
                                    intent.putExtra("money", mServiceJson.optString("Price"));
                                    intent.putExtra("memberId", "" + SpCache.getInt(PreferencesKey.MEMBER_ID, -1));
                                    intent.putExtra("serviceId", jsonObject.optString("Id"));
                                    startActivity(intent);


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }));
    }

    /**
     * 获取免费背景调查次数
     */
    private void getFreeBgCheckTime() {
        showLoadingDialog("");
        compositeSubscription.add(
                ApiManager.getBgCheck("" + SpCache.getInt(PreferencesKey.MEMBER_ID, -1))
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {
                                dismissLoadDialog();
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissLoadDialog();
                            }

                            @Override
                            public void onNext(String s) {
                                if (!"0".equals(s)) {
                                    if (null == mApplyResearchBackgroundDialog1) {
                                        mApplyResearchBackgroundDialog1 = new ApplyResearchBackgroundDialog(OdringCenterActivity.this, 1);
                                        mApplyResearchBackgroundDialog1.setmFreeCheckBgTime(Integer.valueOf(s));
                                        mApplyResearchBackgroundDialog1.setOnBtnClick(new ApplyResearchBackgroundDialog.OnBtnClick() {

                                            @Override
                                            public void LeftBtnClick() {
                                                Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/50", "");
                                            }

                                            @Override
                                            public void RightBtnClick() {
                                                ApiManager.postPayOrder(0, 7
                                                        , "" + SpCache.getInt(PreferencesKey.MEMBER_ID, -1)
                                                        , HomestatyDetailActivity.houseHoldId, "0", "0");
                                            }
                                        });
                                    } else {
                                        mApplyResearchBackgroundDialog1.setmFreeCheckBgTime(Integer.valueOf(s));
                                    }
                                    mApplyResearchBackgroundDialog1.show();
                                }
                            }
                        }));
    }

    /**
     * Adapts mJsonArray to the list. getItem and getItemId return placeholders, so anything
     * needing a row's data reads mJsonArray by position, as the click handlers do.
     */
    class LvAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Guards against null, though every assignment in this class stores a non-null array.
            return mJsonArray == null ? 0 : mJsonArray.length();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Reuses the recycled row view when the list supplies one, and inflates item_ording
            // only for new rows.
            if (view == null) {
                view = View.inflate(OdringCenterActivity.this, R.layout.item_ording, null);
            }
            // Hidden first because a recycled view may still show the renew button from an earlier
            // row. Only Types 0, 1 and 2 make it visible again, so it never shows for Type 3,
            // Types 901 to 904, or a null entry.
            view.findViewById(R.id.btn_xf).setVisibility(View.GONE);
            final JSONObject jsonObject = mJsonArray.optJSONObject(i);
            if (jsonObject != null) {
                // Type picks the service label and how Status is shown. Unlisted Types get only
                // the common order fields filled in after the switch.
                switch (jsonObject.optInt("Type")) {
                    case 0:
                        ((TextView) view.findViewById(R.id.tv_name)).setText(getString(R.string.jstfw));
                        view.findViewById(R.id.btn_xf).setVisibility(View.VISIBLE);
                        // Status 1 shows fwz and the period from CreateTime to EffectiveTime, each
                        // parsed to a timestamp and formatted again by DateUtil; a ParseException
                        // leaves the content line as it was. Any other status shows the ydq string
                        // as both the status and the content.
                        if (jsonObject.optInt("Status") == 1) {
                            ((TextView) view.findViewById(R.id.tv_status)).setText(getString(R.string.fwz));
                            try {
                                ((TextView) view.findViewById(R.id.tv_fwnr)).setText(getString(R.string.fwnr)
                                        + DateUtil.stampToDate2("" + DateUtil.dateToStamp(jsonObject.optString("CreateTime")))
                                        + "-" + DateUtil.stampToDate2("" + DateUtil.dateToStamp(jsonObject.optString("EffectiveTime"))));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else {
                            ((TextView) view.findViewById(R.id.tv_status)).setText(getString(R.string.ydq));
                            ((TextView) view.findViewById(R.id.tv_fwnr)).setText(getString(R.string.fwnr)
                                    + getString(R.string.ydq));
                        }
                        break;
                    // Types 1 and 2 repeat the Type 0 logic and differ only in the name string.
                    case 1:
                        ((TextView) view.findViewById(R.id.tv_name)).setText(getString(R.string.watfw));
                        view.findViewById(R.id.btn_xf).setVisibility(View.VISIBLE);
                        if (jsonObject.optInt("Status") == 1) {
                            ((TextView) view.findViewById(R.id.tv_status)).setText(getString(R.string.fwz));
                            try {
                                ((TextView) view.findViewById(R.id.tv_fwnr)).setText(getString(R.string.fwnr)
                                        + DateUtil.stampToDate2("" + DateUtil.dateToStamp(jsonObject.optString("CreateTime")))
                                        + "-" + DateUtil.stampToDate2("" + DateUtil.dateToStamp(jsonObject.optString("EffectiveTime"))));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else {
                            ((TextView) view.findViewById(R.id.tv_status)).setText(getString(R.string.ydq));
                            ((TextView) view.findViewById(R.id.tv_fwnr)).setText(getString(R.string.fwnr)
                                    + getString(R.string.ydq));
                        }
                        break;
                    case 2:
                        ((TextView) view.findViewById(R.id.tv_name)).setText(getString(R.string.jjtfw));
                        view.findViewById(R.id.btn_xf).setVisibility(View.VISIBLE);
                        if (jsonObject.optInt("Status") == 1) {
                            ((TextView) view.findViewById(R.id.tv_status)).setText(getString(R.string.fwz));
                            try {
                                ((TextView) view.findViewById(R.id.tv_fwnr)).setText(getString(R.string.fwnr)
                                        + DateUtil.stampToDate2("" + DateUtil.dateToStamp(jsonObject.optString("CreateTime")))
                                        + "-" + DateUtil.stampToDate2("" + DateUtil.dateToStamp(jsonObject.optString("EffectiveTime"))));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else {
                            ((TextView) view.findViewById(R.id.tv_status)).setText(getString(R.string.ydq));
                            ((TextView) view.findViewById(R.id.tv_fwnr)).setText(getString(R.string.fwnr)
                                    + getString(R.string.ydq));
                        }
                        break;
                    // Type 3 has no renew button. Status 1 shows fwz and anything else shows ywc.
                    // The content line names the person from the Target object, LastName before
                    // FirstName, and is not set when Target is absent.
                    case 3:
                        ((TextView) view.findViewById(R.id.tv_name)).setText(getString(R.string.wjsjtbjdcfw));
                        if (jsonObject.optInt("Status") == 1) {
                            ((TextView) view.findViewById(R.id.tv_status)).setText(getString(R.string.fwz));
                        } else {
                            ((TextView) view.findViewById(R.id.tv_status)).setText(getString(R.string.ywc));
                        }
                        JSONObject jsonObject1 = jsonObject.optJSONObject("Target");
                        if (jsonObject1 != null) {
                            ((TextView) view.findViewById(R.id.tv_fwnr)).setText(getString(R.string.fwnr)
                                    + jsonObject1.optString("LastName")
                                    + jsonObject1.optString("FirstName") + getString(R.string.jtbjfu));

                        }
                        break;
                    // The four 9xx Types share one label and set no content line. Status 1 shows
                    // dcl, 2 shows ywc, and any other value shows bh.
                    case 901:
                    case 902:
                    case 903:
                    case 904:
                        ((TextView) view.findViewById(R.id.tv_name)).setText(getString(R.string.xfdjfw11));
                        if (jsonObject.optInt("Status") == 1) {
                            ((TextView) view.findViewById(R.id.tv_status)).setText(getString(R.string.dcl));
                        } else if (jsonObject.optInt("Status") == 2) {
                            ((TextView) view.findViewById(R.id.tv_status)).setText(getString(R.string.ywc));
                        } else {
                            ((TextView) view.findViewById(R.id.tv_status)).setText(getString(R.string.bh));
                        }
                        break;
                }

                ((TextView) view.findViewById(R.id.tv_ddbh)).setText(getString(R.string.ddbh) + jsonObject.optString("Number"));
                ((TextView) view.findViewById(R.id.tv_fksl)).setText(getString(R.string.fksj) + jsonObject.optString("PayTime"));
                ((TextView) view.findViewById(R.id.tv_zfje)).setText(getString(R.string.zfje) + jsonObject.optString("Price"));
            }
            // The listener is replaced on every bind, so a recycled button acts on the row now
            // shown. It captures this row's jsonObject, which is non-null whenever the button is
            // visible.
            view.findViewById(R.id.btn_xf).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Type 0 looks up the price by order id, while Types 1 and 2 look it up by
                    // member id and service type. The payment screen opens only after that reply
                    // arrives.
                    switch (jsonObject.optInt("Type")) {
                        case 0:
                            getServiceOpenStatus2(jsonObject);
                            break;
                        case 1:
                            getServiceOpenStatus(1, jsonObject);
                            break;
                        case 2:
                            getServiceOpenStatus(2, jsonObject);
                            break;
                    }
                }
            });
            return view;
        }
    }

}
