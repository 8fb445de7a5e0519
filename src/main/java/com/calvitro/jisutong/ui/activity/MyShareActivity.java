/*
 * Shows the user's referral page: a list header with the reference code, reward ratio, reward
 * received and share actions, above a paginated list of referral entries. One page counter drives
 * both loaders: pull-to-refresh resets it to 1, and load-more increments it before getDataPage
 * requests that page. getData fills the header summary once at startup. getDataPage fills and
 * extends mList, which the adapter reads directly.
 */
package com.calvitro.jisutong.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvitro.common.cache.SpCache;
import com.calvitro.common.view.loadmore.LoadMoreContainer;
import com.calvitro.common.view.loadmore.LoadMoreHandler;
import com.calvitro.common.view.loadmore.LoadMoreListViewContainer;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.adapter.MyShareAdapter;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.ShareList;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.PreferencesKey;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class MyShareActivity extends BaseActivity {
    /**
     * Header text views filled by getData; they live in the inflated header rather than the
     * activity layout, so init looks them up instead of binding them.
     */
    private TextView jlbl, yjl;
    private Button shareTo, shareDt;
    @Bind(R.id.my_share_back)
    ImageView myShareBack;
    @Bind(R.id.my_share_listview)
    ListView myShareListview;
    @Bind(R.id.my_share_loadmore)
    LoadMoreListViewContainer myShareLoadmore;
    @Bind(R.id.my_share_ptr)
    PtrClassicFrameLayout mySharePtr;
    /**
     * Stored member id read in onCreate, -1 when none is stored; both requests and the share link
     * use it.
     */
    private int userId;
    /**
     * Backing list shared with MyShareAdapter; it is changed in place and then announced with
     * notifyDataSetChanged rather than replaced.
     */
    private List<ShareList.Share> mList;
    private MyShareAdapter adapter;
    /**
     * Next page to request, counting from 1; refresh resets it to 1 and each load-more increments
     * it before its request.
     */
    private int page = 1;

    /**
     * One listener serves the three header controls and dispatches on the view id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.xxgz: // 了解详细规则
                    Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/9", "了解详细规则");
                    break;
                case R.id.my_share_header_share_to: // 用户分享
                    // Shares a registration link ending in this user's id, along with the path of
                    // the logo image in the app cache directory. If no member id was stored, the
                    // link ends in -1.
                    Navigator.navShareTo(MyShareActivity.this,
                            "星途留学(StarPath)-以寄宿为入口的一站式留学综合服务平台", ApiManager.API + "/Wap/Home/Register/" + userId,
                            getCacheDir().getPath() + "/logo.png", "开启留学新生活! 星途留学(StarPath)-以寄宿为入口的一站式留学综合服务平台台");
                    break;
                case R.id.my_share_header_fxdt: // 朋友圈
                    Navigator.navFriendZoneList(MyShareActivity.this);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_share);
        ButterKnife.bind(this);
        // Read before init so that the first requests and the header listeners use it.
        userId = SpCache.getInt(PreferencesKey.MEMBER_ID, -1);
        init();
    }

    private void init() {
        mList = new ArrayList<>();
        adapter = new MyShareAdapter(this, mList);
        View headView = LayoutInflater.from(this).inflate(R.layout.my_share_header, null);
        // Reference code shown in the header, or an empty string when none is stored.
        String tjm = SpCache.getString(PreferencesKey.USER_ReFERENCECODE, "");
        System.out.println("====>USER_ReFERENCECODE:" + tjm);
        ((TextView) headView.findViewById(R.id.tjm)).setText(SpCache.getString(PreferencesKey.USER_ReFERENCECODE, ""));
        jlbl = (TextView) headView.findViewById(R.id.my_share_header_jlbl);
        yjl = (TextView) headView.findViewById(R.id.my_share_header_yjl);
        headView.findViewById(R.id.xxgz).setOnClickListener(clickListener);
        shareTo = (Button) headView.findViewById(R.id.my_share_header_share_to);
        shareDt = (Button) headView.findViewById(R.id.my_share_header_fxdt);
        shareTo.setOnClickListener(clickListener);
        shareDt.setOnClickListener(clickListener);
        // 将头部添加到ListView中
        myShareListview.addHeaderView(headView);
        // The header is added before setAdapter because older Android versions require ListView
        // headers to be added first.
        myShareListview.setAdapter(adapter);
        // 下拉刷新
        mySharePtr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when the list is scrolled to its top, so a downward drag
                // in the middle of the list scrolls instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, myShareListview, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // 刷新时page重置为1，请求第一页的数据
                page = 1;
                // Resetting the page first makes onNext clear the list before adding the first
                // page.
                getDataPage();
            }
        });
        // 加载更多
        myShareLoadmore.useDefaultFooter();
        myShareLoadmore.setAutoLoadMore(true);
        myShareLoadmore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Incremented before the request, so the first load-more after page 1 asks for
                // page 2.
                page++;
                getDataPage();
            }
        });
        // Startup loads both the header summary and the first page; page is still 1 here.
        getData();
        getDataPage();
    }

    /**
     * 分页获取分享列表
     */
    private void getDataPage() {
        final int requestPage = page;
        compositeSubscription.add(ApiManager.GetReferenceList(userId, requestPage).subscribe(new Subscriber<ArrayList>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (requestPage > 1 && page == requestPage) {
                    page--;
                }
                mySharePtr.refreshComplete();
                myShareLoadmore.loadMoreFinish(mList.size() == 0, true);
            }

            @Override
            public void onNext(ArrayList shareList) {
                // A later page that a refresh overtook is dropped.
                if (requestPage > page) {
                    return;
                }
                // Page 1 replaces the list contents; later pages append to it.
                if (requestPage == 1) {
                    mList.clear();
                }
                mList.addAll(shareList);
                // Stops the pull-to-refresh indicator if one is running.
                mySharePtr.refreshComplete();
                // The first argument marks an empty list and the second whether more pages may
                // follow. Example: page 3 returning 0 items with 20 already shown gives (false,
                // false), so no further pages load; page 1 returning 0 items gives (true, false).
                myShareLoadmore.loadMoreFinish(mList.size() == 0 ? true : false, shareList.size() > 0 ? true : false);

                adapter.notifyDataSetChanged();
            }
        }));
    }

    /**
     * 顶部页面
     */
    private void getData() {
        compositeSubscription.add(ApiManager.GetReference(userId, page).subscribe(new Subscriber<ShareList>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ShareList shareList) {
                // The ratio is shown after the label and a percent sign, for example label + "%5";
                // a null ratio shows as "%0.00".
                if (shareList.getRewardRatio() != null)
                    jlbl.setText(getStringRes(R.string.reward_ratio) + "%" + shareList.getRewardRatio());
                else
                    jlbl.setText(getStringRes(R.string.reward_ratio) + "%0.00");
                // The received total is shown after a dollar sign in the same way, with "$0.00"
                // when the value is null.
                if (shareList.getRewardTotal() != null)
                    yjl.setText(getStringRes(R.string.reward_received) + "$" + shareList.getRewardTotal());
                else
                    yjl.setText(getStringRes(R.string.reward_received) + "$0.00");
            }

        }));
    }


    @OnClick(R.id.my_share_back)
    public void onClick() {
        finish();
    }

}
