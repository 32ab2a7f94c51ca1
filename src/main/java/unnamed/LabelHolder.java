/*
 * Holds a single mutable label string set at construction.
 */
package unnamed;

import android.content.Context;

public class LabelHolder {

  public String label;

  public LabelHolder(Context context, String label) {
    this.label = label;
  }
}
