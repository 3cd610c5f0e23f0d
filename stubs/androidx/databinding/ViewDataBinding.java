// Stand-in for androidx.databinding.ViewDataBinding: base of the generated bindings (view lookup, pending-binding execution).
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
    /** Root view of the bound layout. */
    public final View mRoot;
    /** Binding of the layout that includes this one (set by that binding), or null. */
    public ViewDataBinding mContainingBinding;
    public LifecycleOwner lifecycleOwner;
    /** True while a posted rebind has not run yet. */
    public boolean rebindPosted;
    public final Runnable rebind = () -> {
        synchronized (this) {
            rebindPosted = false;
        }
        executeBindingsInternal();
    };

    /** The component and localFieldCount (observable fields) are not kept: this app passes no component and observes no fields. */
    public ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mRoot = root;
    }

    /** Writes the bound values into the views and clears the pending flags. */
    public abstract void executeBindings();

    /** Whether bound values are waiting to be written. */
    public abstract boolean hasPendingBindings();

    /** Executes the bindings now if any are pending. */
    public void executeBindingsInternal() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Executes pending bindings, starting from the outermost containing binding. */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    /** Requests a rebind: one executeBindingsInternal() posted to the main thread (through the containing binding if any). */
    public void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (rebindPosted) {
                return;
            }
            rebindPosted = true;
        }
        new Handler(Looper.getMainLooper()).post(rebind);
    }

    /** A bound property changed. No binding in this app registers property callbacks, so nobody is to be told. */
    public void notifyPropertyChanged(int fieldId) {
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        lifecycleOwner = owner;
    }

    public static DataBindingComponent checkAndCastToBindingComponent(Object component) {
        return (DataBindingComponent) component;
    }

    /**
     * Views of the layout by binding index: the root with a "layout/" tag at 0, "binding_N" tags at N,
     * views with an id at their mapped index; included layouts are bound and stored at their index.
     */
    public static Object[] mapBindings(DataBindingComponent component, View root, int count, ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[count];
        mapView(checkAndCastToBindingComponent(component), root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    public static void mapView(DataBindingComponent component, View view, Object[] bindings, ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith("layout/")) {
                index = 0;
            } else if (text.startsWith("binding_")) {
                index = Integer.parseInt(text.substring("binding_".length()));
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] names = includes != null && index >= 0 ? includes.layouts[index] : null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = names == null ? -1 : includeIndex(names, child.getTag());
            if (include >= 0) {
                bindings[includes.indexes[index][include]] = DataBindingUtil.bind(component, child, includes.layoutIds[index][include]);
            } else {
                mapView(component, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** Which of the include names the tag "layout/<name>_0" belongs to, or -1. */
    public static int includeIndex(String[] names, Object tag) {
        for (int k = 0; k < names.length; k++) {
            if (("layout/" + names[k] + "_0").equals(tag)) {
                return k;
            }
        }
        return -1;
    }

    /** Included layouts by the binding index of the view holding them: names, binding indices and layout ids. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }
    }
}
