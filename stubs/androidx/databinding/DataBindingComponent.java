// Stand-in for the data-binding component marker interface (androidx.databinding.DataBindingComponent).
package androidx.databinding;

/** Marker for the object that supplies binding adapters; this app has none, so it declares nothing. */
public interface DataBindingComponent {
}
