// Stand-in for the AppCompat action bar: hands on to the framework's action bar.
package d.b.k;

import android.app.ActionBar;

public class a {
    public final ActionBar bar;

    public a(ActionBar bar) {
        this.bar = bar;
    }

    /** Shows home as up. */
    public void m(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** Sets the title. */
    public void q(CharSequence title) {
        bar.setTitle(title);
    }
}
