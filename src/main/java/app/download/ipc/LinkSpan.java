/*
 * Abstract clickable span that carries a settable URL; subclasses define the click action and
 * copy().
 */
package app.download.ipc;

import android.text.style.ClickableSpan;

public abstract class LinkSpan extends ClickableSpan {

    protected String url;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public abstract LinkSpan copy();
}
