// Stand-in for the AndroidX Fragment: a piece of an activity's screen with its own lifecycle hooks.
package d.m.d;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleRegistry;

public class m implements androidx.lifecycle.LifecycleOwner {
    /** Arguments. */
    public Bundle p;
    /** Set by overrides: the super hook was called. */
    public boolean O;
    public boolean hasOptionsMenu;
    public Activity host;
    public ViewGroup container;
    public View view;
    public LifecycleRegistry lifecycle = new LifecycleRegistry();
    public LifecycleRegistry viewLifecycle = new LifecycleRegistry();
    public final androidx.lifecycle.LifecycleOwner viewOwner = () -> viewLifecycle;

    @Override
    public LifecycleRegistry getLifecycle() {
        return lifecycle;
    }

    /** Create. */
    public void Q(Bundle savedInstanceState) {
        O = true;
    }

    /** Create view. */
    public View U(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** View created. */
    public void m0(View view, Bundle savedInstanceState) {
    }

    /** Resume. */
    public void i0() {
        O = true;
    }

    /** Destroy view. */
    public void V() {
        O = true;
    }

    /** Options menu. */
    public void T(Menu menu, MenuInflater inflater) {
    }

    /** Has an options menu. */
    public void A0(boolean hasMenu) {
        hasOptionsMenu = hasMenu;
    }

    /** Sets the arguments. */
    public void y0(Bundle arguments) {
        p = arguments;
    }

    /** The hosting activity. */
    public Activity k() {
        return host;
    }

    /** The view's lifecycle owner. */
    public androidx.lifecycle.LifecycleOwner E() {
        return viewOwner;
    }

    /** Brings the fragment to the host's state, one step at a time. */
    public void moveTo(int target) {
        int state = lifecycle.state;
        if (state == LifecycleRegistry.INITIALIZED && target >= LifecycleRegistry.CREATED) {
            lifecycle.setState(LifecycleRegistry.CREATED);
            Q(null);
            view = U(host.getLayoutInflater(), container, null);
            if (view != null) {
                container.addView(view);
                viewLifecycle.setState(LifecycleRegistry.CREATED);
                m0(view, null);
            }
        }
        if (target >= LifecycleRegistry.STARTED && lifecycle.state < LifecycleRegistry.STARTED) {
            setStates(LifecycleRegistry.STARTED);
        }
        if (target == LifecycleRegistry.RESUMED && lifecycle.state != LifecycleRegistry.RESUMED) {
            setStates(LifecycleRegistry.RESUMED);
            i0();
        }
        if (target < LifecycleRegistry.RESUMED && lifecycle.state == LifecycleRegistry.RESUMED) {
            setStates(LifecycleRegistry.STARTED);
        }
        if (target < LifecycleRegistry.STARTED && lifecycle.state >= LifecycleRegistry.STARTED) {
            setStates(LifecycleRegistry.CREATED);
        }
        if (target == LifecycleRegistry.DESTROYED && lifecycle.state == LifecycleRegistry.CREATED) {
            if (view != null) {
                V();
                container.removeView(view);
                view = null;
            }
            setStates(LifecycleRegistry.DESTROYED);
        }
    }

    public void setStates(int state) {
        if (view != null) {
            viewLifecycle.setState(state);
        }
        lifecycle.setState(state);
    }
}
