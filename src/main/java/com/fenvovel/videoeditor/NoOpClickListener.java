/*
 * A single shared click listener that does nothing; setting it on a view makes that view
 * clickable, so the view consumes taps.
 */
package com.fenvovel.videoeditor;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    // Consumes clicks without doing anything.
    @Override
    public final void onClick(View it) {
    }

    public static final NoOpClickListener noOpClickListener = new NoOpClickListener();
}
