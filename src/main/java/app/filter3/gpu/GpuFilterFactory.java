/*
 * Turns each FilterType into a ready GPUImage filter and drives that filter's main setting from a
 * 0..100 value. create() switches on the type. Library filters are built with fixed start values,
 * and blend types share one overlay picture made in code by blend(). The lookup type reads its
 * table image from assets, and every type without its own case falls to ShaderFilter. FilterConfig
 * and Builder only pair display names with types, in the order they are added. GpuFilterHolder
 * wraps a created filter and walks one instanceof chain, both to report whether the filter can be
 * adjusted and to set its parameter.
 */
package app.filter3.gpu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.*;

/** Builds the GPUImage filter for each FilterType and maps a 0..100 value onto its parameter. */
public class GpuFilterFactory {
    /**
     * One shared object; the field below refers to this same object, and create() is static, so it
     * needs neither.
     */
    public static final GpuFilterFactory INSTANCE = new GpuFilterFactory();
    public static final GpuFilterFactory instance = INSTANCE;

    /**
     * The run from MIRROR_BOTTOM_TO_TOP through SEPIAFILTER has no case in create() and is drawn
     * by ShaderFilter, where SEPIAFILTER reaches the default sepia body; NONE gives a pass-through
     * filter.
     */
    public enum FilterType {
        CONTRAST, GAMMA, INVERT, PIXELATION, HUE, BRIGHTNESS, GRAYSCALE, SEPIA, SHARPEN, SOBEL_EDGE_DETECTION,
        THRESHOLD_EDGE_DETECTION, THREE_X_THREE_CONVOLUTION, EMBOSS, POSTERIZE, FILTER_GROUP, MIRROR_BOTTOM_TO_TOP,
        MIRROR_TOP_TO_BOTTOM, MIRROR_RIGHT_TO_LEFT, MIRROR_LEFT_TO_RIGHT, MIRROR_MORE, WISP, WAVY, RAIN, SNOW, ANAGLYTH,
        TVSHOP, ASCIART, BEVELED, BLACKBODY, BLEACH, BLUR, BOKEH, BWSTROBE, CROSSHATCHING, CROSSSTITCHING, DISPERSION,
        DROSTE, FIRE, FROSTEDGLASS, GLITCH, LOWQUALITY, MOLTENGOLD, NIGHTVISION, OLDMOVIE, ORANGE, POLYGON, RADIALBLUR,
        SEVENTY, SPIRALS, SPLITCOLOR, TILES, SEPIAFILTER, SATURATION, EXPOSURE, HIGHLIGHT_SHADOW, MONOCHROME, OPACITY,
        RGB, WHITE_BALANCE, VIGNETTE, TONE_CURVE, LUMINANCE, LUMINANCE_THRESHSOLD, BLEND_DIFFERENCE, BLEND_SOURCE_OVER,
        BLEND_COLOR_BURN, BLEND_COLOR_DODGE, BLEND_DARKEN, BLEND_DISSOLVE, BLEND_EXCLUSION, BLEND_HARD_LIGHT,
        BLEND_LIGHTEN, BLEND_ADD, BLEND_DIVIDE, BLEND_MULTIPLY, BLEND_OVERLAY, BLEND_SCREEN, BLEND_ALPHA, BLEND_COLOR,
        BLEND_HUE, BLEND_SATURATION, BLEND_LUMINOSITY, BLEND_LINEAR_BURN, BLEND_SOFT_LIGHT, BLEND_SUBTRACT,
        BLEND_CHROMA_KEY, BLEND_NORMAL, LOOKUP_AMATORKA, GAUSSIAN_BLUR, CROSSHATCH, BOX_BLUR, CGA_COLORSPACE, DILATION,
        KUWAHARA, RGB_DILATION, SKETCH, TOON, SMOOTH_TOON, BULGE_DISTORTION, GLASS_SPHERE, HAZE, LAPLACIAN,
        NON_MAXIMUM_SUPPRESSION, SPHERE_REFRACTION, SWIRL, WEAK_PIXEL_INCLUSION, FALSE_COLOR, COLOR_BALANCE,
        LEVELS_FILTER_MIN, HALFTONE, BILATERAL_BLUR, ZOOM_BLUR, TRANSFORM2D, SOLARIZE, VIBRANCE, NONE
    }

    /**
     * Pairs a display name with the type it builds; both are fixed at construction.
     */
    public static final class FilterConfig {
        public final String name;
        public final FilterType type;

        public FilterConfig(String name, FilterType type) {
            this.name = name;
            this.type = type;
        }
    }

