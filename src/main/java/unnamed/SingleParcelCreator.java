/*
 * Parcelable creator that builds each zzxu directly from the parcel and allocates typed zzxu
 * arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzxu;

public final class SingleParcelCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		return new zzxu(in);
	}

	@Override
	public final Object[] newArray(int size) {
		return new zzxu[size];
	}
}
