/*
 * Fades in a batch of added view holders: each itemView animates to alpha 1 over the owner's
 * addDuration with an AddAnimationListener, and then the emptied batch is removed from the owner's
 * additionsList.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

public class PendingAddRunnable implements Runnable {
    public final RecyclerItemAnimator owner;
    public final ArrayList pendingViews;

    public PendingAddRunnable(RecyclerItemAnimator owner, ArrayList pendingViews) {
        this.owner = owner;
        this.pendingViews = pendingViews;
    }

    @Override
    public void run() {

        for (RecyclerView.ViewHolder view : (ArrayList<RecyclerView.ViewHolder>)pendingViews) {
            RecyclerItemAnimator owner = this.owner;
            Objects.requireNonNull(owner);
            View addedView = view.itemView;

            ViewPropertyAnimator animAdd = addedView.animate();
            // Each holder is added to addAnimations before its animation starts.
            owner.addAnimations.add(view);
            animAdd.alpha(1.0f).setDuration(owner.addDuration).setListener(new AddAnimationListener(owner, view, addedView, animAdd)).start();
        }
        pendingViews.clear();
        // remove(Object) compares by equals and the batch is already empty at this point, so this
        // removes the first empty list found in additionsList.
        owner.additionsList.remove(pendingViews);
    }
}
