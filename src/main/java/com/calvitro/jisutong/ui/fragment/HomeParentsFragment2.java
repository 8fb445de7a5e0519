/*
 * Hosts a three-tab bar and swaps child fragments below it, one per tab, creating each on first
 * selection and afterwards only hiding and showing it. The first tab holds a JiShuTongFragment;
 * the second and third both hold a JiXiaoTongFragment, told apart by a type argument of 1 or 2.
 * Events from the system notification screen select the second or third tab. The open-service
 * button launches a form whose service type follows the tab currently shown. After a restore, tabs
 * are found again by the tags "tab0" to "tab2", so those tags must match the ones used when
 * adding.
 */
package com.calvitro.jisutong.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvitro.common.rx.bus.RxBus;
import com.calvitro.common.view.TabBarView;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseFragment;
import com.calvitro.jisutong.ui.activity.SystemNoficationActivity;
import com.calvitro.jisutong.ui.activity.WriteOpenInfomationActivity;

import rx.Subscriber;

public class HomeParentsFragment2 extends BaseFragment {

    /**
     * Manager for the nested tab fragments; it is set in onCreateView before any tab is selected.
     */
    public FragmentManager mFragmentManager;
    private View mFragmentView;
    private TabBarView mTabBarView;
    private RelativeLayout openServiceRl;
    /**
     * Transaction for the current tab switch. The selection listener begins it, and
     * hideAllFragment reads it.
     */
    private FragmentTransaction mFragmentTransaction;
    private JiShuTongFragment mJiShuTongFragment;
    /**
     * Second-tab fragment, created with fragmentType 1.
     */
    private JiXiaoTongFragment mWeiAnTongFragment;
    /**
     * Third-tab fragment, created with fragmentType 2.
     */
    private JiXiaoTongFragment mJiaXiaoTongFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentView = View.inflate(getActivity(), R.layout.fragment_homeparents, null);
        // This is the child fragment manager, so the tab fragments are nested in this fragment and
        // restored with it. Tabs restored by it are picked up again by tag.
        mFragmentManager = getChildFragmentManager();
        // These are null on a fresh start. After a restore they hold the tab fragments kept by the
        // manager, so a selection reuses them instead of adding copies.
        mJiShuTongFragment = (JiShuTongFragment) mFragmentManager.findFragmentByTag("tab0");
        mWeiAnTongFragment = (JiXiaoTongFragment) mFragmentManager.findFragmentByTag("tab1");
        mJiaXiaoTongFragment = (JiXiaoTongFragment) mFragmentManager.findFragmentByTag("tab2");
        openServiceRl = ((RelativeLayout) mFragmentView.findViewById(R.id.rl_open_server));
        // The tab bar and its listener are set up before the event subscriptions, whose handlers
        // call mTabBarView.
        initTabBarView();
        setOnClickLiostener();
        compositeSubscription.add(RxBus.getDefault().register(SystemNoficationActivity.Event.ShowWeiAnTong.class).subscribe(new
                Subscriber<SystemNoficationActivity.Event
                        .ShowWeiAnTong>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(SystemNoficationActivity.Event.ShowWeiAnTong event) {
                // A ShowWeiAnTong event jumps to the second tab, which uses fragmentType 1.
                // ShowJiaXiaoTong jumps to the third tab, which uses fragmentType 2.
                mTabBarView.selectItem(1);
            }
        }));
        compositeSubscription.add(RxBus.getDefault().register(SystemNoficationActivity.Event.ShowJiaXiaoTong.class).subscribe(new
                Subscriber<SystemNoficationActivity.Event
                        .ShowJiaXiaoTong>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(SystemNoficationActivity.Event.ShowJiaXiaoTong event) {
                mTabBarView.selectItem(2);
            }
        }));
        return mFragmentView;
    }

    private void setOnClickLiostener() {
        mFragmentView.findViewById(R.id.fwkt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The form needs the service type (1 WeiAnTong, 2 JiaXiaoTong): the one of the tab shown.
                Intent intent = new Intent(getActivity(), WriteOpenInfomationActivity.class);
                // Tab 1 sends "1"; any other tab, including the first, sends "2".
                intent.putExtra(WriteOpenInfomationActivity.SERVICE_TYPE, mTabBarView.getCurrentPosition() == 1 ? "1" : "2");
                startActivity(intent);
            }
        });
    }

    private void initTabBarView() {
        // The tab count comes from this array, while both icon arrays have three entries, so the
        // array must hold no more than three titles.
        final String[] s = getResources().getStringArray(R.array.jxt_tab);

        // Icons for the selected state, indexed by tab position.
        final int[] picture_yes = {R.drawable.ico_jst_h11, R.drawable.ico_jxt_h11, R.drawable
                .ico_wat_h11};
        mTabBarView = ((TabBarView) mFragmentView.findViewById(R.id.tab));
        mTabBarView.setAdapter(new TabBarView.TabBarAdapter() {
            int[] picture_no = {R.drawable.ico_jst11, R.drawable.ico_jxt11, R.drawable.ico_wat11};

            public int getCount() {
                return s.length;
            }

            // Builds or refreshes the selected look: the highlighted icon and an orange title. A
            // view passed in by the bar is reused rather than inflated again.
            public View getOnView(int position, View convertView) {
                if (convertView == null) {
                    convertView = View.inflate(getActivity(), R.layout.item_tab_jxt, null);
                }
                ((ImageView) convertView.findViewById(R.id.iv)).setImageResource(picture_yes[position]);
                ((TextView) convertView.findViewById(R.id.tv)).setText(s[position]);
                ((TextView) convertView.findViewById(R.id.tv)).setTextColor(Color.parseColor("#FF6A4C"));
                return convertView;
            }

            // Same as getOnView, but with the plain icon and a grey title.
            public View getOffView(int position, View convertView) {
                if (convertView == null) {
                    convertView = View.inflate(getActivity(), R.layout.item_tab_jxt, null);
                }
                ((ImageView) convertView.findViewById(R.id.iv)).setImageResource(picture_no[position]);
                ((TextView) convertView.findViewById(R.id.tv)).setText(s[position]);
                ((TextView) convertView.findViewById(R.id.tv)).setTextColor(Color.parseColor("#939399"));
                return convertView;
            }

            public void onFocus(View view, boolean isNow) {
            }
        });

        mTabBarView.setOnItemSelectedListener(new TabBarView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                // Each selection begins a new transaction. hideAllFragment adds its hides to that
                // transaction, so the transaction must be begun first.
                mFragmentTransaction = mFragmentManager.beginTransaction();
                hideAllFragment();
                switch (position) {
                    case 0:
                        // The fragment is created and added under its tag only the first time;
                        // later selections just show the kept instance.
                        if (mJiShuTongFragment == null) {
                            mJiShuTongFragment = new JiShuTongFragment();
                            mFragmentTransaction.add(R.id.fl_fragment, mJiShuTongFragment, "tab0");
                        }
                        mFragmentTransaction.show(mJiShuTongFragment);
                        // Commits even if the fragment's state is already saved, in which case
                        // this switch may be lost on restore.
                        mFragmentTransaction.commitAllowingStateLoss();
                        break;
                    case 1:
                        if (mWeiAnTongFragment == null) {
                            mWeiAnTongFragment = new JiXiaoTongFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt(JiXiaoTongFragment.FRAGMENT_TYPE, 1);
                            mWeiAnTongFragment.setArguments(bundle);
                            mFragmentTransaction.add(R.id.fl_fragment, mWeiAnTongFragment, "tab1");
                        }
                        mFragmentTransaction.show(mWeiAnTongFragment);
                        mFragmentTransaction.commitAllowingStateLoss();
                        break;
                    case 2:
                        if (mJiaXiaoTongFragment == null) {
                            mJiaXiaoTongFragment = new JiXiaoTongFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt(JiXiaoTongFragment.FRAGMENT_TYPE, 2);
                            mJiaXiaoTongFragment.setArguments(bundle);
                            mFragmentTransaction.add(R.id.fl_fragment, mJiaXiaoTongFragment, "tab2");
                        }
                        mFragmentTransaction.show(mJiaXiaoTongFragment);
                        mFragmentTransaction.commitAllowingStateLoss();
                        break;
                }
            }
        });
        // The first tab is chosen at setup.
        mTabBarView.selectItem(0);
    }

    /**
     * Hides every tab fragment created so far, within the current transaction. The caller then
     * shows only the chosen fragment, so one tab is visible after the commit.
     */
    private void hideAllFragment() {
        if (mJiShuTongFragment != null) {
            mFragmentTransaction.hide(mJiShuTongFragment);
        }
        if (mWeiAnTongFragment != null) {
            mFragmentTransaction.hide(mWeiAnTongFragment);
        }
        if (mJiaXiaoTongFragment != null) {
            mFragmentTransaction.hide(mJiaXiaoTongFragment);
        }
    }
}
