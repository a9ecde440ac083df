// Stand-in for the Alibaba anetwork SDK type anetwork.channel.aidl.DefaultFinishEvent (not served here): only the members this tree calls. A parcelable request-finished event.
package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.ErrorConstant;

public class DefaultFinishEvent implements Parcelable {

    int code;
    String desc;
    Object context;
    RequestStatistic rs;

    public DefaultFinishEvent(int code) {
        this(code, null, null);
    }

    public DefaultFinishEvent(int code, String desc, RequestStatistic rs) {
        this.code = code;
        this.desc = desc != null ? desc : ErrorConstant.getErrMsg(code);
        this.rs = rs;
    }

    public int getHttpCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public RequestStatistic getStatistic() {
        return rs;
    }

    public Object getContext() {
        return context;
    }

    public void setContext(Object context) {
        this.context = context;
    }

    public static DefaultFinishEvent readFromParcel(Parcel in) {
        DefaultFinishEvent e = new DefaultFinishEvent(0);
        try {
            e.code = in.readInt();
            e.desc = in.readString();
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
        dest.writeInt(code);
        dest.writeString(desc);
    }

    @Override
    public String toString() {
        return "DefaultFinishEvent [code=" + code + ", desc=" + desc + "]";
    }

    public static final Parcelable.Creator<DefaultFinishEvent> CREATOR = new Parcelable.Creator<DefaultFinishEvent>() {
        @Override
        public DefaultFinishEvent createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override
        public DefaultFinishEvent[] newArray(int size) {
            return new DefaultFinishEvent[size];
        }
    };
}
