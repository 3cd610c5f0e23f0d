// Stand-in for Kotlin's Function0: an initializer with no arguments.
package f.o.a;

public interface a<R> {
    R b();
}
