package c.b.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.appcoins.billing.AppcoinsBilling;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Stand-in for the billing helper library (not served here), with the members MainActivity calls.
 * b is the billing service, c_4 the package name, d the public key, e and f the product and
 * subscription caches, g the handler told of a purchase.
 */
public class c_2 {
    public interface c_3 {
        void a(String productId, g details);
    }

    public final AppcoinsBilling b;
    public final String c_4;
    public final String d;
    public final b_2 e;
    public final b_2 f;
    /**
     * Nothing in this stub ever calls g, so no purchase reaches the handler.
     */
    public final c_3 g;
    public final String merchantId;
    public final SharedPreferences preferences;

    public c_2(Activity activity, String publicKey, String merchantId, c_3 handler) {
        this.c_4 = activity.getPackageName();
        this.d = publicKey;
        this.merchantId = merchantId;
        this.g = handler;
        this.preferences = activity.getSharedPreferences(c_4 + "_billing", Context.MODE_PRIVATE);
        this.e = new b_2(preferences, b() + ".products.cache.v2_6");
        this.f = new b_2(preferences, b() + ".subscriptions.cache.v2_6");
        this.b = new AppcoinsBilling();
    }

    /** The base of this helper's preference keys. */
    public String b() {
        return c_4;
    }

    public String c(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /** Stores the payload of the purchase being made. */
    public void l(String payload) {
        preferences.edit().putString(b() + ".purchase.last.v2_6", payload).apply();
    }

    /** Reports a billing error. */
    public void k(int code, Throwable error) {
        // This stub only logs the error; the handler g is never told of it.
        Log.e("iabv3", "Billing error " + code, error);
    }

    /** The stored details of a product, or null. */
    public g h(String productId, b_2 cache) {
        e purchase = cache.b.get(productId);
        return purchase == null ? null : new g(purchase);
    }

    /** The merchant check: with no merchant id every purchase passes; else the order id names it. */
    public boolean g(g details) {
        if (merchantId == null) {
            return true;
        }
        return details != null && details.purchaseInfo.d.d != null && details.purchaseInfo.d.d.startsWith(merchantId);
    }

    /** Reloads the owned products and subscriptions from the service into the caches. */
    public void i() throws RemoteException, JSONException {
        load("inapp", e);
        load("subs", f);
    }

    public void load(String type, b_2 cache) throws RemoteException, JSONException {
        Bundle owned = b.getPurchases(3, c_4, type, null);
        if (owned.getInt("RESPONSE_CODE") != 0) {
            return;
        }
        ArrayList<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        ArrayList<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        for (int index = 0; index < data.size(); index++) {
            String productId = new JSONObject(data.get(index)).getString("productId");
            cache.i(productId, data.get(index), signatures.get(index));
        }
    }
}
