/*
 * Computes tab rectangles and moves a tab indicator between two tabs.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public class TabIndicatorUtils {
   public static RectF getTabRect(TabLayout layout, View view) {
      // A null view gives an empty rectangle at the origin.
      if (view == null) {
         return new RectF();
      } else if (!layout.F && view instanceof TabLayout.TabView) {
         TabLayout.TabView tab = (TabLayout.TabView)view;
         int contentWidth = tab.getContentWidth();
         int contentHeight = tab.getContentHeight();
         // Content narrower than 24dp is widened to 24dp. With a tab from 100 to 300 by 0 to 48,
         // content 60 by 20 and 24dp equal to 72 px, the result is 164, 14, 236, 34.
         int minWidth = (int)AdLogger.dpToPx(tab.getContext(), 24);
         if (contentWidth < minWidth) {
            contentWidth = minWidth;
         }

         int left = tab.getLeft();
         int horizontalCenter = (tab.getRight() + left) / 2;
         int top = tab.getTop();
         int verticalCenter = (tab.getBottom() + top) / 2;
         int halfContentWidth = contentWidth / 2;
         int rectTop = verticalCenter - contentHeight / 2;
         int rectBottom = contentHeight / 2 + verticalCenter;
         return new RectF((float)(horizontalCenter - halfContentWidth), (float)rectTop, (float)(halfContentWidth + horizontalCenter), (float)rectBottom);
      } else {
         return new RectF((float)view.getLeft(), (float)view.getTop(), (float)view.getRight(), (float)view.getBottom());
      }
   }

   public void updateIndicator(TabLayout layout, View start, View end, float fraction, Drawable indicator) {
      RectF startTabBounds = getTabRect(layout, start);
      RectF endTabBounds = getTabRect(layout, end);
      // Only left and right follow the tabs, interpolated by fraction between the start and end
      // rectangles; top and bottom keep the indicator's current values.
      indicator.setBounds(MathUtils.lerp((int)startTabBounds.left, (int)endTabBounds.left, fraction), indicator.getBounds().top, MathUtils.lerp((int)startTabBounds.right, (int)endTabBounds.right, fraction), indicator.getBounds().bottom);
   }
}
