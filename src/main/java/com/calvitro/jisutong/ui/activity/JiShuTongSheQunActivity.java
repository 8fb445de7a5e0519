/*
 * Lists Hyphenate public groups page by page, showing each group's name, description, member count
 * and owner's head image. GetGroupThread fetches pageSize groups after cursor, appends them to
 * mGroupsList, advances cursor and notifies the adapter on the UI thread. LvAdapter fills each row
 * from the locally cached EMGroup or, when that is absent, from a server fetch on
 * GetGroupInformationThread. Both paths call getAllHeadImage to load the owner's picture through
 * ApiManager. Tapping a row opens that group's info screen.
 */
package com.calvitro.jisutong.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.custom.CommonListView;
import com.calvitro.jisutong.utils.Navigator;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCursorResult;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupInfo;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class JiShuTongSheQunActivity extends BaseActivity {

    @Bind(R.id.listview)
    CommonListView lv;
    private LvAdapter lvAdapter;
    /**
     * Only one page fetch is tracked at a time, and getDtae replaces it.
     */
    private GetGroupThread getGroupThread;

    private int pageSize = 10;
    /**
     * GetGroupThread appends to this list (on the UI thread) and nothing here clears it, so row
     * positions index into it directly.
     */
    private List<EMGroupInfo> mGroupsList = new ArrayList<>();
    private StringBuffer ids = new StringBuffer();
    /**
     * Paging cursor from the server; it stays null until a non-empty page arrives, so the first
     * request passes null.
     */
    private String cursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jstjjq);
        ButterKnife.bind(this);
        initTitleBar(R.string.fxjstsq2);
        initLv();
    }

    private void initLv() {
        lvAdapter = new LvAdapter();
        lv.setAdapter(lvAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Position maps straight to mGroupsList, so the list and the adapter's rows must
                // stay in the same order.
                Navigator.navSheQunInfoActivity(JiShuTongSheQunActivity.this, mGroupsList.get(position).getGroupId());
            }
        });
        // Refresh and load-more run the same fetch, which continues from cursor and appends.
        lv.setListViewListener(new CommonListView.CommonListViewListener() {
            @Override
            public void onRefresh() {
                getDtae();
            }

            @Override
            public void onLoadMore() {
                getDtae();
            }
        });
        getDtae();
    }

    private void getDtae() {

        // A fetch that is still running is left to finish and this request is skipped; a finished
        // one is dropped before a new one starts, so getGroupThread then holds a fresh thread.
        if (getGroupThread != null) {
            if (getGroupThread.isAlive()) {
                return;
            }
            getGroupThread = null;
        }
        if (getGroupThread == null) {
            getGroupThread = new GetGroupThread();
            getGroupThread.start();
        }
    }

    private void getGroupInformation(View view, String id) {
        new GetGroupInformationThread(view, id).start();
    }

    /**
     * Strips the jst_u prefix from the owner id, so jst_u42 becomes 42, and requests head images
     * for it. It then sets the image to IMG, a slash, and the element at index 3 of the array
     * stored under that same key.
     */
    private void getAllHeadImage(final String id, final SimpleDraweeView iv) {
        this.compositeSubscription.add(ApiManager.GetHeadImg(id.replace("jst_u", "")).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json != null) {
                        JSONArray jsonArray = json.optJSONArray(id.replace("jst_u", ""));
                        iv.setImageURI(Uri.parse(ApiManager.IMG + "/" + jsonArray.optString(3)));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }));
    }


    /**
     * Builds every row by inflating a new item view without reusing convertView, and fills it from
     * mGroupsList.
     */
    class LvAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mGroupsList == null ? 0 : mGroupsList.size();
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
            View view = View.inflate(JiShuTongSheQunActivity.this, R.layout.item_shequn, null);
            EMGroupInfo groupInfo = mGroupsList.get(position);
            if (groupInfo != null) {
                ((TextView) view.findViewById(R.id.tv_name)).setText(groupInfo.getGroupName());
                // The local cache is checked first; a hit fills the description, member count and
                // owner image at once.
                EMGroup group = EMClient.getInstance().groupManager().getGroup(groupInfo.getGroupId());
                if (group != null) {
                    ((TextView) view.findViewById(R.id.tv_content)).setText(group.getDescription());
                    ((TextView) view.findViewById(R.id.tv_num)).setText(group.getMembers().size() + "人");
                    getAllHeadImage(group.getOwner(), (SimpleDraweeView) view.findViewById(R.id.iv));
                } else {
                    // group not cached locally, fetch it from the server
                    getGroupInformation(view, groupInfo.getGroupId());
                }
            }
            if (position == mGroupsList.size() - 1) {
            }
            return view;
        }
    }

    /**
     * Fetches one group from the server off the UI thread, then fills the row view it was given on
     * the UI thread.
     */
    class GetGroupInformationThread extends Thread {

        EMGroup group = null;
        private View view;
        private String id;

        public GetGroupInformationThread(View view, String id) {
            this.view = view;
            this.id = id;
        }

        @Override
        public void run() {
            super.run();
            try {
                group = EMClient.getInstance().groupManager().getGroupFromServer(id);
                // View changes must happen on the UI thread, so the result is posted back instead
                // of being applied here.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (group != null) {
                            ((TextView) view.findViewById(R.id.tv_content)).setText(group.getDescription());
                            ((TextView) view.findViewById(R.id.tv_num)).setText(group.getMembers().size() + getString(R.string.ren));
                            getAllHeadImage(group.getOwner(), (SimpleDraweeView) view.findViewById(R.id.iv));
                        }
                    }
                });
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads one page of public groups and publishes it to the adapter.
     */
    class GetGroupThread extends Thread {

        @Override
        public void run() {
            super.run();
            try {
                EMCursorResult<EMGroupInfo> result = EMClient.getInstance().groupManager().getPublicGroupsFromServer(pageSize, cursor);
                final List<EMGroupInfo> groupsList = result.getData();

                // The cursor advances only on a non-empty page, so an empty result leaves it in
                // place and the next call asks for the same position again.
                if (groupsList.size() > 0) {
                    cursor = result.getCursor();
                }

                // The list and notifyDataSetChanged touch the ListView's data, so both run on the
                // UI thread.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        mGroupsList.addAll(groupsList);
                        lvAdapter.notifyDataSetChanged();
                    }
                });
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }
    }
}
