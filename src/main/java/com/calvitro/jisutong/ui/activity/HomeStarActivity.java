/*
 * Shows the official star rating of the host's house (House.CommentStar, passed by Navigator as
 * "star") and opens the page that explains how the rating is given.
 */
package com.calvitro.jisutong.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.utils.Navigator;

/**
 * @describe 家庭评级
 */
public class HomeStarActivity extends BaseActivity {

    /**
     * Package-private so the generated binder can assign them; they are usable only after
     * ButterKnife.bind in onCreate.
     */
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.star)
    RatingBar star;
    @Bind(R.id.star_text)
    TextView starText;
    @Bind(R.id.star_tip)
    TextView starTip;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_star);
        ButterKnife.bind(this);
        // Defaults to 0 when the extra is missing, which the branch below treats as not yet rated.
        int commentStar = getIntent().getIntExtra("star", 0);
        star.setRating(commentStar);
        // Only a positive count shows the certified label, e.g. 3 gives 官方认证评级·3星; 0 shows 暂未评级.
        if (commentStar > 0) {
            starText.setText("官方认证评级·" + commentStar + "星");
        } else {
            starText.setText("暂未评级");
        }
    }

    /**
     * One handler for both clickable views, told apart by id; any other id is ignored.
     */
    @OnClick({R.id.back, R.id.star_tip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.star_tip:
                // Opens the rating explanation article under ApiManager.API in the in-app web
                // screen, with that title.
                Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/4", "官方认证评级");
                break;
        }
    }
}
