/*
 * A RelativeLayout title bar whose background starts fully transparent and becomes opaque through
 * setAlpha1, which callers feed with a scroll offset. After inflation it picks up a tv_title
 * TextView and makes a back view finish the hosting Activity. setTitleBarView adds a centered
 * title only when none was found.
 */
package com.calvitro.jisutong.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvitro.jisutong.R;

/**
 * 浮在头图上的标题栏：背景随页面滚动由透明变为不透明（setAlpha1）。
 * 子控件tv_title显示标题，back关闭界面；布局里没有tv_title时自动添加一个居中的标题。
 */
public class TitleBarView extends RelativeLayout {
    private TextView titleTv;
    private Drawable bg;

    public TitleBarView(Context context) {
        super(context);
        init();
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // mutate gives this view its own drawable state, so changing the alpha does not fade other
        // views that share the same background. White is used when there is no background.
        bg = getBackground() != null ? getBackground().mutate() : new ColorDrawable(Color.WHITE);
        setBackground(bg);
        bg.setAlpha(0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs only for views inflated from XML, so a bar built in code gets no
        // title or back lookup.
        View title = findViewById(R.id.tv_title);
        if (title instanceof TextView) {
            titleTv = (TextView) title;
        }
        View back = findViewById(R.id.back);
        // The back view is wired only when the context is itself an Activity; inside a context
        // wrapper it gets no listener.
        if (back != null && getContext() instanceof Activity) {
            back.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) getContext()).finish();
                }
            });
        }
    }

    /**
     * 设置标题文字
     */
    public void setTitleBarView(int titleRes) {
        if (titleTv == null) {
            titleTv = new TextView(getContext());
            titleTv.setTextSize(18);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(CENTER_IN_PARENT);
            addView(titleTv, lp);
        }
        titleTv.setText(titleRes);
    }

    /**
     * 按滚动距离设置背景透明度：scrollY为0时全透明，达到maxY及以上时不透明
     */
    public void setAlpha1(int scrollY, int maxY) {
        // With scrollY 150 and maxY 300 the ratio is 0.5 and the alpha 127. A negative scrollY
        // clamps to 0, and a maxY of 0 or less makes the bar opaque.
        float ratio = maxY <= 0 ? 1f : Math.min(1f, Math.max(0f, (float) scrollY / maxY));
        bg.setAlpha((int) (255 * ratio));
    }
}
