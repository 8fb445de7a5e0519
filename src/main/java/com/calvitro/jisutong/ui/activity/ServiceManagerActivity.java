/*
 * Lets the user switch four paid house services (receive, food, clean, wash) on or off and set a
 * fee for each, then saves them. onCreate fills a shared House either from intent extras or, when
 * no house id is passed, from a server fetch. Both paths drive the same switch, fee and visibility
 * state. Each switch listener shows or hides its own price row. onClick reads the switches and
 * fees back into the House, posts it and, on success, broadcasts the saved values on RxBus before
 * closing.
 */
package com.calvitro.jisutong.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvitro.common.cache.SpCache;
import com.calvitro.common.rx.bus.RxBus;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.House;
import com.calvitro.jisutong.utils.PreferencesKey;
import com.sevenheaven.iosswitch.ShSwitchView;

import rx.Subscriber;

/**
 * Screen state lives in the bound views plus the single house field. A fee of 0 means the service
 * is off, and any positive fee means it is on.
 */
public class ServiceManagerActivity extends BaseActivity {
    @Bind(R.id.switch_view_recv)
    ShSwitchView switchViewRecv;
    @Bind(R.id.fee_rev)
    EditText feeRev;
    @Bind(R.id.switch_view_food)
    ShSwitchView switchViewFood;
    @Bind(R.id.fee_food)
    EditText feeFood;
    @Bind(R.id.switch_view_clean)
    ShSwitchView switchViewClean;
    @Bind(R.id.fee_clean)
    EditText feeClean;
    @Bind(R.id.switch_view_wash)
    ShSwitchView switchViewWash;
    @Bind(R.id.fee_wash)
    EditText feeWash;
    @Bind(R.id.rev_price_line)
    ImageView revPriceLine;
    @Bind(R.id.rev_price_layout)
    LinearLayout revPriceLayout;
    @Bind(R.id.food_price_line)
    ImageView foodPriceLine;
    @Bind(R.id.food_price_layout)
    LinearLayout foodPriceLayout;
    @Bind(R.id.wash_price_line)
    ImageView washPriceLine;
    @Bind(R.id.wash_price_layout)
    LinearLayout washPriceLayout;
    @Bind(R.id.clean_price_line)
    ImageView cleanPriceLine;
    @Bind(R.id.clean_price_layout)
    LinearLayout cleanPriceLayout;

