/*
 * Reacts to a tap by clearing the border on imgBlur3 through imgBlur6 and giving imgBlur7 a
 * border. It then loads the callback's getSelectedText() value as a bitmap, passing 240; the value
 * is null when no callback is set. The work is chained through callbacks: loadBitmapAsync hands
 * the bitmap to BlurCallback, which starts a BlurTask at level 15 whose result goes to
 * BlurLevel4Callback.
 */
package app.editor.bottom;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import app.editor.ViewIds;
import com.fenvovel.videoeditor.base.baseview.BaseBottomView;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BlurClickListener implements View.OnClickListener {
    public final BaseBottomView bottomView;

    @Override
    public final void onClick(View v) {
        CircleImageView imgBlur3 = (CircleImageView) this.bottomView.findViewCached(ViewIds.imgBlur3);
        imgBlur3.setBorderWidth(0);
        CircleImageView imgBlur4 = (CircleImageView) this.bottomView.findViewCached(ViewIds.imgBlur4);
        imgBlur4.setBorderWidth(0);
        CircleImageView imgBlur5 = (CircleImageView) this.bottomView.findViewCached(ViewIds.imgBlur5);
        imgBlur5.setBorderWidth(0);
        CircleImageView imgBlur6 = (CircleImageView) this.bottomView.findViewCached(ViewIds.imgBlur6);
        imgBlur6.setBorderWidth(0);
        CircleImageView circleImageView = (CircleImageView) this.bottomView.findViewCached(ViewIds.imgBlur7);
        Context context = this.bottomView.getContext();
        // The border width comes from a dimension resource converted to whole pixels, so it scales
        // with screen density.
        circleImageView.setBorderWidth(context.getResources().getDimensionPixelOffset(com.fenvovel.videoeditor.R.dimen.blur_border_width));
        BaseBottomView.Callback callback = this.bottomView.callback;
        this.bottomView.loadBitmapAsync(callback != null ? callback.getSelectedText() : null, 240, new BlurCallback(this));
        // blurIndex is set right after the asynchronous load starts, so it already reads 15 before
        // the blurred bitmap arrives.
        this.bottomView.blurIndex = 15;
    }

    public BlurClickListener(BaseBottomView bottomView) {
        this.bottomView = bottomView;
    }

    /**
     * Bridges the loaded bitmap into a BlurTask at level 15, matching blurIndex. The bitmap is the
     * task's single execute argument.
     */
    static final class BlurCallback extends Lambda implements Function1 {
        final BlurClickListener outer;

        BlurCallback(BlurClickListener outer) {
            super(1);
            this.outer = outer;
        }

        @Override
        public Object invoke(Object p1) {
            invoke((Bitmap) p1);
            return Unit.INSTANCE;
        }

        public final void invoke(Bitmap it) {
            new BaseBottomView.BlurTask(15, new BlurLevel4Callback(this)).execute(new Bitmap[]{it});
        }
    }
}
