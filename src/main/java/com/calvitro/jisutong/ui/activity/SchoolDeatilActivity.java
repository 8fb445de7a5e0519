/*
 * Shows one school's details. onCreate reads the school id from the intent and requests the detail
 * record through ApiManager; when it arrives, the text views are filled, a marker is dropped on
 * the AMap map, and the image gallery is built from the record's pipe-separated image list. Two
 * WebViews load HTML pages for the same id, and two tab labels switch which of them is visible.
 * The loaded SchoolDetail is kept in a field that the map, phone, website and homestay-search
 * click handlers read. The MapView is driven through the activity's lifecycle callbacks.
 */
package com.calvitro.jisutong.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.common.view.AutoGallery;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.App;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.SchoolDetail;
import com.calvitro.jisutong.ui.view.ObservableScrollView;
import com.calvitro.jisutong.ui.view.TitleBarView;
import com.calvitro.jisutong.utils.EmptyCheck;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.Utils;

import rx.Subscriber;

public class SchoolDeatilActivity extends BaseActivity {
    @Bind(R.id.webview1)
    WebView webview1;
    @Bind(R.id.webview2)
    WebView webview2;
    @Bind(R.id.twjj)
    TextView briefIntroductionTv;
    @Bind(R.id.xxsj)
    TextView schooDateTv;
    @Bind(R.id.view1)
    View view1;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.map)
    MapView mapView;
    AMap aMap;
    @Bind(R.id.autoGalley)
    AutoGallery auotGallery;
    @Bind(R.id.tv_index)
    TextView indexTv;
    @Bind(R.id.title_bar)
    TitleBarView titleBarView;
    @Bind(R.id.sl_root)
    ObservableScrollView sl;

    AutoGalleryAdapter autoGalleryAdapter;
    /**
     * Null until getDate's onNext runs; addMarkersToMap and every click handler below read the
     * school's data from this field.
     */
    private SchoolDetail schoolDetail;
    /**
     * Intent extra key under which callers pass the school id; the id read in onCreate feeds both
     * the API request and the two WebView URLs.
     */
    public static final String SCHOOL_ID = "schoolId";
    public String schoolId;
    /**
     * Image paths split from the record's imgs value, shared by the gallery adapter and the
     * position counter; it is assigned only just before initAutoGalley, which is the only place
     * the adapter is created.
     */
    private String[] mImageUrls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_detail);
        ButterKnife.bind(this);
        // The MapView needs the activity's saved state forwarded before its map is obtained; the
        // onResume, onPause, onSaveInstanceState and onDestroy overrides below forward the rest of
        // the lifecycle.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        schoolId = getIntent().getStringExtra(SCHOOL_ID);
        // The request is asynchronous, so the views it fills stay at their layout defaults until
        // the response arrives, while the WebViews start loading independently of it.
        getDate();
        initWebview();
        setOnClickListener();
        titleBarView.setTitleBarView(R.string.xxxq);
    }


    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * 在地图上添加marker
     */
    private void addMarkersToMap() {

        // Tapping anywhere on the map opens HouseAddressMapActivity with the school's latitude,
        // longitude and address, plus a comefrom extra of "schoolDetail".
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Intent intent = new Intent(getActivity(), HouseAddressMapActivity.class);
                intent.putExtra("lat", schoolDetail.getLati());
                intent.putExtra("lng", schoolDetail.getLong());
                intent.putExtra("address", schoolDetail.getAddress());
                intent.putExtra("comefrom", "schoolDetail");
                startActivity(intent);
            }
        });
        // Any exception from the coordinates, the drawable conversion or the map calls is
        // swallowed, leaving the map without a marker while the rest of the screen stays filled.
        try {
            LatLng latlng = new LatLng(schoolDetail.getLati(), schoolDetail.getLong());
            // anchor(0.5f, 0.5f) centres the circular icon on the point instead of pinning its
            // bottom edge there.
            MarkerOptions options = new MarkerOptions().anchor(0.5f, 0.5f)
                    .position(latlng)
                    .draggable(true);
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.circle_map_loc, null);
            options.icon(BitmapDescriptorFactory.fromBitmap(Utils.drawableToBitamp(drawable)));
            aMap.addMarker(options);
            // Centres the camera on the school first, then applies zoom level 13 as a separate
            // update.
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latlng));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(13));
        } catch (Exception e) {
        }
    }

    private void setOnClickListener() {
        findViewById(R.id.btn_fjdjt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (schoolDetail == null) {
                    return;
                }
                // Passes type 2 and the school's id, with the Chinese or the English name
                // depending on App.isZh1().
                if (App.isZh1()) {
                    Navigator.navSearchhomestatyResult(SchoolDeatilActivity.this, 2, schoolDetail.getId(), schoolDetail.getCHNSchoolName());
                } else {
                    Navigator.navSearchhomestatyResult(SchoolDeatilActivity.this, 2, schoolDetail.getId(), schoolDetail.getENGSchoolName());
                }

            }
        });
        sl.setOnScrollChangedListener(new ObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                // Passes the absolute vertical scroll offset and 400 to the title bar's setAlpha1
                // on every scroll change.
                titleBarView.setAlpha1(Math.abs(t), 400);
            }
        });
        findViewById(R.id.ll_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (schoolDetail == null) {
                    return;
                }
                // ACTION_CALL dials at once instead of opening the dialer, and Android allows it
                // only with the CALL_PHONE permission.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + schoolDetail.getContactNumber()));
                startActivity(intent);
            }
        });

        findViewById(R.id.gfwz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (schoolDetail == null) {
                    return;
                }
                // Opens the record's website URL with an empty second argument.
                Navigator.navWebActivity(SchoolDeatilActivity.this, schoolDetail.getOfficialWebsite(), "");
            }
        });
    }

    private void getDate() {
        // A failed request says so and leaves the screen at its layout defaults and schoolDetail
        // null.
        compositeSubscription.add(ApiManager.GetSchoolDeail(schoolId).subscribe(new Subscriber<SchoolDetail>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                toastMsg("加载失败");
            }

            @Override
            public void onNext(SchoolDetail school) {
                System.out.println("====>" + school.getComprehensive());
                // Stored first so that addMarkersToMap and the click handlers see this record.
                schoolDetail = school;
                ((SimpleDraweeView) findViewById(R.id.iv_school)).setImageURI(Uri.parse(ApiManager.IMG + "/" + school.getImgUrl()));
                ((TextView) findViewById(R.id.cname)).setText(school.getCHNSchoolName());
                ((TextView) findViewById(R.id.ename)).setText(school.getENGSchoolName());
                System.out.println("====>" + school.getComprehensive());
                ((TextView) findViewById(R.id.paiming)).setText(school.getComprehensive() + "");
                ((TextView) findViewById(R.id.pjf)).setText(school.getSAT() + "");
                ((TextView) findViewById(R.id.kcs)).setText(school.getAP() + "");
                ((TextView) findViewById(R.id.njxf)).setText(school.getYearAvgTuition() + "");
                ((TextView) findViewById(R.id.xsrs)).setText(school.getStudentQuantity() + "");
                ((TextView) findViewById(R.id.gfwz)).setText(school.getOfficialWebsite() + "");
                ((TextView) findViewById(R.id.lxdh)).setText(school.getContactNumber() + "");
                ((TextView) findViewById(R.id.lxyx)).setText(school.getContactMail() + "");
                ((TextView) findViewById(R.id.xxxz)).setText(school.getNatureTag() + "");
                ((TextView) findViewById(R.id.xxxz)).setText(school.getNatureTag() + "");
                ((TextView) findViewById(R.id.xxlx)).setText(school.getGenreTag() + "");
                ((TextView) findViewById(R.id.xxlx)).setText(school.getGenreTag() + "");
                ((TextView) findViewById(R.id.zsfs)).setText(school.getLodgingsWayTag() + "");
                ((TextView) findViewById(R.id.syxd)).setText(school.getTypeTag() + "");
                ((TextView) findViewById(R.id.address)).setText(school.getAddress() + "");
                // Must run after schoolDetail is assigned, because it reads the coordinates and
                // address from that field.
                addMarkersToMap();
                // Example: imgs "a.jpg|b.jpg" splits on the escaped pipe into ["a.jpg", "b.jpg"],
                // giving two gallery pages; an empty value gives a one-element array holding an
                // empty path.
                if (!EmptyCheck.isEmpty(school.getImgs())) {
                    mImageUrls = school.getImgs().split("\\|");
                } else {
                    mImageUrls = new String[1];
                    mImageUrls[0] = "";
                }
                // Built only here, so the adapter's getCount and getView find mImageUrls already
                // set.
                initAutoGalley();
            }
        }));
    }

    /**
     * 加载html
     */
    private void initWebview() {
        // Both pages use the same school id and differ only in the type query parameter: 1 for
        // webview1 and 2 for webview2.
        webview1.loadUrl(ApiManager.API+"/Wap/Home/SchoolDetails/"+schoolId+"?type=1");
        webview2.loadUrl(ApiManager.API+"/Wap/Home/SchoolDetails/"+schoolId+"?type=2");
        // Tapping this label hides webview1 and view1, shows webview2 and view2, colours this
        // label #FF6A4C and the other black; the schooDateTv listener does the reverse, so after
        // any tap exactly one page is visible.
        briefIntroductionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
                webview1.setVisibility(View.GONE);
                webview2.setVisibility(View.VISIBLE);
                briefIntroductionTv.setTextColor(Color.parseColor("#FF6A4C"));
                schooDateTv.setTextColor(Color.parseColor("#000000"));
            }
        });
        schooDateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                webview1.setVisibility(View.VISIBLE);
                webview2.setVisibility(View.GONE);
                schooDateTv.setTextColor(Color.parseColor("#FF6A4C"));
                briefIntroductionTv.setTextColor(Color.parseColor("#000000"));
            }
        });
    }

    /**
     * 初始化轮播图
     */
    private void initAutoGalley() {
        autoGalleryAdapter = new AutoGalleryAdapter();
        auotGallery.setAdapter(autoGalleryAdapter);
        auotGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The counter is one-based: position 0 of three images shows "1/3".
                indexTv.setText(position + 1 + "/" + mImageUrls.length);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Feeds mImageUrls to the AutoGallery, inflating item_galley for each page and loading
     * ApiManager.IMG plus "/" plus the path into its SimpleDraweeView.
     */
    class AutoGalleryAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Never reports fewer than one item.
            return mImageUrls.length == 0 ? 1 : mImageUrls.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @SuppressLint("NewApi")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views are reused, and only a null convertView is inflated.
            if (convertView == null) {
                convertView = View.inflate(SchoolDeatilActivity.this, R.layout.item_galley, null);
            }
            System.out.println("====>mImageUrls:" + mImageUrls[position]);
            ((SimpleDraweeView) convertView.findViewById(R.id.iv)).setImageURI(Uri.parse(ApiManager.IMG + "/" + mImageUrls[position]));
            return convertView;
        }
    }
}
