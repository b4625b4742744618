package com.appcoins.migrator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the billing library's payload helper: wraps the developer payload as JSON.
 */
public class BillingUtils {
    public static String buildIntentPayload(String developerPayload) throws JSONException {
        return new JSONObject().put("developer_payload", developerPayload).toString();
    }
}
