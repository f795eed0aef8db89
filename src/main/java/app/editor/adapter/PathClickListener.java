package app.editor.adapter;

import android.view.View;

/**
 * Passes the row's path, fixed when the row was bound, to the owning PathAdapter's callBack.
 */
public final class PathClickListener implements View.OnClickListener {
    public final PathAdapter.PathViewHolder holder;
    public final String path;

    @Override
    public final void onClick(View it) {
        this.holder.this$0.callBack.invoke(this.path);
    }

    public PathClickListener(PathAdapter.PathViewHolder holder, String path) {
        this.holder = holder;
        this.path = path;
    }
}
