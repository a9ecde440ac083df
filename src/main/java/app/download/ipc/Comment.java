package app.download.ipc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A comment under a post (or a reply under a comment when parentId is set), as the community server gives it.
 */
public class Comment implements Serializable {
    @SerializedName("comment_id")
    public long commentId;
    @SerializedName("post_id")
    public long postId;
    @SerializedName("user_id")
    public long userId;
    @SerializedName("name")
    public String name;
    @SerializedName("user_picture_url")
    public String userPictureUrl;
    @SerializedName("text")
    public String text;
    @SerializedName("picture_url")
    public String pictureUrl;
    @SerializedName("picture_width")
    public int pictureWidth;
    @SerializedName("picture_height")
    public int pictureHeight;
    @SerializedName("like_nums")
    public int likeCount;
    @SerializedName("like")
    public boolean like;
    @SerializedName("parent_id")
    public long parentId;
    @SerializedName("reply_user_id")
    public long replyUserId;
    @SerializedName("reply_user_name")
    public String replyUserName;
    @SerializedName("anonymous")
    public int anonymous;
    @SerializedName("reply_anonymous")
    public int replyAnonymous;
    @SerializedName("reply_nums")
    public int replyNums;
    @SerializedName("kol")
    public int kolState;
    @SerializedName("create_time")
    public long createTime;
    @SerializedName("update_time")
    public long updateTime;

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public long getPostId() {
        return postId;
    }

    public void setPostId(long postId) {
        this.postId = postId;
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

    public String getUserPictureUrl() {
        return userPictureUrl;
    }

    public void setUserPictureUrl(String userPictureUrl) {
        this.userPictureUrl = userPictureUrl;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public int getPictureWidth() {
        return pictureWidth;
    }

    public void setPictureWidth(int pictureWidth) {
        this.pictureWidth = pictureWidth;
    }

    public int getPictureHeight() {
        return pictureHeight;
    }

    public void setPictureHeight(int pictureHeight) {
        this.pictureHeight = pictureHeight;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public void setReplyUserId(long replyUserId) {
        this.replyUserId = replyUserId;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public int getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

    public int getReplyAnonymous() {
        return replyAnonymous;
    }

    public void setReplyAnonymous(int replyAnonymous) {
        this.replyAnonymous = replyAnonymous;
    }

    public int getReplyNums() {
        return replyNums;
    }

    public void setReplyNums(int replyNums) {
        this.replyNums = replyNums;
    }

    public int getKolState() {
        return kolState;
    }

    public void setKolState(int kolState) {
        this.kolState = kolState;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isAnonymous() {
        return anonymous == 1;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous ? 1 : 0;
    }

    public void setReplyAnonymous(boolean replyAnonymous) {
        this.replyAnonymous = replyAnonymous ? 1 : 0;
    }
}
