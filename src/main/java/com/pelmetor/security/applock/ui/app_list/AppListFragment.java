package com.pelmetor.security.applock.ui.app_list;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelmetor.security.applock.R;
import com.pelmetor.security.applock.model.AppElement;
import com.pelmetor.security.applock.ui.baseui.BaseFragment;

/**
 * The imported apps by name, each with its lock switch.
 */
public class AppListFragment extends BaseFragment {
    private AppListAdapter mAdapter;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_app_list;
    }

    @Override
    public void onInit(View view, Bundle arguments, Bundle savedInstanceState) {
        RecyclerView recyclerView = view.findViewById(R.id.rv_apps);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AppListAdapter(getContext(), AppElement.listAll(AppElement.class, "name"));
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Shows only the apps whose name holds the key; an empty key shows all.
     */
    public void filter(String key) {
        mAdapter.filter(key);
    }
}
