/*
 * Holds one titled fortune text entry that Gson reads from JSON, with the key "title" filling
 * name, plus list positions and an ad-video flag kept alongside it for display.
 */
package com.drarivel.gbmx_community.api.bean.horoscope;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.download.ipc.StringDecoder;

public class FortuneContentItem implements Serializable {

	@SerializedName("title")
	public String name;
	@SerializedName("content")
	public String content;
	@SerializedName("source")
	public String source;

	/**
	 * These fields carry no annotation, so Gson matches them by their own field names.
	 */
	public String tab;
	public String date;
	public int adapterPosition;
	public int layoutPosition;
	public boolean hasShowAdVideo; // 是否已经播放过广告视频（初始为false）

	@Override
	public String toString() {
		return StringDecoder.decode("") + name + "'" + StringDecoder.decode("") + "'" + StringDecoder.decode("") + source + "'" + StringDecoder.decode("") + tab + "'" + StringDecoder.decode("") + date + "'" + StringDecoder.decode("") + layoutPosition + "}";
	}
}
