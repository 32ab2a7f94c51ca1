/*
 * Immutable pair of a long time value and an int count.
 */
package unnamed;

public final class TimestampedCount  {
    public final long timeUs;
    public final int count;

    public TimestampedCount(long time, int count) {
        this.timeUs = time;
        this.count = count;
    }
}
