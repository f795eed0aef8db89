/*
 * Handles a tap on the second blur level. It marks imgBlur5 as selected by giving it a border,
 * clears the borders of the other preview circles, and records the level in blurIndex. It then
 * loads the selected source at size 240 asynchronously. The loaded bitmap goes to OnBitmapLoaded,
 * which blurs it with radius 7, and then to BlurLevel2Callback, which hands the result to the
 * view's callback.
 */
package app.editor.bottom;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.fenvovel.videoeditor.base.baseview.BaseBottomView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.editor.ViewIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BlurLevel2ClickListener implements View.OnClickListener {
    public final BaseBottomView view;

    @Override
    public final void onClick(View view) {
        CircleImageView circleImageView = (CircleImageView) this.view.findViewCached(ViewIds.imgBlur3);
        circleImageView.setBorderWidth(0);
        circleImageView = (CircleImageView) this.view.findViewCached(ViewIds.imgBlur4);
        circleImageView.setBorderWidth(0);
        CircleImageView circleImageView2 = (CircleImageView) this.view.findViewCached(ViewIds.imgBlur5);
        Context context = this.view.getContext();
        // The border width comes from a dimension resource, so it is in pixels for the current
        // screen density.
        circleImageView2.setBorderWidth(context.getResources().getDimensionPixelOffset(com.fenvovel.videoeditor.R.dimen.blur_border_width));
        circleImageView2 = (CircleImageView) this.view.findViewCached(ViewIds.imgBlur6);
        circleImageView2.setBorderWidth(0);
        circleImageView2 = (CircleImageView) this.view.findViewCached(ViewIds.imgBlur7);
        circleImageView2.setBorderWidth(0);
        BaseBottomView.Callback callback = this.view.callback;
        // When no callback is attached, null is passed as the source to load.
        this.view.loadBitmapAsync(callback != null ? callback.getSelectedText() : null, 240, new OnBitmapLoaded(this));
        this.view.blurIndex = 7;
    }

    public BlurLevel2ClickListener(BaseBottomView baseBottomView) {
        this.view = baseBottomView;
    }

    // Blurs the loaded bitmap with radius 7 and passes the result on.
    public static final class OnBitmapLoaded extends Lambda implements Function1 {
        public final BlurLevel2ClickListener listener;

        @Override
        public Object invoke(Object obj) {
            Bitmap bitmap = (Bitmap) obj;
            // Radius 7 matches the blurIndex stored by onClick.
            new BaseBottomView.BlurTask(7, new BlurLevel2Callback(this)).execute(new Bitmap[]{bitmap});
            return Unit.INSTANCE;
        }

        public OnBitmapLoaded(BlurLevel2ClickListener listener) {
            super(1);
            this.listener = listener;
        }
    }
}
