/*
 * Shows a waiting screen before the match result screen opens. onCreate reads range, minPrice,
 * maxPrice and schoolId from the launching Intent and starts a three-second timer. When the timer
 * fires, it passes those four values to Navigator.navHomestatyMatchResultActivity and finishes
 * this activity. The close button finishes the activity directly. The timer subscription is kept
 * in compositeSubscription from BaseActivity.
 */
package com.calvitro.jisutong.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvitro.common.rx.android.schedulers.AndroidSchedulers;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.utils.Navigator;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

public class MatchHomestatyProcessActivity extends BaseActivity {

    @Bind(R.id.progress_wheel)
    ProgressWheel progressWheel;
    @Bind(R.id.match_process_close)
    ImageView matchProcessClose;

    /**
     * Values copied from the Intent extras in onCreate. Each is 0 when the launcher did not supply
     * that extra. They are passed on unchanged, in the order schoolId, range, minPrice, maxPrice.
     */
    private int range;
    private int minPrice;
    private int maxPrice;
    private int schoolId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_process);
        // Must run after setContentView, so that the ProgressWheel and the close ImageView already
        // exist to be bound into the fields.
        ButterKnife.bind(this);
        range = getIntent().getIntExtra("range", 0);
        minPrice = getIntent().getIntExtra("minPrice", 0);
        maxPrice = getIntent().getIntExtra("maxPrice", 0);
        schoolId = getIntent().getIntExtra("schoolId", 0);

        // Show the progress screen for three seconds, then open the match result
        compositeSubscription.add(Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {

                        Navigator.navHomestatyMatchResultActivity(
                                MatchHomestatyProcessActivity.this,
                                schoolId,
                                range,
                                minPrice,
                                maxPrice
                        );
                        // Finishing right after starting the result screen takes this waiting
                        // screen off the back stack, so Back from the result screen does not
                        // return here.
                        finish();
                    }
                }));
    }

    @OnClick(R.id.match_process_close)
    public void onClick() {
        finish();
    }

}
