/*
 * Runs the home screen. initViews attaches a ClickHandler, with its index, to each button.
 * initData sets up animations, storage permissions and the recent-files list, then either offers
 * the rate dialog or asks the application for an interstitial, and finally starts CleanupTask on a
 * new thread. onResume reloads the files in DCIM/VideoMaker whenever write permission is held.
 * Camera capture runs in a fixed order: ClickHandler sets capturePhoto, the permission result
 * under 1002 calls takePhoto or recordVideo, and onActivityResult under 1001 or 1991 opens the
 * image or video editor.
 */
package com.fenvovel.videoeditor;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.loader.content.CursorLoader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornevio.FullScreenAdsUtils;
import com.fenvovel.video_filter.custom_view.ImageViewRounded;
import com.fenvovel.videoeditor.base.VideoApplication;

import de.hdodenhof.circleimageview.CircleImageView;

import app.editor.rate.AdRateHelper;
import app.editor.rate.AppPreferences;
import app.editor.NullCheckSubscriber;
import app.editor.ScreenshotSaver;
import app.editor.ViewIds;
import app.ui.BaseActivity;
import app.media.picker.MediaData;
import app.model.VideoFileInfo;
import app.editor.adapter.MyStudioAdapter;
import app.ui.ActivityNav;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

public final class HomeActivity extends BaseActivity {

    /**
     * Called on every onResume. It shows the full-screen ad only when FullScreenAdsUtils reports
     * it ready, and otherwise does nothing.
     */
    private void showDialog() {
       if (FullScreenAdsUtils.isFullScreenAdsReadyToShow()) FullScreenAdsUtils.showFullScreenAds();
    }

    /**
     * Set by ClickHandler cases 5 and 6 and read in onRequestPermissionsResult to pick photo
     * (true) or video (false) after the camera permission is granted.
     */
    public boolean capturePhoto;
    /**
     * Guards the share button: it stays true from a click until the 1000 ms timer finishes, so
     * taps in between are ignored.
     */
    public boolean shareInProgress;
    public VideoFileInfo selectedMedia;
    /**
     * Request code for the storage permission request in initData. onRequestPermissionsResult has
     * no branch for 1, so granting it starts nothing there.
     */
    public final int permissionRequestCode = 1;
    public final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Path of the temp JPEG made by takePhoto. onActivityResult passes it to EditImageActivity
     * under key_path when code 1001 returns OK.
     */
    public String capturedImagePath = "";
    /**
     * Holds the recent-file rows. loadMediaFiles clears and refills it, and initData attaches it
     * to the list view.
     */
    public final MyStudioAdapter mediaAdapter = new MyStudioAdapter();

    public final VideoFileInfo getSelectedMedia() {
        return this.selectedMedia;
    }

