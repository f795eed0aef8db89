package app.video.filter;

import app.filter.effect.BlurFilter;
import app.filter.effect.BrightnessFilter;
import app.filter.effect.ContrastFilter;
import app.filter.effect.CurveFilter;
import app.filter.effect.ExposureFilter;
import app.filter.effect.FadeFilter;
import app.filter.effect.GammaFilter;
import app.filter.effect.GrainFilter;
import app.filter.effect.HighlightFilter;
import app.filter.effect.HueFilter;
import app.filter.effect.ImageFilter;
import app.filter.effect.LevelsFilter;
import app.filter.effect.OpacityFilter;
import app.filter.effect.RotationFilter;
import app.filter.effect.SaturationFilter;
import app.filter.effect.ShadowFilter;
import app.filter.effect.SharpenFilter;
import app.filter.effect.SkewFilter;
import app.filter.effect.SoftnessFilter;
import app.filter.effect.TemperatureFilter;
import app.filter.effect.TintFilter;
import app.filter.effect.VibranceFilter;
import app.filter.effect.VignetteFilter;
import app.filter.effect.WarmthFilter;
import app.filter.shader.preset.ColorBalanceFilter;
import common.util.AssetPaths;
import app.checks.h_2;

/**
 * Wraps one ImageFilter with the adjuster matching its class. A single integer level is then
 * mapped onto that filter's own parameter range.
 */
public final class FilterAdjuster {

    public final Adjuster<? extends ImageFilter> adjuster;

    public final class BrightnessAdjuster extends Adjuster<BrightnessFilter> {

        public BrightnessAdjuster(BrightnessFilter brightnessFilter) {
            super(brightnessFilter);
        }

        @Override
        public void setLevel(int i) {
            ((BrightnessFilter) this.filter).brightness = interpolate(i, 0.0f, 1.0f);
        }
    }

    public final class ContrastAdjuster extends Adjuster<ContrastFilter> {

        public ContrastAdjuster(ContrastFilter contrastFilter) {
            super(contrastFilter);
        }

        @Override
        public void setLevel(int i) {
            ((ContrastFilter) this.filter).contrast = interpolate(i, -1.0f, 1.0f);
        }
    }

    public final class WarmthAdjuster extends Adjuster<WarmthFilter> {

        public WarmthAdjuster(WarmthFilter warmthFilter) {
            super(warmthFilter);
        }

        @Override
        public void setLevel(int i) {
            ((WarmthFilter) this.filter).warmth = interpolate(i, 0.0f, 1.0f);
        }
    }

    public final class SaturationAdjuster extends Adjuster<SaturationFilter> {

        public SaturationAdjuster(SaturationFilter saturationFilter) {
            super(saturationFilter);
        }

        @Override
        public void setLevel(int i) {
            ((SaturationFilter) this.filter).saturation = interpolate(i, 0.0f, 2.0f);
        }
    }

    public final class SharpenAdjuster extends Adjuster<SharpenFilter> {

        public SharpenAdjuster(SharpenFilter sharpenFilter) {
            super(sharpenFilter);
        }

        /**
         * One level drives both fields. The detail range is a tenth of the sharpness range.
         */
        @Override
        public void setLevel(int i) {
            ((SharpenFilter) this.filter).sharpness = interpolate(i, 0.0f, 6.0E-2f);
            ((SharpenFilter) this.filter).sharpnessDetail = interpolate(i, 0.0f, 6.0E-3f);
        }
    }

    public final class HueAdjuster extends Adjuster<HueFilter> {

        public HueAdjuster(HueFilter hueFilter) {
            super(hueFilter);
        }

        @Override
        public void setLevel(int i) {
            ((HueFilter) this.filter).hue = interpolate(i, -10.0f, 10.0f);
        }
    }

    public final class FadeAdjuster extends Adjuster<FadeFilter> {

        public FadeAdjuster(FadeFilter fadeFilter) {
            super(fadeFilter);
        }

        @Override
        public void setLevel(int i) {
            ((FadeFilter) this.filter).fade = interpolate(i, 0.0f, 3.0f);
        }
    }

