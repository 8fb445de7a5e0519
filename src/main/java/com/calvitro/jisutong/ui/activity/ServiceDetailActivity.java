/*
 * Shows the detail screen for one of fourteen numbered services. The launching intent's service
 * type picks a header background, a title, an introduction page URL and a numeric request type,
 * and the open-status flag decides whether the user's own records can be viewed. A tab bar
 * switches between an introduction WebView (tab 0) and a records area (tab 1); the introduction
 * page and the list are set up lazily the first time their tab is chosen. Every onResume refetches
 * the member's records into mServiceItemJson, the array both list adapters read directly, so each
 * response replaces it and then refreshes whichever adapter exists or loads the single record's
 * detail page. For the law-help service, tab 1 shows a question-and-reply list with a form that
 * posts a new question and then refetches.
 */
package com.calvitro.jisutong.ui.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.common.cache.SpCache;
import com.calvitro.common.view.ColorProgressBar;
import com.calvitro.common.view.StaticListView;
import com.calvitro.common.view.TabBarView;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.App;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.ui.view.ObservableScrollView;
import com.calvitro.jisutong.ui.view.TitleBarView;
import com.calvitro.jisutong.utils.DateUtil;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.PreferencesKey;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * desc   : 服务详情
 */
public class ServiceDetailActivity extends BaseActivity {

    /**
     * Intent extra keys: SERVICE_TYPE carries one of the int constants below and OPEN_STATUS a
     * boolean; init reads both once.
     */
    public static final String SERVICE_TYPE = "serviceType";
    public static final String OPEN_STATUS = "OPEN_STATUS";

    /**
     * 邮件翻译
     */
    public static final int SERVICE_TYPE_EMAIL_TAANSLATION = 1;
    /**
     * 成绩推送
     */
    public static final int SERVICE_TYPE_SCORE_PUSH = 2;
    /**
     * 学校寓访
     */
    public static final int SERVICE_TYPE_SCHOOL_VISIT = 3;
    /**
     * 升学指导
     */
    public static final int SERVICE_TYPE_ENTERS_A_HIGHER_SCHOOL_GUIDE = 4;
    /**
     * 老师拜访
     */
    public static final int SERVICE_TYPE_TEACHER_VISIT = 5;
    /**
     * 校园活动
     */
    public static final int SERVICE_TYPE_ACTIVITY_DYNAMIC = 6;
    /**
     * CASS统计
     */
    public static final int SERVICE_TYPE_CASS_STATISTICAL = 7;

    /**
     * 家庭走访
     */
    public static final int SERVICE_TYPE_HOME_VISIT = 8;

    /**
     * 社区互动
     */
    public static final int SERVICE_TYPE_COMMUNITY_DYNAMIC = 9;

    /**
     * 纠纷解决
     */
    public static final int SERVICE_TYPE_DISPUTES_RESOLVE = 10;

    /**
     * 社区监工
     */
    public static final int SERVICE_TYPE_COMMUNITY_POICE = 11;

    /**
     * 领事报告
     */
    public static final int SERVICE_TYPE_EMBASSY_REPORT = 12;

    /**
     * 现场跑腿
     */
    public static final int SERVICE_TYPE_SCHOOL_POICE = 13;

    /**
     * Choosing this type switches tab 1 from the plain record list to the question-and-reply list
     * with an input form, and keeps the rl_flyz block hidden on the introduction tab.
     */
    public static final int SERVICE_TYPE_LAW_HELP = 14;

