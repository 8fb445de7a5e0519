/*
 * Shows one location on an AMap 2D map. The launching Intent supplies the coordinates as "lat" and
 * "lng", the label as "address", and an optional "comefrom" key that changes the title. The Intent
 * is read in onCreate, then a centered marker is placed and the camera is zoomed onto it. Every
 * lifecycle callback is forwarded to the MapView. The steps in onCreate have a fixed order: views
 * are bound first, then the MapView is created, then the coordinates are read, then the map is
 * fetched, and only then is the marker added.
 */
package com.calvitro.jisutong.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.utils.Utils;

/**
 * @describe 公寓地址查看地图
 */
public class HouseAddressMapActivity extends BaseActivity {
    @Bind(R.id.map)
    MapView mapView;
    @Bind(R.id.address)
    TextView address;
    private AMap aMap;
    /**
     * Starts at 0 and is passed to getDoubleExtra as the default, so an Intent without "lat" or
     * "lng" puts the marker at 0,0.
     */
    private double lat=0;
    private double lng=0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_address_map);
        ButterKnife.bind(this);
        // Must come after ButterKnife.bind, because mapView is null until the binding sets it.
        mapView.onCreate(savedInstanceState);
        lat=getIntent().getDoubleExtra("lat",lat);
        lng=getIntent().getDoubleExtra("lng",lng);
        initMap();
        addMarkersToMap();
        address.setText(getIntent().getStringExtra("address"));
        // Only the "schoolDetail" caller gets the alternate title; any other value, or a missing
        // extra, keeps the title from the layout.
        if("schoolDetail".equals(getIntent().getStringExtra("comefrom"))){
            TextView titleTv = (TextView) findViewById(R.id.titleTv);
            titleTv.setText(getString(R.string.address1));
        }
    }

    private void initMap() {
        // Fetches the map only once; later calls keep the existing instance.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
    }
    private void addMarkersToMap() {
        try {
            LatLng xy = new LatLng(lat, lng);
            // An anchor of 0.5,0.5 centres the icon on the point instead of standing its bottom
            // edge there.
            MarkerOptions markerOption = new MarkerOptions().anchor(0.5f, 0.5f)
                    .position(xy)
                    .draggable(true);
            Drawable loc = ResourcesCompat.getDrawable(getResources(),R.drawable.circle_map_loc,null);
            // The drawable is turned into a bitmap first, because the descriptor is built from a
            // bitmap.
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(Utils.drawableToBitamp(loc)));
            aMap.addMarker(markerOption);
            // Two separate camera moves: the first centres on the point and the second sets zoom
            // level 17 without changing the centre.
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(xy));//中心点
            aMap.moveCamera(CameraUpdateFactory.zoomTo(17));//缩放
        } catch (Exception e) {
        }
    }



    @OnClick(R.id.my_share_back)
    public void onClick() {
        finish();
    }

    /**
     * Each lifecycle override calls super and then the matching MapView method, so the map
     * renders, pauses, saves and releases along with the activity.
     */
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
}
