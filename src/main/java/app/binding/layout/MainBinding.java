/*
 * Binds the main screen layout, whose root is a DrawerLayout with a content frame and a
 * NavigationView. The constructor finds the two child views by id, passes all three to
 * DrawerBinding, tags the root and requests a rebind. There are no variables to bind, so
 * executeBindings() only clears the flag that hasPendingBindings() reports.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.selnenor.stories.R;

public class MainBinding extends DrawerBinding {
    public static final SparseIntArray viewIdMap;
    static {
        // main_frame goes to slot 1 and nav_view to slot 2; slot 0 is the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.main_frame, 1);
        viewIdMap.put(R.id.nav_view, 2);
    }

    public long dirtyFlags = -1;
    public MainBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two mapped children.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the DrawerLayout root, 1 the content frame and 2 the navigation view.
        super(bindingComponent, root, 0
                , (DrawerLayout) bindings[0]
                , (FrameLayout) bindings[1]
                , (NavigationView) bindings[2]
        );
        // The root's tag is cleared after lookup; the binding is then stored under its own key on
        // the next line.
        this.drawerLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Initial pending flag; hasPendingBindings() stays true until executeBindings() clears it.
            dirtyFlags = 0x1L;
        }
        // Schedules the pass that clears the initial 0x1 flag.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No views depend on variables, so clearing the flag is the whole pass.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass has run.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
