/*
 * Rebuilds a zzi from a parcel as a sequence of tagged fields. The header read gives the position
 * where the object's data ends, and the loop reads one field header at a time until that position.
 * Each field is decoded by its id, and ensureAtEnd then checks that the position matches. Fields
 * that never appear keep their defaults: null, or 0 for the version.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.zzi;

/**
 * Creates {@link zzi} objects from parcels.
 */
public final class ConnectionTelemetryCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int start = ParcelUtils.validateObjectHeader(parcel);
        Bundle extras = null;
        Feature[] features = null;
        ConnectionTelemetryConfiguration config = null;
        int version = 0;
        while (parcel.dataPosition() < start) {
            int field = parcel.readInt();
            // The char cast keeps only the low 16 bits as the field id, so 0x00080003 selects case
            // 3. The full header is still passed to each reader.
            switch ((char) field) {
                case 1 -> extras = ParcelUtils.createBundle(parcel, field);
                case 2 -> features = ParcelUtils.createTypedArray(parcel, field, Feature.CREATOR);
                case 3 -> version = ParcelUtils.readInt(parcel, field);
                case 4 -> config = ParcelUtils.createParcelable(parcel, field, ConnectionTelemetryConfiguration.CREATOR);
                // Ids other than 1 through 4 are skipped, so a parcel with extra fields still
                // parses.
                default -> ParcelUtils.skipUnknownField(parcel, field);
            }
        }
        ParcelUtils.ensureAtEnd(parcel, start);
        return new zzi(extras, features, version, config);
    }

    @Override
    public final Object[] newArray(int size) {
        // Gives a typed zzi array, so callers of the Parcelable creator get the right array class.
        return new zzi[size];
    }
}
