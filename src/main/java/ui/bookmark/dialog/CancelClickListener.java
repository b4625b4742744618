/*
 * Click handler that cancels its dialog. Unlike dismiss, cancel also fires the dialog's cancel
 * listener if one is set.
 */
package ui.bookmark.dialog;

import android.app.Dialog;
import android.view.View;

import com.midafen.incognito.web.browser.activity.MainActivity;

public class CancelClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public CancelClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
