/*
 * Save-button handler for the bookmark dialog. If a loaded interstitial exists it is shown first.
 * Otherwise a non-blank URL is saved with its title, or an empty-fields message appears. A
 * callback is then installed so that dismissing the ad loads the next one and runs the same
 * save-or-warn step. Any exception is printed and swallowed.
 */
package ui.bookmark.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import ads.AdCallback;
import ads.interstitial.LoadRequest;
import common.util.MessageUtils;

import com.midafen.incognito.web.browser.R;
import com.midafen.incognito.web.browser.activity.MainActivity;

public class BookmarkSaveListener implements View.OnClickListener {
    public final MainActivity activity;
    public final EditText urlInput;
    public final EditText titleInput;
    public final Dialog dialog;

    public BookmarkSaveListener(MainActivity activity, EditText urlInput, EditText titleInput, Dialog dialog) {
        this.activity = activity;
        this.urlInput = urlInput;
        this.titleInput = titleInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            if (activity.interstitialAd != null && activity.interstitialAd.isLoaded()) {
                activity.interstitialAd.show();
            } else {
                // Only the URL is checked, and whitespace alone counts as empty. The untrimmed
                // text is what gets stored, and the title may be blank.
                if (urlInput.getText().toString().trim().length() > 0) {
                    activity.localStore.addBookmark(titleInput.getText().toString(), urlInput.getText().toString());
                    MessageUtils.show(activity.binding.rootLayout, activity.getString(R.string.bookmarkSaved));
                    dialog.dismiss();
                } else {
                    MessageUtils.show(activity.binding.rootLayout, activity.getString(R.string.emptyFields));
                }
            }

            // This runs whichever branch was taken above. A null interstitialAd makes it throw
            // NullPointerException, which the catch absorbs.
            activity.interstitialAd.delegate.setCallback(new AdCallback() {
                @Override
                public void onDismissed() {
                    // A fresh ad is requested before saving, so the next click can show an ad
                    // again.
                    activity.interstitialAd.load(new LoadRequest.Builder().build());
                    if (urlInput.getText().toString().trim().length() > 0) {
                        activity.localStore.addBookmark(titleInput.getText().toString(), urlInput.getText().toString());
                        MessageUtils.show(activity.binding.rootLayout, activity.getString(R.string.bookmarkSaved));
                        dialog.dismiss();
                    } else {
                        MessageUtils.show(activity.binding.rootLayout, activity.getString(R.string.emptyFields));
                    }
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
