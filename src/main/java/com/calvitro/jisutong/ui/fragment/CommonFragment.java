/*
 * Shows a home screen of four horizontal strips: recommended and characteristic services with
 * fixed entries, plus host families and popular study cities loaded through ApiManager.
 * onCreateView binds the views, reads the stored member id, prepares house-type labels and an
 * empty-state view, then installs the recommended-service adapter at once and starts three
 * requests whose callbacks set the other adapters. Each request is added to compositeSubscription
 * from the base class. Most taps open the login screen; only a host-family tap with a nonzero
 * stored login type calls Utils.putHistory and opens that house's detail page.
 */
package com.calvitro.jisutong.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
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
import com.calvitro.common.view.HorizontalListView;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseFragment;
import com.calvitro.jisutong.entity.Area;
import com.calvitro.jisutong.entity.CharacteristicService;
import com.calvitro.jisutong.entity.GoodHouse;
import com.calvitro.jisutong.entity.UserInfo;
import com.calvitro.jisutong.ui.activity.MainActivity;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.PreferencesKey;
import com.calvitro.jisutong.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class CommonFragment extends BaseFragment{
	
	@Bind(R.id.lv_remenfuwu)
	HorizontalListView remenfuwuL;
	@Bind(R.id.lv_tesefuwu)
	HorizontalListView teseFuWuLv;
	@Bind(R.id.lv_yxjsjt)
	HorizontalListView goodHouseLv;
	@Bind(R.id.lv_rmlxcs)
	HorizontalListView rmlxcsLv;
	
	
	/**
	 * Root view inflated in onCreateView and returned to the framework.
	 */
	private View view;
	
	/**
	 * Member id read from SpCache, -1 when none is stored; sent with the host-family request.
	 */
	int userId;
	UserInfo	userInfo;
	
	/**
	 * Raw list of CharacteristicService items; stays null until the service request delivers, and
	 * TeSeFuWuAdapter checks it before reading any price.
	 */
	private List characteServiceList;//特色服务
	
    /**
     * Empty-state view built in onCreateView and placed after the host-family strip when that
     * request returns nothing.
     */
    View noDateView;
    /**
     * Labels for house type codes 1 to 3, held at indexes 0 to 2.
     */
    private String[] houseType;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null parent, so the root's layout attributes are not resolved against
		// the container.
		view = inflater.inflate(R.layout.fragment_comment, null);
		ButterKnife.bind(this, view);
		userId=SpCache.getInt(PreferencesKey.MEMBER_ID,-1);    //取得当前用户ID
		userInfo=MainActivity.userInfo;                          //获取登录信息
        // YzfzAdapter reads these labels each time it draws a host-family row.
        houseType = new String[3];
        houseType[0] = getStringRes(R.string.single_family);
        houseType[1] = getStringRes(R.string.apartment);
        houseType[2] = getStringRes(R.string.others);
		noDateView = inflater.inflate(R.layout.no_data_layout,null);
        // Width is the inherited screenWidth minus dp_15; -2 is WRAP_CONTENT for the height.
        noDateView.setLayoutParams(new LinearLayout
                .LayoutParams(screenWidth-getResources().getDimensionPixelOffset(R.dimen.dp_15), -2));
		// The recommended-service adapter is set synchronously; the other three strips stay empty
		// until their requests call back.
		initReMenFuWu();
		initYzjt();
		initReMenLiuXueChengShi();
		// Passes the string "-1" as the id argument; the method's parameter shadows the userId
		// field.
		getCharacterService("-1");
		return view;
	}

	/**
	 * Both onError and onNext end in initTeseFuWuLv, so the characteristic strip gets its adapter
	 * only after this request finishes.
	 */
	private void getCharacterService(String userId){
		// On failure the characteristic list is still set up, showing its fixed items without
		// prices.
		compositeSubscription.add(ApiManager.getCharacterService(userId).subscribe(new Subscriber<ArrayList>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
				initTeseFuWuLv();
			}

			@Override
			public void onNext(ArrayList strings) {
				// Stored before the adapter is built so getView can read prices from it.
				characteServiceList = strings;
				initTeseFuWuLv();
			}
		}));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// ButterKnife.unbind clears the four bound list fields.
		ButterKnife.unbind(this);
	}

	@OnClick({R.id.et_search,R.id.stu_home_fx_img1,R.id.iv_hezuoliuxuexuexiao,R.id.ljxq})
	public void onClick(View view){
		// Each of the four ids opens the login screen; et_search falls through to ljxq.
		switch (view.getId()) {
		case R.id.et_search:	
		case R.id.ljxq:
			Navigator.navLogin(getActivity());
			break;
		case R.id.iv_hezuoliuxuexuexiao:	
			Navigator.navLogin(getActivity());
			break;
		case R.id.stu_home_fx_img1:	
			Navigator.navLogin(getActivity());
			break;
		default:
			break;
		}
	}
	
	/**
	 * 初始化热门服务
	 */
	private void initReMenFuWu() {
		remenfuwuL.setAdapter(new ReMenFuWuAdapter());
		remenfuwuL.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The adapter always reports four items, so positions 0 to 3 cover every tap, and
				// each opens login.
				switch (position) {
				case 0: Navigator.navLogin(getActivity()); break;
				case 1: Navigator.navLogin(getActivity()); break;
				case 2: Navigator.navLogin(getActivity()); break;
				case 3: Navigator.navLogin(getActivity()); break;

				default:
					break;
				}
			}
		});
	}
	/**
	 * 旗舰特色服务
	 */
	private void initTeseFuWuLv() {
		// A new adapter is installed each time this runs; it reads characteServiceList at draw
		// time, so prices appear only if the list was set first.
		teseFuWuLv.setAdapter(new TeSeFuWuAdapter());
		teseFuWuLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				switch (position) {
				case 0: Navigator.navLogin(getActivity()); break;
				case 1: Navigator.navLogin(getActivity()); break;
				case 2: Navigator.navLogin(getActivity()); break;
				case 3: Navigator.navLogin(getActivity()); break;

				default:
					break;
				}
			}
		});
	}
	
	/**
	 * 初始化优选寄宿家庭
	 */
	private void initYzjt() {

		// onError is empty, so after a failed request the host-family strip keeps no adapter and
		// no empty-state view is shown.
		compositeSubscription.add(ApiManager.getGoodHouse(userId).subscribe(new Subscriber<ArrayList>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
			}

			@Override
			public void onNext(final ArrayList arrayList) {
				// A null or empty result inserts noDateView into the strip's parent right after
				// goodHouseLv; the adapter is still set, and with a null list it reports zero
				// rows.
				if (arrayList == null || arrayList.size() == 0) {
					ViewGroup strip = (ViewGroup) goodHouseLv.getParent();
					strip.addView(noDateView, strip.indexOfChild(goodHouseLv) + 1);
				}
				goodHouseLv.setAdapter(new YzfzAdapter(arrayList));
				goodHouseLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

						if (arrayList == null || arrayList.size() == 0) {
							RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.rl_yxjxjt);
							layout.addView(noDateView);
						} else {
							// YzfzAdapter.getItem returns null, so the house is read straight from
							// the captured list.
							GoodHouse goodHouse = (GoodHouse) arrayList.get(position);

							// LOGIN_TYPE defaults to 0; any other stored value leads to
							// Utils.putHistory and the detail page opened with the house id and
							// true, while 0 sends the user to login.
							int mLoginType = SpCache.getInt(PreferencesKey.LOGIN_TYPE, 0);
							if (mLoginType != 0) {
								Utils.putHistory(compositeSubscription,goodHouse);
								Navigator.navHomestatyDetailActivity(getActivity(), goodHouse.getHouseId(), true);
							} else {
								Navigator.navLogin(getActivity());
							}
						}

					}
				});
			}
		}));


	}
	
	/**
	 * 初始化热门留学城市
	 */
	private void initReMenLiuXueChengShi() {
		// Errors are ignored, leaving the city strip without an adapter.
		compositeSubscription.add(ApiManager.getHotCity().subscribe(new Subscriber<ArrayList>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
			}

			@Override
			public void onNext(final ArrayList arrayList) {
				int size = arrayList.size();
				rmlxcsLv.setAdapter(new ReMenLiuXueChengShiAdapter(arrayList));
				// Every city tap opens login regardless of position.
				rmlxcsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						Navigator.navLogin(getActivity());

					}
				});
			}
		}));
	}
	
	
	/********************                  adapter                     *******************************/

	/********************     	//tip1.推荐服务   adapter                      *******************************/
	class ReMenFuWuAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			// Fixed at four entries, all defined in getView; getItem and getItemId return
			// placeholders, so callers must go by position.
			return 4;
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
			// A recycled row view is reused, but a new holder repeats the view lookups on every
			// call.
			if (convertView == null) {
				convertView = View.inflate(getActivity(), R.layout.item_remennfuwu, null);
			}
			ReMenFuWuViewHolder viewHolder = new ReMenFuWuViewHolder(convertView);
			switch (position) {
			case 0:
				viewHolder.iv.setImageResource(R.drawable.bn_znjs1);
				// Positions 0 and 1 share the content string ppyzjt; statusTv is never written in
				// this strip.
				viewHolder.nameTv.setText(R.string.znjtpp);
				viewHolder.contentTv.setText(R.string.ppyzjt);
				break;

			case 1:
				viewHolder.iv.setImageResource(R.drawable.bn_zhgl1);
				viewHolder.nameTv.setText(R.string.zhgl);
				viewHolder.contentTv.setText(R.string.ppyzjt);
				break;

			case 2:
				viewHolder.iv.setImageResource(R.drawable.bn_zjtg1);
				viewHolder.nameTv.setText(R.string.zjtg);
				viewHolder.contentTv.setText(R.string.zjtg1);
				break;
			case 3:
				viewHolder.iv.setImageResource(R.drawable.bn_jsjb1);
				viewHolder.nameTv.setText(R.string.jsjb);
				viewHolder.contentTv.setText(R.string.jsjb1);
				break;

			default:
				break;
			}
			return convertView;
		}
	}
	
	/********************     //tip.特色服务    adapter                    *******************************/
	class TeSeFuWuAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return 4;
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
			// Uses the same row layout and holder as the recommended-service strip.
			if (convertView == null) {
				convertView = View.inflate(getActivity(), R.layout.item_remennfuwu, null);
			}
			ReMenFuWuViewHolder viewHolder = new ReMenFuWuViewHolder(convertView);
			switch (position) {
			case 0:
				viewHolder.iv.setImageResource(R.drawable.bn_lxph1);
				viewHolder.nameTv.setText(R.string.lxph);
				viewHolder.contentTv.setText(R.string.lxph1);
				// Positions map to list indexes out of order: 0 reads index 3, 1 reads 0, 2 reads
				// 1, 3 reads 2. Each guard checks the size reaches that index, so with a two-item
				// list only positions 1 and 2 show a price. With price 50 at index 3, position 0
				// shows "$50" followed by the my string.
				if (characteServiceList != null && characteServiceList.size() > 3) {
					CharacteristicService hokeService = (CharacteristicService)characteServiceList.get(3);
					viewHolder.statusTv.setText("$"+hokeService.getPrice() + getString(R.string.my));
				}
				break;
			case 1:
				viewHolder.iv.setImageResource(R.drawable.bn_yjfy1);
				viewHolder.nameTv.setText(R.string.yjfy);
				viewHolder.contentTv.setText(R.string.yjfy1);
				if (characteServiceList != null && characteServiceList.size() > 0) {

					CharacteristicService yimianfeiService = (CharacteristicService)characteServiceList.get(0);
					viewHolder.statusTv.setText( "$"+yimianfeiService.getPrice() + getString(R.string.my));
				}
				break;

			case 2:
				viewHolder.iv.setImageResource(R.drawable.bn_sxgh1);
				viewHolder.nameTv.setText(R.string.sxgh);
				viewHolder.contentTv.setText(R.string.sxgh1);
				if (characteServiceList != null && characteServiceList.size() > 1) {
					CharacteristicService yimianfeiService = (CharacteristicService)characteServiceList.get(1);

					// Unlike the other three entries, no my string is appended here.
					viewHolder.statusTv.setText( "$"+yimianfeiService.getPrice());
				}
				break;
			case 3:
				viewHolder.iv.setImageResource(R.drawable.bn_lmtx1);
				viewHolder.nameTv.setText(R.string.lmtx);
				viewHolder.contentTv.setText(R.string.lmtx1);
				if (characteServiceList != null && characteServiceList.size() > 2) {
					CharacteristicService yimianfeiService = (CharacteristicService)characteServiceList.get(2);
					viewHolder.statusTv.setText( "$"+yimianfeiService.getPrice() + getString(R.string.my));
				}
				break;

			default:
				break;
			}
			return convertView;
		}
		
	}
	/**
	 * Row holder shared by both service adapters; binding happens in the constructor, so the
	 * fields are ready as soon as it returns.
	 */
	static class ReMenFuWuViewHolder{
		@Bind(R.id.stu_home_fx_img1)
		SimpleDraweeView iv;
		@Bind(R.id.tv_name)
		TextView nameTv;
		@Bind(R.id.tv_content)
		TextView contentTv;
		@Bind(R.id.tv_status)
		TextView statusTv;
		ReMenFuWuViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
	
	

	/********************     //tip2.优选寄宿家庭      adapter               *******************************/
	class YzfzAdapter extends BaseAdapter{
		/**
		 * Raw list kept as given; a null list is handled in getCount.
		 */
		ArrayList list;
		public YzfzAdapter(ArrayList list) {
			this.list=list;
		}
		
		@Override
		public int getCount() {
			// A null list counts as zero rows, so the empty-result case draws nothing.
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
            // Rows are taken from the raw list by position and cast to GoodHouse.
            GoodHouse goodHouse = (GoodHouse) list.get(position);
            GoodHouseViewHolder viewHolder = new GoodHouseViewHolder(convertView);
            Utils.setImage(viewHolder.stuHomeHistoryImg1, goodHouse.getHouseImg());
            viewHolder.price.setText("$" + goodHouse.getHousePrice());
            viewHolder.stuHomeHistoryTitle.setText(goodHouse.getHouseName());
            viewHolder.spzs.setText(goodHouse.getNum() + "%");
            String loadName = "";
            if (goodHouse != null) {
                //房型序号转为房型名称
                if (goodHouse.getHouseType() > 0 && goodHouse.getHouseType() < 4) {
                    // Codes 1 to 3 select houseType[code - 1], so code 2 gives the apartment
                    // label; any other code leaves the label empty.
                    loadName = houseType[goodHouse.getHouseType() - 1];
                }
                // Text is the star count, the star_level string, a middle dot, then the type
                // label.
                viewHolder.tip.setText(goodHouse.getStar() + getResources().getString(R.string.star_level) + "·" + loadName);
                //按百分比匹配背景
                if (goodHouse.getNum() >= 70) {
                    // Percent thresholds: 70 and up picks circle_percent_good, at least 40 but
                    // under 70 picks circle_percent, anything lower circle_percent_low; a value of
                    // 55 picks circle_percent.
                    viewHolder.spzs.setBackgroundResource(R.drawable.circle_percent_good);
                } else if (goodHouse.getNum() >= 40) {
                    viewHolder.spzs.setBackgroundResource(R.drawable.circle_percent);
                } else {
                    viewHolder.spzs.setBackgroundResource(R.drawable.circle_percent_low);
                }

                viewHolder.star.setRating(goodHouse.getStar());
                // Both arrows are reset to visible first because a recycled row may still carry
                // GONE from another position. The left arrow is then hidden on the first row and
                // the right arrow on every row but the last; with three rows, row 0 shows neither,
                // row 1 only the left, row 2 both.
                viewHolder.left.setVisibility(View.VISIBLE);
                viewHolder.right.setVisibility(View.VISIBLE);
                if (position == 0) {
                    viewHolder.left.setVisibility(View.GONE);
                }
                if (position != getCount() - 1) {
                    viewHolder.right.setVisibility(View.GONE);
                }
            }
            return convertView;
        }
	}
	
	
	/**
	 * Holder for one host-family row; the constructor binds all eight annotated fields from the
	 * given row view.
	 */
	static class GoodHouseViewHolder{
		GoodHouseViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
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
	}
	
	/********************     //tip3.热门留学城市（标题）adapter               *******************************/
	class ReMenLiuXueChengShiAdapter extends BaseAdapter{
		ArrayList list;
		public ReMenLiuXueChengShiAdapter(ArrayList list) {
			this.list=list;
		}
		
		@Override
		public int getCount() {
			// A null list gives zero rows.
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
				convertView = View.inflate(getActivity(), R.layout.item_remenchengshi, null);
			}

			ReMenChengShiViewHolder viewHolder = new ReMenChengShiViewHolder(convertView);
			Area area= (Area) list.get(position);
			// Image address is ApiManager.IMG, a slash, then the area's image path.
			viewHolder.iv.setImageURI(Uri.parse(ApiManager.IMG+"/"+area.getImgUrl()));
			viewHolder.addressTv.setText(area.getName());
			// Count text is the house number followed directly by the Host_Families string, with
			// no separator added.
			viewHolder.jixujiatingnumTv.setText(area.getHouseNum()+getResources().getString(R.string.Host_Families));

			return convertView;
		}
		
	}
	
	/**
	 * Popular-city row holder, bound from the row view in its constructor.
	 */
	static class ReMenChengShiViewHolder{
		@Bind(R.id.stu_home_fx_img1)
		SimpleDraweeView iv;
		@Bind(R.id.tv_address)
		TextView addressTv;
		@Bind(R.id.tv_jixujiating_num)
		TextView jixujiatingnumTv;
		ReMenChengShiViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
	
	
}
