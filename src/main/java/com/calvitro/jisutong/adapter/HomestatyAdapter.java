/*
 * Shows a list of GoodHouse entries, one row each, in the order of the list passed in, which the
 * adapter holds by reference. newView inflates a row and stores a holder in its tag. bindView
 * reads that holder back and writes the image, price, name, percentage badge, star rating, a
 * caption with stars and house type, and a marker for houses flagged as over.
 */
package com.calvitro.jisutong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.common.adapter.BindableAdapter;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.custom.SimpleTagImageView;
import com.calvitro.jisutong.entity.GoodHouse;
import com.calvitro.jisutong.utils.Utils;

import java.util.List;

public class HomestatyAdapter extends BindableAdapter<GoodHouse>{
	/**
	 * Type codes 1 to 3 map to these strings at index code minus 1.
	 */
	private int[] houseType={R.string.single_family,R.string.apartment,R.string.others};
	private List<GoodHouse> mList;
	public HomestatyAdapter(Context context,List<GoodHouse> list) {
		super(context);
		mList=list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public GoodHouse getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View newView(LayoutInflater inflater, int position, ViewGroup container) {
		View view = inflater.inflate(R.layout.homestaty_list_item, null);
		ViewHolder viewHolder = new ViewHolder(view);
		view.setTag(viewHolder);
		return view;
	}

	@Override
	public void bindView(GoodHouse item, int position, View view) {

		ViewHolder viewHolder = (ViewHolder) view.getTag();
		Utils.setImage(viewHolder.img,item.getHouseImg());
		viewHolder.price.setText("$" + item.getHousePrice());
		viewHolder.name.setText(item.getHouseName());
		viewHolder.spzs.setText(item.getNum()+"%");
		// Any type outside 1 to 3, e.g. 0 or 5, keeps this default; type 2 gives houseType[1], the
		// apartment string.
		int s=R.string.single_family;
		if(item.getHouseType()>0&&item.getHouseType()<4){
			s=houseType[item.getHouseType()-1];
		}
		// The caption joins the star value, a fixed label and the localized type name.
		viewHolder.tip.setText(item.getStar() + "星评级·" + getContext().getResources().getString(s));
		// Badge bands: 70 and up good, 40 to 69 middle, below 40 low; e.g. 55 picks
		// circle_percent.
		if(item.getNum()>=70){
			viewHolder.spzs.setBackgroundResource(R.drawable.circle_percent_good);
		}else if(item.getNum()>=40&&item.getNum()<70){
			viewHolder.spzs.setBackgroundResource(R.drawable.circle_percent);
		}else{
			viewHolder.spzs.setBackgroundResource(R.drawable.circle_percent_low);
		}
		// Both branches set visibility, so a recycled row never keeps the marker from an earlier
		// house.
		if(item.isOver()){
			viewHolder.simpleTagImageView.setVisibility(View.VISIBLE);
		}else{
			viewHolder.simpleTagImageView.setVisibility(View.INVISIBLE);
		}
		viewHolder.star.setRating(item.getStar());
	}

	static class ViewHolder {
		@Bind(R.id.img)
		SimpleDraweeView img;
		@Bind(R.id.price)
		TextView price;
		@Bind(R.id.spzs)
		TextView spzs;
		@Bind(R.id.name)
		TextView name;
		@Bind(R.id.stiv)
		SimpleTagImageView simpleTagImageView;
		@Bind(R.id.star)
		RatingBar star;
		@Bind(R.id.tip)
		TextView tip;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);

		}
	}

}
