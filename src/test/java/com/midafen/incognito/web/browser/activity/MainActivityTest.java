/*
 * Drives MainActivity through Robolectric and checks what it visibly does: the layout on start,
 * URL loading from the intent, saved state and the search bar, the engine picker, the footer
 * buttons, bookmarks, voice input, downloads, the back key, the ad-removal purchase, update checks
 * and the WebView clients. Each test starts a fresh activity through start, which runs setup and
 * then drains the main looper so that posted work has finished before anything is asserted.
 * Answers planted in UpdateService and AppcoinsBilling are cleared after every test, so one test's
 * setup never leaks into the next.
 */
package com.midafen.incognito.web.browser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import appstore.UpdateService;
import com.appcoins.billing.AppcoinsBilling;
import com.midafen.incognito.web.browser.R;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The controller of the most recent start; recreate uses it, and each start replaces it.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void resetStandIns() {
        // UpdateService and AppcoinsBilling keep planted answers in static fields, so they are
        // reset here after every test.
        UpdateService.availabilities.clear();
        UpdateService.updateIntents.clear();
        AppcoinsBilling.buyIntentAnswer = null;
    }

    private MainActivity start(Intent intent) {
        // setup moves the activity through create, start, resume and visible.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Idling right after setup lets tasks posted during creation, such as the update check,
        // complete before the test asserts.
        idle();
        return controller.get();
    }

    private MainActivity start() {
        return start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    private static void idle() {
        // idle runs only the tasks that are due now; delayed posts wait for idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ShadowWebView web(MainActivity activity) {
        return shadowOf(activity.binding.webView);
    }

    private static void click(View view) {
        // Idling after the click lets any work the handler posted to the main looper finish.
        view.performClick();
        idle();
    }

    /** The text of the Snackbar that shows last, once the one before it has animated out. */
    private static String message(Activity activity) {
        // Advancing the clock by one second also runs delayed posts that idle alone would leave
        // waiting; the result is null when no Snackbar view exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private static int iconOf(ImageView view) {
        // Compares drawable resource ids, not pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static PendingIntent pendingIntent(String action) {
        // Uses request code 0 and an immutable flag; only the action string tells these intents
        // apart.
        return PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent(action), PendingIntent.FLAG_IMMUTABLE);
    }

    @Test
    public void startShowsBrowserAsksPermissionsAndWarnsOffline() {
        MainActivity activity = start();
        assertEquals(View.VISIBLE, activity.binding.webView.getVisibility());
        assertEquals(View.GONE, activity.binding.mainViews.searchEngineLayout.getVisibility());
        assertFalse(activity.getSupportActionBar().isShowing());
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // No dialog may appear while the network is available.
        assertNull(ShadowDialog.getLatestDialog());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null capabilities on the active network make it look offline to the next start.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), null);
        start();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        // The message is compared with the resource string, read through the first activity.
        assertEquals(activity.getString(R.string.internetNotFound),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        click(((AlertDialog) alert).getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(alert.isShowing());
    }

    @Test
    public void urlFromExtraOrSavedStateLoads() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("urlString", "https://example.com/a");
        MainActivity activity = start(intent);
        assertEquals("https://example.com/a", activity.binding.mainViews.searchView.getQuery().toString());
        assertEquals("https://example.com/a", web(activity).getLastLoadedUrl());

        activity.binding.webView.loadUrl("https://example.com/b");
        // recreate saves instance state, then destroys and rebuilds the activity through the same
        // controller, so controller.get now returns the new activity.
        controller.recreate();
        idle();
        assertEquals("https://example.com/b", web(controller.get()).getLastLoadedUrl());
    }

    @Test
    public void searchSubmitLoadsUrlsAndSearches() {
        MainActivity activity = start();
        activity.binding.mainViews.searchView.setQuery("example.com", true);
        assertEquals("http://example.com", web(activity).getLastLoadedUrl());
        activity.binding.mainViews.searchView.setQuery("https://example.org/x", true);
        assertEquals("https://example.org/x", web(activity).getLastLoadedUrl());
        activity.binding.mainViews.searchView.setQuery("red cats", true);
        // The space is percent-encoded as %20, not as +.
        assertEquals(activity.getString(R.string.googleUrl) + "red%20cats", web(activity).getLastLoadedUrl());
        activity.binding.mainViews.searchView.setQuery("", true);
        // The empty query leaves the last loaded URL unchanged.
        assertEquals(activity.getString(R.string.googleUrl) + "red%20cats", web(activity).getLastLoadedUrl());
    }

    @Test
    public void enginePickerSetsEngine() {
        MainActivity activity = start();
        // false only sets the text; it is not submitted.
        activity.binding.mainViews.searchView.setQuery("typed", false);
        click(activity.binding.mainViews.searchEngineImg);
        assertEquals(View.VISIBLE, activity.binding.mainViews.searchEngineLayout.getVisibility());
        click(activity.findViewById(R.id.yandexLayout));
        assertEquals(5, activity.searchEngineIndex);
        assertEquals(R.drawable.ic_yandex, iconOf(activity.binding.mainViews.searchEngineImg));
        assertEquals(View.GONE, activity.binding.mainViews.searchEngineLayout.getVisibility());
        assertEquals("", activity.binding.mainViews.searchView.getQuery().toString());
    }

    @Test
    public void footerNavigatesReloadsGoesHomeAndShares() {
        MainActivity activity = start();
        click(activity.binding.footer.backBtn);
        assertEquals(activity.getString(R.string.cannot_goBack), message(activity));
        click(activity.binding.footer.forwardBtn);
        assertEquals(activity.getString(R.string.cannot_goForward), message(activity));
        web(activity).setCanGoBack(true);
        click(activity.binding.footer.backBtn);
        assertEquals(1, web(activity).getGoBackInvocations());
        click(activity.binding.footer.refreshBtn);
        assertEquals(1, web(activity).getReloadInvocations());

        // Home hides centerLayout and loads the Google start page.
        click(activity.binding.footer.homeBtn);
        assertEquals(View.GONE, activity.binding.centerLayout.getVisibility());
        assertEquals("https://www.google.com/", web(activity).getLastLoadedUrl());

        // currentUrl is set directly, so sharing reads that field and not the WebView.
        activity.currentUrl = "https://example.com/shared";
        click(activity.binding.footer.shareBtn);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://example.com/shared", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void desktopModeSwitchesUserAgentAndIcon() {
        MainActivity activity = start();
        WebView webView = activity.binding.webView;
        String mobile = webView.getSettings().getUserAgentString();
        click(activity.binding.footer.desktopMode);
        // Worked case: "Agent/1 (Linux; Android 10) Engine/2" becomes "Agent/1 (X11; Linux x86_64)
        // Engine/2", because the lazy pattern stops at the first closing parenthesis.
        assertEquals(mobile.replaceFirst("\\(.*?\\)", "(X11; Linux x86_64)"), webView.getSettings().getUserAgentString());
        assertTrue(webView.getSettings().getUseWideViewPort());
        assertEquals(R.drawable.ic_desktop, iconOf(activity.binding.footer.desktopMode));
        click(activity.binding.footer.desktopMode);
        assertEquals(mobile, webView.getSettings().getUserAgentString());
        assertFalse(webView.getSettings().getUseWideViewPort());
        assertEquals(R.drawable.ic_mobile, iconOf(activity.binding.footer.desktopMode));
    }

    @Test
    public void screenshotSavesPng() {
        MainActivity activity = start();
        // Robolectric's WebView has no renderer that would give it a size
        ReflectionHelpers.setField(activity.binding.webView, "mRight", 320);
        ReflectionHelpers.setField(activity.binding.webView, "mBottom", 400);
        click(activity.binding.footer.screenshotBtn);
        // The folder name is matched exactly, spaces included.
        File[] shots = new File(Environment.getExternalStorageDirectory(), "Private mBinding.browser Screenshots").listFiles();
        assertEquals(1, shots.length);
        assertTrue(shots[0].getName().endsWith(".png") && shots[0].length() > 0);
        assertEquals("Screenshot captured successfully", message(activity));
    }

    @Test
    public void addBookmarkSavesNonBlankUrlAndCancelCloses() {
        MainActivity activity = start();
        activity.binding.webView.loadUrl("https://example.com/page");
        click(activity.binding.mainViews.starImg);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText title = dialog.findViewById(R.id.titleET);
        EditText url = dialog.findViewById(R.id.urlET);
        assertEquals("https://example.com/page", url.getText().toString());
        // A URL of only whitespace counts as empty.
        url.setText("  ");
        click(dialog.findViewById(R.id.okBtn));
        assertEquals(activity.getString(R.string.emptyFields), message(activity));
        assertTrue(dialog.isShowing());
        assertTrue(activity.localStore.getBookmarks().isEmpty());

        title.setText("Example");
        url.setText("https://example.com/page");
        click(dialog.findViewById(R.id.okBtn));
        assertFalse(dialog.isShowing());
        // The first row on an empty store gets id 1 and is stored as id!title!url.
        assertEquals(Arrays.asList("1!Example!https://example.com/page"), activity.localStore.getBookmarks());

        click(activity.binding.mainViews.starImg);
        Dialog second = ShadowDialog.getLatestDialog();
        click(second.findViewById(R.id.cancelBtn));
        assertFalse(second.isShowing());
        assertEquals(1, activity.localStore.getBookmarks().size());
    }

    @Test
    public void bookmarkListOpensBookmarkInBrowser() {
        MainActivity activity = start();
        activity.localStore.addBookmark("Example", "https://example.com/saved");
        click(activity.binding.footer.bookmarkBtn);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Bookmark.class.getName(), started.getComponent().getClassName());

        // Bookmark is built from the intent that was started, as the system would build it.
        Bookmark list = Robolectric.buildActivity(Bookmark.class, started).setup().get();
        assertEquals("Example", list.binding.list.getAdapter().getItem(0));
        shadowOf(list.binding.list).performItemClick(0);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // This start replaces controller with the newly opened MainActivity.
        assertEquals("https://example.com/saved", start(open).binding.webView.getUrl());
    }

    @Test
    public void voiceResultFillsSearchBarAndSubmits() {
        MainActivity activity = start();
        click(activity.binding.mainViews.speechImg);
        Intent speech = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        Intent result = new Intent();
        result.putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("example.net")));
        shadowOf(activity).receiveResult(speech, Activity.RESULT_OK, result);
        assertEquals("example.net", activity.binding.mainViews.searchView.getQuery().toString());
        assertEquals("http://example.net", web(activity).getLastLoadedUrl());
    }

    @Test
    public void downloadAsksPermissionThenEnqueuesWithCookieAndAgent() {
        MainActivity activity = start();
        // The download listener is called directly with the URL, user agent, content disposition,
        // MIME type and length.
        web(activity).getDownloadListener().onDownloadStart("https://example.com/file.pdf", "TestAgent",
                "attachment; filename=file.pdf", "application/pdf", 10);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CookieManager.getInstance().setCookie("https://example.com/file.pdf", "session=1");
        web(activity).getDownloadListener().onDownloadStart("https://example.com/file.pdf", "TestAgent",
                "attachment; filename=file.pdf", "application/pdf", 10);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The file name in the message comes from the content disposition.
        assertEquals(activity.getString(R.string.downloadMessage) + "file.pdf",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        String headers = shadowOf(shadowOf(downloads).getRequest(0)).getRequestHeaders().toString();
        // This check relies on how the shadow prints its header list, with each name followed by
        // its value.
        assertTrue(headers.contains("Cookie session=1") && headers.contains("User-Agent TestAgent"));
    }

    @Test
    public void backKeyGoesBackThenOffersRateOrExit() {
        MainActivity activity = start();
        web(activity).setCanGoBack(true);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, web(activity).getGoBackInvocations());
        assertNull(ShadowDialog.getLatestDialog());

        web(activity).setCanGoBack(false);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // The native ad area in the exit dialog stays hidden in this test.
        assertEquals(View.GONE, exit.findViewById(R.id.alertNativeAd).getVisibility());
        click(exit.findViewById(R.id.ok_btn));
        // The store page URI ends in details?id= followed by this package.
        assertTrue(shadowOf(activity).getNextStartedActivity().getData().toString()
                .endsWith("details?id=" + activity.getPackageName()));
        assertFalse(exit.isShowing());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void removeAdsStaysUnpaidUnlessPurchaseVerifies() {
        MainActivity activity = start();
        click(activity.binding.mainViews.noAdsBtn);
        assertFalse(activity.adStatusChecker.isAdsRemoved());
        assertNull(shadowOf(activity).getLastIntentSenderRequest());

        Bundle buy = new Bundle();
        buy.putInt("RESPONSE_CODE", 0);
        buy.putParcelable("BUY_INTENT", pendingIntent("buy"));
        AppcoinsBilling.buyIntentAnswer = buy;
        click(activity.binding.mainViews.noAdsBtn);
        // onActivityResult is later called with this same request code.
        assertEquals(32459, shadowOf(activity).getLastIntentSenderRequest().requestCode);

        Intent data = new Intent();
        data.putExtra("RESPONSE_CODE", 0);
        data.putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"com.midafen.incognito.web.browser\",\"orderId\":\"1\"}");
        data.putExtra("INAPP_DATA_SIGNATURE", "c2lnbmF0dXJl");
        activity.onActivityResult(32459, Activity.RESULT_OK, data);
        // The flag stays false and the button stays visible even after a successful result code.
        assertFalse(activity.adStatusChecker.isAdsRemoved());
        assertEquals(View.VISIBLE, activity.binding.mainViews.noAdsBtn.getVisibility());
    }

    @Test
    public void updateCheckStartsAvailableOrResumesRunningUpdate() {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        assertNull(shadowOf(start()).getLastIntentSenderRequest());

        // The answer is planted before start because the update check runs while the activity
        // starts.
        UpdateService.setUpdate(packageName, 2, pendingIntent("update"));
        MainActivity activity = start();
        assertEquals(999, shadowOf(activity).getLastIntentSenderRequest().requestCode);

        UpdateService.setUpdate(packageName, 3, pendingIntent("update"));
        activity = start();
        assertEquals(999, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        activity.onActivityResult(999, Activity.RESULT_CANCELED, null);
        // RESULT_CANCELED for request code 999 is reported as a failed installation.
        assertEquals("Installation Failed!", message(activity));
    }

    @Test
    public void adGateRunsActionAtOnceAndAfterDismissedAd() {
        MainActivity activity = start();
        assertFalse(activity.interstitialAd.isLoaded());
        click(activity.binding.mainViews.searchEngineImg);
        assertEquals(View.VISIBLE, activity.binding.mainViews.searchEngineLayout.getVisibility());
        activity.binding.mainViews.searchEngineLayout.setVisibility(View.GONE);
        // Calling the callback reruns the last gated action, which makes the picker visible again.
        activity.interstitialAd.delegate.callback.onDismissed();
        assertEquals(View.VISIBLE, activity.binding.mainViews.searchEngineLayout.getVisibility());
    }

    @Test
    public void pageLoadShowsProgressAndUrlAndKeepsLinksInside() {
        MainActivity activity = start();
        activity.binding.webView.loadUrl("https://example.com/loading");
        web(activity).getWebChromeClient().onProgressChanged(activity.binding.webView, 40);
        assertEquals(View.VISIBLE, activity.binding.progressBar.getVisibility());
        assertEquals(40, activity.binding.progressBar.getProgress());
        assertEquals("https://example.com/loading", activity.binding.mainViews.searchView.getQuery().toString());
        web(activity).getWebChromeClient().onProgressChanged(activity.binding.webView, 100);
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        assertEquals("https://example.com/loading", activity.currentUrl);
        // true means the client handled the link itself, loading it in the same WebView.
        assertTrue(web(activity).getWebViewClient().shouldOverrideUrlLoading(activity.binding.webView, "https://example.com/link"));
        assertEquals("https://example.com/link", web(activity).getLastLoadedUrl());
    }
}
