/*
 * Shows a paged list of homestay houses for the area or school passed in through the intent, with
 * a horizontal strip of top schools above it and a three-tab drop-down menu for changing the
 * query. The query lives in the fields type, code, range and page plus the price seek bar. Every
 * path that changes it (city or school pick, filter confirm, pull-to-refresh, load-more) ends in
 * showSearch, which fetches one page and either replaces or appends to mList. The city tab holds
 * two linked lists: a pick in the first reloads the second through getArea, and a pick in the
 * second switches to an area search and reloads the school tab. init must run before showSearch,
 * because showSearch reads holder3, which only init creates.
 */
package com.calvitro.jisutong.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.common.cache.SpCache;
import com.calvitro.common.view.HorizontalListView;
import com.calvitro.common.view.loadmore.LoadMoreContainer;
import com.calvitro.common.view.loadmore.LoadMoreHandler;
import com.calvitro.common.view.loadmore.LoadMoreListViewContainer;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.adapter.HomestatyAdapter;
import com.calvitro.jisutong.adapter.SearchDropDownAdapter;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.Area;
import com.calvitro.jisutong.entity.GoodHouse;
import com.calvitro.jisutong.entity.School;
import com.calvitro.jisutong.entity.School1;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.PreferencesKey;
import com.calvitro.jisutong.utils.Utils;
import com.yahoo.mobile.client.android.util.rangeseekbar.RangeSeekBar;
import com.yyydjk.library.DropDownMenu;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscriber;

public class SearchhomestatyResultActivity extends BaseActivity {
    @Bind(R.id.search_map)
    ImageView searchMap;
    @Bind(R.id.search_homestaty_resylt_back)
    ImageView searchHomestatyResyltBack;
    @Bind(R.id.search_homestaty_resylt_dropDownMenu)
    DropDownMenu searchHomestatyResyltDropDownMenu;
    @Bind(R.id.title)
    TextView title;

    /**
     * These three are inflated in init rather than bound, because the refresh layout is handed to
     * the drop-down menu as its content view.
     */
    PtrClassicFrameLayout homestatyListPtr;
    ListView homestatyListview;
    LoadMoreListViewContainer homestatyListLoadmore;
    private HomestatyAdapter adapter;
    /**
     * Backing list shared with HomestatyAdapter; it is also what the map screen receives.
     */
    private ArrayList<GoodHouse> mList;
    /**
     * Set to 1 by a city pick, which makes code an area code, and to 2 by a school pick, which
     * makes code a school id; getSchool only fetches when it is 1.
     */
    private int type;
    private int code;
    private String name;
    /**
     * Distance filter value sent with each search: 0, 5, 20 or 50 from the distance buttons, and
     * back to 0 on reset.
     */
    private int range;
    private HeadHlvAdapter headHlvAdapter;

    private String headers[] = {"城市", "学校", "筛选"};
    private List<View> popupViews = new ArrayList<>();
    private View headView;

