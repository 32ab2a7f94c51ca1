/*
 * Shared comparator for Integer arguments; any other type throws ClassCastException in the cast.
 * For every pair it returns 0.
 */
package unnamed;

import java.util.Comparator;

public final class IntegerComparator implements Comparator {
    public static final Comparator INSTANCE = new IntegerComparator();

    @Override
    public final int compare(Object o, Object o2) {
        Integer first = (Integer) o;
        Integer second = (Integer) o2;
        int[] codes = FormatSupport.codes;
        return 0;
    }
}
