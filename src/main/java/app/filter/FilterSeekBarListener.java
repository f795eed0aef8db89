/*
 * Feeds each seek bar move to the editor's current filter adjuster, which turns progress into a
 * value on the current GPU filter; if either one is null, the move does nothing.
 */
package app.filter;

import android.widget.SeekBar;

import com.fenvovel.videoeditor.view.videoedit.BaseBottomVideo;

import com.daasuu.gpuv.egl.filter.GlFilter;

public final class FilterSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final BaseBottomVideo bottomVideo;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public FilterSeekBarListener(BaseBottomVideo video) {
        this.bottomVideo = video;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so progress set from code also adjusts the filter; both fields
        // are read fresh on each event.
        GlFilter activeFilter = this.bottomVideo.gpuFilter;
        if (activeFilter != null) {
            FilterAdjuster filterAdjuster = this.bottomVideo.filterAdapter;
            if (filterAdjuster != null) {
                filterAdjuster.adjust(activeFilter, progress);
            }
        }
    }
}
