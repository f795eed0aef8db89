/*
 * Shared completion callback for the four preview blurs started by BlurPreviewRunner. The index
 * picks which preview circle receives the blurred bitmap. The owner is cast to BlurPreviewRunner
 * to reach the bottom view.
 */
package app.editor.bottom;

import android.graphics.Bitmap;

import de.hdodenhof.circleimageview.CircleImageView;

import app.editor.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BlurResultHandler extends Lambda implements Function1 {
    // Selects which blur preview (imgBlur4..imgBlur7) receives the result.
    public final int index;
    /**
     * Typed as Object but must be a BlurPreviewRunner, because every branch casts it to one.
     */
    public final Object owner;

    @Override
    public final Object invoke(Object obj) {
        // For example, index 2 is created for the radius-10 task and updates imgBlur6.
        switch (this.index) {
            case 0:
                ((CircleImageView) ((BlurPreviewRunner) this.owner).owner.bottomView.findViewCached(ViewIds.imgBlur4)).setImageBitmap((Bitmap) obj);
                return Unit.INSTANCE;
            case 1:
                ((CircleImageView) ((BlurPreviewRunner) this.owner).owner.bottomView.findViewCached(ViewIds.imgBlur5)).setImageBitmap((Bitmap) obj);
                return Unit.INSTANCE;
            case 2:
                ((CircleImageView) ((BlurPreviewRunner) this.owner).owner.bottomView.findViewCached(ViewIds.imgBlur6)).setImageBitmap((Bitmap) obj);
                return Unit.INSTANCE;
            case 3:
                ((CircleImageView) ((BlurPreviewRunner) this.owner).owner.bottomView.findViewCached(ViewIds.imgBlur7)).setImageBitmap((Bitmap) obj);
                return Unit.INSTANCE;
            // Only indices 0 to 3 are handled; any other index throws instead of returning.
            default:
                throw null;
        }
    }

    public BlurResultHandler(int i, Object obj) {
        super(1);
        this.index = i;
        this.owner = obj;
    }
}
