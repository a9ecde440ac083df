/*
 * Holds one feed entry as Gson maps it from JSON, with post content, author details, counters,
 * media and optional insert-list data. The cover getters prefer the nested mediaData cover and
 * fall back to the flat picture fields, so callers ask for one cover whatever the payload shape.
 * The counters change locally and never drop below zero. copyFrom refreshes an existing instance
 * in place from a newer one, so anything that holds this object sees the new values.
 */
package com.drarivel.gbmx_community.api.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import app.download.ipc.Post;
import app.download.ipc.StringDecoder;

public class PostFeedsBean implements Serializable {
    /**
     * isInsertList compares feedsType against this value, which comes from a decoded constant.
     */
    public static final String TYPE_INSERT_LIST = StringDecoder.decode("");

    @SerializedName("user_id")
    private long userId;

    private String name;

    @SerializedName("hot_value")
    private double hotValue;

    @SerializedName("like_nums")
    private int likeCount;

    @SerializedName("is_risk")
    public boolean isRisk;

    @SerializedName("title")
    private String title;

    private String text;

    @SerializedName("privacy_level")
    private int privacyLevel;
    @SerializedName("picture_url")
    private String pictureUrl;// 社区图片
    @SerializedName("thumbnail_url")
    private String thumbnailUrl;
    @SerializedName("user_picture_url")
    private String userPictureUrl;
    @SerializedName("picture_width")
    private int pictureWidth;
    @SerializedName("picture_height")
    private int pictureHeight;
    @SerializedName("post_id")
    private long postId;
    private String longitude;
    private String gender;
    private String latitude;
    @SerializedName("comment_nums")
    private int commentCount;

    @SerializedName("media_type")
    public String mediaType;

    @SerializedName("media_data")
    public PostMediaData mediaData;

    private boolean like;
    private boolean mark;
    @SerializedName("mark_nums")
    private int markCount;
    @SerializedName("is_follow")
    private boolean follow;// 是否已关注
    @SerializedName("kol")
    private int kolState;
    private String bio;//个人介绍
    @SerializedName("is_top")
    private int isTop;
    @SerializedName("feeds_type")
    public String feedsType;
    @SerializedName("list_type")
    public String listType;
    @SerializedName("list_name")
    public String listName; //list名称
    /**
     * copyFrom replaces this list, together with feedsType and listType, only when both beans
     * agree on insert-list status.
     */
    @SerializedName("insert_list")
    public List<Post> insertList; //列表详情
    @SerializedName("r_value")
    public float rValue;

    @SerializedName("cp")
    private String cp;

    /**
     * Copies fields from another into this instance, and a null argument leaves it unchanged.
     * pictureWidth, pictureHeight, mediaType, mediaData and listName are not copied. Object fields
     * such as insertList are assigned by reference, so afterwards both beans point at the same
     * list.
     */
    public void copyFrom(PostFeedsBean another) {
        if (another == null) {
            return;
        }
        this.userId = another.userId;
        this.name = another.name;
        this.hotValue = another.hotValue;
        this.likeCount = another.likeCount;
        this.text = another.text;
        this.privacyLevel = another.privacyLevel;
        this.pictureUrl = another.pictureUrl;
        this.userPictureUrl = another.userPictureUrl;
        this.postId = another.postId;
        this.cp = another.cp;
        this.longitude = another.longitude;
        this.gender = another.gender;
        this.latitude = another.latitude;
        this.commentCount = another.commentCount;
        this.like = another.like;
        this.follow = another.follow;
        this.mark = another.mark;
        this.markCount = another.markCount;
        this.kolState = another.kolState;
        this.bio = another.bio;
        this.thumbnailUrl = another.thumbnailUrl;
        this.isTop = another.isTop;
        this.rValue = another.rValue;
        // The insert-list fields move only when both beans are insert lists or both are not. For
        // example, if this.feedsType equals TYPE_INSERT_LIST and another's does not, feedsType,
        // listType and insertList keep their current values.
        if (this.isInsertList() == another.isInsertList()) {
            this.feedsType = another.feedsType;
            this.listType = another.listType;
            this.insertList = another.insertList;
        }
        this.title = another.title;
        this.isRisk = another.isRisk;
    }

