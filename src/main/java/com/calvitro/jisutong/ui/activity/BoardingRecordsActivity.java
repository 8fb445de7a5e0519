/*
 * Lists boarding records for one of four callers, chosen by the recodeType extra: the current
 * student, a room, a given student, or all records for a parent. initLv maps the mode to a numeric
 * query code and an optional id, and getDate fetches the list once. The reply replaces
 * bordingRecoders, refreshes the adapter, and only then installs the item click handler. The
 * adapter reads bordingRecoders directly and shows the house name, a fixed finished status, and an
 * image loaded from ApiManager.IMG.
 */
package com.calvitro.jisutong.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.App;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.BordingRecoder;
import com.calvitro.jisutong.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class BoardingRecordsActivity extends BaseActivity {

    @Bind(R.id.listview)
    ListView lv;
    private BoardingRecordsAdapter boardingRecordsAdapter;
    /**
     * The selected mode. The click handler and the adapter also read it, so it is set before any
     * data arrives.
     */
    private String type;
    /**
     * Null until the first reply arrives; getCount treats null as an empty list.
     */
    private List<BordingRecoder> bordingRecoders;
    private String roomId,studentId;
    private int pageIndex = 1;
    private int pageSize = 10;

    /**
     * Intent extra keys. Callers pass one of the RECODE_TYPE_* values under RECODE_TYPE, plus
     * ROOMID or STUEDENT_ID when the mode needs one.
     */
    public static final String RECODE_TYPE = "recodeType";
    public static final String RECODE_TYPE_STUDENT = "student";
    public static final String RECODE_TYPE_HOME = "home";
    public static final String RECODE_TYPE_PARENT = "parent";
    public static final String RECODE_TYPE_PARENT_FINAD_ALL = "parent_find_all";
    public static final String ROOMID = "roomId";
    public static final String STUEDENT_ID = "studentId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boarding_records);
        ButterKnife.bind(this);
        initTitleBar(R.string.jsjl);
        initLv();

    }

    private void initLv() {
        type = getIntent().getStringExtra(RECODE_TYPE);
        // A missing extra falls back to student mode. A non-null value that matches no constant
        // matches no branch, so no request is made.
        if (type == null) {
            type = RECODE_TYPE_STUDENT;
        }

        boardingRecordsAdapter = new BoardingRecordsAdapter();
        lv.setAdapter(boardingRecordsAdapter);
        // Query codes are student 1 with no id, home 2 with roomId, parent 3 with studentId, and
        // parent_find_all 4 with no id.
        if (RECODE_TYPE_STUDENT.equals(type)) {

            getDate(1,null);
        } else if (RECODE_TYPE_HOME.equals(type)) {

            roomId = getIntent().getStringExtra(ROOMID);
            getDate(2,roomId);
        }
        else if(RECODE_TYPE_PARENT.equals(type))
        {
            studentId = getIntent().getStringExtra(STUEDENT_ID);
            getDate(3,studentId);
        }
        else if(RECODE_TYPE_PARENT_FINAD_ALL.equals(type)){
            getDate(4,null);
        }
    }

    private void getDate(int type,String id) {
        compositeSubscription.add(ApiManager.GetStudentBordingHistoryByUserId(type,id)
                .subscribe(new Subscriber<ArrayList>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        toastMsg(App.isZh1() ? "加载失败" : "Failed to load");
                    }

                    @Override
                    public void onNext(ArrayList arrayList) {
                        // The list is replaced rather than appended, so each reply shows only its
                        // own records.
                        bordingRecoders = arrayList;
                        boardingRecordsAdapter.notifyDataSetChanged();
                        // The listener is set only once data has arrived, so taps before that do
                        // nothing. It is set again on every reply.
                        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                                // Qualified with the outer class because getDate's int parameter
                                // named type hides the field. Home and parent_find_all modes open
                                // the tapped room's detail page. Student and parent modes do
                                // nothing on a tap.
                                if(RECODE_TYPE_HOME.equals(BoardingRecordsActivity.this.type)){
                                    BordingRecoder bordingRecoder = bordingRecoders.get(position);
                                    Navigator.navRoomDetailActivity(BoardingRecordsActivity.this,bordingRecoder.getRoomId(),-1);
                                }else if(RECODE_TYPE_STUDENT.equals(BoardingRecordsActivity.this.type)){

                                }
                                else if(RECODE_TYPE_PARENT_FINAD_ALL.equals(BoardingRecordsActivity.this.type)){
                                    BordingRecoder bordingRecoder = bordingRecoders.get(position);
                                    Navigator.navRoomDetailActivity(BoardingRecordsActivity.this,bordingRecoder.getRoomId(),-1);
                                }
                            }
                        });
                    }
                }));
    }

    class BoardingRecordsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return bordingRecoders == null ? 0 : bordingRecoders.size();
        }

        /**
         * Neither getItem nor getItemId carries data. Rows are read from bordingRecoders by
         * position in getView.
         */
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
            // Reuses the recycled row view and inflates a new one only when none is given.
            if (view == null) {
                view = View.inflate(BoardingRecordsActivity.this, R.layout.item_boardingrecords, null);
            }
            BordingRecoder bordingRecoder = bordingRecoders.get(i);
            // A null entry leaves the row's text and image untouched.
            if(bordingRecoder!=null){
                ((TextView) view.findViewById(R.id.tv_titel)).setText(bordingRecoder.getHouseName());
                // The status text is the same for every record; only its language changes,
                // following App.isZh1().
                if(App.isZh1()){
                    ((TextView) view.findViewById(R.id.tv_home_status)).setText("寄宿已结束");
                }else{
                    ((TextView) view.findViewById(R.id.tv_home_status)).setText("boarding is over");
                }
                ((SimpleDraweeView) view.findViewById(R.id.iv_wodejisujiating)).setImageURI(Uri.parse(ApiManager.IMG + "/" + bordingRecoder.getHouseImg()));
            }
            // Only home mode sets the tv_lianxi label, to R.string.lianxi.
            if (RECODE_TYPE_HOME.equals(type)) {
                ((TextView)view.findViewById(R.id.tv_lianxi)).setText(getString(R.string.lianxi));

            } else if (RECODE_TYPE_STUDENT.equals(type)) {

            }
            return view;
        }
    }
}
