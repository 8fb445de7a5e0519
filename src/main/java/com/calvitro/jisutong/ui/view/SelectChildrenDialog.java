/*
 * Shows a dialog that lists UserInfo entries, each with a head image and a name, and reports the
 * tapped row's position to a listener before dismissing. The list stays empty until setUserInfos
 * supplies the data, and cancel only dismisses.
 */
package com.calvitro.jisutong.ui.view;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.entity.UserInfo;
import com.calvitro.jisutong.ui.dialog.BaseCentryDialog;

import java.util.List;

public class SelectChildrenDialog extends BaseCentryDialog {
    private Context mContext;
    private List<UserInfo> userInfos;
    private OnSelectListener onSelectListener;
    private ListView lv;

    /**
     * Installs a fresh adapter on each call. The adapter reads userInfos through the outer field,
     * so it shows the list passed in most recently, and a null list shows no rows.
     */
    public void setUserInfos(List<UserInfo> infos) {
        userInfos = infos;
        lv.setAdapter(new LvAdapter());
    }

    /**
     * Builds the dialog view through initDialog first, because the lookups below read mDialogView.
     */
    public SelectChildrenDialog(Context context) {
        mContext = context;
        initDialog(R.layout.dialog_select_children, context,false);
        lv = (ListView) mDialogView.findViewById(R.id.lv_children);
        mDialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the position is passed; the caller maps it back to the list it gave
                // setUserInfos.
                if(onSelectListener != null){
                    onSelectListener.onItemSelect(i);
                }
                dismiss();
            }
        });
    }

    class LvAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            return userInfos == null ? 0 : userInfos.size();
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
            // Rows are recycled, so the image and name are set on every bind to replace the
            // previous row's values.
            if(view == null){
                view = View.inflate(mContext,R.layout.item_children,null);
            }

            UserInfo userInfo = userInfos.get(i);
            // The image URI is ApiManager.IMG, then a slash, then the user's head image path. The
            // name shows the last name followed directly by the first name, with no separator.
            View findViewById = view.findViewById(R.id.head_img);
            ((SimpleDraweeView)findViewById).setImageURI(Uri.parse(ApiManager.IMG+"/"+userInfo.getHeadImg()));
            ((TextView)view.findViewById(R.id.name)).setText(userInfo.getLastName()+userInfo.getFirstName());

            return view;
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * positon is the row index, which equals the index in the list given to setUserInfos.
     */
    public interface  OnSelectListener{
       void onItemSelect(int positon);
    }
}
