/*
 * Shows one feedback mail by loading a server page into a WebView. The page URL is built from the
 * mail ID and member ID passed in the launching Intent, and the header title comes from the same
 * Intent. A second path fetches the mail as an HTML string through ApiManager and renders it into
 * a TextView instead.
 */
package com.calvitro.jisutong.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;

import rx.Subscriber;

public class FeedbackMail extends BaseActivity {

    /**
     * Intent extra keys a caller uses to pass the member ID, mail ID and header title, all as
     * strings.
     */
    public static final String MEMBER_ID = "memberId";
    public static final String EMAIL_ID = "emailId";
    public static final String TITLE = "title";
    private String emailId;
    private String memberId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedbackmail);

        // getStringExtra returns null for an absent extra, and string concatenation then writes
        // the text "null" into the URL path or query.
        emailId = getIntent().getStringExtra(EMAIL_ID);
        memberId = getIntent().getStringExtra(MEMBER_ID);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView)findViewById(R.id.tv_title)).setText(getIntent().getStringExtra(TITLE));
        String url = ApiManager.API + "/Wap/Home/FeedbackMail/"+emailId+"?currentMId="+memberId;
        WebView webView = (WebView) findViewById(R.id.webview);
        // The mail ID forms the last path segment and the member ID goes in the currentMId query
        // parameter.
        webView.loadUrl(url);
    }

    /**
     * Renders the response through Html.fromHtml, so only markup that TextView spans support is
     * styled. onError does nothing, so a failed request leaves tv_html unchanged.
     */
    private void getFeedbackMail() {
        compositeSubscription.add(
                ApiManager.GetFeedbackMail(emailId, memberId).subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String html) {
                        System.out.println("====>" + html);
                        ((TextView)findViewById(R.id.tv_html)).setText(Html.fromHtml(html));
                    }
                })
        );
    }
}
