// Stand-in for the AppCompat delegate's static switch for vector drawables from resources.
package d.b.k;

public class m {
    public static boolean vectorsFromResources;

    public static void l(boolean enabled) {
        vectorsFromResources = enabled;
    }
}
