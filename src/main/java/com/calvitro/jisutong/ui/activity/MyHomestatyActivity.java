/*
 * Shows either the current user's homestay application or a given student's application: it
 * fetches the room details and puts one status-specific fragment into the container. getData picks
 * the user id, loads the Room, keeps it in the room field and chooses the fragment. cancelApply
 * later reads that stored room to post a status update. getData runs once at creation and again
 * whenever an RxBus event arrives from MyhomestatyDrzFragment or MyhomestatyZfActivity, so each
 * signal refetches the room and sets the fragment again. All request and event subscriptions are
 * collected in compositeSubscription from BaseActivity.
 */
package com.calvitro.jisutong.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvitro.common.cache.SpCache;
import com.calvitro.common.rx.bus.RxBus;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.App;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.BaseEntity;
import com.calvitro.jisutong.entity.Room;
import com.calvitro.jisutong.ui.fragment.MyHomestatySqzFragment;
import com.calvitro.jisutong.ui.fragment.MyhomestatyDrzFragment;
import com.calvitro.jisutong.ui.fragment.MyhomestatyDzfFragment;
import com.calvitro.jisutong.ui.fragment.MyhomestatyRzzFragment;
import com.calvitro.jisutong.ui.fragment.MyhomestatySqsbFragment;
import com.calvitro.jisutong.utils.PreferencesKey;
import com.squareup.okhttp.FormEncodingBuilder;

import rx.Subscriber;

public class MyHomestatyActivity extends BaseActivity {

    @Bind(R.id.my_homestaty_container)
    FrameLayout myHomestatyContainer;
    @Bind(R.id.cancelApply)
    TextView cancelApplyTv;
    @Bind(R.id.jsjl)
    TextView jsjlTv;

    /**
     * Last Room received in getData. cancelApply reads its id, so it must be set before the cancel
     * view can be tapped, and getData assigns it before wiring that view.
     */
    private Room room;
    /**
     * Id taken from the launching intent, or -1 when the screen was opened without one; -1 means
     * the logged-in member's own application is shown.
     */
    private int studentId;

