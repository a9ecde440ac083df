// Stand-in for the Alibaba anetwork SDK type anetwork.channel.aidl.ParcelableHeader (not served here): only the members this tree calls. A parcelable response code with its headers.
package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;
import java.util.Map;

public class ParcelableHeader implements Parcelable {

    int responseCode;
    Map<String, List<String>> header;

    public ParcelableHeader(int responseCode, Map<String, List<String>> header) {
        this.responseCode = responseCode;
        this.header = header;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public Map<String, List<String>> getHeader() {
        return header;
    }

    @SuppressWarnings("unchecked")
    public static ParcelableHeader readFromParcel(Parcel in) {
        ParcelableHeader h = new ParcelableHeader(0, null);
        try {
            if (in.readInt() == 1) {
                h.header = in.readHashMap(ParcelableHeader.class.getClassLoader());
            }
            h.responseCode = in.readInt();
        } catch (Exception e) {
        }
        return h;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (header != null) {
            dest.writeInt(1);
            dest.writeMap(header);
        } else {
            dest.writeInt(0);
        }
        dest.writeInt(responseCode);
    }

    @Override
    public String toString() {
        return "ParcelableHeader [header=" + header + ", responseCode=" + responseCode + "]";
    }

    public static final Parcelable.Creator<ParcelableHeader> CREATOR = new Parcelable.Creator<ParcelableHeader>() {
        @Override
        public ParcelableHeader createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override
        public ParcelableHeader[] newArray(int size) {
            return new ParcelableHeader[size];
        }
    };
}
