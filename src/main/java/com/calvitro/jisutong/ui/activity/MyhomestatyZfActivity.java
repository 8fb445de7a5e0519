/*
 * Payment screen. It is opened three ways:
 * - rent of an accepted room: "type" = TYPE_ROOM and "room" (Room); paid with
 *   ApiManager.postPayRoomOrder;
 * - a characteristic service: "type" = "openEmailTaanslation" or "shengXueGuiHua", "service"
 *   (CharacteristicService), "quantity" (months) and "memberId" when a parent opens it for a child;
 *   paid with ApiManager.postPayOrder1;
 * - a service order: "type" = "jishutong", "WEIANtong", "jiaxiaotong" or "xuefeidaijiao",
 *   "money", "memberId" (whom it is for), "serviceId" (the order) and "xuFei" (renewal); paid with
 *   ApiManager.postPayOrder1. Both kinds send GenerationPayment = memberId when paying for someone else.
 * The amount is shown in dollars and, with ApiManager.getExchargeRate, in yuan. A reply with
 * Succ true sends Event.ZfSuccess, opens PaySuccessActivity and closes; otherwise the server's
 * message is shown and the screen stays.
 */
package com.calvitro.jisutong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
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
import com.calvitro.jisutong.entity.CharacteristicService;
import com.calvitro.jisutong.entity.PayOrder;
import com.calvitro.jisutong.entity.Room;
import com.calvitro.jisutong.utils.PreferencesKey;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import rx.Subscriber;

/**
 * @describe 支付
 */
public class MyhomestatyZfActivity extends BaseActivity {

    /**
     * The value of the "type" extra that selects rent. It is checked before the "service" extra,
     * so a room intent always pays rent.
     */
    public static final String TYPE_ROOM = "room";

    /** 支付方式 1:PayPal 2:预付积分（账户余额） */
    private static final int PAY_PAYPAL = 1;
    /**
     * Used only when the pay_balance radio is checked; any other state, including nothing checked,
     * pays with PayPal.
     */
    private static final int PAY_BALANCE = 2;
    /** 订单来源 1:APP */
    private static final int SOURCE_APP = 1;

    @Bind(R.id.order_name)
    TextView orderName;
    @Bind(R.id.order_desc)
    TextView orderDesc;
    @Bind(R.id.money)
    TextView money;
    @Bind(R.id.rmb)
    TextView rmb;
    @Bind(R.id.pay_way)
    RadioGroup payWay;

