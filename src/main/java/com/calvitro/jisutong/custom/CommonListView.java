/*
 * A list wrapped in a pull-to-refresh frame and a load-more container, all inflated from one
 * layout. Both gestures go to one listener. init inflates the layout into this FrameLayout, binds
 * the views and then attaches the refresh and load-more handlers. The caller answers onRefresh
 * with refreshComplete and onLoadMore with loadMoreFinish to end each cycle. The other methods
 * pass straight through to the inner ListView.
 */
package com.calvitro.jisutong.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvitro.common.view.loadmore.LoadMoreContainer;
import com.calvitro.common.view.loadmore.LoadMoreHandler;
import com.calvitro.common.view.loadmore.LoadMoreListViewContainer;
import com.calvitro.jisutong.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 通用列表
 */
public class CommonListView extends FrameLayout {

    /**
     * Package-private rather than private, so the generated binder in this package can assign it.
     */
    @Bind(R.id.common_listview)
    ListView commonListview;
    @Bind(R.id.common_list_loadmore)
    LoadMoreListViewContainer commonListLoadmore;
    @Bind(R.id.common_list_ptr)
    PtrClassicFrameLayout commonListPtr;

    /**
     * May stay null. Both handlers check it before calling, so gestures made before a listener is
     * set are ignored.
     */
    private CommonListViewListener listViewListener;

    public CommonListView(Context context) {
        super(context);
        init(context);
    }

    public CommonListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The layout must be inflated into this view before ButterKnife.bind. Otherwise the required
     * views are not found and bind fails.
     */
    private void init(Context context) {
        inflate(context, R.layout.common_list, this);
        ButterKnife.bind(this);

        // With auto load on, the container starts loading when the list is scrolled to its end,
        // with no tap on the footer.
        commonListLoadmore.useDefaultFooter();
        commonListLoadmore.setAutoLoadMore(true);

        commonListPtr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The inner ListView is checked instead of the content argument. A refresh starts
                // only when the list itself can scroll no further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, commonListview, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The pull stays in its refreshing state until refreshComplete is called.
                if (listViewListener != null) {
                    listViewListener.onRefresh();
                }
            }
        });

        commonListLoadmore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                if (listViewListener != null) {
                    listViewListener.onLoadMore();
                }
            }
        });
    }

    /**
     * Hides the refresh header. Call it once each onRefresh has finished, whether it worked or
     * failed.
     */
    public void refreshComplete() {
        commonListPtr.refreshComplete();
    }

    /**
     * Both flags are passed as given; the container uses them to decide what the footer shows and
     * whether more loading is allowed.
     */
    public void loadMoreFinish(boolean empty, boolean hasMore) {
        commonListLoadmore.loadMoreFinish(empty, hasMore);
    }

    public void setAdapter(ListAdapter adapter) {
        commonListview.setAdapter(adapter);
    }

    public void setListViewListener(CommonListViewListener listViewListener) {
        this.listViewListener = listViewListener;
    }

    /**
     * On older Android versions a ListView only accepts header views before setAdapter, so call
     * this first there.
     */
    public void addHeaderView(View view) {
        commonListview.addHeaderView(view);
    }

    public void addFooterView(View v) {
        commonListview.addFooterView(v);
    }

    public void removeHeaderView(View v) {
        commonListview.removeHeaderView(v);
    }

    public void removeFooterView(View v) {
        commonListview.removeFooterView(v);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener c) {
        commonListview.setOnItemClickListener(c);
    }

    public interface CommonListViewListener {
        void onLoadMore();

        void onRefresh();
    }
}
