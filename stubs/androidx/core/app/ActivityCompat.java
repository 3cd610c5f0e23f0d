// Stand-in for ActivityCompat's permission rationale check.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        // No API-level check here; the library returns false below API 23.
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
