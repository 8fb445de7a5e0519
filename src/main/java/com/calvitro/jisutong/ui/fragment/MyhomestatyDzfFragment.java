/*
 * Shows one room passed in the arguments under "room", with its images and price. When the button
 * is tapped, it hands that room to the next screen.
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
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseFragment;
import com.calvitro.jisutong.entity.Room;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.Utils;

public class MyhomestatyDzfFragment extends BaseFragment {

    @Bind(R.id.stu_home_history_img1)
    SimpleDraweeView stuHomeHistoryImg1;
    @Bind(R.id.my_homestaty_dzf_zf)
    Button myHomestatyDzfZf;
    @Bind(R.id.price)
    TextView price;

    private Room room;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_homestaty_dzf, null);
        ButterKnife.bind(this, view);
        room = (Room) getArguments().getSerializable("room");
        Utils.setImage(stuHomeHistoryImg1, room.getImages());
        // The stored room price is shown after a dollar sign, with no fee added.
        price.setText("$" + room.getPrice());
        // Tapping the image opens the house detail for the room's house id.
        stuHomeHistoryImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.navHomestatyDetailActivity(getActivity(), room.getHouseId(), false);
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @OnClick(R.id.my_homestaty_dzf_zf)
    public void onClick() {
        // The room object is passed on whole. Finishing the host activity right after removes it
        // from the back stack, so pressing back from the next screen does not return to it.
        Navigator.navMyhomestatyZfActivity(getActivity(), room);
        getActivity().finish();
    }
}
