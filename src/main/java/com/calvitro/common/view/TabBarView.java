/*
 * Builds a horizontal row of equally weighted tabs from a TabBarAdapter and tracks one selected
 * index, with 1000 meaning nothing is selected. Each child's id is set to its index, which the
 * click and focus handlers use to find the position. Selecting asks the adapter for the on view of
 * the new tab, then for the off view of the old one, and optionally notifies
 * OnItemSelectedListener. For remote-control use, listenTVEvent must be fed each key so that focus
 * entering via DPAD_UP returns to the selected tab instead of selecting a new one.
 */
package com.calvitro.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用的 TabBar 组件 LinerLayout 的子类
 */

public class TabBarView extends LinearLayout {

    private boolean mIsFirstCreate = true;
    private TabBarAdapter mAdapter;
    private boolean mGetFocusSelectable = true;

    private OnItemClickListener mOnItemClickListener;
    private OnItemSelectedListener mOnItemSelectedListener;

    /**
     * Sentinel for "no tab selected", so any real tab index must stay below 1000.
     */
    private final int none_position = 1000;
    private int mCurrentPosition = 1000;
    private List<View> mViews = new ArrayList<>();
    /**
     * Last key passed to listenTVEvent, read by the focus handler to detect entry with DPAD_UP.
     */
    private int mKeyCode = 0;

    /**
     * When false, focus changes are ignored entirely: no selection and no adapter onFocus calls.
     */
    private boolean mIsGetFouse = true;

    public void setIsGetFouse(boolean isGetFous) {
        mIsGetFouse = isGetFous;
    }

    public TabBarView(Context context) {
        super(context);
    }

    public TabBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setAdapter(TabBarAdapter adapter) {
        mAdapter = adapter;
        // The views are only built on the first call; a later adapter replaces mAdapter but keeps
        // the existing children.
        createUI();
    }

    public void clickItem(int position) {
        // Resetting to none makes selectItem redo the selection. For example, with tab 2 selected,
        // clickItem(2) calls getOnView(2), skips getOffView and notifies the listener again.
        if(mCurrentPosition == position) {
            mCurrentPosition = 1000;
        }
        selectItem(position, true);
    }

    public void clickItem(int position, boolean isSkip) {
        if(mCurrentPosition == position) {
            mCurrentPosition = 1000;
        }
        selectItem(position, isSkip);
    }

    public void selectItem(int position, boolean isSkip) {

        // A negative position clears the selection, turning the old tab off if there was one.
        if(position < 0){
            if(mCurrentPosition != none_position){
                mAdapter.getOffView(mCurrentPosition, getChildAt(mCurrentPosition));
                mCurrentPosition = none_position;
            }
        }else{
            if(mCurrentPosition != position) {
                View view = getChildAt(position);
                // Re-stamps the id so the click and focus handlers keep mapping this child to its
                // index.
                view.setId(position);
                mAdapter.getOnView(position, view);
                if(mCurrentPosition != none_position)
                {
                    mAdapter.getOffView(mCurrentPosition, getChildAt(mCurrentPosition));
                }
                mCurrentPosition = position;

                // isSkip false changes the visuals and the current index but keeps the selection
                // listener silent.
                if (mOnItemSelectedListener != null && isSkip) {
                    mOnItemSelectedListener.onItemSelected(position);
                }
            }
        }
    }

    public void selectItem(int position) {
        selectItem(position, true);
    }

    public int getCurrentPosition(){
        return mCurrentPosition;
    }

    /**
     * Turns the current tab off without checking whether one is selected, and fires no listener.
     */
    public void cancleSelected(){

        mAdapter.getOffView(mCurrentPosition, getChildAt(mCurrentPosition));
        mCurrentPosition = none_position;

    }

    /**
     * Marks lastIndex as selected and shows it on, without turning the previous tab off or
     * notifying the listener.
     */
    public void setSelectIcon(int lastIndex) {
        mCurrentPosition = lastIndex;
        mAdapter.getOnView(mCurrentPosition, getChildAt(mCurrentPosition));
    }

    public void setGetFocusSelectable(boolean selectable) {
        this.mGetFocusSelectable = selectable;
    }

    public View getItem(int position) {
        return getChildAt(position);
    }

    /**
     * 根据 Adapter 创建UI
     */
    private void createUI() {
        // The guard makes building the children a one-time step for this view.
        if (mIsFirstCreate) {
            setOrientation(LinearLayout.HORIZONTAL);

            for (int i = 0; i < mAdapter.getCount(); i++) {
                // Each tab starts in its off state, and the adapter receives null as the reusable
                // view.
                View view = mAdapter.getOffView(i, null);
                // Weight 1 on every child splits the bar's width evenly among the tabs.
                addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                view.setId(i);
                view.setOnClickListener(new ItemClickListener());
                view.setOnFocusChangeListener(new OnFocusChangeListener() {

                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        System.out.println("setOnFocusChangeListener===" + hasFocus + " " + v.getId());

                        if(mIsGetFouse) {
                            if (hasFocus) {
                                // 按上键进入时焦点回到当前选中项
                                if(mKeyCode == KeyEvent.KEYCODE_DPAD_UP){
                                    // Focus stays where it landed if it is the selected tab or
                                    // nothing is selected yet.
                                    if(v.getId() == getCurrentPosition() || getCurrentPosition() == none_position){
                                        mAdapter.onFocus(v, true);
                                    }else{
                                        // A selection exists here, so this child is the selected
                                        // tab.
                                        getChildAt(getCurrentPosition()).requestFocus();
                                        // The focus jumps to the selected tab, and the child that
                                        // was entered is reported to the adapter as not focused.
                                        mAdapter.onFocus(v, false);
                                    }
                                }else{

                                    // Any other way focus arrives selects that tab through
                                    // selectItem(int), which notifies the selection listener.
                                    if (mGetFocusSelectable) {
                                        selectItem(v.getId());
                                    }
                                    mAdapter.onFocus(v, true);
                                }
                            } else {
                                mAdapter.onFocus(v, hasFocus);
                            }
                        }
                    }
                });
            }

            mIsFirstCreate = false;
        }
    }

    /**
     * True only when the first child holds focus; false when there are no children.
     */
    public boolean isNoFocus(){
        if(getChildCount() > 0){
            return getChildAt(0).hasFocus();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Every touch reaching the bar itself is consumed, so none passes to views behind it.
        return true;
    }


    public void listenTVEvent(int keyCode, KeyEvent event) {
        // Only storing the key has an effect; none of the cases does anything further.
        mKeyCode = keyCode;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                break;
        }
    }

    class ItemClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // The id is the tab index assigned in createUI.
            int position = v.getId();
            // Re-clicking the selected tab does not fire onItemSelected, but onItemClick below
            // still fires.
            selectItem(position, true);
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position);
            }
        }
    }

    public interface TabBarAdapter {
        /**
         * 未选中状态的View, 创建时 view 为 null
         * @param position 索引
         * @param view 复用的View
         * @return 当前索引的view
         */
        View getOffView(int position, View view);

        /**
         * 选中状态的View
         * @param position 索引
         * @param view 选中的View
         * @return 当前引用的view
         */
        View getOnView(int position, View view);

        /**
         * Called from the focus handler, sometimes with false for a child that just got focus but
         * was redirected to the selected tab.
         */
        void onFocus(View view, boolean isFocus);

        int getCount();

    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
