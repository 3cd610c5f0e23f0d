/*
 * Binds a list screen in which a RecyclerView and an included empty layout share a
 * CoordinatorLayout. setEmpty raises flag 0x2 and initialize() raises 0x4. On each pass
 * executeBindings() makes exactly one of the two views visible, then runs the included binding's
 * pass in the same call. hasPendingBindings() and setLifecycleOwner() both pass through to the
 * included binding, so the two bindings act as one unit.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.selnenor.stories.R;

public class ListContentBindingImpl extends ListContentBinding {

    /**
     * Sized 4 to match the slot count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray viewIdMap;
    static {
        // the empty_layout include sits at binding index 3 inside view 1
        includes.layouts[1] = new String[]{"empty_layout"};
        includes.indexes[1] = new int[]{3};
        includes.layoutIds[1] = new int[]{R.layout.empty_layout};

        // With no id map, every slot comes from binding tags or from the include table.
        viewIdMap = null;
    }

    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout emptyContainer;

    public long dirtyFlags= -1;

    public ListContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 the root coordinator, 1 the empty container, 2 the RecyclerView and 3 the
        // included empty layout binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    private ListContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 here, unlike the other bindings in this package.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[2]
                , (EmptyLayoutBinding) bindings[3]
        );
        // from super we get the RecyclerView view
        this.recyclerView.setTag(null);
        // The root and the empty container are kept here because the base class stores only the
        // RecyclerView and the include.
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.emptyContainer = (LinearLayout) bindings[1];
        this.emptyContainer.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Must run after the fields are set, because initialize() casts and uses emptyLayout.
        initialize();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        boolean mEmpty = empty;
        int emptyLayoutVisibility = 0;
        int recyclerViewVisibility = 0;
        // Mask 0x6 covers the setEmpty bit 0x2 and the initial bit 0x4; with neither bit set, both
        // visibilities are left alone.
        if ((dirtyFlagsLocal & 0x6L) != 0) {
            if ((dirtyFlagsLocal & 0x6L) != 0) {
                if (mEmpty) {
                    dirtyFlagsLocal |= 0x10L;
                    dirtyFlagsLocal |= 0x40L;
                } else {
                    dirtyFlagsLocal |= 0x8L;
                    dirtyFlagsLocal |= 0x20L;
                }
            }
            // For example, setEmpty(true) gives flags 0x2, so the empty layout becomes VISIBLE and
            // the RecyclerView GONE; setEmpty(false) reverses the two.
            emptyLayoutVisibility = mEmpty ? View.VISIBLE : View.GONE;
            recyclerViewVisibility = mEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlagsLocal & 0x6L) != 0) {
            this.recyclerView.setVisibility(recyclerViewVisibility);
            // Visibility is set on the included layout's root view, not on the emptyContainer
            // field.
            this.emptyLayout.mRoot.setVisibility(emptyLayoutVisibility);
        }
        // Runs on every pass, even when this binding's own flags are clear, so pending work in the
        // include is flushed.
        this.emptyLayout.executeBindingsInternal();
    }

    public void initialize() {
        synchronized (this) {
            // 0x4 makes the first pass apply visibility from the current empty value, which is
            // false unless setEmpty has already run.
            dirtyFlags = 0x4L;
        }
        // The cast requires that the include is always built as EmptyLayoutBindingImpl; any other
        // subclass would throw here.
        EmptyLayoutBindingImpl emptyLayoutImpl = (EmptyLayoutBindingImpl) this.emptyLayout;
        synchronized (emptyLayoutImpl) {
            emptyLayoutImpl.dirtyFlags = 0x2L;
        }
        // The included binding's rebind request is made before this binding's own request.
        emptyLayoutImpl.requestRebind();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The list counts as pending while either this binding or the included one still has flags
        // set.
        if (this.emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The owner is forwarded so the included binding observes the same lifecycle.
        this.emptyLayout.setLifecycleOwner(owner);
    }
    @Override
    public void setEmpty(boolean empty) {
        this.empty = empty;
        synchronized (this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass updates both visibilities.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

}
