// Stand-in for the obfuscated data-binding component interface (the app's name for DataBindingComponent).
package d.k;

import androidx.databinding.DataBindingComponent;

/** Same marker as DataBindingComponent, under the name the generated bindings use. */
public interface d_2 extends DataBindingComponent {
}
