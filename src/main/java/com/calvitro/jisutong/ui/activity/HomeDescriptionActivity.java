/*
 * Shows a house's full introduction. Navigator passes the English and the Chinese text; the
 * Chinese one shows first and the translate button switches between the two.
 */
package com.calvitro.jisutong.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;

/**
 * @describe 家庭介绍全文
 */
public class HomeDescriptionActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.zdfy)
    TextView zdfy;

    /**
     * Either text is null when its extra is absent.
     */
    private String enIntroduce;
    private String introduce;
    /**
     * Starts false, so the Chinese text shows first and the button keeps its layout label until
     * the first tap.
     */
    private boolean showEn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_description);
        ButterKnife.bind(this);
        enIntroduce = getIntent().getStringExtra("enIntroduce");
        introduce = getIntent().getStringExtra("introduce");
        content.setText(introduce);
    }

    @OnClick({R.id.back, R.id.zdfy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.zdfy:
                //中英文切换
                showEn = !showEn;
                // Example: the first tap sets showEn true, shows the English text and relabels the
                // button "显示中文"; the second tap restores both.
                content.setText(showEn ? enIntroduce : introduce);
                zdfy.setText(showEn ? "显示中文" : "翻译成英文");
                break;
        }
    }
}
