/*
 * Handles clicks for four bottom-tool kinds, where kind picks both the index to highlight and the
 * mode to open. Each case clears all highlights and highlights its own index. Then, only when
 * BottomTools has a callback, it reaches FilterVideoActivity through that callback, hides the
 * adjust bar and opens the matching panel.
 */
package unnamed;

import android.view.View;

import com.fenvovel.video_filter.custom_view.BottomTools;
import com.fenvovel.video_filter.custom_view.SeekBarWithText;
import com.fenvovel.video_filter.ui.filter_video.FilterVideoActivity;

import app.editor.ViewIds;

public final class BottomToolsClickListener implements View.OnClickListener {
    /**
     * Selects the case in onClick: 0 effect, 1 filter, 2 adjust, 3 speed; any other value throws
     * NullPointerException from throw null.
     */
    public final int kind;
    /**
     * Must be a BottomTools, or the cast in every case fails.
     */
    public final Object target;

    public BottomToolsClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                BottomTools.clearHighlights((BottomTools) target);
                BottomTools.highlight((BottomTools) target, 0);
                BottomTools.Callback bottomToolsCallback4 = ((BottomTools) target).getCallback();
                if (bottomToolsCallback4 != null) {
                    // The callback must be a FilterVideoActivityCallback, or this cast throws
                    // ClassCastException. The highlight has already changed by this point, and it
                    // also changes when there is no callback.
                    FilterVideoActivity activity4 = ((FilterVideoActivity.FilterVideoActivityCallback) bottomToolsCallback4).getActivity();
                    FilterVideoActivity.hideAdjustBar(activity4);
                    // editMode is set before showFilterPanel and the fragment is added, so both
                    // run with the effect mode already in place.
                    activity4.editMode = FilterVideoActivity.EditMode.EFFECT;
                    activity4.showFilterPanel();
                    activity4.addEffectFragment();
                    SeekBarWithText seekBarAdjuster4 = (SeekBarWithText) activity4.findViewCached(ViewIds.seekBarAdjuster);
                    // The seek bar is hidden for effect, filter and speed; the adjust case leaves
                    // it unchanged.
                    seekBarAdjuster4.setVisibility(View.INVISIBLE);
                    return;
                }
                return;

            case 1:
                BottomTools.clearHighlights((BottomTools) target);
                BottomTools.highlight((BottomTools) target, 1);
                BottomTools.Callback bottomToolsCallback3 = ((BottomTools) target).getCallback();
                if (bottomToolsCallback3 != null) {
                    FilterVideoActivity activity3 = ((FilterVideoActivity.FilterVideoActivityCallback) bottomToolsCallback3).getActivity();
                    FilterVideoActivity.hideAdjustBar(activity3);
                    activity3.editMode = FilterVideoActivity.EditMode.FILTER;
                    activity3.showFilterPanel();
                    activity3.addFilterFragment();
                    SeekBarWithText seekBarAdjuster3 = (SeekBarWithText) activity3.findViewCached(ViewIds.seekBarAdjuster);
                    seekBarAdjuster3.setVisibility(View.INVISIBLE);
                    return;
                }
                return;

            case 2:
                BottomTools.clearHighlights((BottomTools) target);
                BottomTools.highlight((BottomTools) target, 2);
                BottomTools.Callback bottomToolsCallback2 = ((BottomTools) target).getCallback();
                if (bottomToolsCallback2 != null) {
                    FilterVideoActivity activity2 = ((FilterVideoActivity.FilterVideoActivityCallback) bottomToolsCallback2).getActivity();
                    FilterVideoActivity.hideAdjustBar(activity2);
                    activity2.editMode = FilterVideoActivity.EditMode.ADJUST;
                    activity2.showFilterPanel();
                    // Adjust inflates the bottom view instead of adding a fragment.
                    activity2.inflateBottomView();
                    return;
                }
                return;

            case 3:
                BottomTools.clearHighlights((BottomTools) target);
                BottomTools.highlight((BottomTools) target, 3);
                BottomTools.Callback bottomToolsCallback = ((BottomTools) target).getCallback();
                if (bottomToolsCallback != null) {
                    FilterVideoActivity activity = ((FilterVideoActivity.FilterVideoActivityCallback) bottomToolsCallback).getActivity();
                    FilterVideoActivity.hideAdjustBar(activity);
                    // Speed sets no edit mode, so editMode keeps whatever value the last tool
                    // left.
                    activity.showSpeedPanel();
                    SeekBarWithText seekBarAdjuster = (SeekBarWithText) activity.findViewCached(ViewIds.seekBarAdjuster);
                    seekBarAdjuster.setVisibility(View.INVISIBLE);
                    return;
                }
                return;

            default:
                throw null;
        }
    }
}
