/*
 * Lets a user fill in and submit a monthly briefing for the member whose Id arrives in the
 * launching intent. onCreate binds the views and requests the briefing data. The response fills
 * the header, stores the year and month for the later submit, and builds the charge rows in
 * initYcfw. Tapping one of four image slots records the slot in imgIndex and opens the gallery,
 * and onActivityResult files the picked image under that slot in imgMap. Save runs upload, which
 * sends any picked images first and passes their returned paths to save; save checks the form and
 * posts it, and a successful reply closes the screen.
 */
package com.calvitro.jisutong.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.common.cache.SpCache;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.App;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.BaseEntity;
import com.calvitro.jisutong.entity.BriefingDate;
import com.calvitro.jisutong.entity.FileModel;
import com.calvitro.jisutong.entity.PostUploadMore;
import com.calvitro.jisutong.entity.Records;
import com.calvitro.jisutong.ui.dialog.HealthDialog;
import com.calvitro.jisutong.utils.PreferencesKey;
import com.calvitro.jisutong.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pl.aprilapps.easyphotopicker.EasyImage;

import rx.Subscriber;

public class PostBriefingActivity extends BaseActivity {

    @Bind(R.id.head_img)
    SimpleDraweeView headImg;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.month)
    TextView month;
    @Bind(R.id.friends)
    EditText friends;
    @Bind(R.id.evaluate)
    EditText evaluate;
    @Bind(R.id.health_degree)
    TextView healthDegree;
    @Bind(R.id.zaocan)
    CheckBox zaocan;
    @Bind(R.id.zhongcan)
    CheckBox zhongcan;
    @Bind(R.id.wancan)
    CheckBox wancan;
    @Bind(R.id.img1)
    ImageView img1;
    @Bind(R.id.img2)
    ImageView img2;
    @Bind(R.id.img3)
    ImageView img3;
    @Bind(R.id.img4)
    ImageView img4;
    @Bind(R.id.fee_fz)
    TextView feeFz;
    @Bind(R.id.sketch)
    EditText sketch;
    @Bind(R.id.ycfw_layout)
    LinearLayout ycfwLayout;
    @Bind(R.id.en_month)
    TextView enMonth;

    /**
     * Member id read from the launching intent's "Id" extra, -1 when absent; it is used to fetch
     * the briefing and is sent as MemberId on save.
     */
    private int Id;

    private int imgIndex;  // 当前选中的图片
    /**
     * Picked images keyed by slot number 1 to 4. Choosing a new image for a slot replaces the
     * earlier one, so at most four files are uploaded.
     */
    private Map<Integer, File> imgMap = new HashMap<>();

    /**
     * Stays 0 until a choice is made in the health dialog, and save refuses to post while it is 0.
     */
    private int healthDegreeVal; //1:良好，2:较差

    /**
     * Year and month of the briefing as returned by getData. They keep their default 0 until that
     * response arrives, and save stops with the unfilled-content toast while the month is 0.
     */
    private int yearVal;
    private int monthVal;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_briefing);
        ButterKnife.bind(this);

        Id = getIntent().getIntExtra("Id", -1);

        getData();
    }

    /**
     * Requests briefing data for Id and the logged-in member id from SpCache, passing -1 when none
     * is stored. An error is shown and leaves the header and charge rows in their layout state.
     */
    private void getData() {
        compositeSubscription.add(ApiManager.getBriefingDate(Id, SpCache.getInt(PreferencesKey.MEMBER_ID, -1))
                .subscribe(new Subscriber<BriefingDate>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        toastMsg(String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(BriefingDate briefingDate) {
                        if (briefingDate.getModel() != null) {
                            if (briefingDate.getModel().getBriefing().getMember() != null) {
                                headImg.setImageURI(Uri.parse(ApiManager.IMG + "/" + briefingDate.getModel().getBriefing().getMember().getHeadImg()));
                                name.setText(briefingDate.getModel().getBriefing().getMember().getLastName() + " " + briefingDate.getModel().getBriefing().getMember().getFirstName());
                            }
                            // Only one of month and enMonth is visible, chosen by App.isZh().
                            if (App.isZh()) {
                                month.setVisibility(View.VISIBLE);
                                enMonth.setVisibility(View.GONE);
                                month.setText("的" + briefingDate.getModel().getBriefing().getMonth() + "月简报");
                            } else {
                                month.setVisibility(View.GONE);
                                enMonth.setVisibility(View.VISIBLE);
                                enMonth.setText("Please finish " + briefingDate.getModel().getBriefing().getMonth() + " monthly report for");
                            }

                            yearVal = briefingDate.getModel().getBriefing().getYear();
                            monthVal = briefingDate.getModel().getBriefing().getMonth();

                            // The room charge and the extra service rows are filled only when room
                            // records are present in the response.
                            if (briefingDate.getModel().getRoomRecords() != null) {
                                feeFz.setText("$" + briefingDate.getModel().getRoomRecords().getRoomCharge());
                                initYcfw(briefingDate.getModel().getRoomRecords());
                            }
                        }
                    }
                }));
    }

    /**
     * All clicks bound by ButterKnife arrive here. The four image slots set imgIndex before
     * opening the gallery because onActivityResult reads it to know which slot the returned image
     * belongs to.
     */
    @OnClick({R.id.back, R.id.health_degree, R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.save:
                upload();
                break;
            case R.id.health_degree:
                // The two listeners handle the dialog's good and poor choices; each stores 1 or 2
                // together with the matching label.
                HealthDialog.dialog(getActivity(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        healthDegree.setText(R.string.good);
                        healthDegreeVal = 1;
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        healthDegree.setText(R.string.poor);
                        healthDegreeVal = 2;
                    }
                });
                break;
            case R.id.img1:
                imgIndex = 1;
                EasyImage.openGallery(getActivity(), 0);
                break;
            case R.id.img2:
                imgIndex = 2;
                EasyImage.openGallery(getActivity(), 0);
                break;
            case R.id.img3:
                imgIndex = 3;
                EasyImage.openGallery(getActivity(), 0);
                break;
            case R.id.img4:
                imgIndex = 4;
                EasyImage.openGallery(getActivity(), 0);
                break;
        }
    }

    /**
     * Builds one request entry per picked image, holding its file name and its Base64 content.
     * HashMap iteration does not follow slot order, so images are not guaranteed to be sent in
     * slot order.
     */
    private void upload() {
        ArrayList<Map<String, String>> imgList = new ArrayList<>();
        for (Map.Entry<Integer, File> entry : imgMap.entrySet()) {
            Map<String, String> map = new HashMap<>();
            map.put("Source", "0");
            map.put("FileName", entry.getValue().getName());
            try {
                map.put("FileData", Utils.encodeBase64File(entry.getValue()));
            } catch (Exception e) {
                e.printStackTrace();
                toastMsg(String.valueOf(e.getMessage()));
                return;
            }
            imgList.add(map);
        }

        // With no picked images, save is called directly and no Images field is sent.
        if (imgList.size() > 0) {
            compositeSubscription.add(ApiManager.postUploadMore(imgList).subscribe(new Subscriber<PostUploadMore>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    toastMsg(String.valueOf(e.getMessage()));
                }

                @Override
                public void onNext(PostUploadMore postUploadMore) {
                    // Joins the returned paths with "|". Each path is prefixed by the separator
                    // and the leading one is removed afterwards, so paths a and b become "|a|b"
                    // and then "a|b".
                    StringBuilder stringBuilder = new StringBuilder();
                    for (FileModel model : postUploadMore.getModel()) {
                        stringBuilder.append("|");
                        stringBuilder.append(model.getFilePath());
                    }
                    if (stringBuilder.length() > 0) {
                        stringBuilder.deleteCharAt(0);
                    }
                    save(stringBuilder.toString());
                }
            }));
        } else {
            save(null);
        }
    }

    /**
     * Posts the briefing; imgs is the "|"-joined path list or null. The form checks happen here,
     * after any image upload has already completed. Each failed check shows the same
     * unfilled-content message and stops without sending a request.
     */
    private void save(String imgs) {
        Map<String, Object> map = new HashMap<>();
        map.put("LandlordId", SpCache.getInt(PreferencesKey.MEMBER_ID, -1));
        map.put("MemberId", Id);

        if (TextUtils.isEmpty(friends.getText().toString())) {
            toastMsg(getString(R.string.unfilled_content));
        } else if (TextUtils.isEmpty(evaluate.getText().toString())) {
            toastMsg(getString(R.string.unfilled_content));
        } else if (TextUtils.isEmpty(sketch.getText().toString())) {
            toastMsg(getString(R.string.unfilled_content));
        } else if (healthDegreeVal == 0) {
            toastMsg(getString(R.string.unfilled_content));
        } else if (monthVal == 0) {
            toastMsg(getString(R.string.unfilled_content));
        } else {
            map.put("Friends", friends.getText().toString());
            map.put("Evaluate", evaluate.getText().toString());
            map.put("Sketch", sketch.getText().toString());
            map.put("ENSketch", sketch.getText().toString());
            map.put("HealthDegree", healthDegreeVal);
            if (!TextUtils.isEmpty(imgs)) {
                map.put("Images", imgs);
            }
            // Checked meal boxes add their codes in a fixed order, each after a comma, and the
            // first comma is dropped afterwards. With zaocan and wancan checked this gives ",2,8"
            // and then "2,8". At least one box must be checked.
            StringBuffer eatOnTime = new StringBuffer();
            if (zaocan.isChecked()) {
                eatOnTime.append(",");
                eatOnTime.append("2");
            }
            if (zhongcan.isChecked()) {
                eatOnTime.append(",");
                eatOnTime.append("4");
            }
            if (wancan.isChecked()) {
                eatOnTime.append(",");
                eatOnTime.append("8");
            }
            if (eatOnTime.length() > 0) {
                eatOnTime.deleteCharAt(0);
            }
            if (TextUtils.isEmpty(eatOnTime)) {
                toastMsg(getString(R.string.unfilled_content));
            } else {
                map.put("EatOnTime", eatOnTime.toString());
                map.put("Year", yearVal);
                map.put("Month", monthVal);
                compositeSubscription.add(ApiManager.postBriefingAdd(map).subscribe(new Subscriber<BaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        toastMsg(String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // The reply's message is shown either way. The screen closes only on
                        // success, so a failed post leaves the form filled for another try.
                        toastMsg(baseEntity);
                        if (baseEntity.isSucc()) {
                            finish();
                        }
                    }
                }));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EasyImage reads the gallery result and calls back. Errors and cancellation change
        // nothing, so the slot keeps its previous image.
        EasyImage.handleActivityResult(requestCode, resultCode, data, getActivity(), new EasyImage.Callbacks() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {

            }

            @Override
            public void onImagePicked(File file, EasyImage.ImageSource source, int type) {
                // Stores the file under the slot chosen before the gallery opened and previews it
                // through a file URI in that slot's ImageView.
                imgMap.put(imgIndex, file);
                if (imgIndex == 1) {
                    img1.setImageURI(Uri.parse("file://" + file.getPath()));
                } else if (imgIndex == 2) {
                    img2.setImageURI(Uri.parse("file://" + file.getPath()));
                } else if (imgIndex == 3) {
                    img3.setImageURI(Uri.parse("file://" + file.getPath()));
                } else if (imgIndex == 4) {
                    img4.setImageURI(Uri.parse("file://" + file.getPath()));
                }
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {

            }
        });
    }

    /**
     * Adds one row to ycfwLayout for each charge above zero, in the order transportation, dining,
     * laundry, cleaning. The layout is hidden first and shown once any row is added. lastLine
     * holds the previous row's separator, which is made visible only when another row is appended
     * below it. For example, receive 0, food 50 and clean 20 give two rows, and only the dining
     * row's line is turned on.
     */
    private void initYcfw(Records records) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        ycfwLayout.setVisibility(View.GONE);
        ImageView lastLine = null;
        if (records.getReceive() > 0) {
            View view = inflater.inflate(R.layout.ycfw_item_layout, null);
            YcfwViewHolder holder = new YcfwViewHolder(view);
            // The transportation row shows no icon and uses grey text, while the other rows each
            // set an icon.
            holder.ycfwIcon.setVisibility(View.GONE);
            holder.ycfwText.setText(R.string.transportation);
            holder.ycfwText.setTextColor(Color.parseColor("#939399"));
            holder.ycfwMoney.setText("$" + records.getReceive());
            ycfwLayout.addView(view);
            ycfwLayout.setVisibility(View.VISIBLE);
            lastLine = holder.ycfwLine;
        }

        if (records.getFood() > 0) {
            View view = inflater.inflate(R.layout.ycfw_item_layout, null);
            YcfwViewHolder holder = new YcfwViewHolder(view);
            holder.ycfwIcon.setImageResource(R.drawable.ico_sc);
            holder.ycfwText.setText(getString(R.string.offer_dining));
            holder.ycfwMoney.setText("$" + records.getFood() + "/" + getString(R.string.month));
            ycfwLayout.addView(view);
            ycfwLayout.setVisibility(View.VISIBLE);
            if (lastLine != null) {
                lastLine.setVisibility(View.VISIBLE);
            }
            lastLine = holder.ycfwLine;
        }

        if (records.getWash() > 0) {
            View view = inflater.inflate(R.layout.ycfw_item_layout, null);
            YcfwViewHolder holder = new YcfwViewHolder(view);
            holder.ycfwIcon.setImageResource(R.drawable.ico_xyfw);
            holder.ycfwText.setText(R.string.laundry_service);
            holder.ycfwMoney.setText("$" + records.getWash() + "/" + getString(R.string.month));
            ycfwLayout.addView(view);
            ycfwLayout.setVisibility(View.VISIBLE);
            if (lastLine != null) {
                lastLine.setVisibility(View.VISIBLE);
            }
            lastLine = holder.ycfwLine;
        }

        // Cleaning is always the last possible row, so its separator is never stored in lastLine.
        if (records.getClean() > 0) {
            View view = inflater.inflate(R.layout.ycfw_item_layout, null);
            YcfwViewHolder holder = new YcfwViewHolder(view);
            holder.ycfwIcon.setImageResource(R.drawable.ico_qjfw);
            holder.ycfwText.setText(R.string.cleaning);
            holder.ycfwMoney.setText("$" + records.getClean() + "/" + getString(R.string.month));
            ycfwLayout.addView(view);
            ycfwLayout.setVisibility(View.VISIBLE);
            if (lastLine != null) {
                lastLine.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Holds the four views of one inflated ycfw_item_layout row, bound through ButterKnife when
     * the holder is constructed.
     */
    static class YcfwViewHolder {

        @Bind(R.id.ycfw_icon)
        ImageView ycfwIcon;
        @Bind(R.id.ycfw_line)
        ImageView ycfwLine;
        @Bind(R.id.ycfw_text)
        TextView ycfwText;
        @Bind(R.id.ycfw_money)
        TextView ycfwMoney;

        YcfwViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
