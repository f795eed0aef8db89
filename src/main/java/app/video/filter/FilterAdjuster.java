/*
 * Turns one integer level into parameter values for a GPU video filter. The constructor tests the
 * filter's runtime class against a fixed chain of instanceof checks and wraps it in the inner
 * Adjuster subclass for that class. The outer setLevel then forwards each level to that adjuster,
 * which scales it onto the filter's setter. A filter of any other class leaves adjuster null, and
 * levels are then silently ignored. FilterHolder and FilterHolderAlt stand apart: they write
 * level/100 straight to the shadows or highlights of a GlHighlightShadowFilter.
 */
package app.video.filter;

import kotlin.jvm.internal.Intrinsics;

import com.daasuu.gpuv.egl.filter.GlVignetteFilter;
import com.daasuu.gpuv.egl.filter.GlBilateralFilter;
import com.daasuu.gpuv.egl.filter.GlBrightnessFilter;
import com.daasuu.gpuv.egl.filter.GlZoomBlurFilter;
import com.daasuu.gpuv.egl.filter.GlRGBFilter;
import com.daasuu.gpuv.egl.filter.GlGammaFilter;
import com.daasuu.gpuv.egl.filter.GlSaturationFilter;
import com.daasuu.gpuv.egl.filter.GlLuminanceThresholdFilter;
import com.daasuu.gpuv.egl.filter.GlHazeFilter;
import com.daasuu.gpuv.egl.filter.GlExposureFilter;
import com.daasuu.gpuv.egl.filter.GlFilter;
import com.daasuu.gpuv.egl.filter.GlPosterizeFilter;
import com.daasuu.gpuv.egl.filter.GlOpacityFilter;
import com.daasuu.gpuv.egl.filter.GlHueFilter;
import com.daasuu.gpuv.egl.filter.GlContrastFilter;
import com.daasuu.gpuv.egl.filter.GlHighlightShadowFilter;
import com.daasuu.gpuv.egl.filter.GlCrosshatchFilter;
import com.daasuu.gpuv.egl.filter.GlVibranceFilter;
import com.daasuu.gpuv.egl.filter.GlSwirlFilter;
import com.daasuu.gpuv.egl.filter.GlSharpenFilter;
import com.daasuu.gpuv.egl.filter.GlPixelationFilter;
import com.daasuu.gpuv.egl.filter.GlSolarizeFilter;
import com.daasuu.gpuv.egl.filter.GlMonochromeFilter;
import com.daasuu.gpuv.egl.filter.GlBoxBlurFilter;
import app.filter.shader.preset.ColorBalanceFilter;

/**
 * Wraps one GlFilter with the adjuster matching its class. A single integer level is then
 * mapped onto that filter's own parameter range.
 */
public final class FilterAdjuster {

    /**
     * Assigned once in the constructor; null when the filter matched none of the instanceof
     * branches.
     */
    public final Adjuster<? extends GlFilter> adjuster;

    /**
     * Drives the bilateral filter's blur size over 0..1, so level 30 gives 0.3.
     */
    public final class BrightnessAdjuster extends Adjuster<GlBilateralFilter> {

        public BrightnessAdjuster(GlBilateralFilter brightnessFilter) {
            super(brightnessFilter);
        }

        @Override
        public void setLevel(int i) {
            ((GlBilateralFilter) this.filter).setBlurSize(interpolate(i, 0.0f, 1.0f));
        }
    }

    /**
     * Sets brightness over -1..1. Level 50 gives 0.0 and level 75 gives 0.5.
     */
    public final class ContrastAdjuster extends Adjuster<GlBrightnessFilter> {

        public ContrastAdjuster(GlBrightnessFilter contrastFilter) {
            super(contrastFilter);
        }

        @Override
        public void setLevel(int i) {
            ((GlBrightnessFilter) this.filter).setBrightness(interpolate(i, -1.0f, 1.0f));
        }
    }

    /**
     * Drives the box blur size over 0..1.
     */
    public final class WarmthAdjuster extends Adjuster<GlBoxBlurFilter> {

        public WarmthAdjuster(GlBoxBlurFilter warmthFilter) {
            super(warmthFilter);
        }

        @Override
        public void setLevel(int i) {
            ((GlBoxBlurFilter) this.filter).setBlurSize(interpolate(i, 0.0f, 1.0f));
        }
    }