    /**
     * true adds one. false subtracts one only while the count is above zero, so 3 becomes 2 and 0
     * stays 0.
     */
    public void commentCountIncrease(boolean increase) {
        if (increase) {
            commentCount ++;
        } else if (commentCount > 0){
            commentCount --;
        }
    }

    /**
     * Same rule as commentCountIncrease, applied to likeCount.
     */
    public void likeCountIncrease(boolean increase) {
        if (increase) {
            likeCount ++;
        } else if (likeCount > 0){
            likeCount --;
        }
    }

    /**
     * Same rule as commentCountIncrease, applied to markCount.
     */
    public void markCountIncrease(boolean increase) {
        if (increase) {
            markCount ++;
        } else if (markCount > 0){
            markCount --;
        }
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getHotValue() {
        return hotValue;
    }

    public void setHotValue(double hotValue) {
        this.hotValue = hotValue;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getTitle() {
        return title;
    }


    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getPrivacyLevel() {
        return privacyLevel;
    }

    public void setPrivacyLevel(int privacyLevel) {
        this.privacyLevel = privacyLevel;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    /**
     * Uses the cover's thumbnail when it is non-empty, and that value already falls back to the
     * cover's picture_url. Otherwise it uses getThumailUrl. For example, a cover with both URLs
     * empty yields thumbnailUrl, or pictureUrl if thumbnailUrl is empty.
     */
    public String getCoverUrl() {
        if (mediaData != null
                && mediaData.cover != null
                && !TextUtils.isEmpty(mediaData.cover.getThumbnailUrl())) {
            return mediaData.cover.getThumbnailUrl();
        }
        return getThumailUrl();
    }

    /**
     * Uses the cover's size whenever a cover object exists, even when its URLs are empty. The
     * width can therefore come from the cover while getCoverUrl returns a flat URL.
     */
    public int getCoverWidth() {
        if (mediaData != null && mediaData.cover != null) {
            return mediaData.cover.picture_width;
        }
        return getPictureWidth();
    }

    public int getCoverHeight() {
        if (mediaData != null && mediaData.cover != null) {
            return mediaData.cover.picture_height;
        }
        return getPictureHeight();
    }

    /**
     * A null or empty thumbnailUrl falls back to pictureUrl, which may itself be null.
     */
    public String getThumailUrl() {
        return TextUtils.isEmpty(thumbnailUrl) ? getPictureUrl() : thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getUserPictureUrl() {
        return userPictureUrl;
    }

    public void setPictureWidth(int pictureWidth) {
        this.pictureWidth = pictureWidth;
    }

    public int getPictureWidth() {
        return pictureWidth;
    }

    public void setPictureHeight(int pictureHeight) {
        this.pictureHeight = pictureHeight;
    }

    public int getPictureHeight() {
        return pictureHeight;
    }

    public void setUserPictureUrl(String userPictureUrl) {
        this.userPictureUrl = userPictureUrl;
    }

    public long getPostId() {
        return postId;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public String getCp() {
        return cp;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    /**
     * Delegates to setFollow without any further logic.
     */
    public void setFollowValue(boolean follow) {
        setFollow(follow);
    }

    public boolean isMark() {
        return mark;
    }

    public void setMark(boolean mark) {
        this.mark = mark;
    }

    public int getMarkCount() {
        return markCount;
    }

    public void setMarkCount(int markCount) {
        this.markCount = markCount;
    }

    public int getKolState() {
        return kolState;
    }

    public void setKolState(int kolState) {
        this.kolState = kolState;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    /**
     * true only when feedsType matches TYPE_INSERT_LIST. TextUtils.equals accepts a null feedsType
     * without throwing.
     */
    public boolean isInsertList() {
        return TextUtils.equals(feedsType, TYPE_INSERT_LIST);
    }

    /**
     * true when mediaType equals a decoded constant.
     */
    public boolean isMultiPic() {
        return StringDecoder.decode("").equals(mediaType);
    }
}
