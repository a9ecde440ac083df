// Stand-in for the Alibaba anetwork SDK type anetwork.channel.aidl.DefaultProgressEvent (not served here): only the members this tree calls. A parcelable data-progress event.
package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class DefaultProgressEvent implements Parcelable {

    int index;
    int size;
    int total;
    String desc;
    Object context;
    byte[] bytedata;

    public DefaultProgressEvent() {
    }

    public DefaultProgressEvent(int index, int size, int total, byte[] data) {
        this.index = index;
        this.size = size;
        this.total = total;
        this.bytedata = data;
    }

    public int getIndex() {
        return index;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public byte[] getBytedata() {
        return bytedata;
    }

    public Object getContext() {
        return context;
    }

    public void setContext(Object context) {
        this.context = context;
    }

    public static DefaultProgressEvent readFromParcel(Parcel in) {
        DefaultProgressEvent e = new DefaultProgressEvent();
        try {
            e.index = in.readInt();
            e.size = in.readInt();
            e.total = in.readInt();
            e.desc = in.readString();
            e.bytedata = NetworkResponse.readBytes(in);
        } catch (Exception ex) {
        }
        return e;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeInt(size);
        dest.writeInt(total);
        dest.writeString(desc);
        NetworkResponse.writeBytes(dest, bytedata);
    }

    @Override
    public String toString() {
        return "DefaultProgressEvent [index=" + index + ", size=" + size + ", total=" + total + ", desc=" + desc + "]";
    }

    public static final Parcelable.Creator<DefaultProgressEvent> CREATOR = new Parcelable.Creator<DefaultProgressEvent>() {
        @Override
        public DefaultProgressEvent createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override
        public DefaultProgressEvent[] newArray(int size) {
            return new DefaultProgressEvent[size];
        }
    };
}
