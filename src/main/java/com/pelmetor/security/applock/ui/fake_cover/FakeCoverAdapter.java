/*
 * Shows the available fake covers as a list of square tiles: the adapter inflates item_fake_cover
 * for each item, sizes each tile to half the screen width, and the holder fills in name, icon and
 * selected state from the matching FakeCover. When a cover's icon resource cannot be set, the
 * holder falls back to a built-in icon chosen by its position in the list.
 */
package com.pelmetor.security.applock.ui.fake_cover;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelmetor.security.applock.R;
import com.pelmetor.security.applock.model.FakeCover;
import com.pelmetor.security.applock.ui.baseui.BaseAdapter;
import com.pelmetor.security.applock.ui.baseui.BaseHolder;
import com.pelmetor.security.applock.util.ScreenUtil;

import java.util.List;

public class FakeCoverAdapter extends BaseAdapter<FakeCoverAdapter.FakeCoverHolder> {
    /**
     * Held by reference, not copied; the adapter reads it on every bind and count, so it must not
     * be null.
     */
    private List<FakeCover> mCovers;
    private int mItemSize;
    private LayoutInflater mInflate;

    protected FakeCoverAdapter(Context context, List<FakeCover> covers) {
        super(context);
        mCovers = covers;
        mInflate = LayoutInflater.from(context);
        // Computed once per adapter; a 1080 px wide screen gives tiles of 540 by 540 px.
        mItemSize = ScreenUtil.getWidthScreen(context) / 2;
    }

    @Override
    public FakeCoverHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflate.inflate(R.layout.item_fake_cover, parent, false);
        return new FakeCoverHolder(view, mItemSize);
    }

    @Override
    public void onBindViewHolder(FakeCoverHolder holder, int position) {
        holder.bind(mCovers.get(position));
    }

    @Override
    public int getItemCount() {
        return mCovers.size();
    }

    static class FakeCoverHolder extends BaseHolder {
        private AppCompatTextView tvName;
        private AppCompatImageView imgIcon;
        private AppCompatImageView imgStatus;

        public FakeCoverHolder(View itemView, int size) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            imgIcon = itemView.findViewById(R.id.img_icon);
            imgStatus = itemView.findViewById(R.id.img_selected);
            // Replaces the layout params from the inflated XML so every tile is a square of the
            // given size.
            itemView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        }

        public void bind(FakeCover cover) {
            tvName.setText(cover.getName());
            try {
                imgIcon.setImageResource(cover.getIconRes());
            } catch (Exception e) {
                // Fallback by list position: positions 1 to 5 map to fixed launcher icons, while
                // position 0 and anything past 5 use the app's default launcher icon.
                switch (getAdapterPosition()) {
                    case 1:
                        imgIcon.setImageResource(R.mipmap.ic_launcher_alarm);
                        break;
                    case 2:
                        imgIcon.setImageResource(R.mipmap.ic_launcher_calendar);
                        break;
                    case 3:
                        imgIcon.setImageResource(R.mipmap.ic_launcher_download);
                        break;
                    case 4:
                        imgIcon.setImageResource(R.mipmap.ic_launcher_flash);
                        break;
                    case 5:
                        imgIcon.setImageResource(R.mipmap.ic_launcher_note);
                        break;
                    default:
                        imgIcon.setImageResource(R.mipmap.ic_launcher);
                        break;

                }

            }
            // Selected state is set on every bind, so a recycled holder never keeps the previous
            // cover's state.
            imgStatus.setSelected(cover.isSelected());
        }
    }
}
