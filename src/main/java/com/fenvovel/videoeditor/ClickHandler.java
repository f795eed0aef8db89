/*
 * Routes every click on the home screen to one action, picked by the index given at construction,
 * with owner cast to HomeActivity. HomeActivity.initViews assigns the indexes: 0 share-app icon, 1
 * more button, 2 photos, 3 videos, 4 collage, 5 video capture, 6 photo capture, 7 camera icon, 8
 * the full-screen layout itself, 9 effect video. Cases 2, 3, 4 and 9 first require at least 100 MB
 * free in the public DCIM/VideoMaker folder. Cases 5 and 6 hand off to the camera permission flow,
 * whose result HomeActivity handles under request code 1002.
 */
package com.fenvovel.videoeditor;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fenvovel.collage.view.pick_photo.PickPhotoForCollageActivity;
import com.fenvovel.video_filter.ui.pick_video.PickVideoForFilterActivity;
import com.fenvovel.videoeditor.view.my_studio.MyStudioActivity;

import app.editor.ViewIds;
import app.share.ShareDialog;
import app.ui.ActivityNav;

import java.io.File;

public final class ClickHandler implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // An index outside 0 to 9 reaches the default branch, where throw null raises a
        // NullPointerException.
        switch (index) {
            case 0: {
                new ShareDialog().show((HomeActivity) owner, "com.fenvovel.photocollage");
                break;
            }

            case 1:
                ActivityNav.open((HomeActivity) owner, MyStudioActivity.class, null);
                break;
            case 2:


                // Starts at 120 so that if the folder can't be created or measured, the exception
                // is swallowed and the check below still passes, since 120 is not below 100.
                long megAvailable = 120;

                try {

                    File imgDirPub = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                    File tmsDir = new File(imgDirPub, "VideoMaker");
                    String myPath;
                    if (!tmsDir.exists()) {
                        // The folder is created before measuring because StatFs needs an existing
                        // path; if mkdirs fails, StatFs throws into the empty catch.
                        tmsDir.mkdirs();
                    }

                    myPath = tmsDir.getAbsolutePath();

                    StatFs externalFilesDirStat = new StatFs(myPath);

                    long availableBlocksLong = externalFilesDirStat.getAvailableBlocksLong();
                    long blockSizeLong = externalFilesDirStat.getBlockSizeLong();
                    // Free space in whole megabytes: for example, 25,600 available blocks of 4,096
                    // bytes give 104,857,600 bytes, and dividing by 1,048,576 gives 100, which
                    // passes because only values under 100 are refused.
                    megAvailable = (availableBlocksLong * blockSizeLong) / (1024*1024);
                } catch (Exception e){}
                if(megAvailable < 100) {
                    String message_editor3 = ((HomeActivity) owner).getString(R.string.device_memory_full);
                    Toast additionMessage_editor3 = Toast.makeText((HomeActivity) owner, message_editor3, Toast.LENGTH_SHORT);
                    additionMessage_editor3.show();
                } else {
                    // Clicks within 1000 ms of the last accepted one are dropped, and break leaves
                    // the whole switch. The timestamp is stored on HomeActivity, so cases 2 and 3
                    // share one window.
                    if (SystemClock.elapsedRealtime() - ((HomeActivity) owner).getSessionStart() < 1000)
                        break;
                    ((HomeActivity) owner).setSessionStart(SystemClock.elapsedRealtime());
                    Bundle bundle = new Bundle();
                    // The request code is passed to PickPhotoActivity inside the bundle.
                    bundle.putInt("requestCode", 1000);
                    ActivityNav.open((HomeActivity) owner, PickPhotoActivity.class, bundle);
                }
                break;
            case 3:
                    // Same free-space check as case 2, then the same 1000 ms throttle, before
                    // opening VideoActivity with no bundle.
                    long megAvailable3 = 120;

                    try {

                        File imgDirPub = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                        File tmsDir = new File(imgDirPub, "VideoMaker");
                        String myPath;
                        if (!tmsDir.exists()) {
                            tmsDir.mkdirs();
                        }

                        myPath = tmsDir.getAbsolutePath();

                        StatFs externalFilesDirStat = new StatFs(myPath);

                        long availableBlocksLong = externalFilesDirStat.getAvailableBlocksLong();
                        long blockSizeLong = externalFilesDirStat.getBlockSizeLong();
                        megAvailable3 = (availableBlocksLong * blockSizeLong) / (1024*1024);
                    } catch (Exception e){}
                    if(megAvailable3 < 100) {
                        String message_editor3 = ((HomeActivity) owner).getString(R.string.device_memory_full);
                        Toast additionMessage_editor3 = Toast.makeText((HomeActivity) owner, message_editor3, Toast.LENGTH_SHORT);
                        additionMessage_editor3.show();
                    } else {
                        if (SystemClock.elapsedRealtime() - ((HomeActivity) owner).getSessionStart() < 1000)
                            break;
                        ((HomeActivity) owner).setSessionStart(SystemClock.elapsedRealtime());
                        ActivityNav.open((HomeActivity) owner, VideoActivity.class, null);
                    }
                break;

            case 4:
                // Same free-space check, but the collage picker opens without the 1000 ms time
                // check that cases 2 and 3 apply.
                long megAvailable4 = 120;
                try {

                    File imgDirPub = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                    File tmsDir = new File(imgDirPub, "VideoMaker");
                    String myPath;
                    if (!tmsDir.exists()) {
                        tmsDir.mkdirs();
                    }

                    myPath = tmsDir.getAbsolutePath();

                    StatFs externalFilesDirStat = new StatFs(myPath);

                    long availableBlocksLong = externalFilesDirStat.getAvailableBlocksLong();
                    long blockSizeLong = externalFilesDirStat.getBlockSizeLong();
                    megAvailable4 = (availableBlocksLong * blockSizeLong) / (1024*1024);
                } catch (Exception e){}
                if(megAvailable4 < 100) {
                    String message_editor4 = ((HomeActivity) owner).getString(R.string.device_memory_full);
                    Toast additionMessage_editor4 = Toast.makeText((HomeActivity) owner, message_editor4, Toast.LENGTH_SHORT);
                    additionMessage_editor4.show();
                } else {

                    ActivityNav.open((HomeActivity) owner, PickPhotoForCollageActivity.class, null);
                }
                break;


            case 5: {
                ((HomeActivity) owner).capturePhoto = false;
                // -1 is the denied result. The request uses code 1002, the code that
                // HomeActivity's permission callback handles for the camera.
                if (ContextCompat.checkSelfPermission((HomeActivity) owner, Manifest.permission.CAMERA) == -1) {
                    ActivityCompat.requestPermissions((HomeActivity) owner, new String[]{Manifest.permission.CAMERA}, 1002);
                } else {

                    // With permission already held, the full-screen layout is hidden first, the
                    // same step the permission callback takes before starting capture.
                    ConstraintLayout fullLayout = (ConstraintLayout) ((HomeActivity) owner).findViewCached(ViewIds.contrains_full_screen);
                    fullLayout.setVisibility(View.GONE);

                    ((HomeActivity) owner).recordVideo();
                }
                break;
         }

            case 6: {
                ((HomeActivity) owner).capturePhoto = true;
                if (ContextCompat.checkSelfPermission((HomeActivity) owner, Manifest.permission.CAMERA) == -1) {
                    ActivityCompat.requestPermissions((HomeActivity) owner, new String[]{Manifest.permission.CAMERA}, 1002);
                } else {

                    ConstraintLayout fullLayout = (ConstraintLayout) ((HomeActivity) owner).findViewCached(ViewIds.contrains_full_screen);
                    fullLayout.setVisibility(View.GONE);

                    ((HomeActivity) owner).takePhoto();
                }
                break;
            }

            case 7: {
                // Shows the full-screen layout. Case 8, attached to that layout itself, hides it
                // again when it is tapped.
                ConstraintLayout icon_visibility = (ConstraintLayout) ((HomeActivity) owner).findViewCached(ViewIds.contrains_full_screen);
                icon_visibility.setVisibility(View.VISIBLE);
                break;
            }


            case 8: {
                ConstraintLayout icon_visibility = (ConstraintLayout) ((HomeActivity) owner).findViewCached(ViewIds.contrains_full_screen);
                icon_visibility.setVisibility(View.GONE);

                break;
            }

            case 9: {
                // Same free-space check again, then the video filter picker opens without any time
                // check.
                long megAvailable2 = 120;
                try {
                    File imgDirPub = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                    File tmsDir = new File(imgDirPub, "VideoMaker");
                    String myPath;
                    if (!tmsDir.exists()) {
                        tmsDir.mkdirs();
                    }

                    myPath = tmsDir.getAbsolutePath();

                    StatFs externalFilesDirStat = new StatFs(myPath);

                    long availableBlocksLong = externalFilesDirStat.getAvailableBlocksLong();
                    long blockSizeLong = externalFilesDirStat.getBlockSizeLong();
                    megAvailable2 = (availableBlocksLong * blockSizeLong) / (1024*1024);
                } catch (Exception e){}
                if(megAvailable2 < 100) {
                    String message_editor2 = ((HomeActivity) owner).getString(R.string.device_memory_full);
                    Toast additionMessage_editor2 = Toast.makeText((HomeActivity) owner, message_editor2, Toast.LENGTH_SHORT);
                    additionMessage_editor2.show();
                } else {
                    ActivityNav.open((HomeActivity) owner, PickVideoForFilterActivity.class, null);
                }
                break;
            }
            default:
                throw null;
       }

    }


    /**
     * Chooses the switch branch; the values used are 0 through 9.
     */
    public final int index;

    /**
     * Declared as Object, but every handled branch casts it to HomeActivity, so any other type
     * throws ClassCastException on click.
     */
    public final Object owner;

    public ClickHandler(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }
}
