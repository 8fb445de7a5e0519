/*
 * Shows a parent's home screen: the signed-in member's children, fetched from the server, plus
 * shortcut buttons that open other screens. onCreateView binds the views, subscribes to
 * child-added events and starts the first fetch. Each fetch result clears the list and rebuilds it
 * row by row with dividers, or shows a placeholder when the list is empty. Both subscriptions go
 * into compositeSubscription from the base class, and each add-success event simply fetches again.
 */
package com.calvitro.jisutong.ui.fragment;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.common.cache.SpCache;
import com.calvitro.common.rx.bus.RxBus;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseFragment;
import com.calvitro.jisutong.entity.UserInfo;
import com.calvitro.jisutong.ui.activity.AddChildActivity;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.PreferencesKey;

import java.util.ArrayList;

import rx.Subscriber;

public class HomeParentsFragment extends BaseFragment {

    /**
     * Container that each fetch empties and refills with child rows.
     */
    @Bind(R.id.my_child_layout)
    LinearLayout myChildLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with no parent means the layout params set on the root in XML are not applied.
        View rootView = inflater.inflate(R.layout.fragment_parents_home, null);
        ButterKnife.bind(this, rootView);
        registerEvent();
        getData();
        return rootView;
    }

    private void getData() {
        // The member id comes from the preference cache; -1 is passed when none is stored.
        compositeSubscription.add(ApiManager.getMyChildren(SpCache.getInt(PreferencesKey.MEMBER_ID, -1)).subscribe(
                new Subscriber<ArrayList>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors show a short message, and the list keeps whatever it showed before.
                    @Override
                    public void onError(Throwable e) {
                        toastMsg("加载失败，请稍后重试");
                    }

                    @Override
                    public void onNext(final ArrayList arrayList) {
                        // Clearing first makes a repeated fetch replace the rows instead of adding
                        // to them.
                        myChildLayout.removeAllViews();
                        int size = arrayList.size();
                        if (size > 0) {
                            for (int i = 0; i < size; i++) {
                                View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.my_child_item, null);
                                ViewHolder holder = new ViewHolder(rootView);
                                // Elements are cast to UserInfo, so the response list must hold
                                // only UserInfo objects.
                                final UserInfo userInfo = (UserInfo) arrayList.get(i);
                                // The image URI is the ApiManager.IMG base, a slash, then the
                                // stored head-image path.
                                holder.head.setImageURI(Uri.parse(ApiManager.IMG + "/" + userInfo.getHeadImg()));
                                holder.info.setText("点击查看孩子详情");
                                holder.name.setText(userInfo.getLastName() + " " + userInfo.getFirstName());
                                myChildLayout.addView(rootView);

                                // A 1dp grey divider follows every row but the last. With three
                                // children, the container holds row, divider, row, divider, row.
                                if (i != (size - 1)) {
                                    ImageView imageView = new ImageView(getActivity());
                                    imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.dp_1)));
                                    imageView.setBackgroundColor(Color.argb(255, 229, 229, 229));
                                    myChildLayout.addView(imageView);
                                }

                                // userInfo is final per iteration, so each row's click opens its
                                // own child's details: id, full name, mobile and head image.
                                rootView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Navigator.navViewChildActivity(getActivity(), userInfo.getId(), userInfo.getLastName() + " " + userInfo.getFirstName(),
                                                userInfo.getMobile(), userInfo.getHeadImg());
                                    }
                                });
                            }
                        } else {
                            // An empty list shows a single placeholder view in place of rows.
                            View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.no_data_layout, null);
                            myChildLayout.addView(rootView);
                        }

                    }
                }));
    }

    private void registerEvent() {
        compositeSubscription.add(RxBus.getDefault().register(AddChildActivity.Event.AddSuccess.class).subscribe(
                new Subscriber<AddChildActivity.Event.AddSuccess>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(AddChildActivity.Event.AddSuccess addSuccess) {
                        // A successful add elsewhere reloads the whole list.
                        getData();
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound container field once the view is destroyed.
        ButterKnife.unbind(this);
    }


    /**
     * One handler serves all six shortcut views; the switch picks the target screen by the clicked
     * view's id, and unlisted ids do nothing.
     */
    @OnClick({R.id.search_btn, R.id.bzzx, R.id.lxkf, R.id.dzc, R.id.add_my_child, R.id.share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_btn:
                Navigator.navSearchHomestaty(getActivity());
                break;

            case R.id.bzzx:
                Navigator.navHelpActivity(getActivity());
                break;
            case R.id.lxkf:
                // Customer service opens as a web page titled with the customer_service string.
                Navigator.navWebActivity(getActivity(), "https://static.meiqia.com/dist/standalone.html?eid=YOUR_MEIQIA_EID",
                        getResources().getString(R.string.customer_service));
                break;
            case R.id.dzc:
                Navigator.navRegisterReferenceActivity(getActivity());
                break;
            case R.id.add_my_child:
                Navigator.navAddChildActivity(getActivity());
                break;
            case R.id.share:
                Navigator.navMyShare(getActivity());
                break;
        }
    }

    /**
     * Holds the three views of one child row, bound from that row's own view.
     */
    static class ViewHolder {
        @Bind(R.id.head)
        SimpleDraweeView head;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.info)
        TextView info;//信息

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


}
