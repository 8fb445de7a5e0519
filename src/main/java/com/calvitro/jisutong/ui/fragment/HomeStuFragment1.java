/*
 * Builds the student home screen. onCreateView inflates the layout, binds fields, greets the user,
 * and starts the hot-service, good-house, hot-city and characteristic-service rows plus a two-page
 * grid pager; onResume reloads the browsing history and the user's own homestay card. Each request
 * is an RxJava subscription added to compositeSubscription, and its onNext fills a
 * HorizontalListView through an inner BaseAdapter that draws rows with ButterKnife view holders.
 * Most taps check SpCache LOGIN_TYPE and send a user whose value is 0 to login instead. Tapping a
 * good house records it with putHistory before opening its details, which is how it later shows in
 * the history row.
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
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.App;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseFragment;
import com.calvitro.jisutong.entity.Area;
import com.calvitro.jisutong.entity.CharacteristicService;
import com.calvitro.jisutong.entity.GoodHouse;
import com.calvitro.jisutong.entity.Room;
import com.calvitro.jisutong.entity.Room1;
import com.calvitro.jisutong.entity.UserInfo;
import com.calvitro.jisutong.ui.activity.MainActivity;
import com.calvitro.jisutong.ui.activity.PayTuitionFeesForOthersActivity;
import com.calvitro.jisutong.ui.activity.SystemNoficationActivity;
import com.calvitro.jisutong.ui.dialog.BottomGridviewDialog;
import com.calvitro.jisutong.ui.dialog.PhoneDialog;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.PreferencesKey;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Subscriber;

public class HomeStuFragment1 extends BaseFragment {

    @Bind(R.id.lv_tesefuwu)
    HorizontalListView teseFuWuLv;
    @Bind(R.id.lv_yxjsjt)
    HorizontalListView goodHouseLv;
    @Bind(R.id.lv_rmlxcs)
    HorizontalListView rmlxcsLv;
    @Bind(R.id.lv_llgdjt)
    HorizontalListView lljlLv;
    @Bind(R.id.lv_remenfuwu)
    HorizontalListView remenfuwuL;
    @Bind(R.id.tv_titel)
    TextView wodejisuTitleTv;
    @Bind(R.id.tv_home_status)
    TextView statusTv;
    /**
     * Root view from onCreateView; the subscriber callbacks look up card and history views through
     * it by id rather than through the bound fields.
     */
    private View view;
    /**
     * Shared placeholder shown when the good-house list is empty; an Android view can have only
     * one parent, so it can sit in only one place at a time.
     */
    View noDateView;
    /**
     * Raw list of CharacteristicService items, null until the characteristic-service request
     * delivers; TeSeFuWuAdapter reads prices from it by row position.
     */
    private List characteServiceList;
    private TeSeFuWuAdapter teSeFuWuAdapter;
    /**
     * The two pager pages; ViewPageAdapter keeps this same list object, so clearing or adding here
     * changes what the pager shows.
     */
    private List<View> mViews = new ArrayList<>();
    private ViewPager mViewPager;
    private ViewPageAdapter mViewPageAdapter;
    private PageGuide mPageGuide;
    /**
     * Set to true only when a room response reaches the roomStatus 5 branch in getMyBoradingRoom,
     * and reset to false at the start of each response with a nonzero room status. Being static,
     * it holds one value shared by all instances and any outside reader.
     */
    public static boolean isRuZhu=false;
    /**
     * Index of the last page selected in the pager, 0 until the user swipes; GvAdapter's click
     * handler reads it to choose between the two pages' action tables.
     */
    private int mCurrentPage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With a null parent, the root's layout_ attributes are not applied; the tree is kept in
        // view for later lookups by id.
        view = inflater.inflate(R.layout.fragment_stu_home1, null);
        ButterKnife.bind(this, view);
        // Falls back to -1 when no member id is stored; initYzjt sends this value to getGoodHouse.
        userId = SpCache.getInt(PreferencesKey.MEMBER_ID, -1);
        userInfo = MainActivity.userInfo;
        // MainActivity.userInfo may still be null here, and then the greeting keeps the layout's
        // text. A last name A and first name B give "Hi， A B".
        if (userInfo != null) {
            TextView name = (TextView) view.findViewById(R.id.tv_name);
            name.setText("Hi， " + userInfo.getLastName() + " " + userInfo.getFirstName());
        }
        // Labels for house types 1 to 3. They are filled before initYzjt and getHistory attach
        // YzfzAdapter, which indexes this array by type minus one.
        houseType = new String[3];
        houseType[0] = getStringRes(R.string.single_family);
        houseType[1] = getStringRes(R.string.apartment);
        houseType[2] = getStringRes(R.string.others);
        noDateView = inflater.inflate(R.layout.no_data_layout, null);
        // The width in pixels is the screen width less the dp_15 dimension; the height wraps its
        // content.
        noDateView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth - getResources().getDimensionPixelOffset(R.dimen.dp_15), LinearLayout.LayoutParams.WRAP_CONTENT));
        // initReMenFuWu only sets a fixed adapter, while the next three calls start requests whose
        // results fill their rows when they arrive.
        initReMenFuWu();
        initYzjt();
        initReMenLiuXueChengShi();
        // The member id is read again here with 0, not -1, as the fallback, and is sent as a
        // decimal string.
        getCharacterService(SpCache.getInt(PreferencesKey.MEMBER_ID, 0) + "");

        initViewPager();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so a house opened from either list, which putHistory recorded
        // before navigating, appears in the history row on return; the homestay card is refreshed
        // the same way.
        getHistory();
        getMyBoradingRoom();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the seven bound fields through the ViewBinder's unbind.
        ButterKnife.unbind(this);
    }

    /**
     * Both pages inflate the same item_viewpager layout; ViewPageAdapter later gives each its own
     * grid adapter by position.
     */
    private void initViewPager() {
        // Clearing first keeps the list at exactly two pages if this runs again.
        mViews.clear();
        mViews.add(View.inflate(getActivity(), R.layout.item_viewpager, null));
        mViews.add(View.inflate(getActivity(), R.layout.item_viewpager, null));

        mViewPager = (ViewPager) view.findViewById(R.id.vp);
        mPageGuide = (PageGuide) view.findViewById(R.id.pageGuide);

        mViewPageAdapter = new ViewPageAdapter(mViews);
        // One indicator entry per page; the two further arguments are each 5dp, converted to
        // pixels by Utils.dipPx.
        mPageGuide.setParams(mViews.size(), Utils.dipPx(getActivity(), 5), Utils.dipPx(getActivity(), 5));
        mViewPager.setAdapter(mViewPageAdapter);

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator and mCurrentPage in step with the pager; nothing else in the
                // fragment writes mCurrentPage.
                mPageGuide.setSelect(position);

                mCurrentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // ViewPager does not call onPageSelected for the initial page, so the first indicator is
        // selected by hand.
        mPageGuide.setSelect(0);
    }

    @OnClick({R.id.stu_home_fx_img1, R.id.et_search, R.id.iv_hezuoliuxuexuexiao})
    public void onClick(View view) {
        // The share icon and the partner-school icon open their screens directly; the search box
        // needs a nonzero LOGIN_TYPE and sends other users to login.
        switch (view.getId()) {
            case R.id.stu_home_fx_img1://分享
                Navigator.navMyShare(getActivity());
                break;
            case R.id.et_search://搜索寄宿家庭
                if (SpCache.getInt(PreferencesKey.LOGIN_TYPE, 0) != 0)
                    Navigator.navSearchHomestaty(getActivity());
                else {
                    Navigator.navLogin(getActivity());
                }
                break;
            case R.id.iv_hezuoliuxuexuexiao://合作留学学校
                Navigator.navSchoolClassificationActivity(getActivity());
                break;

        }
    }

    private AlertDialog updateDialog;
    int userId;
    UserInfo userInfo;

    /**
     * Shows the apply prompt that the homestay card opens for room status 0 and for record
     * statuses -2 and -1. setCancelable(false) leaves the two buttons as the only way to close it,
     * and both close it through the updateDialog field. Only the first call builds the dialog from
     * its inflated view; later calls re-show that same dialog.
     */
    private void makeDialog() {
        View view = View.inflate(getActivity(), R.layout.check_update_dialog, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(getString(R.string.apply_diaolg_title));

        ((TextView) view.findViewById(R.id.description_text)).setText(getString(R.string.apply_diaolg_content));
        ((TextView) view.findViewById(R.id.download)).setText(getString(R.string.apply_diaolg_apply));
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.dismiss();
            }
        });
        view.findViewById(R.id.download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The apply button follows the same login rule as the search box, then closes the
                // dialog.
                if (SpCache.getInt(PreferencesKey.LOGIN_TYPE, 0) != 0)
                    Navigator.navSearchHomestaty(getActivity());
                else {
                    Navigator.navLogin(getActivity());
                }
                updateDialog.dismiss();
            }
        });
        if (updateDialog == null) {
            updateDialog = new AlertDialog.Builder(getActivity()).setView(view).setCancelable(false)
                    .show();
        }
        updateDialog.show();
    }

    /**
     * Loads the user's homestay record using MEMBER_ID, falling back to 0, and updates the card.
     * onError is empty, so a failed request leaves the card as it was.
     */
    private void getMyBoradingRoom() {
        compositeSubscription.add(ApiManager.getRoomDetailsByUserId1(SpCache.getInt(PreferencesKey.MEMBER_ID, 0)).subscribe(new Subscriber<Room1>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(final Room1 room) {
                // The status shown comes from the records status; the room status (roomStatus) is
                // only checked for 5, the "checked in" case.
                if (room.getStatus() != 0) {
                    // A nonzero room status reveals the ll_lx block and fills the image and title
                    // from the house, before the record status may override them.
                    view.findViewById(R.id.ll_lx).setVisibility(View.VISIBLE);
                    ((SimpleDraweeView) view.findViewById(R.id.iv_wodejisujiating)).setImageURI(Uri.parse(ApiManager.IMG + "/" + room.getHouse().getImgUrl()));
                    ((TextView) view.findViewById(R.id.tv_titel)).setText(room.getHouse().getHouseName());
                    TextView tv = (TextView) view.findViewById(R.id.tv_home_status);

                    System.out.println("====>status" + room.getHouse().getStatus());
                    int status=room.getRecords().getStatus();
                    int roomStatus=room.getStatus();
                    isRuZhu=false;

                    // Record statuses -2 to 1 are tested before roomStatus, so the checked-in text
                    // appears only for other record statuses. Record status 2 with roomStatus 5
                    // shows rzz and sets isRuZhu; record status 2 with any other roomStatus shows
                    // yfkddrz.
                    if (status == -2) {
                        tv.setText(R.string.skz);
                        ((TextView) view.findViewById(R.id.tv_titel)).setText(getString(R.string.djssq));
                        ((TextView) view.findViewById(R.id.tv_home_status)).setText(getString(R.string.djsqjsjt));
                        ((SimpleDraweeView) view.findViewById(R.id.iv_wodejisujiating)).setScaleType(ImageView.ScaleType.FIT_XY);
                        ((SimpleDraweeView) view.findViewById(R.id.iv_wodejisujiating)).setImageResource(R.drawable.bg_dsq1);
                        // For -2 and -1 the card's title, status and image switch to the apply
                        // prompt and a tap opens makeDialog; the check further down skips these
                        // two statuses, so this listener stays.
                        view.findViewById(R.id.iv_wodejisujiating).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                makeDialog();
                            }
                        });
                    } else if (status == -1) {
                        tv.setText(R.string.sqbtg);
                        ((TextView) view.findViewById(R.id.tv_titel)).setText(getString(R.string.djssq));
                        ((TextView) view.findViewById(R.id.tv_home_status)).setText(getString(R.string.djsqjsjt));
                        ((SimpleDraweeView) view.findViewById(R.id.iv_wodejisujiating))
                                .setImageResource(R.drawable.bg_dsq1);
                        view.findViewById(R.id.iv_wodejisujiating).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                makeDialog();
                            }
                        });
                    } else if (status == 0) {
                        tv.setText(R.string.skz1);
                    } else if (status == 1) {
                        tv.setText(R.string.sqtgddfk);
                    } else  if (roomStatus == 5)
                    {
                        isRuZhu=true;
                        tv.setText(R.string.rzz);
                    }
                    else
                    if (status == 2) {
                        tv.setText(R.string.yfkddrz);
                    }
                    // Every other record status, including ones no branch above names, makes the
                    // card open the user's homestay page.
                    if (status != -2 && status != -1)
                        view.findViewById(R.id.iv_wodejisujiating).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Navigator.navMyHomestaty(getActivity());
                            }
                        });

                } else {
                    // A room status of 0 leaves the card's texts and image untouched and only
                    // makes a tap open the apply dialog.
                    view.findViewById(R.id.iv_wodejisujiating).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            makeDialog();
                        }
                    });
                }
            }
        }));

    }

    /**
     * Sets statusTv from the room message, using getMsg when App.isZh1() is true and getEnMsg
     * otherwise. It uses MEMBER_ID with -1 as the fallback; a null room or a failed request
     * changes nothing.
     */
    private void initWoDeJiShu() {
        compositeSubscription.add(ApiManager.getRoomDetailsByUserId(SpCache.getInt(PreferencesKey.MEMBER_ID, -1)).subscribe(new Subscriber<Room>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Room room) {
                if (room != null) {
                    if (App.isZh1())
                        statusTv.setText((room.getMsg()));
                    else
                        statusTv.setText((room.getEnMsg()));
                }
            }
        }));
    }

    /**
     * The click positions mirror the row order in ReMenFuWuAdapter, so reordering rows there means
     * reordering cases here. Tuition payment at position 1 is the only entry that skips the login
     * check.
     */
    private void initReMenFuWu() {
        remenfuwuL.setAdapter(new ReMenFuWuAdapter());
        remenfuwuL.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0://适配度匹配
                        if (SpCache.getInt(PreferencesKey.LOGIN_TYPE, 0) != 0)
                            Navigator.navStartMatchHomestaty(getActivity());
                        else {
                            Navigator.navLogin(getActivity());
                        }
                        break;
                    case 1://学费缴纳
                        startActivity(new Intent(getActivity(), PayTuitionFeesForOthersActivity.class));
                        break;
                    case 2://资金管理
                        if (SpCache.getInt(PreferencesKey.LOGIN_TYPE, 0) != 0)
                            Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/24", "zhgl");
                        else {
                            Navigator.navLogin(getActivity());
                        }
                        break;
                    case 3://在线支持
                        if (SpCache.getInt(PreferencesKey.LOGIN_TYPE, 0) != 0)
                            Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/26", "");
                        else {
                            Navigator.navLogin(getActivity());
                        }
                        break;
                    case 4://寄宿家庭
                        if (SpCache.getInt(PreferencesKey.LOGIN_TYPE, 0) != 0)
                            Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/25", "jsjb");
                        else {
                            Navigator.navLogin(getActivity());
                        }
                        break;
                }
            }
        });
    }


    /**
     * Attached from the characteristic-service onNext, so rows become clickable only after prices
     * load, and each delivery sets the listener again. Positions 0 to 2 match the three rows of
     * TeSeFuWuAdapter, and each needs a nonzero LOGIN_TYPE.
     */
    private void initTeseFuWuLv() {

        teseFuWuLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        if (SpCache.getInt(PreferencesKey.LOGIN_TYPE, 0) != 0)
                            Navigator.navYouJianFanyiWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/28", true);
                        else {
                            Navigator.navLogin(getActivity());
                        }
                        break;
                    case 1:
                        if (SpCache.getInt(PreferencesKey.LOGIN_TYPE, 0) != 0)
                            Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/29", "ssgh");
                        else {
                            Navigator.navLogin(getActivity());
                        }
                        break;
                    case 2:
                        if (SpCache.getInt(PreferencesKey.LOGIN_TYPE, 0) != 0)
                            Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/30", "");
                        else {
                            Navigator.navLogin(getActivity());
                        }
                        break;
                }
            }
        });
    }

    /**
     * 优质家庭
     */
    private void initYzjt() {
        // Requests good houses for userId, which is -1 when no member id is stored. onError is
        // empty, so a failure leaves the row with no adapter.
        compositeSubscription.add(ApiManager.getGoodHouse(userId).subscribe(new Subscriber<ArrayList>() {
            @Override

            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(final ArrayList arrayList) {

                // A null or empty result inserts noDateView into goodHouseLv's parent directly
                // after goodHouseLv. The adapter is still set and reports zero rows for null.
                if (arrayList == null || arrayList.size() == 0) {
                    ViewGroup strip = (ViewGroup) goodHouseLv.getParent();
                    strip.addView(noDateView, strip.indexOfChild(goodHouseLv) + 1);
                }
                goodHouseLv.setAdapter(new YzfzAdapter(arrayList));
                goodHouseLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (arrayList == null || arrayList.size() == 0) {
                            ((RelativeLayout) view.findViewById(R.id.rl_yxjxjt)).addView(noDateView);
                        } else {
                            // The raw list holds GoodHouse objects at the same positions
                            // YzfzAdapter draws them, so the tapped position indexes it directly.
                            GoodHouse goodHouse = (GoodHouse) arrayList.get(position);

                            if (SpCache.getInt(PreferencesKey.LOGIN_TYPE, 0) != 0) {
                                // putHistory records the house before navigation, and getHistory
                                // reads it back on the next resume.
                                com.calvitro.jisutong.utils.Utils.putHistory(compositeSubscription, goodHouse);
                                Navigator.navHomestatyDetailActivity(getActivity(), goodHouse.getHouseId(), true);
                            } else {
                                Navigator.navLogin(getActivity());
                            }
                        }
                    }
                });
            }
        }));
    }


    /**
     * Reads the HISTORY entry from RxCache as a LinkedHashMap of GoodHouse values. The TypeToken
     * captures the full generic type, which a plain LinkedHashMap.class cannot carry.
     */
    private void getHistory() {
        Type typeResult = new TypeToken<LinkedHashMap<String, GoodHouse>>() {
        }.getType();
        compositeSubscription.add(RxCache.getInstance().<LinkedHashMap>getModel(PreferencesKey.HISTORY, typeResult, LinkedHashMap.class)
                .subscribe(new Subscriber<LinkedHashMap>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed read hides both the history title and its row.
                        view.findViewById(R.id.tv_llgdjt).setVisibility(View.GONE);
                        view.findViewById(R.id.rl_llgdjt).setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(LinkedHashMap linkedHashMap) {
                        // Null counts as zero entries, and zero entries hide the section.
                        int len = linkedHashMap == null ? 0 : linkedHashMap.size();
                        if (linkedHashMap == null || linkedHashMap.size() == 0) {
                            view.findViewById(R.id.tv_llgdjt).setVisibility(View.GONE);
                            view.findViewById(R.id.rl_llgdjt).setVisibility(View.GONE);
                        }

                        if (len > 0) {

                            final LinkedHashMap<String, GoodHouse> map = linkedHashMap;
                            final ArrayList<GoodHouse> goodHouseArrayList = new ArrayList<>();
                            // Values are copied in the map's iteration order so the row follows
                            // the stored order; the keys are not used further.
                            for (String key : map.keySet()) {
                                GoodHouse value = map.get(key);
                                System.out.print("====>" + value.toString());
                                goodHouseArrayList.add(value);
                            }


                            // History reuses YzfzAdapter and the same tap rule as the good-house
                            // row, so opening a house from history records it again.
                            lljlLv.setAdapter(new YzfzAdapter(goodHouseArrayList));
                            view.findViewById(R.id.tv_llgdjt).setVisibility(View.VISIBLE);
                            view.findViewById(R.id.rl_llgdjt).setVisibility(View.VISIBLE);
                            lljlLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    if (goodHouseArrayList == null || goodHouseArrayList.size() == 0) {
                                        ((RelativeLayout) view.findViewById(R.id.rl_yxjxjt)).addView(noDateView);
                                    } else {
                                        GoodHouse goodHouse = goodHouseArrayList.get(position);
                                        if (SpCache.getInt(PreferencesKey.LOGIN_TYPE, 0) != 0) {
                                            com.calvitro.jisutong.utils.Utils.putHistory(compositeSubscription, goodHouse);
                                            Navigator.navHomestatyDetailActivity(getActivity(), goodHouse.getHouseId(), true);
                                        } else {
                                            Navigator.navLogin(getActivity());
                                        }
                                    }
                                }
                            });
                        }
                    }
                }));
    }

    /**
     * 寄宿家族适配器
     */
    class YzfzAdapter extends BaseAdapter {
        /**
         * Raw list of GoodHouse objects; null is allowed and yields zero rows.
         */
        ArrayList list;

        public YzfzAdapter(ArrayList list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        /**
         * getItem and getItemId return fixed values, so click handlers index their own list
         * instead.
         */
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

            // Recycled rows are reused, but a new holder is bound on each call, so every field is
            // looked up again.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.good_house_item, null);
            }
            final GoodHouse goodHouse = (GoodHouse) list.get(position);
            GoodHouseViewHolder hold = new GoodHouseViewHolder(convertView);
            // The marker is hidden first because a recycled row may still show it from another
            // house; it is shown again only when isOver is true.
            convertView.findViewById(R.id.iv_yzw).setVisibility(View.GONE);

            if (goodHouse.isOver())//是否预留位
                convertView.findViewById(R.id.iv_yzw).setVisibility(View.VISIBLE);

            com.calvitro.jisutong.utils.Utils.setImage(hold.stuHomeHistoryImg1, goodHouse.getHouseImg());
            hold.price.setText("$" + goodHouse.getHousePrice());
            hold.stuHomeHistoryTitle.setText(goodHouse.getHouseName());
            hold.spzs.setText(goodHouse.getNum() + "%");
            String type = "";
            if (goodHouse != null) {
                // Only types 1 to 3 have a label, read at index type minus one; any other type
                // leaves it empty. Star 4 with type 2 gives "4", the star_level text, "·" and
                // houseType[1].
                if (goodHouse.getHouseType() > 0 && goodHouse.getHouseType() < 4) {
                    type = houseType[goodHouse.getHouseType() - 1];
                }
                hold.tip.setText(goodHouse.getStar() + getResources().getString(R.string.star_level) + "·" + type);

                // The match badge picks its background by threshold: 70 or more uses
                // circle_percent_good, 40 to 69 circle_percent, and below 40 circle_percent_low,
                // so 55 gets circle_percent.
                if (goodHouse.getNum() >= 70)
                    hold.spzs.setBackgroundResource(R.drawable.circle_percent_good);
                else if (goodHouse.getNum() >= 40)
                    hold.spzs.setBackgroundResource(R.drawable.circle_percent);
                else
                    hold.spzs.setBackgroundResource(R.drawable.circle_percent_low);
                hold.star.setRating(goodHouse.getStar());

                // Both arrows are reset to visible because rows are recycled. The left arrow is
                // then hidden on the first row and the right one on every row but the last. With
                // three rows, row 0 shows neither, row 1 only the left and row 2 both; a single
                // row shows only the right.
                hold.left.setVisibility(View.VISIBLE);
                hold.right.setVisibility(View.VISIBLE);
                if (position == 0)
                    hold.left.setVisibility(View.GONE);
                if (position != getCount() - 1)
                    hold.right.setVisibility(View.GONE);
            }

            return convertView;
        }
    }

    /**
     * Row holder for good_house_item; its constructor binds all eight fields and throws if the row
     * lacks any of their ids.
     */
    static class GoodHouseViewHolder {

        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.left)
        ImageView left;
        @Bind(R.id.right)
        ImageView right;
        @Bind(R.id.stu_home_history_img1)
        SimpleDraweeView stuHomeHistoryImg1;
        @Bind(R.id.stu_home_history_title)
        TextView stuHomeHistoryTitle;
        @Bind(R.id.spzs)
        TextView spzs;
        @Bind(R.id.star)
        RatingBar star;
        @Bind(R.id.tip)
        TextView tip;

        GoodHouseViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Index i holds the label for house type i+1; filled in onCreateView.
     */
    private String[] houseType;

    /**
     * The adapter is attached before the request, so its three rows show at once with the layout's
     * status text. onNext then stores the list, notifyDataSetChanged redraws the rows with prices,
     * and only then is the click listener attached.
     */
    private void getCharacterService(String memberId) {
        teSeFuWuAdapter = new TeSeFuWuAdapter();
        teseFuWuLv.setAdapter(teSeFuWuAdapter);
        compositeSubscription.add(ApiManager.getCharacterService(memberId)
                .subscribe(new Subscriber<ArrayList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ArrayList arrayList) {
                        characteServiceList = arrayList;
                        teSeFuWuAdapter.notifyDataSetChanged();
                        initTeseFuWuLv();
                    }
                }));
    }

    /**
     * Always three rows whose images and texts are fixed by position; only the status text depends
     * on characteServiceList.
     */
    class TeSeFuWuAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return 3;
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
                convertView = View.inflate(getActivity(), R.layout.item_remennfuwu, null);
            ReMenFuWuViewHolder hold = new ReMenFuWuViewHolder(convertView);
            switch (position) {
                case 0:
                    hold.iv.setImageResource(R.drawable.bn_yjfy1);
                    hold.nameTv.setText(R.string.yjfy);
                    hold.contentTv.setText(R.string.yjfy1);
                    // Each row reads the service at its own index only when the list is long
                    // enough; with a list of two, rows 0 and 1 get prices and row 2's status is
                    // left as it was. Row 0 appends the R.string.my text, so price 30 gives "$30"
                    // followed by that text.
                    if (characteServiceList != null && characteServiceList.size() > 0) {
                        CharacteristicService service = (CharacteristicService) characteServiceList.get(0);
                        hold.statusTv.setText("$" + service.getPrice() + getString(R.string.my));
                    }
                    break;
                case 1:
                    hold.iv.setImageResource(R.drawable.bn_sxgh1);
                    hold.nameTv.setText(R.string.sxgh);
                    hold.contentTv.setText(R.string.sxgh1);
                    if (characteServiceList != null && characteServiceList.size() > 1) {
                        CharacteristicService service = (CharacteristicService) characteServiceList.get(1);
                        hold.statusTv.setText("$" + service.getPrice());
                    }
                    break;
                case 2:
                    hold.iv.setImageResource(R.drawable.bn_lmtx1);
                    hold.nameTv.setText(R.string.lmtx);
                    hold.contentTv.setText(R.string.lmtx1);
                    if (characteServiceList != null && characteServiceList.size() > 2) {

                        CharacteristicService service = (CharacteristicService) characteServiceList.get(2);
                        hold.statusTv.setText("$" + service.getPrice());
                    }
                    break;
            }
            return convertView;
        }
    }

    /**
     * 热门服务适配器
     */
    class ReMenFuWuAdapter extends BaseAdapter {
        /**
         * Four fixed rows; getView sets image, name and content by position and leaves statusTv as
         * the layout has it.
         */
        @Override
        public int getCount() {
            return 4;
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
                convertView = View.inflate(getActivity(), R.layout.item_remennfuwu, null);
            ReMenFuWuViewHolder hold = new ReMenFuWuViewHolder(convertView);
            switch (position) {
                case 0://智能推荐
                    hold.iv.setImageResource(R.drawable.bn_znjs1);
                    hold.nameTv.setText(R.string.znjtpp);
                    hold.contentTv.setText(R.string.ppyzjt);
                    break;
                case 1://学费缴纳
                    hold.iv.setImageResource(R.drawable.xfdj);
                    hold.nameTv.setText(R.string.xfdjfw);
                    hold.contentTv.setText(R.string.xfdjfw1);
                    break;
                case 2://资金管理
                    hold.iv.setImageResource(R.drawable.bn_zhgl1);
                    hold.nameTv.setText(R.string.zhgl);
                    hold.contentTv.setText(R.string.ppyzjt);
                    break;
                case 3://在线支持
                    hold.iv.setImageResource(R.drawable.bn_zjtg1);
                    hold.nameTv.setText(R.string.zjtg);
                    hold.contentTv.setText(R.string.zjtg1);
                    break;
                case 4://寄宿家族
                    hold.iv.setImageResource(R.drawable.bn_jsjb1);
                    hold.nameTv.setText(R.string.jsjb);
                    hold.contentTv.setText(R.string.jsjb1);
                    break;
            }
            return convertView;
        }
    }

    /**
     * Holder for item_remennfuwu, shared by TeSeFuWuAdapter and ReMenFuWuAdapter.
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
     * Loads hot cities, and taps on them need no login. onError is empty, so a failure leaves the
     * row with no adapter.
     */
    private void initReMenLiuXueChengShi() {
        compositeSubscription.add(ApiManager.getHotCity().subscribe(new
                                                                            Subscriber<ArrayList>() {
                                                                                @Override
                                                                                public void onCompleted() {

                                                                                }

                                                                                @Override
                                                                                public void onError(Throwable e) {

                                                                                }

                                                                                @Override
                                                                                public void onNext(final ArrayList arrayList) {

                                                                                    int len = arrayList.size();

                                                                                    rmlxcsLv.setAdapter(new ReMenLiuXueChengShiAdapter(arrayList));
                                                                                    rmlxcsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                                                        @Override
                                                                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                                                            if (arrayList != null && arrayList.size() != 0) {
                                                                                                // A tap passes 1 with the tapped Area's code and
                                                                                                // name to navSearchhomestatyResult; a null Area at
                                                                                                // that position is ignored.
                                                                                                Area area = (Area) arrayList.get(position);
                                                                                                if (area != null) {
                                                                                                    Navigator.navSearchhomestatyResult(getActivity(), 1, area.getAreaCode(), area.getName());
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    });
                                                                                }
                                                                            }
        ));
    }

    /**
     * Draws one Area per row from a raw list; null gives zero rows.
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
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.item_remenchengshi, null);
            }
            ReMenChengShiViewHolder hold = new ReMenChengShiViewHolder(convertView);
            Area area = (Area) list.get(position);
            // The image URL is ApiManager.IMG, a slash and the area's imgUrl. The count line is
            // getHouseNum followed by the Host_Families string, so 12 gives "12" plus that string.
            hold.iv.setImageURI(Uri.parse(ApiManager.IMG + "/" + area.getImgUrl()));
            hold.addressTv.setText(area.getName());
            hold.jixujiatingnumTv.setText(area.getHouseNum() + getResources().getString(R.string.Host_Families));
            return convertView;
        }
    }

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
     * 首页GridView
     */
    private class GvAdapter extends BaseAdapter {
        /**
         * s holds the labels and pistures the icons, both indexed by position. getCount uses only
         * s, so pistures needs at least as many entries.
         */
        private String[] s;
        private int[] pistures;

        public GvAdapter(String[] s, int[] pistures) {
            this.s = s;
            this.pistures = pistures;
        }

        @Override
        public int getCount() {
            return s.length;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.item_gv_vp, null);
            }
            ImageView iv = (ImageView) convertView.findViewById(R.id.iv);
            iv.setImageResource(pistures[position]);
            TextView tv = (TextView) convertView.findViewById(R.id.tv);
            tv.setText(s[position]);

            // A new listener is set on each getView call, capturing that position. The page is
            // read from mCurrentPage at tap time rather than stored in the adapter, so one class
            // serves both pages. Page 0 handles positions 0 to 7, and any other page handles
            // positions 0 to 5.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCurrentPage == 0) {
                        switch (position) {
                            case 0://找寄宿家庭
                                if (SpCache.getInt(PreferencesKey.LOGIN_TYPE, 0) != 0)
                                    Navigator.navSearchHomestaty(getActivity());
                                else {
                                    Navigator.navLogin(getActivity());
                                }
                                break;
                            case 1://适配度匹配
                                if (SpCache.getInt(PreferencesKey.LOGIN_TYPE, 0) != 0)
                                    Navigator.navStartMatchHomestaty(getActivity());
                                else {
                                    Navigator.navLogin(getActivity());
                                }
                                break;
                            case 2://寄宿家族
                                Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/25", "jsjb");
                                break;
                            // Positions 3 and 4 both open SystemNoficationActivity.
                            case 3:
                                startActivity(new Intent(getActivity(), SystemNoficationActivity.class));
                                break;
                            case 4:
                                startActivity(new Intent(getActivity(), SystemNoficationActivity.class));
                                break;
                            case 5:
                                // Sends a MainActivity.Event.Message on the default RxBus instead
                                // of navigating; what happens next depends on that bus's
                                // subscribers.
                                RxBus.getDefault().send(new MainActivity.Event.Message());
                                break;
                            case 6://在线支持
                                Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/26", "");
                                break;
                            case 7:
                                Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/52", "");
                                break;
                        }
                    } else {
                        switch (position) {
                            case 0://资金管理
                                Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/24", "zhgl");
                                break;
                            case 1:
                                Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/50", "");
                                break;
                            case 2://在线支持
                                Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/26", "");
                                break;
                            case 3:
                                // The bottom dialog is created and filled with student_gv_bottom,
                                // eight icons and TYPE_STUDENT only on first use, then reused.
                                if (mBottomGridviewDialog == null) {
                                    mBottomGridviewDialog = new BottomGridviewDialog(getActivity());
                                    String[] strings5 = getResources().getStringArray(R.array.student_gv_bottom);
                                    mBottomGridviewDialog.setDate(strings5, new int[]{R.drawable.bn_null_jst_10, R.drawable.bn_null_jst_11, R.drawable.bn_null_jst_12, R.drawable.bn_null_jst_13,
                                            R.drawable.bn_null_jxt_14, R.drawable.bn_null_jxt_13, R.drawable.bn_null_jxt_15, R.drawable.bn_null_jxt_16});
                                    mBottomGridviewDialog.setType(BottomGridviewDialog.TYPE_STUDENT);
                                }
                                mBottomGridviewDialog.show();
                                break;
                            case 4://帮助中心
                                Navigator.navHelpActivity(getActivity());
                                break;
                            case 5://客服热线
                                // The phone dialog is likewise created once with a fixed number
                                // and reused.
                                if (mPhoneDialog == null) {
                                    mPhoneDialog = new PhoneDialog(getActivity(), "4000000000");
                                }
                                mPhoneDialog.show();
                                break;
                        }

                    }
                }
            });
            return convertView;
        }
    }

    /**
     * Both dialogs stay null until a page-two grid tap first needs them.
     */
    private BottomGridviewDialog mBottomGridviewDialog;
    private PhoneDialog mPhoneDialog;

    /**
     * ViewPage适配器
     */
    private final class ViewPageAdapter extends PagerAdapter {
        /**
         * The same list object as mViews.
         */
        private List<View> views = null;

        public ViewPageAdapter(List<View> views) {
            this.views = views;
        }

        /**
         * destroyItem and instantiateItem use the View-container overloads and cast the container
         * to ViewPager. A removed page view stays in views and can be added again later.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(views.get(position));
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // Adds the page view at index 0 and returns the view itself, which isViewFromObject
            // matches by identity. A fresh GvAdapter is set each time a page is instantiated: page
            // 0 gets student_gv_1 with the first four icons and page 1 gets student_gv_2 with the
            // second four. Each string array may have at most four entries, since GvAdapter
            // indexes icons by the same position.
            View view = views.get(position);
            ((ViewPager) container).addView(view, 0);
            int[] pisctures1 = {R.drawable.bn_null_jst_1, R.drawable.bn_null_jst_2, R.drawable.bn_null_jst_3, R.drawable.bn_null_jst_4};
            int[] pisctures2 = {R.drawable.bn_null_jst_5, R.drawable.bn_null_jst_6, R.drawable.bn_null_jst_9, R.drawable.bn_null_jxt_8};
            StaticGridView gv = (StaticGridView) view.findViewById(R.id.gv);
            switch (position) {
                case 0:
                    String[] strings = getResources().getStringArray(R.array.student_gv_1);
                    gv.setAdapter(new GvAdapter(strings, pisctures1));
                    break;
                case 1:
                    String[] strings2 = getResources().getStringArray(R.array.student_gv_2);
                    gv.setAdapter(new GvAdapter(strings2, pisctures2));
                    break;
            }
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }
}
