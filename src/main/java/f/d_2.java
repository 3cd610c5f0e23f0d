package f;

import java.io.Serializable;

/**
 * Pair of two values; two pairs are equal when both components are equal.
 */
public final class d_2<A, B> implements Serializable {
    public final A j;
    public final B k;

    public d_2(A first, B second) {
        this.j = first;
        this.k = second;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal without any comparison. Otherwise both components must match.
        if (this != other) {
            if (other instanceof d_2) {
                d_2 pair = ((d_2) other);
                if (!f.o.b.d_2.a(this.j, pair.j) || !f.o.b.d_2.a(this.k, pair.k)) {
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
        // Null components count as 0, so (null, null) hashes to 31 * 0 + 0 = 0.
        int result = this.j != null ? this.j.hashCode() : 0;
        result = 31 * result + (this.k != null ? this.k.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder tupleBuilder = new StringBuilder();
        // Renders as "(first, second)", with null components shown as "null".
        tupleBuilder.append('(').append(j).append(", ");
        tupleBuilder.append(k).append(')');
        return tupleBuilder.toString();
    }
}
