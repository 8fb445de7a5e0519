/*
 * Collects a child's, parent's, landlord's and school details plus one photo, uploads the photo,
 * and submits everything to open a paid service before handing off to the payment screen. onCreate
 * reads the service type from the intent, loads that service's status and price into mServiceJson,
 * and separately fetches earlier saved papers to pre-fill the form and fileUrls. Taking or picking
 * a photo fills imageUrls, and onActivityResult then calls postImages, which Base64-encodes the
 * file, uploads it and replaces fileUrls with the server paths. commitOrder stores every field
 * locally, needs a non-empty fileUrls and a loaded mServiceJson, checks the fields in a fixed
 * order, posts them and opens the payment activity, whose success event finishes this screen.
 */
package com.calvitro.jisutong.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.common.cache.SpCache;
import com.calvitro.common.rx.bus.RxBus;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.FileModel;
import com.calvitro.jisutong.entity.PostUploadMore;
import com.calvitro.jisutong.ui.dialog.SelectPayCostTypeDialog;
import com.calvitro.jisutong.ui.dialog.SelectPictureOrPhotoDialog;
import com.calvitro.jisutong.utils.BitmapUtil;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.PreferencesKey;
import com.calvitro.jisutong.utils.SPUtils;
import com.calvitro.jisutong.utils.Utils;
import com.tangxiaolv.telegramgallery.GalleryActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * 填写资料开通服务
 *
 */
public class WriteOpenInfomationActivity extends BaseActivity {

    /**
     * Each picker dialog is built on its first tap and then reused, so later taps show the same
     * instance with its confirm listener already attached.
     */
    private SelectPayCostTypeDialog mSelectAgeDialog;
    /**
     * Status and price response for mServerType. It stays null until getServiceOpenStatus
     * succeeds, and commitOrder will not submit while it is null because it supplies OrderId and
     * the price passed to payment.
     */
    private JSONObject mServiceJson;
    private SelectPayCostTypeDialog mSelectSexDialog;
    private SelectPictureOrPhotoDialog mSelectPictureOrPhotoDialog;
    /**
     * Intent extra key for the service type. Its value is sent as OrderType, used as the type when
     * loading the price, and compared with "1" to pick the payment type after submitting.
     */
    public static final String SERVICE_TYPE = "serviceType";
    /**
     * Request codes for the camera and the gallery. The same values are stored in mSelectType so
     * postImages knows which source the current images came from.
     */
    private static final int PHOTO_GRAPH = 1;
    private static final int PHOTO_PICK = 2;

    private String mHeadImageUrl;
    /**
     * Local file paths of the chosen image, read by postImages. The camera path clears it and adds
     * one path; the gallery path replaces the whole list with the returned one.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Server-side picture paths joined with "|", sent as Pictures. It is null until the saved
     * papers load or an upload finishes, and it is reset to empty when an upload fails, which
     * blocks commitOrder.
     */
    private StringBuilder fileUrls;
    /**
     * Service type from the intent; null if the extra is missing.
     */
    private String mServerType;
    private SelectPayCostTypeDialog mSelectClassDialog;
    /**
     * The defaults match the first entry of age_s, classs and sex_s, so a user who never opens a
     * picker still submits valid choices. Pre-filled papers overwrite them.
     */
    private String mAge = "10";
    private String mClass = "7年级";
    private String mSex = "男";
    /**
     * Ages 10 to 30 inclusive, 21 entries, shown by the age picker.
     */
    private static final String[] age_s = {"10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21",
            "22", "23", "24", "25", "26", "27", "28", "29", "30"};
    private static final String[] sex_s = {"男", "女"};
    private static final String classs[] = {"7年级", "8年级", "9年级", "10年级", "11年级", "12年级"};

