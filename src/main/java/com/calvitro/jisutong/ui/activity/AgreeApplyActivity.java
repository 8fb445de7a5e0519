/*
 * Result screen shown after a boarding application is approved or denied. The intent extras
 * "agree" and "name" choose the title, a tip in the current language that names the applicant, and
 * what the button does. Creating the screen also posts RoomInfoActivity.Event.AddOrUpdateSuccess
 * on the default RxBus. ButterKnife fills the views through the generated binder, and that must
 * happen before any text is set.
 */
package com.calvitro.jisutong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvitro.common.rx.bus.RxBus;
import com.calvitro.jisutong.App;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;

public class AgreeApplyActivity extends BaseActivity {

    private boolean agree;
    private String name;

    @Bind(R.id.agreeapply_tip)
    TextView agreeapplyTip;
    @Bind(R.id.status_img)
    ImageView statusImg;
    @Bind(R.id.my_homestaty_sqsb_back)
    Button myHomestatySqsbBack;
    @Bind(R.id.title)
    TextView title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agree_apply);
        ButterKnife.bind(this);
        name = getIntent().getStringExtra("name");
        // A missing extra defaults to false, so the denied texts are shown.
        agree = getIntent().getBooleanExtra("agree", false);
        if (agree) {
            title.setText(R.string.application_has_been_approved);

            if (App.isZh()) {
                agreeapplyTip.setText("您已同意" + name + "的寄宿申请，学生将在客服指导下托管所有寄宿费用到ExampleHost");
            } else {
                agreeapplyTip.setText("you have agreed" + name + "’s application, the student will send all the fees to ExampleHost under costumer service’s help.");
            }
        } else {
            title.setText(R.string.application_denied);
            if (App.isZh()) {
                agreeapplyTip.setText("很遗憾您拒绝了" + name + "的申请，房间的信息将继续展示，如有新申请会通知您");

            } else {
                agreeapplyTip.setText("since you denied" + name + "’s application, your housing information will continue posted, system will contact you when there is new application.");
            }
            // Only the denied case relabels the button, which matches onClick sending the user to
            // MainActivity.
            myHomestatySqsbBack.setText(getString(R.string.back_to_homepage));
        }

        // Sent on every creation, for both outcomes.
        RxBus.getDefault().send(new RoomInfoActivity.Event.AddOrUpdateSuccess());
    }

    @OnClick(R.id.my_homestaty_sqsb_back)
    public void onClick() {
        // An approval just closes this screen. A denial starts MainActivity on top of it without
        // finishing it.
        if (agree) {
            finish();
        } else {
            startActivity(new Intent(getActivity(), MainActivity.class));
        }
    }
}
