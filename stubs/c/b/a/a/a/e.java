package c.b.a.a.a;

import org.json.JSONException;

/**
 * Stand-in for the billing helper library's purchase info: the purchase JSON, its signature, and
 * d, the parsed purchase data.
 */
public class e {
    public final String responseData;
    public final String signature;
    public final f d;

    public e(String responseData, String signature) throws JSONException {
        this.responseData = responseData;
        this.signature = signature;
        this.d = new f(responseData);
    }
}
