/*
 * Handles a frame pick. The frame seek bar is enabled for every shape except NONE. The picked item
 * is then forwarded to the callback's onFrameItemPicked when a callback is attached.
 */
package app.editor.bottom;

import android.widget.SeekBar;

import com.fenvovel.videoeditor.base.baseview.BaseBottomView;

import app.editor.ViewIds;
import app.model.FrameItemObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FrameSelectedHandler extends Lambda implements Function1 {
    public final BaseBottomView view;

    @Override
    public Object invoke(Object obj) {
        FrameItemObject frameItemObject = (FrameItemObject) obj;
        SeekBar seekBar = (SeekBar) this.view.findViewCached(ViewIds.seekBarFrame);
        boolean enabled = true;
        if (frameItemObject.mode == FrameItemObject.FrameShape.NONE) {
            enabled = false;
        }
        // For example, picking NONE disables the bar, and a later pick of any other shape enables
        // it again.
        seekBar.setEnabled(enabled);
        BaseBottomView.Callback callback = this.view.callback;
        if (callback != null) {
            callback.onFrameItemPicked(frameItemObject);
        }
        return Unit.INSTANCE;
    }

    public FrameSelectedHandler(BaseBottomView baseBottomView) {
        super(1);
        this.view = baseBottomView;
    }
}
