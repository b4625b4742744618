package com.appcoins.migrator;

import android.util.Log;

/**
 * Stand-in for the billing library's event reporter (no analytics service here): a log line.
 */
public class Utils {
    public static void addEventPurchaseIntent(String packageName, String sku) {
        Log.i("BillingEvents", "purchase intent: " + packageName + " " + sku);
    }
}
