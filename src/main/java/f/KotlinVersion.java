package f;

import kotlin.jvm.internal.Intrinsics;

/**
 * Version of three components, each in range [0, 255], packed into a single int
 * as (first << 16) + (second << 8) + third.
 */
public final class KotlinVersion implements Comparable<Object> {

    public static final KotlinVersion CURRENT = new KotlinVersion(1, 3, 71);

    public final int major;
    public final int minor;
    public final int patch;
    public final int version;

    public KotlinVersion(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;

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
        this.version = (major << 16) + (minor << 8) + patch;
    }

    @Override
    public int compareTo(Object other) {
        if (other != null) {
            // A non-KotlinVersion argument throws ClassCastException. Ordering is by major, then minor, then
            // patch.
            other = ((KotlinVersion) other).version;
            // No overflow, because version lies within 0..16777215.
            return this.version - ((int) other);
        } else {
            // throw null raises NullPointerException if the call returns.
            Intrinsics.checkNotNullParameter(other, "other");
            throw null;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        final KotlinVersion that = (KotlinVersion) (!(other instanceof KotlinVersion) ? null : other);
        if (that != null)
            return !(version != that.version);
        else
            return false;
    }

    @Override
    public int hashCode() {
        // Consistent with equals, which compares only version.
        return version;
    }

    @Override
    public String toString() {
        return new StringBuilder().append(major).append('.').append(minor).append('.').append(patch).toString();
    }
}
