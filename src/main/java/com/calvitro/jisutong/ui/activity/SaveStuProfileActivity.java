/*
 * Edits a student's application profile. onCreate sets up a two-level area/school picker and a
 * fixed age picker, then loads the school list and the member's saved application side by side.
 * When the application arrives, its fields fill the form, and getConfig then builds one yes/no row
 * per server option, pre-checked from the saved comma-separated value. Saving reads the form and
 * the rows back by shared index into a parameter map and posts it; the screen closes only on a
 * successful reply. A bus event from the phone-change screen updates the shown number and the
 * cached user info.
 */
package com.calvitro.jisutong.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import com.calvitro.jisutong.entity.SimpleSchoolArea;
import com.calvitro.jisutong.entity.UserApplyInfo;
import com.calvitro.jisutong.entity.UserInfo;
import com.calvitro.jisutong.entity.WheelConfig;
import com.calvitro.jisutong.ui.dialog.SexDialog;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.PreferencesKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class SaveStuProfileActivity extends BaseActivity {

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
    private OptionsPickerView optionsPickerView;
    /**
     * 省
     */
    private ArrayList<SimpleSchoolArea> mAreas;
    /**
     * School id sent on save. It is set from the saved application and replaced by a picker
     * choice, and stays 0 if neither happened.
     */
    private int schoolId;
    private LayoutInflater inflater;

    @Bind(R.id.xsyq_layout)
    LinearLayout xsyqLayout;

    private UserInfo info;
    /**
     * Comma-separated option values from the saved application, which getConfig reads to decide
     * which rows start checked.
     */
    private String confval;
    private OptionsPickerView agePickerView;
    private ArrayList<WheelConfig> agePickerList = new ArrayList<>();
    @Bind(R.id.et_sex)
    TextView etSex;
    /**
     * Gender value posted on save: the saved application's value, or "true"/"false" from the
     * dialog. It is left out of the request while null.
     */
    private String gender;
    /**
     * mHolderList and mConfigList are kept parallel: getConfig fills both in one loop, so holder i
     * belongs to option i, which the save branch relies on.
     */
    private List<ViewHolder> mHolderList = new ArrayList<>();
    private List<Config> mConfigList = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_stu_profile);
        ButterKnife.bind(this);
        inflater = LayoutInflater.from(this);
        optionsPickerView = new OptionsPickerView(this);
        optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 picks the area and option2 the school within it, matching the nested
                // lists passed to setPicker in getSchool.
                SimpleSchoolArea area = mAreas.get(options1).getSchool().get(option2);
                // Placeholder entries added for areas without schools carry id -1, so picking one
                // leaves the current school unchanged.
                if (area.getId() != -1) {
                    schoolId = area.getId();
                    etSchool.setText(area.getPickerViewText());
                }


            }
        });
        mAreas = new ArrayList<>();


        getSchool();
        getApp();
        // Keeps the phone field and the cached user info in step when the phone-change screen
        // reports a new number. It is added to compositeSubscription together with the network
        // calls.
        compositeSubscription.add(
                RxBus.getDefault().register(ModifyPhoneActivity.Event.ModifySuccess.class)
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
                        })
        );
        agePickerView = new OptionsPickerView(this);
        // Ages run from 10 through 50 inclusive, 41 entries. Each WheelConfig carries the number
        // as text and as int, so wheel index 0 shows "10" and index 40 shows "50".
        for (int i = 10; i < 51; i++) {
            agePickerList.add(new WheelConfig("" + i, "" + i, i));
        }

        agePickerView.setPicker(agePickerList);
        agePickerView.setCyclic(false);
        agePickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                WheelConfig config = agePickerList.get(options1);
                // Only the text field is updated; the save branch reads the age back from etAge.
                etAge.setText(config.getPickerViewText());
            }
        });
    }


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
                // Items go into the same mAreas that the school select listener reads, so that
                // listener has data only after this has run.
                mAreas.addAll(arrayList);
                ArrayList<ArrayList<SimpleSchoolArea>> mSchools = new ArrayList<>();
                for (SimpleSchoolArea area : mAreas) {
                    // An area with no schools gets a placeholder with id -1, so every area's
                    // second wheel has at least one entry for the listener's get(option2).
                    if (area.getSchool().size() == 0) {
                        SimpleSchoolArea schoolArea = new SimpleSchoolArea();
                        schoolArea.setId(-1);
                        schoolArea.setENGSchoolName("no data");
                        schoolArea.setCHNSchoolName("暂无");
                        area.getSchool().add(schoolArea);
                    }
                    mSchools.add(area.getSchool());
                }
                // mSchools is built in the same order as mAreas, so outer index i holds the
                // schools of area i.
                optionsPickerView.setPicker(mAreas, mSchools, true);
                optionsPickerView.setCyclic(false);
            }
        }));
    }

    private void getConfig() {


        // Runs only after getApp has set confval, because the initial check state of each row
        // depends on it.
        compositeSubscription.add(ApiManager.getConfig(3, null)
                .subscribe(new Subscriber<ArrayList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList arrayList) {
                        // Both lists are cleared before refilling so their indexes stay aligned.
                        mHolderList.clear();
                        mConfigList.clear();
                        mConfigList.addAll(arrayList);
                        String[] confArr = null;
                        // confArr stays null when no value was saved, and below that means every
                        // option starts checked.
                        if (!TextUtils.isEmpty(confval))
                            confArr = confval.split(",");
                        for (Object o : arrayList) {
                            Config config = (Config) o;
                            View view = inflater.inflate(R.layout.stu_info_xsyq_item_layout, null);
                            ViewHolder holder = new ViewHolder(view);
                            holder.xyyqName.setText(config.getName());
                            // With a saved value, a row starts at "no" and switches to "yes" when
                            // its value is in the list. For confval "2,5", an option with value 5
                            // is checked and one with value 3 is not.
                            if (confArr != null) {
                                holder.radioEn.check(R.id.radio_no);
                                for (int i = 0; i < confArr.length; i++) {
                                    if (confArr[i].equals(String.valueOf(config.getValue()))) {
                                        holder.radioEn.check(R.id.radio_yes);
                                    }
                                }
                            } else {
                                holder.radioEn.check(R.id.radio_yes);
                            }
                            xsyqLayout.addView(view);
                            mHolderList.add(holder);
                        }
                    }
                }));
    }


    private void getApp() {
        compositeSubscription.add(ApiManager.getApplications(SpCache.getInt(PreferencesKey.MEMBER_ID, -1))
                .subscribe(new Subscriber<UserApplyInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Without the saved application the form cannot be filled, so the screen
                        // closes rather than let a blank profile be saved.
                        toastMsg(App.isZh() ? "加载失败" : "Failed to load");
                        finish();
                    }

                    @Override
                    public void onNext(UserApplyInfo userApplyInfo) {
                        // Fills the form from the saved application. getConfig is started here,
                        // not in onCreate, because it needs confval.
                        info = userApplyInfo.getModel();
                        confval = info.getConfigureValue();
                        gender = info.getGender();
                        etSex.setText(info.getGenderTag());
                        getConfig();
                        etLastname.setText(info.getLastName());
                        etFirstname.setText(info.getFirstName());
                        etAge.setText(info.getAge());
                        etPhone.setText(info.getMobile());
                        intro.setText(info.getSelfEvaluation());
                        if (info.getSchool() != null) {
                            // Shows the school name in the app's language and keeps its id, so
                            // saving without touching the picker resends the same school.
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


    @OnClick({R.id.back, R.id.et_phone, R.id.et_age, R.id.save, R.id.et_sex, R.id.et_school_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.save:
                // Age and phone come from TextViews filled by the picker, the saved data or the
                // phone event, not typed by the user.
                String lasetname = etLastname.getText().toString();
                String firstname = etFirstname.getText().toString();
                String phone = etPhone.getText().toString();
                String age = etAge.getText().toString();
                String introStr = intro.getText().toString();
                Map<String, Object> map = new HashMap<>();
                //Id	int	Id	SchoolId	int	SchoolId
                //Age	string	Age	FirstName	string	FirstName
                // LastName	string	LastName	Gender	string	Gender
                // Mobile	string	Mobile	SelfEvaluation	string	SelfEvaluation
                // ConfigureValue	string	可选择的多个选项，以（,）隔开
                map.put("Id", SpCache.getInt(PreferencesKey.MEMBER_ID, -1));
                map.put("SchoolId", schoolId);
                map.put("Age", age);
                map.put("FirstName", firstname);
                map.put("LastName", lasetname);

                // Gender is sent only once it is known, from the saved data or the dialog.
                if (gender != null) {
                    map.put("Gender", gender);
                }
                map.put("Mobile", phone);
                map.put("SelfEvaluation", introStr);
                StringBuilder sb = new StringBuilder();
                // Walks the options by index and reads the holder at the same index, relying on
                // the two lists being filled together.
                for (int i = 0; i < mConfigList.size(); i++) {
                    if (mHolderList.get(i).radioEn.getCheckedRadioButtonId() == R.id.radio_yes) {
                        sb.append(",");
                        sb.append(mConfigList.get(i).getValue());
                    }
                }

                // Each checked value is prefixed with a comma and the leading comma is then
                // removed: checking values 2 and 5 gives ",2,5" and then "2,5". With none checked,
                // ConfigureValue is left out of the map.
                if (sb.length() > 0) {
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
                        // The reply's message is shown whatever the outcome. The screen closes
                        // only when isSucc is true, so a failed save keeps the user's input.
                        toastMsg(baseEntity);
                        if (baseEntity.isSucc())
                            finish();
                    }
                }));

                break;

            case R.id.et_phone:
                // The new number comes back through the bus subscription set up in onCreate.
                Navigator.navModifyPhoneActivity(getActivity());
                break;

            case R.id.et_age:
                agePickerView.show();
                break;
            case R.id.et_sex:

                // The first listener sets gender to "true" and the second to "false", each along
                // with the shown label.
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
                // Opens the area/school picker; until getSchool's data arrives it has no items.
                optionsPickerView.show();
                break;
            default:
                break;

        }
    }

    /**
     * Holds one option row's name label and yes/no radio group, bound by ButterKnife to the
     * inflated row view.
     */
    static class ViewHolder {
        @Bind(R.id.xyyq_name)
        TextView xyyqName;
        @Bind(R.id.radio_en)
        RadioGroup radioEn;

        ViewHolder(View view) {
            butterknife.ButterKnife.bind(this, view);
        }
    }


}