    /**
     * Sets contrast over 0..2, so level 50 gives 1.0.
     */
    public final class SaturationAdjuster extends Adjuster<GlContrastFilter> {

        public SaturationAdjuster(GlContrastFilter saturationFilter) {
            super(saturationFilter);
        }

        @Override
        public void setLevel(int i) {
            ((GlContrastFilter) this.filter).setContrast(interpolate(i, 0.0f, 2.0f));
        }
    }

    /**
     * One level feeds both hatch spacing and line width, keeping their ratio at 10:1. Level 50
     * gives spacing 0.03 and width 0.003.
     */
    public final class SharpenAdjuster extends Adjuster<GlCrosshatchFilter> {

        public SharpenAdjuster(GlCrosshatchFilter sharpenFilter) {
            super(sharpenFilter);
        }

        @Override
        public void setLevel(int i) {
            ((GlCrosshatchFilter) this.filter).setCrossHatchSpacing(interpolate(i, 0.0f, 6.0E-2f));
            ((GlCrosshatchFilter) this.filter).setLineWidth(interpolate(i, 0.0f, 6.0E-3f));
        }
    }

    /**
     * Sets exposure over -10..10. For level 55, 20*55/100 - 10 gives 1.0.
     */
    public final class HueAdjuster extends Adjuster<GlExposureFilter> {

        public HueAdjuster(GlExposureFilter hueFilter) {
            super(hueFilter);
        }

        @Override
        public void setLevel(int i) {
            ((GlExposureFilter) this.filter).setExposure(interpolate(i, -10.0f, 10.0f));
        }
    }

    /**
     * Sets gamma over 0..3, so level 33 gives 0.99.
     */
    public final class FadeAdjuster extends Adjuster<GlGammaFilter> {

        public FadeAdjuster(GlGammaFilter fadeFilter) {
            super(fadeFilter);
        }

        @Override
        public void setLevel(int i) {
            ((GlGammaFilter) this.filter).setGamma(interpolate(i, 0.0f, 3.0f));
        }
    }

    /**
     * Distance and slope always receive the same value. Level 0 gives -0.3 for both, and level 100
     * gives 0.3.
     */
    public final class HighlightAdjuster extends Adjuster<GlHazeFilter> {

        public HighlightAdjuster(GlHazeFilter highlightFilter) {
            super(highlightFilter);
        }

        @Override
        public void setLevel(int i) {
            ((GlHazeFilter) this.filter).setDistance(interpolate(i, -0.3f, 0.3f));
            ((GlHazeFilter) this.filter).setSlope(interpolate(i, -0.3f, 0.3f));
        }
    }

    /**
     * Shadows and highlights move together, both set to level/100 over 0..1.
     */
    public final class ShadowAdjuster extends Adjuster<GlHighlightShadowFilter> {

        public ShadowAdjuster(GlHighlightShadowFilter shadowFilter) {
            super(shadowFilter);
        }

        @Override
        public void setLevel(int i) {
            ((GlHighlightShadowFilter) this.filter).setShadows(interpolate(i, 0.0f, 1.0f));
            ((GlHighlightShadowFilter) this.filter).setHighlights(interpolate(i, 0.0f, 1.0f));
        }
    }


    /**
     * Drives monochrome intensity over 0..1.
     */
    public final class VignetteAdjuster extends Adjuster<GlMonochromeFilter> {

        public VignetteAdjuster(GlMonochromeFilter vignetteFilter) {
            super(vignetteFilter);
        }

        @Override
        public void setLevel(int i) {
            ((GlMonochromeFilter) this.filter).setIntensity(interpolate(i, 0.0f, 1.0f));
        }
    }

    /**
     * Drives opacity over 0..1.
     */
    public final class OpacityAdjuster extends Adjuster<GlOpacityFilter> {

        public OpacityAdjuster(GlOpacityFilter opacityFilter) {
            super(opacityFilter);
        }

        @Override
        public void setLevel(int i) {
            ((GlOpacityFilter) this.filter).setOpacity(interpolate(i, 0.0f, 1.0f));
        }
    }

    /**
     * Pixel size spans 0..100, so the level carries over one to one: level 37 gives 37.0.
     */
    public final class TintAdjuster extends Adjuster<GlPixelationFilter> {

        public TintAdjuster(GlPixelationFilter tintFilter) {
            super(tintFilter);
        }