    /**
     * Intent extra key read by getData; a caller puts a student id under it to view that student's
     * application.
     */
    public static final String STUDENTID = "studentId";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_homestaty);
        ButterKnife.bind(this);

        // Initial load; both event subscribers below repeat this same call.
        getData();


        //接收民宿页面刷新的信号
        compositeSubscription.add(RxBus.getDefault().register(MyhomestatyDrzFragment.Event.Yrz.class).subscribe(new Subscriber<MyhomestatyDrzFragment.Event.Yrz>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(MyhomestatyDrzFragment.Event.Yrz yrz) {
                // Refetches so the shown fragment matches the room returned after the change.
                getData();
            }
        }));

        //接收付款成功的信号
        compositeSubscription.add(RxBus.getDefault().register(MyhomestatyZfActivity.Event.ZfSuccess.class).subscribe(new Subscriber<MyhomestatyZfActivity.Event.ZfSuccess>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(MyhomestatyZfActivity.Event.ZfSuccess yrz) {
                // Refetches after payment so the shown fragment reflects the room returned by the
                // server.
                getData();
            }
        }));
    }


    /**
     * 判断是否曾经申请过民宿
     * 有申请记录加入布局显示取消申请的界面
     */
    private void isHadApply() {
        // Always queries with the stored member id and ignores any studentId extra; the id is -1
        // when no member id is stored.
        compositeSubscription.add(ApiManager.getRoomDetailsByUserId(SpCache.getInt(PreferencesKey.MEMBER_ID, -1))
                .subscribe(new Subscriber<Room>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Room room) {

                        if (room != null && room.getRecords() != null) {
                            // Here the cancel view is shown only when records exist and the room
                            // status is 3.
                            if (room.getStatus() == 3) {
                                cancelApplyTv.setVisibility(View.VISIBLE);
                                cancelApplyTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                            }
                        }
                    }
                }));

    }


    private void getData() {
        // The extra is read again on every call, so refreshes started by events keep the same
        // target user.
        studentId = getIntent().getIntExtra(STUDENTID, -1);

        int userId;
        // Example: an intent carrying studentId 42 queries user 42. Without the extra the stored
        // member id is used, which is itself -1 if none is stored.
        if (studentId != -1) {
            userId = studentId;
        } else {
            userId = SpCache.getInt(PreferencesKey.MEMBER_ID, -1);
        }
        compositeSubscription.add(ApiManager.getRoomDetailsByUserId(userId)
                .subscribe(new Subscriber<Room>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (App.isZh1()) {
                            toastMsg("加载失败，请检查网络");
                        } else {
                            toastMsg("Loading failed, please check the network");
                        }
                    }

                    @Override
                    public void onNext(Room room) {
                        cancelApplyTv.setVisibility(View.GONE);
                        // An empty result inflates the no-data layout into the container. A null
                        // room, or a room without records whose status is not 5 or 6, stops here;
                        // otherwise it goes on to the status checks.
                        if (room == null || room.getRecords() == null) {
                            myHomestatyContainer
                                    .addView(LayoutInflater.from(getActivity())
                                            .inflate(R.layout.no_data_layout, null));
                            if (room == null || (room.getStatus() != 5 && room.getStatus() != 6)) {
                                return;
                            }
                        }
                        // Stored before any button is wired so that cancelApply can read the room
                        // id.
                        MyHomestatyActivity.this.room = room;
                        Fragment fm = null;
                        System.out.println("====>" + room.getStatus());
                        // Room status 5 or 6 takes precedence: it selects MyhomestatyRzzFragment
                        // and shows the jsjl view without consulting the records status. Otherwise
                        // the records status selects the fragment.
                        if (room.getStatus() == 5 || room.getStatus() == 6) {
                            /**服务状态*/
                            fm = new MyhomestatyRzzFragment();
                            jsjlTv.setVisibility(View.VISIBLE);
                            jsjlTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                        } else {
                            /**未服务*/
                            switch (room.getRecords().getStatus()) {
                                // Records status -1, 0, 1 and 2 each map to one fragment; only 0
                                // and 1 also show the cancel-application view, wired to
                                // cancelApply.
                                case -1:
                                    fm = new MyhomestatySqsbFragment();
                                    break;
                                case 0:
                                    fm = new MyHomestatySqzFragment();
                                    // When another student is being viewed, the fragment is given
                                    // that student's id; for the user's own application it is left
                                    // unset.
                                    if (studentId != -1) {
                                        ((MyHomestatySqzFragment) fm).setMemberId(studentId);
                                    }

                                    //显示取消申请布局
                                    cancelApplyTv.setVisibility(View.VISIBLE);
                                    cancelApplyTv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            cancelApply();
                                        }
                                    });

                                    break;
                                case 1:
                                    fm = new MyhomestatyDzfFragment();


                                    //显示取消申请布局
                                    cancelApplyTv.setVisibility(View.VISIBLE);
                                    cancelApplyTv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            cancelApply();
                                        }
                                    });
                                    break;
                                case 2:
                                    fm = new MyhomestatyDrzFragment();
                                    break;
                            }
                        }
                        if (fm == null) {
                            return;
                        }
                        // The fragment receives the whole Room as a Serializable under the key
                        // "room".
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("room", room);
                        fm.setArguments(bundle);
                        replaceFragment(R.id.my_homestaty_container, fm);
                    }
                }));
    }


    /**
     * 取消申请
     */
    private void cancelApply() {
        // Form body for the status update: the stored room id, status "1" and flag "1", all sent
        // as strings.
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("roomId", room.getId() + "");
        builder.add("status", "1");
        builder.add("flag", "1");
        // On a successful response the activity closes and a toast shows the server message, in
        // Chinese when App.isZh1() is true and in English otherwise. An unsuccessful response
        // leaves the screen open.
        compositeSubscription.add(ApiManager.postUpdateRoomStatus(builder).subscribe(new Subscriber<BaseEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (App.isZh1()) {
                    toastMsg("取消失败，请检查网络");
                } else {
                    toastMsg("Cancelling failed, please check the network");
                }
            }

            @Override
            public void onNext(BaseEntity entity) {

                if (entity.isSucc()) {
                    finish();
                    if (App.isZh1()) {
                        toastMsg(entity.getCNMsg());
                    } else {
                        toastMsg(entity.getENMsg());
                    }
                    finish();
                }
            }
        }));
    }


    /**
     * Back-button handler attached by the view binder; it closes the screen.
     */
    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }


}
