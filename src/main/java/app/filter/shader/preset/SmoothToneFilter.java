package app.filter.shader.preset;

import java.util.Arrays;

import app.filter.gl.FilterGroup;
import app.filter.gl.GaussianFilter;
import app.filter.gl.ImageFilter;

public class SmoothToneFilter extends FilterGroup {
    public SmoothToneFilter() {
        // Groups a GaussianFilter followed by a ToneFilter under the name "Smooth".
        super(Arrays.asList(new ImageFilter[]{new GaussianFilter(), new ToneFilter()}));
        this.name = "Smooth";
    }

}
