/*
 * Shows and edits the signed-in member's account details. On creation it binds the views, fetches
 * the account for the member id stored in SpCache, fills the rows and hides some of them by role,
 * then subscribes to RxBus success events from the phone, email and ID-card editing screens. Each later
 * change is applied to the shared info object, shown on screen and written back to RxCache under
 * USER_INFO. Changes come from those events or from a head image picked through EasyImage and
 * uploaded. Clicking a row opens the matching editing screen through Navigator.
 */
package com.calvitro.jisutong.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.common.cache.RxCache;
import com.calvitro.common.cache.SpCache;
import com.calvitro.common.rx.bus.RxBus;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.PostHeadImgEdit;
import com.calvitro.jisutong.entity.PostRegister;
import com.calvitro.jisutong.entity.UserInfo;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.PreferencesKey;
import com.calvitro.jisutong.utils.Utils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import pl.aprilapps.easyphotopicker.EasyImage;

import rx.Subscriber;

public class AccountManagerActivity extends BaseActivity {

    @Bind(R.id.my_share_list_item_head)
    SimpleDraweeView myShareListItemHead;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.mail)
    TextView mail;
    @Bind(R.id.idcard)
    TextView idcard;
    @Bind(R.id.level_layout)
    LinearLayout levelLayout;
    @Bind(R.id.idcard_layout)
    LinearLayout idcardLayout;
    @Bind(R.id.level_layout_line)
    ImageView levelLayoutLine;
    @Bind(R.id.jszl_layou)
    LinearLayout jszlLayou;
    @Bind(R.id.jszl_layou_line)
    ImageView jszlLayouLine;
    @Bind(R.id.jszl)
    TextView jszl;
    /**
     * Account loaded by init; null until the first successful response. The event handlers and the
     * upload callback update this object and then cache it.
     */
    private UserInfo info;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_account_manager);
        ButterKnife.bind(this);

        // init runs before registerEvent; the event handlers write into info, which only init's
        // successful response sets.
        init();
        registerEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the screen resumes, including on return from an editing screen.
        closeSoftInput();
    }

    private void registerEvent() {
        // Phone change: copies the new number from the event into info, shows it, and re-caches
        // info under USER_INFO so the stored copy matches the screen.
        compositeSubscription.add(RxBus.getDefault().register(ModifyPhoneActivity.Event.ModifySuccess.class).subscribe(new Subscriber<ModifyPhoneActivity.Event.ModifySuccess>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ModifyPhoneActivity.Event.ModifySuccess empty) {
                phone.setText(empty.getPhone());
                if (info != null) {
                    info.setMobile(empty.getPhone());
                    RxCache.getInstance().putModel(PreferencesKey.USER_INFO, info);
                }
            }
        }));
        // Same pattern for the ID card number sent by ModifyIdCardActivity.
        compositeSubscription.add(RxBus.getDefault().register(ModifyIdCardActivity.Event.ModifySuccess.class).subscribe(new Subscriber<ModifyIdCardActivity.Event.ModifySuccess>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ModifyIdCardActivity.Event.ModifySuccess empty) {
                idcard.setText(empty.getIdcard());
                if (info != null) {
                    info.setIDcardNo(empty.getIdcard());
                    RxCache.getInstance().putModel(PreferencesKey.USER_INFO, info);
                }
            }
        }));
        // Same pattern for the email sent by ModifyEmailActivity (its event carries it as phone).
        compositeSubscription.add(RxBus.getDefault().register(ModifyEmailActivity.Event.ModifySuccess.class).subscribe(new Subscriber<ModifyEmailActivity.Event.ModifySuccess>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ModifyEmailActivity.Event.ModifySuccess empty) {
                mail.setText(empty.getPhone());
                if (info != null) {
                    info.setEmail(empty.getPhone());
                    RxCache.getInstance().putModel(PreferencesKey.USER_INFO, info);
                }
            }
        }));
    }

    private void init() {
        // Member id comes from SpCache, or -1 when none is stored; the reply arrives in onNext
        // wrapped in a PostRegister.
        compositeSubscription.add(ApiManager.getAccount(SpCache.getInt(PreferencesKey.MEMBER_ID, -1))
                .subscribe(new Subscriber<PostRegister>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        toastMsg("账户信息加载失败");
                    }

                    @Override
                    public void onNext(PostRegister register) {
                        // Only a successful response replaces info and fills the views; otherwise
                        // the rows keep their layout values.
                        if (register.isSucc()) {
                            info = register.getModel();
                            // The profile row shows 未填写 (not filled in) when the school id is null
                            // or empty, and 已填写 (filled in) otherwise.
                            if (TextUtils.isEmpty(info.getSchoolId())) {
                                jszl.setText("未填写");
                            } else {
                                jszl.setText("已填写");
                            }
                            // Students see every row. Home role hides the profile row, the level
                            // row, their divider lines and the ID card row. Parent role hides the
                            // same rows and lines but keeps the ID card row. Any other role hides
                            // nothing.
                            if (info.getRole() != UserInfo.ROLE_STU) {
                                if (info.getRole() == UserInfo.ROLE_HOME) {
                                    jszlLayou.setVisibility(View.GONE);
                                    jszlLayouLine.setVisibility(View.GONE);
                                    levelLayout.setVisibility(View.GONE);
                                    levelLayoutLine.setVisibility(View.GONE);
                                    idcardLayout.setVisibility(View.GONE);
                                } else if (info.getRole() == UserInfo.ROLE_PARENT) {
                                    jszlLayou.setVisibility(View.GONE);
                                    jszlLayouLine.setVisibility(View.GONE);
                                    levelLayout.setVisibility(View.GONE);
                                    levelLayoutLine.setVisibility(View.GONE);
                                }
                            }
                            // The URI is ApiManager.IMG, a slash, then the stored path, so a head
                            // image "a.jpg" gives IMG + "/a.jpg"; with no image the view keeps its
                            // default.
                            if (!TextUtils.isEmpty(info.getHeadImg())) {
                                myShareListItemHead.setImageURI(Uri.parse(ApiManager.IMG + "/" + info.getHeadImg()));
                            }
                            // Surname comes first with a space between, so last name Li and first
                            // name Ming show as "Li Ming".
                            name.setText(info.getLastName() + " " + info.getFirstName());
                            phone.setText(info.getMobile());
                            idcard.setText(info.getIDcardNo());
                            mail.setText(info.getEmail());
                            // Writes the loaded info to RxCache.
                            RxCache.getInstance().putModel(PreferencesKey.USER_INFO, info);
                        }
                    }
                }));
    }

    /**
     * One handler serves every clickable row; the view id picks the action.
     */
    @OnClick({R.id.my_share_back, R.id.modify_head_layout, R.id.phone_layout, R.id.idcard_layout, R.id.main_layou, R.id.jszl_layou, R.id.modify_psd_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_share_back:
                finish();
                break;
            case R.id.modify_head_layout:
                // Opens the gallery with type 0; the chosen image comes back through
                // onActivityResult.
                EasyImage.openGallery(getActivity(), 0);
                break;
            case R.id.phone_layout:
                Navigator.navModifyPhoneActivity(getActivity());
                break;
            case R.id.main_layou:
                Navigator.navModifyEmailActivity(getActivity());
                break;
            case R.id.jszl_layou:
                Navigator.navSaveStuProfileActivity(getActivity());
                break;
            // Reached only for roles where idcard_layout stays visible, since the home role hides
            // it in init.
            case R.id.idcard_layout:
                Navigator.navModifyIdCardActivity(getActivity());
                break;
            case R.id.modify_psd_layout:
                Navigator.navModifyPsdActivity(getActivity());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EasyImage reads the result of its own picker and calls back with the picked file, an
        // error, or a cancel.
        EasyImage.handleActivityResult(requestCode, resultCode, data, getActivity(), new EasyImage.Callbacks() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                toastMsg("图片选择失败");
            }

            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                Map<String, Object> params = new HashMap<>();
                // The upload body carries the member id (-1 if none is stored), the file name, and
                // the file contents as Base64 text from Utils.encodeBase64File.
                params.put("MemberId", SpCache.getInt(PreferencesKey.MEMBER_ID, -1));
                params.put("FileName", imageFile.getName());
                try {
                    params.put("FileData", Utils.encodeBase64File(imageFile));
                } catch (Exception e) {
                    e.printStackTrace();
                    toastMsg("图片读取失败");
                    return;
                }
                compositeSubscription.add(ApiManager.postHeadImgEdit(params)
                        .subscribe(new Subscriber<PostHeadImgEdit>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                toastMsg("头像上传失败");
                            }

                            @Override
                            public void onNext(PostHeadImgEdit url) {
                                // On success the reply's model is the new stored image path. It is
                                // shown with the same IMG prefix as in init, saved into info and
                                // cached. The server reply is toasted in either case.
                                if (url.isSucc()) {
                                    myShareListItemHead.setImageURI(Uri.parse(ApiManager.IMG + "/" + url.getModel()));
                                    if (info != null) {
                                        info.setHeadImg(url.getModel());
                                        RxCache.getInstance().putModel(PreferencesKey.USER_INFO, info);
                                    }
                                }
                                toastMsg(url);
                            }
                        }));
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
            }

        });
    }
}
