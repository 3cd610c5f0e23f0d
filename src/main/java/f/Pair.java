/*
 * Holds two final values with value semantics: equals and hashCode both derive from the two
 * components, and null components are allowed.
 */
package f;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Pair of two values; two pairs are equal when both components are equal.
 */
public final class Pair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; otherwise only another Pair with matching
        // components is equal.
        if (this != other) {
            if (other instanceof Pair) {
                Pair pair = ((Pair) other);
                if (!Intrinsics.areEqual(this.first, pair.first) || !Intrinsics.areEqual(this.second, pair.second)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null component hashes as 0; for example, first hash 1 and second hash 2 give 31*1+2 =
        // 33.
        int result = this.first != null ? this.first.hashCode() : 0;
        result = 31 * result + (this.second != null ? this.second.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder tupleBuilder = new StringBuilder();
        // Prints as (first, second), using each component's toString or null.
        tupleBuilder.append('(').append(first).append(", ");
        tupleBuilder.append(second).append(')');
        return tupleBuilder.toString();
    }
}
