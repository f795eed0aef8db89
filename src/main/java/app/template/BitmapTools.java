/*
 * Loads, rotates, shrinks and blurs Android bitmaps, with no state shared between the methods.
 * loadRotatedBitmap decodes a file, reads its EXIF orientation and passes the bitmap to rotate
 * when a half turn or quarter turn is needed. downscale fits a bitmap inside a square bound. Both
 * blur methods run the same neighbour averaging with a shrinking step: blurPixels writes into the
 * given bitmap, and blurCopy writes into a new ARGB_8888 one.
 */
package app.template;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;

public final class BitmapTools {
    public static final BitmapTools INSTANCE = new BitmapTools();

    /**
     * Orientation values 3, 6 and 8 map to 180, 90 and 270 degrees. Any other value, including the
     * default 1 used when the tag is missing, returns the decoded bitmap as it is. A file that
     * fails to decode trips the null check before EXIF is read.
     */
    public final Bitmap loadRotatedBitmap(String filePath) {
        try {
            Intrinsics.checkNotNullParameter(filePath, "filePath");
            Bitmap bitmap = BitmapFactory.decodeFile(new File(filePath).getAbsolutePath());
            Intrinsics.checkExpressionValueIsNotNull(bitmap, "bitmap");
            int orientation = new ExifInterface(filePath).getAttributeInt("Orientation", 1);
            float rotationAngle;
            if (orientation != 3) {
                if (orientation != 6) {
                    if (orientation != 8) {
                        return bitmap;
                    }
                    rotationAngle = 270.0f;
                } else {
                    rotationAngle = 90.0f;
                }
            } else {
                rotationAngle = 180.0f;
            }
            return rotate(bitmap, rotationAngle);
        } catch (IOException e) {
            // reading the EXIF data may fail; the exception is passed on unchecked
            throw sneakyThrow(e);
        }
    }

    /**
     * One factor, taken from the larger overshoot, scales both sides and keeps the aspect ratio.
     * For 4000x3000 with maxSize 1000 the factor is min(0.25, 0.333) = 0.25, giving 1000x750. A
     * bitmap already within bounds is returned as the same instance.
     */
    public final Bitmap downscale(Bitmap bitmapInput, float maxSize) {
        Intrinsics.checkNotNullParameter(bitmapInput, "bitmapInput");
        // scaled when either side exceeds maxSize
        if (!(bitmapInput.getWidth() <= maxSize) || !(bitmapInput.getHeight() <= maxSize)) {
            float scale = Math.min(maxSize / bitmapInput.getWidth(), maxSize / bitmapInput.getHeight());
            // Truncation can reach zero for thin images: 5000x2 at maxSize 1000 gives a height of
            // 0.4, so each side is clamped to at least 1.
            Bitmap output = Bitmap.createScaledBitmap(bitmapInput, Math.max(1, (int) (bitmapInput.getWidth() * scale)), Math.max(1, (int) (bitmapInput.getHeight() * scale)), true);
            Intrinsics.checkExpressionValueIsNotNull(output, "Bitmap.createScaledBitma\u2026ght*scale).toInt(), true)");
            return output;
        }
        return bitmapInput;
    }

