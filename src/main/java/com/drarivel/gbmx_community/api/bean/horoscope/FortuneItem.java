/*
 * Pairs one FortuneData payload with its tab value, and is the element type of the list held in
 * FortuneResponse.
 */
package com.drarivel.gbmx_community.api.bean.horoscope;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.download.ipc.StringDecoder;

public class FortuneItem implements Serializable {

	@SerializedName("data")
	public FortuneData data;
	@SerializedName("tab")
	public String tab;

	@Override
	public String toString() {
		return StringDecoder.decode("") + data + StringDecoder.decode("") + tab + "'}";
	}
}
