/*
 * Form for a house's details: a typed area plus four single-choice pickers for house type, room
 * count, owner identity and whether there is a dog. Each pick is stored in selectWheel under a
 * fixed key and its label is shown in the matching TextView. Earlier answers can be prefilled from
 * the Intent extras "data" and "area". Confirm checks that every displayed field is non-empty,
 * then posts a FinishEvent on RxBus carrying the map and the area text, and closes the screen.
 */
package com.calvitro.jisutong.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.calvitro.common.rx.bus.RxBus;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.WheelConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @describe 填写公寓信息页面
 */
public class HouseInfoActivity extends BaseActivity {
    @Bind(R.id.house_area)
    EditText houseArea;
    @Bind(R.id.room_number)
    TextView roomNumber;
    @Bind(R.id.house_type)
    TextView houseType;
    @Bind(R.id.master_identity)
    TextView masterIdentity;
    @Bind(R.id.have_dog)
    TextView haveDog;

    /**
     * Option sources for the pickers; the index a picker reports is looked up in the matching
     * list.
     */
    private ArrayList<WheelConfig> typeList = new ArrayList<>();
    private ArrayList<WheelConfig> numberList = new ArrayList<>();
    private ArrayList<WheelConfig> idList = new ArrayList<>();
    private ArrayList<WheelConfig> dogList = new ArrayList<>();
    /**
     * Keys are 0 for type, 1 for room number, 2 for identity and 3 for dog. The prefill, all four
     * picker listeners and FinishEvent share this one map.
     */
    private Map<Integer, WheelConfig> selectWheel = new HashMap<>();

