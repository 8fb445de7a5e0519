/*
 * Sends a text reply for the item whose id arrives in the "id" extra. The commit button rejects
 * empty content, and then postReplyEmail posts Id and Content. A loading dialog stays up until the
 * request completes or fails. When the reply has Succ true the screen closes, and the server's
 * message is shown in the current language either way.
 */
package com.calvitro.jisutong.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.App;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class EmailReplyActivity extends BaseActivity {

    private Button mCommitBtn;
    private EditText mContntEt;
    private String id;

    /**
     * Intent extra key. The id is read straight from the intent when the reply is submitted.
     */
    public static final String ID = "id";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_reply);
        initTitleBar(R.string.yjfy);
        mContntEt = (EditText)findViewById(R.id.et_content);
        mCommitBtn =(Button)findViewById(R.id.commit);

        mCommitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = mContntEt.getText().toString();
                // isEmpty does not trim, so content made only of whitespace is still sent.
                if(TextUtils.isEmpty(content)){
                    toastMsg(getString(R.string.nrbkwk));
                }else {
                    postReplyEmail(content);
                }
            }
        });

    }

    private void postReplyEmail(String content) {
        Map<String, Object> parmas = new HashMap<String, Object>();
        parmas.put("Id", getIntent().getStringExtra(ID));
        parmas.put("Content", content);
        // Shown before subscribing. Both onCompleted and onError dismiss it, so it closes on
        // either outcome.
        showLoadingDialog("");
        compositeSubscription.add(ApiManager.postReplayEmailContent(parmas)
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        dismissLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadDialog();
                        toastMsg(App.isZh1() ? "发送失败" : "Failed to send");
                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // A missing Succ reads as false. finish runs before the toast, and the
                            // toast is shown in both cases.
                            if(jsonObject.optBoolean("Succ")){
                                finish();
                            }
                            if (App.isZh1()) {
                                toastMsg(jsonObject.optString("CNMsg"));
                            } else {
                                toastMsg(jsonObject.optString("ENMsg"));
                            }
                        } catch (JSONException e) {
                            // A reply that is not valid JSON is only logged, and the screen stays
                            // open.
                            e.printStackTrace();
                        }
                    }
                }));
    }
}
