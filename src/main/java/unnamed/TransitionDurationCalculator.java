/*
 * Abstract strategy that works out a transition's duration from the scene root and two view
 * animation infos.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.transition.Transition;

public abstract class TransitionDurationCalculator {
    public abstract long computeDuration(ViewGroup sceneRoot, Transition transition,
                                         ViewAnimationInfo info1, ViewAnimationInfo info2);
}
