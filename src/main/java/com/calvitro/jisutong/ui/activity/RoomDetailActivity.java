/*
 * Shows one room's detail screen and drives its status banner, fee breakdown and action buttons
 * from a room fetched again on every resume. onCreate reads the room id and an optional student id
 * from the launching intent, and a student id other than -1 makes loading look the room up by that
 * user instead. onResume hides the modify button and the operation and fee sections, then getData
 * refills the views and shows only what the house status and room status call for. The fetched
 * room is kept in a field that most onClick branches read. The static stuId is shared with
 * getBriefingDate and may be replaced by the tenant's member id.
 */
package com.calvitro.jisutong.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.calvitro.jisutong.App;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.BaseEntity;
import com.calvitro.jisutong.entity.BriefingDate;
import com.calvitro.jisutong.entity.House;
import com.calvitro.jisutong.entity.Room;
import com.calvitro.jisutong.ui.dialog.ApplyResearchBackgroundDialog;
import com.calvitro.jisutong.utils.DateUtil;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.PreferencesKey;
import com.squareup.okhttp.FormEncodingBuilder;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

/**
 * 房间详情
 * 操作按钮
 */

public class RoomDetailActivity extends BaseActivity {
    @Bind(R.id.room_img)
    SimpleDraweeView roomImg;
    @Bind(R.id.head_img)
    SimpleDraweeView headImg;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.date)
    TextView date;
    @Bind(R.id.operate_layout)
    LinearLayout operateLayout;
    @Bind(R.id.ll_operate1)
    LinearLayout operateLayout1;
    @Bind(R.id.split)
    ImageView split;
    @Bind(R.id.tip)
    TextView tip;
    @Bind(R.id.tip_layout)
    LinearLayout tipLayout;
    @Bind(R.id.fee_title)
    TextView feeTitle;
    @Bind(R.id.fee_fz_title)
    TextView feeFzTitle;
    @Bind(R.id.fee_fz)
    TextView feeFz;
    @Bind(R.id.fee_fz_layout)
    LinearLayout feeFzLayout;
    @Bind(R.id.fee_zz_title)
    TextView feeZzTitle;
    @Bind(R.id.fee_zz)
    TextView feeZz;
    @Bind(R.id.fee_zz_layout)
    LinearLayout feeZzLayout;
    @Bind(R.id.fee_total)
    TextView feeTotal;
    @Bind(R.id.fee_total_layout)
    LinearLayout feeTotalLayout;
    @Bind(R.id.modify_btn)
    Button modifyBtn;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.del)
    TextView del;
    @Bind(R.id.xiugai_btn)
    TextView edit;
    @Bind(R.id.cancel_btn)
    Button cancelBtn;
    /**
     * Room id from the intent, -1 when absent; being static, one value is shared by every instance
     * of this screen and outlives it.
     */
    public static int id;
    /**
     * Last room delivered by getData; null until the first response arrives, and most onClick
     * branches read ids, status and member from it.
     */
    private Room room;
    /**
     * Student id from the intent, -1 meaning none; the status 5 and 6 branches of getData
     * overwrite it with the member id, and getBriefingDate sends whatever value it holds at the
     * time of the tap.
     */
    public static int stuId = -1;
    /**
     * Fixed once in onCreate, so later changes to stuId never switch getData back to the lookup by
     * room id.
     */
    private boolean isStu;
    /**
     * Created lazily on the first tap of the fjpj view and reused, so its button listener is
     * attached only once.
     */
    private ApplyResearchBackgroundDialog mApplyResearchBackgroundDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_detail);
        ButterKnife.bind(this);
        id = getIntent().getIntExtra("id", -1);
        stuId = getIntent().getIntExtra("stuId", -1);
        // Any id other than -1, including 0, counts as a student.
        if (stuId == -1) {
            isStu = false;
        } else {
            isStu = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visibility is reset before each reload so sections shown for an earlier status do not
        // linger after the status changes on another screen.
        hide1();
        hide2();
        cancelBtn.setVisibility(View.GONE);
        // Runs on every resume, not only in onCreate, so edits made on screens opened from here
        // show up on return.
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        // isStu picks the source: the room by its id, or the room details tied to the student's
        // user id.
        Observable<Room> roomObservable = null;
        if (!isStu) {
            roomObservable = ApiManager.getRoomById(id);
        } else {
            roomObservable = ApiManager.getRoomDetailsByUserId(stuId);
        }
        // The subscription joins BaseActivity's compositeSubscription; onError shows a failure
        // message, and a failed load leaves the views in the hidden state set by onResume.
        compositeSubscription.add(roomObservable.subscribe(new Subscriber<Room>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                toastMsg(App.isZh() ? "加载失败" : "Failed to load");
            }

            @Override
            public void onNext(Room room) {
                // A null or empty images string loads nothing, leaving the image view as it was.
                if (!TextUtils.isEmpty(room.getImages())) {
                    // Images is a pipe-separated list; only the first path is shown, e.g.
                    // "a.jpg|b.jpg" loads ApiManager.IMG + "/a.jpg".
                    String[] img = room.getImages().split("\\|");
                    if (img != null && img.length > 0) {
                        roomImg.setImageURI(Uri.parse(ApiManager.IMG + "/" + img[0]));
                    }
                }
                price.setText("$" + room.getPrice());
                // Stored for onClick before any branch below can return early on a null member or
                // record.
                RoomDetailActivity.this.room = room;

                System.out.println("Status====>" + room.getStatus());
                // The edit link appears only for room status 1; branches below may hide it again.
                if (room.getStatus() == 1) {
                    edit.setVisibility(View.VISIBLE);
                } else {
                    edit.setVisibility(View.GONE);
                }

                // The jsjl view is shown for every status; the calls repeated in the cases below
                // change nothing further.
                findViewById(R.id.jsjl).setVisibility(View.VISIBLE);

                //房源信息
                //houseStatus == -1 与 status == -1
                if (room.getHouseStatus() == -1) {
                    // House status is checked before room status: -1 shows a fixed failure image,
                    // the review remarks and the modify button, whose tap then resets the house
                    // and reopens the house form.
                    headImg.setImageURI(Uri.parse("res:///" + R.drawable.ico_sqsb));

                    name.setText(R.string.application_failed);

                    date.setText(room.getVerifiesRemarks());
                    date.setTextColor(getColorRes(R.color.color_939399));

                    show1();
                } else if (room.getHouseStatus() == 0 && !isStu) {
                    headImg.setImageURI(Uri.parse("res:///" + R.drawable.ico_shz));

                    name.setText(R.string.room_checking);

                    date.setText(R.string.respond_within_24);
                    date.setTextColor(getColorRes(R.color.color_939399));
                } else {
                    System.out.println("Status====>" + room.getStatus());
                    // Values with no matching case leave the header views as they were. Cases 2 to
                    // 6 read getMember() and most also getRecords(), so the response must carry
                    // them for those states.
                    switch (room.getStatus()) {
                        case 0:
                            //房间审核中
                            headImg.setImageURI(Uri.parse("res:///" + R.drawable.ico_shz));

                            name.setText(R.string.room_checking);

                            date.setText(R.string.respond_within_24);
                            date.setTextColor(getColorRes(R.color.color_939399));
                            break;
                        case -1:
                            //房间审核失败
                            headImg.setImageURI(Uri.parse("res:///" + R.drawable.ico_sqsb));

                            name.setText(R.string.application_failed);

                            date.setText(room.getVerifiesRemarks());
                            date.setTextColor(getColorRes(R.color.color_939399));

                            // The modify button shown here opens the room info editor for this
                            // room.
                            show1();
                            break;
                        case 1:
                            headImg.setImageURI(Uri.parse("res:///" + R.drawable.ico_ddsh));

                            name.setText(R.string.Waiting_for_approval);

                            date.setText(R.string.speed_up_the_match);
                            date.setTextColor(getColorRes(R.color.color_939399));

                            findViewById(R.id.jsjl).setVisibility(View.VISIBLE);

                            break;
                        case 2:
                            //有申请待通过
                            headImg.setImageURI(Uri.parse(ApiManager.IMG + "/" + room.getMember().getHeadImg()));

                            name.setText(R.string.new_pending_application);

                            // The application's creation date is appended as received from the
                            // server, without reformatting.
                            date.setText(getString(R.string.apply_time)+room.getRecords().getCreateDate());
                            date.setTextColor(getColorRes(R.color.color_939399));
                            // Relabels the modify button; for status 2 its handler opens the
                            // applicant's application screen.
                            modifyBtn.setText(R.string.check_application_information);

                            findViewById(R.id.jsjl).setVisibility(View.VISIBLE);

                            edit.setVisibility(View.GONE);

                            show1();
                            break;
                        case 3:
                            //等待付款
                            headImg.setImageURI(Uri.parse(ApiManager.IMG + "/" + room.getMember().getHeadImg()));

                            name.setText(R.string.waiting_for_payment);

                            // The format string receives the member's last name first, then the
                            // first name.
                            date.setText(getString(R.string.have_agreed_application, room.getMember().getLastName(), room.getMember().getFirstName()));
                            date.setTextColor(getColorRes(R.color.color_939399));

                            // The cancel button replaces the modify button; its handler posts
                            // status 1 for this room.
                            cancelBtn.setVisibility(View.VISIBLE);
                            modifyBtn.setVisibility(View.GONE);

                            findViewById(R.id.jsjl).setVisibility(View.VISIBLE);
                            edit.setVisibility(View.GONE);

                            break;
                        case 4:
                            //等待入住
                            headImg.setImageURI(Uri.parse(ApiManager.IMG + "/" + room.getMember().getHeadImg()));

                            name.setText(R.string.waiting_to_Check_in);

                            date.setText(R.string.welcome_new_students);
                            date.setTextColor(getColorRes(R.color.color_939399));

                            findViewById(R.id.jsjl).setVisibility(View.VISIBLE);
                            edit.setVisibility(View.GONE);

                            break;
                        case 5:
                            headImg.setImageURI(Uri.parse(ApiManager.IMG + "/" + room.getMember().getHeadImg()));

                            name.setText(room.getMember().getLastName() + " " + room.getMember().getFirstName());

                            // An unparsable start string yields null, leaving the date and rent
                            // title texts untouched.
                            Date start = DateUtil.getDate("yyyy-MM-dd HH:mm:ss", room.getRecords().getStartDate());
                            if (start != null) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(start);
                                // Calendar.add clamps to the month's last day, so a start on the
                                // 31st plus one month ends on the 30th or earlier.
                                calendar.add(Calendar.MONTH, room.getRecords().getMonths());
                                String time = DateUtil.getStringDate("yyyy.MM.dd", start) + "~" + DateUtil.getStringDate("yyyy.MM.dd", calendar.getTime());
                                date.setText(getString(R.string.renting_time) + time);
                                feeFzTitle.setText(getString(R.string.rent) + "：" + time);
                            }

                            // Rent is the monthly room charge times the months, e.g. 500 over 3
                            // months shows $1500.
                            feeFz.setText("$" + room.getRecords().getRoomCharge() * room.getRecords().getMonths());
                            // Extras add clean, food, wash and receive, e.g. 100 + 50 + 30 + 20
                            // gives 200, and the total below becomes 1500 + 200 = 1700.
                            int total = room.getRecords().getClean() + room.getRecords().getFood() +
                                    room.getRecords().getWash() + room.getRecords().getReceive();
                            feeZz.setText("$" + total);
                            feeTotal.setText("$" + (room.getRecords().getRoomCharge() * room.getRecords().getMonths() + total));

                            // Status 5 is the only case that calls show2, revealing the operation
                            // rows, tip and the three fee rows.
                            show2();

                            // Replaces the static stuId with the tenant's member id, which
                            // getBriefingDate then sends.
                            stuId = room.getMember().getId();

                            findViewById(R.id.jsjl).setVisibility(View.VISIBLE);

                            edit.setVisibility(View.GONE);
                            break;
                        case 6:
                            headImg.setImageURI(Uri.parse(ApiManager.IMG + "/" + room.getMember().getHeadImg()));

                            name.setText(room.getMember().getLastName() + " " + room.getMember().getFirstName());

                            Date start1 = DateUtil.getDate("yyyy-MM-dd HH:mm:ss", room.getRecords().getStartDate());
                            if (start1 != null) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(start1);
                                calendar.add(Calendar.MONTH, room.getRecords().getMonths());
                                String time = DateUtil.getStringDate("yyyy.MM.dd", start1) + "~" + DateUtil.getStringDate("yyyy.MM.dd", calendar.getTime());
                                date.setText(getString(R.string.renting_time) + time);
                                feeFzTitle.setText(getString(R.string.rent) + "：" + time);
                            }

                            feeFz.setText("$" + room.getRecords().getRoomCharge() * room.getRecords().getMonths());
                            int total1 = room.getRecords().getClean() + room.getRecords().getFood() +
                                    room.getRecords().getWash() + room.getRecords().getReceive();
                            feeZz.setText("$" + total1);
                            // Here the total is the rent alone, e.g. 1500 while extras show 200,
                            // and show2 is not called, so the fee rows filled in this case stay
                            // hidden.
                            feeTotal.setText("$" + (room.getRecords().getRoomCharge() * room.getRecords().getMonths()));

                            stuId = room.getMember().getId();

                            findViewById(R.id.jsjl).setVisibility(View.VISIBLE);

                            edit.setVisibility(View.GONE);

                            break;
                    }
                }
            }
        }));
    }

    /**
     * 隐藏控件
     */
    private void hide1() {
        // Paired with show1; with onResume calling this first, only the branches that call show1
        // display the modify button.
        modifyBtn.setVisibility(View.GONE);
    }

    private void show1() {
        modifyBtn.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏控件
     */
    private void hide2() {
        // Hides the operation rows, divider, tip and fee rows; show2 makes exactly this set
        // visible again.
        operateLayout1.setVisibility(View.GONE);
        operateLayout.setVisibility(View.GONE);
        split.setVisibility(View.GONE);
        tipLayout.setVisibility(View.GONE);

        feeTitle.setVisibility(View.GONE);

        feeFzLayout.setVisibility(View.GONE);
        feeZzLayout.setVisibility(View.GONE);
        feeTotalLayout.setVisibility(View.GONE);

    }

    /**
     * 显示控件
     */
    private void show2() {
        operateLayout1.setVisibility(View.VISIBLE);
        operateLayout.setVisibility(View.VISIBLE);
        split.setVisibility(View.VISIBLE);
        tipLayout.setVisibility(View.VISIBLE);

        feeTitle.setVisibility(View.VISIBLE);

        feeFzLayout.setVisibility(View.VISIBLE);
        feeZzLayout.setVisibility(View.VISIBLE);
        feeTotalLayout.setVisibility(View.VISIBLE);
    }

    /**
     * ButterKnife's binder routes every listed view here. Branches that use room assume getData
     * has already delivered one.
     */
    @OnClick({R.id.back, R.id.edit, R.id.write_brefing, R.id.jsht, R.id.fjpj, R.id.jsjl,
            R.id.sddpj, R.id.wcbb, R.id.xiugai_btn,
            R.id.room_img, R.id.modify_btn, R.id.cancel_btn})
    public void onClick(View v) {
        // Until getData has delivered a room (or after it failed) only back does anything.
        if (room == null && v.getId() != R.id.back) {
            return;
        }
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.edit:
            case R.id.xiugai_btn:
                // The edit and xiugai_btn views both open the room info editor with the current
                // room.
                Navigator.navRoomInfoActivity(getActivity(), room);
                break;
            case R.id.jsjl:
                // The room id is passed as a string.
                Navigator.navRoomBoardingRecords(this,room.getId()+"");
                break;
            case R.id.room_img:
                Navigator.navHomestatyDetailActivity(getActivity(), room);
                break;
            case R.id.modify_btn:
                //房源审核失败，重新填写房源信息
                if (room.getHouseStatus() == -1) {
                    // Puts a failed house back to status 0 through an update naming only the
                    // Status column, then reopens the house form; on error a failure message is
                    // shown and no navigation follows.
                    House house = new House();
                    house.setId(room.getHouseId());
                    house.setStatus(0);
                    house.setColumns("Status");

                    compositeSubscription.add(ApiManager.postUpdateHouse(house).subscribe(new Subscriber<House>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            toastMsg(App.isZh() ? "网络错误" : "Network error");
                        }

                        @Override
                        public void onNext(House house) {
                            Navigator.navFillInHomeInfoActivity(getActivity(), true);
                        }
                    }));
                } else {
                    //房间待审核信息
                    if (room.getStatus() == 2) {
                        // Opens the application screen for the applicant's member id with the
                        // value 1.
                        Navigator.navMyHomestatyApplyActivity(getActivity(), room.getMember().getId(), 1);
                    } else if (room.getStatus() == -1) {
                        Navigator.navRoomInfoActivity(getActivity(), room);
                    }
                }
                break;
            case R.id.cancel_btn:
                System.out.println("=====>" + id);
                FormEncodingBuilder builder = new FormEncodingBuilder();
                // Posts the room id and status 1 as form fields; on success the screen closes, the
                // server's message is shown in the app's language and AddOrUpdateSuccess goes out
                // on RxBus for any listening screen.
                builder.add("roomId", "" + room.getId());
                builder.add("status", "1");
                compositeSubscription.add(ApiManager.postUpdateRoomStatus(builder).subscribe(new Subscriber<BaseEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        toastMsg(App.isZh() ? "网络错误" : "Network error");
                    }

                    @Override
                    public void onNext(BaseEntity entity) {
                        if (entity.isSucc()) {
                            finish();
                            // The language check here uses App.isZh1, whereas getBriefingDate uses
                            // App.isZh.
                            if (App.isZh1())
                                toastMsg(entity.getCNMsg());
                            else
                                toastMsg(entity.getENMsg());

                            RxBus.getDefault().send(new Event.AddOrUpdateSuccess());
                        }
                    }
                }));
                break;
            case R.id.write_brefing:
                getBriefingDate();
                break;
            case R.id.wcbb:
                startActivity(new Intent(this, GoOutToReportActivity.class));
                break;
            case R.id.fjpj:
                // Built once per activity; later taps only show it again.
                if (mApplyResearchBackgroundDialog == null) {
                    mApplyResearchBackgroundDialog = new ApplyResearchBackgroundDialog(RoomDetailActivity.this, 3);
                    mApplyResearchBackgroundDialog.setOnBtnClick(new ApplyResearchBackgroundDialog.OnBtnClick() {
                        @Override
                        public void LeftBtnClick() {

                        }

                        @Override
                        public void RightBtnClick() {
                            Map<String, Object> parmas = new HashMap<String, Object>();
                            // Notice fields: type 902, the room's member as MemberId and the
                            // logged-in member id from SpCache as TargetId, 0 when none is stored.
                            parmas.put("Type", "902");
                            parmas.put("MemberId", room.getMember().getId());
                            parmas.put("TargetId", SpCache.getInt(PreferencesKey.MEMBER_ID, 0));
                            parmas.put("Title", "系统通知：您的孩子已被寄宿家庭家长成功接送！");
                            compositeSubscription.add(ApiManager.postAddNotice(parmas).subscribe(new Subscriber<String>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    toastMsg(App.isZh() ? "网络错误" : "Network error");
                                }

                                @Override
                                public void onNext(String s) {
                                    try {
                                        // The reply is raw JSON; optString gives an empty string
                                        // for a missing message, and a parse failure only prints
                                        // the stack trace.
                                        JSONObject jsonObject = new JSONObject(s);
                                        if (App.isZh1()) {
                                            toastMsg(jsonObject.optString("CNMsg"));
                                        } else {
                                            toastMsg(jsonObject.optString("ENMsg"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }));
                        }
                    });
                }
                mApplyResearchBackgroundDialog.show();
                break;
            case R.id.jsht:
                // Hands the room's contract image to the contract screen.
                Navigator.navQyhtActivity(getActivity(), room.getContractImg());
                break;
            case R.id.sddpj:
                // Comments are looked up by the house id, not the room id.
                Navigator.navHouseCommentActivity(getActivity(), room.getHouseId());
                break;
        }
    }

    /**
     * 获取简报日期
     */
    private void getBriefingDate() {
        // Asks the server, for the current stuId and the logged-in member, whether a briefing may
        // be written; success opens the briefing editor for that student, otherwise the server's
        // reason is shown in the user's language.
        compositeSubscription.add(ApiManager.getBriefingDate(stuId, SpCache.getInt(PreferencesKey.MEMBER_ID, 0)).subscribe(new Subscriber<BriefingDate>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                toastMsg(App.isZh() ? "网络错误" : "Network error");
            }

            @Override
            public void onNext(BriefingDate briefingDate) {
                if (briefingDate.isSucc()) {
                    Navigator.navPostBriefingActivity(getActivity(), stuId);
                } else {
                    if (App.isZh()) {
                        toastMsg(briefingDate.getCNMsg());
                    } else {
                        toastMsg(briefingDate.getENMsg());
                    }
                }
            }
        }));
    }

    /**
     * Marker events with no data; AddOrUpdateSuccess is sent on RxBus after the cancel button's
     * status update succeeds.
     */
    public static class Event {
        public static class AddOrUpdateSuccess {

        }
    }
}
