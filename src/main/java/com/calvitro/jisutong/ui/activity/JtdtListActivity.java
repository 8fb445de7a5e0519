/*
 * Lists a host family's news (家庭动态) page by page: Navigator passes the house owner's member id
 * as "userId". Pull down reloads page 1, reaching the end loads the next page, and a tap opens the
 * post with its comments.
 */
package com.calvitro.jisutong.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.calvitro.jisutong.adapter.FamilyZoneAdapter;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.custom.CommonListView;
import com.calvitro.jisutong.entity.MemberNews;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.PreferencesKey;

import java.util.ArrayList;

import rx.Subscriber;

/**
 * @describe 家庭动态列表
 */
public class JtdtListActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.list)
    CommonListView list;
    @Bind(R.id.empty)
    TextView empty;

    private ArrayList<MemberNews> mList = new ArrayList<>();
    private FamilyZoneAdapter adapter;
    private int userId;
    /**
     * Page number of the next request, starting at 1. Refresh resets it to 1, load-more increments
     * it first, and a failed load-more decrements it back.
     */
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jtdt_list);
        ButterKnife.bind(this);
        // The host's member id, or -1 if the extra is missing. It is sent as the second request
        // argument.
        userId = getIntent().getIntExtra("userId", -1);
        adapter = new FamilyZoneAdapter(this, mList);
        list.setAdapter(adapter);
        list.setListViewListener(new CommonListView.CommonListViewListener() {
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
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions outside mList are ignored, so only rows backed by a loaded post open a
                // detail page.
                if (position >= 0 && position < mList.size()) {
                    // The post id is passed as a string.
                    Navigator.navFriendZoneDetailActivity(getActivity(), mList.get(position).getId() + "");
                }
            }
        });
        getData();
    }

    private void getData() {
        // The first argument is the signed-in member id, 0 if none is cached. The second is the
        // host whose news is listed.
        compositeSubscription.add(ApiManager.getMemberNewsList(SpCache.getInt(PreferencesKey.MEMBER_ID, 0) + "", userId + "", page)
                .subscribe(new Subscriber<ArrayList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed first page only ends the refresh. A failed later page is
                        // undone, so the next load-more asks for the same page again. For example,
                        // page 3 fails, page goes back to 2, and the retry requests 3.
                        if (page == 1) {
                            list.refreshComplete();
                        } else {
                            page--;
                            list.loadMoreFinish(false, true);
                        }
                    }

                    @Override
                    public void onNext(ArrayList arrayList) {
                        // Page 1 replaces the list: earlier items are cleared before the new ones
                        // are appended. A full page of 20 items leaves load-more open; for
                        // example, 7 items mark the end.
                        if (page == 1) {
                            mList.clear();
                            list.refreshComplete();
                        }
                        // 每页20条，不足20条说明没有更多
                        list.loadMoreFinish(arrayList.isEmpty(), arrayList.size() == 20);
                        for (Object obj : arrayList) {
                            mList.add((MemberNews) obj);
                        }
                        // The empty text shows only when no items are loaded at all, not when a
                        // later page comes back empty.
                        empty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                    }
                }));
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
