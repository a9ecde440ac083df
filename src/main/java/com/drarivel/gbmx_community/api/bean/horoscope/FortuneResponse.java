/*
 * Top level of the fortune reply as parsed by Gson, with an integer error_code next to a list of
 * FortuneItem entries, each of which wraps one FortuneData.
 */
package com.drarivel.gbmx_community.api.bean.horoscope;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import app.download.ipc.StringDecoder;

public class FortuneResponse implements Serializable {

	@SerializedName("error_code")
	public int errorCode;
	@SerializedName("data")
	public List<FortuneItem> data;

	@Override
	public String toString() {
		return StringDecoder.decode("") + errorCode + StringDecoder.decode("") + data + "}";
	}
}
