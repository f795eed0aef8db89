/*
 * Receives a bitmap and posts a BitmapSetRunnable carrying it to the UI thread, where the effect
 * adapter is updated.
 */
package app.editor.bottom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.fenvovel.videoeditor.base.baseview.BaseBottomView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BitmapUiCallback extends Lambda implements Function1 {
    public final BaseBottomView bottomView;

    @Override
    public Object invoke(Object p1) {
        invoke((Bitmap) p1);
        return Unit.INSTANCE;
    }

    public BitmapUiCallback(BaseBottomView bottomView) {
        super(1);
        this.bottomView = bottomView;
    }

    public final void invoke(Bitmap it) {
        Context context = this.bottomView.getContext();
        // Only an Activity context can post to the UI thread here. With any other context,
        // including a plain ContextWrapper, the bitmap is silently discarded.
        Activity activity = (Activity) (context instanceof Activity ? context : null);
        if (activity != null) {
            activity.runOnUiThread(new BitmapSetRunnable(this, it));
        }
    }
}
