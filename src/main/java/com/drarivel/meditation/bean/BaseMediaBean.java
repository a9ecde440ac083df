/*
 * Serializable media record keyed by media_id, exposing display text built from its name, logo,
 * update time and duration. The name and logo getters turn null into "", so later formatting never
 * sees null. Identity rests only on media_id: equals, hashCode and isValid all read just that
 * field.
 */
package com.drarivel.meditation.bean;

import java.io.Serializable;
import java.util.Date;

import zs.sf.id.fm.ParamChecker;
import app.download.ipc.MediaItem;
import app.download.ipc.TimeFormatter;
import app.download.ipc.StringDecoder;

public class BaseMediaBean extends MediaItem implements Serializable {
    private long media_id;
    private int  duration;
    private long updated_at;
    private String episode_name;
    private String logo;


    public final long getMedia_id() {
        return this.media_id;
    }

    public final void setMedia_id(long media_id) {
        this.media_id = media_id;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final void setDuration(int duration){
        this.duration = duration;
    }

    public final long getUpdated_at(){
        return this.updated_at;
    }

    public final void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    public final void setEpisode_name(String episode_name) {
        this.episode_name = episode_name;
    }

    public final String getEpisode_name() {
        String name = this.episode_name;
        return name == null? "" : name;
    }

    public final void setLogo(String logo) {
        this.logo = logo;
    }

    public final String getLogo() {
        String logoValue = this.logo;
        return logoValue == null? "" : logoValue;
    }

    /**
     * Picks between the two parts by checking each against "". Both empty gives ""; only one
     * filled gives that one alone; both filled joins them with a decoded separator.
     */
    public final String getDisplayOfUpdateDateAndDuration() {
        String updateDate = this.getDisplayOfUpdateDate();
        String durationText = this.getDisplayOfDuration();
        String display;
        if (!ParamChecker.isEqual((Object)updateDate, (Object)"") || !ParamChecker.isEqual((Object)durationText, (Object)"")) {
            if (ParamChecker.isEqual((Object)updateDate, (Object)"")) {
                display = durationText;
            } else if (!ParamChecker.isEqual((Object)durationText, (Object)"")) {
                display = updateDate + StringDecoder.decode("") + durationText;
            } else {
                display = updateDate;
            }
        }else {
            display = "";
        }

        return display;
    }

    public final String getDisplayOfUpdateDate() {
        // updated_at is stored in seconds and scaled to milliseconds for Date, so 1,000 becomes
        // 1,000,000. A value of 0 yields "".
        return this.updated_at == 0L? "" : TimeFormatter.shared.formatDate(new Date(this.updated_at * (long)1000));
    }

    public final String getDisplayOfDuration() {
        // A duration of 0 yields "" rather than a formatted zero.
        return this.duration != 0? TimeFormatter.shared.formatShortDuration(this.duration) : "";
    }

    @Override
    public String getLogoUrl() {
        return this.getLogo();
    }

    @Override
    public String getDisplayName() {
        String name = this.getEpisode_name();
        // trims characters <= ' ' from both ends
        return name != null? name.trim(): "";
    }

    @Override
    public boolean isValid() {
        // Only a positive id counts, so a fresh bean with media_id 0 is invalid.
        return this.media_id > 0L;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Writes media_id, name, logo, duration and updated_at in that order between decoded
        // strings. Name and logo come through their getters, so null prints as "".
        builder.append(StringDecoder.decode(""));
        builder.append(this.media_id);
        builder.append(StringDecoder.decode(""));
        builder.append(this.getEpisode_name());
        builder.append(StringDecoder.decode(""));
        builder.append(this.getLogo());
        builder.append(StringDecoder.decode(""));
        builder.append(this.duration);
        builder.append(StringDecoder.decode(""));
        builder.append(this.updated_at);
        builder.append(StringDecoder.decode(""));
        return builder.toString();
    }

    public final void setEpisode_id(int episode_id) {
        // Widens the int into media_id, so episode and media ids share one field.
        this.media_id = (long)episode_id;
    }

    @Override
    public int hashCode() {
        // Keeps only the low 32 bits of the id, so ids that differ by 2^32 share a hash but still
        // compare unequal.
        return (int)this.media_id;
    }

    @Override
    public boolean equals(Object any) {
        // Beans with the same id are equal even if every other field differs.
        return any instanceof BaseMediaBean && ((BaseMediaBean)any).media_id == this.media_id;
    }

}
