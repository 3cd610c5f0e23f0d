package f;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Wraps a Throwable to mark a result as a failure.
 */
public final class Failure implements Serializable {

    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
        // null and any other type are unequal.
        return other instanceof Failure && Intrinsics.areEqual(this.exception, ((Failure) other).exception);
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException when exception is null.
        return exception.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Failure(")
                .append(this.exception)
                .append(')');
        return builder.toString();
    }
}
