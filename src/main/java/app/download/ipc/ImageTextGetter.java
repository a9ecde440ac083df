/*
 * Supplies images for HTML text shown in a TextView. getDrawable returns an empty placeholder at
 * once and starts an AsyncTask that downloads the source, optionally re-encodes it as JPEG, and
 * scales it. When the task finishes, it sizes the placeholder, gives it the loaded drawable, and
 * sets the TextView's text again so the layout makes room for the image. Relative sources are
 * resolved against an optional base URI. The task holds the placeholder, getter, view and
 * resources only through weak references.
 */
package app.download.ipc;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URI;

public class ImageTextGetter implements Html.ImageGetter {
    TextView textView;
    /**
     * Base for resolving relative image sources; when null, each source is parsed as a URI on its
     * own.
     */
    URI baseUri;
    boolean scaleToView;
    private boolean compress = false;
    private int quality = 50;

    public ImageTextGetter(TextView textView) {
        this.textView = textView;
        this.scaleToView = false;
    }

    /**
     * scaleToView keeps its default of false; a malformed url makes URI.create throw
     * IllegalArgumentException.
     */
    public ImageTextGetter(TextView textView, String url) {
        this.textView = textView;
        if (url != null) {
            baseUri = URI.create(url);
        }
    }

    public ImageTextGetter(TextView textView, String url, boolean scaleToView) {
        this.textView = textView;
        this.scaleToView = scaleToView;
        if (url != null) {
            baseUri = URI.create(url);
        }
    }

    /**
     * Uses quality 50 when none is given; quality is the JPEG quality passed to Bitmap.compress,
     * from 0 to 100.
     */
    public void setCompress(boolean compress) {
        setCompress(compress, 50);
    }

    public void setCompress(boolean compress, int quality) {
        this.compress = compress;
        this.quality = quality;
    }

    /**
     * The compress, quality and scaleToView values are copied into the task now, so a later
     * setCompress affects only images requested afterwards.
     */
    @Override
    public Drawable getDrawable(String source) {
        PlaceholderDrawable placeholder = new PlaceholderDrawable();
        ImageLoadTask imageGetterTask = new ImageLoadTask(
                placeholder, this, textView, scaleToView, compress, quality);
        imageGetterTask.execute(source);
        return placeholder;
    }

    /**
     * Stands in for the image until loading ends: it draws nothing while drawable is null and then
     * delegates drawing to it.
     */
    public class PlaceholderDrawable extends BitmapDrawable {
        protected Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }

    static class ImageLoadTask extends AsyncTask<String, Void, Drawable> {

        private final WeakReference<PlaceholderDrawable> drawableRef;
        private final WeakReference<ImageTextGetter> getterRef;
        private final WeakReference<View> viewRef;
        private final WeakReference<Resources> resourcesRef;
        /**
         * Written by the load methods in doInBackground and read in applyDrawable to size the
         * placeholder.
         */
        private float scale;
        private boolean scaleToView;
        private String source;
        private boolean compress = false;
        private int quality = 50;

        /**
         * The view must be non-null, since its Resources are taken here.
         */
        public ImageLoadTask(PlaceholderDrawable drawable,
                             ImageTextGetter getter,
                             View view,
                             boolean scaleToView,
                             boolean compress,
                             int quality) {
            drawableRef = new WeakReference<PlaceholderDrawable>(drawable);
            getterRef = new WeakReference<ImageTextGetter>(getter);
            viewRef = new WeakReference<View>(view);
            resourcesRef = new WeakReference<Resources>(view.getResources());
            this.scaleToView = scaleToView;
            this.compress = compress;
            this.quality = quality;
        }

