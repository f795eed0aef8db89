/*
 * Routes a click on one of the four property tabs to the editor's matching select method. The
 * index is fixed at construction: 0 text, 1 border, 2 label, 3 opacity. The owner must be a
 * CreateTextStickerTool. Any other index throws a NullPointerException through throw null.
 */
package com.library.greensoft.add_text_to_photo_module;

import android.view.View;

public final class PropertyTabClickListener implements View.OnClickListener {
    public final int index;
    public final Object owner;

    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                ((CreateTextStickerTool) this.owner).selectTextProperty();
                return;
            case 1:
                ((CreateTextStickerTool) this.owner).selectBorderProperty();
                return;
            case 2:
                ((CreateTextStickerTool) this.owner).selectLabelProperty();
                return;
            case 3:
                ((CreateTextStickerTool) this.owner).selectOpacityProperty();
                return;
            default:
                throw null;
        }
    }

    public PropertyTabClickListener(int i, Object obj) {
        this.index = i;
        this.owner = obj;
    }
}
