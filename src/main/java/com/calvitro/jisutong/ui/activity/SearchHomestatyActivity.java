/*
 * Searches homestays by keyword. Each text change in the input sends the current text to
 * ApiManager.getSearch, and the results replace the shared list shown by SearchHomestatyAdapter.
 * On start, the list is instead filled from a search-history map kept in RxCache. Tapping an entry
 * adds it to that history, saves the whole map back to the cache, and opens the result screen with
 * the entry's type, code and Chinese name.
 */
package com.calvitro.jisutong.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvitro.common.cache.RxCache;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.adapter.SearchHomestatyAdapter;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.Search;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.PreferencesKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class SearchHomestatyActivity extends BaseActivity {

    @Bind(R.id.search_homestaty_input)
    EditText searchHomestatyInput;
    @Bind(R.id.search_homestaty_cancel)
    TextView searchHomestatyCancel;
    @Bind(R.id.search_homestaty_listview)
    ListView searchHomestatyListview;
    @Bind(R.id.tip)
    TextView tip;
    /**
     * Keyed by the entry's code as text, so picking the same code again replaces the earlier entry
     * instead of adding a duplicate.
     */
    private HashMap<String, Search> history = new HashMap<>();
    //关键字检索的结果
    private List<Search> mList;
    private SearchHomestatyAdapter adapter;
    private Subscription searchSubscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_homestaty);
        ButterKnife.bind(this);
        // init must run first because getHistory's callback writes into mList and notifies
        // adapter, and both are created there.
        init();
        getHistory();
    }

    private void init() {
        mList = new ArrayList<>();
        adapter = new SearchHomestatyAdapter(this, mList);
        searchHomestatyListview.setAdapter(adapter);
        searchHomestatyListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Search search = mList.get(i);
                history.put(search.getCode() + "", search);
                // The whole map is written each time, replacing the stored history.
                RxCache.getInstance().putModel(PreferencesKey.SEARCH_HISTORY, history);
                Navigator.navSearchhomestatyResult(SearchHomestatyActivity.this, search.getType(), search.getCode(), search.getCHNName());
            }
        });
        //文本变化监听
        searchHomestatyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires on every edit, deletions included, so one request is sent per change; the
                // previous request is unsubscribed first, so only the latest text's results are shown.
                getSearchTip();
            }
        });
    }

    /**
     * 根据关键字进行搜索
     */
    private void getSearchTip() {
        if (searchSubscription != null) {
            compositeSubscription.remove(searchSubscription);
        }
        compositeSubscription.add(searchSubscription = ApiManager.getSearch(searchHomestatyInput.getText().toString()).subscribe(new Subscriber<ArrayList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ArrayList list) {
                mList.clear();
                mList.addAll(list);
                tip.setText("您是想找？");
                adapter.notifyDataSetChanged();
            }
        }));
    }

    private void getHistory() {
        compositeSubscription.add(RxCache.getInstance().getModel(PreferencesKey.SEARCH_HISTORY, HashMap.class).subscribe(new Subscriber<HashMap>() {
            @Override
            public void onCompleted() {

            }

            // A cache error leaves the list as it was.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HashMap hashMap) {
                // Both the history map and the visible list are replaced by the cached contents,
                // not merged with them.
                history.clear();
                history.putAll(hashMap);
                mList.clear();
                Iterator iter = hashMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    // Cached values are read back as Maps rather than Search objects, so each
                    // field is taken by key and rebuilt into a Search.
                    Map item = (Map) entry.getValue();
                    Search val = new Search();
                    val.setCHNName(item.get("CHNName").toString());
                    val.setENGName(item.get("ENGName").toString());
                    // Numbers are parsed as float and then truncated, so text such as "12.0"
                    // becomes 12.
                    val.setCode((int) Float.parseFloat(item.get("Code").toString()));
                    val.setType((int) Float.parseFloat(item.get("Type").toString()));
                    mList.add(val);

                }
                adapter.notifyDataSetChanged();
            }
        }));
    }

    @OnClick(R.id.search_homestaty_cancel)
    public void onClick() {
        finish();
    }
}
