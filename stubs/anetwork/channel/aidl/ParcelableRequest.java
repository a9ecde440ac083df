// Stand-in for the Alibaba anetwork SDK type anetwork.channel.aidl.ParcelableRequest (not served here): only the members this tree calls. A parcelable request description.
package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.HashMap;
import java.util.Map;

public class ParcelableRequest implements Parcelable {

    public String url;
    public String method = "GET";
    public String charset;
    public String bizId;
    public String seqNo;
    public int retryTime;
    public int connectTimeout;
    public int readTimeout;
    public boolean followRedirects = true;
    public Map<String, String> headers = new HashMap<String, String>();
    public Map<String, String> extProperties = new HashMap<String, String>();

    public ParcelableRequest() {
    }

    @SuppressWarnings("unchecked")
    public static ParcelableRequest readFromParcel(Parcel in) {
        ParcelableRequest r = new ParcelableRequest();
        try {
            r.url = in.readString();
            r.method = in.readString();
            r.charset = in.readString();
            r.bizId = in.readString();
            r.seqNo = in.readString();
            r.retryTime = in.readInt();
            r.connectTimeout = in.readInt();
            r.readTimeout = in.readInt();
            r.followRedirects = in.readInt() == 1;
            r.headers = in.readHashMap(ParcelableRequest.class.getClassLoader());
            r.extProperties = in.readHashMap(ParcelableRequest.class.getClassLoader());
        } catch (Exception e) {
        }
        return r;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(method);
        dest.writeString(charset);
        dest.writeString(bizId);
        dest.writeString(seqNo);
        dest.writeInt(retryTime);
        dest.writeInt(connectTimeout);
        dest.writeInt(readTimeout);
        dest.writeInt(followRedirects ? 1 : 0);
        dest.writeMap(headers);
        dest.writeMap(extProperties);
    }

    public static final Parcelable.Creator<ParcelableRequest> CREATOR = new Parcelable.Creator<ParcelableRequest>() {
        @Override
        public ParcelableRequest createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override
        public ParcelableRequest[] newArray(int size) {
            return new ParcelableRequest[size];
        }
    };
}
