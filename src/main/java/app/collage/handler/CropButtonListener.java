/*
 * Click handler for the crop panel's close and check buttons; kind picks the action, and owner
 * must be the CropToolClickListener that created it, whose activity is used.
 */
package app.collage.handler;

import android.graphics.Bitmap;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.fenvovel.collage.custom_view.CollageFrameLayout;
import com.fenvovel.collage.view.collage.CollageActivity;

import app.editor.ViewIds;

public final class CropButtonListener implements View.OnClickListener {
    // 0: close button, 1: check button
    public final int kind;
    public final Object owner;

    public CropButtonListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // The cast throws ClassCastException if owner is of any other type.
        CollageActivity activity = ((CropToolClickListener) owner).activity;
        if (kind != 0) {
            // Any kind other than 0 or 1 throws a NullPointerException through throw null.
            if (kind != 1) {
                throw null;
            }
            ConstraintLayout cropArea = (ConstraintLayout) activity.findViewCached(ViewIds.cropArea);
            cropArea.setVisibility(View.GONE);
            CollageFrameLayout frame = (CollageFrameLayout) activity.findViewCached(ViewIds.collageFrameLayout);
            CropImageView cropImageView = (CropImageView) activity.findViewCached(ViewIds.cropImageView);
            // Check path: the crop view's current selection is cut out and becomes the frame's
            // current bitmap before the panel closes.
            Bitmap croppedImage = cropImageView.getCroppedImage();
            frame.setCurrentBitmap(croppedImage);
            activity.showHeader2();
            activity.hideTools();
            return;
        }
        // Close path: the panel is hidden and the header and tools restored, leaving the frame's
        // bitmap untouched.
        ConstraintLayout cropArea = (ConstraintLayout) activity.findViewCached(ViewIds.cropArea);
        cropArea.setVisibility(View.GONE);
        activity.showHeader2();
        activity.hideTools();
    }

}
