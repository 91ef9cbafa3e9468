/*
 * Shows one RecyclerView row per app with a lock switch, over a filtered view of one list. filter
 * rebuilds the shown list and redraws; binding writes each switch change both to storage and to
 * LockManager's in-memory list, so the running LockService sees it at the next foreground move
 * without reloading.
 */
package com.pelmetor.security.applock.ui.app_list;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.bumptech.glide.Glide;
import com.pelmetor.security.applock.LockManager;
import com.pelmetor.security.applock.R;
import com.pelmetor.security.applock.model.AppElement;
import com.pelmetor.security.applock.ui.baseui.BaseAdapter;
import com.pelmetor.security.applock.ui.baseui.BaseHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rows of apps with a lock switch; switching stores the block flag and tells LockManager.
 */
public class AppListAdapter extends BaseAdapter<AppListAdapter.AppHolder> {
    /**
     * The full list given by the fragment; never replaced.
     */
    private final List<AppElement> mApps;
    /**
     * Either mApps itself or a filtered copy holding the same AppElement objects, so a switch
     * change made in a filtered view also shows in mApps.
     */
    private List<AppElement> mShownApps;

    AppListAdapter(Context context, List<AppElement> apps) {
        super(context);
        mApps = apps;
        mShownApps = apps;
    }

    void filter(String key) {
        // Both sides are lowered with the default locale, so matching ignores case: key "MA"
        // matches "Maps" and "Gmail"; the empty key matches every app, since every string contains
        // it.
        String lowerKey = key.toLowerCase(Locale.getDefault());
        mShownApps = new ArrayList<>();
        for (AppElement app : mApps) {
            if (app.getName().toLowerCase(Locale.getDefault()).contains(lowerKey)) {
                mShownApps.add(app);
            }
        }
        // Rebinds every row, since the shown list was replaced as a whole.
        notifyDataSetChanged();
    }

    @Override
    public AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppHolder(LayoutInflater.from(mContext).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(AppHolder holder, int position) {
        final AppElement app = mShownApps.get(position);
        holder.tvName.setText(app.getName());
        Glide.with(mContext).load(app.getIconUri()).into(holder.imgIcon);
        // Clearing the listener first keeps setChecked from firing the previous app's listener on
        // a recycled row, which would store that app with this row's state.
        holder.switchLock.setOnCheckedChangeListener(null);
        holder.switchLock.setChecked(app.isBlock());
        // The listener captures the final app, so it saves the element bound now, not whichever
        // one the holder shows later.
        holder.switchLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                app.setBlock(isChecked);
                // The stored flag is what LockService reads to rebuild its list in onCreate.
                app.save();
                if (isChecked) {
                    LockManager.instance().addBlackList(app.getPackageName());
                } else {
                    LockManager.instance().removeBlackList(app.getPackageName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mShownApps.size();
    }

    static class AppHolder extends BaseHolder {
        private final AppCompatImageView imgIcon;
        private final AppCompatTextView tvName;
        private final SwitchCompat switchLock;

        AppHolder(View itemView) {
            super(itemView);
            imgIcon = itemView.findViewById(R.id.img_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            switchLock = itemView.findViewById(R.id.switch_lock);
        }
    }
}