    /**
     * Also sent unchanged to postPayOrder1 to say what kind of order is being paid.
     */
    private String type;
    private Room room;
    private CharacteristicService service;
    private int quantity;
    /**
     * The member the payment is for, as a string. It defaults to the logged-in member, so
     * comparing it with the cached id tells paying for yourself from paying for someone else.
     */
    private String memberId;
    private String serviceId;
    /**
     * Amount in dollars: shown with two decimals, multiplied by the exchange rate for yuan, and
     * sent with the payment.
     */
    private double amount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myhomestaty_zf);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        // If no member id is cached, this becomes "-1".
        String myId = SpCache.getInt(PreferencesKey.MEMBER_ID, -1) + "";
        memberId = intent.getStringExtra("memberId");
        if (TextUtils.isEmpty(memberId)) {
            memberId = myId;
        }
        if (TYPE_ROOM.equals(type)) {
            room = (Room) intent.getSerializableExtra("room");
            // Uses the record's TotalPay when a record exists and TotalPay is positive, otherwise
            // the room price; TotalPay 0 with price 800 gives 800. A TYPE_ROOM intent must carry
            // "room", or this line throws.
            amount = room.getRecords() != null && room.getRecords().getTotalPay() > 0
                    ? room.getRecords().getTotalPay() : room.getPrice();
            orderName.setText("房租");
            String desc = room.getRoomName() == null ? "" : room.getRoomName();
            if (room.getRecords() != null) {
                desc += "  " + room.getRecords().getMonths() + "个月";
            }
            orderDesc.setText(desc);
        } else if (intent.hasExtra("service")) {
            service = (CharacteristicService) intent.getSerializableExtra("service");
            quantity = intent.getIntExtra("quantity", 1);
            amount = service.getPrice() * quantity;
            // Any service type other than openEmailTaanslation gets the 升学规划 title and no
            // description.
            if ("openEmailTaanslation".equals(type)) {
                orderName.setText("邮件翻译");
                orderDesc.setText(quantity + "个月");
            } else {
                orderName.setText("升学规划");
            }
        } else {
            serviceId = intent.getStringExtra("serviceId");
            try {
                // "money" arrives as a string; a missing value (NullPointerException) or one that
                // cannot be parsed is caught and gives an amount of 0.
                amount = Double.parseDouble(intent.getStringExtra("money"));
            } catch (Exception e) {
                amount = 0;
            }
            String name;
            if ("WEIANtong".equals(type)) {
                name = "未安通服务";
            } else if ("jiaxiaotong".equals(type)) {
                name = "家校通服务";
            } else if ("xuefeidaijiao".equals(type)) {
                name = "学费代缴";
            } else {
                name = "寄宿通服务";
            }
            // Renewal adds 续费 to the title, and 代付 marks a payment for another member.
            orderName.setText(intent.getBooleanExtra("xuFei", false) ? name + "续费" : name);
            orderDesc.setText(memberId.equals(myId) ? "" : "代付");
        }
        // Locale.US keeps a dot as the decimal separator on any device, so 12.5 shows as "$12.50".
        money.setText("$" + String.format(Locale.US, "%.2f", amount));
        getExchargeRate();
    }

    private void getExchargeRate() {
        // Errors are ignored, so the yuan line keeps its layout text.
        compositeSubscription.add(ApiManager.getExchargeRate().subscribe(new Subscriber<Double>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Double rate) {
                // A null or non-positive rate leaves the yuan line unchanged; an amount of 90 with
                // a rate of 6.9 shows ¥621.00.
                if (rate != null && rate > 0) {
                    rmb.setText("约合人民币 ¥" + String.format(Locale.US, "%.2f", amount * rate));
                }
            }
        }));
    }

    @OnClick({R.id.back, R.id.pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.pay:
                int pay = payWay.getCheckedRadioButtonId() == R.id.pay_balance ? PAY_BALANCE : PAY_PAYPAL;
                // The dialog is closed by the callbacks in payRoom or payOrder.
                showLoadingDialog("");
                // room is non-null only in TYPE_ROOM mode.
                if (room != null) {
                    payRoom(pay);
                } else {
                    payOrder(pay);
                }
                break;
        }
    }

    /**
     * 支付房租
     */
    private void payRoom(int pay) {
        Map<String, Object> map = new HashMap<>();
        // With no record, Id is 0 and UserId comes from memberId, which must then be numeric for
        // Integer.valueOf.
        map.put("Id", room.getRecords() != null ? room.getRecords().getId() : 0);
        map.put("RoomId", room.getId());
        map.put("UserId", room.getRecords() != null ? room.getRecords().getUserId() : Integer.valueOf(memberId));
        map.put("PayWay", pay);
        // Price goes out as a double here, while payOrder sends a two-decimal string.
        map.put("Price", amount);
        compositeSubscription.add(ApiManager.postPayRoomOrder(map).subscribe(new Subscriber<BaseEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                dismissLoadDialog();
                toastMsg("支付失败");
            }

            @Override
            public void onNext(BaseEntity baseEntity) {
                dismissLoadDialog();
                // The server message is shown whether or not the payment succeeded.
                toastMsg(baseEntity);
                if (baseEntity.isSucc()) {
                    paid();
                }
            }
        }));
    }

    /**
     * 支付服务订单 / 特色服务
     */
    private void payOrder(int pay) {
        String primaryKey;
        String quantityText;
        String generationPayment = "";
        // Service purchases send the service id and month count; service orders send the order id
        // and an empty quantity.
        if (service != null) {
            primaryKey = service.getId() + "";
            quantityText = quantity + "";
        } else {
            primaryKey = serviceId;
            quantityText = "";
        }
        // GenerationPayment is filled only when the payer is not the logged-in member, checked
        // against the id cached at the moment of paying.
        if (!memberId.equals(SpCache.getInt(PreferencesKey.MEMBER_ID, -1) + "")) {
            generationPayment = memberId;
        }
        compositeSubscription.add(ApiManager.postPayOrder1(pay, SOURCE_APP, primaryKey, type,
                String.format(Locale.US, "%.2f", amount), quantityText, generationPayment).subscribe(new Subscriber<PayOrder>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                dismissLoadDialog();
                toastMsg("支付失败");
            }

            @Override
            public void onNext(PayOrder payOrder) {
                dismissLoadDialog();
                // App.isZh picks the Chinese or the English server message.
                toastMsg(App.isZh() ? payOrder.getCNMsg() : payOrder.getENMsg());
                if (payOrder.getSucc()) {
                    paid();
                }
            }
        }));
    }

    /**
     * Both payment paths end here after a successful reply: it sends ZfSuccess to any RxBus
     * subscriber, then opens PaySuccessActivity and closes this screen.
     */
    private void paid() {
        RxBus.getDefault().send(new Event.ZfSuccess());
        startActivity(new Intent(getActivity(), PaySuccessActivity.class));
        finish();
    }

    /**
     * Holds the RxBus event types; ZfSuccess has no fields, because its type alone is the message.
     */
    public static class Event {
        public static class ZfSuccess {
        }
    }
}