    /**
     * Latest array of the member's records, replaced whole by every fetch response; both adapters
     * index it by list position, and it stays null until the first response arrives.
     */
    private JSONArray mServiceItemJson;
    /**
     * 服务开通状态
     */
    private boolean mIsOpenservice;
    /**
     * Same default as the intent lookup in init, so a missing extra behaves as email translation.
     */
    private int mServiceType = SERVICE_TYPE_EMAIL_TAANSLATION;
    private ColorProgressBar mProgressBar;
    /**
     * Shows one record's detail page when a fetch returns exactly one record; it is only made
     * visible on tab 1.
     */
    private WebView mWebview;
    /**
     * Introduction page, looked up and loaded only on the first selection of tab 0.
     */
    private WebView mIntroduceWebview;
    private WebView mMeWebview;
    private boolean mIsfirst;
    /**
     * Introduction URL chosen per service type in init; it stays null if the type matches no case.
     */
    private String mUrl;
    private RelativeLayout mBgRl;
    private TextView mTitleTv;
    private ObservableScrollView mObservableScrollView;
    private TitleBarView mTitleBarView;
    private TabBarView mTabBarView;
    /**
     * Bound to R.id.lv normally or R.id.lv1 for law help; it is null until tab 1 first opens with
     * the service open, and that null check is what stops the setup from repeating.
     */
    private StaticListView mLv;
    private LvAdapter mLvAdapter;
    private LawHelpLvAdapter mLawHelpLvAdapter;
    /**
     * Numeric type code that getServiceItem1 sends with the records query; set in init's switch,
     * and 0 if no case matched.
     */
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_detail);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so records added on another screen show up on return; init
        // has already set mType before the first resume.
        getServiceItem1();
        mIsfirst = false;
    }

    /**
     * Reads the intent extras, binds the header views and maps the service type onto background,
     * intro URL, title and request code before the tab bar is built, because the tab handlers read
     * mUrl and mServiceType.
     */
    private void init() {
        mIsOpenservice = getIntent().getBooleanExtra(OPEN_STATUS, false);
        mBgRl = (RelativeLayout) findViewById(R.id.rl_bg);
        mProgressBar = (ColorProgressBar) findViewById(R.id.cp);
        mServiceType = getIntent().getIntExtra(SERVICE_TYPE, SERVICE_TYPE_EMAIL_TAANSLATION);
        mTitleTv = (TextView) findViewById(R.id.tv_title);

        mWebview = (WebView) findViewById(R.id.webview_me);
        // Links tapped in the record page load inside the same WebView; returning true tells the
        // WebView the load was handled here.
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Starts white, matching the colour the scroll listener uses near the top of the page.
        mTitleTv.setTextColor(Color.parseColor("#FFFFFF"));

        initObservableScrollView();
        // Titles come from string arrays indexed by fixed positions in the cases below, so
        // reordering those arrays changes the titles shown here.
        String[] watGv1Names = getResources().getStringArray(R.array.wat_gv_1);
        String[] watGv2Names = getResources().getStringArray(R.array.wat_gv_2);
        getResources().getStringArray(R.array.wat_gv_2);
        String[] jxtGv1Names = getResources().getStringArray(R.array.jxt_gv_1);
        String[] jxtGv2Names = getResources().getStringArray(R.array.jxt_gv_2);

        // A type outside 1 to 14 matches no case and leaves mUrl null, mType 0 and the title as
        // laid out.
        switch (mServiceType) {
            case SERVICE_TYPE_EMAIL_TAANSLATION:
                mBgRl.setBackgroundResource(R.drawable.bg_yjf1111);
                mUrl = ApiManager.API + "/Wap/Home/NewsDetail/28";
                mTitleTv.setText(getString(R.string.yjfy));
                mType = 201;
                break;
            case SERVICE_TYPE_SCORE_PUSH:
                mBgRl.setBackgroundResource(R.drawable.bg_cjts1111);
                mUrl = ApiManager.API + "/Wap/Home/NewsDetail/34";
                mTitleTv.setText(watGv1Names[4]);
                mType = 203;
                break;
            case SERVICE_TYPE_SCHOOL_VISIT:
                mBgRl.setBackgroundResource(R.drawable.bg_xyzf1111);
                mUrl = ApiManager.API + "/Wap/Home/NewsDetail/36";
                mType = 204;
                mTitleTv.setText(watGv1Names[5]);
                break;
            case SERVICE_TYPE_ENTERS_A_HIGHER_SCHOOL_GUIDE:
                mBgRl.setBackgroundResource(R.drawable.bg_sxzd1111);
                mUrl = ApiManager.API + "/Wap/Home/NewsDetail/29";
                mType = 203;
                mTitleTv.setText(watGv1Names[6]);
                break;
            case SERVICE_TYPE_TEACHER_VISIT:
                mBgRl.setBackgroundResource(R.drawable.bg_lsbf);
                mUrl = ApiManager.API + "/Wap/Home/NewsDetail/37";
                mType = 205;
                mTitleTv.setText(watGv2Names[0]);
                break;
            case SERVICE_TYPE_ACTIVITY_DYNAMIC:
                mBgRl.setBackgroundResource(R.drawable.bg_xyhd1111);
                mUrl = ApiManager.API + "/Wap/Home/NewsDetail/35";
                mTitleTv.setText(watGv2Names[1]);
                mType = 206;
                break;
            case SERVICE_TYPE_CASS_STATISTICAL:
                mBgRl.setBackgroundResource(R.drawable.bg_cass1111);
                mUrl = ApiManager.API + "/Wap/Home/NewsDetail/38";
                mType = 207;
                mTitleTv.setText(watGv2Names[2]);
                break;
            case SERVICE_TYPE_HOME_VISIT:
                mBgRl.setBackgroundResource(R.drawable.bg_jtzf1111);
                mUrl = ApiManager.API + "/Wap/Home/NewsDetail/42";
                mType = 101;
                mTitleTv.setText(jxtGv1Names[1]);
                break;
            case SERVICE_TYPE_COMMUNITY_DYNAMIC:
                mBgRl.setBackgroundResource(R.drawable.bg_sqhd111);
                mUrl = ApiManager.API + "/Wap/Home/NewsDetail/49";
                mType = 102;
                mTitleTv.setText(jxtGv1Names[2]);
                break;
            case SERVICE_TYPE_DISPUTES_RESOLVE:
                mBgRl.setBackgroundResource(R.drawable.bg_jfj1111);
                mUrl = ApiManager.API + "/Wap/Home/NewsDetail/53";
                mType = 104;
                mTitleTv.setText(jxtGv1Names[4]);
                break;
            case SERVICE_TYPE_COMMUNITY_POICE:
                mBgRl.setBackgroundResource(R.drawable.bg_sqjg);
                mUrl = ApiManager.API + "/Wap/Home/NewsDetail/44";
                mType = 106;
                mTitleTv.setText(jxtGv1Names[6]);
                break;
            case SERVICE_TYPE_EMBASSY_REPORT:
                mBgRl.setBackgroundResource(R.drawable.bg_bb1111);
                mUrl = ApiManager.API + "/Wap/Home/NewsDetail/46";
                mType = 108;
                mTitleTv.setText(jxtGv1Names[7]);
                break;
            case SERVICE_TYPE_SCHOOL_POICE:
                mBgRl.setBackgroundResource(R.drawable.bg_xqpj1111);
                mUrl = ApiManager.API + "/Wap/Home/NewsDetail/45";
                mType = 203;
                mTitleTv.setText(jxtGv2Names[0]);
                break;
            case SERVICE_TYPE_LAW_HELP:
                mBgRl.setBackgroundResource(R.drawable.bg_flyz1111);
                mUrl = ApiManager.API + "/Wap/Home/NewsDetail/47";
                mType = 105;
                mTitleTv.setText(jxtGv1Names[5]);
                break;
        }
        // Built last because its selection handler uses mUrl and mServiceType set above.
        initTabBarView();
    }

    /**
     * 滚动监听
     */
    private void initObservableScrollView() {
        mObservableScrollView = (ObservableScrollView) findViewById(R.id.osl);
        mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);
        // The title colour uses two thresholds: past 240 px it turns dark, below 20 it turns
        // white, and in between it keeps its last colour, so scrolling from 0 to 300 and back to
        // 100 leaves it dark.
        mObservableScrollView.setOnScrollChangedListener(new ObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                // The title bar is given the absolute vertical offset together with the value 260.
                mTitleBarView.setAlpha1(
                        Math.abs(t),
                        250 + 10
                );
                System.out.println("====>t:" + t);
                if (t > 240) {
                    mTitleTv.setTextColor(Color.parseColor("#313131"));
                }

                if (t < 20) {
                    mTitleTv.setTextColor(Color.parseColor("#FFFFFF"));
                }
            }
        });
    }

    /**
     * 初始化tabbarview
     */
    private void initTabBarView() {
        mTabBarView = (TabBarView) findViewById(R.id.tabbarview);

        // Tab labels come from the tab_service array; the listener treats index 0 as the
        // introduction and index 1 as the records, and any other index only hides the content.
        final String[] tabServiceNames = getResources().getStringArray(R.array.tab_service);
        mTabBarView.setAdapter(new TabBarView.TabBarAdapter() {
            @Override
            public int getCount() {
                return tabServiceNames.length;
            }

            @Override
            public View getOnView(int position, View convertView) {
                // Rows are inflated once and reused; the selected style is an orange label with
                // the underline view shown, and getOffView gives a black label with that view
                // removed.
                if (convertView == null) {
                    convertView = View.inflate(ServiceDetailActivity.this, R.layout.item_tab_service, null);
                }
                ((TextView) convertView.findViewById(R.id.tv)).setText(tabServiceNames[position]);
                ((TextView) convertView.findViewById(R.id.tv)).setTextColor(Color.parseColor("#FF6A4C"));
                convertView.findViewById(R.id.view).setVisibility(View.VISIBLE);
                return convertView;
            }

            @Override
            public View getOffView(int position, View convertView) {
                if (convertView == null) {
                    convertView = View.inflate(ServiceDetailActivity.this, R.layout.item_tab_service, null);
                }
                ((TextView) convertView.findViewById(R.id.tv)).setText(tabServiceNames[position]);
                ((TextView) convertView.findViewById(R.id.tv)).setTextColor(Color.parseColor("#000000"));
                convertView.findViewById(R.id.view).setVisibility(View.GONE);
                return convertView;
            }

            @Override
            public void onFocus(View v, boolean hasFocus) {

            }
        });
        mTabBarView.setOnItemSelectedListener(new TabBarView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                // Everything is hidden first, then the chosen tab turns its own content back on.
                setAllWebViewGone();
                switch (position) {
                    case 0:
                        // First visit only: the page is looked up and loaded once, and later
                        // visits just make it visible again.
                        if (mIntroduceWebview == null) {
                            mIntroduceWebview = (WebView) findViewById(R.id.webview_jieshao);
                            initWebView(mIntroduceWebview, mUrl);
                        }

                        mIntroduceWebview.setVisibility(View.VISIBLE);
                        // The law-help block rl_flyz is hidden on the introduction tab and shown
                        // again on tab 1.
                        if (mServiceType == SERVICE_TYPE_LAW_HELP) {
                            findViewById(R.id.rl_flyz).setVisibility(View.GONE);
                        }
                        // setAllWebViewGone does not cover mWebview, so it is hidden here.
                        if (mWebview != null) {
                            mWebview.setVisibility(View.GONE);
                        }
                        break;
                    case 1:

                        // The record WebView is made visible before the open check, so it also
                        // shows when the service is not open.
                        if (mWebview != null) {
                            mWebview.setVisibility(View.VISIBLE);
                        }

                        // Without an open service only a toast appears; break leaves the switch,
                        // so the list-showing steps at the end of this case are skipped.
                        if (!mIsOpenservice) {
                            toastMsg(getString(R.string.fwwkt));
                            break;
                        } else {

                            // One-time setup of the list, adapter and handlers on the first open
                            // of tab 1.
                            if (mLv == null) {
                                mLv = (StaticListView) findViewById(R.id.lv);


                                if (mServiceType == SERVICE_TYPE_LAW_HELP) {
                                    // Law help uses lv1 and fetches with the fixed code 105
                                    // through getServiceItem; the onResume fetch also sends 105
                                    // here, because init gives this type mType 105.
                                    mLv = (StaticListView) findViewById(R.id.lv1);

                                    findViewById(R.id.rl_law).setVisibility(View.VISIBLE);
                                    mLawHelpLvAdapter = new LawHelpLvAdapter();
                                    mLv.setAdapter(mLawHelpLvAdapter);
                                    getServiceItem();

                                    // The input is cleared right after the request starts and
                                    // addOrderItem restores it if the request fails; an empty
                                    // input only raises a toast.
                                    findViewById(R.id.fwkt).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            String content = ((EditText) findViewById(R.id.et_content)).getText().toString();
                                            if (TextUtils.isEmpty(content)) {
                                                toastMsg(getString(R.string.fwnr1));
                                            } else {
                                                addOrderItem(content);
                                                ((EditText) findViewById(R.id.et_content)).setText("");
                                            }
                                        }
                                    });
                                } else {

                                    // This branch runs the first time tab 1 opens. If the list
                                    // already holds exactly one item, it stays hidden, because
                                    // getServiceItem1 has shown that item in mWebview. The
                                    // adapter is always attached, so a later response only calls
                                    // notifyDataSetChanged.
                                    if (mServiceItemJson != null && mServiceItemJson.length() == 1) {
                                        mLv.setVisibility(View.GONE);

                                    }
                                    mLvAdapter = new LvAdapter();
                                    mLv.setAdapter(mLvAdapter);
                                    // A tap opens the record's detail page by its Id: records with
                                    // Type 201 go through navWebActivity3 with an extra tag and
                                    // the Id, all others through navWebActivity with an empty
                                    // title.
                                    mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            JSONObject json = mServiceItemJson.optJSONObject(position);
                                            if (json != null) {
                                                if (json.optInt("Type") == 201) {
                                                    Navigator.navWebActivity3(
                                                            ServiceDetailActivity.this.getActivity(),
                                                            ApiManager.API + "/Wap/Home/ServiceTongOrderItemDetail/" + json.optString("Id"),
                                                            "beiJingDiaoCha",
                                                            json.optString("Id")
                                                    );
                                                } else {
                                                    Navigator.navWebActivity(
                                                            ServiceDetailActivity.this.getActivity(),
                                                            ApiManager.API + "/Wap/Home/ServiceTongOrderItemDetail/" + json.optString("Id"),
                                                            ""
                                                    );
                                                }
                                            }
                                        }
                                    });
                                }
                            }
                        }


                        if (mServiceType == SERVICE_TYPE_LAW_HELP) {
                            findViewById(R.id.rl_flyz).setVisibility(View.VISIBLE);
                        }

                        // Reached only with an open service; the list becomes visible every time
                        // tab 1 is chosen.
                        mLv.setVisibility(View.VISIBLE);
                        break;
                }
            }

        });
        // Called after the listener is registered, so the first tab's selection goes through the
        // handler above.
        mTabBarView.selectItem(0);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Same request and handling as getServiceItem1 but always with type 105, the law-help code;
     * addOrderItem calls it to reload after a successful post. Errors are ignored, so the previous
     * list stays in place.
     */
    private void getServiceItem() {
        // The member id comes from preferences, is -1 when none is stored, and is sent as a
        // string.
        compositeSubscription.add(ApiManager.getServiceItem1("" + SpCache.getInt(PreferencesKey.MEMBER_ID, -1), "105")
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(String result) {
                        try {
                            // If the body is not a JSON array the constructor throws before
                            // assignment, so the previous records and the UI stay unchanged.
                            mServiceItemJson = new JSONArray(result);
                            if (mServiceType == SERVICE_TYPE_LAW_HELP) {
                                if (mLawHelpLvAdapter != null)
                                    mLawHelpLvAdapter.notifyDataSetChanged();
                            } else {

                                if (mServiceItemJson.length() != 0) {

                                    if (mServiceItemJson.length() == 1) {
                                        mWebview.loadUrl(ApiManager.API + "/Wap/Home/ServiceTongOrderItemDetail/" + mServiceItemJson.optJSONObject(0).optString("Id"));
                                    } else {
                                        if (mLvAdapter != null)
                                            mLvAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    mWebview.setVisibility(View.GONE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * Fetches the member's records for mType; onResume calls it, so it runs on every return to the
     * screen.
     */
    private void getServiceItem1() {
        compositeSubscription.add(ApiManager.getServiceItem1("" + SpCache.getInt(PreferencesKey.MEMBER_ID, -1), "" + mType)
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(String result) {
                        try {
                            mServiceItemJson = new JSONArray(result);
                            if (mServiceType == SERVICE_TYPE_LAW_HELP) {
                                // The law-help adapter exists only after tab 1 has been opened;
                                // before that the response is just stored for the adapter to read
                                // later.
                                if (mLawHelpLvAdapter != null)
                                    mLawHelpLvAdapter.notifyDataSetChanged();
                            } else {
                                // Outside law help the count picks the display: one record with Id
                                // 17 loads .../ServiceTongOrderItemDetail/17 into mWebview, two or
                                // more refresh the list adapter if tab 1 has created it, and none
                                // hides mWebview.
                                if (mServiceItemJson.length() != 0) {

                                    if (mServiceItemJson.length() == 1) {
                                        mWebview.loadUrl(ApiManager.API + "/Wap/Home/ServiceTongOrderItemDetail/" + mServiceItemJson.optJSONObject(0).optString("Id"));
                                    } else {
                                        if (mLvAdapter != null)
                                            mLvAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    mWebview.setVisibility(View.GONE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * 添加 OrderItem
     */
    private void addOrderItem(final String content) {
        // Fields posted for a new law-help question: order type 1, service type 105, the stored
        // member id and the typed text.
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("OrderType", "1");
        parmas.put("Type", "105");
        parmas.put("MemberId", "" + SpCache.getInt(PreferencesKey.MEMBER_ID, -1));
        parmas.put("Content", content);
        // The dialog is closed in onCompleted or in onError, whichever ends the stream.
        showLoadingDialog("");
        compositeSubscription.add(ApiManager.postOrderItem(parmas)
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        dismissLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The click handler cleared the input after starting this request, so the
                        // text is put back for the user to resend.
                        dismissLoadDialog();
                        ((EditText) findViewById(R.id.et_content)).setText(content);
                    }

                    @Override
                    public void onNext(String result) {
                        try {
                            JSONObject json = new JSONObject(result);
                            // Only a response with Succ true triggers a reload; the server message
                            // is toasted either way, in Chinese or English according to
                            // App.isZh1().
                            if (json.optBoolean("Succ"))
                                getServiceItem();
                            if (App.isZh1())
                                toastMsg(json.optString("CNMsg"));
                            else
                                toastMsg(json.optString("ENMsg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }


    /**
     * Hides the introduction page and the list when they exist; the null checks cover tabs not yet
     * opened. mWebview is not included, so the tab cases set it themselves.
     */
    private void setAllWebViewGone() {
        if (mIntroduceWebview != null)
            mIntroduceWebview.setVisibility(View.GONE);
        if (mMeWebview != null)
            mMeWebview.setVisibility(View.GONE);
        if (mLv != null)
            mLv.setVisibility(View.GONE);
    }

    /**
     * Starts loading the URL, then installs a chrome client that drives the shared progress bar
     * and a client that keeps link navigation inside the same view.
     */
    private void initWebView(WebView webview, String url) {
        webview.loadUrl(url);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Each progress step shows the bar with the new value; the bar hides only at 100,
                // so a load that never reaches 100 leaves it visible.
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }


    /**
     * Renders law-help questions from mServiceItemJson: the asker's avatar, a fixed title, time,
     * text and a reply block when a reply exists. getItem and getItemId return placeholders,
     * because rows are read by position straight from the array.
     */
    class LawHelpLvAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Returns 0 rows until the first response, so the list can be bound before any data
            // arrives.
            return mServiceItemJson == null ? 0 : mServiceItemJson.length();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null)
                convertView = View.inflate(getActivity(), R.layout.item_law_help, null);
            JSONObject json = mServiceItemJson.optJSONObject(position);
            if (json != null) {
                JSONObject memberJson = json.optJSONObject("Member");
                if (memberJson != null) {
                    SimpleDraweeView headImg = (SimpleDraweeView) convertView.findViewById(R.id.head_img);
                    // Avatar URL is ApiManager.IMG, a slash and the member's HeadImg value.
                    headImg.setImageURI(Uri.parse(ApiManager.IMG + "/" + memberJson.optString("HeadImg")));
                }
                ((TextView) convertView.findViewById(R.id.tv_title)).setText(getString(R.string.ndtw));

                ((TextView) convertView.findViewById(R.id.tv_time)).setText(json.optString("CreateTime"));
                ((TextView) convertView.findViewById(R.id.tv_content)).setText(json.optString("Content"));
                // Reset to hidden for every row, because a recycled view may still show a previous
                // row's reply.
                convertView.findViewById(R.id.ll_reply).setVisibility(View.GONE);
                // A reply counts as missing when it is empty or the literal text "null", which
                // optString returns for a JSON null value.
                if (TextUtils.isEmpty(json.optString("ReplyContent")) || "null".equals(json.optString("ReplyContent"))) {
                    // 没有回复
                } else {
                    convertView.findViewById(R.id.ll_reply).setVisibility(View.VISIBLE);
                    ((TextView) convertView.findViewById(R.id.tv_time1)).setText(json.optString("ReplyTime"));
                    ((TextView) convertView.findViewById(R.id.tv_content1)).setText(json.optString("ReplyContent"));
                }
            }
            return convertView;
        }
    }

    /**
     * Renders ordinary records from mServiceItemJson: title, content, reformatted creation time
     * and a status indicator; like the law-help adapter it reads rows by position only.
     */
    class LvAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mServiceItemJson == null ? 0 : mServiceItemJson.length();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null)
                convertView = View.inflate(getActivity(), R.layout.item_tz, null);
            JSONObject json = mServiceItemJson.optJSONObject(position);
            if (json != null) {
                ((TextView) convertView.findViewById(R.id.tv_title)).setText(json.optString("Title"));
                ((TextView) convertView.findViewById(R.id.tv_content)).setText(json.optString("Content"));
                // CreateTime is parsed to a timestamp and formatted again through DateUtil; if
                // parsing throws, the time text and the status indicator below keep whatever the
                // recycled row held.
                try {
                    ((TextView) convertView.findViewById(R.id.tv_time)).setText(DateUtil.stampToDate1("" + DateUtil.dateToStamp(json.optString("CreateTime"))));
                    // The indicator view is hidden when Status is anything other than "0". It is
                    // shown again for status "0", so a recycled row is reset.
                    if (!"0".equals(json.optString("Status")))
                        convertView.findViewById(R.id.view).setVisibility(View.GONE);
                    else
                        convertView.findViewById(R.id.view).setVisibility(View.VISIBLE);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            return convertView;
        }
    }
}
