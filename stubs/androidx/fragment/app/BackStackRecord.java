// Stand-in for the concrete fragment transaction (a back stack record), run by its fragment manager.
package androidx.fragment.app;

public class BackStackRecord extends FragmentTransaction {
    public final FragmentManager manager;
    public Fragment replaced;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    @Override
    public int commit() {
        replaced = manager.replace(containerId, fragment);
        return 0;
    }

    /** Puts back the fragment this transaction replaced. */
    public void undo() {
        manager.replace(containerId, replaced);
    }
}
