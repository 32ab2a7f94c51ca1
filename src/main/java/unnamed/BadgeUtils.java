package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.badge.BadgeDrawable;

/**
 * This class is used to attach, detach and update badges
 */
public class BadgeUtils {

    /**
     * Attaches a badgeDrawable to an anchorView.
     *
     * <p>The badge is going to be drawn on top of the anchor view and it can visually overflow it if the
     * badge's position or size demands that.
     */
    public static void attachBadge(BadgeDrawable badgeDrawable, View anchor,
                                   FrameLayout frameLayout) {
        // update bound before attaching
        updateBadgeBounds(badgeDrawable, anchor, frameLayout);

        // A custom parent takes the badge as its foreground, replacing any existing one. Otherwise
        // the badge goes into the anchor's overlay, so it draws over the anchor without affecting
        // layout.
        if (badgeDrawable.getCustomBadgeParent() != null) {
            badgeDrawable.getCustomBadgeParent().setForeground(badgeDrawable);
        } else {
            anchor.getOverlay().add(badgeDrawable);
        }
    }


    /**
     * Detaches a badgeDrawable from the passed in anchorView.
     */
    public static void detachBadge(BadgeDrawable badgeDrawable, View anchor) {
        // A null badge is ignored, and anchor is not touched in that case.
        if (badgeDrawable == null) {
            return;
        }
        // This must take the same branch attachBadge took, so the custom parent should not change
        // while the badge is attached.
        if (badgeDrawable.getCustomBadgeParent() != null) {
            badgeDrawable.getCustomBadgeParent().setForeground(null);
        } else {
            anchor.getOverlay().remove(badgeDrawable);
        }
    }

    /**
     * Calculates the bounds of the passed in badgeDrawable based on the passed in anchorView.
     */
    public static void updateBadgeBounds(BadgeDrawable badgeDrawable,
                                         View anchor,
                                         FrameLayout frameLayout) {
        Rect rect = new Rect();
        // getDrawingRect includes the anchor's scroll offset. updateBadgeCoordinates then
        // positions the badge within these bounds.
        anchor.getDrawingRect(rect);
        badgeDrawable.setBounds(rect);
        badgeDrawable.updateBadgeCoordinates(anchor, frameLayout);
    }
}
