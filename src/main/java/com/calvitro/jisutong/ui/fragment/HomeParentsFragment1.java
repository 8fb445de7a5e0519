/*
 * Builds the parent home screen. onCreateView inflates fragment_home_parent, binds its views,
 * greets the user MainActivity holds, and sets up five horizontal strips plus a children list,
 * several of them filled from ApiManager observables whose subscriptions go into
 * compositeSubscription. onResume reloads the browsing history from RxCache and the children list,
 * and an AddSuccess event on RxBus reloads the children too. Each non-empty children load rebuilds
 * two SelectChildrenDialog instances, which the hot-service and characteristic-service click
 * handlers open; the field characteServiceListPosition carries the tapped characteristic item into
 * the dialog's callback. The nested adapters draw rows through view holders bound by ButterKnife.
 */
package com.calvitro.jisutong.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.calvitro.common.view.HorizontalListView;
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
import com.calvitro.jisutong.ui.activity.MainActivity;
import com.calvitro.jisutong.ui.activity.PayTuitionFeesForOthersActivity;
import com.calvitro.jisutong.ui.view.SelectChildrenDialog;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.PreferencesKey;
import com.calvitro.jisutong.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Subscriber;

/**
 * 家长主页
 */
public class HomeParentsFragment1 extends BaseFragment {
    /**
     * Root of the inflated layout. getHistory, getMyChildrenList and onCreateView call
     * findViewById on it for views with no bound field, such as tv_llgdjt and rl_bdhz.
     */
    private View view;
    @Bind(R.id.lv_children)
    StaticListView childrenLv;//我的孩子
    @Bind(R.id.lv_remenfuwu)
    HorizontalListView remenfuwuL;//热门服务
    @Bind(R.id.lv_tesefuwu)
    HorizontalListView teseFuWuLv;//特色服务
    @Bind(R.id.lv_yxjsjt)
    HorizontalListView goodHouseLv;//优选寄宿家庭
    @Bind(R.id.lv_llgdjt)
    HorizontalListView lljlLv;//浏览过的家庭
    @Bind(R.id.lv_rmlxcs)
    HorizontalListView rmlxcsLv;//热门留学城市
    /**
     * Three localized labels indexed by house type minus one. YzfzAdapter maps type 1 to
     * houseType[0] and shows no label for types outside 1 to 3.
     */
    private String[] houseType;
    /**
     * Rebuilt from each non-empty children list; used by hot-service item 1 to pick which
     * child pays.
     */
    private SelectChildrenDialog selectChildrenDialog1;//支付匹配选择框
    /**
     * Rebuilt from each non-empty children list; characteServiceListPosition decides
     * which page opens after a child is picked.
     */
    private SelectChildrenDialog selectChildrenDialog;//特色服务选择框
    /**
     * Characteristic-service entries from getCharacterService, which TeSeFuWuAdapter reads by
     * position. The field stays null until that request delivers, so the strip first draws without
     * prices.
     */
    private List characteServiceList;
    /**
     * Member id read once in onCreateView with -1 as the default; initYzjt passes it to
     * getGoodHouse.
     */
    int userId;
    UserInfo userInfo;
    /**
     * Inflated once in onCreateView and inserted after goodHouseLv when the good-house list comes
     * back empty.
     */
    View noDateView;//没有数据

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // View.inflate with a null parent returns the layout root, which ButterKnife.bind then
        // scans for the @Bind fields and @OnClick ids.
        view = View.inflate(getActivity(), R.layout.fragment_home_parent, null);
        ButterKnife.bind(this, view);
        userId = SpCache.getInt(PreferencesKey.MEMBER_ID, -1);
        userInfo = MainActivity.userInfo;

        // The greeting is set only when MainActivity already holds a user, and it reads last name,
        // a space, then first name.
        if (userInfo != null) ((TextView) view.findViewById(R.id.tv_name)).setText("Hi， " + userInfo.getLastName() + " " + userInfo.getFirstName());

        houseType = new String[3];
        houseType[0] = getStringRes(R.string.single_family);
        houseType[1] = getStringRes(R.string.apartment);
        houseType[2] = getStringRes(R.string.others);

        noDateView = inflater.inflate(R.layout.no_data_layout, null);
        // Width is screenWidth minus dp_15. If dp_15 resolves to 45 px on a 1080 px wide screen,
        // the placeholder is 1035 px wide, and its height wraps its content.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                screenWidth - getResources().getDimensionPixelOffset(R.dimen.dp_15), ViewGroup.LayoutParams.WRAP_CONTENT);
        noDateView.setLayoutParams(lp);

