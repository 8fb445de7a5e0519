/*
 * Lets the user pick a school through three chained wheels: zhou area, then city, then school.
 * When the zhou list loads, the first zhou is chosen and its cities are requested. Each city
 * response chooses the first city and requests its schools, and each school response sets the
 * default school name and id. Picking an item on a wheel restarts the chain from that level, and
 * two request counters drop responses made stale by a newer choice. The context must be a
 * BaseActivity, because every request is added to its compositeSubscription.
 */
package com.calvitro.jisutong.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.calvitro.common.view.BaseBottomDialog;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.App;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.Area;
import com.calvitro.jisutong.entity.School;
import com.calvitro.jisutong.ui.view.wheelview.adapter.MyWhelAdapter;
import com.calvitro.jisutong.ui.view.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 选择学校
 */
public class SelectSchoolDialog extends BaseBottomDialog{

    private Context mContext;
    private WheelView<String> zhouAreaWheelView;
    private WheelView<String> cityAreaWheelView;
    private WheelView<String> schoolwheelView;
    /**
     * These lists hold the raw responses and are cast to Area or School when read. Each *NameList
     * holds the display names at the same indices, so one wheel position indexes both lists.
     */
    private List<Object> zhouAreaList = new ArrayList<>();
    private List<Object> cityAreaList = new ArrayList<>();
    private List<Object> schoolAreaList = new ArrayList<>();
    private List<String> zhouAreaNameList = new ArrayList<>();
    private List<String> cityAreaNameList = new ArrayList<>();
    private List<String> schoolAreaNameList = new ArrayList<>();
    /**
     * Holds one empty string, shown as a placeholder in any wheel that has no data yet or received
     * an empty list.
     */
    private List<String> nullDateList = new ArrayList<>();
    private int cityCode;//选中的市代码
    /**
     * The current school choice is reported on submit. resetSchoolSelection sets schoolName to
     * null, so submit is refused until a school list arrives.
     */
    private String schoolName;
    private int schoollId;
    /**
     * A response is applied only if its captured value still equals the matching counter, so older
     * responses are dropped.
     */
    private int cityRequestSerial;
    private int schoolRequestSerial;
    private OnSchoolSelectListener onSchoolSelectListener;

    /**
     * The school and city wheels are set up before the zhou wheel because initZhouWheelView starts
     * the zhou request, and its results go on to fill both. nullDateList is filled first so every
     * wheel starts with the placeholder.
     */
    public SelectSchoolDialog(final Context context){
        mContext = context;
        initView(mContext, R.layout.dialog_select_school);
        nullDateList.add("");
        initSchoolWheelView();//学校列表
        initCityWheelView();//城市列表
        initZhouWheelView();//州列表
        setOnClickListener();
    }

