/*
 * Shows a user's rooms and notices on a home screen, built as rows inflated into two
 * LinearLayouts. onCreateView binds the views, keeps the inflater and reads the UserInfo argument
 * before starting the room and notice requests, because both request callbacks depend on these.
 * The room-list response sets hasHouse and houseId, which onClick then reads to choose between the
 * address screen and the room-info screen. Add or update events from RoomInfoActivity and
 * RoomDetailActivity re-run the room request, so the room list is rebuilt in place each time.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.calvitro.jisutong.entity.Notice;
import com.calvitro.jisutong.entity.Room;
import com.calvitro.jisutong.entity.RoomList;
import com.calvitro.jisutong.entity.UserInfo;
import com.calvitro.jisutong.ui.activity.RoomDetailActivity;
import com.calvitro.jisutong.ui.activity.RoomInfoActivity;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.PreferencesKey;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class HomeHomeStatyFragment extends BaseFragment {

    /**
     * Bound fields are filled by ButterKnife.bind in onCreateView and set back to null in
     * onDestroyView, so they are only usable while the view exists.
     */
    @Bind(R.id.homestaty_home_add_house)
    ImageView homestatyHomeAddHouse;
    @Bind(R.id.homestaty_home_add_room)
    Button homestatyHomeAddRoom;
    @Bind(R.id.homestaty_home_share)
    RelativeLayout homestatyHomeShare;
    @Bind(R.id.room_layout)
    LinearLayout roomLayout;
    @Bind(R.id.notice_layout)
    LinearLayout noticeLayout;

    /**
     * Kept from onCreateView so the asynchronous callbacks can inflate row views later.
     */
    private LayoutInflater inflater;
    private UserInfo userInfo;

    @Bind(R.id.room_manager_title)
    TextView roomManagerTitle;
    @Bind(R.id.room_manager_layout)
    FrameLayout roomManagerLayout;

    /**
     * Starts false and changes only in the room-list callbacks; until a response succeeds, onClick
     * treats the user as having no house.
     */
    private boolean hasHouse = false; // 该用户是否有房子
    /**
     * Written together with hasHouse in onNext and passed to the room-info screen when adding a
     * room.
     */
    private int houseId;

    /**
     * The UserInfo must arrive through this factory: onCreateView reads the "user" argument back,
     * and both requests call userInfo.getId(), so a fragment built any other way has no arguments
     * to read.
     */
    public static Fragment newInstance(UserInfo userInfo) {
        Fragment fragment = new HomeHomeStatyFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("user", userInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's XML layout params are not applied; the
        // fragment framework attaches the returned view to the container.
        View view = inflater.inflate(R.layout.fragment_homestaty_home, null);
        ButterKnife.bind(this, view);
        this.inflater = inflater;
        // userInfo must be set before the two requests below, which read its id.
        userInfo = getArguments().getParcelable("user");

        // The two requests run independently and may finish in either order; each callback only
        // touches its own layout.
        getRoomList();
        getNoticeList();
        registerEvent();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    // 注册事件
    private void registerEvent() {
        // Each subscription is added to the compositeSubscription inherited from BaseFragment.
        // Either event triggers a full rebuild of the room list; the event's contents are never
        // read.
        compositeSubscription.add(RxBus.getDefault().register(RoomInfoActivity.Event.AddOrUpdateSuccess.class).subscribe(new Subscriber<RoomInfoActivity.Event.AddOrUpdateSuccess>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(RoomInfoActivity.Event.AddOrUpdateSuccess event) {
                getRoomList(); // 房源信息被修改后重新刷新视图
            }
        }));

        compositeSubscription.add(RxBus.getDefault().register(RoomDetailActivity.Event.AddOrUpdateSuccess.class).subscribe(new Subscriber<RoomDetailActivity.Event.AddOrUpdateSuccess>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(RoomDetailActivity.Event.AddOrUpdateSuccess event) {
                getRoomList(); // 房源信息被修改后重新刷新视图
            }
        }));
    }

    // 获取房间列表
    private void getRoomList() {
        // Requests the rooms of the house owned by the current user; the result drives both the
        // room rows and the hasHouse/houseId state that onClick reads.
        compositeSubscription.add(ApiManager.getRoomsByHouseUserId(userInfo.getId())
                .subscribe(new Subscriber<RoomList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error is treated as the user having no house: the add buttons will
                        // route to the address screen and the room section is hidden.
                        hasHouse = false;
                        roomManagerTitle.setVisibility(View.GONE);
                        roomManagerLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(RoomList list) {
                        // Any successful response marks the user as owning a house, even when it
                        // lists no rooms; houseId is also saved with SpCache under
                        // PreferencesKey.HOUSE_ID.
                        hasHouse = true;
                        houseId = list.getHouseId();
                        SpCache.putInt(PreferencesKey.HOUSE_ID, houseId);

                        // A null room list is treated like an empty one, giving size 0 and hiding
                        // the room section.
                        int size = 0;
                        if (list.getRoom() != null) {
                            size = list.getRoom().size();
                        }

                        // Old rows are removed first because event-driven refreshes call this
                        // again on the same layout.
                        roomLayout.removeAllViews();
                        if (size > 0) {
                            roomManagerTitle.setVisibility(View.VISIBLE);
                            roomManagerLayout.setVisibility(View.VISIBLE);
                            for (int i = 0; i < size; i++) {
                                // Declared final so the click listener below can capture it.
                                final Room room = list.getRoom().get(i);
                                View view = inflater.inflate(R.layout.room_list_item, null);
                                RoomHolder holder = new RoomHolder(view);
                                if(!TextUtils.isEmpty(room.getImages())) {
                                    // Images is a pipe-separated list, and the pipe is escaped
                                    // because a bare | is alternation in a regex. For
                                    // "a.jpg|b.jpg" only the first entry is shown, loaded from
                                    // ApiManager.IMG + "/a.jpg".
                                    String[] imgs = room.getImages().split("\\" + "|");
                                    if(imgs != null && imgs.length > 0) {
                                        holder.img.setImageURI(Uri.parse(ApiManager.IMG + "/" + imgs[0]));
                                    }
                                }
                                holder.name.setText(room.getRoomName());
                                List<Room.AdapterBean> adapters  = room.getAdapter();
                                // Each condition is appended with a leading "·" and the first
                                // character is then removed, so ["WiFi","Bed"] gives "·WiFi·Bed"
                                // and then "WiFi·Bed"; an empty or null list leaves the text
                                // empty.
                                StringBuilder sb = new StringBuilder();
                                if(adapters != null) {
                                    for(Room.AdapterBean adapter : adapters) {
                                        sb.append("·").append(adapter.getCondition());
                                    }
                                    if(sb.length() > 0) {
                                        sb.deleteCharAt(0);
                                    }
                                }
                                holder.remarks.setText(sb.toString());
                                holder.msg.setText(room.getMsg());
                                // The divider is hidden only on the last row; with size 3, row i=2
                                // has no line below it.
                                if (i == size - 1) {
                                    holder.line.setVisibility(View.GONE);
                                }
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Passes the room id with -1 as the second argument;
                                        // notice rows instead pass -1 first and their target id
                                        // second.
                                        Navigator.navRoomDetailActivity(getActivity(), room.getId(), -1);
                                    }
                                });

                                // Only status 2 shows the xhd view; any other status hides it.
                                if(room.getStatus() == 2) {
                                    holder.xhd.setVisibility(View.VISIBLE);
                                } else {
                                    holder.xhd.setVisibility(View.GONE);
                                }
                                roomLayout.addView(view);
                            }
                        } else {
                            // Zero rooms hides the section but leaves hasHouse true, so the add
                            // buttons still go straight to the room-info screen.
                            roomManagerTitle.setVisibility(View.GONE);
                            roomManagerLayout.setVisibility(View.GONE);
                        }
                    }
                }));
    }

    // 获取消息
    private void getNoticeList() {
        // The response is a raw ArrayList; each element is cast to Notice, so an element of any
        // other type throws ClassCastException inside onNext.
        compositeSubscription.add(ApiManager.getNoticeList(userInfo.getId())
                .subscribe(new Subscriber<ArrayList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the notice area shows the no-data placeholder instead of
                        // rows. Its width is set explicitly to screenWidth minus the dp_15
                        // dimension, because inflating with a null parent dropped the XML params.
                        noticeLayout.removeAllViews();
                        View view = inflater.inflate(R.layout.no_data_layout, null);
                        view.setLayoutParams(new LinearLayout.LayoutParams(screenWidth - getResources().getDimensionPixelOffset(R.dimen.dp_15), ViewGroup.LayoutParams.WRAP_CONTENT));
                        noticeLayout.addView(view);
                    }

                    @Override
                    public void onNext(ArrayList list) {
                        int size = list.size();

                        noticeLayout.removeAllViews();
                        if (size > 0) {
                            for (int i = 0; i < size; i++) {
                                final Notice notice = (Notice) list.get(i);
                                View view = inflater.inflate(R.layout.notice_list_item, null);
                                NoticeHolder holder = new NoticeHolder(view);
                                // Type 1 picks one icon and, on click, opens the room detail for
                                // the notice's target id; every other type uses the second icon
                                // and opens the finance record list.
                                if (notice.getType() == 1) { // 到期提醒
                                    holder.icon.setImageResource(R.drawable.bn_dtx);
                                } else { // 租房提醒
                                    holder.icon.setImageResource(R.drawable.bn_zftx);
                                }
                                holder.title.setText(notice.getTitle());
                                holder.content.setText(notice.getContent());
                                if (i == size - 1) {
                                    holder.line.setVisibility(View.GONE);
                                }
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (notice.getType() == 1) {
                                            Navigator.navRoomDetailActivity(getActivity(), -1, notice.getTargetId());
                                        } else {
                                            Navigator.navFinanceRecordListActivity(getActivity());
                                        }
                                    }
                                });
                                noticeLayout.addView(view);
                            }
                        } else {
                            // An empty list shows the same placeholder, sized the same way, as the
                            // error path.
                            View view = inflater.inflate(R.layout.no_data_layout, null);
                            view.setLayoutParams(new LinearLayout.LayoutParams(screenWidth - getResources().getDimensionPixelOffset(R.dimen.dp_15), ViewGroup.LayoutParams.WRAP_CONTENT));
                            noticeLayout.addView(view);
                        }
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding runs after super and nulls all bound view fields through the ViewBinder's
        // unbind.
        ButterKnife.unbind(this);
    }

    /**
     * The house button and the room button run identical branches and differ only in their id.
     */
    @OnClick({R.id.homestaty_home_share, R.id.homestaty_home_add_room, R.id.homestaty_home_add_house})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.homestaty_home_share: // 我的分享
                Navigator.navMyShare(getActivity());
                break;
            case R.id.homestaty_home_add_house: // 添加房源
                // hasHouse stays false until a room-list response succeeds, so a tap made before
                // the request finishes also goes to the address screen.
                if (!hasHouse) {
                    Navigator.navHomestatyAddressActivity(getActivity()); // 没有房子时，先去添加房子
                } else {
                    Navigator.navRoomInfoActivity(getActivity(), houseId); // 有房子时，直接去添加房源
                }
                break;
            case R.id.homestaty_home_add_room: // 添加房源
                if (!hasHouse) {
                    Navigator.navHomestatyAddressActivity(getActivity()); // 没有房子时，先去添加房子
                } else {
                    Navigator.navRoomInfoActivity(getActivity(), houseId); // 有房子时，直接去添加房源
                }
                break;
        }
    }

    /**
     * Wraps one notice row; the constructor binds its four views from the row just inflated,
     * through the NoticeHolder ViewBinder.
     */
    static class NoticeHolder {
        @Bind(R.id.icon)
        ImageView icon;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.content)
        TextView content;
        @Bind(R.id.line)
        ImageView line;

        NoticeHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Wraps one room row; img is a Fresco SimpleDraweeView, so it can load the room picture
     * directly from a URI.
     */
    static class RoomHolder {
        @Bind(R.id.img)
        SimpleDraweeView img;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.remarks)
        TextView remarks;
        @Bind(R.id.msg)
        TextView msg;
        @Bind(R.id.line)
        ImageView line;
        @Bind(R.id.xhd)
        ImageView xhd;

        RoomHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
