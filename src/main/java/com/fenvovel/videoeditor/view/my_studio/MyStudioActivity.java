/*
 * Lists the files saved under DCIM/VideoMaker in a three-column grid and lets the user select and
 * delete them. initViews wires the toolbar icons and the grid, then loadVideos scans the folder
 * into the shared adapter. Per-item selection lives in the adapter, while selectMode tracks the
 * select-all toggle; updateHeader, resetSelection and showSelectionUi keep the header text and the
 * check-all and delete icons in step with it. Deleting asks for confirmation, removes the selected
 * files, notifies the media scanner, then resets selection and rescans the folder.
 */
package com.fenvovel.videoeditor.view.my_studio;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.ViewIds;
import app.editor.adapter.StudioAdapter;
import app.editor.adapter.StudioCallback;
import app.model.VideoFileInfo;
import app.ui.BaseActivity;

import com.fenvovel.videoeditor.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

public final class MyStudioActivity extends BaseActivity {

    /**
     * Created lazily by findViewCached and keyed by view id.
     */
    public HashMap viewCache15;

    /**
     * The grid's only adapter; ActionClickListener and the delete dialog also read and change its
     * selection state.
     */
    public final StudioAdapter adapter = new StudioAdapter();


    /**
     * Exposed through getSelectedVideo and setSelectedVideo.
     */
    public VideoFileInfo currentItem;
    /**
     * Toggled by the check-all icon; resetSelection and onBackPressed leave it unchanged.
     */
    public boolean selectMode;

    public final void updateHeader() {
        int countSelected = adapter.countSelected();
        // With 3 items selected the title reads "3 " followed by the selected string; with none it
        // falls back to the screen title.
        if (countSelected > 0) {
            AppCompatTextView headerTitle = ((AppCompatTextView) this.findViewCached(ViewIds.headerTitle));
            Intrinsics.checkExpressionValueIsNotNull(headerTitle, "headerTitle");
            headerTitle.setText(countSelected + " " + this.getString(R.string.selected));
        } else {
            AppCompatTextView headerTitle = ((AppCompatTextView) this.findViewCached(ViewIds.headerTitle));
            Intrinsics.checkExpressionValueIsNotNull(headerTitle, "headerTitle");
            headerTitle.setText(this.getHeaderTitle());
        }
    }

    /**
     * Leaves the grid with nothing selected, selection mode off and both selection icons hidden;
     * updateHeader runs last so the title is computed after the selections are cleared.
     */
    public final void resetSelection() {
        StudioAdapter adapter = this.adapter;
        adapter.setAllSelected(false);
        adapter.selectionMode = false;
        adapter.notifyDataSetChanged();
        ImageView icCheckAll = ((AppCompatImageView) this.findViewCached(ViewIds.icCheckAll));
        Intrinsics.checkExpressionValueIsNotNull(icCheckAll, "icCheckAll");
        icCheckAll.setVisibility(View.GONE);
        ImageView icDelete = ((AppCompatImageView) this.findViewCached(ViewIds.icDelete));
        Intrinsics.checkExpressionValueIsNotNull(icDelete, "icDelete");
        icDelete.setVisibility(View.GONE);
        this.updateHeader();
    }

