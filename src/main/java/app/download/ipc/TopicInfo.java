package app.download.ipc;

import java.io.Serializable;
import java.util.List;

public class TopicInfo implements Serializable {

    /**
     * topic_id : 1
     * name : String
     * hot : 0
     * joined_nums : 0
     * picture_url : String
     * is_subscribe : 0
     * brief_intro : String
     * create_time : 0
     * update_time : 0
     * score : 0
     * is_deleted : 0
     * args : {}
     * posts : []
     */

    public long topic_id;
    public String name;
    public int hot = 0;
    public int joined_nums;
    public String picture_url;
    public int is_subscribe;
    public String brief_intro;
    public long create_time;
    public long update_time;
    public int score;
    public int is_deleted = 0;
    public Object args;
    public List<Post> posts;

}
