/*
 * Rebuilds NetTagInfo objects from a Parcel and allocates typed NetTagInfo arrays for Android's
 * Parcelable mechanism.
 */
package zaldario.com.data;

import android.os.Parcel;
import android.os.Parcelable;

final class NetTagInfoCreator
        implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel p) {
        return new NetTagInfo(p, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new NetTagInfo[size];
    }
}
