// Stand-in for the fragment transaction: replaces the fragment in a container.
package androidx.fragment.app;

public abstract class FragmentTransaction {
    public int containerId;
    public Fragment fragment;
    public String tag;

    public FragmentTransaction replace(int containerId, Fragment fragment, String tag) {
        this.containerId = containerId;
        this.fragment = fragment;
        this.tag = tag;
        return this;
    }

    public abstract int commit();
}
