package app.download.ipc;

import com.drarivel.gbmx_community.api.bean.TagBean;

/**
 * A tag of a post: a category label (type 0) or a topic hashtag (type 1). Its fields, equals and hashCode
 * are the community bean's ({@link TagBean}).
 */
public class Tag extends TagBean {
}
