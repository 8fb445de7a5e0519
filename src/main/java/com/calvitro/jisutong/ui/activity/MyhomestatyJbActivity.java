/*
 * Shows one monthly briefing for a member: its text fields, meal and record rows, a list of member
 * news posts and a room fee summary. onCreate reads the briefing id from the intent and the member
 * id from SpCache. It then sends two independent requests: one for the briefing detail and one for
 * the member's briefing list. The list fills an options picker that opens from the date label.
 * Choosing an entry replaces id and calls getData again, so every rendering pass must clear and
 * rebuild its dynamic rows. Both subscriptions are added to compositeSubscription from
 * BaseActivity.
 */
package com.calvitro.jisutong.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.common.cache.SpCache;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.App;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.Briefing;
import com.calvitro.jisutong.entity.BriefingDetail;
import com.calvitro.jisutong.entity.MemberNews;
import com.calvitro.jisutong.entity.Records;
import com.calvitro.jisutong.entity.UserInfo;
import com.calvitro.jisutong.utils.DateUtil;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.PreferencesKey;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import rx.Subscriber;
import rx.Subscription;

public class MyhomestatyJbActivity extends BaseActivity {
  @Bind(R.id.friends)
  TextView friends;
  @Bind(R.id.evaluate)
  TextView evaluate;
  @Bind(R.id.health_degree)
  TextView healthDegree;
  @Bind(R.id.eat_ontime)
  TextView eatOntime;
  @Bind(R.id.record)
  LinearLayout record;
  @Bind(R.id.member_news_layout)
  LinearLayout memberNewsLayout;
  @Bind(R.id.sketch)
  TextView sketch;
  @Bind(R.id.choiceDate)
  TextView choiceDate;
  @Bind(R.id.name)
  TextView name;
  @Bind(R.id.month)
  TextView month;
  @Bind(R.id.fee_fz_title)
  TextView feeFzTitle;

  @Bind(R.id.fee_fz)
  TextView feeFz;
  @Bind(R.id.fee_zz)
  TextView feeZz;
  @Bind(R.id.fee_total)
  TextView feeTotal;
  @Bind(R.id.headImg)
  SimpleDraweeView headImg;

  /**
   * Member id read from SpCache under MEMBER_ID, or -1 when none is stored; it is sent with both
   * requests.
   */
  private int userId;

  private OptionsPickerView optionsPickerView;
  /**
   * Briefings offered in the picker; the picker's options1 index reads straight from this list, so
   * it must hold the same entries in the same order that setPicker received.
   */
  private ArrayList<Briefing> briefingArrayList;
  private LayoutInflater inflater;
  /**
   * Id of the briefing being shown: first the intent extra "id" (0 if absent), then the id of
   * whatever the picker selects.
   */
  private int id;

  private Subscription detailSubscription;
  private Subscription briefingListSubscription;

