/*
 * Maps each VideoFilterType constant to a newly built GlFilter, taken either from the gpuv filter
 * library or from the app's preset shader filters. createFilter checks both arguments for null and
 * then switches on the type, and every matched case returns at once. Most cases construct the
 * filter with its defaults, while RGB, SPHERE_REFRACTION, VIBRANCE and the five mirror cases set
 * parameters or a name before returning. Since each call constructs a new object and the class
 * keeps no state of its own, callers own what they get back. A constant with no case ends in
 * NoWhenBranchMatchedException.
 */
package app.filter.type;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.PointF;

import kotlin.NoWhenBranchMatchedException;

import com.daasuu.gpuv.egl.filter.GlBilateralFilter;
import com.daasuu.gpuv.egl.filter.GlBoxBlurFilter;
import com.daasuu.gpuv.egl.filter.GlBulgeDistortionFilter;
import com.daasuu.gpuv.egl.filter.GlCGAColorspaceFilter;
import com.daasuu.gpuv.egl.filter.GlCrosshatchFilter;
import com.daasuu.gpuv.egl.filter.GlExposureFilter;
import com.daasuu.gpuv.egl.filter.GlGaussianBlurFilter;
import com.daasuu.gpuv.egl.filter.GlGrayScaleFilter;
import com.daasuu.gpuv.egl.filter.GlHalftoneFilter;
import com.daasuu.gpuv.egl.filter.GlHazeFilter;
import com.daasuu.gpuv.egl.filter.GlFilter;
import com.daasuu.gpuv.egl.filter.GlInvertFilter;
import com.daasuu.gpuv.egl.filter.GlLuminanceFilter;
import com.daasuu.gpuv.egl.filter.GlLuminanceThresholdFilter;
import com.daasuu.gpuv.egl.filter.GlPixelationFilter;
import com.daasuu.gpuv.egl.filter.GlPosterizeFilter;
import com.daasuu.gpuv.egl.filter.GlRGBFilter;
import com.daasuu.gpuv.egl.filter.GlSepiaFilter;
import com.daasuu.gpuv.egl.filter.GlSolarizeFilter;
import com.daasuu.gpuv.egl.filter.GlSphereRefractionFilter;
import com.daasuu.gpuv.egl.filter.GlSwirlFilter;
import com.daasuu.gpuv.egl.filter.GlToneFilter;
import com.daasuu.gpuv.egl.filter.GlVibranceFilter;
import com.daasuu.gpuv.egl.filter.GlVignetteFilter;
import com.daasuu.gpuv.egl.filter.GlZoomBlurFilter;
import app.filter.shader.preset.AnaglyphFilter;
import app.filter.shader.preset.AsciiArtFilter;
import app.filter.shader.preset.BeveledFilter;
import app.filter.shader.preset.BinaryGlitchFilter;
import app.filter.shader.preset.BlackBodyFilter;
import app.filter.shader.preset.BleachFilter;
import app.filter.shader.preset.BlueFilter;
import app.filter.shader.preset.BokehFilter;
import app.filter.shader.preset.BwStrobeFilter;
import app.filter.shader.preset.CommodoreFilter;
import app.filter.shader.preset.CrossHatchingFilter;
import app.filter.shader.preset.CrossStitchingFilter;
import app.filter.shader.preset.CrtFilter;
import app.filter.shader.preset.DawnBringerFilter;
import app.filter.shader.preset.DispersionFilter;
import app.filter.shader.preset.DrosteFilter;
import app.filter.shader.preset.DrunkFilter;
import app.filter.shader.preset.FalseColorFilter;
import app.filter.shader.preset.FireFilter;
import app.filter.shader.preset.FishEyeFilter;
import app.filter.shader.preset.FresnelFilter;
import app.filter.shader.preset.FrostedFilter;
import app.filter.shader.preset.GameBoyFilter;
import app.filter.shader.preset.GlitchFilter;
import app.filter.shader.preset.HighSpeedFilter;
import app.filter.shader.preset.LaplaceFilter;
import app.filter.shader.preset.LowQualityFilter;
import app.filter.shader.preset.MatrixFilter;
import app.filter.shader.preset.MirrorFilter;
import app.filter.shader.preset.MoltenFilter;
import app.filter.shader.preset.NightVisionFilter;
import app.filter.shader.preset.OldMovieFilter;
import app.filter.shader.preset.OrangeTealFilter;
import app.filter.shader.preset.PolygonFilter;
import app.filter.shader.preset.PosterizationFilter;
import app.filter.shader.preset.RadialBlurFilter;
import app.filter.shader.preset.RainFilter;
import app.filter.shader.preset.SeventyFilter;
import app.filter.shader.preset.SmoothToneFilter;
import app.filter.shader.preset.SnowFilter;
import app.filter.shader.preset.SolarizationFilter;
import app.filter.shader.preset.SpiralsFilter;
import app.filter.shader.preset.SplitFilter;
import app.filter.shader.preset.SpyGlassFilter;
import app.filter.shader.preset.ThermalFilter;
import app.filter.shader.preset.TilesFilter;
import app.filter.shader.preset.ToneFilter;
import app.filter.shader.preset.TvShowFilter;
import app.filter.shader.preset.UltraVioletFilter;
import app.filter.shader.preset.WarpFilter;
import app.filter.shader.preset.WavyFilter;
import app.filter.shader.preset.WispFilter;


