// Stand-in for the LiveData observer interface: gets each new value.
package d.p;

public interface r<T> {
    void a(T value);
}
