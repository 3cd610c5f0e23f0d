// Stand-in for the HTTP library's utility class: the null check.
package retrofit2;

public class Utils {
    public static <T> T checkNotNull(T obj, String message) {
        if (obj == null) throw new NullPointerException(message);
        return obj;
    }
}