        @Override
        public void setLevel(int i) {
            ((GlPixelationFilter) this.filter).setPixel(interpolate(i, 0.0f, 100.0f));
        }
    }

    /**
     * Maps the level to an integer number of posterize colour levels rather than going through
     * interpolate.
     */
    public final class LevelsAdjuster extends Adjuster<GlPosterizeFilter> {

        public LevelsAdjuster(GlPosterizeFilter levelsFilter) {
            super(levelsFilter);
        }

        @Override
        public void setLevel(int i) {
            GlPosterizeFilter levelsFilter = (GlPosterizeFilter) this.filter;
            // Uses integer division. Level 0 gives 1, level 50 gives 1 + 2450/100 = 25, and level
            // 100 gives 50.
            int i2 = 1 + ((i * 49) / 100);
            // The result is clamped to 0..256, which only comes into play for out-of-range input.
            // Level -10 gives 1 + (-4) = -3, which clamps to 0. Level 1000 gives 491, which clamps
            // to 256. A very large level can also overflow i*49 into a negative value, which then
            // clamps to 0.
            if (i2 < 0) {
                i2 = 0;
            } else if (i2 > 256) {
                levelsFilter.setColorLevels(256);
                return;
            }
            levelsFilter.setColorLevels(i2);
        }
    }

    /**
     * Sets hue in degrees over 0..360, so level 25 gives 90.
     */
    public final class RotationAdjuster extends Adjuster<GlHueFilter> {

        public RotationAdjuster(GlHueFilter rotationFilter) {
            super(rotationFilter);
        }

        @Override
        public void setLevel(int i) {
            ((GlHueFilter) this.filter).setHue(interpolate(i, 0.0f, 360.0f));
        }
    }


    /**
     * Drives the luminance threshold over 0..1.
     */
    public final class GrainAdjuster extends Adjuster<GlLuminanceThresholdFilter> {

        public GrainAdjuster(GlLuminanceThresholdFilter grainFilter) {
            super(grainFilter);
        }

        @Override
        public void setLevel(int i) {
            ((GlLuminanceThresholdFilter) this.filter).setThreshold(interpolate(i, 0.0f, 1.0f));
        }
    }

    /**
     * Sets saturation over 0..2, so level 50 gives 1.0.
     */
    public final class GammaAdjuster extends Adjuster<GlSaturationFilter> {

        public GammaAdjuster(GlSaturationFilter gammaFilter) {
            super(gammaFilter);
        }

        @Override
        public void setLevel(int i) {
            ((GlSaturationFilter) this.filter).setSaturation(interpolate(i, 0.0f, 2.0f));
        }
    }

    /**
     * Passes the raw level to ColorBalanceFilter.setLevel without scaling; that filter interprets
     * the range itself.
     */
    public final class ColorBalanceAdjuster extends Adjuster<ColorBalanceFilter> {

        public ColorBalanceAdjuster(ColorBalanceFilter colorBalanceFilter) {
            super(colorBalanceFilter);
        }

        @Override
        public void setLevel(int i) {
            int i2 = (i * 1) / 100;
            String message = "GlColorBalanceAdjuster = " + (i2 + 0);
            Intrinsics.checkNotNullParameter(message, "message");
            ((ColorBalanceFilter) this.filter).setLevel(i);
        }
    }


    /**
     * Only the red channel is driven, over 0..1; green and blue are left as the filter holds them.
     */
    public final class ExposureAdjuster extends Adjuster<GlRGBFilter> {

        public ExposureAdjuster(GlRGBFilter exposureFilter) {
            super(exposureFilter);
        }

        @Override
        public void setLevel(int i) {
            ((GlRGBFilter) this.filter).setRed(interpolate(i, 0.0f, 1.0f));
        }
    }

    /**
     * Sets sharpness over -4..4, so level 50 gives 0.0.
     */
    public final class TemperatureAdjuster extends Adjuster<GlSharpenFilter> {

        public TemperatureAdjuster(GlSharpenFilter temperatureFilter) {
            super(temperatureFilter);
        }

        @Override
        public void setLevel(int i) {
            ((GlSharpenFilter) this.filter).setSharpness(interpolate(i, -4.0f, 4.0f));
        }
    }

    /**
     * Drives the solarize threshold over 0..1.
     */
    public final class VibranceAdjuster extends Adjuster<GlSolarizeFilter> {

        public VibranceAdjuster(GlSolarizeFilter vibranceFilter) {
            super(vibranceFilter);
        }

