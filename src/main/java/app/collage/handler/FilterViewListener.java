/*
 * Filter view listener holding the collage activity; it overrides nothing, so any callback runs
 * its interface default.
 */
package app.collage.handler;

import com.library.greensoft.gpufilter.LibFilterView;
import com.fenvovel.collage.view.collage.CollageActivity;

public final class FilterViewListener implements LibFilterView.OnFilterListener {
    public final CollageActivity activity;

    public FilterViewListener(CollageActivity activity) {
        this.activity = activity;
    }

}
