/*
 * Shows a paged list of houses matched from search values passed in through the Intent. onCreate
 * reads those values and the member id, then init builds the header, adapter and list listeners
 * before getData requests page 1. getData and the list callbacks share page and mList: refresh
 * resets page to 1 so the next result replaces the list, and load-more increments page so results
 * are appended. Tapping a row records a history entry and opens that house's detail screen.
 */
package com.calvitro.jisutong.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvitro.common.cache.SpCache;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.adapter.HomestatyAdapter;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.custom.CommonListView;
import com.calvitro.jisutong.entity.GoodHouse;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.PreferencesKey;
import com.calvitro.jisutong.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 匹配后的结果列表页面
 */
public class HomestatyMatchResultActivity extends BaseActivity {

    @Bind(R.id.homestaty_match_back)
    ImageView homestatyMatchBack;
    @Bind(R.id.homestaty_match_listview)
    CommonListView homestatyMatchListview;
    private HomestatyAdapter adapter;
    private List<GoodHouse> mList;
    private int page = 1;
    private int schoolId;
    private int range;
    private int minPrice;
    private int maxPrice;
    private TextView numHouse;
    private int userId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homestaty_match_result);
        ButterKnife.bind(this);
        range = getIntent().getIntExtra("range", 0);
        minPrice = getIntent().getIntExtra("minPrice", 0);
        maxPrice = getIntent().getIntExtra("maxPrice", 0);
        schoolId = getIntent().getIntExtra("schoolId", 0);
        // If no member id is stored, the value is -1, and it is passed unchanged to getShowHouse.
        userId = SpCache.getInt(PreferencesKey.MEMBER_ID, -1);
        // init must run first because getData's callback uses mList, adapter and numHouse, which
        // init creates.
        init();
        getData();
    }

    private void init() {
        //ListView的头部
        View headView = LayoutInflater.from(this).inflate(R.layout.homestaty_match_result_header, null);
        numHouse = (TextView) headView.findViewById(R.id.num_house);
        // The header is added before setAdapter, which older ListView versions require. It takes
        // position 0, so data rows start at position 1.
        homestatyMatchListview.addHeaderView(headView);
        mList = new ArrayList<>();
        adapter = new HomestatyAdapter(this, mList);
        homestatyMatchListview.setAdapter(adapter);
        homestatyMatchListview.setListViewListener(new CommonListView.CommonListViewListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                page++;
                getData();
            }
        });
        homestatyMatchListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header, so taps on it are ignored and row position p maps to
                // mList index p - 1. For example, tapping position 3 opens mList.get(2).
                if (position != 0) {
                    Utils.putHistory(compositeSubscription, mList.get(position - 1));
                    Navigator.navHomestatyDetailActivity(HomestatyMatchResultActivity.this, mList.get(position - 1).getHouseId(), false);
                }
            }
        });
    }

    private void getData() {
        // Results arrive through onNext, and the subscription is kept in compositeSubscription
        // from BaseActivity. onCompleted does nothing; onError undoes the page increment and ends
        // the indicators, so a failed request leaves the list as it was.
        compositeSubscription.add(ApiManager.getShowHouse(page, schoolId, 2, range, minPrice, maxPrice, userId)
                .subscribe(new Subscriber<ArrayList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (page > 1) {
                            page--;
                        }
                        homestatyMatchListview.refreshComplete();
                        homestatyMatchListview.loadMoreFinish(mList.size() == 0, true);
                    }

                    @Override
                    public void onNext(ArrayList list) {
                        if (page == 1) {
                            mList.clear();
                        }

                        mList.addAll(list);
                        adapter.notifyDataSetChanged();
                        homestatyMatchListview.refreshComplete();
                        boolean hasNoData = mList.size() == 0;
                        // A page of exactly 20 items is taken to mean more may follow: a page of
                        // 20 keeps load-more on, while a page of 7 ends it. hasNoData looks at the
                        // whole accumulated list, not just this page.
                        boolean hasMoreData = list.size() == 20;
                        numHouse.setText("太棒了！为你匹配到" + mList.size() + "个优质家庭");
                        if (hasNoData) {
                            numHouse.setText("很遗憾！没有为您匹配到家庭");
                        }
                        homestatyMatchListview.loadMoreFinish(hasNoData, hasMoreData);
                    }
                }));
    }

    @OnClick(R.id.homestaty_match_back)
    public void onClick() {
        finish();
    }
}
