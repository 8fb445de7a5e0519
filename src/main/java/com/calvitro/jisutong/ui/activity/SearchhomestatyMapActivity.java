/*
 * Shows a list of houses, passed in the starting intent, as price markers on an AMap 2D map, with
 * a bottom card describing the selected house. onCreate binds the views, reads the list and the
 * title, forwards creation to the MapView and then calls initMap, which adds one marker per house
 * that has both coordinates. The first such marker starts highlighted, centres the camera and
 * fills the card. Tapping any marker refills the card and redraws the visible markers so that only
 * the tapped one is highlighted. The card's tag holds the selected house, and a tap on the card
 * records it in history and opens the detail screen.
 */
package com.calvitro.jisutong.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.GoodHouse;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SearchhomestatyMapActivity extends BaseActivity {
    private AMap aMap;
    @Bind(R.id.search_map_back)
    ImageView searchMapBack;
    @Bind(R.id.search_img_back)
    ImageView searchImgBack;
    @Bind(R.id.map)
    MapView mapView;
    @Bind(R.id.my_share_list_item_head)
    SimpleDraweeView myShareListItemHead;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.star)
    RatingBar star;
    @Bind(R.id.star_tip)
    TextView starTip;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.bottom_item)
    LinearLayout bottomItem;
    @Bind(R.id.title)
    TextView title;


    /**
     * Labels for house types 1 to 3, stored at index type minus one.
     */
    private String[] houseType;
    /**
     * Read unchecked from the "houses" extra. addMarkersToMap iterates it directly, so the intent
     * must supply it.
     */
    private ArrayList<GoodHouse> houses;
    /**
     * Collects, in marker order, the houses that passed the coordinate check.
     */
    private ArrayList<GoodHouse> latLngHouses = new ArrayList<>();
    /**
     * Every marker added to the map, in the same order as latLngHouses.
     */
    private List<Marker> addedMarkers = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_homestaty_map_result);
        ButterKnife.bind(this);
        houseType = new String[3];
        houseType[0] = getStringRes(R.string.single_family);
        houseType[1] = getStringRes(R.string.apartment);
        houseType[2] = getStringRes(R.string.others);
        houses = (ArrayList<GoodHouse>) getIntent().getSerializableExtra("houses");
        title.setText(getIntent().getStringExtra("name"));
        // Hidden until addMarkersToMap knows at least one marker exists and has tagged the card
        // with a house.
        bottomItem.setVisibility(View.GONE);
        // The MapView must receive onCreate before initMap asks it for the map.
        mapView.onCreate(savedInstanceState);
        initMap();
    }

    @OnClick({R.id.search_map_back, R.id.search_img_back, R.id.bottom_item})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_map_back:
                finish();
                break;
            case R.id.search_img_back:
                finish();
                break;
            // The tag is the GoodHouse set by addMarkersToMap or by the marker listener, and the
            // card is only shown once such a tag exists.
            case R.id.bottom_item:
                GoodHouse houseBean = (GoodHouse) view.getTag();
                Utils.putHistory(compositeSubscription, houseBean);
                Navigator.navHomestatyDetailActivity(getActivity(), houseBean.getHouseId(), true);
                break;
        }
    }

    private void initMap() {
        // This guard makes sure markers are added only once, even if initMap runs again.
        if (aMap == null) {
            aMap = mapView.getMap();
            addMarkersToMap();// 往地图上添加marker
        }
    }

    /**
     * 在地图上添加marker
     */
    private void addMarkersToMap() {
        // Counts the markers actually added. Skipped houses do not advance it, so position 0 is
        // the first house that has coordinates.
        int position = 0;
        for (GoodHouse house : houses) {
            // Coordinates are wrapper objects here. A house missing either one is left off the map
            // and out of latLngHouses.
            if (house.getLati() == null || house.getLong() == null) {
                continue;
            }
            latLngHouses.add(house);
            LatLng latLng = new LatLng(house.getLati(), house.getLong());
            MarkerOptions markerOptions = new MarkerOptions().position(latLng).draggable(true);
            TextView textView = new TextView(this);
            textView.setTextSize(15);
            textView.setPadding(5, 5, 5, 5);
            textView.setText("$" + house.getHousePrice());
            textView.setGravity(Gravity.CENTER);
            if (position == 0) {
                // The first marker is drawn in the highlighted style, matching the house shown on
                // the card.
                textView.setTextColor(Color.argb(255, 255, 106, 76));
                textView.setBackgroundResource(R.drawable.bg_jg2_h);
            } else {
                textView.setTextColor(Color.WHITE);
                textView.setBackgroundResource(R.drawable.bg_jg2);
            }

            // The TextView is rendered into the marker bitmap, so any later style change needs a
            // new icon, as the click listener builds.
            markerOptions.icon(BitmapDescriptorFactory.fromView(textView));
            Marker marker = aMap.addMarker(markerOptions);
            marker.setObject(house);
            addedMarkers.add(marker);
            if (position == 0) {
                // Centre on the first house, then zoom to level 17.
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                Utils.setImage(myShareListItemHead, house.getHouseImg());
                name.setText(house.getHouseName());
                star.setRating(house.getStar());
                String htS = "";
                // Only types 1 to 3 have a label. For example, type 2 gives houseType[1], the
                // apartment text, while type 0 or 4 leaves the suffix empty.
                if (house.getHouseType() > 0 && house.getHouseType() < 4) {
                    htS = houseType[house.getHouseType() - 1];
                }
                starTip.setText(house.getStar() + "星评级·" + htS);
                price.setText("$" + house.getHousePrice() + "/" + getString(R.string.month));

                bottomItem.setTag(house);
            }
            position++;

            // This is set inside the loop, so each pass replaces the previous listener. Every
            // version is the same, and one listener ends up handling all markers.
            aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    GoodHouse house = (GoodHouse) marker.getObject();
                    Utils.setImage(myShareListItemHead, house.getHouseImg());
                    name.setText(house.getHouseName());
                    star.setRating(house.getStar());
                    String htS = "";
                    if (house.getHouseType() > 0 && house.getHouseType() < 4) {
                        htS = houseType[house.getHouseType() - 1];
                    }
                    starTip.setText(house.getStar() + "星评级·" + htS);
                    price.setText("$" + house.getHousePrice() + "/" + getString(R.string.month));

                    bottomItem.setTag(house);
                    // every added marker is restyled, including off-screen ones, so take the price from each marker's own house
                    List<Marker> points = addedMarkers;
                    for (int i = 0; i < points.size(); i++) {
                        Marker temp = points.get(i);
                        TextView textView = new TextView(getActivity());
                        textView.setTextSize(15);
                        textView.setPadding(5, 5, 5, 5);
                        textView.setText("$" + ((GoodHouse) temp.getObject()).getHousePrice());
                        textView.setGravity(Gravity.CENTER);
                        // Compared by reference, so only the marker holding the tapped house
                        // object gets the highlighted style.
                        if (temp.getObject() == marker.getObject()) {
                            textView.setTextColor(Color.argb(255, 255, 106, 76));
                            textView.setBackgroundResource(R.drawable.bg_jg2_h);
                        } else {
                            textView.setTextColor(Color.WHITE);
                            textView.setBackgroundResource(R.drawable.bg_jg2);
                        }
                        temp.setIcon(BitmapDescriptorFactory.fromView(textView));
                    }
                    // Returning true consumes the tap, so the map skips its default marker-click
                    // handling.
                    return true;
                }
            });
        }

        // With no placeable houses the card stays hidden, so its click handler is never reached
        // without a house tag.
        if (position > 0) {
            bottomItem.setVisibility(View.VISIBLE);
        } else {
            bottomItem.setVisibility(View.GONE);
        }
    }


    @Override
    public void onResume() {
        // MapView lifecycle calls are forwarded from each matching activity callback so that the
        // map view can start, pause, save and release its own state.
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
