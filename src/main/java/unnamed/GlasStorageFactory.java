/*
 * Callable that builds a new GlasStorage for the stored context, named "GLAS" with a null third
 * argument, on every call.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class GlasStorageFactory implements Callable {

	public final Context context;

	@Override
	public final Object call() {
		return new GlasStorage(this.context, "GLAS", null);
	}

	public GlasStorageFactory(Context context) {
		this.context = context;
	}

}
