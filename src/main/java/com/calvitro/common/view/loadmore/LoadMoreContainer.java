/*
 * Declares what a paging list container offers: a footer view, a UI-state handler, a handler that
 * fetches the next page, and calls that report a page's finish or error.
 */
package com.calvitro.common.view.loadmore;

import android.view.View;
import android.widget.AbsListView;

public interface LoadMoreContainer {

	void setLoadMoreView(View loadMoreView);

	void setLoadMoreUIHandler(LoadMoreUIHandler loadMoreUIHandler);

	void setLoadMoreHandler(LoadMoreHandler handler);

	void loadMoreFinish(boolean empty, boolean hasMore);

	void loadMoreError(int errorCode, String errorMessage);

	void setAutoLoadMore(boolean autoLoadMore);

	void setShowLoadingForFirstPage(boolean showLoading);
	
	void setOnScrollListener(AbsListView.OnScrollListener l);
}
