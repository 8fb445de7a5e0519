/*
 * Publishes a friend-zone post: text plus up to 9 images picked in the gallery (its result list
 * "PHOTOS" replaces the picked images). The images are uploaded first (postUploadMore), then
 * postMemberNews sends MemberId, Content and the "|"-joined stored paths. The lists that show
 * posts reload in onResume, so this screen only closes on success.
 */
package com.calvitro.jisutong.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvitro.common.cache.SpCache;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.BaseEntity;
import com.calvitro.jisutong.entity.FileModel;
import com.calvitro.jisutong.entity.PostUploadMore;
import com.calvitro.jisutong.utils.PreferencesKey;
import com.calvitro.jisutong.utils.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tangxiaolv.telegramgallery.GalleryActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * @describe 发布动态
 */
public class PostMemberNewsActivity extends BaseActivity {

    /**
     * Request code for the gallery, checked again in onActivityResult.
     */
    private static final int PHOTO_PICK = 1;
    /**
     * The number passed to the gallery as the most it may return, and the point at which the add
     * tile goes away.
     */
    private static final int MAX_IMAGES = 9;

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.content)
    EditText content;
    @Bind(R.id.img_layout)
    LinearLayout imgLayout;
    @Bind(R.id.publish)
    Button publish;

    /**
     * Local file paths of the picked images, in display and upload order; each gallery result
     * replaces the whole list.
     */
    private List<String> images = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_member_news);
        ButterKnife.bind(this);
        // With no images yet, this shows only the add tile.
        showImages();
    }

    /**
     * 已选图片每行3张，最后是添加按钮（不足9张时）
     */
    private void showImages() {
        // Rebuilds the grid from scratch each time, so it can be called after any change to
        // images.
        imgLayout.removeAllViews();
        // Each tile is a quarter of the screen width, so three tiles plus margins fit in a row.
        int size = getResources().getDisplayMetrics().widthPixels / 4;
        // Adds one slot for the add tile while there are fewer than 9 images: 4 images give 5
        // tiles, with three images in row one, then one image and the add tile in row two; 9
        // images give 9 tiles and no add tile.
        int count = images.size() < MAX_IMAGES ? images.size() + 1 : images.size();
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            // A new row starts every third tile; because i starts at 0, row is set before it is
            // first used.
            if (i % 3 == 0) {
                row = new LinearLayout(this);
                imgLayout.addView(row);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = 10;
            params.topMargin = 10;
            if (i < images.size()) {
                SimpleDraweeView img = new SimpleDraweeView(this);
                img.setImageURI(Uri.fromFile(new File(images.get(i))));
                row.addView(img, params);
            } else {
                ImageView add = new ImageView(this);
                add.setImageResource(android.R.drawable.ic_menu_add);
                add.setBackgroundColor(0xFFF5F5F9);
                add.setScaleType(ImageView.ScaleType.CENTER);
                add.setContentDescription("添加图片");
                add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each time it asks for up to 9, not 9 minus the images already chosen,
                        // because the result replaces the list rather than adding to it.
                        GalleryActivity.openActivity(PostMemberNewsActivity.this, false, MAX_IMAGES, PHOTO_PICK);
                    }
                });
                row.addView(add, params);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling, or a result for another request, leaves the images unchanged.
        if (requestCode == PHOTO_PICK && resultCode == RESULT_OK && data != null) {
            List<String> photos = (List<String>) data.getSerializableExtra("PHOTOS");
            if (photos != null) {
                images = new ArrayList<>(photos);
                showImages();
            }
        }
    }

    @OnClick({R.id.back, R.id.publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.publish:
                // Text that is empty after trimming is rejected, so images alone cannot be posted.
                if (TextUtils.isEmpty(content.getText().toString().trim())) {
                    toastMsg("内容不能为空");
                    return;
                }
                // The button stays disabled until failed() or the post reply enables it again,
                // which blocks double posting.
                publish.setEnabled(false);
                showLoadingDialog("");
                if (images.isEmpty()) {
                    postNews(null);
                } else {
                    uploadImages();
                }
                break;
        }
    }

    private void uploadImages() {
        ArrayList<Map<String, String>> imgList = new ArrayList<>();
        for (String path : images) {
            Map<String, String> map = new HashMap<>();
            // Each file becomes one map holding Source, its name and its full content in Base64,
            // so every file is read into memory.
            map.put("Source", "0");
            map.put("FileName", new File(path).getName());
            try {
                map.put("FileData", Utils.encodeBase64File(new File(path)));
            } catch (Exception e) {
                e.printStackTrace();
                // One unreadable file stops the upload before any request is sent.
                failed("图片上传失败");
                return;
            }
            imgList.add(map);
        }
        compositeSubscription.add(ApiManager.postUploadMore(imgList).subscribe(new Subscriber<PostUploadMore>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                failed("图片上传失败");
            }

            @Override
            public void onNext(PostUploadMore postUploadMore) {
                // A reply with Succ false or no model list counts as a failed upload.
                if (!postUploadMore.isSucc() || postUploadMore.getModel() == null) {
                    failed("图片上传失败");
                    return;
                }
                // Puts "|" before each stored path, then removes the first character: a.jpg and
                // b.jpg give "|a.jpg|b.jpg", then "a.jpg|b.jpg". An empty model list gives "", so
                // the post goes out without Images.
                StringBuilder sb = new StringBuilder();
                for (FileModel model : postUploadMore.getModel()) {
                    sb.append("|");
                    sb.append(model.getFilePath());
                }
                if (sb.length() > 0) {
                    sb.deleteCharAt(0);
                }
                postNews(sb.toString());
            }
        }));
    }

    /**
     * With imgs null or empty, no Images key is sent.
     */
    private void postNews(String imgs) {
        Map<String, Object> map = new HashMap<>();
        // The author is the cached member id, or -1 if none is cached.
        map.put("MemberId", SpCache.getInt(PreferencesKey.MEMBER_ID, -1));
        map.put("Content", content.getText().toString().trim());
        if (!TextUtils.isEmpty(imgs)) {
            map.put("Images", imgs);
        }
        compositeSubscription.add(ApiManager.postMemberNews(map).subscribe(new Subscriber<BaseEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                failed("发布失败");
            }

            @Override
            public void onNext(BaseEntity entity) {
                // Any reply enables the button again; success closes the screen, while failure
                // keeps the text so the user can retry.
                dismissLoadDialog();
                publish.setEnabled(true);
                toastMsg(entity);
                if (entity.isSucc()) {
                    finish();
                }
            }
        }));
    }

    /**
     * Error handling shared by upload and post: it closes the dialog, enables publish again and
     * shows the message.
     */
    private void failed(String msg) {
        dismissLoadDialog();
        publish.setEnabled(true);
        toastMsg(msg);
    }
}
