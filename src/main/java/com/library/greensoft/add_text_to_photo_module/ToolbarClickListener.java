/*
 * Handles the editor's toolbar and preview clicks, with one instance per button and an index fixed
 * at construction. Indexes 0 and 1 return to text entry, 2 and 3 open the font list or the
 * property panel, 4 confirms and 5 closes. Any other index throws a NullPointerException. Opening
 * a panel or confirming needs non-empty input. Confirm, and close when a callback is set, hand off
 * through the owner's callback and then reset the owning CreateTextStickerTool.
 */
package com.library.greensoft.add_text_to_photo_module;

import android.graphics.Bitmap;
import android.view.View;

import app.filter.model.LabelItem;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int index;
    public final Object owner;

    public final void onClick(View view) {
        switch (this.index) {

            // Tapping the preview goes back to editing and leaves any open panel as it is.
            case 0:
                ((CreateTextStickerTool) this.owner).showInputField();
                ((CreateTextStickerTool) this.owner).showKeyboard();
                return;
            // The keyboard icon also closes open panels and commits the text before editing
            // resumes.
            case 1:
                ((CreateTextStickerTool) this.owner).hideFontList();
                ((CreateTextStickerTool) this.owner).showInputField();

                ((CreateTextStickerTool) this.owner).showKeyboard();
                return;
            case 2: {
                CharSequence text = ((CreateTextStickerTool) this.owner).inputText.getText();
                // With empty input the click does nothing, so no panel opens.
                if (String.valueOf(text).length() >= 1) {
                    CreateTextStickerTool tool = (CreateTextStickerTool) this.owner;
                    // hideFontList hides both panels, so only the font list is visible after the
                    // next line.
                    tool.hideFontList();
                    tool.fontListView.setVisibility(View.VISIBLE);

                    CreateTextStickerTool inputTool = (CreateTextStickerTool) this.owner;
                    inputTool.setMText(String.valueOf(inputTool.inputText.getText()));
                    ((CreateTextStickerTool) this.owner).showPreviewMode();
                    CreateTextStickerTool previewTool = (CreateTextStickerTool) this.owner;
                    Bitmap bmp = previewTool.renderStickerBitmap(previewTool.getMText());
                    previewTool.stickerImage.setImageBitmap(bmp);
                    return;
                }
                return;
            }
            case 3: {
                CreateTextStickerTool tool = (CreateTextStickerTool) this.owner;
                if (String.valueOf(tool.inputText.getText()).length() >= 1) {
                    tool.hideFontList();
                    // Same as the font case, but opens the panel with tabs, colours and slider.
                    tool.propertyContainer.setVisibility(View.VISIBLE);
                    tool.setMText(String.valueOf(tool.inputText.getText()));
                    tool.showPreviewMode();
                    Bitmap bmp = tool.renderStickerBitmap(tool.getMText());
                    tool.stickerImage.setImageBitmap(bmp);
                    return;
                } else {
                    return;
                }
            }
            case 4: {
                CharSequence chars = ((CreateTextStickerTool) this.owner).inputText.getText();

                boolean isEmpty = true;
                // A null or zero-length text counts as empty, and confirm then only reports
                // onInputEmpty.
                if (chars != null && chars.length() != 0) {
                    isEmpty = false;
                }

                if (isEmpty) {
                    CreateTextStickerTool.StickerEditCallback callBack = ((CreateTextStickerTool) this.owner).callback;
                    if (callBack != null) {
                        callBack.onInputEmpty();
                        return;
                    }
                    return;
                }
                CreateTextStickerTool tool = (CreateTextStickerTool) this.owner;
                tool.setMText(String.valueOf(tool.inputText.getText()));

                // The id is the current time in milliseconds. The item also holds a freshly
                // rendered bitmap, the text, the fill and outline colours, the outline width, the
                // label colour string, the opacity percentage and the font id.
                LabelItem labelItem = new LabelItem(
                        String.valueOf(System.currentTimeMillis()),
                        ((CreateTextStickerTool) this.owner).renderStickerBitmap(((CreateTextStickerTool) this.owner).getMText()),
                        ((CreateTextStickerTool) this.owner).getMText(),
                        ((CreateTextStickerTool) this.owner).textPaint.getColor(),
                        ((CreateTextStickerTool) this.owner).strokePaint.getColor(),
                        ((CreateTextStickerTool) this.owner).strokePaint.getStrokeWidth(),
                        ((CreateTextStickerTool) this.owner).labelColor,
                        ((CreateTextStickerTool) this.owner).opacity, ((CreateTextStickerTool) this.owner).fontId);


                CreateTextStickerTool.StickerEditCallback callBack = ((CreateTextStickerTool) this.owner).callback;
                if (callBack != null) {
                    // Runs before the reset below, so the item reflects the style as it was
                    // confirmed.
                    callBack.onStickerCommitted(labelItem);
                }
                ((CreateTextStickerTool) this.owner).setMText("");
                ((CreateTextStickerTool) this.owner).hideFontList();
                ((CreateTextStickerTool) this.owner).resetSticker();
                return;
            }
            case 5: {
                // With no callback set, close does nothing, leaving the text and panels as they
                // are.
                if (((CreateTextStickerTool) this.owner).callback != null) {
                    ((CreateTextStickerTool) this.owner).setMText("");
                    CreateTextStickerTool.StickerEditCallback callback = ((CreateTextStickerTool) this.owner).callback;
                    if (callback != null) {
                        callback.onStickerCleared();
                    }
                    ((CreateTextStickerTool) this.owner).hideFontList();
                    ((CreateTextStickerTool) this.owner).resetSticker();
                    return;
                }
                return;
            }
            default:
                throw null;
        }
    }

    public ToolbarClickListener(int i, Object obj) {
        this.index = i;
        this.owner = obj;
    }

}
