// Stand-in for the AndroidX Fragment: a piece of an activity's screen with its own lifecycle hooks.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class Fragment implements LifecycleOwner {
    public Bundle mArguments;
    /** Set by overrides: the super hook was called. */
    public boolean mCalled;
    public boolean hasOptionsMenu;
    public Activity host;
    public ViewGroup container;
    public View view;
    public LifecycleRegistry lifecycle = new LifecycleRegistry();
    public LifecycleRegistry viewLifecycle = new LifecycleRegistry();
    public final LifecycleOwner viewOwner = () -> viewLifecycle;

    @Override
    public LifecycleRegistry getLifecycle() {
        return lifecycle;
    }

    public void onCreate(Bundle savedInstanceState) {
        mCalled = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onResume() {
        mCalled = true;
    }

    public void onDestroyView() {
        mCalled = true;
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public void setHasOptionsMenu(boolean hasMenu) {
        hasOptionsMenu = hasMenu;
    }

    public void setArguments(Bundle arguments) {
        mArguments = arguments;
    }

    public Activity getActivity() {
        return host;
    }

    public LifecycleOwner getViewLifecycleOwner() {
        return viewOwner;
    }

    /** Brings the fragment to the host's state, one step at a time. */
    public void moveTo(int target) {
        // Only onCreate, onCreateView, onViewCreated, onResume and onDestroyView are called here;
        // the library also calls onAttach, onStart, onPause, onStop, onDestroy and onDetach.
        int state = lifecycle.state;
        if (state == LifecycleRegistry.INITIALIZED && target >= LifecycleRegistry.CREATED) {
            lifecycle.setState(LifecycleRegistry.CREATED);
            onCreate(null);
            view = onCreateView(host.getLayoutInflater(), container, null);
            if (view != null) {
                container.addView(view);
                viewLifecycle.setState(LifecycleRegistry.CREATED);
                onViewCreated(view, null);
            }
        }
        if (target >= LifecycleRegistry.STARTED && lifecycle.state < LifecycleRegistry.STARTED) {
            setStates(LifecycleRegistry.STARTED);
        }
        if (target == LifecycleRegistry.RESUMED && lifecycle.state != LifecycleRegistry.RESUMED) {
            setStates(LifecycleRegistry.RESUMED);
            onResume();
        }
        if (target < LifecycleRegistry.RESUMED && lifecycle.state == LifecycleRegistry.RESUMED) {
            setStates(LifecycleRegistry.STARTED);
        }
        if (target < LifecycleRegistry.STARTED && lifecycle.state >= LifecycleRegistry.STARTED) {
            setStates(LifecycleRegistry.CREATED);
        }
        if (target == LifecycleRegistry.DESTROYED && lifecycle.state == LifecycleRegistry.CREATED) {
            if (view != null) {
                onDestroyView();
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
