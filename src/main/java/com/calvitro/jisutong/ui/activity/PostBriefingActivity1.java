/*
 * Screen where the logged-in member fills in a monthly briefing about another member, identified
 * by the launching intent's "Id" extra. On creation it fetches the briefing's year, month, member
 * header and room records, then shows the fee and one row per extra service. Tapping one of four
 * image slots opens the gallery through EasyImage, and onActivityResult stores the picked file
 * under the slot number last tapped. Saving first uploads any picked images as Base64 and joins
 * the returned paths. Only then does it check the form and post it with the year and month
 * captured earlier.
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

public class PostBriefingActivity1 extends BaseActivity {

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

    /**
     * Picked images keyed by slot number 1–4; picking again for the same slot replaces the earlier
     * file. HashMap iteration has no slot order, so the upload order does not follow slot numbers.
     */
    private Map<Integer, File> imgMap = new HashMap<>();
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
     * Set only by a getData response that has a model; until then both stay 0, and save stops with
     * the unfilled-content toast.
     */
    private int yearVal, monthVal;
    /**
     * Member the briefing is about, from the "Id" intent extra, or -1 when the extra is absent;
     * used in the initial fetch and sent as MemberId.
     */
    private int Id;
    /**
     * 0 means not chosen yet and blocks save; the health dialog sets 1 for good and 2 for poor.
     */
    private int healthDegreeVal;

    /**
     * Slot tapped just before the gallery opens; onActivityResult reads it later to decide which
     * slot receives the picked file.
     */
    private int imgIndex;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_briefing);
        // Binding must come before getData, because its callback writes to the bound views.
        ButterKnife.bind(this);
        Id = getIntent().getIntExtra("Id", -1);
        getData();
    }

    private void getData() {
        // Fetches with the briefing member Id and the stored own member id, or -1 if none is
        // stored. A null model leaves the screen unfilled, and a null member only skips the avatar
        // and name.
        compositeSubscription.add(ApiManager.getBriefingDate(Id, SpCache.getInt(PreferencesKey.MEMBER_ID, -1)).subscribe(new Subscriber<BriefingDate>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                toastMsg(e.getMessage());
            }

            @Override
            public void onNext(BriefingDate briefingDate) {
                if (briefingDate.getModel() != null) {
                    if (briefingDate.getModel().getBriefing().getMember() != null) {
                        headImg.setImageURI(Uri.parse(ApiManager.IMG + "/" + briefingDate.getModel().getBriefing().getMember().getHeadImg()));
                        name.setText(briefingDate.getModel().getBriefing().getMember().getLastName() + " " + briefingDate.getModel().getBriefing().getMember().getFirstName());
                    }
                    // Only one of month and enMonth is visible at a time, chosen by App.isZh.
                    if (App.isZh()) {
                        month.setVisibility(View.VISIBLE);
                        enMonth.setVisibility(View.GONE);
                        month.setText("的" + briefingDate.getModel().getBriefing().getMonth() + "月简报");
                    } else {
                        month.setVisibility(View.GONE);
                        enMonth.setVisibility(View.VISIBLE);
                        // Every month number gets the singular wording: month 4 gives "Please
                        // finish 4 monthly report for", and month 3 gives "Please finish 3 monthly
                        // report for".
                        enMonth.setText("Please finish " + briefingDate.getModel().getBriefing().getMonth() + " monthly report for");

                    }
                    yearVal = briefingDate.getModel().getBriefing().getYear();
                    monthVal = briefingDate.getModel().getBriefing().getMonth();

                    // Without room records neither the fee nor the service rows appear.
                    if (briefingDate.getModel().getRoomRecords() != null) {
                        feeFz.setText("$" + briefingDate.getModel().getRoomRecords().getRoomCharge());
                        initYcfw(briefingDate.getModel().getRoomRecords());
                    }
                }
            }
        }));
    }

    /**
     * Adds one row for each service whose amount is above zero, in the fixed order transportation,
     * dining, laundry, cleaning. The container is hidden first and shown once any row is added.
     * line holds the previous row's separator, which is shown only when another row follows, so
     * the last row's separator keeps its inflated state. Example: food 50, clean 20 and the rest 0
     * give a dining row whose separator is made visible, then a cleaning row.
     */
    private void initYcfw(Records records) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view;
        ImageView line = null;
        ycfwLayout.setVisibility(View.GONE);
        // The transportation row has no icon, a grey label and no per-month suffix, unlike the
        // other three.
        if (records.getReceive() > 0) {
            view = inflater.inflate(R.layout.ycfw_item_layout, null);
            YcfwViewHolder viewHolder = new YcfwViewHolder(view);
            viewHolder.ycfwIcon.setVisibility(View.GONE);
            viewHolder.ycfwText.setText(R.string.transportation);
            viewHolder.ycfwText.setTextColor(Color.parseColor("#939399"));
            viewHolder.ycfwMoney.setText("$" + records.getReceive());
            ycfwLayout.addView(view);
            ycfwLayout.setVisibility(View.VISIBLE);
            line = viewHolder.ycfwLine;
        }

        if (records.getFood() > 0) {
            view = inflater.inflate(R.layout.ycfw_item_layout, null);
            YcfwViewHolder viewHolder = new YcfwViewHolder(view);
            viewHolder.ycfwIcon.setImageResource(R.drawable.ico_sc);
            viewHolder.ycfwText.setText(getString(R.string.offer_dining));
            viewHolder.ycfwMoney.setText("$" + records.getFood() + "/" + getString(R.string.month));
            ycfwLayout.addView(view);
            ycfwLayout.setVisibility(View.VISIBLE);
            if (line != null)
                line.setVisibility(View.VISIBLE);
            line = viewHolder.ycfwLine;
        }

        if (records.getWash() > 0) {
            view = inflater.inflate(R.layout.ycfw_item_layout, null);
            YcfwViewHolder viewHolder = new YcfwViewHolder(view);
            viewHolder.ycfwIcon.setImageResource(R.drawable.ico_xyfw);
            viewHolder.ycfwText.setText(R.string.laundry_service);
            viewHolder.ycfwMoney.setText("$" + records.getWash() + "/" + getString(R.string.month));
            ycfwLayout.addView(view);
            ycfwLayout.setVisibility(View.VISIBLE);
            if (line != null)
                line.setVisibility(View.VISIBLE);
            line = viewHolder.ycfwLine;
        }

        if (records.getClean() > 0) {
            view = inflater.inflate(R.layout.ycfw_item_layout, null);
            YcfwViewHolder viewHolder = new YcfwViewHolder(view);
            viewHolder.ycfwIcon.setImageResource(R.drawable.ico_qjfw);
            viewHolder.ycfwText.setText(R.string.cleaning);
            viewHolder.ycfwMoney.setText("$" + records.getClean() + "/" + getString(R.string.month));
            ycfwLayout.addView(view);
            ycfwLayout.setVisibility(View.VISIBLE);
            if (line != null)
                line.setVisibility(View.VISIBLE);
        }

    }

    /**
     * One handler for every clickable id, told apart by view id.
     */
    @OnClick({R.id.back, R.id.save, R.id.health_degree, R.id.img1, R.id.img2, R.id.img3, R.id.img4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.save:
                upload();
                break;
            case R.id.health_degree:
                // The first listener maps to good (1) and the second to poor (2).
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
            // Each slot records its number before opening the gallery, because the picker result
            // arrives later in onActivityResult without it; the 0 comes back as the callback's
            // type.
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
     * 上传所选图片，然后保存简报
     */
    private void upload() {
        // Each picked file becomes a map with Source "0", its file name and its Base64 content.
        ArrayList<Map<String, String>> imgList = new ArrayList<>();
        for (Map.Entry<Integer, File> entry : imgMap.entrySet()) {
            Map<String, String> map = new HashMap<>();
            map.put("Source", "0");
            map.put("FileName", entry.getValue().getName());
            try {
                map.put("FileData", Utils.encodeBase64File(entry.getValue()));
            } catch (Exception e) {
                e.printStackTrace();
                toastMsg("图片读取失败");
                return;
            }
            imgList.add(map);
        }
        // With images, save runs only after the upload answers. Without them it runs at once with
        // null, which save treats as no images.
        if (imgList.size() > 0) {
            compositeSubscription.add(ApiManager.postUploadMore(imgList).subscribe(new Subscriber<PostUploadMore>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    toastMsg(e.getMessage());
                }

                @Override
                public void onNext(PostUploadMore postUploadMore) {
                    // Paths are joined with "|": two paths a and b give "|a|b" after the loop, and
                    // dropping the first bar leaves "a|b". An empty model list yields "", which
                    // save also leaves out.
                    StringBuilder stringBuilder = new StringBuilder();
                    for (FileModel fileModel : postUploadMore.getModel()) {
                        stringBuilder.append("|");
                        stringBuilder.append(fileModel.getFilePath());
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
     * Builds and posts the briefing. Each required field is checked in turn, and the first empty
     * one shows the unfilled-content toast and returns without posting.
     */
    private void save(String imgs) {
        Map<String, Object> map = new HashMap<>();
        // The stored own member id is sent as LandlordId and the screen's Id as MemberId.
        map.put("LandlordId", SpCache.getInt(PreferencesKey.MEMBER_ID, -1));
        map.put("MemberId", Id);

        if (TextUtils.isEmpty(friends.getText().toString())) {
            toastMsg(getString(R.string.unfilled_content));
            return;
        }

        if (TextUtils.isEmpty(evaluate.getText().toString())) {
            toastMsg(getString(R.string.unfilled_content));
            return;
        }

        if (TextUtils.isEmpty(sketch.getText().toString())) {
            toastMsg(getString(R.string.unfilled_content));
            return;
        }

        if (healthDegreeVal == 0) {
            toastMsg(getString(R.string.unfilled_content));
            return;
        }

        if (monthVal == 0) {
            toastMsg(getString(R.string.unfilled_content));
            return;
        }

        map.put("Friends", friends.getText().toString());
        map.put("Evaluate", evaluate.getText().toString());
        map.put("Sketch", sketch.getText().toString()); // 事件
        // The same sketch text is sent again under ENSketch.
        map.put("ENSketch", sketch.getText().toString()); // 事件
        map.put("HealthDegree", healthDegreeVal);

        // Images is left out when imgs is null or empty.
        if (!TextUtils.isEmpty(imgs)) {
            map.put("Images", imgs);
        }

        // Each checked meal adds a comma and then 2, 4 or 8, and the first comma is removed
        // afterwards: zaocan and wancan checked give ",2,8", then "2,8". With no box checked the
        // buffer stays empty and the save stops.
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
        if (eatOnTime.length() > 0)
            eatOnTime.deleteCharAt(0);
        if (TextUtils.isEmpty(eatOnTime)) {
            toastMsg(getString(R.string.unfilled_content));
            return;
        }
        map.put("EatOnTime", eatOnTime.toString());

        map.put("Year", yearVal);
        map.put("Month", monthVal);
        compositeSubscription.add(ApiManager.postBriefingAdd(map).subscribe(new Subscriber<BaseEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                toastMsg(e.getMessage());
            }

            @Override
            public void onNext(BaseEntity baseEntity) {
                // The response is always shown; the screen closes only when isSucc is true.
                toastMsg(baseEntity);
                if (baseEntity.isSucc()) {
                    finish();
                }
            }
        }));
    }

    /**
     * Holds the four views of one inflated service row; ButterKnife fills them from the row view
     * passed to the constructor.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EasyImage matches the request and reports through these callbacks; only a picked image
        // changes any state.
        EasyImage.handleActivityResult(requestCode, resultCode, data, getActivity(), new EasyImage.Callbacks() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {

            }

            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                imgMap.put(imgIndex, imageFile);

                if (imgIndex == 1) {
                    img1.setImageURI(Uri.parse("file://" + imageFile.getPath()));
                } else if (imgIndex == 2) {
                    img2.setImageURI(Uri.parse("file://" + imageFile.getPath()));
                } else if (imgIndex == 3) {
                    img3.setImageURI(Uri.parse("file://" + imageFile.getPath()));
                } else if (imgIndex == 4) {
                    img4.setImageURI(Uri.parse("file://" + imageFile.getPath()));
                }
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {

            }
        });
    }
}
