package com.fenvovel.collage.view.collage;

import adapter.ToolListAdapter;

/**
 * The collage screen's listener for its tool list; ToolClickHandler reaches the screen through it.
 */
public final class CollageToolClickListener implements ToolListAdapter.ToolClickListener {
    public final CollageActivity this$0;

    public CollageToolClickListener(CollageActivity activity) {
        this.this$0 = activity;
    }
}
