package app.download.ipc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationItem implements Serializable {

    public static final int TYPE_IMG = 1;//图片类型消息

    public static final int TYPE_TXT = 2;//文本类型消息

    public long local_id; // 本地数据使用的id
    public String local_name; // 本地数据使用的localname
    public boolean clicked; // 本地数据是否有点击过

    @SerializedName("id")
    public long id;

    @SerializedName("type")
    public int type;// 1：图片  2：文本

    @SerializedName("content")
    public String content;

    @SerializedName("picture_url")
    public String pictureUrl;

    @SerializedName("link")
    public String link;

    @SerializedName("link_title")
    public String linkTitle;

    @SerializedName("title")
    public String title;

    @SerializedName("ut")
    public long updateTime;

    @SerializedName("ct")
    public long createTime;

    @SerializedName("language")
    public String language;

    @SerializedName("author_id")
    public long authorId;

    @SerializedName("author_name")
    public String authorName;

    @SerializedName("author_picture_url")
    public String authorPictureUrl;

}
