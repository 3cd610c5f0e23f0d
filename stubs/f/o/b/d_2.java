// Stand-in for Kotlin's Intrinsics: null-safe equality and the null failures.
package f.o.b;

public class d_2 {
    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void e() {
        throw new NullPointerException();
    }

    public static void f(String parameterName) {
        throw new NullPointerException("Parameter specified as non-null is null: " + parameterName);
    }
}
