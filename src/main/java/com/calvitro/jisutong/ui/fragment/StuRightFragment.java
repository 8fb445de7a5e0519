/*
 * Right-side menu for the student user. It shows the cached profile and an ad banner the same way
 * ParentsRightFragment does, and routes taps on its rows to other screens or to a logout event.
 * The wdjs row instead triggers a server lookup of the user's room application. That lookup
 * chooses between two record screens and a prompt dialog, which is created once and kept in
 * updateDialog. Every Rx subscription goes into the compositeSubscription inherited from
 * BaseFragment, and views are bound in onCreateView and released in onDestroyView.
 */
package com.calvitro.jisutong.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.calvitro.jisutong.entity.Room;
import com.calvitro.jisutong.entity.UserInfo;
import com.calvitro.jisutong.ui.activity.MainActivity;
import com.calvitro.jisutong.ui.activity.OdringCenterActivity;
import com.calvitro.jisutong.ui.dialog.ApplyResearchBackgroundDialog;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.PreferencesKey;

import rx.Subscriber;

public class StuRightFragment extends BaseFragment {

    private ApplyResearchBackgroundDialog applyResearchBackgroundDialog;
    @Bind(R.id.cwmx)
    LinearLayout cwmx;
    @Bind(R.id.ddzx)
    LinearLayout ddzxLl;
    @Bind(R.id.personal_center)
    LinearLayout personalCenter;
    @Bind(R.id.right_menu_ad)
    SimpleDraweeView rightMenuAd;
    @Bind(R.id.stu_right_menu_head)
    SimpleDraweeView stuRightMenuHead;
    @Bind(R.id.stu_right_menu_name)
    TextView stuRightMenuName;
    @Bind(R.id.stu_right_menu_phone)
    TextView stuRightMenuPhone;
    @Bind(R.id.tcdl)
    LinearLayout tcdl;
    private AlertDialog updateDialog;
    @Bind(R.id.wdfx)
    LinearLayout wdfx;
    @Bind(R.id.wdjs)
    LinearLayout wdjs;
    @Bind(R.id.wdph)
    LinearLayout wdphLl;
    @Bind(R.id.xtxg)
    LinearLayout xtxg;

