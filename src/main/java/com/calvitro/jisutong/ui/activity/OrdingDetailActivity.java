/*
 * Shows the details of one order, handed in as a JSON string intent extra. onCreate parses it and
 * fills text views with the service name, a status, the service content built from the nested
 * Target object, the order number, the pay time and the price. A Status of 1 shows one status
 * string. Any other value shows the other string and also renders ReplyContent as HTML.
 * postPayOrder sends a pay order through ApiManager and, for each result, stores the returned id
 * and rewrites the order-number view.
 */
package com.calvitro.jisutong.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.webkit.WebView;
import android.widget.TextView;

import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.PayOrder;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class OrdingDetailActivity extends BaseActivity {

    /**
     * Intent extra key under which callers put the whole order as a JSON string.
     */
    public static final String JSON_STRING = "jsonString";

    private String mJsonString;
    private WebView mWebview;
    private JSONObject mJsonObject;

    private String mOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ording_tail);
        initTitleBar(R.string.ddxq);

        mJsonString = getIntent().getStringExtra(JSON_STRING);

        mWebview = (WebView) findViewById(R.id.webview);

        // A parse error is only printed, and every field below is read from mJsonObject.
        try {
            mJsonObject = new JSONObject(mJsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ((TextView)findViewById(R.id.tv_name)).setText(getString(R.string.wjsjtbjdcfw));

        // Only Status 1 counts as in service. Any other value, such as 0 or 2, takes the completed
        // branch, which also shows the reply.
        if (mJsonObject.optInt("Status")==1) {
            ((TextView)findViewById(R.id.tv_status)).setText(getString(R.string.fwz));
        }else {
            ((TextView)findViewById(R.id.tv_status)).setText(getString(R.string.ywc));
            ((TextView)findViewById(R.id.tv)).setText(Html.fromHtml(mJsonObject.optString("ReplyContent")));
        }
        // Target is optional; when it is absent, tv_fwnr keeps its layout text. The name is built
        // as LastName then FirstName with no space, so "Li" and "Ming" give "LiMing" between the
        // two resource strings.
        JSONObject optJSONObject = mJsonObject.optJSONObject("Target");
        if (optJSONObject!=null) {
            ((TextView)findViewById(R.id.tv_fwnr)).setText(
                    getString(R.string.fwnr)+optJSONObject.optString("LastName")+
                            optJSONObject.optString("FirstName") +getString(R.string.jtbjfu));
        }


        ((TextView)findViewById(R.id.tv_ddbh)).setText(getString(R.string.ddbh)+mJsonObject.optString("Number"));
        ((TextView)findViewById(R.id.tv_fksl)).setText(getString(R.string.fksj)+mJsonObject.optString("PayTime"));
        ((TextView)findViewById(R.id.tv_zfje)).setText(getString(R.string.zfje)+mJsonObject.optString("Price"));
    }


    /**
     * The subscription is kept in compositeSubscription, which is shared with BaseActivity.
     */
    private void postPayOrder(int Pay, int Source, String PrimaryKey, String SpareKey, String Price,String Quantity) {

        compositeSubscription.add(ApiManager.postPayOrder(Pay, Source, PrimaryKey, SpareKey, Price, Quantity)
                .subscribe(new Subscriber<PayOrder>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is only printed to standard output, and the order-number view
                        // keeps the number from the intent JSON.
                        System.out.println("====>e:" + e.getMessage());
                    }

                    @Override
                    public void onNext(PayOrder payOrder) {
                        System.out.println("====>payOrder" + payOrder.getModel().getId());
                        // Adding "" turns the model id into a String.
                        mOrderId = payOrder.getModel().getId()+"";

                        ((TextView)findViewById(R.id.tv_ddbh)).setText(
                                OrdingDetailActivity.this.getString(R.string.ddbh)+payOrder.getModel().getId());
                    }
                }));
    }
}
