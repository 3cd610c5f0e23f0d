/*
 * Holds one Context in a public field for other code to read.
 */
package app.util;

import android.content.Context;

public class ContextHolder {
    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
