/*
 * Builds a home screen with a row of shortcut buttons and three horizontal strips of cards: hot
 * areas, recommended houses and recently viewed houses. onCreateView binds the widgets, reads the
 * stored member id and starts the hot-area and recommended-house requests. onResume reloads the
 * recent list from RxCache each time the fragment comes back to the front. Each callback clears
 * its strip, then either builds one card per item through a holder class, or adds a single
 * no_data_layout view on error or an empty result. Card clicks and most buttons check the stored
 * LOGIN_TYPE and open login when it is 0.
 */
package com.calvitro.jisutong.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseFragment;
import com.calvitro.jisutong.entity.Area;
import com.calvitro.jisutong.entity.GoodHouse;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.PreferencesKey;
import com.calvitro.jisutong.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import rx.Subscriber;

public class HomeStuFragment extends BaseFragment {
    /**
     * The eight stu_home_* widgets receive their clicks through onClick. The three *_layout
     * containers below are emptied and refilled by the loader callbacks.
     */
    @Bind(R.id.stu_home_search)
    ImageView stuHomeSearch;
    @Bind(R.id.stu_home_znjs)
    LinearLayout stuHomeZnjs;
    @Bind(R.id.stu_home_wdjs)
    LinearLayout stuHomeWdjs;
    @Bind(R.id.stu_home_wdfx)
    LinearLayout stuHomeWdfx;
    @Bind(R.id.stu_home_bzzx)
    LinearLayout stuHomeBzzx;
    @Bind(R.id.stu_home_lxkf)
    LinearLayout stuHomeLxkf;
    @Bind(R.id.stu_home_dzc)
    LinearLayout stuHomeDzc;
    @Bind(R.id.stu_home_tjhy)
    RelativeLayout stuHomeTjhy;
    @Bind(R.id.hot_city_layout)
    LinearLayout hotCityLayout;
    @Bind(R.id.good_house_layout)
    LinearLayout goodHouseLayout;
    @Bind(R.id.recent_house_layout)
    LinearLayout recentHouseLayout;
    /**
     * Holds the stored MEMBER_ID, or -1 when none is saved. It is read once in onCreateView and
     * sent with the recommended-house request.
     */
    private int userId;

