package b.b.k;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Stand-in for the static helpers of the ad network and the billing library, called as k.i.*.
 */
public final class k {
    public static final class i {
        /** Null check: throws NullPointerException with the message when value is null. */
        public static <T> T o(T value, String message) {
            if (value == null) {
                throw new NullPointerException(message);
            }
            return value;
        }

        /** Ads start-up: there is no ad network to reach, so start-up is done at once. */
        public static void n0(Context context, c.c.b.a.a.w.c_2 listener) {
            o(context, "context cannot be null");
            listener.a(new c.c.b.a.a.w.b_2());
        }

        /** Checks a purchase's SHA1withRSA signature with the base64 X.509 public key. */
        public static boolean k1(String productId, String base64PublicKey, String signedData, String signature) {
            try {
                PublicKey key = KeyFactory.getInstance("RSA")
                        .generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
                Signature verifier = Signature.getInstance("SHA1withRSA");
                verifier.initVerify(key);
                verifier.update(signedData.getBytes("UTF-8"));
                return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
            } catch (Exception e) {
                Log.e("iabv3", "Purchase " + productId + " could not be verified", e);
                return false;
            }
        }
    }
}