        // registerEvent runs first, so an AddSuccess posted while the screen is open triggers a
        // children reload. initTeseFuWuLv draws the strip before prices exist, and
        // getCharacterService reruns it once they arrive.
        registerEvent();
        initReMenFuWu();
        initTeseFuWuLv();
        initYzjt();
        initReMenLiuXueChengShi();
        // Unlike userId, this read defaults to 0, so with no stored id the service request is sent
        // "0".
        int memeberId = SpCache.getInt(PreferencesKey.MEMBER_ID, 0);
        getCharacterService(memeberId + "");//获取特色服务
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both loads run on every resume, so returning from AddChildActivity or a detail page
        // shows fresh data. Each call adds another subscription to compositeSubscription.
        getHistory();//获取浏览历史
        getMyChildrenList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife.unbind runs the ViewBinder's unbind, which nulls the six list fields.
        ButterKnife.unbind(this);
    }

    /**
     * Reached through the debouncing listeners set in bind. Search needs a login, while the other
     * three cases navigate directly.
     */
    @OnClick({R.id.et_search, R.id.btn_add_children, R.id.stu_home_fx_img1, R.id.iv_hezuoliuxuexuexiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stu_home_fx_img1://分享
                Navigator.navMyShare(getActivity());
                break;
            case R.id.et_search://搜索
                // A LOGIN_TYPE of 0, which is also the default when nothing is stored, counts as
                // not logged in, so search opens the login screen instead.
                if (SpCache.getInt(PreferencesKey.LOGIN_TYPE, 0) == 0) {
                    Navigator.navLogin(getActivity());
                    return;
                }
                Navigator.navSearchHomestaty(getActivity());
                break;
            case R.id.btn_add_children://添加孩子
                Navigator.navAddChildActivity(getActivity());
                break;
            case R.id.iv_hezuoliuxuexuexiao:
                Navigator.navSchoolClassificationActivity(getActivity());
                break;
        }
    }

    /**
     * 初始化合作留学城市
     */
    private void initHeZuoLiuXueChengShi() {

    }

    /**
     * 初始化热门留学城市
     */
    private void initReMenLiuXueChengShi() {
        // Subscribes once per view creation. Errors are ignored, so on failure the hot-city strip
        // stays empty.
        compositeSubscription.add(ApiManager.getHotCity().subscribe(new Subscriber<ArrayList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(final ArrayList arrayList) {

                int size = arrayList.size();
                // The adapter and the click listener share the same arrayList, so a click at
                // position i maps to the Area drawn at i.
                rmlxcsLv.setAdapter(new ReMenLiuXueChengShiAdapter(arrayList));
                rmlxcsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        if (arrayList == null || arrayList.size() == 0) return;
                        Area area = (Area) arrayList.get(i);
                        if (area != null)
                        Navigator.navSearchhomestatyResult(getActivity(),1,area.getAreaCode(),area.getName());
                    }
                });
            }
        }));
    }

    /**
     * Loads the stored member's children and switches between the add-a-child panel rl_bdhz and
     * childrenLv. When children exist, it also rebuilds both selection dialogs and the list
     * adapter over the same arrayList.
     */
    private void getMyChildrenList() {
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

                        // For a null or empty list the panel is shown, and tapping it opens
                        // AddChildActivity. Returning here leaves both dialogs as a previous
                        // non-empty load built them, or null if none did.
                        if (arrayList == null || arrayList.size() == 0) {//查看是否绑定孩子
                            view.findViewById(R.id.rl_bdhz).setVisibility(View.VISIBLE);
                            childrenLv.setVisibility(View.GONE);
                            view.findViewById(R.id.rl_bdhz).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Navigator.navAddChildActivity(getActivity());
                                }
                            });
                            return;
                        }
                        view.findViewById(R.id.rl_bdhz).setVisibility(View.GONE);
                        childrenLv.setVisibility(View.VISIBLE);
                        // Rebuilt on every reload, so the dialog offers the current children.
                        selectChildrenDialog1 = new SelectChildrenDialog(getActivity());
                        selectChildrenDialog1.setUserInfos(arrayList);
                        selectChildrenDialog1.setOnSelectListener(new SelectChildrenDialog.OnSelectListener() {
                            @Override
                            public void onItemSelect(int position) {
                                // position indexes the arrayList handed to setUserInfos. The
                                // chosen child's id goes to PayTuitionFeesForOthersActivity as a
                                // string extra named memberId.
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
                                UserInfo userInfo = (UserInfo) arrayList.get(position);
                                // characteServiceListPosition was set by the
                                // characteristic-service click that opened this dialog. Cases 0
                                // and 1 open pages tied to the child's id, case 2 opens a page
                                // without it, and any other value does nothing.
                                switch (characteServiceListPosition) {
                                    case 0:
                                        if (userInfo != null)
                                            Navigator.navYouJianFanyiWebActivity1(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/28", true, userInfo.getId());
                                        break;
                                    case 1:
                                        if (userInfo != null)
                                            Navigator.navWebActivity1(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/29", "ssgh", userInfo.getId());
                                        break;
                                    case 2:
                                        Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/30", "");
                                        break;
                                }
                            }
                        });


                        childrenLv.setAdapter(new MyChildrenAdapter(arrayList));
                        childrenLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // Tapping a child first asks the server for that child's room, and
                                // getMyChildBoradingRoom then picks the page.
                                UserInfo userInfo = (UserInfo) arrayList.get(i);//查看是否有住宿安排
                                getMyChildBoradingRoom(userInfo.getId(), userInfo);

                            }
                        });
                    }
                }));
    }

    /**
     * Routes by the room's status. A null room or status 0 shows the ghzwrz message, status 5 or
     * above opens the child's view page, and any other nonzero status opens the homestay page for
     * that child. For example, status 3 opens the homestay page and status 6 opens the child's
     * page.
     */
    private void getMyChildBoradingRoom(final int id, final UserInfo userInfo) {
        compositeSubscription.add(ApiManager.getRoomDetailsByUserId1(id).subscribe(new Subscriber<Room1>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed lookup only shows a toast, and no page opens.
                toastMsg("加载失败");
            }

            @Override
            public void onNext(Room1 room) {

                if (room == null) {
                    System.out.println("====>aaa");
                    toastMsg(getString(R.string.ghzwrz));
                    return;
                }
                if (room.getStatus() != 0) {

                    if (room.getStatus() >= 5) {//跳转到孩子的日志
                        Navigator.navViewChildActivity1(getActivity(), userInfo.getId(), userInfo.getLastName() + " " + userInfo.getFirstName(), userInfo.getMobile(),
                                userInfo.getHeadImg(), userInfo.getRole());

                    } else {//跳转到匹配
                        Navigator.navMyHomestatyFromParenrt(getActivity(), userInfo.getId());
                    }
                } else {
                    toastMsg(getString(R.string.ghzwrz));
                }
            }
        }));
    }

    /**
     * 初始化热门服务
     */
    private void initReMenFuWu() {
        // The adapter draws fixed content, and clicks are dispatched purely by position, so a
        // card's position here must match its case in ReMenFuWuAdapter.getView.
        remenfuwuL.setAdapter(new ReMenFuWuAdapter());
        remenfuwuL.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0://智能匹配
                        if (SpCache.getInt(PreferencesKey.LOGIN_TYPE, 0) == 0) {//如果还没登录，跳转到登录
                            Navigator.navLogin(getActivity());
                            return;
                        }
                        Navigator.navStartMatchHomestaty(getActivity());
                        break;
                    case 1://孩子选择,选择孩子，让他支付服务费
                        // Both dialogs are assigned together in getMyChildrenList, so they are
                        // null or set together. Until a non-empty children list has loaded, this
                        // tap does nothing; afterwards it opens the pay-for-child dialog.
                        if (selectChildrenDialog != null) {
                            selectChildrenDialog1.show();
                        }
                        break;
                    case 2://住家管理
                        Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/24", "zhgl");
                        break;
                    case 3://接送服务
                        Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/26", "");
                        break;
                    case 4://急事救帮
                        Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/25", "jsjb");
                        break;
                }
            }
        });
    }

    /**
     * Written by the characteristic-service click before its dialog opens, and read later in that
     * dialog's select callback. This hand-off is why the value lives in a field rather than a
     * local.
     */
    private int characteServiceListPosition;//0,1,2

    /**
     * 初始化特色服务
     */
    private void initTeseFuWuLv() {
        // Each call installs a new TeSeFuWuAdapter and listener, so rerunning it after prices
        // arrive redraws the three cards with them.
        teseFuWuLv.setAdapter(new TeSeFuWuAdapter());
        teseFuWuLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Stored before the dialog shows, because the dialog callback reads it to choose
                // the page. The three cases differ only in this stored value.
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
     * 获取特色服务列表
     */
    private void getCharacterService(String memberId) {
        compositeSubscription.add(ApiManager.getCharacterService(memberId).subscribe(new Subscriber<ArrayList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ArrayList obj) {
                // Storing the list and then rebuilding the adapter is what makes prices appear. An
                // error leaves characteServiceList null and the cards without prices.
                characteServiceList = obj;
                initTeseFuWuLv();
            }
        }));
    }

    /**
     * 初始化优质寄宿家庭
     */
    private void initYzjt() {
        // Requests the good-house list for userId once per view creation; errors are ignored.
        compositeSubscription.add(ApiManager.getGoodHouse(userId).subscribe(new Subscriber<ArrayList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(final ArrayList arrayList) {

                // With no houses, noDateView goes right after goodHouseLv in the same parent,
                // keeping the strip's position. The adapter is still set, and it draws zero cards.
                if (arrayList == null || arrayList.size() == 0) {
                    ViewGroup strip = (ViewGroup) goodHouseLv.getParent();
                    strip.addView(noDateView, strip.indexOfChild(goodHouseLv) + 1);
                }
                goodHouseLv.setAdapter(new YzfzAdapter(arrayList));
                goodHouseLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        if (arrayList == null || arrayList.size() == 0) {
                            ((RelativeLayout) view.findViewById(R.id.rl_yxjxjt)).addView(noDateView);
                            return;//如果没有数据直接退出
                        }

                        // The house is read before the login check, but only a logged-in tap
                        // passes it to Utils.putHistory and opens its detail page.
                        GoodHouse house = (GoodHouse) arrayList.get(i);
                        if (SpCache.getInt(PreferencesKey.LOGIN_TYPE, 0) == 0) {
                            Navigator.navLogin(getActivity());
                            return;
                        }
                        Utils.putHistory(compositeSubscription, house);
                        Navigator.navHomestatyDetailActivity(getActivity(), house.getHouseId(), true);
                    }
                });
            }
        }));
    }

    /**
     * 获取浏览过的家庭列表
     */
    private void getHistory() {
        // The TypeToken carries the full generic type LinkedHashMap<String, GoodHouse> to RxCache,
        // so Gson can rebuild GoodHouse values rather than plain maps.
        Type typeResult = new TypeToken<LinkedHashMap<String, GoodHouse>>() {
        }.getType();
        compositeSubscription.add(RxCache.getInstance().getModel(PreferencesKey.HISTORY, typeResult, LinkedHashMap.class).subscribe(new Subscriber<LinkedHashMap>() {
            @Override
            public void onCompleted() {
                // onCompleted hides the browsed section only when onNext has not filled it.
                if (lljlLv.getAdapter() != null && lljlLv.getAdapter().getCount() > 0) return;
                view.findViewById(R.id.tv_llgdjt).setVisibility(View.GONE);
                view.findViewById(R.id.rl_llgdjt).setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                // A failed cache read hides both the browsed-history header and its container.
                view.findViewById(R.id.tv_llgdjt).setVisibility(View.GONE);
                view.findViewById(R.id.rl_llgdjt).setVisibility(View.GONE);

            }

            @Override
            public void onNext(LinkedHashMap obj) {
                int size = obj.size();

                if (obj == null || obj.size() == 0) {
                    view.findViewById(R.id.tv_llgdjt).setVisibility(View.GONE);
                    view.findViewById(R.id.rl_llgdjt).setVisibility(View.GONE);
                }
                // Iteration follows the map's insertion order, so the strip lists houses in the
                // order they were stored. Both views are made visible again because an earlier
                // load may have hidden them.
                if (size > 0) {
                    ArrayList<GoodHouse> arrayList = new ArrayList<>();

                    LinkedHashMap<String, GoodHouse> map = obj;
                    for (Object key : map.keySet()) {
                        GoodHouse house = map.get(key);
                        System.out.print("====>" + house.toString());
                        arrayList.add(house);
                    }
                    lljlLv.setAdapter(new YzfzAdapter(arrayList));
                    view.findViewById(R.id.tv_llgdjt).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.rl_llgdjt).setVisibility(View.VISIBLE);
                }
            }
        }));
    }

    /**
     * 注册事件
     */
    private void registerEvent() {
        // A child added in AddChildActivity then appears without waiting for the next resume. The
        // subscription lives in compositeSubscription alongside the others.
        compositeSubscription.add(RxBus.getDefault().register(AddChildActivity.Event.AddSuccess.class).subscribe(new Subscriber<AddChildActivity.Event.AddSuccess>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(AddChildActivity.Event.AddSuccess event) {
                getMyChildrenList();
            }
        }));
    }

    /**
     * Draws GoodHouse cards for both the good-house strip and the browsed strip. A null list
     * counts as zero cards.
     */
    class YzfzAdapter extends BaseAdapter {

        ArrayList list;

        public YzfzAdapter(ArrayList list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        /**
         * Click handlers read items straight from the list they passed in, never through getItem.
         */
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

            if (view == null) view = View.inflate(getActivity(), R.layout.good_house_item, null);
            GoodHouse house = (GoodHouse) list.get(i);
            // A new holder is bound on every call, recycled rows included, so ButterKnife lookups
            // run on each draw.
            HomeParentsFragment1.GoodHouseViewHolder gvh = new HomeParentsFragment1.GoodHouseViewHolder(view);

            Utils.setImage(gvh.stuHomeHistoryImg1, house.getHouseImg());
            // The price gets a leading dollar sign, and spzs shows getNum as a percentage; for
            // example, 85 becomes "85%".
            gvh.price.setText("$" + house.getHousePrice());
            gvh.stuHomeHistoryTitle.setText(house.getHouseName());
            gvh.spzs.setText(house.getNum() + "%");
            String temp = "";
            // Types 1 to 3 pick houseType[type - 1], so type 2 gives the apartment label. Any
            // other value leaves the text after the dot empty.
            if (house.getHouseType() > 0 && house.getHouseType() < 4) {
                temp = houseType[house.getHouseType() - 1];
            }
            gvh.tip.setText(house.getStar() + getResources().getString(R.string.star_level) + "·" + temp);


            // Badge bands: 70 and up uses circle_percent_good, 40 up to below 70 uses
            // circle_percent, and anything lower uses circle_percent_low. A value of 55 lands in
            // the middle band.
            if (house.getNum() >= 70) {
                gvh.spzs.setBackgroundResource(R.drawable.circle_percent_good);

            } else if (house.getNum() >= 40) {
                gvh.spzs.setBackgroundResource(R.drawable.circle_percent);
            } else {
                gvh.spzs.setBackgroundResource(R.drawable.circle_percent_low);
            }
            gvh.star.setRating(house.getStar());

            // Both arrows are reset to visible first because recycled rows keep their old state.
            // With three cards, card 0 shows neither arrow, card 1 only left, and card 2 both; a
            // single card shows only right.
            gvh.left.setVisibility(View.VISIBLE);
            gvh.right.setVisibility(View.VISIBLE);
            if (i == 0)
                gvh.left.setVisibility(View.GONE);
            if (i != getCount() - 1) gvh.right.setVisibility(View.GONE);


            return view;
        }
    }


    /**
     * Draws hot-city cards from the Area list fetched in initReMenLiuXueChengShi.
     */
    class ReMenLiuXueChengShiAdapter extends BaseAdapter {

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

            if (view == null) view = View.inflate(getActivity(), R.layout.item_remenchengshi, null);
            ReMenChengShiViewHolder rvh = new ReMenChengShiViewHolder(view);

            Area area = (Area) list.get(i);
            // The image URI is ApiManager.IMG, a slash, then the area's imgUrl.
            rvh.iv.setImageURI(Uri.parse(ApiManager.IMG + "/" + area.getImgUrl()));
            rvh.addressTv.setText(area.getName());
            // The house count is followed directly by the Host_Families string, with no separator
            // added.
            rvh.jixujiatingnumTv.setText(area.getHouseNum() + getResources().getString(R.string.Host_Families));

            return view;
        }
    }

    /**
     * Rows for childrenLv. Each name reads last name, a space, then first name, and the head image
     * uses the same IMG-plus-slash prefix as the city cards.
     */
    class MyChildrenAdapter extends BaseAdapter {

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

            if (view == null) view = View.inflate(getActivity(), R.layout.item_my_children, null);
            UserInfo userInfo = (UserInfo) list.get(i);
            MyChildrenViewHolder vh = new MyChildrenViewHolder(view);
            vh.nameTv.setText(userInfo.getLastName() + " " + userInfo.getFirstName());
            vh.iv.setImageURI(Uri.parse(ApiManager.IMG + "/" + userInfo.getHeadImg()));

            return view;
        }
    }

    /**
     * Fixed hot-service cards. getCount decides how many positions are drawn and clickable, and
     * position i here must match case i in initReMenFuWu's click switch.
     */
    class ReMenFuWuAdapter extends BaseAdapter {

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

            if (view == null) view = View.inflate(getActivity(), R.layout.item_remennfuwu, null);
            ReMenFuWuViewHolder rvh = new ReMenFuWuViewHolder(view);

            switch (i) {
                case 0:
                    rvh.iv.setImageResource(R.drawable.bn_znjs1);
                    rvh.nameTv.setText(R.string.znjtpp);
                    rvh.contentTv.setText(R.string.ppyzjt);
                    break;
                case 1:
                    rvh.iv.setImageResource(R.drawable.xfdj);
                    rvh.nameTv.setText(R.string.xfdjfw);
                    rvh.contentTv.setText(R.string.xfdjfw1);
                    break;
                case 2:
                    rvh.iv.setImageResource(R.drawable.bn_zhgl1);
                    rvh.nameTv.setText(R.string.zhgl);
                    rvh.contentTv.setText(R.string.ppyzjt);
                    break;
                case 3:
                    rvh.iv.setImageResource(R.drawable.bn_zjtg1);
                    rvh.nameTv.setText(R.string.zjtg);
                    rvh.contentTv.setText(R.string.zjtg1);
                    break;
                case 4:
                    rvh.iv.setImageResource(R.drawable.bn_jsjb1);
                    rvh.nameTv.setText(R.string.jsjb);
                    rvh.contentTv.setText(R.string.jsjb1);
                    break;
            }

            return view;
        }
    }

    /**
     * Three fixed characteristic-service cards. Once loaded, each status line carries the price
     * from characteServiceList at the same index.
     */
    class TeSeFuWuAdapter extends BaseAdapter {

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

            if (view == null) view = View.inflate(getActivity(), R.layout.item_remennfuwu, null);
            ReMenFuWuViewHolder rvh = new ReMenFuWuViewHolder(view);

            switch (i) {
                case 0:
                    rvh.iv.setImageResource(R.drawable.bn_yjfy1);
                    rvh.nameTv.setText(R.string.yjfy);
                    rvh.contentTv.setText(R.string.yjfy1);
                    // Each case checks that the list is longer than its own index before calling
                    // get(i). With a two-entry list, for example, the third card draws without a
                    // price, and the early return leaves statusTv as it was.
                    if (characteServiceList == null || characteServiceList.size() <= 0) return view;
                    CharacteristicService characteristicService = (CharacteristicService) characteServiceList.get(i);
                    // Only this first card appends the my string after the price; for a price of
                    // 20 it shows "$20" followed by that string.
                    rvh.statusTv.setText("$" + characteristicService.getPrice() + getString(R.string.my));
                    break;
                case 1:
                    rvh.iv.setImageResource(R.drawable.bn_sxgh1);
                    rvh.nameTv.setText(R.string.sxgh);
                    rvh.contentTv.setText(R.string.sxgh1);
                    if (characteServiceList == null || characteServiceList.size() <= 1) return view;
                    CharacteristicService characteristicService1 = (CharacteristicService) characteServiceList.get(i);
                    rvh.statusTv.setText("$" + characteristicService1.getPrice());
                    break;
                case 2:
                    rvh.iv.setImageResource(R.drawable.bn_lmtx1);
                    rvh.nameTv.setText(R.string.lmtx);
                    rvh.contentTv.setText(R.string.lmtx1);
                    if (characteServiceList == null || characteServiceList.size() <= 2) return view;
                    CharacteristicService characteristicService2 = (CharacteristicService) characteServiceList.get(i);
                    rvh.statusTv.setText("$" + characteristicService2.getPrice());
                    break;
            }

            return view;
        }
    }

    /**
     * Holds the eight views of one good_house_item row. The constructor binds them at once, so the
     * holder is usable as soon as it is built.
     */
    static class GoodHouseViewHolder {
        @Bind(R.id.right)
        ImageView right;
        @Bind(R.id.left)
        ImageView left;
        @Bind(R.id.star)
        RatingBar star;
        @Bind(R.id.tip)
        TextView tip;
        @Bind(R.id.spzs)
        TextView spzs;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.stu_home_history_title)
        TextView stuHomeHistoryTitle;
        @Bind(R.id.stu_home_history_img1)
        SimpleDraweeView stuHomeHistoryImg1;

        GoodHouseViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shared by ReMenFuWuAdapter and TeSeFuWuAdapter, which inflate the same item_remennfuwu
     * layout.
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
     * One hot-city card. Its iv uses the same stu_home_fx_img1 id as the other holders, each found
     * inside its own row.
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
     * One row of childrenLv, bound at construction from the item_my_children layout.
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
}
