/*
 * Holds one rating entry read by Gson, made of a name and an integer rating, and toString prints
 * the rating before the name.
 */
package com.drarivel.gbmx_community.api.bean.horoscope;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.download.ipc.StringDecoder;

public class FortuneRatingItem implements Serializable {

	@SerializedName("name")
	public String name;
	@SerializedName("rating")
	public int rating;

	@Override
	public String toString() {
		return StringDecoder.decode("") + rating + StringDecoder.decode("") + name + "'}";
	}
}
