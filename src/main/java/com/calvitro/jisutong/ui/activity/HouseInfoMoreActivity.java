/*
 * More information of a host's house, opened from the house form (Navigator passes the House as
 * "house", and "isNew" = true right after the house was created): the student requirements (picked
 * in HouseConfigActivity, type 3), the paid extra services (ServiceManagerActivity, which saves
 * them itself) and the family members (getFamilyMemberByUserId; new ones are added in the small
 * form). "完成" saves the requirements with postUpdateHouse and the members with
 * postAddOrUpdateFamilyMember, then closes.
 */
package com.calvitro.jisutong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvitro.common.cache.SpCache;
import com.calvitro.common.rx.bus.RxBus;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.BaseEntity;
import com.calvitro.jisutong.entity.Config;
import com.calvitro.jisutong.entity.FamilyMember;
import com.calvitro.jisutong.entity.House;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.PreferencesKey;

import java.util.ArrayList;

import rx.Subscriber;

/**
 * @describe 房屋更多信息：学生要求、增值服务、家庭成员
 */
public class HouseInfoMoreActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.tip)
    TextView tip;
    @Bind(R.id.xsyq_layout)
    LinearLayout xsyqLayout;
    /**
     * Shows the chosen requirement names, or "未选择" after the picker returns an empty selection.
     */
    @Bind(R.id.xsyq)
    TextView xsyq;
    @Bind(R.id.zzfw_layout)
    LinearLayout zzfwLayout;
    @Bind(R.id.zzfw)
    TextView zzfw;
    /**
     * Rebuilt by showMembers with one TextView per entry in members.
     */
    @Bind(R.id.member_layout)
    LinearLayout memberLayout;
    @Bind(R.id.member_name)
    EditText memberName;
    @Bind(R.id.member_age)
    EditText memberAge;
    /**
     * Adapter order follows roles, so the selected position plus 1 is the stored role value.
     */
    @Bind(R.id.member_role)
    Spinner memberRole;
    @Bind(R.id.member_degrees)
    Spinner memberDegrees;
    @Bind(R.id.add_member)
    Button addMember;
    @Bind(R.id.finish_btn)
    Button finishBtn;

    /**
     * 与房源详情页家庭成员的身份、学历顺序一致（值为下标+1）
     */
    private String[] roles = {"房主", "妻子", "丈夫", "儿子", "女儿", "其他"};
    /**
     * Stored degree values are 1 to 4 by the same index plus 1 rule. For example, value 3 shows
     * "高中".
     */
    private String[] degrees = {"小学", "初中", "高中", "大学"};

    /**
     * Either the intent's House or a stub holding only the cached house id. Both bus subscribers
     * update it in place, and the pickers and saveHouse read from it.
     */
    private House house;
    /**
     * Members loaded from the server come first, then those added in the form. The whole list is
     * posted on save.
     */
    private ArrayList<FamilyMember> members = new ArrayList<>();
    /**
     * Set when the type 3 picker returns. It stops a late getRequirement reply from overwriting
     * the new label and tells saveHouse whether to call postUpdateHouse. It is cleared once that
     * update succeeds.
     */
    private boolean requirementChanged;
    /**
     * Set only by addMember. saveMembers posts the list only when this is true.
     */
    private boolean membersChanged;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_info_more);
        ButterKnife.bind(this);
        house = (House) getIntent().getSerializableExtra("house");
        // Without a "house" extra, a blank House gets its id from SpCache HOUSE_ID, or -1 if
        // nothing is cached, so the pickers and saves still have an id to send.
        if (house == null) {
            house = new House();
            house.setId(SpCache.getInt(PreferencesKey.HOUSE_ID, -1));
        }
        if (getIntent().getBooleanExtra("isNew", false)) {
            tip.setText("房屋信息已提交，您可以继续完善以下信息");
        } else {
            tip.setText("完善以下信息，让学生更了解您的家庭");
        }
        // Names are only looked up when some values are stored. Otherwise xsyq keeps its layout
        // text.
        if (!TextUtils.isEmpty(house.getStudentRequirement())) {
            getRequirement();
        }
        showServices();
        memberRole.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, roles));
        memberDegrees.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, degrees));

        //学生要求选择完成
        compositeSubscription.add(RxBus.getDefault().register(HouseConfigActivity.Event.FinishEvent.class)
                .subscribe(new Subscriber<HouseConfigActivity.Event.FinishEvent>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HouseConfigActivity.Event.FinishEvent finishEvent) {
                        // Only type 3 is handled, because the xsyq_layout click opens
                        // HouseConfigActivity with type 3. Events of any other type leave this
                        // screen unchanged.
                        if (finishEvent.getType() == 3) {
                            // The raw values are kept on house so that they can be posted and
                            // passed back to the picker, while the label shows getValuesText.
                            house.setStudentRequirement(finishEvent.getValues());
                            xsyq.setText(TextUtils.isEmpty(finishEvent.getValues()) ? "未选择" : finishEvent.getValuesText());
                            requirementChanged = true;
                        }
                    }
                }));
        //增值服务保存完成
        compositeSubscription.add(RxBus.getDefault().register(ServiceManagerActivity.Event.UpdateSuccess.class)
                .subscribe(new Subscriber<ServiceManagerActivity.Event.UpdateSuccess>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ServiceManagerActivity.Event.UpdateSuccess updateSuccess) {
                        // ServiceManagerActivity has already saved these values, so they are only
                        // copied onto house. The next zzfw_layout click then passes the new
                        // values.
                        house.setReceive(updateSuccess.getRecv());
                        house.setFood(updateSuccess.getFood());
                        house.setClean(updateSuccess.getClean());
                        house.setWash(updateSuccess.getWash());
                        showServices();
                    }
                }));
        getMembers();
    }

    /**
     * 已选的学生要求：配置类型3中被选中（Disabled为true）的项
     */
    private void getRequirement() {
        compositeSubscription.add(ApiManager.getConfig(3, house.getStudentRequirement()).subscribe(new Subscriber<ArrayList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ArrayList arrayList) {
                // Only items with isDisabled true are the house's choices. Their names are joined
                // with spaces and the trailing space is trimmed.
                StringBuilder sb = new StringBuilder();
                for (Object obj : arrayList) {
                    if (((Config) obj).isDisabled()) {
                        sb.append(((Config) obj).getName()).append(" ");
                    }
                }
                // A requirement picked before this reply arrives wins. An empty result leaves the
                // label unchanged.
                if (!requirementChanged && sb.length() > 0) {
                    xsyq.setText(sb.toString().trim());
                }
            }
        }));
    }

    /**
     * Each flag above zero adds a label in a fixed order. For example, receive 1 and wash 2 with
     * food and clean 0 give "接送 洗衣"; all zero gives "未设置".
     */
    private void showServices() {
        StringBuilder sb = new StringBuilder();
        if (house.getReceive() > 0) {
            sb.append("接送 ");
        }
        if (house.getFood() > 0) {
            sb.append("餐饮 ");
        }
        if (house.getClean() > 0) {
            sb.append("清洁 ");
        }
        if (house.getWash() > 0) {
            sb.append("洗衣 ");
        }
        zzfw.setText(sb.length() > 0 ? sb.toString().trim() : "未设置");
    }

    private void getMembers() {
        // Uses the house owner's id when it is positive, otherwise the signed-in member id, which
        // is -1 if none is cached.
        int userId = house.getUserId() > 0 ? house.getUserId() : SpCache.getInt(PreferencesKey.MEMBER_ID, -1);
        compositeSubscription.add(ApiManager.getFamilyMemberByUserId(userId).subscribe(new Subscriber<ArrayList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ArrayList arrayList) {
                // members the user added before the reply came stay, after the saved ones
                members.addAll(0, (ArrayList<FamilyMember>) arrayList);
                showMembers();
            }
        }));
    }

    /**
     * Clears the container first, so repeated calls never duplicate rows. For example, role 4, age
     * 12 and degrees 2 give "<name> | 儿子 | 12岁 | 初中".
     */
    private void showMembers() {
        memberLayout.removeAllViews();
        for (FamilyMember member : members) {
            TextView textView = new TextView(this);
            textView.setPadding(0, 10, 0, 10);
            textView.setTextColor(0xFF313133);
            StringBuilder sb = new StringBuilder(member.getName() == null ? "" : member.getName());
            // A role outside 1 to 6 is left out instead of indexing roles. The same rule applies
            // to degrees outside 1 to 4 below.
            if (member.getRole() > 0 && member.getRole() <= roles.length) {
                sb.append(" | ").append(roles[member.getRole() - 1]);
            }
            sb.append(" | ").append(member.getAge()).append("岁");
            if (member.getDegrees() > 0 && member.getDegrees() <= degrees.length) {
                sb.append(" | ").append(degrees[member.getDegrees() - 1]);
            }
            textView.setText(sb.toString());
            memberLayout.addView(textView);
        }
    }

    @OnClick({R.id.back, R.id.xsyq_layout, R.id.zzfw_layout, R.id.add_member, R.id.finish_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.xsyq_layout:
                // Passes the current values so the picker can start from them. The result comes
                // back as a FinishEvent of type 3.
                Navigator.navHouseConfigActivity(getActivity(), 3, house.getStudentRequirement(), house.getId());
                break;
            case R.id.zzfw_layout: {
                // The extra keys "houseId", "rev", "wash", "clean" and "food" are what this screen
                // sends. The result returns through UpdateSuccess.
                Intent intent = new Intent(getActivity(), ServiceManagerActivity.class);
                intent.putExtra("houseId", house.getId());
                intent.putExtra("rev", house.getReceive());
                intent.putExtra("wash", house.getWash());
                intent.putExtra("clean", house.getClean());
                intent.putExtra("food", house.getFood());
                startActivity(intent);
                break;
            }
            case R.id.add_member:
                addMember();
                break;
            case R.id.finish_btn:
                // Stays disabled while the save chain runs, so a second tap cannot start another
                // one. It is re-enabled on any failure and in the member-save reply.
                finishBtn.setEnabled(false);
                saveHouse();
                break;
        }
    }

    private void addMember() {
        String name = memberName.getText().toString().trim();
        String age = memberAge.getText().toString().trim();
        // Name and age must both be non-empty after trimming. The age text is then parsed as an
        // int.
        if (TextUtils.isEmpty(name)) {
            toastMsg("姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(age)) {
            toastMsg("年龄不能为空");
            return;
        }
        FamilyMember member = new FamilyMember();
        member.setHouseId(house.getId());
        member.setName(name);
        member.setAge(Integer.parseInt(age));
        // A spinner position of 0 gives role 1, "房主", and the same index plus 1 rule applies to
        // degrees.
        member.setRole(memberRole.getSelectedItemPosition() + 1);
        member.setDegrees(memberDegrees.getSelectedItemPosition() + 1);
        // The new member is only held locally until "完成" posts the list.
        members.add(member);
        membersChanged = true;
        // Clearing the inputs lets the next member be typed without leaving the form.
        memberName.setText("");
        memberAge.setText("");
        showMembers();
    }

    /**
     * Requirements are saved before members. When requirementChanged is false, the house update is
     * skipped entirely.
     */
    private void saveHouse() {
        if (!requirementChanged) {
            saveMembers();
            return;
        }
        // Sends a partial update: a fresh House with only the id and the requirement, and
        // setColumns naming that single column.
        House params = new House();
        params.setId(house.getId());
        params.setStudentRequirement(house.getStudentRequirement());
        params.setColumns("StudentRequirement");
        compositeSubscription.add(ApiManager.postUpdateHouse(params).subscribe(new Subscriber<House>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the button is re-enabled and the screen stays open, so the user can
                // tap "完成" again.
                finishBtn.setEnabled(true);
                toastMsg("保存失败");
            }

            @Override
            public void onNext(House h) {
                // Cleared so that a retry after a failed member save does not send the requirement
                // again.
                requirementChanged = false;
                saveMembers();
            }
        }));
    }

    private void saveMembers() {
        // With nothing left to post, the save counts as done and the screen closes.
        if (!membersChanged) {
            toastMsg("保存成功");
            finish();
            return;
        }
        // Posts the whole members list, both the loaded members and the new ones.
        compositeSubscription.add(ApiManager.postAddOrUpdateFamilyMember(members).subscribe(new Subscriber<BaseEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                finishBtn.setEnabled(true);
                toastMsg("保存失败");
            }

            @Override
            public void onNext(BaseEntity entity) {
                // The server's message is always toasted. The screen closes only when isSucc is
                // true; otherwise the button is re-enabled for another try.
                finishBtn.setEnabled(true);
                toastMsg(entity);
                if (entity.isSucc()) {
                    finish();
                }
            }
        }));
    }
}
