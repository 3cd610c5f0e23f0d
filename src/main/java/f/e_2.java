package f;

import java.io.Serializable;

/**
 * Wraps a Throwable to mark a result as a failure.
 */
public final class e_2 implements Serializable {

    public final Throwable j;

    public e_2(Throwable exception) {
        this.j = exception;
    }

    @Override
    public boolean equals(Object other) {
        // null and any other type are unequal.
        return other instanceof e_2 && f.o.b.d_2.a(this.j, ((e_2) other).j);
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException when j is null.
        return j.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Failure(")
                .append(this.j)
                .append(')');
        return builder.toString();
    }
}
