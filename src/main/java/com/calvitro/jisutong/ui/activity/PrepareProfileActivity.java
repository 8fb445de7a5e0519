/*
 * Edits a member's application profile. On create it reads the intent extras, builds an
 * area/school picker and an age picker, and starts two requests in parallel: the area and school
 * list, and the member's saved application. When the application arrives it fills the form, and
 * only then are the option rows fetched, because their yes/no defaults depend on the saved
 * comma-separated value. OK validates the form, joins the values of the options marked yes, posts
 * a map, and on success picks the next screen from the extras. A phone-change event from the bus
 * updates both the form and the cached user info.
 */
package com.calvitro.jisutong.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.calvitro.common.cache.RxCache;
import com.calvitro.common.cache.SpCache;
import com.calvitro.common.rx.bus.RxBus;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.App;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.BaseEntity;
import com.calvitro.jisutong.entity.Config;
import com.calvitro.jisutong.entity.House;
import com.calvitro.jisutong.entity.SimpleSchoolArea;
import com.calvitro.jisutong.entity.UserApplyInfo;
import com.calvitro.jisutong.entity.UserInfo;
import com.calvitro.jisutong.entity.WheelConfig;
import com.calvitro.jisutong.ui.dialog.SelectSchoolDialog;
import com.calvitro.jisutong.ui.dialog.SexDialog;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.PreferencesKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class PrepareProfileActivity extends BaseActivity {

    @Bind(R.id.prepare_profile_cancel)
    Button prepareProfileCancel;
    @Bind(R.id.prepare_profile_ok)
    Button prepareProfileOk;
    @Bind(R.id.et_lastname)
    EditText etLastname;
    @Bind(R.id.et_firstname)
    EditText etFirstname;
    @Bind(R.id.et_phone)
    TextView etPhone;
    @Bind(R.id.et_age)
    TextView etAge;
    @Bind(R.id.et_school)
    TextView etSchool;
    @Bind(R.id.et_school_layout)
    LinearLayout etSchoolLayout;
    @Bind(R.id.intro)
    EditText intro;
    @Bind(R.id.xsyq_layout)
    LinearLayout xsyqLayout;
    @Bind(R.id.et_sex)
    TextView etSex;

    /**
     * Stays -1 when the extra is absent, and getApp then falls back to the stored preference. The
     * submit map takes its Id from the preference directly, while this value is passed on to the
     * room-record screen.
     */
    private int memberId;
    public static final String MEMBER_ID="memberId";
    /**
     * Only matters when house is null: a successful save then returns RESULT_OK and closes instead
     * of opening the condition screen.
     */
    private boolean fromHouseDetail;
    /**
     * A non-null house makes a successful save open the room-record screen for that house.
     */
    private House house;
    /**
     * Set from the loaded application, the area picker or the school dialog, and sent as SchoolId.
     * It stays 0 until one of these sets it, because validation checks only the displayed school
     * text.
     */
    private int schoolId;
    private LayoutInflater inflater;
    /**
     * mHolderList and mConfigList are parallel: holder i is the row for config i, and the submit
     * loop indexes both by the same i.
     */
    private List<ViewHolder> mHolderList = new ArrayList<>();
    private List<Config> mConfigList = new ArrayList<>();
    /**
     * The first column of the school picker. options1 in the picker callback indexes this list.
     */
    private ArrayList<SimpleSchoolArea> mAreas;
    /**
     * Holds "true" or "false" from the sex dialog, or the server's value. If it is empty or null,
     * submission is blocked.
     */
    private String gender;
    /**
     * Null until getApplications delivers. The phone-change handler dereferences it.
     */
    private UserInfo info;
    /**学生意向**/
    private String confval;
    private SelectSchoolDialog selectSchoolDialog;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepare_profile);
        ButterKnife.bind(this);
        fromHouseDetail = getIntent().getBooleanExtra("fromHouseDetail", false);
        Serializable serializable = getIntent().getSerializableExtra("house");
        memberId=getIntent().getIntExtra(MEMBER_ID,-1);
        if (serializable != null) {
            house = (House) serializable;
        }

        inflater = LayoutInflater.from(this);

        // Created before getSchool runs, so that its onNext has a picker to fill.
        optionsPickerView = new OptionsPickerView<SimpleSchoolArea>(this);
        optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // option2 indexes the chosen area's school list. The id -1 placeholder added for
                // empty areas is ignored, leaving the earlier choice in place.
                SimpleSchoolArea area = mAreas.get(options1).getSchool().get(option2);
                if (area.getId() == -1){return;}
                schoolId = area.getId();
                etSchool.setText(area.getPickerViewText());
            }
        });
        // Must exist before getSchool, whose onNext appends to it.
        mAreas = new ArrayList<>();
        getSchool();
        getApp();

        compositeSubscription.add(RxBus.getDefault().register(ModifyPhoneActivity.Event.ModifySuccess.class)
                .subscribe(new Subscriber<ModifyPhoneActivity.Event.ModifySuccess>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ModifyPhoneActivity.Event.ModifySuccess modifySuccess) {
                        etPhone.setText(modifySuccess.getPhone());
                        if (info != null) {
                            info.setMobile(modifySuccess.getPhone());
                            RxCache.getInstance().putModel(PreferencesKey.USER_INFO, info);
                        }
                    }
                }));

        // The loop i from 10 to 50 gives 41 entries, so index 0 shows "10" and index 40 shows
        // "50". The selection is shown as text only.
        agePickerView = new OptionsPickerView(this);
        for (int i=10;i<51;i++)
        {
            agePickerList.add(new WheelConfig(i+"",i+"",i));
        }
        agePickerView.setPicker(agePickerList);
        agePickerView.setCyclic(false);
        agePickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                WheelConfig info = agePickerList.get(options1);
                etAge.setText(info.getPickerViewText());
            }
        });
    }

    /**
     * Appends the server's areas to mAreas and builds the matching second column from each area's
     * school list. Errors are silently ignored, which leaves the picker empty.
     */
    private void getSchool() {
        compositeSubscription.add(ApiManager.getAreaAndSchool().subscribe(new Subscriber<ArrayList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ArrayList arrayList) {
                // addAll appends, so a second call would duplicate every area.
                mAreas.addAll(arrayList);
                ArrayList<ArrayList<SimpleSchoolArea>> mSchools = new ArrayList<>();
                for (SimpleSchoolArea model : mAreas) {
                    // An area with no schools gets one placeholder with id -1, so every
                    // first-column entry has at least one second-column entry.
                    if (model.getSchool().size() == 0) {
                        SimpleSchoolArea spacer = new SimpleSchoolArea();
                        spacer.setId(-1);
                        spacer.setENGSchoolName("no data");
                        spacer.setCHNSchoolName("暂无");
                        model.getSchool().add(spacer);
                    }
                    mSchools.add(model.getSchool());
                }
                optionsPickerView.setPicker(mAreas, mSchools, true);
            }
        }));
    }

    private OptionsPickerView optionsPickerView;

    private OptionsPickerView agePickerView;
    private ArrayList<WheelConfig> agePickerList = new ArrayList<>();

    /**
     * Loads the option list with getConfig(3, null) and builds one inflated row per option in
     * xsyqLayout. Each row's radio group is preset from confval, and the holder and config lists
     * are refilled so they stay aligned.
     */
    private void getConfig() {
        compositeSubscription.add(ApiManager.getConfig(3, null).subscribe(new Subscriber<ArrayList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ArrayList arrayList) {
                mHolderList.clear();
                mConfigList.clear();
                mConfigList.addAll(arrayList);
                String[] split = null;
                // A null or empty confval leaves split null, which selects the all-yes branch
                // below.
                if (!TextUtils.isEmpty(confval)){
                   split = confval.split(",");
                }
                for (Object o : arrayList) {
                    Config config = (Config) o;
                    View view = inflater.inflate(R.layout.stu_info_xsyq_item_layout, null);
                    ViewHolder holder = new ViewHolder(view);
                    holder.xyyqName.setText(config.getName());
                    if (split != null) {
                        // Each row starts on no and switches to yes if any saved value equals the
                        // config value as a string. For example, confval "2,5" puts the row with
                        // value 5 on yes.
                        holder.radioEn.check(R.id.radio_no);
                        for (int i = 0; i < split.length; i++) {
                            if (split[i].equals(String.valueOf(config.getValue()))) {
                                holder.radioEn.check(R.id.radio_yes);
                            }
                        }
                    }else {
                        // With no saved selection, every option defaults to yes.
                        holder.radioEn.check(R.id.radio_yes);
                    }
                    xsyqLayout.addView(view);
                    mHolderList.add(holder);
                }
            }
        }));
    }

    /**
     * Resolves memberId, then fetches the application. The result fills every form field and then
     * triggers getConfig.
     */
    private void getApp(){
        if (memberId ==-1){
            memberId = SpCache.getInt(PreferencesKey.MEMBER_ID,-1);
            System.out.println("====>isComenInBoolean:true");
        }
        System.out.println("====>memberId:"+memberId);
        compositeSubscription.add(ApiManager.getApplications(memberId).subscribe(new Subscriber<UserApplyInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(UserApplyInfo info1) {
                info = info1.getModel();
                confval = info.getConfigureValue();
                gender=info.getGender();
                etSex.setText(info.getGenderTag());
                // Called after confval is assigned, so the option rows are preset from the saved
                // selection.
                getConfig();
                etLastname.setText(info.getLastName());
                etFirstname.setText(info.getFirstName());
                etAge.setText(info.getAge());
                etPhone.setText(info.getMobile());
                intro.setText(info.getSelfEvaluation());
                // Shows the Chinese or English school name according to App.isZh(), and takes
                // schoolId from the saved school.
                if (info.getSchool()!=null) {
                    if (App.isZh()) {
                        etSchool.setText(info.getSchool().getCHNSchoolName());
                    } else {
                        etSchool.setText(info.getSchool().getENGSchoolName());
                    }
                    schoolId = info.getSchool().getId();
                }
            }
        }));
    }

    /**
     * One handler for all bound clicks, branching on the view id.
     */
    @OnClick({R.id.prepare_profile_cancel, R.id.prepare_profile_ok,R.id.et_phone,R.id.et_age,R.id.et_sex,R.id.et_school_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.prepare_profile_cancel:
                finish();
                break;
            case R.id.prepare_profile_ok:
                String lasetname = etLastname.getText().toString();
                String firstname = etFirstname.getText().toString();
                String phone = etPhone.getText().toString();
                String age = etAge.getText().toString();
                String introStr = intro.getText().toString();

                // Checks run in order and stop at the first empty field, showing its message. The
                // school check reads the displayed text, not schoolId.
                if (TextUtils.isEmpty(lasetname)) {
                    toastMsg("姓氏不能为空");
                    return;
                } else if (TextUtils.isEmpty(firstname)) {
                    toastMsg("名字不能为空");
                    return;
                } else if (TextUtils.isEmpty(phone)) {
                    toastMsg("手机号不能为空");
                    return;
                } else if (TextUtils.isEmpty(age)) {
                    toastMsg("年龄不能为空");
                    return;
                }else if (TextUtils.isEmpty(gender)) {
                    toastMsg("性别不能为空");
                    return;
                }else if (TextUtils.isEmpty(etSchool.getText().toString())) {
                    toastMsg("学校不能为空");
                    return;
                }

                // Each row marked yes appends "," and its value. For example, yes on values 2 and
                // 5 gives ",2,5", and the leading comma is removed later.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < mConfigList.size(); i++) {
                   int radioId= mHolderList.get(i).radioEn.getCheckedRadioButtonId();
                    // An option row with nothing checked (-1) stops submission and names that
                    // option.
                    if (radioId==-1){
                        toastMsg("请选择" + mHolderList.get(i).xyyqName.getText().toString());
                        return;
                    }else if (mHolderList.get(i).radioEn.getCheckedRadioButtonId() == R.id.radio_yes) {
                        sb.append(",");
                        sb.append(mConfigList.get(i).getValue());
                    }
                }

                // Checked after the option loop, so an unanswered option is reported before an
                // empty self-introduction.
                if (TextUtils.isEmpty(introStr)) {
                    toastMsg("自我介绍不能为空");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("Id", memberId);
                map.put("SchoolId", schoolId);
                map.put("Age", age);
                map.put("FirstName", firstname);
                map.put("LastName", lasetname);
                map.put("Mobile", phone);
                map.put("SelfEvaluation", introStr);
                map.put("Gender",gender);

                // If no option is marked yes, ConfigureValue is left out of the map entirely.
                if (sb.length()>0) {
                    sb.deleteCharAt(0);
                    map.put("ConfigureValue", sb.toString());
                }
                compositeSubscription.add(ApiManager.postUpdateApplications(map).subscribe(new Subscriber<BaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // The message is shown on every response, but the app only moves on when
                        // isSucc is true.
                        toastMsg(baseEntity);
                        if (baseEntity.isSucc()) {
                            // Three outcomes: with a house, open the room-record screen; with no
                            // house but fromHouseDetail, return RESULT_OK; otherwise open the
                            // condition screen with schoolId.
                            if (house == null) {

                                if (fromHouseDetail) {
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    Navigator.navPreareConditionActivity(getActivity(), schoolId);
                                }
                            } else {
                                Navigator.navPostAddRoomRecordActivity1(getActivity(), house,memberId);
                            }
                        }
                    }
                }));
                break;
            // The phone is not edited here. The new number comes back through the bus event
            // registered in onCreate.
            case R.id.et_phone:
                Navigator.navModifyPhoneActivity(getActivity());
                break;
            case R.id.et_age:
                agePickerView.show();
                break;
            case R.id.et_sex:
                // The first listener sets male with "true", the second sets female with "false".
                SexDialog.dialog(getActivity(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        etSex.setText("男");
                        gender = "true";
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        etSex.setText("女");
                        gender = "false";
                    }
                });
                break;
            case R.id.et_school_layout:
                // The dialog is built once and reused. Its listener sets both schoolId and the
                // displayed name.
                if (selectSchoolDialog == null) {
                    selectSchoolDialog = new SelectSchoolDialog(this);
                    selectSchoolDialog.setOnSchoolSelectListener(new SelectSchoolDialog.OnSchoolSelectListener() {
                        @Override
                        public void onSchoolSelect(String name, int id) {
                            System.out.println("====>name"+name);
                            schoolId = id;
                            etSchool.setText(name);

                        }
                    });
                }
                selectSchoolDialog.show();
                break;
        }
    }

    /**
     * Holds one option row's name label and its yes/no RadioGroup. getConfig creates one holder
     * per inflated row.
     */
    static class ViewHolder {
        @Bind(R.id.xyyq_name)
        TextView xyyqName;
        @Bind(R.id.radio_en)
        RadioGroup radioEn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
