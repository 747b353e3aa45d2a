/*
 * Builds a small dialog in code, with no layout file. AlertDialogBuilder collects a message and up
 * to two buttons, then create() assembles a white, padded column that holds a message row and,
 * when any listener is set, a button row. Whether a listener was set picks between the two modes,
 * so setting only button texts still yields a loading dialog.
 */
package com.garvatec.shoppingguide.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small dialog with a message. Built by AlertDialogBuilder: without buttons it is a loading
 * dialog (spinner and message) that a touch outside does not close; with buttons it asks the user
 * and each button calls its listener.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // This has to come before setContentView, which create() calls later, because a window
        // feature requested after the content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class AlertDialogBuilder {

        private final Activity activity;
        private CharSequence message;
        private String positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private String negativeText;
        private DialogInterface.OnClickListener negativeListener;

        public AlertDialogBuilder(Activity activity) {
            this.activity = activity;
        }

        public AlertDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public AlertDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public AlertDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public LoadingDialog create() {
            final LoadingDialog dialog = new LoadingDialog(activity);
            // 16dp in pixels, with the fraction dropped by the cast: at density 2.0 this is 32,
            // and at 1.5 it is 24.
            int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, pad);
            root.setBackgroundColor(0xFFFFFFFF);
            LinearLayout messageRow = new LinearLayout(activity);
            messageRow.setGravity(Gravity.CENTER_VERTICAL);
            // The mode is decided by the listeners, not the texts: a button text with a null
            // listener adds no button and does not leave loading mode.
            boolean loading = positiveListener == null && negativeListener == null;
            if (loading) {
                messageRow.addView(new ProgressBar(activity));
                // Only a touch outside is ignored; the dialog stays cancelable, so the back key
                // can still close it.
                dialog.setCanceledOnTouchOutside(false);
            }
            TextView messageView = new TextView(activity);
            messageView.setText(message);
            messageView.setTextColor(0xFF333333);
            // The left padding keeps the text apart from the spinner, and it stays in button mode
            // too.
            messageView.setPadding(pad, 0, 0, 0);
            messageRow.addView(messageView);
            root.addView(messageRow);
            if (!loading) {
                LinearLayout buttons = new LinearLayout(activity);
                buttons.setGravity(Gravity.END);
                // The negative button is added first so it sits left of the positive one, and the
                // row's END gravity pushes both to the right.
                addButton(dialog, buttons, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
                addButton(dialog, buttons, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
                root.addView(buttons);
            }
            dialog.setContentView(root);
            return dialog;
        }

        /**
         * Adds nothing when listener is null. The click passes the dialog and which to the
         * listener and does not dismiss the dialog, so a listener that should close it must call
         * dismiss itself.
         */
        private void addButton(final LoadingDialog dialog, LinearLayout buttons, String text,
                               final DialogInterface.OnClickListener listener, final int which) {
            if (listener == null) {
                return;
            }
            Button button = new Button(activity);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(dialog, which);
                }
            });
            buttons.addView(button);
        }
    }
}
