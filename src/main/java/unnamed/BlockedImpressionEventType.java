/*
 * Enum implementing zzfyo whose two constants each carry a fixed int number, 0 and 1.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfyo;

public enum BlockedImpressionEventType implements zzfyo {

	EVENT_TYPE_UNKNOWN(0),
	BLOCKED_IMPRESSION(1);

	public final int number;

	/**
	 * Shows identity as well as value, e.g. <BlockedImpressionEventType@hash number=1
	 * name=BLOCKED_IMPRESSION>.
	 */
	@Override
	public final String toString() {
		return "<" + (BlockedImpressionEventType.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + this.name() + '>');
	}

	BlockedImpressionEventType(int number) {
		this.number = number;
	}
}
