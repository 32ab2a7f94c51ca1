/*
 * Snaps a RecyclerView to a target child once scrolling stops. attachToRecyclerView registers a
 * scroll listener and sets this object as the view's fling listener. The scroll listener flags any
 * movement, and when the view then goes idle it calls snapToTargetView. That method asks the
 * subclass for the view to snap to and the distance to it, and passes the distance back to the
 * RecyclerView only when it is nonzero. Subclasses supply findSnapView and calculateDistance, and
 * also the fling handling this class does not implement.
 */
package unnamed;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class SnapFlingHelper extends RecyclerView.OnFlingListener {

    public RecyclerView recyclerView;

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        // The snap's own movement sets this flag again, so one more idle check follows a snap; it
        // finds a zero distance and stops.
        public boolean scrolled = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // The flag is cleared before snapping, so a snap only follows real movement and an
            // idle change without scrolling does nothing.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolled) {
                scrolled = false;
                snapToTargetView();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dx != 0 || dy != 0) {
                scrolled = true;
            }
        }
    };

    public void attachToRecyclerView(RecyclerView recyclerView) {
        // Attaching the same view again returns at once, so the scroll listener is never added
        // twice.
        if (this.recyclerView == recyclerView) {
            return;
        }
        // The previous view is detached first: its scroll listener is removed if the list exists,
        // and its fling listener is cleared so it stops calling back here.
        if (this.recyclerView != null) {
            List<RecyclerView.OnScrollListener> scrollListeners = this.recyclerView.n0;
            if (scrollListeners != null) {
                scrollListeners.remove(scrollListener);
            }
            this.recyclerView.setOnFlingListener(null);
        }

        this.recyclerView = recyclerView;
        if (this.recyclerView != null) {
            // A view that already has another fling listener is refused with an exception instead
            // of having that listener replaced.
            if (this.recyclerView.getOnFlingListener() != null) {
                throw new IllegalStateException("An instance of OnFlingListener already set.");
            }
            this.recyclerView.h(scrollListener);
            this.recyclerView.setOnFlingListener(this);
            new Scroller(this.recyclerView.getContext(), new DecelerateInterpolator());
            // Snaps straight away, so a newly attached view starts out aligned.
            snapToTargetView();
        }
    }

    /**
     * Must return at least two entries; snapToTargetView reads indexes 0 and 1 and treats {0, 0}
     * as already aligned.
     */
    public abstract int[] calculateDistance(RecyclerView.LayoutManager layoutManager, View snapView);

    public abstract View findSnapView(RecyclerView.LayoutManager layoutManager);

    /**
     * If the view, its layout manager or the snap target is missing, the method returns without
     * doing anything.
     */
    public void snapToTargetView() {
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View snapView = findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        int[] snapDistance = calculateDistance(layoutManager, snapView);
        // Example: {0, 0} skips the call, while {0, 120} passes 0 and 120 on with an undefined
        // duration.
        if (snapDistance[0] != 0 || snapDistance[1] != 0) {
            recyclerView.k0(snapDistance[0], snapDistance[1], null, RecyclerView.UNDEFINED_DURATION, false);
        }
    }
}
