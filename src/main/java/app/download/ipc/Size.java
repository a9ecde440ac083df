/*
 * Immutable width and height pair that orders by area but counts as equal only with identical
 * dimensions. So 2x8 and 4x4 compare as 0 yet are not equal.
 */
package app.download.ipc;

import android.support.annotation.NonNull;

public class Size implements Comparable<Object> {

    private final int width;
    private final int height;

    @Override
    public int compareTo(@NonNull Object o) {
        // The cast throws ClassCastException for any argument that is not a Size.
        final Size size = (Size) o;
        return compareArea(size);
    }

    Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    Size transpose() {
        return new Size(height, width);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        if (o instanceof Size) {
            Size other = (Size) o;
            return width == other.width && height == other.height;
        }
        return false;
    }

    @Override
    public String toString() {
        return width + StringDecoder.decode("HQ==") + height;
    }

    @Override
    public int hashCode() {
        // The halves of width are swapped before the XOR with height, so 1x2 and 2x1 hash
        // differently: 65538 and 131073.
        int hc = ((width << 16) | (width >>> 16));
        return hc ^ height;
    }

    public int compareArea(@NonNull Size size) {
        return width * height - size.width * size.height;
    }
}
