// Stand-in for the fragment transaction: replaces the fragment in a container.
package d.m.d;

public abstract class j0 {
    public int containerId;
    public m fragment;
    public String tag;

    /** Replace. */
    public j0 e(int containerId, m fragment, String tag) {
        this.containerId = containerId;
        this.fragment = fragment;
        this.tag = tag;
        return this;
    }

    /** Commit. */
    public abstract int c();
}