/**
 * Final and holding no instance state besides the static INSTANCE, so each result of createFilter
 * depends on its two arguments alone.
 */
public final class VideoFilterFactory {
    /**
     * Created when the class is first initialized; callers reach createFilter through this object
     * because it is an instance method.
     */
    public static final VideoFilterFactory INSTANCE = new VideoFilterFactory();

    /**
     * Returns a new filter on every call, even for the same type twice, so two callers never share
     * one GlFilter object and one caller's parameter changes or release cannot reach another's.
     */
    public final GlFilter createFilter(Context context, VideoFilterType videoFilterType) {
        // A null argument throws a NullPointerException, so the switch never sees a null type.
        Intrinsics.checkNotNullParameter(context, "context");

        // Context is checked first, so when both arguments are null the exception names context
        // rather than videoFilterType.
        Intrinsics.checkNotNullParameter(videoFilterType, "videoFilterType");

        VideoFilterType filterType = videoFilterType;
        // Used only by VIBRANCE and the mirror cases, and each of them assigns it before reading
        // it, so no path reads it unassigned.
        GlFilter filter;

        // Each case returns, so no case falls through into the next; the statement after the
        // switch runs only when no case matches.
        switch (filterType) {
            case DEFAULT:
                // The only case that returns the base GlFilter class itself rather than a
                // subclass.
                return new GlFilter();
            // The library filters from here through ZOOM_BLUR keep their default parameters, apart
            // from RGB, SPHERE_REFRACTION and VIBRANCE, which set values before returning.
            case BILATERAL_BLUR:
                return new GlBilateralFilter();
            case BOX_BLUR:
                return new GlBoxBlurFilter();
            case BULGE_DISTORTION:
                return new GlBulgeDistortionFilter();
            case CGA_COLORSPACE:
                return new GlCGAColorspaceFilter();
            case CROSSHATCH:
                return new GlCrosshatchFilter();
            case EXPOSURE:
                return new GlExposureFilter();
            case GAUSSIAN_FILTER:
                return new GlGaussianBlurFilter();
            case GRAY_SCALE:
                return new GlGrayScaleFilter();
            case HALFTONE:
                return new GlHalftoneFilter();
            case HAZE:
                return new GlHazeFilter();
            case INVERT:
                return new GlInvertFilter();
            case LUMINANCE:
                return new GlLuminanceFilter();
            case LUMINANCE_THRESHOLD:
                return new GlLuminanceThresholdFilter();
            case PIXELATION:
                return new GlPixelationFilter();
            case POSTERIZE:
                return new GlPosterizeFilter();
            // setRed(0.0F) puts the red value at zero, while green and blue keep whatever the
            // class gives them by default.
            case RGB:
                GlRGBFilter rgbFilter = new GlRGBFilter();
                rgbFilter.setRed(0.0F);
                return rgbFilter;
            case SEPIA:
                return new GlSepiaFilter();
            case SOLARIZE:
                return new GlSolarizeFilter();
            // All three parameters are set explicitly: radius 0.25 around the center (0.5, 0.5),
            // the midpoint of a 0-to-1 coordinate range, with aspect ratio 1.0.
            case SPHERE_REFRACTION:
                GlSphereRefractionFilter sphereFilter = new GlSphereRefractionFilter();
                sphereFilter.setRadius(0.25F);
                sphereFilter.setCenterPosition(new PointF(0.5F, 0.5F));
                sphereFilter.setAspectRatio(1.0F);
                return sphereFilter;
            case SWIRL:
                return new GlSwirlFilter();
            // TONE gives the base GlToneFilter. FIXED_TONE gives ToneFilter, which uploads
            // its four uniforms by name, and SMOOTH_TONE runs a Gaussian blur ahead of ToneFilter.
            case TONE:
                return new GlToneFilter();
            case VIBRANCE:
                // The local is typed as GlFilter, so reaching setVibrance needs a cast; the cast
                // cannot fail because the object was just created as a GlVibranceFilter, and
                // vibrance is then set to 3.
                filter = new GlVibranceFilter();
                ((GlVibranceFilter) filter).setVibrance(3F);
                return filter;
            case VIGNETTE:
                return new GlVignetteFilter();
            case ZOOM_BLUR:
                return new GlZoomBlurFilter();
            // From here to the end, every case except the five mirror cases returns an app preset
            // built with its no-argument constructor and no further setup.
            case ANAGLYPH:
                return new AnaglyphFilter();
            case TV_SHOW:
                return new TvShowFilter();
            case ASCIART:
                return new AsciiArtFilter();
            case BEVELED:
                return new BeveledFilter();
            case BINARY_GLITCH:
                return new BinaryGlitchFilter();
            case BLACK_BODY:
                return new BlackBodyFilter();
            case BLEACH:
                return new BleachFilter();
            case BLUE:
                return new BlueFilter();
            case BOKEH:
                return new BokehFilter();
            case BW_STROBE:
                return new BwStrobeFilter();
            case COMMODORE:
                return new CommodoreFilter();
            case CROSS_HATCHING:
                return new CrossHatchingFilter();
            case CROSS_STITCHING:
                return new CrossStitchingFilter();
            case CRT:
                return new CrtFilter();
            case DAWN_BRINGER:
                return new DawnBringerFilter();
            case DISPERSION:
                return new DispersionFilter();
            case DROSTE:
                return new DrosteFilter();
            case DRUNK:
                return new DrunkFilter();
            case FALSE_COLOR:
                return new FalseColorFilter();
            case FIRE:
                return new FireFilter();
            case FISH_EYE:
                return new FishEyeFilter();
            case FIXED_TONE:
                return new ToneFilter();
            case FRESNEL:
                return new FresnelFilter();
            case FROSTED:
                return new FrostedFilter();
            case GAME_BOY:
                return new GameBoyFilter();
            case GLITCH:
                return new GlitchFilter();
            case HIGH_SPEED:
                return new HighSpeedFilter();
            case LAPLACE:
                return new LaplaceFilter();
            case LOW_QUALITY:
                return new LowQualityFilter();
            case MATRIX:
                return new MatrixFilter();
            // The five mirror cases build the same MirrorFilter class from two floats and differ
            // only in that pair and in the name set afterwards: (-0.5, 0) is MirH2, (0.5, 0) is
            // MirH1, (0, 0.5) is MirV2, (0, -0.5) is MirV1 and (-0.5, 0.5) is MirM. Setting name
            // after construction replaces whatever name the constructor assigned.
            case MIRROR:
                filter = new MirrorFilter(-0.5F, 0.0F);
                filter.name = "MirH2";
                // This check always passes, because filter was just assigned the result of new,
                // which is never null; the string is only the message the check would throw with.
                Intrinsics.checkNotNullExpressionValue(filter, "GlMirrorFilter.leftToRight()");
                return filter;
            case MIRROR_01:
                filter = new MirrorFilter(0.5F, 0.0F);
                filter.name = "MirH1";
                Intrinsics.checkNotNullExpressionValue(filter, "GlMirrorFilter.rightToLeft()");
                return filter;
            case MIRROR_02:
                filter = new MirrorFilter(0.0F, 0.5F);
                filter.name = "MirV2";
                Intrinsics.checkNotNullExpressionValue(filter, "GlMirrorFilter.topToBottom()");
                return filter;
            case MIRROR_03:
                filter = new MirrorFilter(0.0F, -0.5F);
                filter.name = "MirV1";
                Intrinsics.checkNotNullExpressionValue(filter, "GlMirrorFilter.bottomToTop()");
                return filter;
            // The only mirror case with both arguments nonzero; each of the other four sets
            // exactly one of them.
            case MIRROR_04:
                filter = new MirrorFilter(-0.5F, 0.5F);
                filter.name = "MirM";
                Intrinsics.checkNotNullExpressionValue(filter, "GlMirrorFilter.moreMirror()");
                return filter;
            case MOLTEN:
                return new MoltenFilter();
            case NIGHT_VISION:
                return new NightVisionFilter();
            case OLD_MOVIE:
                return new OldMovieFilter();
            case ORANGE_TEAL:
                return new OrangeTealFilter();
            case POLYGON:
                return new PolygonFilter();
            case POSTERIZATION:
                return new PosterizationFilter();
            case RADIAL_BLUR:
                return new RadialBlurFilter();
            case RAIN:
                return new RainFilter();
            case SEVENTY:
                return new SeventyFilter();
            case SMOOTH_TONE:
                return new SmoothToneFilter();
            case SNOW:
                return new SnowFilter();
            case SOLARIZATION:
                return new SolarizationFilter();
            case SPIRALS:
                return new SpiralsFilter();
            case SPLIT:
                return new SplitFilter();
            case SPY_GLASS:
                return new SpyGlassFilter();
            case THERMAL:
                return new ThermalFilter();
            case TILES:
                return new TilesFilter();
            case ULTRA_VIOLET:
                return new UltraVioletFilter();
            case WARP:
                return new WarpFilter();
            case WAVY:
                return new WavyFilter();
            case WISP:
                return new WispFilter();
        }
        // Reached only for a constant with no case above, and then NoWhenBranchMatchedException is thrown. A new
        // VideoFilterType constant therefore needs a case here.
        throw new NoWhenBranchMatchedException();
    }
}