    /**
     * Rebuilds the adapter list from DCIM/VideoMaker and toggles the empty-state image and label.
     * Given a.mp4 with a readable duration, b.mp4 without one, notes.txt and a subfolder, the list
     * becomes a.mp4 and notes.txt: subfolders are skipped, .mp4 files must pass the duration
     * check, and other files are kept as they are.
     */
    public final void loadVideos() {
        ArrayList tempList = new ArrayList();

        File dirFiles = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File videoMakerFolder = new File(dirFiles, "VideoMaker");
        // Creates the folder on first use; if creation fails, the exists check below skips the
        // scan, the list ends up empty and the empty-state views are left as they were.
        if (videoMakerFolder.exists() == false) {
            videoMakerFolder.mkdirs();
        }
        String rootResultPath = videoMakerFolder.getAbsolutePath();
        // Get all files
        File directoryFile = new File(rootResultPath);

        if (directoryFile.exists()) {
            boolean isEmpty = true;
            File[] files = directoryFile.listFiles();
            // listFiles returns null on an I/O error or when the path is not a directory; both
            // cases count as empty.
            if (files != null && files.length != 0) {

                for (File file : files) {
                    Intrinsics.checkExpressionValueIsNotNull(file, "file");
                    if (!file.isDirectory()) {
                        String absolutePath = file.getAbsolutePath();
                        Intrinsics.checkExpressionValueIsNotNull((Object) absolutePath, "file.absolutePath");
                        // Lowercasing lets the extension test match .MP4 as well.
                        String lowerCasePath = absolutePath.toLowerCase();
                        Intrinsics.checkExpressionValueIsNotNull((Object) lowerCasePath, "(this as java.lang.String).toLowerCase()");

                        if (lowerCasePath.endsWith(".mp4")) {
                            // Skip videos whose duration can't be read
                            try {
                                // An unreadable file throws in setDataSource, and a missing
                                // duration makes parseLong throw NumberFormatException; either way
                                // the catch skips the file.
                                MediaMetadataRetriever media = new MediaMetadataRetriever();
                                try {
                                    media.setDataSource(file.getAbsolutePath());
                                    String duration =
                                            media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                    Long.parseLong(duration);
                                } finally {
                                    // Released in finally so the retriever is freed even when
                                    // reading fails.
                                    media.release();
                                }
                            } catch (Exception e) {
                                continue;
                            }
                        }

                        // Each kept file clears isEmpty and hides the empty-state views.
                        isEmpty = false;
                        ImageView emptyDirectoryImage = (AppCompatImageView) this.findViewCached(ViewIds.emptyDirectoryImage);
                        Intrinsics.checkExpressionValueIsNotNull(emptyDirectoryImage, "emptyDirectoryImage");
                        emptyDirectoryImage.setVisibility(View.GONE);
                        AppCompatTextView emptyDirectoryLabel = (AppCompatTextView) this.findViewCached(ViewIds.emptyDirectoryLabel);
                        Intrinsics.checkExpressionValueIsNotNull(emptyDirectoryLabel, "emptyDirectoryLabel");
                        emptyDirectoryLabel.setVisibility(View.GONE);

                        String path = file.getAbsolutePath();
                        Intrinsics.checkExpressionValueIsNotNull((Object) path, "file.absolutePath");
                        tempList.add(new VideoFileInfo(path));

                    }
                }
            }

            // Reached only when the folder exists but no file was kept.
            if (isEmpty) {
                ImageView emptyDirectoryImage = (AppCompatImageView) this.findViewCached(ViewIds.emptyDirectoryImage);
                Intrinsics.checkExpressionValueIsNotNull(emptyDirectoryImage, "emptyDirectoryImage");
                emptyDirectoryImage.setVisibility(View.VISIBLE);
                AppCompatTextView emptyDirectoryLabel = (AppCompatTextView) this.findViewCached(ViewIds.emptyDirectoryLabel);
                Intrinsics.checkExpressionValueIsNotNull(emptyDirectoryLabel, "emptyDirectoryLabel");
                emptyDirectoryLabel.setVisibility(View.VISIBLE);
            }
        }

        // Sorted before the adapter list is cleared and refilled in place, so the grid shows the
        // comparator's order.
        Collections.sort(tempList, new VideoFileInfo.LastModifiedComparator());
        adapter.studios.clear();
        adapter.studios.addAll(tempList);
        adapter.notifyDataSetChanged();

        // With no files there is nothing to select, so selection mode and its icons are turned
        // off.
        if (tempList.size() < 1) {
            resetSelection();
        }
    }

    @Override
    public void onBackPressed() {

        // Back leaves the screen only when nothing is selected and the delete icon is hidden;
        // otherwise it just exits selection mode, clearing selections and hiding the icons.
        if (adapter.countSelected() <= 0) {
            ImageView icDelete = ((AppCompatImageView) findViewCached(ViewIds.icDelete));
            Intrinsics.checkExpressionValueIsNotNull(icDelete, "icDelete");
            if (icDelete.getVisibility() != View.VISIBLE) {
                super.onBackPressed();
                return;
            }
        }
        adapter.selectionMode = false;
        adapter.notifyDataSetChanged();
        adapter.setAllSelected(false);
        this.resetSelection();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_studio;
    }

    @Override
    public String getHeaderTitle() {
        String title = this.getString(R.string.my_studio);
        Intrinsics.checkExpressionValueIsNotNull((Object) title, "getString(R.string.my_studio)");
        return title;
    }

    @Override
    public void initData() {
        hideHeader();
        // Start with selections cleared and the selection icons hidden.
        resetSelection();
        updateHeader();

    }

