/*
 * Shows a side menu with the user's photo, name and phone, an ad image and eight navigation
 * entries. The ad is fetched each time a view is created, while user details are read from the
 * RxCache on every resume. Both subscriptions are added to the base class's compositeSubscription
 * and write to the bound views. Taps reach onClick, which opens screens through Navigator, sends
 * three entries to address setup first when no house id is stored, and posts a logout event on
 * RxBus.
 */
package com.calvitro.jisutong.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.common.cache.RxCache;
import com.calvitro.common.cache.SpCache;
import com.calvitro.common.rx.bus.RxBus;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseFragment;
import com.calvitro.jisutong.entity.Ad;
import com.calvitro.jisutong.entity.UserInfo;
import com.calvitro.jisutong.ui.activity.MainActivity;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.PreferencesKey;

import rx.Subscriber;

public class HomeStatyRightFragment extends BaseFragment {

    @Bind(R.id.head_img)
    SimpleDraweeView headImg;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.right_menu_ad)
    SimpleDraweeView rightMenuAd;

    /**
     * Attaches an argument bundle holding userInfo under the key "data".
     */
    public static Fragment newInstance(UserInfo userInfo) {
        HomeStatyRightFragment fragment = new HomeStatyRightFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", userInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.homestaty_right_menu, null);
        // Binding comes before getAd so that rightMenuAd is set before the ad result is applied.
        ButterKnife.bind(this, view);
        getAd();
        return view;
    }

    private void getAd() {
        // Errors and completion are ignored, so a failed request leaves the ad view unchanged.
        compositeSubscription.add(ApiManager.getAdvertDetailed().subscribe(new Subscriber<Ad>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(final Ad ad) {
                // The URI is the IMG base, a slash and the ad's source path; for example, path
                // "ads/1.jpg" gives IMG + "/ads/1.jpg".
                rightMenuAd.setImageURI(Uri.parse(ApiManager.IMG + "/" + ad.getSourceUrl()));
                // When there is a URL, tapping the ad opens it in the web activity under a fixed
                // title. An empty or null URL clears any listener left by an earlier emission.
                if (!TextUtils.isEmpty(ad.getAdvUrl())){
                    rightMenuAd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Navigator.navWebActivity(getActivity(), ad.getAdvUrl(), "广告");
                        }
                    });
                } else {
                    rightMenuAd.setOnClickListener(null);
                }
            }
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so the views follow whatever the cache holds each time the fragment
        // returns.
        compositeSubscription.add(RxCache.getInstance().getModel(PreferencesKey.USER_INFO, UserInfo.class).subscribe(new Subscriber<UserInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(UserInfo userInfo) {
                // An empty head image path keeps the current image, while name and phone are
                // always set.
                if (!TextUtils.isEmpty(userInfo.getHeadImg()))
                    headImg.setImageURI(Uri.parse(ApiManager.IMG + "/" + userInfo.getHeadImg()));
                name.setText(userInfo.getFirstName());
                phone.setText(userInfo.getMobile());
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.personal_center, R.id.zlgl, R.id.aqbz, R.id.fwgl, R.id.cwgl, R.id.wdfx, R.id.sys_manager, R.id.logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.personal_center:
                Navigator.navAccountManagerActivity(getActivity());
                break;
            case R.id.zlgl:
                // HOUSE_ID reads -1 when nothing is stored, and then the user goes to address
                // setup instead of the requested screen; the same check guards aqbz and fwgl.
                if (SpCache.getInt(PreferencesKey.HOUSE_ID, -1) == -1)
                    Navigator.navHomestatyAddressActivity(getActivity());
                else
                    Navigator.navFillInHomeInfoActivity(getActivity(), true);
                break;
            case R.id.aqbz:
                if (SpCache.getInt(PreferencesKey.HOUSE_ID, -1) == -1)
                    Navigator.navHomestatyAddressActivity(getActivity());
                else
                    Navigator.navInsuranceActivity(getActivity());
                break;
            case R.id.fwgl:
                if (SpCache.getInt(PreferencesKey.HOUSE_ID, -1) == -1)
                    Navigator.navHomestatyAddressActivity(getActivity());
                else
                    Navigator.navServiceManagerActivity(getActivity());
                break;
            case R.id.cwgl:
                Navigator.navFinanceRecordListActivity(getActivity());
                break;
            case R.id.wdfx:
                Navigator.navMyShare(getActivity());
                break;
            case R.id.sys_manager:
                Navigator.navSysActivity(getActivity());
                break;
            case R.id.logout:
                // Logout itself is not done here; only a LogOut event is posted on the default
                // RxBus.
                RxBus.getDefault().send(new MainActivity.Event.LogOut());
                break;
        }
    }
}
