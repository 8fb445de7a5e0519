/*
 * Shows a house's rooms, its student-requirement checklist, its match rate and its optional
 * monthly services, along with the applicant's profile. It collects a room, a move-in date and a
 * rental term, and submits them as an application record. Every choice is written into the shared
 * `records` object. Each handler that changes a choice recomputes the rent, extra-service,
 * service-fee and total labels from that object. The service-fee percentage and the applicant
 * profile arrive asynchronously and only update labels when they come back. Submission checks
 * room, term and date, then posts the record from a confirmation dialog.
 */
package com.calvitro.jisutong.ui.activity;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.common.cache.SpCache;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.App;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.custom.SimpleTagImageView;
import com.calvitro.jisutong.entity.Config;
import com.calvitro.jisutong.entity.House;
import com.calvitro.jisutong.entity.Records;
import com.calvitro.jisutong.entity.Room;
import com.calvitro.jisutong.entity.StuReq;
import com.calvitro.jisutong.entity.UserApplyInfo;
import com.calvitro.jisutong.entity.UserInfo;
import com.calvitro.jisutong.entity.WheelConfig;
import com.calvitro.jisutong.utils.DateUtil;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.PreferencesKey;
import com.sevenheaven.iosswitch.ShSwitchView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Subscriber;

/**
 * 申请加入房间，提交
 */
public class PostAddRoomRecordActivity extends BaseActivity {


