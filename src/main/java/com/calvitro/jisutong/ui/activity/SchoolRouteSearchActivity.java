/*
 * The way from a house to a nearby school (HomestatyDetailActivity, NearSchoolActivity): the
 * house address ("address"), the school ("name") and the straight-line distance between
 * "start_lat"/"start_lng" and "stop_lat"/"stop_lng". No route service is reachable, so no
 * route is drawn.
 */
package com.calvitro.jisutong.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;

import java.text.DecimalFormat;

/**
 * @describe 到学校的路线
 */
public class SchoolRouteSearchActivity extends BaseActivity {

    @Bind(R.id.start_address)
    TextView startAddress;
    @Bind(R.id.school_name)
    TextView schoolName;
    @Bind(R.id.distance)
    TextView distance;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_route_search);
        ButterKnife.bind(this);
        LatLng start = new LatLng(getIntent().getDoubleExtra("start_lat", 0), getIntent().getDoubleExtra("start_lng", 0));
        LatLng stop = new LatLng(getIntent().getDoubleExtra("stop_lat", 0), getIntent().getDoubleExtra("stop_lng", 0));
        startAddress.setText(getIntent().getStringExtra("address"));
        schoolName.setText(getIntent().getStringExtra("name"));
        distance.setText(getString(R.string.distance,
                new DecimalFormat("0.00").format(AMapUtils.calculateLineDistance(start, stop) / 1000)));
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