    private OptionsPickerView typePickerView, numberPickerView, idPickerView, dogPickerView;
    private String area;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_info);
        ButterKnife.bind(this);
        // The pickers are built before initData, so their lists are filled when the prefill runs.
        // The prefill only sets text and does not move any picker's position.
        initTypePicker();
        initNumberPicker();
        initIdPicker();
        initDogPicker();
        initData();
    }

    private void initData() {
        // The cast assumes the extra is a HashMap of Integer to WheelConfig; a different
        // Serializable type throws ClassCastException here, while a missing extra leaves the form
        // empty.
        HashMap<Integer, WheelConfig> tmp = (HashMap<Integer, WheelConfig>) getIntent().getSerializableExtra("data");
        if (tmp != null) {
            selectWheel.putAll(tmp);
        }
        area = getIntent().getStringExtra("area");
        // A null or empty "area" leaves the field as the layout defines it.
        if (!TextUtils.isEmpty(area)) {
            houseArea.setText(area);
        }
        // Each label is filled only for keys that are present, so a partial map like {0, 3} fills
        // just the type and dog fields.
        if (selectWheel.containsKey(0)) {
            houseType.setText(selectWheel.get(0).getPickerViewText());
        }
        if (selectWheel.containsKey(1)) {
            roomNumber.setText(selectWheel.get(1).getPickerViewText());
        }
        if (selectWheel.containsKey(2)) {
            masterIdentity.setText(selectWheel.get(2).getPickerViewText());
        }
        if (selectWheel.containsKey(3)) {
            haveDog.setText(selectWheel.get(3).getPickerViewText());
        }
    }

    private void initTypePicker() {
        typePickerView = new OptionsPickerView(this);
        // Each option has a Chinese label, an English label and a numeric code from 1 upward.
        typeList.add(new WheelConfig("独栋别墅", "Single family", 1));
        typeList.add(new WheelConfig("联排别墅", "Condo family", 2));
        typeList.add(new WheelConfig("公寓", "apartment", 3));
        typeList.add(new WheelConfig("其他", "others", 4));
        typePickerView.setPicker(typeList);
        typePickerView.setCyclic(false);
        typePickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Only the first wheel's index is used. Picking again overwrites key 0, so the map
                // always holds the latest choice.
                selectWheel.put(0, typeList.get(options1));
                houseType.setText(typeList.get(options1).getPickerViewText());
            }
        });
    }

    private void initNumberPicker() {
        numberPickerView = new OptionsPickerView(this);
        numberList.add(new WheelConfig("1", "1", 1));
        numberList.add(new WheelConfig("2", "2", 2));
        numberList.add(new WheelConfig("3", "3", 3));
        numberList.add(new WheelConfig("4", "4", 4));
        numberList.add(new WheelConfig("5", "5", 5));
        numberPickerView.setPicker(numberList);
        numberPickerView.setCyclic(false);
        numberPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                selectWheel.put(1, numberList.get(options1));
                roomNumber.setText(numberList.get(options1).getPickerViewText());
            }
        });
    }

    private void initIdPicker() {
        idPickerView = new OptionsPickerView(this);
        idList.add(new WheelConfig("华侨", "overseas", 1));
        idList.add(new WheelConfig("美国公民", "U.S. citizen", 2));
        idList.add(new WheelConfig("其他", "others", 3));
        idPickerView.setPicker(idList);
        idPickerView.setCyclic(false);
        idPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                selectWheel.put(2, idList.get(options1));
                masterIdentity.setText(idList.get(options1).getPickerViewText());
            }
        });
    }

    private void initDogPicker() {
        dogPickerView = new OptionsPickerView(this);
        // The dog options use the boolean form of WheelConfig rather than a numeric code.
        dogList.add(new WheelConfig("是", "Yes", true));
        dogList.add(new WheelConfig("否", "No", false));
        dogPickerView.setPicker(dogList);
        dogPickerView.setCyclic(false);
        dogPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                selectWheel.put(3, dogList.get(options1));
                haveDog.setText(dogList.get(options1).getPickerViewText());
            }
        });
    }

    /**
     * The four layout cases show their picker, then clear focus from the area field and close the
     * soft keyboard, so typing stops while a choice is made.
     */
    @OnClick({R.id.back, R.id.house_type_layout, R.id.room_number_layout, R.id.master_identity_layout, R.id.have_dog_layout, R.id.confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.house_type_layout:
                typePickerView.show();
                houseArea.clearFocus();
                closeSoftInput();
                break;
            case R.id.room_number_layout:
                numberPickerView.show();
                houseArea.clearFocus();
                closeSoftInput();
                break;
            case R.id.master_identity_layout:
                idPickerView.show();
                houseArea.clearFocus();
                closeSoftInput();
                break;
            case R.id.have_dog_layout:
                dogPickerView.show();
                houseArea.clearFocus();
                closeSoftInput();
                break;
            case R.id.confirm:
                // Validation reads the visible text, not selectWheel, and stops at the first empty
                // field. For example, with the area filled but no type shown, only the fwlxbk
                // message appears.
                String s1 = houseArea.getText().toString();
                String s2 = houseType.getText().toString();
                String s3 = roomNumber.getText().toString();
                String s4 = masterIdentity.getText().toString();
                String s5 = haveDog.getText().toString();
                if (TextUtils.isEmpty(s1)) {
                    toastMsg(getStringRes(R.string.fwmjbu));
                    return;
                }
                if (TextUtils.isEmpty(s2)) {
                    toastMsg(getStringRes(R.string.fwlxbk));
                    return;
                }
                if (TextUtils.isEmpty(s3)) {
                    toastMsg(getStringRes(R.string.fwslbk));
                    return;
                }
                if (TextUtils.isEmpty(s4)) {
                    toastMsg(getStringRes(R.string.sfxzbk));
                    return;
                }
                if (TextUtils.isEmpty(s5)) {
                    toastMsg(getStringRes(R.string.ycwbk));
                    return;
                }
                // The event holds the activity's own selectWheel instance, not a copy, and the
                // area is read again from the field. The screen finishes right after sending.
                RxBus.getDefault().send(new Event.FinishEvent(selectWheel, houseArea.getText().toString()));
                finish();
                break;
        }
    }

    /**
     * Groups the events that this screen posts on RxBus.
     */
    public static class Event {
        public static class FinishEvent {
            /**
             * Stored as passed in; the getters return these same references.
             */
            private Map<Integer, WheelConfig> selectWheel;
            private String area;

            public FinishEvent(Map<Integer, WheelConfig> selectWheel, String area) {
                this.selectWheel = selectWheel;
                this.area = area;
            }

            public Map<Integer, WheelConfig> getSelectWheel() {
                return selectWheel;
            }

            public String getArea() {
                return area;
            }
        }
    }
}
