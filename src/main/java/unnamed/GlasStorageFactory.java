package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class GlasStorageFactory implements Callable {

	public final Context context;

	@Override
	public final Object call() {
		final Context context = this.context;
		return new GlasStorage(context, "GLAS", null);
	}

	public GlasStorageFactory(Context context) {
		this.context = context;
	}

}
