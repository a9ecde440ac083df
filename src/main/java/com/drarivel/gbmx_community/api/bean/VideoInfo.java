/*
 * Holds one feed video, whose fields are named after snake_case keys or filled through setters,
 * plus locally attached ad data. Cover choice is shared: getImage, getWidth and getHeight all go
 * through getCoverImage, and getImageNormal uses getCoverImageNormal. Both scans test
 * cover_img_urls against the same decoded marker, and instead of null they fall back to a fresh
 * CoverImgBean.getSample placeholder. Size getters default to 1 when cover info is missing or
 * video_ratio is malformed.
 */
package com.drarivel.gbmx_community.api.bean;

import android.text.TextUtils;
import android.view.View;

import java.io.Serializable;
import java.util.List;

import app.download.ipc.StringDecoder;

public class VideoInfo implements Serializable {

    /**
     * The ad fields mean nothing until their setters run; -1 is the starting value of
     * relatedPostId and view_type, before anything is assigned.
     */
    private int ad_id;
    public long relatedPostId=-1;
    private int view_type=-1;


    /**
     * Kept as Object and cast back in getAdView; setAdView accepts only a View, so any value
     * stored through it casts without error.
     */
    private Object ad_view;
    public String user_name;
    public String user_picture_url;
    private String cp;
    private int is_top;
    private String doc_id;
    private String locale;
    private String title;
    private String tags;
    private double score;
    private String input_type;
    private String user_id;
    private int publish_ts;
    private String share_url;
    private String video_type;
    private String video_url;
    private int duration;
    private int preload_bytes;
    private int skip_seconds;
    private List<VideoListBean> video_list;
    private List<CoverImgBean> cover_img_urls;
    private List<Integer> video_ratio;

    public int getAdId() {
        return ad_id;
    }

    public void setAdId(int id) {
        this.ad_id = id;
    }

    public int getViewType() {
        return view_type;
    }

    public void setViewType(int id) {
        this.view_type = id;
    }

    public void setAdView(View view) {
        this.ad_view = view;
    }

    public View getAdView() {
        return (View) ad_view;
    }

