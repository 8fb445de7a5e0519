/*
 * Runs the home screen that lists the member's children, hot services, featured services, good
 * host families, browsing history and hot study cities. onCreateView inflates and binds the
 * layout, installs the fixed strips and starts the network and cache requests; each reply installs
 * its own adapter, and onResume reloads children and history. State is shared across callbacks:
 * the two child pickers exist only after a non-empty children list arrives,
 * characteServiceListPosition carries a featured tap into the picker, mServiceJson holds the
 * service status the grid checks, and mCurrentPage tells the grid which page was tapped.
 */
package com.calvitro.jisutong.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;
import com.calvitro.common.cache.RxCache;
import com.calvitro.common.cache.SpCache;
import com.calvitro.common.rx.bus.RxBus;
import com.calvitro.common.util.Utils;
import com.calvitro.common.view.HorizontalListView;
import com.calvitro.common.view.PageGuide;
import com.calvitro.common.view.StaticGridView;
import com.calvitro.common.view.StaticListView;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseFragment;
import com.calvitro.jisutong.entity.Area;
import com.calvitro.jisutong.entity.CharacteristicService;
import com.calvitro.jisutong.entity.GoodHouse;
import com.calvitro.jisutong.entity.Room1;
import com.calvitro.jisutong.entity.UserInfo;
import com.calvitro.jisutong.ui.activity.AddChildActivity;
import com.calvitro.jisutong.ui.activity.GoOutToReportActivity;
import com.calvitro.jisutong.ui.activity.HomestatyDetailActivity;
import com.calvitro.jisutong.ui.activity.MainActivity;
import com.calvitro.jisutong.ui.activity.PayTuitionFeesForOthersActivity;
import com.calvitro.jisutong.ui.dialog.BottomGridviewDialog;
import com.calvitro.jisutong.ui.dialog.PhoneDialog;
import com.calvitro.jisutong.ui.view.SelectChildrenDialog;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.PreferencesKey;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * 技术通首页
 */
public class JiShuTongFragment extends BaseFragment {

    /**
     * These six lists are set by ButterKnife.bind in onCreateView and set to null by unbind in
     * onDestroyView, so code touching them after onDestroyView sees null.
     */
    @Bind(R.id.lv_children)
    StaticListView childrenLv;
    @Bind(R.id.lv_remenfuwu)
    HorizontalListView remenfuwuL;
    @Bind(R.id.lv_tesefuwu)
    HorizontalListView teseFuWuLv;
    @Bind(R.id.lv_yxjsjt)
    HorizontalListView goodHouseLv;
    @Bind(R.id.lv_llgdjt)
    HorizontalListView lljlLv;
    @Bind(R.id.lv_rmlxcs)
    HorizontalListView rmlxcsLv;

    /**
     * Placeholder inflated once per onCreateView. It is inserted after the good-house list only
     * when that list comes back empty.
     */
    View noDateView;

