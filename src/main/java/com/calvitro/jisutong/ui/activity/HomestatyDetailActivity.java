/*
 * Shows the detail screen for one homestay listing and drives the service, background-check and
 * matching requests that start from it. onCreate takes a house id, or a Room extra that overrides
 * it, and hides sections according to the cached user role. It then calls getHouse, whose result
 * is stored in house and fans out into the init methods; each fills one section, and several of
 * them issue their own network requests. The two start buttons select a child where needed, store
 * its id in the static mChildId, and query the service status into mServiceJson. That status leads
 * either to the free background-check dialog and a pay order, or to the open-service dialog and
 * the payment screen. MapView lifecycle calls are forwarded so the embedded AMap map works.
 */
package com.calvitro.jisutong.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.common.cache.SpCache;
import com.calvitro.common.rx.bus.RxBus;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.App;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.custom.RatioFrameLayout;
import com.calvitro.jisutong.custom.SimpleTagImageView;
import com.calvitro.jisutong.entity.Config;
import com.calvitro.jisutong.entity.FamilyMember;
import com.calvitro.jisutong.entity.GoodHouse;
import com.calvitro.jisutong.entity.House;
import com.calvitro.jisutong.entity.HouseComment;
import com.calvitro.jisutong.entity.MemberNews;
import com.calvitro.jisutong.entity.PayOrder;
import com.calvitro.jisutong.entity.Room;
import com.calvitro.jisutong.entity.School;
import com.calvitro.jisutong.entity.StuReq;
import com.calvitro.jisutong.entity.UserInfo;
import com.calvitro.jisutong.ui.dialog.ApplyResearchBackgroundDialog;
import com.calvitro.jisutong.ui.view.SelectChildrenDialog;
import com.calvitro.jisutong.utils.DateUtil;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.PreferencesKey;
import com.calvitro.jisutong.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * Relies on BaseActivity for compositeSubscription, which holds every request and bus subscription
 * made here, and for the loading dialog, toast, screenWidth and getActivity helpers.
 */
