/*
 * Keeps the change-time label in step with the seek bar while the user drags, using the same
 * progress-to-seconds rule as the confirm button. Start and stop of tracking are ignored.
 */
package app.filter;

import android.widget.SeekBar;

import app.editor.ViewIds;

import com.fenvovel.videoeditor.R;
import com.fenvovel.videoeditor.common.GTextView;
import com.fenvovel.videoeditor.view.videoedit.BaseBottomVideo;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeTimeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final BaseBottomVideo bottomVideo;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public ChangeTimeSeekListener(BaseBottomVideo video) {
        this.bottomVideo = video;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int position, boolean fromUser) {
        // Progress set from code, such as the setProgress call when the panel opens, leaves the
        // label alone.
        if (fromUser) {
            // Progress 37 gives (37 + 10) / 10 = 4.
            int seconds = (position + 10) / 10;
            GTextView tvTime = (GTextView) this.bottomVideo.getChildView(ViewIds.layout_change_time_tv_time);
            Intrinsics.checkExpressionValueIsNotNull(tvTime, "layout_change_time_tv_time");
            String format = this.bottomVideo.getResources().getString(R.string.time_image) + " %d";
            Object[] os = {Integer.valueOf(seconds)};
            String str = String.format(format, Arrays.copyOf(os, os.length));
            Intrinsics.checkExpressionValueIsNotNull((Object) str, "java.lang.String.format(format, *args)");
            // pic_image is appended after formatting, so the result matches the text built when
            // the panel opens.
            tvTime.setText(str + this.bottomVideo.getResources().getString(R.string.pic_image));
        }
    }
}
