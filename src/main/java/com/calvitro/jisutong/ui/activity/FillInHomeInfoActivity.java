/*
 * Collects a housing listing (photos, amenities, introduction, basic facts and address) into one
 * shared `house` object and sends it to the server. The boolean "fromMain" intent extra picks the
 * mode. In edit mode the screen loads the stored house, fills every section, then asks the server
 * for area names and amenity names. In create mode it takes school, area and coordinates from
 * intent extras. Each section is edited in another activity that reports back over RxBus, and the
 * handlers in registerEvent update `house`, that section's display and a has* flag. Save first
 * uploads newly picked local images, then joins image paths with "|" and calls postAddHouse or
 * postUpdateHouse.
 */
package com.calvitro.jisutong.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.common.cache.RxCache;
import com.calvitro.common.cache.SpCache;
import com.calvitro.common.rx.bus.RxBus;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.App;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.Area;
import com.calvitro.jisutong.entity.Config;
import com.calvitro.jisutong.entity.FileModel;
import com.calvitro.jisutong.entity.House;
import com.calvitro.jisutong.entity.PostUploadMore;
import com.calvitro.jisutong.entity.UserInfo;
import com.calvitro.jisutong.entity.WheelConfig;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.PreferencesKey;
import com.calvitro.jisutong.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 功能：填写房源信息<br/>
 */
public class FillInHomeInfoActivity extends BaseActivity{

    /**
     * Cover image of the listing; clicking it opens the image picker with the current params and
     * mList.
     */
    @Bind(R.id.jtzp)
    SimpleDraweeView jtzp;
    @Bind(R.id.ss_dg)
    ImageView ssDg;
    @Bind(R.id.ss)
    TextView ss;
    @Bind(R.id.jtss_left)
    LinearLayout jtssLeft;
    /** 家庭设施内容 */
    @Bind(R.id.jtss)
    TextView jtss;
    @Bind(R.id.js_dg)
    ImageView jsDg;
    @Bind(R.id.js)
    TextView js;
    @Bind(R.id.jtjs_left)
    LinearLayout jtjsLeft;
    /** 介绍内容 */
    @Bind(R.id.jtjs)
    TextView jtjs;
    @Bind(R.id.xx_dg)
    ImageView xxDg;
    @Bind(R.id.xx)
    TextView xx;

    /**
     * Left bar of the basic-info row; it turns green when the section has content and grey when it
     * is empty.
     */
    @Bind(R.id.jtxx_left)
    LinearLayout jtxxLeft;
    @Bind(R.id.jbxx)
    TextView jbxx;
    @Bind(R.id.jtdz)
    TextView jtdz;