    /**
     * Both server requests start here and run asynchronously, so their responses can arrive in
     * either order and only after the listeners are in place.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_open_information);
        initTitleBar(R.string.txktzl);
        mServerType = getIntent().getStringExtra(SERVICE_TYPE);
        getServiceOpenStatus();
        setOnClickListener();
        // Listens on the app event bus for the payment activity's success event and closes this
        // form, so going back after paying does not land on the finished form.
        compositeSubscription.add(RxBus.getDefault().register(MyhomestatyZfActivity.Event.ZfSuccess.class)
                .subscribe(new Subscriber<MyhomestatyZfActivity.Event.ZfSuccess>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MyhomestatyZfActivity.Event.ZfSuccess yrz) {
                        finish();
                    }
                }));
        // This request always asks with type "2", independent of mServerType, and is used only to
        // pre-fill the form.
        getServiceStatus();

    }

    /**
     * Wires the three pickers, the photo chooser, the submit button and the customer service row.
     * Each picker writes its choice both to its TextView and to the field that commitOrder
     * submits.
     */
    private void setOnClickListener() {
        findViewById(R.id.rl_age).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectAgeDialog == null) {
                    mSelectAgeDialog = new SelectPayCostTypeDialog(WriteOpenInfomationActivity.this, age_s);
                    mSelectAgeDialog.setOnEnsureBtnClick(new SelectPayCostTypeDialog.OnEnsureBtnClick() {
                        @Override
                        public void onEnsureBtnClick(int position, String data) {
                            // The chosen age string, for example "12", is shown and stored as is;
                            // it is submitted as Age without conversion.
                            TextView timerView = (TextView) findViewById(R.id.tv_age);
                            timerView.setText(data);
                            mAge = data;
                        }
                    });
                }
                mSelectAgeDialog.show();
            }
        });

        findViewById(R.id.rl_sex).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectSexDialog == null) {
                    mSelectSexDialog = new SelectPayCostTypeDialog(WriteOpenInfomationActivity.this, sex_s);
                    mSelectSexDialog.setOnEnsureBtnClick(new SelectPayCostTypeDialog.OnEnsureBtnClick() {
                        @Override
                        public void onEnsureBtnClick(int position, String data) {
                            // The sex choice is displayed in tv_age1 and kept in mSex, which
                            // commitOrder submits as Gender.
                            TextView timerView = (TextView) findViewById(R.id.tv_age1);
                            timerView.setText(data);
                            mSex = data;
                        }
                    });
                }
                mSelectSexDialog.show();
            }
        });

        findViewById(R.id.rl_selcet_class).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectClassDialog == null) {
                    mSelectClassDialog = new SelectPayCostTypeDialog(WriteOpenInfomationActivity.this, classs);
                    mSelectClassDialog.setOnEnsureBtnClick(new SelectPayCostTypeDialog.OnEnsureBtnClick() {
                        @Override
                        public void onEnsureBtnClick(int position, String data) {
                            // The grade text such as "8年级" is stored unchanged in mClass and
                            // submitted as Grade.
                            TextView timerView = (TextView) findViewById(R.id.tv_select_class);
                            timerView.setText(data);
                            mClass = data;
                        }
                    });
                }
                mSelectClassDialog.show();
            }
        });

        findViewById(R.id.rl_select_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectPictureOrPhotoDialog == null) {
                    mSelectPictureOrPhotoDialog = new SelectPictureOrPhotoDialog(WriteOpenInfomationActivity.this);
                    mSelectPictureOrPhotoDialog.setOnPictureBtnClickListen(new SelectPictureOrPhotoDialog.OnPictureBtnClickListen() {
                        @Override
                        public void onPictureClick() {
                            // Opens the gallery with request code PHOTO_PICK. mSelectType is set
                            // after the launch, which still works because the result only arrives
                            // later in onActivityResult.
                            GalleryActivity.openActivity(WriteOpenInfomationActivity.this, false, 1, PHOTO_PICK);
                            mSelectType = PHOTO_PICK;
                        }
                    });
                    mSelectPictureOrPhotoDialog.setOnPhotoBtnClickListen(new SelectPictureOrPhotoDialog.OnPhotoBtnClickListen() {
                        @Override
                        public void onPhotoClick() {
                            // No EXTRA_OUTPUT is given, so the camera returns only a small preview
                            // bitmap in the result's "data" extra; onActivityResult saves that
                            // bitmap to a file itself.
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            startActivityForResult(intent, PHOTO_GRAPH);
                            mSelectType = PHOTO_GRAPH;
                        }
                    });
                }
                mSelectPictureOrPhotoDialog.show();
            }
        });
        findViewById(R.id.commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All validation and submission happen in commitOrder; the button has no state of
                // its own.
                commitOrder();
            }
        });
        findViewById(R.id.rl11).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the customer service page in the app's web view, titled with the
                // customer_service string.
                String url = "https://static.meiqia.com/dist/standalone.html?eid=YOUR_MEIQIA_EID";
                Navigator.navWebActivity(WriteOpenInfomationActivity.this.getActivity(), url, WriteOpenInfomationActivity.this.getResources().getString(R.string.customer_service));
            }
        });
    }

    /**
     * Loads previously saved papers and, if the response has a "Papers" object, copies each value
     * into the matching form field. Without that object the form keeps its defaults.
     */
    private void getServiceStatus() {
        // The member id comes from the cache with -1 when missing and is sent as a string, so an
        // absent id goes out as "-1".
        compositeSubscription.add(ApiManager.getSericeStatusAndPrice(SpCache.getInt(PreferencesKey.MEMBER_ID, -1)+"","2")
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            // A response that is not valid JSON is caught below and only logged,
                            // leaving the form unchanged.
                            JSONObject resultJson = new JSONObject(s);
                            JSONObject papersJson = resultJson.optJSONObject("Papers");
                            if (papersJson!= null) {
                                ((EditText) findViewById(R.id.tv_child_name)).setText(papersJson.optString("Name"));
                                ((EditText) findViewById(R.id.et_idcardnum)).setText(papersJson.optString("IDcardNo"));
                                ((EditText) findViewById(R.id.tv_english_name)).setText(papersJson.optString("EnglishName"));
                                ((EditText) findViewById(R.id.phonenum)).setText(papersJson.optString("ContactNumber"));
                                ((EditText) findViewById(R.id.et_hzmc)).setText(papersJson.optString("ParentName"));
                                ((EditText) findViewById(R.id.et_email)).setText(papersJson.optString("ParentEmail"));
                                ((EditText) findViewById(R.id.homeAddress)).setText(papersJson.optString("ParentAddr"));
                                ((EditText) findViewById(R.id.landlordname)).setText(papersJson.optString("LandlordName"));
                                ((EditText) findViewById(R.id.landlordphonenum)).setText(papersJson.optString("LandlordNumber"));
                                ((EditText) findViewById(R.id.landlordEmail)).setText(papersJson.optString("LandlorEmail"));
                                ((EditText) findViewById(R.id.landlorAddress)).setText(papersJson.optString("LandlorAddr"));
                                ((EditText) findViewById(R.id.schoolName)).setText(papersJson.optString("SchoolName"));
                                ((EditText) findViewById(R.id.schoolAddress)).setText(papersJson.optString("SchoolAddr"));
                                ((TextView) findViewById(R.id.tv_select_class)).setText(mClass = papersJson.optString("Grade"));
                                ((TextView) findViewById(R.id.tv_age)).setText(mAge = papersJson.optString("Age"));
                                ((TextView) findViewById(R.id.tv_age1)).setText(mSex = papersJson.optString("Gender"));
                                ((TextView) findViewById(R.id.et_phone)).setText(papersJson.optString("ParentNumber"));
                                ((TextView) findViewById(R.id.schoolEmail)).setText(papersJson.optString("SchoolEmail"));
                                // The head image is loaded from the server image base plus "/"
                                // plus the stored Pictures value.
                                SimpleDraweeView draweeView = (SimpleDraweeView) findViewById(R.id.head_img);
                                draweeView.setImageURI(Uri.parse(ApiManager.IMG + "/" + papersJson.optString("Pictures")));
                                // Seeding fileUrls with the stored pictures lets a returning user
                                // submit without taking a new photo. optString gives "" when the
                                // key is absent, which commitOrder then treats as no picture.
                                fileUrls = new StringBuilder();
                                fileUrls.append(papersJson.optString("Pictures"));
                            }
                        } catch (JSONException e) {
                            // Parse failures are logged and otherwise ignored.
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * Last photo source the user chose, PHOTO_GRAPH or PHOTO_PICK; zero until a choice is made.
     * postImages only downscales when it equals PHOTO_PICK.
     */
    private int mSelectType;

    /**
     * Handles both photo sources, then uploads. Cancelled or failed results do nothing, and the
     * early returns below skip the upload too.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 照相
            if (requestCode == PHOTO_GRAPH) {
                // The camera bitmap is written to external storage, so nothing is saved or
                // uploaded when that storage is not mounted.
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Log.i("TestFile", "SD card is not avaiable/writeable right now.");
                    return;
                }

                // The name comes from the current time in milliseconds, so each capture writes a
                // new file under myImage/ in external storage instead of overwriting the last one.
                String name = System.currentTimeMillis() + ".jpg";
                // A null result Intent leaves no bitmap to read, so the method stops before the
                // upload.
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                // The preview bitmap from the camera extra; its size is whatever the camera app
                // returns.
                Bitmap bitmap = (Bitmap) bundle.get("data");
                FileOutputStream fos = null;
                File file;
                // External storage as Environment names it (the fixed "/sdcard" exists on devices only).
                file = new File(Environment.getExternalStorageDirectory(), "myImage");
                // The myImage folder is created on demand; mkdirs also creates missing parents.
                if (!file.exists()) file.mkdirs();
                String fileName = Environment.getExternalStorageDirectory() + "/myImage/" + name;
                try {
                    fos = new FileOutputStream(fileName);
                    // JPEG at quality 100, the highest setting, so the saved file loses as little
                    // as JPEG allows.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    // Clearing first keeps exactly one entry, so postImages uploads only the new
                    // shot.
                    imageUrls.clear();
                    imageUrls.add(fileName);
                    SimpleDraweeView head_img = (SimpleDraweeView) findViewById(R.id.head_img);
                    // The file is decoded back from disk and shown as a round bitmap, so the
                    // preview matches the file that will be uploaded.
                    head_img.setImageBitmap(BitmapUtil.toRoundBitmap(BitmapFactory.decodeFile(fileName)));
                    // The local path is also kept in the open-service preferences under "fileUrl".
                    SPUtils.setOpenServiceInfo(this, "fileUrl", fileName);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    // flush then close run whether or not the write threw, so the stream is
                    // released on every path that opened it.
                    try {
                        if (fos != null) {
                            fos.flush();
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            //选择图片
            if (requestCode == PHOTO_PICK) {
                // The gallery returns its selection as a serializable list under "PHOTOS"; the
                // code expects at least one path in it because the first is used for the preview.
                if (data != null) {
                    @SuppressWarnings("unchecked")
                    List<String> images = (List<String>) data.getSerializableExtra("PHOTOS");
                    // The list reference from the result replaces imageUrls, dropping any earlier
                    // camera path.
                    imageUrls = images;
                    SPUtils.setOpenServiceInfo(this, "fileUrl", imageUrls.get(0));
                    SimpleDraweeView head_img = (SimpleDraweeView) findViewById(R.id.head_img);
                    head_img.setImageBitmap(BitmapUtil.toRoundBitmap(BitmapFactory.decodeFile(imageUrls.get(0))));
                }
            }
            // Reached for every OK result that did not return early, so both sources end in one
            // upload.
            postImages();
        }
    }


    /**
     * Reads all text fields, stores them, then checks them and submits only when every check
     * passes.
     */
    private void commitOrder() {
        String childName = ((EditText) findViewById(R.id.tv_child_name)).getText().toString();
        String englishName = ((EditText) findViewById(R.id.tv_english_name)).getText().toString();
        String idCardNum = ((EditText) findViewById(R.id.et_idcardnum)).getText().toString();
        String phoneNum = ((EditText) findViewById(R.id.phonenum)).getText().toString();
        String parentName = ((EditText) findViewById(R.id.et_hzmc)).getText().toString();
        String parentPhoneNum = ((EditText) findViewById(R.id.et_phone)).getText().toString();
        String email = ((EditText) findViewById(R.id.et_email)).getText().toString();
        String address = ((EditText) findViewById(R.id.homeAddress)).getText().toString();
        String landlordName = ((EditText) findViewById(R.id.landlordname)).getText().toString();
        String landlordPhonenum = ((EditText) findViewById(R.id.landlordphonenum)).getText().toString();
        String landlordEmail = ((EditText) findViewById(R.id.landlordEmail)).getText().toString();
        String landlorAddress = ((EditText) findViewById(R.id.landlorAddress)).getText().toString();
        String schoolName = ((EditText) findViewById(R.id.schoolName)).getText().toString();
        String schoolEmail = ((EditText) findViewById(R.id.schoolEmail)).getText().toString();
        String schoolAddress = ((EditText) findViewById(R.id.schoolAddress)).getText().toString();

        // The values are saved before any checks, so even a rejected attempt keeps what the user
        // typed in the open-service preferences.
        SPUtils.setOpenServiceInfo(this, "childName", childName);
        SPUtils.setOpenServiceInfo(this, "englishName", englishName);
        SPUtils.setOpenServiceInfo(this, "idCardNum", idCardNum);
        SPUtils.setOpenServiceInfo(this, "phoneNum", phoneNum);
        SPUtils.setOpenServiceInfo(this, "parentName", parentName);
        SPUtils.setOpenServiceInfo(this, "parentPhoneNum", parentPhoneNum);
        SPUtils.setOpenServiceInfo(this, "email", email);
        SPUtils.setOpenServiceInfo(this, "address", address);
        SPUtils.setOpenServiceInfo(this, "landlordName", landlordName);
        SPUtils.setOpenServiceInfo(this, "landlordPhonenum", landlordPhonenum);
        SPUtils.setOpenServiceInfo(this, "landlorAddress", landlorAddress);
        SPUtils.setOpenServiceInfo(this, "landlordEmail", landlordEmail);
        SPUtils.setOpenServiceInfo(this, "schoolName", schoolName);
        SPUtils.setOpenServiceInfo(this, "schoolAddress", schoolAddress);
        SPUtils.setOpenServiceInfo(this, "schoolEmail", schoolEmail);
        SPUtils.setOpenServiceInfo(this, "class", mClass);
        SPUtils.setOpenServiceInfo(this, "age", mAge);
        SPUtils.setOpenServiceInfo(this, "sex", mSex);

        // An uploaded or pre-filled picture is required first; without one only the no-picture
        // message shows, whatever the other fields hold.
        if (fileUrls != null && !TextUtils.isEmpty(fileUrls)) {
            // Fields are checked in this fixed order and only the first empty one is reported, one
            // message per tap.
            if (TextUtils.isEmpty(childName)) {
                toastMsg(getString(R.string.hzxmbkwk));
            } else if (TextUtils.isEmpty(englishName)) {
                toastMsg(getString(R.string.ywmzbkwk));
            } else if (TextUtils.isEmpty(idCardNum)) {
                toastMsg(getString(R.string.sfzbkwk));
            } else if (TextUtils.isEmpty(phoneNum)) {
                toastMsg(getString(R.string.dhbkwk));
            } else if (TextUtils.isEmpty(mAge)) {
                // mAge, mSex and mClass are only empty when pre-filled papers lacked those keys,
                // since the pickers always supply a value.
                toastMsg(getString(R.string.llbkwk));
            } else if (TextUtils.isEmpty(mSex)) {
                toastMsg(getString(R.string.xbbkwk));

            } else if (TextUtils.isEmpty(parentName)) {
                toastMsg(getString(R.string.jzxmbkwk));
            } else if (TextUtils.isEmpty(parentPhoneNum)) {
                toastMsg(getString(R.string.jzdhbkwk));
            } else if (TextUtils.isEmpty(email)) {
                toastMsg(getString(R.string.yxbkwk));
            } else if (TextUtils.isEmpty(address)) {
                toastMsg(getString(R.string.jtdzbkwk));

            } else if (TextUtils.isEmpty(landlordName)) {
                toastMsg(getString(R.string.fdxmbkwk));
            } else if (TextUtils.isEmpty(landlordPhonenum)) {
                toastMsg(getString(R.string.fdlxdhbkwk));
            } else if (TextUtils.isEmpty(landlordEmail)) {
                toastMsg(getString(R.string.fdyxdhbkwk));

            } else if (TextUtils.isEmpty(landlorAddress)) {
                toastMsg(getString(R.string.fddzdhbkwk));
            } else if (TextUtils.isEmpty(schoolName)) {
                toastMsg(getString(R.string.xxxmbkwk));
            } else if (TextUtils.isEmpty(schoolEmail)) {
                toastMsg(getString(R.string.xxlxdhbkwk));
            } else if (TextUtils.isEmpty(mClass)) {
                toastMsg(getString(R.string.njbkwk));
            } else if (TextUtils.isEmpty(schoolAddress)) {
                toastMsg(getString(R.string.xxdzbkwk));
            } else if (mServiceJson == null) {
                getServiceOpenStatus();
            } else {
                // Keys follow the server's field names, the same ones getServiceStatus reads when
                // pre-filling.
                Map<String, Object> parmas = new HashMap<>();
                // Sent as an int here, unlike the string form used in the status requests; -1 when
                // no member id is cached.
                parmas.put("MemberId", SpCache.getInt(PreferencesKey.MEMBER_ID, -1));
                // The order id comes from the status response of getServiceOpenStatus.
                parmas.put("OrderId", mServiceJson.optString("Id"));
                // The "|"-joined server paths, for example "a.jpg|b.jpg".
                parmas.put("Pictures", fileUrls.toString());
                parmas.put("EnglishName", englishName);
                parmas.put("Name",childName);
                parmas.put("IDcardNo",idCardNum);
                parmas.put("ContactNumber",phoneNum);
                parmas.put("Age",mAge);
                parmas.put("Gender", mSex);
                parmas.put("ParentName",parentName);
                parmas.put("ParentNumber",parentPhoneNum);
                parmas.put("ParentEmail",email);
                parmas.put("ParentAddr",address);
                parmas.put("LandlordName",landlordName);
                parmas.put("LandlordNumber",landlordPhonenum);
                parmas.put("LandlorEmail",landlordEmail);
                parmas.put("LandlorAddr", landlorAddress);
                parmas.put("SchoolName",schoolName);
                parmas.put("SchoolEmail", schoolEmail);
                parmas.put("Grade",mClass);
                parmas.put("SchoolAddr",schoolAddress);
                parmas.put("OrderType",mServerType);
                // The dialog shown here is dismissed in onCompleted or onError.
                showLoadingDialog("");

                compositeSubscription.add(ApiManager.postService(parmas)
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {
                                dismissLoadDialog();
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissLoadDialog();
                            }

                            @Override
                            public void onNext(String s) {
                                //提交成功
                                try {
                                    // A body that is not valid JSON is caught below, logged, and
                                    // no payment screen opens.
                                    JSONObject result = new JSONObject(s);
                                    // Opens the payment screen; this form stays open until that
                                    // screen posts its success event.
                                    Intent iten = new Intent(WriteOpenInfomationActivity.this, com.calvitro.jisutong.ui.activity.MyhomestatyZfActivity.class);
                                    //区分服务
                                    if ("1".equals(mServerType)) {
                                        iten.putExtra("type", "WEIANtong");
                                    } else {
                                        iten.putExtra("type", "jiaxiaotong");
                                    }
                                    // The amount comes from the earlier status response, not from
                                    // this submit response.
                                    iten.putExtra("money", mServiceJson.optString("Price"));
                                    iten.putExtra("memberId", SpCache.getInt(PreferencesKey.MEMBER_ID, -1) + "");
                                    // The service id is the Id returned by this submit call, while
                                    // OrderId above came from the status response.
                                    iten.putExtra("serviceId", result.optString("Id"));
                                    startActivity(iten);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }));
            }
        }else{
            // Shown when fileUrls is null or empty: no pre-filled picture and no successful
            // upload.
            toastMsg(getString(R.string.mytp));
        }

    }

    /**
     * Requests the status and price for mServerType and shows the price. Called from onCreate and
     * again from commitOrder when the first response has not arrived.
     */
    private void getServiceOpenStatus() {
        compositeSubscription.add(ApiManager.getSericeStatusAndPrice(SpCache.getInt(PreferencesKey.MEMBER_ID, -1) + "", mServerType)
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            // Each successful response replaces mServiceJson, so a retry from
                            // commitOrder refreshes the order id and price.
                            mServiceJson = new JSONObject(s);
                            TextView tv_money = (TextView) findViewById(R.id.tv_money);
                            // The price text is prefixed with "$", so a Price of "99" shows as
                            // "$99".
                            tv_money.setText("$" + mServiceJson.optString("Price"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }


    /**
     * Encodes each path in imageUrls as Base64 and uploads it, then rebuilds fileUrls from the
     * server's answer. The loading dialog opened here is closed by the first response or failure.
     */
    private void postImages() {
        showLoadingDialog("");
        // Entries collect across iterations, and the upload below is started inside the loop with
        // the entries so far; with one image, as the camera path always leaves, that is a single
        // request with one entry.
        ArrayList<Map<String, String>> files = new ArrayList<>();
        String fileUrl = "";
        for (int i = 0; i < imageUrls.size(); i++) {
            fileUrl = imageUrls.get(i);
            Map<String, String> file = new HashMap<>();

                file.put("Source", "0");
                // Only the last path segment is sent as the file name, for example "123.jpg".
                file.put("FileName", new File(fileUrl).getName());
                try {
                    // Gallery images are shrunk and saved again before encoding, while camera
                    // images are already small and are encoded directly from their saved file.
                    if (mSelectType == PHOTO_PICK) {
                        File f = new File(Environment.getExternalStorageDirectory(), "myImage");
                        if (!f.exists()) f.mkdirs();
                        Bitmap bitmap;
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.ARGB_4444;
                        // 缩小采样，节约内存
                        options.inSampleSize = 4;
                        bitmap = BitmapFactory.decodeFile(imageUrls.get(i), options);
                        // The reduced copy keeps the original file name under myImage/ in external storage,
                        // and that copy is what gets Base64 encoded.
                        String fileName = Environment.getExternalStorageDirectory() + "/myImage/" + new File(fileUrl).getName();
                        FileOutputStream fos = null;
                        try {
                            fos = new FileOutputStream(fileName);
                            // The reduced bitmap is written as JPEG at quality 100 and that file,
                            // not the original, is what gets encoded.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            file.put("FileData", Utils.encodeBase64File(new File(fileName)));
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // Camera images come from the file written in onActivityResult and are
                        // encoded unchanged.
                        file.put("FileData", Utils.encodeBase64File(new File(fileUrl)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissLoadDialog();
                    fileUrls = new StringBuilder();
                    return;
                }
            files.add(file);

            // The request carries the list of maps with Source, FileName and FileData for each
            // image added so far.
            compositeSubscription.add(ApiManager.postUploadMore(files)
                    .subscribe(new Subscriber<PostUploadMore>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // On a failed request fileUrls is emptied, so any pre-filled picture
                            // is also dropped and a new photo is needed.
                            dismissLoadDialog();
                            fileUrls = new StringBuilder();
                        }

                        @Override
                        public void onNext(PostUploadMore postUploadMore) {
                            dismissLoadDialog();
                            // fileUrls is rebuilt from scratch on every response, so old paths
                            // never mix with new ones.
                            fileUrls = new StringBuilder();
                            if (postUploadMore.isSucc()) {
                                for (FileModel fileModel : postUploadMore.getModel()) {
                                    // Each server path is prefixed with "|", then the first
                                    // character is removed: paths "x.jpg" and "y.jpg" give
                                    // "|x.jpg|y.jpg", then "x.jpg|y.jpg".
                                    fileUrls.append("|");
                                    fileUrls.append(fileModel.getFilePath());
                                }
                                fileUrls.deleteCharAt(0);
                            }
                        }
                    }));
        }
    }

    /**
     * Bitmap that MHandler shows when it receives a message.
     */
    private Bitmap mBitmap;
    /**
     * Built as a field initialiser while the activity is constructed, so the Handler binds to that
     * thread's Looper.
     */
    private MHandler mHandler = new MHandler();

    /**
     * On any message, shows mBitmap in the head image and then starts postImages, so the preview
     * and the upload happen together on the handler's thread.
     */
    class MHandler extends Handler {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SimpleDraweeView head_img = (SimpleDraweeView) findViewById(R.id.head_img);
            head_img.setImageBitmap(mBitmap);
            postImages();
        }
    }
}
