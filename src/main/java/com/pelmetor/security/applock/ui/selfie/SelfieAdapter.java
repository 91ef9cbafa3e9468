/*
 * Binds a list of Selfie records to rows inflated from item_selfie. The caller owns the list and
 * passes it in. The adapter keeps that same reference, so removals the owner makes show once it
 * calls notifyDataSetChanged. Each row loads the image path through Glide, center-cropped, and
 * prints the app name and the capture time.
 */
package com.pelmetor.security.applock.ui.selfie;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.pelmetor.security.applock.R;
import com.pelmetor.security.applock.model.Selfie;
import com.pelmetor.security.applock.ui.baseui.BaseAdapter;
import com.pelmetor.security.applock.ui.baseui.BaseHolder;
import com.pelmetor.security.applock.util.TimeUtil;

import java.util.List;

/**
 * Rows of selfies: the photo, the app it was taken at and the time.
 */
public class SelfieAdapter extends BaseAdapter<SelfieAdapter.SelfieHolder> {
    private final List<Selfie> mSelfies;

    SelfieAdapter(Context context, List<Selfie> selfies) {
        super(context);
        mSelfies = selfies;
    }

    @Override
    public SelfieHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because the RecyclerView attaches the row itself; the
        // parent is still passed so the row's layout params resolve against it.
        return new SelfieHolder(LayoutInflater.from(mContext).inflate(R.layout.item_selfie, parent, false));
    }

    @Override
    public void onBindViewHolder(SelfieHolder holder, int position) {
        Selfie selfie = mSelfies.get(position);
        Glide.with(mContext).load(selfie.getImageUrl()).centerCrop().into(holder.imgSelfie);
        holder.tvName.setText(selfie.getAppElement().getName());
        // The stored time is in milliseconds; a capture at 2:05:09 in the afternoon reads as
        // year/month/day followed by 14:05:09, in the device's zone.
        holder.tvTime.setText(TimeUtil.toString(selfie.getTime(), "yyyy/MM/dd HH:mm:ss"));
    }

    @Override
    public int getItemCount() {
        return mSelfies.size();
    }

    /**
     * Looks up the three row views once per holder, so binding only sets values.
     */
    static class SelfieHolder extends BaseHolder {
        private final AppCompatImageView imgSelfie;
        private final AppCompatTextView tvName;
        private final AppCompatTextView tvTime;

        SelfieHolder(View itemView) {
            super(itemView);
            imgSelfie = itemView.findViewById(R.id.img_selfie);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
