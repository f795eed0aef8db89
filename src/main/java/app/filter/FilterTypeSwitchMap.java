/*
 * Builds two lookup tables, each indexed by a FilterType ordinal, that turn a filter type into a
 * small 1-based case number. Both arrays are filled once, in the static initializer, the first
 * time the class is used. Any constant left unassigned keeps the array default of 0, which matches
 * no numbered case. The first table numbers 41 types and the second numbers 23, so types such as
 * DEFAULT or GRAY_SCALE read 0 from the second.
 */
package app.filter;

// Maps FilterType ordinals to the case indices of two switch statements.
public final class FilterTypeSwitchMap {
    /**
     * Sized from FilterType.values() so that every ordinal has a slot, including any constant
     * without an entry below, which then reads 0.
     */
    public static final int[] typeMapping = new int[FilterType.values().length];
    /**
     * Because the field is final, the static block must assign it exactly once.
     */
    public static final int[] adjustableTypeMapping;

    static {
        // Entries are keyed by ordinal, so the enum's declaration order does not change the case
        // numbers; assigning one ordinal twice would keep the later value.
        typeMapping[FilterType.DEFAULT.ordinal()] = 1;
        typeMapping[FilterType.BILATERAL_BLUR.ordinal()] = 2;
        typeMapping[FilterType.BOX_BLUR.ordinal()] = 3;
        typeMapping[FilterType.BRIGHTNESS.ordinal()] = 4;
        typeMapping[FilterType.BULGE_DISTORTION.ordinal()] = 5;
        typeMapping[FilterType.CGA_COLORSPACE.ordinal()] = 6;
        typeMapping[FilterType.CONTRAST.ordinal()] = 7;
        typeMapping[FilterType.CROSSHATCH.ordinal()] = 8;
        typeMapping[FilterType.EXPOSURE.ordinal()] = 9;
        typeMapping[FilterType.FILTER_GROUP_SAMPLE.ordinal()] = 10;
        typeMapping[FilterType.GAMMA.ordinal()] = 11;
        typeMapping[FilterType.GAUSSIAN_FILTER.ordinal()] = 12;
        typeMapping[FilterType.GRAY_SCALE.ordinal()] = 13;
        typeMapping[FilterType.HALFTONE.ordinal()] = 14;
        typeMapping[FilterType.HAZE.ordinal()] = 15;
        typeMapping[FilterType.HIGHLIGHT_SHADOW.ordinal()] = 16;
        typeMapping[FilterType.HUE.ordinal()] = 17;
        typeMapping[FilterType.INVERT.ordinal()] = 18;
        typeMapping[FilterType.LOOK_UP_TABLE_SAMPLE.ordinal()] = 19;
        typeMapping[FilterType.LUMINANCE.ordinal()] = 20;
        typeMapping[FilterType.LUMINANCE_THRESHOLD.ordinal()] = 21;
        typeMapping[FilterType.MONOCHROME.ordinal()] = 22;
        typeMapping[FilterType.OPACITY.ordinal()] = 23;
        typeMapping[FilterType.PIXELATION.ordinal()] = 24;
        typeMapping[FilterType.POSTERIZE.ordinal()] = 25;
        typeMapping[FilterType.RGB.ordinal()] = 26;
        typeMapping[FilterType.SATURATION.ordinal()] = 27;
        typeMapping[FilterType.SEPIA.ordinal()] = 28;
        typeMapping[FilterType.SHARP.ordinal()] = 29;
        typeMapping[FilterType.SOLARIZE.ordinal()] = 30;
        typeMapping[FilterType.SPHERE_REFRACTION.ordinal()] = 31;
        typeMapping[FilterType.SWIRL.ordinal()] = 32;
        typeMapping[FilterType.TONE_CURVE_SAMPLE.ordinal()] = 33;
        typeMapping[FilterType.TONE.ordinal()] = 34;
        typeMapping[FilterType.VIBRANCE.ordinal()] = 35;
        typeMapping[FilterType.VIGNETTE.ordinal()] = 36;
        typeMapping[FilterType.WATERMARK.ordinal()] = 37;
        typeMapping[FilterType.WEAK_PIXEL.ordinal()] = 38;
        typeMapping[FilterType.WHITE_BALANCE.ordinal()] = 39;
        typeMapping[FilterType.ZOOM_BLUR.ordinal()] = 40;
        typeMapping[FilterType.BITMAP_OVERLAY_SAMPLE.ordinal()] = 41;
        // The two tables share no slots, so a type can have different numbers in each: BRIGHTNESS
        // is 4 in typeMapping and 3 here.
        adjustableTypeMapping = new int[FilterType.values().length];
        // Numbers run from 1 to 23 with no gaps or repeats, so a new entry needs a number not yet
        // taken and a matching case in the switch that reads this table.
        adjustableTypeMapping[FilterType.BILATERAL_BLUR.ordinal()] = 1;
        adjustableTypeMapping[FilterType.BOX_BLUR.ordinal()] = 2;
        adjustableTypeMapping[FilterType.BRIGHTNESS.ordinal()] = 3;
        adjustableTypeMapping[FilterType.CONTRAST.ordinal()] = 4;
        adjustableTypeMapping[FilterType.CROSSHATCH.ordinal()] = 5;
        adjustableTypeMapping[FilterType.EXPOSURE.ordinal()] = 6;
        adjustableTypeMapping[FilterType.GAMMA.ordinal()] = 7;
        adjustableTypeMapping[FilterType.HAZE.ordinal()] = 8;
        adjustableTypeMapping[FilterType.HIGHLIGHT_SHADOW.ordinal()] = 9;
        adjustableTypeMapping[FilterType.HUE.ordinal()] = 10;
        adjustableTypeMapping[FilterType.LUMINANCE_THRESHOLD.ordinal()] = 11;
        adjustableTypeMapping[FilterType.MONOCHROME.ordinal()] = 12;
        adjustableTypeMapping[FilterType.OPACITY.ordinal()] = 13;
        adjustableTypeMapping[FilterType.PIXELATION.ordinal()] = 14;
        adjustableTypeMapping[FilterType.POSTERIZE.ordinal()] = 15;
        adjustableTypeMapping[FilterType.RGB.ordinal()] = 16;
        adjustableTypeMapping[FilterType.SATURATION.ordinal()] = 17;
        adjustableTypeMapping[FilterType.SHARP.ordinal()] = 18;
        adjustableTypeMapping[FilterType.SOLARIZE.ordinal()] = 19;
        adjustableTypeMapping[FilterType.SWIRL.ordinal()] = 20;
        adjustableTypeMapping[FilterType.VIBRANCE.ordinal()] = 21;
        adjustableTypeMapping[FilterType.VIGNETTE.ordinal()] = 22;
        adjustableTypeMapping[FilterType.WHITE_BALANCE.ordinal()] = 23;
    }
}