        @Override
        protected Drawable doInBackground(String... params) {
            source = params[0];
            // Once the Resources have been collected, nothing is loaded and null goes on to
            // applyDrawable.
            if (resourcesRef.get() != null) {
                if (compress) {
                    return loadCompressed(resourcesRef.get(), source);
                } else {
                    return loadPlain(resourcesRef.get(), source);
                }
            } else {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Drawable result) {
            applyDrawable(result);
        }

        /**
         * A null image, from a failed or skipped load, only logs a warning that includes the
         * source; the placeholder stays empty.
         */
        protected void applyDrawable(Drawable image) {
            if (image == null) {
                Log.w(StringCrypto.decryptString(""), StringCrypto.decryptString("") + source + StringCrypto.decryptString(""));
                return;
            }
            PlaceholderDrawable drawable = drawableRef.get();
            if (drawable == null) {
                return ;
            }
            // scale the image to fill the entire width of the view
            drawable.setBounds(0, 0, (int) (image.getIntrinsicWidth() * scale), (int) (image.getIntrinsicHeight() * scale));
            drawable.drawable = image;
            ImageTextGetter imageGetter = getterRef.get();
            if (imageGetter == null) {
                return ;
            }
            // Setting the same text again makes the TextView lay out its content anew, so it picks
            // up the placeholder's new bounds.
            imageGetter.textView.invalidate();
            // update the text view (reflow the view)
            imageGetter.textView.setText(imageGetter.textView.getText());
        }

        /**
         * Any failure while opening or decoding is swallowed and yields null.
         */
        public Drawable loadPlain(Resources resources, String source) {
            Drawable drawable = null;
            try {
                InputStream is = openStream(source);
                drawable = new BitmapDrawable(resources, is);
                // Scaling applies only with scaleToView: with a view 1080 px wide and an image 540
                // px wide, scale is 2.0 and the bounds become 1080 by twice the height.
                scale = computeScale(drawable);
                drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * scale), (int) (drawable.getIntrinsicHeight() * scale));
            } catch (Exception ignored) { }
            return drawable;
        }

        /**
         * Decodes the download, re-encodes it as JPEG at the chosen quality, recycles the first
         * bitmap, and decodes the JPEG bytes again, so the displayed image carries the JPEG
         * quality loss.
         */
        public Drawable loadCompressed(Resources resources, String source) {
            Drawable drawable = null;
            try {
                InputStream is = openStream(source);
                Bitmap bitmap = new BitmapDrawable(resources, is).getBitmap();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                bitmap.recycle();
                is.close();
                is = new ByteArrayInputStream(baos.toByteArray());
                bitmap = BitmapFactory.decodeStream(is);
                baos.close();
                // Uses the Bitmap overload, which scales to the view width whether or not
                // scaleToView is set.
                scale = computeScale(bitmap);
                drawable = new BitmapDrawable(resources, bitmap);
                drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * scale), (int) (drawable.getIntrinsicHeight() * scale));
            } catch (Exception ignored) { }

            return drawable;
        }

        /**
         * Returns 1 only when the view is gone; a view not yet laid out has width 0, which gives
         * scale 0 and zero-sized bounds.
         */
        private float computeScale(Bitmap bitmap) {
            View view = viewRef.get();
            if (view == null) {
                return 1.0f;
            }
            float scale = (float) view.getWidth() / bitmap.getWidth();
            return scale;
        }

        private float computeScale(Drawable drawable) {
            View view = viewRef.get();
            if (!scaleToView || view == null) {
                return 1.0f;
            }
            // if we want to scale the bitmap for this view then compute the scale
            float scale = (float) view.getWidth() / drawable.getIntrinsicWidth();
            return scale;
        }

        /**
         * Returns null once the getter has been collected; otherwise a relative source is resolved
         * against baseUri, and the URL's content is cast to an InputStream.
         */
        private InputStream openStream(String source) throws IOException {
            ImageTextGetter imageGetter = getterRef.get();
            if (imageGetter == null) {
                return null;
            }
            URI uri;
            if (imageGetter.baseUri != null) {
                uri = imageGetter.baseUri.resolve(source);
            }
            else {
                uri = URI.create(source);
            }
            InputStream is = (InputStream) uri.toURL().getContent();
            return is;
        }

    }
}
