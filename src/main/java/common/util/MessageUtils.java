/*
 * Shows text in a short Snackbar, found from the given view's hierarchy.
 */
package common.util;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Shows short messages to the user.
 */
public final class MessageUtils {
    public static void show(View view, String text) {
        Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show();
    }
}
