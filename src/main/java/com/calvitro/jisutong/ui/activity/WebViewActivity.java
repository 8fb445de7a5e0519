/*
 * Shows the web page named by the intent's "url" extra in a WebView with JavaScript enabled, and
 * uses the "title" extra to choose which extra buttons appear and which server calls start. Most
 * behaviour is chained network calls whose Rx subscriptions all go into compositeSubscription.
 * getCharacterService fills characteServiceList, which the opening button, the month picker, the
 * "ssgh" button and the payment-success handler later read by index. For parents,
 * getMyChildrenList2 picks a child and writes its id to HomestatyDetailActivity.mChildId.
 * getServiceOpenStatus2 then checks that child's service status, and isHaveBriefing1 opens the
 * child's briefing.
 */
package com.calvitro.jisutong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.calvitro.common.cache.SpCache;
import com.calvitro.common.rx.bus.RxBus;
import com.calvitro.common.view.ColorProgressBar;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.App;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.Briefing;
import com.calvitro.jisutong.entity.BriefingDetail;
import com.calvitro.jisutong.entity.CharacteristicService;
import com.calvitro.jisutong.entity.House;
import com.calvitro.jisutong.entity.Room1;
import com.calvitro.jisutong.entity.SpecialService;
import com.calvitro.jisutong.entity.UserInfo;
import com.calvitro.jisutong.ui.dialog.PhoneDialog;
import com.calvitro.jisutong.ui.fragment.HomeStuFragment1;
import com.calvitro.jisutong.ui.view.SelectChildrenDialog;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.PreferencesKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class WebViewActivity extends BaseActivity {

    /**
     * Intent extra key; when true, the opening button is shown and its service price and status
     * are fetched.
     */
    public static final String KAITONG = "kaitong";
    /**
     * Intent extra key for the member whose services and room are queried; absent means -1.
     */
    public static final String MEMBER_ID = "memberId";
    public static final String IS_PARENT = "isParent";
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.agree)
    Button agree;
    @Bind(R.id.kaitong)
    Button kaiTongBtn;
    @Bind(R.id.djdzc)
    Button djdzcBtn;
    @Bind(R.id.ckjb)
    Button ckjbBtn;
    @Bind(R.id.lxph)
    Button lxphBtn;
    @Bind(R.id.ssgh)
    Button sxghBtn;
    @Bind(R.id.cp)
    ColorProgressBar cp;
    /**
     * Copied from the KAITONG extra; many callbacks use it to decide whether to update the opening
     * button.
     */
    private boolean isShowKaiTong;
    private PhoneDialog mPhoneDialog2;
    /**
     * From the "auth" extra: -1 hides the agree button, 0 makes agree set contract guarantee, and
     * any other value sets community custody.
     */
    private int auth;
    private int houseId;
    private String title1;
    private Briefing briefing;
    /**
     * Set by the briefing lookups and read by the ckjb click; it stays false until the first reply
     * arrives.
     */
    private boolean isHaveBrifend;
    /**
     * Raw list from getCharacterService and null until that reply arrives. Index 0 drives the
     * opening button and picker, and index 1 drives the "ssgh" button, so the reply needs at least
     * two entries for the "ssgh" paths.
     */
    private List characteServiceList;
    /**
     * Last parsed reply of the service status call; commitOrder reads its "Id" and "Price", so the
     * status reply must arrive before fwkt is tapped.
     */
    private JSONObject mServiceJson;
    private OptionsPickerView openOptionsPickerView;
    /**
     * Becomes true only when getMyBoradingRoom sees room status 5, and nothing sets it back; the
     * role 2 checks in onClick read it.
     */
    private boolean isRuZhu;
    private SelectChildrenDialog selectChildrenDialog2;
    private boolean isParent;
    private UserInfo mUserInfo;
    /**
     * -1 means no member was passed, and the code then falls back to the logged-in member id in
     * SpCache.
     */
    private int memberId = -1;
    private boolean isComeFromParent = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        // title1 selects one of the branches below; an unknown or missing title only gets the
        // common WebView setup.
        title1 = getIntent().getStringExtra("title");
        isParent = getIntent().getBooleanExtra(IS_PARENT, false);
        memberId = getIntent().getIntExtra(MEMBER_ID, -1);

        // Any passed member id marks the screen as opened on behalf of another member.
        if (memberId != -1) {
            isComeFromParent = true;
        }

        if ("zhgl".equals(title1)) {
            djdzcBtn.setVisibility(View.VISIBLE);
            agree.setVisibility(View.GONE);
            djdzcBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.navRegisterReferenceActivity(getActivity());
                }
            });
        } else if ("jsjb".equals(title1)) {
            agree.setVisibility(View.GONE);
            ckjbBtn.setVisibility(View.VISIBLE);
            // Prefetches the logged-in member's briefing so a later ckjb tap can answer without
            // waiting.
            isHaveBriefing();
        } else if ("lxph".equals(title1)) {
            agree.setVisibility(View.GONE);
            lxphBtn.setVisibility(View.VISIBLE);
        } else if ("zsph".equals(title1)) {
            agree.setVisibility(View.GONE);
        } else if ("ssgh".equals(title1)) {
            agree.setVisibility(View.GONE);
            sxghBtn.setVisibility(View.VISIBLE);
            // With a member id, services are fetched for that member and the boarding room check
            // sets isRuZhu. Without one, the logged-in id is used (0 if unset) and isRuZhu stays
            // false.
            if (memberId != -1) {
                System.out.println("====>memberId" + memberId);
                getCharacterService(memberId + "");
                getMyBoradingRoom();

            } else {
                getCharacterService(SpCache.getInt(PreferencesKey.MEMBER_ID, 0) + "");
            }
        } else if ("xq".equals(title1)) {
            agree.setVisibility(View.GONE);

            // Sets the header text from resources; onReceivedTitle may replace it once the page
            // reports its own title.
            findViewById(R.id.other).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.title)).setText(getString(R.string.xq));
            findViewById(R.id.other).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(WebViewActivity.this, EmailReplyActivity.class));
                }
            });
        } else if ("kaiTongJiShuTong".equals(title1)) {
            agree.setVisibility(View.GONE);

            findViewById(R.id.rl_open_server).setVisibility(View.VISIBLE);
            // Fills mServiceJson and the price label for the child currently in
            // HomestatyDetailActivity.mChildId.
            getServiceOpenStatus();
            findViewById(R.id.ll_ktjst).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is built once and reused; later taps only set the number again.
                    if (mPhoneDialog2 == null) {
                        mPhoneDialog2 = new PhoneDialog(getActivity(), "400 555 0100");
                    } else {
                        mPhoneDialog2.setPhoneNum("400 555 0100");
                    }
                    mPhoneDialog2.show();
                }
            });

            findViewById(R.id.fwkt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts the order and then the payment screen, using the status reply stored
                    // by getServiceOpenStatus.
                    commitOrder();
                }
            });

            // On this screen a payment success closes the activity. The general ZfSuccess
            // subscription registered further down also receives the same event.
            compositeSubscription.add(RxBus.getDefault().register(MyhomestatyZfActivity.Event.ZfSuccess.class).subscribe(new Subscriber<MyhomestatyZfActivity.Event.ZfSuccess>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(MyhomestatyZfActivity.Event.ZfSuccess yrz) {
                    WebViewActivity.this.finish();
                }
            }));
        } else if ("beiJingDiaoCha".equals(title1)) {
            findViewById(R.id.other).setVisibility(View.VISIBLE);
            findViewById(R.id.other).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent mIntent = new Intent(WebViewActivity.this, EmailReplyActivity.class);
                    mIntent.putExtra("id", getIntent().getStringExtra("id"));
                    startActivity(mIntent);
                }
            });
        }
        auth = getIntent().getIntExtra("auth", -1);
        isShowKaiTong = getIntent().getBooleanExtra(KAITONG, false);
        // No auth extra means there is nothing to agree to, so the button is hidden whatever
        // branch ran above.
        if (auth == -1) {
            agree.setVisibility(View.GONE);
        }
        if (isShowKaiTong) {
            kaiTongBtn.setVisibility(View.VISIBLE);
            // Same member resolution as the "ssgh" branch, so with both KAITONG and "ssgh" the
            // service list is requested twice.
            if (memberId != -1) {
                System.out.println("====>memberId" + memberId);
                getCharacterService(memberId + "");
                getMyBoradingRoom();

            } else {
                getCharacterService(SpCache.getInt(PreferencesKey.MEMBER_ID, 0) + "");
            }
        }
        houseId = getIntent().getIntExtra("houseId", -1);

        // The progress bar stays visible until onProgressChanged reports 100.
        cp.setVisibility(View.VISIBLE);
        WebSettings Webseting = webview.getSettings();
        Webseting.setJavaScriptEnabled(true);
        // The URL is loaded before the clients are attached; the calls run on the UI thread before
        // the first callback, so the clients still receive it.
        webview.loadUrl(getIntent().getStringExtra("url"));
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Replaces the header text with the page's own title whenever the page reports
                // one.
                WebViewActivity.this.title.setText(title);
                WebViewActivity.this.title.setText(title);
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                cp.setProgress(newProgress);
                if (newProgress == 100) {
                    cp.setVisibility(View.GONE);
                }
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading every link in this same WebView and returning true keeps navigation
                // inside the activity instead of handing it to an external browser.
                view.loadUrl(url);
                return true;
            }
        });
        // After a payment succeeds, the subscription status is fetched again so the opening button
        // can switch to its in-use text. It reads characteServiceList at index 0 or 1, which must
        // already be loaded.
        compositeSubscription.add(RxBus.getDefault().register(MyhomestatyZfActivity.Event.ZfSuccess.class).subscribe(new Subscriber<MyhomestatyZfActivity.Event.ZfSuccess>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(MyhomestatyZfActivity.Event.ZfSuccess yrz) {
                if (isShowKaiTong) {
                    // the member the page is about: the child a parent opened it for, else the logged-in member
                    getSpecialService1(((CharacteristicService) characteServiceList.get(0)).getId() + "",
                            (memberId != -1 ? memberId : SpCache.getInt(PreferencesKey.MEMBER_ID, -1)) + "");
                } else if ("ssgh".equals(title1)) {
                    getSpecialService(((CharacteristicService) characteServiceList.get(1)).getId() + "");
                }
            }
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so for this title the page is loaded a second
        // time at start. It is also reloaded each time the user returns, for example from
        // EmailReplyActivity.
        if ("beiJingDiaoCha".equals(title1)) {
            webview.loadUrl(getIntent().getStringExtra("url"));
        }
    }

    /**
     * Asks for service status and price for the static child id, with "0" as the second argument,
     * then shows the price prefixed with "$". If the reply fails to parse, mServiceJson keeps its
     * previous value and the label is unchanged. Network errors are ignored.
     */
    private void getServiceOpenStatus() {
        compositeSubscription.add(ApiManager.getSericeStatusAndPrice(HomestatyDetailActivity.mChildId + "", "0").subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(String s) {
                try {
                    mServiceJson = new JSONObject(s);
                    System.out.println("====>s:" + s);
                    ((TextView) findViewById(R.id.tv_money)).setText("$" + mServiceJson.optString("Price"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * Posts an order for the current child. The status reply's "Id" is sent as OrderId and
     * OrderType is 0; until that reply has arrived, a tap asks for it again instead.
     */
    private void commitOrder() {
        if (mServiceJson == null) {
            getServiceOpenStatus();
            return;
        }
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("MemberId", HomestatyDetailActivity.mChildId);
        parmas.put("OrderId", mServiceJson.optString("Id"));
        parmas.put("OrderType", 0);
        showLoadingDialog("");
        compositeSubscription.add(ApiManager.postService(parmas).subscribe(new Subscriber<String>() {


            @Override
            public void onCompleted() {
                // Both the completion and the error path close the loading dialog, so it never
                // stays open after the call ends.
                dismissLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadDialog();
            }

            @Override
            public void onNext(String s) {
                try {
                    JSONObject json = new JSONObject(s);
                    // Opens the payment screen with the price from the earlier status reply and
                    // the service id returned by this order call.
                    Intent intent = new Intent(WebViewActivity.this, MyhomestatyZfActivity.class);
                    intent.putExtra("type", "jishutong");
                    intent.putExtra("money", mServiceJson.optString("Price"));
                    intent.putExtra("memberId", "" + HomestatyDetailActivity.mChildId);
                    intent.putExtra("serviceId", json.optString("Id"));
                    WebViewActivity.this.startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }));

    }

    /**
     * Looks up the logged-in member's briefing (member id default 0, first argument -1) and only
     * records whether one exists. A failed call leaves the flag false.
     */
    private void isHaveBriefing() {
        compositeSubscription.add(ApiManager.getBriefingDetail(-1, SpCache.getInt(PreferencesKey.MEMBER_ID, 0)).subscribe(new Subscriber<BriefingDetail>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BriefingDetail briefingDetail) {
                briefing = briefingDetail.getBriefing();
                if (briefing == null) {
                    isHaveBrifend = false;
                } else {
                    isHaveBrifend = true;
                }
            }
        }));
    }

    /**
     * Looks up the briefing for the given member id and acts on the result at once: it toasts
     * R.string.myjsjb when none exists, otherwise it opens MyhomestatyJbActivity with the briefing
     * id under "id".
     */
    private void isHaveBriefing1(int id) {
        compositeSubscription.add(ApiManager.getBriefingDetail(-1, id).subscribe(new Subscriber<BriefingDetail>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BriefingDetail briefingDetail) {
                Briefing bf = briefingDetail.getBriefing();
                if (bf == null) {
                    isHaveBrifend = false;
                    Toast.makeText(WebViewActivity.this, R.string.myjsjb, Toast.LENGTH_SHORT).show();
                } else {
                    isHaveBrifend = true;
                    Intent mIntent = new Intent(WebViewActivity.this, MyhomestatyJbActivity.class);
                    mIntent.putExtra("id", bf.getId());
                    startActivity(mIntent);
                }
            }
        }));
    }

    /**
     * Stores the service list and then, depending on the screen, updates the buttons from it. For
     * KAITONG it labels the button with element 0's monthly price in the current language. It then
     * checks whether that service is already active, for the passed member if there is one,
     * otherwise for the logged-in member.
     */
    private void getCharacterService(String memberId) {
        compositeSubscription.add(ApiManager.getCharacterService(memberId).subscribe(new Subscriber<ArrayList>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ArrayList arrayList) {
                characteServiceList = arrayList;
                if (isShowKaiTong) {
                    CharacteristicService characteristicService = (CharacteristicService) characteServiceList.get(0);
                    if (App.isZh1()) {
                        kaiTongBtn.setText("$" + characteristicService.getPrice() + "/月 立即开通");
                    } else {
                        kaiTongBtn.setText("$" + characteristicService.getPrice() + "/month Opened Immediately");
                    }

                    if (WebViewActivity.this.memberId != -1) {
                        getSpecialService1("" + characteristicService.getId(), WebViewActivity.this.memberId + "");

                    } else {
                        getSpecialService(characteristicService.getId() + "");

                    }
                }
                if ("ssgh".equals(title1)) {
                    // Element 1 is read without a size check, so a list shorter than two entries
                    // throws here instead of reaching the null test.
                    CharacteristicService characteristicService = (CharacteristicService) characteServiceList.get(1);
                    if (characteristicService != null)
                        sxghBtn.setText("$" + characteristicService.getPrice()
                                + getString(R.string.yc) + " " + getString(R.string.ljdg));
                }
            }
        }));
    }

    /**
     * Asks whether the service is active for the logged-in member. On success the opening button
     * is disabled and shows the effective time up to its first whitespace; for example "A B"
     * becomes "A". Both language branches set the same text.
     */
    private void getSpecialService(String serviceId) {
        compositeSubscription.add(ApiManager.getSpecialService(serviceId).subscribe(new Subscriber<SpecialService>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(SpecialService specialService) {
                if (isShowKaiTong) {
                    if (specialService.isSucc()) {
                        kaiTongBtn.setEnabled(false);
                        if (App.isZh1()) {
                            kaiTongBtn.setText("使用中 到期日期" + specialService.getModel().getEffectiveTime().split("\\s+")[0]);
                        } else {
                            kaiTongBtn.setText("使用中 到期日期" + specialService.getModel().getEffectiveTime().split("\\s+")[0]);
                        }
                    }
                } else if ("ssgh".equals(title1)) {

                }
            }
        }));
    }

    /**
     * Same as getSpecialService, but the status is asked for the given member id, which is used
     * when the screen was opened with a memberId extra.
     */
    private void getSpecialService1(String serviceId, String memberId) {
        compositeSubscription.add(ApiManager.getSpecialService1(serviceId, memberId).subscribe(new Subscriber<SpecialService>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(SpecialService specialService) {
                if (isShowKaiTong) {
                    if (specialService.isSucc()) {
                        kaiTongBtn.setEnabled(false);
                        if (App.isZh1()) {
                            kaiTongBtn.setText("使用中 到期日期" + specialService.getModel().getEffectiveTime().split("\\s+")[0]);
                        } else {
                            kaiTongBtn.setText("使用中 到期日期" + specialService.getModel().getEffectiveTime().split("\\s+")[0]);
                        }
                    }
                } else if ("ssgh".equals(title1)) {

                }
            }
        }));
    }

    /**
     * Builds the month picker once and reuses it. Each call sets the list again in the current
     * language and replaces the listener, so a picker shown later always uses the latest service
     * list.
     */
    private void initOpenopenOptionsPickerView() {
        if (openOptionsPickerView == null) {
            openOptionsPickerView = new OptionsPickerView(this);
        }
        // Twelve entries in both lists keep the same index-to-month meaning whichever language is
        // shown.
        ArrayList enList = new ArrayList();
        enList.add("1 month");
        enList.add("2 month");
        enList.add("3 month");
        enList.add("4 month");
        enList.add("5 month");
        enList.add("6 month");
        enList.add("7 month");
        enList.add("8 month");
        enList.add("9 month");
        enList.add("10 month");
        enList.add("11 month");
        enList.add("12 month");

        ArrayList chList = new ArrayList();
        chList.add("1个月");
        chList.add("2个月");
        chList.add("3个月");
        chList.add("4个月");
        chList.add("5个月");
        chList.add("6个月");
        chList.add("7个月");
        chList.add("8个月");
        chList.add("9个月");
        chList.add("10个月");
        chList.add("11个月");
        chList.add("12个月");
        if (App.isZh1()) {
            openOptionsPickerView.setPicker(chList);
        } else {
            openOptionsPickerView.setPicker(enList);
        }
        openOptionsPickerView.setCyclic(false);
        openOptionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                System.out.println("====>" + options1);
                // picker index 0..11 maps to 1..12 months
                if ((options1 + 1) % 12 == 0) {
                    if (characteServiceList != null && characteServiceList.size() > 0)
                        Navigator.navMyhomestatyZfActivityForCharacteristicService(WebViewActivity.this, (CharacteristicService) characteServiceList.get(0), 12, "openEmailTaanslation");
                } else {
                    if (characteServiceList != null && characteServiceList.size() > 0)
                        Navigator.navMyhomestatyZfActivityForCharacteristicService(WebViewActivity.this, (CharacteristicService) characteServiceList.get(0), (options1 + 1) % 12, "openEmailTaanslation");
                }
            }
        });
    }

    /**
     * Only warns through a toast when HomeStuFragment1.isRuZhu is false; it changes no state.
     */
    private void isCanApplyCharecterService() {
        if (!HomeStuFragment1.isRuZhu) {
            toastMsg("未入住，不能访问特色服务");
        }
    }

    /**
     * ButterKnife routes the clicks of these five views here; other buttons use their own
     * listeners or none.
     */
    @OnClick({R.id.back, R.id.agree, R.id.kaitong, R.id.ckjb, R.id.ssgh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.agree:
                // Only the id and one flag are set, and Columns names the single field being
                // updated.
                House house = new House();
                house.setId(houseId);

                // auth 0 selects contract guarantee; any other value, which can only be seen when
                // agree is visible, selects community custody.
                if (auth == 0) {
                    house.setContractGuarantee(true);
                    house.setColumns("ContractGuarantee");
                } else {
                    house.setColumns("CommunityCustody");
                    house.setCommunityCustody(true);
                }
                compositeSubscription.add(ApiManager.postUpdateHouse(house).subscribe(new Subscriber<House>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(House house) {
                        // The changed background is the only sign of success; failures leave the
                        // button as it was.
                        agree.setBackgroundResource(R.drawable.share_to_wx_bg);
                    }
                }));
                break;
            case R.id.kaitong:
                // Role 4 relies on the static resident flag in HomeStuFragment1, while role 2
                // relies on isRuZhu from getMyBoradingRoom. Other roles get no response.
                if (SpCache.getInt(PreferencesKey.USER_ROLE, 0) == 4) {
                    if (!HomeStuFragment1.isRuZhu) {
                        toastMsg("未入住，不能开通特色服务");
                        return;
                    }
                    initOpenopenOptionsPickerView();
                    openOptionsPickerView.show();
                } else if (SpCache.getInt(PreferencesKey.USER_ROLE, 0) == 2) {
                    if (!isRuZhu) {
                        toastMsg("未入住，不能开通特色服务");
                        return;
                    }
                    initOpenopenOptionsPickerView();
                    openOptionsPickerView.show();
                }
                break;
            case R.id.ckjb:
                if (SpCache.getInt(PreferencesKey.USER_ROLE, 0) == 4) {
                    // Role 4 uses the result prefetched by isHaveBriefing, so a tap before that
                    // reply arrives shows the "no briefing" toast.
                    if (isHaveBrifend) {
                        Intent intent = new Intent(this, MyhomestatyJbActivity.class);
                        intent.putExtra("id", briefing.getId());
                        startActivity(intent);
                    } else {
                        toastMsg(getString(R.string.nmyjsjb));
                    }
                } else {
                    // Any role other than 4 goes through child selection, the status check and
                    // then the briefing lookup.
                    getMyChildrenList2();
                }
                break;
            case R.id.ssgh:
                if (SpCache.getInt(PreferencesKey.USER_ROLE, 0) == 4) {
                    if (!HomeStuFragment1.isRuZhu) {
                        toastMsg("未入住，不能访问特色服务");
                        return;
                    }
                    // Reads element 1 directly, so the service list must already hold at least two
                    // entries.
                    if (characteServiceList != null)
                        Navigator.navMyhomestatyZfActivityForShenXueGuiHua(this, (CharacteristicService) characteServiceList.get(1), "shengXueGuiHua");
                } else if (SpCache.getInt(PreferencesKey.USER_ROLE, 0) == 2) {
                    if (!isRuZhu) {
                        toastMsg("未入住，不能访问特色服务");
                        return;
                    }
                    if (characteServiceList != null)
                        Navigator.navMyhomestatyZfActivityForShenXueGuiHua(this, (CharacteristicService) characteServiceList.get(1), "shengXueGuiHua");
                }
                break;
        }
    }

    /**
     * Queries the room of the passed member id. A status of 5 marks the member as resident for the
     * role 2 checks; any other status leaves the flag unchanged.
     */
    private void getMyBoradingRoom() {
        compositeSubscription.add(ApiManager.getRoomDetailsByUserId1(memberId).subscribe(new Subscriber<Room1>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Room1 room) {
                if (room.getStatus() != 0) {
                    room.getRecords().getStatus();
                    if (room.getStatus() == 5) {
                        isRuZhu = true;
                    }
                }
            }
        }));
    }


    /**
     * Lists the logged-in member's children (id default -1). With exactly one child the dialog is
     * skipped. Otherwise the chosen child becomes MainActivity.userInfo, mUserInfo and the static
     * child id, and the status check follows.
     */
    private void getMyChildrenList2() {
        compositeSubscription.add(ApiManager.getMyChildren(SpCache.getInt(PreferencesKey.MEMBER_ID, -1)).subscribe(new Subscriber<ArrayList>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(final ArrayList arrayList) {
                if (arrayList.size() == 1) {
                    mUserInfo = (UserInfo) arrayList.get(0);
                    HomestatyDetailActivity.mChildId = mUserInfo.getId() + "";
                    getServiceOpenStatus2();
                } else {
                    // The dialog is created on the first reply only; later taps show the same
                    // dialog with the list and listener from that first reply.
                    if (selectChildrenDialog2 == null) {
                        selectChildrenDialog2 = new SelectChildrenDialog(getActivity());
                        selectChildrenDialog2.setUserInfos(arrayList);
                        selectChildrenDialog2.setOnSelectListener(new SelectChildrenDialog.OnSelectListener() {
                            @Override
                            public void onItemSelect(int position) {
                                MainActivity.userInfo = (UserInfo) arrayList.get(position);
                                mUserInfo = (UserInfo) arrayList.get(position);
                                HomestatyDetailActivity.mChildId = MainActivity.userInfo.getId() + "";
                                getServiceOpenStatus2();

                            }
                        });
                    }
                    selectChildrenDialog2.show();
                }
            }
        }));
    }

    /**
     * Checks the chosen child's service status. A Status of 0 or -1 (also 0 when the key is
     * missing) shows R.string.qxkt; any other value looks up that child's briefing.
     */
    private void getServiceOpenStatus2() {
        compositeSubscription.add(ApiManager.getSericeStatusAndPrice(HomestatyDetailActivity.mChildId + "", "0").subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                System.out.println("====>e:" + e.getMessage());
            }

            @Override
            public void onNext(String s) {
                try {
                    mServiceJson = new JSONObject(s);
                    System.out.println("====>s:" + s);
                    if (mServiceJson.optInt("Status") == 0 || mServiceJson.optInt("Status") == -1) {
                        toastMsg(getString(R.string.qxkt));
                    } else {
                        // mUserInfo is set by both paths of getMyChildrenList2 before this call,
                        // and its id must parse as an integer.
                        isHaveBriefing1(Integer.valueOf(mUserInfo.getId()));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }));
    }
}