    /**
     * Creates the fragment without an arguments bundle; the profile it shows comes from the cache
     * in onResume, not from this parameter.
     */
    public static Fragment newInstance(UserInfo userInfo) {
        StuRightFragment fragment = new StuRightFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null parent means the root's layout parameters in stu_right_menu are not resolved
        // against a container.
        View view = inflater.inflate(R.layout.stu_right_menu, null);
        // Binding has to come before getAd, since the ad callback writes into rightMenuAd.
        ButterKnife.bind(this, view);
        getAd();
        return view;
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
                // The banner URL is the image base plus "/" plus the source path, e.g. "ad/1.png"
                // gives IMG + "/ad/1.png".
                rightMenuAd.setImageURI(Uri.parse(ApiManager.IMG + "/" + ad.getSourceUrl()));
                // Clearing the listener when there is no link keeps an earlier ad's link from
                // staying clickable.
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
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so profile edits made elsewhere show when this menu becomes
        // visible again. Errors are ignored and leave the previous text.
        compositeSubscription.add(RxCache.getInstance().getModel(PreferencesKey.USER_INFO, UserInfo.class).subscribe(new Subscriber<UserInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(UserInfo userInfo) {
                // A null or empty avatar path keeps the current image rather than loading the bare
                // base URL.
                if (!TextUtils.isEmpty(userInfo.getHeadImg())) {
                    stuRightMenuHead.setImageURI(Uri.parse(ApiManager.IMG + "/" + userInfo.getHeadImg()));
                }
                stuRightMenuName.setText(userInfo.getFirstName());
                stuRightMenuPhone.setText(userInfo.getMobile());
            }
        }));
    }

    private void isHadApply() {
        // If no member id is stored, the request is sent with -1.
        compositeSubscription.add(ApiManager.getRoomDetailsByUserId(SpCache.getInt(PreferencesKey.MEMBER_ID, -1))
                .subscribe(new Subscriber<Room>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only this request reports failure to the user; the profile and ad
                        // requests stay silent.
                        toastMsg("加载失败");
                    }

                    @Override
                    public void onNext(Room room) {
                        // A missing room or a missing record list is handled like status -1 and
                        // shows the dialog. For example, status 5 opens the already-stayed screen,
                        // status 2 opens the general record screen, and status -1 shows the
                        // dialog.
                        if (room != null && room.getRecords() != null) {
                            if (room.getStatus() == -1) {
                                makeDialog();
                            } else {
                                // 判断如果我的申请状态为入住， 则跳转到 已入住，否则跳转到申请记录
                                if (room.getStatus() == 5) {
                                    Navigator.navMyHomestatyForHaveBeenStay(getActivity());
                                } else {
                                    Navigator.navMyHomestaty(getActivity());
                                }


                            }
                        } else {
                            makeDialog();
                        }
                    }
                }));
    }

    private void makeDialog() {
        // The prompt reuses the check_update_dialog layout, overwriting its title, description and
        // confirm-button text with the apply strings.
        View layout = View.inflate(getActivity(), R.layout.check_update_dialog, null);
        ((TextView) layout.findViewById(R.id.tv_title)).setText(getString(R.string.apply_diaolg_title));
        ((TextView) layout.findViewById(R.id.description_text)).setText(getString(R.string.apply_diaolg_content));
        ((TextView) layout.findViewById(R.id.download)).setText(getString(R.string.apply_diaolg_apply));
        layout.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons dismiss through the updateDialog field, which is assigned further
                // down before the dialog can be shown and tapped.
                updateDialog.dismiss();
            }
        });
        layout.findViewById(R.id.download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A LOGIN_TYPE of 0, or no stored value, sends the user to login; any other value
                // opens the search screen.
                if (SpCache.getInt(PreferencesKey.LOGIN_TYPE, 0) != 0) {
                    Navigator.navSearchHomestaty(getActivity());
                } else {
                    Navigator.navLogin(getActivity());
                }

                updateDialog.dismiss();
            }
        });

        // The dialog is built only on the first call and kept; later calls re-show the stored
        // instance. setCancelable(false) stops back presses and outside taps from closing it, so
        // only the two buttons do.
        if (updateDialog == null) {
            updateDialog = new AlertDialog.Builder(getActivity())
                    .setView(layout)
                    .setCancelable(false)
                    .show();
        }
        updateDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view fields once the view hierarchy is destroyed.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.personal_center, R.id.wdjs, R.id.wdfx, R.id.ddzx, R.id.cwmx, R.id.tcdl, R.id.xtxg, R.id.wdph})
    public void onClick(View view) {
        // Ids with no case do nothing.
        switch (view.getId()) {
            case R.id.personal_center:
                Navigator.navAccountManagerActivity(getActivity());
                break;
            case R.id.wdfx:
                Navigator.navMyShare(getActivity());
                break;
            case R.id.ddzx:
                startActivity(new Intent(getActivity(), OdringCenterActivity.class));
                break;
            case R.id.cwmx:
                Navigator.navFinanceRecordListActivity(getActivity());
                break;
            case R.id.wdjs:
                // The wdjs row does not navigate directly; it first asks the server for the room
                // application, and the result decides the screen or dialog.
                isHadApply();
                break;
            case R.id.xtxg:
                Navigator.navSysActivity(getActivity());
                break;
            case R.id.tcdl:
                // Logout is signalled as a MainActivity.Event.LogOut on the default RxBus; this
                // fragment does not itself leave the screen.
                RxBus.getDefault().send(new MainActivity.Event.LogOut());
                break;
        }
    }
}
