// Stand-in for the maker's GDPR consent library (not served): closes the loading dialog once the state is restored.
package gdpr;

import android.app.Activity;
import android.app.ProgressDialog;

import kotlin.jvm.internal.Ref;

public class LoadingCallback implements Runnable {
    public final Ref.ObjectRef<ProgressDialog> loading;

    public LoadingCallback(Ref.ObjectRef<ProgressDialog> loading, Activity activity) {
        this.loading = loading;
    }

    @Override
    public void run() {
        if (loading.element != null) loading.element.dismiss();
    }
}