  private String[] Cndegrees = new String[]{"小学", "初中", "高中", "大学"};

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_jb);
    ButterKnife.bind(this);
    inflater = LayoutInflater.from(getActivity());
    id = getIntent().getIntExtra("id", 0);
    userId = SpCache.getInt(PreferencesKey.MEMBER_ID, -1);
    optionsPickerView = new OptionsPickerView(this);
    briefingArrayList = new ArrayList<>();
    // Selecting only works once getBriefingList has filled the list, because options1 indexes
    // briefingArrayList.
    optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int option2, int options3) {
        id = briefingArrayList.get(options1).getId();
        choiceDate.setText(briefingArrayList.get(options1).getPickerViewText());
        // Reloads the whole screen for the newly chosen briefing.
        getData();
      }
    });

    // The two requests do not wait on each other, so the detail can render before the picker list
    // arrives.
    getData();
    getBriefingList();
  }

  /**
   * Fetches the briefing detail for id and userId and renders it. It runs at start and again after
   * each picker choice, so every container is emptied before it is refilled.
   */
  private void getData() {

    if (detailSubscription != null) {
      detailSubscription.unsubscribe();
    }
    compositeSubscription.add(detailSubscription = ApiManager.getBriefingDetail(id, userId)
        .subscribe(new Subscriber<BriefingDetail>() {
      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(Throwable e) {

      }

      @Override
      public void onNext(BriefingDetail briefingDetail) {
        Briefing briefing = briefingDetail.getBriefing();
        if (briefing != null) {
          UserInfo userInfo = briefing.getMember();
          if (userInfo != null) {
            name.setText(userInfo.getLastName() + " " + briefingDetail.getBriefing().getMember().getFirstName());
            headImg.setImageURI(Uri.parse(ApiManager.IMG + "/" + userInfo.getHeadImg()));
          }
          // Both labels are built from the month number; a month of 3 gives "3月简报" in the date
          // label.
          month.setText("的" + briefing.getMonth() + "月简报");
          choiceDate.setText(briefing.getMonth() + "月简报");
          friends.setText(briefing.getFriends());
          evaluate.setText(briefing.getEvaluate());
          healthDegree.setText(briefing.getHealthDegreeTag());

          // eatOnTime is a comma list of codes, and only 2, 4 and 8 add a label; other codes are
          // skipped. For example, "2,8" gives "早餐 晚餐 ". When the field is empty, the label keeps
          // its previous text.
          if (!TextUtils.isEmpty(briefing.getEatOnTime())) {
            String[] arr = briefing.getEatOnTime().split(",");
            StringBuilder stringBuilder = new StringBuilder();
            if (arr != null) {
              for (int i = 0; i < arr.length; i++) {
                if (arr[i].equals("2")) {
                  stringBuilder.append("早餐 ");
                } else if (arr[i].equals("4")) {
                  stringBuilder.append("中餐 ");
                } else if (arr[i].equals("8")) {
                  stringBuilder.append("晚餐 ");
                }
              }
            }
            eatOntime.setText(stringBuilder.toString());
          }

          // Cleared on every pass; otherwise rows from the previously chosen briefing would stay
          // above the new ones.
          record.removeAllViews();
          if (!TextUtils.isEmpty(briefing.getRecord())) {
            // Each entry has the form name:value, so "a:b" puts a in recordName and b in record.
            String[] recordItem = briefing.getRecord().split(",");
            if (recordItem != null && recordItem.length > 0) {
              for (int i = 0; i < recordItem.length; i++) {
                View view = inflater.inflate(R.layout.stu_record_list_item, null);
                RecordHolder holder = new RecordHolder(view);
                String[] parts = recordItem[i].split(":", -1);
                holder.recordName.setText(parts[0]);
                holder.record.setText(parts.length > 1 ? parts[1] : "");
                record.addView(view);
              }
            }
          } else {
            // An empty record shows the no-data layout instead of rows.
            record.addView(LayoutInflater.from(getActivity()).inflate(R.layout.no_data_layout, null));
          }

          // App.isZh() decides whether the Chinese or the English sketch is shown.
          if (App.isZh()) {
            sketch.setText(briefing.getCNSketch());
          } else {
            sketch.setText(briefing.getENSketch());
          }
        }
        // News posts are rendered even when the briefing itself is null.
        int size = briefingDetail.getMemberNews().size();
        memberNewsLayout.removeAllViews();
        if (size > 0) {
          for (int i = 0; i < size; i++) {
            View view = inflater.inflate(R.layout.friend_zone_list_item_jb, null);
            ViewHolder viewHolder = new ViewHolder(view);

            final MemberNews item = (MemberNews) briefingDetail.getMemberNews().get(i);
            viewHolder.date.setText(item.getCreateTimeTag());
            viewHolder.myShareListItemHead.setImageURI(Uri.parse(ApiManager.IMG + "/" + item.getHeadImg()));
            viewHolder.name.setText(item.getLastName() + " " + item.getFirstName());
            viewHolder.title.setText(item.getContent());
            viewHolder.dzNum.setText("" + item.getAdmireTotal());
            viewHolder.plNum.setText("" + item.getCommentTotal());
            // All three image slots start hidden, and only as many as there are image names are
            // shown. A post with more than three names shows the first three.
            viewHolder.img1.setVisibility(View.INVISIBLE);
            viewHolder.img2.setVisibility(View.INVISIBLE);
            viewHolder.img3.setVisibility(View.INVISIBLE);
            if (item.isSelf()) {
              viewHolder.del.setVisibility(View.VISIBLE);
            } else {
              viewHolder.del.setVisibility(View.INVISIBLE);
            }
            if (item.isSelfAdmire()) {
              viewHolder.dz.setSelected(true);
            } else {
              viewHolder.dz.setSelected(false);
            }
            if (!TextUtils.isEmpty(item.getImages())) {
              // Image names are separated by '|', which is escaped because split takes a regex;
              // "a|b" fills img1 and img2.
              String[] arr = item.getImages().split("\\|");
              if (arr.length > 0) {
                if (arr.length == 1) {
                  viewHolder.img1.setVisibility(View.VISIBLE);
                  viewHolder.img1.setImageURI(Uri.parse(ApiManager.IMG + "/" + arr[0]));
                } else if (arr.length == 2) {
                  viewHolder.img1.setVisibility(View.VISIBLE);
                  viewHolder.img1.setImageURI(Uri.parse(ApiManager.IMG + "/" + arr[0]));
                  viewHolder.img2.setVisibility(View.VISIBLE);
                  viewHolder.img2.setImageURI(Uri.parse(ApiManager.IMG + "/" + arr[1]));
                } else if (arr.length >= 3) {
                  viewHolder.img1.setVisibility(View.VISIBLE);
                  viewHolder.img1.setImageURI(Uri.parse(ApiManager.IMG + "/" + arr[0]));
                  viewHolder.img2.setVisibility(View.VISIBLE);
                  viewHolder.img2.setImageURI(Uri.parse(ApiManager.IMG + "/" + arr[1]));
                  viewHolder.img3.setVisibility(View.VISIBLE);
                  viewHolder.img3.setImageURI(Uri.parse(ApiManager.IMG + "/" + arr[2]));
                }
              }
            } else {
              // GONE rather than INVISIBLE, so a post without images takes no space for the image
              // row.
              viewHolder.img1.setVisibility(View.GONE);
              viewHolder.img2.setVisibility(View.GONE);
              viewHolder.img3.setVisibility(View.GONE);
            }
            memberNewsLayout.addView(view);
            // item is final so the listener opens the detail for this row's own post id.
            view.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                Navigator.navFriendZoneDetailActivity(getActivity(), item.getId() + "");
              }
            });
          }
        } else {
          memberNewsLayout.addView(LayoutInflater.from(getActivity()).inflate(R.layout.no_data_layout, null));
        }

        // The fee block is filled only when room records exist; otherwise it keeps its layout
        // text.
        Records records = briefingDetail.getRoomRecords();
        if (records != null) {
          feeFzTitle.setText(getString(R.string.rent));
          // If startDate cannot be parsed, the title stays the plain rent string set just above.
          Date startDate = DateUtil.getDate("yyyy-MM-dd HH:mm:ss", records.getStartDate());
          if (startDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate);
            // The end date is start plus months; a start on the 15th with 3 months ends on the
            // 15th three months later, shown as yyyy.MM.dd~yyyy.MM.dd.
            calendar.add(Calendar.MONTH, records.getMonths());
            String dateStr = DateUtil.getStringDate("yyyy.MM.dd", startDate) + "~" + DateUtil.getStringDate("yyyy.MM.dd", calendar.getTime());
            feeFzTitle.setText(getString(R.string.rent) + "：" + dateStr);
          }
          // Rent is the monthly charge times the months, so 500 over 3 months shows "$1500".
          feeFz.setText("$" + records.getRoomCharge() * records.getMonths());
          // The extras are four monthly fees summed and then multiplied by months: (10+20+5+15)*3
          // = 150. The total below comes from getTotalPay as given, not from these two figures.
          int zz = (records.getClean() + records.getFood() + records.getWash() + records.getReceive()) * records.getMonths();
          feeZz.setText("$" + zz);
          feeTotal.setText("$" + records.getTotalPay());
        }
      }
    }));
  }

  /**
   * Loads the member's briefings (second argument 1) into the picker. Each onNext appends to the
   * same list that the picker indexes.
   */
  private void getBriefingList() {
    compositeSubscription.add(briefingListSubscription = ApiManager.getBriefingList(userId, 1)
        .subscribe(new Subscriber<ArrayList>() {
      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(Throwable e) {

      }

      @Override
      public void onNext(ArrayList arrayList) {
        briefingArrayList.addAll(arrayList);
        optionsPickerView.setPicker(briefingArrayList);
        // Non-cyclic, so the wheel stops at the first and the last briefing.
        optionsPickerView.setCyclic(false);
      }
    }));
  }

  /**
   * Back closes the screen. The date label opens the picker, which stays empty until
   * getBriefingList has delivered.
   */
  @OnClick({R.id.my_share_back, R.id.choiceDate})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.my_share_back:
        finish();
        break;
      case R.id.choiceDate:
        if (briefingArrayList.isEmpty() && briefingListSubscription.isUnsubscribed()) {
          getBriefingList();
        }
        optionsPickerView.show();
        break;
    }
  }

  /**
   * Holds the views of one news row, bound from the inflated item view.
   */
  static class ViewHolder {
    @Bind(R.id.my_share_list_item_head)
    SimpleDraweeView myShareListItemHead;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.img1)
    SimpleDraweeView img1;
    @Bind(R.id.img2)
    SimpleDraweeView img2;
    @Bind(R.id.img3)
    SimpleDraweeView img3;
    @Bind(R.id.date)
    TextView date;
    @Bind(R.id.del)
    TextView del;
    @Bind(R.id.dz)
    ImageView dz;
    @Bind(R.id.dz_num)
    TextView dzNum;
    @Bind(R.id.pl_num)
    TextView plNum;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }

  /**
   * Holds the name and value labels of one record row.
   */
  class RecordHolder {
    @Bind(R.id.record_name)
    TextView recordName;
    @Bind(R.id.record)
    TextView record;

    RecordHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
