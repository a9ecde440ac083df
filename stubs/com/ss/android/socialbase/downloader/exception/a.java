// Stand-in for the Pangle (ByteDance) download library com.ss.android.socialbase.downloader.exception.a (BaseException): a download error with code and message.
package com.ss.android.socialbase.downloader.exception;

import android.os.Parcel;
import android.os.Parcelable;

public class a extends DownloadException {
  public static final Parcelable.Creator<a> CREATOR = new Parcelable.Creator<a>() {
    @Override
    public a createFromParcel(Parcel in) {
      return new a(in.readInt(), in.readString());
    }

    @Override
    public a[] newArray(int size) {
      return new a[size];
    }
  };

  private final int code;
  private String message;

  public a(int errorCode, String errorMessage) {
    super(errorCode, errorMessage);
    this.code = errorCode;
    this.message = errorMessage;
  }

  public a(int errorCode, Throwable throwable) {
    this(errorCode, throwable == null ? null : throwable.toString());
  }

  // error code
  public int a() {
    return code;
  }

  public void a(String errorMessage) {
    this.message = errorMessage;
    setErrorMessage(errorMessage);
  }

  // error message
  public String b() {
    return message;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(code);
    dest.writeString(message);
  }
}
