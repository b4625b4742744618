package c.b.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the billing helper library's parsed purchase data; d is the order id.
 */
public class f {
    public final String d;

    public f(String purchaseJson) throws JSONException {
        this.d = new JSONObject(purchaseJson).optString("orderId", null);
    }
}
