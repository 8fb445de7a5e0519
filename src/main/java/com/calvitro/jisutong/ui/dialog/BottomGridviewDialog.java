/*
 * Shows a bottom sheet holding a grid of icon-and-label cells and maps each tapped position to a
 * destination chosen by a product type. Callers construct it, fill the grid with setDate, and pick
 * the type with setType, which installs one of four click listeners. They may also set an
 * open-status flag that service-detail screens receive; the flag is read at tap time, so it can be
 * set before or after setType. Taps open web pages under ApiManager.API, the share, help or
 * service-detail screens, or a phone dialog that is built on first use and then reused.
 */
package com.calvitro.jisutong.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvitro.common.view.BaseBottomDialog;
import com.calvitro.common.view.StaticGridView;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.ui.activity.ServiceDetailActivity;
import com.calvitro.jisutong.utils.Navigator;

public class BottomGridviewDialog extends BaseBottomDialog {
    public static final String TYPE = "type";
    /**
     * Codes accepted by setType. Any other value leaves the current click listener unchanged,
     * which on a fresh dialog means taps do nothing.
     */
    public static final int TYPE_STUDENT = 1;//学生
    public static final int TYPE_JUSHUTONG = 2;
    public static final int TYPE_JIXIAOTONG = 3;
    public static final int TYPE_WEIANTONG = 4;
    private Context mContext;
    private StaticGridView mStaticGridView;
    /**
     * Labels and icon resource ids, paired by index; the grid's cell count comes from the label
     * array.
     */
    private String[] mStrings;
    private int[] mPictures;
    /**
     * Created on the first phone-cell tap under any type and reused for every later one.
     */
    private PhoneDialog mPhoneDialog; 
    private int mType;
    /**
     * Sent as the OPEN_STATUS extra on every ServiceDetailActivity launch; false until
     * setIsOpenService is called.
     */
    private boolean mIsOpenService;
    public BottomGridviewDialog(Context context) {
        mContext = context;
        initView(mContext,R.layout.dialog_bottom_gridview);
        // The grid reference is taken once here and used by both setDate and setType.
        mStaticGridView=(StaticGridView)mDialogView.findViewById(R.id.gv);
    }

    /**
     * Each call installs a new adapter. Pictures must have at least as many entries as strings,
     * because getView indexes both arrays by the same position.
     */
    public void setDate(String[] strings,int[]Pictures){
        mStrings = strings;
        mPictures = Pictures;
        mStaticGridView.setAdapter(new GvAdapter(mStrings,mPictures));
    }
    public void setIsOpenService(boolean isOpenService){
        mIsOpenService = isOpenService;
    }

