/*
 * Deletes three scratch directories on whatever thread runs it: the image thumbnail directory and
 * the trim thumbnail directory named by StoragePaths, then the app's private "extract" directory.
 * HomeActivity starts it on a new thread from initData.
 */
package com.fenvovel.videoeditor;

import android.content.Context;
import android.content.ContextWrapper;

import com.fenvovel.videoeditor.base.VideoApplication;

import app.editor.rate.StoragePaths;

import java.io.File;

public final class CleanupTask implements Runnable {

    public static final CleanupTask instance = new CleanupTask();

    @Override
    public final void run() {
        // One catch covers all three deletions, so an exception at any step, for example while
        // getting the application context, silently skips every directory after it.
        try {
            StoragePaths paths = StoragePaths.instance;
            String imageThumbDir = StoragePaths.instance.getImageThumbDir();
            File dir = new File(imageThumbDir);
            paths.deleteRecursively(dir);
            paths = StoragePaths.instance;
            String trimThumbDir = StoragePaths.instance.getTrimThumbDir();
            dir = new File(trimThumbDir);
            paths.deleteRecursively(dir);
            paths = StoragePaths.instance;
            Context context = VideoApplication.Companion.getContext();
            ContextWrapper wrapper = new ContextWrapper(context);
            File directory = wrapper.getDir("extract", 0);
            String extractPath = directory.getAbsolutePath();
            dir = new File(extractPath);
            paths.deleteRecursively(dir);
        } catch (Exception ignored) {
        }

    }
}
