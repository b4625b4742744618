package com.appcoins.billing;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;

/**
 * Stand-in for the billing service (no billing service here). It answers unpaid: getBuyIntent
 * gives RESPONSE_CODE 3 (billing unavailable) and getPurchases no owned purchases, unless a test
 * sets buyIntentAnswer itself.
 */
public class AppcoinsBilling {
    /**
     * Static and never reset here, so a value one test sets is returned to every later
     * getBuyIntent call in the process.
     */
    public static Bundle buyIntentAnswer;

    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload)
            throws RemoteException {
        if (buyIntentAnswer != null) {
            return buyIntentAnswer;
        }
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 3);
        return answer;
    }

    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
            throws RemoteException {
        // The arguments are ignored, and the two empty lists make a caller's loop over owned
        // purchases, such as c_2.load, run zero times.
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 0);
        answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
        answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>());
        return answer;
    }
}
