/*
 * Lets the user write a review of a homestay and submit it. The house id comes from the launching
 * intent. The submit button builds a HouseComment from the text field, the four chosen ratings and
 * the cached member id, posts it through ApiManager, and closes the screen once the server reports
 * success. The back button simply closes the screen.
 */
package com.calvitro.jisutong.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvitro.common.cache.SpCache;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.BaseEntity;
import com.calvitro.jisutong.entity.HouseComment;
import com.calvitro.jisutong.utils.PreferencesKey;

import rx.Subscriber;

/**
 * 住家评价
 */
public class MyhomestatyPjActivity extends BaseActivity {

    @Bind(R.id.my_pj_back)
    ImageView myPjBack;
    @Bind(R.id.tjpj)
    Button tjpj;
    @Bind(R.id.comment)
    EditText comment;
    @Bind(R.id.friendly)
    RatingBar friendly;
    @Bind(R.id.location)
    RatingBar location;
    @Bind(R.id.life)
    RatingBar life;
    @Bind(R.id.clean)
    RatingBar clean;


    private int houseId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_homestaty_pj);
        ButterKnife.bind(this);

        // The fallback is the field's own value, which is still 0 here, so a launch without the
        // houseId extra submits house id 0.
        houseId = getIntent().getIntExtra("houseId", houseId);
    }

    @OnClick({R.id.my_pj_back, R.id.tjpj})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_pj_back:
                finish();
                break;
            case R.id.tjpj:
                HouseComment houseComment = new HouseComment();
                // Falls back to -1 when no member id has been cached.
                houseComment.setUserId(SpCache.getInt(PreferencesKey.MEMBER_ID, -1));
                houseComment.setHouseId(houseId);
                houseComment.setComment(comment.getText().toString());
                houseComment.setFriendly((int) friendly.getRating());
                houseComment.setLocation((int) location.getRating());
                houseComment.setLiftQuality((int) life.getRating());
                houseComment.setHealth((int) clean.getRating());

                // Kept in the compositeSubscription that the base activity holds.
                compositeSubscription.add(ApiManager.postAddHouseComment(houseComment).subscribe(new Subscriber<BaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        toastMsg("评价提交失败");
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // Shows the server's message whether or not it succeeded. Only a
                        // successful result closes the page, so after a rejection the typed
                        // comment stays for another try.
                        toastMsg(baseEntity);
                        if (baseEntity.isSucc()) {
                            finish();
                        }

                    }
                }));

                break;
        }
    }
}
