/*
 * Last step of the level-3 blur chain. It takes the bitmap that BlurTask blurred with radius 10
 * and forwards it to the bottom view's callback. When no callback is attached, the result is
 * dropped.
 */
package app.editor.bottom;

import android.graphics.Bitmap;

import com.fenvovel.videoeditor.base.baseview.BaseBottomView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BlurLevel3Callback extends Lambda implements Function1 {
    public final BlurLevel3ClickListener.OnBitmapLoaded owner;

    @Override
    public Object invoke(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        BaseBottomView.Callback callback = this.owner.listener.view.callback;
        if (callback != null) {
            callback.onBlurBitmapReady(bitmap);
        }
        return Unit.INSTANCE;
    }

    public BlurLevel3Callback(BlurLevel3ClickListener.OnBitmapLoaded onBitmapLoaded) {
        super(1);
        this.owner = onBitmapLoaded;
    }
}
