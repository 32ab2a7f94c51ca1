/*
 * Abstract request base whose constructor always passes null to its message superclass.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzeyr;

public abstract class AbstractBaseRequest extends AbstractMessageBase implements zzeyr
{
    public static final int NO_FLAGS = 0;

    protected AbstractBaseRequest()
    {
        super(null);
    }
}
