package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.fenvovel.collage.custom_view.CollageFrameLayout;
import com.fenvovel.collage.view.collage.CollageActivity;
import com.fenvovel.videoeditor.R;

import app.editor.ViewIds;

/**
 * Kinds are 0 hide tools, 1 position change, 2 image list, 3 resetCurrentImage and 4 rotate.
 * activity must be a CollageActivity.
 */
public final class CollageToolClickListener implements View.OnClickListener {
    public final int kind;
    public final Object activity;

    public CollageToolClickListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                CollageActivity.hideTools((CollageActivity) this.activity);
                break;

            case 1:
                Log.e("more tools", "--> changePositionTool");
                ((CollageFrameLayout) ((CollageActivity) this.activity).findViewCached(ViewIds.collageFrameLayout)).setChangePositionMode(true);
                CollageActivity activityToast = (CollageActivity) this.activity;
                // The select_other_image text is passed to w.a.a.e.b, and the result is shown.
                w.a.a.e.b((Activity) activityToast, activityToast.getString(R.string.select_other_image)).show();
                break;

            case 2:
                Log.e("more tools", "--> changePhotoTool");
                CollageActivity.showAllImageList((CollageActivity) this.activity);
                break;

            case 3:
                Log.e("more tools", "--> flipTool");
                ((CollageFrameLayout) ((CollageActivity) this.activity).findViewCached(ViewIds.collageFrameLayout)).resetCurrentImage();
                break;

            case 4:
                Log.e("more tools", "--> rotateTool");
                ((CollageFrameLayout) ((CollageActivity) this.activity).findViewCached(ViewIds.collageFrameLayout)).rotateCurrentImage();
                break;

            default:
                // Kinds above 4 throw a NullPointerException.
                throw null;
        }
    }
}
