/*
 * A parent's view of one boarding child: Navigator passes the child's "id", "name", "mobile" and
 * "headImg" (and "role" from navViewChildActivity1). It shows the child and the monthly boarding
 * briefings the host family wrote (getBriefingList, paged by 20); a briefing opens in
 * MyhomestatyJbActivity, and the stay row opens the child's boarding family.
 */
package com.calvitro.jisutong.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.adapter.ViewChildListAdapter;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.custom.CommonListView;
import com.calvitro.jisutong.entity.Briefing;
import com.calvitro.jisutong.utils.Navigator;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import rx.Subscriber;

/**
 * @describe 孩子的寄宿日志
 */
public class ViewChildActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.head)
    SimpleDraweeView head;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.mobile)
    TextView mobile;
    @Bind(R.id.jsjt)
    TextView jsjt;
    @Bind(R.id.list)
    CommonListView list;
    @Bind(R.id.empty)
    TextView empty;

    /**
     * childId is -1 if the "id" extra is missing. That value is still passed to getBriefingList
     * and to the boarding-family screen.
     */
    private int childId;
    /**
     * page is 1-based and names the page of the request in flight. The paging callbacks change it
     * before calling getData.
     */
    private int page = 1;
    /**
     * The adapter is built on this same list, so anything added or cleared here shows up after
     * notifyDataSetChanged.
     */
    private ArrayList<Briefing> mList = new ArrayList<>();
    private ViewChildListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_child);
        ButterKnife.bind(this);
        childId = getIntent().getIntExtra("id", -1);
        name.setText(getIntent().getStringExtra("name"));
        mobile.setText(getIntent().getStringExtra("mobile"));
        String headImg = getIntent().getStringExtra("headImg");
        // The head image is set only when the path is non-empty. The path is always joined to
        // ApiManager.IMG with "/".
        if (!TextUtils.isEmpty(headImg)) {
            head.setImageURI(Uri.parse(ApiManager.IMG + "/" + headImg));
        }

        adapter = new ViewChildListAdapter(this, mList);
        list.setAdapter(adapter);
        list.setListViewListener(new CommonListView.CommonListViewListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, and onNext then replaces the whole list.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // page is raised before the request. If the request fails, onError lowers it
                // again.
                page++;
                getData();
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks outside 0..mList.size()-1 are ignored, so a row the list adds itself
                // cannot index past the data.
                if (position >= 0 && position < mList.size()) {
                    Briefing briefing = mList.get(position);
                    // The read mark is set only on the local object and redrawn before the detail
                    // opens by id. No request is made here to record it.
                    briefing.setIsRead(true);
                    adapter.notifyDataSetChanged();
                    Navigator.navMyhomestatyJbActivity(getActivity(), briefing.getId());
                }
            }
        });
        getData();
    }

    private void getData() {
        // The response is a raw ArrayList, and each element is cast to Briefing in onNext.
        compositeSubscription.add(ApiManager.getBriefingList(childId, page).subscribe(new Subscriber<ArrayList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed first page just ends the refresh. A failed later page steps page back,
                // so the next load-more asks for the same page again. For example, if page 3
                // fails, page returns to 2 and the next onLoadMore requests 3.
                if (page == 1) {
                    list.refreshComplete();
                } else {
                    page--;
                    list.loadMoreFinish(false, true);
                }
            }

            @Override
            public void onNext(ArrayList arrayList) {
                // Page 1 replaces the list instead of appending to it, which is how a
                // pull-to-refresh drops stale rows.
                if (page == 1) {
                    mList.clear();
                    list.refreshComplete();
                }
                // 每页20条，不足20条说明没有更多
                list.loadMoreFinish(arrayList.isEmpty(), arrayList.size() == 20);
                // Each element is cast to Briefing; an element of another type would throw
                // ClassCastException here.
                for (Object obj : arrayList) {
                    mList.add((Briefing) obj);
                }
                // The empty text reflects the whole merged list, not just this page.
                empty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }
        }));
    }

    /**
     * The ids handled here match the two listeners set up by the binder.
     */
    @OnClick({R.id.back, R.id.jsjt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.jsjt:
                // The boarding-family screen is opened with childId.
                Navigator.navMyHomestatyFromParenrt(getActivity(), childId);
                break;
        }
    }
}
