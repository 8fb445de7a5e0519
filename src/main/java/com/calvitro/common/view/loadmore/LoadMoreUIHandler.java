/*
 * Callbacks that update the footer UI as a container waits, loads, finishes or fails a page load.
 */
package com.calvitro.common.view.loadmore;

public interface LoadMoreUIHandler {

	void onLoading(LoadMoreContainer container);

	void onLoadFinish(LoadMoreContainer container, boolean empty, boolean hasMore);

	void onWaitToLoadMore(LoadMoreContainer loadMoreContainer);

	void onLoadError(LoadMoreContainer loadMoreContainer, int errorCode, String errorMessage);
}
