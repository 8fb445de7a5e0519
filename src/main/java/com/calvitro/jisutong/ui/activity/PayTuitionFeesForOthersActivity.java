/*
 * Form screen for paying a student's tuition on someone else's behalf: the user fills in the
 * student's details, attaches images and submits the request. After every edit, and after images
 * come back from the camera or gallery, isCanCommitDate checks the seven text fields and at least
 * one image path, and enables the commit button only when all are present. The images live in
 * imageUrls as local paths and show in a grid that ends with an add cell. postImages
 * Base64-encodes them and uploads them, and the reply's server paths are joined with "|" into
 * fileUrls. commit posts the form with those paths; on success it opens MyhomestatyZfActivity with
 * the amount, member and service id, and a ZfSuccess event on RxBus closes this screen.
 */
package com.calvitro.jisutong.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.common.cache.SpCache;
import com.calvitro.common.rx.bus.RxBus;
import com.calvitro.common.view.StaticGridView;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.App;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.FileModel;
import com.calvitro.jisutong.entity.PostUploadMore;
import com.calvitro.jisutong.ui.dialog.SelectPayCostTypeDialog;
import com.calvitro.jisutong.ui.dialog.SelectPictureOrPhotoDialog;
import com.calvitro.jisutong.utils.BitmapUtil;
import com.calvitro.jisutong.utils.PreferencesKey;
import com.calvitro.jisutong.utils.Utils;
import com.squareup.okhttp.FormEncodingBuilder;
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
 * Field setup runs in order: init resolves the member id, then binds the grid and the views, and
 * only then attaches listeners, because setOnClickListener needs the EditTexts that findView
 * assigns.
 */
public class PayTuitionFeesForOthersActivity extends BaseActivity {
    private Button commitBtn;
    private EditText studentNameEt, idCardNumEt, studyNumEt, phoneNumEt, schoolNameEt, schoolAddressEt,payMoneyEt;


    /**
     * Snapshots of the field text taken by isCanCommitDate on each edit; commit sends these copies
     * rather than reading the EditTexts again, so they hold the text as of the last change.
     */
    private String memberId,studentName,idCardNum,studyNum,phoneNum,schoolName,schoolAddress,money;

    private SelectPayCostTypeDialog selectPayCostTypeDialog, selectIdentityDialog;
    /**
     * studentIdentity is the code sent as SIdentity and menoyType the code sent as Type; 904 is
     * the code the cost-type dialog gives its fifth entry, and it is sent unless the user picks
     * another type.
     */
    private int studentIdentity = 0, menoyType = 904;

