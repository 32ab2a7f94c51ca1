/*
 * Holds two values of any types, either of which may be null, with equality and hashing based on
 * both values.
 */
package unnamed;

import java.util.Objects;

public class Pair<F, S> {
    public final F first;
    public final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        // Type arguments are not checked, so any Pair, including a subclass, with equal members
        // compares equal.
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair other = (Pair) o;
        return Objects.equals(other.first, this.first) && Objects.equals(other.second, this.second);
    }

    @Override
    public int hashCode() {
        F f = this.first;
        int secondHash = 0;
        int firstHash = f == null ? 0 : f.hashCode();
        S s = this.second;
        if (s != null) {
            secondHash = s.hashCode();
        }
        // Null members count as 0. Because XOR is symmetric, Pair(a, b) and Pair(b, a) hash alike,
        // and Pair(x, x) hashes to 0.
        return firstHash ^ secondHash;
    }

    @Override
    public String toString() {
        // Members are separated by one space, so Pair("a", 1) prints as Pair{a 1}.
        StringBuilder stringBuilder = StringBuilderUtil.newBuilder("Pair{");
        F f = this.first;
        stringBuilder.append(String.valueOf(f));
        stringBuilder.append(" ");
        S s = this.second;
        stringBuilder.append(String.valueOf(s));
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
