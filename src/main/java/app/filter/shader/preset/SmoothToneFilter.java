package app.filter.shader.preset;

import java.util.Arrays;

import com.daasuu.gpuv.egl.filter.GlFilterGroup;
import com.daasuu.gpuv.egl.filter.GlGaussianBlurFilter;
import com.daasuu.gpuv.egl.filter.GlFilter;

public class SmoothToneFilter extends GlFilterGroup {
    public SmoothToneFilter() {
        // Groups a GlGaussianBlurFilter followed by a ToneFilter under the name "Smooth".
        super(Arrays.asList(new GlFilter[]{new GlGaussianBlurFilter(), new ToneFilter()}));
        this.name = "Smooth";
    }

}
