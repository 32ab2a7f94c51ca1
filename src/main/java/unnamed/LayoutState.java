/*
 * Holds the mutable cursor of a layout pass: the position and direction to fill from, the space
 * available and the line bounds.
 */
package unnamed;

public class LayoutState {

   public boolean recycle = true;

   public int startLine = 0;

   public int endLine = 0;

   public int currentPosition;

   public int itemDirection;

   public int layoutDirection;

   public int available;

   public boolean infinite;

   public boolean preLayout;

   @Override
   public String toString() {
      // Debug text covering the position, direction, space and line fields; recycle, infinite and
      // preLayout are left out.
      return StringBuilders.startBuilder("LayoutState{mAvailable=").append(available).append(", mCurrentPosition=").append(currentPosition).append(", mItemDirection=").append(itemDirection).append(", mLayoutDirection=").append(layoutDirection).append(", mStartLine=").append(startLine).append(", mEndLine=").append(endLine).append('}').toString();
   }
}
