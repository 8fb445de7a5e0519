/*
 * Masks a bitmap into a new ARGB_8888 copy. It draws a shape, then draws the source with SRC_IN so
 * only pixels inside the shape remain: a circle cut from the centered square, or a full-size
 * rounded rectangle. The input bitmap is only read.
 */
package com.calvitro.jisutong.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * 图片处理
 */
public class BitmapUtil {

    /**
     * @desc 裁成圆形 (取中间的正方形)
     *
     * @param bitmap 原图
     * @return 圆形图片, 原图为 null 时返回 null
     */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // A 300 × 200 source gives size 200, left 50 and top 0, which is the middle square.
        int size = Math.min(width, height);
        int left = (width - size) / 2;
        int top = (height - size) / 2;

        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect src = new Rect(left, top, left + size, top + size);
        Rect dst = new Rect(0, 0, size, size);
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        // SRC_IN keeps the source only where the circle was drawn and leaves everything outside it
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint);
        return output;
    }

    /**
     * @desc 圆角图片
     *
     * @param bitmap 原图
     * @param roundPx 圆角半径 (px), 0 为直角
     * @return 圆角图片, 原图为 null 时返回 null
     */
    public static Bitmap GetRoundedCornerBitmap(Bitmap bitmap, int roundPx) {
        if (bitmap == null) {
            return null;
        }
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        canvas.drawARGB(0, 0, 0, 0);
        // With roundPx 0 the mask covers the whole rectangle, so the copy differs only in its
        // ARGB_8888 format.
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }
}
