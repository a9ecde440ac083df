/*
 * Holds one match entry read by Gson, made of a name and an integer match value, both under JSON
 * keys of the same names.
 */
package com.drarivel.gbmx_community.api.bean.horoscope;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.download.ipc.StringDecoder;

public class FortuneMatchItem implements Serializable {

	@SerializedName("name")
	public String name;
	@SerializedName("match")
	public int match;

	@Override
	public String toString() {
		return StringDecoder.decode("") + name + "'" + StringDecoder.decode("") + match + "}";
	}
}
