/*
 * Address of the host's house: nation (typed), state and city (ApiManager.getArea), the school
 * it is near (ApiManager.getSchoolByAreaCode) and the street. The coordinates come from the
 * platform Geocoder; when it finds nothing they fall back to the chosen school's. Opened without
 * extras it starts adding a house: "下一步" opens FillInHomeInfoActivity with the address
 * extras. Opened by FillInHomeInfoActivity with the current address (the keys it reads) it
 * answers with Event.NextEvent and closes.
 */
package com.calvitro.jisutong.ui.activity;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvitro.common.rx.android.schedulers.AndroidSchedulers;
import com.calvitro.common.rx.bus.RxBus;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.App;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.Area;
import com.calvitro.jisutong.entity.School;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * @describe 家庭地址
 */
public class HomestatyAddressActivity extends BaseActivity {

    /** 美国各州的上级地区代码 */
    private static final int STATE_PARENT_CODE = 4;

    @Bind(R.id.nation)
    EditText nation;
    @Bind(R.id.state)
    Spinner state;
    @Bind(R.id.city)
    Spinner city;
    @Bind(R.id.school)
    Spinner school;
    @Bind(R.id.street)
    EditText street;
    @Bind(R.id.next)
    Button next;

    /**
     * Backing lists kept parallel to the spinners: position i in a spinner is entry i here, so
     * each adapter is rebuilt right after its list changes.
     */
    private List<Area> states = new ArrayList<>();
    private List<Area> cities = new ArrayList<>();
    private List<School> schools = new ArrayList<>();
    /**
     * Current city and school requests, kept so a newer selection can cancel the older request
     * before it answers.
     */
    private Subscription citySubscription;
    private Subscription schoolSubscription;

