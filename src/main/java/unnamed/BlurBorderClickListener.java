/*
 * Runs one of four actions on a BaseBottomView when a control is clicked, with the action picked
 * by the mode given at construction. Mode 0 cancels through the view's callback, mode 1 toggles
 * the value panel and mode 2 reports a crop change. Mode 3 resets the blur choice: it redraws the
 * borders of the five blur images, asks the callback to save, and then sets blurIndex to 0. The
 * target is kept as Object and cast to BaseBottomView on every click, so it must be one.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.fenvovel.videoeditor.R;

import com.fenvovel.videoeditor.base.baseview.BaseBottomView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.editor.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class BlurBorderClickListener implements View.OnClickListener {
    /**
     * Held as Object and cast to BaseBottomView in each branch; any other type fails with
     * ClassCastException at click time, not at construction.
     */
    public final Object bottomView;
    /**
     * Chooses the branch in onClick; only 0 to 3 are handled, and any other value reaches throw
     * null, which raises a NullPointerException.
     */
    public final int mode;

    public BlurBorderClickListener(int mode, final Object context) {
        this.mode=mode;
        this.bottomView=context;

    }

    @Override
    public void onClick( View v ) {
        int mmode=mode;
        if(mmode!=0) {
            if(mmode!=1) {
                if(mmode!=2) {
                    if(mmode!=3)
                        throw null;
                    else{
                        // only the first blur option keeps a border
                        CircleImageView blurView = ( CircleImageView )(( BaseBottomView )bottomView).findViewCached( ViewIds.imgBlur3 );
                        Intrinsics.checkExpressionValueIsNotNull( blurView, "imgBlur3" );
                        Context context = (( BaseBottomView )bottomView).getContext();
                        Intrinsics.checkExpressionValueIsNotNull( context, "context" );
                        // getDimensionPixelOffset turns the dimension resource into whole pixels
                        // for the border width, while the four other images get width 0.
                        blurView.setBorderWidth( context.getResources().getDimensionPixelOffset( R.dimen.blur_border_width ) );
                        blurView = ( CircleImageView )(( BaseBottomView )bottomView).findViewCached( ViewIds.imgBlur4 );
                        Intrinsics.checkExpressionValueIsNotNull( blurView, "imgBlur4" );
                        blurView.setBorderWidth( 0 );
                        blurView = ( CircleImageView )(( BaseBottomView )bottomView).findViewCached( ViewIds.imgBlur5 );
                        Intrinsics.checkExpressionValueIsNotNull( blurView, "imgBlur5" );
                        blurView.setBorderWidth( 0 );
                        blurView = ( CircleImageView )(( BaseBottomView )bottomView).findViewCached( ViewIds.imgBlur6 );
                        Intrinsics.checkExpressionValueIsNotNull( blurView, "imgBlur6" );
                        blurView.setBorderWidth( 0 );
                        blurView = ( CircleImageView )(( BaseBottomView )bottomView).findViewCached( ViewIds.imgBlur7 );
                        Intrinsics.checkExpressionValueIsNotNull( blurView, "imgBlur7" );
                        blurView.setBorderWidth( 0 );
                        // The callback field may be unset, so every callback call in this listener
                        // sits behind a null check and is skipped quietly when there is none.
                        BaseBottomView.Callback callback = (( BaseBottomView )bottomView).callback;
                        if (callback != null) {
                            // The save request is made before blurIndex is reset to 0 on the next
                            // statement.
                            callback.onSaveRequested();
                        }
                        (( BaseBottomView )bottomView).blurIndex = 0;
                    }
                }
                else{
                    // Mode 2 changes no view state here; it only forwards onCropChanged when a
                    // callback exists.
                    BaseBottomView.Callback callback = (( BaseBottomView )bottomView).callback;
                    if (callback != null) {
                        callback.onCropChanged();
                    }
                }
            }
            else{
                (( BaseBottomView )bottomView).toggleValuePanel();
            }
        }
        else{
            // Mode 0 only forwards onCancel and leaves the panel's fields as they are.
            BaseBottomView.Callback callback = (( BaseBottomView )bottomView).callback;
            if (callback != null) {
                callback.onCancel();
            }
        }


    }
}
