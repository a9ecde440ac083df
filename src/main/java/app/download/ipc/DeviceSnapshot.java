package app.download.ipc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Statistics of one network request as they cross the remote network service: result, host and address,
 * bytes received and time taken.
 */
public class DeviceSnapshot implements Parcelable {
    public boolean isRequestSuccess;
    public int resultCode;
    public String host;
    public String ip;
    public int port;
    public long totalSize;
    public long oneWayTime;

    public DeviceSnapshot() {
    }

    protected DeviceSnapshot(Parcel in) {
        isRequestSuccess = in.readInt() != 0;
        resultCode = in.readInt();
        host = in.readString();
        ip = in.readString();
        port = in.readInt();
        totalSize = in.readLong();
        oneWayTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isRequestSuccess ? 1 : 0);
        dest.writeInt(resultCode);
        dest.writeString(host);
        dest.writeString(ip);
        dest.writeInt(port);
        dest.writeLong(totalSize);
        dest.writeLong(oneWayTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeviceSnapshot> CREATOR = new Creator<DeviceSnapshot>() {
        @Override
        public DeviceSnapshot createFromParcel(Parcel in) {
            return new DeviceSnapshot(in);
        }

        @Override
        public DeviceSnapshot[] newArray(int size) {
            return new DeviceSnapshot[size];
        }
    };

    @Override
    public String toString() {
        return "DeviceSnapshot{" + resultCode + ", " + host + ", " + ip + ":" + port + ", " + totalSize + "B, "
                + oneWayTime + "ms}";
    }
}