    /** 修改地址时带入的原值 */
    private boolean isEdit;
    /**
     * The state is matched by Chinese or English name, while the city and school are matched by
     * area code and id.
     */
    private String oldState;
    private int oldAreaCode;
    private int oldSchoolId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homestaty_address);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Edit mode is decided by the presence of the street extra alone.
        isEdit = intent.hasExtra("street");
        if (isEdit) {
            nation.setText(intent.getStringExtra("nation"));
            street.setText(intent.getStringExtra("street"));
            oldState = intent.getStringExtra("state");
            // -1 when absent; with no match, the lists select their first entry.
            oldAreaCode = intent.getIntExtra("areaCode", -1);
            oldSchoolId = intent.getIntExtra("schoolId", -1);
            // In edit mode the button reads 保存 but runs the same handler.
            next.setText("保存");
        }
        // State, city and school form a cascade: each selection loads the next level, so a new
        // state reloads cities, which in turn reload schools.
        state.setOnItemSelectedListener(new SimpleSelected() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getCities(states.get(position).getAreaCode());
            }
        });
        city.setOnItemSelectedListener(new SimpleSelected() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getSchools(cities.get(position).getAreaCode());
            }
        });
        // Runs after both listeners are in place, since filling the state spinner is what starts
        // loading cities.
        getStates();
    }

    private void getStates() {
        compositeSubscription.add(ApiManager.getArea(STATE_PARENT_CODE).subscribe(new AreaSubscriber() {
            @Override
            public void onNext(ArrayList arrayList) {
                // Replaced wholesale on each response, keeping positions aligned with the spinner
                // built below.
                states.clear();
                states.addAll(arrayList);
                int select = 0;
                List<String> names = new ArrayList<>();
                for (int i = 0; i < states.size(); i++) {
                    Area area = states.get(i);
                    names.add(areaName(area));
                    // oldState may be in either language, so both names are compared; a stored
                    // English name still matches while the UI shows Chinese. With no match, select
                    // stays 0.
                    if (oldState != null && (oldState.equals(area.getCHNAreaName()) || oldState.equals(area.getENGAreaName()))) {
                        select = i;
                    }
                }
                // Filling the spinner makes it report a selection, which the state listener turns
                // into a city request.
                setItems(state, names, select);
            }
        }));
    }

    private void getCities(int stateCode) {
        // Cancels the previous city request so that a slow answer for an earlier state cannot
        // overwrite the current one.
        if (citySubscription != null) {
            citySubscription.unsubscribe();
        }
        citySubscription = ApiManager.getArea(stateCode).subscribe(new AreaSubscriber() {
            @Override
            public void onNext(ArrayList arrayList) {
                cities.clear();
                cities.addAll(arrayList);
                int select = 0;
                List<String> names = new ArrayList<>();
                for (int i = 0; i < cities.size(); i++) {
                    names.add(areaName(cities.get(i)));
                    if (cities.get(i).getAreaCode() == oldAreaCode) {
                        select = i;
                    }
                }
                // Schools and their spinner are emptied before the new cities go in, so a school
                // from another state can't be submitted; the city selection then refills schools.
                schools.clear();
                setItems(school, new ArrayList<String>(), 0);
                setItems(city, names, select);
            }
        });
        compositeSubscription.add(citySubscription);
    }

    private void getSchools(int cityCode) {
        // Same cancellation as for cities, so only the latest city's schools land in the list.
        if (schoolSubscription != null) {
            schoolSubscription.unsubscribe();
        }
        schoolSubscription = ApiManager.getSchoolByAreaCode(cityCode).subscribe(new AreaSubscriber() {
            @Override
            public void onNext(ArrayList arrayList) {
                schools.clear();
                schools.addAll(arrayList);
                int select = 0;
                List<String> names = new ArrayList<>();
                for (int i = 0; i < schools.size(); i++) {
                    names.add(schools.get(i).getPickerViewText());
                    // Preselects the saved school in edit mode; otherwise select stays 0.
                    if (schools.get(i).getId() == oldSchoolId) {
                        select = i;
                    }
                }
                setItems(school, names, select);
            }
        });
        compositeSubscription.add(schoolSubscription);
    }

    private String areaName(Area area) {
        // The display language picks the name, and that same name goes into the geocoding query
        // and the event.
        return App.isZh() ? area.getCHNAreaName() : area.getENGAreaName();
    }

    /**
     * Builds a new adapter over names on each call; the caller must keep its backing list in the
     * same order.
     */
    private void setItems(Spinner spinner, List<String> names, int select) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // Guards empty lists: select 0 with zero names skips setSelection, leaving nothing
        // selected.
        if (select < names.size()) {
            spinner.setSelection(select);
        }
    }

    @OnClick({R.id.back, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.next:
                // Checks run top to bottom and stop at the first failure with its own toast.
                final String nationText = nation.getText().toString().trim();
                final String streetText = street.getText().toString().trim();
                if (TextUtils.isEmpty(nationText)) {
                    toastMsg("国家不能为空");
                    break;
                }
                // A position outside the list means nothing usable is selected, e.g. -1 from an
                // empty spinner.
                if (state.getSelectedItemPosition() < 0 || state.getSelectedItemPosition() >= states.size()) {
                    toastMsg("请选择州");
                    break;
                }
                if (city.getSelectedItemPosition() < 0 || city.getSelectedItemPosition() >= cities.size()) {
                    toastMsg("请选择城市");
                    break;
                }
                if (school.getSelectedItemPosition() < 0 || school.getSelectedItemPosition() >= schools.size()) {
                    toastMsg("请选择学校");
                    break;
                }
                if (TextUtils.isEmpty(streetText)) {
                    toastMsg("街道地址不能为空");
                    break;
                }
                // Values are read from the lists now, on the main thread, and captured as finals
                // for the async callback.
                final String stateText = areaName(states.get(state.getSelectedItemPosition()));
                final Area cityArea = cities.get(city.getSelectedItemPosition());
                final School s = schools.get(school.getSelectedItemPosition());
                showLoadingDialog("");
                // The geocoding query joins street, city, state and nation with ", ", e.g. "1 Main
                // St, Springfield, Ohio, USA".
                compositeSubscription.add(locate(streetText + ", " + areaName(cityArea) + ", " + stateText + ", " + nationText, s)
                        .subscribe(new Subscriber<double[]>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Only closes the dialog; the form stays open and nothing is sent.
                                dismissLoadDialog();
                            }

                            @Override
                            public void onNext(double[] latLng) {
                                dismissLoadDialog();
                                // latLng is {latitude, longitude}, the order that locate returns.
                                Event.NextEvent event = new Event.NextEvent(nationText, stateText, areaName(cityArea), streetText,
                                        s.getPickerViewText(), s.getId(), cityArea.getAreaCode(), latLng[0], latLng[1]);
                                // Editing answers over RxBus; adding passes the same values as
                                // extras to the next step, under the keys onCreate reads.
                                if (isEdit) {
                                    RxBus.getDefault().send(event);
                                } else {
                                    Intent intent = new Intent(getActivity(), FillInHomeInfoActivity.class);
                                    intent.putExtra("nation", event.getNation());
                                    intent.putExtra("state", event.getState());
                                    intent.putExtra("city", event.getCity());
                                    intent.putExtra("street", event.getStreet());
                                    intent.putExtra("school", event.getSchool());
                                    intent.putExtra("schoolId", event.getSchoolId());
                                    intent.putExtra("areaCode", event.getAreaCode());
                                    intent.putExtra("lat", event.getLat());
                                    intent.putExtra("lng", event.getLng());
                                    startActivity(intent);
                                }
                                // The screen closes in both branches once a result is handled.
                                finish();
                            }
                        }));
                break;
        }
    }

    /**
     * 地址转经纬度；找不到时用所选学校的经纬度
     */
    private Observable<double[]> locate(final String address, final School s) {
        // The lookup blocks, so it runs on the io scheduler and the result comes back on the main
        // thread for the UI callbacks.
        return Observable.fromCallable(new Callable<double[]>() {
            @Override
            public double[] call() {
                try {
                    // An absent Geocoder, an exception, an empty result or a result without
                    // latitude all fall through to the school coordinates, so a failed lookup
                    // still yields one pair.
                    if (Geocoder.isPresent()) {
                        List<Address> list = new Geocoder(getApplicationContext()).getFromLocationName(address, 1);
                        if (list != null && !list.isEmpty() && list.get(0).hasLatitude()) {
                            return new double[]{list.get(0).getLatitude(), list.get(0).getLongitude()};
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Fallback: the chosen school's position.
                return new double[]{s.getLati(), s.getLong()};
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * An inner class so onError can toast through the activity; the raw ArrayList is copied
     * unchecked into the typed lists, so a wrong element type only fails where an item is read.
     */
    private abstract class AreaSubscriber extends Subscriber<ArrayList> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // A failed load leaves the affected list and spinner as they were.
            toastMsg("加载失败，请检查网络");
        }
    }

    /**
     * Static, since it needs no activity state; each user writes only onItemSelected.
     */
    private abstract static class SimpleSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Payload sent over RxBus in edit mode and used to fill the extras when adding; fields are set
     * only in the constructor.
     */
    public static class Event {
        public static class NextEvent {
            private String nation;
            private String state;
            private String city;
            private String street;
            private String school;
            private int schoolId;
            private int areaCode;
            private double lat;
            private double lng;

            public NextEvent(String nation, String state, String city, String street, String school,
                             int schoolId, int areaCode, double lat, double lng) {
                this.nation = nation;
                this.state = state;
                this.city = city;
                this.street = street;
                this.school = school;
                this.schoolId = schoolId;
                this.areaCode = areaCode;
                this.lat = lat;
                this.lng = lng;
            }

            public String getNation() {
                return nation;
            }

            public String getState() {
                return state;
            }

            public String getCity() {
                return city;
            }

            public String getStreet() {
                return street;
            }

            public String getSchool() {
                return school;
            }

            public int getSchoolId() {
                return schoolId;
            }

            public int getAreaCode() {
                return areaCode;
            }

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }
        }
    }
}
