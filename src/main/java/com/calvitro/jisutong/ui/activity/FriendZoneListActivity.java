/*
 * Shows a paged feed of member posts, with pull-to-refresh at the top and automatic loading at the
 * bottom. Both feed getData through the shared page counter. Row buttons in the adapter report
 * their row through the view tag, and the handlers here share, delete or like the post at that
 * index in mList. Delete and like change mList locally only when the server reports success. The
 * camera button opens the posting screen, and onResume reloads from page 1.
 */
package com.calvitro.jisutong.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvitro.common.cache.SpCache;
import com.calvitro.common.view.loadmore.LoadMoreContainer;
import com.calvitro.common.view.loadmore.LoadMoreHandler;
import com.calvitro.common.view.loadmore.LoadMoreListViewContainer;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.adapter.FriendZoneAdapter;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.BaseEntity;
import com.calvitro.jisutong.entity.MemberNews;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.PreferencesKey;
import com.calvitro.jisutong.utils.Utils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class FriendZoneListActivity extends BaseActivity {

    @Bind(R.id.friend_zone_list_back)
    ImageView friendZoneListBack;
    @Bind(R.id.friend_zone_list_camera)
    ImageView friendZoneListCamera;
    @Bind(R.id.friend_zone_list_view)
    ListView friendZoneListView;
    @Bind(R.id.friend_zone_list_loadmore)
    LoadMoreListViewContainer friendZoneListLoadmore;
    @Bind(R.id.friend_zone_list_ptr)
    PtrClassicFrameLayout friendZoneListPtr;
    /**
     * Logged-in member ID, -1 when none is stored; it is sent with the feed, delete and like
     * requests.
     */
    private int userId;
    private List<MemberNews> mList;
    private FriendZoneAdapter adapter;
    /**
     * Page to request next from getAllMemberNewsList; 1 means the response replaces the list.
     */
    private int page=1;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_zone);
        ButterKnife.bind(this);
        userId = SpCache.getInt(PreferencesKey.MEMBER_ID,-1);
        init();
    }

    private void init() {
        mList = new ArrayList<>();
        adapter = new FriendZoneAdapter(this,mList);
        friendZoneListView.setAdapter(adapter);
        friendZoneListPtr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows the pull only when the list cannot scroll further up, so a pull in the
                // middle of the feed scrolls instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, friendZoneListView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page=1;
                getData();
            }
        });
        friendZoneListLoadmore.useDefaultFooter();
        // Auto load-more calls onLoadMore when the user reaches the end, with no tap on the
        // footer.
        friendZoneListLoadmore.setAutoLoadMore(true);
        friendZoneListLoadmore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                page++;
                getData();
            }
        });

        friendZoneListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has no header view, so the click position indexes mList directly.
                MemberNews memberNews = mList.get(position);
                Navigator.navFriendZoneDetailActivity(getActivity(),"" + memberNews.getId());
            }
        });
        adapter.setOnShareClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expects the adapter to have stored the row position as the button's tag; a tag
                // that is not a number makes parseInt throw.
                int position = Integer.parseInt(v.getTag().toString());
                MemberNews memberNews = mList.get(position);
                String[] imgArr = Utils.getImageArr(memberNews.getImages());
                String imgPath = null;
                if(imgArr!=null && imgArr.length>0){
                    imgPath = imgArr[0];
                }
                // Shares a fixed title, the post's detail page URL built from its ID, the poster's
                // head image URL and the post text.
                Navigator.navShareTo(FriendZoneListActivity.this.getActivity(),"分享我的精彩留学生活-寄宿通(Ihomebnb)", ApiManager.API+"/wap/home/MemberNewsDetail/"+mList.get(position).getId(),ApiManager.IMG+"/"+memberNews.getHeadImg(), memberNews.getContent());
            }
        });
        adapter.setOnDelClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = Integer.parseInt(v.getTag().toString());
                // The post read at click time is the one removed from mList when the success
                // response arrives.
                final MemberNews news = mList.get(position);
                compositeSubscription.add(
                        ApiManager.postMemberNewsDel("" +news.getId(),userId).subscribe(new Subscriber<BaseEntity>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                toastMsg("删除失败");
                            }

                            @Override
                            public void onNext(BaseEntity baseEntity) {
                                if(baseEntity.isSucc()){
                                    mList.remove(news);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        })
                );
            }
        });
        adapter.setOnAdmireClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = Integer.parseInt(v.getTag().toString());
                // Request body keys NewsId and MemberId identify the post and the member who likes
                // it.
                Map<String,Object> map = new HashMap<>();
                final MemberNews news = mList.get(position);
                map.put("NewsId",news.getId());
                map.put("MemberId",userId);
                compositeSubscription.add(
                        ApiManager.postMemberNewsAdmire(map).subscribe(new Subscriber<BaseEntity>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(BaseEntity baseEntity) {
                                if(baseEntity.isSucc()){
                                    // Updates the count and the self-like flag locally instead of
                                    // refetching; for example, a post at 4 likes shows 5 after
                                    // success.
                                    MemberNews memberNews = news;
                                    int total = memberNews.getAdmireTotal();
                                    memberNews.setAdmireTotal(total + 1);
                                    memberNews.setSelfAdmire(true);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        })
                );
            }
        });
        getData();
    }

    /**
     * Page 1 replaces mList and later pages append. onError also ends the refresh header and the
     * load-more footer.
     */
    private void getData() {
        final int requestPage = page;
        compositeSubscription.add(
                ApiManager.getAllMemberNewsList(userId,page).subscribe(new Subscriber<ArrayList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(requestPage>1 && page==requestPage){
                            page--;
                        }
                        friendZoneListPtr.refreshComplete();
                        friendZoneListLoadmore.loadMoreFinish(mList.size()==0,true);
                        toastMsg("加载失败");
                    }

                    @Override
                    public void onNext(ArrayList arrayList) {
                        if(requestPage==1){
                            mList.clear();
                        }
                        mList.addAll(arrayList);
                        // Ends the pull-to-refresh header before the load-more state is updated.
                        friendZoneListPtr.refreshComplete();
                        // The arguments are whether the whole list is empty and whether this page
                        // returned rows; an empty page after loaded ones yields (false, false).
                        friendZoneListLoadmore.loadMoreFinish(mList.size()==0,arrayList.size()>0);
                        adapter.notifyDataSetChanged();
                    }
                })
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, whose init already requested page 1, so the
        // first display issues two page-1 requests.
        page=1;
        getData();
    }

    @OnClick({R.id.friend_zone_list_back, R.id.friend_zone_list_camera})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.friend_zone_list_back:
                finish();
                break;
            case R.id.friend_zone_list_camera:
                // Returning from the posting screen triggers onResume, which reloads page 1.
                Navigator.navPostMemberNewsActivity(getActivity());
                break;
        }
    }
}
