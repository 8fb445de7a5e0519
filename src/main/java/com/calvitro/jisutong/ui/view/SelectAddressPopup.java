/*
 * Shows a two-list address picker. The left list holds the areas from ApiManager.getArea(4), and
 * the right list holds those returned for the chosen left-hand area's code. Construction starts
 * the left-hand request, and its result fills the left list and then loads the first entry's
 * children. Choosing a right-hand row passes its area code as text to the listener and dismisses
 * the popup.
 */
package com.calvitro.jisutong.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calvitro.common.view.LocationPopup;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.adapter.SearchDropDownAdapter;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.Area;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 地址选择 popup
 */
public class SelectAddressPopup extends LocationPopup {
    private Context mContext;
    private ListView zhouLv;
    private ListView shiLv;
    /**
     * Backing lists owned by this popup and shared with the two adapters. They are cleared and
     * refilled in place, so each adapter keeps the same reference and only needs
     * notifyDataSetChanged.
     */
    private List<Object> zhouAreaList = new ArrayList();
    private List<Object> areaList = new ArrayList();
    private SearchDropDownAdapter zhouSearchDropDownAdapter;
    private SearchDropDownAdapter cityAdapter;
    private OnCitySelectListener onCitySelectListener;
    /**
     * Code of the most recent right-hand request; responses for any other code are ignored.
     */
    private int requestedAreaCode;


    public SelectAddressPopup(Context context) {
        super(context,R.layout.view_two_listview);
        mContext = context;
        zhouLv = (ListView) mView.findViewById(R.id.lv_zhou);
        shiLv = (ListView) mView.findViewById(R.id.lv_shi);
        zhouSearchDropDownAdapter = new SearchDropDownAdapter(mContext,zhouAreaList);
        cityAdapter = new SearchDropDownAdapter(mContext,areaList);
        shiLv.setAdapter(cityAdapter);
        zhouLv.setAdapter(zhouSearchDropDownAdapter);
        zhouLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Tapping a parent row loads its child areas into the right-hand list. Responses
                // can finish in any order; only the one for the latest request is shown.
                int zhouAreaCode = ((Area) zhouAreaList.get(i)).getAreaCode();
                getArea(zhouAreaCode);
            }
        });
        shiLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if(onCitySelectListener != null){
                    // The area code is passed as decimal text; for example, code 1101 becomes
                    // "1101".
                    onCitySelectListener.onCitySelect(((Area) areaList.get(i)).getAreaCode()+"");
                }
                dismiss();
            }
        });
        getZhouArea();
    }

    public void  setOnCitySelectListener(OnCitySelectListener listener){
        onCitySelectListener = listener;
    }

    /**
     * The context must be a BaseActivity, because the subscription is added to its
     * compositeSubscription.
     */
    private  void getZhouArea(){
        ((BaseActivity)mContext).compositeSubscription.add(ApiManager.getArea(4)
                .subscribe(new Subscriber<ArrayList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(ArrayList arrayList) {
                // Clearing and then calling addAll replaces the contents without swapping the list
                // the adapter holds.
                zhouAreaList.clear();
                zhouAreaList.addAll(arrayList);
                System.out.println("====>"+arrayList.size());
                zhouSearchDropDownAdapter.notifyDataSetChanged();
                // The first entry's children are loaded straight away, so the right list is filled
                // without a tap.
                int zhouAreaCode = ((Area) zhouAreaList.get(0)).getAreaCode();
                getArea(zhouAreaCode);
            }
        }));

    }

    /**
     * Records code before subscribing, so the check in onNext can tell whether a newer request was
     * made in the meantime. For example, tapping area 10 then area 20 sets requestedAreaCode to
     * 20, and the reply for 10 is dropped when it arrives.
     */
    private  void getArea(final int code){
        requestedAreaCode = code;
        ((BaseActivity)mContext).compositeSubscription.add(ApiManager.getArea(code)
                .subscribe(new Subscriber<ArrayList>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors are dropped silently, and the right list keeps its current contents.
                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(ArrayList arrayList) {
                        if (code != requestedAreaCode) {
                            return;
                        }
                        areaList.clear();
                        areaList.addAll(arrayList);
                        cityAdapter.notifyDataSetChanged();
                    }
                }));

    }

    /**
     * Receives the chosen right-hand area's code as decimal text.
     */
    public interface OnCitySelectListener{
        void onCitySelect(String citysName);
    }
}
