package app.download.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import anetwork.channel.aidl.DefaultFinishEvent;

public final class FinishEventCreator implements Parcelable.Creator{
	 public DefaultFinishEvent createFromParcel(Parcel source){
		 return DefaultFinishEvent.readFromParcel(source);
	 }
	 
	 public DefaultFinishEvent[] newArray(int size){
		 return new DefaultFinishEvent[size]; 
	 }
}
