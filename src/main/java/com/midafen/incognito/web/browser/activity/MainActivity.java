/*
 * Runs a one-WebView browser screen. onCreate inflates the layout and checks that every required
 * view exists, warns when no network is found, and reloads a URL from the launch intent or saved
 * state. It then wires the search bar, the engine picker, the footer buttons, voice search,
 * bookmarks and downloads to the WebView. Several buttons are gated by an interstitial: when one
 * is loaded it is shown first, and an AdCallback repeats the button's action once the ad is
 * dismissed. An ad-removal purchase starts from the noAdsBtn click and returns through
 * onActivityResult under request code 32459, where AdStatusChecker records it and
 * loadInterstitialAd runs again. onCreate and onResume both query UpdateManager, and
 * onSaveInstanceState stores the URL under the same "urlString" key that onCreate reads back.
 */
package com.midafen.incognito.web.browser.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ads.AdCallback;
import ads.interstitial.InterstitialAd;
import ads.interstitial.LoadRequest;
import b.b.k.k;

import c.b.a.a.a.c_2;
import c.c.b.a.a.t.j;
import c.c.b.a.e.a.ci2;
import c.c.b.a.e.a.ni2;
import c.c.b.a.e.a.th2;
import c.c.b.a.e.a.va;
import c.c.b.a.e.a.wh2;
import c.c.b.a.e.a.z4;
import common.util.MessageUtils;
import core.tasks.MainThreadExecutor;
import core.tasks.SuccessListener;
import core.tasks.Task;
import core.update.DefaultUpdateInfo;
import core.update.UpdateComponent;
import core.update.UpdateComponentHolder;
import core.update.UpdateInfo;
import core.update.UpdateManager;
import core.update.UpdateModule;