    /**
     * Each call replaces the grid's item-click listener. Cell meaning is fixed by position per
     * type, so the arrays given to setDate must be ordered to match the chosen type's cases.
     */
    public void setType(int type){
        mType = type;
        switch (mType){
            case TYPE_STUDENT:
                // Student grid: positions 0 to 3 open news pages 54, 52, 51 and 55; 4 opens my
                // share; 5 opens the customer-service page; 6 opens the phone dialog; 7 opens
                // help. Higher positions do nothing.
                mStaticGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position){
                            case 0:
                                // The cast requires the dialog to have been built with an Activity
                                // context, or a ClassCastException is thrown on tap.
                                Navigator.navWebActivity((Activity)mContext, ApiManager.API+"/Wap/Home/NewsDetail/54","");
                                break;
                            case 1:
                                Navigator.navWebActivity((Activity)mContext,ApiManager.API+"/Wap/Home/NewsDetail/52","");
                                break;
                            case 2:
                                Navigator.navWebActivity((Activity)mContext,ApiManager.API+"/Wap/Home/NewsDetail/51","");
                                break;
                            case 3:
                                Navigator.navWebActivity((Activity)mContext,ApiManager.API+"/Wap/Home/NewsDetail/55","");
                                break;
                            case 4://我的分享
                                Navigator.navMyShare((Activity) mContext);
                                break;
                            case 5://在线客服
                                Navigator.navWebActivity((Activity)mContext, "https://static.meiqia.com/dist/standalone.html?eid=YOUR_MEIQIA_EID",mContext.getResources().getString(R.string.customer_service));
                                break;
                            case 6://致电助手
                                // Lazy creation keeps one PhoneDialog per grid dialog, so later
                                // taps show the same instance.
                                if(mPhoneDialog==null){
                                    mPhoneDialog=new PhoneDialog(mContext,"400 000 0000");
                                }
                                mPhoneDialog.show();
                                break;
                            case 7:
                                Navigator.navHelpActivity((Activity) mContext);
                                break;
                            default:
                                break;

                        }

                    }
                });
                break;
             case TYPE_JUSHUTONG:
                // Same as the student grid except that position 0 opens news page 26 and the news
                // pages shift down, so 1 to 4 are 54, 52, 51 and 55. There is no my-share cell.
                mStaticGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position){
                            case 0:
                                Navigator.navWebActivity((Activity)mContext,ApiManager.API+"/Wap/Home/NewsDetail/26","");
                                break;
                            case 1:
                                Navigator.navWebActivity((Activity)mContext, ApiManager.API+"/Wap/Home/NewsDetail/54","");
                                break;
                            case 2:
                                Navigator.navWebActivity((Activity)mContext,ApiManager.API+"/Wap/Home/NewsDetail/52","");
                                break;
                            case 3:
                                Navigator.navWebActivity((Activity)mContext,ApiManager.API+"/Wap/Home/NewsDetail/51","");
                                break;
                            case 4:
                                Navigator.navWebActivity((Activity)mContext,ApiManager.API+"/Wap/Home/NewsDetail/55","");
                                break;
                            case 5://在线客服
                                Navigator.navWebActivity((Activity)mContext, "https://static.meiqia.com/dist/standalone.html?eid=YOUR_MEIQIA_EID",mContext.getResources().getString(R.string.customer_service));
                                break;
                            case 6://致电助手
                                if(mPhoneDialog==null){
                                    mPhoneDialog=new PhoneDialog(mContext,"400 000 0000");
                                }
                                mPhoneDialog.show();
                                break;
                            case 7:
                                Navigator.navHelpActivity((Activity) mContext);
                                break;
                            default:
                                break;

                        }
                    }
                });
                break;
            case TYPE_JIXIAOTONG:
                // Positions 0, 2 and 3 open ServiceDetailActivity with a different SERVICE_TYPE
                // each and 1 opens news page 41. Positions 4 to 7 open customer service, my share,
                // phone and help.
                mStaticGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    // A field of the listener object that is overwritten on each tap before use,
                    // so no extras carry over from an earlier tap.
                    Intent intent;
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position){
                            case 0:
                                // OPEN_STATUS carries mIsOpenService as it is at the moment of the
                                // tap.
                                intent=new Intent(mContext, ServiceDetailActivity.class);
                                intent.putExtra(ServiceDetailActivity.SERVICE_TYPE,ServiceDetailActivity.SERVICE_TYPE_ENTERS_A_HIGHER_SCHOOL_GUIDE);
                                intent.putExtra(ServiceDetailActivity.OPEN_STATUS,mIsOpenService);
                                mContext.startActivity(intent);
                                break;
                            case 1:
                                Navigator.navWebActivity((Activity)mContext, ApiManager.API+"/Wap/Home/NewsDetail/41","");
                                break;
                            case 2:
                                intent=new Intent((Activity)mContext, ServiceDetailActivity.class);
                                intent.putExtra(ServiceDetailActivity.SERVICE_TYPE,ServiceDetailActivity.SERVICE_TYPE_TEACHER_VISIT);
                                intent.putExtra(ServiceDetailActivity.OPEN_STATUS,mIsOpenService);
                                mContext.startActivity(intent);
                                break;
                            case 3:
                                intent=new Intent((Activity)mContext, ServiceDetailActivity.class);
                                intent.putExtra(ServiceDetailActivity.SERVICE_TYPE,ServiceDetailActivity.SERVICE_TYPE_ACTIVITY_DYNAMIC);
                                intent.putExtra(ServiceDetailActivity.OPEN_STATUS,mIsOpenService);
                                mContext.startActivity(intent);
                                break;
                            case 4://在线客服
                                Navigator.navWebActivity((Activity)mContext, "https://static.meiqia.com/dist/standalone.html?eid=YOUR_MEIQIA_EID",mContext.getResources().getString(R.string.customer_service));
                                break;
                            case 5://我的分享
                                Navigator.navMyShare((Activity) mContext);
                                break;
                            case 6://致电助手
                                if(mPhoneDialog==null){
                                    mPhoneDialog=new PhoneDialog(mContext,"400 000 0000");
                                }
                                mPhoneDialog.show();
                                break;
                            case 7:
                                Navigator.navHelpActivity((Activity) mContext);
                                break;
                            default:
                                break;

                        }
                    }
                });
                break;
            case TYPE_WEIANTONG:
                // Only seven cells are mapped: 0 and 1 open service details, 2 opens news page 30,
                // and 3 to 6 open customer service, my share, phone and help. Position 7 and above
                // do nothing.
                mStaticGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    Intent intent;
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position){
                            case 0:
                                intent=new Intent(mContext, ServiceDetailActivity.class);
                                intent.putExtra(ServiceDetailActivity.SERVICE_TYPE,ServiceDetailActivity.SERVICE_TYPE_COMMUNITY_DYNAMIC);
                                intent.putExtra(ServiceDetailActivity.OPEN_STATUS,mIsOpenService);
                                mContext.startActivity(intent);
                                break;
                            case 1:
                                intent=new Intent(mContext, ServiceDetailActivity.class);
                                intent.putExtra(ServiceDetailActivity.SERVICE_TYPE,ServiceDetailActivity.SERVICE_TYPE_EMBASSY_REPORT);
                                intent.putExtra(ServiceDetailActivity.OPEN_STATUS,mIsOpenService);
                                mContext.startActivity(intent);
                                break;
                            case 2:
                                Navigator.navWebActivity((Activity)mContext,ApiManager.API+"/Wap/Home/NewsDetail/30","");
                                break;
                            case 3://在线客服
                                Navigator.navWebActivity((Activity)mContext, "https://static.meiqia.com/dist/standalone.html?eid=YOUR_MEIQIA_EID",mContext.getResources().getString(R.string.customer_service));
                                break;
                            case 4://我的分享
                                Navigator.navMyShare((Activity) mContext);
                                break;
                            case 5://致电助手
                                if(mPhoneDialog==null){
                                    mPhoneDialog=new PhoneDialog(mContext,"400 000 0000");
                                }
                                mPhoneDialog.show();
                                break;
                            case 6:
                                Navigator.navHelpActivity((Activity) mContext);
                                break;
                            default:
                                break;

                        }
                    }
                });
                break;
        }
    }

    /**
     * getItem returns null, so the adapter supplies no item objects and the click listeners work
     * from the position alone.
     */
    private class GvAdapter extends BaseAdapter {

       private String[] s;
       private int[]  pistures;

       public GvAdapter(String[] s, int[] pistures){
           this.s=s;
           this.pistures=pistures;
       }
        @Override
        public int getCount() {
            // The cell count follows the label array; for example, 8 labels give positions 0 to 7,
            // matching the eight cases of the first three types.
            return s.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Ids equal positions, in line with the position-keyed click handling.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled cell when the grid offers one and inflates item_gv_vp only
            // otherwise. Both child views are rebound on every call, so recycled cells show the
            // current icon and text.
            if(convertView==null){
                convertView=View.inflate(mContext,R.layout.item_gv_vp,null);
            }
            ((ImageView)convertView.findViewById(R.id.iv)).setImageResource(pistures[position]);
            ((TextView)convertView.findViewById(R.id.tv)).setText(s[position]);
            return convertView;
        }
    }
}