    private int houseId;
    /**
     * Starts empty and is filled from intent extras. getHouse replaces it with the fetched object,
     * and the save writes into and posts whichever object is held here at that moment.
     */
    private House house = new House();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_manager);
        // Every view field is null until this bind runs, so it must come before the listeners and
        // setOn calls below.
        ButterKnife.bind(this);
        // A missing houseId extra yields -1, which below means "load the house from the server
        // instead". The fee extras default to 0, which means switched off.
        house.setId(getIntent().getIntExtra("houseId", -1));
        house.setReceive(getIntent().getIntExtra("rev", 0));
        house.setWash(getIntent().getIntExtra("wash", 0));
        house.setClean(getIntent().getIntExtra("clean", 0));
        house.setFood(getIntent().getIntExtra("food", 0));

        // Each switch only toggles its price row and divider line. The fee text is left as typed,
        // so switching off and on again shows the earlier value.
        switchViewRecv.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean on) {
                if (on) {
                    revPriceLayout.setVisibility(View.VISIBLE);
                    revPriceLine.setVisibility(View.VISIBLE);
                } else {
                    revPriceLayout.setVisibility(View.GONE);
                    revPriceLine.setVisibility(View.GONE);
                }
            }
        });
        switchViewFood.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean on) {
                if (on) {
                    foodPriceLayout.setVisibility(View.VISIBLE);
                    foodPriceLine.setVisibility(View.VISIBLE);
                } else {
                    foodPriceLayout.setVisibility(View.GONE);
                    foodPriceLine.setVisibility(View.GONE);
                }
            }
        });
        switchViewClean.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean on) {
                if (on) {
                    cleanPriceLayout.setVisibility(View.VISIBLE);
                    cleanPriceLine.setVisibility(View.VISIBLE);
                } else {
                    cleanPriceLayout.setVisibility(View.GONE);
                    cleanPriceLine.setVisibility(View.GONE);
                }
            }
        });
        switchViewWash.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean on) {
                if (on) {
                    washPriceLayout.setVisibility(View.VISIBLE);
                    washPriceLine.setVisibility(View.VISIBLE);
                } else {
                    washPriceLayout.setVisibility(View.GONE);
                    washPriceLine.setVisibility(View.GONE);
                }
            }
        });
        // -1 means no house id came with the intent. The fetch then uses the id stored under
        // PreferencesKey.HOUSE_ID, not anything from the intent.
        if (house.getId() == -1) {
            getHouse();
        } else {
            // For example, extras rev=30 and wash=0 turn the receive switch on with "30" in
            // feeRev, and switch wash off with its row and line hidden.
            if (house.getReceive() > 0) {
                switchViewRecv.setOn(true);
                feeRev.setText(house.getReceive() + "");
                revPriceLayout.setVisibility(View.VISIBLE);
                revPriceLine.setVisibility(View.VISIBLE);
            } else {
                switchViewRecv.setOn(false);
                revPriceLayout.setVisibility(View.GONE);
                revPriceLine.setVisibility(View.GONE);
            }
            if (house.getWash() > 0) {
                switchViewWash.setOn(true);
                feeWash.setText(house.getWash() + "");
                washPriceLayout.setVisibility(View.VISIBLE);
                washPriceLine.setVisibility(View.VISIBLE);
            } else {
                switchViewWash.setOn(false);
                washPriceLayout.setVisibility(View.GONE);
                washPriceLine.setVisibility(View.GONE);
            }
            if (house.getClean() > 0) {
                switchViewClean.setOn(true);
                feeClean.setText(house.getClean() + "");
                cleanPriceLayout.setVisibility(View.VISIBLE);
                cleanPriceLine.setVisibility(View.VISIBLE);
            } else {
                switchViewClean.setOn(false);
                cleanPriceLayout.setVisibility(View.GONE);
                cleanPriceLine.setVisibility(View.GONE);
            }
            if (house.getFood() > 0) {
                switchViewFood.setOn(true);
                feeFood.setText(house.getFood() + "");
                foodPriceLayout.setVisibility(View.VISIBLE);
                foodPriceLine.setVisibility(View.VISIBLE);
            } else {
                switchViewFood.setOn(false);
                foodPriceLayout.setVisibility(View.GONE);
                foodPriceLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows a loading dialog and asks ApiManager for the house whose id is cached in SpCache
     * (default -1). The subscription goes into compositeSubscription, the same container the save
     * request uses.
     */
    private void getHouse() {
        showLoadingDialog("");
        compositeSubscription.add(ApiManager.getHouseById(SpCache.getInt(PreferencesKey.HOUSE_ID, -1)).subscribe(new Subscriber<House>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the dialog is closed and the screen closes too, since without the
                // fetched house there is no valid id to save against.
                dismissLoadDialog();
                finish();
            }

            @Override
            public void onNext(House item) {
                dismissLoadDialog();
                // Replacing the field means a later save posts this server object, with its own
                // id, after changing only the four service values.
                house = item;

                // Same fee-to-switch mapping as onCreate: a positive fee turns the switch on and
                // fills its text, while zero or less turns it off and hides the row.
                if (house.getReceive() > 0) {
                    switchViewRecv.setOn(true);
                    feeRev.setText(house.getReceive() + "");
                    revPriceLayout.setVisibility(View.VISIBLE);
                    revPriceLine.setVisibility(View.VISIBLE);
                } else {
                    switchViewRecv.setOn(false);
                    revPriceLayout.setVisibility(View.GONE);
                    revPriceLine.setVisibility(View.GONE);
                }
                if (house.getWash() > 0) {
                    switchViewWash.setOn(true);
                    feeWash.setText(house.getWash() + "");
                    washPriceLayout.setVisibility(View.VISIBLE);
                    washPriceLine.setVisibility(View.VISIBLE);
                } else {
                    switchViewWash.setOn(false);
                    washPriceLayout.setVisibility(View.GONE);
                    washPriceLine.setVisibility(View.GONE);
                }
                if (house.getClean() > 0) {
                    switchViewClean.setOn(true);
                    feeClean.setText(house.getClean() + "");
                    cleanPriceLayout.setVisibility(View.VISIBLE);
                    cleanPriceLine.setVisibility(View.VISIBLE);
                } else {
                    switchViewClean.setOn(false);
                    cleanPriceLayout.setVisibility(View.GONE);
                    cleanPriceLine.setVisibility(View.GONE);
                }
                if (house.getFood() > 0) {
                    switchViewFood.setOn(true);
                    feeFood.setText(house.getFood() + "");
                    foodPriceLayout.setVisibility(View.VISIBLE);
                    foodPriceLine.setVisibility(View.VISIBLE);
                } else {
                    switchViewFood.setOn(false);
                    foodPriceLayout.setVisibility(View.GONE);
                    foodPriceLine.setVisibility(View.GONE);
                }
            }
        }));
    }

    /**
     * Handles back, save and taps on the four price rows. Each click arrives through the debounced
     * listener that the ViewBinder attaches to these ids.
     */
    @OnClick({R.id.back, R.id.save
            , R.id.rev_price_layout, R.id.food_price_layout, R.id.wash_price_layout
            , R.id.clean_price_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.save:
                // Fees are checked in the order receive, food, clean, wash. An enabled service
                // with an empty fee ends the method with no request and no message, but fees
                // already read stay written into house.
                try {
                    if (switchViewRecv.isOn()) {
                        if (feeRev.getText().length() == 0) {
                            return;
                        }
                        house.setReceive(Integer.parseInt(feeRev.getText().toString()));
                    } else {
                        // A switched-off service is stored as 0, keeping the rule that 0 means off.
                        house.setReceive(0);
                    }
                    if (switchViewFood.isOn()) {
                        if (feeFood.getText().length() == 0) {
                            return;
                        }
                        house.setFood(Integer.parseInt(feeFood.getText().toString()));
                    } else {
                        house.setFood(0);
                    }
                    if (switchViewClean.isOn()) {
                        if (feeClean.getText().length() == 0) {
                            return;
                        }
                        house.setClean(Integer.parseInt(feeClean.getText().toString()));
                    } else {
                        house.setClean(0);
                    }
                    if (switchViewWash.isOn()) {
                        if (feeWash.getText().length() == 0) {
                            return;
                        }
                        house.setWash(Integer.parseInt(feeWash.getText().toString()));
                    } else {
                        house.setWash(0);

                    }
                } catch (NumberFormatException e) {
                    toastMsg("价格格式不正确");
                    return;
                }
                // The column list names exactly the four service values set above for this update
                // request.
                house.setColumns("Receive,Food,Wash,Clean");
                compositeSubscription.add(ApiManager.postUpdateHouse(house).subscribe(new Subscriber<House>() {
                    @Override
                    public void onCompleted() {

                    }

                    // On failure nothing happens: the screen stays open with the entered values
                    // and house keeps them.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(House house) {
                        // The parameter named house shadows the field, so the values are read from
                        // ServiceManagerActivity.this.house, the object that was sent, not from
                        // the response. Each read is wrapped so that any exception leaves that
                        // value at 0.
                        int recv = 0, food = 0, clean = 0, wash = 0;

                        try {
                            recv = ServiceManagerActivity.this.house.getReceive();
                        } catch (Exception e) {

                        }

                        try {
                            food = ServiceManagerActivity.this.house.getFood();
                        } catch (Exception e) {

                        }

                        try {
                            clean = ServiceManagerActivity.this.house.getClean();
                        } catch (Exception e) {

                        }

                        try {
                            wash = ServiceManagerActivity.this.house.getWash();
                        } catch (Exception e) {

                        }

                        // RxBus listeners get the saved fees in constructor order recv, food,
                        // clean, wash, then the screen closes. For example, receive on at 30 with
                        // the others off sends UpdateSuccess(30, 0, 0, 0).
                        RxBus.getDefault().send(new Event.UpdateSuccess(recv, food, clean, wash));
                        finish();
                    }
                }));
                break;
            case R.id.rev_price_layout:
                // A tap anywhere on a price row moves focus to its fee field and forces the soft
                // keyboard open. The other three row cases repeat this for their own fields.
                feeRev.requestFocus();
                InputMethodManager im = (InputMethodManager) feeRev.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                im.showSoftInput(feeRev, InputMethodManager.SHOW_FORCED);
                break;
            case R.id.food_price_layout:
                feeFood.requestFocus();
                InputMethodManager im2 = (InputMethodManager) feeFood.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                im2.showSoftInput(feeFood, InputMethodManager.SHOW_FORCED);
                break;
            case R.id.wash_price_layout:
                feeWash.requestFocus();
                InputMethodManager im3 = (InputMethodManager) feeWash.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                im3.showSoftInput(feeWash, InputMethodManager.SHOW_FORCED);
                break;
            case R.id.clean_price_layout:
                feeClean.requestFocus();
                InputMethodManager im4 = (InputMethodManager) feeClean.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                im4.showSoftInput(feeClean, InputMethodManager.SHOW_FORCED);
                break;
            default:
                break;
        }
    }

    /**
     * Holds the event types this screen posts on RxBus.
     */
    public static class Event {
        /**
         * Its fields are package-private and, in this code, set only by the constructor. It
         * carries the fees as saved, with 0 for services turned off.
         */
        public static class UpdateSuccess {
            int recv;
            int food;
            int clean;
            int wash;

            public UpdateSuccess(int recv, int food, int clean, int wash) {
                this.recv = recv;
                this.food = food;
                this.clean = clean;
                this.wash = wash;
            }

            public int getRecv() {
                return recv;
            }

            public int getFood() {
                return food;
            }

            public int getClean() {
                return clean;
            }

            public int getWash() {
                return wash;
            }
        }
    }
}
