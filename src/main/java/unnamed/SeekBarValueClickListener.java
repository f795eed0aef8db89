/*
 * Handles the two buttons of a value panel on a BaseBottomView. Mode 0 hides the panel, then
 * writes the seek bar's progress as the percent of the current item into the filter adapter and
 * into the effect adapter, each only when that adapter is set. Mode 1 toggles the panel, and any
 * other mode throws a NullPointerException.
 */
package unnamed;

import android.view.View;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvovel.videoeditor.base.baseview.BaseBottomView;

import app.editor.ViewIds;
import app.editor.adapter.FilterAdapter;
import app.model.FilterObject;

import kotlin.jvm.internal.Intrinsics;

public final class SeekBarValueClickListener implements View.OnClickListener {
    public final Object bottomView;
    public final int mode;

    public SeekBarValueClickListener(int mode,  Object bottomView) {
        this.mode=mode;
        this.bottomView=bottomView;
    }

    @Override
    public void onClick( View v ) {
        int mmode=mode;
        if(mmode!=0) {
            if(mmode!=1)
                throw null;
            else{
                (( BaseBottomView )bottomView).toggleValuePanel();
            }
        }
        else {
            // The panel is hidden first; the seek bar inside it keeps its progress, which is read
            // afterwards.
            ConstraintLayout constraintLayout = ( ConstraintLayout )(( BaseBottomView )bottomView).findViewCached(ViewIds.constraint_value) ;
            Intrinsics.checkExpressionValueIsNotNull( constraintLayout, "constraint_value" );
            constraintLayout.setVisibility( View.GONE );
            // The filter and effect adapters are checked separately, so when both are set the same
            // progress goes to both.
            if ((( BaseBottomView )bottomView).filterAdapter != null) {
                FilterAdapter filterAdapter =  (( BaseBottomView )bottomView).filterAdapter ;
                // The same itemListener object is passed as the item in both branches.
                FilterObject filterItem = (( BaseBottomView )bottomView).itemListener;
                SeekBar seekBar = ( SeekBar )(( BaseBottomView )bottomView).findViewCached( ViewIds.seekBarValue);
                Intrinsics.checkExpressionValueIsNotNull( seekBar, "seekBarValue" );
                // getProgress already returns an int, so the cast changes nothing; the value lies
                // within the seek bar's own range.
                filterAdapter.updatePercent( filterItem,  (int)seekBar.getProgress()) ;
            }

            if ((( BaseBottomView )bottomView).effectAdapter != null) {
                FilterAdapter effectAdapter = (( BaseBottomView )bottomView).effectAdapter ;
                FilterObject effectItem = (( BaseBottomView )bottomView).itemListener;
                SeekBar seekBar = ( SeekBar )(( BaseBottomView )bottomView).findViewCached( ViewIds.seekBarValue);
                Intrinsics.checkExpressionValueIsNotNull( seekBar, "seekBarValue" );
                effectAdapter.updatePercent( effectItem,  (int) seekBar.getProgress());
            }
        }


    }
}
