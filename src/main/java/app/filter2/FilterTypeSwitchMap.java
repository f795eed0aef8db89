/*
 * Gives each FilterTools.FilterType constant a fixed integer so that code can branch on a filter
 * type with a plain int switch. A single public array is indexed by a constant's ordinal() and
 * sized from FilterType.values(). The static initializer fills it once, when the class is first
 * used. A caller reads the slot at its constant's ordinal and switches on the number stored there.
 * The numbers run from 1 to 116 in the order the assignments are written, not in enum declaration
 * order, and any slot no assignment fills keeps the int default of 0.
 */
package app.filter2;

 /**
 * This class enables a switch statement to be used where
 * the case constants are enums.
 */
public final class FilterTypeSwitchMap {
    /**
     * Sizing from values().length makes every ordinal, 0 through values().length - 1, a valid
     * index, so a lookup for any constant of the enum cannot go out of bounds. Slots start at 0. A
     * reader that finds 0 has a constant with no case number, and 0 matches none of the numbers 1
     * to 116 written below.
     */
    public static final int[] $SwitchMap$app$filter2$FilterTools$FilterType = new int[FilterTools.FilterType.values().length];

    static {
        // Each line follows one pattern: the slot at the constant's ordinal, read at run time,
        // receives that constant's case number. Because ordinal() is called here instead of being
        // written as a literal, moving CONTRAST within the enum changes which slot holds 1, but a
        // lookup by CONTRAST still yields 1. For example, if CONTRAST had ordinal 3, index 3 would
        // hold 1. The JVM runs this block once per class load, before any read of the array
        // completes.
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.CONTRAST.ordinal()] = 1;
        // The numbers rise by exactly one per line, with no gaps and no repeats. That uniqueness
        // is what lets a switch tell the types apart: giving two constants the same number would
        // send both to the same case. A constant added here keeps the table consistent by taking
        // the next unused number, 117.
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.GAMMA.ordinal()] = 2;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.INVERT.ordinal()] = 3;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.PIXELATION.ordinal()] = 4;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.HUE.ordinal()] = 5;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.BRIGHTNESS.ordinal()] = 6;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.GRAYSCALE.ordinal()] = 7;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.SEPIA.ordinal()] = 8;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.SHARPEN.ordinal()] = 9;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.SOBEL_EDGE_DETECTION.ordinal()] = 10;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.THRESHOLD_EDGE_DETECTION.ordinal()] = 11;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.THREE_X_THREE_CONVOLUTION.ordinal()] = 12;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.EMBOSS.ordinal()] = 13;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.POSTERIZE.ordinal()] = 14;
        // FILTER_GROUP is numbered in the same sequence as the single filters. This table gives it
        // no separate treatment, only the number 15.
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.FILTER_GROUP.ordinal()] = 15;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.MIRROR_BOTTOM_TO_TOP.ordinal()] = 16;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.MIRROR_TOP_TO_BOTTOM.ordinal()] = 17;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.MIRROR_RIGHT_TO_LEFT.ordinal()] = 18;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.MIRROR_LEFT_TO_RIGHT.ordinal()] = 19;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.MIRROR_MORE.ordinal()] = 20;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.WISP.ordinal()] = 21;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.WAVY.ordinal()] = 22;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.RAIN.ordinal()] = 23;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.SNOW.ordinal()] = 24;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.ANAGLYTH.ordinal()] = 25;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.TVSHOP.ordinal()] = 26;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.ASCIART.ordinal()] = 27;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.BEVELED.ordinal()] = 28;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.BLACKBODY.ordinal()] = 29;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.BLEACH.ordinal()] = 30;
        // BLUR, GAUSSIAN_BLUR and BOX_BLUR are three distinct constants with three distinct
        // numbers: 31, 89 and 91. Code that handles case 31 does not also catch the other two.
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.BLUR.ordinal()] = 31;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.BOKEH.ordinal()] = 32;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.BWSTROBE.ordinal()] = 33;
        // CROSSHATCHING takes 34 here, and the separately named CROSSHATCH takes 90 further down.
        // The two are looked up independently.
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.CROSSHATCHING.ordinal()] = 34;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.CROSSSTITCHING.ordinal()] = 35;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.DISPERSION.ordinal()] = 36;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.DROSTE.ordinal()] = 37;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.FIRE.ordinal()] = 38;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.FROSTEDGLASS.ordinal()] = 39;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.GLITCH.ordinal()] = 40;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.LOWQUALITY.ordinal()] = 41;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.MOLTENGOLD.ordinal()] = 42;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.NIGHTVISION.ordinal()] = 43;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.OLDMOVIE.ordinal()] = 44;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.ORANGE.ordinal()] = 45;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.POLYGON.ordinal()] = 46;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.RADIALBLUR.ordinal()] = 47;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.SEVENTY.ordinal()] = 48;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.SPIRALS.ordinal()] = 49;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.SPLITCOLOR.ordinal()] = 50;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.TILES.ordinal()] = 51;
        // SEPIAFILTER is a different constant from SEPIA. It gets 52, while SEPIA got 8, so a
        // switch arm written for one number does not handle the other.
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.SEPIAFILTER.ordinal()] = 52;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.SATURATION.ordinal()] = 53;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.EXPOSURE.ordinal()] = 54;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.HIGHLIGHT_SHADOW.ordinal()] = 55;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.MONOCHROME.ordinal()] = 56;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.OPACITY.ordinal()] = 57;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.RGB.ordinal()] = 58;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.WHITE_BALANCE.ordinal()] = 59;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.VIGNETTE.ordinal()] = 60;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.TONE_CURVE.ordinal()] = 61;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.LUMINANCE.ordinal()] = 62;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.LUMINANCE_THRESHSOLD.ordinal()] = 63;
        // The BLEND_ constants form one unbroken run from 64 through 87. A range test over that
        // span would cover all of them, but only while nothing is inserted into or removed from
        // the run.
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.BLEND_DIFFERENCE.ordinal()] = 64;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.BLEND_SOURCE_OVER.ordinal()] = 65;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.BLEND_COLOR_BURN.ordinal()] = 66;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.BLEND_COLOR_DODGE.ordinal()] = 67;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.BLEND_DARKEN.ordinal()] = 68;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.BLEND_DISSOLVE.ordinal()] = 69;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.BLEND_EXCLUSION.ordinal()] = 70;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.BLEND_HARD_LIGHT.ordinal()] = 71;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.BLEND_LIGHTEN.ordinal()] = 72;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.BLEND_ADD.ordinal()] = 73;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.BLEND_DIVIDE.ordinal()] = 74;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.BLEND_MULTIPLY.ordinal()] = 75;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.BLEND_OVERLAY.ordinal()] = 76;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.BLEND_SCREEN.ordinal()] = 77;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.BLEND_ALPHA.ordinal()] = 78;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.BLEND_COLOR.ordinal()] = 79;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.BLEND_HUE.ordinal()] = 80;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.BLEND_SATURATION.ordinal()] = 81;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.BLEND_LUMINOSITY.ordinal()] = 82;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.BLEND_LINEAR_BURN.ordinal()] = 83;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.BLEND_SOFT_LIGHT.ordinal()] = 84;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.BLEND_SUBTRACT.ordinal()] = 85;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.BLEND_CHROMA_KEY.ordinal()] = 86;
        // BLEND_NORMAL closes the blend run at 87. Every entry after it resumes the one-per-line
        // sequence at 88.
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.BLEND_NORMAL.ordinal()] = 87;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.LOOKUP_AMATORKA.ordinal()] = 88;
        // GAUSSIAN_BLUR gets 89. Its distance from BLUR at 31 only reflects where each line sits
        // in this block; the number says nothing about how the two filters relate.
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.GAUSSIAN_BLUR.ordinal()] = 89;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.CROSSHATCH.ordinal()] = 90;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.BOX_BLUR.ordinal()] = 91;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.CGA_COLORSPACE.ordinal()] = 92;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.DILATION.ordinal()] = 93;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.KUWAHARA.ordinal()] = 94;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.RGB_DILATION.ordinal()] = 95;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.SKETCH.ordinal()] = 96;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.TOON.ordinal()] = 97;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.SMOOTH_TOON.ordinal()] = 98;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.BULGE_DISTORTION.ordinal()] = 99;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.GLASS_SPHERE.ordinal()] = 100;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.HAZE.ordinal()] = 101;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.LAPLACIAN.ordinal()] = 102;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.NON_MAXIMUM_SUPPRESSION.ordinal()] = 103;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.SPHERE_REFRACTION.ordinal()] = 104;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.SWIRL.ordinal()] = 105;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.WEAK_PIXEL_INCLUSION.ordinal()] = 106;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.FALSE_COLOR.ordinal()] = 107;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.COLOR_BALANCE.ordinal()] = 108;
        // LEVELS_FILTER_MIN is mapped like any other constant. Only its ordinal slot is written,
        // and it receives 109.
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.LEVELS_FILTER_MIN.ordinal()] = 109;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.HALFTONE.ordinal()] = 110;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.BILATERAL_BLUR.ordinal()] = 111;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.ZOOM_BLUR.ordinal()] = 112;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.TRANSFORM2D.ordinal()] = 113;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.SOLARIZE.ordinal()] = 114;
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.VIBRANCE.ordinal()] = 115;
        // NONE takes the last number, 116, instead of being left at 0. A lookup of NONE therefore
        // returns a real case number, distinct from the 0 found in a slot whose constant was never
        // assigned. Any constant added after this line would still read 0 until it gets its own
        // assignment.
        $SwitchMap$app$filter2$FilterTools$FilterType[FilterTools.FilterType.NONE.ordinal()] = 116;
    }
}
