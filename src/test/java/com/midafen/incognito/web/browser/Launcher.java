/*
 * Starts MainActivity under Robolectric as the launcher would, optionally with a URL, and drains
 * the main looper. It then prints the search bar text, the WebView URL and, if one is showing, the
 * latest dialog's title and message. It is a single runner method with no assertions.
 */
package com.midafen.incognito.web.browser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.midafen.incognito.web.browser.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): starts MainActivity as the launcher does, with the URL of -Durl in
 * the "urlString" extra, and prints what the screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // -Durl is read as a JVM system property; a missing or empty value starts the activity
        // with no extra.
        String url = System.getProperty("url");
        if (url != null && !url.isEmpty()) {
            intent.putExtra("urlString", url);
        }
        // setup runs the lifecycle through resume; idling afterwards lets posted main-thread work,
        // such as the update check, finish before state is read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Search bar: " + activity.binding.mainViews.searchView.getQuery());
        System.out.println("WebView URL: " + activity.binding.webView.getUrl());
        // The latest dialog may already be dismissed, so only a dialog still showing is printed; a
        // missing title or message view prints as empty.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
            TextView message = dialog.findViewById(android.R.id.message);
            System.out.println("Dialog title: " + (title == null ? "" : title.getText()));
            System.out.println("Dialog message: " + (message == null ? "" : message.getText()));
        }
    }
}
