/*
 * Three visibility states of a submit control: hidden, shown but not clickable, shown.
 */
package unnamed;

public enum SubmitState {
    GONE, VISIBLE_NOCLICK, VISIBLE
}
