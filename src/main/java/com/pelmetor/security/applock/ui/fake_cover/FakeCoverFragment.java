package com.pelmetor.security.applock.ui.fake_cover;

import android.content.ComponentName;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelmetor.security.applock.R;
import com.pelmetor.security.applock.model.FakeCover;
import com.pelmetor.security.applock.ui.baseui.BaseAdapter;
import com.pelmetor.security.applock.ui.baseui.BaseFragment;
import com.pelmetor.security.applock.ui.splash.SplashActivity;

import java.util.List;

/**
 * Grid of the covers the launcher entry can take. Picking one selects it alone and switches the
 * launcher entry to its activity alias.
 */
public class FakeCoverFragment extends BaseFragment implements BaseAdapter.OnItemClickListener {
    /**
     * Covers after the app's own, in the order of the icon fallbacks in FakeCoverAdapter and
     * SplashActivity.
     */
    private static final int[] NAMES = {R.string.pelmetor_cover_alarm, R.string.pelmetor_cover_calendar,
            R.string.pelmetor_cover_download, R.string.pelmetor_cover_flash, R.string.pelmetor_cover_note};
    private static final String[] ALIASES = {"AlarmCover", "CalendarCover", "DownloadCover", "FlashCover", "NoteCover"};
    private static final int[] ICONS = {R.mipmap.ic_launcher_alarm, R.mipmap.ic_launcher_calendar,
            R.mipmap.ic_launcher_download, R.mipmap.ic_launcher_flash, R.mipmap.ic_launcher_note};

    private List<FakeCover> mCovers;
    private FakeCoverAdapter mAdapter;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_fake_cover;
    }

    @Override
    public void onInit(View view, Bundle arguments, Bundle savedInstanceState) {
        mCovers = FakeCover.listAll(FakeCover.class);
        if (mCovers.isEmpty()) {
            seedCovers();
        }
        RecyclerView recyclerView = view.findViewById(R.id.rv_covers);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mAdapter = new FakeCoverAdapter(getContext(), mCovers);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
    }

    private void seedCovers() {
        String splash = SplashActivity.class.getName();
        mCovers.add(new FakeCover(getString(R.string.app_name), splash, R.mipmap.ic_launcher, true));
        for (int i = 0; i < NAMES.length; i++) {
            mCovers.add(new FakeCover(getString(NAMES[i]),
                    SplashActivity.class.getPackage().getName() + "." + ALIASES[i], ICONS[i], false));
        }
        FakeCover.saveInTx(mCovers);
    }

    @Override
    public void onItemClick(int position) {
        FakeCover picked = mCovers.get(position);
        // The old entry is turned off before the new one is turned on, so picking the selected
        // cover again leaves it on.
        for (FakeCover cover : mCovers) {
            if (cover.isSelected()) {
                disableComponent(new ComponentName(getContext(), cover.getAlias()));
            }
            cover.setSelected(cover == picked);
            cover.save();
        }
        enableComponent(new ComponentName(getContext(), picked.getAlias()));
        mAdapter.notifyDataSetChanged();
    }
}
