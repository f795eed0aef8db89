package app.editor;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** Owner of the view in the middle of a bottom panel that shows the current frame. */
public class CenterBitmapOwner {
    public final CenterView centerView;

    public CenterBitmapOwner(ImageView view) {
        this.centerView = new CenterView(view);
    }

    public static final class CenterView {
        private final ImageView view;

        CenterView(ImageView view) {
            this.view = view;
        }

        public void setBitmapCenterView(Bitmap bitmap) {
            view.setImageBitmap(bitmap);
        }
    }
}
