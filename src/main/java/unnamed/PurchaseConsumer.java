package unnamed;

import android.content.Context;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

public final class PurchaseConsumer extends LambdaBase implements FunctionOne<ArrayList<Purchase>, UnitResult> {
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
                Context appContext = this.getOwner.appContext;
                Purchase purchase = (Purchase) arrayList.get(i);
                PurchaseCallback callback = new PurchaseCallback();
                // The client lock is held while logging and submitting. Each log entry and task
                // pair cannot interleave with other code synchronized on the client.
                synchronized (client) {
                    Context applicationContext = appContext.getApplicationContext();
                    client.logAction(applicationContext, "consume");
                    client.execute(applicationContext, new ConsumeTask(client, purchase, applicationContext, callback));
                }
            }
            return UnitResult.VALUE;
        }
        Intrinsics.throwParameterIsNullException("purchaseList");
        throw null;
    }
}
