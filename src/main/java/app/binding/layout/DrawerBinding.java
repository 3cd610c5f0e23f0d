/*
 * Abstract base for the drawer layout binding. It keeps the DrawerLayout and NavigationView as
 * final fields, which a subclass fills from mapped views.
 */
package app.binding.layout;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class DrawerBinding extends ViewDataBinding {
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;

    public DrawerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , DrawerLayout drawerLayout, FrameLayout mainFrame, NavigationView navigationView) {
        // The ViewDataBinding setup runs first, then the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
    }
}
