// Stand-in for the data-binding mapper base (DataBinderMapper): turns a layout id and its views into a binding.
package androidx.databinding;

import android.view.View;

import java.util.List;

public abstract class DataBinderMapper {
    /** The binding for a layout whose root is one view, or null when the layout is not known here. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    /** The binding for a layout with several root views (merge), or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    /** Further mappers to ask when this one does not know a layout. */
    public abstract List<DataBinderMapper> collectDependencies();
}
