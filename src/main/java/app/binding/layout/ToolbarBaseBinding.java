/*
 * Abstract base for a layout binding that has a toolbar and no bound variables or view fields of
 * its own.
 */
package app.binding.layout;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends ViewDataBinding {

    public ToolbarBaseBinding(Object bindingComponent, View root, int localFieldCount,
            Toolbar toolbar) {
        // Only the component, root and field count reach ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
    }
}
