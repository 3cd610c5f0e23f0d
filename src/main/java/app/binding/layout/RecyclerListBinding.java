/*
 * Abstract base for a layout binding that exposes a single RecyclerView, which subclasses pass in
 * from their mapped views.
 */
package app.binding.layout;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView categoryRv) {
        super(_bindingComponent, _root, _localFieldCount);
        // The constructor argument becomes the shared recyclerView field that callers use.
        this.recyclerView = categoryRv;
    }
}
