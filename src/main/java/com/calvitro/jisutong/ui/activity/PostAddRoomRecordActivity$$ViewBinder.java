/*
 * Connects PostAddRoomRecordActivity's annotated fields and its click handler to the views of its
 * content view. bind looks up each id, casts the view to the field's type and stores it. The back,
 * next, term, match-icon and move-in-date ids also get listeners that forward to target.onClick,
 * which dispatches on the view id. unbind clears the view fields so the activity stops holding the
 * views. The activity calls ButterKnife.bind(this) right after setContentView, so every id is
 * looked up in that layout.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

/**
 * Typed on T so that the activity or any subclass of it can be bound.
 */
public class PostAddRoomRecordActivity$$ViewBinder<T extends PostAddRoomRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable reused for each lookup, since every view is stored in its field or
    // given a listener straight away.
    View view;
    // findRequiredView fails with the description text in its message when the layout lacks the
    // id. castView then casts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.room_list_layout, "field 'roomListLayout'");
    target.roomListLayout = finder.castView(view, R.id.room_list_layout, "field 'roomListLayout'");
    view = finder.findRequiredView(source, R.id.kxfw_title, "field 'kxfwTitle'");
    target.kxfwTitle = finder.castView(view, R.id.kxfw_title, "field 'kxfwTitle'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_gender, "field 'userGender'");
    target.userGender = finder.castView(view, R.id.user_gender, "field 'userGender'");
    view = finder.findRequiredView(source, R.id.user_age, "field 'userAge'");
    target.userAge = finder.castView(view, R.id.user_age, "field 'userAge'");
    view = finder.findRequiredView(source, R.id.user_english, "field 'userEnglish'");
    target.userEnglish = finder.castView(view, R.id.user_english, "field 'userEnglish'");
    view = finder.findRequiredView(source, R.id.user_phone, "field 'userPhone'");
    target.userPhone = finder.castView(view, R.id.user_phone, "field 'userPhone'");
    view = finder.findRequiredView(source, R.id.user_school, "field 'userSchool'");
    target.userSchool = finder.castView(view, R.id.user_school, "field 'userSchool'");
    // spzs_icon is the only id used both as a field and as a click target, so it gets a field
    // assignment and a listener.
    view = finder.findRequiredView(source, R.id.spzs_icon, "field 'spzsIcon' and method 'onClick'");
    target.spzsIcon = finder.castView(view, R.id.spzs_icon, "field 'spzsIcon'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled. A quick double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.spzs_img, "field 'spzsImg'");
    target.spzsImg = finder.castView(view, R.id.spzs_img, "field 'spzsImg'");
    view = finder.findRequiredView(source, R.id.xsyq_layout, "field 'xsyqLayout'");
    target.xsyqLayout = finder.castView(view, R.id.xsyq_layout, "field 'xsyqLayout'");
    view = finder.findRequiredView(source, R.id.fee_fz, "field 'feeFz'");
    target.feeFz = finder.castView(view, R.id.fee_fz, "field 'feeFz'");
    view = finder.findRequiredView(source, R.id.fee_zz, "field 'feeZz'");
    target.feeZz = finder.castView(view, R.id.fee_zz, "field 'feeZz'");
    view = finder.findRequiredView(source, R.id.fee_fw, "field 'feeFw'");
    target.feeFw = finder.castView(view, R.id.fee_fw, "field 'feeFw'");
    view = finder.findRequiredView(source, R.id.fee_total, "field 'feeTotal'");
    target.feeTotal = finder.castView(view, R.id.fee_total, "field 'feeTotal'");
    view = finder.findRequiredView(source, R.id.date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.zq, "field 'zq'");
    target.zq = finder.castView(view, R.id.zq, "field 'zq'");
    view = finder.findRequiredView(source, R.id.fee_recv, "field 'feeRecv'");
    target.feeRecv = finder.castView(view, R.id.fee_recv, "field 'feeRecv'");
    view = finder.findRequiredView(source, R.id.switch_view_recv, "field 'switchViewRecv'");
    target.switchViewRecv = finder.castView(view, R.id.switch_view_recv, "field 'switchViewRecv'");
    view = finder.findRequiredView(source, R.id.rev_recv_line, "field 'revRecvLine'");
    target.revRecvLine = finder.castView(view, R.id.rev_recv_line, "field 'revRecvLine'");
    view = finder.findRequiredView(source, R.id.fee_food, "field 'feeFood'");
    target.feeFood = finder.castView(view, R.id.fee_food, "field 'feeFood'");
    view = finder.findRequiredView(source, R.id.switch_view_food, "field 'switchViewFood'");
    target.switchViewFood = finder.castView(view, R.id.switch_view_food, "field 'switchViewFood'");
    view = finder.findRequiredView(source, R.id.rev_food_line, "field 'revFoodLine'");
    target.revFoodLine = finder.castView(view, R.id.rev_food_line, "field 'revFoodLine'");
    view = finder.findRequiredView(source, R.id.fee_wash, "field 'feeWash'");
    target.feeWash = finder.castView(view, R.id.fee_wash, "field 'feeWash'");
    view = finder.findRequiredView(source, R.id.switch_view_wash, "field 'switchViewWash'");
    target.switchViewWash = finder.castView(view, R.id.switch_view_wash, "field 'switchViewWash'");
    view = finder.findRequiredView(source, R.id.rev_wash_line, "field 'revWashLine'");
    target.revWashLine = finder.castView(view, R.id.rev_wash_line, "field 'revWashLine'");
    view = finder.findRequiredView(source, R.id.fee_clean, "field 'feeClean'");
    target.feeClean = finder.castView(view, R.id.fee_clean, "field 'feeClean'");
    view = finder.findRequiredView(source, R.id.switch_view_clean, "field 'switchViewClean'");
    target.switchViewClean = finder.castView(view, R.id.switch_view_clean, "field 'switchViewClean'");
    view = finder.findRequiredView(source, R.id.fee_recv_layout, "field 'feeRecvLayout'");
    target.feeRecvLayout = finder.castView(view, R.id.fee_recv_layout, "field 'feeRecvLayout'");
    view = finder.findRequiredView(source, R.id.fee_food_layout, "field 'feeFoodLayout'");
    target.feeFoodLayout = finder.castView(view, R.id.fee_food_layout, "field 'feeFoodLayout'");
    view = finder.findRequiredView(source, R.id.fee_wash_layout, "field 'feeWashLayout'");
    target.feeWashLayout = finder.castView(view, R.id.fee_wash_layout, "field 'feeWashLayout'");
    view = finder.findRequiredView(source, R.id.fee_clean_layout, "field 'feeCleanLayout'");
    target.feeCleanLayout = finder.castView(view, R.id.fee_clean_layout, "field 'feeCleanLayout'");
    view = finder.findRequiredView(source, R.id.spzs_num, "field 'spzsNum'");
    target.spzsNum = finder.castView(view, R.id.spzs_num, "field 'spzsNum'");
    view = finder.findRequiredView(source, R.id.fee_fz_title, "field 'feeFzTitle'");
    target.feeFzTitle = finder.castView(view, R.id.fee_fz_title, "field 'feeFzTitle'");
    view = finder.findRequiredView(source, R.id.fee_zz_title, "field 'feeZzTitle'");
    target.feeZzTitle = finder.castView(view, R.id.fee_zz_title, "field 'feeZzTitle'");
    // These ids have no field; they are looked up only to attach the click forwarder.
    view = finder.findRequiredView(source, R.id.friend_zone_list_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // Debouncing matters most here: next opens the confirmation dialog, so one tap gives one
    // dialog.
    view = finder.findRequiredView(source, R.id.next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rz_date, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zq_date, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.roomListLayout = null;
    target.kxfwTitle = null;
    target.userName = null;
    target.userGender = null;
    target.userAge = null;
    target.userEnglish = null;
    target.userPhone = null;
    target.userSchool = null;
    target.spzsIcon = null;
    target.spzsImg = null;
    target.xsyqLayout = null;
    target.feeFz = null;
    target.feeZz = null;
    target.feeFw = null;
    target.feeTotal = null;
    target.tvDate = null;
    target.zq = null;
    target.feeRecv = null;
    target.switchViewRecv = null;
    target.revRecvLine = null;
    target.feeFood = null;
    target.switchViewFood = null;
    target.revFoodLine = null;
    target.feeWash = null;
    target.switchViewWash = null;
    target.revWashLine = null;
    target.feeClean = null;
    target.switchViewClean = null;
    target.feeRecvLayout = null;
    target.feeFoodLayout = null;
    target.feeWashLayout = null;
    target.feeCleanLayout = null;
    target.spzsNum = null;
    target.feeFzTitle = null;
    target.feeZzTitle = null;
  }
}
