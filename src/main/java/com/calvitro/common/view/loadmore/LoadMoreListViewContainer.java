/*
 * Finds its AbsListView child after inflation and installs its own scroll listener, which forwards
 * to any listener given through setOnScrollListener and tracks whether the last rows are on
 * screen. When scrolling stops there, onReachBottom either starts a load or asks the UI handler to
 * show a tap prompt. tryToLoadMore sets mLoading and calls the LoadMoreHandler, which must later
 * call loadMoreFinish or loadMoreError to clear it. The UI handler mirrors each state.
 */
package com.calvitro.common.view.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Wraps a ListView (its child in the layout) and asks its LoadMoreHandler for the next page when
 * the list is scrolled to its last row. It asks once per page: not while a load is running, and
 * not after loadMoreFinish reported that no more pages follow. The footer view shows the state.
 */
public class LoadMoreListViewContainer extends LinearLayout implements LoadMoreContainer {
	private AbsListView mListView;
	private View mFooterView;
	private LoadMoreUIHandler mUIHandler;
	private LoadMoreHandler mHandler;
	private AbsListView.OnScrollListener mOnScrollListener;
	private boolean mAutoLoadMore = true;
	private boolean mShowLoadingForFirstPage = false;
	/**
	 * mLoading blocks new requests until a finish or error arrives, and mHasMore false blocks them
	 * until a later finish reports more. mError stops only the scroll-triggered path, since a
	 * footer tap goes to tryToLoadMore, which clears it.
	 */
	private boolean mLoading;
	private boolean mHasMore = true;
	private boolean mListEmpty = false;
	private boolean mError;
	private boolean mLastItemVisible;

	public LoadMoreListViewContainer(Context context) {
		super(context);
	}

	public LoadMoreListViewContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) instanceof AbsListView) {
				mListView = (AbsListView) getChildAt(i);
				break;
			}
		}
		if (mListView == null) {
			throw new IllegalStateException("LoadMoreListViewContainer needs an AbsListView child");
		}
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (mOnScrollListener != null) {
					mOnScrollListener.onScrollStateChanged(view, scrollState);
				}
				if (scrollState == SCROLL_STATE_IDLE && mLastItemVisible) {
					onReachBottom();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				if (mOnScrollListener != null) {
					mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
				}
				// The last or second-to-last row counts as visible. totalItemCount includes the
				// footer, so with 20 rows, first 12 and 7 visible, 19 >= 19 holds.
				mLastItemVisible = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1;
			}
		});
		// A footer given before inflation finished was only stored, and it is attached here now
		// that the list exists.
		if (mFooterView != null) {
			setLoadMoreView(mFooterView);
		}
	}

	/**
	 * Uses a one-line text footer that shows the load state and can be tapped to load.
	 */
	public void useDefaultFooter() {
		DefaultFooter footer = new DefaultFooter(getContext());
		setLoadMoreView(footer);
		setLoadMoreUIHandler(footer);
	}

	@Override
	public void setLoadMoreView(View view) {
		if (mListView == null) {
			mFooterView = view;
			return;
		}
		// Replacing the footer removes the previous one first. Only a ListView takes footer views,
		// so another AbsListView keeps the view and its click listener but never adds it.
		if (mFooterView != null && mFooterView != view && mListView instanceof ListView) {
			((ListView) mListView).removeFooterView(mFooterView);
		}
		mFooterView = view;
		mFooterView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				tryToLoadMore();
			}
		});
		if (mListView instanceof ListView) {
			((ListView) mListView).addFooterView(mFooterView);
		}
	}

	@Override
	public void setLoadMoreUIHandler(LoadMoreUIHandler handler) {
		mUIHandler = handler;
	}

	@Override
	public void setLoadMoreHandler(LoadMoreHandler handler) {
		mHandler = handler;
	}

	@Override
	public void setAutoLoadMore(boolean autoLoadMore) {
		mAutoLoadMore = autoLoadMore;
	}

	@Override
	public void setShowLoadingForFirstPage(boolean showLoading) {
		mShowLoadingForFirstPage = showLoading;
	}

	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener l) {
		mOnScrollListener = l;
	}

	@Override
	public void loadMoreFinish(boolean empty, boolean hasMore) {
		mLoading = false;
		mError = false;
		mListEmpty = empty;
		mHasMore = hasMore;
		if (mUIHandler != null) {
			mUIHandler.onLoadFinish(this, empty, hasMore);
		}
	}

	@Override
	public void loadMoreError(int errorCode, String errorMessage) {
		mLoading = false;
		mError = true;
		if (mUIHandler != null) {
			mUIHandler.onLoadError(this, errorCode, errorMessage);
		}
	}

	private void onReachBottom() {
		if (mError) {
			return;
		}
		// With auto loading off, reaching the bottom only shows the prompt, and the load waits for
		// a footer tap.
		if (mAutoLoadMore) {
			tryToLoadMore();
		} else if (mHasMore && !mLoading && mUIHandler != null) {
			mUIHandler.onWaitToLoadMore(this);
		}
	}

	private void tryToLoadMore() {
		if (mLoading || !mHasMore) {
			return;
		}
		mLoading = true;
		mError = false;
		// The loading UI is skipped while the last finish reported an empty list, unless
		// mShowLoadingForFirstPage is set; mListEmpty starts false, so the first load shows it.
		if (mUIHandler != null && (!mListEmpty || mShowLoadingForFirstPage)) {
			mUIHandler.onLoading(this);
		}
		// mLoading is already set, so a handler that calls loadMoreFinish inside onLoadMore leaves
		// the state consistent.
		if (mHandler != null) {
			mHandler.onLoadMore(this);
		}
	}

	/**
	 * Footer with one text line; it takes no space while there is nothing to show.
	 */
	private static class DefaultFooter extends FrameLayout implements LoadMoreUIHandler {
		private final TextView mText;

		DefaultFooter(Context context) {
			super(context);
			int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
			mText = new TextView(context);
			mText.setGravity(Gravity.CENTER);
			mText.setPadding(0, pad, 0, pad);
			mText.setTextColor(0xFF999999);
			// The text starts GONE, so the footer takes no height until the first state arrives.
			mText.setVisibility(GONE);
			addView(mText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}

		private void show(String text) {
			mText.setText(text);
			mText.setVisibility(VISIBLE);
		}

		@Override
		public void onLoading(LoadMoreContainer container) {
			show("加载中...");
		}

		@Override
		public void onLoadFinish(LoadMoreContainer container, boolean empty, boolean hasMore) {
			if (empty) {
				mText.setVisibility(GONE);
			} else if (hasMore) {
				show("点击加载更多");
			} else {
				show("没有更多了");
			}
		}

		@Override
		public void onWaitToLoadMore(LoadMoreContainer container) {
			show("点击加载更多");
		}

		@Override
		public void onLoadError(LoadMoreContainer container, int errorCode, String errorMessage) {
			show(errorMessage == null || errorMessage.length() == 0 ? "加载失败，点击重试" : errorMessage);
		}
	}
}
