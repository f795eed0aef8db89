/*
 * Click handler that closes the filter panel: it tells the activity behind the filter view's
 * callback that filtering ended, then hides the filterTools view with GONE so it no longer takes
 * layout space.
 */
package app.filter3;

import android.view.View;
import android.view.ViewGroup;

import app.collage.handler.FilterViewListener;
import app.editor.ViewIds;

import com.library.greensoft.gpufilter.LibFilterView;

import kotlin.jvm.internal.Intrinsics;

public class HideToolsListener implements View.OnClickListener {
    public final LibFilterView filterView;

    public HideToolsListener(LibFilterView libFilterView) {
        this.filterView = libFilterView;
    }

    @Override
    public void onClick(View view) {
        // The filter view's callback must be a FilterViewListener, and filterTools must be a
        // LibFilterView, or these casts throw ClassCastException.
        FilterViewListener listener = (FilterViewListener) filterView.callback;
        listener.activity.onFilterClosed();
        ViewGroup filterTools = (LibFilterView) listener.activity.findViewById(ViewIds.filterTools);

        Intrinsics.checkNotNullExpressionValue(filterTools, "filterTools");
        filterTools.setVisibility(View.GONE);
    }
}
