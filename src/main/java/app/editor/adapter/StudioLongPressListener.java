/*
 * Enters selection mode on the first long press in the studio list. It sets the adapter's flag,
 * asks the activity behind the callback to show its selection UI and redraws every row. Later long
 * presses change nothing but are still consumed.
 */
package app.editor.adapter;

import android.view.View;

import com.fenvovel.videoeditor.view.my_studio.MyStudioActivity;

public final class StudioLongPressListener implements View.OnLongClickListener {
    public final StudioAdapter.StudioItemHolder owner;

    public StudioLongPressListener(StudioAdapter.StudioItemHolder studioItemHolder) {
        this.owner = studioItemHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        StudioAdapter studioAdapter = this.owner.adapter;
        if (!studioAdapter.selectionMode) {
            studioAdapter.selectionMode = true;
            StudioCallback studioCallback = studioAdapter.adLoader;
            if (studioCallback != null) {
                ((MyStudioActivity.MyStudioCallback) studioCallback).activity.showSelectionUi();
            }
            this.owner.adapter.notifyDataSetChanged();
        }
        return true;
    }
}
