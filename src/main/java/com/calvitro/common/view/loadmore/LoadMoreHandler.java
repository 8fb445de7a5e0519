/*
 * Callback asked to fetch the next page for the given container.
 */
package com.calvitro.common.view.loadmore;

public interface LoadMoreHandler {
	void onLoadMore(LoadMoreContainer loadMoreContainer);
}
