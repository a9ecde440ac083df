/*
 * A Parcelable.Creator for DefaultProgressEvent. The raw interface methods forward to typed
 * helpers: readEvent delegates to DefaultProgressEvent.readFromParcel, and newEventArray allocates
 * an array of nulls of the requested size.
 */
package app.download.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import anetwork.channel.aidl.DefaultProgressEvent;

public final class ProgressEventCreator implements Parcelable.Creator
{
    public ProgressEventCreator()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return readEvent(parcel);
    }

    public DefaultProgressEvent readEvent(Parcel parcel)
    {
        return DefaultProgressEvent.readFromParcel(parcel);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return newEventArray(i);
    }

    public DefaultProgressEvent[] newEventArray(int i)
    {
        return new DefaultProgressEvent[i];
    }
}
