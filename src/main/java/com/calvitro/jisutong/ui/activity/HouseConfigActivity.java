/*
 * Picks house options of one config type (1 = amenities, 3 = student requirements) from
 * ApiManager.getConfig(type). Navigator passes "type", "values" (the comma-joined values already
 * chosen, which start checked) and "houseId". Save sends Event.FinishEvent with the type, the
 * chosen values joined by commas and their names joined by "、", then closes the screen.
 */
package com.calvitro.jisutong.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvitro.common.rx.bus.RxBus;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscriber;

/**
 * @describe 家庭设施 / 学生要求
 */
public class HouseConfigActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.config_layout)
    LinearLayout configLayout;

    /**
     * Config type from the extra, default 1; it sets the title and the options fetched, and is
     * echoed back in FinishEvent.
     */
    private int type;
    /**
     * The values already chosen, as strings split from the extra; they are matched against each
     * option's value to set its initial check.
     */
    private List<String> values = new ArrayList<>();
    /**
     * One box per option, in the order received, each tagged with its Config; save reads the boxes
     * in this order.
     */
    private List<CheckBox> boxes = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_config);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 1);
        // Only type 3 changes the title; any other type keeps the layout's default.
        if (type == 3) {
            tvTitle.setText("学生要求");
        }
        String v = getIntent().getStringExtra("values");
        if (!TextUtils.isEmpty(v)) {
            // E.g. "2,5" gives ["2","5"]; a null or empty extra leaves nothing checked.
            values.addAll(Arrays.asList(v.split(",")));
        }
        getConfig();
    }

    private void getConfig() {
        compositeSubscription.add(ApiManager.getConfig(type).subscribe(new Subscriber<ArrayList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                toastMsg("获取失败");
            }

            @Override
            public void onNext(ArrayList arrayList) {
                // Clearing both the container and boxes keeps them in step if the list is
                // delivered again.
                configLayout.removeAllViews();
                boxes.clear();
                for (Object o : arrayList) {
                    Config config = (Config) o;
                    CheckBox box = new CheckBox(getActivity());
                    box.setText(config.getName());
                    box.setTextSize(15);
                    // 48dp converted to pixels with the screen density, e.g. 96 px at density 2.
                    box.setMinHeight((int) (48 * getResources().getDisplayMetrics().density));
                    box.setTag(config);
                    // Values are compared as strings, so option value 5 starts checked when the
                    // extra held "5".
                    box.setChecked(values.contains(config.getValue() + ""));
                    configLayout.addView(box);
                    boxes.add(box);
                }
            }
        }));
    }

    @OnClick({R.id.back, R.id.save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.save:
                StringBuilder v = new StringBuilder();
                StringBuilder text = new StringBuilder();
                for (CheckBox box : boxes) {
                    if (box.isChecked()) {
                        Config config = (Config) box.getTag();
                        // Each checked option adds a leading one-character separator, trimmed once
                        // after the loop.
                        v.append(",").append(config.getValue());
                        text.append("、").append(config.getName());
                    }
                }
                // Both builders grow together, so when one is non-empty both have a separator to
                // drop; e.g. values 2 and 5 named A and B give "2,5" and "A、B". With none checked,
                // both stay empty.
                if (v.length() > 0) {
                    v.deleteCharAt(0);
                    text.deleteCharAt(0);
                }
                // Sent even when nothing is checked, and then it carries two empty strings.
                RxBus.getDefault().send(new Event.FinishEvent(type, v.toString(), text.toString()));
                finish();
                break;
        }
    }

    /**
     * Payload sent over RxBus; its fields are set only in the constructor.
     */
    public static class Event {
        public static class FinishEvent {
            private int type;
            private String values;
            private String valuesText;

            public FinishEvent(int type, String values, String valuesText) {
                this.type = type;
                this.values = values;
                this.valuesText = valuesText;
            }

            public int getType() {
                return type;
            }

            public String getValues() {
                return values;
            }

            public String getValuesText() {
                return valuesText;
            }
        }
    }
}
