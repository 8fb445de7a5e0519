/*
 * Shows one boarding application (the applicant's profile from getApplications): Navigator passes
 * the applicant's "memberId" and a "type". Type 0 is the student (or parent) looking at their own
 * application. Type 1 is the host reviewing a new application of their room: the agree and refuse
 * buttons send postAgreeOrRefuse for the room the applicant applied to, and on success
 * AgreeApplyActivity shows the result ("agree", "name").
 */
package com.calvitro.jisutong.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.BaseEntity;
import com.calvitro.jisutong.entity.Room;
import com.calvitro.jisutong.entity.UserApplyInfo;
import com.calvitro.jisutong.entity.UserInfo;
import com.facebook.drawee.view.SimpleDraweeView;

import rx.Subscriber;

/**
 * @describe 申请信息（房东审核申请）
 */
public class MyHomestatyApplyActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.head)
    SimpleDraweeView head;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.info)
    TextView info;
    @Bind(R.id.mobile)
    TextView mobile;
    @Bind(R.id.school)
    TextView school;
    @Bind(R.id.intro)
    TextView intro;
    @Bind(R.id.btn_layout)
    LinearLayout btnLayout;
    @Bind(R.id.agree)
    Button agree;
    @Bind(R.id.refuse)
    Button refuse;

    /**
     * The applicant's id from the intent, or -1 if the extra is missing; the profile query, the
     * room lookup and the agree/refuse request all use it.
     */
    private int memberId;
    /**
     * Stays -1 until getRoom gets a room back, and agreeOrRefuse sends nothing while it is still
     * -1.
     */
    private int roomId = -1;
    /**
     * The shown "last first" name, passed to AgreeApplyActivity; it stays "" if the profile has
     * not loaded.
     */
    private String userName = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_homestaty_apply);
        ButterKnife.bind(this);
        // A missing extra gives -1, and that value is still sent to getApplications.
        memberId = getIntent().getIntExtra("memberId", -1);
        // Defaults to 0, so only an explicit 1 shows the agree and refuse buttons.
        int type = getIntent().getIntExtra("type", 0);
        getApplication(memberId);
        if (type == 1) {
            //房东审核：找到申请的房间
            btnLayout.setVisibility(View.VISIBLE);
            // The room lookup runs only in review mode; with type 0 roomId stays -1, but the
            // buttons are hidden then.
            getRoom();
        } else {
            btnLayout.setVisibility(View.GONE);
        }
    }

    private void getApplication(int id) {
        // The request goes into BaseActivity's compositeSubscription together with this screen's
        // other requests.
        compositeSubscription.add(ApiManager.getApplications(id).subscribe(new Subscriber<UserApplyInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                toastMsg("加载失败");
            }

            @Override
            public void onNext(UserApplyInfo userApplyInfo) {
                UserInfo user = userApplyInfo.getModel();
                // A reply with no model counts as a failure, and toastMsg gets the whole reply so
                // it can show the server's message.
                if (user == null) {
                    toastMsg(userApplyInfo);
                    return;
                }
                // Builds the last name, a space, then the first name, with null parts turned into
                // ""; for example, last name "Li" with no first name gives "Li " with a trailing
                // space.
                userName = (user.getLastName() == null ? "" : user.getLastName()) + " " + (user.getFirstName() == null ? "" : user.getFirstName());
                name.setText(userName);
                if (!TextUtils.isEmpty(user.getHeadImg())) {
                    // headImg holds a relative path that is joined to ApiManager.IMG with "/";
                    // when it is empty the layout's default image stays.
                    head.setImageURI(Uri.parse(ApiManager.IMG + "/" + user.getHeadImg()));
                }
                // Builds the gender tag plus two spaces, then the age plus "岁", leaving out any
                // empty part; gender "男" and age "18" give "男  18岁".
                StringBuilder sb = new StringBuilder();
                if (!TextUtils.isEmpty(user.getGenderTag())) {
                    sb.append(user.getGenderTag()).append("  ");
                }
                if (!TextUtils.isEmpty(user.getAge())) {
                    sb.append(user.getAge()).append("岁");
                }
                info.setText(sb.toString());
                mobile.setText("电话：" + (user.getMobile() == null ? "" : user.getMobile()));
                // A null school shows only the "学校：" label.
                school.setText("学校：" + (user.getSchool() == null ? "" : user.getSchool().getPickerViewText()));
                intro.setText(user.getSelfEvaluation());
            }
        }));
    }

    private void getRoom() {
        // Finds the room by the applicant's memberId. A failed request is silent and leaves roomId
        // at -1, which agreeOrRefuse reports when a button is tapped.
        compositeSubscription.add(ApiManager.getRoomDetailsByUserId(memberId).subscribe(new Subscriber<Room>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Room room) {
                if (room != null) {
                    roomId = room.getId();
                }
            }
        }));
    }

    @OnClick({R.id.back, R.id.agree, R.id.refuse})
    public void onClick(View view) {
        // Back, agree and refuse all arrive here, and the view id decides what to do.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.agree:
                agreeOrRefuse(true);
                break;
            case R.id.refuse:
                agreeOrRefuse(false);
                break;
        }
    }

    private void agreeOrRefuse(final boolean isAgree) {
        // Covers a room request that has not answered yet or that failed.
        if (roomId == -1) {
            toastMsg("未找到申请的房间");
            return;
        }
        // Both onError and onNext dismiss this dialog, so it closes whatever the outcome.
        showLoadingDialog("");
        compositeSubscription.add(ApiManager.postAgreeOrRefuse(memberId, roomId, isAgree).subscribe(new Subscriber<BaseEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                dismissLoadDialog();
                toastMsg("网络错误");
            }

            @Override
            public void onNext(BaseEntity entity) {
                dismissLoadDialog();
                // On success, finish removes this screen, so pressing back from the result page
                // does not return to the application that was just answered.
                if (entity.isSucc()) {
                    Intent intent = new Intent(getActivity(), AgreeApplyActivity.class);
                    intent.putExtra("agree", isAgree);
                    intent.putExtra("name", userName);
                    startActivity(intent);
                    finish();
                } else {
                    // On failure the screen and its buttons stay, so the host can try again.
                    toastMsg(entity);
                }
            }
        }));
    }
}
