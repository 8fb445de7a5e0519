/*
 * Shows one room's image, a price that includes a service fee fetched from the server, and a
 * button that opens an apply screen for a member. The room arrives in the arguments, and the fee
 * arrives asynchronously and then sets the price text. A caller can set the member id through
 * setMemberId before the button is tapped; otherwise the stored member id is used.
 */
package com.calvitro.jisutong.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.common.cache.SpCache;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseFragment;
import com.calvitro.jisutong.entity.Room;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.PreferencesKey;
import com.calvitro.jisutong.utils.Utils;

import rx.Subscriber;

public class MyHomestatySqzFragment extends BaseFragment {

    @Bind(R.id.stu_home_history_img1)
    SimpleDraweeView stuHomeHistoryImg1;
    @Bind(R.id.my_homestaty_sqz_view_info)
    Button myHomestatySqzViewInfo;
    @Bind(R.id.price)
    TextView price;

    private Room room;
    /**
     * -1 marks that no member id was given by the caller.
     */
    private int memberId = -1;
    private float serviceFee;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_homestaty_sqz, null);
        ButterKnife.bind(this, view);
        // The arguments must hold a Room under "room"; every later use of room assumes it is
        // there.
        room = (Room) getArguments().getSerializable("room");
        Utils.setImage(stuHomeHistoryImg1, room.getImages());
        getServiceFee();
        stuHomeHistoryImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.navHomestatyDetailActivity(getActivity(), room.getHouseId(), false);
            }
        });
        return view;
    }

    private void getServiceFee() {
        compositeSubscription.add(ApiManager.getServiceFee().subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String s) {
                serviceFee = Float.valueOf(s);
                // The fee is a percentage added on top of the room price. For example, price 200
                // and s "10" give 200 + 200 * 10 / 100 = 220.0, shown as "$220.0".
                price.setText("$" + (room.getPrice() + room.getPrice() * serviceFee / 100.0F));
            }
        }));
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.my_homestaty_sqz_view_info)
    public void onClick() {
        // Falls back to the MEMBER_ID preference, which is itself -1 when none is stored; both
        // branches pass 0 as the last argument.
        if (memberId != -1){
            Navigator.navMyHomestatyApplyActivity(getActivity(), memberId, 0);
        } else {
            Navigator.navMyHomestatyApplyActivity(getActivity(), SpCache.getInt(PreferencesKey.MEMBER_ID, -1), 0);
        }
    }
}
