/*
 * Base for RecyclerView adapters that pass a tap on any row to one listener as the row's position.
 * Subclasses bind rows in the two-argument onBindViewHolder, which RecyclerView reaches through
 * the payload version here. That version calls super first and then gives the row view a new click
 * listener.
 */
package com.pelmetor.security.applock.ui.baseui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * RecyclerView adapter that reports a tap on a row by its position.
 */
public abstract class BaseAdapter<H extends BaseHolder> extends RecyclerView.Adapter<H> {
    protected final Context mContext;
    /**
     * Read only when a tap happens, so a listener set or replaced after rows are bound still gets
     * their taps; while it is null, taps are ignored.
     */
    private OnItemClickListener mItemClickListener;

    public BaseAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull final H holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    // The position is read at tap time, not bind time, so it follows rows that
                    // moved after binding.
                    mItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
