package appstore;

import android.app.PendingIntent;

import java.util.HashMap;

/**
 * Stand-in for the app store's update service (no app store here). It answers "no update"
 * (availability 1) for every package, unless a test's own call to setUpdate says otherwise.
 */
public final class UpdateService {
    /**
     * Both maps are static, so what one test sets with setUpdate stays for later tests in the same
     * process until it is cleared.
     */
    public static final HashMap<String, Integer> availabilities = new HashMap<>();
    public static final HashMap<String, PendingIntent> updateIntents = new HashMap<>();

    public static void setUpdate(String packageName, int availability, PendingIntent updateIntent) {
        availabilities.put(packageName, availability);
        updateIntents.put(packageName, updateIntent);
    }

    public static int availability(String packageName) {
        Integer availability = availabilities.get(packageName);
        return availability == null ? 1 : availability;
    }

    public static PendingIntent updateIntent(String packageName) {
        return updateIntents.get(packageName);
    }
}
