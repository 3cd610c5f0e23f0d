// Stand-in for DataBindingUtil: inflates or sets a layout and makes its binding through the app's mappers.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {
    /** Default binding component (none in this app). */
    public static DataBindingComponent sDefaultComponent;
    /** The app's mapper followed, recursively, by the mappers it depends on (each class once). */
    public static final List<DataBinderMapper> mappers = new ArrayList<>();

    static {
        addMapper(new app.binding.DataBinderMapperImpl());
    }

    public static void addMapper(DataBinderMapper mapper) {
        for (DataBinderMapper known : mappers) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }

    /** The binding of a layout rooted at one view, from the first mapper that knows the layout, or null. */
    public static ViewDataBinding bind(DataBindingComponent component, View root, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(component, root, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    /** Binds the children of parent from index start on: one view, or several (a merge layout). */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bindChildren(DataBindingComponent component, ViewGroup parent, int start, int layoutId) {
        int count = parent.getChildCount() - start;
        if (count == 1) {
            return (T) bind(component, parent.getChildAt(start), layoutId);
        }
        View[] views = new View[count];
        for (int i = 0; i < count; i++) {
            views[i] = parent.getChildAt(start + i);
        }
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(component, views, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    /** Sets the layout as the activity's content and binds it. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bindChildren(sDefaultComponent, content, 0, layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attach) {
        return inflate(inflater, layoutId, parent, attach, sDefaultComponent);
    }

    /** Inflates the layout (attached to parent if asked) and binds it. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attach, DataBindingComponent component) {
        boolean attaching = parent != null && attach;
        int start = attaching ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attach);
        if (attaching) {
            return bindChildren(component, parent, start, layoutId);
        }
        return (T) bind(component, view, layoutId);
    }
}
