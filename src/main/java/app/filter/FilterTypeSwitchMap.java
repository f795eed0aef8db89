package app.filter;

// Maps VideoFilter ordinals to the case indices of two switch statements.
public final class FilterTypeSwitchMap {
    /**
     * Both arrays are sized by values().length, so a new constant never overflows them, but it
     * reads 0 until a line here maps it.
     */
    public static final int[] typeMapping = new int[VideoFilter.values().length];
    public static final int[] adjustableTypeMapping;

    static {
        // Indices run densely from 1 to 41, and 0 stays free for unmapped ordinals because int
        // arrays start zero-filled. Changing a number means changing the matching switch case too.
        typeMapping[VideoFilter.DEFAULT.ordinal()] = 1;
        typeMapping[VideoFilter.BILATERAL_BLUR.ordinal()] = 2;
        typeMapping[VideoFilter.BOX_BLUR.ordinal()] = 3;
        typeMapping[VideoFilter.BRIGHTNESS.ordinal()] = 4;
        typeMapping[VideoFilter.BULGE_DISTORTION.ordinal()] = 5;
        typeMapping[VideoFilter.CGA_COLORSPACE.ordinal()] = 6;
        typeMapping[VideoFilter.CONTRAST.ordinal()] = 7;
        typeMapping[VideoFilter.CROSSHATCH.ordinal()] = 8;
        typeMapping[VideoFilter.EXPOSURE.ordinal()] = 9;
        typeMapping[VideoFilter.FILTER_GROUP_SAMPLE.ordinal()] = 10;
        typeMapping[VideoFilter.GAMMA.ordinal()] = 11;
        typeMapping[VideoFilter.GAUSSIAN_FILTER.ordinal()] = 12;
        typeMapping[VideoFilter.GRAY_SCALE.ordinal()] = 13;
        typeMapping[VideoFilter.HALFTONE.ordinal()] = 14;
        typeMapping[VideoFilter.HAZE.ordinal()] = 15;
        typeMapping[VideoFilter.HIGHLIGHT_SHADOW.ordinal()] = 16;
        typeMapping[VideoFilter.HUE.ordinal()] = 17;
        typeMapping[VideoFilter.INVERT.ordinal()] = 18;
        typeMapping[VideoFilter.LOOK_UP_TABLE_SAMPLE.ordinal()] = 19;
        typeMapping[VideoFilter.LUMINANCE.ordinal()] = 20;
        typeMapping[VideoFilter.LUMINANCE_THRESHOLD.ordinal()] = 21;
        typeMapping[VideoFilter.MONOCHROME.ordinal()] = 22;
        typeMapping[VideoFilter.OPACITY.ordinal()] = 23;
        typeMapping[VideoFilter.PIXELATION.ordinal()] = 24;
        typeMapping[VideoFilter.POSTERIZE.ordinal()] = 25;
        typeMapping[VideoFilter.RGB.ordinal()] = 26;
        typeMapping[VideoFilter.SATURATION.ordinal()] = 27;
        typeMapping[VideoFilter.SEPIA.ordinal()] = 28;
        typeMapping[VideoFilter.SHARP.ordinal()] = 29;
        typeMapping[VideoFilter.SOLARIZE.ordinal()] = 30;
        typeMapping[VideoFilter.SPHERE_REFRACTION.ordinal()] = 31;
        typeMapping[VideoFilter.SWIRL.ordinal()] = 32;
        typeMapping[VideoFilter.TONE_CURVE_SAMPLE.ordinal()] = 33;
        typeMapping[VideoFilter.TONE.ordinal()] = 34;
        typeMapping[VideoFilter.VIBRANCE.ordinal()] = 35;
        typeMapping[VideoFilter.VIGNETTE.ordinal()] = 36;
        typeMapping[VideoFilter.WATERMARK.ordinal()] = 37;
        typeMapping[VideoFilter.WEAK_PIXEL.ordinal()] = 38;
        typeMapping[VideoFilter.WHITE_BALANCE.ordinal()] = 39;
        typeMapping[VideoFilter.ZOOM_BLUR.ordinal()] = 40;
        typeMapping[VideoFilter.BITMAP_OVERLAY_SAMPLE.ordinal()] = 41;
        // Assigned in the static block because the field is final with no initializer. Only the 23
        // types below get a nonzero entry. DEFAULT, GRAY_SCALE, SEPIA and the other unlisted types
        // read 0 and match no case of the second switch.
        adjustableTypeMapping = new int[VideoFilter.values().length];
        adjustableTypeMapping[VideoFilter.BILATERAL_BLUR.ordinal()] = 1;
        adjustableTypeMapping[VideoFilter.BOX_BLUR.ordinal()] = 2;
        adjustableTypeMapping[VideoFilter.BRIGHTNESS.ordinal()] = 3;
        adjustableTypeMapping[VideoFilter.CONTRAST.ordinal()] = 4;
        adjustableTypeMapping[VideoFilter.CROSSHATCH.ordinal()] = 5;
        adjustableTypeMapping[VideoFilter.EXPOSURE.ordinal()] = 6;
        adjustableTypeMapping[VideoFilter.GAMMA.ordinal()] = 7;
        adjustableTypeMapping[VideoFilter.HAZE.ordinal()] = 8;
        adjustableTypeMapping[VideoFilter.HIGHLIGHT_SHADOW.ordinal()] = 9;
        adjustableTypeMapping[VideoFilter.HUE.ordinal()] = 10;
        adjustableTypeMapping[VideoFilter.LUMINANCE_THRESHOLD.ordinal()] = 11;
        adjustableTypeMapping[VideoFilter.MONOCHROME.ordinal()] = 12;
        adjustableTypeMapping[VideoFilter.OPACITY.ordinal()] = 13;
        adjustableTypeMapping[VideoFilter.PIXELATION.ordinal()] = 14;
        adjustableTypeMapping[VideoFilter.POSTERIZE.ordinal()] = 15;
        adjustableTypeMapping[VideoFilter.RGB.ordinal()] = 16;
        adjustableTypeMapping[VideoFilter.SATURATION.ordinal()] = 17;
        adjustableTypeMapping[VideoFilter.SHARP.ordinal()] = 18;
        adjustableTypeMapping[VideoFilter.SOLARIZE.ordinal()] = 19;
        adjustableTypeMapping[VideoFilter.SWIRL.ordinal()] = 20;
        adjustableTypeMapping[VideoFilter.VIBRANCE.ordinal()] = 21;
        adjustableTypeMapping[VideoFilter.VIGNETTE.ordinal()] = 22;
        adjustableTypeMapping[VideoFilter.WHITE_BALANCE.ordinal()] = 23;
    }
}
