/*
 * Draws a set of filled paths parsed from path strings, each in its own colour. setPathData parses
 * the strings into originalPaths and measures the union of their bounds, which fixes the base size
 * and the content offset. A later setBounds with a different size rescales originalPaths by
 * requested size over base size and then shrinks the bounds to the measured content. At full paint
 * alpha the paths are drawn straight onto the canvas. Otherwise they are rendered once into a
 * cached bitmap, which is drawn with the paint so the alpha applies to the whole image.
 */
package zs.sf.id.fm;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawable that renders a list of paths built from path strings.
 * {@link BaseDrawable} updating bounds rescales the paths used by the draw process.
 */
@SuppressWarnings({"unused", "WeakerAccess", "UnusedReturnValue"})
public class PathsDrawable extends BaseDrawable {
    // Static scratch region shared by all instances; its contents are read only inside
    // updateContentBounds.
    protected static final Region measureRegion = new Region();
    // A clip covering the whole int range, so setPath measures each path without cutting it.
    protected static final Region unboundedRegion = new Region(
            Integer.MIN_VALUE, Integer.MIN_VALUE
            , Integer.MAX_VALUE, Integer.MAX_VALUE
    );
    protected List<String> pathStrings;
    protected List<Integer> colors;
    protected List<Path> originalPaths;
    protected List<Path> paths;
    protected int baseWidth, baseHeight;
    // Start at 1 so a size comparison in setBounds has a non-zero reference before any paths are
    // measured.
    protected int contentWidth = 1, contentHeight = 1;
    protected int offsetX = 0, offsetY = 0;

    // Used only when the paint alpha is below 255; bitmapDirty marks that it must be redrawn.
    private Bitmap cacheBitmap;
    private boolean bitmapDirty;

    // Takes the union of all path bounds: paths at (10,5,30,25) and (20,0,50,15) give offset
    // (10,0) and content 40x25. Base size is taken from the measurement only while it is 0, right
    // after setPathData. With no paths or zero-size content, base and content fall back to 1 and
    // false is returned without touching the bounds.
    protected boolean updateContentBounds() {
        Integer bL = null, bT = null, bR = null, bB = null;
        if (paths != null) {
            for (Path path : paths) {
                measureRegion.setPath(path, unboundedRegion);
                Rect bounds = measureRegion.getBounds();
                bT = Math.min(bT == null ? bounds.top : bT, bounds.top);
                bL = Math.min(bL == null ? bounds.left : bL, bounds.left);
                bR = Math.max(bR == null ? bounds.right : bR, bounds.right);
                bB = Math.max(bB == null ? bounds.bottom : bB, bounds.bottom);
            }
        }
        offsetX = bL == null ? 0 : bL;
        offsetY = bT == null ? 0 : bT;
        contentWidth = bR == null ? 0 : bR - offsetX;
        contentHeight = bB == null ? 0 : bB - offsetY;
        //noinspection ConstantConditions
        if (baseWidth == 0) baseWidth = contentWidth;
        if (baseHeight == 0) baseHeight = contentHeight;

        Rect bounds = getBounds();
        if (contentWidth == 0 || contentHeight == 0) {
            if (baseWidth == 0) baseWidth = 1;
            if (baseHeight == 0) baseHeight = 1;
            contentHeight = contentWidth = 1;
            return false;
        }
        // Calls the super method so the new bounds are not rescaled again; left and top stay and
        // the size becomes the content size.
        super.setBounds(bounds.left, bounds.top, bounds.left + contentWidth, bounds.top + contentHeight);
        return true;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        int width = right - left, height = bottom - top;
        // Rescales only when there are parsed paths and the requested size differs from the
        // current content size.
        if (originalPaths != null && originalPaths.size() > 0
                && (width != contentWidth || height != contentHeight)) {
            int oX = offsetX, oY = offsetY;
            // Scale is relative to the base size, not the current size: base 24x24 set to 48x48
            // gives factor 2.
            paths = PathHelper.scalePaths(width * 1.f / baseWidth, height * 1.f / baseHeight, originalPaths, pathStrings);
            // On success the bounds take the measured content size, which may differ slightly from
            // the requested size. If the scaled paths measure empty, the requested size is kept
            // and the previous offset is scaled by the same ratio.
            if (!updateContentBounds()) {
                contentWidth = width;
                contentHeight = height;
                offsetX = (int) (oX * 1.f * width / baseWidth);
                offsetY = (int) (oY * 1.f * height / baseHeight);
                super.setBounds(left, top, right, bottom);
            }
        } else super.setBounds(left, top, right, bottom);
    }