    /**
     * Taken from MainActivity.userInfo at view creation and used only for the greeting. When it is
     * null, the greeting keeps whatever text the layout gives it.
     */
    UserInfo userInfo;
    /**
     * Pickers built together by getMyChildrenList on every non-empty load: selectChildrenDialog
     * serves the featured services and selectChildrenDialog1 serves fee payment. Both stay null
     * until at least one child has loaded.
     */
    private SelectChildrenDialog selectChildrenDialog;
    private SelectChildrenDialog selectChildrenDialog1;
    /**
     * Built lazily on the first tap of the fourth cell on the second grid page, then reused.
     */
    private BottomGridviewDialog mBottomGridviewDialog;
    private PhoneDialog mPhoneDialog;
    /**
     * Last parsed service status reply. It is null until getServiceOpenStatus succeeds, and the
     * grid treats null as not opened.
     */
    private JSONObject mServiceJson;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is kept in the view field because later callbacks look up views on it by id,
        // such as the empty-children prompt and the history header.
        view = View.inflate(getActivity(), R.layout.fragment_home_parent, null);
        ButterKnife.bind(this, view);
        // Read before initYzjt, which sends it with the good-house request; it is -1 when no
        // member id is stored.
        userId = SpCache.getInt(PreferencesKey.MEMBER_ID, -1);
        userInfo = MainActivity.userInfo;
        // The greeting shows last name, a space, then first name, after the Hi prefix.
        if (userInfo != null) {
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_name.setText("Hi， " + userInfo.getLastName() + " " + userInfo.getFirstName());
        }
        // Indexed by house type minus one in YzfzAdapter, so type 1 maps to index 0 and type 4 to
        // index 3.
        houseType = new String[4];
        houseType[0] = getStringRes(R.string.single_family);
        houseType[1] = getStringRes(R.string.single_family1);
        houseType[2] = getStringRes(R.string.apartment);
        houseType[3] = getStringRes(R.string.others);
        // The placeholder gets a fixed width of screenWidth minus the dp_15 dimension and wraps
        // its height.
        noDateView = inflater.inflate(R.layout.no_data_layout, null);
        noDateView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth - getResources().getDimensionPixelOffset(R.dimen.dp_15), ViewGroup.LayoutParams.WRAP_CONTENT));
        // Subscribes to add-child events before any request starts. Each event then reloads the
        // children list.
        registerEvent();
        initReMenFuWu();
        // Installs the featured strip without prices for now; getCharacterService calls this again
        // once prices arrive.
        initTeseFuWuLv();
        initYzjt();
        initReMenLiuXueChengShi();
        // Uses 0 as the fallback member id, where the other requests fall back to -1.
        getCharacterService(SpCache.getInt(PreferencesKey.MEMBER_ID, 0) + "");
        initViewPager();
        // Until this reply parses, mServiceJson stays null and the grid's status check takes the
        // not-opened branch.
        getServiceOpenStatus();
        return view;
    }

    @Override
    public void onResume() {
        // Children and history are fetched again on every resume, so changes made in other screens
        // appear when the user returns without recreating the view.
        super.onResume();
        getHistory();
        getMyChildrenList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound list fields are null.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.et_search, R.id.iv_hezuoliuxuexuexiao, R.id.stu_home_fx_img1, R.id.btn_add_children})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                // A LOGIN_TYPE of 0 counts as logged out, so search opens the login screen
                // instead. The same check guards the other login-only actions in this class.
                if (SpCache.getInt(PreferencesKey.LOGIN_TYPE, 0) != 0) {
                    Navigator.navSearchHomestaty(getActivity());
                } else {
                    Navigator.navLogin(getActivity());
                }
                break;
            case R.id.iv_hezuoliuxuexuexiao:
                Navigator.navSchoolClassificationActivity(getActivity());
                break;
            case R.id.stu_home_fx_img1:
                Navigator.navMyShare(getActivity());
                break;
            case R.id.btn_add_children:
                Navigator.navAddChildActivity(getActivity());
                break;
        }
    }

    /**
     * 查询服务的开通状态
     */
    private void getServiceOpenStatus() {
        // Requests the service status and price for the stored member id, or -1 when none is
        // stored, with "0" as the second argument. Only the raw JSON body is kept.
        compositeSubscription.add(ApiManager.getSericeStatusAndPrice(SpCache.getInt(PreferencesKey.MEMBER_ID, -1) + "", "0")
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is only printed, and mServiceJson keeps its previous
                        // value.
                        System.out.println("====>e:" + e.getMessage());
                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            // If the body is not valid JSON the assignment never happens, so the
                            // previous value, null at first, stays in place.
                            mServiceJson = new JSONObject(s);
                            System.out.println("====>s:" + s);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    private View view;
    /**
     * Labels for house types 1 to 4, filled in onCreateView before any good-house row is drawn.
     */
    private String[] houseType;
    int userId;

    /**
     * The two banner pages. ViewPageAdapter adds these same two View objects to the pager and
     * removes them again as pages come and go.
     */
    private List<View> mViews = new ArrayList<>();
    private ViewPager mViewPager;
    private PageGuide mPageGuide;
    private ViewPageAdapter mViewPageAdapter;
    /**
     * Index of the selected pager page. onPageSelected writes it, and GvAdapter clicks read it to
     * decide which page's menu a cell position belongs to. It starts at 0, which matches the first
     * page.
     */
    private int mCurrentPage;

    private void initViewPager() {
        // Clearing first keeps the list at exactly two pages, even if this method runs again.
        mViews.clear();
        mViews.add(View.inflate(getActivity(), R.layout.item_viewpager, null));
        mViews.add(View.inflate(getActivity(), R.layout.item_viewpager, null));
        mViewPager = (ViewPager) view.findViewById(R.id.vp);
        mPageGuide = (PageGuide) view.findViewById(R.id.pageGuide);
        mViewPageAdapter = new ViewPageAdapter(mViews);
        // The guide receives the page count, 2 here, and two 5dp sizes converted to pixels.
        mPageGuide.setParams(mViews.size(), Utils.dipPx(getActivity(), 5.0F), Utils.dipPx(getActivity(), 5.0F));
        mViewPager.setAdapter(mViewPageAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mPageGuide.setSelect(position);
                mCurrentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Marks the first page's indicator, since no page change has been reported yet.
        mPageGuide.setSelect(0);
    }

    /**
     * Pager adapter over a fixed list of views; each page's key object is the view itself.
     */
    private final class ViewPageAdapter extends PagerAdapter {

        private List<View> views = null;

        public ViewPageAdapter(List<View> views) {
            this.views = views;
        }

        /**
         * Removes the same view that instantiateItem added for this position.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(views.get(position));
        }

        @Override
        public int getCount() {
            return views.size();
        }

        /**
         * Each time a page is created, its grid gets a fresh GvAdapter: page 0 uses the first
         * string array with pictures1, and page 1 uses the second array with pictures2. Any other
         * position leaves the grid unchanged.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            View view = views.get(position);
            ((ViewPager) container).addView(view, 0);

            // GvAdapter indexes these arrays by grid position, so each string array must hold at
            // most four entries, or drawing the fifth cell reads past the end.
            int[] pictures1 = {R.drawable.bn_null_jst_1,
                    R.drawable.bn_null_jst_2,
                    R.drawable.bn_null_jst_3,
                    R.drawable.bn_null_jst_4};

            int[] pictures2 = {R.drawable.bn_null_jst_5,
                    R.drawable.bn_null_jst_6,
                    R.drawable.bn_null_jst_7,
                    R.drawable.bn_null_jxt_8};

            StaticGridView gv = (StaticGridView) view.findViewById(R.id.gv);
            switch (position) {
                case 0:
                    gv.setAdapter(new GvAdapter(getResources().getStringArray(R.array.jishutong_gv_1), pictures1));
                    break;

                case 1:
                    gv.setAdapter(new GvAdapter(getResources().getStringArray(R.array.jishutong_gv_2), pictures2));
                    break;
            }
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // its key.
            return view == object;
        }
    }

    /**
     * 初始化热门留学城市
     */
    private void initReMenLiuXueChengShi() {
        compositeSubscription.add(ApiManager.getHotCity()
                .subscribe(new Subscriber<ArrayList>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Errors are ignored, which leaves the strip with no adapter and no rows.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(final ArrayList arrayList) {
                        int size = arrayList.size();
                        rmlxcsLv.setAdapter(new ReMenLiuXueChengShiAdapter(arrayList));
                        // The click handler closes over the same list the adapter draws, so
                        // position i maps directly to the Area shown there.
                        rmlxcsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                                // Guards an empty list and, further down, a null entry, so a bad
                                // position does nothing.
                                if (arrayList == null || arrayList.size() == 0) {
                                    return;
                                }
                                Area area = (Area) arrayList.get(i);
                                if (area != null) {
                                    // Opens search results with the fixed value 1 plus the area's
                                    // code and name.
                                    Navigator.navSearchhomestatyResult(getActivity(), 1, area.getAreaCode(), area.getName());
                                }
                            }
                        });
                    }
                }));
    }

    /**
     * Fetches the member's children, or sends -1 when no id is stored. Depending on the reply, it
     * shows either the add-child prompt (rl_bdhz) or the children list.
     */
    private void getMyChildrenList() {
        compositeSubscription.add(ApiManager.getMyChildren(SpCache.getInt(PreferencesKey.MEMBER_ID, -1))
                .subscribe(new Subscriber<ArrayList>() {
                    @Override
                    public void onCompleted() {
                    }

                    // On failure nothing changes: the previous list, pickers and visibility stay
                    // as they were.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(final ArrayList arrayList) {
                        // A null or empty reply shows the prompt, and tapping it opens the
                        // add-child screen. The pickers are not touched, so any built by an
                        // earlier non-empty load remain.
                        if (arrayList == null || arrayList.size() == 0) {
                            view.findViewById(R.id.rl_bdhz).setVisibility(View.VISIBLE);
                            childrenLv.setVisibility(View.GONE);
                            view.findViewById(R.id.rl_bdhz).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Navigator.navAddChildActivity(getActivity());
                                }
                            });
                        } else {
                            view.findViewById(R.id.rl_bdhz).setVisibility(View.GONE);
                            childrenLv.setVisibility(View.VISIBLE);

                            // Both dialogs are rebuilt on each non-empty load, so their listeners
                            // read the newest arrayList, as does the list adapter below.
                            selectChildrenDialog1 = new SelectChildrenDialog(getActivity());
                            // Each load rebuilds both pickers with the new list, and their
                            // handlers capture that same list.
                            selectChildrenDialog1.setUserInfos(arrayList);
                            selectChildrenDialog1.setOnSelectListener(new SelectChildrenDialog.OnSelectListener() {
                                @Override
                                public void onItemSelect(int position) {
                                    // position indexes the list the picker was given, so it maps
                                    // to the child on that row. The child's id goes to the
                                    // fee-payment screen as the string extra "memberId".
                                    UserInfo userInfo = (UserInfo) arrayList.get(position);
                                    Intent intent = new Intent(getActivity(), PayTuitionFeesForOthersActivity.class);
                                    intent.putExtra("memberId", userInfo.getId() + "");
                                    startActivity(intent);
                                }
                            });
                            selectChildrenDialog = new SelectChildrenDialog(getActivity());
                            selectChildrenDialog.setUserInfos(arrayList);
                            selectChildrenDialog.setOnSelectListener(new SelectChildrenDialog.OnSelectListener() {
                                @Override
                                public void onItemSelect(int position) {
                                    // characteServiceListPosition was set by the featured-strip
                                    // tap that opened this picker. Values 0 and 1 open pages that
                                    // carry the chosen child's id; 2 opens a page without a child
                                    // id; any other value does nothing. For example, tapping the
                                    // second featured item sets 1, so picking a child opens the
                                    // page tagged ssgh with that child's id.
                                    UserInfo userInfo = (UserInfo) arrayList.get(position);
                                    switch (characteServiceListPosition) {
                                        case 0:
                                            if (userInfo != null) {
                                                Navigator.navYouJianFanyiWebActivity1(getActivity(),
                                                        ApiManager.API + "/Wap/Home/NewsDetail/28", true, userInfo.getId());
                                            }
                                            break;
                                        case 1:
                                            if (userInfo != null) {
                                                Navigator.navWebActivity1(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/29", "ssgh", userInfo.getId());
                                            }
                                            break;
                                        case 2:
                                            Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/30", "");
                                            break;
                                    }
                                }
                            });
                            // The adapter and the click listener share arrayList, so row i and the
                            // clicked child are always the same element.
                            childrenLv.setAdapter(new MyChildrenAdapter(arrayList));
                            childrenLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                                    // Tapping a child first looks up that child's boarding state,
                                    // and only then decides which screen to open.
                                    final UserInfo userInfo = (UserInfo) arrayList.get(i);
                                    getMyChildBoradingRoom(userInfo.getId(), userInfo);
                                }
                            });
                        }
                    }
                }));
    }

    /**
     * Created by the first makeDialog call and reused by every later one.
     */
    private AlertDialog updateDialog;

    /**
     * 查询孩子的寄宿信息
     *
     * @param id 孩子Id
     */
    private void getMyChildBoradingRoom(int id, final UserInfo userInfo) {
        // Looks up the child's room and picks a screen from its status. With no room or house, or
        // with status 0 or -1, it shows a toast and the apply dialog. Status 1 shows only the
        // dialog, status 5 and above opens the child view, and every other value opens the child's
        // homestay screen. For example, status 3 reaches the last branch, and so does -2.
        compositeSubscription.add(ApiManager.getRoomDetailsByUserId1(id).subscribe(new Subscriber<Room1>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failed lookup shows a load-failure toast and opens no screen.
                toastMsg("加载失败");
            }

            @Override
            public void onNext(Room1 room) {
                if (room != null && room.getHouse() != null) {
                    // A room that has a house but no records yet prints a null record status.
                    Integer recordStatus = room.getRecords() == null ? null : room.getRecords().getStatus();
                    int status = room.getStatus();
                    System.out.println("====>status:" + status);
                    System.out.println("====>roomStatus:" + recordStatus);
                    // 0 and -1 share the not-yet-placed toast with the no-house case below.
                    if (status == 0 || status == -1) {
                        toastMsg(getString(R.string.ghzwrz));
                        makeDialog();
                    } else {
                        // The child view receives the tapped child's id, full name, mobile, head
                        // image and role.
                        if (status >= 5) {
                            Navigator.navViewChildActivity1(getActivity(), userInfo.getId(), userInfo.getLastName() + " " + userInfo.getFirstName(), userInfo.getMobile()
                                    , userInfo.getHeadImg(), userInfo.getRole());
                            return;
                        } else if (status == 1) {
                            makeDialog();
                        } else {
                            Navigator.navMyHomestatyFromParenrt(getActivity(), userInfo.getId());
                        }
                    }
                } else {
                    toastMsg(getString(R.string.ghzwrz));
                    makeDialog();
                }
            }
        }));
    }

    /**
     * Shows a non-cancelable apply dialog. Its apply button leads to homestay search, or to login
     * when LOGIN_TYPE is 0, and both buttons dismiss the dialog. The dialog is built only on the
     * first call, using that call's view. Later calls inflate and wire a new view but show the
     * existing dialog, whose buttons belong to the first view.
     */
    private void makeDialog() {
        View v = View.inflate(getActivity(), R.layout.check_update_dialog, null);
        ((TextView) v.findViewById(R.id.tv_title)).setText(getString(R.string.apply_diaolg_title));
        ((TextView) v.findViewById(R.id.description_text)).setText(getString(R.string.apply_diaolg_content));
        ((TextView) v.findViewById(R.id.download)).setText(getString(R.string.apply_diaolg_apply));
        v.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons dismiss through the field, which is already set by the time a user
                // can tap.
                updateDialog.dismiss();
            }
        });
        v.findViewById(R.id.download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SpCache.getInt(PreferencesKey.LOGIN_TYPE, 0) != 0) {
                    Navigator.navSearchHomestaty(getActivity());
                } else {
                    Navigator.navLogin(getActivity());
                }
                updateDialog.dismiss();
            }
        });
        // Builder.show both creates and displays the dialog on the first call. The show() below
        // covers later calls, when the dialog exists but has been dismissed.
        if (updateDialog == null) {
            updateDialog = new android.app.AlertDialog.Builder(getActivity())
                    .setView(v)
                    .setCancelable(false)
                    .show();
        }
        updateDialog.show();
    }

    /**
     * 初始化热门服务
     */
    private void initReMenFuWu() {
        // Hot-service rows are fixed, so the adapter needs no data and positions map straight to
        // actions.
        remenfuwuL.setAdapter(new ReMenFuWuAdapter());
        remenfuwuL.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                // Position 0 starts matching after a login check; 1 opens the fee-payment picker;
                // 2 and 3 open fixed web pages, one tagged zhgl.
                switch (i) {
                    case 0:
                        if (SpCache.getInt(PreferencesKey.LOGIN_TYPE, 0) != 0) {
                            Navigator.navStartMatchHomestaty(getActivity());
                        } else {
                            Navigator.navLogin(getActivity());
                        }
                        break;
                    case 1:
                        // The null check on selectChildrenDialog also covers
                        // selectChildrenDialog1, because getMyChildrenList always creates the two
                        // together.
                        if (selectChildrenDialog != null) {
                            selectChildrenDialog1.show();
                        }
                        break;
                    case 2:
                        Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/24", "zhgl");
                        break;
                    case 3:
                        Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/26", "");
                        break;
                    case 4:
                        Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/25", "jsjb");
                        break;
                }
            }
        });
    }

    /**
     * 初始化特色服务
     */
    private void initTeseFuWuLv() {
        // Runs at view creation and again when prices arrive, and each run installs a new adapter
        // and listener.
        teseFuWuLv.setAdapter(new TeSeFuWuAdapter());
        teseFuWuLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                // The position is stored before the picker is shown because the picker's selection
                // handler reads it later. Before any child has loaded, a tap only records the
                // position.
                characteServiceListPosition = i;
                switch (i) {
                    case 0:
                        if (selectChildrenDialog != null) {
                            selectChildrenDialog.show();
                        }
                        break;
                    case 1:
                        if (selectChildrenDialog != null) {
                            selectChildrenDialog.show();
                        }
                        break;
                    case 2:
                        if (selectChildrenDialog != null) {
                            selectChildrenDialog.show();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Raw list from getCharacterService, null until it arrives. TeSeFuWuAdapter reads entries 0 to
     * 2 as CharacteristicService.
     */
    private List characteServiceList;

    /**
     * 获取技术通特色服务
     */
    private void getCharacterService(String memberId) {
        compositeSubscription.add(ApiManager.getCharacterService(memberId)
                .subscribe(new Subscriber<ArrayList>() {
                    @Override
                    public void onCompleted() {
                    }

                    // On error the strip keeps its unpriced adapter.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ArrayList arrayList) {
                        // Stores the list and then rebuilds the strip, so the new adapter's rows
                        // can read their prices.
                        characteServiceList = arrayList;
                        initTeseFuWuLv();
                    }
                }));
    }

    /**
     * Last featured-service position tapped. It is set just before selectChildrenDialog is shown
     * and read in that picker's selection handler.
     */
    private int characteServiceListPosition;

    /**
     * 初始化优质寄宿家庭
     */
    private void initYzjt() {
        // Loads good houses for userId. It runs from onCreateView, so the placeholder inserted
        // below is the one inflated in that same call.
        compositeSubscription.add(ApiManager.getGoodHouse(userId).subscribe(new Subscriber<ArrayList>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(final ArrayList hotList) {
                // A null or empty list still installs an adapter below, which then reports zero
                // rows.
                if (hotList == null || hotList.size() == 0) {
                    ViewGroup strip = (ViewGroup) goodHouseLv.getParent();
                    // The placeholder goes right after the list inside the list's parent. For
                    // example, a list at child index 2 puts it at index 3.
                    strip.addView(noDateView, strip.indexOfChild(goodHouseLv) + 1);
                }
                goodHouseLv.setAdapter(new YzfzAdapter(hotList));
                goodHouseLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                        if (hotList == null || hotList.size() == 0) {
                            ((RelativeLayout) view.findViewById(R.id.rl_yxjxjt)).addView(noDateView);
                            return;
                        }
                        GoodHouse goodHouse = ((GoodHouse) hotList.get(i));
                        // A logged-in tap passes the house to putHistory and then opens its detail
                        // screen; a logged-out tap goes to login and calls neither.
                        if (SpCache.getInt(PreferencesKey.LOGIN_TYPE, 0) != 0) {
                            com.calvitro.jisutong.utils.Utils.putHistory(compositeSubscription, goodHouse);
                            Navigator.navHomestatyDetailActivity(getActivity(), goodHouse.getHouseId(), true);
                        } else {
                            Navigator.navLogin(getActivity());
                        }
                    }
                });
            }
        }));
    }

    /**
     * 获取历史纪录
     */
    private void getHistory() {
        // The TypeToken keeps the full LinkedHashMap<String, GoodHouse> type for Gson, so the
        // values come back as GoodHouse objects and the cast below holds.
        Type type = new TypeToken<LinkedHashMap<String, GoodHouse>>() {
        }.getType();
        compositeSubscription.add(RxCache.getInstance()
                .getModel(PreferencesKey.HISTORY, type, LinkedHashMap.class)
                .subscribe(new Subscriber<LinkedHashMap>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A cache read failure hides both the history header and the history
                        // block.
                        view.findViewById(R.id.tv_llgdjt).setVisibility(View.GONE);
                        view.findViewById(R.id.rl_llgdjt).setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(LinkedHashMap data) {
                        // A null map counts as size 0.
                        int size = data == null ? 0 : data.size();
                        if (data == null || data.size() == 0) {
                            view.findViewById(R.id.tv_llgdjt).setVisibility(View.GONE);
                            view.findViewById(R.id.rl_llgdjt).setVisibility(View.GONE);
                        }
                        // Iterating a LinkedHashMap follows insertion order, so the strip shows
                        // houses in the order the cache stored them.
                        if (size > 0) {
                            ArrayList<GoodHouse> lists = new ArrayList<GoodHouse>();

                            for (String key : (Set<String>) data.keySet()) {
                                GoodHouse goodHouse = (GoodHouse) data.get(key);
                                System.out.print("====>" + goodHouse.toString());
                                lists.add(goodHouse);
                            }
                            // History reuses the good-house row adapter, so its rows follow the
                            // same formatting rules.
                            lljlLv.setAdapter(new YzfzAdapter(lists));
                            view.findViewById(R.id.tv_llgdjt).setVisibility(View.VISIBLE);
                            view.findViewById(R.id.rl_llgdjt).setVisibility(View.VISIBLE);
                        }
                    }
                }));
    }

    /**
     * Listens on the default RxBus for AddChildActivity's AddSuccess event.
     */
    private void registerEvent() {
        compositeSubscription.add(RxBus.getDefault()
                .register(AddChildActivity.Event.AddSuccess.class)
                .subscribe(new Subscriber<AddChildActivity.Event.AddSuccess>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(AddChildActivity.Event.AddSuccess success) {
                        // Each event reloads the children, which rebuilds the pickers and the list
                        // adapter.
                        getMyChildrenList();
                    }
                }));
    }

    /**
     * 优质家庭
     */
    class YzfzAdapter extends BaseAdapter {
        /**
         * Kept by reference from the caller; a null list gives zero rows. Elements are cast to
         * GoodHouse when drawn.
         */
        ArrayList list;

        public YzfzAdapter(ArrayList list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int i) {
            // Rows are read from list directly, so getItem always returns null and getItemId
            // always 0.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflated rows are reused when offered, but a new holder is bound on every call.
            if (view == null) {
                view = View.inflate(getActivity(), R.layout.good_house_item, null);
            }
            GoodHouse goodHouse = (GoodHouse) list.get(i);
            HomeParentsFragment1.GoodHouseViewHolder goodHouseViewHolder = new HomeParentsFragment1.GoodHouseViewHolder(view);
            com.calvitro.jisutong.utils.Utils.setImage(goodHouseViewHolder.stuHomeHistoryImg1, goodHouse.getHouseImg());
            // The price is drawn with a "$" prefix and the percentage with a "%" suffix.
            goodHouseViewHolder.price.setText("$" + goodHouse.getHousePrice());
            goodHouseViewHolder.stuHomeHistoryTitle.setText(goodHouse.getHouseName());
            goodHouseViewHolder.spzs.setText(goodHouse.getNum() + "%");
            String housetype = "";
            // Only types 1 to 4 get a label. Type 0 and anything out of range show an empty label
            // and no exception.
            if (goodHouse.getHouseType() > 0 && goodHouse.getHouseType() < 5) {
                housetype = houseType[goodHouse.getHouseType() - 1];
            }
            // The tip reads as star count, the star_level string, a middle dot, then the type
            // label. For type 5 the label is empty, so the text ends at the dot.
            goodHouseViewHolder.tip.setText(goodHouse.getStar() + getResources().getString(R.string.star_level) + "·" + housetype);
            // The badge colour follows the percentage: 70 and above gets the good background, 40
            // to 69 the middle one, below 40 the low one. For example, 69 gets the middle
            // background.
            if (goodHouse.getNum() >= 70) {
                goodHouseViewHolder.spzs.setBackgroundResource(R.drawable.circle_percent_good);
            } else if (goodHouse.getNum() >= 40 && goodHouse.getNum() < 70) {
                goodHouseViewHolder.spzs.setBackgroundResource(R.drawable.circle_percent);
            } else {
                goodHouseViewHolder.spzs.setBackgroundResource(R.drawable.circle_percent_low);
            }
            goodHouseViewHolder.star.setRating(goodHouse.getStar());
            goodHouseViewHolder.left.setVisibility(View.VISIBLE);
            goodHouseViewHolder.right.setVisibility(View.VISIBLE);
            // Both arrows are made visible first, then trimmed by position. The first row hides
            // the left arrow, and every row except the last hides the right arrow. With three
            // rows, row 0 shows neither arrow, row 1 only the left one, and row 2 both; a single
            // row shows only the right one.
            if (i == 0) {
                goodHouseViewHolder.left.setVisibility(View.GONE);
            }
            if (i != getCount() - 1) {
                goodHouseViewHolder.right.setVisibility(View.GONE);
            }
            // iv_yzw is hidden before the check so that a reused row does not keep it from an
            // earlier house.
            view.findViewById(R.id.iv_yzw).setVisibility(View.GONE);
            if (goodHouse.isOver()) {
                view.findViewById(R.id.iv_yzw).setVisibility(View.VISIBLE);
            }
            return view;
        }
    }

    /**
     * Holds one good-house row's eight views, filled by ButterKnife.bind from the row view passed
     * to its constructor.
     */
    static class GoodHouseViewHolder {
        @Bind(R.id.left)
        ImageView left;
        @Bind(R.id.stu_home_history_img1)
        SimpleDraweeView stuHomeHistoryImg1;
        @Bind(R.id.stu_home_history_title)
        TextView stuHomeHistoryTitle;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.spzs)
        TextView spzs;
        @Bind(R.id.tip)
        TextView tip;
        @Bind(R.id.star)
        RatingBar star;
        @Bind(R.id.right)
        ImageView right;

        GoodHouseViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * 热门留学城市
     */
    class ReMenLiuXueChengShiAdapter extends BaseAdapter {
        /**
         * Kept by reference; a null list gives zero rows. Elements are cast to Area when drawn.
         */
        ArrayList list;

        public ReMenLiuXueChengShiAdapter(ArrayList list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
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
            if (view == null) {
                view = View.inflate(getActivity(), R.layout.item_remenchengshi, null);
            }
            HomeParentsFragment1.ReMenChengShiViewHolder viewHandler = new HomeParentsFragment1.ReMenChengShiViewHolder(view);
            Area area = (Area) list.get(i);
            // The image URI is ApiManager.IMG, a slash, then the area's relative image path.
            Uri imgUrl = Uri.parse(ApiManager.IMG + "/" + area.getImgUrl());
            viewHandler.iv.setImageURI(imgUrl);
            viewHandler.addressTv.setText(area.getName());
            // The count line is the area's house number followed by the Host_Families string.
            viewHandler.jixujiatingnumTv.setText(area.getHouseNum() + getResources().getString(R.string.Host_Families));
            return view;
        }

    }

    /**
     * Holds a hot-city row's image, address and count views, filled by ButterKnife.bind in the
     * constructor.
     */
    static class ReMenChengShiViewHolder {
        @Bind(R.id.stu_home_fx_img1)
        SimpleDraweeView iv;
        @Bind(R.id.tv_address)
        TextView addressTv;
        @Bind(R.id.tv_jixujiating_num)
        TextView jixujiatingnumTv;

        ReMenChengShiViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * 特色服务
     */
    class TeSeFuWuAdapter extends BaseAdapter {

        /**
         * Always three fixed rows. Icons, names and descriptions come from resources, and only the
         * status price depends on characteServiceList.
         */
        @Override
        public int getCount() {
            return 3;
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
            if (view == null) {
                view = View.inflate(getActivity(), R.layout.item_remennfuwu, null);
            }
            HomeParentsFragment1.ReMenFuWuViewHolder viewHandler = new HomeParentsFragment1.ReMenFuWuViewHolder(view);
            switch (i) {
                case 0:
                    viewHandler.iv.setImageResource(R.drawable.bn_yjfy1);
                    viewHandler.nameTv.setText(R.string.yjfy);
                    viewHandler.contentTv.setText(R.string.yjfy1);
                    // A price appears only for rows the list covers. With two entries, rows 0 and
                    // 1 show prices and row 2 does not. Only row 0 appends the R.string.my suffix
                    // to its price.
                    if (characteServiceList != null && characteServiceList.size() > 0) {
                        CharacteristicService characteristicService = (CharacteristicService) characteServiceList.get(0);
                        viewHandler.statusTv.setText("$" + characteristicService.getPrice() + getString(R.string.my));
                    }
                    break;
                case 1:
                    viewHandler.iv.setImageResource(R.drawable.bn_sxgh1);
                    viewHandler.nameTv.setText(R.string.sxgh);
                    viewHandler.contentTv.setText(R.string.sxgh1);
                    // Same rule as row 0: the list needs more than one entry before row 1 reads
                    // index 1.
                    if (characteServiceList != null && characteServiceList.size() > 1) {
                        CharacteristicService characteristicService = (CharacteristicService) characteServiceList.get(1);
                        viewHandler.statusTv.setText("$" + characteristicService.getPrice());
                    }
                    break;
                case 2:
                    viewHandler.iv.setImageResource(R.drawable.bn_lmtx1);
                    viewHandler.nameTv.setText(R.string.lmtx);
                    viewHandler.contentTv.setText(R.string.lmtx1);
                    if (characteServiceList != null && characteServiceList.size() > 2) {
                        CharacteristicService characteristicService = (CharacteristicService) characteServiceList.get(2);
                        viewHandler.statusTv.setText("$" + characteristicService.getPrice());
                    }
                    break;
            }
            return view;
        }
    }


    /**
     * 热门服务
     */
    class ReMenFuWuAdapter extends BaseAdapter {

        /**
         * Four fixed rows at positions 0 to 3, which the click handler in initReMenFuWu maps to
         * actions.
         */
        @Override
        public int getCount() {
            return 4;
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
            if (view == null) {
                view = View.inflate(getActivity(), R.layout.item_remennfuwu, null);
            }
            HomeParentsFragment1.ReMenFuWuViewHolder viewHandler = new HomeParentsFragment1.ReMenFuWuViewHolder(view);
            // Rows 0 and 2 share the ppyzjt description, and none of these rows writes statusTv.
            switch (i) {
                case 0:
                    viewHandler.iv.setImageResource(R.drawable.bn_znjs1);
                    viewHandler.nameTv.setText(R.string.znjtpp);
                    viewHandler.contentTv.setText(R.string.ppyzjt);
                    break;
                case 1:
                    viewHandler.iv.setImageResource(R.drawable.xfdj);
                    viewHandler.nameTv.setText(R.string.xfdjfw);
                    viewHandler.contentTv.setText(R.string.xfdjfw1);
                    break;
                case 2:
                    viewHandler.iv.setImageResource(R.drawable.bn_zhgl1);
                    viewHandler.nameTv.setText(R.string.zhgl);
                    viewHandler.contentTv.setText(R.string.ppyzjt);
                    break;
                case 3:
                    viewHandler.iv.setImageResource(R.drawable.bn_zjtg1);
                    viewHandler.nameTv.setText(R.string.zjtg);
                    viewHandler.contentTv.setText(R.string.zjtg1);
                    break;
                case 4:
                    viewHandler.iv.setImageResource(R.drawable.bn_jsjb1);
                    viewHandler.nameTv.setText(R.string.jsjb);
                    viewHandler.contentTv.setText(R.string.jsjb1);
                    break;
            }
            return view;
        }
    }

    /**
     * Holds a service row's image, name, description and status views, filled by ButterKnife.bind
     * in the constructor.
     */
    static class ReMenFuWuViewHolder {
        @Bind(R.id.stu_home_fx_img1)
        SimpleDraweeView iv;
        @Bind(R.id.tv_name)
        TextView nameTv;
        @Bind(R.id.tv_content)
        TextView contentTv;
        @Bind(R.id.tv_status)
        TextView statusTv;

        ReMenFuWuViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * 我的孩子
     */
    class MyChildrenAdapter extends BaseAdapter {

        /**
         * The list from one children load, shared with that load's click handler and pickers. A
         * null list gives zero rows.
         */
        ArrayList list;

        public MyChildrenAdapter(ArrayList list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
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
            if (view == null) {
                view = View.inflate(getActivity(), R.layout.item_my_children, null);
            }
            // Each element is cast to UserInfo; the name is shown as last name, a space, then
            // first name.
            UserInfo userInfo = (UserInfo) list.get(i);
            HomeParentsFragment1.MyChildrenViewHolder myChildrenViewHolder = new HomeParentsFragment1.MyChildrenViewHolder(view);
            myChildrenViewHolder.nameTv.setText(userInfo.getLastName() + " " + userInfo.getFirstName());
            // The avatar URI is ApiManager.IMG, a slash, then the child's head-image path.
            myChildrenViewHolder.iv.setImageURI(Uri.parse(ApiManager.IMG + "/" + userInfo.getHeadImg()));
            return view;
        }
    }

    /**
     * Holds a child row's avatar and name views, filled by ButterKnife.bind in the constructor.
     */
    static class MyChildrenViewHolder {
        @Bind(R.id.stu_home_fx_img1)
        SimpleDraweeView iv;
        @Bind(R.id.tv_name)
        TextView nameTv;

        MyChildrenViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Cell adapter for one banner page. What a cell does when tapped depends on both mCurrentPage
     * and the cell's position within the page.
     */
    private class GvAdapter extends BaseAdapter {

        private String[] strings;
        private int[] pictures;

        public GvAdapter(String[] strings, int[] pictures) {
            this.strings = strings;
            this.pictures = pictures;
        }

        @Override
        public int getCount() {
            // The row count follows the strings, so the pictures array must be at least as long as
            // the strings array.
            return strings.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Unlike the other adapters here, the item id is the position itself.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.item_gv_vp, null);
            }

            ((ImageView) convertView.findViewById(R.id.iv)).setImageResource(pictures[position]);
            ((TextView) convertView.findViewById(R.id.tv)).setText(strings[position]);

            // A new listener is attached on every getView call, and the captured position is the
            // cell's index within its own page.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The page is read from mCurrentPage at tap time; onPageSelected keeps it in
                    // step with the visible page. On page 0, cells 0 and 1 require a login, and
                    // cells 2 and up open fixed web pages.
                    if (mCurrentPage == 0) {
                        switch (position) {
                            case 0:
                                if (SpCache.getInt(PreferencesKey.LOGIN_TYPE, 0) != 0) {
                                    Navigator.navSearchHomestaty(getActivity());
                                } else {
                                    Navigator.navLogin(getActivity());
                                }
                                break;
                            case 1:
                                if (SpCache.getInt(PreferencesKey.LOGIN_TYPE, 0) != 0) {
                                    Navigator.navStartMatchHomestaty(getActivity());
                                } else {
                                    Navigator.navLogin(getActivity());
                                }
                                break;
                            case 2:
                                Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/25", "jsjb");
                                break;
                            case 3:
                                Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/39", "");
                                break;
                            case 4:
                                Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/39", "");
                                break;
                            case 5:
                                Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/51", "");
                                break;
                            case 6:
                                Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/26", "");
                                break;
                            case 7:
                                Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/52", "");
                                break;
                        }
                    } else {
                        switch (position) {
                            case 0:
                                Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/24", "zhgl");
                                break;
                            case 1:
                                Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/50", "");
                                break;
                            case 2:
                                // A Status of 1 in the last reply counts as opened. optInt gives 0
                                // for a missing key, so a reply without Status takes the other
                                // branch, just like no reply at all.
                                if (mServiceJson != null && mServiceJson.optInt("Status") == 1) {
                                    Intent intent = new Intent(getActivity(), GoOutToReportActivity.class);
                                    // The report screen receives the stored member id, or -1, as
                                    // the string extra "id".
                                    intent.putExtra("id", "" + SpCache.getInt(PreferencesKey.MEMBER_ID, -1));
                                    startActivity(intent);
                                } else {
                                    toastMsg(getString(R.string.nyjj1));
                                    // The page opens the service for HomestatyDetailActivity.mChildId: the
                                    // member whose status was checked here.
                                    HomestatyDetailActivity.mChildId = SpCache.getInt(PreferencesKey.MEMBER_ID, -1) + "";
                                    // The web page is tagged kaiTongJiShuTong.
                                    Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/56", "kaiTongJiShuTong");
                                }
                                break;
                            case 3:
                                // Built and filled only once; later taps show the same dialog with
                                // the same cells.
                                if (mBottomGridviewDialog == null) {
                                    mBottomGridviewDialog = new BottomGridviewDialog(getActivity());

                                    String[] strings = getResources().getStringArray(R.array.jishutong_gv_bottom);
                                    int[] pictures = {R.drawable.bn_null_jst_9,
                                            R.drawable.bn_null_jst_10,
                                            R.drawable.bn_null_jst_11,
                                            R.drawable.bn_null_jst_12,
                                            R.drawable.bn_null_jst_13,
                                            R.drawable.bn_null_jxt_13,
                                            R.drawable.bn_null_jxt_15,
                                            R.drawable.bn_null_jxt_16};

                                    // The eight pictures pair with the bottom string array by
                                    // index.
                                    mBottomGridviewDialog.setDate(strings, pictures);
                                    mBottomGridviewDialog.setType(BottomGridviewDialog.TYPE_JUSHUTONG);
                                }
                                mBottomGridviewDialog.show();
                                break;
                        }
                    }
                }
            });
            return convertView;
        }
    }

}
