/*
 * Switches a BaseBottomView between size options and a value panel, choosing by the mode fixed at
 * construction. Modes 0 to 4 each map to one spanCount value (0 to 1, 1 to 3, 2 to 2, 3 to 4, 4 to
 * 5), and mode 5 toggles the value panel. A size branch acts only when its value differs from the
 * current spanCount. It then dims the old button through dimButton, makes its own icon fully
 * opaque, stores the new spanCount and reports it with onSizeChanged. spanCount is the state
 * shared by all branches and is what tells dimButton which icon to fade.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.fenvovel.videoeditor.base.baseview.BaseBottomView;

import app.editor.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class BottomViewModeClickListener implements View.OnClickListener {
    /**
     * Cast to BaseBottomView on each click; its spanCount, callback and cached child views are
     * read fresh every time.
     */
    public final Object bottomView;
    /**
     * Valid values are 0 to 5; any other value reaches throw null and raises a
     * NullPointerException.
     */
    public final int mode;

    public BottomViewModeClickListener(int mode,  Object bottomView) {
        this.mode=mode;
        this.bottomView=bottomView;
    }

    @Override
    public void onClick( View v ) {
        int mmode=mode;
        if(mmode!=0) {
            if(mmode!=1) {
                if(mmode!=2) {
                    if(mmode!=3) {
                        if(mmode!=4) {
                            // Mode 5 leaves spanCount and the icons untouched.
                            if(mmode!=5)
                                throw null;
                            else
                            (( BaseBottomView )bottomView).toggleValuePanel();
                        }
                        else {
                            // dimButton gets the old spanCount before it is overwritten. Example:
                            // with spanCount 3, a click here calls dimButton(3), lights imgBottom,
                            // stores 5 and sends onSizeChanged(5), and a second click finds 5 and
                            // does nothing.
                            if ((( BaseBottomView )bottomView).spanCount != 5) {
                                (( BaseBottomView )bottomView).dimButton((( BaseBottomView )bottomView).spanCount);
                                // The view is cast to AppCompatImageView but only used as an
                                // ImageView for setAlpha, where 1.0 means fully opaque.
                                ImageView icon = ( AppCompatImageView ) ((( BaseBottomView )bottomView)).findViewCached( ViewIds.imgBottom );
                                Intrinsics.checkExpressionValueIsNotNull( icon, "imgBottom" );
                                icon.setAlpha( 1.0F );
                                (( BaseBottomView )bottomView).spanCount = 5;

                                BaseBottomView.Callback callback = (( BaseBottomView )bottomView).callback;
                                if (callback != null) {
                                    // The callback receives the value read back from the field,
                                    // which is 5 in this branch.
                                    callback.onSizeChanged((( BaseBottomView )bottomView).spanCount);
                                }
                            }
                        }
                    }
                    else {
                        // Mode 3 maps to spanCount 4 and lights imgTop, with the same dim, light,
                        // store and report order.
                        if ((( BaseBottomView )bottomView).spanCount != 4) {
                            (( BaseBottomView )bottomView).dimButton((( BaseBottomView )bottomView).spanCount);
                            // Only the new icon is set to full alpha here, because the old one was
                            // already handled by dimButton.
                            ImageView icon = ( AppCompatImageView ) ((( BaseBottomView )bottomView)).findViewCached( ViewIds.imgTop );
                            Intrinsics.checkExpressionValueIsNotNull( icon, "imgTop" );
                            icon.setAlpha( 1.0F );
                            (( BaseBottomView )bottomView).spanCount = 4;

                            BaseBottomView.Callback callback = (( BaseBottomView )bottomView).callback;
                            if (callback != null) {
                                callback.onSizeChanged((( BaseBottomView )bottomView).spanCount);
                            }
                        }
                    }
                }
                else {
                    // Mode 2 maps to spanCount 2 and lights imgFull; mode and spanCount happen to
                    // match only in this branch.
                    if ((( BaseBottomView )bottomView).spanCount != 2) {
                        (( BaseBottomView )bottomView).dimButton((( BaseBottomView )bottomView).spanCount);
                        ImageView icon = ( AppCompatImageView ) ((( BaseBottomView )bottomView)).findViewCached( ViewIds.imgFull );
                        Intrinsics.checkExpressionValueIsNotNull( icon, "imgFull" );
                        icon.setAlpha( 1.0F );
                        (( BaseBottomView )bottomView).spanCount = 2;

                        BaseBottomView.Callback callback = (( BaseBottomView )bottomView).callback;
                        if (callback != null) {
                            callback.onSizeChanged((( BaseBottomView )bottomView).spanCount);
                        }
                    }
                }
            }
            else {
                // Mode 1 maps to spanCount 3, not 1, and lights imgFit.
                if ((( BaseBottomView )bottomView).spanCount != 3) {
                    (( BaseBottomView )bottomView).dimButton((( BaseBottomView )bottomView).spanCount);
                    ImageView icon = ( AppCompatImageView ) ((( BaseBottomView )bottomView)).findViewCached( ViewIds.imgFit );
                    Intrinsics.checkExpressionValueIsNotNull( icon, "imgFit" );
                    icon.setAlpha( 1.0F );
                    (( BaseBottomView )bottomView).spanCount = 3;

                    // onSizeChanged fires only after spanCount is stored, so a callback that reads
                    // the field sees the new value.
                    BaseBottomView.Callback callback = (( BaseBottomView )bottomView).callback;
                    if (callback != null) {
                        callback.onSizeChanged((( BaseBottomView )bottomView).spanCount);
                    }
                }
            }
        }
        else {
            // dim the previously chosen option, then highlight the new one
            if ((( BaseBottomView )bottomView).spanCount != 1) {
                (( BaseBottomView )bottomView).dimButton((( BaseBottomView )bottomView).spanCount);
                // Mode 0 maps to spanCount 1 and lights imgNoName.
                ImageView icon = ( AppCompatImageView ) ((( BaseBottomView )bottomView)).findViewCached( ViewIds.imgNoName );
                Intrinsics.checkExpressionValueIsNotNull( icon, "imgNoName" );
                icon.setAlpha( 1.0F );
                (( BaseBottomView )bottomView).spanCount = 1;

                BaseBottomView.Callback callback = (( BaseBottomView )bottomView).callback;
                if (callback != null) {
                    callback.onSizeChanged((( BaseBottomView )bottomView).spanCount);
                }
            }
        }

    }
}
