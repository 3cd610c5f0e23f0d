// Stand-in for the LiveData observer interface: gets each new value.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