    @Override
    public void setBounds(@NonNull Rect bounds) {
        setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    public boolean setPathData(String... pathString) {
        // Zeroing the base size lets updateContentBounds adopt the measured size as the new
        // reference; paths starts as the same list as originalPaths.
        baseHeight = baseWidth = 0;
        paths = originalPaths = new ArrayList<>();
        pathStrings = new ArrayList<>();
        for (String str : pathString) {
            pathStrings.add(str);
            originalPaths.add(PathHelper.parsePath(str));
        }
        return updateContentBounds();
    }

    // Sets content size, base size and offset directly instead of measuring the paths, then
    // resizes the bounds to match.
    public void setContentRect(int x, int y, int w, int h) {
        contentWidth = baseWidth = w;
        contentHeight = baseHeight = h;
        offsetX = x;
        offsetY = y;
        Rect bounds = getBounds();
        super.setBounds(bounds.left, bounds.top, bounds.left + contentWidth, bounds.top + contentHeight);
    }

    @SuppressWarnings({"BooleanMethodIsAlwaysInverted", "SameParameterValue"})
    public void setColors(int... colors) {
        // Colours pair with paths by index; paths past the end of this list reuse whatever colour
        // the paint last had.
        this.colors = new ArrayList<>();
        for (int color : colors) {
            this.colors.add(color);
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width(), height = bounds.height();
        // A full-alpha paint draws directly; the canvas is shifted so the content's top-left lands
        // at the bounds' top-left.
        if (paint.getAlpha() == 255) {
            canvas.save();
            canvas.translate(bounds.left - offsetX, bounds.top - offsetY);
            if (paths != null) {
                for (int i = 0; i < paths.size(); ++i) {
                    if (colors != null && i < colors.size()) {
                        paint.setColor(colors.get(i));
                    }
                    canvas.drawPath(paths.get(i), paint);
                }
                // setColor also sets the paint alpha from each colour, so alpha is reset to 255 to
                // keep the next draw on this direct path.
                paint.setAlpha(255);
            }
            canvas.restore();
        } else {
            ensureBitmap(width, height);
            // bitmapDirty is set only when ensureBitmap allocates a new bitmap, so the cached
            // image is redrawn only when the bounds size changes.
            if (bitmapDirty) {
                cacheBitmap.eraseColor(Color.TRANSPARENT);
                Canvas cacheCanvas = new Canvas(cacheBitmap);
                drawPaths(cacheCanvas);
                bitmapDirty = false;
            }
            // Drawing the bitmap with the paint applies the paint's alpha to the whole image at
            // once.
            canvas.drawBitmap(cacheBitmap, bounds.left, bounds.top, paint);
        }
    }

    // Scales all four edges, so the position moves as well: bounds (10,0,110,50) with width 200
    // give ratio 2 and (20,0,220,100).
    public void scaleToWidth(int width) {
        Rect bounds = getBounds();
        float ratio = width * 1.f / bounds.width();
        setBounds((int) (bounds.left * ratio), (int) (bounds.top * ratio)
                , (int) (bounds.right * ratio), (int) (bounds.bottom * ratio));
    }

    public void scaleToHeight(int height) {
        Rect bounds = getBounds();
        float ratio = height * 1.f / bounds.height();
        setBounds((int) (bounds.left * ratio), (int) (bounds.top * ratio)
                , (int) (bounds.right * ratio), (int) (bounds.bottom * ratio));
    }

    private void drawPaths(Canvas canvas) {
        // Moves the content's top-left to the bitmap origin.
        canvas.translate(-offsetX, -offsetY);
        if (paths != null) {
            for (int i = 0; i < paths.size(); ++i) {
                if (colors != null && i < colors.size()) {
                    paint.setColor(colors.get(i));
                }
                canvas.drawPath(paths.get(i), paint);
            }
        }
    }

    private void ensureBitmap(int w, int h) {
        // A new bitmap matching the bounds is allocated only when none exists or its size differs.
        if (cacheBitmap == null || w != cacheBitmap.getWidth() || h != cacheBitmap.getHeight()) {
            cacheBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmapDirty = true;
        }
    }
}
