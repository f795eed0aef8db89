/*
 * Text tool callbacks for creating a new text sticker: a committed model is added to the activity
 * as a new sticker, then the text tool is hidden, header2 shown and tool actions hidden. Clearing
 * closes the tool the same way without adding anything, and empty input shows a short toast
 * instead.
 */
package app.collage.handler;

import android.app.Activity;
import android.widget.Toast;
import android.view.View;

import com.library.greensoft.add_text_to_photo_module.CreateTextStickerTool;
import com.fenvovel.collage.view.collage.CollageActivity;
import com.fenvovel.videoeditor.R;

import app.editor.ViewIds;
import app.filter.model.LabelItem;

public final class TextStickerListener implements CreateTextStickerTool.StickerEditCallback {
    public final CollageActivity activity;

    public TextStickerListener(CollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStickerCommitted(LabelItem textStickerModel) {
        activity.addTextSticker(textStickerModel);
        CreateTextStickerTool textStickerTools =
                (CreateTextStickerTool) activity.findViewCached(ViewIds.textStickerTools);
        textStickerTools.setVisibility(View.GONE);
        activity.showHeader2();
        activity.hideToolsAction();
    }

    @Override
    public void onStickerCleared() {
        activity.hideToolsAction();
        CreateTextStickerTool textStickerTools =
                (CreateTextStickerTool) activity.findViewCached(ViewIds.textStickerTools);
        textStickerTools.setVisibility(View.GONE);
        activity.showHeader2();
    }

    @Override
    public void onInputEmpty() {
        // The toast text comes from the app's string resources, and the text tool is left open.
        Activity context = activity;
        String message = context.getString(
                R.string.text_content_must_not_be_blank);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

}
