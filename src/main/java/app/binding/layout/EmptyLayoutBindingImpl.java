package app.binding.layout;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding whose single LinearLayout root sits at index 0.
 */
public class EmptyLayoutBindingImpl extends EmptyLayoutBinding {

    public long dirtyFlags = -1;

    public final LinearLayout root;

    public EmptyLayoutBindingImpl(d.k.d_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 1, null, null));
    }

    private EmptyLayoutBindingImpl(d.k.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);

        root.setTag(d.k.g.a.dataBinding, this);
        synchronized (this) {
            // ListContentBindingImpl.initialize() also writes 0x2 here, so the two values must
            // stay in step.
            dirtyFlags = 0x2L;
        }
        l();
    }

    @Override
    public void d() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean g() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
