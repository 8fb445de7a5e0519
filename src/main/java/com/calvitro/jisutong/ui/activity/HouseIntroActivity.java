/*
 * Editor for the house introduction. Navigator passes the current text as "introduce"; save
 * sends Event.FinishEvent with the edited text (empty clears it) to FillInHomeInfoActivity and
 * closes the screen.
 */
package com.calvitro.jisutong.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvitro.common.rx.bus.RxBus;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;

/**
 * @describe 家庭介绍
 */
public class HouseIntroActivity extends BaseActivity {

    /**
     * Only used in the counter text, shown as the current length over this number.
     */
    private static final int MAX = 1000;

    @Bind(R.id.content)
    EditText content;
    @Bind(R.id.count)
    TextView count;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_intro);
        ButterKnife.bind(this);
        // The watcher is attached before the intent text is set, so the counter also follows that
        // first setText. For example, 12 characters show "12/1000".
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                count.setText(s.length() + "/" + MAX);
            }
        });
        String introduce = getIntent().getStringExtra("introduce");
        // A missing "introduce" extra becomes an empty editor instead of null.
        content.setText(introduce == null ? "" : introduce);
        // Puts the cursor after the existing text so typing continues at the end.
        content.setSelection(content.length());
        count.setText(content.length() + "/" + MAX);
    }

    @OnClick({R.id.back, R.id.save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.save:
                // The text is trimmed before sending, so an editor holding only spaces sends an
                // empty string. The event is sent before finish, and back sends nothing.
                RxBus.getDefault().send(new Event.FinishEvent(content.getText().toString().trim()));
                finish();
                break;
        }
    }

    /**
     * Carries the saved introduction on RxBus. Subscribers register for FinishEvent by class.
     */
    public static class Event {
        public static class FinishEvent {
            private String content;

            public FinishEvent(String content) {
                this.content = content;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