    public final class HighlightAdjuster extends Adjuster<HighlightFilter> {

        public HighlightAdjuster(HighlightFilter highlightFilter) {
            super(highlightFilter);
        }

        /**
         * Both fields use the same range, so they always hold equal values.
         */
        @Override
        public void setLevel(int i) {
            ((HighlightFilter) this.filter).highlight = interpolate(i, -0.3f, 0.3f);
            ((HighlightFilter) this.filter).highlightOffset = interpolate(i, -0.3f, 0.3f);
        }
    }

    public final class ShadowAdjuster extends Adjuster<ShadowFilter> {

        public ShadowAdjuster(ShadowFilter shadowFilter) {
            super(shadowFilter);
        }

        /**
         * Both fields use the same range, so they always hold equal values.
         */
        @Override
        public void setLevel(int i) {
            ((ShadowFilter) this.filter).shadow = interpolate(i, 0.0f, 1.0f);
            ((ShadowFilter) this.filter).shadowOffset = interpolate(i, 0.0f, 1.0f);
        }
    }


    public final class VignetteAdjuster extends Adjuster<VignetteFilter> {

        public VignetteAdjuster(VignetteFilter vignetteFilter) {
            super(vignetteFilter);
        }

        @Override
        public void setLevel(int i) {
            ((VignetteFilter) this.filter).vignette = interpolate(i, 0.0f, 1.0f);
        }
    }

    public final class OpacityAdjuster extends Adjuster<OpacityFilter> {

        public OpacityAdjuster(OpacityFilter opacityFilter) {
            super(opacityFilter);
        }

        @Override
        public void setLevel(int i) {
            ((OpacityFilter) this.filter).opacity = interpolate(i, 0.0f, 1.0f);
        }
    }

    public final class TintAdjuster extends Adjuster<TintFilter> {

        public TintAdjuster(TintFilter tintFilter) {
            super(tintFilter);
        }

        @Override
        public void setLevel(int i) {
            ((TintFilter) this.filter).tint = interpolate(i, 0.0f, 100.0f);
        }
    }

    public final class LevelsAdjuster extends Adjuster<LevelsFilter> {

        public LevelsAdjuster(LevelsFilter levelsFilter) {
            super(levelsFilter);
        }

        @Override
        public void setLevel(int i) {
            LevelsFilter levelsFilter = (LevelsFilter) this.filter;
            int i2 = 1 + ((i * 49) / 100);
            // The result is clamped to 0..256. It goes below 0 only when the level is under about
            // -2, and above 256 only when it is over about 522. Very large levels overflow i * 49
            // before the clamp.
            if (i2 < 0) {
                i2 = 0;
            } else if (i2 > 256) {
                levelsFilter.levels = 256;
                return;
            }
            levelsFilter.levels = i2;
        }
    }

    public final class RotationAdjuster extends Adjuster<RotationFilter> {

        public RotationAdjuster(RotationFilter rotationFilter) {
            super(rotationFilter);
        }

        @Override
        public void setLevel(int i) {
            ((RotationFilter) this.filter).rotation = interpolate(i, 0.0f, 360.0f);
        }
    }


    public final class GrainAdjuster extends Adjuster<GrainFilter> {

        public GrainAdjuster(GrainFilter grainFilter) {
            super(grainFilter);
        }

        @Override
        public void setLevel(int i) {
            ((GrainFilter) this.filter).grain = interpolate(i, 0.0f, 1.0f);
        }
    }

    public final class GammaAdjuster extends Adjuster<GammaFilter> {

        public GammaAdjuster(GammaFilter gammaFilter) {
            super(gammaFilter);
        }

        @Override
        public void setLevel(int i) {
            ((GammaFilter) this.filter).gamma = interpolate(i, 0.0f, 2.0f);
        }
    }

    public final class ColorBalanceAdjuster extends Adjuster<ColorBalanceFilter> {

        public ColorBalanceAdjuster(ColorBalanceFilter colorBalanceFilter) {
            super(colorBalanceFilter);
        }

