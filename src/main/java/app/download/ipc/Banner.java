/*
 * Plain value holder for a title with an optional order, subtitle and image URL; each constructor
 * fills a different subset of fields and leaves the rest null.
 */
package app.download.ipc;

import java.net.URL;

public class Banner {
    private String title;
    private Integer order;
    private URL imageUrl;
    private String subtitle;

    public Banner() {
    }

    public Banner(String title, Integer order) {
        this.title = title;
        this.order = order;
    }

    public Banner(String title, URL imageUrl) {
        this.title = title;
        this.imageUrl = imageUrl;
    }

    public Banner(String title, String subtitle, URL imageUrl) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.subtitle = subtitle;
    }

    /**
     * Delegates to the three-argument constructor and then sets order, so all four fields end up
     * set.
     */
    public Banner(String title, Integer order, String subtitle, URL imageUrl) {
        this(title, subtitle, imageUrl);
        this.order = order;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public URL getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(URL imageUrl) {
        this.imageUrl = imageUrl;
    }

}
