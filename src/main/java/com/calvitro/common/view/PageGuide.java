package com.calvitro.common.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of dots marking the pages of a pager; one dot is highlighted.
 */
public class PageGuide extends LinearLayout {
	private static final int NORMAL_COLOR = 0xFFCCCCCC;
	private static final int SELECTED_COLOR = 0xFF666666;

	public PageGuide(Context context) {
		super(context);
		init();
	}

	public PageGuide(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
	}

	/**
	 * Creates count dots of the given size (px), spaced by their width; none is selected yet.
	 */
	public void setParams(int count, int width, int height) {
		removeAllViews();
		for (int i = 0; i < count; i++) {
			View dot = new View(getContext());
			LayoutParams lp = new LayoutParams(width, height);
			if (i > 0) {
				lp.leftMargin = width;
			}
			addView(dot, lp);
		}
		setSelect(-1);
	}

	/**
	 * Highlights the dot at position; other dots are drawn in the normal colour.
	 */
	public void setSelect(int position) {
		for (int i = 0; i < getChildCount(); i++) {
			GradientDrawable d = new GradientDrawable();
			d.setShape(GradientDrawable.OVAL);
			d.setColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
			getChildAt(i).setBackground(d);
		}
	}
}
