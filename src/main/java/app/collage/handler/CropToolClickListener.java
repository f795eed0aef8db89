/*
 * Opens the crop panel for the collage frame's selected image. With no current image bitmap it
 * only hides the tools; otherwise it wires the close and check buttons to CropButtonListener,
 * loads the frame's original bitmap into the crop view, and fills a horizontal list of aspect
 * ratios whose choice sets the crop view's ratio.
 */
package app.collage.handler;

import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.fenvovel.collage.custom_view.CollageFrameLayout;
import com.fenvovel.collage.view.collage.CollageActivity;

import app.editor.ViewIds;
import app.editor.adapter.RatioAdapter;
import app.model.CropItem;
import kotlin.Unit;

public final class CropToolClickListener implements View.OnClickListener {
    public final CollageActivity activity;

    public CropToolClickListener(CollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ConstraintLayout cropArea = (ConstraintLayout) activity.findViewCached(ViewIds.cropArea);
        cropArea.setVisibility(View.VISIBLE);
        activity.hideHeader2();
        CollageFrameLayout collageFrameLayout =
                (CollageFrameLayout) activity.findViewCached(ViewIds.collageFrameLayout);
        // The crop panel has already been made visible and header2 hidden before this test, and
        // both stay that way when no image is selected.
        if (collageFrameLayout.getCurrentImageBitmap() == null) {
            activity.hideTools();
        } else {
            ((AppCompatImageView) activity.findViewCached(ViewIds.buttonClose))
                    .setOnClickListener(new CropButtonListener(0, this));
            ((AppCompatImageView) activity.findViewCached(ViewIds.buttonCheck))
                    .setOnClickListener(new CropButtonListener(1, this));
            ((CropImageView) activity.findViewCached(ViewIds.cropImageView)).setImageBitmap(
                    ((CollageFrameLayout) activity.findViewCached(ViewIds.collageFrameLayout))
                            .getCurrentOriginalBitmap());
            RecyclerView cropItemListView = (RecyclerView) activity.findViewCached(ViewIds.cropItemListView);
            cropItemListView.setLayoutManager(
                    new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            // Each tap on a ratio item calls this lambda with the item, cast to CropItem; a 16 by
            // 9 item gives setFixedAspectRatio(true) and then setAspectRatio(16, 9).
            cropItemListView.setAdapter(new RatioAdapter(item -> {
                CropItem cropItem = (CropItem) item;
                CropImageView cropImageView = (CropImageView) activity.findViewCached(ViewIds.cropImageView);
                // A width ratio of 10 stands for a free crop
                if (cropItem.ratioW == 10) {
                    cropImageView.setFixedAspectRatio(false);
                } else {
                    cropImageView.setFixedAspectRatio(true);
                    cropImageView.setAspectRatio(cropItem.ratioW, cropItem.ratioH);
                }
                return Unit.INSTANCE;
            }));
            // The button listeners and the adapter are created anew on every click, replacing any
            // set by an earlier opening.
            Log.e("more tools", "--> cropTool");
        }
    }

}
