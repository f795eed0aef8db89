package app.filter2;

import app.filter3.gpu.GpuFilterFactory;

 /**
 * This class enables a switch statement to be used where
 * the case constants are enums.
 */
public final class FilterTypeSwitchMap {
    /**
     * Indexed by the ordinal() of a FilterType constant, not by the numbers stored below. The
     * array is sized from values().length when this class is first loaded, so every constant has a
     * slot. A slot not assigned in the static block keeps Java's default of 0, and no entry here
     * uses 0, so a switch over the mapped value sends such a constant to its default branch
     * instead of failing on the index.
     */
    public static final int[] $SwitchMap$app$filter2$FilterTools$FilterType = new int[GpuFilterFactory.FilterType.values().length];

    static {
        // Each slot is found through ordinal() when this class is first loaded, not through a
        // fixed position. Reordering the constants in FilterType therefore keeps each one on its
        // own label. Renaming or removing a constant named here stops this file from compiling.
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.CONTRAST.ordinal()] = 1;
        // The stored values run from 1 to 116 with no gaps and no repeats, and each one is the
        // case label its constant reaches. Giving two constants the same number would send both to
        // one branch. Changing a number is only correct if the switch that reads this array
        // changes its case label to match.
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.GAMMA.ordinal()] = 2;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.INVERT.ordinal()] = 3;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.PIXELATION.ordinal()] = 4;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.HUE.ordinal()] = 5;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.BRIGHTNESS.ordinal()] = 6;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.GRAYSCALE.ordinal()] = 7;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.SEPIA.ordinal()] = 8;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.SHARPEN.ordinal()] = 9;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.SOBEL_EDGE_DETECTION.ordinal()] = 10;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.THRESHOLD_EDGE_DETECTION.ordinal()] = 11;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.THREE_X_THREE_CONVOLUTION.ordinal()] = 12;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.EMBOSS.ordinal()] = 13;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.POSTERIZE.ordinal()] = 14;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.FILTER_GROUP.ordinal()] = 15;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.MIRROR_BOTTOM_TO_TOP.ordinal()] = 16;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.MIRROR_TOP_TO_BOTTOM.ordinal()] = 17;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.MIRROR_RIGHT_TO_LEFT.ordinal()] = 18;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.MIRROR_LEFT_TO_RIGHT.ordinal()] = 19;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.MIRROR_MORE.ordinal()] = 20;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.WISP.ordinal()] = 21;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.WAVY.ordinal()] = 22;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.RAIN.ordinal()] = 23;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.SNOW.ordinal()] = 24;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.ANAGLYTH.ordinal()] = 25;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.TVSHOP.ordinal()] = 26;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.ASCIART.ordinal()] = 27;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.BEVELED.ordinal()] = 28;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.BLACKBODY.ordinal()] = 29;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.BLEACH.ordinal()] = 30;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.BLUR.ordinal()] = 31;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.BOKEH.ordinal()] = 32;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.BWSTROBE.ordinal()] = 33;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.CROSSHATCHING.ordinal()] = 34;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.CROSSSTITCHING.ordinal()] = 35;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.DISPERSION.ordinal()] = 36;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.DROSTE.ordinal()] = 37;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.FIRE.ordinal()] = 38;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.FROSTEDGLASS.ordinal()] = 39;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.GLITCH.ordinal()] = 40;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.LOWQUALITY.ordinal()] = 41;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.MOLTENGOLD.ordinal()] = 42;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.NIGHTVISION.ordinal()] = 43;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.OLDMOVIE.ordinal()] = 44;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.ORANGE.ordinal()] = 45;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.POLYGON.ordinal()] = 46;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.RADIALBLUR.ordinal()] = 47;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.SEVENTY.ordinal()] = 48;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.SPIRALS.ordinal()] = 49;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.SPLITCOLOR.ordinal()] = 50;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.TILES.ordinal()] = 51;
        // SEPIAFILTER maps to 52 and SEPIA maps to 8, so these two constants reach separate
        // branches even though their names are close.
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.SEPIAFILTER.ordinal()] = 52;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.SATURATION.ordinal()] = 53;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.EXPOSURE.ordinal()] = 54;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.HIGHLIGHT_SHADOW.ordinal()] = 55;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.MONOCHROME.ordinal()] = 56;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.OPACITY.ordinal()] = 57;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.RGB.ordinal()] = 58;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.WHITE_BALANCE.ordinal()] = 59;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.VIGNETTE.ordinal()] = 60;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.TONE_CURVE.ordinal()] = 61;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.LUMINANCE.ordinal()] = 62;
        // The constant name must match FilterType exactly as spelled there, or this line will not
        // compile.
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.LUMINANCE_THRESHSOLD.ordinal()] = 63;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.BLEND_DIFFERENCE.ordinal()] = 64;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.BLEND_SOURCE_OVER.ordinal()] = 65;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.BLEND_COLOR_BURN.ordinal()] = 66;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.BLEND_COLOR_DODGE.ordinal()] = 67;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.BLEND_DARKEN.ordinal()] = 68;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.BLEND_DISSOLVE.ordinal()] = 69;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.BLEND_EXCLUSION.ordinal()] = 70;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.BLEND_HARD_LIGHT.ordinal()] = 71;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.BLEND_LIGHTEN.ordinal()] = 72;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.BLEND_ADD.ordinal()] = 73;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.BLEND_DIVIDE.ordinal()] = 74;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.BLEND_MULTIPLY.ordinal()] = 75;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.BLEND_OVERLAY.ordinal()] = 76;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.BLEND_SCREEN.ordinal()] = 77;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.BLEND_ALPHA.ordinal()] = 78;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.BLEND_COLOR.ordinal()] = 79;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.BLEND_HUE.ordinal()] = 80;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.BLEND_SATURATION.ordinal()] = 81;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.BLEND_LUMINOSITY.ordinal()] = 82;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.BLEND_LINEAR_BURN.ordinal()] = 83;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.BLEND_SOFT_LIGHT.ordinal()] = 84;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.BLEND_SUBTRACT.ordinal()] = 85;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.BLEND_CHROMA_KEY.ordinal()] = 86;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.BLEND_NORMAL.ordinal()] = 87;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.LOOKUP_AMATORKA.ordinal()] = 88;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.GAUSSIAN_BLUR.ordinal()] = 89;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.CROSSHATCH.ordinal()] = 90;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.BOX_BLUR.ordinal()] = 91;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.CGA_COLORSPACE.ordinal()] = 92;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.DILATION.ordinal()] = 93;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.KUWAHARA.ordinal()] = 94;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.RGB_DILATION.ordinal()] = 95;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.SKETCH.ordinal()] = 96;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.TOON.ordinal()] = 97;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.SMOOTH_TOON.ordinal()] = 98;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.BULGE_DISTORTION.ordinal()] = 99;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.GLASS_SPHERE.ordinal()] = 100;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.HAZE.ordinal()] = 101;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.LAPLACIAN.ordinal()] = 102;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.NON_MAXIMUM_SUPPRESSION.ordinal()] = 103;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.SPHERE_REFRACTION.ordinal()] = 104;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.SWIRL.ordinal()] = 105;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.WEAK_PIXEL_INCLUSION.ordinal()] = 106;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.FALSE_COLOR.ordinal()] = 107;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.COLOR_BALANCE.ordinal()] = 108;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.LEVELS_FILTER_MIN.ordinal()] = 109;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.HALFTONE.ordinal()] = 110;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.BILATERAL_BLUR.ordinal()] = 111;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.ZOOM_BLUR.ordinal()] = 112;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.TRANSFORM2D.ordinal()] = 113;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.SOLARIZE.ordinal()] = 114;
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.VIBRANCE.ordinal()] = 115;
        // NONE is mapped like any other constant, here to 116, so it takes its own case rather
        // than the 0 default. A constant added to FilterType later needs its own line here with
        // the next unused number, 117. Without that line it stays at 0 and falls to the default
        // branch.
        $SwitchMap$app$filter2$FilterTools$FilterType[GpuFilterFactory.FilterType.NONE.ordinal()] = 116;
    }
}
