/*
 * Parcelable creator that reads a string, two ints and two booleans from a headed parcel section
 * and builds a zzcct from them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzcct;

public final class ParcelableStringIntBoolCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = ParcelFieldReader.beginHeader(parcel);
		String stringValue = null;
		int firstInt = 0;
		int secondInt = 0;
		boolean firstFlag = false;
		boolean secondFlag = false;

		// Fields may arrive in any order; any that are absent keep their defaults of null, 0 or
		// false.
		while(parcel.dataPosition() < end) {
			int fieldHeader = parcel.readInt();
			// The field id is the header's low 16 bits: a header whose low bits are 3 sets
			// firstInt, and ids outside 2 to 6 are skipped.
			switch((char) fieldHeader & '\uffff') {
				case 2:
					stringValue = ParcelFieldReader.readString(parcel, fieldHeader);
					break;
				case 3:
					firstInt = ParcelFieldReader.readInt(parcel, fieldHeader);
					break;
				case 4:
					secondInt = ParcelFieldReader.readInt(parcel, fieldHeader);
					break;
				case 5:
					firstFlag = ParcelFieldReader.readBoolean(parcel, fieldHeader);
					break;
				case 6:
					secondFlag = ParcelFieldReader.readBoolean(parcel, fieldHeader);
					break;
				default:
					ParcelFieldReader.skipUnknown(parcel, fieldHeader);
			}
		}

		ParcelFieldReader.finishHeader(parcel, end);
		return new zzcct(stringValue, firstInt, secondInt, firstFlag, secondFlag);
	}

	@Override
	public final Object[] newArray(int size) {
		return new zzcct[size];
	}
}
