/*
 * Sends a withdrawal request in one of two modes chosen by withdrawType. Mode 1 asks for a linked
 * account email and an amount; mode 2 asks for bank name, holder, phone, routing and account
 * numbers plus the amount. The balance arrives as the intent extra cash and bounds the amount
 * before withdraw calls ApiManager.postWithdrawCash, closing the screen when the server reports
 * success. Tapping the two option rows switches the mode and which input group is visible.
 */
package com.calvitro.jisutong.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvitro.common.cache.SpCache;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.BaseEntity;
import com.calvitro.jisutong.entity.UserInfo;
import com.calvitro.jisutong.utils.PreferencesKey;
import com.calvitro.jisutong.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class YuetxActivity extends BaseActivity {
    @Bind(R.id.account)
    EditText account;
    @Bind(R.id.txje)
    EditText txje;
    private String cashStr;
    private double cash;

    /**
     * 1 matches the ll_paypal row and 2 the ll_yuer row; it starts at 1, and the visibility set in
     * onClick follows it.
     */
    private int withdrawType =1;

    private int role;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuetx);
        ButterKnife.bind(this);
        // Defaults to 0 when the caller sent no cash extra, which makes any positive amount fail
        // the balance check.
        cash = getIntent().getDoubleExtra("cash",0);
        cashStr = Utils.formatMoney(cash);
        role = SpCache.getInt(PreferencesKey.USER_ROLE, -1);
        // Both branches format the same cash value, so the hint text is identical for every role.
        if (role == UserInfo.ROLE_HOME) {
            txje.setHint("输入提现金额，当前余额$" + Utils.formatMoney(Double.valueOf(cash)));
        } else {
            txje.setHint("输入提现金额，当前余额$" + cashStr);
        }
    }

    /**
     * Every request goes through here; the server message is shown and the screen finishes only
     * when isSucc is true, while onError shows a failure message and keeps the screen open.
     */
    private void withdraw(Map<String, Object> params) {

        compositeSubscription.add(
                ApiManager.postWithdrawCash(params).subscribe(new Subscriber<BaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        toastMsg("提现失败");
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        toastMsg(baseEntity);
                        if (baseEntity.isSucc()) {
                            finish();
                        }

                    }
                })
        );

    }

    @OnClick({R.id.my_share_back, R.id.commit,R.id.ll_yuer,R.id.ll_paypal})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_share_back:
                finish();
                break;
            case R.id.commit: {
                if (withdrawType == 1) {
                    String mail = account.getText().toString();
                    if (mail.length() == 0) {
                        toastMsg("关联邮箱号不能为空");
                        return;
                    }
                    if (txje.getText().length() == 0) {
                        toastMsg("提现金额不能为空");
                        return;
                    }
                    // Read as mode 2 reads it: decimals such as 12.5 are accepted, non-numeric text
                    // makes Double.valueOf throw.
                    double je = Double.valueOf(txje.getText().toString());
                    if (role == UserInfo.ROLE_HOME) {
                        // For ROLE_HOME the limit is cash divided by 6.8: with cash 68 the limit
                        // is 10, so 10 passes and 11 is refused; other roles compare against cash
                        // itself.
                        if (je > (cash / 6.8)) {
                            toastMsg("余额不足");
                            return;
                        }
                    } else {
                        if (je > cash) {
                            toastMsg("余额不足");
                            return;
                        }
                    }
                    Map<String, Object> params = new HashMap<>();
                    params.put("MemberId", SpCache.getInt(PreferencesKey.MEMBER_ID, 0));
                    // Both branches store the same je as Quota.
                    if (role == UserInfo.ROLE_HOME) {
                        params.put("Quota", je);
                    } else {
                        params.put("Quota", je);
                    }
                    // Mode 1 sends Channel 4; mode 2 below sends Channel 0.
                    params.put("Channel", 4);
                    params.put("BankAcount", mail);//	关联邮箱（收款账号）
                    withdraw(params);
                } else if (withdrawType == 2) {
                    String bankName = ((EditText) findViewById(R.id.banckname)).getText().toString();
                    String name = ((EditText) findViewById(R.id.username)).getText().toString();
                    String phoneNum = ((EditText) findViewById(R.id.lxdh1)).getText().toString();
                    String huikuanluxianNum = ((EditText) findViewById(R.id.hklxhm)).getText().toString();
                    String bankAccoutNum = ((EditText) findViewById(R.id.hhhm)).getText().toString();
                    // This local shadows the txje field but reads the same view, and its string,
                    // not a number, is sent as Quota.
                    String txje = ((EditText) findViewById(R.id.txje)).getText().toString();
                    if (TextUtils.isEmpty(bankName)) {
                        toastMsg(getString(R.string.yhmcbkwk));
                        return;
                    }
                    if (TextUtils.isEmpty(name)) {
                        toastMsg(getString(R.string.hkrxmbkwk));
                        return;
                    }
                    if (TextUtils.isEmpty(phoneNum)) {
                        toastMsg(getString(R.string.lxdhbkwk));
                        return;
                    }
                    if (TextUtils.isEmpty(huikuanluxianNum)) {
                        toastMsg(getString(R.string.hklxhmbkwk));
                        return;
                    }
                    if (TextUtils.isEmpty(bankAccoutNum)) {
                        toastMsg(getString(R.string.yhzhhmbkwk));
                        return;
                    }
                    if (TextUtils.isEmpty(txje)) {
                        toastMsg(getString(R.string.txjebkwk));
                        return;
                    }
                    // Unlike mode 1, this compares against the full cash for every role and
                    // accepts decimals: with cash 100, 100.5 is refused; non-numeric text makes
                    // Double.valueOf throw.
                    if (Double.valueOf(txje) > cash) {
                        toastMsg(getString(R.string.txjebkye));
                        return;
                    }
                    Map<String, Object> params = new HashMap<>();
                    params.put("MemberId", SpCache.getInt(PreferencesKey.MEMBER_ID, 0));
                    params.put("Channel", 0);
                    params.put("Quota", txje);
                    params.put("Balance", cash);
                    params.put("BankName", bankName);//银行名称
                    params.put("RoutingNumber", huikuanluxianNum);//	银行路由号码
                    params.put("BankAcount", bankAccoutNum);//	银行账号
                    params.put("Holders", name);//	户主名称
                    params.put("ContactPhone", phoneNum);//	联系电话
                    withdraw(params);

                }
            }
                break;
            // Switches to mode 2 by hiding account and paypal_radio and showing ll_tx_yhk and
            // yinlian_radio; the ll_paypal case below undoes each step.
            case R.id.ll_yuer:
                withdrawType =2;
                findViewById(R.id.account).setVisibility(View.GONE);
                findViewById(R.id.ll_tx_yhk).setVisibility(View.VISIBLE);
                findViewById(R.id.paypal_radio).setVisibility(View.GONE);
                findViewById(R.id.yinlian_radio).setVisibility(View.VISIBLE);
                break;
            case R.id.ll_paypal:
                withdrawType =1;
                findViewById(R.id.account).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_tx_yhk).setVisibility(View.GONE);
                findViewById(R.id.paypal_radio).setVisibility(View.VISIBLE);
                findViewById(R.id.yinlian_radio).setVisibility(View.GONE);

                break;
        }
    }
}
