/*
 * Shows key/value entries fetched with ApiManager.getKeyValueList("2") below a fixed header, and
 * opens the dialer for an entry's value when it is tapped. mList is created once and handed to
 * DsgAdapter. Each reply refills that same list in place, so the adapter keeps a valid reference.
 * The back view finishes the screen.
 */
package com.calvitro.jisutong.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.adapter.DsgAdapter;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.KeyValue;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class DsgActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.listview)
    ListView listview;
    /**
     * Owned here and shared with the adapter. It is refilled through clear and addAll and never
     * reassigned.
     */
    private List<KeyValue> mList;
    private DsgAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dsg);
        ButterKnife.bind(this);
        mList = new ArrayList<>();
        adapter = new DsgAdapter(this, mList);
        View headView = LayoutInflater.from(this).inflate(R.layout.dsg_header, null);
        // The header is added before setAdapter, which older ListView versions require.
        listview.addHeaderView(headView);
        listview.setAdapter(adapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header view
                if (position != 0) {
                    // One is subtracted to skip the header, so a tap at position 3 reads
                    // mList.get(2).
                    KeyValue keyValue = mList.get(position - 1);
                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call itself.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + keyValue.getValue()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });


        getData();
    }

    private void getData() {
        compositeSubscription.add(ApiManager.getKeyValueList("2")
                .subscribe(new Subscriber<ArrayList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        toastMsg("加载失败");
                    }

                    @Override
                    public void onNext(ArrayList arrayList) {
                        // Clearing and refilling, rather than assigning a new list, keeps the
                        // adapter's reference pointing at the shown data.
                        mList.clear();
                        mList.addAll(arrayList);
                        adapter.notifyDataSetChanged();
                    }
                }));
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
