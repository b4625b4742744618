package com.appcoins.sdk.billing.helpers;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

/**
 * Stand-in for the billing library's launcher of the purchase screen: starts it for result.
 */
public class AppCoinsPendingIntentCaller {
    public static void startPendingAppCoinsIntent(Activity activity, IntentSender intentSender, int requestCode,
            Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags) throws IntentSender.SendIntentException {
        activity.startIntentSenderForResult(intentSender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags);
    }
}
