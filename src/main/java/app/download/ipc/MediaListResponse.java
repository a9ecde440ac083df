package app.download.ipc;

import android.support.v4.util.ArraySet;

import com.drarivel.gbmx_community.api.bean.TopicsInterestBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MediaListResponse implements Serializable {
    public List<TopicsInterestBean> interests;
    public List<Post> posts;
    public List<TopicsInterestBean> subscribed;
    @SerializedName("subscribe_action")
    public boolean hasSubscribed;

    public ArraySet<Long> getSubsIds(){
        if(subscribed!=null){
            ArraySet<Long> result = new ArraySet<>();
            for (TopicsInterestBean sub:
                 subscribed) {
                result.add(sub.id);
            }
            return result;
        }
        return null;
    }
}
