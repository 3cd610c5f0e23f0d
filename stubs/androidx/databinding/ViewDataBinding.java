// Stand-in for androidx.databinding.ViewDataBinding: base of the generated bindings (view lookup, pending-binding execution).
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    /** Root view of the bound layout. */
    public final View e;
    /** Binding of the layout that includes this one (set by that binding), or null. */
    public ViewDataBinding j;
    public androidx.lifecycle.LifecycleOwner lifecycleOwner;
    /** True while a posted rebind has not run yet. */
    public boolean rebindPosted;
    public final Runnable rebind = () -> {
        synchronized (this) {
            rebindPosted = false;
        }
        e();
    };

    /** The component and localFieldCount (observable fields) are not kept: this app passes no component and observes no fields. */
    public ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.e = root;
    }

    /** Writes the bound values into the views and clears the pending flags. */
    public abstract void d();

    /** Whether bound values are waiting to be written. */
    public abstract boolean g();

    /** Executes the bindings now if any are pending. */
    public void e() {
        if (g()) {
            d();
        }
    }

    /** Executes pending bindings, starting from the outermost containing binding. */
    public void f() {
        if (j != null) {
            j.f();
        } else {
            e();
        }
    }

    /** Requests a rebind: one e() posted to the main thread (through the containing binding if any). */
    public void l() {
        if (j != null) {
            j.l();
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
    public void b(int fieldId) {
    }

    public void m(androidx.lifecycle.LifecycleOwner owner) {
        lifecycleOwner = owner;
    }

    public static d.k.d_2 c(Object component) {
        return (d.k.d_2) component;
    }

    public static Object[] j(d.k.d_2 component, View root, int count, ViewDataBinding.d_2 includes, SparseIntArray viewsWithIds) {
        return mapBindings(component, root, count, includes, viewsWithIds);
    }

    /**
     * Views of the layout by binding index: the root with a "layout/" tag at 0, "binding_N" tags at N,
     * views with an id at their mapped index; included layouts are bound and stored at their index.
     */
    public static Object[] mapBindings(DataBindingComponent component, View root, int count, ViewDataBinding.d_2 includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[count];
        mapView(c(component), root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    public static void mapView(d.k.d_2 component, View view, Object[] bindings, ViewDataBinding.d_2 includes, SparseIntArray viewsWithIds, boolean isRoot) {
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
        String[] names = includes != null && index >= 0 ? includes.a[index] : null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = names == null ? -1 : includeIndex(names, child.getTag());
            if (include >= 0) {
                bindings[includes.b[index][include]] = d.k.e_2.bind(component, child, includes.c[index][include]);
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

    /** Included layouts by the binding index of the view holding them: names a, binding indices b, layout ids c. */
    public static class d_2 {
        public final String[][] a;
        public final int[][] b;
        public final int[][] c;

        public d_2(int bindingCount) {
            a = new String[bindingCount][];
            b = new int[bindingCount][];
            c = new int[bindingCount][];
        }
    }
}
