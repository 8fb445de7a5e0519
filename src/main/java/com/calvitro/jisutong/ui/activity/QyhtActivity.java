/*
 * Shows the signed boarding contract (签约合同): Navigator passes the stored image path as "url".
 */
package com.calvitro.jisutong.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.utils.Navigator;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * @describe 签约合同
 */
public class QyhtActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.contract_img)
    SimpleDraweeView contractImg;
    @Bind(R.id.empty)
    TextView empty;

    /**
     * The raw extra is kept so the click handler can pass exactly the same value to the
     * full-screen viewer. The viewer applies its own host prefix.
     */
    private String url;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qyht);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");
        // TextUtils.isEmpty is true for both null and "", so a missing extra also shows the empty
        // state. The hidden image then cannot be tapped.
        if (TextUtils.isEmpty(url)) {
            //还没有上传合同
            contractImg.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        } else {
            // FIT_CENTER scales the whole contract page to fit inside the view without cropping.
            contractImg.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            // A value starting with "http" (this also matches "https") is used as is. Any other
            // value is joined to ApiManager.IMG with "/", so "contract/a.jpg" becomes
            // ApiManager.IMG + "/contract/a.jpg".
            contractImg.setImageURI(Uri.parse(url.startsWith("http") ? url : ApiManager.IMG + "/" + url));
        }
    }

    @OnClick({R.id.back, R.id.contract_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.contract_img:
                // The viewer receives a one-element array holding the unprefixed path.
                Navigator.navShowImgActivity(getActivity(), new String[]{url});
                break;
        }
    }
}
