/*
 * Shows one chat group's details: its member grid and count from the app's own API, its
 * description from the Hyphenate server, and a join or leave button chosen by whether the group is
 * among the user's joined groups. init starts these three loads at once; the member list arrives
 * through an Rx subscription, and the other two run on plain threads that post their view updates
 * back with runOnUiThread. The group field is shared: the info thread fills it, and the join
 * thread later reads its name and id to open the group chat.
 */
package com.calvitro.jisutong.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class SheQunInfoActivity extends BaseActivity {
    /**
     * Read from the launching intent under GROUP_ID and passed to every request here;
     * GetJoinedGroupsThread calls groupId.equals, so the extra must be present.
     */
    private String groupId;
    @Bind(R.id.gv)
    GridView gv;
    private GvAdapter gvAdapter;
    /**
     * Null until the first successful member response, and the adapter reports zero rows while it
     * is null.
     */
    private JSONArray memberJsonArray;
    @Bind(R.id.btn_json)
    Button joinBtn;
    private List<EMGroup> grouplist;
    /**
     * Written on GetGroupInformationThread, then read on the UI thread for the description and by
     * JoinThread for the chat extras.
     */
    private EMGroup group = null;
    /**
     * Stays null until the first join click creates and starts a JoinThread.
     */
    private JoinThread joinThread;
    /**
     * Intent extra key that callers use to pass the group id into this screen.
     */
    public static final String GROUP_ID = "groupId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shequn_info);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because initGv sets an adapter on the bound gv field.
        init();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init() {
        groupId = getIntent().getStringExtra(GROUP_ID);
        // The adapter must exist before getMemberList, because the response handler calls
        // gvAdapter.notifyDataSetChanged.
        initGv();
        getMemberList();
        // The info and joined-groups threads are independent, and neither waits for the other or
        // for the member request.
        new GetGroupInformationThread().start();
        new GetJoinedGroupsThread().start();
    }

    /**
     * 获取群成员
     */
    private void getMemberList() {
        // A JSON response with "Succ" set to true carries the member array in "Model". Errors and
        // Succ=false both leave the grid empty and the count text unchanged.
        compositeSubscription.add(ApiManager.GetShipList(groupId).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject != null) {
                        if (jsonObject.optBoolean("Succ")) {
                            // The count label is built from the array length, so 5 members gives
                            // "5个群成员", and the grid then reloads from the new array.
                            memberJsonArray = jsonObject.optJSONArray("Model");
                            ((TextView) findViewById(R.id.tv_num)).setText(memberJsonArray.length() + "个群成员");
                            gvAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    private void initGv() {
        gvAdapter = new GvAdapter();
        gv.setAdapter(gvAdapter);
    }

    class GvAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return memberJsonArray == null ? 0 : memberJsonArray.length();
        }

        @Override
        public Object getItem(int position) {
            // getView reads memberJsonArray by position directly, so no item object or id is
            // needed.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only inflates when there is no recycled row, so a reused row keeps its old image and
            // name until they are set below.
            if (convertView == null) {
                convertView = View.inflate(SheQunInfoActivity.this, R.layout.item_qunchengyuan, null);
            }
            JSONObject json = memberJsonArray.optJSONObject(position);
            // Entries that are not JSON objects are skipped, and their rows keep whatever content
            // they were inflated or recycled with.
            if (json != null) {
                ((SimpleDraweeView) convertView.findViewById(R.id.iv)).setImageURI(Uri.parse(ApiManager.IMG + "/" + json.optString("HeadImg")));
                ((TextView) convertView.findViewById(R.id.name)).setText(json.optString("LastName") + json.optString("FirstName"));
            }
            return convertView;
        }
    }

    class GetGroupInformationThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                // Blocking server call, which is why it runs on its own thread; only the
                // description update is posted back to the UI thread.
                group = EMClient.getInstance().groupManager().getGroupFromServer(groupId);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (group != null) {
                            ((TextView) findViewById(R.id.tv_des)).setText(group.getDescription());
                        }
                    }
                });
            } catch (HyphenateException e) {
                // On failure group stays null, the description is never set, and JoinThread has no
                // group to read from.
                e.printStackTrace();
            }

        }
    }


    //获取我加入的群
    class GetJoinedGroupsThread extends Thread {
        @Override
        public void run() {
            // Sets the default label and a join handler before the blocking request below. Only
            // the first click creates and starts a JoinThread; after that joinThread is non-null,
            // so the else branch is not taken again and a further click stops the running join
            // (Thread.destroy only throws, so it is interrupted instead).
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    joinBtn.setText(getString(R.string.sqrq));
                }
            });
            joinBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (joinThread != null) {
                        joinThread.interrupt();
                    } else {
                        joinThread = new JoinThread();
                        joinThread.start();
                    }
                }
            });
            super.run();
            try {
                // Blocking request for every group the current user has joined on the server.
                grouplist = EMClient.getInstance().groupManager().getJoinedGroupsFromServer();//从服务器获取自己加入的群列表
                if (grouplist != null && grouplist.size() > 0) {
                    for (int i = 0; i < grouplist.size(); i++) {
                        EMGroup emGroup = grouplist.get(i);
                        if (emGroup != null) {
                            // Groups are matched by id. On a match, the label becomes the leave
                            // text and the click handler is replaced so that a click starts a
                            // LogoutThread. With no match the join handler set above stays in
                            // place.
                            if (groupId.equals(emGroup.getGroupId())) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        joinBtn.setText(getString(R.string.tcqz));
                                    }
                                });
                                joinBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        new LogoutThread().start();
                                    }
                                });
                            }
                        }
                    }
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }
    }

    class JoinThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                // Blocking join request. On success the UI thread shows a toast, closes this
                // screen, and opens ChatActivity with chatType 2 and the group's name and id. If
                // GetGroupInformationThread has not loaded group yet, it is fetched here first.
                EMClient.getInstance().groupManager().joinGroup(groupId);
                if (group == null) {
                    group = EMClient.getInstance().groupManager().getGroupFromServer(groupId);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toastMsg(getString(R.string.qqyfs));
                        finish();
                        Intent ichat = new Intent(getActivity(), ChatActivity.class);
                        ichat.putExtra("chatType", ChatActivity.CHATTYPE_GROUP);
                        ichat.putExtra("NICK_NAME", group.getGroupName());
                        ichat.putExtra("userId", group.getGroupId());
                        startActivity(ichat);
                    }
                });
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }
    }

    class LogoutThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                // Blocking leave request. On success it shows the same toast string as a join and
                // closes this screen; on failure nothing visible changes.
                EMClient.getInstance().groupManager().leaveGroup(groupId);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toastMsg(getString(R.string.qqyfs));
                        finish();
                    }
                });
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }
    }
}
