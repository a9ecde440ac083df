// Stand-in for the Alibaba anetwork SDK type anetwork.channel.aidl.NetworkResponse (not served here): only the members this tree calls. A parcelable response: code, description, body, headers.
package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;
import anet.channel.util.ErrorConstant;
import java.util.List;
import java.util.Map;

public class NetworkResponse implements Parcelable {

    int statusCode;
    String desc;
    byte[] bytedata;
    Map<String, List<String>> connHeadFields;
    Object statisticData;

    public NetworkResponse() {
    }

    public NetworkResponse(int statusCode) {
        this.statusCode = statusCode;
        this.desc = ErrorConstant.getErrMsg(statusCode);
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
        this.desc = ErrorConstant.getErrMsg(statusCode);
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

    public void setBytedata(byte[] data) {
        this.bytedata = data;
    }

    public Map<String, List<String>> getConnHeadFields() {
        return connHeadFields;
    }

    public void setConnHeadFields(Map<String, List<String>> fields) {
        this.connHeadFields = fields;
    }

    public Object getStatisticData() {
        return statisticData;
    }

    public void setStatisticData(Object data) {
        this.statisticData = data;
    }

    @SuppressWarnings("unchecked")
    public static NetworkResponse readFromParcel(Parcel in) {
        NetworkResponse r = new NetworkResponse();
        try {
            r.statusCode = in.readInt();
            r.desc = in.readString();
            r.bytedata = readBytes(in);
            r.connHeadFields = in.readHashMap(NetworkResponse.class.getClassLoader());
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
        dest.writeInt(statusCode);
        dest.writeString(desc);
        writeBytes(dest, bytedata);
        dest.writeMap(connHeadFields);
    }

    // A length-prefixed byte array (-1 for none); DefaultProgressEvent writes its data the same way.
    static void writeBytes(Parcel dest, byte[] data) {
        dest.writeInt(data == null ? -1 : data.length);
        if (data != null) {
            dest.writeByteArray(data);
        }
    }

    static byte[] readBytes(Parcel in) {
        int len = in.readInt();
        if (len < 0) {
            return null;
        }
        byte[] data = new byte[len];
        in.readByteArray(data);
        return data;
    }

    public static final Parcelable.Creator<NetworkResponse> CREATOR = new Parcelable.Creator<NetworkResponse>() {
        @Override
        public NetworkResponse createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override
        public NetworkResponse[] newArray(int size) {
            return new NetworkResponse[size];
        }
    };
}
