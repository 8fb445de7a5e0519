/*
 * Shows one of two service screens, picked by the integer fragmentType argument (1 or anything
 * else), and keeps that screen in step with several ApiManager requests. init reads the type, sets
 * the header, builds a two-page ViewPager of icon grids and a WebView, and then starts requests
 * for the advisor phone, the children list and the service open status. Their results land in
 * shared fields that the grid click dispatcher reads later: mZhuanShuGuWenPhoneNum, mOpenStatus,
 * mIsOpenService and selectChildrenDialog1. When the status response carries Status 1, the
 * open-service panel is swapped for the advisor card and the service item list is fetched. An
 * RxBus ZfSuccess event re-runs the status request.
 */
package com.calvitro.jisutong.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.common.cache.SpCache;
import com.calvitro.common.rx.bus.RxBus;
import com.calvitro.common.util.Utils;
import com.calvitro.common.view.ColorProgressBar;
import com.calvitro.common.view.PageGuide;
import com.calvitro.common.view.StaticGridView;
import com.calvitro.common.view.StaticListView;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseFragment;
import com.calvitro.jisutong.entity.BaseEntity;
import com.calvitro.jisutong.entity.UserInfo;
import com.calvitro.jisutong.ui.activity.MainActivity;
import com.calvitro.jisutong.ui.activity.MyhomestatyZfActivity;
import com.calvitro.jisutong.ui.activity.PayTuitionFeesForOthersActivity;
import com.calvitro.jisutong.ui.activity.ServiceDetailActivity;
import com.calvitro.jisutong.ui.activity.WriteOpenInfomationActivity;
import com.calvitro.jisutong.ui.dialog.BottomGridviewDialog;
import com.calvitro.jisutong.ui.dialog.PhoneDialog;
import com.calvitro.jisutong.ui.view.SelectChildrenDialog;
import com.calvitro.jisutong.utils.DateUtil;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.PreferencesKey;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * 未安通 / 家校通
 */
public class JiXiaoTongFragment extends BaseFragment {

    /**
     * Root view inflated in onCreateView. Every findViewById here goes through it, so no view
     * lookup or request may run before inflation.
     */
    private View mFragmentView;
    /**
     * Argument key under which the caller passes the screen type. init reads it with getInt.
     */
    public static final String FRAGMENT_TYPE = "fragmentType";//记录是家校通还是未安通
    /**
     * Overwritten in init from the arguments. If the key is absent, getInt yields 0, which takes
     * the non-1 branches in init, adds no pages in initViewPager and matches neither branch of the
     * grid click dispatch.
     */
    private int mFragmenType = 1;
    private StaticListView mLv;
    /**
     * Latest service item array, replaced by each getServiceItem response. LvAdapter and the list
     * click listener both index into it by row position, so it must be assigned before initLv sets
     * the adapter.
     */
    private JSONArray mServiceItemJson;
    /**
     * The ViewPageAdapter keeps this same list object rather than a copy. That is why
     * initViewPager clears and refills it before creating the adapter.
     */
    private List<View> mViews = new ArrayList<>();//viewPage的数据源
    private ViewPageAdapter mViewPageAdapter;
    private ViewPager mViewPager;
    /**
     * Dot indicator. Its dot count comes from mViews.size(), and onPageSelected moves the
     * highlight.
     */
    private PageGuide mPageGuide;//指标
    private WebView mWebView;
    private ColorProgressBar mProgressBar;//进度条
    /**
     * Index of the selected pager page, updated in onPageSelected. The grid click dispatch reads
     * it, so a cell position is read against the page last selected. It starts at 0, matching
     * setSelect(0) in initViewPager.
     */
    private int mCurrentPage;


