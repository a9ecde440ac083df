/*
 * Rotates an NV21 frame clockwise by 90, 180 or 270 degrees into a new array. It returns the input
 * itself for 0 and throws for any other angle.
 */
package app.download.ipc;

class YuvRotator {

    // Rotates an NV21 frame by a multiple of 90 degrees.
    static byte[] rotateNv21(byte[] cachedBytes, int width, int height, int targetRotation) {

        if (targetRotation == 0) {
            return cachedBytes;
        }

        if (targetRotation % 90 != 0 || targetRotation < 0 || targetRotation > 270) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        final byte[] yuv = new byte[cachedBytes.length];

        final int frameSize = width * height;
        // For 90 the flags give swap and flipX, so pixel (i, j) lands at (height-1-j, i) in a
        // frame that is height pixels wide.
        final boolean swap = targetRotation % 180 != 0;
        final boolean flipX = targetRotation % 270 != 0;
        final boolean flipY = targetRotation >= 180;

        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {

                int yIndex = j * width + i;
                // Each chroma row holds one interleaved pair per two pixels, so row j>>1 and
                // column i rounded down to even select the pair shared by a 2x2 block.
                int uIndex = frameSize + (j >> 1) * width + (i & ~1);
                int vIndex = uIndex + 1;

                int wIdx = swap ? height : width;
                int hIdx = swap ? width : height;
                int xIdx = (swap ? j : i);
                int yIdx = (swap ? i : j);

                xIdx = flipX ? wIdx - xIdx - 1 : xIdx;
                yIdx = flipY ? hIdx - yIdx - 1 : yIdx;

                int fyIndex = yIdx * wIdx + xIdx;
                int fuIndex = frameSize + (yIdx >> 1) * wIdx + (xIdx & ~1);
                int fvIndex = fuIndex + 1;

                yuv[fyIndex] = (byte) (cachedBytes[yIndex] & 0xff);
                yuv[fuIndex] = (byte) (cachedBytes[uIndex] & 0xff);
                yuv[fvIndex] = (byte) (cachedBytes[vIndex] & 0xff);
            }
        }
        return yuv;
    }
}
