/*
 * Second step of smart matching: after the profile (PrepareProfileActivity passes the chosen
 * school as "schoolId") the student picks the distance from the school and the monthly price
 * range, then MatchHomestatyProcessActivity runs the match with "schoolId", "range", "minPrice"
 * and "maxPrice".
 */
package com.calvitro.jisutong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;

/**
 * @describe 匹配条件
 */
public class PreareConditionActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.range_group)
    RadioGroup rangeGroup;
    @Bind(R.id.min_price)
    EditText minPrice;
    @Bind(R.id.max_price)
    EditText maxPrice;
    @Bind(R.id.start_match)
    Button startMatch;

    /**
     * schoolId is read once in onCreate and forwarded unchanged to the match screen.
     */
    private int schoolId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preare_condition);
        ButterKnife.bind(this);
        // If the extra is missing, schoolId is 0 and is passed on as 0.
        schoolId = getIntent().getIntExtra("schoolId", 0);
    }

    @OnClick({R.id.back, R.id.start_match})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.start_match:
                startMatch();
                break;
        }
    }

    /**
     * The checks run in a fixed order: distance first, then the required maximum, then parsing,
     * then min ≤ max. Each failing check shows a toast and stops, so no intent is built. For
     * example, an empty minimum with a maximum of "3000" gives min 0 and max 3000 and starts the
     * match, while "5000" and "3000" stop at the comparison.
     */
    private void startMatch() {
        //距离：不限、5、20、50公里，与搜索结果页的距离筛选相同
        int range = 0;
        // Any checked id not listed here stays at range 0. That covers the "unlimited" choice and
        // also the case where nothing is checked (-1).
        switch (rangeGroup.getCheckedRadioButtonId()) {
            case R.id.range_5:
                range = 5;
                break;
            case R.id.range_20:
                range = 20;
                break;
            case R.id.range_50:
                range = 50;
                break;
        }
        // Only the maximum is required. The minimum may stay empty and then counts as 0.
        if (TextUtils.isEmpty(maxPrice.getText().toString())) {
            toastMsg("请输入最高价格");
            return;
        }
        int min = 0;
        int max;
        // parseInt rejects input that is not a whole int, such as "3000.5" or "99999999999". Both
        // values are parsed in one try, so a bad minimum and a bad maximum give the same toast.
        try {
            if (!TextUtils.isEmpty(minPrice.getText().toString())) {
                min = Integer.parseInt(minPrice.getText().toString());
            }
            max = Integer.parseInt(maxPrice.getText().toString());
        } catch (NumberFormatException e) {
            toastMsg("价格格式不正确");
            return;
        }
        // Equal bounds pass this check, so a minimum and maximum of 3000 both start a match.
        if (min > max) {
            toastMsg("最低价格不能高于最高价格");
            return;
        }
        // All four extras are ints under the keys "schoolId", "range", "minPrice" and "maxPrice",
        // which the match screen has to read back.
        Intent intent = new Intent(getActivity(), MatchHomestatyProcessActivity.class);
        intent.putExtra("schoolId", schoolId);
        intent.putExtra("range", range);
        intent.putExtra("minPrice", min);
        intent.putExtra("maxPrice", max);
        startActivity(intent);
    }
}