    @Bind(R.id.save)
    Button save;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.house_info_more)
    LinearLayout houseInfoMore;
    @Bind(R.id.home_img_num)
    TextView homeImgNum;
    @Bind(R.id.add_img_tip)
    LinearLayout addImgTip;

    /**
     * One map per picked image, in the form the image activity reports. On save, maps whose
     * "Source" is not "http" are the ones uploaded.
     */
    private ArrayList<Map<String, String>> params = new ArrayList<>();
    /**
     * Image paths or URLs in picker order, and index 0 is shown as the cover. Entries that start
     * with ApiManager.IMG + "/" are kept on save as images already on the server.
     */
    private ArrayList<String> mList = new ArrayList<>();
    /**
     * Picker selections keyed 0 for house type, 1 for room number, 2 for master identity and 3 for
     * pets. They are passed to HouseInfoActivity so it opens preselected, and are rebuilt from its
     * result event or from getHouse.
     */
    private HashMap<Integer, WheelConfig> selectWheel = new HashMap<>();

    /**
     * Listing being built or edited. Every handler writes into it, and getHouse replaces the whole
     * object in edit mode.
     */
    private House house = new House();
    /**
     * Completion flags for the four sections. Only onResume reads them, and only in create mode,
     * to enable save.
     */
    private boolean hasJtss;
    private boolean hasHeadImg;
    private boolean hasJtjs;
    private boolean hasJtxx;

    /**
     * First name from the cached UserInfo, used to build the house name. It stays "" if the cache
     * yields nothing.
     */
    private String lastName = "";
    /**
     * Location parts used in the house name and handed to the address screen. They come from
     * intent extras, the address event, getArea or a split of the stored address.
     */
    private String school = "";
    private String city = "";
    private String street = "";
    private String nation = "";
    private String state = "";
    /**
     * True means edit mode for an existing house. False means a new house is being created.
     */
    private boolean fromMain;

    /**
     * Labels indexed by house type code minus one, so only codes 1..4 have a label.
     */
    private String[] houseType;
    /**
     * Labels indexed by master identity code minus one, so only codes 1..3 have a label.
     */
    private String[] masterIdentity;


    /**
     * Views are bound first because every later step touches them. The label arrays are built
     * before getHouse because its response indexes them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_in_home_info);
        ButterKnife.bind(this);
        houseType = new String[4];
        houseType[0] = getStringRes(R.string.single_family);
        houseType[1] = getStringRes(R.string.single_family1);
        houseType[2] = getStringRes(R.string.apartment);
        houseType[3] = getStringRes(R.string.others);

        masterIdentity = new String[3];
        masterIdentity[0] = getStringRes(R.string.overseas);
        masterIdentity[1] = getStringRes(R.string.us_citizen);
        masterIdentity[2] = getStringRes(R.string.others);

        // Owner id comes from preferences, or -1 when none is stored.
        house.setUserId(SpCache.getInt(PreferencesKey.MEMBER_ID, -1));
        fromMain = getIntent().getBooleanExtra("fromMain", false);
        // Edit mode enables save from the start unless loading the house fails, and onResume
        // never changes it in this mode.
        if (fromMain) {
            title.setText(R.string.family_profile_management);
            save.setText(R.string.save);
            getHouse();
            houseInfoMore.setVisibility(View.VISIBLE);
            save.setEnabled(true);
            save.setBackgroundResource(R.drawable.search_commit_btn);
        } else {
            school = getIntent().getStringExtra("school");
            city = getIntent().getStringExtra("city");
            house.setSchoolId(getIntent().getIntExtra("schoolId", -1));
            house.setArea(getIntent().getIntExtra("areaCode", -1));
            house.setLati(getIntent().getDoubleExtra("lat", -1));
            house.setLong(getIntent().getDoubleExtra("lng", -1));
            nation = getIntent().getStringExtra("nation");
            state = getIntent().getStringExtra("state");
            city = getIntent().getStringExtra("city");
            street = getIntent().getStringExtra("street");
            // Only the street is stored as the house address and shown, so nation, state and city
            // stay in the separate fields.
            house.setAddress(street);
            jtdz.setText(house.getAddress());
            houseInfoMore.setVisibility(View.GONE);
        }
        // Reads the cached user profile only for its first name. Errors are ignored and lastName
        // stays "".
        compositeSubscription.add(RxCache
                .getInstance()
                .getModel(PreferencesKey.USER_INFO, UserInfo.class)
                .subscribe(new Subscriber<UserInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(UserInfo o) {
                        lastName = o.getFirstName();
                    }
                }));
        // init hides the tick markers. In edit mode the getHouse response shows them again when it
        // arrives, which is after this call.
        init();
        registerEvent();
    }

    /**
     * Starts the amenities, introduction and basic-info rows with their tick icon and label
     * hidden, meaning not yet filled. The photo and address rows have no such markers.
     */
    private void init() {
        ss.setVisibility(View.GONE);
        ssDg.setVisibility(View.GONE);
        js.setVisibility(View.GONE);
        jsDg.setVisibility(View.GONE);
        xx.setVisibility(View.GONE);
        xxDg.setVisibility(View.GONE);
    }

    /**
     * Each subscription listens for the result of one section editor. Its handler writes into
     * `house` and redraws that row, so results may arrive in any order.
     */
    private void registerEvent() {
        compositeSubscription.add(RxBus
                .getDefault()
                .register(AddHomeImageAdapterActivity.Event.FinishEvent.class)
                .subscribe(new Subscriber<AddHomeImageAdapterActivity.Event.FinishEvent>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(AddHomeImageAdapterActivity.Event.FinishEvent finishEvent) {
                        if (finishEvent.getParams() != null && finishEvent.getParams().size() > 0) {
                            String s = finishEvent.getList().get(0);
                            if (s.startsWith("http://") || s.startsWith("https://")) {
                                jtzp.setImageURI(Uri.parse(s));
                            } else {
                                jtzp.setImageURI(Uri.parse("file://" + finishEvent.getList().get(0)));
                            }

                            // Both lists are replaced, not appended to, because the picker reports
                            // the full current selection.
                            params.clear();
                            params.addAll(finishEvent.getParams());
                            mList.clear();
                            mList.addAll(finishEvent.getList());
                            hasHeadImg = true;
                            homeImgNum.setVisibility(View.VISIBLE);
                            homeImgNum.setText(params.size() + "");
                            addImgTip.setVisibility(View.GONE);
                        } else {
                            homeImgNum.setVisibility(View.GONE);
                            hasHeadImg = false;
                            params.clear();
                            mList.clear();
                            jtzp.setImageURI(Uri.parse("res:///" + R.drawable.bn_tjzp));
                            addImgTip.setVisibility(View.VISIBLE);
                        }
                    }
                }));
        compositeSubscription.add(RxBus
                .getDefault()
                .register(HouseConfigActivity.Event.FinishEvent.class)
                .subscribe(new Subscriber<HouseConfigActivity.Event.FinishEvent>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(HouseConfigActivity.Event.FinishEvent finishEvent) {
                        // Type 1 carries amenities and type 3 carries student requirements. Other
                        // types are ignored.
                        if (finishEvent.getType() == 1) {
                            if (!TextUtils.isEmpty(finishEvent.getValues())) {
                                house.setEquipment(finishEvent.getValues());
                                hasJtss = true;
                                ss.setVisibility(View.VISIBLE);
                                ssDg.setVisibility(View.VISIBLE);
                                jtss.setText(finishEvent.getValuesText());
                                jtss.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_313133));
                                jtssLeft.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_51BD13));
                            } else {
                                hasJtss = false;
                                ss.setVisibility(View.GONE);
                                ssDg.setVisibility(View.GONE);
                                jtss.setText(R.string.house_amenities);
                                jtss.setTextColor(ContextCompat.getColor(getActivity(), R.color.DCDCE6));
                                jtssLeft.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_F5F5F9));
                            }
                        } else if (finishEvent.getType() == 3) {
                            // An empty requirement leaves the previous value in `house` unchanged.
                            if (!TextUtils.isEmpty(finishEvent.getValues())) {
                                house.setStudentRequirement(finishEvent.getValues());
                            }
                        }
                    }
                }));

        compositeSubscription.add(RxBus
                .getDefault()
                .register(HouseInfoActivity.Event.FinishEvent.class)
                .subscribe(new Subscriber<HouseInfoActivity.Event.FinishEvent>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(HouseInfoActivity.Event.FinishEvent finishEvent) {
                        // Selections are replaced as a whole, so keys missing from the new map are
                        // dropped.
                        selectWheel.clear();
                        selectWheel.putAll(finishEvent.getSelectWheel());
                        house.setHouseArea(finishEvent.getArea());
                        // Builds the summary from whatever was chosen, each part followed by a
                        // space. For example, area "1200", type "Apartment", rooms "3" and pets
                        // yes give "1200<total_sq_ft> Apartment 3<bedrooms> <Pet_Allowed> ".
                        StringBuilder sb = new StringBuilder();
                        if (!TextUtils.isEmpty(house.getHouseArea())) {
                            sb.append(house.getHouseArea() + getString(R.string.total_sq_ft));
                            sb.append(" ");
                        }
                        if (selectWheel.containsKey(0)) {
                            sb.append(selectWheel.get(0).getPickerViewText());
                            // Keys 0 to 2 carry Integer values. Key 3 is judged by its Chinese
                            // name instead, "是" meaning pets allowed, which matches the entry
                            // getHouse builds with the Boolean value.
                            house.setHouseType((Integer) selectWheel.get(0).getValue());
                            sb.append(" ");
                        }
                        if (selectWheel.containsKey(1)) {
                            sb.append(selectWheel.get(1).getPickerViewText() + getString(R.string.bedrooms));
                            house.setRoomNumber((Integer) selectWheel.get(1).getValue());
                            sb.append(" ");
                        }
                        if (selectWheel.containsKey(2)) {
                            sb.append(selectWheel.get(2).getPickerViewText());
                            house.setMasterIdentity((Integer) selectWheel.get(2).getValue());
                            sb.append(" ");
                        }
                        if (selectWheel.containsKey(3)) {
                            if (selectWheel.get(3).getCnname().equals("是")) {
                                sb.append(getString(R.string.Pet_Allowed));
                                house.setHaveDog(true);
                            } else {
                                house.setHaveDog(false);
                                sb.append(getString(R.string.Pet_No));
                            }
                            sb.append(" ");
                        }
                        // The section counts as filled if anything at all was entered, even just
                        // the area.
                        if (sb.length() > 0) {
                            xx.setVisibility(View.VISIBLE);
                            xxDg.setVisibility(View.VISIBLE);
                            jbxx.setText(sb.toString());
                            jbxx.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_313133));
                            jtxxLeft.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_51BD13));
                            hasJtxx = true;
                        } else {
                            hasJtxx = false;
                            xx.setVisibility(View.GONE);
                            xxDg.setVisibility(View.GONE);
                            jbxx.setText(R.string.basic_housing_information);
                            jbxx.setTextColor(ContextCompat.getColor(getActivity(), R.color.DCDCE6));
                            jtxxLeft.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_F5F5F9));
                        }
                    }
                }));
        compositeSubscription.add(RxBus
                .getDefault()
                .register(HouseIntroActivity.Event.FinishEvent.class)
                .subscribe(new Subscriber<HouseIntroActivity.Event.FinishEvent>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(HouseIntroActivity.Event.FinishEvent finishEvent) {
                        // An empty introduction clears it in `house` to "", so a later save sends
                        // the empty text.
                        if (!TextUtils.isEmpty(finishEvent.getContent())) {
                            house.setIntroduce(finishEvent.getContent());
                            js.setVisibility(View.VISIBLE);
                            jsDg.setVisibility(View.VISIBLE);
                            jtjsLeft.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_51BD13));
                            jtjs.setText(house.getIntroduce());
                            jtjs.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_313133));
                            hasJtjs = true;
                        } else {
                            hasJtjs = false;
                            house.setIntroduce("");
                            js.setVisibility(View.GONE);
                            jsDg.setVisibility(View.GONE);
                            jtjsLeft.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_F5F5F9));
                            jtjs.setText(R.string.hose_family_profile);
                            jtjs.setTextColor(ContextCompat.getColor(getActivity(), R.color.DCDCE6));
                        }
                    }
                }));
        compositeSubscription.add(RxBus
                .getDefault()
                .register(HomestatyAddressActivity.Event.NextEvent.class)
                .subscribe(new Subscriber<HomestatyAddressActivity.Event.NextEvent>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(HomestatyAddressActivity.Event.NextEvent nextEvent) {
                        // Only the street becomes the house address. The displayed line puts the
                        // school between city and street.
                        house.setSchoolId(nextEvent.getSchoolId());
                        house.setArea(nextEvent.getAreaCode());
                        house.setLati(nextEvent.getLat());
                        house.setLong(nextEvent.getLng());
                        house.setAddress(nextEvent.getStreet());

                        jtdz.setText(nextEvent.getNation()
                                + " " + nextEvent.getState()
                                + " " + nextEvent.getCity()
                                + " " + nextEvent.getSchool()
                                + " " + nextEvent.getStreet());


                        // Stores the location parts so the next visit to the address screen and
                        // the house name in save/update use them.
                        school = nextEvent.getSchool();
                        city = nextEvent.getCity();
                        street = nextEvent.getStreet();
                        nation = nextEvent.getNation();
                        state = nextEvent.getState();

                    }
                }));


        compositeSubscription.add(RxBus
                .getDefault()
                .register(ServiceManagerActivity.Event.UpdateSuccess.class)
                .subscribe(new Subscriber<ServiceManagerActivity.Event.UpdateSuccess>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ServiceManagerActivity.Event.UpdateSuccess updateSuccess) {
                        // Copies the service settings into `house`. update sends them as the
                        // Receive, Clean, Food and Wash columns.
                        house.setReceive(updateSuccess.getRecv());
                        house.setClean(updateSuccess.getClean());
                        house.setFood(updateSuccess.getFood());
                        house.setWash(updateSuccess.getWash());
                    }
                }));

    }

    /**
     * Edit mode only. Asks the server for the area chain of house.getArea() and fills up to four
     * levels in order: nation, state, city, school. This overrides values taken from splitting the
     * address. For example, levels A, B, C and address "12 Main" display "A B C  12 Main", with
     * two spaces because each level carries a trailing space before the separator. Errors are
     * ignored and the row keeps the address text set by getHouse.
     */
    private void getArea() {
        compositeSubscription.add(ApiManager
                .getAreaCode(house.getArea() + "")
                .subscribe(new Subscriber<ArrayList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ArrayList arrayList) {
                        int size = arrayList.size();
                        StringBuilder stringBuilder = new StringBuilder();
                        if (size > 0) {
                            nation = ((Area) arrayList.get(0)).getPickerViewText();
                            stringBuilder.append(nation);
                            stringBuilder.append(" ");
                        }
                        if (size > 1) {
                            state = ((Area) arrayList.get(1)).getPickerViewText();
                            stringBuilder.append(state);
                            stringBuilder.append(" ");
                        }
                        if (size > 2) {
                            city = ((Area) arrayList.get(2)).getPickerViewText();
                            stringBuilder.append(city);
                            stringBuilder.append(" ");
                        }
                        if (size > 3) {
                            school = ((Area) arrayList.get(3)).getPickerViewText();
                            stringBuilder.append(school);
                            stringBuilder.append(" ");
                        }
                        jtdz.setText(stringBuilder + " " + house.getAddress());
                    }
                }));
    }

    /**
     * Image names returned by Utils.setImage for the loaded house.
     */
    private String[] oriImg;

    /**
     * Edit mode only. Loads the house whose id is stored under HOUSE_ID; save() stores that id
     * after a successful create. The loaded object replaces the one built in onCreate, so edits
     * and saves work on the server's data. An error disables save and the screen stays empty.
     */
    private void getHouse() {

        compositeSubscription.add(ApiManager
                .getHouseById(SpCache.getInt(PreferencesKey.HOUSE_ID, -1))
                .subscribe(new Subscriber<House>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        save.setEnabled(false);
                        save.setBackgroundResource(R.drawable.commit_disable_btn);
                    }

                    @Override
                    public void onNext(House house) {
                        FillInHomeInfoActivity.this.house = house;
                        jtdz.setText(house.getAddress());
                        // Utils.setImage shows the cover and returns the names. Each name gets the
                        // ApiManager.IMG + "/" prefix so save recognises it as already uploaded,
                        // and params stays empty so nothing is re-uploaded.
                        oriImg = Utils.setImage(jtzp, house.getImgUrl());
                        if (oriImg != null && oriImg.length > 0) {
                            homeImgNum.setText(oriImg.length + "");
                            for (int i = 0; i < oriImg.length; i++) {
                                mList.add(ApiManager.IMG + "/" + oriImg[i]);
                            }
                            addImgTip.setVisibility(View.GONE);
                        } else {
                            addImgTip.setVisibility(View.VISIBLE);
                        }

                        StringBuilder sb = new StringBuilder();
                        if (!TextUtils.isEmpty(house.getHouseArea())) {
                            sb.append(house.getHouseArea() + getString(R.string.total_sq_ft));
                            sb.append(" ");
                        }
                        // Out-of-range codes are skipped. For example, type 3 shows houseType[2].
                        // selectWheel is rebuilt here so HouseInfoActivity opens with the stored
                        // values selected.
                        if (house.getHouseType() > 0 && house.getHouseType() < 5) {
                            sb.append(houseType[house.getHouseType() - 1]);
                            selectWheel.put(0, new WheelConfig(houseType[house.getHouseType() - 1],
                                    houseType[house.getHouseType() - 1], house.getHouseType()));
                            sb.append(" ");
                        }
                        // A room count of 3, for example, yields label "3" and value 3 under key
                        // 1.
                        if (house.getRoomNumber() > 0) {
                            sb.append(house.getRoomNumber() + getString(R.string.bedrooms));
                            selectWheel.put(1, new WheelConfig(house.getRoomNumber() + "",
                                    house.getRoomNumber() + "", house.getRoomNumber()));
                            sb.append(" ");
                        }
                        if (house.getMasterIdentity() > 0 && house.getMasterIdentity() < 4) {
                            sb.append(masterIdentity[house.getMasterIdentity() - 1]);
                            selectWheel.put(2, new WheelConfig(masterIdentity[house.getMasterIdentity() - 1],
                                    masterIdentity[house.getMasterIdentity() - 1], house.getMasterIdentity()));
                            sb.append(" ");
                        }
                        // Pets are always listed because haveDog is a plain true/false. Key 3 gets
                        // a Boolean value with Chinese name "是" or "否", which the HouseInfo
                        // handler compares against.
                        if (house.getHaveDog()) {
                            selectWheel.put(3, new WheelConfig("是", "Yes", true));
                            sb.append(getString(R.string.Pet_Allowed));
                            sb.append(" ");
                        } else {
                            selectWheel.put(3, new WheelConfig("否", "No", false));
                            sb.append(getString(R.string.Pet_No));
                            sb.append(" ");
                        }
                        // In edit mode basic info and the introduction are marked filled
                        // unconditionally, even if the introduction is empty.
                        xx.setVisibility(View.VISIBLE);
                        xxDg.setVisibility(View.VISIBLE);
                        jbxx.setText(sb.toString());
                        jbxx.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_313133));
                        jtxxLeft.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_51BD13));
                        hasJtxx = true;
                        jsDg.setVisibility(View.VISIBLE);
                        js.setVisibility(View.VISIBLE);
                        jtjsLeft.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_51BD13));
                        jtjs.setText(house.getIntroduce());
                        jtjs.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_313133));
                        hasJtjs = true;

                        // Splits the address on single spaces: 4 parts give nation, state, city
                        // and school; 5 parts add the street. More parts make the street
                        // everything after the first occurrence of school plus one space, so "US
                        // CA Irvine UCI 1 Main St" gives street "1 Main St". Fewer than 4 parts
                        // leave the fields unchanged.
                        if (!TextUtils.isEmpty(house.getAddress())) {
                            String[] arr = house.getAddress().split(" ");
                            if (arr.length == 4) {
                                nation = arr[0];
                                state = arr[1];
                                city = arr[2];
                                school = arr[3];
                            }
                            if (arr.length == 5) {
                                nation = arr[0];
                                state = arr[1];
                                city = arr[2];
                                school = arr[3];
                                street = arr[4];
                            }
                            if (arr.length > 5) {
                                nation = arr[0];
                                state = arr[1];
                                city = arr[2];
                                school = arr[3];
                                street = house.getAddress().substring(house.getAddress().indexOf(school) + school.length() + 1);
                            }
                        }
                        // Both calls run only after `house` has been replaced, because they read
                        // its area code and equipment string. Their responses can arrive in either
                        // order.
                        getArea();
                        getConfig();
                    }
                }));
    }

    /**
     * Asks the server for the amenity list of type 1 with the current equipment string. Items
     * whose isDisabled() is true are collected, values joined by "," and names by "、". For
     * example, values 2 and 5 with names A and B give "2,5" and "A、B" once the leading separator
     * is removed. The value set at 613 overwrites the comma-led one set at 604.
     */
    private void getConfig() {
        compositeSubscription.add(ApiManager
                .getConfig(1, house.getEquipment())
                .subscribe(new Subscriber<ArrayList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ArrayList arrayList) {
                        StringBuilder values = new StringBuilder();
                        StringBuilder valuesText = new StringBuilder();
                        for (Object obj : arrayList) {
                            Config config = (Config) obj;
                            if (config.isDisabled()) {
                                values.append(",");
                                values.append(config.getValue());

                                valuesText.append("、");
                                valuesText.append(config.getName());
                            }
                        }
                        if (values.length() > 0) {
                            house.setEquipment(values.toString());
                            values.deleteCharAt(0);
                        }
                        if (valuesText.length() > 0) {
                            valuesText.deleteCharAt(0);
                            jtss.setText(valuesText.toString());
                        }

                        // No collected items resets the row to its empty placeholder and clears
                        // the flag.
                        if (!TextUtils.isEmpty(values.toString())) {
                            house.setEquipment(values.toString());
                            hasJtss = true;
                            ss.setVisibility(View.VISIBLE);
                            ssDg.setVisibility(View.VISIBLE);
                            jtss.setText(valuesText.toString());
                            jtss.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_313133));
                            jtssLeft.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_51BD13));
                        } else {
                            hasJtss = false;
                            ss.setVisibility(View.GONE);
                            ssDg.setVisibility(View.GONE);
                            jtss.setText(R.string.house_amenities);
                            jtss.setTextColor(ContextCompat.getColor(getActivity(), R.color.DCDCE6));
                            jtssLeft.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_F5F5F9));
                        }
                    }
                }));
    }

    /**
     * Runs every time the user comes back from a section screen. In create mode it enables save
     * only when photos, amenities, introduction and basic info are all set. The address is not
     * part of this check.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!fromMain) {
            if (hasJtss
                    && hasHeadImg
                    && hasJtjs
                    && hasJtxx) {
                save.setEnabled(true);
                save.setBackgroundResource(R.drawable.search_commit_btn);
            } else {
                save.setEnabled(false);
                save.setBackgroundResource(R.drawable.commit_disable_btn);
            }
        }
    }

    /**
     * Click handler that ButterKnife binds for all eight listed ids.
     */
    @OnClick({R.id.back, R.id.save, R.id.jtzp, R.id.jtss_layout, R.id.jtjs_layout, R.id.jtxx_layout, R.id.jtdz_layout, R.id.house_info_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.save:
                // Every map must contain "Source", since equals is called on its value. Maps whose
                // source is not "http" are newly picked local images.
                ArrayList<Map<String, String>> uploadParam = new ArrayList<>();
                for (Map<String, String> map : params) {
                    if (!map.get("Source").equals("http")) {
                        uploadParam.add(map);
                    }
                }

                // With new images: upload them, then build the ImgUrl list. Newly uploaded
                // FilePaths come first, then existing server images from mList with their ApiManager.IMG
                // + "/" prefix removed, all joined by "|". The leading "|" is then dropped, so
                // "|a.jpg|x" becomes "a.jpg|x".
                if (uploadParam.size() > 0) {
                    showLoadingDialog("");
                    compositeSubscription.add(ApiManager
                            .postUploadMore(uploadParam)
                            .subscribe(new Subscriber<PostUploadMore>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // An upload failure only closes the dialog, and the house is
                                    // not sent.
                                    dismissLoadDialog();
                                }

                                @Override
                                public void onNext(PostUploadMore postUploadMore) {
                                    if (postUploadMore.isSucc()) {
                                        StringBuilder file = new StringBuilder();
                                        for (FileModel model : postUploadMore.getModel()) {
                                            file.append("|");
                                            file.append(model.getFilePath());
                                        }
                                        for (String imgUrl : mList) {
                                            if (imgUrl.startsWith(ApiManager.IMG + "/")) {
                                                file.append("|");
                                                file.append(imgUrl.substring((ApiManager.IMG + "/").length()));
                                            }
                                        }
                                        if (file.length() > 0) {
                                            file.deleteCharAt(0);
                                        }
                                        house.setImgUrl(file.toString());
                                        // The loading dialog stays up until save or update
                                        // receives a response.
                                        if (fromMain) {
                                            update();
                                        } else {
                                            save();
                                        }
                                    } else {
                                        dismissLoadDialog();
                                        toastMsg("图片上传失败");
                                    }
                                }
                            }));
                } else {
                    // Without new images the same joining runs with no upload and no loading
                    // dialog. An empty mList gives an empty ImgUrl.
                    StringBuilder file = new StringBuilder();
                    for (String imgUrl : mList) {
                        if (imgUrl.startsWith(ApiManager.IMG + "/")) {
                            file.append("|");
                            file.append(imgUrl.substring((ApiManager.IMG + "/").length()));
                        }
                    }
                    if (file.length() > 0) {
                        file.deleteCharAt(0);
                    }
                    house.setImgUrl(file.toString());
                    if (fromMain) {
                        update();
                    } else {
                        save();
                    }
                }
                break;
            case R.id.jtzp:
                Navigator.navAddHomeImageAdapterActivity(getActivity(), params, mList);
                break;
            case R.id.jtss_layout:
                // Opens the amenity editor as type 1 with the current equipment string and house
                // id. Its result comes back through the type 1 branch of the HouseConfig handler.
                Navigator.navHouseConfigActivity(getActivity(), 1, house.getEquipment(), house.getId());
                break;
            case R.id.jtjs_layout:
                Navigator.navHouseIntroActivity(getActivity(), house.getIntroduce());
                break;
            case R.id.jtxx_layout:
                Navigator.navHouseInfoActivity(getActivity(), selectWheel, house.getHouseArea());
                break;
            case R.id.jtdz_layout:
                // Passes the current location and the stored coordinates, which are unboxed here,
                // so both must be non-null.
                Navigator.navHomestatyAddressActivity(getActivity(), nation, state, city, house.getAddress(), school,
                        house.getSchoolId(), house.getArea(), house.getLati().doubleValue(), house.getLong().doubleValue());
                break;
            case R.id.house_info_more:
                // The false flag is passed when opening from this screen; save() passes true after
                // a successful create.
                Navigator.navHouseInfoMoreActivity(getActivity(), house, false);
                break;
            default:
                break;
        }
    }


    /**
     * Builds the house name from lastName, city and school. The Chinese form has spaces and
     * suffixes; the other form is plain concatenation. For example, "Smith", "Irvine" and "UCI"
     * give "FamilySmithIrvineUCI". A returned id above 0 opens the more-info screen for the new
     * house, stores HOUSE_ID for later edit mode and closes this screen. Otherwise the dialog just
     * closes and the user stays here.
     */
    private void save() {
        if (!TextUtils.isEmpty(school)) {
            if (App.isZh1()) {
                house.setHouseName(lastName + "的家庭 " + city + " " + school + "附近");
            } else {
                house.setHouseName("Family" + lastName + city + school);
            }
        } else {
            if (App.isZh1()) {
                house.setHouseName(lastName + "的家庭 " + city);
            } else {
                house.setHouseName("Family" + lastName + city);
            }

        }
        compositeSubscription.add(ApiManager
                .postAddHouse(house)
                .subscribe(new Subscriber<House>() {
                    @Override
                    public void onCompleted() {
                        dismissLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadDialog();
                    }

                    @Override
                    public void onNext(House house) {
                        dismissLoadDialog();
                        if (house.getId() > 0) {
                            Navigator.navHouseInfoMoreActivity(getActivity(), house, true);
                            SpCache.putInt(PreferencesKey.HOUSE_ID, house.getId());
                            finish();
                        }
                    }
                }));
    }


    /**
     * Picks the name form by App.isZh1(), as save() does. Any response closes the
     * screen without checking its content, and an error only closes the dialog.
     */
    public void update() {
        if (!TextUtils.isEmpty(school)) {
            if (App.isZh1()) {
                house.setHouseName(lastName + "的家庭 " + city + " " + school + "附近");
            } else {
                house.setHouseName("Family" + lastName + city + school);
            }
        } else {
            if (App.isZh1()) {
                house.setHouseName(lastName + "的家庭 " + city);
            } else {
                house.setHouseName("Family" + lastName + city);
            }
        }

        // Comma list naming which House fields this update covers. A field left out of it is not
        // among the columns sent for update.
        house.setColumns("HouseName,Area,SchoolId,Address,ImgUrl,Long,Lati,Introduce,Equipment,IDcardImage,HCImage," +
                "HouseArea,HouseType,RoomNumber,MasterIdentity,HaveDog,StudentRequirement,Receive,Food,Wash,Clean");
        compositeSubscription.add(ApiManager
                .postUpdateHouse(house)
                .subscribe(new Subscriber<House>() {
                    @Override
                    public void onCompleted() {
                        dismissLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadDialog();
                    }

                    @Override
                    public void onNext(House s) {
                        dismissLoadDialog();
                        finish();
                    }
                }));
    }
}
