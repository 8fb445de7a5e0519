/*
 * Right-side menu for the parent user: it shows the cached user's avatar, name and phone, loads
 * one advertisement banner from the API, and routes taps on its menu rows to other screens or to a
 * logout event. Views are bound in onCreateView and released in onDestroyView. The ad request
 * starts once per view creation, while the profile is re-read on every onResume. Both asynchronous
 * results go into the compositeSubscription inherited from BaseFragment, and both ignore errors,
 * leaving the views as they were.
 */
package com.calvitro.jisutong.ui.fragment;

import android.content.Intent;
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
import com.calvitro.common.rx.bus.RxBus;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseFragment;
import com.calvitro.jisutong.entity.Ad;
import com.calvitro.jisutong.entity.UserInfo;
import com.calvitro.jisutong.ui.activity.MainActivity;
import com.calvitro.jisutong.ui.activity.OdringCenterActivity;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.PreferencesKey;

import rx.Subscriber;

public class ParentsRightFragment extends BaseFragment {

    @Bind(R.id.head_img)
    SimpleDraweeView headImg;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.right_menu_ad)
    SimpleDraweeView rightMenuAd;

    /**
     * Packs the user into the arguments bundle under the key "data", so the value survives the
     * framework recreating the fragment.
     */
    public static Fragment newInstance(UserInfo userInfo) {
        ParentsRightFragment fragment = new ParentsRightFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", userInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with a null parent, so the layout parameters on the root of parents_right_menu
        // are not resolved against a container.
        View view = inflater.inflate(R.layout.parents_right_menu, null);
        // Binding has to come before getAd, because the ad callback writes into rightMenuAd.
        ButterKnife.bind(this, view);
        getAd();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading the cached profile on each resume lets changes saved while another screen was
        // open appear when the user comes back to this menu.
        compositeSubscription.add(RxCache.getInstance().getModel(PreferencesKey.USER_INFO, UserInfo.class).subscribe(new Subscriber<UserInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(UserInfo userInfo) {
                // A null or empty avatar path leaves whatever image the view already shows,
                // instead of pointing it at the bare base URL.
                if (!TextUtils.isEmpty(userInfo.getHeadImg())) {
                    // The path is joined to the image base with a slash, e.g. a head image
                    // "u/7.jpg" gives IMG + "/u/7.jpg".
                    headImg.setImageURI(Uri.parse(ApiManager.IMG + "/" + userInfo.getHeadImg()));
                }
                name.setText(userInfo.getFirstName());
                phone.setText(userInfo.getMobile());
            }
        }));
    }

    private void getAd() {
        compositeSubscription.add(ApiManager.getAdvertDetailed().subscribe(new Subscriber<Ad>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(final Ad ad) {
                // Unlike the avatar, the source path is used here without an emptiness check.
                rightMenuAd.setImageURI(Uri.parse(ApiManager.IMG + "/" + ad.getSourceUrl()));
                // With a link, the banner opens it in the web screen titled "广告". Without one, the
                // listener is removed so that a listener from an earlier emission cannot open an
                // outdated link.
                if (!TextUtils.isEmpty(ad.getAdvUrl())) {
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
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is gone, so the fragment no longer holds views of
        // the destroyed layout.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.personal_center, R.id.wdfx, R.id.sys_manager, R.id.logout, R.id.ddzx, R.id.jxjl, R.id.cwmx})
    public void onClick(View view) {
        // Ids outside the listed cases do nothing.
        switch (view.getId()) {
            case R.id.personal_center:
                Navigator.navAccountManagerActivity(getActivity());
                break;
            case R.id.wdfx:
                Navigator.navMyShare(getActivity());
                break;
            case R.id.sys_manager:
                Navigator.navSysActivity(getActivity());
                break;
            case R.id.logout:
                // Logout does not navigate here; it posts a MainActivity.Event.LogOut on the
                // default RxBus for whatever subscribes to it.
                RxBus.getDefault().send(new MainActivity.Event.LogOut());
                break;
            case R.id.ddzx:
                // The order-centre row starts its activity directly rather than through Navigator.
                startActivity(new Intent(getActivity(), OdringCenterActivity.class));
                break;
            case R.id.jxjl:
                Navigator.navChildrenBoardingRecords(getActivity());
                break;
            case R.id.cwmx:
                Navigator.navFinanceRecordListActivity(getActivity());
                break;
        }
    }
}
