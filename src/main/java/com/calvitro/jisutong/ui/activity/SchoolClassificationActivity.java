/*
 * Shows a paged list of schools that the user narrows with three popup filters: city, school
 * stage, and school nature/type/lodging. The first load, pull-to-refresh and every filter
 * confirmation reset to page 1 and call getDate with all current filter values, while load-more
 * moves to the next page. getDate's subscriber either replaces or appends to mList, according to
 * isLoadMore, and then tells the list whether it is empty and whether more may follow. The adapter
 * draws rows straight from mList, and tapping a row opens that school's detail screen.
 */
package com.calvitro.jisutong.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.common.view.loadmore.LoadMoreListViewContainer;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.custom.CommonListView;
import com.calvitro.jisutong.entity.SchoolBean;
import com.calvitro.jisutong.ui.view.LearningPeriodPopupWindow;
import com.calvitro.jisutong.ui.view.ScreeningPopupWindow;
import com.calvitro.jisutong.ui.view.SelectAddressPopup;
import com.calvitro.jisutong.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class SchoolClassificationActivity extends BaseActivity {

    @Bind(R.id.rl_city)
    RelativeLayout cityRl;//城市选择
    @Bind(R.id.rl_xueduan)
    RelativeLayout xueDuanRl;// 学段选择
    @Bind(R.id.rl_xxxz)
    RelativeLayout xuexiaoxinzhiRl;// 学校性质
    @Bind(R.id.ll_dropmenu)
    LinearLayout dropMenu;//父布局
    @Bind(R.id.listview)
    CommonListView lv;

    private LearningPeriodPopupWindow mLearningPeriodPopupWindow;
    private ScreeningPopupWindow screeningPopupWindow;
    private SchoolAdapter schoolAdapter;
    private ListView homestatyListview;
    private LoadMoreListViewContainer homestatyListLoadmore;
    /**
     * Decides whether the next response is appended to mList or replaces it, and whether a failed
     * request rolls pageIndex back.
     */
    private boolean isLoadMore;//加载更多
    /**
     * pageIndex starts at 1, and every refresh or filter change resets it to 1; pageSize stays 10
     * for all requests.
     */
    private int pageIndex = 1, pageSize = 10;//页码位置，条目数
    private SelectAddressPopup mSelectAddressPopup;
    /**
     * Each filter value stays null until the user confirms its popup. Every request sends all of
     * them, so the filters combine.
     */
    private String cityAreaCode;//城市选择

    /**
     * Raw list of SchoolBean entries; both the adapter and the row click handler cast its items to
     * SchoolBean.
     */
    private List mList;
    /**
     * Never assigned in this class, so every request sends a null id.
     */
    private String id = null;
    private String schoolCharacter = null;
    private String schoolType = null;
    private String schoolAccommodationWay = null;
    private String selectEducation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_classification);
        ButterKnife.bind(this);
        this.initTitleBar(R.string.qbxx);
        init();
    }

    @OnClick({R.id.rl_city, R.id.rl_xueduan, R.id.rl_xxxz})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_city:
                // Each popup is built on its first click and then reused. Its listeners are
                // attached only at creation, so repeated clicks don't stack them.
                if (mSelectAddressPopup == null) {
                    mSelectAddressPopup = new SelectAddressPopup(this);
                    mSelectAddressPopup.setOnCitySelectListener(new SelectAddressPopup.OnCitySelectListener() {
                        @Override
                        public void onCitySelect(String code) {
                            // A new city restarts at page 1 with isLoadMore false, so the response
                            // replaces the list instead of being appended.
                            cityAreaCode = code;
                            pageIndex = 1;
                            isLoadMore = false;
                            getDate(id, pageSize, pageIndex, cityAreaCode, schoolCharacter, selectEducation, schoolType, schoolAccommodationWay, false);
                        }
                    });
                }
                // Shown against dropMenu on every click, the first one included.
                mSelectAddressPopup.show(dropMenu);
                break;
            case R.id.rl_xueduan:
                if (mLearningPeriodPopupWindow == null) {
                    mLearningPeriodPopupWindow = new LearningPeriodPopupWindow(this);
                    mLearningPeriodPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {

                        }
                    });
                    mLearningPeriodPopupWindow.setOnEnsureBtnClick(new LearningPeriodPopupWindow.OnEnsureBtnClick() {
                        @Override
                        public void onEnsureBtnClick(String selectEducated) {
                            selectEducation = selectEducated;
                            pageIndex = 1;
                            isLoadMore = false;
                            // selectEducated is the value just stored in selectEducation, so this
                            // call matches the other getDate calls.
                            getDate(id, pageSize, pageIndex, cityAreaCode, schoolCharacter, selectEducated, schoolType, schoolAccommodationWay, false);
                        }
                    });
                }
                mLearningPeriodPopupWindow.show(dropMenu);
                break;
            case R.id.rl_xxxz:
                if (screeningPopupWindow == null) {
                    screeningPopupWindow = new ScreeningPopupWindow(this);
                    // On dismiss the third tab goes back to its plain icon, grey text and xxxz
                    // label, undoing the highlight set just before show.
                    screeningPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            ((ImageView) findViewById(R.id.iv3)).setImageResource(R.drawable.ico_sl1);
                            ((TextView) findViewById(R.id.tv3))
                                    .setTextColor(Color.parseColor("#313133"));
                            ((TextView) findViewById(R.id.tv3))
                                    .setText(getString(R.string.xxxz));
                        }
                    });
                    // Confirming sets all three school fields together, so none of them keeps a
                    // value from an earlier selection.
                    screeningPopupWindow.setOnEnSureBtnClick(new ScreeningPopupWindow.OnEnSureBtnClick() {
                        @Override
                        public void onEnsureBtnClick(String selectNature,
                                                     String selectGenre, String selectLodging) {
                            schoolCharacter = selectNature;
                            schoolType = selectGenre;
                            schoolAccommodationWay = selectLodging;
                            pageIndex = 1;
                            isLoadMore = false;
                            getDate(id, pageSize, pageIndex, cityAreaCode, schoolCharacter, selectEducation, schoolType, schoolAccommodationWay, false);
                        }
                    });
                }
                ((ImageView) findViewById(R.id.iv3)).setImageResource(R.drawable.ico_xl1);
                ((TextView) findViewById(R.id.tv3))
                        .setTextColor(Color.parseColor("#FF6A4C"));
                ((TextView) findViewById(R.id.tv3)).setText(getString(R.string.sx));
                // The lines above highlight the third tab with the ico_xl1 icon, orange text and
                // the sx label while the popup is open; its dismiss listener reverts them.
                screeningPopupWindow.show(dropMenu);
                break;
        }
    }

    private void init() {
        initLv();
        // Shows the search icon and sends taps on it to SearchSchoolActivity.
        findViewById(R.id.iv_search).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SchoolClassificationActivity.this, SearchSchoolActivity.class));
            }
        });
    }

    private void initLv() {
        // mList must exist before the first getDate, because onNext adds to it and onError reads
        // its size.
        mList = new ArrayList();
        schoolAdapter = new SchoolAdapter();
        lv.setAdapter(schoolAdapter);
        lv.setListViewListener(new CommonListView.CommonListViewListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts again at page 1 and replaces the list.
                pageIndex = 1;
                isLoadMore = false;
                getDate(id, pageSize, pageIndex, cityAreaCode, schoolCharacter, selectEducation, schoolType, schoolAccommodationWay, false);
            }

            @Override
            public void onLoadMore() {
                // The page is moved forward before the request. If it fails, onError steps it
                // back, so the next load-more asks for the same page again. For example, a failed
                // load of page 2 resets pageIndex to 1, and the next attempt requests page 2
                // again.
                pageIndex += 1;
                isLoadMore = true;
                getDate(id, pageSize, pageIndex, cityAreaCode, schoolCharacter, selectEducation, schoolType, schoolAccommodationWay, false);
            }
        });
        // First load: page 1, every filter null, and the result replaces the empty list.
        getDate(id, pageSize, pageIndex, cityAreaCode, schoolCharacter, selectEducation, schoolType, schoolAccommodationWay, false);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes mList directly. The school's id is turned into a
                // string, so an id of 42 is passed as "42".
                SchoolBean schoolBaen = (SchoolBean) mList.get(position);
                Navigator.navSchoolDetailActivity(SchoolClassificationActivity.this, schoolBaen.getId() + "");
            }
        });
    }

    /**
     * Rows are read from mList by position; the item click handler also reads mList rather than
     * calling getItem.
     */
    class SchoolAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reports 0 rows while mList is null.
            return mList == null ? 0 : mList.size();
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
            // A recycled row is reused, and a new one is inflated only when none is given. The
            // fields below are then overwritten for the current school.
            if (convertView == null)
                convertView = View.inflate(SchoolClassificationActivity.this, R.layout.item_school, null);

            SchoolBean schoolBean = (SchoolBean) mList.get(position);
            // The image URI is ApiManager.IMG, then "/", then the bean's image path. Name, English
            // name and average yearly tuition go to their text views.
            if (schoolBean != null) {
                ((SimpleDraweeView) convertView.findViewById(R.id.iv)).setImageURI(Uri.parse(ApiManager.IMG + "/" + schoolBean.getImgUrl()));
                ((TextView) convertView.findViewById(R.id.name)).setText(schoolBean.getCHNSchoolName());
                ((TextView) convertView.findViewById(R.id.ename)).setText(schoolBean.getENGSchoolName());
                ((TextView) convertView.findViewById(R.id.fee)).setText(schoolBean.getYearAvgTuition());
            }
            return convertView;
        }
    }

    private void getDate(String id, int pageSize, int pageIndex, String code, String schoolCharacter, String selectEducation,
                         String schoolType, String schoolAccommodationWay, boolean isRecommend) {
        // The request is built from the arguments, but the callbacks read the fields isLoadMore
        // and pageIndex as they are when the response arrives.
        compositeSubscription.add(ApiManager.getSchoolList(id, pageSize, pageIndex, code, schoolCharacter, selectEducation,
                schoolType, schoolAccommodationWay, isRecommend).subscribe(new Subscriber<ArrayList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The field must be named through SchoolClassificationActivity.this because the
                // parameter pageIndex shadows it. Only a failed load-more beyond page 1 is stepped
                // back.
                if (isLoadMore && SchoolClassificationActivity.this.pageIndex > 1) {
                    SchoolClassificationActivity.this.pageIndex -= 1;
                }
                lv.refreshComplete();
                // On failure, empty comes from the current mList and hasMore is passed as true, so
                // the list keeps whatever rows it already had.
                lv.loadMoreFinish(mList.size() == 0, true);
            }

            @Override
            public void onNext(ArrayList arrayList) {
                // Load-more appends the new page. Any other load clears mList first, so stale rows
                // from an earlier filter don't remain.
                if (isLoadMore) {
                    mList.addAll(arrayList);
                } else {
                    mList.clear();
                    mList.addAll(arrayList);
                }

                boolean isEmpty = false;
                boolean isHasMore;
                // isEmpty covers the whole list, not just this page. A load-more that returns
                // nothing after earlier pages still counts as non-empty.
                if (mList.size() == 0) {
                    isEmpty = true;
                } else {
                    isEmpty = false;
                }
                // More is assumed whenever this page returned at least one row, even fewer than
                // pageSize. For example, 3 rows still report more, and only a later page with 0
                // rows reports the end.
                if (arrayList.size() > 0) {
                    isHasMore = true;
                } else {
                    isHasMore = false;
                }
                lv.loadMoreFinish(isEmpty, isHasMore);
                // The adapter is refreshed only after mList has changed, so getCount and getView
                // see the new rows.
                schoolAdapter.notifyDataSetChanged();
            }
        }));
    }
}
