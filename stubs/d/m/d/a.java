// Stand-in for the concrete fragment transaction (a back stack record), run by its fragment manager.
package d.m.d;

public class a extends j0 {
    public final b0 manager;
    public m replaced;

    public a(b0 manager) {
        this.manager = manager;
    }

    @Override
    public int c() {
        replaced = manager.replace(containerId, fragment);
        return 0;
    }

    /** Puts back the fragment this transaction replaced. */
    public void undo() {
        manager.replace(containerId, replaced);
    }
}