        @Override
        public void setLevel(int i) {
            ((GlSolarizeFilter) this.filter).setThreshold(interpolate(i, 0.0f, 1.0f));
        }
    }

    /**
     * Sets the swirl angle over 0..2.
     */
    public final class SoftnessAdjuster extends Adjuster<GlSwirlFilter> {

        public SoftnessAdjuster(GlSwirlFilter softnessFilter) {
            super(softnessFilter);
        }

        @Override
        public void setLevel(int i) {
            ((GlSwirlFilter) this.filter).setAngle(interpolate(i, 0.0f, 2.0f));
        }
    }

    /**
     * Sets vibrance over -1.2..1.2. Level 50 gives 0.0 and level 100 gives 1.2.
     */
    public final class SkewAdjuster extends Adjuster<GlVibranceFilter> {

        public SkewAdjuster(GlVibranceFilter skewFilter) {
            super(skewFilter);
        }

        @Override
        public void setLevel(int i) {
            ((GlVibranceFilter) this.filter).setVibrance(interpolate(i, -1.2f, 1.2f));
        }
    }

    /**
     * Only the vignette start moves, over 0..0.8; the vignette end is not touched.
     */
    public final class BlurAdjuster extends Adjuster<GlVignetteFilter> {

        public BlurAdjuster(GlVignetteFilter blurFilter) {
            super(blurFilter);
        }

        @Override
        public void setLevel(int i) {
            ((GlVignetteFilter) this.filter).setVignetteStart(interpolate(i, 0.0f, 0.8f));
        }
    }

    /**
     * Blur size spans 0.1..0.5, so level 0 still yields 0.1 rather than 0. Level 50 gives 0.3.
     */
    public final class CurveAdjuster extends Adjuster<GlZoomBlurFilter> {

        public CurveAdjuster(GlZoomBlurFilter curveFilter) {
            super(curveFilter);
        }

        @Override
        public void setLevel(int i) {
            ((GlZoomBlurFilter) this.filter).setBlurSize(interpolate(i, 0.1f, 0.5f));
        }
    }


    /**
     * Does nothing when no adjuster matched the filter, instead of throwing.
     */
    public final void setLevel(int i) {
        Adjuster<? extends GlFilter> adjuster = this.adjuster;
        if (adjuster != null) {
            adjuster.setLevel(i);
        }
    }

    /**
     * A non-static inner class, so every adjuster keeps a reference to its FilterAdjuster. The
     * filter is typed as T, yet the subclasses still cast this.filter before calling setters.
     */
    public abstract class Adjuster<T extends GlFilter> {
        public final T filter;

        /**
         * A null filter throws a NullPointerException, so filter is non-null for the adjuster's
         * whole life.
         */
        public Adjuster(T t) {
            if (t != null) {
                this.filter = t;
            } else {
                Intrinsics.throwJavaNpe("filter");
                throw null;
            }
        }

        /**
         * Each subclass maps the level onto one or more setters of its filter.
         */
        public abstract void setLevel(int i);

        /**
         * Maps the level 0..100 linearly onto min..max.
         */
        public final float interpolate(int i, float f, float f2) {
            // Nothing is clamped, so levels outside 0..100 extrapolate: level 150 on 0..1 gives
            // 1.5, and level -10 on 0..2 gives -0.2. The product is taken in float before dividing
            // by 100.
            return (f2 - f) * i / 100.0f + f;
        }
    }

    /**
     * Holds a non-null GlHighlightShadowFilter; the constructor throws on null.
     */
    public static final class FilterHolder {
        public GlHighlightShadowFilter filter;

        /**
         * Bypasses interpolate and writes level/100 unclamped, so level 50 sets shadows to 0.5.
         */
        public void setLevel(int i) {
            filter.setShadows(i / 100.0f);
        }

        public FilterHolder(GlHighlightShadowFilter shadowFilter) {
            if (shadowFilter != null) {
                this.filter = shadowFilter;
                return;
            }
            Intrinsics.throwJavaNpe("filter");
            throw null;
        }
    }

    /**
     * Same contract as FilterHolder: a non-null GlHighlightShadowFilter, with a throw on null.
     */
    public static final class FilterHolderAlt {
        public GlHighlightShadowFilter filter;

        public void setLevel(int i) {
            // Mirrors FilterHolder but writes highlights; level 80 gives 0.8.
            filter.setHighlights(i / 100.0f);
        }