    @Bind(R.id.room_list_layout)
    LinearLayout roomListLayout;
    @Bind(R.id.kxfw_title)
    TextView kxfwTitle;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.user_gender)
    TextView userGender;
    @Bind(R.id.user_age)
    TextView userAge;
    @Bind(R.id.user_english)
    TextView userEnglish;
    @Bind(R.id.user_phone)
    TextView userPhone;
    @Bind(R.id.user_school)
    TextView userSchool;
    @Bind(R.id.spzs_icon)
    ImageView spzsIcon;
    @Bind(R.id.spzs_img)
    ImageView spzsImg;
    @Bind(R.id.xsyq_layout)
    LinearLayout xsyqLayout;
    @Bind(R.id.fee_fz)
    TextView feeFz;
    @Bind(R.id.fee_zz)
    TextView feeZz;
    @Bind(R.id.fee_fw)
    TextView feeFw;
    @Bind(R.id.fee_total)
    TextView feeTotal;
    @Bind(R.id.date)
    TextView tvDate;
    @Bind(R.id.zq)
    TextView zq;
    @Bind(R.id.fee_recv)
    TextView feeRecv;
    @Bind(R.id.switch_view_recv)
    ShSwitchView switchViewRecv;
    @Bind(R.id.rev_recv_line)
    ImageView revRecvLine;
    @Bind(R.id.fee_food)
    TextView feeFood;
    @Bind(R.id.switch_view_food)
    ShSwitchView switchViewFood;
    @Bind(R.id.rev_food_line)
    ImageView revFoodLine;
    @Bind(R.id.fee_wash)
    TextView feeWash;
    @Bind(R.id.switch_view_wash)
    ShSwitchView switchViewWash;
    @Bind(R.id.rev_wash_line)
    ImageView revWashLine;
    @Bind(R.id.fee_clean)
    TextView feeClean;
    @Bind(R.id.switch_view_clean)
    ShSwitchView switchViewClean;
    @Bind(R.id.fee_recv_layout)
    LinearLayout feeRecvLayout;
    @Bind(R.id.fee_food_layout)
    LinearLayout feeFoodLayout;
    @Bind(R.id.fee_wash_layout)
    LinearLayout feeWashLayout;
    @Bind(R.id.fee_clean_layout)
    LinearLayout feeCleanLayout;
    @Bind(R.id.spzs_num)
    TextView spzsNum;
    @Bind(R.id.fee_fz_title)
    TextView feeFzTitle;
    @Bind(R.id.fee_zz_title)
    TextView feeZzTitle;
    /**
     * Service fee as a percentage of total rent, parsed from the server's string reply in
     * getServiceFee. As a Java float field it starts at 0, so fee labels computed before the reply
     * show no fee.
     */
    private float serviceFee;
    /**
     * House read from the launching intent under the key "house". Its rooms, service prices,
     * adaptation list and match number drive every section of the screen.
     */
    private House house;
    /**
     * Move-in date picker and term picker, built once in initPicker and shown from onClick.
     */
    private TimePickerView pvTime;
    private OptionsPickerView pvDate;
    private LayoutInflater inflater;
    /**
     * Single application record that every selection writes into and that is posted on
     * confirmation. onClick treats a room id of 0, a month count of 0 or an empty start date as
     * "not chosen yet".
     */
    private Records records = new Records();
    /**
     * Holder for one room_list_item row; ButterKnife fills its fields from the inflated row view.
     */
    static class RoomHolder {
        @Bind(R.id.img)
        SimpleDraweeView img;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.remarks)
        TextView remarks;
        @Bind(R.id.select)
        TextView select;
        @Bind(R.id.msg)
        TextView msg;
        @Bind(R.id.line)
        ImageView line;
        @Bind(R.id.stiv)
        SimpleTagImageView stiv;

        RoomHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Member id from the intent, or -1 when none was passed. It decides the record's user id and
     * is passed unchanged to getApplications.
     */
    private int memberId;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_add_room_record);
        ButterKnife.bind(this);
        house = (House) this.getIntent().getSerializableExtra("house");
        memberId = this.getIntent().getIntExtra("memberId", -1);
        // With a member id in the intent, the application is made for that member. Otherwise it
        // uses the member id cached in SpCache, which is still -1 if nothing is cached.
        if (memberId != -1) {
            records.setUserId(memberId);
        } else {
            records.setUserId(SpCache.getInt(PreferencesKey.MEMBER_ID, -1));
        }
        inflater = LayoutInflater.from(this);
        // initRoom runs before the fee labels are first computed elsewhere, so the preselected
        // room's charge is already in records.
        initRoom();
        // Requirement rows are drawn only when both the adapter and its adaptation list are
        // present.
        if (house.getAdapter() != null && house.getAdapter().getAdaptation() != null)
            initXsyq(house.getAdapter().getAdaptation());
        initFw();
        getServiceFee();
        initPicker();
        getApplyInfo();
        if (house.getAdapter() != null) {
            // The label shows the raw number followed by "%". The icon is picked by thresholds: 70
            // and above, 40 to 69, and below 40. For example "55" gives ico_spzhc. A number that
            // does not parse as an integer leaves the image as it was, while the text is still
            // shown.
            spzsNum.setText(house.getAdapter().getNum() + "%");
            try {
                int num = Integer.parseInt(house.getAdapter().getNum());
                if (num >= 70) {
                    spzsImg.setImageResource(R.drawable.ico_spzhl);
                } else if (num >= 40) {
                    spzsImg.setImageResource(R.drawable.ico_spzhc);
                } else {
                    spzsImg.setImageResource(R.drawable.ico_spzhh);
                }
            } catch (Exception e) {

            }
        }
    }

    private void initPicker() {
        //选择日期
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        // The picker opens on today's date.
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                tvDate.setText(DateUtil.getStringDate("yyyy-MM-dd", date));
                // The same formatted date is stored as both start date and date; the start date is
                // what the submit check looks at.
                records.setStartDate(tvDate.getText().toString());
                records.setDate(tvDate.getText().toString());
            }
        });

        //选择租期
        ArrayList<WheelConfig> list = new ArrayList<>();
        // Term options run from 1 to 24 months, each built from the number i.
        for (int i = 1; i <= 24; i++) {
            list.add(new WheelConfig("" + i, "" + i, i));
        }
        pvDate = new OptionsPickerView(this);
        pvDate.setPicker(list);
        pvDate.setCyclic(false);
        pvDate.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 is a zero-based row index, so the month count is options1 + 1. For
                // example, the third row gives options1 = 2, which is 3 months.
                zq.setText(options1 + 1 + "个月");
                records.setMonths(options1 + 1);
                feeZzTitle.setText(getString(R.string.extra_service) + "*" + (options1 + 1) + "个月");
                feeFzTitle.setText(getString(R.string.rent) + "*" + (options1 + 1) + "个月");
                // Extras are the sum of the switched-on monthly services times months. Rent is
                // months × charge, the fee is rent × serviceFee / 100, and the total is rent +
                // extras + fee. Example: 3 months, charge 500, services of 50 and 100 switched on,
                // serviceFee 10. That gives extras 450, rent 1500, fee 150 and total 2100.
                int zz = (records.getReceive() + records.getClean() + records.getFood() + records.getWash()) * records.getMonths();
                feeZz.setText("$" + zz);
                feeFz.setText("$" + records.getMonths() * records.getRoomCharge());
                feeTotal.setText("$" + (records.getMonths() * records.getRoomCharge() + zz + records.getMonths() * records.getRoomCharge() * serviceFee / 100));
                feeFw.setText("$" + records.getMonths() * records.getRoomCharge() * serviceFee / 100);
                // Stores the fee in records. The switch handlers and submission reuse this stored
                // value; room clicks and the service-fee reply also refresh it.
                records.setServiceFee(records.getMonths() * records.getRoomCharge() * serviceFee / 100);
            }
        });
    }

    private void getServiceFee1() {
        compositeSubscription.add(ApiManager.getServiceFee().subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String s) {
            }
        }));
    }

    private void initFw() {
        // The optional-services title starts hidden and is shown only if at least one service has
        // a price above zero.
        kxfwTitle.setVisibility(View.GONE);
        //是否提供收发服务
        if (house.getReceive() > 0) {
            feeRecvLayout.setVisibility(View.VISIBLE);
            revRecvLine.setVisibility(View.VISIBLE);
            feeRecv.setText("$" + house.getReceive() + "/" + getString(R.string.month));
            kxfwTitle.setVisibility(View.VISIBLE);
            // Switching on copies the house's monthly price into records; switching off stores 0.
            // Extras and total are then recomputed with the current months.
            switchViewRecv.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
                @Override
                public void onSwitchStateChange(boolean on) {
                    if (on) {
                        records.setReceive(house.getReceive());
                    } else {
                        records.setReceive(0);
                    }
                    int zz = (records.getReceive() + records.getClean() + records.getFood() + records.getWash()) * records.getMonths();
                    feeZz.setText("$" + zz);
                    // The total adds the fee stored in records rather than recomputing it from
                    // serviceFee.
                    feeTotal.setText("$" + (records.getMonths() * records.getRoomCharge() + zz + records.getServiceFee()));
                }
            });
        }

        //是否提供餐饮服务
        if (house.getFood() > 0) {
            feeFoodLayout.setVisibility(View.VISIBLE);
            revFoodLine.setVisibility(View.VISIBLE);
            feeFood.setText("$" + house.getFood() + "/" + getString(R.string.month));
            switchViewFood.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
                @Override
                public void onSwitchStateChange(boolean on) {
                    if (on) {
                        records.setFood(house.getFood());
                    } else {
                        records.setFood(0);
                    }
                    int zz = (records.getReceive() + records.getClean() + records.getFood() + records.getWash()) * records.getMonths();
                    feeZz.setText("$" + zz);
                    feeTotal.setText("$" + (records.getMonths() * records.getRoomCharge() + zz + records.getServiceFee()));
                }
            });
            kxfwTitle.setVisibility(View.VISIBLE);
        }

        //是否提供洗衣服务
        if (house.getWash() > 0) {
            feeWashLayout.setVisibility(View.VISIBLE);
            revWashLine.setVisibility(View.VISIBLE);
            feeWash.setText("$" + house.getWash() + "/" + getString(R.string.month));
            kxfwTitle.setVisibility(View.VISIBLE);
            switchViewWash.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
                @Override
                public void onSwitchStateChange(boolean on) {
                    if (on) {
                        records.setWash(house.getWash());
                    } else {
                        records.setWash(0);
                    }
                    int zz = (records.getReceive() + records.getClean() + records.getFood() + records.getWash()) * records.getMonths();
                    feeZz.setText("$" + zz);
                    feeTotal.setText("$" + (records.getMonths() * records.getRoomCharge() + zz + records.getServiceFee()));
                }
            });
        }

        //是否提供清洁服务
        if (house.getClean() > 0) {
            // Unlike the other three services, the cleaning row shows no divider line.
            feeCleanLayout.setVisibility(View.VISIBLE);
            feeClean.setText("$" + house.getClean() + "/" + getString(R.string.month));
            kxfwTitle.setVisibility(View.VISIBLE);
            switchViewClean.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
                @Override
                public void onSwitchStateChange(boolean on) {
                    if (on) {
                        records.setClean(house.getClean());
                    } else {
                        records.setClean(0);
                    }
                    int zz = (records.getReceive() + records.getClean() + records.getFood() + records.getWash()) * records.getMonths();
                    feeZz.setText("$" + zz);
                    feeTotal.setText("$" + (records.getMonths() * records.getRoomCharge() + zz + records.getServiceFee()));
                }
            });
        }
    }

    /**
     * Builds one row per room. Rows with status 1 are clickable and the first of them is
     * preselected. Rows with any other status show the stiv tag and get no click listener.
     */
    private void initRoom() {
        List<Room> rooms = house.getRooms();
        int size = rooms.size();
        if (size > 0) {
            boolean hasSelect = false;
            for (int i = 0; i < size; i++) {
                final Room room = rooms.get(i);
                View view = inflater.inflate(R.layout.room_list_item, null);
                RoomHolder holder = new RoomHolder(view);
                if (!TextUtils.isEmpty(room.getImages())) {
                    // The images field is a '|'-separated list. Only the first name is shown,
                    // loaded from ApiManager.IMG plus "/" plus that name.
                    String[] pics = room.getImages().split("\\|");
                    if (pics != null && pics.length > 0) {
                        holder.img.setImageURI(Uri.parse(ApiManager.IMG + "/" + pics[0]));
                    }
                }
                if (room.getStatus() == 1) {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Hides the select mark on every child and then shows it on the tapped
                            // row. This keeps a single selection because roomListLayout holds only
                            // room rows here.
                            int count = roomListLayout.getChildCount();
                            for (int i = 0; i < count; i++) {
                                roomListLayout.getChildAt(i).findViewById(R.id.select).setVisibility(View.GONE);
                            }
                            view.findViewById(R.id.select).setVisibility(View.VISIBLE);
                            // Selecting a room stores its price and id and refreshes the stored
                            // service fee and the rent, extras, fee and total labels.
                            records.setRoomCharge(room.getPrice());
                            records.setRoomId(room.getId());
                            records.setServiceFee(records.getMonths() * records.getRoomCharge() * serviceFee / 100);
                            feeFw.setText("$" + records.getMonths() * records.getRoomCharge() * serviceFee / 100);
                            int zz = (records.getReceive() + records.getClean() + records.getFood() + records.getWash()) * records.getMonths();
                            feeZz.setText("$" + zz);
                            feeFz.setText("$" + records.getMonths() * records.getRoomCharge());
                            feeTotal.setText("$" + (records.getMonths() * records.getRoomCharge() + zz + records.getServiceFee()));
                        }
                    });
                } else {
                    holder.stiv.setVisibility(View.VISIBLE);
                }
                holder.name.setText(room.getRoomName());
                holder.remarks.setText(room.getRemarks());
                holder.msg.setText("$" + room.getPrice() + "/月");
                // The last row hides its divider.
                if (i == size - 1) {
                    holder.line.setVisibility(View.GONE);
                }
                // hasSelect limits preselection to the first available room. For example, with
                // statuses 2, 1, 1 the second row is preselected and its price seeds records.
                if (room.getStatus() == 1 && !hasSelect) {
                    hasSelect = true;
                    view.findViewById(R.id.select).setVisibility(View.VISIBLE);
                    records.setRoomCharge(room.getPrice());
                    records.setRoomId(room.getId());
                    int zz = (records.getReceive() + records.getClean() + records.getFood() + records.getWash()) * records.getMonths();
                    feeZz.setText("$" + zz);
                    feeFz.setText("$" + records.getMonths() * records.getRoomCharge());
                    feeTotal.setText("$" + (records.getMonths() * records.getRoomCharge() + zz + records.getServiceFee()));
                }
                roomListLayout.addView(view);
            }
        } else {
            View view = inflater.inflate(R.layout.no_data_layout, null);
            // The empty-state view is sized to the screen width minus dp_15.
            view.setLayoutParams(new LinearLayout.LayoutParams(screenWidth - getResources().getDimensionPixelOffset(R.dimen.dp_15), LinearLayout.LayoutParams.WRAP_CONTENT));
            roomListLayout.addView(view);
        }
    }

    private void getRoomSS(final TextView textView, String ss) {
        compositeSubscription.add(ApiManager.getConfig(2, ss).subscribe(new Subscriber<ArrayList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ArrayList configs) {
                // Joins the names of configs whose isDisabled is true, each prefixed with "·". The
                // leading "·" is then removed, so names a and b show as "a·b".
                StringBuilder sb = new StringBuilder();
                for (Object obj : configs) {
                    Config config = (Config) obj;
                    if (config.isDisabled()) {
                        sb.append("·");
                        sb.append(config.getName());
                    }
                }
                if (sb.length() > 0) {
                    sb.deleteCharAt(0);
                }
                textView.setText(sb.toString());
            }
        }));
    }

    /**
     * Lays requirements out two per row. For example, 5 items give rows (0, 1) and (2, 3), then
     * item 4 alone.
     */
    private void initXsyq(List<StuReq> stuReqList) {
        // Clearing first keeps repeated calls from stacking duplicate rows.
        xsyqLayout.removeAllViews();
        int size = stuReqList.size();
        // yushu is the number of full pairs and shang is 1 when the count is odd; j walks the list
        // two at a time.
        int yushu = size / 2;
        int shang = size % 2;
        int j = 0;
        for (int i = 0; i < yushu; i++) {
            StuReq stuReq1 = stuReqList.get(j);
            StuReq stuReq2 = stuReqList.get(j + 1);
            View view = inflater.inflate(R.layout.xsyq_item_layout, null);
            Xsyq xsyq = new Xsyq(view);
            xsyq.xsyqText1.setText(stuReq1.getCondition());
            xsyq.xsyqText2.setText(stuReq2.getCondition());
            // ico_dg marks a suitable requirement and ico_dc an unsuitable one.
            if (stuReq1.isSuitable()) {
                xsyq.xsyqIcon1.setImageResource(R.drawable.ico_dg);
            } else {
                xsyq.xsyqIcon1.setImageResource(R.drawable.ico_dc);
            }
            if (stuReq2.isSuitable()) {
                xsyq.xsyqIcon2.setImageResource(R.drawable.ico_dg);
            } else {
                xsyq.xsyqIcon2.setImageResource(R.drawable.ico_dc);
            }
            xsyqLayout.addView(view);
            j += 2;
        }
        if (shang > 0) {
            StuReq stuReq = stuReqList.get(size - 1);
            View view = inflater.inflate(R.layout.xsyq_item_layout, null);
            Xsyq xsyq = new Xsyq(view);
            xsyq.xsyqText1.setText(stuReq.getCondition());
            // INVISIBLE rather than GONE keeps the second column's space, so a lone item lines up
            // with the first column above it.
            xsyq.xsyqText2.setVisibility(View.INVISIBLE);
            xsyq.xsyqIcon2.setVisibility(View.INVISIBLE);
            if (stuReq.isSuitable()) {
                xsyq.xsyqIcon1.setImageResource(R.drawable.ico_dg);
            } else {
                xsyq.xsyqIcon1.setImageResource(R.drawable.ico_dc);
            }
            xsyqLayout.addView(view);
        }

    }

    static class Xsyq {
        @Bind(R.id.xsyq_icon_1)
        ImageView xsyqIcon1;
        @Bind(R.id.xsyq_text_1)
        TextView xsyqText1;
        @Bind(R.id.xsyq_icon_2)
        ImageView xsyqIcon2;
        @Bind(R.id.xsyq_text_2)
        TextView xsyqText2;

        Xsyq(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Fetches the service-fee percentage as a string and parses it into serviceFee. It then
     * refreshes the fee stored in records and the fee, extras and total labels using the current
     * months and charge. Errors are ignored, leaving the fee at 0.
     */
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
                System.out.println("====>s " + s);
                System.out.println("====>s " + s);
                feeFw.setText("$" + records.getMonths() * records.getRoomCharge() * serviceFee / 100);
                records.setServiceFee(records.getMonths() * records.getRoomCharge() * serviceFee / 100);
                int zz = (records.getReceive() + records.getClean() + records.getFood() + records.getWash()) * records.getMonths();
                feeZz.setText("$" + zz);
                feeTotal.setText("$" + (records.getMonths() * records.getRoomCharge() + zz + records.getMonths() * records.getRoomCharge() * serviceFee / 100));
            }
        }));
    }

    /**
     * Loads the applicant profile for memberId and fills the name (last name first), gender, age
     * and phone. The school name is shown in Chinese or English depending on App.isZh. Errors
     * leave the labels empty.
     */
    private void getApplyInfo() {
        compositeSubscription.add(ApiManager.getApplications(memberId).subscribe(new Subscriber<UserApplyInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(UserApplyInfo userApplyInfo) {
                UserInfo info = userApplyInfo.getModel();
                userName.setText(info.getLastName() + " " + info.getFirstName());
                userGender.setText(info.getGenderTag());
                userAge.setText(info.getAge() + "");
                userPhone.setText(info.getMobile());
                if (info.getSchool() != null) {
                    if (App.isZh()) {
                        userSchool.setText(info.getSchool().getCHNSchoolName());
                    } else {
                        userSchool.setText(info.getSchool().getENGSchoolName());
                    }
                }
            }
        }));
    }

    /**
     * Single click handler for all bound ids, dispatched by view id.
     */
    @OnClick({R.id.friend_zone_list_back, R.id.next, R.id.zq_date, R.id.spzs_icon, R.id.rz_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rz_date:
                pvTime.show();
                break;
            case R.id.zq_date:
                pvDate.show();
                break;
            case R.id.spzs_icon:
                // Opens the match-rate explanation page in the in-app web view.
                Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/5", getString(R.string.Matching_Rate));
                break;
            case R.id.next:
                // If the house has no rooms at all, the "room already occupied" toast is shown
                // instead of the dialog. Otherwise the checks run in order: room, then term, then
                // move-in date. The first one missing shows its prompt and stops.
                if (house.getRooms() != null && house.getRooms().size() != 0) {
                    if (records.getRoomId() == 0) {
                        toastMsg("请选择房间");
                        return;
                    }
                    if (records.getMonths() == 0) {
                        toastMsg("请选择租期");
                        return;
                    }
                    if (TextUtils.isEmpty(records.getStartDate())) {
                        toastMsg("请选择入住日期");
                        return;
                    }

                    // The confirmation dialog's agree_apply button submits the record, and fwxy
                    // opens the agreement page.
                    View layout = this.getLayoutInflater().inflate(R.layout.jst_service_dialog_stu, null);
                    layout.findViewById(R.id.agree_apply).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int zz = (records.getReceive() + records.getClean() + records.getFood() + records.getWash()) * records.getMonths();
                            // The total pay uses the same formula as the labels, with the stored
                            // service fee.
                            records.setTotalPay(records.getMonths() * records.getRoomCharge() + zz + records.getServiceFee());
                            compositeSubscription.add(ApiManager.postAddRoomRecord(records).subscribe(new Subscriber<Records>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    toastMsg("提交失败，请重试");
                                }

                                @Override
                                public void onNext(Records records) {
                                    // records here is the server's reply, which shadows the field.
                                    // An id above 0 means success: it opens the success screen and
                                    // closes this one. 0 means the room is already occupied, and
                                    // -1 means the user already has an application or stay in
                                    // progress.
                                    if (records.getId() > 0) {
                                        Navigator.navPostAddRecordsSuccessActivity(getActivity());
                                        finish();
                                    } else if (records.getId() == 0) {
                                        toastMsg("该房间已有学生寄宿");
                                    } else if (records.getId() == -1) {
                                        toastMsg("您已有申请/入住中的家庭");
                                    }
                                }
                            }));
                        }
                    });
                    layout.findViewById(R.id.fwxy).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/8", "协议");
                        }
                    });
                    new AlertDialog.Builder(this).setView(layout).show();
                } else {
                    toastMsg("该房间已有学生寄宿");
                }
                break;
            case R.id.friend_zone_list_back:
                finish();
                break;
            default:
                break;
        }
    }
}
