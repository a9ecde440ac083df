/*
 * Groups the match, rating and yearly-fortune lists of one fortune result with its paragraph and
 * source text, and Gson fills each field from the JSON key in its annotation.
 */
package com.drarivel.gbmx_community.api.bean.horoscope;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import app.download.ipc.StringDecoder;

public class FortuneData implements Serializable {

	// 运势匹配对应星座
	@SerializedName("matches")
	public List<FortuneMatchItem> matches;
	// 综合运势
	@SerializedName("rating")
	public List<FortuneRatingItem> ratings;
	// 年度运势
	@SerializedName("year_fortunes")
	public List<FortuneContentItem> yearFortunes;
	// 运势说明
	@SerializedName("paragraph")
	public String paragraph;
	// 运势来源
	@SerializedName("source")
	public String source;

	@Override
	public String toString() {
		// Each list is appended through its own toString, so its elements print through their item
		// classes, and a null list prints as null.
		return StringDecoder.decode("") + paragraph + "'" + StringDecoder.decode("") + source + "'" + StringDecoder.decode("") + matches + StringDecoder.decode("") + ratings + StringDecoder.decode("") + yearFortunes + "}";
	}
}
