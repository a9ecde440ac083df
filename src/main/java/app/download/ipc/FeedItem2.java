package app.download.ipc;

import android.text.TextUtils;

import com.drarivel.gbmx_community.api.bean.AdInfoBean;
import com.drarivel.gbmx_community.api.bean.VideoInfo;

import java.io.Serializable;
import java.util.List;

public class FeedItem2 implements Serializable {

    public boolean isCache = false;
    public static final String TYPE_POST = StringDecoder.decode("");
    public static final String TYPE_VIDEO = StringDecoder.decode("");
    public static final String TYPE_INSERT_LIST = StringDecoder.decode("");

        public String feeds_type;

        //当前所在页数
        public int page;
        public Post post;
        public VideoInfo video;

        public List<FeedItem2> insert_list;

        // 显示样式
        public int view_type;
        public String list_type;
        public String list_name;// 插入列表的标题

    public boolean isPost() {
        return TextUtils.equals(feeds_type, TYPE_POST);
    }

    public boolean isVideo() {
        return TextUtils.equals(feeds_type, TYPE_VIDEO);
    }

    public boolean isInsertList()
    {
        return TextUtils.equals(feeds_type, TYPE_INSERT_LIST);
    }

    private AdInfoBean adInfo;

    public AdInfoBean getAdInfo() {
        if (adInfo == null) {
            adInfo = new AdInfoBean();
        }
        return adInfo;
    }
}
