/*
 * Lets the user create or edit a room by entering a price, a description, facility checkboxes and
 * images, then uploads any new images and submits the room. When a Room arrives in the intent, the
 * form is prefilled and every field is marked complete; otherwise a new Room is tied to the house
 * id from the intent. Text watchers and the image-picker event keep three completion flags, and
 * check() enables the save button only when all three hold. Saving uploads local images first,
 * merges the returned paths with already-hosted ones into the room's image string, then posts the
 * room and, on success, broadcasts an event and opens the room's detail screen over the main
 * screen.
 */
package com.calvitro.jisutong.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.common.rx.bus.RxBus;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.Config;
import com.calvitro.jisutong.entity.FileModel;
import com.calvitro.jisutong.entity.PostUploadMore;
import com.calvitro.jisutong.entity.Room;
import com.calvitro.jisutong.entity.RoomAddResult;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.Utils;

import java.util.ArrayList;
import java.util.Map;

import rx.Subscriber;

public class RoomInfoActivity extends BaseActivity {
    @Bind(R.id.room_img)
    SimpleDraweeView roomImg;
    @Bind(R.id.money)
    EditText money;
    @Bind(R.id.config)
    LinearLayout configLayout;
    @Bind(R.id.intro)
    EditText intro;
    @Bind(R.id.save)
    Button save;
    @Bind(R.id.room_img_num)
    TextView roomImgNum;
    @Bind(R.id.add_img_tip)
    LinearLayout addImgTip;

