// Stand-in for the HTTP library's utility class: the null check.
package i;

public class i0 {
    public static <T> T b(T obj, String message) {
        if (obj == null) throw new NullPointerException(message);
        return obj;
    }
}
