/*
 * Abstract request base that passes null to AbstractMessageBase's constructor and implements
 * zzcbm.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcbm;

public abstract class BaseEmptyRequest extends AbstractMessageBase implements zzcbm {

	public static final int DEFAULT_VALUE=0;
	
	protected BaseEmptyRequest() {
		super(null);
	}

}
