/*
 * Receives the thumbnail bitmap loaded when the BACKGROUND panel first opens and posts a
 * BlurPreviewRunner with it to the UI thread. When the view's context is not an Activity, the
 * bitmap is dropped.
 */
package app.editor.bottom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.fenvovel.videoeditor.base.baseview.BaseBottomView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ThumbnailUiCallback extends Lambda implements Function1 {
    public final BaseBottomView bottomView;

    @Override
    public Object invoke(Object p1) {
        invoke((Bitmap) p1);
        return Unit.INSTANCE;
    }

    public ThumbnailUiCallback(BaseBottomView bottomView) {
        super(1);
        this.bottomView = bottomView;
    }

    public final void invoke(Bitmap bitmapThumb) {
        Context context = this.bottomView.getContext();
        Activity activity = (Activity) (context instanceof Activity ? context : null);
        if (activity != null) {
            activity.runOnUiThread(new BlurPreviewRunner(this, bitmapThumb));
        }
    }
}
