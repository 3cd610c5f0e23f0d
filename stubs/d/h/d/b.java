// Stand-in for ActivityCompat's permission rationale check.
package d.h.d;

import android.app.Activity;

public class b {
    public static boolean i(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
