/*
 * Shows the school search layout and only closes itself when the view with id
 * search_homestaty_cancel is tapped; setOnClickListener must run after setContentView so
 * findViewById can find that view.
 */
package com.calvitro.jisutong.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;

public class SearchSchoolActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_school);
        init();
    }

    private void init() {
        setOnClickListener();
    }

    private void setOnClickListener() {
        findViewById(R.id.search_homestaty_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
    }
}
