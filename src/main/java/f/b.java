package f;

/**
 * Version of three components, each in range [0, 255], packed into a single int
 * as (first << 16) + (second << 8) + third.
 */
public final class b implements Comparable<Object> {

    public static final b n = new b(1, 3, 71);

    public final int k;
    public final int l;
    public final int m;
    public final int j;

    public b(int major, int minor, int patch) {
        this.k = major;
        this.l = minor;
        this.m = patch;

        // Each component must fit in 8 bits so the packed fields cannot overlap.
        boolean inRange = major >= 0 && 255 >= major;
        inRange = inRange && minor >= 0 && 255 >= minor;
        inRange = inRange && patch >= 0 && 255 >= patch;

        if (!inRange) {
            StringBuilder outOfRangeError = new StringBuilder();
            outOfRangeError.append("Version components are out of range: ");
            outOfRangeError.append(major).append('.').append(minor).append('.').append(patch);
            throw new IllegalArgumentException(outOfRangeError.toString());
        }
        // Example: 1.3.71 packs to 65536 + 768 + 71 = 66375.
        this.j = (major << 16) + (minor << 8) + patch;
    }

    @Override
    public int compareTo(Object other) {
        if (other != null) {
            // A non-b argument throws ClassCastException. Ordering is by major, then minor, then
            // patch.
            other = ((b) other).j;
            // No overflow, because j lies within 0..16777215.
            return this.j - ((int) other);
        } else {
            // throw null raises NullPointerException if the call returns.
            f.o.b.d_2.f("other");
            throw null;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        final b that = (b) (!(other instanceof b) ? null : other);
        if (that != null)
            return !(j != that.j);
        else
            return false;
    }

    @Override
    public int hashCode() {
        // Consistent with equals, which compares only j.
        return j;
    }

    @Override
    public String toString() {
        return new StringBuilder().append(k).append('.').append(l).append('.').append(m).toString();
    }
}