    /**
     * Last parsed status response. A JSONException while parsing leaves the previous object in
     * place.
     */
    private JSONObject mServiceJson;
    /**
     * Status from the last status response. optInt gives 0 when the key is missing, so a missing
     * status counts as not opened. For type 2, page 1, cell 1 requires this to be 1.
     */
    private int mOpenStatus;
    private PhoneDialog mPhoneDialog;
    /**
     * The Introduction value of the first element of the getServiceItem1 response. It stays null
     * until that response arrives, and both advisor-phone cells show a toast instead of a dialog
     * while it is null or empty.
     */
    private String mZhuanShuGuWenPhoneNum;
    private JSONArray mServiceItemJson1;
    /**
     * Dialog for type 1, page 0, cell 2. It is created on the first tap and reused afterwards.
     */
    private PhoneDialog mPhoneDialog2;
    /**
     * Dialog for the last phone cell on page 1, used by both types. It is created once and never
     * renumbered.
     */
    private PhoneDialog mPhoneDialog1;
    /**
     * Checked first by type 2, page 1, cell 1. While it is true, a toast replaces the navigation.
     */
    private boolean mIsHaveNoChild;
    /**
     * Built only on the first non-empty children response. Later responses do not replace its list
     * or its listener.
     */
    private SelectChildrenDialog selectChildrenDialog1;
    /**
     * Created on the first tap of a more-items cell with the icon set and type of this fragment's
     * screen. setIsOpenService runs only at creation, so the dialog keeps the open state from that
     * first tap.
     */
    private BottomGridviewDialog mBottomGridviewDialog;
    /**
     * First entry of the children list response.
     */
    private UserInfo mUserInfo;
    /**
     * Set true only when the status response has Status 1. Each ServiceDetailActivity launch
     * passes it as OPEN_STATUS, and the bottom dialog takes it at creation.
     */
    private boolean mIsOpenService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, and init runs before returning so that every
        // lookup and request finds the views present.
        mFragmentView = View.inflate(getActivity(), R.layout.fragment_jiaxiaotong, null);
        init();
        return mFragmentView;
    }


    /**
     * Order matters here: the type is read first because every later step branches on it.
     * initWebview must assign mWebView before getServiceOpenStatus is called, because that
     * request's success path hides the WebView.
     */
    private void init() {
        // getArguments() must return a Bundle; the fragment has to be created with arguments.
        mFragmenType = getArguments().getInt(FRAGMENT_TYPE);
        System.out.println("====>mFragmenType:" + mFragmenType);
        // Only type 1 replaces the background and the title. Other types keep the layout's
        // defaults.
        if (mFragmenType == 1) {
            ((RelativeLayout) mFragmentView.findViewById(R.id.rl_bg)).setBackgroundResource(R.drawable.bg_wat11);
            ((TextView) mFragmentView.findViewById(R.id.tv_title)).setText(getString(R.string.dktgjb1));
            // The code string differs by type: "103" for type 1 and "202" otherwise. It is sent to
            // getServiceItem1, which fills the advisor phone.
            getServiceItem1("103");
        } else {
            getServiceItem1("202");
        }

        initViewPager();
        initWebview();
        // The children and status requests run in parallel with the phone request; the code needs
        // no ordering between their responses.
        getMyChildrenList();
        getServiceOpenStatus();

        // Listens for the payment-success event and reloads the open status, so the panels switch
        // without reopening the screen. The subscription joins compositeSubscription with the
        // request subscriptions.
        compositeSubscription.add(RxBus.getDefault()
                .register(MyhomestatyZfActivity.Event.ZfSuccess.class)
                .subscribe(new Subscriber<MyhomestatyZfActivity.Event.ZfSuccess>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Under the Rx contract, an error ends this subscription, so later ZfSuccess
                    // events would no longer trigger a reload.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MyhomestatyZfActivity.Event.ZfSuccess yrz) {
                        // Re-runs the whole status flow, including re-registering the open-service
                        // click listener, which replaces the earlier one.
                        getServiceOpenStatus();
                    }
                }));

        //在线客服
        mFragmentView.findViewById(R.id.ll_zxzx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the customer-service web page in the app's web activity, titled with the
                // customer_service string.
                Navigator.navWebActivity(getActivity(), "https://static.meiqia.com/dist/standalone.html?eid=YOUR_MEIQIA_EID"
                        , getResources().getString(R.string.customer_service));
            }
        });

        //在线客服
        mFragmentView.findViewById(R.id.ll_zxzx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.navWebActivity(getActivity(), "https://static.meiqia.com/dist/standalone.html?eid=YOUR_MEIQIA_EID"
                        , getResources().getString(R.string.customer_service));
            }
        });
    }


    /**
     * 获取服务开通状态
     */
    private void getServiceOpenStatus() {
        //去服务开通信息界面
        mFragmentView.findViewById(R.id.fwkt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the screen type as text, for example "1" for type 1, under
                // WriteOpenInfomationActivity.SERVICE_TYPE.
                Intent intent = new Intent(getActivity(), WriteOpenInfomationActivity.class);
                intent.putExtra(WriteOpenInfomationActivity.SERVICE_TYPE, mFragmenType + "");
                startActivity(intent);
            }
        });
        // Maps the screen type onto the status request type: 1 gives "1" and any other value gives
        // "2".
        String type;
        if (mFragmenType == 1) {
            type = "1";
        } else {
            type = "2";
        }
        // The member id comes from SpCache with a default of -1, so a missing id is sent as the
        // text "-1".
        compositeSubscription.add(ApiManager.getSericeStatusAndPrice(SpCache.getInt(PreferencesKey.MEMBER_ID, -1) + "", type)
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    // On any request failure the open-service panel is hidden, and rl1 and rl2
                    // keep their current visibility.
                    @Override
                    public void onError(Throwable e) {
                        mFragmentView.findViewById(R.id.rl_open_server).setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(String s) {
                        System.out.println("====>s11:" + s);
                        // A non-object response throws JSONException, which is logged in the catch
                        // below, and the panels stay unchanged.
                        try {
                            mServiceJson = new JSONObject(s);
                            mOpenStatus = mServiceJson.optInt("Status");
                            // Status 1 swaps the panels: rl_open_server and rl1 are hidden and rl2
                            // is shown. This happens before Papers is checked.
                            if (mOpenStatus == 1) {//开通了服务
                                mIsOpenService = true;
                                mFragmentView.findViewById(R.id.rl_open_server).setVisibility(View.GONE);
                                mFragmentView.findViewById(R.id.rl1).setVisibility(View.GONE);
                                mFragmentView.findViewById(R.id.rl2).setVisibility(View.VISIBLE);
                                // When Papers is absent, the panels are still switched, but the
                                // advisor card stays empty, the WebView stays visible and no
                                // service items are fetched.
                                JSONObject Papers = mServiceJson.optJSONObject("Papers");
                                System.out.println("====>Member:" + s);
                                if (Papers != null) {
                                    //专属顾问信息
                                    ((SimpleDraweeView) mFragmentView.findViewById(R.id.stu_right_menu_head))
                                            .setImageURI(Uri.parse(ApiManager.IMG + "/" + Papers.optString("Pictures")));//头像
                                    ((TextView) mFragmentView.findViewById(R.id.tv_name))
                                            .setText(Papers.optString("Name"));
                                    ((TextView) mFragmentView.findViewById(R.id.tv_service_status))
                                            .setText("已经为你服务" + mServiceJson.optString("Time") + "天");

                                    // The WebView gives way to the service list, and
                                    // getServiceItem is called only on this path.
                                    mWebView.setVisibility(View.GONE);
                                    getServiceItem();

                                }
                            } else {
                                // Any other status shows the price prefixed with a dollar sign.
                                // For example, a Price of "99" is shown as "$99", and a missing
                                // Price gives just "$".
                                mIsOpenService = false;
                                ((TextView) mFragmentView.findViewById(R.id.tv_money)).setText("$" + mServiceJson.optString("Price"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }


    /**
     * 获取服务项的数据
     */
    private void getServiceItem() {
        // The type is sent as the raw fragment type, for example "2", unlike the status request,
        // which maps any non-1 type to "2".
        compositeSubscription.add(ApiManager.getServiceItem(SpCache.getInt(PreferencesKey.MEMBER_ID, -1) + "", mFragmenType + "")
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {


                    }

                    @Override
                    public void onNext(String s) {

                        try {
                            System.out.println("====>s:" + s);
                            // A response that is not a JSON array throws here. The exception is
                            // logged, and the list keeps its earlier data.
                            mServiceItemJson = new JSONArray(s);
                            System.out.println("====>mServiceItemJson:" + mServiceItemJson.toString());
                            // An empty array shows the no-data layout inside rl_date instead of
                            // the list. Later empty responses keep the copy already added.
                            if (mServiceItemJson != null && mServiceItemJson.length() != 0) {
                                // initLv sets a fresh LvAdapter, which reads the array assigned
                                // just above.
                                initLv();
                            } else {
                                RelativeLayout rlDate = (RelativeLayout) mFragmentView.findViewById(R.id.rl_date);
                                // The tag lookup keeps rl_date to at most one no-data view however
                                // many empty responses arrive.
                                if (rlDate.findViewWithTag("noDataView") == null) {
                                    View nodateView = View.inflate(getActivity(), R.layout.no_data_layout1, null);
                                    nodateView.setTag("noDataView");
                                    rlDate.addView(nodateView);
                                    nodateView.findViewById(R.id.text_hint).setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }


    /**
     * 获取专属顾问电话
     */
    private void getServiceItem1(String s) {
        // Inside onNext, the name s refers to the response text, which shadows this method's code
        // parameter.
        compositeSubscription.add(ApiManager.getServiceItem1(SpCache.getInt(PreferencesKey.MEMBER_ID, -1) + "", s)
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            System.out.println("====>s:" + s);
                            mServiceItemJson1 = new JSONArray(s);
                            // optJSONObject(0) returns null for an empty array or a non-object
                            // first element. In that case the advisor phone keeps its previous
                            // value.
                            JSONObject obj = mServiceItemJson1.optJSONObject(0);
                            if (obj != null) {
                                mZhuanShuGuWenPhoneNum = obj.optString("Introduction");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }


    /**
     * 获取当前登录人的所有孩子集合
     */
    private void getMyChildrenList() {
        // The member id is passed here as an int, with -1 when none is stored.
        compositeSubscription.add(ApiManager.getMyChildren(SpCache.getInt(PreferencesKey.MEMBER_ID, -1))
                .subscribe(new Subscriber<ArrayList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(final ArrayList arrayList) {
                        // A null or empty list changes nothing: mUserInfo and the dialog stay as
                        // they were.
                        if (arrayList != null && arrayList.size() != 0) {
                            mUserInfo = (UserInfo) arrayList.get(0);//自己
                            // The listener captures this response's list, so selections index into
                            // the list from the first non-empty response.
                            if (selectChildrenDialog1 == null) {
                                selectChildrenDialog1 = new SelectChildrenDialog(getActivity());
                                selectChildrenDialog1.setUserInfos(arrayList);
                                selectChildrenDialog1.setOnSelectListener(new SelectChildrenDialog.OnSelectListener() {
                                    @Override
                                    public void onItemSelect(int position) {
                                        // The selected position indexes the same list, position 0
                                        // included. The chosen entry's id is sent as text under
                                        // "memberId".
                                        UserInfo u = (UserInfo) arrayList.get(position);
                                        Intent mIntent = new Intent(getActivity(), PayTuitionFeesForOthersActivity.class);
                                        mIntent.putExtra("memberId", u.getId() + "");
                                        startActivity(mIntent);
                                    }
                                });


                            }
                        }

                    }
                }));

    }


    private void initWebview() {
        mWebView = (WebView) mFragmentView.findViewById(R.id.webview);
        mProgressBar = (ColorProgressBar) mFragmentView.findViewById(R.id.cp);

        // Type 1 loads NewsDetail/27 and any other type loads NewsDetail/31, both under
        // ApiManager.API.
        if (mFragmenType == 1) {
            mWebView.loadUrl(ApiManager.API + "/Wap/Home/NewsDetail/27");
        } else {//家校通
            mWebView.loadUrl(ApiManager.API + "/Wap/Home/NewsDetail/31");
        }

        // Chrome client that drives the progress bar. Each progress update shows the bar with the
        // new value, and it is hidden again once progress reaches 100.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        });
        // Returning true after loading the URL in the same WebView keeps every followed link
        // inside this view rather than handing it to another app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * 初始化viewPage
     */
    private void initViewPager() {
        mViewPager = (ViewPager) mFragmentView.findViewById(R.id.vp);
        mPageGuide = (PageGuide) mFragmentView.findViewById(R.id.pageGuide);
        // Clearing first keeps repeated calls from stacking extra pages in the list that the
        // adapter shares.
        mViews.clear();
        //加了多少个view,就有多少个item
        switch (mFragmenType) {
            // Both types add two page views inflated from item_viewpager. Each page's grid adapter
            // is attached later in instantiateItem.
            case 1://未安通
                mViews.add(View.inflate(getActivity(), R.layout.item_viewpager, null));
                mViews.add(View.inflate(getActivity(), R.layout.item_viewpager, null));
                break;
            case 2://家校通
                mViews.add(View.inflate(getActivity(), R.layout.item_viewpager, null));
                mViews.add(View.inflate(getActivity(), R.layout.item_viewpager, null));
                break;
        }

        //接下来设置适配器
        mViewPageAdapter = new ViewPageAdapter(mViews);
        // The dot count equals the page count, 2 for either type. The two 5 dp sizes are converted
        // to pixels for the current screen density.
        mPageGuide.setParams(mViews.size(), Utils.dipPx(getActivity(), 5), Utils.dipPx(getActivity(), 5));
        mViewPager.setAdapter(mViewPageAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records the page so that the grid click dispatch reads the page currently shown.
                mPageGuide.setSelect(position);
                mCurrentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Highlights the first dot, since the pager opens on page 0 and onPageSelected does not
        // fire for the initial page.
        mPageGuide.setSelect(0);

    }

    private void initLv() {
        mLv = (StaticListView) mFragmentView.findViewById(R.id.lv);
        // Makes the list visible; the list is shown only after a non-empty response.
        mLv.setVisibility(View.VISIBLE);
        mLv.setAdapter(new LvAdapter());
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes mServiceItemJson directly because LvAdapter.getItem
                // returns null. A null element makes the tap do nothing except the reload below.
                JSONObject obj = mServiceItemJson.optJSONObject(position);
                if (obj != null) {
                    // Items of Type 201 open through navWebActivity3 with the "beiJingDiaoCha" tag
                    // and the item Id. Every other type opens the same detail URL in the plain web
                    // activity with an empty title.
                    if (obj.optInt("Type") == 201) {
                        Navigator.navWebActivity3(getActivity(), ApiManager.API + "/Wap/Home/ServiceTongOrderItemDetail/" + obj.optString("Id"), "beiJingDiaoCha", obj.optString("Id"));
                    } else {
                        Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/ServiceTongOrderItemDetail/" + obj.optString("Id"), "");
                    }
                }
                // The list is requested again after each tap, so the adapter is rebuilt from the
                // latest server data, including each row's Status marker.
                getServiceItem();
            }
        });
    }

    /**
     * 更改公告状态
     */
    private void postNoticeStatus(String Id) {
        // Sends the notice id. The response's message is read but not shown, and failures are
        // ignored.
        compositeSubscription.add(ApiManager.postUpdateNotice(Id)
                .subscribe(new Subscriber<BaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        baseEntity.getCNMsg();
                    }
                }));
    }


    //================================未安通================================

    private void initWeiAnTongGv(List<View> mViews, int p) {
        // Icons for page 0. GvAdapter indexes the icons and the page's string array by the same
        // position, so a string array longer than its icon array would overflow.
        int s1[] = {
                R.drawable.bn_null_wat_1,
                R.drawable.bn_null_jxt_2,
                R.drawable.bn_null_wat_3,
                R.drawable.bn_null_wat_4};

        int s2[] = {
                R.drawable.bn_null_wat_5,
                R.drawable.bn_null_wat_6,
                R.drawable.bn_null_wat_7,
                R.drawable.bn_null_jxt_8};

        // The grid is looked up inside the page view for index p. An index other than 0 or 1
        // leaves that grid without an adapter.
        StaticGridView gv = (StaticGridView) mViews.get(p).findViewById(R.id.gv);
        switch (p) {
            case 0:
                gv.setAdapter(new GvAdapter(getResources().getStringArray(R.array.weiantong_gv_1), s1));
                break;
            case 1:
                gv.setAdapter(new GvAdapter(getResources().getStringArray(R.array.weiantong_gv_2), s2));
                break;
        }
    }

    //================================家校通GridView================================

    private void initGvForJiaXiaoTong(List<View> mViews, int p) {
        // Same layout as the type 1 grids, with type 2 icons and strings. The strings-versus-icons
        // length rule applies here too.
        int s1[] = {
                R.drawable.bn_null_jxt_1,
                R.drawable.bn_null_jxt_2,
                R.drawable.bn_null_jxt_3,
                R.drawable.bn_null_jxt_4};

        int s2[] = {
                R.drawable.bn_null_jxt_5,
                R.drawable.bn_null_jxt_6,
                R.drawable.bn_null_jxt_7,
                R.drawable.bn_null_jxt_8};

        // Runs each time the pager instantiates page p, so the grid gets a fresh adapter whenever
        // its page is re-added.
        StaticGridView gv = (StaticGridView) mViews.get(p).findViewById(R.id.gv);
        switch (p) {
            case 0:
                gv.setAdapter(new GvAdapter(getResources().getStringArray(R.array.jiaxiaotong_gv_1), s1));
                break;
            case 1:
                gv.setAdapter(new GvAdapter(getResources().getStringArray(R.array.jiaxiaotong_gv_2), s2));
                break;
        }
    }

    //================================服务项列表数据适配器================================

    class LvAdapter extends BaseAdapter {

        /**
         * The row count follows the current array, with 0 before any response.
         */
        @Override
        public int getCount() {
            return mServiceItemJson == null ? 0 : mServiceItemJson.length();
        }

        @Override
        public Object getItem(int position) {
            // No item objects are exposed; the click listener reads the JSON array itself.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused. Each field below is rewritten for the new position, except when the
            // parse fails.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.item_tz, null);
            }
            // A null element returns the row unchanged, which on a reused row leaves the previous
            // item's texts in place.
            JSONObject obj = mServiceItemJson.optJSONObject(position);
            if (obj != null) {
                ((TextView) convertView.findViewById(R.id.tv_title)).setText(obj.optString("Title"));
                ((TextView) convertView.findViewById(R.id.tv_content)).setText(obj.optString("Introduction"));
                try {
                    ((TextView) convertView.findViewById(R.id.tv_time)).setText(DateUtil.stampToDate1(DateUtil.dateToStamp(obj.optString("CreateTime")) + ""));
                    // The marker view is shown only when Status is exactly "0". A missing Status
                    // gives "", which hides it.
                    if (!"0".equals(obj.optString("Status"))) {
                        convertView.findViewById(R.id.view).setVisibility(View.GONE);
                    } else {
                        convertView.findViewById(R.id.view).setVisibility(View.VISIBLE);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            return convertView;
        }
    }


    //================================viewPage的适配器================================
    private final class ViewPageAdapter extends PagerAdapter {
        /**
         * The same list object as the fragment's mViews, so the page count follows that list.
         */
        private List<View> views = null;

        public ViewPageAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // Each page key is the page view itself, as returned by instantiateItem.
            return view == obj;
        }

        /**
         * Removes the page view for this position; the view stays in the list and can be re-added
         * later.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(views.get(position));
        }

        /**
         * Adds the page at child index 0 and then attaches the grid adapter that matches the
         * screen type. Types other than 1 and 2 get no adapter.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(views.get(position), 0);

            switch (mFragmenType) {
                case 1:
                    initWeiAnTongGv(views, position);
                    break;
                case 2:
                    initGvForJiaXiaoTong(views, position);
                    break;
            }
            return views.get(position);
        }
    }

    //================================GridView的数据适配器================================

    private class GvAdapter extends BaseAdapter {
        /**
         * Cell labels, one per grid cell; the length sets the cell count.
         */
        private String[] s;
        /**
         * Icon resources indexed by the same position as the labels.
         */
        private int[] pistures;

        public GvAdapter(String[] s, int[] t) {
            this.s = s;
            this.pistures = t;
        }

        @Override
        public int getCount() {
            return s.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The cell id is the position itself, which the click dispatch does not read.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.item_gv_vp, null);
            }
            ((ImageView) convertView.findViewById(R.id.iv)).setImageResource(pistures[position]);
            ((TextView) convertView.findViewById(R.id.tv)).setText(s[position]);
            // The listener is reattached on every getView so that a reused cell reports its
            // current position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOnClicklistener(position);
                }
            });
            return convertView;
        }

        /**
         * Dispatches a cell tap by three values in turn: screen type, the page from mCurrentPage
         * and the cell position. Positions without a case do nothing.
         */
        private void setOnClicklistener(int position) {
            //未安通 的点击事件
            if (mFragmenType == 1) {//未安通
                switch (mCurrentPage) {
                    case 0:
                        switch (position) {
                            case 0:
                                // Opens the service detail screen with a service-type constant and
                                // the current open flag. The cases below follow this pattern with
                                // different constants.
                                Intent intent = new Intent(getActivity(), ServiceDetailActivity.class);
                                intent.putExtra(ServiceDetailActivity.SERVICE_TYPE, ServiceDetailActivity.SERVICE_TYPE_HOME_VISIT);
                                intent.putExtra(ServiceDetailActivity.OPEN_STATUS, mIsOpenService);
                                startActivity(intent);
                                break;

                            case 1://专属顾问电话
                                // With no advisor phone yet, the method shows a toast and returns
                                // without a dialog.
                                if (TextUtils.isEmpty(mZhuanShuGuWenPhoneNum)) {
                                    toastMsg(getString(R.string.myzsgw));
                                    return;
                                }
                                // The dialog is reused after the first tap. Here it is renumbered
                                // on each tap, so a phone that arrives later is used.
                                if (mPhoneDialog == null) {
                                    mPhoneDialog = new PhoneDialog(getActivity(), mZhuanShuGuWenPhoneNum);
                                } else {
                                    mPhoneDialog.setPhoneNum(mZhuanShuGuWenPhoneNum);
                                }
                                mPhoneDialog.show();
                                break;

                            case 2://客服电话
                                // Uses a fixed number that is set again on reuse.
                                if (mPhoneDialog2 == null) {
                                    mPhoneDialog2 = new PhoneDialog(getActivity(), "400 000 0000");
                                } else {
                                    mPhoneDialog2.setPhoneNum("400 000 0000");
                                }
                                mPhoneDialog2.show();
                                break;

                            case 3:
                                Intent intent3 = new Intent(getActivity(), ServiceDetailActivity.class);
                                intent3.putExtra(ServiceDetailActivity.SERVICE_TYPE, ServiceDetailActivity.SERVICE_TYPE_COMMUNITY_POICE);
                                intent3.putExtra(ServiceDetailActivity.OPEN_STATUS, mIsOpenService);
                                startActivity(intent3);
                                break;

                            case 4:
                                Intent intent4 = new Intent(getActivity(), ServiceDetailActivity.class);
                                intent4.putExtra(ServiceDetailActivity.SERVICE_TYPE, ServiceDetailActivity.SERVICE_TYPE_DISPUTES_RESOLVE);
                                intent4.putExtra(ServiceDetailActivity.OPEN_STATUS, mIsOpenService);
                                startActivity(intent4);
                                break;

                            case 5:
                                Intent intent5 = new Intent(getActivity(), ServiceDetailActivity.class);
                                intent5.putExtra(ServiceDetailActivity.SERVICE_TYPE, ServiceDetailActivity.SERVICE_TYPE_LAW_HELP);
                                intent5.putExtra(ServiceDetailActivity.OPEN_STATUS, mIsOpenService);
                                startActivity(intent5);
                                break;

                            case 6:
                                Intent intent6 = new Intent(getActivity(), ServiceDetailActivity.class);
                                intent6.putExtra(ServiceDetailActivity.SERVICE_TYPE, ServiceDetailActivity.SERVICE_TYPE_COMMUNITY_POICE);
                                intent6.putExtra(ServiceDetailActivity.OPEN_STATUS, mIsOpenService);
                                startActivity(intent6);
                                break;

                            case 7:
                                Intent intent7 = new Intent(getActivity(), ServiceDetailActivity.class);
                                intent7.putExtra(ServiceDetailActivity.SERVICE_TYPE, ServiceDetailActivity.SERVICE_TYPE_EMBASSY_REPORT);
                                intent7.putExtra(ServiceDetailActivity.OPEN_STATUS, mIsOpenService);
                                startActivity(intent7);
                                break;
                        }
                        break;
                    case 1:
                        switch (position) {
                            case 0:
                                Intent intent0 = new Intent(getActivity(), ServiceDetailActivity.class);
                                intent0.putExtra(ServiceDetailActivity.SERVICE_TYPE, ServiceDetailActivity.SERVICE_TYPE_SCHOOL_POICE);
                                intent0.putExtra(ServiceDetailActivity.OPEN_STATUS, mIsOpenService);
                                startActivity(intent0);
                                break;

                            case 1:
                                Intent intent1 = new Intent(getActivity(), ServiceDetailActivity.class);
                                intent1.putExtra(ServiceDetailActivity.SERVICE_TYPE, ServiceDetailActivity.SERVICE_TYPE_LAW_HELP);
                                intent1.putExtra(ServiceDetailActivity.OPEN_STATUS, mIsOpenService);
                                startActivity(intent1);
                                break;

                            case 2:
                                Intent intent2 = new Intent(getActivity(), ServiceDetailActivity.class);
                                intent2.putExtra(ServiceDetailActivity.SERVICE_TYPE, ServiceDetailActivity.SERVICE_TYPE_DISPUTES_RESOLVE);
                                intent2.putExtra(ServiceDetailActivity.OPEN_STATUS, mIsOpenService);
                                startActivity(intent2);
                                break;

                            case 3://更多商品
                                // Built on the first tap with the weiantong strings, seven icons
                                // and TYPE_WEIANTONG. Later taps only show it again.
                                if (mBottomGridviewDialog == null) {
                                    mBottomGridviewDialog = new BottomGridviewDialog(getActivity());

                                    String[] strings = getResources().getStringArray(R.array.weiantong_gv_bottom);
                                    mBottomGridviewDialog.setDate(strings, new int[]{
                                            R.drawable.bn_null_wat_9,
                                            R.drawable.bn_null_wat_10,
                                            R.drawable.bn_null_wat_11,
                                            R.drawable.bn_null_jxt_13,
                                            R.drawable.bn_null_jxt_14,
                                            R.drawable.bn_null_jxt_15,
                                            R.drawable.bn_null_jxt_16});
                                    mBottomGridviewDialog.setType(BottomGridviewDialog.TYPE_WEIANTONG);
                                    mBottomGridviewDialog.setIsOpenService(mIsOpenService);
                                }
                                mBottomGridviewDialog.show();
                                break;

                            case 4://客服中心
                                Navigator.navHelpActivity(getActivity());
                                break;

                            case 5://客服电话
                                // Created once with the fixed number and reused as it is.
                                if (mPhoneDialog1 == null) {
                                    mPhoneDialog1 = new PhoneDialog(getActivity(), "400 000 0000");
                                }
                                mPhoneDialog1.show();
                                break;
                        }
                        break;
                }
            }

            //家校通 的点击事件
            else if (mFragmenType == 2) {
                switch (mCurrentPage) {
                    case 0:
                        switch (position) {
                            case 0:
                                Intent intent10 = new Intent(getActivity(), ServiceDetailActivity.class);
                                intent10.putExtra(ServiceDetailActivity.SERVICE_TYPE, ServiceDetailActivity.SERVICE_TYPE_SCORE_PUSH);
                                intent10.putExtra(ServiceDetailActivity.OPEN_STATUS, mIsOpenService);
                                startActivity(intent10);
                                break;

                            case 1://专属顾问电话
                                // Same empty-phone guard as for type 1.
                                if (TextUtils.isEmpty(mZhuanShuGuWenPhoneNum)) {
                                    toastMsg(getString(R.string.myzsgw));
                                    return;
                                }
                                // Unlike type 1, reuse here does not call setPhoneNum, so the
                                // dialog keeps the number it was created with.
                                if (mPhoneDialog == null) {
                                    mPhoneDialog = new PhoneDialog(getActivity(), mZhuanShuGuWenPhoneNum);
                                }
                                mPhoneDialog.show();
                                break;

                            case 2:
                                Intent intent = new Intent(getActivity(), ServiceDetailActivity.class);
                                intent.putExtra(ServiceDetailActivity.SERVICE_TYPE, ServiceDetailActivity.SERVICE_TYPE_SCHOOL_VISIT);
                                intent.putExtra(ServiceDetailActivity.OPEN_STATUS, mIsOpenService);
                                startActivity(intent);

                                break;

                            case 3:
                                Intent intent11 = new Intent(getActivity(), ServiceDetailActivity.class);
                                intent11.putExtra(ServiceDetailActivity.SERVICE_TYPE, ServiceDetailActivity.SERVICE_TYPE_EMAIL_TAANSLATION);
                                intent11.putExtra(ServiceDetailActivity.OPEN_STATUS, mIsOpenService);
                                startActivity(intent11);
                                break;

                            case 4:
                                Intent intent1 = new Intent(getActivity(), ServiceDetailActivity.class);
                                intent1.putExtra(ServiceDetailActivity.SERVICE_TYPE, ServiceDetailActivity.SERVICE_TYPE_SCORE_PUSH);
                                intent1.putExtra(ServiceDetailActivity.OPEN_STATUS, mIsOpenService);
                                startActivity(intent1);
                                break;

                            case 5:
                                Intent intent3 = new Intent(getActivity(), ServiceDetailActivity.class);
                                intent3.putExtra(ServiceDetailActivity.SERVICE_TYPE, ServiceDetailActivity.SERVICE_TYPE_SCHOOL_VISIT);
                                intent3.putExtra(ServiceDetailActivity.OPEN_STATUS, mIsOpenService);
                                startActivity(intent3);
                                break;

                            case 6:
                                Intent intent2 = new Intent(getActivity(), ServiceDetailActivity.class);
                                intent2.putExtra(ServiceDetailActivity.SERVICE_TYPE, ServiceDetailActivity.SERVICE_TYPE_ENTERS_A_HIGHER_SCHOOL_GUIDE);
                                intent2.putExtra(ServiceDetailActivity.OPEN_STATUS, mIsOpenService);
                                startActivity(intent2);
                                break;

                            case 7://技术同社区
                                Navigator.navJiShuTongSheQunActivity(getActivity());
                                break;
                        }

                        break;
                    case 1:
                        switch (position) {
                            case 0:
                                Intent intent0 = new Intent(getActivity(), ServiceDetailActivity.class);
                                intent0.putExtra(ServiceDetailActivity.SERVICE_TYPE, ServiceDetailActivity.SERVICE_TYPE_CASS_STATISTICAL);
                                intent0.putExtra(ServiceDetailActivity.OPEN_STATUS, mIsOpenService);
                                startActivity(intent0);
                                break;

                            case 1:
                                // Two guards run in order: the no-child flag first, then an open
                                // status of 1. Either one shows a toast and returns.
                                if (mIsHaveNoChild) {
                                    toastMsg("没有孩子，无法开通");
                                    return;
                                }
                                if (mOpenStatus != 1) {
                                    toastMsg("没有开通服务，无法点击");
                                    return;
                                }
                                Intent intent3 = new Intent(getActivity(), PayTuitionFeesForOthersActivity.class);
                                // The member id comes from the static MainActivity.userInfo, which
                                // must be set before this cell is tapped.
                                intent3.putExtra("memberId", MainActivity.userInfo.getId() + "");
                                startActivity(intent3);
                                break;

                            case 2://技术同社区
                                Navigator.navJiShuTongSheQunActivity(getActivity());
                                break;

                            case 3://更多商品
                                // Built on the first tap with the jiaxiaotong strings, eight icons
                                // and TYPE_JIXIAOTONG.
                                if (mBottomGridviewDialog == null) {
                                    mBottomGridviewDialog = new BottomGridviewDialog(getActivity());

                                    String[] strings = getResources().getStringArray(R.array.jiaxiaotong_gv_bottom);
                                    mBottomGridviewDialog.setDate(strings, new int[]{
                                            R.drawable.bn_null_jxt_9,
                                            R.drawable.bn_null_jxt_10,
                                            R.drawable.bn_null_jxt_11,
                                            R.drawable.bn_null_jxt_12,
                                            R.drawable.bn_null_jxt_13,
                                            R.drawable.bn_null_jxt_14,
                                            R.drawable.bn_null_jxt_15,
                                            R.drawable.bn_null_jxt_16});
                                    mBottomGridviewDialog.setType(BottomGridviewDialog.TYPE_JIXIAOTONG);
                                    mBottomGridviewDialog.setIsOpenService(mIsOpenService);
                                }
                                mBottomGridviewDialog.show();
                                break;

                            case 4://在线客服
                                String title = getResources().getString(R.string.customer_service);
                                // Opens the same customer-service web page as the ll_zxzx button
                                // in init.
                                Navigator.navWebActivity(getActivity(), "https://static.meiqia.com/dist/standalone.html?eid=YOUR_MEIQIA_EID", title);
                                break;

                            case 5://客服中心
                                Navigator.navHelpActivity(getActivity());
                                break;

                            case 6://客服电话
                                // Shares mPhoneDialog1 with type 1, page 1, cell 5. It is created
                                // once with the fixed number.
                                if (mPhoneDialog1 == null) {
                                    mPhoneDialog1 = new PhoneDialog(getActivity(), "400 000 0000");
                                }
                                mPhoneDialog1.show();
                                break;
                        }
                        break;
                }
            }
        }
    }

}