    /**
     * A null bitmap gives null. The result is written back into the argument, which setPixels
     * needs to be mutable. A radius of 8 runs steps 8, 4, 2 and 1, and a radius below 1 leaves the
     * pixels unchanged.
     */
    public static Bitmap blurPixels(Bitmap bitmap, int radius) {
        if (bitmap == null) {
            return null;
        }
        int wid = bitmap.getWidth();
        int hei = bitmap.getHeight();
        int[] pix = new int[wid * hei];
        bitmap.getPixels(pix, 0, wid, 0, 0, wid, hei);
        // each pass averages the eight neighbours at the current step, then halves the step
        for (; radius >= 1; radius /= 2) {
            // Only pixels at least radius away from every edge are averaged, so that border keeps
            // its values, and a side of 2*radius or less skips the pass. Results land back in pix
            // during the scan, so later pixels read top and left neighbours that are already
            // averaged.
            int h = hei - radius;
            for (int y = radius; y < h; y++) {
                int w = wid - radius;
                for (int x = radius; x < w; x++) {
                    int above = (y - radius) * wid + x;
                    int topLeft = pix[above - radius];
                    int topRight = pix[above + radius];
                    int top = pix[above];
                    int below = (y + radius) * wid + x;
                    int bottomLeft = pix[below - radius];
                    int bottomRight = pix[below + radius];
                    int bottom = pix[below];
                    int center = y * wid + x;
                    int left = pix[center - radius];
                    int right = pix[center + radius];
                    // Each channel is summed inside its own bit field. Eight reds reach at most
                    // 8*0xff0000, which fits an int; the shift divides by eight, and the mask
                    // drops bits pushed into the next field. For example, one red of 0x10 and
                    // seven of 0x20 sum to 0xF0 and average 0x1E.
                    int r = ((topLeft & 0xff0000) + (topRight & 0xff0000) + (top & 0xff0000) + (bottomLeft & 0xff0000)
                            + (bottomRight & 0xff0000) + (bottom & 0xff0000) + (left & 0xff0000) + (right & 0xff0000)) >> 3 & 0xff0000;
                    int g = ((topLeft & 0xff00) + (topRight & 0xff00) + (top & 0xff00) + (bottomLeft & 0xff00)
                            + (bottomRight & 0xff00) + (bottom & 0xff00) + (left & 0xff00) + (right & 0xff00)) >> 3 & 0xff00;
                    int b = ((topLeft & 0xff) + (topRight & 0xff) + (top & 0xff) + (bottomLeft & 0xff)
                            + (bottomRight & 0xff) + (bottom & 0xff) + (left & 0xff) + (right & 0xff)) >> 3 & 0xff;
                    // Alpha is forced to 0xff, so every averaged pixel is opaque.
                    pix[center] = 0xff000000 | r | g | b;
                }
            }
        }
        bitmap.setPixels(pix, 0, wid, 0, 0, wid, hei);
        return bitmap;
    }

    /**
     * createBitmap places the rotated image in its new bounds, so 90 and 270 degrees swap width
     * and height; filtering smooths the resampled pixels.
     */
    public final Bitmap rotate(Bitmap bitmap, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap output = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        Intrinsics.checkExpressionValueIsNotNull(output, "Bitmap.createBitmap(bitm\u2026map.height, matrix, true)");
        return output;
    }

    /**
     * Runs the same blur as blurPixels, but the input stays untouched and a new ARGB_8888 bitmap
     * of equal size is returned. A null input returns null.
     */
    public final Bitmap blurCopy(Bitmap bitmap, int radius) {
        if (bitmap == null) {
            return null;
        }
        Bitmap bmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        int wid = bitmap.getWidth();
        int hei = bitmap.getHeight();
        int[] pix = new int[wid * hei];
        int[] pix2 = new int[wid * hei];
        bitmap.getPixels(pix2, 0, wid, 0, 0, wid, hei);
        bmp.setPixels(pix2, 0, wid, 0, 0, wid, hei);
        bmp.getPixels(pix, 0, wid, 0, 0, wid, hei);
        // each pass averages the eight neighbours at the current step, then halves the step
        for (; radius >= 1; radius /= 2) {
            int h = hei - radius;
            for (int y = radius; y < h; y++) {
                int w = wid - radius;
                for (int x = radius; x < w; x++) {
                    int above = (y - radius) * wid + x;
                    int topLeft = pix[above - radius];
                    int topRight = pix[above + radius];
                    int top = pix[above];
                    int below = (y + radius) * wid + x;
                    int bottomLeft = pix[below - radius];
                    int bottomRight = pix[below + radius];
                    int bottom = pix[below];
                    int center = y * wid + x;
                    int left = pix[center - radius];
                    int right = pix[center + radius];
                    int r = ((topLeft & 0xff0000) + (topRight & 0xff0000) + (top & 0xff0000) + (bottomLeft & 0xff0000)
                            + (bottomRight & 0xff0000) + (bottom & 0xff0000) + (left & 0xff0000) + (right & 0xff0000)) >> 3 & 0xff0000;
                    int g = ((topLeft & 0xff00) + (topRight & 0xff00) + (top & 0xff00) + (bottomLeft & 0xff00)
                            + (bottomRight & 0xff00) + (bottom & 0xff00) + (left & 0xff00) + (right & 0xff00)) >> 3 & 0xff00;
                    int b = ((topLeft & 0xff) + (topRight & 0xff) + (top & 0xff) + (bottomLeft & 0xff)
                            + (bottomRight & 0xff) + (bottom & 0xff) + (left & 0xff) + (right & 0xff)) >> 3 & 0xff;
                    pix[center] = 0xff000000 | r | g | b;
                }
            }
        }
        bmp.setPixels(pix, 0, wid, 0, 0, wid, hei);
        return bmp;
    }

    /**
     * Erasure turns the cast into a no-op, so a checked exception leaves without a throws clause.
     * The RuntimeException return type only lets callers write throw so that the path visibly
     * ends.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
