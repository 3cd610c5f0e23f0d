// Stand-in for the lifecycle-owner interface (androidx LifecycleOwner): something with a lifecycle.
package androidx.lifecycle;

public interface LifecycleOwner {
    LifecycleRegistry getLifecycle();
}
