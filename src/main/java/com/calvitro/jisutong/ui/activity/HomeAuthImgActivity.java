/*
 * Lets the user view and submit one verification image for a house, either the house certificate
 * or the ID card, chosen by the type extra. onCreate sets the title and first state from intent
 * extras, then getHouse reloads the house and redraws the status area from the status and image
 * of that type. Picking an image through EasyImage fills map with the file as Base64. Save uploads map
 * with postUploadFile, writes the returned path into a House naming only the matching column,
 * sends it with postUpdateHouse and closes the screen on success.
 */
package com.calvitro.jisutong.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.common.cache.SpCache;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.House;
import com.calvitro.jisutong.entity.PostUploadFile;
import com.calvitro.jisutong.utils.PreferencesKey;
import com.calvitro.jisutong.utils.Utils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import pl.aprilapps.easyphotopicker.EasyImage;

import rx.Subscriber;

public class HomeAuthImgActivity extends BaseActivity {


    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.add_img_layout)
    LinearLayout addImgLayout;
    @Bind(R.id.save)
    Button save;
    @Bind(R.id.tip)
    TextView tip;
    @Bind(R.id.img)
    SimpleDraweeView draweeView;

    /**
     * Indexes the two-entry typeStr, so it must be 0 or 1; on save, 0 fills HCImage and any other
     * value fills IDcardImage.
     */
    private int type;
    private int houseId;
    /**
     * Chooses among the verifying, approved and failed layouts below: 0, 1, or anything else.
     */
    private int status;
    private String url;


    /**
     * Upload body built in onImagePicked with Source, FileName and FileData; it stays empty until
     * an image is picked, and then Save does nothing.
     */
    private Map<String, Object> map = new HashMap<>();
    private String[] typeStr;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_auth_img);
        ButterKnife.bind(this);
        typeStr = new String[2];
        typeStr[0] = getStringRes(R.string.housing_authentication);
        typeStr[1] = getString(R.string.real_name_verify);
        type = getIntent().getIntExtra("type", 0);
        houseId = getIntent().getIntExtra("houseId", 0);
        status = getIntent().getIntExtra("status", 0);
        url = getIntent().getStringExtra("url");
        title.setText(typeStr[type]);
        // With status 0 the controls stay usable unless an image url already exists; then the
        // image is shown, Save is disabled and the picker is hidden.
        if (status == 0) {
            if (!TextUtils.isEmpty(url)) {
                tip.setText(R.string.verifying);
                save.setEnabled(false);
                draweeView.setImageURI(Uri.parse(ApiManager.IMG + "/" + url));
                save.setBackgroundResource(R.drawable.commit_disable_btn);
                addImgLayout.setVisibility(View.INVISIBLE);
            }
        } else if (status == 1) {
            save.setVisibility(View.GONE);
            addImgLayout.setVisibility(View.INVISIBLE);
            draweeView.setImageURI(Uri.parse(ApiManager.IMG + "/" + url));
            tip.setText(R.string.verification_approved);
        } else {
            draweeView.setImageURI(Uri.parse(ApiManager.IMG + "/" + url));
            tip.setText(R.string.verify_failed);
        }
        // Its result, when non-null, overrides the state set from the extras above.
        getHouse();
    }

    @OnClick({R.id.add_img_layout, R.id.save, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.save:
                // Nothing is uploaded until onImagePicked has filled map.
                if (map.size() > 0) {
                    compositeSubscription.add(ApiManager.postUploadFile(map).subscribe(new Subscriber<PostUploadFile>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            toastMsg("上传失败，请检查网络");
                        }

                        @Override
                        public void onNext(PostUploadFile postUploadFile) {
                            // A new House carrying only the id and one image field, with
                            // setColumns given the name of the field that was set.
                            House house = new House();
                            house.setId(houseId);
                            if (type == 0) {
                                house.setColumns("HCImage");
                                house.setHCImage(postUploadFile.getModel().getFilePath());
                            } else {
                                house.setIDcardImage(postUploadFile.getModel().getFilePath());
                                house.setColumns("IDcardImage");
                            }
                            update(house);
                        }
                    }));
                }
                break;
            case R.id.add_img_layout:
                // Opens the gallery; the chosen file comes back through onActivityResult.
                EasyImage.openGallery(getActivity(), 0);
                break;
        }
    }

    private void update(House house) {
        compositeSubscription.add(ApiManager.postUpdateHouse(house).subscribe(new Subscriber<House>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                toastMsg("提交失败，请检查网络");
            }

            @Override
            public void onNext(House house) {
                // The screen closes only once the update response arrives.
                finish();
            }
        }));
    }

    private void getHouse() {
        // The house is read with the stored member id and role, defaulting to 0 and 1 when they
        // are not stored.
        compositeSubscription.add(ApiManager.getHouseDetails(houseId, 9999, SpCache.getInt(PreferencesKey.MEMBER_ID, 0), SpCache.getInt(PreferencesKey.USER_ROLE, 1)).subscribe(new Subscriber<House>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(House house) {
                if (house != null) {
                    // Status and url are those of the image the screen shows (type 0 the house
                    // certificate, 1 the ID card), then drive the same three layouts as onCreate.
                    status = type == 0 ? house.getHCStatus() : house.getRCStatus();
                    url = type == 0 ? house.getHCImage() : house.getIDcardImage();
                    if (status == 0) {
                        if (!TextUtils.isEmpty(url)) {
                            tip.setText(R.string.verifying);
                            save.setEnabled(false);
                            draweeView.setImageURI(Uri.parse(ApiManager.IMG + "/" + url));
                            save.setBackgroundResource(R.drawable.commit_disable_btn);
                            addImgLayout.setVisibility(View.INVISIBLE);
                        }
                    } else if (status == 1) {
                        save.setVisibility(View.GONE);
                        addImgLayout.setVisibility(View.INVISIBLE);
                        draweeView.setImageURI(Uri.parse(ApiManager.IMG + "/" + url));
                        tip.setText(R.string.verification_approved);
                    } else {
                        draweeView.setImageURI(Uri.parse(ApiManager.IMG + "/" + url));
                        tip.setText(R.string.verify_failed);
                    }
                }
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EasyImage turns the picker result into a File and calls back with it.
        EasyImage.handleActivityResult(requestCode, resultCode, data, getActivity(), new EasyImage.Callbacks() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {

            }

            @Override
            public void onImagePicked(File file, EasyImage.ImageSource source, int type) {
                // The picked file is previewed at once, before any upload.
                draweeView.setImageURI(Uri.parse("file://" + file.getPath()));
                // Cleared first so a second pick replaces the entries of the first.
                map.clear();
                map.put("Source", "0");
                map.put("FileName", file.getName());
                try {
                    // If encoding throws, the exception is printed and map is cleared, so Save
                    // does nothing.
                    map.put("FileData", Utils.encodeBase64File(file));
                } catch (Exception e) {
                    e.printStackTrace();
                    map.clear();
                }
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {

            }
        });
    }
}
