package com.daltedex.ads.naga.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the ad browser is handed: the page to open, the ad it belongs to and how downloads started
 * from the page are driven and shown.
 */
public class WebAdContext implements Parcelable {
    public final int sceneType;
    public final int displayType;
    public final int styleType;
    public final int controllerType;
    public final String url;
    public final String placementId;
    public final String data;
    public final String extras;
    public final int mode;
    public final String token;
    public final String adSource;
    public final String appName;

    public WebAdContext(int sceneType, int displayType, int styleType, int controllerType, String url,
                        String requestId, String extras, int mode, String token, String adSource, String appName) {
        this.sceneType = sceneType;
        this.displayType = displayType;
        this.styleType = styleType;
        this.controllerType = controllerType;
        this.url = url;
        this.placementId = requestId;
        this.data = requestId;
        this.extras = extras;
        this.mode = mode;
        this.token = token;
        this.adSource = adSource;
        this.appName = appName;
    }

    protected WebAdContext(Parcel in) {
        sceneType = in.readInt();
        displayType = in.readInt();
        styleType = in.readInt();
        controllerType = in.readInt();
        url = in.readString();
        placementId = in.readString();
        data = in.readString();
        extras = in.readString();
        mode = in.readInt();
        token = in.readString();
        adSource = in.readString();
        appName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sceneType);
        dest.writeInt(displayType);
        dest.writeInt(styleType);
        dest.writeInt(controllerType);
        dest.writeString(url);
        dest.writeString(placementId);
        dest.writeString(data);
        dest.writeString(extras);
        dest.writeInt(mode);
        dest.writeString(token);
        dest.writeString(adSource);
        dest.writeString(appName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WebAdContext> CREATOR = new Creator<WebAdContext>() {
        @Override
        public WebAdContext createFromParcel(Parcel in) {
            return new WebAdContext(in);
        }

        @Override
        public WebAdContext[] newArray(int size) {
            return new WebAdContext[size];
        }
    };
}
