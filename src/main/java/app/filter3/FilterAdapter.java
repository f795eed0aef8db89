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

import app.common.Helpers;
import app.filter2.FilterItem;
import app.filter2.definitions.FilterList;
import app.filter2.definitions.FilterType;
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
import app.filter3.lookup.LookupName;
import y.a.a.a.a.e.b2;
import y.a.a.a.a.e.c2;
import y.a.a.a.a.e.d1;
import y.a.a.a.a.e.e2;
import y.a.a.a.a.e.f1;
import y.a.a.a.a.e.f2;
import y.a.a.a.a.e.g1;
import y.a.a.a.a.e.h2;
import y.a.a.a.a.e.i1;
import y.a.a.a.a.e.k1;
import y.a.a.a.a.e.m1;
import y.a.a.a.a.e.n1;
import y.a.a.a.a.e.q1;
import y.a.a.a.a.e.t1;
import y.a.a.a.a.e.v1;
import y.a.a.a.a.e.x1;
import y.a.a.a.a.e.y1;
import y.a.a.a.a.e.z0;

/**
 * Lists one row per FilterItem: the lookup filters first, then the FilterList effects. It also
 * holds the downscaled source bitmap in sourceBitmap.
 */
public final class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public FilterAdapter.FilterSelectionListener listener;
    public final ArrayList<FilterItem> itemList;
    public Bitmap sourceBitmap;
    public int selectedIndex;
    public final Context context;
    public final x.a.f.a disposables;

    public FilterAdapter(Context context) {
        this.context = context;
        disposables = new x.a.f.a();
        ArrayList<FilterItem> list = new ArrayList<>();
        // Opening any one lookup asset can fail, and that aborts the whole constructor. The
        // IOException is rethrown unchecked, so no row list is built.
        try {
            // One lookup filter for each lookup table image in the assets
            for (LookupName name : LookupName.values()) {
                String title = name.name();
                // Each lookup row gets its own filter instance, so adjusting one row's intensity
                // leaves the others alone.
                c2 lookupFilter = new ZeroIntensityFilter();
                // The asset path comes from the enum constant's string form. Every LookupName
                // constant therefore needs a matching .jpg under lookup/ in the assets.
                String path = "lookup/" + name + ".jpg";
                InputStream stream = context.getAssets().open(path);
                Bitmap bitmap = BitmapFactory.decodeStream(stream);
                lookupFilter.a(bitmap);
                list.add(new FilterItem(title, lookupFilter, context));
            }
        } catch (IOException e) {
            // sneakyThrow never returns. Writing "throw" in front lets the compiler treat this
            // path as ending, so itemList stays definitely assigned.
            throw FilterAdapter.<RuntimeException>sneakyThrow(e);
        }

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
        // These entries are appended after the lookup items. Row positions, and the positions
        // handed to the click listener, follow this combined order.
        for (FilterItem entry : filterList.items) {
            list.add(new FilterItem(entry.title, entry.filterType, context));
        }
        itemList = list;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site. The cast is erased at runtime, so
        // the original checked exception propagates unchanged without a throws clause.
        throw (T) thrown;
    }

    /**
     * The holder keeps no view references. Labels are looked up by id on every bind.
     */
    public final class FilterViewHolder extends RecyclerView.ViewHolder {
        public FilterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final void updatePreview(final Bitmap source) {
        x.a.b observable = x.a.b.a(new Callable() {
            @Override
            public Object call() {
                FilterAdapter adapter = FilterAdapter.this;
                // With a null source, the bundled demo drawable is decoded instead, so the scaling
                // below always has a bitmap to work on.
                adapter.sourceBitmap = source != null ? source : BitmapFactory.decodeResource(adapter.context.getResources(), DrawableIds.demo_filter);

                Bitmap scaled = adapter.sourceBitmap;

                // Images at least 200px on both sides are scaled so the longer side becomes 200px
                if (!(scaled.getWidth() < 200.0F) && !(scaled.getHeight() < 200.0F)) {
                    // A 400x300 image gets min(0.5, 0.667) = 0.5 and becomes 200x150. Because both
                    // sides are at least 200, the scale is never above 1, so images are only ever
                    // shrunk. A 150x1000 image is kept at full size because one side is under 200.
                    float scale = Math.min(200.0F / (float) scaled.getWidth(), 200.0F / (float) scaled.getHeight());
                    // The int casts truncate: a 333x250 image scales by 0.6006 to 200x150.
                    scaled = Bitmap.createScaledBitmap(scaled, (int) ((float) scaled.getWidth() * scale),
                            (int) ((float) scaled.getHeight() * scale), true);
                }

                // Until this line, the field still holds the unscaled bitmap set above.
                adapter.sourceBitmap = scaled;

                return FilterAdapter.this.sourceBitmap;
            }
        });
        x.a.b observable2 = observable.a(x.a.e.a.a.a()).b(x.a.l.b.a());

        // Notifying a row makes RecyclerView rebind it, and every bind starts a fresh
        // FilterThumbTask for that row.
        final class PreviewConsumer extends z.q.c.i implements z.q.b.b {
            @Override
            public Object a(Object value) {
                Bitmap bitmap = (Bitmap) value;

                int count = FilterAdapter.this.getItemCount();

                if (count < 0) {
                    return z.m.a;
                }

                int i = 0;
                while (true) {
                    FilterAdapter.this.notifyItemChanged(i);
                    if (i == count) {
                        break;
                    }
                    ++i;
                }

                return z.m.a;
            }

            public PreviewConsumer() {
                super(1);
            }
        }

        PreviewConsumer consumer = new PreviewConsumer();
        x.a.f.b subscription = x.a.k.c.a(observable2, ThrowableIgnorer.instance, EmptyAction.instance, consumer);
        disposables.c(subscription);
    }

    /**
     * The layout resource id doubles as the view type. All rows share the one item_filter_module
     * layout.
     */
    @Override
    public int getItemViewType(int position) {
        return LayoutRes.item_filter_module;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType goes straight to Helpers.inflate, so it must be the layout id returned by
        // getItemViewType.
        View view = Helpers.inflate(parent, viewType, parent, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterViewHolder viewHolder = (FilterViewHolder) holder;
        View itemView = viewHolder.itemView;
        Object o1 = itemList.get(position);
        FilterItem item = (FilterItem) o1;
        // The listener captures the position and item as they are at bind time.
        FilterItemClickListener listener = new FilterItemClickListener(this, position, item);
        itemView.setOnClickListener(listener);

        // Holders are recycled, so both branches must set the label's visibility. Otherwise a
        // label shown for an earlier adjustable row would stay visible here.
        if (item.adjustable) {
            TextView view = (TextView) itemView.findViewById(IdRes.percentFilterLabel);
            view.setVisibility(View.VISIBLE);

            TextView view2 = (TextView) itemView.findViewById(IdRes.percentFilterLabel);
            view2.setText(String.valueOf(item.getProgress()));
        } else {
            TextView view = (TextView) itemView.findViewById(IdRes.percentFilterLabel);
            view.setVisibility(View.GONE);
        }

        // This runs after the adjustable branch. A row whose binder has no control ends up with an
        // empty label even when it is adjustable, and a recycled view keeps no stale number.
        if (!item.binder.hasControl()) {
            TextView view = (TextView) itemView.findViewById(IdRes.percentFilterLabel);
            view.setText("");
        }

        TextView view3 = (TextView) itemView.findViewById(IdRes.titleFilterLabel);
        view3.setText(item.title);

        // Every bind starts its own thumbnail task, and BitmapApplier targets this row's itemView.
        x.a.b filterThumb = x.a.b.a(new FilterThumbTask(this, item));
        x.a.b filterThumb2 = filterThumb.a(x.a.e.a.a.a()).b(x.a.l.b.a());

        BitmapApplier applier = new BitmapApplier(itemView);
        x.a.f.b subscription = x.a.k.c.a(filterThumb2, ErrorIgnorer.instance, NoOpAction.instance, applier);
        disposables.c(subscription);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    // Maps a filter to the control that adjusts it from a progress value of 0 to 100
    public static final class FilterBinder {
        /**
         * Null when the constructor matched none of the known filter types.
         */
        public final FilterControl<? extends y.a.a.a.a.e.d0> control;

        /**
         * With no control this is a no-op, so callers may pass progress for any filter.
         */
        public final void applyProgress(int progress) {
            FilterControl<? extends y.a.a.a.a.e.d0> control = this.control;
            if (control != null) {
                control.applyProgress(progress);
            }
        }

        /**
         * False exactly when the constructor found no matching control, including for a null
         * filter.
         */
        public final boolean hasControl() {
            if (control != null) {
                return true;
            }
            return false;
        }

        /**
         * Binds one filter instance, fixed at construction. Subclasses turn a 0..100 progress into
         * that filter's own parameter values.
         */
        public abstract class FilterControl<T extends y.a.a.a.a.e.d0> {
            public final T filter;

            public abstract void applyProgress(int progress);

            // Maps progress 0..100 linearly onto min..max
            public final float scaleProgress(int progress, float min, float max) {
                return Helpers.interpolate(max - min, progress, 100.0F, min);
            }

            public FilterControl(T filter) {
                this.filter = filter;
            }
        }

        public final class BrightnessControl extends FilterControl<m1> {
            @Override
            public void applyProgress(int progress) {
                float v3 = scaleProgress(progress, 0.0f, 2.0f);
                ((m1) this.filter).a(v3);
            }

            public BrightnessControl(m1 filter) {
                super(filter);
            }
        }

        public final class SaturationControl extends FilterControl<y.a.a.a.a.e.r> {
            @Override
            public void applyProgress(int progress) {
                float v4 = scaleProgress(progress, 0.0f, 2.0f);
                ((y.a.a.a.a.e.r) this.filter).a(v4);
            }

            public SaturationControl(y.a.a.a.a.e.r filter) {
                super(filter);
            }
        }

        public final class ExposureControl extends FilterControl<n1> {
            @Override
            public void applyProgress(int progress) {
                float v0 = scaleProgress(progress, -4.0f, 4.0f);
                ((n1) this.filter).a(v0);
            }

            public ExposureControl(n1 filter) {
                super(filter);
            }
        }

        public final class ContrastControl extends FilterControl<f1> {
            @Override
            public void applyProgress(int progress) {
                float v5 = scaleProgress(progress, 1.0f, 100.0f);
                ((f1) this.filter).a(v5);
            }

            public ContrastControl(f1 filter) {
                super(filter);
            }
        }

        public final class GammaControl extends FilterControl<y.a.a.a.a.e.f0> {
            @Override
            public void applyProgress(int progress) {
                float v4 = scaleProgress(progress, 0.0f, 3.0f);
                ((y.a.a.a.a.e.f0) this.filter).a(v4);
            }

            public GammaControl(y.a.a.a.a.e.f0 filter) {
                super(filter);
            }
        }

        public final class TintControl extends FilterControl<y.a.a.a.a.e.h_2> {
            @Override
            public void applyProgress(int progress) {
                float v4 = scaleProgress(progress, -1.0f, 1.0f);
                ((y.a.a.a.a.e.h_2) this.filter).a(v4);
            }

            public TintControl(y.a.a.a.a.e.h_2 filter) {
                super(filter);
            }
        }

        public final class HueControl extends FilterControl<y.a.a.a.a.e.o0> {
            @Override
            public void applyProgress(int progress) {
                float v0 = scaleProgress(progress, 0.0f, 360.0f);
                ((y.a.a.a.a.e.o0) this.filter).a(v0);
            }

            public HueControl(y.a.a.a.a.e.o0 filter) {
                super(filter);
            }
        }

        public final class ShadowControl extends FilterControl<q1> {
            @Override
            public void applyProgress(int progress) {
                // The filter must also be an e0 whose k list has a b at index 1. Otherwise the
                // cast or get(1) throws.
                y.a.a.a.a.e.e0 filter = (y.a.a.a.a.e.e0) this.filter;
                float v0 = scaleProgress(progress, 0.0f, 5.0f);
                ((y.a.a.a.a.e.b) filter.k.get(1)).a(v0);
            }

            public ShadowControl(q1 filter) {
                super(filter);
            }
        }

        public final class HighlightControl extends FilterControl<y1> {
            @Override
            public void applyProgress(int progress) {
                // Same precondition as ShadowControl: an e0 with a b at index 1 of k.
                y.a.a.a.a.e.e0 filter = (y.a.a.a.a.e.e0) this.filter;
                float v1 = scaleProgress(progress, 0.0f, 5.0f);
                ((y.a.a.a.a.e.b) filter.k.get(1)).a(v1);
                ((y1) this.filter).a(0.9f);
            }

            public HighlightControl(y1 filter) {
                super(filter);
            }
        }

        public final class TemperatureControl extends FilterControl<y.a.a.a.a.e.b0_2> {
            @Override
            public void applyProgress(int progress) {
                float v5 = scaleProgress(progress, -10.0f, 10.0f);
                ((y.a.a.a.a.e.b0_2) this.filter).a(v5);
            }

            public TemperatureControl(y.a.a.a.a.e.b0_2 filter) {
                super(filter);
            }
        }

        public final class SharpenControl extends FilterControl<k1> {
            @Override
            public void applyProgress(int progress) {
                float v4 = scaleProgress(progress, 0.0f, 2.0f);
                ((k1) this.filter).a(v4);
            }

            public SharpenControl(k1 filter) {
                super(filter);
            }
        }

        public final class PixelateControl extends FilterControl<y.a.a.a.a.e.b> {
            @Override
            public void applyProgress(int progress) {
                float v5 = scaleProgress(progress, 0.0f, 5.0f);
                ((y.a.a.a.a.e.b) this.filter).a(v5);
            }

            public PixelateControl(y.a.a.a.a.e.b filter) {
                super(filter);
            }
        }

        public final class PosterizeControl extends FilterControl<g1> {
            @Override
            public void applyProgress(int progress) {
                // Integer arithmetic: progress 0 gives 1, 50 gives 2450/100 + 1 = 25, and 100
                // gives 50. The result is never 0 for progress in 0..100.
                int v3 = (progress * 49 / 100 + 1);
                ((g1) this.filter).a(v3);
            }

            public PosterizeControl(g1 filter) {
                super(filter);
            }
        }

        public final class VignetteControl extends FilterControl<y.a.a.a.a.e.z_2> {
            @Override
            public void applyProgress(int progress) {
                float v5 = scaleProgress(progress, 0.0f, 4.0f);
                ((y.a.a.a.a.e.z_2) this.filter).b(v5);
            }

            public VignetteControl(y.a.a.a.a.e.z_2 filter) {
                super(filter);
            }
        }

        public final class EdgeDetectControl extends FilterControl<y.a.a.a.a.e.a> {
            @Override
            public void applyProgress(int progress) {
                ((y.a.a.a.a.e.a) this.filter).q = new float[]{-1.0f, 0.0f, 1.0f, -2.0f, 0.0f, 2.0f, -1.0f, 0.0f, 1.0f};
                ((y.a.a.a.a.e.a) this.filter).c(((y.a.a.a.a.e.a) this.filter).r, ((y.a.a.a.a.e.a) this.filter).q);
            }

            public EdgeDetectControl(y.a.a.a.a.e.a filter) {
                super(filter);
            }
        }

        public final class EmbossControl extends FilterControl<y.a.a.a.a.e.i> {
            @Override
            public void applyProgress(int progress) {
                // Both setters follow the same progress: the first over 0..1, the second over
                // -1..1. They must be updated together.
                float v0 = scaleProgress(progress, 0.0f, 1.0f);
                ((y.a.a.a.a.e.i) this.filter).a(v0);
                v0 = scaleProgress(progress, -1.0f, 1.0f);
                ((y.a.a.a.a.e.i) this.filter).b(v0);
            }

            public EmbossControl(y.a.a.a.a.e.i filter) {
                super(filter);
            }
        }

        public final class OutlineControl extends FilterControl<y.a.a.a.a.e.s> {
            @Override
            public void applyProgress(int progress) {
                // Both setters follow the same progress, and the second range is a tenth of the
                // first.
                float v4 = scaleProgress(progress, 0.0f, 0.06f);
                ((y.a.a.a.a.e.s) this.filter).a(v4);
                v4 = scaleProgress(progress, 0.0f, 0.006f);
                ((y.a.a.a.a.e.s) this.filter).b(v4);
            }

            public OutlineControl(y.a.a.a.a.e.s filter) {
                super(filter);
            }
        }

        public final class OpacityControl extends FilterControl<y.a.a.a.a.e.g0> {
            @Override
            public void applyProgress(int progress) {
                float v4 = scaleProgress(progress, 0.0f, 1.0f);
                ((y.a.a.a.a.e.g0) this.filter).a(v4);
            }

            public OpacityControl(y.a.a.a.a.e.g0 filter) {
                super(filter);
            }
        }

        public final class NoiseControl extends FilterControl<y.a.a.a.a.e.x_2> {
            @Override
            public void applyProgress(int progress) {
                float v4 = scaleProgress(progress, 0.0f, 1.0f);
                ((y.a.a.a.a.e.x_2) this.filter).a(v4);
            }

            public NoiseControl(y.a.a.a.a.e.x_2 filter) {
                super(filter);
            }
        }

        public final class ColorControl extends FilterControl<y.a.a.a.a.e.w0> {
            @Override
            public void applyProgress(int progress) {
                float v4 = scaleProgress(progress, 0.0f, 1.0f);
                ((y.a.a.a.a.e.w0) this.filter).a(v4);
            }

            public ColorControl(y.a.a.a.a.e.w0 filter) {
                super(filter);
            }
        }

        public final class VignetteSoftControl extends FilterControl<f2> {
            @Override
            public void applyProgress(int progress) {
                float v4 = scaleProgress(progress, 0.0f, 1.0f);
                ((f2) this.filter).a(v4);
            }

            public VignetteSoftControl(f2 filter) {
                super(filter);
            }
        }

        public final class FocusControl extends FilterControl<h2> {
            @Override
            public void applyProgress(int progress) {
                float v4 = scaleProgress(progress, 2000.0f, 8000.0f);
                ((h2) this.filter).a(v4);
            }

            public FocusControl(h2 filter) {
                super(filter);
            }
        }

        public final class ToneControl extends FilterControl<i1> {
            @Override
            public void applyProgress(int progress) {
                float v4 = scaleProgress(progress, 0.0f, 1.0f);
                ((i1) this.filter).a(v4);
            }

            public ToneControl(i1 filter) {
                super(filter);
            }
        }

        public final class GrainControl extends FilterControl<z0> {
            @Override
            public void applyProgress(int progress) {
                float v4 = scaleProgress(progress, 0.0f, 1.0f);
                ((z0) this.filter).a(v4);
            }

            public GrainControl(z0 filter) {
                super(filter);
            }
        }

        public final class FadeControl extends FilterControl<d1> {
            @Override
            public void applyProgress(int progress) {
                float v4 = scaleProgress(progress, 0.0f, 1.0f);
                ((d1) this.filter).a(v4);
            }

            public FadeControl(d1 filter) {
                super(filter);
            }
        }

        public final class RgbShiftControl extends FilterControl<y.a.a.a.a.e.m0> {
            @Override
            public void applyProgress(int progress) {
                // The same progress and range feed both b and a, so the two values stay equal.
                float v4 = scaleProgress(progress, 0.0f, 1.0f);
                ((y.a.a.a.a.e.m0) this.filter).b(v4);
                v4 = scaleProgress(progress, 0.0f, 1.0f);
                ((y.a.a.a.a.e.m0) this.filter).a(v4);
            }

            public RgbShiftControl(y.a.a.a.a.e.m0 filter) {
                super(filter);
            }
        }

        public final class ChannelControl extends FilterControl<y.a.a.a.a.e.l0> {
            @Override
            public void applyProgress(int progress) {
                // The same progress and range feed both a and b, so the two values stay equal.
                float v3 = scaleProgress(progress, -0.3f, 0.3f);
                ((y.a.a.a.a.e.l0) this.filter).a(v3);
                v3 = scaleProgress(progress, -0.3f, 0.3f);
                ((y.a.a.a.a.e.l0) this.filter).b(v3);
            }

            public ChannelControl(y.a.a.a.a.e.l0 filter) {
                super(filter);
            }
        }

        public final class SepiaControl extends FilterControl<y.a.a.a.a.e.h0> {
            @Override
            public void applyProgress(int progress) {
                float v0 = scaleProgress(progress, 0.0f, 1.0f);
                ((y.a.a.a.a.e.h0) this.filter).a(v0);
            }

            public SepiaControl(y.a.a.a.a.e.h0 filter) {
                super(filter);
            }
        }

        public final class WarmthControl extends FilterControl<v1> {
            @Override
            public void applyProgress(int progress) {
                float v4 = scaleProgress(progress, 0.0f, 1.0f);
                ((v1) this.filter).a(v4);
            }

            public WarmthControl(v1 filter) {
                super(filter);
            }
        }

        public final class ShimmerControl extends FilterControl<x1> {
            @Override
            public void applyProgress(int progress) {
                float v3 = scaleProgress(progress, 0.0f, 2.0f);
                ((x1) this.filter).a(v3);
            }

            public ShimmerControl(x1 filter) {
                super(filter);
            }
        }

        public final class MirrorControl extends FilterControl<y.a.a.a.a.e.l> {
            @Override
            public void applyProgress(int progress) {
                // All three slots must be filled before p is replaced and passed on with l.
                float[] v0 = new float[3];
                v0[0] = scaleProgress(progress, 0.0f, 1.0f);
                // Integer division happens before scaling: progress 75 gives inputs 75, 37 and 25
                // for the three slots.
                v0[1] = this.scaleProgress(progress / 2, 0.0f, 1.0f);
                v0[2] = this.scaleProgress(progress / 3, 0.0f, 1.0f);
                ((y.a.a.a.a.e.l) this.filter).p = v0;
                ((y.a.a.a.a.e.l) this.filter).b(((y.a.a.a.a.e.l) this.filter).l, ((y.a.a.a.a.e.l) this.filter).p);
            }

            public MirrorControl(y.a.a.a.a.e.l filter) {
                super(filter);
            }
        }

        public final class SplitToneControl extends FilterControl<y.a.a.a.a.e.r0> {
            @Override
            public void applyProgress(int progress) {
                // Only the second argument follows progress; the other four are fixed on every
                // call.
                float v6 = scaleProgress(progress, 0.0f, 1.0f);
                ((y.a.a.a.a.e.r0) this.filter).a(0.0f, v6, 1.0f, 0.0f, 1.0f);
            }

            public SplitToneControl(y.a.a.a.a.e.r0 filter) {
                super(filter);
            }
        }

        public final class BlurControl extends FilterControl<y.a.a.a.a.e.e> {
            @Override
            public void applyProgress(int progress) {
                float v8 = this.scaleProgress(progress, 0.0f, 15.0f);
                ((y.a.a.a.a.e.e) this.filter).a(v8);
            }

            public BlurControl(y.a.a.a.a.e.e filter) {
                super(filter);
            }
        }

        public final class RotateControl extends FilterControl<b2> {
            @Override
            public void applyProgress(int progress) {
                // setRotateM needs a 16-element array, which it fills as a 4x4 rotation about the
                // z axis (0, 0, 1) in degrees.
                float[] v0 = new float[16];
                // Integer division happens before the float cast: progress 33 gives 11880/100 =
                // 118 degrees, not 118.8. Progress 100 gives 360, a full turn, which matches 0.
                float angle = (float) (progress * 360 / 100);
                Matrix.setRotateM(v0, 0, angle, 0.0f, 0.0f, 1.0f);
                ((b2) this.filter).n = v0;
                ((b2) this.filter).d(((b2) this.filter).k, ((b2) this.filter).n);
            }

            public RotateControl(b2 filter) {
                super(filter);
            }
        }

        public final class LightControl extends FilterControl<t1> {
            @Override
            public void applyProgress(int progress) {
                float v3 = scaleProgress(progress, 0.0f, 1.0f);
                ((t1) this.filter).a(v3);
            }

            public LightControl(t1 filter) {
                super(filter);
            }
        }

        public final class SoftFocusControl extends FilterControl<e2> {
            @Override
            public void applyProgress(int progress) {
                float v3 = scaleProgress(progress, -1.2f, 1.2f);
                ((e2) this.filter).a(v3);
            }

            public SoftFocusControl(e2 filter) {
                super(filter);
            }
        }

        public final class LookupControl extends FilterControl<ZeroIntensityFilter> {
            @Override
            public void applyProgress(int progress) {
                float v3 = scaleProgress(progress, -1.0f, 1.0f);
                ((ZeroIntensityFilter) this.filter).a(v3);
            }

            public LookupControl(ZeroIntensityFilter filter) {
                super(filter);
            }
        }

        public final class SmearControl extends FilterControl<SmearFilter> {
            @Override
            public void applyProgress(int progress) {
                SmearFilter filter = this.filter;
                // The range starts at 1, so progress 0 still passes a value of 1, not 0.
                float v5 = scaleProgress(progress, 1.0f, 60.0f);
                filter.a(filter.intensityLocation, v5);
            }

            public SmearControl(SmearFilter filter) {
                super(filter);
            }
        }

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

        public final class EdgeGlowControl extends FilterControl<EdgeGlowFilter> {
            @Override
            public void applyProgress(int progress) {
                EdgeGlowFilter filter = this.filter;
                // This range runs up to 100, where the other effect controls stop at 60.
                float v5 = scaleProgress(progress, 1.0f, 100.0f);
                filter.a(filter.intensityLocation, v5);
            }

            public EdgeGlowControl(EdgeGlowFilter filter) {
                super(filter);
            }
        }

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
         * Tests run top to bottom and the first match wins. If one of these types extends another,
         * the subtype must be tested first. A null or unmatched filter leaves control null.
         */
        public FilterBinder(y.a.a.a.a.e.d0 filter) {
            FilterControl<? extends y.a.a.a.a.e.d0> control = null;
            if (filter instanceof n1) {
                control = new ExposureControl((n1) filter);
            } else if (filter instanceof m1) {
                control = new FilterBinder.BrightnessControl((m1) filter);
            } else if (filter instanceof y.a.a.a.a.e.r) {
                control = new FilterBinder.SaturationControl((y.a.a.a.a.e.r) filter);
            } else if (filter instanceof y.a.a.a.a.e.f0) {
                control = new FilterBinder.GammaControl((y.a.a.a.a.e.f0) filter);
            } else if (filter instanceof y.a.a.a.a.e.h_2) {
                control = new FilterBinder.TintControl((y.a.a.a.a.e.h_2) filter);
            } else if (filter instanceof q1) {
                control = new FilterBinder.ShadowControl((q1) filter);
            } else if (filter instanceof y1) {
                control = new FilterBinder.HighlightControl((y1) filter);
            } else if (filter instanceof y.a.a.a.a.e.a) {
                control = new FilterBinder.EdgeDetectControl((y.a.a.a.a.e.a) filter);
            } else if (filter instanceof y.a.a.a.a.e.z_2) {
                control = new FilterBinder.VignetteControl((y.a.a.a.a.e.z_2) filter);
            } else if (filter instanceof y.a.a.a.a.e.b) {
                control = new FilterBinder.PixelateControl((y.a.a.a.a.e.b) filter);
            } else if (filter instanceof y.a.a.a.a.e.o0) {
                control = new FilterBinder.HueControl((y.a.a.a.a.e.o0) filter);
            } else if (filter instanceof g1) {
                control = new FilterBinder.PosterizeControl((g1) filter);
            } else if (filter instanceof f1) {
                control = new FilterBinder.ContrastControl((f1) filter);
            } else if (filter instanceof k1) {
                control = new FilterBinder.SharpenControl((k1) filter);
            } else if (filter instanceof y.a.a.a.a.e.b0_2) {
                control = new FilterBinder.TemperatureControl((y.a.a.a.a.e.b0_2) filter);
            } else if (filter instanceof y.a.a.a.a.e.m0) {
                control = new FilterBinder.RgbShiftControl((y.a.a.a.a.e.m0) filter);
            } else if (filter instanceof z0) {
                control = new FilterBinder.GrainControl((z0) filter);
            } else if (filter instanceof d1) {
                control = new FilterBinder.FadeControl((d1) filter);
            } else if (filter instanceof i1) {
                control = new FilterBinder.ToneControl((i1) filter);
            } else if (filter instanceof h2) {
                control = new FilterBinder.FocusControl((h2) filter);
            } else if (filter instanceof f2) {
                control = new FilterBinder.VignetteSoftControl((f2) filter);
            } else if (filter instanceof y.a.a.a.a.e.w0) {
                control = new FilterBinder.ColorControl((y.a.a.a.a.e.w0) filter);
            } else if (filter instanceof y.a.a.a.a.e.x_2) {
                control = new FilterBinder.NoiseControl((y.a.a.a.a.e.x_2) filter);
            } else if (filter instanceof y.a.a.a.a.e.g0) {
                control = new FilterBinder.OpacityControl((y.a.a.a.a.e.g0) filter);
            } else if (filter instanceof y.a.a.a.a.e.s) {
                control = new FilterBinder.OutlineControl((y.a.a.a.a.e.s) filter);
            } else if (filter instanceof y.a.a.a.a.e.i) {
                control = new FilterBinder.EmbossControl((y.a.a.a.a.e.i) filter);
            } else if (filter instanceof y.a.a.a.a.e.h0) {
                control = new FilterBinder.SepiaControl((y.a.a.a.a.e.h0) filter);
            } else if (filter instanceof y.a.a.a.a.e.l0) {
                control = new FilterBinder.ChannelControl((y.a.a.a.a.e.l0) filter);
            } else if (filter instanceof v1) {
                control = new FilterBinder.WarmthControl((v1) filter);
            } else if (filter instanceof x1) {
                control = new FilterBinder.ShimmerControl((x1) filter);
            } else if (filter instanceof y.a.a.a.a.e.l) {
                control = new FilterBinder.MirrorControl((y.a.a.a.a.e.l) filter);
            } else if (filter instanceof y.a.a.a.a.e.r0) {
                control = new FilterBinder.SplitToneControl((y.a.a.a.a.e.r0) filter);
            } else if (filter instanceof y.a.a.a.a.e.e) {
                control = new FilterBinder.BlurControl((y.a.a.a.a.e.e) filter);
            } else if (filter instanceof b2) {
                control = new FilterBinder.RotateControl((b2) filter);
            } else if (filter instanceof t1) {
                control = new FilterBinder.LightControl((t1) filter);
            } else if (filter instanceof e2) {
                control = new FilterBinder.SoftFocusControl((e2) filter);
            } else if (filter instanceof ZeroIntensityFilter) {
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
            this.control = control;
        }
    }

    public interface FilterSelectionListener {
    }
}