    private SearchDropDownAdapter cityAdapter;
    private SearchDropDownAdapter schoolAdapter;
    /**
     * One-based page of houses; showSearch clears mList only when this is 1.
     */
    private int page = 1;
    private List<Object> areaList = new ArrayList<>();
    private List<Object> schoolList = new ArrayList<>();
    /**
     * Only ever appended to here, so each further page of top schools adds to the strip.
     */
    private List<School1> topSchoolList = new ArrayList<>();
    private SearchDropDownAdapter zhouSearchDropDownAdapter;
    private List<Object> zhouAreaList = new ArrayList<>();
    private int userId;
    /**
     * Page index for the top-school strip, starting at 1 because init already loads page 1.
     */
    private int pageSize=1;
    /**
     * Once true, an empty top-school page no longer removes the header strip.
     */
    private boolean isLoadMore=false;
    /**
     * Code the top-school strip was first loaded for; later strip pages use it too.
     */
    private int topCode;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_homestaty_result);
        ButterKnife.bind(this);
        // Missing extras fall back to 0, and userId falls back to -1 when nothing is stored.
        type = getIntent().getIntExtra("type", 0);
        code = getIntent().getIntExtra("code", 0);
        name = getIntent().getStringExtra("name");
        userId = SpCache.getInt(PreferencesKey.MEMBER_ID, -1);
        title.setText(name);
        // Order matters: init builds holder3 and the adapters that showSearch, getZhouArea and
        // getSchool write into.
        init();
        showSearch();
        getZhouArea();
        getSchool();
    }


    private void init() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated without a parent, since DropDownMenu attaches it later as the content below the
        // tabs.
        homestatyListPtr = (PtrClassicFrameLayout) inflater.inflate(R.layout.common_list, null);
        homestatyListview = (ListView) homestatyListPtr.findViewById(R.id.common_listview);
        homestatyListLoadmore = (LoadMoreListViewContainer) homestatyListPtr.findViewById(R.id.common_list_loadmore);
        homestatyListLoadmore.useDefaultFooter();
        homestatyListLoadmore.setAutoLoadMore(true);
        headView = View.inflate(this, R.layout.headview_hh, null);
        // Header is added before setAdapter; some older Android versions require that order.
        homestatyListview.addHeaderView(headView);
        HorizontalListView hlv = (HorizontalListView) headView.findViewById(R.id.hlv);
        hlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The strip has one cell more than topSchoolList, so the last position is the
                // "more" cell: with 20 schools loaded, position 20 asks for page 2 of 20 more.
                if (i==topSchoolList.size()){
                   pageSize++;
                    isLoadMore=true;
                    getTopSchoolList(null, 20, pageSize, "" + topCode, null, null, null, null, true);
                }else {
                    School1 school = topSchoolList.get(i);
                    if (school != null)
                        Navigator.navSchoolDetailActivity(SearchhomestatyResultActivity.this, school.getId() + "");
                }

            }
        });

        headHlvAdapter = new HeadHlvAdapter();
        hlv.setAdapter(headHlvAdapter);
        mList = new ArrayList<>();
        adapter = new HomestatyAdapter(this, mList);
        homestatyListview.setAdapter(adapter);

        homestatyListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // positions include header views; skip header and footer clicks
                int index = i - homestatyListview.getHeaderViewsCount();
                // Positions count the header, so index can be negative or run past the data onto
                // the footer.
                if (index < 0 || index >= mList.size())
                    return;
                // The house is recorded in history before the detail screen opens.
                Utils.putHistory(compositeSubscription, mList.get(index));
                Navigator.navHomestatyDetailActivity(SearchhomestatyResultActivity.this, mList.get(index).getHouseId(), true);
            }
        });

        homestatyListPtr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull only starts a refresh while the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, homestatyListview, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to 1 makes showSearch replace the list rather than append.
                page = 1;
                showSearch();
            }
        });
        homestatyListLoadmore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // The next page is appended to mList by showSearch.
                page++;
                showSearch();
            }
        });

        // One layout holds both lists of the city tab and becomes the first popup view.
        View view=View.inflate(this,R.layout.view_two_listview,null);
        ListView Zhoulistview=(ListView) view.findViewById(R.id.lv_zhou);
        zhouSearchDropDownAdapter=new SearchDropDownAdapter(this, zhouAreaList);
        Zhoulistview.setAdapter(zhouSearchDropDownAdapter);
        Zhoulistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A first-level pick only refills the second list; the search itself is unchanged.
                int areaCode=((Area)zhouAreaList.get(i)).getAreaCode();
                getArea(areaCode);
            }
        });

        ListView cityListview = (ListView) view.findViewById(R.id.lv_shi);
        cityAdapter = new SearchDropDownAdapter(this, areaList);
        cityListview.setAdapter(cityAdapter);
        popupViews.add(view);
        cityListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A city pick switches to an area search and reloads the school tab for that area
                // before searching.
                code = ((Area) areaList.get(i)).getAreaCode();
                type = 1;
                page = 1;
                getSchool();
                showSearch();
                searchHomestatyResyltDropDownMenu.closeMenu();
                title.setText(((Area) areaList.get(i)).getPickerViewText());
            }
        });


        ListView schoolListview = new ListView(this);
        schoolListview.setDividerHeight(0);
        schoolAdapter = new SearchDropDownAdapter(this, schoolList);
        schoolListview.setAdapter(schoolAdapter);
        schoolListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A school pick searches by school id; the school tab's list stays as it was.
                code = ((School) schoolList.get(i)).getId();
                type = 2;
                page = 1;
                showSearch();
                searchHomestatyResyltDropDownMenu.closeMenu();
                title.setText(((School) schoolList.get(i)).getPickerViewText());
            }
        });
        // popupViews must be added in the same order as headers: city, school, filter.
        popupViews.add(schoolListview);

        View view3 = inflater.inflate(R.layout.search_homestaty_condition3, null);
        holder3 = new ViewHolder3(view3);
        holder3.distance1.setOnClickListener(distanceClick);
        holder3.distance2.setOnClickListener(distanceClick);
        holder3.distance3.setOnClickListener(distanceClick);
        holder3.distance4.setOnClickListener(distanceClick);
        holder3.reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset only clears the controls; no search runs until confirm.
                range = 0;
                holder3.distance1.setTextColor(getColorRes(R.color.color_313133));
                holder3.distance2.setTextColor(getColorRes(R.color.color_313133));
                holder3.distance3.setTextColor(getColorRes(R.color.color_313133));
                holder3.distance4.setTextColor(getColorRes(R.color.color_313133));
                holder3.price.resetSelectedValues();
            }
        });
        holder3.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchHomestatyResyltDropDownMenu.closeMenu();
                page = 1;
                showSearch();
            }
        });
        popupViews.add(view3);

        // headers and popupViews are paired by index, and the refresh layout is shown under the
        // menu.
        searchHomestatyResyltDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, homestatyListPtr);
        // First page of 20 top schools for the intent's starting code.
        topCode = code;
        getTopSchoolList(null, 20, 1, "" + topCode, null, null, null, null, true);
    }

    /**
     * Fetches one page of schools for areaCode; only pageIndex, pageCount, areaCode and topics
     * reach the request.
     */
    private void getTopSchoolList(String name, int pageCount, int pageIndex, String areaCode, String Nature, String Intake, String Genre, String Ye, boolean topics) {
        compositeSubscription.add(ApiManager.getRecommendSchoolList(pageIndex, pageCount, areaCode, topics).subscribe(new Subscriber<ArrayList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ArrayList arrayList) {
                // A non-empty page is appended and the strip redrawn.
                if (arrayList != null && arrayList.size() > 0) {
                    for (int i = 0; i < arrayList.size(); i++) {
                        topSchoolList.add((School1) arrayList.get(i));
                    }
                    headHlvAdapter.notifyDataSetChanged();
                } else {
                    // An empty first load removes the whole strip; an empty later page leaves it
                    // in place.
                    if (!isLoadMore)
                        homestatyListview.removeHeaderView(headView);
                }
            }
        }));
    }


    private void showSearch() {
        final int requestPage = page;
        // Each request reads the current page, code, type, range and the seek bar's selected price
        // bounds as ints.
        compositeSubscription.add(ApiManager.getShowHouse(page, code, type, range, holder3.price.getSelectedMinValue().intValue(), holder3.price.getSelectedMaxValue().intValue(), userId).subscribe(new Subscriber<ArrayList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (requestPage != page)
                    return;
                if (page > 1)
                    page--;
                homestatyListPtr.refreshComplete();
                homestatyListLoadmore.loadMoreFinish(mList.size() == 0, true);
                toastMsg("加载失败");
            }

            @Override
            public void onNext(ArrayList list) {
                if (requestPage != page)
                    return;
                if (page == 1)
                    mList.clear();
                mList.addAll(list);
                adapter.notifyDataSetChanged();
                homestatyListPtr.refreshComplete();
                // First argument marks an empty list and second tells whether more may follow: a
                // full page of 20 keeps load-more on, while 13 ends it.
                homestatyListLoadmore.loadMoreFinish(mList.size() == 0, list.size() == 20);
            }
        }));
    }

    private void getZhouArea() {
        // Loads the first-level list of the city tab, replacing any previous entries.
        compositeSubscription.add(ApiManager.getArea(4).subscribe(new Subscriber<ArrayList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ArrayList list) {
                zhouAreaList.clear();
                zhouAreaList.addAll(list);
                zhouSearchDropDownAdapter.notifyDataSetChanged();
                // The first entry is picked automatically, so the city list is filled without a
                // tap.
                int areaCode=((Area)zhouAreaList.get(0)).getAreaCode();
                getArea(areaCode);
            }
        }));
    }


    /**
     * Replaces the city list with the children of parentareaCode.
     */
    private void getArea(int parentareaCode) {
        compositeSubscription.add(ApiManager.getArea(parentareaCode).subscribe(new Subscriber<ArrayList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ArrayList list) {
                areaList.clear();
                areaList.addAll(list);
                cityAdapter.notifyDataSetChanged();
            }
        }));
    }

    private void getSchool() {
        // Runs only for area searches; after a school pick the school list keeps its last
        // contents.
        if (type == 1) {
            compositeSubscription.add(ApiManager.getSchoolByAreaCode(code).subscribe(new Subscriber<ArrayList>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(ArrayList list) {
                    schoolList.clear();
                    schoolList.addAll(list);
                    schoolAdapter.notifyDataSetChanged();
                }
            }));
        }
    }

    @OnClick({R.id.search_map, R.id.search_homestaty_resylt_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_map:
                // Passes the houses loaded so far and the name from the intent, which picks in the
                // menu never change.
                Navigator.navSearchhomestatyMapActivity(this, mList, name);
                break;
            case R.id.search_homestaty_resylt_back:
                finish();
                break;
        }
    }

    /**
     * Created in init; null until then.
     */
    private ViewHolder3 holder3;

    /**
     * Holds the filter tab's distance buttons, price seek bar, reset and confirm.
     */
    static class ViewHolder3 {
        @Bind(R.id.distance1)
        Button distance1;
        @Bind(R.id.distance2)
        Button distance2;
        @Bind(R.id.distance3)
        Button distance3;
        @Bind(R.id.distance4)
        Button distance4;
        @Bind(R.id.price)
        RangeSeekBar price;
        @Bind(R.id.reset)
        Button reset;
        @Bind(R.id.confirm)
        Button confirm;

        ViewHolder3(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Clears every distance highlight, then highlights the tapped one and sets range; the search
     * waits for confirm.
     */
    private View.OnClickListener distanceClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            holder3.distance1.setTextColor(getColorRes(R.color.color_313133));
            holder3.distance2.setTextColor(getColorRes(R.color.color_313133));
            holder3.distance3.setTextColor(getColorRes(R.color.color_313133));
            holder3.distance4.setTextColor(getColorRes(R.color.color_313133));
            switch (view.getId()) {
                case R.id.distance1:
                    holder3.distance1.setTextColor(getColorRes(R.color.ff6a4c));
                    range=0;
                    break;
                case R.id.distance2:
                    holder3.distance2.setTextColor(getColorRes(R.color.ff6a4c));
                    range=5;
                    break;
                case R.id.distance3:
                    holder3.distance3.setTextColor(getColorRes(R.color.ff6a4c));
                    range=20;
                    break;
                case R.id.distance4:
                    holder3.distance4.setTextColor(getColorRes(R.color.ff6a4c));
                    range=50;
                    break;
            }
        }
    };

    /**
     * Feeds the top-school strip: one cell per school plus a trailing "more" cell.
     */
    class HeadHlvAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return topSchoolList.size()+1;
        }

        @Override
        public Object getItem(int i) {
            // Clicks read topSchoolList directly, so no item object is needed here.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            // Recycled views may come from either kind of cell, so both rl1 and rl2 visibility are
            // set on every call.
            if (view == null)
                view = View.inflate(SearchhomestatyResultActivity.this, R.layout.headview_school, null);
            if (i==topSchoolList.size()){
                view.findViewById(R.id.rl1).setVisibility(View.GONE);
                view.findViewById(R.id.rl2).setVisibility(View.VISIBLE);
            }else {
                School1 school = topSchoolList.get(i);
                view.findViewById(R.id.rl1).setVisibility(View.VISIBLE);
                view.findViewById(R.id.rl2).setVisibility(View.GONE);
                if (school != null) {
                    ((TextView) view.findViewById(R.id.name)).setText(school.getCHNSchoolName());
                    ((TextView) view.findViewById(R.id.ename)).setText(school.getENGSchoolName());
                    ((TextView) view.findViewById(R.id.fee)).setText("$" + school.getYearAvgTuition());
                    ((SimpleDraweeView) view.findViewById(R.id.iv)).setImageURI(Uri.parse(ApiManager.IMG + "/" + school.getImgUrl()));
                }
            }

            return view;
        }
    }
}
