/*
 * Serializes and rebuilds zzas events in the SafeParcel layout: a header-wrapped object whose
 * fields carry ids 2 to 5 for a name string, zzaq parameters, an origin string and a long time.
 * writeToParcel and createFromParcel must agree on these ids. Reading loops over field headers
 * until the object end and skips unknown ids, so fields may arrive in any order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.measurement.internal.zzaq;
import com.google.android.gms.measurement.internal.zzas;

public final class EventParcelableCreator implements Parcelable.Creator {
    public static void writeToParcel(zzas event, Parcel parcel, int flags) {
        // The returned header position is handed to finishObjectHeader so the object's length can
        // be filled in once all fields are written.
        int header = SafeParcelHelper.beginObjectHeader(parcel, 20293);
        SafeParcelHelper.writeString(parcel, 2, event.e, false);
        SafeParcelHelper.writeParcelable(parcel, 3, event.f, flags, false);
        SafeParcelHelper.writeString(parcel, 4, event.g, false);
        long time = event.h;
        // Header of field 5 with an 8-byte size
        parcel.writeInt(524293);
        parcel.writeLong(time);
        SafeParcelHelper.finishObjectHeader(parcel, header);
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelHelper.validateObjectHeader(parcel);
        String name = null;
        zzaq params = null;
        String origin = null;
        // Fields absent from the parcel stay null, or 0 for time.
        long time = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch ((char) header) {
                case 2:
                    name = SafeParcelHelper.createString(parcel, header);
                    break;
                case 3:
                    params = SafeParcelHelper.createParcelable(parcel, header, zzaq.CREATOR);
                    break;
                case 4:
                    origin = SafeParcelHelper.createString(parcel, header);
                    break;
                case 5:
                    time = SafeParcelHelper.readLong(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their encoded size, keeping the loop aligned with
                    // the fields after them.
                    SafeParcelHelper.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelHelper.ensureAtEnd(parcel, end);
        return new zzas(name, params, origin, time);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new zzas[size];
    }
}
