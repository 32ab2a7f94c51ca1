/*
 * Holds a count and a flag; copy and clone both return a field-by-field duplicate made by
 * Object.clone.
 */
package unnamed;

public final class CloneableOptions implements Cloneable {

    public int count;

    public boolean enabled;

    public final CloneableOptions copy() {
        try {
            return (CloneableOptions) super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
        }
        // This is reached only if super.clone throws, which implementing Cloneable prevents.
        throw new AssertionError();
    }

    @Override
    public final Object clone() {
        return copy();
    }
}
