package com.calvitro.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * Gallery that advances to the next item every few seconds while it is attached, and wraps
 * back to the first item after the last. Touching it restarts the wait.
 */
@SuppressWarnings("deprecation")
public class AutoGallery extends Gallery {
	private static final long INTERVAL = 4000;

	private final Runnable next = new Runnable() {
		@Override
		public void run() {
			int count = getCount();
			if (count > 1) {
				if (getSelectedItemPosition() >= count - 1) {
					setSelection(0);
				} else {
					onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
				}
			}
			postDelayed(this, INTERVAL);
		}
	};

	public AutoGallery(Context context) {
		super(context);
	}

	public AutoGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AutoGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		restart();
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(next);
		super.onDetachedFromWindow();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		restart();
		return super.onTouchEvent(event);
	}

	private void restart() {
		removeCallbacks(next);
		postDelayed(next, INTERVAL);
	}
}
