package c.b.a.a.a;

import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Stand-in for the billing helper library's purchase cache, kept in SharedPreferences as JSON;
 * b is its map by product id.
 */
public class b_2 {
    public final SharedPreferences preferences;
    public final String key;
    public final HashMap<String, e> b = new HashMap<>();

    public b_2(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
        j();
    }

    /** Reloads the cache from the preferences. */
    public void j() {
        b.clear();
        try {
            JSONObject stored = new JSONObject(preferences.getString(key, "{}"));
            Iterator<String> productIds = stored.keys();
            while (productIds.hasNext()) {
                String productId = productIds.next();
                JSONObject purchase = stored.getJSONObject(productId);
                b.put(productId, new e(purchase.getString("data"), purchase.getString("signature")));
            }
        } catch (JSONException ex) {
            Log.e("iabv3", "Cannot read the purchase cache", ex);
        }
    }

    /** Stores one purchase. */
    public void i(String productId, String data, String signature) throws JSONException {
        JSONObject stored = new JSONObject(preferences.getString(key, "{}"));
        stored.put(productId, new JSONObject().put("data", data).put("signature", signature));
        preferences.edit().putString(key, stored.toString()).apply();
        b.put(productId, new e(data, signature));
    }
}
