/*
 * Lists the stored selfies newest first and opens a detail screen for a tapped row. Opening the
 * list clears the session's new-selfie flag. When the detail reports a deletion, the fragment
 * prunes its own list, which the adapter shares, and refreshes the rows. A separate button opens
 * the selfie settings.
 */
package com.pelmetor.security.applock.ui.selfie;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelmetor.security.applock.R;
import com.pelmetor.security.applock.SessionManager;
import com.pelmetor.security.applock.model.Selfie;
import com.pelmetor.security.applock.ui.baseui.BaseAdapter;
import com.pelmetor.security.applock.ui.baseui.BaseFragment;
import com.pelmetor.security.applock.ui.selfie_detail.SelfieDetailActivity;
import com.pelmetor.security.applock.ui.selfie_setting.SelfieSettingActivity;

import java.util.Iterator;
import java.util.List;

/**
 * The intruder selfies, newest first. A tap opens the selfie's detail, which may delete it.
 */
public class SelfieFragment extends BaseFragment implements BaseAdapter.OnItemClickListener {
    private static final int REQUEST_DETAIL = 1004;

    private List<Selfie> mSelfies;
    private SelfieAdapter mAdapter;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_selfie;
    }

    @Override
    public void onInit(View view, Bundle arguments, Bundle savedInstanceState) {
        SessionManager.getInstance().setNewsSelfie(false);
        // Loaded once here; the same list object goes to the adapter, so later edits to mSelfies
        // change what it shows.
        mSelfies = Selfie.listAll(Selfie.class, "time DESC");
        RecyclerView recyclerView = view.findViewById(R.id.rv_selfies);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SelfieAdapter(getContext(), mSelfies);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        view.findViewById(R.id.btn_selfie_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SelfieSettingActivity.class));
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(getContext(), SelfieDetailActivity.class);
        // Passes the row's Selfie under arg_selfie; the detail's answer comes back through
        // onActivityResult.
        intent.putExtra("arg_selfie", mSelfies.get(position));
        startActivityForResult(intent, REQUEST_DETAIL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancels, missing data and any action other than action_deleted leave the list as it is.
        if (resultCode != Activity.RESULT_OK || data == null || !"action_deleted".equals(data.getAction())) {
            return;
        }
        // The detail names the selfie by its app id; of that app's selfies, the one gone from the
        // store is the deleted one.
        long appId = data.getLongExtra("arg_selfie_id", -1);
        // Iterator.remove keeps the loop valid while deleting. For example, with rows for app 7
        // having ids 3 and 5 and only id 5 gone from the store, just id 5 is dropped.
        for (Iterator<Selfie> it = mSelfies.iterator(); it.hasNext(); ) {
            Selfie selfie = it.next();
            if (selfie.getAppId() == appId && Selfie.findById(Selfie.class, selfie.getId()) == null) {
                it.remove();
            }
        }
        // Full refresh, since more than one row may have been removed.
        mAdapter.notifyDataSetChanged();
    }
}