        /**
         * The raw level goes straight to the filter's own setLevel, with no min/max interpolation
         * here.
         */
        @Override
        public void setLevel(int i) {
            int i2 = (i * 1) / 100;
            String message = "GlColorBalanceAdjuster = " + (i2 + 0);
            if (message == null) {
                h_2.a("message");
                throw null;
            }
            ((ColorBalanceFilter) this.filter).setLevel(i);
        }
    }


    public final class ExposureAdjuster extends Adjuster<ExposureFilter> {

        public ExposureAdjuster(ExposureFilter exposureFilter) {
            super(exposureFilter);
        }

        @Override
        public void setLevel(int i) {
            ((ExposureFilter) this.filter).exposure = interpolate(i, 0.0f, 1.0f);
        }
    }

    public final class TemperatureAdjuster extends Adjuster<TemperatureFilter> {

        public TemperatureAdjuster(TemperatureFilter temperatureFilter) {
            super(temperatureFilter);
        }

        @Override
        public void setLevel(int i) {
            ((TemperatureFilter) this.filter).temperature = interpolate(i, -4.0f, 4.0f);
        }
    }

    public final class VibranceAdjuster extends Adjuster<VibranceFilter> {

        public VibranceAdjuster(VibranceFilter vibranceFilter) {
            super(vibranceFilter);
        }

        @Override
        public void setLevel(int i) {
            ((VibranceFilter) this.filter).vibrance = interpolate(i, 0.0f, 1.0f);
        }
    }

    public final class SoftnessAdjuster extends Adjuster<SoftnessFilter> {

        public SoftnessAdjuster(SoftnessFilter softnessFilter) {
            super(softnessFilter);
        }

        @Override
        public void setLevel(int i) {
            ((SoftnessFilter) this.filter).softness = interpolate(i, 0.0f, 2.0f);
        }
    }

    public final class SkewAdjuster extends Adjuster<SkewFilter> {

        public SkewAdjuster(SkewFilter skewFilter) {
            super(skewFilter);
        }

        @Override
        public void setLevel(int i) {
            ((SkewFilter) this.filter).setSkew(interpolate(i, -1.2f, 1.2f));
        }
    }

    public final class BlurAdjuster extends Adjuster<BlurFilter> {

        public BlurAdjuster(BlurFilter blurFilter) {
            super(blurFilter);
        }

        @Override
        public void setLevel(int i) {
            ((BlurFilter) this.filter).blur = interpolate(i, 0.0f, 0.8f);
        }
    }

    public final class CurveAdjuster extends Adjuster<CurveFilter> {

        public CurveAdjuster(CurveFilter curveFilter) {
            super(curveFilter);
        }

        @Override
        public void setLevel(int i) {
            ((CurveFilter) this.filter).curve = interpolate(i, 0.1f, 0.5f);
        }
    }


    /**
     * Does nothing when the constructor found no matching adjuster.
     */
    public final void setLevel(int i) {
        Adjuster<? extends ImageFilter> adjuster = this.adjuster;
        if (adjuster != null) {
            adjuster.setLevel(i);
        }
    }

    /**
     * Base for all adjusters. A subclass only picks the min and max for its fields.
     */
    public abstract class Adjuster<T extends ImageFilter> {
        public final T filter;

        public Adjuster(T t) {
            if (t != null) {
                this.filter = t;
            } else {
                h_2.a("filter");
                throw null;
            }
        }

        /**
         * The level is an int. The same value may feed several fields, as in sharpen, highlight
         * and shadow.
         */
        public abstract void setLevel(int i);

        /**
         * Passes the span (max - min), the level, 100 and the min to AssetPaths.b.
         */
        public final float interpolate(int i, float f, float f2) {
            return AssetPaths.b(f2 - f, i, 100.0f, f);
        }
    }

    /**
     * Holds a non-null ShadowFilter; the constructor throws on null.
     */
    public static final class FilterHolder {
        public ShadowFilter filter;

        public FilterHolder(ShadowFilter shadowFilter) {
            if (shadowFilter != null) {
                this.filter = shadowFilter;
                return;
            }
            h_2.a("filter");
            throw null;
        }
    }

    /**
     * Same contract as FilterHolder: a non-null ShadowFilter, with a throw on null.
     */
    public static final class FilterHolderAlt {
        public ShadowFilter filter;

