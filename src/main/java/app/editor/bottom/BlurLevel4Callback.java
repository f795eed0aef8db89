/*
 * Takes a blurred bitmap from the BlurCallback chain of BlurClickListener and forwards it to the
 * bottom view's callback through onBlurBitmapReady, as the level 1 to 3 callbacks do. When no
 * callback is attached, the result is discarded.
 */
package app.editor.bottom;

import android.graphics.Bitmap;

import com.fenvovel.videoeditor.base.baseview.BaseBottomView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BlurLevel4Callback extends Lambda implements Function1 {
    public final BlurClickListener.BlurCallback owner;

    @Override
    public Object invoke(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        BaseBottomView.Callback callback = this.owner.outer.bottomView.callback;
        if (callback != null) {
            callback.onBlurBitmapReady(bitmap);
        }
        return Unit.INSTANCE;
    }

    public BlurLevel4Callback(BlurClickListener.BlurCallback onBitmapLoaded) {
        super(1);
        this.owner = onBitmapLoaded;
    }
}
