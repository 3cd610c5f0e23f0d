// Stand-in for the AppCompat delegate's static switch for vector drawables from resources.
package androidx.appcompat.app;

public class AppCompatDelegate {
    public static boolean vectorsFromResources;

    public static void setCompatVectorFromResourcesEnabled(boolean enabled) {
        vectorsFromResources = enabled;
    }
}
