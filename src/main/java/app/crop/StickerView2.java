package app.crop;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvovel.videoeditor.common.StickerView;

/**
 * A text sticker on the collage: the editor's StickerView with an edit handle; the delete handle
 * takes it off its parent.
 */
public class StickerView2 extends StickerView {
    public interface OperationListener {
        void onEdit(StickerView2 itemView);
    }

    public StickerView2(Context context) {
        super(context);
        setTextSticker(true);
    }

    public void setOperationListener(final OperationListener listener) {
        setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onSelected(StickerView stickerView) {
            }

            @Override
            public void onDeleted() {
                ((ViewGroup) getParent()).removeView(StickerView2.this);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                listener.onEdit(StickerView2.this);
            }
        });
    }
}
