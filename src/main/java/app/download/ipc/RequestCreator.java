package app.download.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import anetwork.channel.aidl.ParcelableRequest;

public final class RequestCreator implements Parcelable.Creator {
    public RequestCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return this.readRequest(parcel);
    }

    public ParcelableRequest readRequest(Parcel parcel) {
        return ParcelableRequest.readFromParcel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return this.newRequestArray(size);
    }

    public ParcelableRequest[] newRequestArray(int size) {
        return new ParcelableRequest[size];
    }
}
