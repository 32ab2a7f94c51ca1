/*
 * Marker type for objects that supply a Looper, with one nested implementation that holds a fixed
 * Looper.
 */
package unnamed;

import android.os.Looper;

/**
 * Looper的"包装者"。
 */
public interface LooperProvider {

    /**
     * LooperProvider的简单实现，持有一个固定的Looper。
     */
    public class LooperWrapper implements LooperProvider {

        /**
         * 持有的Looper。
         */
        public final Looper looper;

        /**
         * @param looper 要在此实例上持有的Looper。
         */
        public LooperWrapper(Looper looper) {
            this.looper = looper;
        }
    }
}
