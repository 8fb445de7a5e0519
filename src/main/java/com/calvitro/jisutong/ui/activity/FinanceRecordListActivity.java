/*
 * Lists a member's finance records page by page under a header that shows the account balance,
 * with withdrawal and top-up buttons. The member is the one passed as the "id" extra or, when none
 * is given, the logged-in member. The field type records which case applies and is forwarded to
 * the top-up screen. The stored user role picks the header label, the title and which buttons
 * show. onResume loads the list and the balance, and the balance call also keeps cash and head for
 * the button handlers.
 */
package com.calvitro.jisutong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvitro.common.cache.SpCache;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.adapter.FinanceRecordListAdapter;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.custom.CommonListView;
import com.calvitro.jisutong.entity.FinanceRecord;
import com.calvitro.jisutong.entity.PostRegister;
import com.calvitro.jisutong.entity.UserInfo;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.PreferencesKey;
import com.calvitro.jisutong.utils.Utils;

import java.util.ArrayList;

import rx.Subscriber;

public class FinanceRecordListActivity extends BaseActivity {

    @Bind(R.id.listview)
    CommonListView listview;
    private ArrayList<FinanceRecord> mList;
    private FinanceRecordListAdapter adapter;
    /**
     * Member whose records and balance are shown; an "id" extra of 0 (or none) means the logged-in
     * member.
     */
    private int id;
    /**
     * Page number sent to getFinanceRecordList, starting at 1; refresh resets it and load-more
     * increments it.
     */
    private int page = 1;
    /**
     * 1 when an explicit member ID was passed, 0 after falling back to the own account.
     */
    private int type = 1;
    private int role;
    @Bind(R.id.fiance_title)
    TextView fianceTitle;
    @Bind(R.id.sqtx)
    Button sqtx;
    @Bind(R.id.cz)
    Button cz;
    private TextView textView;
    /**
     * Balance and head image from the last getAccount response. They stay 0.0 and null until that
     * arrives, so an early button press forwards those defaults.
     */
    private double cash;
    private String head;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_record_list);
        ButterKnife.bind(this);
        id = getIntent().getIntExtra("id",0);
        // Example: opened without an "id" extra, the ID comes from SpCache (default 0) and type
        // becomes 0, so the parent branch below keeps the withdraw button and its title.
        if (id==0){
            id=SpCache.getInt(PreferencesKey.MEMBER_ID,0);
            type=0;
        }
        role = SpCache.getInt(PreferencesKey.USER_ROLE, -1);
        mList = new ArrayList<>();
        adapter = new FinanceRecordListAdapter(this, mList);
        View headView= LayoutInflater.from(this).inflate(R.layout.finance_record_list_header,null);
        textView = (TextView) headView.findViewById(R.id.money);
        if (role==UserInfo.ROLE_HOME){
            fianceTitle.setText(R.string.my_wallet);
            TextView money_tip = (TextView) headView.findViewById(R.id.money_tip);
            money_tip.setText(getString(R.string.account_remaining)+"（$）");
        }else if (role==UserInfo.ROLE_STU){
            TextView money_tip = (TextView) headView.findViewById(R.id.money_tip);
            money_tip.setText(getString(R.string.account_remaining)+"（$）");
        }else if (role==UserInfo.ROLE_PARENT){
            TextView money_tip = (TextView) headView.findViewById(R.id.money_tip);
            money_tip.setText(getString(R.string.account_remaining)+"（$）");
            // A parent viewing another member's account gets a consumption-record title, no
            // withdraw button and a top-up-on-behalf label.
            if (type==1){
                fianceTitle.setText("消费记录");
                sqtx.setVisibility(View.GONE);
                cz.setText("代充值");
            }
        }
        listview.addHeaderView(headView);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        listview.setAdapter(adapter);
        // Pull-to-refresh restarts at page 1; load-more advances the page before fetching.
        listview.setListViewListener(new CommonListView.CommonListViewListener() {
            @Override
            public void onRefresh() {
                page=1;
                getData();
            }

            @Override
            public void onLoadMore() {
                page++;
                getData();
            }
        });


    }

    /**
     * Fetches the current page: page 1 replaces the list and later pages append. onError steps the
     * page back and also signals completion to the list view.
     */
    private void getData() {
        compositeSubscription.add(
                ApiManager.getFinanceRecordList(id,page).subscribe(new Subscriber<ArrayList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (page>1){
                            page--;
                        }
                        listview.loadMoreFinish(mList.size()==0,true);
                    }

                    @Override
                    public void onNext(ArrayList arrayList) {
                        if (page==1){
                            mList.clear();
                        }
                        mList.addAll(arrayList);
                        // Passes whether the combined list is empty and whether this page returned
                        // any rows. For example, page 3 returning 0 rows after earlier pages held
                        // records gives (false, false).
                        listview.loadMoreFinish(mList.size()==0,arrayList.size()>0);
                        adapter.notifyDataSetChanged();
                    }
                })
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume follows onCreate and every return to this screen, so it makes the first list
        // load and each reload. It resets the page to 1 so a return reloads the list from the start.
        page=1;
        getData();
        compositeSubscription.add(
                ApiManager.getAccount(id).subscribe(new Subscriber<PostRegister>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(PostRegister postRegister) {
                        // Both branches show the same formatted balance; only the home role also
                        // hides the top-up button.
                        if (role==UserInfo.ROLE_HOME){
                            textView.setText(Utils.formatMoney(postRegister.getModel().getBalance()));
                            cz.setVisibility(View.GONE);
                        }else{
                            textView.setText(Utils.formatMoney(postRegister.getModel().getBalance()));
                        }
                        cash=postRegister.getModel().getBalance();
                        head=postRegister.getModel().getHeadImg();
                    }
                })
        );
    }

    @OnClick({R.id.back, R.id.sqtx, R.id.cz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sqtx:
                // Hands the last loaded balance to the withdrawal screen.
                Navigator.navYuetxActivity(getActivity(),cash);
                break;
            case R.id.cz:
                // The top-up screen receives the member ID, type and head image under the keys
                // "id", "type" and "head".
                Intent intent = new Intent(getActivity(), DczActivity.class);
                intent.putExtra("id",id);
                intent.putExtra("type",type);
                intent.putExtra("head",head);
                startActivity(intent);
                break;
        }
    }
}
