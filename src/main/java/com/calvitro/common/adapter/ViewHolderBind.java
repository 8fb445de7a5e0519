/*
 * Base RecyclerView holder whose subclasses get the item view in the constructor and fill it in
 * bind for each item and position.
 */
package com.calvitro.common.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView.ViewHolder 的基类, 初始化 ViewHolder 中的 ViewWidget
 */

public abstract class ViewHolderBind<T> extends RecyclerView.ViewHolder {

    public ViewHolderBind(View itemView) {
        super(itemView);
    }

    public abstract void bind(T item, int position);
}