    private void setOnClickListener(){
        mDialogView.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancle();
            }
        });

        mDialogView.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty covers both the null left by resetSchoolSelection and the
                // empty placeholder item.
                if(TextUtils.isEmpty(schoolName)){
                    Toast.makeText(mContext, "学校不可为空", Toast.LENGTH_SHORT).show();
                }else{
                    cancle();
                    if(onSchoolSelectListener != null){
                        onSchoolSelectListener.onSchoolSelect(schoolName, schoollId);
                    }
                }
            }
        });
    }

    private void initZhouWheelView(){
        if(null == zhouAreaWheelView){
            zhouAreaWheelView = (WheelView<String>)mDialogView.findViewById(R.id.wl_zhou);
            zhouAreaWheelView.setAdapter(new MyWhelAdapter(mContext));
            zhouAreaWheelView.setWheelData(nullDateList);
            zhouAreaWheelView.setSkin(WheelView.Skin.Holo);
            zhouAreaWheelView.setWheelSize(5);
            WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
            style.selectedTextColor = Color.parseColor("#000000");
            style.textColor = Color.parseColor("#000000");
            style.textSize = 20;
            zhouAreaWheelView.setStyle(style);
            getZhouArea();
        }
    }

    private void initSchoolWheelView(){
        if(null == schoolwheelView){
            schoolwheelView = (WheelView<String>)mDialogView.findViewById(R.id.wl_school);
            schoolwheelView.setAdapter(new MyWhelAdapter(mContext));
            schoolwheelView.setWheelData(nullDateList);
            schoolwheelView.setSkin(WheelView.Skin.Holo);
            schoolwheelView.setWheelSize(5);
            WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
            style.selectedTextColor = Color.parseColor("#000000");
            style.textColor = Color.parseColor("#000000");
            style.textSize = 20;
            schoolwheelView.setStyle(style);
            schoolwheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
                @Override
                public void onItemSelected(int position, String item) {
                    schoolName = item;
                    // The id lookup is skipped while schoolAreaList is empty, for example after
                    // resetSchoolSelection when the wheel shows only the placeholder. schoollId
                    // then keeps its previous value, but the empty name still blocks submit.
                    if(null != schoolAreaList && schoolAreaList.size()>0){
                        School area = (School) schoolAreaList.get(position);
                        schoollId = area.getId();
                    }
                }
            });
        }

    }

    public void setOnSchoolSelectListener(OnSchoolSelectListener onSchoolSelectListener) {
        this.onSchoolSelectListener = onSchoolSelectListener;
    }

    private void initCityWheelView(){
        if(null == cityAreaWheelView){
            cityAreaWheelView = (WheelView<String>)mDialogView.findViewById(R.id.wl_shi);
            cityAreaWheelView.setAdapter(new MyWhelAdapter(mContext));
            cityAreaWheelView.setWheelData(nullDateList);
            cityAreaWheelView.setSkin(WheelView.Skin.Holo);
            cityAreaWheelView.setWheelSize(5);
            WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
            style.selectedTextColor = Color.parseColor("#000000");
            style.textColor = Color.parseColor("#000000");
            style.textSize = 20;
            cityAreaWheelView.setStyle(style);
        }
    }

    //获取州级地区
    private void getZhouArea(){
        ((BaseActivity)(mContext)).compositeSubscription.add(ApiManager.getArea(4)
                .subscribe(new Subscriber<ArrayList>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ArrayList arrayList) {
                        // The response replaces the previous list. An empty response returns
                        // before the names, adapter and listener are set, so the zhou wheel keeps
                        // its placeholder and gets no selection listener.
                        zhouAreaList.clear();
                        zhouAreaList.addAll(arrayList);
                        if (zhouAreaList.isEmpty()) {
                            return;
                        }
                        pickNameFromAreaBean(zhouAreaList, zhouAreaNameList);
                        zhouAreaWheelView.setAdapter(new MyWhelAdapter(mContext));
                        zhouAreaWheelView.setWheelData(zhouAreaNameList);
                        // The first zhou is picked by default, and its cities are loaded at once.
                        int zhouAreacode = ((Area)zhouAreaList.get(0)).getAreaCode();
                        getCityArea(zhouAreacode);
                        // The listener is attached only after data has arrived, so a position
                        // picked here indexes the loaded zhouAreaList.
                        zhouAreaWheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
                            @Override
                            public void onItemSelected(int position, String item) {
                                int zhouAreacode = ((Area)zhouAreaList.get(position)).getAreaCode();
                                // Every zhou change fires a new city request; only the latest
                                // response is used.
                                getCityArea(zhouAreacode);
                            }
                        });
                    }
                }));
    }

    /**
     * 从javabean中取出名字放入list
     */
    private void pickNameFromAreaBean(List souce, List<String> target) {
        System.out.println("====>targetList"+souce.size());
        // An empty or missing source returns without clearing target, so target keeps its previous
        // names; callers must not display target for an empty source.
        if(souce == null || souce.size() <= 0 || target == null){
            return;
        }
        target.clear();
        if (App.isZh1()) {
            for (int i = 0; i < souce.size(); i++) {
                target.add(((Area) souce.get(i)).getCHNAreaName());
            }
        } else {
            for (int i = 0; i < souce.size(); i++) {
                target.add(((Area) souce.get(i)).getENGAreaName());
            }
        }
    }

    //通过州的code获取所有城市

    private void getCityArea(int zhouCode){
        // Example: pressing zhou A and then zhou B before A answers sets the counter to 1 and then
        // 2. A's response carries 1, fails the check below and is dropped. resetSchoolSelection
        // also bumps the school counter, so school answers for the old zhou are dropped too.
        final int serial = ++cityRequestSerial;
        resetSchoolSelection();
        ((BaseActivity)(mContext)).compositeSubscription.add( ApiManager.getArea(zhouCode)
                .subscribe(new Subscriber<ArrayList>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ArrayList arrayList) {
                        if (serial != cityRequestSerial) {
                            return;
                        }
                        // An empty city list leaves the placeholder in the wheel.
                        cityAreaList.clear();
                        cityAreaList.addAll(arrayList);
                        // pickNameFromAreaBean leaves cityAreaNameList unchanged for an empty
                        // list. That is why the wheel data below switches to nullDateList instead
                        // of showing stale names.
                        pickNameFromAreaBean(cityAreaList, cityAreaNameList);
                        cityAreaWheelView.setAdapter(new MyWhelAdapter(mContext));
                        cityAreaWheelView.setWheelData(cityAreaList.isEmpty() ? nullDateList : cityAreaNameList);
                        if (!cityAreaList.isEmpty()) {
                            // The first city becomes the default and its schools are requested.
                            // The wheel listener below passes the picked city's code straight to
                            // getSchoolArea and does not update cityCode.
                            cityCode = ((Area)cityAreaList.get(0)).getAreaCode();
                            getSchoolArea(cityCode);
                        }
                        cityAreaWheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
                            @Override
                            public void onItemSelected(int position, String item) {
                                // With an empty response the wheel shows one placeholder at
                                // position 0 while cityAreaList has size 0, so 0 >= 0 returns here
                                // instead of reading past the list.
                                if (position >= cityAreaList.size()) {
                                    return;
                                }
                                int cityAreacode = ((Area)cityAreaList.get(position)).getAreaCode();
                                getSchoolArea(cityAreacode);
                            }
                        });
                    }
                }));
    }


    //获取某一座城市的所有学校

    private void getSchoolArea(int cityCode){
        // Resetting first bumps schoolRequestSerial, and the next line reads that bumped value.
        // This request therefore stays current until the next city or zhou change resets the
        // counter again.
        resetSchoolSelection();
        final int serial = schoolRequestSerial;
        ((BaseActivity)(mContext)).compositeSubscription.add( ApiManager.getSchoolByAreaCode(cityCode)
                .subscribe(new Subscriber<ArrayList>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ArrayList arrayList) {
                        if (serial != schoolRequestSerial) {
                            return;
                        }
                        // Names are built in schoolAreaList order, so a position on the school
                        // wheel maps back to the same School in its selection listener.
                        schoolAreaList.clear();
                        schoolAreaList.addAll(arrayList);
                        schoolAreaNameList.clear();

                        for(int i = 0; i < schoolAreaList.size(); i++){
                            School area = (School) schoolAreaList.get(i);

                            if (App.isZh1()) {
                                schoolAreaNameList.add(area.getCHNSchoolName());
                            } else {
                                schoolAreaNameList.add(area.getENGSchoolName());
                            }
                        }

                        System.out.println("====>schoolAreaNameList"+schoolAreaNameList.size());
                        schoolwheelView.setAdapter(new MyWhelAdapter(mContext));
                        schoolwheelView.setWheelData(schoolAreaList.isEmpty() ? nullDateList : schoolAreaNameList);
                        // An empty list leaves schoolName null from resetSchoolSelection, so
                        // submit stays refused.
                        if (schoolAreaList.isEmpty()) {
                            return;
                        }
                        if (App.isZh1()) {
                            // The default name and id are set directly, because the wheel's
                            // selection listener may not fire for the initial item.
                            schoolName = ((School) schoolAreaList.get(0)).getCHNSchoolName();
                        } else {
                            schoolName = ((School) schoolAreaList.get(0)).getENGSchoolName();
                        }

                        // The default id comes from the same first entry as the name, which keeps
                        // the pair consistent.
                        schoollId = ((School) schoolAreaList.get(0)).getId();
                    }
                }));
    }

    /**
     * Invalidates any pending school response, empties the list so the wheel's id lookup is
     * skipped, clears the name so submit is refused, and shows the placeholder. schoolwheelView
     * must already be set up, which is why the constructor initializes it first.
     */
    private void resetSchoolSelection(){
        schoolRequestSerial++;
        schoolAreaList.clear();
        schoolName = null;
        schoolwheelView.setWheelData(nullDateList);
    }

    public interface OnSchoolSelectListener{
        void onSchoolSelect(String schoolName, int schoolId);
    }
}
