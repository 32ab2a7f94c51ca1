/*
 * Holder grouping four view caches: animation info per view, views by int key, a RecyclePool of
 * views and views by name.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

public class ViewCacheHolder {

	public final SmallArrayMap<View, ViewAnimationInfo> viewAnimationInfos = new SmallArrayMap<>();

	public final SparseArray<View> viewTags = new SparseArray<>();

	public final RecyclePool<View> viewPool = new RecyclePool<>(10);

	public final SmallArrayMap<String, View> viewsByName = new SmallArrayMap<>();

}
