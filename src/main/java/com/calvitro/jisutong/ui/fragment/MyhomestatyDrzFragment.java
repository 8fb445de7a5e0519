/*
 * Shows one room with its images, the member's head image and the price, and offers two actions.
 * jsht opens a web page. yrz sends a status update for the room to the server and, on a successful
 * reply, posts an Event.Yrz on RxBus for any subscriber. The room must be supplied in the
 * arguments under "room".
 */
package com.calvitro.jisutong.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.common.rx.bus.RxBus;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseFragment;
import com.calvitro.jisutong.entity.BaseEntity;
import com.calvitro.jisutong.entity.Room;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.Utils;
import com.squareup.okhttp.FormEncodingBuilder;

import rx.Subscriber;

public class MyhomestatyDrzFragment extends BaseFragment {

    @Bind(R.id.stu_home_history_img1)
    SimpleDraweeView stuHomeHistoryImg1;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.head)
    SimpleDraweeView head;
    @Bind(R.id.img_num)
    TextView imgNum;
    private Room room;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_homestaty_drz, null);
        room = (Room) getArguments().getSerializable("room");

        ButterKnife.bind(this, view);

        // Utils.setImage returns the images it used. A null or empty result leaves imgNum as the
        // layout has it; otherwise the counter starts at the first image, so three images show
        // "1/3".
        String[] pics = Utils.setImage(stuHomeHistoryImg1, room.getImages());
        if (pics != null && pics.length > 0) {
            imgNum.setText("1/" + pics.length);
        }

        head.setImageURI(Uri.parse(ApiManager.IMG + "/" + room.getMember().getHeadImg()));

        price.setText("$" + room.getPrice());

        // Tapping the image opens the house detail for the room's house id, passing false.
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

    @OnClick({R.id.jsht, R.id.yrz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.jsht:
                // Opens a fixed page under the API base, titled with the housing_contract string.
                Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/6", getString(R.string.housing_contract));
                break;
            case R.id.yrz:
                // The request carries the room id as text and the fixed status "5" as form fields.
                FormEncodingBuilder builder = new FormEncodingBuilder();
                builder.add("roomId", room.getId() + "");
                builder.add("status", "5");
                compositeSubscription.add(ApiManager.postUpdateRoomStatus(builder).subscribe(new Subscriber<BaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A request error shows a toast and posts no event.
                        toastMsg("网络错误");
                    }

                    @Override
                    public void onNext(BaseEntity entity) {
                        // Only a successful response broadcasts Yrz; failed responses are
                        // silently ignored, leaving the screen unchanged.
                        if (entity.isSucc()) {
                            RxBus.getDefault().send(new Event.Yrz());
                        }
                    }
                }));
                break;
        }
    }

    /**
     * Event groups marker types sent through RxBus; Yrz carries no data, and its type alone
     * identifies the event.
     */
    public static class Event {
        public static class Yrz {
        }
    }
}
