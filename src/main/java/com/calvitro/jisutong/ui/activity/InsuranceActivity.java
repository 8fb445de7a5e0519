/*
 * Shows a house's five guarantee statuses and opens the matching detail screens. On every resume
 * the activity fetches the house whose id is stored in SpCache, and the Subscriber's onNext maps
 * each status to a label and a background on the five TextViews bound by ButterKnife, then keeps
 * the house in mHouse. onClick reads mHouse to build its navigation arguments, so it relies on a
 * house having been delivered first. The subscription is added to compositeSubscription from
 * BaseActivity.
 */
package com.calvitro.jisutong.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvitro.common.cache.SpCache;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.House;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.PreferencesKey;

import rx.Subscriber;

public class InsuranceActivity extends BaseActivity {

    @Bind(R.id.fwrz_status)
    TextView fwrzStatus;
    @Bind(R.id.smrz_status)
    TextView smrzStatus;
    @Bind(R.id.hybz_status)
    TextView hybzStatus;
    @Bind(R.id.jspj_status)
    TextView jspjStatus;
    @Bind(R.id.sqjh_status)
    TextView sqjhStatus;

    /**
     * Last house delivered by getHouse; null until the first onNext, and read by every click case
     * except back.
     */
    private House mHouse;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance);
        // Binding must follow setContentView, because the binder looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the statuses each time the user comes back
        // from a screen opened by onClick.
        getHouse();
    }

    private void getHouse() {
        // A missing HOUSE_ID preference yields -1, which is passed to getHouseById unchanged.
        this.compositeSubscription.add(ApiManager.getHouseById(SpCache.getInt(PreferencesKey.HOUSE_ID, -1)).subscribe(new Subscriber<House>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(House house) {
                // HCStatus 0 splits on whether an image exists: a non-empty HCImage shows
                // Wait_for_audit, while an empty or null one shows Wait_For_Submit. A status of 1
                // shows verified with the solid background, and any other value, such as 2 or -1,
                // shows fail.
                if (house.getHCStatus() == 0) {
                    if (!TextUtils.isEmpty(house.getHCImage())) {
                        fwrzStatus.setText(R.string.Wait_for_audit);
                        fwrzStatus.setBackgroundResource(R.drawable.login_btn);
                    } else {
                        fwrzStatus.setText(R.string.Wait_For_Submit);
                        fwrzStatus.setBackgroundResource(R.drawable.login_btn);
                    }
                } else if (house.getHCStatus() == 1) {
                    fwrzStatus.setText(R.string.verified);
                    fwrzStatus.setBackgroundResource(R.drawable.register_solid_btn);
                } else {
                    fwrzStatus.setText(R.string.fail);
                    fwrzStatus.setBackgroundResource(R.drawable.login_btn);
                }
                // Same four-way mapping as above, using RCStatus and IDcardImage.
                if (house.getRCStatus() == 0) {
                    if (!TextUtils.isEmpty(house.getIDcardImage())) {
                        smrzStatus.setText(R.string.Wait_for_audit);
                        smrzStatus.setBackgroundResource(R.drawable.login_btn);
                    } else {
                        smrzStatus.setText(R.string.Wait_For_Submit);
                        smrzStatus.setBackgroundResource(R.drawable.login_btn);
                    }
                } else if (house.getRCStatus() == 1) {
                    smrzStatus.setText(R.string.verified);
                    smrzStatus.setBackgroundResource(R.drawable.register_solid_btn);
                } else {
                    smrzStatus.setText(R.string.fail);
                    smrzStatus.setBackgroundResource(R.drawable.login_btn);
                }
                // The booleans pick between two labels, and only the true case uses the solid
                // background.
                if (house.getContractGuarantee()) {
                    hybzStatus.setText(R.string.yqs);
                    hybzStatus.setBackgroundResource(R.drawable.register_solid_btn);
                } else {
                    hybzStatus.setText(R.string.unsigned);
                    hybzStatus.setBackgroundResource(R.drawable.login_btn);
                }
                if (house.getCommunityCustody()) {
                    sqjhStatus.setText(R.string.paid);
                    sqjhStatus.setBackgroundResource(R.drawable.register_solid_btn);
                } else {
                    sqjhStatus.setText(R.string.unpaid);
                    sqjhStatus.setBackgroundResource(R.drawable.login_btn);
                }
                // The star count is joined to the star string, so 4 gives 4 followed by that text.
                // This label always gets the solid background.
                jspjStatus.setText(house.getCommentStar() + getString(R.string.star));
                jspjStatus.setBackgroundResource(R.drawable.register_solid_btn);
                // Stored only after every label is set, so mHouse is replaced only by a house that
                // has been fully displayed.
                mHouse = house;
            }
        }));

    }

    @OnClick({R.id.fwrz, R.id.smrz, R.id.hybz, R.id.jspj, R.id.sqjh, R.id.back})
    public void onClick(View view) {
        if (mHouse == null && view.getId() != R.id.back) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.fwrz:
                // fwrz passes 0 with the house id, HCStatus and HCImage; smrz below passes 1 with
                // RCStatus and IDcardImage.
                Navigator.navHomeAuthImgActivity(getActivity(), 0, mHouse.getId(), mHouse.getHCStatus(), mHouse.getHCImage());
                break;
            case R.id.smrz:
                Navigator.navHomeAuthImgActivity(getActivity(), 1, mHouse.getId(), mHouse.getRCStatus(), mHouse.getIDcardImage());
                break;
            case R.id.sqjh:
                // When the flag is already set, only the URL and title are passed; otherwise the
                // longer overload also gets 1 and the house id. The hybz case below does the same
                // with 0.
                if (mHouse.getCommunityCustody()) {
                    Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/" + 14, getString(R.string.community_monitoring));
                } else {
                    Navigator.navWebActivity(getActivity(), 1, mHouse.getId(), ApiManager.API + "/Wap/Home/NewsDetail/" + 14, getString(R.string.community_monitoring));
                }
                break;
            case R.id.hybz:
                if (mHouse.getContractGuarantee()) {
                    Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/" + 13, getString(R.string.Contact_Guarantee));
                } else {
                    Navigator.navWebActivity(getActivity(), 0, mHouse.getId(), ApiManager.API + "/Wap/Home/NewsDetail/" + 13, getString(R.string.Contact_Guarantee));
                }
                break;
            case R.id.jspj:
                Navigator.navHomeStarActivity(getActivity(), mHouse.getCommentStar());
                break;
        }
    }
}
