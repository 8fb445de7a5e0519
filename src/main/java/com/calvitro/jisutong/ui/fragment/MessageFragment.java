package com.calvitro.jisutong.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.common.cache.RxCache;
import com.calvitro.common.cache.SpCache;
import com.calvitro.common.view.StaticListView;
import com.calvitro.common.view.loadmore.LoadMoreContainer;
import com.calvitro.common.view.loadmore.LoadMoreHandler;
import com.calvitro.common.view.loadmore.LoadMoreListViewContainer;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.adapter.FriendZoneAdapter;
import com.calvitro.jisutong.adapter.MessageAdapter;
import com.calvitro.jisutong.base.BaseFragment;
import com.calvitro.jisutong.chat.ChatHelper;
import com.calvitro.jisutong.custom.CommonListView;
import com.calvitro.jisutong.entity.BaseEntity;
import com.calvitro.jisutong.entity.Friend;
import com.calvitro.jisutong.entity.Friends;
import com.calvitro.jisutong.entity.MemberNews;
import com.calvitro.jisutong.entity.UserInfo;
import com.calvitro.jisutong.ui.activity.ChatActivity;
import com.calvitro.jisutong.ui.activity.MainActivity;
import com.calvitro.jisutong.ui.activity.SystemNoficationActivity;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.PreferencesKey;
import com.calvitro.jisutong.utils.Utils;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCursorResult;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupInfo;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.DateUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class MessageFragment extends BaseFragment {
    private View view;
    @Bind(R.id.message_listview)
    StaticListView messageListview;
    @Bind(R.id.has_friends)
    LinearLayout hasFriends;
    @Bind(R.id.no_friends)
    RelativeLayout noFriends;
    @Bind(R.id.no_friends_bg)
    ImageView noFriendsBg;
    @Bind(R.id.no_friends_title)
    TextView noFriendsTitle;
    @Bind(R.id.no_friends_content)
    TextView noFriendsContent;
    @Bind(R.id.goto_myhome)
    Button gotoMyhome;
    private MessageAdapter adapter;
    private int userId;
    private List<Friend> friendList;
    private List<Friends> friendList1;
    UserInfo userInfo;
    private ChatMessageListAdapter adapter1;
    private int role;
    private String cursor;
    private View mMessageView;
    private View mLiuXueQunView;
    private View mSheQunView;
    private int page = 1;
    private int pageSize = 10;
    private List<MemberNews> mList;
    private FriendZoneAdapter adapter2;
    @Bind(R.id.listview)
    CommonListView lv;
    private List<EMGroupInfo> mGroupsList = new ArrayList<>();
    private StringBuffer ids = new StringBuffer();
    private GetGroupThread getGroupThread;
    private LvAdapter lvAdapter;
    private List<EMGroup> grouplist;
    private SheQunAdapter sheQunAdapter;
    @Bind(R.id.shequn_message_listview)
    StaticListView shequnLv;
    private boolean isSheQunListRefresh;
    @Bind(R.id.friend_zone_list_view)
    ListView friendZoneListView;
    @Bind(R.id.friend_zone_list_loadmore)
    LoadMoreListViewContainer friendZoneListLoadmore;
    @Bind(R.id.friend_zone_list_ptr)
    PtrClassicFrameLayout friendZoneListPtr;

    private View.OnClickListener onHeadClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int loginType = SpCache.getInt(PreferencesKey.LOGIN_TYPE, 0);
            if (loginType == 0) {
                Navigator.navLogin(getActivity());
                return;
            }
            switch (v.getId()) {
                case R.id.sysnoti:
                    getActivity().startActivity(new Intent(getActivity(), SystemNoficationActivity.class));
                    break;
                case R.id.friend_zone:
                    Navigator.navFriendZoneList(getActivity());
                    break;
                case R.id.ll_qunliao:
                    Navigator.navJiShuTongSheQunActivity(getActivity());
                    break;
                case R.id.lldsg:
                    Navigator.navDsgActivity(getActivity());
                    break;
                case R.id.kf:
                    Navigator.navWebActivity(getActivity(), "https://static.meiqia.com/dist/standalone.html?eid=MEIQIA_EID",
                            getResources().getString(R.string.customer_service));
                    break;
            }
        }
    };

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        userId = SpCache.getInt(PreferencesKey.MEMBER_ID, 0);
        view = inflater.inflate(R.layout.fragment_message, null);
        mMessageView = view.findViewById(R.id.view_message);
        ButterKnife.bind(this, view);
        role = SpCache.getInt(PreferencesKey.USER_ROLE, 4);
        View headView = inflater.inflate(R.layout.message_header, null);
        headView.findViewById(R.id.friend_zone).setOnClickListener(onHeadClick);
        headView.findViewById(R.id.lldsg).setOnClickListener(onHeadClick);
        headView.findViewById(R.id.kf).setOnClickListener(onHeadClick);
        headView.findViewById(R.id.ll_qunliao).setOnClickListener(onHeadClick);
        headView.findViewById(R.id.sysnoti).setOnClickListener(onHeadClick);
        if (role == UserInfo.ROLE_HOME) {
            headView.findViewById(R.id.lldsg).setVisibility(View.GONE);
            headView.findViewById(R.id.lldsg_line).setVisibility(View.GONE);
            ((TextView) headView.findViewById(R.id.friend_zone_title)).setText(R.string.child_update);
            ((TextView) headView.findViewById(R.id.friend_zone_content)).setText(R.string.new_updates_for_child);
        }
        if (!EMClient.getInstance().isConnected()) {
            EMClient.getInstance().login("jst_u" + userId, "CHAT_PASSWORD", new EMCallBack() {//回调

                @Override
                public void onSuccess() {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //更新当前用户的nickname
                            boolean updatenick = EMClient.getInstance().updateCurrentUserNick(userInfo.getFirstName());
                            if (!updatenick) {
                                Log.e("LoginActivity", "update current user nick fail");
                            }
                            Log.d("main", "登录聊天服务器成功！");
                        }
                    });
                }

                @Override
                public void onProgress(int progress, String status) {

                }

                @Override
                public void onError(int code, String message) {
                    Log.d("main", "登录聊天服务器失败！");
                }
            });
        }
        messageListview.addHeaderView(headView);
        friendList = new ArrayList<>();
        friendList1 = new ArrayList<>();
        adapter = new MessageAdapter(getActivity(), friendList);
        messageListview.setAdapter(adapter);
        messageListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    int loginType = SpCache.getInt(PreferencesKey.LOGIN_TYPE, 0);
                    if (loginType == 0) {
                        Navigator.navLogin(getActivity());
                        return;
                    }
                    if (!EMClient.getInstance().isConnected()) {
                        Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        // it is single chat
                        intent.putExtra("chatType", ChatActivity.CHATTYPE_SINGLE);
                        intent.putExtra("NICK_NAME", friendList1.get(position - 1).getTargetMember().getLastName());
                        intent.putExtra("userId", "jst_u" + friendList1.get(position - 1).getTargetMember().getId());
                        startActivity(intent);
                    }
                }
            }
        });
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        getUser();
        userInfo = MainActivity.userInfo;
        initTopBar();
        view.findViewById(R.id.public1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.navPostMemberNewsActivity(getActivity());
            }
        });
        return view;
    }

    private void initTopBar() {
        view.findViewById(R.id.rl_shequn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((TextView) MessageFragment.this.view.findViewById(R.id.tv_xx)).setTextColor(Color.parseColor("#FF6A4C"));
                ((TextView) MessageFragment.this.view.findViewById(R.id.tv_lxq)).setTextColor(Color.parseColor("#939399"));
                ((TextView) MessageFragment.this.view.findViewById(R.id.tv_sq)).setTextColor(Color.parseColor("#939399"));
                mMessageView.setVisibility(View.VISIBLE);
                if (mLiuXueQunView != null) {
                    mLiuXueQunView.setVisibility(View.GONE);
                }
                if (mSheQunView != null) {
                    mSheQunView.setVisibility(View.GONE);
                }
                mMessageView.setVisibility(View.VISIBLE);
            }
        });
        view.findViewById(R.id.rl_lxq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((TextView) MessageFragment.this.view.findViewById(R.id.tv_xx)).setTextColor(Color.parseColor("#939399"));
                ((TextView) MessageFragment.this.view.findViewById(R.id.tv_lxq)).setTextColor(Color.parseColor("#FF6A4C"));
                ((TextView) MessageFragment.this.view.findViewById(R.id.tv_sq)).setTextColor(Color.parseColor("#939399"));
                if (mLiuXueQunView == null) {
                    mLiuXueQunView = MessageFragment.this.view.findViewById(R.id.ll_lxq);
                    initLiuXueQun();
                }
                if (mSheQunView != null) {
                    mSheQunView.setVisibility(View.GONE);
                }
                mMessageView.setVisibility(View.GONE);
                mLiuXueQunView.setVisibility(View.VISIBLE);
            }
        });
        view.findViewById(R.id.rl_sq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((TextView) MessageFragment.this.view.findViewById(R.id.tv_xx)).setTextColor(Color.parseColor("#939399"));
                ((TextView) MessageFragment.this.view.findViewById(R.id.tv_lxq)).setTextColor(Color.parseColor("#939399"));
                ((TextView) MessageFragment.this.view.findViewById(R.id.tv_sq)).setTextColor(Color.parseColor("#FF6A4C"));
                if (mLiuXueQunView != null) {
                    mLiuXueQunView.setVisibility(View.GONE);
                }
                if (mMessageView != null) {
                    mMessageView.setVisibility(View.GONE);
                }
                if (mSheQunView == null) {
                    mSheQunView = MessageFragment.this.view.findViewById(R.id.ll_shequn);
                    initSheQun();
                }
                mSheQunView.setVisibility(View.VISIBLE);
            }
        });

    }

    private void initSheQun() {
        lvAdapter = new LvAdapter();
        lv.setAdapter(lvAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                com.calvitro.jisutong.utils.Navigator.navSheQunInfoActivity(getActivity(), mGroupsList.get(i).getGroupId());
            }
        });
        lv.setListViewListener(new CommonListView.CommonListViewListener() {
            @Override
            public void onRefresh() {
                lv.refreshComplete();
            }

            @Override
            public void onLoadMore() {
            }
        });
        getDtae();
    }

    private void initLiuXueQun() {
        mList = new ArrayList<>();
        adapter2 = new FriendZoneAdapter(getActivity(), mList);
        friendZoneListView.setAdapter(adapter2);
        friendZoneListPtr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, friendZoneListView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                getData();
            }
        });
        friendZoneListLoadmore.useDefaultFooter();
        friendZoneListLoadmore.setAutoLoadMore(true);
        friendZoneListLoadmore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                page++;
                getData();
            }
        });
        friendZoneListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                MemberNews memberNews = mList.get(i);
                Navigator.navFriendZoneDetailActivity(getActivity(), memberNews.getId() + "");
            }
        });
        adapter2.setOnShareClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = Integer.parseInt(v.getTag().toString());
                MemberNews memberNews = mList.get(position);
                String[] imgArr = Utils.getImageArr(memberNews.getImages());
                String imgUrl = null;
                if (imgArr != null && imgArr.length > 0) {
                    imgUrl = imgArr[0];
                }
                Navigator.navShareTo(getActivity(), "分享我的精彩留学生活-寄宿通(Ihomebnb)",
                        ApiManager.API + "/wap/home/MemberNewsDetail/" + mList.get(position).getId(), ApiManager.IMG + "/" + memberNews.getHeadImg(),
                        memberNews.getContent());
            }
        });
        adapter2.setOnDelClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = Integer.parseInt(v.getTag().toString());
                final MemberNews news = mList.get(position);
                compositeSubscription.add(ApiManager.postMemberNewsDel(news.getId() + "", userId)
                        .subscribe(new Subscriber<BaseEntity>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                toastMsg("删除失败");
                            }

                            @Override
                            public void onNext(BaseEntity baseEntity) {
                                if (baseEntity.isSucc()) {
                                    mList.remove(news);
                                    adapter2.notifyDataSetChanged();
                                }
                            }
                        }));
            }
        });

        adapter2.setOnAdmireClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = Integer.parseInt(v.getTag().toString());
                Map<String, Object> map = new HashMap<>();
                final MemberNews news = mList.get(position);
                map.put("NewsId", news.getId());
                map.put("MemberId", userId);
                compositeSubscription.add(ApiManager.postMemberNewsAdmire(map).subscribe(new Subscriber<BaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.isSucc()) {
                            MemberNews memberNews = news;
                            int total = memberNews.getAdmireTotal();
                            memberNews.setAdmireTotal(total + 1);
                            memberNews.setSelfAdmire(true);
                            adapter2.notifyDataSetChanged();
                        }
                    }
                }));
            }
        });
        getData();
    }

    private void getData() {
        final int requestPage = page;
        compositeSubscription.add(ApiManager.getAllMemberNewsList(userId, page).subscribe(new Subscriber<ArrayList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (requestPage > 1 && page == requestPage) {
                    page--;
                }
                friendZoneListPtr.refreshComplete();
                friendZoneListLoadmore.loadMoreFinish(mList.size() == 0, true);
                toastMsg("加载失败");
            }

            @Override
            public void onNext(ArrayList arrayList) {
                if (requestPage == 1) {
                    mList.clear();
                }
                mList.addAll(arrayList);
                friendZoneListPtr.refreshComplete();
                boolean empty = false;
                if (mList.size() == 0) {
                    empty = true;
                }
                boolean hasMore = false;
                if (arrayList.size() > 0) {
                    hasMore = true;
                }
                friendZoneListLoadmore.loadMoreFinish(empty, hasMore);
                adapter2.notifyDataSetChanged();
            }
        }));
    }

    private void getDtae() {
        if (getGroupThread != null) {
            getGroupThread = null;
        }
        if (getGroupThread == null) {
            getGroupThread = new GetGroupThread();
            getGroupThread.start();
        }
    }

    private void initSheQunLv() {
        sheQunAdapter = new SheQunAdapter();
        shequnLv.setAdapter(sheQunAdapter);
        new SheQunThread().start();
        shequnLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (grouplist != null && grouplist.size() > 0) {
                    EMGroup emGroup = grouplist.get(i);
                    if (emGroup != null) {
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        // it is group chat
                        intent.putExtra("chatType", ChatActivity.CHATTYPE_GROUP);
                        intent.putExtra("NICK_NAME", emGroup.getGroupName());
                        intent.putExtra("userId", emGroup.getGroupId());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    private void getAllHeadImage(final String id, final SimpleDraweeView iv) {
        compositeSubscription.add(ApiManager.GetHeadImg(id.replace("jst_u", ""))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            JSONObject json = new JSONObject(s);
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

    EMMessageListener messageListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                ChatHelper.getInstance().getNotifier().onNewMsg(message);
            }
            getUser();
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageReadAckReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDeliveryAckReceived(List<EMMessage> message) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    private void getUser() {
        compositeSubscription.add(RxCache.getInstance().getModel(PreferencesKey.USER_INFO, UserInfo.class)
                .subscribe(new Subscriber<UserInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UserInfo info) {
                        ChatHelper.getInstance().setCurrentUserName("jst_u" + info.getId());
                        ChatHelper.getInstance().getUserProfileManager().getCurrentUserInfo()
                                .setAvatar(ApiManager.IMG + "/" + info.getHeadImg());
                        ChatHelper.getInstance().getUserProfileManager().getCurrentUserInfo().setNick(info.getFirstName());
                        getData(info.getId(), info.getRole());
                    }
                }));
    }

    private void getData(int id, final int role) {
        compositeSubscription.add(ApiManager.getMemberShipExList1(id, role).subscribe(new Subscriber<ArrayList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ArrayList l) {
                friendList1.clear();
                friendList1.addAll(l);
                adapter1 = new ChatMessageListAdapter();
                messageListview.setAdapter(adapter1);
                if (friendList1.size() > 0) {
                    hasFriends.setVisibility(View.VISIBLE);
                    noFriends.setVisibility(View.GONE);
                }
                if (role == UserInfo.ROLE_HOME || role == UserInfo.ROLE_STU) {
                    hasFriends.setVisibility(View.VISIBLE);
                    noFriends.setVisibility(View.GONE);
                }
                for (Friends friends : friendList1) {
                    EaseUser easeUser = new EaseUser("jst_u" + friends.getTargetMember().getId());
                    easeUser.setAvatar(ApiManager.IMG + "/" + friends.getTargetMember().getHeadImg());
                    easeUser.setNick(friends.getTargetMember().getFirstName());
                    ChatHelper.getInstance().saveContact(easeUser);
                }

            }
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
        getUser();
        initSheQunLv();
        // 留学圈列表在第一次打开该标签时才创建
        if (mList != null) {
            page = 1;
            getData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.goto_myhome)
    public void onClick() {
        if (role == UserInfo.ROLE_STU) {
            Navigator.navStartMatchHomestaty(getActivity());
        } else if (role == UserInfo.ROLE_HOME) {

        } else if (role == UserInfo.ROLE_PARENT) {
            Navigator.navAddChildActivity(getActivity());
        }
    }

    private void getGroupInformation(View view, String groupId) {
        new GetGroupInformationThread(view, groupId).start();
    }

    class ChatMessageListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return friendList1 == null ? 0 : friendList1.size();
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
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.message_item_layout, null);
            }
            Friends friends = friendList1.get(position);
            if (friends != null) {
                Friends.TargetMemberBean bean = friends.getTargetMember();
                ((SimpleDraweeView) convertView.findViewById(R.id.head)).setImageURI(Uri.parse(ApiManager.IMG + "/" + bean.getHeadImg()));
                switch (bean.getRole()) {
                    case 1:
                        ((TextView) convertView.findViewById(R.id.name)).setText(bean.getLastName() + bean.getFirstName() + getActivity().getString(R.string.fd));
                        break;
                    case 2:
                        ((TextView) convertView.findViewById(R.id.name)).setText(bean.getLastName() + bean.getFirstName() + getActivity().getString(R.string.jz1));
                        break;
                    case 4:
                        ((TextView) convertView.findViewById(R.id.name)).setText(bean.getLastName() + bean.getFirstName() + getActivity().getString(R.string.student));
                        break;
                }
                convertView.findViewById(R.id.unread_msg_number).setVisibility(View.GONE);
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation("jst_u" + bean.getId());
                if (conversation != null) {
                    int count = conversation.getUnreadMsgCount();
                    if (count > 0) {
                        convertView.findViewById(R.id.unread_msg_number).setVisibility(View.VISIBLE);
                        ((TextView) convertView.findViewById(R.id.unread_msg_number)).setText(count + "");
                    } else {
                        convertView.findViewById(R.id.unread_msg_number).setVisibility(View.INVISIBLE);
                    }
                    if (conversation.getAllMsgCount() != 0) {
                        EMMessage lastMessage = conversation.getLastMessage();
                        ((TextView) convertView.findViewById(R.id.recent_msg)).setText(EaseSmileUtils.getSmiledText(getContext(),
                                EaseCommonUtils.getMessageDigest(lastMessage, getActivity()))
                                , TextView.BufferType.SPANNABLE);
                        ((TextView) convertView.findViewById(R.id.time))
                                .setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
                    } else {
                        ((TextView) convertView.findViewById(R.id.recent_msg)).setText("");
                        ((TextView) convertView.findViewById(R.id.time)).setText("");
                    }
                } else {
                    convertView.findViewById(R.id.unread_msg_number).setVisibility(View.INVISIBLE);
                    ((TextView) convertView.findViewById(R.id.time)).setText("");
                    ((TextView) convertView.findViewById(R.id.recent_msg)).setText("");
                }
            }
            return convertView;
        }
    }

    class GetGroupThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                EMCursorResult<EMGroupInfo> result =
                        EMClient.getInstance().groupManager().getPublicGroupsFromServer(pageSize, cursor);
                final List<EMGroupInfo> groupsList = result.getData();
                if (groupsList.size() > 0) {
                    cursor = result.getCursor();
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 列表数据只在主线程修改，否则布局时ListView会因数据已变而抛异常
                        if (isSheQunListRefresh) {
                            mGroupsList.clear();
                        }
                        mGroupsList.addAll(groupsList);
                        lvAdapter.notifyDataSetChanged();
                        lv.refreshComplete();
                    }
                });
            } catch (HyphenateException e) {
                e.printStackTrace();
            }

        }
    }

    class LvAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mGroupsList == null ? 0 : mGroupsList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            View view1 = View.inflate(getActivity(), R.layout.item_shequn, null);
            EMGroupInfo emGroupInfo = mGroupsList.get(i);
            if (emGroupInfo != null) {
                ((TextView) view1.findViewById(R.id.tv_name)).setText(emGroupInfo.getGroupName());
                EMGroup group = EMClient.getInstance().groupManager().getGroup(emGroupInfo.getGroupId());
                if (group != null) {
                    ((TextView) view1.findViewById(R.id.tv_content)).setText(group.getDescription());
                    ((TextView) view1.findViewById(R.id.tv_num)).setText(group.getMembers().size() + "人");
                    getAllHeadImage1(group.getOwner(), ((SimpleDraweeView) view1.findViewById(R.id.iv)));
                } else {
                    getGroupInformation(view1, emGroupInfo.getGroupId());
                }
            }
            if (i == (mGroupsList.size() - 1)) {
            }
            return view1;
        }
    }

    class SheQunAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return grouplist == null ? 0 : grouplist.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = View.inflate(getActivity(), R.layout.message_item_layout, null);
            }
            EMGroup emGroup = grouplist.get(i);
            if (emGroup != null) {
                getAllHeadImage1(emGroup.getOwner(), (SimpleDraweeView) view.findViewById(R.id.head));
                ((TextView) view.findViewById(R.id.name)).setText(emGroup.getGroupName() + getActivity().getString(R.string.sq));
                view.findViewById(R.id.unread_msg_number).setVisibility(View.GONE);
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(emGroup.getGroupId());
                if (conversation != null) {
                    int count = conversation.getUnreadMsgCount();
                    if (count > 0) {
                        view.findViewById(R.id.unread_msg_number).setVisibility(View.VISIBLE);
                        ((TextView) view.findViewById(R.id.unread_msg_number)).setText(count + "");
                    } else {
                        view.findViewById(R.id.unread_msg_number).setVisibility(View.INVISIBLE);
                    }
                    if (conversation.getAllMsgCount() != 0) {
                        EMMessage lastMessage = conversation.getLastMessage();
                        ((TextView) view.findViewById(R.id.recent_msg)).setText(EaseSmileUtils.getSmiledText(getContext(),
                                EaseCommonUtils.getMessageDigest(lastMessage, getActivity()))
                                , TextView.BufferType.SPANNABLE);
                        ((TextView) view.findViewById(R.id.time))
                                .setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
                    } else {
                        ((TextView) view.findViewById(R.id.recent_msg)).setText("");
                        ((TextView) view.findViewById(R.id.time)).setText("");
                    }
                } else {
                    view.findViewById(R.id.unread_msg_number).setVisibility(View.INVISIBLE);
                    ((TextView) view.findViewById(R.id.time)).setText("");
                    ((TextView) view.findViewById(R.id.recent_msg)).setText("");
                }
            }
            return view;
        }
    }

    class SheQunThread extends Thread {

        @Override
        public void run() {
            super.run();
            try {
                final List<EMGroup> joined = EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 在主线程换上新列表
                        grouplist = joined;
                        sheQunAdapter.notifyDataSetChanged();
                    }
                });
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }
    }

    class GetGroupInformationThread extends Thread {

        private View view;
        private String id;
        EMGroup group = null;

        public GetGroupInformationThread(View view, String id) {
            this.view = view;
            this.id = id;
        }

        @Override
        public void run() {
            super.run();
            try {
                group = EMClient.getInstance().groupManager().getGroupFromServer(id);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (group != null) {
                            ((TextView) view.findViewById(R.id.tv_content)).setText(group.getDescription());
                            ((TextView) view.findViewById(R.id.tv_num)).setText(group.getMembers().size() + getString(R.string.ren));
                            getAllHeadImage1(group.getOwner(), (SimpleDraweeView) view.findViewById(R.id.iv));
                        }
                    }
                });
            } catch (HyphenateException e) {
                e.printStackTrace();
            }

        }
    }

    private void getAllHeadImage1(final String id, final SimpleDraweeView iv) {
        compositeSubscription.add(ApiManager.GetHeadImg(id.replace("jst_u", ""))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            JSONObject json = new JSONObject(s);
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
}
