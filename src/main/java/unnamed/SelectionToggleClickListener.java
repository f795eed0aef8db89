/*
 * Flips the selected state of one MediaData item in a media list row and reports it to the
 * adapter's selectListener. Both modes show the selection overlay and check icon when the item was
 * unselected and hide them when it was selected, then invert isSelected and pass the item to the
 * listener. Mode 0 also shows or hides the trim icon the same way, while mode 1 records the click
 * time in the holder's timestamp field.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.editor.ViewIds;
import app.editor.adapter.VideoListAdapter;
import app.media.picker.MediaData;

public final class SelectionToggleClickListener implements View.OnClickListener {
    /**
     * Cast to VideoListAdapter.MediaViewHolder; its adapter supplies selectListener, and in mode 1
     * it also receives the click time.
     */
    public final Object holder;
    /**
     * The MediaData whose isSelected drives every visibility choice. The views are set from the
     * old value, so an item with false gets VISIBLE marks and is then flipped to true before the
     * listener runs.
     */
    public final Object item;
    /**
     * The row view, searched with findViewById for the overlay and icons on every click.
     */
    public final Object view;
    /**
     * 0 or 1; any other value throws a NullPointerException through throw null.
     */
    public final int mode;

    public SelectionToggleClickListener(int mode, final Object view, final Object holder, Object item) {
        this.mode = mode;
        this.view = view;
        this.holder = holder;
        this.item = item;

    }

    @Override
    public void onClick(View v) {

        int mmode = mode;
        if(mmode!=0) {
            if(mmode!=1)
                throw null;
            else {
                ((VideoListAdapter.MediaViewHolder)holder).timestamp = SystemClock.elapsedRealtime();

                // a selected item loses its marks, an unselected one gets them
                (((MediaData) item).isSelected ? ((View) view).findViewById(ViewIds.view_selected) : ((View) view).findViewById(ViewIds.view_selected))
                        .setVisibility( (((MediaData) item).isSelected ? View.GONE : View.VISIBLE));

                ((AppCompatImageView) ((View) view).findViewById(ViewIds.imgSelected)).setVisibility((((MediaData) item).isSelected ? View.GONE : View.VISIBLE));
                ((MediaData) item).isSelected = !((MediaData) item).isSelected;

                ((VideoListAdapter.MediaViewHolder) holder).adapter.selectListener.invoke((MediaData) item);

            }
        }
        else {
            (((MediaData) item).isSelected ? ((View) view).findViewById(ViewIds.view_selected) : ((View) view).findViewById(ViewIds.view_selected))
                    .setVisibility( (((MediaData) item).isSelected ? View.GONE : View.VISIBLE));

            ((AppCompatImageView) ((View) view).findViewById(ViewIds.imgSelected)).setVisibility((((MediaData) item).isSelected ? View.GONE : View.VISIBLE));

            ((AppCompatImageView) ((View) view).findViewById(ViewIds.imgTrimVideo)).setVisibility((((MediaData) item).isSelected ? View.GONE : View.VISIBLE));
            ((MediaData) item).isSelected = !((MediaData) item).isSelected;

            ((VideoListAdapter.MediaViewHolder) holder).adapter.selectListener.invoke((MediaData) item);


        }
    }
}