        public FilterHolderAlt(GlHighlightShadowFilter shadowFilter) {
            if (shadowFilter != null) {
                this.filter = shadowFilter;
                return;
            }
            Intrinsics.throwJavaNpe("filter");
            throw null;
        }
    }
    /**
     * A null filter is rejected before any type test. The first matching instanceof branch decides
     * the adjuster, and nothing later in the chain is checked.
     */
    public FilterAdjuster(GlFilter imageFilter) {
        Adjuster adjuster = null;
        Intrinsics.checkNotNullParameter(imageFilter, "filter");
        if (imageFilter instanceof GlBilateralFilter) {
            adjuster = new BrightnessAdjuster((GlBilateralFilter) imageFilter);
        } else if (imageFilter instanceof GlBoxBlurFilter) {
            adjuster = new WarmthAdjuster((GlBoxBlurFilter) imageFilter);
        } else if (imageFilter instanceof GlBrightnessFilter) {
            adjuster = new ContrastAdjuster((GlBrightnessFilter) imageFilter);
        } else if (imageFilter instanceof GlContrastFilter) {
            adjuster = new SaturationAdjuster((GlContrastFilter) imageFilter);
        } else if (imageFilter instanceof GlCrosshatchFilter) {
            adjuster = new SharpenAdjuster((GlCrosshatchFilter) imageFilter);
        } else if (imageFilter instanceof GlExposureFilter) {
            adjuster = new HueAdjuster((GlExposureFilter) imageFilter);
        } else if (imageFilter instanceof GlGammaFilter) {
            adjuster = new FadeAdjuster((GlGammaFilter) imageFilter);
        } else if (imageFilter instanceof GlHazeFilter) {
            adjuster = new HighlightAdjuster((GlHazeFilter) imageFilter);
        } else if (imageFilter instanceof GlHighlightShadowFilter) {
            adjuster = new ShadowAdjuster((GlHighlightShadowFilter) imageFilter);
        } else if (imageFilter instanceof GlHueFilter) {
            adjuster = new RotationAdjuster((GlHueFilter) imageFilter);
        } else if (imageFilter instanceof GlLuminanceThresholdFilter) {
            adjuster = new GrainAdjuster((GlLuminanceThresholdFilter) imageFilter);
        } else if (imageFilter instanceof GlMonochromeFilter) {
            adjuster = new VignetteAdjuster((GlMonochromeFilter) imageFilter);
        } else if (imageFilter instanceof GlOpacityFilter) {
            adjuster = new OpacityAdjuster((GlOpacityFilter) imageFilter);
        } else if (imageFilter instanceof GlPixelationFilter) {
            adjuster = new TintAdjuster((GlPixelationFilter) imageFilter);
        } else if (imageFilter instanceof GlPosterizeFilter) {
            adjuster = new LevelsAdjuster((GlPosterizeFilter) imageFilter);
        } else if (imageFilter instanceof GlRGBFilter) {
            adjuster = new ExposureAdjuster((GlRGBFilter) imageFilter);
        } else if (imageFilter instanceof GlSaturationFilter) {
            adjuster = new GammaAdjuster((GlSaturationFilter) imageFilter);
        } else if (imageFilter instanceof GlSharpenFilter) {
            adjuster = new TemperatureAdjuster((GlSharpenFilter) imageFilter);
        } else if (imageFilter instanceof GlSolarizeFilter) {
            adjuster = new VibranceAdjuster((GlSolarizeFilter) imageFilter);
        } else if (imageFilter instanceof GlSwirlFilter) {
            adjuster = new SoftnessAdjuster((GlSwirlFilter) imageFilter);
        } else if (imageFilter instanceof GlVibranceFilter) {
            adjuster = new SkewAdjuster((GlVibranceFilter) imageFilter);
        } else if (imageFilter instanceof GlVignetteFilter) {
            adjuster = new BlurAdjuster((GlVignetteFilter) imageFilter);
        } else if (imageFilter instanceof GlZoomBlurFilter) {
            adjuster = new CurveAdjuster((GlZoomBlurFilter) imageFilter);
        } else if (imageFilter instanceof ColorBalanceFilter) {
            adjuster = new ColorBalanceAdjuster((ColorBalanceFilter) imageFilter);
        }

        this.adjuster = adjuster;
    }
}
