/*
 * A ListView that works as a wheel picker. Header and footer spacers, each half the visible rows
 * tall, let the first and last items reach the middle band. While scrolling, rows are restyled;
 * once scrolling stops, settle rounds the scroll offset to the nearest row, scrolls onto it and
 * calls select. select stores the index and notifies the listener only when the index changes. All
 * offset arithmetic assumes every row is exactly mItemHeight tall.
 */
package com.calvitro.jisutong.ui.view.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calvitro.jisutong.ui.view.wheelview.adapter.MyWhelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：一列可滚动的选项，停止滚动时对齐到中间一行，中间一行即选中项，选中项改变时通知监听器。
 * 用法：setAdapter(new MyWhelAdapter(ctx)) 后 setWheelData(list)。
 */
public class WheelView<T> extends ListView {
    /** 每行高度(dp) */
    public static final int ITEM_HEIGHT_DP = 40;

    /**
     * Common shades the middle band behind the rows, Holo draws two lines around it on top of the
     * rows, and None draws nothing.
     */
    public enum Skin { Common, Holo, None }

    public static class WheelViewStyle {
        /** 未选中行的文字颜色 */
        public int textColor = Color.GRAY;
        /** 选中行的文字颜色 */
        public int selectedTextColor = Color.BLACK;
        /** 文字大小(sp) */
        public int textSize = 16;
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    /**
     * Row height in pixels; 40 dp at density 3.0 is 120 px.
     */
    private final int mItemHeight;
    private final View mHeader;
    private final View mFooter;
    private final Paint mPaint = new Paint();
    private List<T> mList = new ArrayList<>();
    private ListAdapter mAdapter;
    private int mWheelSize = 3;
    private int mSelection;
    private Skin mSkin = Skin.None;
    private WheelViewStyle mStyle = new WheelViewStyle();
    private OnWheelItemSelectedListener<T> mListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItemHeight = (int) (ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
        setVerticalScrollBarEnabled(false);
        setDivider(null);
        setDividerHeight(0);
        setOverScrollMode(OVER_SCROLL_NEVER);
        // A transparent selector means touched rows show no highlight.
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        mHeader = new View(context);
        mFooter = new View(context);
        // The spacers are not selectable, so clicks on them never reach the item click listener.
        addHeaderView(mHeader, null, false);
        addFooterView(mFooter, null, false);
        updateSpacers();
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    settle();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                refreshItems();
            }
        });
        // ListView keeps one listener of each kind, so a later setOnItemClickListener or
        // setOnScrollListener call replaces this wheel behavior.
        super.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracting the header turns a list position into an index into mList; the range
                // check rejects anything outside the data.
                int index = position - getHeaderViewsCount();
                if (index >= 0 && index < mList.size()) {
                    // Scrolls by the gap between the row's target offset and the current offset.
                    // The selection is made at once, before the scroll ends.
                    smoothScrollBy(index * mItemHeight - scrolledY(), 200);
                    select(index);
                }
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        mAdapter = adapter;
        super.setAdapter(adapter);
        // Pushes any data set before the adapter into it, and resets the selection to row 0.
        setWheelData(mList);
    }

    /**
     * 设置选项并选中第一项（不通知监听器）
     */
    public void setWheelData(List<T> list) {
        mList = list == null ? new ArrayList<T>() : list;
        // Only a MyWhelAdapter is given the data; any other adapter keeps its own contents while
        // mList still drives selection.
        if (mAdapter instanceof MyWhelAdapter) {
            ((MyWhelAdapter) mAdapter).setData(mList);
        }
        mSelection = 0;
        // Places item 0 spacerHeight() pixels from the top, which is the middle band.
        setSelectionFromTop(getHeaderViewsCount(), spacerHeight());
    }

    /**
     * 可见行数（奇数，选中行在中间）
     */
    public void setWheelSize(int wheelSize) {
        // 4 becomes 5 and 0 becomes 1, so the middle row always has equal rows above and below.
        mWheelSize = wheelSize < 1 ? 1 : (wheelSize % 2 == 0 ? wheelSize + 1 : wheelSize);
        updateSpacers();
        setSelectionFromTop(mSelection + getHeaderViewsCount(), spacerHeight());
        requestLayout();
    }

    public void setSkin(Skin skin) {
        mSkin = skin;
        invalidate();
    }

    public void setStyle(WheelViewStyle style) {
        mStyle = style;
        refreshItems();
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is fixed to whole rows (3 rows of 80 px give 240 px), whatever the parent
        // offers.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mItemHeight * mWheelSize, MeasureSpec.EXACTLY));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int top = spacerHeight();
        if (mSkin == Skin.Common) {
            mPaint.setColor(0x11000000);
            canvas.drawRect(0, top, getWidth(), top + mItemHeight, mPaint);
        }
        super.dispatchDraw(canvas);
        if (mSkin == Skin.Holo) {
            mPaint.setColor(0xFF83CDE6);
            // The line is a twentieth of the row height and at least 1 px; rows of 80 px give 4
            // px.
            mPaint.setStrokeWidth(Math.max(1, mItemHeight / 20));
            canvas.drawLine(0, top, getWidth(), top, mPaint);
            canvas.drawLine(0, top + mItemHeight, getWidth(), top + mItemHeight, mPaint);
        }
    }

    private int spacerHeight() {
        // Integer division: 3 rows give one row of padding above and below, 5 rows give two.
        return mWheelSize / 2 * mItemHeight;
    }

    private void updateSpacers() {
        mHeader.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, spacerHeight()));
        mFooter.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, spacerHeight()));
    }

    /**
     * 内容已向上滚动的距离(px)
     */
    private int scrolledY() {
        View first = getChildAt(0);
        if (first == null) {
            // With no children laid out yet, the offset is taken from the current selection.
            return mSelection * mItemHeight;
        }
        int pos = getFirstVisiblePosition();
        // Position 0 is the header, whose negated top is already the content offset. A data row at
        // position p starts at the spacer plus p - 1 rows in content coordinates, minus where it
        // now sits. With 120 px rows and a 120 px spacer, position 2 at top -30 gives 120 + 120 +
        // 30 = 270.
        return pos == 0 ? -first.getTop() : spacerHeight() + (pos - 1) * mItemHeight - first.getTop();
    }

    /**
     * 停止滚动后：对齐到最近的一行并选中它
     */
    private void settle() {
        if (mList.isEmpty()) {
            return;
        }
        int scrolled = scrolledY();
        // Continuing the example, 270 / 120 = 2.25 rounds to index 2 after clamping to the data
        // range, and the remaining 30 px are scrolled back.
        int index = Math.max(0, Math.min(mList.size() - 1, Math.round(scrolled / (float) mItemHeight)));
        if (index * mItemHeight != scrolled) {
            smoothScrollBy(index * mItemHeight - scrolled, 100);
        }
        select(index);
    }

    private void select(int index) {
        // Repeated indices are skipped, so the listener fires only on a change. After
        // setWheelData, row 0 is already current, so settling there notifies nothing.
        if (index == mSelection) {
            return;
        }
        mSelection = index;
        refreshItems();
        if (mListener != null) {
            mListener.onItemSelected(index, mList.get(index));
        }
    }

    /**
     * 按样式设置各行文字，中间一行用选中颜色
     */
    private void refreshItems() {
        int centerTop = spacerHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                int mid = (child.getTop() + child.getBottom()) / 2;
                // A row counts as selected when its vertical midpoint lies inside the middle band.
                // The spacers are plain Views and are skipped.
                boolean selected = mid >= centerTop && mid < centerTop + mItemHeight;
                ((TextView) child).setTextColor(selected ? mStyle.selectedTextColor : mStyle.textColor);
                ((TextView) child).setTextSize(TypedValue.COMPLEX_UNIT_SP, mStyle.textSize);
            }
        }
    }
}
