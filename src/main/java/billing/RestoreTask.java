/*
 * Kotlin suspend-lambda body for the restore action. Invoking it builds a BillingHelper for the
 * activity and returns Unit at once, without suspending.
 */
package billing;

import android.app.Activity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import unnamed.BillingHelper;

/** Restore: queries the store's products and purchases again; BillingHelper updates the premium state. */
public final class RestoreTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final Activity activity;

    public RestoreTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The new instance is not kept, so any work it does has to come from construction itself.
        new BillingHelper(activity);
        return Unit.INSTANCE;
    }
}
