/*
 * Fills the blur preview circles from one source bitmap. imgBlur3 shows the bitmap unblurred. Four
 * BlurTasks with radii 3, 7, 10 and 15 produce the images for imgBlur4 to imgBlur7, delivered
 * through BlurResultHandler indices 0 to 3.
 */
package app.editor.bottom;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.fenvovel.videoeditor.base.baseview.BaseBottomView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.editor.ViewIds;

public final class BlurPreviewRunner implements Runnable {
    public final ThumbnailUiCallback owner;
    public final Bitmap bitmap;

    @Override
    public final void run() {
        ((CircleImageView) this.owner.bottomView.findViewCached(ViewIds.imgBlur3)).setImageBitmap(this.bitmap);
        AsyncTask task = new BaseBottomView.BlurTask(3, new BlurResultHandler(0, this));
        AsyncTask task2 = new BaseBottomView.BlurTask(7, new BlurResultHandler(1, this));
        AsyncTask task3 = new BaseBottomView.BlurTask(10, new BlurResultHandler(2, this));
        AsyncTask task4 = new BaseBottomView.BlurTask(15, new BlurResultHandler(3, this));
        // Each task is added to blurTasks before it is started, so the bottom view holds a
        // reference to every task that may still be running.
        this.owner.bottomView.blurTasks.add(task);
        this.owner.bottomView.blurTasks.add(task2);
        this.owner.bottomView.blurTasks.add(task3);
        this.owner.bottomView.blurTasks.add(task4);
        // All four tasks blur the same source bitmap independently.
        task.execute(new Bitmap[]{this.bitmap});
        task2.execute(new Bitmap[]{this.bitmap});
        task3.execute(new Bitmap[]{this.bitmap});
        task4.execute(new Bitmap[]{this.bitmap});
    }

    public BlurPreviewRunner(ThumbnailUiCallback thumbnailUiCallback, Bitmap bitmap) {
        this.owner = thumbnailUiCallback;
        this.bitmap = bitmap;
    }
}
