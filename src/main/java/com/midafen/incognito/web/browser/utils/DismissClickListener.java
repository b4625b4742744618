/*
 * Closes a dialog from any of its buttons, whichever one was pressed.
 */
package com.midafen.incognito.web.browser.utils;

import android.content.DialogInterface;

/**
 * Dismisses the dialog whose button was clicked.
 */
public class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
