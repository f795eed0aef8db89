/*
 * Maps a 0 to 100 setting linearly onto sharpness from -4 to 4 on a sharpen filter.
 */
package app.filter;

import com.daasuu.gpuv.egl.filter.GlFilter;
import com.daasuu.gpuv.egl.filter.GlSharpenFilter;

import kotlin.jvm.internal.Intrinsics;

public final class IntensityFilter implements FilterAdjuster {
    @Override
    public void adjust(GlFilter imageFilter, int i) {
        if (imageFilter != null) {
            ((GlSharpenFilter) imageFilter).setSharpness((4.0f - -4.0f) * i / 100.0f + -4.0f);
        } else {
            Intrinsics.checkNotNullParameter(imageFilter, "filter");
            throw null;
        }
    }
}
