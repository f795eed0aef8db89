package app.filter;

import app.imagefilter.ImageFilter;
import app.imagefilter.ScalarFilter;
import app.support.AssetPaths;

import app.checks.h_2;

public final class IntensityFilter implements FilterAdjuster {
    @Override
    public void adjust(ImageFilter imageFilter, int i) {
        if (imageFilter != null) {
            ((ScalarFilter) imageFilter).value = AssetPaths.mapRange(4.0f - -4.0f, i, 100.0f, -4.0f);
        } else {
            h_2.a("filter");
            throw null;
        }
    }
}
