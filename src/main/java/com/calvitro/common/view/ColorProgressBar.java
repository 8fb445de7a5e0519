/*
 * Thin horizontal bar that draws progress as a gradient-filled rectangle. setProgress clamps the
 * value and invalidates. onSizeChanged rebuilds the gradient across the full width, so each x
 * keeps its colour as the bar grows. onMeasure defaults the height to 3dp.
 */
package com.calvitro.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin page-load progress line: fills progress/100 of its width, left to right, with a colour
 * gradient.
 */
public class ColorProgressBar extends View {
	private static final int START_COLOR = 0xFF4FC3F7;
	private static final int END_COLOR = 0xFF1E88E5;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int progress;

	public ColorProgressBar(Context context) {
		super(context);
	}

	public ColorProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * @param progress 0-100; values outside are clamped
	 */
	public void setProgress(int progress) {
		this.progress = Math.max(0, Math.min(100, progress));
		invalidate();
	}

	public int getProgress() {
		return progress;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		paint.setShader(new LinearGradient(0, 0, w, 0, START_COLOR, END_COLOR, Shader.TileMode.CLAMP));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 3dp in px, for example 6px at density 2.0; resolveSize uses it unless the parent's spec
		// is EXACTLY or a smaller AT_MOST.
		int defHeight = (int) (3 * getResources().getDisplayMetrics().density);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(defHeight, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Float arithmetic gives the fill width, for example 720 * 45 / 100 = 324px; at progress 0
		// the rectangle has no width.
		canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
	}
}
