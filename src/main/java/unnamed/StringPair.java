/*
 * Mutable holder for two strings; both start as null.
 */
package unnamed;

public final class StringPair {
    public String firstValue;
    public String secondValue;
}
