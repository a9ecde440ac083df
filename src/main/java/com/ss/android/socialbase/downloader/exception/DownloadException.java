/*
 * Checked exception carrying an integer error code and a message that can travel through a Parcel.
 * Only the code and the message field are written. The Throwable message, cause and stack trace
 * are not, so a copy rebuilt by CREATOR returns null from getMessage.
 */
package com.ss.android.socialbase.downloader.exception;

import android.os.Parcel;
import android.os.Parcelable;

import app.download.ipc.ChunkUtils;
import app.download.ipc.StringCrypto;

public class DownloadException extends Exception implements Parcelable {

    private int errorCode;
    private String errorMessage;


    public DownloadException() {
        super();
    }

    public DownloadException(int errorCode, String errorMessage) {
        super(StringCrypto.decryptString("") + errorMessage);
        // The field gets the same prefix as the Throwable message, so both read the same until
        // setErrorMessage replaces the field alone.
        this.errorMessage = StringCrypto.decryptString("") + errorMessage;
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String msg) {
        this.errorMessage = msg;
    }


    public DownloadException(int errorCode, Throwable throwable) {
        // The throwable is kept only as text, not as the exception's cause.
        this(errorCode, ChunkUtils.throwableToString(throwable));
    }

    protected DownloadException(Parcel in) {
        readFromParcel(in);
    }

    public void readFromParcel(Parcel in) {
        // Reads must follow the order writeToParcel uses: the int first, then the string.
        this.errorCode = in.readInt();
        this.errorMessage = in.readString();
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.errorCode);
        dest.writeString(this.errorMessage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DownloadException> CREATOR = new Creator<DownloadException>() {
        @Override
        public DownloadException createFromParcel(Parcel in) {
            return new DownloadException(in);
        }

        @Override
        public DownloadException[] newArray(int size) {
            return new DownloadException[size];
        }
    };
}
