/*
 * Turns a list of schools into rows that show a picture, the Chinese name and the straight-line
 * distance from one fixed house position. newView inflates a row and stores a ViewHolder in its
 * tag. bindView reads that tag back, so every row it gets must have come from newView. The
 * caller's list is kept by reference.
 */
package com.calvitro.jisutong.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.common.adapter.BindableAdapter;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.entity.School;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 项目名:   JiSuTong
 * 包名:     com.calvitro.jisutong.adapter
 * 文件名:   NearSchoolAdapter
 * 描述:   <p>周围学校列表，显示图片、名称和距离</p>
 */
public class NearSchoolAdapter extends BindableAdapter<School> {
    private ArrayList<School> mList;
    /**
     * Origin for every distance; it is set once in the constructor.
     */
    private LatLng houseLatLng;
    /**
     * Two fixed decimals, so 1.2345 becomes "1.23".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    public NearSchoolAdapter(Context context, ArrayList<School> mList, LatLng houseLatLng) {
        super(context);
        this.mList = mList;
        this.houseLatLng = houseLatLng;
    }

    @Override
    public School getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id does not follow an item whose index changes.
        return position;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        // With a null parent, the row root's XML layout_ attributes are not applied.
        View view = inflater.inflate(R.layout.near_school_item, null);
        ViewHolder viewHolder = new ViewHolder(view);
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void bindView(School item, int position, View view) {
        ViewHolder viewHolder = (ViewHolder)view.getTag();

        // Distance is worked out once per School and cached on the item, so later binds of the
        // same item reuse the stored string.
        if (item.getDistance() == null) {
            LatLng latLng = new LatLng(item.getLati(), item.getLong());
            // calculateLineDistance gives metres, and dividing by 1000 gives kilometres, so 1234.5
            // m turns into "1.23" before it fills the R.string.distance template.
            String distance = getContext().getString(R.string.distance,
                    decimalFormat.format(AMapUtils.calculateLineDistance(houseLatLng, latLng)/1000));
            item.setDistance(distance);
        }

        viewHolder.Distance.setText(item.getDistance());
        // The image path is appended to ApiManager.IMG with a slash between them.
        viewHolder.Img.setImageURI(Uri.parse(ApiManager.IMG + "/" + item.getImgUrl()));
        viewHolder.Name.setText(item.getCHNSchoolName());
    }

    static class ViewHolder {

        @Bind(R.id.school_1_img)
        SimpleDraweeView Img;
        @Bind(R.id.school_1_name)
        TextView Name;
        @Bind(R.id.school_1_distance)
        TextView Distance;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
