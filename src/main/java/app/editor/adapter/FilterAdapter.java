/*
 * Shows a row for each filter, drawing the shared preview bitmap through that row's own GPU image.
 * The row's filter is either built by GpuFilterFactory from the item's config or taken from its
 * lookup filter, and is adjusted to the item's value. The filtered bitmap is rendered off the main
 * thread by FilterRenderTask and handed to FilterImageBinder for the row. updatePercent stores a
 * new value and rebinds the row so the filter is rebuilt with it. previewBitmap must be set, and
 * the list refreshed, before any row shows content.
 */
package app.editor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.videoeditor.R;
import com.fenvovel.videoeditor.common.GTextView;

import app.editor.ViewIds;
import app.model.FilterObject;
import app.filter3.gpu.GpuFilterFactory;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FilterAdapter extends RecyclerView.Adapter {

    public final ArrayList<FilterObject> filters;
    public final Function1<Integer, Unit> onChangeValue;
    public final Function1<FilterObject, Unit> onSelectFilter;
    public Bitmap previewBitmap;

    /**
     * Only a filter found in the list (by equals) is changed. A filter that is not in the list
     * keeps its old value and triggers no rebind.
     */
    public final void updatePercent(FilterObject filter, int value) {
        int pos = this.filters.indexOf(filter);
        if (pos >= 0) {
            if (filter != null) {
                filter.value = value;
            }

            this.notifyItemChanged(pos);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FilterViewHolder holder = (FilterViewHolder) viewHolder;

        Object filterObj = this.filters.get(position);

        FilterObject filter = (FilterObject) filterObj;
        // The bitmap is read into a local once, so this bind's render task and click listener use
        // the same bitmap even if the field is replaced later.
        final Bitmap bmBackup = this.previewBitmap;
        // Nothing is drawn until a preview bitmap has been set
        if (bmBackup != null) {
            View holderView = holder.itemView;
            GTextView nameView = (GTextView) holderView.findViewById(ViewIds.tvNameFilter);
            nameView.setText(filter.filterName);
            holder.getGpuImage().setScaleType(jp.co.cyberagent.android.gpuimage.GPUImage.ScaleType.CENTER_CROP);
            jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter filterBase;
            // A factory config takes precedence. Only when it is null is the lookup filter used.
            if (filter.filter != null) {
                GpuFilterFactory factory = GpuFilterFactory.instance;
                Context context = holderView.getContext();
                GpuFilterFactory.FilterConfig filterConfig = filter.filter;
                if (filterConfig == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                filterBase = factory.create(context, filterConfig.type);
            } else {
                // An item with neither a config nor a lookup filter throws NullPointerException
                // here.
                jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter lutsFilter = filter.lutsFilter;
                if (lutsFilter == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                filterBase = lutsFilter;
            }
            holder.getGpuImage().setFilter(filterBase);
            // A fresh wrapper is made on every bind, so adjust and canAdjust act on the filter now
            // set on this row's GPU image.
            holder.gpuFilter = new GpuFilterFactory.GpuFilterHolder(filterBase);
            GpuFilterFactory.GpuFilterHolder gpuFilter = holder.gpuFilter;
            if (gpuFilter != null) {
                // Applies the stored value, for example the one set by updatePercent, before
                // rendering.
                gpuFilter.adjust(filter.value);
            }
            holder.getGpuImage().requestRender();
            // A selected row shows the overlay. The percent text appears only if the wrapped
            // filter reports it can be adjusted; otherwise the text is removed from layout.
            if (filter.isSelected) {
                LinearLayout layout = (LinearLayout) holderView.findViewById(ViewIds.linear_transparent);
                layout.setVisibility(View.VISIBLE);
                GpuFilterFactory.GpuFilterHolder gpuHolder = holder.gpuFilter;
                if (gpuHolder != null && gpuHolder.canAdjust()) {
                    GTextView text = (GTextView) holderView.findViewById(ViewIds.tvPercent);
                    text.setText(String.valueOf(filter.value));
                    text = (GTextView) holderView.findViewById(ViewIds.tvPercent);
                    text.setVisibility(View.VISIBLE);
                } else {
                    GTextView text = (GTextView) holderView.findViewById(ViewIds.tvPercent);
                    text.setVisibility(View.GONE);
                }
            } else {
                View layout = (LinearLayout) holderView.findViewById(ViewIds.linear_transparent);
                layout.setVisibility(View.GONE);
            }
            // A new task is started on every bind. Its bitmap goes to FilterImageBinder for this
            // row's view once the background render ends.
            new FilterRenderTask(bmBackup, new FilterImageBinder(holderView)).execute(holder.getGpuImage());
            holderView.setOnClickListener(new MediaClickListener(holder, filter, bmBackup));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);
        FilterViewHolder vh = new FilterViewHolder(view);
        return vh;
    }

    /**
     * Renders a filtered copy of the source bitmap on a background thread, then passes it to the
     * callback on the main thread.
     */
    public static final class FilterRenderTask extends AsyncTask<jp.co.cyberagent.android.gpuimage.GPUImage, Integer, Bitmap> {

        public final Function1<Bitmap, Unit> callback;
        public final Bitmap source;

        public FilterRenderTask(Bitmap source, Function1<? super Bitmap, Unit> callBack) {
            this.source = source;
            this.callback = (Function1<Bitmap, Unit>) callBack;
        }

        @Override
        public Bitmap doInBackground(jp.co.cyberagent.android.gpuimage.GPUImage... params) {
            Bitmap result = null;

            // Only the first GPU image given to execute is used. If it is null, the callback still
            // runs, with a null bitmap.
            jp.co.cyberagent.android.gpuimage.GPUImage image = params[0];
            Bitmap input = this.source;

            if (image != null) {
                result = image.getBitmapWithFilterApplied(input);
            }
            return result;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            callback.invoke(result);
        }
    }

    /**
     * Holds one GPU image per row view. It is reused across binds, so only the filter changes when
     * the row is recycled.
     */
    public final class FilterViewHolder extends RecyclerView.ViewHolder {
        public final FilterAdapter adapter = FilterAdapter.this;

        public final Lazy gpuImageLazy;
        /**
         * The wrapper for the filter set on this row's GPU image by the last bind.
         */
        public GpuFilterFactory.GpuFilterHolder gpuFilter;

        public final jp.co.cyberagent.android.gpuimage.GPUImage getGpuImage() {
            return (jp.co.cyberagent.android.gpuimage.GPUImage) this.gpuImageLazy.getValue();
        }

        public FilterViewHolder(View itemView) {
            super(itemView);
            // The GPU image is created on first use
            this.gpuImageLazy = LazyKt.lazy(new Function0() {
                @Override
                public Object invoke() {
                    return new jp.co.cyberagent.android.gpuimage.GPUImage(itemView.getContext());
                }
            });
        }
    }

    /**
     * Keeps the caller's list itself rather than a copy, so the caller's edits show up after a
     * notify call.
     */
    public FilterAdapter(ArrayList<FilterObject> mListFilter,
                         Function1<? super Integer, Unit> changeCallback,
                         Function0<Unit> onSelectOriginal,
                         Function1<? super FilterObject, Unit> callback) {
        this.filters = mListFilter;
        this.onChangeValue = (Function1<Integer, Unit>) changeCallback;
        this.onSelectFilter = (Function1<FilterObject, Unit>) callback;
    }

    @Override
    public int getItemCount() {
        return this.filters.size();
    }

}
