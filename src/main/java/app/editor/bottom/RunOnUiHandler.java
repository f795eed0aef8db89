/*
 * Takes a bitmap and posts an ApplyBlurBitmapRunnable so the filter adapter is updated on the UI
 * thread. The runnable is posted only when the view's context is an Activity; with any other
 * context the bitmap is dropped.
 */
package app.editor.bottom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.fenvovel.videoeditor.base.baseview.BaseBottomView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RunOnUiHandler extends Lambda implements Function1 {
    public final BaseBottomView view;

    @Override
    public Object invoke(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        Context context = this.view.getContext();
        if (!(context instanceof Activity)) {
            context = null;
        }
        Activity activity = (Activity) context;
        if (activity != null) {
            activity.runOnUiThread(new ApplyBlurBitmapRunnable(this, bitmap));
        }
        return Unit.INSTANCE;
    }

    public RunOnUiHandler(BaseBottomView baseBottomView) {
        super(1);
        this.view = baseBottomView;
    }
}
