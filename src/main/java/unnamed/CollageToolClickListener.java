/*
 * Sends clicks to the CollageActivity held in activity, with kind choosing the action: 0 hides
 * tools, 1 enables change-position mode, 2 shows the image list, 3 resets the current image, 4
 * rotates it. Cases 1, 3 and 4 work on the CollageFrameLayout found by id.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;
import android.util.Log;
import android.view.View;

import com.fenvovel.collage.custom_view.CollageFrameLayout;
import com.fenvovel.collage.view.collage.CollageActivity;
import com.fenvovel.videoeditor.R;

import app.editor.ViewIds;

public final class CollageToolClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as Object but cast to CollageActivity in every case.
     */
    public final Object activity;

    public CollageToolClickListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((CollageActivity) this.activity).hideTools();
                break;

            case 1:
                Log.e("more tools", "--> changePositionTool");
                ((CollageFrameLayout) ((CollageActivity) this.activity).findViewCached(ViewIds.collageFrameLayout)).setChangePositionMode(true);
                CollageActivity activityToast = (CollageActivity) this.activity;
                Toast.makeText((Activity) activityToast, activityToast.getString(R.string.select_other_image), Toast.LENGTH_SHORT).show();
                break;

            case 2:
                Log.e("more tools", "--> changePhotoTool");
                ((CollageActivity) this.activity).showAllImageList();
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
                // Any kind outside 0 to 4 throws NullPointerException.
                throw null;
        }
    }
}
