/*
 * Success listener for an update-info lookup. It starts an in-app update from the activity when
 * availability equals 2 and the info supports options of type 1.
 */
package ui.bookmark.dialog;

import android.content.IntentSender;

import core.tasks.SuccessListener;
import core.update.DefaultUpdateInfo;
import core.update.UpdateInfo;
import core.update.UpdateOptions;

import com.midafen.incognito.web.browser.activity.MainActivity;

public class AppUpdateListener implements SuccessListener {
    public final MainActivity activity;

    public AppUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        UpdateInfo updateInfo = (UpdateInfo) result;
        // The cast to DefaultUpdateInfo throws ClassCastException for any other UpdateInfo
        // implementation.
        if (((DefaultUpdateInfo) updateInfo).availability == 2 && (updateInfo.forOptions(UpdateOptions.of(1)) != null)) {
            try {
                // A SendIntentException is only printed, so the update is not retried.
                activity.updateManager.startUpdate(updateInfo, 1, activity, 999);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
