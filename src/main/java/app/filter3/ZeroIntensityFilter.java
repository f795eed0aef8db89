package app.filter3;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;

public class ZeroIntensityFilter extends GPUImageLookupFilter {
    /**
     * Always passes 0.0f to GPUImageLookupFilter; callers cannot choose another value.
     */
    public ZeroIntensityFilter() {
        super(0.0f);
    }
}
