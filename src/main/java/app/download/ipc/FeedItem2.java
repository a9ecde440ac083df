package app.download.ipc;

import android.text.TextUtils;

import com.drarivel.gbmx_community.api.bean.AdInfoBean;
import com.drarivel.gbmx_community.api.bean.VideoInfo;

import java.io.Serializable;
import java.util.List;

/**
 * One entry of the community feed: a post, a video, or an inserted list of entries (feeds_type).
 */
public class FeedItem2 implements Serializable {

    public static final String TYPE_POST = "post";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_INSERT_LIST = "insert_list";

    public boolean isCache = false;

    public String feeds_type;

    // the page the entry was loaded with
    public int page;
    public Post post;
    public VideoInfo video;

    public List<FeedItem2> insert_list;

    public int view_type;
    public String list_type;
    public String list_name;

    private AdInfoBean adInfo;

    public boolean isPost() {
        return TextUtils.equals(feeds_type, TYPE_POST);
    }

    public boolean isVideo() {
        return TextUtils.equals(feeds_type, TYPE_VIDEO);
    }

    public boolean isInsertList() {
        return TextUtils.equals(feeds_type, TYPE_INSERT_LIST);
    }

    public AdInfoBean getAdInfo() {
        if (adInfo == null) {
            adInfo = new AdInfoBean();
        }
        return adInfo;
    }
}
