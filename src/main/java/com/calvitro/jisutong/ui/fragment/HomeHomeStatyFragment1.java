package com.calvitro.jisutong.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.common.cache.SpCache;
import com.calvitro.common.rx.bus.RxBus;
import com.calvitro.common.view.HorizontalListView;
import com.calvitro.common.view.StaticListView;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.App;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseFragment;
import com.calvitro.jisutong.entity.BaseEntity;
import com.calvitro.jisutong.entity.GoodHouse;
import com.calvitro.jisutong.entity.Notice;
import com.calvitro.jisutong.entity.Room;
import com.calvitro.jisutong.entity.RoomList;
import com.calvitro.jisutong.entity.UserInfo;
import com.calvitro.jisutong.ui.activity.RoomDetailActivity;
import com.calvitro.jisutong.ui.activity.RoomInfoActivity;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.PreferencesKey;
import com.calvitro.jisutong.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class HomeHomeStatyFragment1 extends BaseFragment {

    @Bind(R.id.lv_house1)
    HorizontalListView mGoodHouseHlv;
    @Bind(R.id.tv_manger_title)
    TextView mangerTitleTv;
    @Bind(R.id.lv_house)
    StaticListView houseMangerLv;
    @Bind(R.id.tv_name)
    TextView nameTv;
    @Bind(R.id.lv_xttx)
    StaticListView xttxLv;
    @Bind(R.id.rl_xttx)
    RelativeLayout xttxRl;
    @Bind(R.id.ll_house)
    LinearLayout houseLl;
    @Bind(R.id.rl_house)
    RelativeLayout houseRl;
    private GoodHouseHlvAdapter mGoodHouseHlvAdapter;

    private View mView;
    private boolean hasHouse;


    private String[] houseType;

    private UserInfo userInfo;
    private int userId;
    private int houseId;



    public static Fragment newInstance(UserInfo userInfo){
        HomeHomeStatyFragment1 fragment=new HomeHomeStatyFragment1();
        Bundle bundle=new Bundle();
        bundle.putParcelable("user",userInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = View.inflate(getActivity(), R.layout.fragment_homestaty_home1, null);
        ButterKnife.bind(this, mView);
        userId = SpCache.getInt(PreferencesKey.MEMBER_ID, -1);
        userInfo = getArguments().getParcelable("user");
        houseType = new String[3];
        houseType[0] = getStringRes(R.string.single_family);
        houseType[1] = getStringRes(R.string.apartment);
        houseType[2] = getStringRes(R.string.others);
        getGoodHouse();
        registerEvent();

        if(userInfo != null){
            nameTv.setText("Hi， " + userInfo.getFirstName());
        }

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        getHouseMangerList();
        initXttxLv();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (compositeSubscription != null && !compositeSubscription.isUnsubscribed()) {
            compositeSubscription.unsubscribe();
        }
    }

    private void registerEvent(){
        compositeSubscription.add(
                RxBus.getDefault().register(RoomInfoActivity.Event.AddOrUpdateSuccess.class).subscribe(
                        new Subscriber<RoomInfoActivity.Event.AddOrUpdateSuccess>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(RoomInfoActivity.Event.AddOrUpdateSuccess addOrUpdateSuccess) {
                                getHouseMangerList();
                            }
                        }));
        compositeSubscription.add(
                RxBus.getDefault().register(RoomDetailActivity.Event.AddOrUpdateSuccess.class).subscribe(
                        new Subscriber<RoomDetailActivity.Event.AddOrUpdateSuccess>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(RoomDetailActivity.Event.AddOrUpdateSuccess addOrUpdateSuccess) {
                                getHouseMangerList();
                            }
                        }));
    }

    @OnClick({R.id.rl_fbjtxx, R.id.ll_house, R.id.rl_shouyi, R.id.ll_help, R.id.btn_add_home, R.id.stu_home_fx_img1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stu_home_fx_img1:
                Navigator.navMyShare(getActivity());
                break;
            case R.id.ll_house://house manage
                int totalHouse= SpCache.getInt(PreferencesKey.HOUSE_ID,-1);
                if(totalHouse==-1) {
                    Navigator.navHomestatyAddressActivity(getActivity());
                } else {
                    Navigator.navFillInHomeInfoActivity(getActivity(),true);
                }
                break;
            case R.id.rl_shouyi://financial manager
                Navigator.navFinanceRecordListActivity(getActivity());
                break;
            case R.id.ll_help://helper
                Navigator.navHelpActivity(getActivity());
                break;
            case R.id.rl_fbjtxx://add
            case R.id.btn_add_home:
                if(!hasHouse) {
                    Navigator.navHomestatyAddressActivity(getActivity());
                } else {
                    Navigator.navRoomInfoActivity(getActivity(), houseId);
                }
                break;
        }
    }


    private void getHouseMangerList(){
        compositeSubscription.add(ApiManager.getRoomsByHouseUserId(userInfo.getId())
                .subscribe(new Subscriber<RoomList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        hasHouse = false;
                        mView.findViewById(R.id.rl_fbjtxx).setVisibility(View.VISIBLE);
                        houseMangerLv.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(RoomList rooms) {
                        hasHouse = true;
                        houseId = rooms.getHouseId();
                        SpCache.putInt(PreferencesKey.HOUSE_ID, houseId);
                        final List<Room> rooms1 = rooms.getRoom();
                        if(rooms1 != null && rooms1.size() == 0){
                            houseMangerLv.setVisibility(View.GONE);
                            mView.findViewById(R.id.rl_fbjtxx).setVisibility(View.VISIBLE);
                        }

                        if(rooms1 != null && rooms1.size() > 0){
                            houseMangerLv.setAdapter(new HouseMangerLvAdapter(rooms1));
                        }


                        houseMangerLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Room room = rooms1.get(position);
                                if(room != null){
                                    Navigator.navRoomDetailActivity(getActivity(), room.getId(), -1);
                                }
                            }
                        });
                    }
                }));
    }


    private void getGoodHouse() {
        compositeSubscription.add(ApiManager.getGoodHouse(userId)
                .subscribe(new Subscriber<ArrayList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(final ArrayList list) {
                        if (mGoodHouseHlvAdapter == null) {
                            mGoodHouseHlvAdapter = new GoodHouseHlvAdapter(list);
                            mGoodHouseHlv.setAdapter(mGoodHouseHlvAdapter);
                            mGoodHouseHlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                    final GoodHouse house = (GoodHouse) list.get(position);
                                    if (SpCache.getInt(PreferencesKey.LOGIN_TYPE, 0) != 0) {
                                        Utils.putHistory(compositeSubscription, house);
                                        Navigator.navHomestatyDetailActivity(getActivity(), house.getHouseId(), true);
                                    } else {
                                        Navigator.navLogin(getActivity());
                                    }



                                }
                            });
                        }
                    }
                }));
    }

    private void initXttxLv(){
        compositeSubscription.add(ApiManager.getNoticeList(userInfo.getId())
                .subscribe(new Subscriber<ArrayList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        View v = View.inflate(getActivity(), R.layout.no_data_layout, null);
                        LinearLayout.LayoutParams Params=new LinearLayout.LayoutParams(screenWidth-getResources().getDimensionPixelOffset(R.dimen.dp_15),
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        v.setLayoutParams(Params);
                        xttxRl.addView(v);
                        xttxLv.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(final ArrayList list) {

                        // only unread notices are listed
                        final ArrayList arrayList = new ArrayList();
                        for(int i = 0;i< list.size();i++){
                            Notice notice = (Notice) list.get(i);
                            if(notice.getStatus() == 0){
                                arrayList.add(notice);
                            }
                        }
                        if(arrayList.size() == 0){
                            View v = View.inflate(getActivity(), R.layout.no_data_layout, null);
                            LinearLayout.LayoutParams Params=new LinearLayout.LayoutParams(screenWidth-getResources().getDimensionPixelOffset(R.dimen.dp_15),
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            v.setLayoutParams(Params);
                            xttxRl.addView(v);
                            xttxLv.setVisibility(View.GONE);
                        }
                        xttxLv.setAdapter(new XttxLvAdapter(arrayList));
                        xttxLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Notice notice = (Notice) arrayList.get(position);
                                postNoticeStatus("" + notice.getId());
                                if(notice.getType() == 1){
                                    Navigator.navRoomDetailActivity(getActivity(), -1, notice.getTargetId());
                                }else{
                                    Navigator.navFinanceRecordListActivity(getActivity());
                                }
                            }
                        });
                    }
                }));
    }

    private void postNoticeStatus(String id){
        compositeSubscription.add(ApiManager.postUpdateNotice(id)
                .subscribe(new Subscriber<BaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        baseEntity.getCNMsg();
                    }
                }));
    }


    class XttxLvAdapter extends BaseAdapter{

        public XttxLvAdapter(ArrayList list) {
            this.mList = list;
        }

        ArrayList mList;

        @Override
        public int getCount() {
            return mList == null? 0 : mList.size();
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
            Notice notice = (Notice) mList.get(position);
            if (convertView == null){
                convertView = View.inflate(getActivity(), R.layout.notice_list_item, null);
            }
            convertView.findViewById(R.id.iv_status).setVisibility(View.VISIBLE);
            NoticeHolder holder = new NoticeHolder(convertView);

            if(notice.getType() == 1){
                holder.icon.setImageResource(R.drawable.bn_dtx);
            }else{
                holder.icon.setImageResource(R.drawable.bn_zftx);
            }
            convertView.findViewById(R.id.iv_status).setVisibility(View.GONE);
            if(notice.getStatus() == 0){
                convertView.findViewById(R.id.iv_status).setVisibility(View.VISIBLE);
            }else{
                convertView.findViewById(R.id.iv_status).setVisibility(View.GONE);
            }

            holder.title.setText(notice.getTitle());
            holder.content.setText(notice.getContent());
            holder.line.setVisibility(View.VISIBLE);
            if(position == getCount() - 1){
                holder.line.setVisibility(View.GONE);
            }



            return convertView;
        }
    }

    static class NoticeHolder {
        @Bind(R.id.icon)
        ImageView icon;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.content)
        TextView content;
        @Bind(R.id.line)
        ImageView line;

        NoticeHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * {@link HorizontalListView}
     * 常住房源adapter
     */
    class GoodHouseHlvAdapter extends BaseAdapter {

        public GoodHouseHlvAdapter(List<GoodHouse> list) {
            this.list = list;
        }

        List<GoodHouse> list;

        public void setList(List<GoodHouse> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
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
                convertView = View.inflate(getActivity(), R.layout.good_house_item, null);
            }
            int count = list.size();
            GoodHouseViewHolder holder = new GoodHouseViewHolder(convertView);
            GoodHouse house = list.get(position);
            Utils.setImage(holder.stuHomeHistoryImg1,house.getHouseImg());
            holder.price.setText("$" + house.getHousePrice());
            holder.stuHomeHistoryTitle.setText(house.getHouseName());
            holder.spzs.setText(house.getNum() + "%");
            String houseTypeStr = "";
            if(house.getHouseType() > 0 && house.getHouseType()< 4){
                houseTypeStr = houseType[house.getHouseType() - 1];
            }
            holder.tip.setText(house.getStar() +getResources().getString(R.string.star_level)+ "·" + houseTypeStr);
            if(house.getNum() >= 70){
                holder.spzs.setBackgroundResource(R.drawable.circle_percent_good);
            }else if(house.getNum() >= 40){
                holder.spzs.setBackgroundResource(R.drawable.circle_percent);
            }else {
                holder.spzs.setBackgroundResource(R.drawable.circle_percent_low);
            }

            holder.star.setRating(house.getStar());

            holder.left.setVisibility(View.VISIBLE);
            holder.right.setVisibility(View.VISIBLE);
            if(position == 0){
                holder.left.setVisibility(View.GONE);
            }
            if(position != count - 1){
                holder.right.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    static class GoodHouseViewHolder {
        @Bind(R.id.left)
        ImageView left;
        @Bind(R.id.stu_home_history_img1)
        SimpleDraweeView stuHomeHistoryImg1;
        @Bind(R.id.stu_home_history_title)
        TextView stuHomeHistoryTitle;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.spzs)
        TextView spzs;
        @Bind(R.id.tip)
        TextView tip;
        @Bind(R.id.star)
        RatingBar star;
        @Bind(R.id.right)
        ImageView right;

        GoodHouseViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    class HouseMangerLvAdapter extends BaseAdapter{
        List<Room> rooms;

        public HouseMangerLvAdapter( List<Room> rooms){
            this.rooms = rooms;
        }

        @Override
        public int getCount() {
            return rooms ==null ? 0 : rooms.size();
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
                convertView = View.inflate(getActivity(), R.layout.item_add_home, null);
            }

            RoomHolder holder = new RoomHolder(convertView);

            Room room = rooms.get(position);
            if(room != null){
                if(!TextUtils.isEmpty(room.getImages())){
                    String[] imgArray = room.getImages().split("\\|");
                    if(imgArray != null && imgArray.length > 0){
                        holder.homeIv.setImageURI(Uri.parse(ApiManager.IMG + "/" + imgArray[0]));
                    }
                }
                holder.nameTv.setText("Provide Room " + (position + 1));

                holder.moneyTv.setText("" + room.getPrice());
                if(App.isZh1()){
                    holder.statusTv.setText(room.getMsg());
                }else{
                    holder.statusTv.setText(room.getEnMsg());
                }
            }


            return convertView;
        }
    }

    static class RoomHolder {
        @Bind(R.id.iv_home)
        SimpleDraweeView homeIv;
        @Bind(R.id.tv_name)
        TextView nameTv;
        @Bind(R.id.tv_home_status)
        TextView statusTv;
        @Bind(R.id.tv_money)
        TextView moneyTv;

        RoomHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