    public String getCp() {
        return cp;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public String getDocId() {
        return doc_id;
    }

    public void setDocId(String docId) {
        this.doc_id = docId;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getInputType() {
        return input_type;
    }

    public void setInputType(String inputType) {
        this.input_type = inputType;
    }

    public String getUserId() {
        return user_id;
    }

    public void setUserId(String userId) {
        this.user_id = userId;
    }

    public int getPublishTs() {
        return publish_ts;
    }

    public void setPublishTs(int publishTs) {
        this.publish_ts = publishTs;
    }

    public String getShareUrl() {
        return share_url;
    }

    public void setShareUrl(String shareUrl) {
        this.share_url = shareUrl;
    }

    public String getVideoType() {
        return video_type;
    }

    public void setVideoType(String videoType) {
        this.video_type = videoType;
    }

    public String getVideoUrl() {
        return video_url;
    }

    public void setVideoUrl(String videoUrl) {
        this.video_url = videoUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getPreloadBytes() {
        return preload_bytes;
    }

    public void setPreloadBytes(int preloadBytes) {
        this.preload_bytes = preloadBytes;
    }

    public int getSkipSeconds() {
        return skip_seconds;
    }

    public void setSkipSeconds(int skipSeconds) {
        this.skip_seconds = skipSeconds;
    }

    /**
     * Returns the chosen cover's URL, or an empty string when that URL is missing. The getSample
     * placeholder has an empty URL, so a list with no usable cover also gives an empty string.
     */
    public String getImage() {
        CoverImgBean cover = getCoverImage();
        if (cover != null && !TextUtils.isEmpty(cover.getImageUrl())) {
            return cover.getImageUrl();
        } else {
            return "";
        }
    }

    /**
     * Starts at 1 so that a cover without image info still reports a usable size. The getSample
     * placeholder carries a 1x1 ImageInfoBean, which also gives 1, while a parsed cover returns
     * whatever width its info holds.
     */
    public int getWidth() {
        int width = 1;
        CoverImgBean cover = getCoverImage();
        if (cover != null && cover.getImageInfo() != null) {
            width = cover.getImageInfo().getWidth();
        }
        return width;
    }

    /**
     * Rescans the list on each call, and the scan is deterministic, so while the list is unchanged
     * this reads the same cover as getWidth.
     */
    public int getHeight() {
        int height = 1;
        CoverImgBean cover = getCoverImage();
        if (cover != null && cover.getImageInfo() != null) {
            height = cover.getImageInfo().getHeight();
        }
        return height;
    }

    // Prefers the first cover whose type matches the marker, otherwise the last valid cover.
    private CoverImgBean getCoverImage() {
        // A null or empty list goes straight to the placeholder.
        if (cover_img_urls != null && cover_img_urls.size() > 0) {
            CoverImgBean result = null;
            for (CoverImgBean img : cover_img_urls
            ) {
                // Null entries and entries with an empty type or URL are ignored, so such a cover
                // is never returned and never becomes the fallback.
                if (img==null||TextUtils.isEmpty(img.getImageType()) || TextUtils.isEmpty(img.getImageUrl())) {
                    continue;
                }
                // Example: types [A, M, B], where only M contains the marker after lowercasing,
                // return M at once; [A, B] with no match returns B.
                if (img.getImageType().toLowerCase().contains(StringDecoder.decode(""))) {
                    return img;
                } else {
                    // Overwritten on every valid non-matching entry, so the last one wins, not the
                    // first.
                    result = img;
                }
            }
            if (result != null) {
                return result;
            } else {
                // Reached when the check above skipped every entry.
                return CoverImgBean.getSample();
            }
        }
        return CoverImgBean.getSample();
    }

    /**
     * Same empty-string fallback as getImage, but built on the non-matching cover choice.
     */
    public String getImageNormal() {
        CoverImgBean cover = getCoverImageNormal();
        if (cover != null && !TextUtils.isEmpty(cover.getImageUrl())) {
            return cover.getImageUrl();
        } else {
            return "";
        }
    }
    // Returns the first valid cover whose type does not match the marker.
    private CoverImgBean getCoverImageNormal() {
        // Inverse of getCoverImage: types [M, A, B] with only M matching return A, the first valid
        // non-matching entry. A list holding only matching or invalid entries yields the
        // placeholder.
        if (cover_img_urls != null && cover_img_urls.size() > 0) {
            for (CoverImgBean img : cover_img_urls
            ) {
                if (img==null||TextUtils.isEmpty(img.getImageType()) || TextUtils.isEmpty(img.getImageUrl())) {
                    continue;
                }
                if (img.getImageType().toLowerCase().contains(StringDecoder.decode(""))) {
                    continue;
                } else {
                    return img;
                }
            }
            return CoverImgBean.getSample();
        }
        return CoverImgBean.getSample();
    }


    public List<CoverImgBean> getCoverImgUrls() {
        return cover_img_urls;
    }

    public void setCoverImgUrls(List<CoverImgBean> coverImgUrls) {
        this.cover_img_urls = coverImgUrls;
    }

    /**
     * video_ratio must hold exactly two values, read as width then height. [16, 9] gives 16 here
     * and 9 from getVideoHeight, while null, [16] or [16, 9, 1] give 1.
     */
    public int getVideoWidth() {
        if (video_ratio == null || video_ratio.size() != 2) {
            return 1;
        } else {
            return video_ratio.get(0);
        }
    }

    public int getVideoHeight() {
        if (video_ratio == null || video_ratio.size() != 2) {
            return 1;
        } else {
            return video_ratio.get(1);
        }
    }

    public List<Integer> getVideoRatio() {
        return video_ratio;
    }

    public void setVideoRatio(List<Integer> videoRatio) {
        this.video_ratio = videoRatio;
    }

    public List<VideoListBean> getVideoList() {
        return video_list;
    }

    public void setVideoList(List<VideoListBean> videoList) {
        this.video_list = videoList;
    }

    /**
     * One entry of video_list, with its own URL, duration, dpi and ratio.
     */
    public static class VideoListBean implements Serializable {
        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getDpi() {
            return dpi;
        }

        public void setDpi(int dpi) {
            this.dpi = dpi;
        }

        public List<Integer> getVideoRatio() {
            return video_ratio;
        }

        public void setVideoRatio(List<Integer> videoRatio) {
            this.video_ratio = videoRatio;
        }

        private String url;
        private int duration;
        private int dpi;
        private List<Integer> video_ratio;


    }

    public static class CoverImgBean implements Serializable {

        /**
         * Builds a new placeholder on each call, with an empty URL, the decoded marker as its type
         * and 1x1 info. Callers therefore always get a non-null cover and can change it without
         * affecting other callers.
         */
        public static CoverImgBean getSample() {
            CoverImgBean bean = new CoverImgBean();
            bean.setImageUrl("");
            bean.setImageType(StringDecoder.decode(""));
            bean.setImageInfo(new ImageInfoBean(1, 1));
            return bean;
        }

        public String getImageUrl() {
            return image_url;
        }

        public void setImageUrl(String imageUrl) {
            this.image_url = imageUrl;
        }

        public String getImageType() {
            return image_type;
        }

        public void setImageType(String imageType) {
            this.image_type = imageType;
        }

        public ImageInfoBean getImageInfo() {
            return image_info;
        }

        public void setImageInfo(ImageInfoBean imageInfo) {
            this.image_info = imageInfo;
        }

        private String image_url;
        private String image_type;
        private ImageInfoBean image_info;

        public static class ImageInfoBean implements Serializable {
            /**
             * Arguments run height first, then width; getSample passes 1 for both.
             */
            public ImageInfoBean(int h, int w) {
                height = h;
                width = w;
            }

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public int getWidth() {
                return width;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            private int height = 1;
            private int width = 1;
        }
    }
}
