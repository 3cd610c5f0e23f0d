// Stand-in for the action bar drawer toggle: opens and closes the drawer from the home button.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    public final Activity activity;
    public final DrawerLayout drawer;
    public final int openDescription, closeDescription;
    /** The indicator is enabled. */
    public boolean mDrawerIndicatorEnabled = true;
    public final Delegate mActivityImpl = new Delegate();

    /** Holds the theme's up indicator; getThemeUpIndicator() reads it again. */
    public class Delegate {
        public Drawable upIndicator;

        public Drawable getThemeUpIndicator() {
            TypedArray attributes = activity.obtainStyledAttributes(new int[]{android.R.attr.homeAsUpIndicator});
            upIndicator = attributes.getDrawable(0);
            attributes.recycle();
            return upIndicator;
        }
    }

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawer, int openDescription, int closeDescription) {
        this.activity = activity;
        this.drawer = drawer;
        this.openDescription = openDescription;
        this.closeDescription = closeDescription;
        mActivityImpl.getThemeUpIndicator();
    }

    /** Syncs the up indicator with the drawer state. */
    public void syncState() {
        ActionBar bar = activity.getActionBar();
        if (bar != null && mDrawerIndicatorEnabled) {
            bar.setHomeAsUpIndicator(mActivityImpl.upIndicator);
            bar.setHomeActionContentDescription(drawer.isDrawerOpen(Gravity.START) ? closeDescription : openDescription);
        }
    }

    /** Opens a closed drawer, closes an open one. */
    public void toggle() {
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START, true);
        } else {
            drawer.openDrawer(Gravity.START);
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        syncState();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        syncState();
    }
}
