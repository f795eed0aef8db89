/*
 * Text tool callbacks for editing an existing text sticker. On commit it finds the first child of
 * the sticker container that is a StickerView2 in edit mode, copies the new text model's fields
 * onto the activity's current sticker and gives that view the new bitmap, then closes the text
 * tool. Clearing just closes the tool, and empty input shows a toast.
 */
package app.collage.handler;

import android.app.Activity;
import android.widget.Toast;
import android.view.View;
import android.widget.FrameLayout;

import com.library.greensoft.add_text_to_photo_module.CreateTextStickerTool;
import com.fenvovel.collage.view.collage.CollageActivity;
import com.fenvovel.videoeditor.R;

import app.editor.ViewIds;
import app.crop.StickerView2;
import app.filter.model.LabelItem;

public final class TextStickerApplyListener implements CreateTextStickerTool.StickerEditCallback {
    public final CollageActivity activity;

    public TextStickerApplyListener(CollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStickerCommitted(LabelItem textStickerModel) {
        FrameLayout stickerContainer = (FrameLayout) activity.findViewCached(ViewIds.stickerContainer);
        // childCount is read once before the loop, and the loop stops at the first sticker in edit
        // mode, so at most one view is updated.
        int childCount = stickerContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View sticker = ((FrameLayout) activity.findViewCached(ViewIds.stickerContainer)).getChildAt(i);
            if (sticker instanceof StickerView2 && ((StickerView2) sticker).isInEdit()) {
                LabelItem currentSticker = activity.currentSticker;
                // When currentSticker is null the view still gets the new bitmap; only the stored
                // model stays as it was.
                if (currentSticker != null) {
                    currentSticker.text = textStickerModel.text;
                    currentSticker.bitmap = textStickerModel.bitmap;
                    currentSticker.textColor = textStickerModel.textColor;
                    currentSticker.position = textStickerModel.position;
                    currentSticker.backgroundColor = textStickerModel.backgroundColor;
                    currentSticker.iconResId = textStickerModel.iconResId;
                    currentSticker.labelColor = textStickerModel.labelColor;
                    currentSticker.iconScale = textStickerModel.iconScale;
                }
                ((StickerView2) sticker).setBitmap(textStickerModel.bitmap,
                        stickerContainer.getWidth(), stickerContainer.getHeight());
                break;
            }
        }
        CreateTextStickerTool textStickerTools =
                (CreateTextStickerTool) activity.findViewCached(ViewIds.textStickerTools);
        // These closing steps run even when no sticker in edit mode was found.
        textStickerTools.setVisibility(View.GONE);
        activity.showHeader2();
        activity.hideToolsAction();
    }

    @Override
    public void onStickerCleared() {
        // Here hideToolsAction runs before the tool is hidden, the reverse of the commit path;
        // both paths end with header2 shown.
        activity.hideToolsAction();
        CreateTextStickerTool textStickerTools =
                (CreateTextStickerTool) activity.findViewCached(ViewIds.textStickerTools);
        textStickerTools.setVisibility(View.GONE);
        activity.showHeader2();
    }

    @Override
    public void onInputEmpty() {
        Activity context = activity;
        String message = context.getString(
                R.string.text_content_must_not_be_blank);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

}