    /**
     * Wires the toolbar icons, sets up the grid, attaches the adapter and loads the files;
     * loadVideos runs last, after the RecyclerView has its layout manager and adapter.
     */
    @Override
    public void initViews() {
        ((AppCompatImageView) this.findViewCached(ViewIds.icCheckAll)).setOnClickListener((OnClickListener) (new ActionClickListener(0, this)));
        ((AppCompatImageView) this.findViewCached(ViewIds.icBack)).setOnClickListener((OnClickListener) (new ActionClickListener(1, this)));
        ((AppCompatImageView) this.findViewCached(ViewIds.icDelete)).setOnClickListener((OnClickListener) (new OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Does nothing when no item is selected; otherwise asks for confirmation, and only
                // the yes action deletes.
                if (adapter.countSelected() > 0) {
                    ConstraintLayout baseRootView = (ConstraintLayout) findViewCached(ViewIds.baseRootView);
                    Intrinsics.checkExpressionValueIsNotNull(baseRootView, "baseRootView");
                    String message = getString(R.string.are_you_sure_delete);
                    Intrinsics.checkExpressionValueIsNotNull((Object) message, "getString(R.string.are_you_sure_delete)");
                    showYesNoDialog(baseRootView, message,
                            new Function0() {
                                @Override
                                public Object invoke() {
                                    // Walks the adapter list; the inner do-while skips items that
                                    // are not selected.
                                    Iterator iterator = adapter.studios.iterator();

                                    while (true) {
                                        VideoFileInfo data;
                                        do {
                                            if (!iterator.hasNext()) {
                                                // loadVideos clears and refills studios, so the
                                                // reload runs only once the walk is done.
                                                resetSelection();
                                                loadVideos();
                                                return Unit.INSTANCE;
                                            }
                                            data = (VideoFileInfo) iterator.next();
                                        } while (!data.selected);

                                        // Each file gets its own try, so one failure does not stop
                                        // the remaining deletions.
                                        try {
                                            File file = new File(data.path);
                                            if (file.exists()) {
                                                file.delete();
                                            }
                                            // The scan broadcast lets the media store notice that
                                            // the file is gone; it is sent even if the file did
                                            // not exist.
                                            MyStudioActivity.this.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(file.getAbsolutePath()))));
                                        } catch (Exception ignored) {
                                        }
                                    }
                                }
                            }, NoOpAction.INSTANCE);
                }
            }
        }));

        // Three columns; getSpanSize below decides how many columns each position takes.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup((GridLayoutManager.SpanSizeLookup) (new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // When the adapter reports 1 for a position, the item spans all 3 columns; any
                // other value, such as 0 or 2, takes a single cell.
                return adapter.getSpanSize(position) == 1 ? 3 : 1;
            }
        }));


        RecyclerView allMyStudioListView = ((RecyclerView) this.findViewCached(ViewIds.allMyStudioListView));
        Intrinsics.checkExpressionValueIsNotNull(allMyStudioListView, "allMyStudioListView");
        allMyStudioListView.setLayoutManager((RecyclerView.LayoutManager) layoutManager);
        RecyclerView allMyStudioListView2 = ((RecyclerView) this.findViewCached(ViewIds.allMyStudioListView));
        Intrinsics.checkExpressionValueIsNotNull(allMyStudioListView2, "allMyStudioListView");
        allMyStudioListView2.setAdapter((RecyclerView.Adapter) adapter);
        // MyStudioCallback only stores this activity for the adapter.
        adapter.adLoader = new MyStudioCallback(this);
        loadVideos();

    }

    public final boolean getSelectMode() {
        return this.selectMode;
    }

    public final void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public final VideoFileInfo getSelectedVideo() {
        return this.currentItem;
    }

    public final void setSelectedVideo(VideoFileInfo currentItem) {
        this.currentItem = currentItem;
    }

    /**
     * Counterpart of resetSelection: shows the delete and check-all icons and refreshes the
     * header, but leaves the adapter's selection mode as it is.
     */
    public final void showSelectionUi() {
        ImageView icDelete = ((AppCompatImageView) this.findViewCached(ViewIds.icDelete));
        Intrinsics.checkExpressionValueIsNotNull(icDelete, "icDelete");
        icDelete.setVisibility(View.VISIBLE);
        ImageView icCheckAll = ((AppCompatImageView) this.findViewCached(ViewIds.icCheckAll));
        Intrinsics.checkExpressionValueIsNotNull(icCheckAll, "icCheckAll");
        icCheckAll.setVisibility(View.VISIBLE);
        this.updateHeader();
    }

    /**
     * Holds a reference to the activity and overrides nothing here.
     */
    public static final class MyStudioCallback implements StudioCallback {
        public final MyStudioActivity activity;

        public MyStudioCallback(MyStudioActivity activity) {
            this.activity = activity;
        }
    }


    @Override
    public View findViewCached(int id) {
        // Each id is looked up once with findViewById and the stored view is reused afterwards; a
        // null result is stored too, but get then returns null, so the lookup simply repeats next
        // time.
        if (this.viewCache15 == null) {
            this.viewCache15 = new HashMap();
        }

        View view = (View) this.viewCache15.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache15.put(id, view);
        }

        return view;
    }

}