        public FilterHolderAlt(ShadowFilter shadowFilter) {
            if (shadowFilter != null) {
                this.filter = shadowFilter;
                return;
            }
            h_2.a("filter");
            throw null;
        }
    }
    /**
     * The first instanceof that matches wins, so reordering branches changes the choice for any
     * filter matching more than one. A filter matching none leaves adjuster null, and setLevel
     * then silently does nothing.
     */
    public FilterAdjuster(ImageFilter imageFilter) {
        Adjuster adjuster = null;
        // A null filter always ends in a throw.
        if (imageFilter == null) {
            h_2.a("filter");
            throw null;
        }
        if (imageFilter instanceof BrightnessFilter) {
            adjuster = new BrightnessAdjuster((BrightnessFilter) imageFilter);
        } else if (imageFilter instanceof WarmthFilter) {
            adjuster = new WarmthAdjuster((WarmthFilter) imageFilter);
        } else if (imageFilter instanceof ContrastFilter) {
            adjuster = new ContrastAdjuster((ContrastFilter) imageFilter);
        } else if (imageFilter instanceof SaturationFilter) {
            adjuster = new SaturationAdjuster((SaturationFilter) imageFilter);
        } else if (imageFilter instanceof SharpenFilter) {
            adjuster = new SharpenAdjuster((SharpenFilter) imageFilter);
        } else if (imageFilter instanceof HueFilter) {
            adjuster = new HueAdjuster((HueFilter) imageFilter);
        } else if (imageFilter instanceof FadeFilter) {
            adjuster = new FadeAdjuster((FadeFilter) imageFilter);
        } else if (imageFilter instanceof HighlightFilter) {
            adjuster = new HighlightAdjuster((HighlightFilter) imageFilter);
        } else if (imageFilter instanceof ShadowFilter) {
            adjuster = new ShadowAdjuster((ShadowFilter) imageFilter);
        } else if (imageFilter instanceof RotationFilter) {
            adjuster = new RotationAdjuster((RotationFilter) imageFilter);
        } else if (imageFilter instanceof GrainFilter) {
            adjuster = new GrainAdjuster((GrainFilter) imageFilter);
        } else if (imageFilter instanceof VignetteFilter) {
            adjuster = new VignetteAdjuster((VignetteFilter) imageFilter);
        } else if (imageFilter instanceof OpacityFilter) {
            adjuster = new OpacityAdjuster((OpacityFilter) imageFilter);
        } else if (imageFilter instanceof TintFilter) {
            adjuster = new TintAdjuster((TintFilter) imageFilter);
        } else if (imageFilter instanceof LevelsFilter) {
            adjuster = new LevelsAdjuster((LevelsFilter) imageFilter);
        } else if (imageFilter instanceof ExposureFilter) {
            adjuster = new ExposureAdjuster((ExposureFilter) imageFilter);
        } else if (imageFilter instanceof GammaFilter) {
            adjuster = new GammaAdjuster((GammaFilter) imageFilter);
        } else if (imageFilter instanceof TemperatureFilter) {
            adjuster = new TemperatureAdjuster((TemperatureFilter) imageFilter);
        } else if (imageFilter instanceof VibranceFilter) {
            adjuster = new VibranceAdjuster((VibranceFilter) imageFilter);
        } else if (imageFilter instanceof SoftnessFilter) {
            adjuster = new SoftnessAdjuster((SoftnessFilter) imageFilter);
        } else if (imageFilter instanceof SkewFilter) {
            adjuster = new SkewAdjuster((SkewFilter) imageFilter);
        } else if (imageFilter instanceof BlurFilter) {
            adjuster = new BlurAdjuster((BlurFilter) imageFilter);
        } else if (imageFilter instanceof CurveFilter) {
            adjuster = new CurveAdjuster((CurveFilter) imageFilter);
        } else if (imageFilter instanceof ColorBalanceFilter) {
            adjuster = new ColorBalanceAdjuster((ColorBalanceFilter) imageFilter);
        }

        this.adjuster = adjuster;
    }
}
