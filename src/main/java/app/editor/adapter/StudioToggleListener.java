package app.editor.adapter;

import android.widget.CompoundButton;

import com.fenvovel.videoeditor.view.my_studio.MyStudioActivity;

import app.model.VideoFileInfo;

/**
 * Stores the checked state on the file info, then refreshes the activity header and its
 * all-selected mode.
 */
public final class StudioToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final StudioAdapter.StudioItemHolder owner;
    public final VideoFileInfo setting;

    public StudioToggleListener(StudioAdapter.StudioItemHolder studioItemHolder, VideoFileInfo videoFileInfo) {
        this.owner = studioItemHolder;
        this.setting = videoFileInfo;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.setting.selected = isChecked;
        StudioCallback studioCallback = this.owner.adapter.adLoader;
        if (studioCallback != null) {
            // The callback must be a MyStudioActivity.MyStudioCallback. Any other StudioCallback
            // fails the cast.
            MyStudioActivity.MyStudioCallback callback = (MyStudioActivity.MyStudioCallback) studioCallback;
            callback.activity.updateHeader();
            boolean allSelected = true;
            // The mode is true only when every studio is selected (the ad row is no studio). E.g.
            // 3 of 4 gives false.
            if (callback.activity.adapter.countSelected() != callback.activity.adapter.studios.size()) {
                allSelected = false;
            }
            callback.activity.setSelectMode(allSelected);
        }
    }
}
