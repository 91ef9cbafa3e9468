/*
 * Dialog with no window title that shows the dialog_alert layout, made only through Builder, which
 * holds the settings until create(). create() constructs the dialog, whose constructor sets the
 * content view, so the later lookups find the title, message and button views. It then fills the
 * texts, lets bindButton wire or hide each button and applies cancelability.
 */
package com.pelmetor.security.applock.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.pelmetor.security.applock.R;

/**
 * A dialog with a title, a message and two buttons. Either button calls its listener, if any, and
 * closes the dialog.
 */
public class AlertDialog extends Dialog {

    private AlertDialog(@NonNull Context context) {
        super(context);
        // The no-title feature has to be requested before setContentView; Android rejects the
        // request once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_alert);
    }

    private void bindButton(int id, int text, final OnClickListener listener) {
        Button button = findViewById(id);
        // A text of 0, the Builder's value when no button setter was called, hides the button. So
        // a dialog can have two buttons, one or none.
        if (text == 0) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(view);
                }
                // Dismisses after the listener runs, and also when no listener was given.
                dismiss();
            }
        });
    }

    public interface OnClickListener {
        void onClick(View view);
    }

    public static class Builder {
        private final Context mContext;
        private String mTitle;
        private String mMessage;
        /**
         * Cancelable unless setCancelable(false) is called, so by default back closes the dialog
         * without either listener running.
         */
        private boolean mCancelable = true;
        private int mNegativeText;
        private int mPositiveText;
        private OnClickListener mNegativeListener;
        private OnClickListener mPositiveListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setNegativeButtonText(int text, OnClickListener listener) {
            mNegativeText = text;
            mNegativeListener = listener;
            return this;
        }

        public Builder setPositiveButtonText(int text, OnClickListener listener) {
            mPositiveText = text;
            mPositiveListener = listener;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(mContext);
            TextView title = dialog.findViewById(R.id.tv_title);
            title.setText(mTitle);
            // A null title hides the title view. The message view stays shown even when the
            // message is null.
            title.setVisibility(mTitle == null ? View.GONE : View.VISIBLE);
            ((TextView) dialog.findViewById(R.id.tv_message)).setText(mMessage);
            dialog.bindButton(R.id.btn_negative, mNegativeText, mNegativeListener);
            dialog.bindButton(R.id.btn_positive, mPositiveText, mPositiveListener);
            dialog.setCancelable(mCancelable);
            return dialog;
        }
    }
}
