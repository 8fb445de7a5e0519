/*
 * Collects a complaint: free text capped at 150 characters, a contact phone with a country code
 * chosen from a dialog, and optional images picked from the gallery. Picked images are kept twice,
 * as file paths in mList for the grid and as Base64 upload maps in params. Both are inserted at
 * index 0 and removed by the same index. The submit button has two paths: with any image queued it
 * only posts the images and returns; with none it checks content and phone, then posts the
 * complaint and closes the screen on success.
 */
package com.calvitro.jisutong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvitro.common.cache.SpCache;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.adapter.ImageAdapter;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.BaseEntity;
import com.calvitro.jisutong.entity.FileModel;
import com.calvitro.jisutong.entity.PostUploadMore;
import com.calvitro.jisutong.ui.dialog.AreaCodeDialog;
import com.calvitro.jisutong.utils.PreferencesKey;
import com.calvitro.jisutong.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import rx.Subscriber;

/**
 *
 * @Description: 投诉维权
 */

public class TswqActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.tswq_grid)
    GridView tswqGrid;
    @Bind(R.id.register_contry_code)
    TextView contryCode;
    @Bind(R.id.register_contry_code_layout)
    LinearLayout contryCodeLayout;
    @Bind(R.id.register_code)
    EditText phone;
    @Bind(R.id.statrt_match)
    Button commit;
    @Bind(R.id.content)
    EditText content;
    @Bind(R.id.content_num)
    TextView contentNum;

    private ImageAdapter imageAdapter;
    private List<String> mList;
    /**
     * Upload entries parallel to mList: each map holds Source "0", FileName and, when encoding
     * succeeded, FileData.
     */
    private ArrayList<Map<String, String>> params = new ArrayList<>();
    /**
     * Sent as CountryCode; stays 0 until a choice in the area-code dialog sets it to 86 or 1.
     */
    private int CountryCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tswq);
        ButterKnife.bind(this);

        mList = new ArrayList<>();
        imageAdapter = new ImageAdapter(this, mList);
        tswqGrid.setAdapter(imageAdapter);
        imageAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Expects the clicked delete view's tag to hold the item index as text; the same
                // index is removed from both lists so paths and upload maps stay aligned.
                int position = Integer.parseInt(view.getTag().toString());
                mList.remove(position);
                params.remove(position);
                imageAdapter.notifyDataSetChanged();
            }
        });
        tswqGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The gallery opens only while the adapter reports a cell count different from the
                // number of picked paths; otherwise a tap on a cell does nothing.
                if (imageAdapter.getCount() != mList.size()) {
                    EasyImage.openGallery(getActivity(), 0);
                }
            }
        });

        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // setText here fires this watcher again, but on that second pass the length is
                // exactly 150, so the cut runs once; pasting text that brings the total to 160
                // keeps the first 150 and shows 150/150.
                if (content.getText().length() > 150) {
                    content.setText(content.getText().toString().substring(0, 150));
                }
                contentNum.setText(content.getText().length() + "/150");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EasyImage turns the picker result into one of these callbacks; errors are ignored and a
        // cancel leaves both lists untouched.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
            }

            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                // The newest image goes first in the grid.
                mList.add(0, imageFile.getPath());

                Map<String, String> map = new HashMap<>();
                map.put("Source", "0");
                map.put("FileName", imageFile.getName());
                try {
                    // If encoding throws, the image leaves the grid and is not queued.
                    map.put("FileData", Utils.encodeBase64File(imageFile));
                } catch (Exception e) {
                    e.printStackTrace();
                    mList.remove(0);
                    toastMsg("图片读取失败");
                    return;
                }
                // kept in the same order as mList so removal by position matches
                params.add(0, map);
                imageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {

                if (source == EasyImage.ImageSource.CAMERA) {

                }
            }
        });
    }

    @OnClick({R.id.back, R.id.statrt_match, R.id.register_contry_code_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.statrt_match:
                String contentStr = content.getText().toString();
                // isEmpty counts only zero length as empty, so content made of spaces passes.
                if(TextUtils.isEmpty(contentStr))
                {
                    toastMsg("内容不能为空");
                    return;
                }
                String phoneStr = phone.getText().toString();
                if(TextUtils.isEmpty(phoneStr))
                {
                    toastMsg("手机号不能为空");
                    return;
                }
                // MemberId falls back to -1 when no id is stored; CountryCode is whatever the
                // dialog last set, or 0.
                final Map<String, Object> map = new HashMap<>();
                map.put("MemberId", SpCache.getInt(PreferencesKey.MEMBER_ID, -1));
                map.put("Content", contentStr);
                map.put("CountryCode", CountryCode);
                map.put("ContactPhone", phoneStr);
                // 有图片时先上传图片，再把图片路径（以|分隔）随投诉一起提交
                if (params.size() > 0) {
                    compositeSubscription.add(ApiManager.postUploadMore(params)
                            .subscribe(new Subscriber<PostUploadMore>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    toastMsg("提交失败");
                                }

                                @Override
                                public void onNext(PostUploadMore postUploadMore) {
                                    if (!postUploadMore.isSucc()) {
                                        toastMsg(postUploadMore);
                                        return;
                                    }
                                    StringBuilder images = new StringBuilder();
                                    for (FileModel fileModel : postUploadMore.getModel()) {
                                        images.append(images.length() > 0 ? "|" : "").append(fileModel.getFilePath());
                                    }
                                    map.put("Images", images.toString());
                                    postComplaints(map);
                                }
                            }));
                    return;
                }
                postComplaints(map);
                break;
            case R.id.register_contry_code_layout:
                // Whichever of the two listeners runs decides label and code: the first sets jzg
                // and 86, the second jmg and 1.
                AreaCodeDialog.dialog(getActivity(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        contryCode.setText(R.string.jzg);
                        CountryCode = 86;
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        contryCode.setText(R.string.jmg);
                        CountryCode = 1;
                    }
                });
                break;
        }
    }

    private void postComplaints(Map<String, Object> map) {
        compositeSubscription.add(ApiManager.postAddComplaints(map).subscribe(new Subscriber<BaseEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                toastMsg("提交失败");
            }

            @Override
            public void onNext(BaseEntity baseEntity) {
                    // The screen closes only on success, but the server message is shown
                    // either way; a failed request shows a failure message.
                    if (baseEntity.isSucc()) {
                        finish();
                    }
                toastMsg(baseEntity);
            }
        }));
    }
}