    /**
     * Keeps configs in the order add() is called; nothing stops a name or type from being added
     * twice.
     */
    public static final class Builder {
        public final List<FilterConfig> filters = new ArrayList<>();

        public void add(String name, FilterType type) {
            filters.add(new FilterConfig(name, type));
        }
    }

    /**
     * Returns a new filter on each call. The context is read only for LOOKUP_AMATORKA.
     */
    public static GPUImageFilter create(Context context, FilterType type) {
        switch (type) {
            // Contrast 2 is the top of the holder's 0..2 range, so it matches adjust(100).
            case CONTRAST: return new GPUImageContrastFilter(2f);
            // Gamma 2 sits at about 66.7 percent of the holder's 0..3 range.
            case GAMMA: return new GPUImageGammaFilter(2f);
            case INVERT: return new GPUImageColorInvertFilter();
            case PIXELATION: return new GPUImagePixelationFilter();
            // 90 degrees is 25 percent of the holder's 0..360 range.
            case HUE: return new GPUImageHueFilter(90f);
            // 1.5 lies above the holder's -1..1 range, so after adjust() runs, this start value
            // can't be reached again; adjust(100) gives 1.
            case BRIGHTNESS: return new GPUImageBrightnessFilter(1.5f);
            case GRAYSCALE: return new GPUImageGrayscaleFilter();
            case SEPIA: return new GPUImageSepiaToneFilter();
            case SHARPEN: return new GPUImageSharpenFilter();
            case SOBEL_EDGE_DETECTION: return new GPUImageSobelEdgeDetectionFilter();
            case THRESHOLD_EDGE_DETECTION: return new GPUImageThresholdEdgeDetectionFilter();
            case THREE_X_THREE_CONVOLUTION:
                // The kernel is given row by row and is the horizontal Sobel gradient; its weights
                // sum to 0, so flat areas come out at zero.
                return new GPUImage3x3ConvolutionFilter(new float[]{-1f, 0f, 1f, -2f, 0f, 2f, -1f, 0f, 1f});
            case EMBOSS: return new GPUImageEmbossFilter();
            case POSTERIZE: return new GPUImagePosterizeFilter();
            case FILTER_GROUP:
                // The group runs its filters in list order: contrast, then directional edges, then
                // grayscale. The holder's chain names no group type, so canAdjust() is false for
                // it.
                return new GPUImageFilterGroup(Arrays.<GPUImageFilter>asList(new GPUImageContrastFilter(),
                        new GPUImageDirectionalSobelEdgeDetectionFilter(), new GPUImageGrayscaleFilter()));
            case SATURATION: return new GPUImageSaturationFilter(1f);
            case EXPOSURE: return new GPUImageExposureFilter(0f);
            // Shadows start at 0 and highlights at 1; the holder moves only the shadows.
            case HIGHLIGHT_SHADOW: return new GPUImageHighlightShadowFilter(0f, 1f);
            case MONOCHROME: return new GPUImageMonochromeFilter(1f, new float[]{0.6f, 0.45f, 0.3f, 1f});
            case OPACITY: return new GPUImageOpacityFilter(1f);
            // The holder later changes only red, so green and blue stay at 1.
            case RGB: return new GPUImageRGBFilter(1f, 1f, 1f);
            // 5000 is halfway along the holder's 2000..8000 range, the same as adjust(50).
            case WHITE_BALANCE: return new GPUImageWhiteBalanceFilter(5000f, 0f);
            case VIGNETTE:
                // The vignette is centred and black, starting at 0.3 and ending at 0.75; the
                // holder moves only the start, over 0..1.
                return new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.3f, 0.75f);
            case TONE_CURVE: {
                GPUImageToneCurveFilter f = new GPUImageToneCurveFilter();
                // 0.25 maps down to 0.18 and 0.75 up to 0.85, an S-shaped curve that raises
                // contrast. No holder case matches this filter, so it can't be adjusted.
                f.setRgbCompositeControlPoints(new PointF[]{new PointF(0f, 0f), new PointF(0.25f, 0.18f),
                        new PointF(0.75f, 0.85f), new PointF(1f, 1f)});
                return f;
            }
            case LUMINANCE: return new GPUImageLuminanceFilter();
            // A threshold of 0.5 equals adjust(50).
            case LUMINANCE_THRESHSOLD: return new GPUImageLuminanceThresholdFilter(0.5f);
            // Every blend type gets the same overlay picture, made by blend().
            case BLEND_DIFFERENCE: return blend(new GPUImageDifferenceBlendFilter());
            case BLEND_SOURCE_OVER: return blend(new GPUImageSourceOverBlendFilter());
            case BLEND_COLOR_BURN: return blend(new GPUImageColorBurnBlendFilter());
            case BLEND_COLOR_DODGE: return blend(new GPUImageColorDodgeBlendFilter());
            case BLEND_DARKEN: return blend(new GPUImageDarkenBlendFilter());
            case BLEND_DISSOLVE: return blend(new GPUImageDissolveBlendFilter());
            case BLEND_EXCLUSION: return blend(new GPUImageExclusionBlendFilter());
            case BLEND_HARD_LIGHT: return blend(new GPUImageHardLightBlendFilter());
            case BLEND_LIGHTEN: return blend(new GPUImageLightenBlendFilter());
            case BLEND_ADD: return blend(new GPUImageAddBlendFilter());
            case BLEND_DIVIDE: return blend(new GPUImageDivideBlendFilter());
            case BLEND_MULTIPLY: return blend(new GPUImageMultiplyBlendFilter());
            case BLEND_OVERLAY: return blend(new GPUImageOverlayBlendFilter());
            case BLEND_SCREEN: return blend(new GPUImageScreenBlendFilter());
            case BLEND_ALPHA: return blend(new GPUImageAlphaBlendFilter());
            case BLEND_COLOR: return blend(new GPUImageColorBlendFilter());
            case BLEND_HUE: return blend(new GPUImageHueBlendFilter());
            case BLEND_SATURATION: return blend(new GPUImageSaturationBlendFilter());
            case BLEND_LUMINOSITY: return blend(new GPUImageLuminosityBlendFilter());
            case BLEND_LINEAR_BURN: return blend(new GPUImageLinearBurnBlendFilter());
            case BLEND_SOFT_LIGHT: return blend(new GPUImageSoftLightBlendFilter());
            case BLEND_SUBTRACT: return blend(new GPUImageSubtractBlendFilter());
            case BLEND_CHROMA_KEY: return blend(new GPUImageChromaKeyBlendFilter());
            case BLEND_NORMAL: return blend(new GPUImageNormalBlendFilter());
            case LOOKUP_AMATORKA: {
                GPUImageLookupFilter f = new GPUImageLookupFilter();
                // LookupName.values()[0] is AMATORKA, the first constant, so this opens
                // lookup/AMATORKA.jpg. Any failure to open or decode is swallowed, and the filter
                // is returned without a table.
                try (InputStream in = context.getAssets().open("lookup/" + LookupName.values()[0] + ".jpg")) {
                    f.setBitmap(BitmapFactory.decodeStream(in));
                } catch (Exception ignored) {
                }
                return f;
            }
            case GAUSSIAN_BLUR: return new GPUImageGaussianBlurFilter();
            case CROSSHATCH: return new GPUImageCrosshatchFilter();
            case BOX_BLUR: return new GPUImageBoxBlurFilter();
            case CGA_COLORSPACE: return new GPUImageCGAColorspaceFilter();
            case DILATION: return new GPUImageDilationFilter();
            case KUWAHARA: return new GPUImageKuwaharaFilter();
            case RGB_DILATION: return new GPUImageRGBDilationFilter();
            case SKETCH: return new GPUImageSketchFilter();
            case TOON: return new GPUImageToonFilter();
            case SMOOTH_TOON: return new GPUImageSmoothToonFilter();
            case BULGE_DISTORTION: return new GPUImageBulgeDistortionFilter();
            case GLASS_SPHERE: return new GPUImageGlassSphereFilter();
            case HAZE: return new GPUImageHazeFilter();
            case LAPLACIAN: return new GPUImageLaplacianFilter();
            case NON_MAXIMUM_SUPPRESSION: return new GPUImageNonMaximumSuppressionFilter();
            case SPHERE_REFRACTION: return new GPUImageSphereRefractionFilter();
            case SWIRL: return new GPUImageSwirlFilter();
            case WEAK_PIXEL_INCLUSION: return new GPUImageWeakPixelInclusionFilter();
            case FALSE_COLOR: return new GPUImageFalseColorFilter();
            case COLOR_BALANCE: return new GPUImageColorBalanceFilter();
            case LEVELS_FILTER_MIN: {
                GPUImageLevelsFilter f = new GPUImageLevelsFilter();
                // The second argument, 3, lies above the holder's 0..1 range for that same
                // argument, so the first adjust() pulls it into that range.
                f.setMin(0f, 3f, 1f);
                return f;
            }
            case HALFTONE: return new GPUImageHalftoneFilter();
            case BILATERAL_BLUR: return new GPUImageBilateralBlurFilter();
            case ZOOM_BLUR: return new GPUImageZoomBlurFilter();
            case TRANSFORM2D: return new GPUImageTransformFilter();
            case SOLARIZE: return new GPUImageSolarizeFilter();
            case VIBRANCE: return new GPUImageVibranceFilter();
            // The base filter draws its input unchanged.
            case NONE: return new GPUImageFilter();
            // Each remaining type is drawn by a generated fragment shader chosen by that type.
            default: return new ShaderFilter(type);
        }
    }

    /**
     * Gives a two-input filter a second picture made in code, so blends need no asset file.
     */
    private static GPUImageFilter blend(GPUImageTwoInputFilter filter) {
        // Four colours with full alpha, laid out row by row in a 2x2 grid.
        int[] colors = {0xFFE53935, 0xFF1E88E5, 0xFFFDD835, 0xFF43A047};
        // Scaling from 2x2 to 64x64 with filtering on smooths the four squares into gradients
        // instead of hard quarters; each call makes new bitmaps.
        filter.setBitmap(Bitmap.createScaledBitmap(Bitmap.createBitmap(colors, 2, 2, Bitmap.Config.ARGB_8888), 64, 64, true));
        return filter;
    }

    /** Maps a 0..100 value onto the held filter's main parameter. */
    public static final class GpuFilterHolder {
        /**
         * The filter that set() inspects and changes.
         */
        public final GPUImageFilter filter;

        public GpuFilterHolder(GPUImageFilter filter) {
            this.filter = filter;
        }

        /**
         * Runs the chain with -1, which matches the type but applies nothing, so this returns true
         * exactly for the filters adjust() can change.
         */
        public boolean canAdjust() {
            return set(-1);
        }

        /**
         * percent is not clamped. Below 0 nothing changes; above 100 the value runs past the range
         * end, so contrast at 150 becomes 3.
         */
        public void adjust(int percent) {
            set(percent);
        }

        /**
         * Linear map of 0..100 onto start..end. For example, percent 25 over 2000..8000 gives
         * 6000*0.25+2000 = 3500, and percent 50 over -4..4 gives 0.
         */
        private static float range(int percent, float start, float end) {
            return (end - start) * percent / 100f + start;
        }

        /**
         * Returns whether the filter's class has a case, and sets the parameter only when p is 0
         * or more. The first matching instanceof wins, so a subclass listed after its parent class
         * would get the parent's mapping.
         */
        private boolean set(int p) {
            GPUImageFilter f = filter;
            // The -1 from canAdjust() turns this call into a pure probe.
            boolean apply = p >= 0;
            // Posterize truncates: p=50 gives 25.5, used as 25 levels, and p=0 gives 1. The RGB
            // case moves only red. Colour balance replaces the whole midtones array with red
            // alone, which sets green and blue midtones to zero. Pixelation runs over sizes
            // 1..100, and exposure over -10..10.
            if (f instanceof GPUImageSharpenFilter) { if (apply) ((GPUImageSharpenFilter) f).setSharpness(range(p, -4f, 4f)); }
            else if (f instanceof GPUImageSepiaToneFilter) { if (apply) ((GPUImageSepiaToneFilter) f).setIntensity(range(p, 0f, 2f)); }
            else if (f instanceof GPUImageContrastFilter) { if (apply) ((GPUImageContrastFilter) f).setContrast(range(p, 0f, 2f)); }
            else if (f instanceof GPUImageGammaFilter) { if (apply) ((GPUImageGammaFilter) f).setGamma(range(p, 0f, 3f)); }
            else if (f instanceof GPUImageBrightnessFilter) { if (apply) ((GPUImageBrightnessFilter) f).setBrightness(range(p, -1f, 1f)); }
            else if (f instanceof GPUImageSobelEdgeDetectionFilter) { if (apply) ((GPUImageSobelEdgeDetectionFilter) f).setLineSize(range(p, 0f, 5f)); }
            else if (f instanceof GPUImageThresholdEdgeDetectionFilter) { if (apply) ((GPUImageThresholdEdgeDetectionFilter) f).setLineSize(range(p, 0f, 5f)); }
            else if (f instanceof GPUImageEmbossFilter) { if (apply) ((GPUImageEmbossFilter) f).setIntensity(range(p, 0f, 4f)); }
            else if (f instanceof GPUImageHueFilter) { if (apply) ((GPUImageHueFilter) f).setHue(range(p, 0f, 360f)); }
            else if (f instanceof GPUImagePosterizeFilter) { if (apply) ((GPUImagePosterizeFilter) f).setColorLevels((int) range(p, 1f, 50f)); }
            else if (f instanceof GPUImagePixelationFilter) { if (apply) ((GPUImagePixelationFilter) f).setPixel(range(p, 1f, 100f)); }
            else if (f instanceof GPUImageSaturationFilter) { if (apply) ((GPUImageSaturationFilter) f).setSaturation(range(p, 0f, 2f)); }
            else if (f instanceof GPUImageExposureFilter) { if (apply) ((GPUImageExposureFilter) f).setExposure(range(p, -10f, 10f)); }
            else if (f instanceof GPUImageHighlightShadowFilter) { if (apply) ((GPUImageHighlightShadowFilter) f).setShadows(range(p, 0f, 1f)); }
            else if (f instanceof GPUImageMonochromeFilter) { if (apply) ((GPUImageMonochromeFilter) f).setIntensity(range(p, 0f, 1f)); }
            else if (f instanceof GPUImageOpacityFilter) { if (apply) ((GPUImageOpacityFilter) f).setOpacity(range(p, 0f, 1f)); }
            else if (f instanceof GPUImageRGBFilter) { if (apply) ((GPUImageRGBFilter) f).setRed(range(p, 0f, 1f)); }
            else if (f instanceof GPUImageWhiteBalanceFilter) { if (apply) ((GPUImageWhiteBalanceFilter) f).setTemperature(range(p, 2000f, 8000f)); }
            else if (f instanceof GPUImageVignetteFilter) { if (apply) ((GPUImageVignetteFilter) f).setVignetteStart(range(p, 0f, 1f)); }
            else if (f instanceof GPUImageLuminanceThresholdFilter) { if (apply) ((GPUImageLuminanceThresholdFilter) f).setThreshold(range(p, 0f, 1f)); }
            else if (f instanceof GPUImageDissolveBlendFilter) { if (apply) ((GPUImageDissolveBlendFilter) f).setMix(range(p, 0f, 1f)); }
            else if (f instanceof GPUImageGaussianBlurFilter) { if (apply) ((GPUImageGaussianBlurFilter) f).setBlurSize(range(p, 0f, 1f)); }
            else if (f instanceof GPUImageBoxBlurFilter) { if (apply) ((GPUImageBoxBlurFilter) f).setBlurSize(range(p, 0f, 1f)); }
            else if (f instanceof GPUImageCrosshatchFilter) { if (apply) ((GPUImageCrosshatchFilter) f).setCrossHatchSpacing(range(p, 0f, 0.06f)); }
            else if (f instanceof GPUImageBulgeDistortionFilter) { if (apply) ((GPUImageBulgeDistortionFilter) f).setScale(range(p, -1f, 1f)); }
            else if (f instanceof GPUImageGlassSphereFilter) { if (apply) ((GPUImageGlassSphereFilter) f).setRadius(range(p, 0f, 1f)); }
            else if (f instanceof GPUImageHazeFilter) { if (apply) ((GPUImageHazeFilter) f).setDistance(range(p, -0.3f, 0.3f)); }
            else if (f instanceof GPUImageSphereRefractionFilter) { if (apply) ((GPUImageSphereRefractionFilter) f).setRadius(range(p, 0f, 1f)); }
            else if (f instanceof GPUImageSwirlFilter) { if (apply) ((GPUImageSwirlFilter) f).setAngle(range(p, 0f, 2f)); }
            else if (f instanceof GPUImageColorBalanceFilter) { if (apply) ((GPUImageColorBalanceFilter) f).setMidtones(new float[]{range(p, 0f, 1f), 0f, 0f}); }
            else if (f instanceof GPUImageLevelsFilter) { if (apply) ((GPUImageLevelsFilter) f).setMin(0f, range(p, 0f, 1f), 1f); }
            else if (f instanceof GPUImageBilateralBlurFilter) { if (apply) ((GPUImageBilateralBlurFilter) f).setDistanceNormalizationFactor(range(p, 0f, 15f)); }
            else if (f instanceof GPUImageZoomBlurFilter) { if (apply) ((GPUImageZoomBlurFilter) f).setBlurSize(range(p, 0f, 5f)); }
            else if (f instanceof GPUImageSolarizeFilter) { if (apply) ((GPUImageSolarizeFilter) f).setThreshold(range(p, 0f, 1f)); }
            else if (f instanceof GPUImageVibranceFilter) { if (apply) ((GPUImageVibranceFilter) f).setVibrance(range(p, -1.2f, 1.2f)); }
            else if (f instanceof GPUImageLookupFilter) { if (apply) ((GPUImageLookupFilter) f).setIntensity(range(p, 0f, 1f)); }
            else return false;
            // Reached for every matched type, in probe mode and in apply mode alike.
            return true;
        }
    }
}
