/*
 * Draws its image normally. When it has no drawable, it paints a red band across the top-right
 * corner and writes the content description along it. The band is sized from the shorter side, and
 * the text is rotated 45 degrees about the band's middle.
 */
package com.calvitro.jisutong.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 角标图：显示src图片；没有src时在右上角画一个斜角标，文字取android:contentDescription（默认“已满”）。
 * 列表中用setVisibility控制是否显示。
 */
public class SimpleTagImageView extends ImageView {
    /**
     * Paints and path are kept as fields and reused, so onDraw allocates no new objects.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public SimpleTagImageView(Context context) {
        this(context, null);
    }

    public SimpleTagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint.setColor(Color.parseColor("#E84E40"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With a drawable set, only the image is drawn and no tag appears.
        if (getDrawable() != null) {
            return;
        }
        float w = getWidth();
        // The shorter side keeps the band inside the view, e.g. 200x100 gives side 100, a 30 and b
        // 70.
        float side = Math.min(w, getHeight());
        // 右上角的斜带：从距角0.3*side到0.7*side之间的条带
        float a = side * 0.3f;
        float b = side * 0.7f;
        path.reset();
        // Four corners: along the top edge from w-b to w-a, then down the right edge from a to b,
        // giving a strip parallel to the corner's diagonal.
        path.moveTo(w - b, 0);
        path.lineTo(w - a, 0);
        path.lineTo(w, a);
        path.lineTo(w, b);
        path.close();
        canvas.drawPath(path, bgPaint);
        CharSequence desc = getContentDescription();
        String text = TextUtils.isEmpty(desc) ? "已满" : desc.toString();
        // Text size is 45% of the band's depth along an edge: with side 100, (70-30)*0.45 = 18px.
        textPaint.setTextSize((b - a) * 0.45f);
        canvas.save();
        // c is the band's mid distance from the corner, and (w-c/2, c/2) lies on its centre line,
        // e.g. c 50 gives (w-25, 25).
        float c = (a + b) / 2f;
        canvas.rotate(45, w - c / 2f, c / 2f);
        // Subtracting half of ascent plus descent centres the glyphs on that point, rather than
        // placing the baseline there.
        canvas.drawText(text, w - c / 2f, c / 2f - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
        canvas.restore();
    }
}
