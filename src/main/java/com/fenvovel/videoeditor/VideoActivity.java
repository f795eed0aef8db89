/*
 * MediaManager, a ViewModel, owns the loaded media, the folders and the selection. The activity
 * observes its two LiveData streams: it redraws the folder list when all media arrives and
 * forwards the processed selection to SelectionCallback. The ViewPager's current index is also the
 * media mode passed to filterItems, getFolders and the page lookup, so tab order, pager order and
 * MediaPickerFragment.mode must agree. Pages report each toggle through onMediaSelected, and the
 * done action only starts saveThumbnails; the selection comes back later through
 * getProcessedLiveData.
 */
package com.fenvovel.videoeditor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import app.editor.OpenEditorRunnable;
import app.editor.adapter.EditorPagerAdapter;
import app.editor.adapter.FolderAdapter;
import app.gallery.MediaManager;
import app.media.picker.MediaData;
import app.media.picker.MediaPickerFragment;
import app.ui.ActivityNav;
import app.ui.BaseActivity;
import kotlin.Unit;

/**
 * Picks the videos and photos of a video project: pages of videos, photos and both (MediaPickerFragment
 * over MediaManager), the page's folders, and the count of chosen items. Done turns the chosen photos
 * into thumbnails, then opens EditVideoActivity with the selection in the order it was chosen; opened
 * from the editor (key_from_edit_video) it hands the selection back under key_receiver instead.
 */
public final class VideoActivity extends BaseActivity {
    /**
     * Set in initData; folder clicks, the done action and showFolders all read it.
     */
    public MediaManager manager;
    public ViewPager pager;
    /**
     * A folder click refills only the current page, with a fresh copy of the manager's list for
     * that folder and page index; the localised recent label is passed along with them.
     */
    public final FolderAdapter folderAdapter = new FolderAdapter(folder -> {
        MediaPickerFragment page = page(pager.getCurrentItem());
        if (page != null) page.updateMediaList(new ArrayList<>(manager.filterItems(folder, pager.getCurrentItem(), getString(R.string.recent))));
        return Unit.INSTANCE;
    });

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public void initData() {
        manager = new ViewModelProvider(this).get(MediaManager.class);
        // The processed selection goes to SelectionCallback; any change to all media refreshes the
        // current page's folders.
        manager.getProcessedLiveData().observe(this, new SelectionCallback(this));
        manager.getAllLiveData().observe(this, list -> showFolders());
        // 1 loads the videos, anything else the photos.
        manager.loadMedia(1);
        manager.loadMedia(0);
    }

    @Override
    public void initViews() {
        RecyclerView folders = findViewById(R.id.folderRv);
        folders.setLayoutManager(new LinearLayoutManager(this));
        folders.setAdapter(folderAdapter);
        pager = findViewById(R.id.viewPager);
        pager.setAdapter(new EditorPagerAdapter(this, getSupportFragmentManager()));
        // Tab clicks only move the pager, so both tab clicks and swipes refresh the folders and
        // highlight here.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showFolders();
            }
        });
        ViewGroup tabs = findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Copied into an effectively final local so each click listener keeps its own index.
            int page = i;
            tabs.getChildAt(i).setOnClickListener(v -> pager.setCurrentItem(page));
        }
        setLeftAction(() -> {
            onBackPressed();
            return Unit.INSTANCE;
        });
        setRightAction(R.drawable.ic_done_white_24dp, () -> {
            // With nothing chosen the done action does nothing; otherwise it shows the spinner and
            // asks for thumbnails at the screen width in pixels.
            if (!manager.getSelectedItems().isEmpty()) {
                showLoading();
                manager.saveThumbnails(getResources().getDisplayMetrics().widthPixels);
            }
            return Unit.INSTANCE;
        });
        showFolders();
    }

    /** Called by a page when one of its items is chosen or let go (its isSelected already flipped). */
    public void onMediaSelected(MediaData media) {
        if (media.isSelected) manager.select(media);
        else manager.deselect(media);
        // The label reads, for example, 3 followed by the selected string, and is hidden at zero.
        int count = manager.getSelectedItems().size();
        TextView label = findViewById(R.id.selected_label);
        label.setText(count + " " + getString(R.string.selected));
        label.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    public void hideMediaPanel() {
        hideLoading();
    }

    public void showFolders() {
        ViewGroup tabs = findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Current tab at full opacity, the others at half.
            tabs.getChildAt(i).setAlpha(i == pager.getCurrentItem() ? 1f : 0.5f);
        }
        // The adapter's list is replaced in place, then fully refreshed.
        folderAdapter.folders.clear();
        folderAdapter.folders.addAll(manager.getFolders(pager.getCurrentItem(), getString(R.string.recent)));
        folderAdapter.notifyDataSetChanged();
    }

    /**
     * Finds the attached MediaPickerFragment whose mode equals the given pager index; null when
     * none is attached yet.
     */
    private MediaPickerFragment page(int mode) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MediaPickerFragment && ((MediaPickerFragment) fragment).mode == mode) {
                return (MediaPickerFragment) fragment;
            }
        }
        return null;
    }

    // A clip trimmed from a page (request 4) is kept as the trimmed file from then on.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MediaPickerFragment page = page(pager.getCurrentItem());
        // Only a successful trim (request 4) with data and an attached current page is used.
        if (requestCode != 4 || resultCode != RESULT_OK || data == null || page == null) return;
        Bundle bundle = data.getBundleExtra("key_bundle");
        // The trimmed item is taken from the page's selectedPosition, so that must still point at
        // it when the result arrives; key_duration arrives as a double and is cut to a long, e.g.
        // 12.9 becomes 12.
        MediaData media = page.adapter.mediaDatas.get(page.selectedPosition);
        media.setTrimPath(bundle.getString("key_output"));
        media.setTrimDuration((long) bundle.getDouble("key_duration"));
        media.setTrimmed(true);
        page.adapter.notifyItemChanged(page.selectedPosition);
    }

    /** Gets the chosen items once their photos are prepared and passes them on. */
    public static final class SelectionCallback implements Observer<ArrayList<MediaData>> {
        public final VideoActivity activity;

        public SelectionCallback(VideoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onChanged(ArrayList<MediaData> list) {
            Bundle from = activity.getIntent().getBundleExtra("key_bundle");
            // A non-null key_from_edit_video string means the editor opened this picker: the list
            // is returned under key_receiver and the activity finishes. Otherwise
            // OpenEditorRunnable is posted to the UI thread.
            if (from != null && from.getString("key_from_edit_video") != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("key_receiver", list);
                ActivityNav.finishWithResult(activity, bundle);
            } else {
                activity.runOnUiThread(new OpenEditorRunnable(this, list));
            }
        }
    }
}
