/*
 * Touches go to a GestureDetector, which moves mScrollX or starts a Scroller fling and then
 * requests layout. onLayout does the real work. It measures each item's width once per data change
 * into mWidths, clamps the scroll to 0..mMaxX and attaches only the items that overlap the visible
 * range. Other views go back to per-view-type scrap lists in mRecycler, which obtain reads from.
 * While a fling runs, layout reposts itself each animation frame.
 */
package com.calvitro.common.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;

/**
 * List that lays its items out side by side and scrolls horizontally (drag and fling). Only the
 * visible items are attached; rows scrolled away are handed back to the adapter as convert views.
 * A tap on an item goes to the OnItemClickListener. With a wrap_content height it takes the
 * height of its first item, so it can sit inside a vertical ScrollView.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
	private ListAdapter mAdapter;
	private final Scroller mScroller;
	private final GestureDetector mGesture;
	/** Scroll offset of the content, in px from its left edge. */
	private int mScrollX;
	private int mMaxX;
	/** Adapter position of child 0. */
	private int mFirstPosition;
	private boolean mDataChanged;
	private boolean mBeingDragged;
	private final SparseIntArray mWidths = new SparseIntArray();
	private final SparseArray<LinkedList<View>> mRecycler = new SparseArray<>();

	/**
	 * onChanged makes the next layout recycle every child and remeasure all widths; onInvalidated
	 * also resets the scroll to the start.
	 */
	private final DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			mDataChanged = true;
			requestLayout();
		}

		@Override
		public void onInvalidated() {
			mScrollX = 0;
			onChanged();
		}
	};

	private final Runnable mRelayout = new Runnable() {
		@Override
		public void run() {
			requestLayout();
		}
	};

	public HorizontalListView(Context context) {
		this(context, null);
	}

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context);
		mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			// A new touch stops any fling and clears the drag flag; returning true lets the
			// detector follow the rest of the gesture.
			@Override
			public boolean onDown(MotionEvent e) {
				mBeingDragged = false;
				mScroller.forceFinished(true);
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// A drag starts only once a move is more horizontal than vertical, and from then
				// on the parent may not intercept, so an enclosing vertical ScrollView does not
				// take the gesture.
				if (!mBeingDragged && Math.abs(distanceX) > Math.abs(distanceY)) {
					mBeingDragged = true;
					if (getParent() != null) {
						getParent().requestDisallowInterceptTouchEvent(true);
					}
				}
				if (mBeingDragged) {
					// distanceX is previous minus current x, so a finger moving from 300 to 280
					// gives 20 and scrolls 20px further right; onLayout clamps the result.
					mScrollX += (int) distanceX;
					requestLayout();
				}
				return mBeingDragged;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				if (!mBeingDragged) {
					return false;
				}
				// The velocity is negated because a leftward fling (negative velocity) must
				// increase the offset, and the fling is bounded to 0..mMaxX.
				mScroller.fling(mScrollX, 0, (int) -velocityX, 0, 0, mMaxX, 0, 0);
				requestLayout();
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				// The hit test uses this view's coordinates, and child i is position
				// mFirstPosition + i because onLayout adds children in position order.
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					if (e.getX() >= child.getLeft() && e.getX() < child.getRight()
							&& e.getY() >= child.getTop() && e.getY() < child.getBottom()) {
						int position = mFirstPosition + i;
						performItemClick(child, position, mAdapter.getItemId(position));
						return true;
					}
				}
				return false;
			}
		});
		mGesture.setOnDoubleTapListener(null);
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The old adapter stops notifying this view, scrap views from it are dropped, and
		// scrolling restarts at 0.
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mAdapter.registerDataSetObserver(mObserver);
		}
		removeAllViewsInLayout();
		mRecycler.clear();
		mScroller.forceFinished(true);
		mScrollX = 0;
		mDataChanged = true;
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	/**
	 * Scrolls so that the item at position starts at the left edge (as far as the content allows).
	 */
	@Override
	public void setSelection(int position) {
		// Sums the measured widths before position, counting unmeasured items as 0. With widths
		// 100, 120 and 80, position 2 gives 220. onLayout clamps values beyond the content.
		int x = 0;
		for (int i = 0; i < position; i++) {
			x += mWidths.get(i, 0);
		}
		mScroller.forceFinished(true);
		mScrollX = x;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int mode = MeasureSpec.getMode(heightMeasureSpec);
		// The height is computed from the first item only when it is not exact and there are
		// items; otherwise the size from super stands.
		if (mode == MeasureSpec.EXACTLY || mAdapter == null || mAdapter.getCount() == 0) {
			return;
		}
		int size = MeasureSpec.getSize(heightMeasureSpec);
		int avail = mode == MeasureSpec.AT_MOST ? size - getPaddingTop() - getPaddingBottom() : 0;
		// The attached child 0 is measured in place only if it really is position 0 and the data
		// is unchanged; otherwise a view is obtained and returned to scrap afterwards.
		boolean own = getChildCount() > 0 && mFirstPosition == 0 && !mDataChanged;
		View child = own ? getChildAt(0) : obtain(0);
		measureItem(child, avail);
		int height = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
		if (!own) {
			recycle(0, child);
		}
		setMeasuredDimension(getMeasuredWidth(), mode == MeasureSpec.AT_MOST ? Math.min(height, size) : height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (mAdapter == null) {
			return;
		}
		int count = mAdapter.getCount();
		SparseArray<View> old = new SparseArray<>();
		// After a data change the attached views go to scrap, since their positions may no longer
		// match; otherwise they are kept by position so they can be reused.
		for (int i = 0; i < getChildCount(); i++) {
			if (mDataChanged) {
				recycle(mFirstPosition + i, getChildAt(i));
			} else {
				old.put(mFirstPosition + i, getChildAt(i));
			}
		}
		removeAllViewsInLayout();
		if (mDataChanged) {
			mWidths.clear();
			mDataChanged = false;
		}
		int left = getPaddingLeft();
		int top = getPaddingTop();
		int avail = getWidth() - left - getPaddingRight();
		int height = getHeight() - top - getPaddingBottom();
		// widths of all items, measured once per data change
		int total = 0;
		// Only positions missing from mWidths are measured, and each view obtained for this is
		// kept in old so the placing pass below can reuse it.
		for (int pos = 0; pos < count; pos++) {
			if (mWidths.get(pos, -1) < 0) {
				View child = old.get(pos);
				if (child == null) {
					child = obtain(pos);
					old.put(pos, child);
				}
				measureItem(child, height);
				mWidths.put(pos, child.getMeasuredWidth());
			}
			total += mWidths.get(pos);
		}
		if (mScroller.computeScrollOffset()) {
			mScrollX = mScroller.getCurrX();
		}
		// With a total of 900 and 600 available, mMaxX is 300; narrower content gives 0. An offset
		// out of range is clamped, which also stops a fling at the edge.
		mMaxX = Math.max(0, total - avail);
		if (mScrollX < 0 || mScrollX > mMaxX) {
			mScrollX = Math.max(0, Math.min(mScrollX, mMaxX));
			mScroller.forceFinished(true);
		}
		int x = left - mScrollX;
		mFirstPosition = -1;
		for (int pos = 0; pos < count; pos++) {
			int w = mWidths.get(pos);
			// An item is placed if it overlaps left..left+avail. With padding 0, avail 600,
			// mScrollX 150 and widths of 100, position 1 starts at -50 and position 8 at 650, so
			// positions 1 to 7 are attached.
			if (x < left + avail && x + w > left) {
				View child = old.get(pos);
				if (child == null) {
					child = obtain(pos);
				} else {
					old.remove(pos);
				}
				measureItem(child, height);
				if (mFirstPosition < 0) {
					mFirstPosition = pos;
				}
				addViewInLayout(child, -1, child.getLayoutParams(), true);
				child.layout(x, top, x + child.getMeasuredWidth(), top + child.getMeasuredHeight());
			}
			x += w;
		}
		if (mFirstPosition < 0) {
			mFirstPosition = 0;
		}
		// Views left in old are off screen or were obtained only for measuring, and they go back
		// to scrap.
		for (int i = 0; i < old.size(); i++) {
			recycle(old.keyAt(i), old.valueAt(i));
		}
		if (!mScroller.isFinished()) {
			postOnAnimation(mRelayout);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		mGesture.onTouchEvent(ev);
		boolean handled = super.dispatchTouchEvent(ev);
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			mBeingDragged = false;
		}
		return handled;
	}

	/** Takes the touch away from the items once a horizontal drag has begun. */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return mBeingDragged;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return true;
	}

	private View obtain(int position) {
		LinkedList<View> scrap = mRecycler.get(mAdapter.getItemViewType(position));
		View child = mAdapter.getView(position, scrap == null ? null : scrap.poll(), this);
		if (child.getLayoutParams() == null) {
			child.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		}
		return child;
	}

	private void recycle(int position, View child) {
		// Views whose position no longer exists, or whose type is ITEM_VIEW_TYPE_IGNORE, are
		// dropped instead of kept.
		if (mAdapter == null || position >= mAdapter.getCount()) {
			return;
		}
		int type = mAdapter.getItemViewType(position);
		if (type == ITEM_VIEW_TYPE_IGNORE) {
			return;
		}
		LinkedList<View> scrap = mRecycler.get(type);
		if (scrap == null) {
			scrap = new LinkedList<>();
			mRecycler.put(type, scrap);
		}
		scrap.offer(child);
	}

	/**
	 * Measures an item: its own width, and its own height, the full height (match_parent) or at
	 * most the given height; height 0 means unbounded.
	 */
	private void measureItem(View child, int height) {
		LayoutParams lp = child.getLayoutParams();
		// Any width that is not positive is measured unbounded. For height 100, a MATCH_PARENT
		// item gets EXACTLY 100 and a WRAP_CONTENT item gets AT_MOST 100.
		int ws = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		int hs;
		if (lp.height > 0) {
			hs = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
		} else if (height <= 0) {
			hs = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		} else {
			hs = MeasureSpec.makeMeasureSpec(height, lp.height == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
		}
		child.measure(ws, hs);
	}
}