    /**
     * Starts empty for a new room and is replaced by the intent's Room when editing; every step of
     * saving writes into this object before it is posted.
     */
    private Room room = new Room();
    //数据是否填写完毕
    private boolean hasIntro, hasMoney, hasRoomImg;
    /**
     * Upload descriptors received from the image picker; on save, entries whose "Source" value is
     * "http" are left out and the rest are uploaded.
     */
    private ArrayList<Map<String, String>> params = new ArrayList<>();
    /**
     * Image locations handed back and forth with the picker; hosted images are kept as
     * ApiManager.IMG + "/" + path, and anything else is treated as a local file path.
     */
    private ArrayList<String> mList = new ArrayList<>();
    /**
     * Facility options from getConfig; each option's disabled flag carries its checkbox state and
     * is read when saving.
     */
    private ArrayList<Config> mConfigList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_info);
        ButterKnife.bind(this);
        // Edit mode: a serialized Room under "room" prefills the form and sets all completion
        // flags, so save starts enabled.
        Room data = (Room) getIntent().getSerializableExtra("room");
        if (data != null) {
            room = data;
            money.setText(room.getPrice() + "");
            intro.setText(room.getRemarks());
            save.setEnabled(true);
            hasIntro = true;
            hasMoney = true;
            hasRoomImg = true;
            save.setBackgroundResource(R.drawable.search_commit_btn);
            // The returned array is taken as the room's image paths; each gets the ApiManager.IMG
            // host prefix so later steps can tell hosted images from local ones.
            String[] imgs = Utils.setImage(roomImg, data.getImages());
            if (imgs != null && imgs.length > 0) {
                roomImgNum.setText(imgs.length + "");
                for (int i = 0; i < imgs.length; i++) {
                    mList.add(ApiManager.IMG + "/" + imgs[i]);
                }
                addImgTip.setVisibility(View.GONE);
            } else {
                addImgTip.setVisibility(View.VISIBLE);
            }
        } else {
            // A new room gets house id -1 when no "house" extra was passed, and starts with status
            // 0.
            room.setHouseId(getIntent().getIntExtra("house", -1));
            room.setStatus(0);
        }
        // Subscribing here, before the picker can be opened, ensures its finish event reaches this
        // screen.
        registerEvent();
        money.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the exact text "0" counts as a missing price besides empty text; "00" or
                // "05" still set the flag.
                if (money.getText().length() > 0 && !"0".equals(money.getText().toString())) {
                    hasMoney = true;
                } else {
                    hasMoney = false;
                }
                // Recomputes the button after every edit so it follows the field live.
                check();
            }
        });
        intro.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the price: empty text or exactly "0" clears the description flag.
                if (intro.getText().length() > 0 && !"0".equals(intro.getText().toString())) {
                    hasIntro = true;
                } else {
                    hasIntro = false;
                }
                check();
            }
        });
        getConfig();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The picker event updates hasRoomImg without calling check(), so re-checking here
        // refreshes the button when this screen comes back to the front.
        check();
    }

    /**
     * 检查按钮提交是否可操作
     */
    private void check() {
        if (hasIntro && hasMoney && hasRoomImg) {
            save.setEnabled(true);
            save.setBackgroundResource(R.drawable.search_commit_btn);
        } else {
            save.setEnabled(false);
            save.setBackgroundResource(R.drawable.commit_disable_btn);
        }
    }

    /**
     * Replaces params and mList wholesale with what the picker returns; a null or empty param list
     * resets the preview, count and tip to the empty state and clears hasRoomImg.
     */
    private void registerEvent() {
        compositeSubscription.add(RxBus.getDefault().register(AddRoomImageActivity.Event.FinishEvent.class).subscribe(new Subscriber<AddRoomImageActivity.Event.FinishEvent>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(AddRoomImageActivity.Event.FinishEvent finishEvent) {
                if (finishEvent.getParams() != null && finishEvent.getParams().size() > 0) {
                    String url = finishEvent.getList().get(0);
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        roomImg.setImageURI(Uri.parse(url));
                    } else
                        roomImg.setImageURI(Uri.parse("file://" + finishEvent.getList().get(0)));
                    params.clear();
                    params.addAll(finishEvent.getParams());
                    mList.clear();
                    mList.addAll(finishEvent.getList());
                    hasRoomImg = true;
                    // The count shown comes from the number of upload descriptors, not from the
                    // size of the list.
                    roomImgNum.setText(finishEvent.getParams().size() + "");
                    addImgTip.setVisibility(View.GONE);
                } else {
                    roomImgNum.setText("0");
                    hasRoomImg = false;
                    params.clear();
                    mList.clear();
                    roomImg.setImageURI(Uri.parse("res:///" + R.drawable.bn_tjzp));
                    addImgTip.setVisibility(View.VISIBLE);
                }
            }
        }));
    }

    /**
     * Marker events posted on RxBus; AddOrUpdateSuccess is sent after a room has been saved.
     */
    public static class Event {
        public static class AddOrUpdateSuccess {

        }
    }

    /**
     * Fetches the option list with argument 2 and builds the facility checkboxes, pre-checking the
     * ones already stored on the room.
     */
    private void getConfig() {
        compositeSubscription.add(ApiManager.getConfig(2).subscribe(new Subscriber<ArrayList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ArrayList arrayList) {
                // Clearing both the views and the list first keeps a repeated delivery from
                // stacking duplicate rows.
                configLayout.removeAllViews();
                int size = arrayList.size();
                mConfigList.clear();
                mConfigList.addAll(arrayList);
                if (size > 0) {
                    LayoutInflater inflater = LayoutInflater.from(getActivity());
                    // Options go two per row: for 5 options, row is 2 and mod is 1, so items 0–1
                    // and 2–3 fill two rows and item 4 gets a row of its own.
                    int row = size / 2;
                    int mod = size % 2;
                    View view;
                    String[] fac = null;
                    // Stored facilities are a comma-separated list of option values, e.g. "1,3";
                    // the box of each option whose value matches one of the parts is checked.
                    if (!TextUtils.isEmpty(room.getFacilities())) {
                        fac = room.getFacilities().split(",");
                    }
                    for (int i = 0; i < row; i++) {
                        view = inflater.inflate(R.layout.room_ss_item, null);
                        Config config1 = (Config) arrayList.get(i * 2);
                        Config config2 = (Config) arrayList.get(i * 2 + 1);
                        ViewHolder holder = new ViewHolder(view);
                        holder.text1.setText(config1.getName());
                        holder.checkbox1.setTag(config1);
                        // The listener is attached before setChecked below, so pre-checked options
                        // also set their Config's flag and are kept on save.
                        holder.checkbox1.setOnCheckedChangeListener(checkedChangeListener);
                        holder.text2.setText(config2.getName());
                        holder.checkbox2.setTag(config2);
                        holder.checkbox2.setOnCheckedChangeListener(checkedChangeListener);
                        configLayout.addView(view);
                        if (fac != null) {
                            for (int j = 0; j < fac.length; j++) {
                                if (fac[j].equals(config1.getValue() + "")) {
                                    holder.checkbox1.setChecked(true);
                                }
                                if (fac[j].equals(config2.getValue() + "")) {
                                    holder.checkbox2.setChecked(true);
                                }
                            }
                        }
                    }
                    if (mod > 0) {
                        view = inflater.inflate(R.layout.room_ss_item, null);
                        Config config1 = (Config) arrayList.get(size - 1);
                        ViewHolder holder = new ViewHolder(view);
                        holder.text1.setText(config1.getName());
                        holder.checkbox1.setTag(config1);
                        holder.checkbox1.setOnCheckedChangeListener(checkedChangeListener);
                        // INVISIBLE keeps the right half's space, so the lone item sits in the
                        // same column width as paired items.
                        holder.rightLayout.setVisibility(View.INVISIBLE);
                        configLayout.addView(view);
                        if (fac != null) {
                            for (int j = 0; j < fac.length; j++) {
                                if (fac[j].equals(config1.getValue() + "")) {
                                    holder.checkbox1.setChecked(true);
                                }
                            }
                        }
                    }
                }
            }
        }));
    }

    @OnClick({R.id.back, R.id.save, R.id.room_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.save: {
                // parseInt throws NumberFormatException for text that is not a whole number within
                // int range.
                try {
                    room.setPrice(Integer.parseInt(money.getText().toString()));
                } catch (NumberFormatException e) {
                    toastMsg("价格格式不正确");
                    return;
                }
                // Joins the values of checked options: options 2 and 5 checked give ",2,5", and
                // dropping the leading comma leaves "2,5"; with none checked, the room's
                // facilities are cleared, and they stay as they were only if no options loaded.
                StringBuilder configPara = new StringBuilder();
                for (Config config : mConfigList) {
                    if (config.isDisabled()) {
                        configPara.append(",").append(config.getValue());
                    }
                }
                if (configPara.length() > 0) {
                    configPara.deleteCharAt(0);
                }
                if (!mConfigList.isEmpty()) {
                    room.setFacilities(configPara.toString());
                }
                room.setRemarks(intro.getText().toString());
                showLoadingDialog("");
                // Descriptors marked "http" are kept out of the upload; all the others are sent in
                // one request.
                ArrayList<Map<String, String>> uploadParam = new ArrayList<>();
                for (Map<String, String> map : params) {
                    if (!map.get("Source").equals("http")) {
                        uploadParam.add(map);
                    }
                }
                // With nothing to upload, the image string is rebuilt from the hosted entries of
                // mList and the room is posted directly.
                if (uploadParam.size() > 0) {
                    compositeSubscription.add(ApiManager.postUploadMore(uploadParam).subscribe(new Subscriber<PostUploadMore>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissLoadDialog();
                            toastMsg("图片上传失败");
                        }

                        @Override
                        public void onNext(PostUploadMore postUploadMore) {
                            if (postUploadMore.isSucc()) {
                                // Builds a '|'-joined image string from new upload paths first,
                                // then hosted entries of mList with their ApiManager.IMG + "/"
                                // prefix removed; uploads a and b plus one hosted entry c give "a|b|c"
                                // once the leading '|' is dropped.
                                StringBuilder file = new StringBuilder();
                                for (FileModel model : postUploadMore.getModel()) {
                                    file.append("|").append(model.getFilePath());
                                }
                                setImages(file);
                                // The loading dialog stays up across both requests; save()
                                // dismisses it when the post finishes or fails.
                                save();
                            } else {
                                dismissLoadDialog();
                                toastMsg("图片上传失败");
                            }
                        }
                    }));
                } else {
                    setImages(new StringBuilder());
                    save();
                }
            }
            break;
            case R.id.room_img:
                // Opens the picker with the current descriptors and list; its result comes back
                // through the subscription made in registerEvent.
                Navigator.navAddRoomImageActivity(getActivity(), params, mList);
                break;
        }
    }

    /**
     * Appends the hosted entries of mList to file with their ApiManager.IMG + "/" prefix removed,
     * each after a '|', drops the leading '|' and stores the result as the room's images.
     */
    private void setImages(StringBuilder file) {
        for (String s : mList) {
            if (s.startsWith(ApiManager.IMG + "/")) {
                file.append("|").append(s.substring((ApiManager.IMG + "/").length()));
            }
        }
        if (file.length() > 0) {
            file.deleteCharAt(0);
        }
        room.setImages(file.toString());
    }

    /**
     * Posts the room as an add or an update. On success it broadcasts AddOrUpdateSuccess, opens
     * RoomDetailActivity for the returned room id on top of MainActivity, and closes this screen.
     * The result's message is toasted whether or not it succeeded.
     */
    private void save() {
        compositeSubscription.add(ApiManager.postAddOrUpdateRoom(room).subscribe(new Subscriber<RoomAddResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                dismissLoadDialog();
                toastMsg("保存失败");
            }

            @Override
            public void onNext(RoomAddResult baseEntity) {
                dismissLoadDialog();
                if (baseEntity.isSucc()) {
                    RxBus.getDefault().send(new RoomInfoActivity.Event.AddOrUpdateSuccess());
                    // startActivities stacks both screens, so pressing back from the detail screen
                    // returns to MainActivity rather than here.
                    Intent[] intents = new Intent[2];
                    intents[0] = new Intent(getActivity(), MainActivity.class);
                    intents[1] = new Intent(getActivity(), RoomDetailActivity.class);
                    intents[1].putExtra("id", baseEntity.getRoomId());
                    startActivities(intents);
                    finish();
                }
                toastMsg(baseEntity);
            }
        }));
    }

    /**
     * Copies each checkbox state into the Config held in its tag; the save branch reads that flag
     * to pick which values go into facilities.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            Config config = (Config) buttonView.getTag();
            config.setDisabled(isChecked);
        }
    };

    /**
     * Views of one two-column facility row inflated from room_ss_item; the right half is hidden
     * for an odd last item.
     */
    static class ViewHolder {
        @Bind(R.id.text1)
        TextView text1;
        @Bind(R.id.checkbox1)
        CheckBox checkbox1;
        @Bind(R.id.text2)
        TextView text2;
        @Bind(R.id.checkbox2)
        CheckBox checkbox2;
        @Bind(R.id.right_layout)
        LinearLayout rightLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
