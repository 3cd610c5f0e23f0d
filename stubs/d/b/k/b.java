// Stand-in for the action bar drawer toggle: opens and closes the drawer from the home button.
package d.b.k;

import android.app.ActionBar;
import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public class b implements DrawerLayout.DrawerListener {
    public final Activity activity;
    public final DrawerLayout drawer;
    public final int openDescription, closeDescription;
    /** The indicator is enabled. */
    public boolean e_3 = true;
    public final Indicator a_4 = new Indicator();

    /** Holds the theme's up indicator; e() reads it again. */
    public class Indicator {
        public Drawable upIndicator;

        public void e() {
            TypedArray attributes = activity.obtainStyledAttributes(new int[]{android.R.attr.homeAsUpIndicator});
            upIndicator = attributes.getDrawable(0);
            attributes.recycle();
        }
    }

    public b(Activity activity, DrawerLayout drawer, int openDescription, int closeDescription) {
        this.activity = activity;
        this.drawer = drawer;
        this.openDescription = openDescription;
        this.closeDescription = closeDescription;
        a_4.e();
    }

    /** Syncs the up indicator with the drawer state. */
    public void f() {
        ActionBar bar = activity.getActionBar();
        if (bar != null && e_3) {
            bar.setHomeAsUpIndicator(a_4.upIndicator);
            bar.setHomeActionContentDescription(drawer.n(Gravity.START) ? closeDescription : openDescription);
        }
    }

    /** Opens a closed drawer, closes an open one. */
    public void g() {
        if (drawer.n(Gravity.START)) {
            drawer.b(Gravity.START, true);
        } else {
            drawer.open(Gravity.START);
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        f();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        f();
    }
}
