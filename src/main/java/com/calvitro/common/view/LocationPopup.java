/*
 * A popup window that inflates a layout resource as its content and can be shown at screen offsets
 * or as a dropdown under an anchor. It is touchable, focusable and closes on outside touches, and
 * an optional listener set through setmPopupDissmis is told when it closes.
 */
package com.calvitro.common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class LocationPopup extends PopupWindow {

	private Context mContext;
	private int mViewId;
	public View mView;
	public int mViewWidht;
	public int mViewHight;

	public LocationPopup(Context context, int viewId) {
		mContext = context;
		mViewId = viewId;

		setTouchable(true);
		setFocusable(true);
		setOutsideTouchable(true);
		setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
		setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		// A non-null background lets outside touches dismiss the popup, as PopupWindow requires on
		// older Android releases.
		setBackgroundDrawable(new BitmapDrawable());
		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				// The callback runs whenever one is registered when the popup is dismissed.
				if(mPopupDissmis != null){
					mPopupDissmis.onPopupDissmiss();
				}
			}
		});

		// Inflated once with no parent. mView is public so callers can find child views in it.
		mView = View.inflate(mContext, mViewId, null);
		setContentView(mView);
	}
	
	private void changleScreenColor(float nums)
	{
		// mContext must be an Activity here or the cast throws.
		WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
		lp.alpha = nums;
		((Activity) mContext).getWindow().setAttributes(lp);
	}
	
	public interface PopupDissmiss {
		void onPopupDissmiss();
	}
	
	public PopupDissmiss mPopupDissmis;
	public void setmPopupDissmis(PopupDissmiss mPopupDissmis) {
		this.mPopupDissmis = mPopupDissmis;
	}

	/**
	 * Passes gravity 0 with alpha and bottom as the x and y offsets, and does nothing if the popup
	 * is already showing.
	 */
	public void show(View parent,int alpha,int bottom)
	{
		if (this != null && !isShowing()) {
			showAtLocation(parent, 0, alpha, bottom);
		}
	}
	
	/**
	 * Anchors below parent, without the isShowing check used by the other show.
	 */
	public void show(View parent)
	{
		showAsDropDown(parent);
	}
}
