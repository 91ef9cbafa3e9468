/*
 * A rating prompt built as a DialogFragment, so the framework can recreate it through
 * onCreateDialog. The positive button hands this app's package name to
 * MoreAppActivity.openStorePage. The negative button has no listener and only closes the dialog.
 */
package com.pelmetor.security.applock.ui.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.pelmetor.security.applock.MoreAppActivity;
import com.pelmetor.security.applock.R;

/**
 * Asks for a rating: opens this app's store page, or closes.
 */
public class RateDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.pelmetor_rate_title)
                .setMessage(R.string.pelmetor_rate_message)
                .setPositiveButton(R.string.pelmetor_rate_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MoreAppActivity.openStorePage(getActivity(), getActivity().getPackageName());
                    }
                })
                .setNegativeButton(R.string.pelmetor_securitycancel, null)
                .create();
    }
}
