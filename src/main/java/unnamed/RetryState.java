/*
 * Mutable holder for a single int state that starts at 2.
 */
package unnamed;

public final class RetryState {
    public int state = 2;
}
