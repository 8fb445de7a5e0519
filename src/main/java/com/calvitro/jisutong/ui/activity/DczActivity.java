/*
 * Top-up of an account balance, opened from FinanceRecordListActivity with "id" (the account),
 * "type" (0 = my own account, 1 = a parent paying on the member's behalf) and "head" (the
 * account's head image). ApiManager.postCreateOrderNumber creates the prepaid order for the
 * amount, then ApiManager.postPayOrder1 pays it by PayPal (GenerationPayment = the account when
 * paying on its behalf). The server's message is shown; the screen closes only on success.
 */
package com.calvitro.jisutong.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.App;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.OrderNum;
import com.calvitro.jisutong.entity.PayOrder;

import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * @describe 充值 / 代充值
 */
public class DczActivity extends BaseActivity {

    /** 支付方式 1:PayPal */
    private static final int PAY_PAYPAL = 1;
    /** 订单来源 1:APP */
    private static final int SOURCE_APP = 1;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.head)
    SimpleDraweeView head;
    @Bind(R.id.money)
    EditText money;

    /**
     * Defaults to 0 when the extra is absent. It is used both as the account the order is created
     * for and, when paying on the account's behalf, as the GenerationPayment value.
     */
    private int id;
    private int type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dcz);
        ButterKnife.bind(this);
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        // Only type 1 changes the title; any other value keeps the layout's title.
        if (type == 1) {
            tvTitle.setText("代充值");
        }
        String headImg = getIntent().getStringExtra("head");
        // The head image is loaded only when a name was passed, from ApiManager.IMG + "/" + name.
        if (!TextUtils.isEmpty(headImg)) {
            head.setImageURI(Uri.parse(ApiManager.IMG + "/" + headImg));
        }
    }

    @OnClick({R.id.back, R.id.commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.commit:
                final double amount;
                try {
                    // Empty or non-numeric input makes parseDouble throw, and the same
                    // empty-amount toast is shown as for a zero amount.
                    amount = Double.parseDouble(money.getText().toString().trim());
                } catch (NumberFormatException e) {
                    toastMsg("充值金额不能为空");
                    break;
                }
                // Rejects zero and negative amounts, so "0" or "-5" stops here with the same
                // toast.
                if (amount <= 0) {
                    toastMsg("充值金额不能为空");
                    break;
                }
                // The dialog is dismissed in both onError and onNext; onCompleted does nothing.
                showLoadingDialog("");
                compositeSubscription.add(ApiManager.postCreateOrderNumber(id, amount)
                        .flatMap(new Func1<OrderNum, Observable<PayOrder>>() {
                            @Override
                            public Observable<PayOrder> call(OrderNum orderNum) {
                                // A failed order becomes an error, so the pay call is skipped and
                                // onError shows the generic failure toast.
                                if (!orderNum.isSuccess()) {
                                    return Observable.error(new IllegalStateException("订单创建失败"));
                                }
                                // Locale.US forces a point as the decimal separator and two
                                // decimals, so 12.5 is sent as "12.50" and 3.456 as "3.46". The
                                // last argument is the account id only for type 1 and empty
                                // otherwise.
                                return ApiManager.postPayOrder1(PAY_PAYPAL, SOURCE_APP, orderNum.getId() + "", "chongzhi",
                                        String.format(Locale.US, "%.2f", amount), "", type == 1 ? id + "" : "");
                            }
                        })
                        .subscribe(new Subscriber<PayOrder>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissLoadDialog();
                                toastMsg("充值失败");
                            }

                            @Override
                            public void onNext(PayOrder payOrder) {
                                dismissLoadDialog();
                                // Shows the server's message in the app language whether or not
                                // the payment succeeded, and closes the screen only on success.
                                toastMsg(App.isZh() ? payOrder.getCNMsg() : payOrder.getENMsg());
                                if (payOrder.getSucc()) {
                                    finish();
                                }
                            }
                        }));
                break;
        }
    }
}
