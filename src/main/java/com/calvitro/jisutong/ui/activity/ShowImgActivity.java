/*
 * Full-screen image viewer. Navigator passes the image paths as "imgs" (paths relative to
 * ApiManager.IMG, or full http addresses); the pages swipe left and right, the counter shows
 * "current/total", and a tap on an image closes the viewer.
 */
package com.calvitro.jisutong.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * @describe 查看大图
 */
public class ShowImgActivity extends BaseActivity {

    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.indicator)
    TextView indicator;

    /**
     * After onCreate this is never null, so getCount and the counter can read its length safely.
     */
    private String[] imgs;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_img);
        ButterKnife.bind(this);
        imgs = getIntent().getStringArrayExtra("imgs");
        // A missing "imgs" extra becomes an empty array. The pager then has zero pages and the
        // counter reads "0/0".
        if (imgs == null) {
            imgs = new String[0];
        }
        // The adapter reads imgs from the outer activity, so imgs must be assigned before this
        // line.
        pager.setAdapter(new ImgAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is 0-based, so the second of three pages shows "2/3".
                indicator.setText((position + 1) + "/" + imgs.length);
            }
        });
        // The first page does not trigger onPageSelected when the pager is set up, so the starting
        // text is written by hand. With three images it reads "1/3".
        indicator.setText(imgs.length > 0 ? "1/" + imgs.length : "0/0");
    }

    /**
     * ImgAdapter keeps no data of its own. Each call reads the activity's imgs array.
     */
    class ImgAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imgs.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so matching a view to its
            // key is an identity check.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A fresh view is built for each page the pager asks for. destroyItem removes it again
            // when the pager drops that page.
            SimpleDraweeView img = new SimpleDraweeView(ShowImgActivity.this);
            img.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            String path = imgs[position];
            // Paths starting with "http" are used as is; any other path is joined to
            // ApiManager.IMG with "/". This is the same rule QyhtActivity applies before passing
            // its raw path here.
            img.setImageURI(Uri.parse(path.startsWith("http") ? path : ApiManager.IMG + "/" + path));
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on any image closes the whole viewer, not just that page.
                    finish();
                }
            });
            // The image fills the whole page area of the pager.
            container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return img;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // This removes the same view that instantiateItem added, using the object it returned
            // as the key.
            container.removeView((View) object);
        }
    }
}