public class HomestatyDetailActivity extends BaseActivity {
    /**
     * Static, so every open instance of this screen shares it. onCreate sets it from the Room
     * extra's user id, and each house response overwrites it with the owner's user id.
     * postPayOrder later sends it as the SpareKey.
     */
    public static String houseHoldId;
    @Bind(R.id.school_1_img)
    SimpleDraweeView school1Img;
    @Bind(R.id.school_1_name)
    TextView school1Name;
    @Bind(R.id.school_1_distance)
    TextView school1Distance;
    @Bind(R.id.school_2_img)
    SimpleDraweeView school2Img;
    @Bind(R.id.school_2_name)
    TextView school2Name;
    @Bind(R.id.school_2_distance)
    TextView school2Distance;
    @Bind(R.id.school_3_img)
    SimpleDraweeView school3Img;
    @Bind(R.id.school_3_name)
    TextView school3Name;
    @Bind(R.id.school_3_distance)
    TextView school3Distance;
    @Bind(R.id.houseName)
    TextView houseName;
    @Bind(R.id.star)
    RatingBar star;
    @Bind(R.id.jtyh_star)
    RatingBar jtyhStar;
    @Bind(R.id.dlwz_star)
    RatingBar dlwzStar;
    @Bind(R.id.shpz_star)
    RatingBar shpzStar;
    @Bind(R.id.hjws_star)
    RatingBar hjwsStar;
    @Bind(R.id.xspj_tittle)
    TextView xspjTittle;
    @Bind(R.id.map)
    MapView mapView;
    @Bind(R.id.spzs_swtx)
    LinearLayout spzsSwtx;
    @Bind(R.id.sqjh)
    Button sqjh;
    @Bind(R.id.smrz)
    Button smrz;
    @Bind(R.id.fwrz)
    Button fwrz;
    @Bind(R.id.gfqy)
    Button gfqy;
    @Bind(R.id.statrt_match)
    Button statrtMatch;
    @Bind(R.id.school_1_layout)
    LinearLayout school1Layout;
    @Bind(R.id.school_2_layout)
    LinearLayout school2Layout;
    @Bind(R.id.school_3_layout)
    LinearLayout school3Layout;
    @Bind(R.id.spzs_num)
    TextView spzsNum;
    @Bind(R.id.spzs_img)
    ImageView spzsImg;
    @Bind(R.id.xspj_split)
    ImageView xspjSplit;
    @Bind(R.id.xspj_layout)
    LinearLayout xspjLayout;
    @Bind(R.id.xspj_ckgd)
    Button xspjCkgd;
    @Bind(R.id.xspj_main_layout)
    LinearLayout xspjMainLayout;
    @Bind(R.id.xsyq_layout)
    LinearLayout xsyqLayout;
    @Bind(R.id.star_text)
    TextView starText;
    @Bind(R.id.jtdt_layout)
    LinearLayout jtdtLayout;
    @Bind(R.id.jtdt_ckgd)
    Button jtdtCkgd;
    @Bind(R.id.jtdt_split)
    ImageView jtdtSplit;
    @Bind(R.id.house_img)
    SimpleDraweeView houseImg;
    @Bind(R.id.img_num)
    TextView imgNum;
    @Bind(R.id.jtxx_house_type)
    TextView jtxxHouseType;
    @Bind(R.id.jtxx_house_area)
    TextView jtxxHouseArea;
    @Bind(R.id.jtxx_room_num)
    TextView jtxxRoomNum;
    @Bind(R.id.jtxx_master_id)
    TextView jtxxMasterId;
    @Bind(R.id.jtxx_has_dog)
    TextView jtxxHasDog;
    @Bind(R.id.jtxx_smoking)
    TextView jtxxSmoking;
    @Bind(R.id.jtxx_content)
    TextView jtxxContent;
    @Bind(R.id.jtxx_zdfy)
    TextView jtxxZdfy;
    @Bind(R.id.jtxx_wzxx_btn)
    Button jtxxWzxxBtn;
    @Bind(R.id.jtss_ckgd)
    Button jtssCkgd;
    @Bind(R.id.jtss_layout)
    LinearLayout jtssLayout;
    @Bind(R.id.jtcy_layout)
    LinearLayout jtcyLayout;
    @Bind(R.id.tgfj_layout)
    LinearLayout tgfjLayout;
    @Bind(R.id.ycfw_layout)
    LinearLayout ycfwLayout;
    @Bind(R.id.ycfw_split)
    ImageView ycfwSplit;
    @Bind(R.id.fjxx_layout)
    LinearLayout fjxxLayout;
    @Bind(R.id.school_xkgd)
    Button schoolXkgd;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.edit)
    TextView edit;
    @Bind(R.id.gdpp_layout_container)
    LinearLayout gdppLayoutContainer;
    @Bind(R.id.gdpp)
    LinearLayout gdpp;
    @Bind(R.id.map_layout)
    RatioFrameLayout mapLayout;
    private AMap aMap;
    private LayoutInflater inflater;
    /**
     * Built in onCreate from string resources. initHouse and the recommended-house list both map
     * codes 1..4 to indices 0..3.
     */
    private String houseType[];
    /**
     * Maps owner identity codes 1..3 to indices 0..2 in initHouse.
     */
    private String masterIdentity[];
    /**
     * CnRole and EnRole are parallel tables indexed by a family member's role minus one. initJtcy
     * picks one of them with App.isZh().
     */
    private String CnRole[] = {"房主", "妻子", "丈夫", "儿子", "女儿", "其他"};
    private String EnRole[] = {"landlord", "wife", "husband", "son", "daughter", "others"};
    /**
     * Parallel degree tables indexed by a member's degree code minus one. Only codes 1..4 are
     * used.
     */
    private String Cndegrees[] = {"小学", "初中", "高中", "大学"};
    private String Endegrees[] = {"primary school", "middle school", "high school", "College"};
    /**
     * Stays -1 when neither the "id" extra nor a Room extra is present. It is then still sent as
     * is to the detail, comment and recommendation requests.
     */
    private int houseId;
    private House house;
    /**
     * initRoom sets this to true as soon as one listed room has status 1. It is never set back to
     * false.
     */
    private boolean hasRoom = false;
    //最低房间钱
    private int minRoomPrice = -1;
    /**
     * Passed unchanged to every further detail screen opened from the recommended list.
     */
    private boolean isFromSearch;
    /**
     * Optional Room extra. When present, its house id replaces the "id" extra, several sections
     * are hidden, and the edit case in onClick passes it on.
     */
    private Room room;
    /**
     * Cached user role, read once in onCreate. It decides which sections are visible and which
     * path the two start buttons in onClick take.
     */
    int role;
    /**
     * Last service-status response parsed from JSON, replaced by every getSericeStatusAndPrice
     * call here. The status checks read "Status", and commitOrder reads "Id" and "Price" from
     * whichever response arrived last.
     */
    private JSONObject mServiceJson;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife can only bind the @Bind fields after the layout has been inflated by
        // setContentView.
        setContentView(R.layout.activity_homestaty_detail);
        ButterKnife.bind(this);

        // The order of entries must match the server's codes minus one, because initHouse and
        // initYzjj index these arrays with code - 1.
        houseType = new String[4];
        houseType[0] = getStringRes(R.string.single_family);
        houseType[1] = getStringRes(R.string.single_family1);
        houseType[2] = getStringRes(R.string.apartment);
        houseType[3] = getStringRes(R.string.others);

        masterIdentity = new String[3];
        masterIdentity[0] = getStringRes(R.string.overseas);
        masterIdentity[1] = getStringRes(R.string.us_citizen);
        masterIdentity[2] = getStringRes(R.string.others);

        // MapView needs its own onCreate before getMap can return a usable map, so initMap has to
        // come after this call.
        mapView.onCreate(savedInstanceState);
        initMap();
        inflater = LayoutInflater.from(this);
        houseId = getIntent().getIntExtra("id", -1);
        isFromSearch = getIntent().getBooleanExtra("isFromSearch", false);
        // A Room extra wins over the "id" extra. Its house id replaces houseId, the owner becomes
        // houseHoldId, and the recommended list, matching section and start-match button are
        // hidden.
        room = (Room) getIntent().getSerializableExtra("room");
        if (room != null) {
            houseId = room.getHouseId();
            gdpp.setVisibility(View.GONE);
            edit.setVisibility(View.GONE);
            findViewById(R.id.spzs_layout).setVisibility(View.GONE);
            findViewById(R.id.spzs_layout_split).setVisibility(View.GONE);
            statrtMatch.setVisibility(View.GONE);
            houseHoldId = room.getUserId() + "";
        } else {
            // The edit view is hidden in both branches, so onCreate never leaves it visible.
            edit.setVisibility(View.GONE);
        }
        // A missing role defaults to 0 here, while getHouse falls back to 1 for the same key.
        role = SpCache.getInt(PreferencesKey.USER_ROLE, 0);
        // Parents do not see the matching section or recommendations. Their service status is
        // fetched at once for the logged-in member id so that mServiceJson is filled early.
        if (role == UserInfo.ROLE_PARENT) {
            findViewById(R.id.spzs_layout).setVisibility(View.GONE);
            findViewById(R.id.spzs_layout_split).setVisibility(View.GONE);
            gdpp.setVisibility(View.GONE);
            getServiceOpenStatus();
        } else if (role == UserInfo.ROLE_HOME) {
            findViewById(R.id.spzs_layout).setVisibility(View.GONE);
            findViewById(R.id.ll_bottom1).setVisibility(View.GONE);
        }
        // For this role the child id is preset to the user's own member id. The status and
        // background-check requests can then run without a child being chosen.
        if (role == 4) {
            mChildId = SpCache.getInt(PreferencesKey.MEMBER_ID, 0) + "";
        }
        // Both requests run concurrently, and either response may arrive first. getMyChildrenList
        // only prepares a dialog, and its selection handler reads house when an item is picked.
        getHouse();
        getMyChildrenList();


        // When MyhomestatyZfActivity posts a ZfSuccess event, the service status is reloaded so
        // that mServiceJson reflects the finished payment. The subscription lives in
        // compositeSubscription together with the network calls.
        compositeSubscription.add(RxBus.getDefault().register(MyhomestatyZfActivity.Event.ZfSuccess.class).subscribe(new Subscriber<MyhomestatyZfActivity.Event.ZfSuccess>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(MyhomestatyZfActivity.Event.ZfSuccess yrz) {
                getServiceOpenStatus();
            }
        }));

    }

    /**
     * Fetches the AMap instance once and keeps it. addMarkersToMap relies on it being non-null.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
    }

    //获取房源信息
    private void getHouse() {
        // The member id defaults to 0 and the role to 1 when they are not cached. Errors are
        // ignored, so a failed request leaves every section with its layout defaults.
        compositeSubscription.add(ApiManager.getHouseDetails(houseId, 9999, SpCache.getInt(PreferencesKey.MEMBER_ID, 0), SpCache.getInt(PreferencesKey.USER_ROLE, 1)).subscribe(new Subscriber<House>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(House house1) {
                // house must be assigned before the init calls, because each of them reads the
                // field. initXspj, initJtss, initJtdt and initYzjj start further requests that
                // complete later and independently.
                houseHoldId = house1.getUserId() + "";
                house = house1;
                initHouse();
                initRoom();
                initJtss();
                initJtcy();
                initYcfw();
                initFjxx();
                initXspj();
                initJtdt();
                initYzjj();
            }
        }));


    }

    /**
     * Fills the header, badges, info block, matching rate, map marker and student requirement list
     * from house. It must run after house is set.
     */
    private void initHouse() {
        if (!TextUtils.isEmpty(house.getImgUrl())) {
            // Image paths are separated by "|". With "a.jpg|b.jpg|c.jpg" the header loads a.jpg
            // under ApiManager.IMG and the counter reads "1/3".
            String imgArr[] = house.getImgUrl().split("\\|");
            if (imgArr != null && imgArr.length > 0) {
                houseImg.setImageURI(Uri.parse(ApiManager.IMG + "/" + imgArr[0]));
                imgNum.setText("1/" + imgArr.length);
            }
        }
        houseName.setText(house.getHouseName());
        star.setRating(house.getCommentStar());
        starText.setText(getString(R.string.official_rating) + "·" + house.getCommentStar() + getString(R.string.star));

        // The divider starts hidden and becomes visible as soon as any of the four badge buttons
        // below is hidden.
        ImageView rzLine=(ImageView)findViewById(R.id.rz_line);
        rzLine.setVisibility(View.GONE);

        // Each badge stays visible only when its flag is set. HCStatus and RCStatus must equal 1;
        // the two boolean flags must be true.
        if (house.getHCStatus() != 1) {
            fwrz.setVisibility(View.GONE);
            rzLine.setVisibility(View.VISIBLE);
        }
        if (house.getRCStatus() != 1) {
            smrz.setVisibility(View.GONE);
            rzLine.setVisibility(View.VISIBLE);
        }
        if (!house.getContractGuarantee()) {
            gfqy.setVisibility(View.GONE);
            rzLine.setVisibility(View.VISIBLE);
        }
        if (!house.getCommunityCustody()) {
            sqjh.setVisibility(View.GONE);
            rzLine.setVisibility(View.VISIBLE);
        }

        jtxxContent.setText(house.getIntroduce());
        // Codes outside 1..4 leave the house type text as the layout defined it. A code of 2, for
        // example, shows houseType[1].
        if (house.getHouseType() > 0 && house.getHouseType() < 5) {
            jtxxHouseType.setText(houseType[house.getHouseType() - 1]);
        }
        jtxxHouseArea.setText(house.getHouseArea() + getString(R.string.total_sq_ft));
        jtxxRoomNum.setText(house.getRoomNumber() + getString(R.string.bedrooms));
        if (house.getMasterIdentity() > 0 && house.getMasterIdentity() < 4) {
            jtxxMasterId.setText(masterIdentity[house.getMasterIdentity() - 1]);
        }
        if (house.getHaveDog()) {
            jtxxHasDog.setText(getString(R.string.Pet_Allowed));
        } else {
            jtxxHasDog.setText(getString(R.string.Pet_No));
        }
        address.setText(house.getAddress());

        if (house.getAdapter() != null) {
            // The server sends the rate as a string. "55" is shown as "55%" and, after parsing,
            // selects the middle icon because 55 is below 70 but at least 40.
            spzsNum.setText(house.getAdapter().getNum() + "%");
            try {
                int num = Integer.parseInt(house.getAdapter().getNum());
                if (num >= 70) {
                    spzsImg.setImageResource(R.drawable.ico_spzhl);
                } else if (num >= 40) {
                    spzsImg.setImageResource(R.drawable.ico_spzhc);
                } else {
                    spzsImg.setImageResource(R.drawable.ico_spzhh);
                }
            } catch (Exception e) {

            }
        }
        // Needs house for the coordinates and aMap from initMap.
        addMarkersToMap();


        if (house.getAdapter() != null && house.getAdapter().getAdaptation() != null) {
            initXsyq(house.getAdapter().getAdaptation());
        }
        // spzsSwtx is the area that onClick turns into the profile screen. It is shown only while
        // isWrite() is false.
        if (house.isWrite()){
            spzsSwtx.setVisibility(View.GONE);
        }else {
            spzsSwtx.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Asks for the free background-check count of mChildId and shows the type-1 dialog with it.
     * The dialog and its button handlers are created on the first response only; later responses
     * just update the count and show it again.
     */
    private void getFreeBgCheckTime() {
        showLoadingDialog("");
        compositeSubscription.add(ApiManager.getBgCheck(mChildId + "").subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                dismissLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadDialog();
            }

            @Override
            public void onNext(String s) {

                if (mApplyResearchBackgroundDialog1 == null) {
                    mApplyResearchBackgroundDialog1 = new ApplyResearchBackgroundDialog(HomestatyDetailActivity.this, 1);
                    // The response body is parsed directly as an integer. A non-numeric body fails
                    // here, before the dialog appears.
                    mApplyResearchBackgroundDialog1.setmFreeCheckBgTime(Integer.valueOf(s));
                    mApplyResearchBackgroundDialog1.setOnBtnClick(new ApplyResearchBackgroundDialog.OnBtnClick() {
                        @Override
                        public void LeftBtnClick() {
                            Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/50", "");
                        }

                        @Override
                        public void RightBtnClick() {
                            // The right button fires the price request and the pay order in
                            // parallel. The order uses source 7, mChildId as the primary key and
                            // houseHoldId as the spare key, with price and quantity "0".
                            getBgCheckPrice();
                            postPayOrder(0, 7, mChildId + "", houseHoldId, "0", "0");
                        }
                    });
                } else {
                    mApplyResearchBackgroundDialog1.setmFreeCheckBgTime(Integer.valueOf(s));
                }
                mApplyResearchBackgroundDialog1.show();
            }
        }));
    }

    /**
     * Forwards its arguments unchanged to ApiManager.postPayOrder. The server's message is toasted
     * in the app language whether or not the order succeeded.
     */
    private void postPayOrder(int Pay, int Source, String PrimaryKey, String SpareKey, String Price, String Quantity) {
        compositeSubscription.add(ApiManager.postPayOrder(Pay, Source, PrimaryKey, SpareKey, Price, Quantity).subscribe(new Subscriber<PayOrder>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                System.out.println("====>e:" + e.getMessage());
            }

            @Override
            public void onNext(PayOrder payOrder) {
                System.out.println("====>payOrder" + payOrder.getModel().getId());
                // A successful order refreshes the free-check count, which shows the
                // background-check dialog again, and opens the order center on top of this screen.
                if (payOrder.getSucc()) {
                    getFreeBgCheckTime();
                    startActivity(new Intent(HomestatyDetailActivity.this, OdringCenterActivity.class));
                }
                if (App.isZh1()) {
                    toastMsg(payOrder.getCNMsg());
                } else {
                    toastMsg(payOrder.getENMsg());
                }
            }
        }));
    }
    /**
     * Open-service prompt, built with type 2 on first use and reused afterwards.
     */
    private ApplyResearchBackgroundDialog mApplyResearchBackgroundDialog;
    /**
     * Background-check dialog, built with type 1 by getFreeBgCheckTime and reused afterwards.
     */
    private ApplyResearchBackgroundDialog mApplyResearchBackgroundDialog1;
    /**
     * Shown when the chosen child's service status is 0 or -1. The left button opens an
     * explanatory web page; the right one starts the chain getServiceOpenStatus3, then
     * commitOrder, then the payment screen.
     */
    private void makeOpenJiShuTongDialog() {
        if (mApplyResearchBackgroundDialog == null) {
            mApplyResearchBackgroundDialog = new ApplyResearchBackgroundDialog(this, 2);
            mApplyResearchBackgroundDialog.setOnBtnClick(new ApplyResearchBackgroundDialog.OnBtnClick() {
                @Override
                public void LeftBtnClick() {
                    Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/56", "kaiTongJiShuTong");
                }

                @Override
                public void RightBtnClick() {
                    //提交订单
                    getServiceOpenStatus3();
                }
            });
        }
        mApplyResearchBackgroundDialog.show();
    }

    /**
     * Reloads the status for mChildId just before ordering, so that commitOrder reads the "Id" of
     * this child's response. If the body is not valid JSON, commitOrder is not called.
     */
    private void getServiceOpenStatus3() {
        compositeSubscription.add(ApiManager.getSericeStatusAndPrice(mChildId + "", "0").subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }


            @Override
            public void onNext(String s) {
                try {
                    mServiceJson = new JSONObject(s);
                    System.out.println("====>s:" + s);
                    commitOrder();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * Only called from getServiceOpenStatus3 after mServiceJson has been assigned, so it is never
     * null here.
     */
    private void commitOrder() {
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("MemberId", mChildId);
        parmas.put("OrderId", mServiceJson.optString("Id"));
        // The order type is always 0 here, matching the "0" passed to getSericeStatusAndPrice in
        // the status calls.
        parmas.put("OrderType", 0);
        showLoadingDialog("");
        compositeSubscription.add(ApiManager.postService(parmas).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                dismissLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadDialog();
            }

            @Override
            public void onNext(String s) {
                try {
                    // The payment screen receives the price from the status response and the
                    // service id from this response. A missing key yields "" through optString.
                    JSONObject json = new JSONObject(s);
                    Intent intent = new Intent(HomestatyDetailActivity.this, MyhomestatyZfActivity.class);
                    intent.putExtra("type", "jishutong");
                    intent.putExtra("money", mServiceJson.optString("Price"));
                    intent.putExtra("memberId", mChildId + "");
                    intent.putExtra("serviceId", json.optString("Id"));
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * Requests the background-check price for the logged-in member, or -1 if none is cached. The
     * response is only printed, and the loading dialog is closed when the request ends.
     */
    private void getBgCheckPrice() {
        showLoadingDialog("");
        compositeSubscription.add(ApiManager.getBgCheckPrcie(SpCache.getInt(PreferencesKey.MEMBER_ID, -1) + "").subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                dismissLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadDialog();

            }

            @Override
            public void onNext(String s) {
                System.out.println("====>s" + s);
            }
        }));
    }

    /**
     * Status lookup for the logged-in member rather than mChildId. It only stores the response; it
     * is called for parents in onCreate and again on every ZfSuccess event.
     */
    private void getServiceOpenStatus() {

        compositeSubscription.add(ApiManager.getSericeStatusAndPrice(SpCache.getInt(PreferencesKey.MEMBER_ID, -1) + "", "0").subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                System.out.println("====>e:" + e.getMessage());
            }

            @Override
            public void onNext(String s) {
                try {
                    mServiceJson = new JSONObject(s);
                    System.out.println("====>s:" + s);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * Status check for the background-check button. It needs mChildId to have been set by child
     * selection, the student branch of onClick, or the role check in onCreate.
     */
    private void getServiceOpenStatus1() {


        compositeSubscription.add(ApiManager.getSericeStatusAndPrice(mChildId + "", "0").subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                System.out.println("====>e:" + e.getMessage());
            }


            @Override
            public void onNext(String s) {
                try {
                    mServiceJson = new JSONObject(s);
                    System.out.println("====>s:" + s);
                    // optInt returns 0 for a missing key, so a response without "Status" counts as
                    // not opened. Status 1 goes to getFreeBgCheckTime; 0, -1 or a missing value
                    // opens the service dialog.
                    if (mServiceJson.optInt("Status") != 0 && mServiceJson.optInt("Status") != -1) {//已开通
                        getFreeBgCheckTime();
                    } else {
                        makeOpenJiShuTongDialog();


                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }));
    }


    /**
     * Status check for the start-match button, with the same opened rule as getServiceOpenStatus1.
     * It needs mChildId to have been set earlier.
     */
    private void getServiceOpenStatus2() {


        compositeSubscription.add(ApiManager.getSericeStatusAndPrice(mChildId + "", "0").subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                System.out.println("====>e:" + e.getMessage());

            }

            @Override
            public void onNext(String s) {
                try {
                    mServiceJson = new JSONObject(s);
                    System.out.println("====>s:" + s);
                    if (mServiceJson.optInt("Status") != 0 && mServiceJson.optInt("Status") != -1) {//已开通
                        // mChildId is always built from an int plus "", so Integer.valueOf can
                        // parse it once it has been assigned.
                        Navigator.navPreareProfileActivity1(getActivity(), house, Integer.valueOf(mChildId));
                    } else {
                        makeOpenJiShuTongDialog();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * Lays out the requirements two per row. A list of 5 gives rows (0,1) and (2,3) from the loop,
     * then a last row holding item 4 only.
     */
    private void initXsyq(List<StuReq> alist) {
        xsyqLayout.removeAllViews();
        int size = alist.size();
        int mod = size / 2;
        int rem = size % 2;
        // i counts full rows, while j steps by 2 to the left item of each pair.
        for (int i = 0, j = 0; i < mod; i++, j = j + 2) {
            StuReq config1 = alist.get(j);
            StuReq config2 = alist.get(j + 1);
            View view = inflater.inflate(R.layout.xsyq_item_layout, null);
            Xsyq xsyq = new Xsyq(view);
            xsyq.xsyqText1.setText(config1.getCondition());
            xsyq.xsyqText2.setText(config2.getCondition());
            if (config1.isSuitable()) {
                xsyq.xsyqIcon1.setImageResource(R.drawable.ico_dg);
            } else {
                xsyq.xsyqIcon1.setImageResource(R.drawable.ico_dc);
            }
            if (config2.isSuitable()) {
                xsyq.xsyqIcon2.setImageResource(R.drawable.ico_dg);
            } else {
                xsyq.xsyqIcon2.setImageResource(R.drawable.ico_dc);
            }
            xsyqLayout.addView(view);
        }

        // With an odd count, the right half of the last row is made INVISIBLE rather than GONE, so
        // the single item keeps the column width of the rows above.
        if (rem > 0) {
            StuReq config1 = alist.get(size - 1);
            View view = inflater.inflate(R.layout.xsyq_item_layout, null);
            Xsyq xsyq = new Xsyq(view);
            xsyq.xsyqText1.setText(config1.getCondition());
            xsyq.xsyqText2.setVisibility(View.INVISIBLE);
            xsyq.xsyqIcon2.setVisibility(View.INVISIBLE);
            if (config1.isSuitable()) {
                xsyq.xsyqIcon1.setImageResource(R.drawable.ico_dg);
            } else {
                xsyq.xsyqIcon1.setImageResource(R.drawable.ico_dc);
            }
            xsyqLayout.addView(view);
        }
    }


    /**
     * Builds one card per room and tracks the lowest price across them. With room prices 800, 650
     * and 900 the header price becomes "$650".
     */
    private void initRoom() {
        tgfjLayout.removeAllViews();
        if (house.getRooms() != null) {
            int size = house.getRooms().size();
            for (int i = 0; i < size; i++) {
                // Declared final so the click listeners below can capture this room and its
                // holder.
                final Room room = house.getRooms().get(i);
                View view = inflater.inflate(R.layout.homestaty_tgfj, null);
                final RoomHolder holder = new RoomHolder(view);
                if (!TextUtils.isEmpty(room.getImages())) {
                    String imgArr[] = room.getImages().split("\\|");
                    if (imgArr != null && imgArr.length > 0) {
                        holder.roomImg.setImageURI(Uri.parse(ApiManager.IMG + "/" + imgArr[0]));
                        holder.roomImgNum.setText("1/" + imgArr.length);
                    }
                    // Only rooms that have images get the gallery click. Utils.getImageArr may
                    // return null, in which case nothing opens.
                    holder.roomImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String imgArr[] = Utils.getImageArr(room.getImages());
                            if (imgArr != null) {
                                Navigator.navShowImgActivity(getActivity(), imgArr);
                            }
                        }
                    });
                }
                holder.roomZdfy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The intro's tag records which language is showing; it starts as "ZH"
                        // below. Each tap swaps the tag and the text between the two remark
                        // fields.
                        if ("ZH".equals(holder.roomIntro.getTag())) {
                            holder.roomIntro.setText(room.getEnRemarks());
                            holder.roomIntro.setTag("EN");
                        } else {
                            holder.roomIntro.setText(room.getRemarks());
                            holder.roomIntro.setTag("ZH");
                        }
                    }
                });
                if (!TextUtils.isEmpty(room.getFacilities())) {
                    // The facility rows load asynchronously into this card's own layout, so they
                    // can appear after the card is already on screen.
                    getRoomSS(holder.tgfjSsLayout, room.getFacilities());
                }
                // -1 marks that no price has been taken yet. The field is not reset, so a reload
                // compares new rooms against the minimum left by earlier calls.
                if (minRoomPrice == -1) {
                    minRoomPrice = room.getPrice();
                } else if (minRoomPrice > room.getPrice()) {
                    minRoomPrice = room.getPrice();
                }
                holder.roomPrice.setText("$" + room.getPrice());
                holder.roomName.setText(room.getRoomName());
                holder.roomIntro.setText(room.getRemarks());
                holder.roomIntro.setTag("ZH");
                // Status 1 hides the tag image and marks that the house has such a room; every
                // other status shows the tag.
                if (room.getStatus() == 1) {
                    holder.simpleTagImageView.setVisibility(View.GONE);
                    hasRoom = true;
                } else {
                    holder.simpleTagImageView.setVisibility(View.VISIBLE);
                }
                tgfjLayout.addView(view);
            }
            // The header price stays in its layout state until at least one room has been seen.
            if (minRoomPrice != -1) {
                price.setVisibility(View.VISIBLE);
                price.setText("$" + minRoomPrice);
            }
        }

    }

    /**
     * Fetches config type 2 for the room's facility string and adds rows of four names to
     * ssLayout. Only entries whose isDisabled() returns true are kept, and every element is cast
     * to Config.
     */
    private void getRoomSS(final LinearLayout ssLayout, String ss) {
        compositeSubscription.add(ApiManager.getConfig(2, ss).subscribe(new Subscriber<ArrayList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ArrayList list) {
                List<Config> configs = new ArrayList();
                for (Object obj : list) {
                    if (((Config) obj).isDisabled()) {
                        configs.add(((Config) obj));
                    }
                }
                int size = configs.size();
                // With 6 kept entries, mod is 1 and div is 2. That gives one full row for items
                // 0..3 and a partial row for items 4 and 5.
                int mod = size / 4;
                int div = size % 4;
                for (int i = 0; i < mod * 4; i = i + 4) {
                    View view = inflater.inflate(R.layout.tgfj_ss_item, null);
                    TgfjSSViewHolder holder = new TgfjSSViewHolder(view);
                    holder.tgfjText1.setText(configs.get(i).getName());
                    holder.tgfjText2.setText(configs.get(i + 1).getName());
                    holder.tgfjText3.setText(configs.get(i + 2).getName());
                    holder.tgfjText4.setText(configs.get(i + 3).getName());
                    ssLayout.addView(view);
                }
                // Unused slots in the partial row are INVISIBLE so the remaining names stay
                // aligned with the full rows above.
                if (div != 0) {
                    View view = inflater.inflate(R.layout.tgfj_ss_item, null);
                    TgfjSSViewHolder holder = new TgfjSSViewHolder(view);
                    switch (div) {
                        case 1: {
                            holder.tgfjText1.setText(configs.get(mod * 4 + 0).getName());
                            holder.tgfjText2.setVisibility(View.INVISIBLE);
                            holder.tgfjIcon2.setVisibility(View.INVISIBLE);
                            holder.tgfjText3.setVisibility(View.INVISIBLE);
                            holder.tgfjIcon3.setVisibility(View.INVISIBLE);
                            holder.tgfjText4.setVisibility(View.INVISIBLE);
                            holder.tgfjIcon4.setVisibility(View.INVISIBLE);
                            break;
                        }

                        case 2: {
                            holder.tgfjText1.setText(configs.get(mod * 4 + 0).getName());
                            holder.tgfjText2.setText(configs.get(mod * 4 + 1).getName());
                            holder.tgfjText3.setVisibility(View.INVISIBLE);
                            holder.tgfjIcon3.setVisibility(View.INVISIBLE);
                            holder.tgfjText4.setVisibility(View.INVISIBLE);
                            holder.tgfjIcon4.setVisibility(View.INVISIBLE);
                            break;
                        }

                        case 3: {
                            holder.tgfjText1.setText(configs.get(mod * 4 + 0).getName());
                            holder.tgfjText2.setText(configs.get(mod * 4 + 1).getName());
                            holder.tgfjText3.setText(configs.get(mod * 4 + 2).getName());
                            holder.tgfjText4.setVisibility(View.INVISIBLE);
                            holder.tgfjIcon4.setVisibility(View.INVISIBLE);
                            break;
                        }
                    }
                    ssLayout.addView(view);
                }
            }
        }));
    }

    /**
     * Fetches config type 1 for the house equipment string and shows icon and name tiles, four per
     * row. Like getRoomSS, it keeps only entries whose isDisabled() returns true.
     */
    private void initJtss() {
        compositeSubscription.add(ApiManager.getConfig(1, house.getEquipment()).subscribe(new Subscriber<ArrayList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ArrayList list) {
                // Cleared on each response, so a reload through onActivityResult replaces the
                // tiles rather than adding to them.
                jtssLayout.removeAllViews();
                List<Config> configs = new ArrayList();
                for (Object obj : list) {
                    if (((Config) obj).isDisabled()) {
                        configs.add(((Config) obj));
                    }
                }
                int size = configs.size();
                int mod = size / 4;
                int div = size % 4;
                // At most two full rows are shown. With 9 entries mod becomes 2 and div 0, so 8
                // tiles appear; with 7 entries the result is one full row and a row of 3.
                if (mod >= 2) {
                    mod = 2;
                    div = 0;
                }
                for (int i = 0; i < mod * 4; i = i + 4) {
                    View view = inflater.inflate(R.layout.jtss_item_layout, null);
                    JtssViewHolder holder = new JtssViewHolder(view);
                    holder.jtssIcon1.setImageURI(Uri.parse(ApiManager.IMG + "/" + configs.get(i).getIcon()));
                    holder.jtssText1.setText(configs.get(i).getName());
                    holder.jtssIcon2.setImageURI(Uri.parse(ApiManager.IMG + "/" + configs.get(i + 1).getIcon()));
                    holder.jtssText2.setText(configs.get(i + 1).getName());
                    holder.jtssIcon3.setImageURI(Uri.parse(ApiManager.IMG + "/" + configs.get(i + 2).getIcon()));
                    holder.jtssText3.setText(configs.get(i + 2).getName());
                    holder.jtssIcon4.setImageURI(Uri.parse(ApiManager.IMG + "/" + configs.get(i + 3).getIcon()));
                    holder.jtssText4.setText(configs.get(i + 3).getName());
                    jtssLayout.addView(view);
                }
                if (div != 0) {
                    View view = inflater.inflate(R.layout.jtss_item_layout, null);
                    JtssViewHolder holder = new JtssViewHolder(view);
                    switch (div) {
                        case 1: {
                            holder.jtssText1.setText(configs.get(mod * 4 + 0).getName());
                            holder.jtssIcon1.setImageURI(Uri.parse(ApiManager.IMG + "/" + configs.get(mod * 4 + 0).getIcon()));
                            holder.jtssText2.setVisibility(View.INVISIBLE);
                            holder.jtssIcon2.setVisibility(View.INVISIBLE);
                            holder.jtssText3.setVisibility(View.INVISIBLE);
                            holder.jtssIcon3.setVisibility(View.INVISIBLE);
                            holder.jtssText4.setVisibility(View.INVISIBLE);
                            holder.jtssIcon4.setVisibility(View.INVISIBLE);
                            break;
                        }

                        case 2: {
                            holder.jtssText1.setText(configs.get(mod * 4 + 0).getName());
                            holder.jtssIcon1.setImageURI(Uri.parse(ApiManager.IMG + "/" + configs.get(mod * 4 + 0).getIcon()));
                            holder.jtssText2.setText(configs.get(mod * 4 + 1).getName());
                            holder.jtssIcon2.setImageURI(Uri.parse(ApiManager.IMG + "/" + configs.get(mod * 4 + 1).getIcon()));
                            holder.jtssText3.setVisibility(View.INVISIBLE);
                            holder.jtssIcon3.setVisibility(View.INVISIBLE);
                            holder.jtssText4.setVisibility(View.INVISIBLE);
                            holder.jtssIcon4.setVisibility(View.INVISIBLE);
                            break;
                        }

                        case 3: {
                            holder.jtssText1.setText(configs.get(mod * 4 + 0).getName());
                            holder.jtssIcon1.setImageURI(Uri.parse(ApiManager.IMG + "/" + configs.get(mod * 4 + 0).getIcon()));
                            holder.jtssText2.setText(configs.get(mod * 4 + 1).getName());
                            holder.jtssIcon2.setImageURI(Uri.parse(ApiManager.IMG + "/" + configs.get(mod * 4 + 1).getIcon()));
                            holder.jtssText3.setText(configs.get(mod * 4 + 2).getName());
                            holder.jtssIcon3.setImageURI(Uri.parse(ApiManager.IMG + "/" + configs.get(mod * 4 + 2).getIcon()));
                            holder.jtssText4.setVisibility(View.INVISIBLE);
                            holder.jtssIcon4.setVisibility(View.INVISIBLE);
                            break;
                        }
                    }
                    jtssLayout.addView(view);
                }
            }
        }));
    }

    /**
     * Lists the house's family members with a combined tip line. house.getMember() must not be
     * null, because its size is read first.
     */
    private void initJtcy() {
        int size = house.getMember().size();
        jtcyLayout.removeAllViews();
        for (int i = 0; i < size; i++) {
            View view = inflater.inflate(R.layout.jtcy_item_layout, null);
            JtcyViewHolder holder = new JtcyViewHolder(view);
            FamilyMember member = house.getMember().get(i);
            holder.jtcyHead.setImageURI(Uri.parse(ApiManager.IMG + "/" + member.getHeadImg()));
            holder.jtcyName.setText(member.getName());
            StringBuilder sb = new StringBuilder();
            // Role codes 1..6 select an entry; other codes add no role text and no separator. For
            // role 2, age 40 and degree 3 in English, the tip reads "wife|40", then the years
            // string, then "|high school".
            if (member.getRole() > 0 && member.getRole() < 7) {
                if (App.isZh()) {
                    sb.append(CnRole[member.getRole() - 1]);
                } else {
                    sb.append(EnRole[member.getRole() - 1]);
                }
                sb.append("|");
            }
            sb.append(member.getAge() + getString(R.string.years) + "|");
            if (member.getDegrees() > 0 && member.getDegrees() < 5) {
                if (App.isZh()) {
                    sb.append(Cndegrees[member.getDegrees() - 1]);
                } else {
                    sb.append(Endegrees[member.getDegrees() - 1]);
                }
            }
            holder.jtcyTip.setText(sb.toString());
            // Only the last member's divider is removed, so dividers sit between entries.
            if (i == size - 1) {
                holder.jtcyLine.setVisibility(View.GONE);
            }
            jtcyLayout.addView(view);
        }
        // With no members, the whole enclosing section is hidden, not just the list.
        if (size == 0) {
            ((LinearLayout) jtcyLayout.getParent()).setVisibility(View.GONE);
        }
    }

    /**
     * Child picker created once from the first child-list response. Picking a child opens the
     * profile screen for house and that child's id.
     */
    private SelectChildrenDialog selectChildrenDialog;

    private void getMyChildrenList() {
        compositeSubscription.add(ApiManager.getMyChildren(SpCache.getInt(PreferencesKey.MEMBER_ID, -1)).subscribe(new Subscriber<ArrayList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(final ArrayList arrayList) {
                // The dialog is created only while it is null, so later responses do not replace
                // its list.
                if (selectChildrenDialog == null) {
                    selectChildrenDialog = new SelectChildrenDialog(getActivity());
                    selectChildrenDialog.setUserInfos(arrayList);
                    selectChildrenDialog.setOnSelectListener(new SelectChildrenDialog.OnSelectListener() {
                        @Override
                        public void onItemSelect(int position) {
                            UserInfo userInfo = (UserInfo) arrayList.get(position);
                            Navigator.navPreareProfileActivity1(getActivity(), house, userInfo.getId());
                        }
                    });
                }
            }
        }));
    }

    /**
     * Static child id shared by all instances of this screen. It is stored as a string and read by
     * the status checks, commitOrder, getFreeBgCheckTime and the pay order.
     */
    public static String mChildId;
    private SelectChildrenDialog selectChildrenDialog1;

    /**
     * Background-check path for parents. A single child is selected automatically; otherwise a
     * picker is shown that stores the chosen id and then runs getServiceOpenStatus1.
     */
    private void getMyChildrenList1() {
        compositeSubscription.add(ApiManager.getMyChildren(SpCache.getInt(PreferencesKey.MEMBER_ID, -1)).subscribe(new Subscriber<ArrayList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(final ArrayList arrayList) {
                if (arrayList.size() == 1) {
                    UserInfo userInfo = (UserInfo) arrayList.get(0);
                    mChildId = userInfo.getId() + "";
                    getServiceOpenStatus1();
                } else {
                    // The picker and its listener are built on the first multi-child response and
                    // keep that first list. Later calls reuse the dialog and only show it again.
                    if (selectChildrenDialog1 == null) {
                        selectChildrenDialog1 = new SelectChildrenDialog(getActivity());
                        selectChildrenDialog1.setUserInfos(arrayList);
                        selectChildrenDialog1.setOnSelectListener(new SelectChildrenDialog.OnSelectListener() {
                            @Override
                            public void onItemSelect(int position) {
                                UserInfo userInfo = (UserInfo) arrayList.get(position);
                                mChildId = userInfo.getId() + "";
                                getServiceOpenStatus1();
                            }
                        });
                    }
                    selectChildrenDialog1.show();
                }
            }
        }));
    }

    private SelectChildrenDialog selectChildrenDialog2;

    /**
     * Start-match path for parents with the same single-child shortcut. A pick from the dialog
     * also stores the chosen child in the static MainActivity.userInfo, while the automatic
     * single-child case does not.
     */
    private void getMyChildrenList2() {
        compositeSubscription.add(ApiManager.getMyChildren(SpCache.getInt(PreferencesKey.MEMBER_ID, -1)).subscribe(new Subscriber<ArrayList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(final ArrayList arrayList) {
                if (arrayList.size() == 1) {
                    UserInfo userInfo = (UserInfo) arrayList.get(0);
                    mChildId = userInfo.getId() + "";
                    getServiceOpenStatus2();

                } else {
                    if (selectChildrenDialog2 == null) {
                        selectChildrenDialog2 = new SelectChildrenDialog(getActivity());
                        selectChildrenDialog2.setUserInfos(arrayList);
                        selectChildrenDialog2.setOnSelectListener(new SelectChildrenDialog.OnSelectListener() {
                            @Override
                            public void onItemSelect(int position) {
                                MainActivity.userInfo = (UserInfo) arrayList.get(position);
                                mChildId = MainActivity.userInfo.getId() + "";
                                getServiceOpenStatus2();
                            }
                        });
                    }
                    selectChildrenDialog2.show();
                }
            }

        }));
    }

    /**
     * Adds one row for each paid service with a positive monthly price, in a fixed order. With
     * only transportation at 100 and cleaning at 50, two rows appear, "$100/" and "$50/", each
     * followed by the month string.
     */
    private void initYcfw() {
        // The list starts GONE and each added row makes it visible. The check at the end can
        // therefore tell whether anything was added.
        ycfwLayout.setVisibility(View.GONE);
        ycfwLayout.removeAllViews();
        ImageView lastLine = null;
        if (house.getReceive() > 0) {
            View view = inflater.inflate(R.layout.ycfw_item_layout, null);
            YcfwViewHolder holder = new YcfwViewHolder(view);
            holder.ycfwIcon.setImageResource(R.drawable.ico_js);
            holder.ycfwText.setText(R.string.transportation);
            holder.ycfwMoney.setText("$" + house.getReceive() + "/" + getString(R.string.month));
            ycfwLayout.addView(view);
            ycfwLayout.setVisibility(View.VISIBLE);
            lastLine = holder.ycfwLine;
        }
        if (house.getFood() > 0) {
            View view = inflater.inflate(R.layout.ycfw_item_layout, null);
            YcfwViewHolder holder = new YcfwViewHolder(view);
            holder.ycfwIcon.setImageResource(R.drawable.ico_sc);
            holder.ycfwText.setText(getString(R.string.offer_dining));
            holder.ycfwMoney.setText("$" + house.getFood() + "/" + getString(R.string.month));
            ycfwLayout.addView(view);
            ycfwLayout.setVisibility(View.VISIBLE);
            // When a row follows another, the previous row's divider is set visible. lastLine then
            // moves to the new row so the next row can do the same.
            if (lastLine != null) {
                lastLine.setVisibility(View.VISIBLE);
            }
            lastLine = holder.ycfwLine;
        }
        if (house.getWash() > 0) {
            View view = inflater.inflate(R.layout.ycfw_item_layout, null);
            YcfwViewHolder holder = new YcfwViewHolder(view);
            holder.ycfwIcon.setImageResource(R.drawable.ico_xyfw);
            holder.ycfwText.setText(R.string.laundry_service);
            holder.ycfwMoney.setText("$" + house.getWash() + "/" + getString(R.string.month));
            ycfwLayout.addView(view);
            ycfwLayout.setVisibility(View.VISIBLE);
            if (lastLine != null) {
                lastLine.setVisibility(View.VISIBLE);
            }
            lastLine = holder.ycfwLine;
        }
        // Cleaning is always the last possible row, so lastLine is not updated after it.
        if (house.getClean() > 0) {
            View view = inflater.inflate(R.layout.ycfw_item_layout, null);
            YcfwViewHolder holder = new YcfwViewHolder(view);
            holder.ycfwIcon.setImageResource(R.drawable.ico_qjfw);
            holder.ycfwText.setText(R.string.cleaning);
            holder.ycfwMoney.setText("$" + house.getClean() + "/" + getString(R.string.month));
            ycfwLayout.addView(view);
            ycfwLayout.setVisibility(View.VISIBLE);
            if (lastLine != null) {
                lastLine.setVisibility(View.VISIBLE);
            }
        }
        // No paid services means the whole section and its split line are removed from the layout.
        if (ycfwLayout.getVisibility() == View.GONE) {
            ((LinearLayout) ycfwLayout.getParent()).setVisibility(View.GONE);
            findViewById(R.id.ycfw_split).setVisibility(View.GONE);
        }
    }

    /**
     * Shows the first three nearby schools with straight-line distances from the house. Fewer than
     * three hides the section; the list itself must not be null.
     */
    private void initFjxx() {

        if (house.getNearBySchool().size() >= 3) {
            school1Img.setImageURI(Uri.parse(ApiManager.IMG + "/" + house.getNearBySchool().get(0).getImgUrl()));
            school2Img.setImageURI(Uri.parse(ApiManager.IMG + "/" + house.getNearBySchool().get(1).getImgUrl()));
            school3Img.setImageURI(Uri.parse(ApiManager.IMG + "/" + house.getNearBySchool().get(2).getImgUrl()));
            school1Name.setText(house.getNearBySchool().get(0).getCHNSchoolName());
            school2Name.setText(house.getNearBySchool().get(1).getCHNSchoolName());
            school3Name.setText(house.getNearBySchool().get(2).getCHNSchoolName());
            LatLng latLng = new LatLng(house.getLati(), house.getLong());
            LatLng latLng1 = new LatLng(house.getNearBySchool().get(0).getLati(), house.getNearBySchool().get(0).getLong());
            LatLng latLng2 = new LatLng(house.getNearBySchool().get(1).getLati(), house.getNearBySchool().get(1).getLong());
            LatLng latLng3 = new LatLng(house.getNearBySchool().get(2).getLati(), house.getNearBySchool().get(2).getLong());
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            // calculateLineDistance returns meters, so 2345.6 m divided by 1000 and formatted with
            // "0.00" becomes "2.35". That value fills the distance string resource.
            school1Distance.setText(getString(R.string.distance, decimalFormat.format(AMapUtils.calculateLineDistance(latLng, latLng1) / 1000f)));
            school2Distance.setText(getString(R.string.distance, decimalFormat.format(AMapUtils.calculateLineDistance(latLng, latLng2) / 1000f)));
            school3Distance.setText(getString(R.string.distance, decimalFormat.format(AMapUtils.calculateLineDistance(latLng, latLng3) / 1000f)));
        } else {
            findViewById(R.id.fjxx_layout).setVisibility(View.GONE);
        }
    }

    /**
     * Loads this house's student comments. It averages four scores into the rating bars and lists
     * up to four comments.
     */
    private void initXspj() {
        compositeSubscription.add(ApiManager.getHouseCommentByHouseId(houseId).subscribe(new Subscriber<ArrayList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ArrayList list) {
                xspjLayout.removeAllViews();
                int size = list.size();
                // An empty list hides the section, but the title and loops below still run with
                // size 0.
                if (size == 0) {
                    findViewById(R.id.xspj_main_layout).setVisibility(View.GONE);
                    findViewById(R.id.xspj_split).setVisibility(View.GONE);
                }
                xspjTittle.setText("已寄宿过" + size + "位学生、TA们心目中");
                int jtyh = 0;
                int dlwz = 0;
                int shpz = 0;
                int hjws = 0;
                for (int i = 0; i < size; i++) {
                    HouseComment comment = (HouseComment) list.get(i);
                    jtyh += comment.getFriendly();
                    dlwz += comment.getLocation();
                    shpz += comment.getLiftQuality();
                    hjws += comment.getHealth();
                }
                if (size > 0) {
                    // Integer division truncates the averages. Scores 5, 4 and 4 sum to 13, and 13
                    // / 3 gives a rating of 4.
                    jtyh = jtyh / size;
                    dlwz = dlwz / size;
                    shpz = shpz / size;
                    hjws = hjws / size;
                    jtyhStar.setRating(jtyh);
                    dlwzStar.setRating(dlwz);
                    shpzStar.setRating(shpz);
                    hjwsStar.setRating(hjws);
                }
                // Only the first four comments are shown; the xspj_ckgd button opens the full
                // list.
                if (size >= 4) {
                    size = 4;
                }
                for (int i = 0; i < size; i++) {
                    final HouseComment houseComment = (HouseComment) list.get(i);
                    View v = inflater.inflate(R.layout.homestaty_xspj_list_item, null);
                    XspjViewHolder holder = new XspjViewHolder(v);
                    holder.head.setImageURI(Uri.parse(ApiManager.IMG + "/" + houseComment.getImgUrl()));
                    holder.comment.setText(houseComment.getComment());
                    holder.date.setText(houseComment.getCreateDate());
                    holder.name.setText(houseComment.getUserName());
                    xspjLayout.addView(v);
                }
            }
        }));
    }

    /**
     * Loads news for the logged-in member id and the house owner's user id with argument 1. It
     * shows up to four items, each with a day, a month and up to three images.
     */
    private void initJtdt() {
        compositeSubscription.add(ApiManager.getMemberNewsList(SpCache.getInt(PreferencesKey.MEMBER_ID, -1) + "", house.getUserId() + "", 1).subscribe(new Subscriber<ArrayList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ArrayList list) {
                jtdtLayout.removeAllViews();
                int size = list.size();
                // No news hides the section and its split line. The loop below then runs zero
                // times.
                if (size == 0) {
                    ((LinearLayout) jtdtLayout.getParent()).setVisibility(View.GONE);
                    findViewById(R.id.jtdt_split).setVisibility(View.GONE);
                } else {
                    if (size >= 4) {
                        size = 4;
                    }
                }
                for (int i = 0; i < size; i++) {
                    View v = inflater.inflate(R.layout.homestaty_jtdt_list_item, null);
                    MemberNews memberNews = (MemberNews) list.get(i);
                    JtdtViewHolder holder = new JtdtViewHolder(v);

                    // If the timestamp does not match the pattern, the day and month views keep
                    // their layout text. Calendar.MONTH counts from 0, so a March timestamp gives
                    // 2, and "3" plus the month string is shown.
                    Date date = DateUtil.getDate("yyyy-MM-dd HH:mm:ss", memberNews.getCreateTime());
                    if (date != null) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        holder.day.setText(calendar.get(Calendar.DAY_OF_MONTH) + "");
                        holder.month.setText(calendar.get(Calendar.MONTH) + 1 + getString(R.string.month));
                    }
                    holder.title.setText(memberNews.getContent());
                    if (!TextUtils.isEmpty(memberNews.getImages())) {
                        String[] arr = memberNews.getImages().split("\\|");
                        // Image slots start INVISIBLE and are filled one per image, up to the
                        // first three. Without images, the slots are GONE and take no space.
                        if (arr.length > 0) {
                            holder.img1.setVisibility(View.INVISIBLE);
                            holder.img2.setVisibility(View.INVISIBLE);
                            holder.img3.setVisibility(View.INVISIBLE);
                            if (arr.length == 1) {
                                holder.img1.setVisibility(View.VISIBLE);
                                holder.img1.setImageURI(Uri.parse(ApiManager.IMG + "/" + arr[0]));
                            } else if (arr.length == 2) {
                                holder.img1.setVisibility(View.VISIBLE);
                                holder.img1.setImageURI(Uri.parse(ApiManager.IMG + "/" + arr[0]));
                                holder.img2.setVisibility(View.VISIBLE);
                                holder.img2.setImageURI(Uri.parse(ApiManager.IMG + "/" + arr[1]));
                            } else if (arr.length >= 3) {
                                holder.img1.setVisibility(View.VISIBLE);
                                holder.img1.setImageURI(Uri.parse(ApiManager.IMG + "/" + arr[0]));
                                holder.img2.setVisibility(View.VISIBLE);
                                holder.img2.setImageURI(Uri.parse(ApiManager.IMG + "/" + arr[1]));
                                holder.img3.setVisibility(View.VISIBLE);
                                holder.img3.setImageURI(Uri.parse(ApiManager.IMG + "/" + arr[2]));
                            }
                        }
                    } else {
                        holder.img1.setVisibility(View.GONE);
                        holder.img2.setVisibility(View.GONE);
                        holder.img3.setVisibility(View.GONE);
                    }
                    jtdtLayout.addView(v);
                }
            }
        }));
    }

    /**
     * Loads recommended houses for the member and this house id into a horizontal container. An
     * error or an empty list shows one no-data view instead.
     */
    private void initYzjj() {
        compositeSubscription.add(ApiManager.getGPPDHouse(SpCache.getInt(PreferencesKey.MEMBER_ID, -1), houseId + "")
                .subscribe(new Subscriber<ArrayList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        gdppLayoutContainer.removeAllViews();
                        View view = inflater.inflate(R.layout.no_data_layout, null);
                        // The no-data view is sized to the screen width minus the dp_15 dimension
                        // so that it fills the visible part of the container.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth - getResources().getDimensionPixelOffset(R.dimen.dp_15), ViewGroup.LayoutParams.WRAP_CONTENT);
                        view.setLayoutParams(layoutParams);
                        gdppLayoutContainer.addView(view);
                    }

                    @Override
                    public void onNext(ArrayList arrayList) {
                        int size = arrayList.size();
                        if (size > 0) {
                            gdppLayoutContainer.removeAllViews();
                            for (int i = 0; i < size; i++) {
                                // This local house is a GoodHouse and shadows the activity's house
                                // field inside the loop and its click listener.
                                final GoodHouse house = (GoodHouse) arrayList.get(i);
                                View view = inflater.inflate(R.layout.gdpp_house_item, null);
                                GdppViewHolder houseViewHolder = new GdppViewHolder(view);
                                Utils.setImage(houseViewHolder.img, house.getHouseImg());
                                houseViewHolder.price.setText("$" + house.getHousePrice());
                                houseViewHolder.title.setText(house.getHouseName());
                                houseViewHolder.spzs.setText(house.getNum() + "%");
                                String type = "";
                                if (house.getHouseType() > 0 && house.getHouseType() < 5){
                                    type = houseType[house.getHouseType() - 1];
                                }
                                houseViewHolder.starTip.setText(house.getStar() + "星评级·" + type);
                                // Same thresholds as the matching icon in initHouse. 75 gets the
                                // good background, 50 the plain one, and 20 the low one.
                                if (house.getNum() >= 70) {
                                    houseViewHolder.spzs.setBackgroundResource(R.drawable.circle_percent_good);
                                } else if (house.getNum() >= 40) {
                                    houseViewHolder.spzs.setBackgroundResource(R.drawable.circle_percent);
                                } else {
                                    houseViewHolder.spzs.setBackgroundResource(R.drawable.circle_percent_low);
                                }
                                houseViewHolder.star.setRating(house.getStar());
                                gdppLayoutContainer.addView(view);
                                // The left marker is hidden on the first card and the right marker
                                // on every card except the last. With three cards, only the middle
                                // card keeps its left marker alone and the last card keeps both.
                                if (i == 0) {
                                    houseViewHolder.left.setVisibility(View.GONE);
                                }
                                if (i != size - 1) {
                                    houseViewHolder.right.setVisibility(View.GONE);
                                }
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The clicked house is recorded in history before another
                                        // instance of this screen opens for it, with the same
                                        // isFromSearch flag.
                                        Utils.putHistory(compositeSubscription, house);
                                        Navigator.navHomestatyDetailActivity(getActivity(), house.getHouseId(), isFromSearch);

                                    }
                                });
                            }
                        } else {
                            gdppLayoutContainer.removeAllViews();
                            View view = inflater.inflate(R.layout.no_data_layout, null);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth - getResources().getDimensionPixelOffset(R.dimen.dp_15), ViewGroup.LayoutParams.WRAP_CONTENT);
                            view.setLayoutParams(layoutParams);
                            gdppLayoutContainer.addView(view);
                        }
                    }
                }));
    }

    /**
     * Holds the views of one news row; the constructor binds them to the inflated row rather than
     * to the activity.
     */
    static class JtdtViewHolder {
        @Bind(R.id.day)
        TextView day;
        @Bind(R.id.month)
        TextView month;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.img1)
        SimpleDraweeView img1;
        @Bind(R.id.img2)
        SimpleDraweeView img2;
        @Bind(R.id.img3)
        SimpleDraweeView img3;
        @Bind(R.id.line)
        ImageView line;

        JtdtViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the avatar, name, date and text views of one comment row.
     */
    static class XspjViewHolder {
        @Bind(R.id.head)
        SimpleDraweeView head;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.date)
        TextView date;
        @Bind(R.id.comment)
        TextView comment;

        XspjViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the two icon and text pairs of one two-column requirement row.
     */
    static class Xsyq {
        @Bind(R.id.xsyq_icon_1)
        ImageView xsyqIcon1;
        @Bind(R.id.xsyq_icon_2)
        ImageView xsyqIcon2;
        @Bind(R.id.xsyq_text_1)
        TextView xsyqText1;
        @Bind(R.id.xsyq_text_2)
        TextView xsyqText2;

        Xsyq(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds one paid-service row. ycfwLine is the divider that initYcfw sets visible when another
     * row follows.
     */
    static class YcfwViewHolder {
        @Bind(R.id.ycfw_icon)
        ImageView ycfwIcon;
        @Bind(R.id.ycfw_text)
        TextView ycfwText;
        @Bind(R.id.ycfw_money)
        TextView ycfwMoney;
        @Bind(R.id.ycfw_line)
        ImageView ycfwLine;

        YcfwViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds one family member row. jtcyLine is removed on the last row.
     */
    static class JtcyViewHolder {
        @Bind(R.id.jtcy_head)
        SimpleDraweeView jtcyHead;
        @Bind(R.id.jtcy_name)
        TextView jtcyName;
        @Bind(R.id.jtcy_tip)
        TextView jtcyTip;
        @Bind(R.id.jtcy_line)
        ImageView jtcyLine;

        JtcyViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the four icon and text tiles of one equipment row; its icons load from URLs.
     */
    static class JtssViewHolder {
        @Bind(R.id.jtss_icon1)
        SimpleDraweeView jtssIcon1;
        @Bind(R.id.jtss_text1)
        TextView jtssText1;
        @Bind(R.id.jtss_icon2)
        SimpleDraweeView jtssIcon2;
        @Bind(R.id.jtss_text2)
        TextView jtssText2;
        @Bind(R.id.jtss_icon3)
        SimpleDraweeView jtssIcon3;
        @Bind(R.id.jtss_text3)
        TextView jtssText3;
        @Bind(R.id.jtss_icon4)
        SimpleDraweeView jtssIcon4;
        @Bind(R.id.jtss_text4)
        TextView jtssText4;

        JtssViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the four slots of one room-facility row. Only the text is filled, and unused icon
     * slots are hidden in partial rows.
     */
    static class TgfjSSViewHolder {
        @Bind(R.id.tgfj_icon1)
        ImageView tgfjIcon1;
        @Bind(R.id.tgfj_text1)
        TextView tgfjText1;
        @Bind(R.id.tgfj_icon2)
        ImageView tgfjIcon2;
        @Bind(R.id.tgfj_text2)
        TextView tgfjText2;
        @Bind(R.id.tgfj_icon3)
        ImageView tgfjIcon3;
        @Bind(R.id.tgfj_text3)
        TextView tgfjText3;
        @Bind(R.id.tgfj_icon4)
        ImageView tgfjIcon4;
        @Bind(R.id.tgfj_text4)
        TextView tgfjText4;

        TgfjSSViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds one room card. tgfjSsLayout receives the facility rows added by getRoomSS.
     */
    static class RoomHolder {
        @Bind(R.id.room_img)
        SimpleDraweeView roomImg;
        @Bind(R.id.room_img_num)
        TextView roomImgNum;
        @Bind(R.id.room_name)
        TextView roomName;
        @Bind(R.id.room_price)
        TextView roomPrice;
        @Bind(R.id.room_intro)
        TextView roomIntro;
        @Bind(R.id.room_zdfy)
        TextView roomZdfy;
        @Bind(R.id.stiv)
        SimpleTagImageView simpleTagImageView;
        @Bind(R.id.stu_home_history_layout1)
        RelativeLayout stuHomeHistoryLayout1;
        @Bind(R.id.tgfj_ss_layout)
        LinearLayout tgfjSsLayout;

        RoomHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holds one recommended-house card. left and right are the edge markers that initYzjj hides by
     * position.
     */
    static class GdppViewHolder {
        @Bind(R.id.left)
        ImageView left;
        @Bind(R.id.img)
        SimpleDraweeView img;
        @Bind(R.id.spzs)
        TextView spzs;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.star)
        RatingBar star;
        @Bind(R.id.star_tip)
        TextView starTip;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.right)
        ImageView right;

        GdppViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * A click anywhere on the map opens HouseAddressMapActivity with the house coordinates and
     * address. Each call replaces that listener but adds one more marker.
     */
    private void addMarkersToMap() {
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Intent intent = new Intent(getActivity(), HouseAddressMapActivity.class);
                intent.putExtra("lat", house.getLati());
                intent.putExtra("lng", house.getLong());
                intent.putExtra("address", house.getAddress());
                startActivity(intent);
            }
        });

        try {
            LatLng latLng = new LatLng(house.getLati(), house.getLong());
            MarkerOptions options = new MarkerOptions();
            // Anchoring at (0.5, 0.5) centers the round icon on the coordinate instead of placing
            // its bottom edge there.
            options.anchor(0.5f, 0.5f)
                    .position(latLng)
                    .draggable(true);
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.circle_map_loc, null);
            options.icon(BitmapDescriptorFactory.fromBitmap(Utils.drawableToBitamp(drawable)));
            aMap.addMarker(options);
            // The camera is first centered on the house and then set to zoom level 13.
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(13));
        } catch (Exception e) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // AMap's MapView must get the matching lifecycle call after the activity's own.
        mapView.onResume();
        if (house != null) {
            houseHoldId = house.getUserId() + "";
        } else if (room != null) {
            houseHoldId = room.getUserId() + "";
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map store its own state in the same bundle that onCreate later passes to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map's resources when the activity is destroyed.
        mapView.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for REQUEST_PREPARE_PROFILE reloads the whole house. All sections
        // are filled again from the new response.
        if (requestCode == Navigator.REQUEST_PREPARE_PROFILE && resultCode == RESULT_OK) {
            getHouse();
        }
    }

    /**
     * One handler for all bound clickable views, switched by view id. Cases that read house do
     * nothing until the house response has arrived.
     */
    @OnClick({R.id.friend_zone_list_back, R.id.house_img, R.id.star_tip,
            R.id.spzs_swtx, R.id.statrt_diaocha, R.id.statrt_match,
            R.id.school_1_layout, R.id.school_2_layout, R.id.school_3_layout,
            R.id.school_xkgd, R.id.jtdt_ckgd, R.id.jtss_ckgd, R.id.jtxx_zdfy, R.id.jtxx_wzxx_btn,
            R.id.spzs_icon, R.id.xspj_ckgd, R.id.edit})
    public void onClick(View view) {
        if (house == null && view.getId() != R.id.friend_zone_list_back && view.getId() != R.id.edit
                && view.getId() != R.id.star_tip && view.getId() != R.id.spzs_swtx
                && view.getId() != R.id.statrt_diaocha && view.getId() != R.id.spzs_icon) {
            return;
        }
        switch (view.getId()) {
            case R.id.friend_zone_list_back:
                finish();
                break;
            case R.id.edit:
                Navigator.navRoomInfoActivity(getActivity(), room);
                break;
            case R.id.xspj_ckgd:
                Navigator.navHouseCommentActivity(getActivity(), house.getId());
                break;
            case R.id.house_img: {
                String imgArr[] = Utils.getImageArr(house.getImgUrl());
                if (imgArr != null) {
                    Navigator.navShowImgActivity(getActivity(), imgArr);
                }
                break;
            }

            case R.id.star_tip:
                Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/4", "官方认证评级");
                break;
            case R.id.spzs_swtx: {
                Navigator.navPreareProfileActivity(getActivity(), true);
                break;
            }
            // Parents pick a child first; students use their own member id. Both continue in
            // getServiceOpenStatus1, and other roles do nothing.
            case R.id.statrt_diaocha:
                if (role == UserInfo.ROLE_PARENT) {
                    getMyChildrenList1();
                } else if (role == UserInfo.ROLE_STU) {
                    mChildId = SpCache.getInt(PreferencesKey.MEMBER_ID, 0) + "";
                    getServiceOpenStatus1();
                }
                break;
            // Parents go through getMyChildrenList2. Students go straight to getServiceOpenStatus2
            // without setting mChildId here, so it keeps any earlier value.
            case R.id.statrt_match:
                if (role == UserInfo.ROLE_PARENT) {
                    getMyChildrenList2();
                } else if (role == UserInfo.ROLE_STU) {
                    getServiceOpenStatus2();
                }
                break;
            // The three school cases differ only in the index and open the route search from the
            // house to that school. They read the first three entries of getNearBySchool().
            case R.id.school_1_layout: {
                School school = house.getNearBySchool().get(0);
                Intent intent = new Intent(getActivity(), SchoolRouteSearchActivity.class);
                intent.putExtra("start_lat", house.getLati());
                intent.putExtra("start_lng", house.getLong());
                intent.putExtra("stop_lat", school.getLati());
                intent.putExtra("stop_lng", school.getLong());
                intent.putExtra("name", school.getPickerViewText());
                intent.putExtra("address", house.getAddress());
                intent.putExtra("id", school.getId());
                startActivity(intent);
                break;
            }
            case R.id.school_2_layout: {
                School school = house.getNearBySchool().get(1);
                Intent intent = new Intent(getActivity(), SchoolRouteSearchActivity.class);
                intent.putExtra("start_lat", house.getLati());
                intent.putExtra("start_lng", house.getLong());
                intent.putExtra("stop_lat", school.getLati());
                intent.putExtra("stop_lng", school.getLong());
                intent.putExtra("name", school.getPickerViewText());
                intent.putExtra("address", house.getAddress());
                intent.putExtra("id", school.getId());
                startActivity(intent);
                break;
            }
            case R.id.school_3_layout: {
                School school = house.getNearBySchool().get(2);
                Intent intent = new Intent(getActivity(), SchoolRouteSearchActivity.class);
                intent.putExtra("start_lat", house.getLati());
                intent.putExtra("start_lng", house.getLong());
                intent.putExtra("stop_lat", school.getLati());
                intent.putExtra("stop_lng", school.getLong());
                intent.putExtra("name", school.getPickerViewText());
                intent.putExtra("address", house.getAddress());
                intent.putExtra("id", school.getId());
                startActivity(intent);
                break;
            }
            case R.id.school_xkgd: {
                ArrayList<School> schools = new ArrayList<>();
                schools.addAll(house.getNearBySchool());
                Navigator.navNearSchoolActivity(getActivity(), schools, house.getLati(),
                        house.getLong(), house.getAddress());
                break;
            }
            case R.id.jtdt_ckgd: {
                Navigator.navJtdtListActivity(getActivity(), house.getUserId());
                break;
            }
            case R.id.jtss_ckgd: {
                Navigator.navJtssMoreActivity(getActivity(), house.getEquipment());
                break;
            }

            // The tag is null until the first tap, so the first tap takes the else branch and
            // shows the English introduction. Later taps alternate.
            case R.id.jtxx_zdfy:
                if ("EN".equals(jtxxContent.getTag())) {
                    jtxxContent.setText(house.getIntroduce());
                    jtxxContent.setTag("ZH");
                } else {
                    jtxxContent.setTag("EN");
                    jtxxContent.setText(house.getEnIntroduce());
                }
                break;
            case R.id.jtxx_wzxx_btn:
                Navigator.navHomeDescriptionActivity(getActivity(), house.getEnIntroduce(), house.getIntroduce());
                break;
            // Opens the web page that explains the matching rate, titled with the Matching_Rate
            // string.
            case R.id.spzs_icon: {
                Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/5", getString(R.string.Matching_Rate));
                break;
            }
        }

    }
}