    /**
     * The inflater from onCreateView, kept so the asynchronous callbacks can still inflate cards
     * after that call has returned.
     */
    private LayoutInflater inflater;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stu_home, null);
        // ButterKnife.bind fills the @Bind fields here; the loader callbacks later write into
        // those same container fields.
        ButterKnife.bind(this, view);
        this.inflater = inflater;
        userId = SpCache.getInt(PreferencesKey.MEMBER_ID, -1);
        getHotCity();
        getGoodHouse();
        // Labels are indexed by house type minus one, so types 1, 2 and 3 map to single_family,
        // apartment and others. They are read each time a house card is built.
        houseType = new String[3];
        houseType[0] = getStringRes(R.string.single_family);
        houseType[1] = getStringRes(R.string.apartment);
        houseType[2] = getStringRes(R.string.others);
        return view;
    }

    private String[] houseType;

    /**
     * Reads the viewing history, stored under PreferencesKey.HISTORY as a map from string key to
     * GoodHouse, and redraws recentHouseLayout. The TypeToken carries the generic type
     * LinkedHashMap<String, GoodHouse> to getModel, which a plain class literal cannot express.
     */
    private void getHistory() {
        Type typeResult = new TypeToken<LinkedHashMap<String, GoodHouse>>() {
        }.getType();
        compositeSubscription.add(RxCache.getInstance().<LinkedHashMap>getModel(PreferencesKey.HISTORY, typeResult, LinkedHashMap.class).subscribe(new Subscriber<LinkedHashMap>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed read is shown the same way as an empty history: one no_data_layout view
                // replaces any old cards.
                recentHouseLayout.removeAllViews();
                View view = inflater.inflate(R.layout.no_data_layout, null);
                // The view is inflated with a null parent, so it has no LinearLayout params of its
                // own. This line gives it a width of screenWidth less the dp_15 dimension and a
                // wrapped height.
                view.setLayoutParams(new LinearLayout.LayoutParams(screenWidth - getResources().getDimensionPixelOffset(R.dimen.dp_15), LinearLayout.LayoutParams.WRAP_CONTENT));
                recentHouseLayout.addView(view);
            }

            @Override
            public void onNext(LinkedHashMap linkedHashMap) {
                // size is the map's entry count. One card is built per entry, so it is also the
                // card count used below to spot the last card.
                int size = linkedHashMap.size();
                if (size > 0) {
                    final LinkedHashMap<String, GoodHouse> map = linkedHashMap;
                    recentHouseLayout.removeAllViews();
                    int i = 0;
                    // Most recently viewed first
                    ArrayList<GoodHouse> goodHouseArrayList = new ArrayList<>();
                    for (String s : map.keySet()) {
                        final GoodHouse h = map.get(s);
                        System.out.print("====>" + h.toString());
                        // Inserting each value at index 0 reverses the map's iteration order.
                        // Entries iterated as A, B, C end up in the list as C, B, A.
                        goodHouseArrayList.add(0, h);
                    }

                    for (final GoodHouse house : goodHouseArrayList) {
                        View view = inflater.inflate(R.layout.good_house_item, null);
                        final GoodHouseViewHolder holder = new GoodHouseViewHolder(view);
                        Utils.setImage(holder.stuHomeHistoryImg1, house.getHouseImg());
                        // The price gets a dollar prefix, and spzs shows num as a percentage; for
                        // example, num 85 gives 85%.
                        holder.price.setText("$" + house.getHousePrice());
                        holder.stuHomeHistoryTitle.setText(house.getHouseName());
                        holder.spzs.setText(house.getNum() + "%");
                        String houseTypeStr = "";
                        // Only house types 1 to 3 have a label; type 2, for instance, reads
                        // houseType[1]. Type 0, negative types and types 4 and above leave the
                        // label empty, so the tip ends with the dot.
                        if (house.getHouseType() > 0 && house.getHouseType() < 4) {
                            houseTypeStr = houseType[house.getHouseType() - 1];
                        }
                        // The tip joins the star count, the star_level text, a middle dot and the
                        // type label. For example, star 4 with type 2 gives 4, the star_level
                        // text, the dot, then the apartment text.
                        holder.tip.setText(house.getStar() + getResources().getString(R.string.star_level) + "·" + houseTypeStr);
                        // The badge background follows three bands: 70 and up uses
                        // circle_percent_good, 40 up to below 70 uses circle_percent, and anything
                        // lower, such as 35, uses circle_percent_low.
                        if (house.getNum() >= 70) {
                            holder.spzs.setBackgroundResource(R.drawable.circle_percent_good);
                        } else if (house.getNum() >= 40) {
                            holder.spzs.setBackgroundResource(R.drawable.circle_percent);
                        } else {
                            holder.spzs.setBackgroundResource(R.drawable.circle_percent_low);
                        }
                        holder.star.setRating(house.getStar());
                        recentHouseLayout.addView(view);

                        // The left image is hidden only on the first card, and the right image is
                        // shown only on the last. With three cards, the first shows neither, the
                        // middle shows left only and the last shows both.
                        if (i == 0) {
                            holder.left.setVisibility(View.GONE);
                        }
                        if (i != size - 1) {
                            holder.right.setVisibility(View.GONE);
                        }
                        // i is advanced by hand because this loop walks a list without an index.
                        i++;
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A LOGIN_TYPE of 0, which is also the default when nothing is
                                // stored, sends the user to login. Otherwise the house is passed
                                // to Utils.putHistory before its detail screen opens.
                                if (SpCache.getInt(PreferencesKey.LOGIN_TYPE, 0) != 0) {
                                    Utils.putHistory(compositeSubscription, house);
                                    Navigator.navHomestatyDetailActivity(getActivity(), house.getHouseId(), true);
                                } else {
                                    Navigator.navLogin(getActivity());
                                }
                            }
                        });
                    }
                } else {
                    recentHouseLayout.removeAllViews();
                    View view = inflater.inflate(R.layout.no_data_layout, null);
                    view.setLayoutParams(new LinearLayout.LayoutParams(screenWidth - getResources().getDimensionPixelOffset(R.dimen.dp_15), LinearLayout.LayoutParams.WRAP_CONTENT));
                    recentHouseLayout.addView(view);
                }
            }
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
        getHistory();
    }

    /**
     * Requests the hot-area list and fills hotCityLayout with one card per Area. Errors and empty
     * lists both show the no-data view, sized as in getHistory.
     */
    private void getHotCity() {
        compositeSubscription.add(ApiManager.getHotCity().subscribe(new Subscriber<ArrayList>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                hotCityLayout.removeAllViews();
                View view = inflater.inflate(R.layout.no_data_layout, null);
                view.setLayoutParams(new LinearLayout.LayoutParams(screenWidth - getResources().getDimensionPixelOffset(R.dimen.dp_15), LinearLayout.LayoutParams.WRAP_CONTENT));
                hotCityLayout.addView(view);
            }

            @Override
            public void onNext(ArrayList arrayList) {
                int size = arrayList.size();
                if (size > 0) {
                    hotCityLayout.removeAllViews();
                    for (int i = 0; i < size; i++) {
                        // The list is raw, so each element is cast to Area; an element of any
                        // other type throws ClassCastException here.
                        final Area area = (Area) arrayList.get(i);
                        View view = inflater.inflate(R.layout.hotcity_item_layout, null);
                        HotCity hotCity = new HotCity(view);
                        hotCity.img.setImageURI(Uri.parse(ApiManager.IMG + "/" + area.getImgUrl()));
                        hotCity.name.setText(area.getName());
                        // Shows the area's house count followed by the Host_Families text.
                        hotCity.num.setText(area.getHouseNum() + getResources().getString(R.string.Host_Families));
                        hotCityLayout.addView(view);
                        // Uses the same edge rule as the house cards: left is hidden on the first
                        // card, and right is kept only on the last.
                        if (i == 0) {
                            hotCity.left.setVisibility(View.GONE);
                        }
                        if (i != size - 1) {
                            hotCity.right.setVisibility(View.GONE);
                        }
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Hot-area cards open search results without a login check,
                                // passing the area code and name.
                                Navigator.navSearchhomestatyResult(getActivity(), 1, area.getAreaCode(), area.getName());
                            }
                        });
                    }
                } else {
                    hotCityLayout.removeAllViews();
                    View view = inflater.inflate(R.layout.no_data_layout, null);
                    view.setLayoutParams(new LinearLayout.LayoutParams(screenWidth - getResources().getDimensionPixelOffset(R.dimen.dp_15), LinearLayout.LayoutParams.WRAP_CONTENT));
                    hotCityLayout.addView(view);
                }
            }
        }));
    }

    /**
     * Requests recommended houses for userId, which is -1 when no member is stored. It renders
     * them with the same card layout, badge bands, edge rule and login check as the recent list,
     * but keeps the server's order instead of reversing it.
     */
    private void getGoodHouse() {
        compositeSubscription.add(ApiManager.getGoodHouse(userId).subscribe(new Subscriber<ArrayList>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                goodHouseLayout.removeAllViews();
                View view = inflater.inflate(R.layout.no_data_layout, null);
                view.setLayoutParams(new LinearLayout.LayoutParams(screenWidth - getResources().getDimensionPixelOffset(R.dimen.dp_15), LinearLayout.LayoutParams.WRAP_CONTENT));
                goodHouseLayout.addView(view);
            }

            @Override
            public void onNext(ArrayList arrayList) {
                int size = arrayList.size();
                if (size > 0) {
                    goodHouseLayout.removeAllViews();
                    for (int i = 0; i < size; i++) {
                        // Each raw list element is cast to GoodHouse and held final, so the click
                        // listener below can capture it.
                        final GoodHouse house = (GoodHouse) arrayList.get(i);
                        View view = inflater.inflate(R.layout.good_house_item, null);
                        final GoodHouseViewHolder holder = new GoodHouseViewHolder(view);
                        Utils.setImage(holder.stuHomeHistoryImg1, house.getHouseImg());
                        holder.price.setText("$" + house.getHousePrice());
                        holder.stuHomeHistoryTitle.setText(house.getHouseName());
                        holder.spzs.setText(house.getNum() + "%");
                        String houseTypeStr = "";
                        if (house.getHouseType() > 0 && house.getHouseType() < 4) {
                            houseTypeStr = houseType[house.getHouseType() - 1];
                        }
                        holder.tip.setText(house.getStar() + getResources().getString(R.string.star_level) + "·" + houseTypeStr);
                        if (house.getNum() >= 70) {
                            holder.spzs.setBackgroundResource(R.drawable.circle_percent_good);
                        } else if (house.getNum() >= 40) {
                            holder.spzs.setBackgroundResource(R.drawable.circle_percent);
                        } else {
                            holder.spzs.setBackgroundResource(R.drawable.circle_percent_low);
                        }
                        holder.star.setRating(house.getStar());
                        goodHouseLayout.addView(view);
                        if (i == 0) {
                            holder.left.setVisibility(View.GONE);
                        }
                        if (i != size - 1) {
                            holder.right.setVisibility(View.GONE);
                        }
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (SpCache.getInt(PreferencesKey.LOGIN_TYPE, 0) != 0) {
                                    Utils.putHistory(compositeSubscription, house);
                                    Navigator.navHomestatyDetailActivity(getActivity(), house.getHouseId(), true);
                                } else {
                                    Navigator.navLogin(getActivity());
                                }
                            }
                        });
                    }
                } else {
                    goodHouseLayout.removeAllViews();
                    View view = inflater.inflate(R.layout.no_data_layout, null);
                    view.setLayoutParams(new LinearLayout.LayoutParams(screenWidth - getResources().getDimensionPixelOffset(R.dimen.dp_15), LinearLayout.LayoutParams.WRAP_CONTENT));
                    goodHouseLayout.addView(view);
                }
            }
        }));
    }

    /**
     * Holds the five widgets of one hotcity_item_layout card. The constructor binds them, so a
     * holder is ready to fill as soon as it is created.
     */
    static class HotCity {
        @Bind(R.id.left)
        ImageView left;
        @Bind(R.id.img)
        SimpleDraweeView img;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.num)
        TextView num;
        @Bind(R.id.right)
        ImageView right;

        HotCity(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holds the widgets of one good_house_item card; both the recommended strip and the recent
     * strip use it.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    /**
     * One handler serves all eight shortcut buttons, told apart by view id. Search, znjs, wdjs,
     * wdfx and tjhy need a non-zero LOGIN_TYPE and otherwise open login; bzzx, lxkf and dzc open
     * their screens directly.
     */
    @OnClick({R.id.stu_home_search, R.id.stu_home_znjs, R.id.stu_home_wdjs, R.id.stu_home_wdfx, R.id.stu_home_bzzx, R.id.stu_home_lxkf, R.id.stu_home_dzc, R.id.stu_home_tjhy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stu_home_search:
                if (SpCache.getInt(PreferencesKey.LOGIN_TYPE, 0) != 0) {
                    Navigator.navSearchHomestaty(getActivity());
                } else {
                    Navigator.navLogin(getActivity());
                }
                break;
            case R.id.stu_home_znjs:
                if (SpCache.getInt(PreferencesKey.LOGIN_TYPE, 0) != 0) {
                    Navigator.navStartMatchHomestaty(getActivity());
                } else {
                    Navigator.navLogin(getActivity());
                }
                break;
            case R.id.stu_home_wdjs:
                if (SpCache.getInt(PreferencesKey.LOGIN_TYPE, 0) != 0) {
                    Navigator.navMyHomestaty(getActivity());
                } else {
                    Navigator.navLogin(getActivity());
                }
                break;
            case R.id.stu_home_wdfx:
                if (SpCache.getInt(PreferencesKey.LOGIN_TYPE, 0) != 0) {
                    Navigator.navMyShare(getActivity());
                } else {
                    Navigator.navLogin(getActivity());
                }
                break;
            case R.id.stu_home_bzzx:
                Navigator.navHelpActivity(getActivity());
                break;
            case R.id.stu_home_lxkf:
                // Opens a fixed page in the in-app web screen, titled with the customer_service
                // string.
                Navigator.navWebActivity(getActivity(), "https://static.meiqia.com/dist/standalone.html?eid=MEIQIA_EID", getResources().getString(R.string.customer_service));
                break;
            case R.id.stu_home_dzc:
                Navigator.navRegisterReferenceActivity(getActivity());
                break;
            // tjhy leads to the same share screen as wdfx, behind the same login check.
            case R.id.stu_home_tjhy:
                if (SpCache.getInt(PreferencesKey.LOGIN_TYPE, 0) != 0) {
                    Navigator.navMyShare(getActivity());
                } else {
                    Navigator.navLogin(getActivity());
                }
                break;
        }
    }
}
