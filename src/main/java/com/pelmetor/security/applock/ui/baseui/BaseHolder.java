/*
 * Plain RecyclerView holder that keeps only the row view, the holder type BaseAdapter binds.
 */
package com.pelmetor.security.applock.ui.baseui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseHolder extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
    }
}