    private boolean isCanCommit;
    private static final int PHOTO_GRAPH = 1;// 拍照
    private static final int PHOTO_PICK = 2;// 选择图片
    /**
     * Records which source the user opened last, either PHOTO_GRAPH or PHOTO_PICK; postImages
     * reads it to decide whether the images are re-encoded before upload.
     */
    private int mSelectType;
    private GvAdapter gvAdapter;
    private StaticGridView gv;
    /**
     * Local file paths of the attached images. A camera result replaces the list with one path,
     * and a gallery result replaces the whole list with the picker's list; its size drives both
     * the grid cell count and the commit check.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Stays null until the first upload reply arrives, and commit does nothing while it is null;
     * after a successful reply it holds server paths joined by "|".
     */
    private StringBuilder fileUrls;
    private SelectPictureOrPhotoDialog selectPictureOrPhotoDialog;
    /**
     * Intent extra key that init reads as the member id when the cached user role is 2.
     */
    public static final String MEMBER_ID = "memberId";
    private String payMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytuitionfeesforothers);
        init();
    }



    /**
     * The member id depends on the cached role: role 2 takes it from the launching intent, role 4
     * converts the cached int member id to a string, and any other role leaves memberId null.
     */
    private void init() {
        if (SpCache.getInt(PreferencesKey.USER_ROLE, 0) == 2) {
                memberId = getIntent().getStringExtra(MEMBER_ID);
        } else if (SpCache.getInt(PreferencesKey.USER_ROLE, 0) == 4) {
            memberId = "" + SpCache.getInt(PreferencesKey.MEMBER_ID, 0);
        }
        initGv();
        findView();
        setOnClickListener();
        // Kept in compositeSubscription with the screen's other subscriptions; when a ZfSuccess
        // event is posted, this form finishes so it does not stay behind the payment screen.
        compositeSubscription.add(RxBus.getDefault().register(MyhomestatyZfActivity.Event.ZfSuccess.class).subscribe(new Subscriber<MyhomestatyZfActivity.Event.ZfSuccess>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(MyhomestatyZfActivity.Event.ZfSuccess zfSuccess) {
                finish();
            }
        }));
    }

    private void findView() {
        studentNameEt = (EditText) findViewById(R.id.et_qsrxsxm);
        idCardNumEt = (EditText) findViewById(R.id.et_sfzh);
        studyNumEt = (EditText) findViewById(R.id.et_xsxh);
        phoneNumEt = (EditText) findViewById(R.id.et_qsrlxdh);
        schoolNameEt = (EditText) findViewById(R.id.et_xxmc);
        schoolAddressEt = (EditText) findViewById(R.id.et_xxdz);
        commitBtn = (Button) findViewById(R.id.btn_commit);
        payMoneyEt = (EditText) findViewById(R.id.et_money);
        // The phone input type gives a numeric keypad for the amount field.
        payMoneyEt.setInputType(InputType.TYPE_CLASS_PHONE);

        payMoneyEt.setInputType(InputType.TYPE_CLASS_PHONE);


    }
    private void initGv() {
        gv = (StaticGridView) findViewById(R.id.gv);
        gvAdapter = new GvAdapter();
        gv.setAdapter(gvAdapter);
    }

    private void setOnClickListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The cost-type dialog is created on first tap and reused afterwards; the chosen index
        // maps to a code 900 to 904, e.g. the third entry (index 2) sets 902, and any other index
        // keeps the previous code.
        findViewById(R.id.rl_jflx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectPayCostTypeDialog == null) {
                    selectPayCostTypeDialog = new SelectPayCostTypeDialog(PayTuitionFeesForOthersActivity.this, getResources().getStringArray(R.array.costtype));
                    selectPayCostTypeDialog.setOnEnsureBtnClick(new SelectPayCostTypeDialog.OnEnsureBtnClick() {
                        @Override
                        public void onEnsureBtnClick(int index, String str) {
                            ((TextView) findViewById(R.id.tv_jflx)).setText(str);
                            switch (index) {
                                case 0:
                                    menoyType = 900;
                                    break;
                                case 1:
                                    menoyType = 901;
                                    break;
                                case 2:
                                    menoyType = 902;
                                    break;
                                case 3:
                                    menoyType = 903;
                                    break;
                                case 4:
                                    menoyType = 904;
                                    break;
                            }
                        }
                    });
                }
                selectPayCostTypeDialog.show();
            }
        });
        // The identity dialog sends the picked index as the code, except that index 2 becomes 3,
        // so the three choices map to 0, 1 and 3.
        findViewById(R.id.rl_identity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectIdentityDialog == null) {
                    selectIdentityDialog = new SelectPayCostTypeDialog(PayTuitionFeesForOthersActivity.this, getResources().getStringArray(R.array.identity));
                    selectIdentityDialog.setOnEnsureBtnClick(new SelectPayCostTypeDialog.OnEnsureBtnClick() {
                        @Override
                        public void onEnsureBtnClick(int index, String str) {
                            ((TextView) findViewById(R.id.et_xssf)).setText(str);
                            studentIdentity = index;
                            if (index == 2) {
                                studentIdentity = 3;//第三项对应身份代码 3
                            }
                        }
                    });
                }
                selectIdentityDialog.show();
            }
        });

        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        // Every field shares one watcher, so any change in any field re-runs the commit check and
        // refreshes the button state.
        studentNameEt.addTextChangedListener(textWatcher);
        idCardNumEt.addTextChangedListener(textWatcher);
        studyNumEt.addTextChangedListener(textWatcher);
        phoneNumEt.addTextChangedListener(textWatcher);
        schoolNameEt.addTextChangedListener(textWatcher);
        schoolAddressEt.addTextChangedListener(textWatcher);
        payMoneyEt.addTextChangedListener(textWatcher);

    }
    /**
     * Returns without feedback while no upload reply has arrived yet, since the Certificate field
     * needs the uploaded paths.
     */
    private void commit() {
        if (fileUrls == null) {
            return;
        }

        // Each value comes from the snapshot fields that isCanCommitDate filled, plus the two
        // codes picked in the dialogs.
        FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();
        formEncodingBuilder.add("MemberId", memberId);
        formEncodingBuilder.add("Name", studentName);
        formEncodingBuilder.add("IDCard", idCardNum);
        formEncodingBuilder.add("StudentID", studyNum);
        formEncodingBuilder.add("SIdentity", studentIdentity + "");
        formEncodingBuilder.add("ContactNumber", phoneNum);
        formEncodingBuilder.add("Type", menoyType + "");
        formEncodingBuilder.add("SchoolName", schoolName);
        formEncodingBuilder.add("SchoolAddr", schoolAddress);
        formEncodingBuilder.add("Certificate", fileUrls.toString());
        formEncodingBuilder.add("Quota", payMoney);
        // The loading dialog shows in onStart and is dismissed in both onError and onNext, so it
        // closes whether the request fails or returns.
        compositeSubscription.add(ApiManager.PostAddAgent(formEncodingBuilder).subscribe(new Subscriber<String>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog("");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                dismissLoadDialog();
            }

            @Override
            public void onNext(String s) {
                dismissLoadDialog();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                    // Only a reply with Succ true has any effect; the message shown is CNMsg or
                    // ENMsg, chosen by App.isZh1, and then the payment screen opens.
                    if (jsonObject.optBoolean("Succ")) {
                        if (App.isZh1()) {
                            toastMsg(jsonObject.optString("CNMsg"));
                        } else {
                            toastMsg(jsonObject.optString("ENMsg"));
                        }
                        Intent intent = new Intent(PayTuitionFeesForOthersActivity.this, MyhomestatyZfActivity.class);
                        intent.putExtra("type", "xuefeidaijiao");
                        intent.putExtra("money", payMoney);
                        intent.putExtra("memberId", memberId);

                        // serviceId is added only when the reply carries a Model object; otherwise
                        // the payment screen gets no service id extra.
                        JSONObject model = jsonObject.optJSONObject("Model");
                        if (model != null) {
                            intent.putExtra("serviceId", model.optString("Id"));
                        }

                        startActivity(intent);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        }));
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            isCanCommitDate();
        }
    };
    /**
     * Copies every field into the snapshot strings, then greys out and disables the button if any
     * text is empty or no image is attached; e.g. all seven fields filled but no photo leaves it
     * disabled until an image is added.
     */
    private void isCanCommitDate() {
        studentName = studentNameEt.getText().toString();
        idCardNum = idCardNumEt.getText().toString();
        studyNum = studyNumEt.getText().toString();
        phoneNum = phoneNumEt.getText().toString();
        schoolName = schoolNameEt.getText().toString();
        schoolAddress = schoolAddressEt.getText().toString();
        payMoney = payMoneyEt.getText().toString();

        if (TextUtils.isEmpty(studentName) || TextUtils.isEmpty(idCardNum) || TextUtils.isEmpty(studyNum)
                || TextUtils.isEmpty(phoneNum) || TextUtils.isEmpty(schoolName) || TextUtils.isEmpty(schoolAddress)|| TextUtils.isEmpty(payMoney)
                ||imageUrls == null || imageUrls.size()<=0) {
            commitBtn.setBackgroundColor(Color.parseColor("#CCCCCC"));
            commitBtn.setEnabled(false);
        } else {
            isCanCommit = true;
            commitBtn.setBackgroundColor(Color.parseColor("#ff6a4c"));
            commitBtn.setEnabled(true);
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick skips both the upload and the commit check.
        if (resultCode == Activity.RESULT_OK) {// 如果返回数据
            switch (requestCode) {
                case PHOTO_GRAPH:
                    // 判断存储卡是否可以用，可用进行存储
                    String state = Environment.getExternalStorageState();
                    if (state.equals(Environment.MEDIA_MOUNTED)) {

                        // The file name is the current time in milliseconds plus ".jpg", so each
                        // capture gets a new file instead of overwriting the last one.
                        String time = System.currentTimeMillis() + ".jpg";
                        if (data == null) {
                            return;
                        }
                        Bundle bundle = data.getExtras();
                        // A capture intent started without an output location returns a small
                        // preview bitmap in the "data" extra, and that preview is what gets saved.
                        Bitmap bitmap = (Bitmap) bundle.get("data");// 获取相机返回的数据，并转换为Bitmap图片格式

                        FileOutputStream out = null;
                        // External storage as Environment names it (the fixed "/sdcard" exists on devices only).
                        File file = new File(Environment.getExternalStorageDirectory(), "myImage");
                        file.mkdirs();// 创建文件夹
                        String fileName = Environment.getExternalStorageDirectory() + "/myImage/" + time;
                        try {
                            out = new FileOutputStream(fileName);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);// 把数据写入文件
                            // A camera result replaces any earlier images with this one file, so
                            // the grid shows a single photo.
                            imageUrls.clear();
                            imageUrls.add(fileName);
                            gvAdapter.notifyDataSetChanged();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } finally {
                            if (out != null) {
                                try {
                                    out.flush();
                                    out.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }


                    } else {
                        Log.i("TestFile", "SD card is not avaiable/writeable right now.");
                        return;
                    }

                    break;

                case PHOTO_PICK:
                    if (data != null) {
                        // The gallery picker returns its full selection under the "PHOTOS" extra,
                        // replacing the list and so discarding an earlier camera shot.
                        imageUrls = (List<String>) data.getSerializableExtra("PHOTOS");
                        gvAdapter.notifyDataSetChanged();
                    }
            }
            // Both cases fall through to here: the new list is uploaded, then the button state is
            // checked again because the image count changed.
            postImages();
            isCanCommitDate();
        }
    }

    /**
     * Builds one map per image: Source "0", the file name, and Base64 file data. Gallery images
     * are first re-encoded at reduced size into myImage/ in external storage under their own name.
     */
    private void postImages() {
        // The loading dialog is dismissed on the empty-list return and in both upload callbacks.
        showLoadingDialog("");

        ArrayList<Map<String, String>> dataList = new ArrayList();
        for (int i = 0; i < imageUrls.size(); i++) {
            String url = imageUrls.get(i);
            Map data = new HashMap<String, String>();
            data.put("Source", "0");
            data.put("FileName", new File(url).getName());
            try {
                // mSelectType applies to the whole list, so every path goes down the same branch.
                if (mSelectType == PHOTO_PICK) {//相册选择的图片先压缩
                    File file = new File(Environment.getExternalStorageDirectory(), "myImage");
                    file.mkdirs();// 创建文件夹
                    String fileName = Environment.getExternalStorageDirectory() + "/myImage/" + new File(url).getName();

                    FileOutputStream out = null;
                    try {

                        BitmapFactory.Options options2 = new BitmapFactory.Options();
                        options2.inPreferredConfig = Bitmap.Config.ARGB_4444;
                        // A sample size of 4 decodes a quarter of the width and height, e.g.
                        // 4000x3000 becomes 1000x750, which is one sixteenth of the pixels;
                        // ARGB_4444 uses two bytes per pixel instead of four.
                        options2.inSampleSize = 4;
                        Bitmap bitmap = BitmapFactory.decodeFile(imageUrls.get(i), options2);
                        out = new FileOutputStream(fileName);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);// 把数据写入文件

                        // The Base64 data is read from the re-encoded copy, not from the original
                        // gallery file.
                        data.put("FileData", Utils.encodeBase64File(new File(fileName)));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            out.flush();
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    data.put("FileData", Utils.encodeBase64File(new File(url)));

                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            // When encoding threw and left no FileData, that image is left out of the request
            // instead of being sent empty.
            if (data.get("FileData") == null) {
                continue;
            }
            dataList.add(data);
        }
        // With nothing to send, no request is made and fileUrls keeps its previous value.
        if (dataList.isEmpty()) {
            dismissLoadDialog();
            return;
        }
        // The request is made once after the loop with every entry, and its reply rebuilds
        // fileUrls.
        compositeSubscription.add(ApiManager.postUploadMore(dataList).subscribe(new Subscriber<PostUploadMore>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                dismissLoadDialog();
            }

            @Override
            public void onNext(PostUploadMore postUploadMore) {
                dismissLoadDialog();
                // fileUrls is rebuilt on every reply so no earlier paths carry over; when Succ is
                // false it is left empty but no longer null.
                fileUrls = new StringBuilder();
                if (postUploadMore.isSucc()) {
                    for (FileModel model : postUploadMore.getModel()) {
                        // A separator goes before each path and the first character is then
                        // removed, e.g. paths a and b give "|a|b", which becomes "a|b".
                        fileUrls.append("|");
                        fileUrls.append(model.getFilePath());
                    }
                    fileUrls.deleteCharAt(0);

                }
            }
        }));
    }

    /**
     * Grid adapter that shows one cell per image path plus a trailing add cell; getItem and
     * getItemId return fixed values.
     */
    class GvAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // One extra cell for the add button, e.g. two images give three cells: positions 0 and
            // 1 show images and position 2 is the add cell.
            return imageUrls.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Recycled views keep the click listener set on the add cell. Image cells clear
                // it when they reuse that view.
                convertView = View.inflate(PayTuitionFeesForOthersActivity.this, R.layout.item_iv, null);
            }
            // A position equal to the list size is the trailing add cell; lower positions index
            // into imageUrls.
            if (position == imageUrls.size()) {
                SimpleDraweeView iv = (SimpleDraweeView) convertView.findViewById(R.id.iv);
                iv.setImageResource(R.drawable.bn_tjzp);
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picture-or-photo dialog is built once on the first tap of the add
                        // cell and reused afterwards, keeping both button listeners.
                        if (selectPictureOrPhotoDialog == null) {
                            selectPictureOrPhotoDialog = new SelectPictureOrPhotoDialog(PayTuitionFeesForOthersActivity.this);
                            selectPictureOrPhotoDialog.setOnPhotoBtnClickListen(new SelectPictureOrPhotoDialog.OnPhotoBtnClickListen() {
                                @Override
                                public void onPhotoClick() {
                                    // The request code lets onActivityResult send the result to
                                    // the camera branch.
                                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    // 根据上面发送过去的请求吗来区别
                                    startActivityForResult(intent, PHOTO_GRAPH);
                                    // mSelectType is set right after launching the camera; the
                                    // result comes back later, by which time postImages sees
                                    // PHOTO_GRAPH.
                                    mSelectType = PHOTO_GRAPH;

                                }
                            });

                            selectPictureOrPhotoDialog.setOnPictureBtnClickListen(new SelectPictureOrPhotoDialog.OnPictureBtnClickListen() {
                                @Override
                                public void onPictureClick() {
                                    // PHOTO_PICK as the request code sends the picker's result to
                                    // the gallery branch of onActivityResult.
                                    GalleryActivity.openActivity(PayTuitionFeesForOthersActivity.this, false, 5, PHOTO_PICK);
                                    mSelectType = PHOTO_PICK;
                                }
                            });
                        }
                        selectPictureOrPhotoDialog.show();


                    }
                });

            } else {
                convertView.setOnClickListener(null);
                BitmapFactory.Options options2 = new BitmapFactory.Options();
                options2.inPreferredConfig = Bitmap.Config.ARGB_4444;
                options2.inSampleSize = 4;
                // Each bind decodes the file again at a quarter of the width and height, as
                // postImages does, so the grid thumbnails stay small.
                Bitmap bitmap = BitmapFactory.decodeFile(imageUrls.get(position), options2);
                SimpleDraweeView iv = (SimpleDraweeView) convertView.findViewById(R.id.iv);
                // The bitmap goes through BitmapUtil.GetRoundedCornerBitmap with 0 as its second
                // argument before being shown.
                iv.setImageBitmap(BitmapUtil.GetRoundedCornerBitmap(bitmap, 0));
            }
            return convertView;
        }
    }
}
