/*
 * A Parcelable.Creator for ParcelableHeader. The raw interface methods forward to typed helpers:
 * readHeader delegates to ParcelableHeader.readFromParcel, and newHeaderArray allocates an array
 * of nulls of the requested size.
 */
package app.download.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import anetwork.channel.aidl.ParcelableHeader;

public final class ParcelableHeaderCreator implements Parcelable.Creator
{
    public ParcelableHeaderCreator()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return readHeader(parcel);
    }

    public ParcelableHeader readHeader(Parcel parcel)
    {
        return ParcelableHeader.readFromParcel(parcel);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return newHeaderArray(i);
    }

    public ParcelableHeader[] newHeaderArray(int i)
    {
        return new ParcelableHeader[i];
    }
}
