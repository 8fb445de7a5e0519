/*
 * Shows the current stay of a boarded room. onCreateView reads the Room passed in the arguments
 * and fills the photo, host avatar, price, name, rental period, rent and extras directly from it,
 * then starts two asynchronous requests. The service-fee request completes the total once the
 * percentage arrives. The boarding request fills two static lists, paid services and monthly
 * briefings, through inner adapters that read the fragment's serviceBeans and Briefings. Taps on
 * the header panels, the photo and list rows open Navigator screens using ids and links from the
 * room or the loaded data.
 */
package com.calvitro.jisutong.ui.fragment;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.common.cache.SpCache;
import com.calvitro.common.view.StaticListView;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseFragment;
import com.calvitro.jisutong.entity.Boarding;
import com.calvitro.jisutong.entity.Room;
import com.calvitro.jisutong.entity.SpecialService;
import com.calvitro.jisutong.utils.DateUtil;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.PreferencesKey;
import com.calvitro.jisutong.utils.Utils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Subscriber;

public class MyhomestatyRzzFragment extends BaseFragment {


    @Bind(R.id.my_homestaty_rzz_wdjb)
    LinearLayout myHomestatyRzzWdjb;
    @Bind(R.id.my_homestaty_rzz_jsht)
    LinearLayout myHomestatyRzzJsht;
    @Bind(R.id.my_homestaty_rzz_fjpj)
    LinearLayout myHomestatyRzzFjpj;
    @Bind(R.id.stu_home_history_img1)
    SimpleDraweeView stuHomeHistoryImg1;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.date)
    TextView date;
    @Bind(R.id.fee_fz)
    TextView feeFz;
    @Bind(R.id.fee_zz)
    TextView feeZz;
    @Bind(R.id.fee_total)
    TextView feeTotal;
    @Bind(R.id.fee_fz_title)
    TextView feeFzTitle;
    @Bind(R.id.head)
    SimpleDraweeView head;

    /**
     * Set once in onCreateView and read by the header click handlers, the photo listener and the
     * fee callback, so it must be non-null before any of them run.
     */
    private Room room;
    @Bind(R.id.lv_service)
    StaticListView listview;
    /**
     * Service rows from the latest boarding response. The field is null until getDate's onNext
     * runs, and the adapter treats null as an empty list. Each row's meaning is fixed by its
     * position, 0 to 3.
     */
    List<Boarding.ServiceBean> serviceBeans;
    ServiceLvAdapter serviceLvAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_homestaty_rzz, null);
        ButterKnife.bind(this, view);
        // Requires arguments holding a Serializable Room under the key "room". With no arguments
        // this line throws and the view is never built.
        room = (Room) getArguments().getSerializable("room");

        Utils.setImage(stuHomeHistoryImg1, room.getImages());
        // The avatar URL is the ApiManager image base, a slash, and the member's stored head image
        // path.
        head.setImageURI(Uri.parse(ApiManager.IMG + "/" + room.getMember().getHeadImg()));
        price.setText("$" + room.getPrice());
        name.setText(room.getMember().getLastName() + " " + room.getMember().getFirstName());
        // The start date must match yyyy-MM-dd HH:mm:ss. When it doesn't parse, d is null, so the
        // date line and the rent title keep their layout text while the fee lines below still
        // fill.
        Date d = DateUtil.getDate("yyyy-MM-dd HH:mm:ss", room.getRecords().getStartDate());
        if (d != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            // The end is the start plus getMonths() calendar months. When the start's day doesn't
            // exist in the target month, Calendar moves it to that month's last day. Both ends are
            // then shown as yyyy.MM.dd joined by "~".
            calendar.add(Calendar.MONTH, room.getRecords().getMonths());
            String dateStr = DateUtil.getStringDate("yyyy.MM.dd", d) + "~" + DateUtil.getStringDate("yyyy.MM.dd", calendar.getTime());
            date.setText(getString(R.string.renting_time) + dateStr);
            feeFzTitle.setText(getString(R.string.rent) + "：" + dateStr);
        }

        // Rent and extras are integer products over the whole stay. With a room charge of 500 and
        // 3 months, feeFz shows $1500. With clean 20, food 100, wash 10 and receive 30, zz is 160
        // × 3 = 480 and feeZz shows $480.
        feeFz.setText("$" + room.getRecords().getRoomCharge() * room.getRecords().getMonths());
        //房租杂项
        int zz = (room.getRecords().getClean() + room.getRecords().getFood() + room.getRecords().getWash() + room.getRecords().getReceive()) * room.getRecords().getMonths();
        feeZz.setText("$" + zz);
        // The total is rent + extras + the service fee, rent × the percentage of the reply / 100.
        getServiceFee(zz);
        // Tapping the photo opens the house detail with false, while the wdjb panel in onClick
        // opens the same house with true.
        stuHomeHistoryImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.navHomestatyDetailActivity(getActivity(), room.getHouseId(), false);
            }
        });
        // The adapter is attached before any data arrives. While serviceBeans is still null its
        // count is 0, so the list starts empty and is refilled by notifyDataSetChanged in getDate.
        serviceLvAdapter = new ServiceLvAdapter();
        listview.setAdapter(serviceLvAdapter);
        getDate();
        return view;
    }

    // 服务费
    private void getServiceFee(final int zz) {
        compositeSubscription.add(ApiManager.getServiceFee()
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the total keeps its layout text and only a toast is shown.
                        toastMsg("服务费获取失败");
                    }

                    @Override
                    public void onNext(String s) {
                        int rent = room.getRecords().getRoomCharge() * room.getRecords().getMonths();
                        // The percentage applies to rent only, not to extras. The float division
                        // makes the sum a float: with rent 1500, zz 480 and s "10", the text is
                        // 1500 + 480 + 150.0, shown as $2130.0. s must parse as a float.
                        feeTotal.setText("$" + (rent + zz + rent * Float.valueOf(s) / 100));
                    }
                }));

    }

    /**
     * Looks up one service's status and writes it into the row views passed in. Errors are
     * ignored, so the row keeps the values it was bound with.
     */
    private void getSpecialService(final String serviceId, final TextView tv, final ImageView iv) {
        compositeSubscription.add(ApiManager.getSpecialService(serviceId)
                .subscribe(new Subscriber<SpecialService>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(SpecialService specialService) {
                        // isSucc() chooses between the in-use label with the ico_syz icon and the
                        // not-purchased label with the ico_wkt icon.
                        if (specialService.isSucc()) {
                            tv.setText("使用中");
                            iv.setImageResource(R.drawable.ico_syz);
                        } else {
                            tv.setText("未购买");
                            iv.setImageResource(R.drawable.ico_wkt);
                        }
                    }
                }));
    }

    /**
     * Loads boarding data for the member id and role cached in SpCache, each defaulting to 0 when
     * absent, and fills both lists from one response. Each successful response installs fresh
     * item-click listeners and a new briefing adapter.
     */
    private void getDate() {
        compositeSubscription.add(ApiManager.getMyBoarding(SpCache.getInt(PreferencesKey.MEMBER_ID, 0) + "", SpCache.getInt(PreferencesKey.USER_ROLE, 0), 10)
                .subscribe(new Subscriber<Boarding>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        toastMsg("数据加载失败");
                    }

                    @Override
                    public void onNext(Boarding boarding) {
                        // Replacing the list and notifying makes ServiceLvAdapter rebuild its
                        // rows, which also starts one status request for row 0 each time that row
                        // is bound.
                        serviceBeans = boarding.getService();
                        serviceLvAdapter.notifyDataSetChanged();
                        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Rows map by position to fixed pages under ApiManager.API.
                                // Position 0 opens through navYouJianFanyiWebActivity with true,
                                // and positions 1 and 2 open in navWebActivity. Position 3 opens
                                // only while that service's status is 0 and passes the tag "zsph".
                                // Other positions do nothing.
                                switch (position) {
                                    case 0:
                                        Navigator.navYouJianFanyiWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/28", true);
                                        break;
                                    case 1:
                                        Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/29", "");
                                        break;
                                    case 2:
                                        Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/30", "");
                                        break;
                                    case 3:
                                        if (serviceBeans.get(3).getStatus() == 0) {
                                            Navigator.navWebActivity(getActivity(), ApiManager.API + "/Wap/Home/NewsDetail/27", "zsph");
                                        }
                                        break;
                                }

                            }
                        });
                        // Briefings is assigned before setAdapter, so the new adapter counts the
                        // loaded list on its first layout pass.
                        briefingAdapter = new BriefingAdapter();
                        Briefings = boarding.getBriefing();
                        briefingLv.setAdapter(briefingAdapter);
                        briefingLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The guard skips taps only while the list is null or empty.
                                // Otherwise the tapped position indexes Briefings and that entry's
                                // id opens the briefing screen.
                                if (Briefings != null && Briefings.size() > 0) {
                                    Boarding.BriefingBean briefing = Briefings.get(position);
                                    Navigator.navMyhomestatyJbActivity(getActivity(), briefing.getId());
                                }

                            }
                        });
                    }
                }));

    }

    /**
     * Briefing entries from the latest boarding response. The field is null until then and is read
     * by BriefingAdapter and the briefing item listener.
     */
    private List<Boarding.BriefingBean> Briefings;
    @Bind(R.id.lv_briefing)
    StaticListView briefingLv;
    private BriefingAdapter briefingAdapter;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onCreateView once the view is destroyed.
        ButterKnife.unbind(this);
    }

    /**
     * All three header panels share this handler, which branches on the tapped view's id.
     */
    @OnClick({R.id.my_homestaty_rzz_wdjb, R.id.my_homestaty_rzz_jsht, R.id.my_homestaty_rzz_fjpj})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_homestaty_rzz_wdjb://我的寄宿
                Navigator.navHomestatyDetailActivity(getActivity(), room.getHouseId(), true);
                break;
            case R.id.my_homestaty_rzz_jsht://寄宿合同
                Navigator.navQyhtActivity(getActivity(), room.getContractImg());
                break;
            case R.id.my_homestaty_rzz_fjpj://房间评价
                // Only a room with status 6 may be reviewed. Any other status shows a one-button
                // dialog whose button just dismisses it.
                if (room.getStatus() == 6) {
                    Navigator.navMyhomestatyPjActivity(getActivity(), room.getHouseId());
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("租期到后才可以评价");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();

                }
                break;

        }
    }

    /**
     * Renders the service rows. Each row's look is chosen by its position rather than by its data.
     * getItem and getItemId return placeholders, so rows are identified by position alone.
     */
    class ServiceLvAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return serviceBeans == null ? 0 : serviceBeans.size();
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
            // A recycled row is reused when one is given, so setDate must reset what it changes.
            // This is why it hides rightIv1 first.
            if (view == null) {
                view = View.inflate(getActivity(), R.layout.item_service, null);
            }
            setDate(view, i);
            return view;
        }

        private void setDate(View view, int i) {
            ImageView leftIv = (ImageView) view.findViewById(R.id.iv);
            TextView nameTv = (TextView) view.findViewById(R.id.name);
            TextView moenyTv = (TextView) view.findViewById(R.id.money);
            TextView contentTv = (TextView) view.findViewById(R.id.content);
            ImageView rightIv1 = (ImageView) view.findViewById(R.id.iv_right1);
            TextView rightTv = (TextView) view.findViewById(R.id.tv_right1);
            rightIv1.setVisibility(View.GONE);

            // Positions 0 to 3 each set their own icon, strings and right-hand content. A position
            // above 3 keeps whatever the inflated or recycled row already showed.
            Boarding.ServiceBean serviceBean = serviceBeans.get(i);
            switch (i) {
                case 0:
                    leftIv.setImageResource(R.drawable.ico_yjfy);
                    nameTv.setText(getString(R.string.yjfy));
                    moenyTv.setText(serviceBean.getPrice() + "");
                    contentTv.setText(getString(R.string.yjfy11));
                    rightIv1.setVisibility(View.VISIBLE);
                    // Only position 0 takes its status from a separate request, which
                    // getSpecialService fills in asynchronously each time the row is bound.
                    getSpecialService(serviceBean.getId() + "", rightTv, rightIv1);
                    break;
                case 1:
                    leftIv.setImageResource(R.drawable.ico_sxgh);
                    nameTv.setText(getString(R.string.sxgh));
                    moenyTv.setText(serviceBean.getPrice() + "");
                    contentTv.setText(getString(R.string.sxgh1));
                    rightTv.setText(getString(R.string.ckxq));
                    break;
                case 2:
                    leftIv.setImageResource(R.drawable.ico_zhph);
                    nameTv.setText(getString(R.string.gjtx));
                    moenyTv.setText(serviceBean.getPrice() + "");
                    contentTv.setText(getString(R.string.gjtx1));
                    rightTv.setText(getString(R.string.ckxq));
                    break;
                case 3:
                    leftIv.setImageResource(R.drawable.ico_zhph);
                    nameTv.setText(getString(R.string.zhph));
                    moenyTv.setText(serviceBean.getPrice() + "");
                    contentTv.setText(getString(R.string.zhph1));
                    rightTv.setText(getString(R.string.ckxq));
                    // Position 3 shows the status icon and replaces the ckxq text just set with
                    // the server's status tag.
                    rightIv1.setVisibility(View.VISIBLE);
                    rightTv.setText(serviceBean.getStatusTag());
                    break;
            }
        }
    }

    /**
     * Lists the briefings in order, with the year, a month heading and the creation time. The
     * month text appends a fixed suffix to the month number.
     */
    class BriefingAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return Briefings == null ? 0 : Briefings.size();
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
                convertView = View.inflate(getActivity(), R.layout.item_brifen, null);
            }
            Boarding.BriefingBean briefBean = Briefings.get(position);
            // A null entry leaves the row as it was inflated or recycled.
            if (briefBean != null) {
                ((TextView) convertView.findViewById(R.id.year)).setText(briefBean.getYear() + "");
                ((TextView) convertView.findViewById(R.id.month)).setText(briefBean.getMonth() + "月寄宿简报");
                ((TextView) convertView.findViewById(R.id.create_time)).setText(briefBean.getCreateTime());
            }
            return convertView;

        }
    }
}
