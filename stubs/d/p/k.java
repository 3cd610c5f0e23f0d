// Stand-in for the lifecycle-owner interface (androidx LifecycleOwner): something with a lifecycle.
package d.p;

public interface k {
    LifecycleRegistry getLifecycle();
}
