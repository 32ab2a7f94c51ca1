/*
 * Stores an incoming npa decision and its time in settings, guarded by two flags: one that ignores
 * every decision, and one that decides whether the value itself is kept or replaced by -1. After
 * storing, syncNpaState runs, which returns at once unless the persist flag is on.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.zzg;
import com.google.android.gms.common.util.Clock;

public final class NpaDecisionHandler {
    public final Clock clock;
    public final ConsentState consentState;
    public final zzg settings;

    public final void applyNpaDecision(int npaValue, long decisionTimestamp) {
        TypedFlag<Boolean> ignoreKey = FlagKeys.IGNORE_NPA_DECISION;
        FlagsClient flagsClient = FlagsClient.instance;
        if (flagsClient.values.get(ignoreKey)) {
            return;
        }
        // Only strictly older decisions are dropped: with a stored time of 1000, a decision at 999
        // is ignored while one at 1000 is accepted.
        if (decisionTimestamp - settings.zzD() < 0) {
            LogUtils.logWarning("Receiving npa decision in the past, ignoring.");
            return;
        }
        TypedFlag<Boolean> persistKey = FlagKeys.PERSIST_NPA_DECISION;
        if (!flagsClient.values.get(persistKey)) {
            settings.zzC(-1);
            settings.zzE(decisionTimestamp);
        } else {
            settings.zzC(npaValue);
            settings.zzE(decisionTimestamp);
        }
        syncNpaState();
    }

    public final void syncNpaState() {
        TypedFlag<Boolean> flagKey = FlagKeys.PERSIST_NPA_DECISION;
        FlagsClient flags = FlagsClient.instance;
        if (!flags.values.get(flagKey)) {
            return;
        }
        synchronized (consentState.lock) {
        }
    }

    public NpaDecisionHandler(Clock clock, zzg settings, ConsentState consentState) {
        this.clock = clock;
        this.settings = settings;
        this.consentState = consentState;
    }
}
