/*
 * Shows all amenities of a house (家庭设施). Navigator passes the house's comma list of config
 * values as "equipment"; getConfig(1, values) marks the chosen ones with Disabled = true, and those
 * are shown four to a row, with no limit on the number of rows.
 */
package com.calvitro.jisutong.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.Config;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * @describe 家庭设施全部
 */
public class JtssMoreActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.jtss_layout)
    LinearLayout jtssLayout;
    @Bind(R.id.empty)
    TextView empty;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jtss_more);
        ButterKnife.bind(this);
        // The "equipment" extra is passed unchanged. The reply holds type 1 config items with the
        // house's choices marked.
        compositeSubscription.add(ApiManager.getConfig(1, getIntent().getStringExtra("equipment")).subscribe(new Subscriber<ArrayList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure only a toast appears. No rows are built and empty keeps its layout
                // visibility.
                toastMsg("加载失败");
            }

            @Override
            public void onNext(ArrayList list) {
                List<Config> configs = new ArrayList<>();
                for (Object obj : list) {
                    // Only items with isDisabled true are shown.
                    if (((Config) obj).isDisabled()) {
                        configs.add((Config) obj);
                    }
                }
                showConfigs(configs);
            }
        }));
    }

    private void showConfigs(List<Config> configs) {
        jtssLayout.removeAllViews();
        // The empty text shows only when no item is marked.
        empty.setVisibility(configs.isEmpty() ? View.VISIBLE : View.GONE);
        LayoutInflater inflater = LayoutInflater.from(this);
        // One row is inflated per four items. For example, 6 items give two rows: the second row
        // fills slots 0 and 1 and hides slots 2 and 3.
        for (int i = 0; i < configs.size(); i = i + 4) {
            View view = inflater.inflate(R.layout.jtss_item_layout, null);
            // Reuses HomestatyDetailActivity's holder for the same row layout, with four icon and
            // text slots.
            HomestatyDetailActivity.JtssViewHolder holder = new HomestatyDetailActivity.JtssViewHolder(view);
            SimpleDraweeView[] icons = {holder.jtssIcon1, holder.jtssIcon2, holder.jtssIcon3, holder.jtssIcon4};
            TextView[] texts = {holder.jtssText1, holder.jtssText2, holder.jtssText3, holder.jtssText4};
            for (int j = 0; j < 4; j++) {
                // 最后一行不足4个时，空位隐藏
                if (i + j < configs.size()) {
                    // Each icon URL is ApiManager.IMG, then "/", then the item's icon value.
                    icons[j].setImageURI(Uri.parse(ApiManager.IMG + "/" + configs.get(i + j).getIcon()));
                    texts[j].setText(configs.get(i + j).getName());
                } else {
                    // INVISIBLE keeps the unused slots' space, so a short last row stays aligned
                    // with the four columns above it.
                    icons[j].setVisibility(View.INVISIBLE);
                    texts[j].setVisibility(View.INVISIBLE);
                }
            }
            jtssLayout.addView(view);
        }
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
