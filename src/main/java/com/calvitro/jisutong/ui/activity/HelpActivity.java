/*
 * Shows a paged list of help articles below a fixed header view and opens a tapped article as a
 * web page. getData asks ApiManager for the page held in page, with a news type picked by
 * App.isZh(). Page 1 clears list before adding, later pages append, and the adapter holds the same
 * list instance, so notifyDataSetChanged shows the change.
 */
package com.calvitro.jisutong.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.App;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.adapter.HelpAdapter;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.custom.CommonListView;
import com.calvitro.jisutong.utils.Navigator;

import java.util.ArrayList;
import java.util.Map;

import rx.Subscriber;

public class HelpActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.help_listview)
    CommonListView helpListview;

    private HelpAdapter adapter;
    private int page = 1;

    /**
     * Raw list shared with HelpAdapter; its rows are Maps read by key in the click handler.
     */
    private ArrayList list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);

        View view = LayoutInflater.from(this).inflate(R.layout.help_header, null);
        helpListview.addHeaderView(view);
        list = new ArrayList();
        adapter = new HelpAdapter(this, list);
        helpListview.setAdapter(adapter);
        helpListview.setListViewListener(new CommonListView.CommonListViewListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                page++;
                getData();
            }
        });

        helpListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the inflated header, so list rows start at position 1; position 3
                // opens list element 2.
                if (position - 1 >= 0) {
                    Map map = (Map) list.get(position - 1);
                    // Id is cast to Double and truncated to int to build the detail URL; a value
                    // of any other type would throw ClassCastException.
                    Navigator.navWebActivity(HelpActivity.this, ApiManager.API + "/Wap/Home/NewsDetail/" + ((Double) map.get("Id")).intValue(), "详情");
                }
            }
        });
        getData();

    }

    private void getData() {
        String newsType = "";
        // Picks one of two fixed type codes depending on App.isZh().
        if (App.isZh()) {
            newsType = "1101";
        } else {
            newsType = "1100";
        }
        compositeSubscription.add(ApiManager.getHelpNewsList(newsType, page).subscribe(new Subscriber<ArrayList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (page == 1) {
                    helpListview.refreshComplete();
                } else {
                    page--;
                    helpListview.loadMoreFinish(false, true);
                }
            }

            @Override
            public void onNext(ArrayList arrayList) {
                if (page == 1) {
                    list.clear();
                    helpListview.refreshComplete();
                } else {
                    // For later pages the first argument is true when the page came back empty,
                    // and the second is true when it held exactly 20 items.
                    helpListview.loadMoreFinish(arrayList.size() > 0 ? false : true, arrayList.size() == 20 ? true : false);
                }
                // On page 1 this refills the list that was cleared above; on other pages it
                // appends.
                list.addAll(arrayList);
                adapter.notifyDataSetChanged();
            }
        }));
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
