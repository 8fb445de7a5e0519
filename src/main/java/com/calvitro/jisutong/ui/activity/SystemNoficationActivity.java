/*
 * Lists the member's system notices and routes a tapped notice to the screen that matches its
 * type. The notice list is fetched for the member id stored in SpCache; an empty result hides the
 * list and adds a no-data view, while a non-empty one fills the list and attaches the click
 * handler. A click reports the notice as read through postNoticeStatus, opens the target for its
 * type, and then fetches the list again so it reflects the server state. mArrayList is shared by
 * the adapter and the click handler, and each fetch replaces it.
 */
package com.calvitro.jisutong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvitro.common.cache.SpCache;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.BaseEntity;
import com.calvitro.jisutong.entity.Notice;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.PreferencesKey;

import java.util.ArrayList;

import rx.Subscriber;

public class SystemNoficationActivity extends BaseActivity {
    /**
     * Replaced by every fetch, and the click handler indexes it by list position, so rows and
     * notices stay aligned only while the adapter shows this same list.
     */
    private ArrayList<Notice> mArrayList;
    private ListView mLv;
    private LvAdapter mLvAdpter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_notification);
        initTitleBar(R.string.xttz);
        mLv = ((ListView) findViewById(R.id.lv));
        mLvAdpter = new LvAdapter();
        mLv.setAdapter(mLvAdpter);
        initXttxLv();



    }

    private void initXttxLv() {
        // The member id defaults to -1 when none is stored. Errors are ignored, so a failed fetch
        // leaves the list as it was.
        compositeSubscription.add(ApiManager.getNoticeList(SpCache.getInt(PreferencesKey.MEMBER_ID, -1)).subscribe(new Subscriber<ArrayList>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ArrayList arrayList) {
                mArrayList = arrayList;
                // A null or empty result hides the list and adds a no-data view inside the R.id.rl
                // layout.
                if (mArrayList==null||mArrayList.size()==0){
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.no_data_layout1, null);
                    mLv.setVisibility(View.GONE);
                    ((RelativeLayout)findViewById(R.id.rl)).addView(view);
                }else{
                    // A new adapter is set on every non-empty fetch, and it reads the freshly
                    // stored mArrayList.
                    mLv.setAdapter(new LvAdapter());
                    mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Notice notice = mArrayList.get(position);
                            // Reports the tapped notice's id to the server as a string, without
                            // waiting for the reply, before any navigation happens.
                            postNoticeStatus(""+notice.getId());

                            if (notice != null) {
                                // Types 901 and 902 open nothing.
                                if (notice.getType() == 901 || notice.getType() == 902) {
                                    return;
                                } else if (notice.getType() == 1) {
                                    // Type 1 opens a web page whose URL ends in the notice id, and
                                    // the same id is passed again as the last argument.
                                    Navigator.navWebActivity3(getActivity(), ApiManager.API + "/Wap/Home/ServiceTongOrderItemDetail/" + notice.getId(), "beiJingDiaoCha", "" + notice.getId());
                                } else if (notice.getType() == 105) {
                                    // Service notice types map to ServiceDetailActivity's
                                    // serviceType extra, always with OPEN_STATUS true: 105→14,
                                    // 201→1, 203→2, 204→3, 205→5, 206→6, 207→7, 101→8, 102→9,
                                    // 104→10, 108→12, 107→13, 106→11. For example, a type 201
                                    // notice opens serviceType 1.
                                    Intent intent = new Intent(getActivity(), ServiceDetailActivity.class);
                                    intent.putExtra(ServiceDetailActivity.SERVICE_TYPE, ServiceDetailActivity.SERVICE_TYPE_LAW_HELP);
                                    intent.putExtra(ServiceDetailActivity.OPEN_STATUS, true);
                                    startActivity(intent);
                                } else if (notice.getType() == 201) {
                                    Intent intent = new Intent(getActivity(), ServiceDetailActivity.class);
                                    intent.putExtra(ServiceDetailActivity.SERVICE_TYPE, ServiceDetailActivity.SERVICE_TYPE_EMAIL_TAANSLATION);
                                    intent.putExtra(ServiceDetailActivity.OPEN_STATUS, true);
                                    startActivity(intent);
                                } else if (notice.getType() == 203) {
                                    Intent intent = new Intent(getActivity(), ServiceDetailActivity.class);
                                    intent.putExtra(ServiceDetailActivity.SERVICE_TYPE, ServiceDetailActivity.SERVICE_TYPE_SCORE_PUSH);
                                    intent.putExtra(ServiceDetailActivity.OPEN_STATUS, true);
                                    startActivity(intent);
                                } else if (notice.getType() == 204) {
                                    Intent intent = new Intent(getActivity(), ServiceDetailActivity.class);
                                    intent.putExtra(ServiceDetailActivity.SERVICE_TYPE, ServiceDetailActivity.SERVICE_TYPE_SCHOOL_VISIT);
                                    intent.putExtra(ServiceDetailActivity.OPEN_STATUS, true);
                                    startActivity(intent);
                                } else if (notice.getType() == 205) {
                                    Intent intent = new Intent(getActivity(), ServiceDetailActivity.class);
                                    intent.putExtra(ServiceDetailActivity.SERVICE_TYPE, ServiceDetailActivity.SERVICE_TYPE_TEACHER_VISIT);
                                    intent.putExtra(ServiceDetailActivity.OPEN_STATUS, true);
                                    startActivity(intent);
                                } else if (notice.getType() == 206) {
                                    Intent intent = new Intent(getActivity(), ServiceDetailActivity.class);
                                    intent.putExtra(ServiceDetailActivity.SERVICE_TYPE, ServiceDetailActivity.SERVICE_TYPE_ACTIVITY_DYNAMIC);
                                    intent.putExtra(ServiceDetailActivity.OPEN_STATUS, true);
                                    startActivity(intent);
                                } else if (notice.getType() == 207) {
                                    Intent intent = new Intent(getActivity(), ServiceDetailActivity.class);
                                    intent.putExtra(ServiceDetailActivity.SERVICE_TYPE, ServiceDetailActivity.SERVICE_TYPE_CASS_STATISTICAL);
                                    intent.putExtra(ServiceDetailActivity.OPEN_STATUS, true);
                                    startActivity(intent);
                                } else if (notice.getType() == 101) {
                                    Intent intent = new Intent(getActivity(), ServiceDetailActivity.class);
                                    intent.putExtra(ServiceDetailActivity.SERVICE_TYPE, ServiceDetailActivity.SERVICE_TYPE_HOME_VISIT);
                                    intent.putExtra(ServiceDetailActivity.OPEN_STATUS, true);
                                    startActivity(intent);
                                } else if (notice.getType() == 102) {
                                    Intent intent = new Intent(getActivity(), ServiceDetailActivity.class);
                                    intent.putExtra(ServiceDetailActivity.SERVICE_TYPE, ServiceDetailActivity.SERVICE_TYPE_COMMUNITY_DYNAMIC);
                                    intent.putExtra(ServiceDetailActivity.OPEN_STATUS, true);
                                    startActivity(intent);
                                } else if (notice.getType() == 104) {
                                    Intent intent = new Intent(getActivity(), ServiceDetailActivity.class);
                                    intent.putExtra(ServiceDetailActivity.SERVICE_TYPE, ServiceDetailActivity.SERVICE_TYPE_DISPUTES_RESOLVE);
                                    intent.putExtra(ServiceDetailActivity.OPEN_STATUS, true);
                                    startActivity(intent);
                                } else if (notice.getType() == 108) {
                                    Intent intent = new Intent(getActivity(), ServiceDetailActivity.class);
                                    intent.putExtra(ServiceDetailActivity.SERVICE_TYPE, ServiceDetailActivity.SERVICE_TYPE_EMBASSY_REPORT);
                                    intent.putExtra(ServiceDetailActivity.OPEN_STATUS, true);
                                    startActivity(intent);
                                } else if (notice.getType() == 107) {
                                    Intent intent = new Intent(getActivity(), ServiceDetailActivity.class);
                                    intent.putExtra(ServiceDetailActivity.SERVICE_TYPE, ServiceDetailActivity.SERVICE_TYPE_SCHOOL_POICE);
                                    intent.putExtra(ServiceDetailActivity.OPEN_STATUS, true);
                                    startActivity(intent);
                                } else if (notice.getType() == 106) {
                                    Intent intent = new Intent(getActivity(), ServiceDetailActivity.class);
                                    intent.putExtra(ServiceDetailActivity.SERVICE_TYPE, ServiceDetailActivity.SERVICE_TYPE_COMMUNITY_POICE);
                                    intent.putExtra(ServiceDetailActivity.OPEN_STATUS, true);
                                    startActivity(intent);
                                }else if (notice.getType() == 2){
                                    // Type 2 opens GoOutToReportActivity. An "id" extra holding
                                    // the stored member id is added only when the stored user role
                                    // is 2.
                                    Intent intent = new Intent(getActivity(),GoOutToReportActivity.class);
                                    SpCache.getInt(PreferencesKey.USER_ROLE, -1);
                                    if (SpCache.getInt(PreferencesKey.USER_ROLE, -1) == 2) {
                                        intent.putExtra("id",""+ SpCache.getInt(PreferencesKey.MEMBER_ID, -1));
                                    }
                                    startActivity(intent);
                                }
                            }
                        }
                    });
                }


            }
        }
        ));
    }
    private void postNoticeStatus(String id) {
        // The list is fetched again once the update finishes, whether or not it succeeded; each
        // fetch adds one more subscription to compositeSubscription. The result only has its
        // message read.
        compositeSubscription.add(ApiManager.postUpdateNotice(id).subscribe(new Subscriber<BaseEntity>() {
            @Override
            public void onCompleted() {
                initXttxLv();
            }
            @Override
            public void onError(Throwable e) {
                initXttxLv();
            }
            @Override
            public void onNext(BaseEntity baseEntity) {
                baseEntity.getCNMsg();

            }
        }));
    }
    class LvAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mArrayList == null ? 0 : mArrayList.size();
        }

        @Override
        public Object getItem(int position) {
            // The click handler reads mArrayList directly, so no item object or id is needed.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            View view;
            // Recycled rows are reused, so every field set below must be set in both cases.
            if (convertView == null) {
                view = View.inflate(SystemNoficationActivity.this, R.layout.item_sysytem_notification, null);
            } else {
                view = convertView;
            }
            Notice notice = mArrayList.get(i);
            ((TextView) view.findViewById(R.id.tv_title)).setText(notice.getTitle());
            ((TextView) view.findViewById(R.id.tv_time)).setText(notice.getCreateTime());

            // Status 0 shows the iv_status indicator and any other status hides it. Both branches
            // are needed because a recycled row may still show the indicator from an earlier
            // notice.
            if(notice.getStatus()==0){
                view.findViewById(R.id.iv_status).setVisibility(View.VISIBLE);
            }else{

                view.findViewById(R.id.iv_status).setVisibility(View.GONE);
            }
            return view;

        }
    }

    /**
     * Holds two nested classes, ShowWeiAnTong and ShowJiaXiaoTong, that declare no fields or
     * methods.
     */
    public static class Event {
        public static class ShowWeiAnTong {
        }

        public static class ShowJiaXiaoTong {
        }
    }


}
