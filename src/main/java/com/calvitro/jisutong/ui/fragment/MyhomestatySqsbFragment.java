/*
 * Shows a room whose application was refused (records status -1), in MyHomestatyActivity. The
 * "room" argument is required, as in the sibling fragments; the image opens the homestay's
 * details, and the button closes the host activity.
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

/**
 * 申请失败
 */
public class MyhomestatySqsbFragment extends BaseFragment {

    /**
     * Filled in by the ViewBinder, which assigns these fields directly, so they cannot be private.
     */
    @Bind(R.id.stu_home_history_img1)
    SimpleDraweeView stuHomeHistoryImg1;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.my_homestaty_sqsb_back)
    Button myHomestatySqsbBack;

    private Room room;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_homestaty_sqsb, null);
        // Binding must come before any of the bound fields below are read.
        ButterKnife.bind(this, view);
        // The stored argument must be a Room, or the cast fails.
        room = (Room) getArguments().getSerializable("room");
        Utils.setImage(stuHomeHistoryImg1, room.getImages());
        // Prefixes the value from getPrice with a dollar sign; a price of 500 shows as "$500".
        price.setText("$" + room.getPrice());
        stuHomeHistoryImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen by house id and passes false for isFromSearch.
                Navigator.navHomestatyDetailActivity(getActivity(), room.getHouseId(), false);
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields so the fragment does not keep the destroyed view tree.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.my_homestaty_sqsb_back)
    public void onClick() {
        // Finishes the whole host activity, not only this fragment.
        getActivity().finish();
    }
}
