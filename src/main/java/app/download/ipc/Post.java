package app.download.ipc;

import com.drarivel.gbmx_community.api.bean.AdInfoBean;
import com.drarivel.gbmx_community.api.bean.PostFeedsBean;
import com.drarivel.gbmx_community.api.bean.TopicsInterestBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Post extends PostFeedsBean {
    @SerializedName("best_comments")
    private List<Comment> bestComments;
    @SerializedName("newest_comments")
    private List<Comment> newestComments;
    @SerializedName("comments")
    private List<Comment> commentList;
    public List<Tag> abbrev_tags;//用于展示
    private List<TopicInfo> topics;
    private Poll poll;
    @SerializedName("content_type")
    private int contentType;
    private int viewType;
    @SerializedName("interest_info")
    private TopicsInterestBean interestInfo;

    @SerializedName("joined_num")
    public long joinedNum;

    @SerializedName("joined_user_picture_url")
    public List<String> joinedUserPictureUrls;
    @SerializedName("activity_ids")
    public List<Long> activityIds;

    private boolean isCollapse = true;//用于控制View收起
    private boolean isAddCommentShowing;//是否展示评论框
    private AdInfoBean adInfo;

    public Post() {
    }

    public boolean isCollapse() {
        return isCollapse;
    }

    public void setCollapse(boolean collapse) {
        isCollapse = collapse;
    }

    public List<Comment> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<Comment> commentList) {
        this.commentList = commentList;
    }

    public List<Comment> getBestComments() {
        return bestComments;
    }

    public void setBestComments(List<Comment> bestComments) {
        this.bestComments = bestComments;
    }

    public List<Comment> getNewestComments() {
        return newestComments;
    }

    public void setNewestComments(List<Comment> newestComments) {
        this.newestComments = newestComments;
    }

    public List<TopicInfo> getTopics() {
        return topics;
    }

    public void setTopics(List<TopicInfo> topics) {
        this.topics = topics;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int type) {
        viewType = type;
    }

    public int page;//用于记录当前页码
    public boolean isCache = false;
    public int currentSelected = 1;// 选中索引
    public boolean defaultExpand;

    public Poll getPoll() {
        return poll;
    }

    public void setPoll(Poll poll) {
        this.poll = poll;
    }

    public boolean isVote() {
        return poll != null
                && poll.options != null
                && !poll.options.isEmpty();
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public boolean isMultiType() {
        return mediaData != null && mediaData.multi_covers != null ?
                (mediaData.multi_covers.size() > 1) : false;
    }

    public String getDiscoverPicture(int index) {
        return mediaData != null && mediaData.multi_covers != null && index < mediaData.multi_covers.size() ?
                mediaData.multi_covers.get(index).picture_url : null;
    }

    public int getDiscoverPictureWidth(int index) {
        return mediaData != null && mediaData.multi_covers != null && index < mediaData.multi_covers.size() ?
                mediaData.multi_covers.get(index).picture_width : 0;
    }

    public int getDiscoverPictureHeight(int index) {
        return mediaData != null && mediaData.multi_covers != null && index < mediaData.multi_covers.size() ?
                mediaData.multi_covers.get(index).picture_height : 0;
    }

    public long getInterestId() {
        return interestInfo != null ? interestInfo.id : 0;
    }

    public String getInterestUrl() {
        return interestInfo != null ? interestInfo.pictureUrl : null;
    }

    public String getInterestHeaderUrl() {
        return interestInfo != null ? interestInfo.headerPictureUrl : null;
    }

    public String getInterestName() {
        return interestInfo != null ? interestInfo.name : null;
    }

    public ArrayList<Tag> tagShowed = new ArrayList<>();

    public boolean isAddCommentShowing() {
        return isAddCommentShowing;
    }

    public void setAddCommentShowing(boolean addCommentShowing) {
        isAddCommentShowing = addCommentShowing;
    }

    public AdInfoBean getAdInfo() {
        if (adInfo == null) {
            adInfo = new AdInfoBean();
        }
        return adInfo;
    }
}
