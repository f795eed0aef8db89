/*
 * Applies the change-time panel's choice: it converts the seek bar progress to whole seconds,
 * passes them to seekTo, shows the home strip again, calls onEditDismissed and then hides the
 * layout panels. Unlike the tap handlers it has no debounce.
 */
package app.filter;

import android.view.View;
import android.widget.SeekBar;

import app.editor.ViewIds;

import com.fenvovel.videoeditor.view.videoedit.BaseBottomVideo;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeTimeConfirmClickListener implements View.OnClickListener {
    public final BaseBottomVideo bottomVideo;

    @Override
    public final void onClick(View view) {
        SeekBar seekBarChangeTime = (SeekBar) this.bottomVideo.getChildView(ViewIds.seekBar_change_time);
        Intrinsics.checkExpressionValueIsNotNull(seekBarChangeTime, "seekBar_change_time");
        // Integer division maps progress 0-9 to 1, 10-19 to 2 and so on; progress 25 gives (25 +
        // 10) / 10 = 3.
        int seconds = (seekBarChangeTime.getProgress() + 10) / 10;
        String message = "progress = " + seconds;
        Intrinsics.checkParameterIsNotNull(message, "message");
        BaseBottomVideo.EditCallback editCallback = this.bottomVideo.callback;
        if (editCallback != null) {
            editCallback.seekTo(seconds);
        }
        BaseBottomVideo baseBottomVideo = this.bottomVideo;
        View itemHomeVideo = baseBottomVideo.getChildView(ViewIds.item_home_video);
        Intrinsics.checkExpressionValueIsNotNull(itemHomeVideo, "item_home_video");
        itemHomeVideo.setVisibility(View.VISIBLE);
        BaseBottomVideo.EditCallback editCallback2 = this.bottomVideo.callback;
        if (editCallback2 != null) {
            editCallback2.onEditDismissed();
        }
        // Panels are hidden last, after the callback has seen the dismissal.
        this.bottomVideo.hideLayoutItems();
    }

    public ChangeTimeConfirmClickListener(BaseBottomVideo video) {
        this.bottomVideo = video;
    }
}
