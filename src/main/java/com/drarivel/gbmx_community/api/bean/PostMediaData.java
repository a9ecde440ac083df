/*
 * Groups a post's images: a thumbnail, the picture list, a single cover and a list of multi-cover
 * entries.
 */
package com.drarivel.gbmx_community.api.bean;

import java.io.Serializable;
import java.util.List;

public class PostMediaData implements Serializable {
    public PostMediaImage thumbnail_url;
    public List<PostMediaImage> pictures;
    public PostMediaImage cover;
    public List<PostMediaImage> multi_covers; // 多图页样式
}
