/*
 * Abstract binding for the custom toast layout, with one message string and a static inflate
 * helper that builds the view detached from any parent.
 */
package app.binding.layout;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnenor.stories.R;

public abstract class CustomToastBinding extends ViewDataBinding {

    /**
     * Read by the subclass during executeBindings(); assigning it directly raises no change flag.
     */
    public String message;
    public abstract void setMessage(String message);


    public static CustomToastBinding inflate(LayoutInflater inflater) {
        // The parent is null and attachToParent is false, so the caller owns the returned view and
        // must place it somewhere itself.
        return DataBindingUtil.inflate(inflater, R.layout.custom_toast, null, false, ViewDataBinding.checkAndCastToBindingComponent(DataBindingUtil.sDefaultComponent));
    }

    public CustomToastBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
