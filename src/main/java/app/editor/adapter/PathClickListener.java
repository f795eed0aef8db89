/*
 * Forwards a tap to the EmojiAdapter's callBack with the path string captured when the listener
 * was made, just as EmojiClickListener does.
 */
package app.editor.adapter;

import android.view.View;

public final class PathClickListener implements View.OnClickListener {
    public final EmojiAdapter.EmojiViewHolder holder;
    public final String path;

    @Override
    public final void onClick(View it) {
        this.holder.adapter.callBack.invoke(this.path);
    }

    public PathClickListener(EmojiAdapter.EmojiViewHolder holder, String path) {
        this.holder = holder;
        this.path = path;
    }
}
