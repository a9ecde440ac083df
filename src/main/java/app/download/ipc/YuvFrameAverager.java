/*
 * Averages the red or blue channel of an NV21 frame. The public average methods divide a per-pixel
 * channel sum by the pixel count; the two private sum methods share the same conversion and differ
 * only in which 8-bit channel they add.
 */
package app.download.ipc;

public abstract class YuvFrameAverager {
    // Converts an NV21 frame to RGB in fixed point and sums the red channel of every pixel.
    private static int sumRed(byte[] data, int width, int height) {
        int red;
        int green;
        int blue;
        if (data == null) {
            return 0;
        }
        int frameSize = width * height;
        int sum = 0;
        int yIndex = 0;
        for (int row = 0; row < height; row++) {
            // NV21 keeps one interleaved V,U row after the width × height luma plane for every two
            // luma rows; for width 4 and height 4, row 3 starts at 16 + 4 = 20.
            int uvIndex = (row >> 1) * width + frameSize;
            int v = 0;
            int u = 0;
            for (int col = 0; col < width; col++) {
                int y = (data[yIndex] & 255) - 16;
                if (y < 0) {
                    y = 0;
                }
                // Each even column reads a new V then U pair, which the next odd column reuses.
                if ((col & 1) == 0) {
                    int uIndex = uvIndex + 1;
                    v = (data[uvIndex] & 255) - 128;
                    u = (data[uIndex] & 255) - 128;
                    uvIndex = uIndex + 1;
                }
                int yScaled = y * 1192;
                int rawRed = (v * 1634) + yScaled;
                int rawGreen = (yScaled - (v * 833)) - (u * 400);
                int rawBlue = yScaled + (u * 2066);
                // Each channel is clamped to 0..262143, eighteen bits, so a shift by 10 leaves
                // 0..255.
                if (rawRed < 0) {
                    red = 0;
                } else {
                    red = 262143;
                    if (rawRed <= 262143) {
                        red = rawRed;
                    }
                }
                if (rawGreen < 0) {
                    green = 0;
                } else {
                    green = 262143;
                    if (rawGreen <= 262143) {
                        green = rawGreen;
                    }
                }
                if (rawBlue < 0) {
                    blue = 0;
                } else {
                    blue = 262143;
                    if (rawBlue <= 262143) {
                        blue = rawBlue;
                    }
                }
                yIndex++;
                // Packing and unpacking leave red >> 10. For Y 235 with U and V at 128, Y - 16 is
                // 219 and × 1192 is 261048, so the pixel adds 254.
                sum += ((((blue >> 10) & 255) | ((red << 6) & 16711680) | (-16777216) | ((green >> 2) & 65280)) >> 16) & 255;
            }
        }
        // At most 255 per pixel, so the int sum stays in range for up to about 8.4 million pixels.
        return sum;
    }

    // Converts an NV21 frame to RGB in fixed point and sums the blue channel of every pixel.
    private static int sumBlue(byte[] data, int width, int height) {
        int red;
        int green;
        int blue;
        if (data == null) {
            return 0;
        }
        int frameSize = width * height;
        int sum = 0;
        int yIndex = 0;
        for (int row = 0; row < height; row++) {
            int uvIndex = (row >> 1) * width + frameSize;
            int v = 0;
            int u = 0;
            for (int col = 0; col < width; col++) {
                int y = (data[yIndex] & 255) - 16;
                if (y < 0) {
                    y = 0;
                }
                if ((col & 1) == 0) {
                    int uIndex = uvIndex + 1;
                    v = (data[uvIndex] & 255) - 128;
                    u = (data[uIndex] & 255) - 128;
                    uvIndex = uIndex + 1;
                }
                int yScaled = y * 1192;
                int rawRed = (v * 1634) + yScaled;
                int rawGreen = (yScaled - (v * 833)) - (u * 400);
                int rawBlue = yScaled + (u * 2066);
                if (rawRed < 0) {
                    red = 0;
                } else {
                    red = 262143;
                    if (rawRed <= 262143) {
                        red = rawRed;
                    }
                }
                if (rawGreen < 0) {
                    green = 0;
                } else {
                    green = 262143;
                    if (rawGreen <= 262143) {
                        green = rawGreen;
                    }
                }
                if (rawBlue < 0) {
                    blue = 0;
                } else {
                    blue = 262143;
                    if (rawBlue <= 262143) {
                        blue = rawBlue;
                    }
                }
                yIndex++;
                // The low byte of the packed value is blue >> 10, so a pixel with blue 261048 adds
                // 254.
                sum += (((blue >> 10) & 255) | ((red << 6) & 16711680) | (-16777216) | ((green >> 2) & 65280)) & 255;
            }
        }
        return sum;
    }

    public static int averageRed(byte[] data, int width, int height) {
        if (data == null) {
            return 0;
        }
        // Truncating average from 0 to 255; a zero width or height throws ArithmeticException.
        return sumRed(data, width, height) / (height * width);
    }

    public static int averageBlue(byte[] data, int width, int height) {
        if (data == null) {
            return 0;
        }
        // Same truncating average for blue; a zero width or height also throws
        // ArithmeticException.
        return sumBlue(data, width, height) / (height * width);
    }
}
