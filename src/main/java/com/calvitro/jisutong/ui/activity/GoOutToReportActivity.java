/*
 * Shows a paged list of outing reports for one member, fetched as a JSON array and drawn by the
 * inner adapter. onCreate decides whose reports to show: with no id extra it uses the stored
 * member id and offers a button that opens AddGoOutToReportActivity; with an id it sets mIsParent
 * for the request. onResume and pull-to-refresh reset to page 1 and replace mJsonArray, while
 * load-more raises mPageIndex and appends to it. The adapter and the item click handler both read
 * rows straight from mJsonArray by position.
 */
package com.calvitro.jisutong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvitro.common.cache.SpCache;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.custom.CommonListView;
import com.calvitro.jisutong.utils.PreferencesKey;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class GoOutToReportActivity extends BaseActivity {


    /**
     * Intent extra key for the member id; when the extra is absent or empty the screen shows the
     * current user's own reports.
     */
    public static final String ID  = "id";
    /**
     * Member whose reports are requested; after onCreate it is never null, falling back to the
     * stored member id, or "-1" when none is stored.
     */
    private String mMemberId;


    private LvAdapter mAdpter;
    /**
     * Backing data shared by the adapter, the click handler and getDate; replaced on a fresh load
     * and appended to on load-more.
     */
    private JSONArray mJsonArray = new JSONArray();
    /**
     * Read in onNext to choose between replacing and extending mJsonArray; set just before each
     * request.
     */
    private boolean mIsLoadMore;
    private int mPageIndex = 1;
    private int mPageZize = 10;
    private CommonListView mLv;
    /**
     * Passed to getOutReport; true only when a member id arrived with the intent.
     */
    private boolean mIsParent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_out_to_report);

        mMemberId = getIntent().getStringExtra(ID);

        if(TextUtils.isEmpty(mMemberId)){
            initTitleBar(R.string.wcbb);

            findViewById(R.id.del).setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.del)).setText(getString(R.string.xzxq));

            findViewById(R.id.del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(GoOutToReportActivity.this,AddGoOutToReportActivity.class));
                }
            });

            // SpCache.getInt returns the default -1 when no member id is stored, and it is turned
            // into a string for the request.
            mMemberId = SpCache.getInt(PreferencesKey.MEMBER_ID,-1)+"";
        }else{
            mIsParent = true ;
            initTitleBar(R.string.wcbb);
        }

        initLv();

    }

    @Override
    public void onResume(){
        super.onResume();

        // Runs on first show and on every return, such as coming back from the add screen, so the
        // list reloads from page 1.
        mPageIndex = 1;
        mIsLoadMore = false;

        getDate();
    }

    private void initLv() {
        mLv =((CommonListView)findViewById(R.id.lv));

        mAdpter = new LvAdapter();
        mLv.setAdapter(mAdpter);

        mLv.setListViewListener(new CommonListView.CommonListViewListener() {
            @Override
            public void onRefresh() {
                mIsLoadMore = false;
                mPageIndex = 1;
                getDate();
            }

            @Override
            public void onLoadMore() {
                mIsLoadMore = true;
                // The page is raised before the request, so the first load-more after a fresh load
                // asks for page 2 with size 10.
                mPageIndex++;
                getDate();
            }
        });

        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(GoOutToReportActivity.this,ParentGoOutRecodeDeatilActivity.class);
                // The whole row object goes to the detail screen as a JSON string; position i is
                // used directly as the index into mJsonArray.
                intent.putExtra(ParentGoOutRecodeDeatilActivity.JSON_STRING,mJsonArray.optJSONObject(i).toString());
                startActivity(intent);
            }
        });

    }

    private void getDate() {

        // One page is requested per call; the subscription is added to compositeSubscription with
        // the activity's other requests.
        compositeSubscription.add( ApiManager.getOutReport(mMemberId,mPageIndex,mPageZize,mIsParent)
               .subscribe(new Subscriber<String>() {
                   @Override
                   public void onCompleted() {

                   }

                   @Override
                   public void onError(Throwable e) {
                       toastMsg("加载失败");
                       if (mIsLoadMore) {
                           mPageIndex--;
                           mLv.loadMoreFinish(mJsonArray.length() == 0, true);
                       } else {
                           mLv.refreshComplete();
                       }
                   }

                   @Override
                   public void onNext(String json) {
                        try {
                            System.out.println("====>"+json);
                            // The body is parsed as a top-level JSON array; text that is not one
                            // throws JSONException, which is only printed, leaving mJsonArray
                            // unchanged.
                            JSONArray jsonArray = new JSONArray(json);

                            if(mIsLoadMore){
                                // Rows are copied one by one onto the end of mJsonArray; an empty
                                // page adds nothing.
                                if(jsonArray!=null&&jsonArray.length()>0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        mJsonArray.put(jsonArray.optJSONObject(i));
                                    }
                                }

                            }else{
                                // A fresh load replaces the array outright and ends the
                                // pull-to-refresh indicator.
                                mJsonArray = jsonArray;
                                mLv.refreshComplete();
                            }
                            mLv.loadMoreFinish(mJsonArray.length() == 0, jsonArray.length() > 0);
                            mAdpter.notifyDataSetChanged();
                        } catch (JSONException  e) {
                            e.printStackTrace();
                        }

                   }
               }));

    }

    class LvAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // Guards against a null array so an empty list shows zero rows.
            return mJsonArray == null?0: mJsonArray.length();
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

            if(view==null){
                // Recycled rows are reused as they are; a Type or Status value outside the cases
                // below sets no text, so the view keeps whatever it showed before.
                view = View.inflate(GoOutToReportActivity.this,R.layout.item_baobei,null);
            }
            JSONObject jsonObject = mJsonArray.optJSONObject(i);

            // The switch below indexes this array from 0 to 4, so it needs at least five entries.
            String[] types = GoOutToReportActivity.this.getResources().getStringArray(R.array.wclx);

            // Only the part of EgressTimes before the first space is shown; a missing field gives
            // an empty string, and split still returns one empty element.
            if(jsonObject!=null){
                ((TextView) view.findViewById(R.id.tv_ddbh)).setText(getString(R.string.wcsj1)+jsonObject.optString("EgressTimes").split(" ")[0]);

                // Type picks from the wclx array with a shift: 1 to 4 map to indexes 0 to 3 and 0
                // maps to index 4, so Type 2 shows types[1].
                switch(jsonObject.optInt("Type"))
                {
                    case  0:
                        ((TextView) view.findViewById(R.id.tv_fksl)).setText(getString(R.string.wclx1)+types[4]);
                        break;
                    case  1:
                        ((TextView) view.findViewById(R.id.tv_fksl)).setText(getString(R.string.wclx1)+types[0]);
                        break;
                    case  2:
                        ((TextView) view.findViewById(R.id.tv_fksl)).setText(getString(R.string.wclx1)+types[1]);
                        break;
                    case  3:
                        ((TextView) view.findViewById(R.id.tv_fksl)).setText(getString(R.string.wclx1)+types[2]);
                        break;
                    case  4:
                        ((TextView) view.findViewById(R.id.tv_fksl)).setText(getString(R.string.wclx1)+types[3]);
                        break;
                }

                // Status -1, 0 and 1 each set their own string (yjj, dcl, yty); any other value
                // sets nothing.
                switch(jsonObject.optInt("Status"))
                {
                    case  -1:
                        ((TextView) view.findViewById(R.id.tv_status)).setText(getString(R.string.yjj));
                        break;
                    case  0:
                        ((TextView) view.findViewById(R.id.tv_status)).setText(getString(R.string.dcl));
                        break;
                    case  1:
                        ((TextView) view.findViewById(R.id.tv_status)).setText(getString(R.string.yty));
                        break;
                }

            }

            return view;
        }
    }
}