    public final void setSelectedMedia(VideoFileInfo selectedMedia) {
        this.selectedMedia = selectedMedia;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public boolean shouldShowHeader() {
        return false;
    }

    @Override
    public void initViews() {
        ((AppCompatTextView) this.findViewCached(ViewIds.moreButton)).setOnClickListener(new com.fenvovel.videoeditor.ClickHandler(1, this));
        ((ImageViewRounded) this.findViewCached(ViewIds.imgPhotos)).setOnClickListener(new com.fenvovel.videoeditor.ClickHandler(2, this));
        ((ImageViewRounded) this.findViewCached(ViewIds.imgVideos)).setOnClickListener(new com.fenvovel.videoeditor.ClickHandler(3, this));
        ((ImageViewRounded) this.findViewCached(ViewIds.imgCollage)).setOnClickListener(new com.fenvovel.videoeditor.ClickHandler(4, this));
        ((AppCompatImageView) this.findViewCached(ViewIds.ivVideo)).setOnClickListener(new com.fenvovel.videoeditor.ClickHandler(5, this));
        ((AppCompatImageView) this.findViewCached(ViewIds.ivPicture)).setOnClickListener(new com.fenvovel.videoeditor.ClickHandler(6, this));
        ((AppCompatImageView) this.findViewCached(ViewIds.imgCamera)).setOnClickListener(new com.fenvovel.videoeditor.ClickHandler(7, this));
        ((ConstraintLayout) this.findViewCached(ViewIds.contrains_full_screen)).setOnClickListener(new com.fenvovel.videoeditor.ClickHandler(8, this));
        ((ImageViewRounded) this.findViewCached(ViewIds.imgEffectVideo)).setOnClickListener(new com.fenvovel.videoeditor.ClickHandler(9, this));
        this.mediaAdapter.listener = new VideoItemCallback(this);
        ((AppCompatImageView)this.findViewCached(ViewIds.icShare)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // A second tap before the timer ends returns early, so one burst of taps sends one
                // share intent.
                if (shareInProgress) {
                    return;
                }
                shareInProgress = true;
                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.addFlags(1);
                shareIntent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + "com.fenvovel.videoeditor");
                startActivity(shareIntent);
                // The timer has one 1000 ms interval and acts only in onFinish, where it clears
                // the guard. The share button works again one second after the intent is started.
                CountDownTimer runnable = new CountDownTimer(1000,1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    shareInProgress = false;
                    cancel();
                }
            };
                runnable.start();
            }
        }));
        ((CircleImageView) this.findViewCached(ViewIds.icShareAppMusic)).setOnClickListener(new com.fenvovel.videoeditor.ClickHandler(0, this));
    }

    @Override
    public void initData() {
        //set rotation icon share app
        Animation shareAppCartoonAnim = AnimationUtils.loadAnimation(HomeActivity.this, R.anim.hot_rotate);
        ((ConstraintLayout) this.findViewCached(ViewIds.icShareContainer)).startAnimation(shareAppCartoonAnim);

        Animation shareMusicAnim = AnimationUtils.loadAnimation(HomeActivity.this, R.anim.hot_rotate);
        ((ConstraintLayout) this.findViewCached(ViewIds.icShareAppMusicContainer)).startAnimation(shareMusicAnim);

        ((ImageViewRounded) this.findViewCached(ViewIds.imgPhotos)).setCornerRadius(12.0f);
        ((ImageViewRounded) this.findViewCached(ViewIds.imgVideos)).setCornerRadius(12.0f);
        ((ImageViewRounded) this.findViewCached(ViewIds.imgEffectVideo)).setCornerRadius(12.0f);
        ((ImageViewRounded) this.findViewCached(ViewIds.imgCollage)).setCornerRadius(12.0f);
        // The loop sets allGranted to false at the first storage permission not granted
        // (checkSelfPermission returns 0 for granted) and stops there. Both permissions are then
        // requested together.
        String[] permissions = this.storagePermissions;

        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != 0) {
                allGranted = false;
                break;
            }
        }

        if (!allGranted) {
            ActivityCompat.requestPermissions(this, this.storagePermissions, this.permissionRequestCode);
        }
        RecyclerView listView = (RecyclerView)this.findViewCached(ViewIds.myStudioItemListView);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        listView.setLayoutManager(layoutManager);

        RecyclerView adapterListView = (RecyclerView)this.findViewCached(ViewIds.myStudioItemListView);
        RecyclerView.Adapter adapter = (RecyclerView.Adapter)this.mediaAdapter;
        adapterListView.setAdapter(adapter);
        // A separate request for write permission alone, under 1003. If it is granted,
        // onRequestPermissionsResult loads the file list right away.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == -1) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1003);
        }
        // A key_bundle extra chooses the branch. With it, the rate dialog may appear; without it,
        // the application's home interstitial is shown if the application instance exists.
        Bundle bundle = getIntent().getBundleExtra("key_bundle");
        if (bundle != null) {
            boolean isRated = AppPreferences.Companion.getInstance().getBoolean("key_is_rate", false);
            int startCount = AppPreferences.Companion.getInstance().getInt("key_number_start_app", 0);
            long startTime = AppPreferences.Companion.getInstance().preferences.getLong("key_start_time", 0L);
            Calendar calendar = Calendar.getInstance();
            Date now = calendar.getTime();
            long elapsed = now.getTime() - startTime;
            // Counts whole days since key_start_time, truncated: 6.9 days gives 6 and fails, while
            // 7 or more passes. If key_start_time was never saved, the default 0 makes elapsed the
            // full epoch time, so both checks pass.
            boolean weekPassed = elapsed / 86400000L >= 7L;
            long startTimeForHalfHour = AppPreferences.Companion.getInstance().preferences.getLong("key_start_time", 0L);
            calendar = Calendar.getInstance();
            now = calendar.getTime();
            elapsed = now.getTime() - startTimeForHalfHour;
            // Counts whole minutes since the same start time: 29 minutes 59 seconds gives 29 and
            // fails, while 30 passes.
            boolean halfHourPassed = elapsed / 60000L >= 30L;
            // && binds tighter than ||. The dialog shows when the app is not rated and either half
            // an hour has passed, or the app has started at least 10 times and a week has passed.
            if (!isRated && halfHourPassed || !isRated && startCount >= 10 && weekPassed) {
                AdRateHelper.instance.showRateDialog(this, (Function0) DismissAction.dismissAction, (Function0) DismissAction.cancelAction);
            }
        } else {
            VideoApplication application = VideoApplication.Companion.getInstance();

            if (application != null) application.showHomeInterstitialAd();
        }
        // Runs on every initData whichever branch ran, deleting scratch directories off the main
        // thread.
        startCleanupThread();
    }

    @Override
    public void onResume() {
        super.onResume();
        // -1 means denied. Any other result reloads the list, so files added while the screen was
        // away appear on return.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != -1) {
            this.loadMediaFiles();
        }
        showDialog();
    }

    public final void startCleanupThread() {
        (new Thread((Runnable)CleanupTask.instance)).start();
    }

    /**
     * Builds the home list from DCIM/VideoMaker. An empty folder shows the empty-state views. Each
     * non-directory entry is checked and added, then the adapter gets the first five after sorting
     * plus one fixed extra item.
     */
    public final void loadMediaFiles() {
        ArrayList<VideoFileInfo> directoryVideoFiles = new ArrayList<>();
        File folderFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "VideoMaker");
        if (!folderFile.exists()) {
            folderFile.mkdirs();
        }

        File folder = new File(folderFile.getAbsolutePath());
        if (folder.exists()) {
            // listFiles returns null when the folder can't be read. Returning here leaves the
            // adapter and the empty-state views as they were.
            if (folder.listFiles() == null) return;
            if (folder.listFiles().length == 0) {
                AppCompatImageView icTheme = ((AppCompatImageView) this.findViewCached(ViewIds.emptyDirectoryImage));
                icTheme.setVisibility(View.VISIBLE);
                AppCompatTextView lblTheme = (AppCompatTextView) this.findViewCached(ViewIds.emptyDirectoryLabel);
                lblTheme.setVisibility(View.VISIBLE);
            } else {
                boolean isEmpty = true;

                for (File file : folder.listFiles()) {
                    // Subdirectories are skipped. Only names ending in .mp4, in any letter case,
                    // are probed; other files go into the list unchecked.
                    if (!file.isDirectory()) {
                        // Videos whose duration cannot be read are deleted
                        String path = file.getAbsolutePath();
                        String lowerPath = path.toLowerCase();
                        if (lowerPath.endsWith(".mp4")) {
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                            try {
                                retriever.setDataSource(file.getAbsolutePath());
                                String duration = retriever.extractMetadata(9);
                                // Parsing is only a probe: a missing duration gives null, and
                                // Long.parseLong(null) throws, as does a failing setDataSource.
                                // Either leads to the delete below.
                                Long.parseLong(duration);
                            } catch (Exception e) {
                                file.delete();
                                Uri newUri = Uri.fromFile(file);
                                // The scan broadcast tells the media store about the removed file,
                                // and continue skips adding it, while finally still releases the
                                // retriever.
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, newUri));
                                continue;
                            } finally {
                                try {
                                    retriever.release();
                                } catch (Exception ignored) {
                                }
                            }
                        }

                        // Each accepted file hides the empty-state views and shows the more
                        // button; these visibility calls repeat for every accepted file.
                        AppCompatImageView icTheme = ((AppCompatImageView) this.findViewCached(ViewIds.emptyDirectoryImage));
                        icTheme.setVisibility(View.GONE);

                        AppCompatTextView lblTheme = (AppCompatTextView) this.findViewCached(ViewIds.emptyDirectoryLabel);
                        lblTheme.setVisibility(View.GONE);

                        AppCompatTextView moreButton = (AppCompatTextView) this.findViewCached(ViewIds.moreButton);
                        moreButton.setVisibility(View.VISIBLE);
                        String filePath = file.getAbsolutePath();
                        directoryVideoFiles.add(new VideoFileInfo(filePath));
                        isEmpty = false;
                    }
                }

                // isEmpty stays true when every entry was a directory or a deleted .mp4, so the
                // folder counts as empty even though listFiles found entries.
                if (isEmpty) {
                    AppCompatImageView icTheme = ((AppCompatImageView) this.findViewCached(ViewIds.emptyDirectoryImage));
                    icTheme.setVisibility(View.VISIBLE);

                    AppCompatTextView lblTheme = (AppCompatTextView) this.findViewCached(ViewIds.emptyDirectoryLabel);
                    lblTheme.setVisibility(View.VISIBLE);

                    AppCompatTextView moreButton = (AppCompatTextView) this.findViewCached(ViewIds.moreButton);
                    moreButton.setVisibility(View.GONE);
                }
            }
        }

        if (directoryVideoFiles.size() > 0) {
            // The sort order decides which five files survive the cut below.
            Collections.sort(directoryVideoFiles, new VideoFileInfo.LastModifiedComparator());
            int counter = 0;
            // The list is cleared and notified before re-adding so that rows from the previous
            // load don't remain.
            this.mediaAdapter.items.clear();
            this.mediaAdapter.notifyDataSetChanged();

            // Show at most the five newest files
            while(counter <= 4) {
                // Reading past the end throws IndexOutOfBoundsException and ends the loop. With 3
                // files, indexes 0 to 2 are added and get(3) breaks out; with 8 files, the loop
                // stops after index 4.
                try {
                    this.mediaAdapter.addItem(directoryVideoFiles.get(counter));
                    ++counter;
                } catch (Exception e) {
                    break;
                }
            }

            // One extra item built from a fixed string is always appended after the real files
            // whenever any exist.
            this.mediaAdapter.addItem(new VideoFileInfo("123asd"));
        } else {
            // With no usable files, the list is emptied, but the empty-state views keep whatever
            // state was set above.
            this.mediaAdapter.items.clear();
            this.mediaAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        ConstraintLayout fullScreenLayout;
        // 1002 is the camera request from ClickHandler cases 5 and 6. An empty grantResults, as
        // when the request is interrupted, does nothing.
        if (requestCode == 1002) {
            if (!(grantResults.length == 0)) {
                // 0 means granted: the full-screen layout is hidden, and capturePhoto, set before
                // the request, decides between takePhoto and recordVideo.
                if (grantResults[0] == 0) {
                    fullScreenLayout = (ConstraintLayout)this.findViewCached(ViewIds.contrains_full_screen);
                    fullScreenLayout.setVisibility(View.GONE);

                    if (this.capturePhoto) {
                        this.takePhoto();
                    } else {
                        this.recordVideo();
                    }
                } else {
                    // A denial asks again straight away, unless the user has chosen not to be asked again.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1002);
                    }
                }
            }
        } else if (requestCode == 1003 && !(grantResults.length == 0) && grantResults[0] == 0) {
            this.loadMediaFiles();
        }
    }

    public static final void dismissDialog(com.fenvovel.videoeditor.HomeActivity activity)
    {
        // Goes through the back-press dispatcher rather than finishing directly; all three
        // DialogAction indexes use it.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // 1001 comes back from takePhoto, which passed the file at capturedImagePath as the output
        // extra.
        if (resultCode == RESULT_OK && requestCode == 1001){
            // ScreenshotSaver runs as a callable on the io scheduler, with NullCheckSubscriber
            // observing on the main thread. The editor opens straight away without waiting for it.
            Observable.fromCallable(new ScreenshotSaver(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NullCheckSubscriber());

            // Start Edit Image Activity
            Bundle bundleEdit = new Bundle();
            bundleEdit.putString("key_path", capturedImagePath);

            // The interstitial request follows the navigation and is skipped when the application
            // instance is null.
            ActivityNav.open(this, EditImageActivity.class, bundleEdit);

            VideoApplication application = VideoApplication.Companion.getInstance();

            if (application != null) application.showInterstitialAd();
        }
        //recordVideo
        if (resultCode ==RESULT_OK && requestCode == 1991) {
            MediaData result = null;
            Uri urivideo = data != null ? data.getData() : null;
            Bundle bundleEdit = new Bundle();
            MediaData[] playList = new MediaData[1];

            if (urivideo != null) {
                // loadInBackground is called directly, so the query runs synchronously on the
                // calling thread.
                CursorLoader cl = new CursorLoader(this, urivideo, null, null, null, null);
                Cursor cs = cl.loadInBackground();
                if (cs != null && cs.moveToFirst()) {
                    int columnIndexData = cs.getColumnIndex("_data");
                    // Unlike the other columns, a missing bucket_display_name throws
                    // IllegalArgumentException instead of giving -1.
                    int columnIndexFolderName = cs.getColumnIndexOrThrow("bucket_display_name");
                    int videoData = cs.getColumnIndex("_data");
                    int thumbnails = cs.getColumnIndex("_id");
                    int videoID = cs.getInt(thumbnails);
                    String videoUri = cs.getString(columnIndexData);
                    String folder = cs.getString(columnIndexFolderName);
                    long date = cs.getLong(cs.getColumnIndex("datetaken"));
                    String videoPath = cs.getString(videoData);
                    long videoDuration = cs.getLong(cs.getColumnIndex("duration"));
                    result = new MediaData(videoID, videoUri, folder, date, 0, videoPath, videoDuration, false, false, false, null, 0L, 3968);
                }
                if (cs != null) {
                    cs.close();
                }
            }
            // When the Uri is null or the cursor is empty, result stays null, and the editor still
            // receives a one-element list holding null.
            playList[0] = result;
            ArrayList<MediaData> playLists = CollectionsKt.arrayListOf(playList);
            bundleEdit.putParcelableArrayList("key_media", playLists);

            ActivityNav.open(this, EditVideoActivity.class, bundleEdit);

            VideoApplication application = VideoApplication.Companion.getInstance();

            if (application != null) application.showInterstitialAd();
        }
    }

    public final void recordVideo() {
        // Does nothing when no activity can handle the capture intent; otherwise the result
        // returns under 1991.
        Intent cameraRecordingIntent = new Intent("android.media.action.VIDEO_CAPTURE");
        if (cameraRecordingIntent.resolveActivity(this.getPackageManager()) != null) {
            this.startActivityForResult(cameraRecordingIntent, 1991);
        }

    }

    /**
     * Creates the output file before launching so the camera has a target. The file lives in the
     * app's external pictures directory, named image_ plus the current Unix seconds plus random
     * digits from createTempFile.
     */
    public final void takePhoto() {
        try {
            Intent it = new Intent("android.media.action.IMAGE_CAPTURE");
            if (it.resolveActivity(this.getPackageManager()) != null) {
                File picturesDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                File file = File.createTempFile("image_" + System.currentTimeMillis() / (long)1000, ".jpg", picturesDir);
                String imagePath = file.getAbsolutePath();
                this.capturedImagePath = imagePath;
                int sdkVersion = Build.VERSION.SDK_INT;
                // The FileProvider authority is the package name plus .fileprovider. The file must
                // sit under a path that this provider declares, or getUriForFile throws, and
                // rethrow passes that on.
                Uri imageUri = FileProvider.getUriForFile(this, "com.fenvovel.videoeditor" + ".fileprovider", file);
                it.putExtra("output", imageUri);
                this.startActivityForResult(it, 1001);
            }
        } catch (Throwable throwable) {
            // Any failure, including the checked IOException from createTempFile, leaves through
            // rethrow as the original exception, unwrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public void onBackPressed() {
        // The same rate-dialog rule as in initData decides what the back press does.
        boolean isRated = AppPreferences.Companion.getInstance().getBoolean("key_is_rate", false);
        int startCount = AppPreferences.Companion.getInstance().getInt("key_number_start_app", 0);
        long startTime = AppPreferences.Companion.getInstance().preferences.getLong("key_start_time", 0L);

        Calendar calendar = Calendar.getInstance();
        Date now = calendar.getTime();
        long diffDate = (now.getTime() - startTime) / (long) 86400000;
        boolean weekPassed = diffDate >= 7L == true;

        long startTimeForDayAfterNotRate = AppPreferences.Companion.getInstance().preferences.getLong("key_start_time", 0L);
        Calendar calendar2 = Calendar.getInstance();
        Date now2 = calendar2.getTime();
        long diffDate30Minute = (now2.getTime() - startTimeForDayAfterNotRate) / 60000L ;
        boolean halfHourPassed = diffDate30Minute >= 30L == true;

        // When the rule matches, both rate-dialog callbacks go back through the dispatcher.
        // Otherwise the exit prompt's yes does the same and its no does nothing.
        // super.onBackPressed is never called in this method.
        if (((!isRated) && halfHourPassed) || ((!isRated) && (startCount >= 10) && weekPassed)) {
            AdRateHelper.instance.showRateDialog(this, (Function0)(new DialogAction(0, this)), (Function0)(new DialogAction(1, this)));
        } else {
            ConstraintLayout rootView = (ConstraintLayout)this.findViewCached(ViewIds.baseRootView);
            String message = this.getString(R.string.are_you_want_to_exit);
            this.showYesNoDialog(rootView, message, (Function0)(new DialogAction(2, this)), (Function0)NoOpAction.instance);
        }


    }

    @Override
    public View findViewCached(int resourceId) {

        if(viewCache7 == null){
            viewCache7 = new HashMap();
        }

        // A view missing from the layout stores null, and a null from get looks the same as a
        // miss, so such ids call findViewById again on every lookup.
        View targetView7 = (View)this.viewCache7.get(resourceId);

        if(targetView7 == null){
            targetView7 = this.findViewById(resourceId);
            this.viewCache7.put(resourceId, targetView7);
        }

        return targetView7;
    }

    public HashMap viewCache7;

    /**
     * Assigned as the adapter's listener in initViews; it keeps only the activity reference.
     */
    public static final class VideoItemCallback implements MyStudioAdapter.MyStudioListener {
        public final HomeActivity activity;

        public VideoItemCallback(HomeActivity activity) {
            this.activity = activity;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
