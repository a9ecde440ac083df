package app.download.ipc;

import com.drarivel.gbmx_community.api.bean.MsgLikeBean;

/**
 * A like the signed-in user received on a post or comment. Its fields and getBio are the inbox bean's
 * ({@link MsgLikeBean}).
 */
public class LikeNotification extends MsgLikeBean {
}
