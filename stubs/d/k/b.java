// Stand-in for the data-binding mapper base (DataBinderMapper): turns a layout id and its views into a binding.
package d.k;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.List;

public abstract class b {
    /** The binding for a layout whose root is one view, or null when the layout is not known here. */
    public abstract ViewDataBinding b(d_2 component, View view, int layoutId);

    /** The binding for a layout with several root views (merge), or null. */
    public abstract ViewDataBinding c(d_2 component, View[] views, int layoutId);

    /** Further mappers to ask when this one does not know a layout. */
    public abstract List<b> a();
}
