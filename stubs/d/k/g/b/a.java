// Stand-in for the data-binding library's own mapper: the library ships no layouts of its own.
package d.k.g.b;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class a extends d.k.b {
    /** The library has no layouts: nothing to bind. */
    @Override
    public ViewDataBinding b(d.k.d_2 component, View view, int layoutId) {
        return null;
    }

    /** The library has no layouts: nothing to bind. */
    @Override
    public ViewDataBinding c(d.k.d_2 component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public List<d.k.b> a() {
        return new ArrayList<>();
    }
}
