/*
 * Kotlin one-argument function that consumes a list of Purchase objects. For each one it logs
 * "consume" and submits a ConsumeTask with its own PurchaseCallback to the BillingClientWrapper
 * singleton, returning Unit.
 */
package unnamed;

import android.content.Context;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PurchaseConsumer extends Lambda implements Function1 {
    public final BillingHelper getOwner;

    public PurchaseConsumer(BillingHelper owner) {
        super(1);
        this.getOwner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        if (arrayList != null) {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                BillingClientWrapper client = BillingClientWrapper.getInstance();
                Context appContext = this.getOwner.getAppContext();
                Purchase purchase = (Purchase) arrayList.get(i);
                PurchaseCallback callback = new PurchaseCallback();
                // The singleton's monitor is held while logging and submitting, so these two steps
                // happen together for each purchase.
                synchronized (client) {
                    Context applicationContext = appContext.getApplicationContext();
                    BillingLog.log(applicationContext, "consume");
                    client.execute(applicationContext, new ConsumeTask(client, purchase, applicationContext, callback));
                }
            }
            return Unit.INSTANCE;
        }
        // A null list reaches checkNotNullParameter, which throws. An empty list submits nothing
        // and returns Unit.
        Intrinsics.checkNotNullParameter(arrayList, "purchaseList");
        throw null;
    }
}