import com.appcoins.billing.AppcoinsBilling;
import com.appcoins.migrator.BillingUtils;
import com.appcoins.migrator.Utils;
import com.appcoins.sdk.billing.helpers.AppCoinsPendingIntentCaller;
import com.google.android.material.snackbar.Snackbar;
import com.midafen.incognito.web.browser.R;
import data.bookmark.BookmarkDatabaseHelper;
import ui.views.FooterViews;
import ui.views.MainViews;
import ui.views.WebViewHolder;
import ui.bookmark.dialog.AppUpdateListener;
import ui.bookmark.dialog.BookmarkSaveListener;
import ui.bookmark.dialog.CancelClickListener;
import com.midafen.incognito.web.browser.nativetemplates.TemplateView;
import com.midafen.incognito.web.browser.templates.AdStyles;
import com.midafen.incognito.web.browser.utils.AdStatusChecker;
import com.midafen.incognito.web.browser.utils.BrowserWebViewClient;
import com.midafen.incognito.web.browser.utils.DismissClickListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    /**
     * Set to 1 through 6 by the six engine-layout click listeners, in the order they are
     * registered in onCreate; stays 0 until one is picked.
     */
    public int searchEngineIndex = 0;
    /**
     * Holds every view bound in onCreate. All listeners and methods after onCreate reach views
     * through it, so it must be assigned before setContentView and before any callback can fire.
     */
    public WebViewHolder binding;
    /**
     * 0 means the default mobile user agent is in use and 1 means the desktop one. The desktopMode
     * listener flips it right after calling setDesktopUserAgent, so it always names the mode that
     * was applied last.
     */
    public int desktopModeState = 0;
    /**
     * The same request code is used for the startup permission request and for the storage request
     * made when a download starts, so both answers arrive under one code.
     */
    public int permissionRequestCode = 1;
    /**
     * Checked one by one in onCreate; if any entry is not granted, the whole array is requested
     * again in a single call.
     */
    public String[] requiredPermissions = {Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public BookmarkDatabaseHelper localStore;
    /**
     * Updated only when page progress reaches 100, and read by the share button. Until the first
     * page finishes loading it stays empty, so sharing before then sends an empty text.
     */
    public String currentUrl = "";
    /**
     * Replaced by a new instance on every loadInterstitialAd call. The button listeners read this
     * field at click time, so they always act on the latest instance, not on the one that existed
     * when they were registered.
     */
    public InterstitialAd interstitialAd;
    public AdStatusChecker adStatusChecker;
    public Context appContext;
    public TemplateView nativeAdView;
    /**
     * Created in onCreate only when ads have not yet been removed; otherwise it stays null.
     * onActivityResult checks for null before handling request code 32459.
     */
    public c_2 billingHelper;
    /**
     * Taken from the shared UpdateComponent in onCreate. onResume uses it, and relies on onCreate
     * having run first, which the activity lifecycle ensures.
     */
    public UpdateManager updateManager;

    /**
     * Builds the whole screen in a fixed order. Permissions are requested, views are bound and
     * checked, binding is set before setContentView, and then the network state, the restored URL,
     * ads, billing and update checks are handled before the listeners are attached. Many listeners
     * capture local views such as webView, progressBar and footer, as well as fields, so those
     * locals must be assigned before the listeners that use them are created.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        //  set activity view variables
        super.onCreate(savedInstanceState);

        // Stops at the first permission that is not granted. requestPermissions is asynchronous,
        // so onCreate carries on without waiting for the user's answer.
        boolean hasPermissions = true;
        if (requiredPermissions != null) {
            for (String permission : requiredPermissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    hasPermissions = false;
                    break;
                }
            }
        }
        if (!hasPermissions) {
            ActivityCompat.requestPermissions(this, requiredPermissions, permissionRequestCode);
        }

        // Bind the views of the main layout; a missing view is reported by its resource name
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // Each lookup throws a NullPointerException naming the missing resource, so a layout that
        // lacks any of these IDs fails at startup rather than later inside a listener. Footer
        // buttons are searched only inside footerRoot, and search-bar views only inside
        // searchRoot, so an ID placed elsewhere in the layout is not found.
        WebView webView = rootView.findViewById(R.id.browser);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.browser)));
        }
        LinearLayout centerLayout = rootView.findViewById(R.id.centerLayout);
        if (centerLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.centerLayout)));
        }
        View footerRoot = rootView.findViewById(R.id.footer);
        if (footerRoot == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.footer)));
        }
        AppCompatImageView backBtn = footerRoot.findViewById(R.id.backBtn);
        if (backBtn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(footerRoot.getResources().getResourceName(R.id.backBtn)));
        }
        AppCompatImageView bookmarkBtn = footerRoot.findViewById(R.id.bookmarkBtn);
        if (bookmarkBtn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(footerRoot.getResources().getResourceName(R.id.bookmarkBtn)));
        }
        AppCompatImageView desktopModeBtn = footerRoot.findViewById(R.id.desktopMode);
        if (desktopModeBtn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(footerRoot.getResources().getResourceName(R.id.desktopMode)));
        }
        AppCompatImageView forwardBtn = footerRoot.findViewById(R.id.forwardBtn);
        if (forwardBtn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(footerRoot.getResources().getResourceName(R.id.forwardBtn)));
        }
        AppCompatImageView homeBtn = footerRoot.findViewById(R.id.homeBtn);
        if (homeBtn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(footerRoot.getResources().getResourceName(R.id.homeBtn)));
        }
        AppCompatImageView refreshBtn = footerRoot.findViewById(R.id.refreshBtn);
        if (refreshBtn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(footerRoot.getResources().getResourceName(R.id.refreshBtn)));
        }
        AppCompatImageView screenshotBtn = footerRoot.findViewById(R.id.screenshotBtn);
        if (screenshotBtn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(footerRoot.getResources().getResourceName(R.id.screenshotBtn)));
        }
        AppCompatImageView shareBtn = footerRoot.findViewById(R.id.shareBtn);
        if (shareBtn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(footerRoot.getResources().getResourceName(R.id.shareBtn)));
        }
        // Groups the footer's root and its eight buttons; the arguments must follow the
        // FooterViews constructor's order.
        FooterViews footer = new FooterViews((LinearLayout) footerRoot, backBtn, bookmarkBtn, desktopModeBtn,
                forwardBtn, homeBtn, refreshBtn, screenshotBtn, shareBtn);
        // The inflated root is cast to LinearLayout, so the top-level element of activity_main
        // must be one. It is also passed in two positions of the WebViewHolder constructor below.
        LinearLayout rootLayout = (LinearLayout) rootView;
        ProgressBar progressBar = rootView.findViewById(R.id.progressbar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progressbar)));
        }
        View searchRoot = rootView.findViewById(R.id.search);
        if (searchRoot == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.search)));
        }
        LinearLayout askLayout = searchRoot.findViewById(R.id.askLayout);
        if (askLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(searchRoot.getResources().getResourceName(R.id.askLayout)));
        }
        LinearLayout bingLayout = searchRoot.findViewById(R.id.bingLayout);
        if (bingLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(searchRoot.getResources().getResourceName(R.id.bingLayout)));
        }
        LinearLayout duckduckgoLayout = searchRoot.findViewById(R.id.duckduckgoLayout);
        if (duckduckgoLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(searchRoot.getResources().getResourceName(R.id.duckduckgoLayout)));
        }
        LinearLayout googleLayout = searchRoot.findViewById(R.id.googleLayout);
        if (googleLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(searchRoot.getResources().getResourceName(R.id.googleLayout)));
        }
        AppCompatImageView noAdsBtn = searchRoot.findViewById(R.id.noAdsBtn);
        if (noAdsBtn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(searchRoot.getResources().getResourceName(R.id.noAdsBtn)));
        }
        AppCompatImageView searchEngineImg = searchRoot.findViewById(R.id.searchEngineImg);
        if (searchEngineImg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(searchRoot.getResources().getResourceName(R.id.searchEngineImg)));
        }
        LinearLayout searchEngineLayout = searchRoot.findViewById(R.id.searchEngineLayout);
        if (searchEngineLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(searchRoot.getResources().getResourceName(R.id.searchEngineLayout)));
        }
        SearchView searchBar = searchRoot.findViewById(R.id.searchbar);
        if (searchBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(searchRoot.getResources().getResourceName(R.id.searchbar)));
        }
        AppCompatImageView speechImg = searchRoot.findViewById(R.id.speechImg);
        if (speechImg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(searchRoot.getResources().getResourceName(R.id.speechImg)));
        }
        AppCompatImageView starImg = searchRoot.findViewById(R.id.starImg);
        if (starImg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(searchRoot.getResources().getResourceName(R.id.starImg)));
        }
        LinearLayout yahooLayout = searchRoot.findViewById(R.id.yahooLayout);
        if (yahooLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(searchRoot.getResources().getResourceName(R.id.yahooLayout)));
        }
        LinearLayout yandexLayout = searchRoot.findViewById(R.id.yandexLayout);
        if (yandexLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(searchRoot.getResources().getResourceName(R.id.yandexLayout)));
        }
        MainViews mainViews = new MainViews((LinearLayout) searchRoot, askLayout, bingLayout, duckduckgoLayout,
                googleLayout, noAdsBtn, searchEngineImg, searchEngineLayout, searchBar, speechImg, starImg,
                yahooLayout, yandexLayout);
        // binding is built here so that setContentView can use binding.root and every later
        // listener can reach the views through this one object.
        binding = new WebViewHolder(rootLayout, webView, centerLayout, footer, rootLayout, progressBar, mainViews);
        setContentView(binding.root);

        // Decides whether the device is online. On Android 10 (Q) and later, it is online when the
        // active network's capabilities include cellular, Wi-Fi or Ethernet transport. Before Q it
        // uses NetworkInfo.isConnected, and any exception on that path counts as offline. A
        // missing ConnectivityManager also counts as offline.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean networkStatus = false;
        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                android.net.Network network = connectivityManager.getActiveNetwork();
                NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(network);
                if (nc != null) {
                    networkStatus = nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
                }
                if (!networkStatus) {
                    Log.i("update_statut", "Network is available : FALSE ");
                }
            } else {
                try {
                    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                    networkStatus = activeNetwork != null && activeNetwork.isConnected();
                    if (networkStatus)
                        Log.i("update_statut", "Network is available : true");
                    else Log.i("update_statut", "Network is available : FALSE ");
                } catch (Exception ex) {
                    networkStatus = false;
                    Log.i("update_statut", "" + ex.getMessage());
                    Log.i("update_statut", "Network is available : FALSE ");
                }
            }
        } else {
            Log.i("update_statut", "Network is available : FALSE ");
        }

        // The alert only informs the user: its positive button gets a DismissClickListener, and
        // onCreate goes on to bind listeners and load any restored URL whether the device is
        // online or not.
        if (!networkStatus) {
            AlertDialog internetDialog = new AlertDialog.Builder(MainActivity.this).create();
            internetDialog.setTitle("Alert");
            internetDialog.setIcon(R.drawable.ic_warning);
            internetDialog.setMessage(getString(R.string.internetNotFound));

            internetDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), new DismissClickListener());
            internetDialog.show();
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // appContext is the activity itself, not the application context. The bookmark database
        // helper and the Bookmark intents are built from it.
        appContext = MainActivity.this;
        localStore = new BookmarkDatabaseHelper(appContext);

        String url = null;

        // On a fresh start the URL comes from the launch intent's "urlString" extra; when the
        // activity is recreated it comes from the value stored by onSaveInstanceState. In both
        // cases the URL is put in the search bar and loaded only when it is non-null.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                url = extras.getString("urlString");
                mainViews.searchView.setQuery(url, false);
                if (url != null) {
                    webView.loadUrl(url);
                }
            }
        } else {
            // Read with getSerializable to match the putSerializable call in onSaveInstanceState.
            // If the page had no URL when it was saved, null comes back and nothing is loaded.
            url = (String) savedInstanceState.getSerializable("urlString");
            mainViews.searchView.setQuery(url, false);
            if (url != null) {
                webView.loadUrl(url);
            }
        }


        // Initialize ads
        k.i.n0(this, new c.c.b.a.a.w.c_2() {
            // The completion callback has an empty body, so nothing in this activity waits for
            // initialization to finish.
            @Override
            public void a(c.c.b.a.a.w.b_2 initializationStatus) {
            }
        });

        // Shake animation for the remove-ads button
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        // The shake animation starts on every launch. It is cleared either right away, when ads
        // are already removed, or later, when a purchase succeeds.
        mainViews.noAdsBtn.startAnimation(shake);
        adStatusChecker = new AdStatusChecker(this);
        // When ads are already removed, billingHelper is never created and noAdsBtn is hidden, so
        // the purchase click listener below cannot be reached.
        if (adStatusChecker.isAdsRemoved()) {
            mainViews.noAdsBtn.clearAnimation();
            mainViews.noAdsBtn.setVisibility(View.GONE);
        } else {
            mainViews.noAdsBtn.setVisibility(View.VISIBLE);

            // Billing code
            String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
            // The anonymous c_2.c_3's a method marks ads as removed, rebuilds the interstitial and
            // hides noAdsBtn. onActivityResult repeats the same three steps after a verified
            // purchase.
            billingHelper = new c_2(this, base64EncodedPublicKey, null, new c_2.c_3() {
                @Override
                public void a(String productId, c.b.a.a.a.g details) {
                    adStatusChecker.setAdsRemoved(true);
                    loadInterstitialAd();
                    binding.mainViews.noAdsBtn.clearAnimation();
                    binding.mainViews.noAdsBtn.setVisibility(View.GONE);
                }
            });
        }
        // Called in both branches, so interstitialAd is assigned before any listener can read it.
        loadInterstitialAd();

        // In-app update check
        UpdateComponent appUpdateComponent;
        // Creates the process-wide UpdateComponent once, under the holder class's lock, so
        // repeated or concurrent activity creations share one component. The application context
        // is preferred, with the activity as the fallback when it is null.
        synchronized (UpdateComponentHolder.class) {
            if (UpdateComponentHolder.component == null) {
                Context applicationContext = getApplicationContext();
                UpdateModule updateModule = new UpdateModule(applicationContext == null ? this : applicationContext);
                Objects.requireNonNull(updateModule, UpdateModule.class.getCanonicalName() + " must be set");
                UpdateComponentHolder.component = new UpdateComponent(updateModule);
            }
            appUpdateComponent = UpdateComponentHolder.component;
        }
        updateManager = appUpdateComponent.managerProvider.get();
        // The task's result goes to AppUpdateListener on the main thread through
        // MainThreadExecutor.INSTANCE.
        Task updateInfoTask = updateManager.getUpdateInfo();
        updateInfoTask.addOnCompleteListener(MainThreadExecutor.INSTANCE, new AppUpdateListener(this));

        // Purchase ad removal
        mainViews.noAdsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity activity = MainActivity.this;
                c_2 billing = activity.billingHelper;
                // Nothing happens on a click when billing.b is null.
                if (billing.b != null
                        && !TextUtils.isEmpty("com.midafen.incognito.web.browser")
                        && !TextUtils.isEmpty("inapp")) {
                    try {
                        // The payload has the form "inapp:<product id>:" followed by a
                        // 36-character random UUID, so every click sends a different payload.
                        String purchasePayload = "inapp:com.midafen.incognito.web.browser:"
                                + UUID.randomUUID().toString();
                        billing.l(purchasePayload);
                        AppcoinsBilling billingService = billing.b;
                        String packageName = billing.c_4;
                        Bundle buyIntent = billingService.getBuyIntent(3, packageName,
                                "com.midafen.incognito.web.browser", "inapp",
                                BillingUtils.buildIntentPayload(purchasePayload));
                        Utils.addEventPurchaseIntent(packageName, "com.midafen.incognito.web.browser");
                        // A null bundle ends the click without any message or call to k.
                        if (buyIntent == null) {
                            return;
                        }
                        int responseCode = buyIntent.getInt("RESPONSE_CODE");
                        if (responseCode == 0) {
                            // When the bundle has no BUY_INTENT, code 103 is passed to k instead
                            // of launching anything.
                            PendingIntent pendingIntent = buyIntent.getParcelable("BUY_INTENT");
                            if (activity != null && pendingIntent != null) {
                                AppCoinsPendingIntentCaller.startPendingAppCoinsIntent(activity,
                                        pendingIntent.getIntentSender(), 32459, new Intent(), 0, 0, 0);
                                return;
                            }
                            billing.k(103, null);
                            return;
                        }
                        // 7: the item is already owned
                        if (responseCode != 7) {
                            billing.k(101, null);
                            return;
                        }
                        // Owned-item path. e and f are refreshed with j, and i runs only when the
                        // product key is found in neither of them. The details are then looked up
                        // in e and checked with g; a rejection passes 104 to k. If field g is null
                        // the flow ends; otherwise missing details are looked up in f before
                        // calling field g's a with the product id.
                        c.b.a.a.a.b_2 purchasedProducts = billing.e;
                        purchasedProducts.j();
                        if (!purchasedProducts.b.containsKey("com.midafen.incognito.web.browser")) {
                            c.b.a.a.a.b_2 purchasedSubscriptions = billing.f;
                            purchasedSubscriptions.j();
                            if (!purchasedSubscriptions.b.containsKey("com.midafen.incognito.web.browser")) {
                                billing.i();
                            }
                        }
                        c.b.a.a.a.g details = billing.h("com.midafen.incognito.web.browser", billing.e);
                        if (!billing.g(details)) {
                            Log.i("iabv3", "Invalid or tampered merchant id!");
                            billing.k(104, null);
                            return;
                        }
                        if (billing.g == null) {
                            return;
                        }
                        if (details == null) {
                            details = billing.h("com.midafen.incognito.web.browser", billing.f);
                        }
                        billing.g.a("com.midafen.incognito.web.browser", details);
                    } catch (Exception ex) {
                        Log.e("iabv3", "Error in purchase", ex);
                        billing.k(110, ex);
                    }
                }
            }
        });

        // Every engine layout follows the same steps: set its index, swap the engine icon, hide
        // the picker, then clear the search text and focus so the keyboard closes. The indexes run
        // from 1 for this layout to 6 for askLayout, in registration order.
        mainViews.bingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEngineIndex = 1;
                binding.mainViews.searchEngineImg.setImageResource(R.drawable.ic_bing);
                binding.mainViews.searchEngineLayout.setVisibility(View.GONE);
                binding.mainViews.searchView.setQuery("", false);
                binding.mainViews.searchView.clearFocus();
            }
        });

        mainViews.duckduckgoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEngineIndex = 2;
                binding.mainViews.searchEngineImg.setImageResource(R.drawable.ic_duckduckgo);
                binding.mainViews.searchEngineLayout.setVisibility(View.GONE);
                binding.mainViews.searchView.setQuery("", false);
                binding.mainViews.searchView.clearFocus();
            }
        });


        mainViews.yahooLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEngineIndex = 3;
                binding.mainViews.searchEngineImg.setImageResource(R.drawable.ic_yahoo);
                binding.mainViews.searchEngineLayout.setVisibility(View.GONE);
                binding.mainViews.searchView.setQuery("", false);
                binding.mainViews.searchView.clearFocus();
            }
        });

        mainViews.googleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEngineIndex = 4;
                binding.mainViews.searchEngineImg.setImageResource(R.drawable.ic_google);
                binding.mainViews.searchEngineLayout.setVisibility(View.GONE);
                binding.mainViews.searchView.setQuery("", false);
                binding.mainViews.searchView.clearFocus();
            }
        });

        mainViews.yandexLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEngineIndex = 5;
                binding.mainViews.searchEngineImg.setImageResource(R.drawable.ic_yandex);
                binding.mainViews.searchEngineLayout.setVisibility(View.GONE);
                binding.mainViews.searchView.setQuery("", false);
                binding.mainViews.searchView.clearFocus();
            }
        });

        mainViews.askLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEngineIndex = 6;
                binding.mainViews.searchEngineImg.setImageResource(R.drawable.ic_ask);
                binding.mainViews.searchEngineLayout.setVisibility(View.GONE);
                binding.mainViews.searchView.setQuery("", false);
                binding.mainViews.searchView.clearFocus();
            }
        });

        // When an ad is loaded it is shown, and the picker opens only from onDismissed. Without a
        // loaded ad the picker opens at once. A new callback is installed on every click, and
        // onDismissed starts loading the next ad. Exceptions are printed and swallowed.
        mainViews.searchEngineImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        binding.mainViews.searchEngineLayout.setVisibility(View.VISIBLE);
                    }
                    interstitialAd.delegate.setCallback(new AdCallback() {
                        @Override
                        public void onDismissed() {
                            interstitialAd.load(new LoadRequest.Builder().build());
                            binding.mainViews.searchEngineLayout.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // Turns on JavaScript, window opening without a user gesture, DOM storage and file access,
        // and turns off cross-file access from file URLs. Pinch zoom is enabled with the on-screen
        // zoom buttons hidden. clearCache(true) also removes disk-cached files, and history is
        // cleared. loadUrlWithSettings repeats these settings before each submitted query.
        WebSettings browserSettings = webView.getSettings();
        browserSettings.setJavaScriptEnabled(true);
        browserSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        browserSettings.setDomStorageEnabled(true);
        browserSettings.setAllowFileAccess(true);
        browserSettings.setAllowFileAccessFromFileURLs(false);
        browserSettings.setSupportZoom(true);
        webView.clearCache(true);
        webView.clearHistory();
        browserSettings.setBuiltInZoomControls(true);
        browserSettings.setDisplayZoomControls(false);
        // While progress is below 100 the bar is shown. The first update after a finished load
        // (bar GONE) also puts the loading URL in the search bar. At 100 the bar hides and
        // currentUrl is recorded for sharing. Example: 10 shows the bar and sets the query, 60
        // changes nothing because the bar is already visible, and 100 hides it and stores the URL.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                if (newProgress < 100 && progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                    binding.mainViews.searchView.setQuery(webView.getUrl(), false);
                }
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                    currentUrl = webView.getUrl();
                }
            }
        });

        // From Android 6 (M) on, a missing storage permission triggers a request, and this
        // download is not started; the user has to tap the link again after granting. Below M the
        // permission is granted at install time, so the confirmation dialog opens directly.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    Log.v("Private Browser", "Permission is revoked");
                    ActivityCompat.requestPermissions(MainActivity.this, new String[]
                            {Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
                } else {
                    Log.v("Private Browser", "Permission is granted");
                    showDownloadDialog(url, userAgent, contentDisposition, mimetype);
                }
            }
        });

        // Keep the search bar expanded and tint its text and icon white
        mainViews.searchView.setIconifiedByDefault(false);
        ((EditText) binding.mainViews.searchView.findViewById(R.id.search_src_text)).setHintTextColor(Color.WHITE);
        ((EditText) binding.mainViews.searchView.findViewById(R.id.search_src_text)).setTextColor(Color.WHITE);
        ((ImageView) binding.mainViews.searchView.findViewById(R.id.search_button)).setColorFilter(Color.WHITE);

        // Installed after the loadUrl calls earlier in onCreate but before the user can submit
        // anything; every later navigation goes through BrowserWebViewClient.
        webView.setWebViewClient(new BrowserWebViewClient());

        // Load the submitted search query
        mainViews.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (query != null) {
                    if (!TextUtils.isEmpty(query) && query.contains(getString(R.string.dot))) {
                        if (query.contains(getString(R.string.http)) || query.contains(getString(R.string.https))) {
                            loadUrlWithSettings(query);
                        } else {
                            loadUrlWithSettings("http://" + query);
                        }
                    } else if (query.length() > 0) {
                        String url = getString(R.string.googleUrl) + Uri.encode(query);
                        loadUrlWithSettings(url);
                    }
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves text changes to SearchView's default behaviour; no
                // suggestions are produced.
                return false;
            }
        });

        // Back and forward both follow the WebView's history. When there is nothing to move to, a
        // message is shown through MessageUtils anchored to the tapped button.
        footer.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    MessageUtils.show(v, getString(R.string.cannot_goBack));
                }
            }
        });

        footer.forwardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoForward()) {
                    webView.goForward();
                } else {
                    MessageUtils.show(v, getString(R.string.cannot_goForward));
                }
            }
        });

        footer.refreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
            }
        });

        // Shares currentUrl, which is set only when a load reaches 100, so it may lag behind a
        // page that is still loading.
        footer.shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, currentUrl);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "URL");
                startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_with_friends)));
            }
        });

        // Uses the same ad gating as the engine picker. startVoiceSearch's result comes back to
        // onActivityResult under request code 3000 and is submitted as a query.
        mainViews.speechImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        startVoiceSearch(MainActivity.this, v);
                    }
                    interstitialAd.delegate.setCallback(new AdCallback() {
                        @Override
                        public void onDismissed() {
                            interstitialAd.load(new LoadRequest.Builder().build());
                            startVoiceSearch(MainActivity.this, v);
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        mainViews.starImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is prefilled with the current page's title and URL. Both edit fields
                // and the dialog are handed to BookmarkSaveListener, and CancelClickListener
                // receives the dialog, so what happens on save and cancel is decided in those
                // classes.
                final Dialog bookmarkDialog = new Dialog(MainActivity.this, R.style.AppTheme_Dialog);
                bookmarkDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                bookmarkDialog.setCancelable(true);
                bookmarkDialog.setContentView(R.layout.bookmark_dialog);
                final EditText titleET = bookmarkDialog.findViewById(R.id.titleET);
                final EditText urlET = bookmarkDialog.findViewById(R.id.urlET);
                final Button saveBookmarkBtn = bookmarkDialog.findViewById(R.id.okBtn);
                final Button cancelBookmarkBtn = bookmarkDialog.findViewById(R.id.cancelBtn);
                titleET.setText(binding.webView.getTitle());
                urlET.setText(binding.webView.getUrl());
                saveBookmarkBtn.setOnClickListener(new BookmarkSaveListener(MainActivity.this, urlET, titleET, bookmarkDialog));
                cancelBookmarkBtn.setOnClickListener(new CancelClickListener(MainActivity.this, bookmarkDialog));
                bookmarkDialog.show();
            }
        });

        // With a loaded ad, the Bookmark screen opens from onDismissed; otherwise it opens at
        // once. Both paths use appContext, which is this activity.
        footer.bookmarkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        startActivity(new Intent(appContext, Bookmark.class));
                    }
                    interstitialAd.delegate.setCallback(new AdCallback() {
                        @Override
                        public void onDismissed() {
                            interstitialAd.load(new LoadRequest.Builder().build());
                            startActivity(new Intent(appContext, Bookmark.class));
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // Hides centerLayout and shows the WebView before loading the fixed home page. It calls
        // loadUrl directly, so the cache and history are not cleared the way loadUrlWithSettings
        // clears them.
        footer.homeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.centerLayout.setVisibility(View.GONE);
                binding.webView.setVisibility(View.VISIBLE);
                binding.webView.loadUrl("https://www.google.com/");
            }
        });

        // Without a loaded ad the mode toggles at once; with one, the ad is shown and onDismissed
        // toggles it. State 0 switches to the desktop agent, shows ic_desktop and becomes 1; state
        // 1 restores the mobile agent, shows ic_mobile and becomes 0. The callback is installed
        // only when interstitialAd is non-null.
        footer.desktopMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else if (desktopModeState == 0) {
                        setDesktopUserAgent(binding.webView, true);
                        binding.footer.desktopMode.setImageResource(R.drawable.ic_desktop);
                        desktopModeState = 1;
                    } else if (desktopModeState == 1) {
                        setDesktopUserAgent(binding.webView, false);
                        binding.footer.desktopMode.setImageResource(R.drawable.ic_mobile);
                        desktopModeState = 0;
                    }
                    if (interstitialAd != null) {
                        interstitialAd.delegate.setCallback(new AdCallback() {
                            @Override
                            public void onDismissed() {
                                interstitialAd.load(new LoadRequest.Builder().build());
                                if (desktopModeState == 0) {
                                    setDesktopUserAgent(binding.webView, true);
                                    binding.footer.desktopMode.setImageResource(R.drawable.ic_desktop);
                                    desktopModeState = 1;
                                } else if (desktopModeState == 1) {
                                    setDesktopUserAgent(binding.webView, false);
                                    binding.footer.desktopMode.setImageResource(R.drawable.ic_mobile);
                                    desktopModeState = 0;
                                }
                            }
                        });
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // A screenshot is taken only while the WebView is visible. Otherwise, for example while
        // centerLayout is still shown, a message asks the user to search first. With a loaded ad
        // the same check runs after dismissal.
        footer.screenshotBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                try {
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        if (binding.webView.getVisibility() == View.VISIBLE) {
                            takeScreenshot();
                        } else {
                            MessageUtils.show(v, "First Search something and then take screenshot!");
                        }
                    }
                    interstitialAd.delegate.setCallback(new AdCallback() {
                        @Override
                        public void onDismissed() {
                            interstitialAd.load(new LoadRequest.Builder().build());
                            if (binding.webView.getVisibility() == View.VISIBLE) {
                                takeScreenshot();
                            } else {
                                MessageUtils.show(v, "First Search something and then take screenshot!");
                            }
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Static and given the activity explicitly; the view only anchors the error message. A
     * free-form speech request is launched under code 3000, and a device with no recognizer raises
     * ActivityNotFoundException, which shows a "not supported" message.
     */
    public static void startVoiceSearch(MainActivity activity, View view) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, activity.getString(R.string.speakText));
        try {
            activity.startActivityForResult(intent, 3000);
        } catch (ActivityNotFoundException e) {
            MessageUtils.show(view, activity.getString(R.string.device_notSupported));
        }
    }

    //Handle In-App result
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Handles three request codes in turn: 32459 for the purchase flow started by noAdsBtn,
        // 3000 for voice search and 999 for the update started in onResume. The purchase branch
        // runs only when billingHelper exists.
        super.onActivityResult(requestCode, resultCode, data);
        c_2 billing = billingHelper;
        boolean handled = false;
        if (billing != null && requestCode == 32459) {
            if (data == null) {
                Log.e("iabv3", "handleActivityResult: data is null!");
            } else {
                // RESPONSE_CODE defaults to 0 when it is absent, so a RESULT_OK result without
                // that extra is treated as a success.
                int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
                Log.d("iabv3", String.format("resultCode = %d, responseCode = %d", resultCode, responseCode));
                if (resultCode == RESULT_OK && responseCode == 0) {
                    String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
                    String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
                    try {
                        JSONObject purchase = new JSONObject(purchaseData);
                        String productId = purchase.getString("productId");
                        boolean verified;
                        // Verification passes when billing.d is empty; otherwise it depends on the
                        // result of k.i.k1 for the product id, purchase data and signature. Any
                        // exception thrown there counts as a failure, which passes 102 to k.
                        try {
                            verified = TextUtils.isEmpty(billing.d)
                                    || k.i.k1(productId, billing.d, purchaseData, dataSignature);
                        } catch (Exception ex) {
                            verified = false;
                        }
                        if (!verified) {
                            Log.e("iabv3", "Public key signature doesn't match!");
                            billing.k(102, null);
                        } else {
                            // A purchase counts as a subscription when the stored last-purchase
                            // type, read with a key made from b() plus ".purchase.last.v2_6",
                            // starts with "subs", or when the purchase JSON has an autoRenewing
                            // field. i is then called on f for subscriptions and on e otherwise.
                            String lastPurchaseType = billing.c(billing.b() + ".purchase.last.v2_6", null);
                            boolean isSubscription = (!TextUtils.isEmpty(lastPurchaseType) && lastPurchaseType.startsWith("subs"))
                                    || purchase.has("autoRenewing");
                            (isSubscription ? billing.f : billing.e).i(productId, purchaseData, dataSignature);
                            // The ads are removed in the UI only when field g is set; otherwise
                            // the purchase is stored but noAdsBtn stays visible.
                            if (billing.g != null) {
                                String orderId = new c.b.a.a.a.e(purchaseData, dataSignature).d.d;
                                adStatusChecker.setAdsRemoved(true);
                                loadInterstitialAd();
                                binding.mainViews.noAdsBtn.clearAnimation();
                                binding.mainViews.noAdsBtn.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception ex) {
                        Log.e("iabv3", "Error in handleActivityResult", ex);
                        billing.k(110, ex);
                    }
                    // l(null) runs after every successful response, whether or not verification
                    // passed and even after an exception.
                    billing.l(null);
                } else {
                    // A cancelled or failed purchase passes the raw response code to k.
                    billing.k(responseCode, null);
                }
                handled = true;
            }
        }
        // handled is set for every request-32459 result that carried data, success or not. The
        // interstitial is therefore rebuilt after each purchase attempt, and after a removal
        // loadInterstitialAd picks the removed-ads unit.
        if (handled) {
            loadInterstitialAd();
        }
        // Takes the first recognition result and calls setQuery with submit set to true. That
        // triggers onQueryTextSubmit, so spoken text follows the same address-or-search rules as
        // typed text.
        if (requestCode == 3000 && resultCode == RESULT_OK) {
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            String voiceData = result.get(0);
            binding.mainViews.searchView.setQuery(voiceData, true);
        }
        // 999 is the request code onResume passes to startUpdate, so any non-OK result from the
        // update screen shows the failure snackbar.
        if (requestCode == 999 && resultCode != RESULT_OK) {
            Snackbar.make(findViewById(android.R.id.content), "Installation Failed!", Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press first navigates back in the WebView; only when there is no history does it
        // open the exit dialog. Returning true for every back press keeps the activity from
        // closing by default. The rate button opens this package's store page, and the cancel
        // button moves the task to the background and finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
            } else {
                final Dialog exitDialog = new Dialog(MainActivity.this, R.style.AppTheme_Dialog);
                exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                exitDialog.setCancelable(true);
                exitDialog.setContentView(R.layout.alert_dialog);
                TextView rateBtn = exitDialog.findViewById(R.id.ok_btn);
                TextView cancelBtn = exitDialog.findViewById(R.id.cancel_btn);
                // nativeAdView is reassigned to each new exit dialog's ad view, so the native-ad
                // callback below fills the dialog currently on screen.
                nativeAdView = exitDialog.findViewById(R.id.alertNativeAd);
                rateBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                        exitDialog.dismiss();
                    }
                });
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        moveTaskToBack(true);
                        finish();
                    }
                });

                // The native ad is requested only while ads are not removed. The loader is built
                // from the builder returned by b, and once an ad arrives the j.a callback makes
                // nativeAdView visible and applies a style with a light background before setting
                // the ad. The dialog is shown at once, without waiting for the ad.
                if (!adStatusChecker.isAdsRemoved()) {
                    // Native ad
                    k.i.o(MainActivity.this, "context cannot be null");
                    th2 adClient = ci2.j.b;
                    va adapterCreator = new va();
                    c.c.b.a.a.d adLoader = null;
                    ni2 adLoaderBuilder = new wh2(adClient, MainActivity.this, "YOUR_NATIVE_AD_UNIT_ID", adapterCreator).b(MainActivity.this, false);
                    try {
                        adLoaderBuilder.n2(new z4(new j.a() {
                            @Override
                            public void a(j unifiedNativeAd) {
                                // Show Nativemedia Ad in TemplateView.
                                ColorDrawable color
                                        = new ColorDrawable(Color.parseColor("#E8F7FF"));
                                AdStyles style = new AdStyles();
                                style.backgroundColor = color;
                                nativeAdView.setVisibility(View.VISIBLE);
                                nativeAdView.setStyles(style);
                                nativeAdView.setNativeAd(unifiedNativeAd);
                            }
                        }));
                    } catch (RemoteException e) {
                        Log.w("Private Browser", "Failed to add google native ad listener", e);
                    }

                    try {
                        adLoader = new c.c.b.a.a.d(MainActivity.this, adLoaderBuilder.a2());
                    } catch (RemoteException e) {
                        Log.e("Private Browser", "Failed to build AdLoader.", e);
                    }

                    adLoader.a(new c.c.b.a.a.e.a().a());
                }
                exitDialog.show();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /* Download file from webView.*/
    public void showDownloadDialog(final String url, final String userAgent, String
            contentDisposition, String mimeType) {
        // The file name is guessed from the URL, the Content-Disposition header and the MIME type,
        // and it is shown in the confirmation message. On "Yes" the download request carries the
        // page's cookies and the WebView's user agent, so the server sees the same session. The
        // file goes to the public Downloads folder under the guessed name, with a notification
        // that stays after completion. If DownloadManager is unavailable, nothing is enqueued.
        final String filename = URLUtil.guessFileName(url, contentDisposition, mimeType);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.downloadTitle);
        builder.setMessage(getString(R.string.downloadMessage) + filename);
        DialogInterface.OnClickListener positiveListener =
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                        String cookie = CookieManager.getInstance().getCookie(url);
                        request.addRequestHeader("Cookie", cookie);
                        request.addRequestHeader("User-Agent", userAgent);
                        request.allowScanningByMediaScanner();
                        request.setNotificationVisibility(DownloadManager
                                .Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
                        if (dm != null) {
                            dm.enqueue(request);
                        }
                    }
                };
        builder.setPositiveButton("Yes", positiveListener);
        DialogInterface.OnClickListener negativeListener =
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                };
        builder.setNegativeButton(R.string.cancel, negativeListener);
        builder.create().show();
    }

    /* Take webView screenshot.*/
    public void takeScreenshot() {
        // Saves into a fixed-name folder at the root of external storage. mkdir creates only that
        // one level, and when it fails no screenshot is taken and no message appears. The drawing
        // cache is copied with createBitmap before caching is turned off, because turning it off
        // releases the cached bitmap. The file name is the current clock value plus "d.png", so a
        // clock value of 1234 gives "1234d.png". PNG is lossless, so the quality value 100 has no
        // effect. Write errors are only printed, with no snackbar.
        File file = new File(Environment.getExternalStorageDirectory().toString() +
                "/Private mBinding.browser Screenshots");
        boolean success;
        if (!file.exists()) {
            success = file.mkdir();
        } else {
            success = true;
        }
        if (success) {
            binding.webView.setDrawingCacheEnabled(true);
            binding.webView.buildDrawingCache(true);
            Bitmap bitmap = Bitmap.createBitmap(binding.webView.getDrawingCache());
            binding.webView.setDrawingCacheEnabled(false);
            String fileName = String.valueOf(System.currentTimeMillis()) + "d.png";
            File mypath = new File(file, fileName);
            try (FileOutputStream outputStream = new FileOutputStream(mypath)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
                outputStream.close();
                Snackbar.make(binding.rootLayout, "Screenshot captured successfully", Snackbar.LENGTH_SHORT).show();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void loadUrlWithSettings(String url) {
        WebSettings browserSettings = binding.webView.getSettings(); //set webview settings
        browserSettings.setJavaScriptEnabled(true);
        browserSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        browserSettings.setDomStorageEnabled(true);
        browserSettings.setAllowFileAccess(true);
        browserSettings.setAllowFileAccessFromFileURLs(false);
        browserSettings.setSupportZoom(true);
        /* Clear cache and history*/
        binding.webView.clearCache(true);
        binding.webView.clearHistory();
        /* Control zoom functionality*/
        browserSettings.setBuiltInZoomControls(true);
        browserSettings.setDisplayZoomControls(false);
        browserSettings.setLoadsImagesAutomatically(true);
        binding.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        binding.webView.loadUrl(url);
    }

    /**
     * In desktop mode, the first parenthesised part of the current agent is replaced with "(X11;
     * Linux x86_64)". Example: "Mozilla/5.0 (Linux; Android 10; X) AppleWebKit/..." becomes
     * "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/...". An agent with no parentheses makes
     * substring throw; the exception is printed and the agent stays unchanged, but the viewport
     * settings below still apply.
     */
    public void setDesktopUserAgent(WebView webView, boolean isDesktop) {
        String newUserAgent = webView.getSettings().getUserAgentString();
        if (isDesktop) {
            try {
                String userAgent = webView.getSettings().getUserAgentString();
                String toReplace = webView.getSettings().getUserAgentString()
                        .substring(userAgent.indexOf("("), userAgent.indexOf(")") + 1);
                newUserAgent = webView.getSettings().getUserAgentString().replace(toReplace, "(X11; Linux x86_64)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // null restores the default user agent
            newUserAgent = null;
        }

        // Wide viewport and overview mode follow isDesktop, so desktop pages are laid out at full
        // width and zoomed out to fit. The reload makes the server see the new agent.
        webView.getSettings().setUserAgentString(newUserAgent);
        webView.getSettings().setUseWideViewPort(isDesktop);
        webView.getSettings().setLoadWithOverviewMode(isDesktop);
        webView.reload();
    }

    /* Keep the page's URL for onCreate to load again*/
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores getUrl(), which is null when nothing has been loaded; onCreate then loads nothing
        // on recreation.
        outState.putSerializable("urlString", binding.webView.getUrl());
    }

    /* Resume an immediate in-app update that is already in progress*/
    @Override
    public void onResume() {
        super.onResume();
        // Queries update info on every resume. When availability is 3, an update of type 1 is
        // started with request code 999, and its result comes back to onActivityResult. A failed
        // intent send is only printed.
        Task updateInfoTask = updateManager.getUpdateInfo();
        SuccessListener updateInfoListener = new SuccessListener() {
            @Override
            public void onSuccess(Object result) {
                UpdateInfo updateInfo = (UpdateInfo) result;
                // 3: developer-triggered update in progress
                if (((DefaultUpdateInfo) updateInfo).availability == 3) {
                    try {
                        // 1: immediate update
                        updateManager.startUpdate(updateInfo, 1, MainActivity.this, 999);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        updateInfoTask.addOnCompleteListener(MainThreadExecutor.INSTANCE, updateInfoListener);
    }

    public final void loadInterstitialAd() {
        // Both branches create a fresh InterstitialAd and start loading it at once with an empty
        // request; only the ad unit ID depends on AdStatusChecker's removal state.
        if (!adStatusChecker.isAdsRemoved()) {
            interstitialAd = new InterstitialAd(MainActivity.this);
            interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        } else {
            interstitialAd = new InterstitialAd(MainActivity.this);
            interstitialAd.setAdUnitId("111");
        }
        LoadRequest adRequest = new LoadRequest.Builder().build();
        interstitialAd.load(adRequest);
    }
}
