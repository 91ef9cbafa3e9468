package com.pelmetor.security.applock.ui.dialog;

import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

/**
 * Dialog whose content is getLayoutResource(), bound with ButterKnife. A result goes to the target
 * fragment set with setTargetFragment.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public abstract int getLayoutResource();

    public abstract void onInit(View view, Bundle arguments, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(getLayoutResource(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        onInit(view, getArguments(), savedInstanceState);
    }

    /**
     * Hands the bundle, as the extras of an Intent, to the target fragment's onActivityResult with
     * the target request code.
     */
    public void setResultCallBack(int resultCode, Bundle bundle) {
        Fragment target = getTargetFragment();
        if (target != null) {
            target.onActivityResult(getTargetRequestCode(), resultCode, new Intent().putExtras(bundle));
        }
    }
}
