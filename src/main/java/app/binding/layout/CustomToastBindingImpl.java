/*
 * Binds the toast layout: a LinearLayout root with one TextView. setMessage stores the text and
 * raises bit 0x1, and the constructor raises 0x2 for the first pass. executeBindings() takes and
 * clears the flags under the lock and then copies the message into the TextView whenever either
 * bit was set.
 */
package app.binding.layout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CustomToastBindingImpl extends CustomToastBinding {

    public long dirtyFlags = -1;

    public final LinearLayout root;
    public final TextView messageText;

    public CustomToastBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No id map is given, so both slots (the root and the message TextView) come from the
        // views' binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private CustomToastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.messageText = (TextView) bindings[1];
        // Clearing the tag after lookup leaves the view's tag free once mapping is done.
        this.messageText.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // 0x2 is the initial-bind bit, so the first pass writes the text even if setMessage
            // was never called.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            // Flags are copied and cleared as one step under the lock; a setMessage that arrives
            // after this raises a new flag and a new pass.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        String mMessage = message;
        // Mask 0x3 covers both the message bit 0x1 and the initial bit 0x2; for example, a lone
        // setMessage("Hi") gives 0x1, and 0x1 & 0x3 is nonzero, so the text is set.
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            // A null message is passed through unchanged to the adapter.
            TextViewBindingAdapter.setText(messageText, mMessage);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setMessage(String message) {
        // The field is written before the flag is raised, so the pass that the flag triggers reads
        // the new value.
        this.message = message;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // Schedules executeBindings() rather than updating the TextView right away.
        super.requestRebind();
    }


}
