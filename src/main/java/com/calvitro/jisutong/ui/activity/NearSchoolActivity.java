/*
 * Lists the schools near a house with their straight-line distance from it. Navigator passes the
 * schools ("schools"), the house position ("lat", "lng") and its address ("address"); a tap opens
 * the route from the house to that school, as the school rows of the homestay detail do.
 */
package com.calvitro.jisutong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps2d.model.LatLng;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.adapter.NearSchoolAdapter;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.School;

import java.util.ArrayList;

/**
 * @describe 周边学校
 */
public class NearSchoolActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.empty)
    TextView empty;

    /**
     * The list the adapter shows and the item-click handler reads by position; it is never null
     * after onCreate.
     */
    private ArrayList<School> schools;
    private double lat;
    private double lng;
    private String houseAddress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_school);
        ButterKnife.bind(this);
        // A missing extra becomes an empty list, so the adapter and empty view still work.
        schools = (ArrayList<School>) getIntent().getSerializableExtra("schools");
        if (schools == null) {
            schools = new ArrayList<>();
        }
        // Missing coordinates default to 0,0, which would then be the point distances are measured
        // from and the start of every route.
        lat = getIntent().getDoubleExtra("lat", 0);
        lng = getIntent().getDoubleExtra("lng", 0);
        houseAddress = getIntent().getStringExtra("address");
        address.setText(houseAddress);
        // With no schools, the list shows the empty text instead.
        list.setEmptyView(empty);
        // The adapter gets the house position to measure each school's distance from it.
        list.setAdapter(new NearSchoolAdapter(this, schools, new LatLng(lat, lng)));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has no header, so position indexes the same schools list the adapter
                // shows.
                School school = schools.get(position);
                Intent intent = new Intent(getActivity(), SchoolRouteSearchActivity.class);
                // The route starts at the house and ends at the school's Lati/Long; the "address"
                // extra is the house address, not the school's.
                intent.putExtra("start_lat", lat);
                intent.putExtra("start_lng", lng);
                intent.putExtra("stop_lat", school.getLati());
                intent.putExtra("stop_lng", school.getLong());
                intent.putExtra("name", school.getPickerViewText());
                intent.putExtra("address", houseAddress);
                intent.putExtra("id", school.getId());
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
