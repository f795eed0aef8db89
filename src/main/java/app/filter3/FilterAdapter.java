/*
 * Feeds a RecyclerView of filter choices, where each row shows a title, an optional percent label
 * and a thumbnail built off the main thread. The constructor fixes the item list once: first a
 * lookup filter for each LookupName, each fed a table image from assets, then the GPU filter types
 * registered in a FilterList. updatePreview loads and downsizes the preview source on an IO
 * thread, stores it in sourceBitmap, then rebinds every row. Each bind starts a new thumbnail task
 * and cancels the one its recycled holder had before, and one CompositeDisposable keeps all
 * subscriptions. FilterBinder picks a control by the filter's runtime type, and that control turns
 * a 0 to 100 progress value into the filter's parameters.
 */
package app.filter3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.filter2.FilterItem;
import app.filter2.definitions.FilterList;
import app.filter3.effects.BulgeFilter;
import app.filter3.effects.DissolveFilter;
import app.filter3.effects.DistortFilter;
import app.filter3.effects.EdgeGlowFilter;
import app.filter3.effects.GlowFilter;
import app.filter3.effects.PinchFilter;
import app.filter3.effects.PixelSortFilter;
import app.filter3.effects.RippleFilter;
import app.filter3.effects.SmearFilter;
import app.filter3.effects.StrokeFilter;
import app.filter3.effects.SwirlFilter;
import app.filter3.gpu.GpuFilterFactory.FilterType;
import app.filter3.gpu.LookupName;
import com.fenvovel.videoeditor.R;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import jp.co.cyberagent.android.gpuimage.filter.*;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public FilterAdapter.FilterSelectionListener listener;
    /**
     * Rows in display order, with lookup items first and then the FilterList entries. It is filled
     * once in the constructor, so positions stay stable and getItemCount is simply its size.
     */
    public final ArrayList<FilterItem> itemList;
    /**
     * Null until updatePreview's background task runs. It is written on an IO thread, first with
     * the unscaled image and then with the downsized one.
     */
    public Bitmap sourceBitmap;
    public int selectedIndex;
    public final Context context;
    /**
     * Holds the subscription of every updatePreview call and the current thumbnail subscription of
     * each bound row. Removing a subscription from it also disposes it.
     */
    public final CompositeDisposable disposables;

    public FilterAdapter(Context context) {
        this.context = context;
        disposables = new CompositeDisposable();
        ArrayList<FilterItem> list = new ArrayList<>();
        try {
            // One lookup filter for each lookup table image in the assets
            for (LookupName name : LookupName.values()) {
                String title = name.name();
                GPUImageTwoInputFilter lookupFilter = new ZeroIntensityFilter();
                // The enum constant's name selects the asset, so every LookupName needs a matching
                // lookup/NAME.jpg. If one is missing, open throws and the whole constructor fails
                // through sneakyThrow.
                String path = "lookup/" + name + ".jpg";
                InputStream stream = context.getAssets().open(path);
                Bitmap bitmap = BitmapFactory.decodeStream(stream);
                stream.close();
                // The decoded table image becomes the second input texture of this two-input
                // filter.
                lookupFilter.setBitmap(bitmap);
                list.add(new FilterItem(title, lookupFilter, context));
            }
        } catch (IOException e) {
            // An IOException from any asset aborts construction. sneakyThrow lets it propagate
            // unchanged without a throws clause on the constructor.
            throw FilterAdapter.<RuntimeException>sneakyThrow(e);
        }

        // The registration order here becomes the row order of these filter types, after all the
        // lookup items.
        FilterList filterList = new FilterList();
        filterList.add("Mirror (left to right)", FilterType.MIRROR_LEFT_TO_RIGHT, context);
        filterList.add("Mirror (right to left)", FilterType.MIRROR_RIGHT_TO_LEFT, context);
        filterList.add("Wisp", FilterType.WISP, context);
        filterList.add("Wavy", FilterType.WAVY, context);
        filterList.add("Bleach", FilterType.BLEACH, context);
        filterList.add("Radial Blur", FilterType.RADIALBLUR, context);
        filterList.add("Seventy", FilterType.SEVENTY, context);
        filterList.add("Spirals", FilterType.SPIRALS, context);
        filterList.add("Mirror (top to bottom)", FilterType.MIRROR_TOP_TO_BOTTOM, context);
        filterList.add("Mirror (bottom to top)", FilterType.MIRROR_BOTTOM_TO_TOP, context);
        filterList.add("Blur", FilterType.BLUR, context);
        filterList.add("Bwstrobe", FilterType.BWSTROBE, context);
        filterList.add("Dispersion", FilterType.DISPERSION, context);
        filterList.add("Mirror (more)", FilterType.MIRROR_MORE, context);
        filterList.add("FrostedGlass", FilterType.FROSTEDGLASS, context);
        filterList.add("Glitch", FilterType.GLITCH, context);
        filterList.add("Low Quality", FilterType.LOWQUALITY, context);
        filterList.add("Blend (Saturation)", FilterType.BLEND_SATURATION, context);
        filterList.add("Blend (Overlay)", FilterType.BLEND_OVERLAY, context);
        filterList.add("Blend (Screen)", FilterType.BLEND_SCREEN, context);
        filterList.add("Blend (Color)", FilterType.BLEND_COLOR, context);
        filterList.add("Blend (Soft Light)", FilterType.BLEND_SOFT_LIGHT, context);
        filterList.add("Gaussian Blur", FilterType.GAUSSIAN_BLUR, context);
        filterList.add("Crosshatch", FilterType.CROSSHATCH, context);
        filterList.add("Dilation", FilterType.DILATION, context);
        filterList.add("Sketch", FilterType.SKETCH, context);
        filterList.add("Toon", FilterType.TOON, context);
        filterList.add("Halftone", FilterType.HALFTONE, context);
        filterList.add("Swirl", FilterType.SWIRL, context);
        filterList.add("False Color", FilterType.FALSE_COLOR, context);
        filterList.add("Vibrance", FilterType.VIBRANCE, context);
        // Each registered entry is rebuilt as a new FilterItem from its title and type, using this
        // adapter's context.
        for (FilterItem entry : filterList.items) {
            list.add(new FilterItem(entry.title, entry.filterType, context));
        }
        itemList = list;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Remembers the latest thumbnail subscription of its row, so the next bind of this holder can
     * cancel it.
     */
    public final class FilterViewHolder extends RecyclerView.ViewHolder {
        private Disposable thumbTask;

        public FilterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Replaces the preview source and refreshes every row. A null source falls back to decoding
     * the drawable DrawableIds.demo_filter. The method returns before sourceBitmap changes. Any
     * error while loading or scaling goes to ThrowableIgnorer, so in that case no row is
     * refreshed.
     */
    public final void updatePreview(final Bitmap source) {
        Observable observable = Observable.fromCallable(new Callable() {
            @Override
            public Object call() {
                FilterAdapter adapter = FilterAdapter.this;
                // Stored before scaling, so for a short time the field holds the full-size image.
                // The assignment after the scaling step overwrites it.
                adapter.sourceBitmap = source != null ? source : BitmapFactory.decodeResource(adapter.context.getResources(), DrawableIds.demo_filter);

                Bitmap scaled = adapter.sourceBitmap;

                // Images at least 200px on both sides are scaled so the longer side becomes 200px
                if (!(scaled.getWidth() < 200.0F) && !(scaled.getHeight() < 200.0F)) {
                    // Example: 800x400 gives min(0.25, 0.5) = 0.25 and a 200x100 result. 150x900
                    // fails the check above and stays full size, because only images with both
                    // sides at least 200 are scaled.
                    float scale = Math.min(200.0F / (float) scaled.getWidth(), 200.0F / (float) scaled.getHeight());
                    scaled = Bitmap.createScaledBitmap(scaled, (int) ((float) scaled.getWidth() * scale),
                            (int) ((float) scaled.getHeight() * scale), true);
                }

                adapter.sourceBitmap = scaled;

                return FilterAdapter.this.sourceBitmap;
            }
        });
        // subscribeOn makes the callable run on an IO thread, and observeOn delivers its result on
        // the main thread, where notifyItemChanged has to be called. For fromCallable, the order
        // of the two operators does not change this.
        Observable<Bitmap> observable2 = observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());

        // Main-thread consumer that marks every row as changed once the new source is ready.
        final class PreviewConsumer extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                Bitmap bitmap = (Bitmap) value;

                // Index of the last row. An empty list gives -1 and returns early, so the loop
                // below always runs from 0 to count inclusive.
                int count = FilterAdapter.this.getItemCount() - 1;

                if (count < 0) {
                    return Unit.INSTANCE;
                }

                int i = 0;
                while (true) {
                    // Marks the row changed so RecyclerView binds it again, and onBindViewHolder
                    // then starts a new thumbnail task for it.
                    FilterAdapter.this.notifyItemChanged(i);
                    if (i == count) {
                        break;
                    }
                    ++i;
                }

                return Unit.INSTANCE;
            }

            public PreviewConsumer() {
                super(1);
            }
        }

        PreviewConsumer consumer = new PreviewConsumer();
        // Errors go to ThrowableIgnorer and completion goes to EmptyAction, and both do nothing.
        // The subscription is kept so it can be disposed together with the others.
        Disposable subscription = observable2.subscribe(consumer::invoke, ThrowableIgnorer.instance::invoke, EmptyAction.instance::invoke);
        disposables.add(subscription);
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.item_filter_module;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType goes straight to the inflater, so it must be the layout id returned by
        // getItemViewType.
        View view = android.view.LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterViewHolder viewHolder = (FilterViewHolder) holder;
        View itemView = viewHolder.itemView;
        Object o1 = itemList.get(position);
        FilterItem item = (FilterItem) o1;
        // A new listener is made on every bind and captures this row's position and item,
        // replacing whatever the recycled view had before.
        FilterItemClickListener listener = new FilterItemClickListener(this, position, item);
        itemView.setOnClickListener(listener);

        // Adjustable items show their current progress in the percent label, and the others hide
        // the label.
        if (item.adjustable) {
            TextView view = (TextView) itemView.findViewById(R.id.percentFilterLabel);
            view.setVisibility(View.VISIBLE);

            TextView view2 = (TextView) itemView.findViewById(R.id.percentFilterLabel);
            view2.setText(String.valueOf(item.getProgress()));
        } else {
            TextView view = (TextView) itemView.findViewById(R.id.percentFilterLabel);
            view.setVisibility(View.GONE);
        }

        // Runs after the visibility branch, so an item whose binder found no control keeps the
        // visibility set above but shows an empty label, even when it is adjustable.
        if (!item.binder.hasControl()) {
            TextView view = (TextView) itemView.findViewById(R.id.percentFilterLabel);
            view.setText("");
        }

        TextView view3 = (TextView) itemView.findViewById(R.id.titleFilterLabel);
        view3.setText(item.title);

        // FilterThumbTask builds the thumbnail on an IO thread, and the result reaches
        // BitmapApplier on the main thread.
        Observable<Bitmap> filterThumb = Observable.fromCallable(new FilterThumbTask<Bitmap>(this, item));
        Observable<Bitmap> filterThumb2 = filterThumb.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());

        BitmapApplier applier = new BitmapApplier(itemView);
        // A recycled holder may still have a load running for its previous item.
        // CompositeDisposable.remove disposes that load, so a late result cannot overwrite this
        // row's thumbnail. The null check skips the first bind, when no task exists yet.
        if (viewHolder.thumbTask != null) {
            disposables.remove(viewHolder.thumbTask);
        }
        // Errors go to ErrorIgnorer, so a failed thumbnail never reaches the applier and the view
        // keeps whatever image it already showed.
        Disposable subscription = filterThumb2.subscribe(applier::invoke, ErrorIgnorer.instance::invoke, NoOpAction.instance::invoke);
        disposables.add(subscription);
        // Stored so the next bind of this holder can cancel it.
        viewHolder.thumbTask = subscription;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    // Maps a filter to the control that adjusts it from a progress value of 0 to 100
    public static final class FilterBinder {
        /**
         * Null when the constructor found no matching filter type. In that case applyProgress does
         * nothing and hasControl returns false.
         */
        public final FilterControl<? extends jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter> control;

        /**
         * Forwards a 0 to 100 progress value to the selected control, or ignores it when there is
         * no control.
         */
        public final void applyProgress(int progress) {
            FilterControl<? extends jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter> control = this.control;
            if (control != null) {
                control.applyProgress(progress);
            }
        }

        /**
         * onBindViewHolder uses this to blank the percent label of items whose filter has no
         * control.
         */
        public final boolean hasControl() {
            if (control != null) {
                return true;
            }
            return false;
        }

        /**
         * Base for every control. It holds the one filter it drives, and applyProgress turns
         * progress into that filter's parameters. Subclasses are inner classes, so they are
         * created through a FilterBinder instance, as its constructor does.
         */
        public abstract class FilterControl<T extends jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter> {
            public final T filter;

            public abstract void applyProgress(int progress);

            // Maps progress 0..100 linearly onto min..max
            public final float scaleProgress(int progress, float min, float max) {
                // Example: progress 25 with -4..4 gives 8 * 25 / 100 - 4 = -2. Progress outside
                // 0..100 is not clamped and gives values beyond min..max.
                return (max - min) * progress / 100.0F + min;
            }

            public FilterControl(T filter) {
                this.filter = filter;
            }
        }

        /**
         * Drives the sepia tone intensity from 0 to 2; progress 50 gives 1.0.
         */
        public final class BrightnessControl extends FilterControl<GPUImageSepiaToneFilter> {
            @Override
            public void applyProgress(int progress) {
                float v3 = scaleProgress(progress, 0.0f, 2.0f);
                ((GPUImageSepiaToneFilter) this.filter).setIntensity(v3);
            }

            public BrightnessControl(GPUImageSepiaToneFilter filter) {
                super(filter);
            }
        }

        /**
         * Sets contrast from 0 to 2; progress 75 gives 1.5.
         */
        public final class SaturationControl extends FilterControl<GPUImageContrastFilter> {
            @Override
            public void applyProgress(int progress) {
                float v4 = scaleProgress(progress, 0.0f, 2.0f);
                ((GPUImageContrastFilter) this.filter).setContrast(v4);
            }

            public SaturationControl(GPUImageContrastFilter filter) {
                super(filter);
            }
        }

        /**
         * Sets sharpness from -4 to 4; progress 50 gives 0 and 75 gives 2.
         */
        public final class ExposureControl extends FilterControl<GPUImageSharpenFilter> {
            @Override
            public void applyProgress(int progress) {
                float v0 = scaleProgress(progress, -4.0f, 4.0f);
                ((GPUImageSharpenFilter) this.filter).setSharpness(v0);
            }

            public ExposureControl(GPUImageSharpenFilter filter) {
                super(filter);
            }
        }

        /**
         * Sets the pixel size from 1 to 100, so it is never below 1; progress 0 gives 1 and 50
         * gives 99 * 50 / 100 + 1 = 50.5.
         */
        public final class ContrastControl extends FilterControl<GPUImagePixelationFilter> {
            @Override
            public void applyProgress(int progress) {
                float v5 = scaleProgress(progress, 1.0f, 100.0f);
                ((GPUImagePixelationFilter) this.filter).setPixel(v5);
            }

            public ContrastControl(GPUImagePixelationFilter filter) {
                super(filter);
            }
        }

        /**
         * Sets gamma from 0 to 3; progress 50 gives 1.5.
         */
        public final class GammaControl extends FilterControl<GPUImageGammaFilter> {
            @Override
            public void applyProgress(int progress) {
                float v4 = scaleProgress(progress, 0.0f, 3.0f);
                ((GPUImageGammaFilter) this.filter).setGamma(v4);
            }

            public GammaControl(GPUImageGammaFilter filter) {
                super(filter);
            }
        }

        /**
         * Sets brightness from -1 to 1, so progress 50 gives 0 and anything below 50 darkens.
         */
        public final class TintControl extends FilterControl<GPUImageBrightnessFilter> {
            @Override
            public void applyProgress(int progress) {
                float v4 = scaleProgress(progress, -1.0f, 1.0f);
                ((GPUImageBrightnessFilter) this.filter).setBrightness(v4);
            }

            public TintControl(GPUImageBrightnessFilter filter) {
                super(filter);
            }
        }

        /**
         * Sets hue from 0 to 360; progress 25 gives 90.
         */
        public final class HueControl extends FilterControl<GPUImageHueFilter> {
            @Override
            public void applyProgress(int progress) {
                float v0 = scaleProgress(progress, 0.0f, 360.0f);
                ((GPUImageHueFilter) this.filter).setHue(v0);
            }

            public HueControl(GPUImageHueFilter filter) {
                super(filter);
            }
        }

        /**
         * Sets the line size of the group's second filter from 0 to 5; progress 40 gives 2.
         */
        public final class ShadowControl extends FilterControl<GPUImageSobelEdgeDetectionFilter> {
            @Override
            public void applyProgress(int progress) {
                // The filter must be a filter group whose second filter samples 3x3 texels. Otherwise the
                // cast or get(1) throws.
                jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup filter = (jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup) this.filter;
                float v0 = scaleProgress(progress, 0.0f, 5.0f);
                ((GPUImage3x3TextureSamplingFilter) filter.getFilters().get(1)).setLineSize(v0);
            }

            public ShadowControl(GPUImageSobelEdgeDetectionFilter filter) {
                super(filter);
            }
        }

        /**
         * Sets the second filter's line size from 0 to 5, like ShadowControl. It then resets the
         * threshold to a fixed 0.9 on every call, so progress never changes the threshold.
         */
        public final class HighlightControl extends FilterControl<GPUImageThresholdEdgeDetectionFilter> {
            @Override
            public void applyProgress(int progress) {
                // Same precondition as ShadowControl: a group with a 3x3 texture sampling filter second.
                jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup filter = (jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup) this.filter;
                float v1 = scaleProgress(progress, 0.0f, 5.0f);
                ((GPUImage3x3TextureSamplingFilter) filter.getFilters().get(1)).setLineSize(v1);
                ((GPUImageThresholdEdgeDetectionFilter) this.filter).setThreshold(0.9f);
            }

            public HighlightControl(GPUImageThresholdEdgeDetectionFilter filter) {
                super(filter);
            }
        }

        /**
         * Sets exposure from -10 to 10; progress 50 gives 0 and 60 gives 2.
         */
        public final class TemperatureControl extends FilterControl<GPUImageExposureFilter> {
            @Override
            public void applyProgress(int progress) {
                float v5 = scaleProgress(progress, -10.0f, 10.0f);
                ((GPUImageExposureFilter) this.filter).setExposure(v5);
            }

            public TemperatureControl(GPUImageExposureFilter filter) {
                super(filter);
            }
        }

        /**
         * Sets saturation from 0 to 2; progress 50 gives 1.
         */
        public final class SharpenControl extends FilterControl<GPUImageSaturationFilter> {
            @Override
            public void applyProgress(int progress) {
                float v4 = scaleProgress(progress, 0.0f, 2.0f);
                ((GPUImageSaturationFilter) this.filter).setSaturation(v4);
            }

            public SharpenControl(GPUImageSaturationFilter filter) {
                super(filter);
            }
        }

        /**
         * Sets the line size of a 3x3 texture sampling filter from 0 to 5. In the FilterBinder
         * constructor this branch also catches any subclass that was not tested earlier.
         */
        public final class PixelateControl extends FilterControl<GPUImage3x3TextureSamplingFilter> {
            @Override
            public void applyProgress(int progress) {
                float v5 = scaleProgress(progress, 0.0f, 5.0f);
                ((GPUImage3x3TextureSamplingFilter) this.filter).setLineSize(v5);
            }

            public PixelateControl(GPUImage3x3TextureSamplingFilter filter) {
                super(filter);
            }
        }

        /**
         * Integer arithmetic gives 1 to 50 color levels. Progress 0 gives 1, 50 gives 2450 / 100 +
         * 1 = 25, and 100 gives 50. The division truncates, so progress 1 also gives 1.
         */
        public final class PosterizeControl extends FilterControl<GPUImagePosterizeFilter> {
            @Override
            public void applyProgress(int progress) {
                int v3 = (progress * 49 / 100 + 1);
                ((GPUImagePosterizeFilter) this.filter).setColorLevels(v3);
            }

            public PosterizeControl(GPUImagePosterizeFilter filter) {
                super(filter);
            }
        }

        /**
         * Sets emboss intensity from 0 to 4; progress 25 gives 1.
         */
        public final class VignetteControl extends FilterControl<GPUImageEmbossFilter> {
            @Override
            public void applyProgress(int progress) {
                float v5 = scaleProgress(progress, 0.0f, 4.0f);
                ((GPUImageEmbossFilter) this.filter).setIntensity(v5);
            }

            public VignetteControl(GPUImageEmbossFilter filter) {
                super(filter);
            }
        }

        /**
         * Ignores progress and installs the same fixed 3x3 kernel on every call, so every progress
         * value gives the same result.
         */
        public final class EdgeDetectControl extends FilterControl<GPUImage3x3ConvolutionFilter> {
            @Override
            public void applyProgress(int progress) {
                ((GPUImage3x3ConvolutionFilter) this.filter).setConvolutionKernel(new float[]{-1.0f, 0.0f, 1.0f, -2.0f, 0.0f, 2.0f, -1.0f, 0.0f, 1.0f});
            }

            public EdgeDetectControl(GPUImage3x3ConvolutionFilter filter) {
                super(filter);
            }
        }

        /**
         * Drives two parameters from one progress value: radius from 0 to 1 and scale from -1 to
         * 1. Progress 50 gives radius 0.5 and scale 0, and below 50 the scale turns negative.
         */
        public final class EmbossControl extends FilterControl<GPUImageBulgeDistortionFilter> {
            @Override
            public void applyProgress(int progress) {
                float v0 = scaleProgress(progress, 0.0f, 1.0f);
                ((GPUImageBulgeDistortionFilter) this.filter).setRadius(v0);
                v0 = scaleProgress(progress, -1.0f, 1.0f);
                ((GPUImageBulgeDistortionFilter) this.filter).setScale(v0);
            }

            public EmbossControl(GPUImageBulgeDistortionFilter filter) {
                super(filter);
            }
        }

        /**
         * Spacing runs from 0 to 0.06 and line width from 0 to 0.006, so the width is always a
         * tenth of the spacing. Progress 50 gives 0.03 and 0.003, and progress 0 sets both to 0.
         */
        public final class OutlineControl extends FilterControl<GPUImageCrosshatchFilter> {
            @Override
            public void applyProgress(int progress) {
                float v4 = scaleProgress(progress, 0.0f, 0.06f);
                ((GPUImageCrosshatchFilter) this.filter).setCrossHatchSpacing(v4);
                v4 = scaleProgress(progress, 0.0f, 0.006f);
                ((GPUImageCrosshatchFilter) this.filter).setLineWidth(v4);
            }

            public OutlineControl(GPUImageCrosshatchFilter filter) {
                super(filter);
            }
        }

        /**
         * Sets the Gaussian blur size from 0 to 1; progress 30 gives 0.3.
         */
        public final class OpacityControl extends FilterControl<GPUImageGaussianBlurFilter> {
            @Override
            public void applyProgress(int progress) {
                float v4 = scaleProgress(progress, 0.0f, 1.0f);
                ((GPUImageGaussianBlurFilter) this.filter).setBlurSize(v4);
            }

            public OpacityControl(GPUImageGaussianBlurFilter filter) {
                super(filter);
            }
        }

        /**
         * Sets the dissolve mix from 0 to 1; progress 100 gives 1.0.
         */
        public final class NoiseControl extends FilterControl<GPUImageDissolveBlendFilter> {
            @Override
            public void applyProgress(int progress) {
                float v4 = scaleProgress(progress, 0.0f, 1.0f);
                ((GPUImageDissolveBlendFilter) this.filter).setMix(v4);
            }

            public NoiseControl(GPUImageDissolveBlendFilter filter) {
                super(filter);
            }
        }

        /**
         * Sets the luminance threshold from 0 to 1; progress 60 gives 0.6.
         */
        public final class ColorControl extends FilterControl<GPUImageLuminanceThresholdFilter> {
            @Override
            public void applyProgress(int progress) {
                float v4 = scaleProgress(progress, 0.0f, 1.0f);
                ((GPUImageLuminanceThresholdFilter) this.filter).setThreshold(v4);
            }

            public ColorControl(GPUImageLuminanceThresholdFilter filter) {
                super(filter);
            }
        }

        /**
         * Moves only the vignette start, from 0 to 1. The filter's other vignette settings are
         * left as they are.
         */
        public final class VignetteSoftControl extends FilterControl<GPUImageVignetteFilter> {
            @Override
            public void applyProgress(int progress) {
                float v4 = scaleProgress(progress, 0.0f, 1.0f);
                ((GPUImageVignetteFilter) this.filter).setVignetteStart(v4);
            }

            public VignetteSoftControl(GPUImageVignetteFilter filter) {
                super(filter);
            }
        }

        /**
         * Sets the white balance temperature from 2000 to 8000; progress 50 gives 5000.
         */
        public final class FocusControl extends FilterControl<GPUImageWhiteBalanceFilter> {
            @Override
            public void applyProgress(int progress) {
                float v4 = scaleProgress(progress, 2000.0f, 8000.0f);
                ((GPUImageWhiteBalanceFilter) this.filter).setTemperature(v4);
            }

            public FocusControl(GPUImageWhiteBalanceFilter filter) {
                super(filter);
            }
        }

        /**
         * Sets only the red multiplier, from 0 to 1. Green and blue are not touched.
         */
        public final class ToneControl extends FilterControl<GPUImageRGBFilter> {
            @Override
            public void applyProgress(int progress) {
                float v4 = scaleProgress(progress, 0.0f, 1.0f);
                ((GPUImageRGBFilter) this.filter).setRed(v4);
            }

            public ToneControl(GPUImageRGBFilter filter) {
                super(filter);
            }
        }

        /**
         * Sets monochrome intensity from 0 to 1.
         */
        public final class GrainControl extends FilterControl<GPUImageMonochromeFilter> {
            @Override
            public void applyProgress(int progress) {
                float v4 = scaleProgress(progress, 0.0f, 1.0f);
                ((GPUImageMonochromeFilter) this.filter).setIntensity(v4);
            }

            public GrainControl(GPUImageMonochromeFilter filter) {
                super(filter);
            }
        }

        /**
         * Sets opacity from 0 to 1; progress 0 gives 0.
         */
        public final class FadeControl extends FilterControl<GPUImageOpacityFilter> {
            @Override
            public void applyProgress(int progress) {
                float v4 = scaleProgress(progress, 0.0f, 1.0f);
                ((GPUImageOpacityFilter) this.filter).setOpacity(v4);
            }

            public FadeControl(GPUImageOpacityFilter filter) {
                super(filter);
            }
        }

        /**
         * Shadows and highlights get the same 0 to 1 value, so they always move together; progress
         * 20 sets both to 0.2.
         */
        public final class RgbShiftControl extends FilterControl<GPUImageHighlightShadowFilter> {
            @Override
            public void applyProgress(int progress) {
                float v4 = scaleProgress(progress, 0.0f, 1.0f);
                ((GPUImageHighlightShadowFilter) this.filter).setShadows(v4);
                v4 = scaleProgress(progress, 0.0f, 1.0f);
                ((GPUImageHighlightShadowFilter) this.filter).setHighlights(v4);
            }

            public RgbShiftControl(GPUImageHighlightShadowFilter filter) {
                super(filter);
            }
        }

        /**
         * Distance and slope get the same value from -0.3 to 0.3; progress 50 sets both to 0 and
         * 100 sets both to 0.3.
         */
        public final class ChannelControl extends FilterControl<GPUImageHazeFilter> {
            @Override
            public void applyProgress(int progress) {
                float v3 = scaleProgress(progress, -0.3f, 0.3f);
                ((GPUImageHazeFilter) this.filter).setDistance(v3);
                v3 = scaleProgress(progress, -0.3f, 0.3f);
                ((GPUImageHazeFilter) this.filter).setSlope(v3);
            }

            public ChannelControl(GPUImageHazeFilter filter) {
                super(filter);
            }
        }

        /**
         * Sets the glass sphere radius from 0 to 1.
         */
        public final class SepiaControl extends FilterControl<GPUImageGlassSphereFilter> {
            @Override
            public void applyProgress(int progress) {
                float v0 = scaleProgress(progress, 0.0f, 1.0f);
                ((GPUImageGlassSphereFilter) this.filter).setRadius(v0);
            }

            public SepiaControl(GPUImageGlassSphereFilter filter) {
                super(filter);
            }
        }

        /**
         * Sets the refraction sphere radius from 0 to 1.
         */
        public final class WarmthControl extends FilterControl<GPUImageSphereRefractionFilter> {
            @Override
            public void applyProgress(int progress) {
                float v4 = scaleProgress(progress, 0.0f, 1.0f);
                ((GPUImageSphereRefractionFilter) this.filter).setRadius(v4);
            }

            public WarmthControl(GPUImageSphereRefractionFilter filter) {
                super(filter);
            }
        }

        /**
         * Sets the swirl angle from 0 to 2; progress 50 gives 1.
         */
        public final class ShimmerControl extends FilterControl<GPUImageSwirlFilter> {
            @Override
            public void applyProgress(int progress) {
                float v3 = scaleProgress(progress, 0.0f, 2.0f);
                ((GPUImageSwirlFilter) this.filter).setAngle(v3);
            }

            public ShimmerControl(GPUImageSwirlFilter filter) {
                super(filter);
            }
        }

        /**
         * Builds three midtone values from one progress value. The second and third use progress
         * halved and divided by three with integer division. Progress 100 gives 1.0, 0.5 and 0.33,
         * and progress 5 gives 0.05, 0.02 and 0.01.
         */
        public final class MirrorControl extends FilterControl<GPUImageColorBalanceFilter> {
            @Override
            public void applyProgress(int progress) {
                float[] v0 = new float[3];
                v0[0] = scaleProgress(progress, 0.0f, 1.0f);
                v0[1] = this.scaleProgress(progress / 2, 0.0f, 1.0f);
                v0[2] = this.scaleProgress(progress / 3, 0.0f, 1.0f);
                ((GPUImageColorBalanceFilter) this.filter).setMidtones(v0);
            }

            public MirrorControl(GPUImageColorBalanceFilter filter) {
                super(filter);
            }
        }

        /**
         * Passes the scaled 0 to 1 value as the second of five arguments, with the other four
         * fixed at 0, 1, 0 and 1.
         */
        public final class SplitToneControl extends FilterControl<GPUImageLevelsFilter> {
            @Override
            public void applyProgress(int progress) {
                float v6 = scaleProgress(progress, 0.0f, 1.0f);
                ((GPUImageLevelsFilter) this.filter).setMin(0.0f, v6, 1.0f, 0.0f, 1.0f);
            }

            public SplitToneControl(GPUImageLevelsFilter filter) {
                super(filter);
            }
        }

        /**
         * Sets the distance normalization factor from 0 to 15; progress 20 gives 3.
         */
        public final class BlurControl extends FilterControl<GPUImageBilateralBlurFilter> {
            @Override
            public void applyProgress(int progress) {
                float v8 = this.scaleProgress(progress, 0.0f, 15.0f);
                ((GPUImageBilateralBlurFilter) this.filter).setDistanceNormalizationFactor(v8);
            }

            public BlurControl(GPUImageBilateralBlurFilter filter) {
                super(filter);
            }
        }

        /**
         * Builds a new 4x4 rotation about the z axis and installs it as the 3D transform. The
         * angle uses integer math before the float cast, so progress 33 gives 11880 / 100 = 118
         * degrees, not 118.8. Progress 0 and 100 give 0 and 360 degrees, which is the same
         * orientation.
         */
        public final class RotateControl extends FilterControl<GPUImageTransformFilter> {
            @Override
            public void applyProgress(int progress) {
                float[] v0 = new float[16];
                float angle = (float) (progress * 360 / 100);
                Matrix.setRotateM(v0, 0, angle, 0.0f, 0.0f, 1.0f);
                ((GPUImageTransformFilter) this.filter).setTransform3D(v0);
            }

            public RotateControl(GPUImageTransformFilter filter) {
                super(filter);
            }
        }

        /**
         * Sets the solarize threshold from 0 to 1.
         */
        public final class LightControl extends FilterControl<GPUImageSolarizeFilter> {
            @Override
            public void applyProgress(int progress) {
                float v3 = scaleProgress(progress, 0.0f, 1.0f);
                ((GPUImageSolarizeFilter) this.filter).setThreshold(v3);
            }

            public LightControl(GPUImageSolarizeFilter filter) {
                super(filter);
            }
        }

        /**
         * Sets vibrance from -1.2 to 1.2; progress 50 gives 0.
         */
        public final class SoftFocusControl extends FilterControl<GPUImageVibranceFilter> {
            @Override
            public void applyProgress(int progress) {
                float v3 = scaleProgress(progress, -1.2f, 1.2f);
                ((GPUImageVibranceFilter) this.filter).setVibrance(v3);
            }

            public SoftFocusControl(GPUImageVibranceFilter filter) {
                super(filter);
            }
        }

        /**
         * Sets the lookup filter's intensity from -1 to 1, so progress 50 gives 0 and anything
         * below 50 gives a negative intensity.
         */
        public final class LookupControl extends FilterControl<ZeroIntensityFilter> {
            @Override
            public void applyProgress(int progress) {
                float v3 = scaleProgress(progress, -1.0f, 1.0f);
                ((ZeroIntensityFilter) this.filter).setIntensity(v3);
            }

            public LookupControl(ZeroIntensityFilter filter) {
                super(filter);
            }
        }

        /**
         * Passes a value from 1 to 60 to the filter's method a, together with its
         * intensityLocation. Progress 0 still gives 1, never 0.
         */
        public final class SmearControl extends FilterControl<SmearFilter> {
            @Override
            public void applyProgress(int progress) {
                SmearFilter filter = this.filter;
                float v5 = scaleProgress(progress, 1.0f, 60.0f);
                filter.a(filter.intensityLocation, v5);
            }

            public SmearControl(SmearFilter filter) {
                super(filter);
            }
        }

        /**
         * Same 1 to 60 mapping as SmearControl, sent through a with intensityLocation; progress 50
         * gives 59 * 50 / 100 + 1 = 30.5.
         */
        public final class SwirlControl extends FilterControl<SwirlFilter> {
            @Override
            public void applyProgress(int progress) {
                SwirlFilter filter = this.filter;
                float v5 = scaleProgress(progress, 1.0f, 60.0f);
                filter.a(filter.intensityLocation, v5);
            }

            public SwirlControl(SwirlFilter filter) {
                super(filter);
            }
        }

        /**
         * Same 1 to 60 mapping through a and intensityLocation; progress 100 gives 60.
         */
        public final class PixelSortControl extends FilterControl<PixelSortFilter> {
            @Override
            public void applyProgress(int progress) {
                PixelSortFilter filter = this.filter;
                float v5 = scaleProgress(progress, 1.0f, 60.0f);
                filter.a(filter.intensityLocation, v5);
            }

            public PixelSortControl(PixelSortFilter filter) {
                super(filter);
            }
        }

        /**
         * Same 1 to 60 mapping through a and intensityLocation.
         */
        public final class DissolveControl extends FilterControl<DissolveFilter> {
            @Override
            public void applyProgress(int progress) {
                DissolveFilter filter = this.filter;
                float v5 = scaleProgress(progress, 1.0f, 60.0f);
                filter.a(filter.intensityLocation, v5);
            }

            public DissolveControl(DissolveFilter filter) {
                super(filter);
            }
        }

        /**
         * Uses a wider range than the other effect controls, 1 to 100; progress 50 gives 50.5.
         */
        public final class EdgeGlowControl extends FilterControl<EdgeGlowFilter> {
            @Override
            public void applyProgress(int progress) {
                EdgeGlowFilter filter = this.filter;
                float v5 = scaleProgress(progress, 1.0f, 100.0f);
                filter.a(filter.intensityLocation, v5);
            }

            public EdgeGlowControl(EdgeGlowFilter filter) {
                super(filter);
            }
        }

        /**
         * Same 1 to 60 mapping through a and intensityLocation.
         */
        public final class DistortControl extends FilterControl<DistortFilter> {
            @Override
            public void applyProgress(int progress) {
                DistortFilter filter = this.filter;
                float v5 = scaleProgress(progress, 1.0f, 60.0f);
                filter.a(filter.intensityLocation, v5);
            }

            public DistortControl(DistortFilter filter) {
                super(filter);
            }
        }

        /**
         * Same 1 to 60 mapping through a and intensityLocation.
         */
        public final class RippleControl extends FilterControl<RippleFilter> {
            @Override
            public void applyProgress(int progress) {
                RippleFilter filter = this.filter;
                float v5 = scaleProgress(progress, 1.0f, 60.0f);
                filter.a(filter.intensityLocation, v5);
            }

            public RippleControl(RippleFilter filter) {
                super(filter);
            }
        }

        /**
         * Same 1 to 60 mapping through a and intensityLocation.
         */
        public final class BulgeControl extends FilterControl<BulgeFilter> {
            @Override
            public void applyProgress(int progress) {
                BulgeFilter filter = this.filter;
                float v5 = scaleProgress(progress, 1.0f, 60.0f);
                filter.a(filter.intensityLocation, v5);
            }

            public BulgeControl(BulgeFilter filter) {
                super(filter);
            }
        }

        /**
         * Same 1 to 60 mapping through a and intensityLocation.
         */
        public final class PinchControl extends FilterControl<PinchFilter> {
            @Override
            public void applyProgress(int progress) {
                PinchFilter filter = this.filter;
                float v5 = scaleProgress(progress, 1.0f, 60.0f);
                filter.a(filter.intensityLocation, v5);
            }

            public PinchControl(PinchFilter filter) {
                super(filter);
            }
        }

        /**
         * Same 1 to 60 mapping through a and intensityLocation.
         */
        public final class GlowControl extends FilterControl<GlowFilter> {
            @Override
            public void applyProgress(int progress) {
                GlowFilter filter = this.filter;
                float v5 = scaleProgress(progress, 1.0f, 60.0f);
                filter.a(filter.intensityLocation, v5);
            }

            public GlowControl(GlowFilter filter) {
                super(filter);
            }
        }

        /**
         * Same 1 to 60 mapping through a and intensityLocation.
         */
        public final class StrokeControl extends FilterControl<StrokeFilter> {
            @Override
            public void applyProgress(int progress) {
                StrokeFilter filter = this.filter;
                float v5 = scaleProgress(progress, 1.0f, 60.0f);
                filter.a(filter.intensityLocation, v5);
            }

            public StrokeControl(StrokeFilter filter) {
                super(filter);
            }
        }

        /**
         * Tests the filter's runtime type in order and wraps it in the control of the first branch
         * that matches. Only that first match runs, so if one listed type extends another listed
         * type, it has to be tested earlier or it gets the parent's control. A filter that matches
         * no branch, including null, leaves control null.
         */
        public FilterBinder(jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter filter) {
            FilterControl<? extends jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter> control = null;
            if (filter instanceof GPUImageSharpenFilter) {
                control = new ExposureControl((GPUImageSharpenFilter) filter);
            } else if (filter instanceof GPUImageSepiaToneFilter) {
                control = new FilterBinder.BrightnessControl((GPUImageSepiaToneFilter) filter);
            } else if (filter instanceof GPUImageContrastFilter) {
                control = new FilterBinder.SaturationControl((GPUImageContrastFilter) filter);
            } else if (filter instanceof GPUImageGammaFilter) {
                control = new FilterBinder.GammaControl((GPUImageGammaFilter) filter);
            } else if (filter instanceof GPUImageBrightnessFilter) {
                control = new FilterBinder.TintControl((GPUImageBrightnessFilter) filter);
            } else if (filter instanceof GPUImageSobelEdgeDetectionFilter) {
                control = new FilterBinder.ShadowControl((GPUImageSobelEdgeDetectionFilter) filter);
            } else if (filter instanceof GPUImageThresholdEdgeDetectionFilter) {
                control = new FilterBinder.HighlightControl((GPUImageThresholdEdgeDetectionFilter) filter);
            } else if (filter instanceof GPUImageEmbossFilter) {
                control = new FilterBinder.VignetteControl((GPUImageEmbossFilter) filter);
            } else if (filter instanceof GPUImage3x3ConvolutionFilter) {
                // Tested before the texture sampling branch, so a convolution filter is caught
                // here first even if it is also a texture sampling filter.
                control = new FilterBinder.EdgeDetectControl((GPUImage3x3ConvolutionFilter) filter);
            } else if (filter instanceof GPUImage3x3TextureSamplingFilter) {
                control = new FilterBinder.PixelateControl((GPUImage3x3TextureSamplingFilter) filter);
            } else if (filter instanceof GPUImageHueFilter) {
                control = new FilterBinder.HueControl((GPUImageHueFilter) filter);
            } else if (filter instanceof GPUImagePosterizeFilter) {
                control = new FilterBinder.PosterizeControl((GPUImagePosterizeFilter) filter);
            } else if (filter instanceof GPUImagePixelationFilter) {
                control = new FilterBinder.ContrastControl((GPUImagePixelationFilter) filter);
            } else if (filter instanceof GPUImageSaturationFilter) {
                control = new FilterBinder.SharpenControl((GPUImageSaturationFilter) filter);
            } else if (filter instanceof GPUImageExposureFilter) {
                control = new FilterBinder.TemperatureControl((GPUImageExposureFilter) filter);
            } else if (filter instanceof GPUImageHighlightShadowFilter) {
                control = new FilterBinder.RgbShiftControl((GPUImageHighlightShadowFilter) filter);
            } else if (filter instanceof GPUImageMonochromeFilter) {
                control = new FilterBinder.GrainControl((GPUImageMonochromeFilter) filter);
            } else if (filter instanceof GPUImageOpacityFilter) {
                control = new FilterBinder.FadeControl((GPUImageOpacityFilter) filter);
            } else if (filter instanceof GPUImageRGBFilter) {
                control = new FilterBinder.ToneControl((GPUImageRGBFilter) filter);
            } else if (filter instanceof GPUImageWhiteBalanceFilter) {
                control = new FilterBinder.FocusControl((GPUImageWhiteBalanceFilter) filter);
            } else if (filter instanceof GPUImageVignetteFilter) {
                control = new FilterBinder.VignetteSoftControl((GPUImageVignetteFilter) filter);
            } else if (filter instanceof GPUImageLuminanceThresholdFilter) {
                control = new FilterBinder.ColorControl((GPUImageLuminanceThresholdFilter) filter);
            } else if (filter instanceof GPUImageDissolveBlendFilter) {
                control = new FilterBinder.NoiseControl((GPUImageDissolveBlendFilter) filter);
            } else if (filter instanceof GPUImageGaussianBlurFilter) {
                control = new FilterBinder.OpacityControl((GPUImageGaussianBlurFilter) filter);
            } else if (filter instanceof GPUImageCrosshatchFilter) {
                control = new FilterBinder.OutlineControl((GPUImageCrosshatchFilter) filter);
            } else if (filter instanceof GPUImageBulgeDistortionFilter) {
                control = new FilterBinder.EmbossControl((GPUImageBulgeDistortionFilter) filter);
            } else if (filter instanceof GPUImageGlassSphereFilter) {
                control = new FilterBinder.SepiaControl((GPUImageGlassSphereFilter) filter);
            } else if (filter instanceof GPUImageHazeFilter) {
                control = new FilterBinder.ChannelControl((GPUImageHazeFilter) filter);
            } else if (filter instanceof GPUImageSphereRefractionFilter) {
                control = new FilterBinder.WarmthControl((GPUImageSphereRefractionFilter) filter);
            } else if (filter instanceof GPUImageSwirlFilter) {
                control = new FilterBinder.ShimmerControl((GPUImageSwirlFilter) filter);
            } else if (filter instanceof GPUImageColorBalanceFilter) {
                control = new FilterBinder.MirrorControl((GPUImageColorBalanceFilter) filter);
            } else if (filter instanceof GPUImageLevelsFilter) {
                control = new FilterBinder.SplitToneControl((GPUImageLevelsFilter) filter);
            } else if (filter instanceof GPUImageBilateralBlurFilter) {
                control = new FilterBinder.BlurControl((GPUImageBilateralBlurFilter) filter);
            } else if (filter instanceof GPUImageTransformFilter) {
                control = new FilterBinder.RotateControl((GPUImageTransformFilter) filter);
            } else if (filter instanceof GPUImageSolarizeFilter) {
                control = new FilterBinder.LightControl((GPUImageSolarizeFilter) filter);
            } else if (filter instanceof GPUImageVibranceFilter) {
                control = new FilterBinder.SoftFocusControl((GPUImageVibranceFilter) filter);
            } else if (filter instanceof ZeroIntensityFilter) {
                // ZeroIntensityFilter is the type the adapter's constructor creates for every
                // lookup item.
                control = new FilterBinder.LookupControl((ZeroIntensityFilter) filter);
            } else if (filter instanceof SmearFilter) {
                control = new FilterBinder.SmearControl((SmearFilter) filter);
            } else if (filter instanceof SwirlFilter) {
                control = new FilterBinder.SwirlControl((SwirlFilter) filter);
            } else if (filter instanceof PixelSortFilter) {
                control = new FilterBinder.PixelSortControl((PixelSortFilter) filter);
            } else if (filter instanceof DissolveFilter) {
                control = new FilterBinder.DissolveControl((DissolveFilter) filter);
            } else if (filter instanceof EdgeGlowFilter) {
                control = new FilterBinder.EdgeGlowControl((EdgeGlowFilter) filter);
            } else if (filter instanceof DistortFilter) {
                control = new FilterBinder.DistortControl((DistortFilter) filter);
            } else if (filter instanceof RippleFilter) {
                control = new FilterBinder.RippleControl((RippleFilter) filter);
            } else if (filter instanceof BulgeFilter) {
                control = new FilterBinder.BulgeControl((BulgeFilter) filter);
            } else if (filter instanceof PinchFilter) {
                control = new FilterBinder.PinchControl((PinchFilter) filter);
            } else if (filter instanceof GlowFilter) {
                control = new FilterBinder.GlowControl((GlowFilter) filter);
            } else if (filter instanceof StrokeFilter) {
                control = new FilterBinder.StrokeControl((StrokeFilter) filter);
            }
            // Assigned once to the final field, so a binder's control never changes afterward.
            this.control = control;
        }
    }

    public interface FilterSelectionListener {
    }
}
