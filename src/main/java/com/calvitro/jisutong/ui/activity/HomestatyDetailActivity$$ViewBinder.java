/*
 * Wires HomestatyDetailActivity's view fields to the views in its layout and routes taps on
 * selected views to its single onClick method. bind walks a fixed sequence. Each step looks up a
 * required view by id under source, casts it to the field's declared type and stores it on the
 * target. For clickable views it also attaches a debouncing listener that passes the tapped View
 * on, so onClick has to tell views apart by id. unbind is the counterpart that drops those view
 * references by nulling every field bind assigned, in the same order.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

/**
 * Typed on T rather than on the activity itself, so a subclass of HomestatyDetailActivity can
 * reuse this binder; because fields are written directly, every bound field on the activity must
 * be visible from this package.
 */
public class HomestatyDetailActivity$$ViewBinder<T extends HomestatyDetailActivity> implements ViewBinder<T> {
  /**
   * source is the root under which ids are searched. findRequiredView throws an
   * IllegalStateException carrying the description string when an id is absent, so the layout must
   * contain every id listed here. castView fails the same way when a view's class doesn't match
   * the field's type. target is final because the anonymous listeners below capture it.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener is attached to whatever view it holds at
    // that moment, so a listener must come right after its own lookup and before the next
    // reassignment.
    View view;
    // Bindings run top to bottom, so a missing or mistyped view partway through throws after the
    // fields above it are set and leaves every field and listener below it unset.
    view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
    // The description names both the field and onClick because this view serves both roles; the
    // same View object is stored in houseImg and given the listener.
    view = finder.findRequiredView(source, R.id.house_img, "field 'houseImg' and method 'onClick'");
    target.houseImg = finder.castView(view, R.id.house_img, "field 'houseImg'");
    // DebouncingOnClickListener drops a click while an earlier one is still waiting for its
    // re-enable post on the main thread, so a double tap reaches onClick once; its flag is shared
    // by all instances, so a tap on any other bound view in that window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // p0 is the view that was tapped, so every listener in this method can call the same
        // onClick and leave it to branch on p0's id.
        target.onClick(p0);
      }
    });
    // R.id.price, R.id.star and R.id.star_tip are also looked up by the GdppViewHolder binder,
    // each time under that binder's own source.
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.img_num, "field 'imgNum'");
    target.imgNum = finder.castView(view, R.id.img_num, "field 'imgNum'");
    view = finder.findRequiredView(source, R.id.houseName, "field 'houseName'");
    target.houseName = finder.castView(view, R.id.houseName, "field 'houseName'");
    view = finder.findRequiredView(source, R.id.star, "field 'star'");
    target.star = finder.castView(view, R.id.star, "field 'star'");
    view = finder.findRequiredView(source, R.id.star_text, "field 'starText'");
    target.starText = finder.castView(view, R.id.star_text, "field 'starText'");
    view = finder.findRequiredView(source, R.id.fwrz, "field 'fwrz'");
    target.fwrz = finder.castView(view, R.id.fwrz, "field 'fwrz'");
    view = finder.findRequiredView(source, R.id.gfqy, "field 'gfqy'");
    target.gfqy = finder.castView(view, R.id.gfqy, "field 'gfqy'");
    view = finder.findRequiredView(source, R.id.smrz, "field 'smrz'");
    target.smrz = finder.castView(view, R.id.smrz, "field 'smrz'");
    view = finder.findRequiredView(source, R.id.sqjh, "field 'sqjh'");
    target.sqjh = finder.castView(view, R.id.sqjh, "field 'sqjh'");
    view = finder.findRequiredView(source, R.id.xsyq_layout, "field 'xsyqLayout'");
    target.xsyqLayout = finder.castView(view, R.id.xsyq_layout, "field 'xsyqLayout'");
    // jtxx_zdfy and jtxx_wzxx_btn take the listener; the other views in the jtxx group are bound
    // only as fields.
    view = finder.findRequiredView(source, R.id.jtxx_zdfy, "field 'jtxxZdfy' and method 'onClick'");
    target.jtxxZdfy = finder.castView(view, R.id.jtxx_zdfy, "field 'jtxxZdfy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jtxx_content, "field 'jtxxContent'");
    target.jtxxContent = finder.castView(view, R.id.jtxx_content, "field 'jtxxContent'");
    view = finder.findRequiredView(source, R.id.jtxx_wzxx_btn, "field 'jtxxWzxxBtn' and method 'onClick'");
    target.jtxxWzxxBtn = finder.castView(view, R.id.jtxx_wzxx_btn, "field 'jtxxWzxxBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jtxx_house_type, "field 'jtxxHouseType'");
    target.jtxxHouseType = finder.castView(view, R.id.jtxx_house_type, "field 'jtxxHouseType'");
    view = finder.findRequiredView(source, R.id.jtxx_house_area, "field 'jtxxHouseArea'");
    target.jtxxHouseArea = finder.castView(view, R.id.jtxx_house_area, "field 'jtxxHouseArea'");
    view = finder.findRequiredView(source, R.id.jtxx_room_num, "field 'jtxxRoomNum'");
    target.jtxxRoomNum = finder.castView(view, R.id.jtxx_room_num, "field 'jtxxRoomNum'");
    view = finder.findRequiredView(source, R.id.jtxx_master_id, "field 'jtxxMasterId'");
    target.jtxxMasterId = finder.castView(view, R.id.jtxx_master_id, "field 'jtxxMasterId'");
    view = finder.findRequiredView(source, R.id.jtxx_smoking, "field 'jtxxSmoking'");
    target.jtxxSmoking = finder.castView(view, R.id.jtxx_smoking, "field 'jtxxSmoking'");
    view = finder.findRequiredView(source, R.id.jtxx_has_dog, "field 'jtxxHasDog'");
    target.jtxxHasDog = finder.castView(view, R.id.jtxx_has_dog, "field 'jtxxHasDog'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.tgfj_layout, "field 'tgfjLayout'");
    target.tgfjLayout = finder.castView(view, R.id.tgfj_layout, "field 'tgfjLayout'");
    view = finder.findRequiredView(source, R.id.jtss_layout, "field 'jtssLayout'");
    target.jtssLayout = finder.castView(view, R.id.jtss_layout, "field 'jtssLayout'");
    view = finder.findRequiredView(source, R.id.jtcy_layout, "field 'jtcyLayout'");
    target.jtcyLayout = finder.castView(view, R.id.jtcy_layout, "field 'jtcyLayout'");
    view = finder.findRequiredView(source, R.id.ycfw_layout, "field 'ycfwLayout'");
    target.ycfwLayout = finder.castView(view, R.id.ycfw_layout, "field 'ycfwLayout'");
    // The three school blocks repeat one pattern: image, name and distance stored as fields, then
    // the enclosing layout, which is the only view in the block that gets a listener here.
    view = finder.findRequiredView(source, R.id.school_1_img, "field 'school1Img'");
    target.school1Img = finder.castView(view, R.id.school_1_img, "field 'school1Img'");
    view = finder.findRequiredView(source, R.id.school_1_name, "field 'school1Name'");
    target.school1Name = finder.castView(view, R.id.school_1_name, "field 'school1Name'");
    view = finder.findRequiredView(source, R.id.school_1_distance, "field 'school1Distance'");
    target.school1Distance = finder.castView(view, R.id.school_1_distance, "field 'school1Distance'");
    view = finder.findRequiredView(source, R.id.school_1_layout, "field 'school1Layout' and method 'onClick'");
    target.school1Layout = finder.castView(view, R.id.school_1_layout, "field 'school1Layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.school_2_img, "field 'school2Img'");
    target.school2Img = finder.castView(view, R.id.school_2_img, "field 'school2Img'");
    view = finder.findRequiredView(source, R.id.school_2_name, "field 'school2Name'");
    target.school2Name = finder.castView(view, R.id.school_2_name, "field 'school2Name'");
    view = finder.findRequiredView(source, R.id.school_2_distance, "field 'school2Distance'");
    target.school2Distance = finder.castView(view, R.id.school_2_distance, "field 'school2Distance'");
    view = finder.findRequiredView(source, R.id.school_2_layout, "field 'school2Layout' and method 'onClick'");
    target.school2Layout = finder.castView(view, R.id.school_2_layout, "field 'school2Layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.school_3_img, "field 'school3Img'");
    target.school3Img = finder.castView(view, R.id.school_3_img, "field 'school3Img'");
    view = finder.findRequiredView(source, R.id.school_3_name, "field 'school3Name'");
    target.school3Name = finder.castView(view, R.id.school_3_name, "field 'school3Name'");
    view = finder.findRequiredView(source, R.id.school_3_distance, "field 'school3Distance'");
    target.school3Distance = finder.castView(view, R.id.school_3_distance, "field 'school3Distance'");
    view = finder.findRequiredView(source, R.id.school_3_layout, "field 'school3Layout' and method 'onClick'");
    target.school3Layout = finder.castView(view, R.id.school_3_layout, "field 'school3Layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four *_star views are bound as separate fields with no listener.
    view = finder.findRequiredView(source, R.id.jtyh_star, "field 'jtyhStar'");
    target.jtyhStar = finder.castView(view, R.id.jtyh_star, "field 'jtyhStar'");
    view = finder.findRequiredView(source, R.id.dlwz_star, "field 'dlwzStar'");
    target.dlwzStar = finder.castView(view, R.id.dlwz_star, "field 'dlwzStar'");
    view = finder.findRequiredView(source, R.id.shpz_star, "field 'shpzStar'");
    target.shpzStar = finder.castView(view, R.id.shpz_star, "field 'shpzStar'");
    view = finder.findRequiredView(source, R.id.hjws_star, "field 'hjwsStar'");
    target.hjwsStar = finder.castView(view, R.id.hjws_star, "field 'hjwsStar'");
    view = finder.findRequiredView(source, R.id.xspj_layout, "field 'xspjLayout'");
    target.xspjLayout = finder.castView(view, R.id.xspj_layout, "field 'xspjLayout'");
    view = finder.findRequiredView(source, R.id.jtdt_layout, "field 'jtdtLayout'");
    target.jtdtLayout = finder.castView(view, R.id.jtdt_layout, "field 'jtdtLayout'");
    view = finder.findRequiredView(source, R.id.gdpp_layout_container, "field 'gdppLayoutContainer'");
    target.gdppLayoutContainer = finder.castView(view, R.id.gdpp_layout_container, "field 'gdppLayoutContainer'");
    view = finder.findRequiredView(source, R.id.gdpp, "field 'gdpp'");
    target.gdpp = finder.castView(view, R.id.gdpp, "field 'gdpp'");
    // edit and statrtMatch are both stored as fields and wired to onClick, like the other views
    // whose description mentions the method.
    view = finder.findRequiredView(source, R.id.edit, "field 'edit' and method 'onClick'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.statrt_match, "field 'statrtMatch' and method 'onClick'");
    target.statrtMatch = finder.castView(view, R.id.statrt_match, "field 'statrtMatch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.spzs_num, "field 'spzsNum'");
    target.spzsNum = finder.castView(view, R.id.spzs_num, "field 'spzsNum'");
    view = finder.findRequiredView(source, R.id.xspj_tittle, "field 'xspjTittle'");
    target.xspjTittle = finder.castView(view, R.id.xspj_tittle, "field 'xspjTittle'");
    view = finder.findRequiredView(source, R.id.spzs_img, "field 'spzsImg'");
    target.spzsImg = finder.castView(view, R.id.spzs_img, "field 'spzsImg'");
    // mapLayout, not mapView from the top of this method, is the view that receives the click
    // listener; mapView is bound without one.
    view = finder.findRequiredView(source, R.id.map_layout, "field 'mapLayout' and method 'onClick'");
    target.mapLayout = finder.castView(view, R.id.map_layout, "field 'mapLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // jtss_ckgd, school_xkgd, xspj_ckgd and jtdt_ckgd each become a field and also get a listener,
    // while the *_split views next to them are bound only as fields.
    view = finder.findRequiredView(source, R.id.jtss_ckgd, "field 'jtssCkgd' and method 'onClick'");
    target.jtssCkgd = finder.castView(view, R.id.jtss_ckgd, "field 'jtssCkgd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ycfw_split, "field 'ycfwSplit'");
    target.ycfwSplit = finder.castView(view, R.id.ycfw_split, "field 'ycfwSplit'");
    view = finder.findRequiredView(source, R.id.school_xkgd, "field 'schoolXkgd' and method 'onClick'");
    target.schoolXkgd = finder.castView(view, R.id.school_xkgd, "field 'schoolXkgd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fjxx_layout, "field 'fjxxLayout'");
    target.fjxxLayout = finder.castView(view, R.id.fjxx_layout, "field 'fjxxLayout'");
    view = finder.findRequiredView(source, R.id.xspj_split, "field 'xspjSplit'");
    target.xspjSplit = finder.castView(view, R.id.xspj_split, "field 'xspjSplit'");
    view = finder.findRequiredView(source, R.id.xspj_ckgd, "field 'xspjCkgd' and method 'onClick'");
    target.xspjCkgd = finder.castView(view, R.id.xspj_ckgd, "field 'xspjCkgd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xspj_main_layout, "field 'xspjMainLayout'");
    target.xspjMainLayout = finder.castView(view, R.id.xspj_main_layout, "field 'xspjMainLayout'");
    // spzsSwtx is clickable, but spzsNum and spzsImg above are plain fields; spzs_icon further
    // down gets a listener without a field.
    view = finder.findRequiredView(source, R.id.spzs_swtx, "field 'spzsSwtx' and method 'onClick'");
    target.spzsSwtx = finder.castView(view, R.id.spzs_swtx, "field 'spzsSwtx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jtdt_split, "field 'jtdtSplit'");
    target.jtdtSplit = finder.castView(view, R.id.jtdt_split, "field 'jtdtSplit'");
    view = finder.findRequiredView(source, R.id.jtdt_ckgd, "field 'jtdtCkgd' and method 'onClick'");
    target.jtdtCkgd = finder.castView(view, R.id.jtdt_ckgd, "field 'jtdtCkgd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are looked up only so a listener can be attached. No field is stored, so
    // the description names the method alone and unbind has nothing to clear for them. They are
    // still required, so a layout without one of them fails here.
    view = finder.findRequiredView(source, R.id.friend_zone_list_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // At the activity level, star_tip only gets a click listener; GdppViewHolder stores a view
    // with the same id as its starTip field and attaches no listener.
    view = finder.findRequiredView(source, R.id.star_tip, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.spzs_icon, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // statrt_diaocha is the last lookup, so a failure at any earlier step means this view never
    // gets its listener.
    view = finder.findRequiredView(source, R.id.statrt_diaocha, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field bind assigned, in bind's order, so the activity stops holding its views. The
   * click listeners set in bind stay on their views, and the four listener-only views have no
   * field to clear.
   */
  @Override public void unbind(T target) {
    target.mapView = null;
    target.houseImg = null;
    target.price = null;
    target.imgNum = null;
    target.houseName = null;
    target.star = null;
    target.starText = null;
    target.fwrz = null;
    target.gfqy = null;
    target.smrz = null;
    target.sqjh = null;
    target.xsyqLayout = null;
    target.jtxxZdfy = null;
    target.jtxxContent = null;
    target.jtxxWzxxBtn = null;
    target.jtxxHouseType = null;
    target.jtxxHouseArea = null;
    target.jtxxRoomNum = null;
    target.jtxxMasterId = null;
    target.jtxxSmoking = null;
    target.jtxxHasDog = null;
    target.address = null;
    target.tgfjLayout = null;
    target.jtssLayout = null;
    target.jtcyLayout = null;
    target.ycfwLayout = null;
    target.school1Img = null;
    target.school1Name = null;
    target.school1Distance = null;
    target.school1Layout = null;
    target.school2Img = null;
    target.school2Name = null;
    target.school2Distance = null;
    target.school2Layout = null;
    target.school3Img = null;
    target.school3Name = null;
    target.school3Distance = null;
    target.school3Layout = null;
    target.jtyhStar = null;
    target.dlwzStar = null;
    target.shpzStar = null;
    target.hjwsStar = null;
    target.xspjLayout = null;
    target.jtdtLayout = null;
    target.gdppLayoutContainer = null;
    target.gdpp = null;
    target.edit = null;
    target.statrtMatch = null;
    target.spzsNum = null;
    target.xspjTittle = null;
    target.spzsImg = null;
    target.mapLayout = null;
    target.jtssCkgd = null;
    target.ycfwSplit = null;
    target.schoolXkgd = null;
    target.fjxxLayout = null;
    target.xspjSplit = null;
    target.xspjCkgd = null;
    target.xspjMainLayout = null;
    target.spzsSwtx = null;
    target.jtdtSplit = null;
    target.jtdtCkgd = null;
  }
}
