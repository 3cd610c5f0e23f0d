// Stand-in for Kotlin's marker of a lazy value that is not initialized yet.
package f;

public final class h_2 {
    public static final h_2 a = new h_2();
}
