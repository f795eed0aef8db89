/*
 * Receives GPUMp4Composer export callbacks for an encode started by EncodeStartAction and reposts
 * each one onto the activity's UI thread with runOnUiThread before it touches views. Progress
 * drives both the percent label and the LoadingView. Completion shows the header, removes the
 * temporary file at tempPath and hands the output path to saveToGallery. Failure shows the header,
 * hides both progress views and shows a short toast.
 */
package app.video.filter.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.daasuu.gpuv.composer.GPUMp4Composer;
import app.editor.ViewIds;

import com.fenvovel.video_filter.ui.filter_video.FilterVideoActivity.EncodeStartAction;
import com.fenvovel.videoeditor.R;
import com.fenvovel.videoeditor.common.LoadingView;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class ExportProgressListener implements GPUMp4Composer.Listener {
    /**
     * Enclosing encode action; every callback uses its activity, and completion also reads its
     * tempPath.
     */
    public final EncodeStartAction this$0;
    /**
     * Path the composer writes to, passed to saveToGallery on completion.
     */
    public final String $outputPath;

    public ExportProgressListener(EncodeStartAction encodeStartAction, String str) {
        this.this$0 = encodeStartAction;
        this.$outputPath = str;
    }

    @Override
    public void onProgress(final double progress) {
        this.this$0.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // Export progress fills the upper half of the range, 50 to 100.
                String message = new StringBuilder().append("progress = ").append(String.valueOf((int) (progress * 50) + 50)).toString();
                // The message is built but never shown.
                Intrinsics.checkNotNullParameter(message, "message");
                // The cached view is cast to AppCompatTextView, and checkExpressionValueIsNotNull
                // throws if it is missing.
                TextView progressLabel = (AppCompatTextView) ExportProgressListener.this.this$0.activity.findViewCached(ViewIds.progressLabel);
                Intrinsics.checkExpressionValueIsNotNull(progressLabel, "progressLabel");
                // With a composer progress of 0.4, (int) (0.4 * 50) is 20, so the label reads "70
                // %" and the LoadingView gets 70. The same expression is evaluated three times in
                // this method.
                progressLabel.setText(String.valueOf((int) (progress * 50) + 50) + " %");
                ((LoadingView) ExportProgressListener.this.this$0.activity.findViewCached(ViewIds.textProgress)).updateProgress((int) (progress * 50) + 50);
            }
        });
    }

    @Override
    public void onCompleted() {
        this.this$0.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                View view = ExportProgressListener.this.this$0.activity.findViewCached(ViewIds.base_header);
                Intrinsics.checkExpressionValueIsNotNull(view, "base_header");
                view.setVisibility(View.VISIBLE);
                File file = new File(ExportProgressListener.this.this$0.tempPath);
                // The scan broadcast goes out whenever the file existed, whatever delete returned,
                // and it names that same path.
                if (file.exists()) {
                    file.delete();
                    ExportProgressListener.this.this$0.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(file.getAbsolutePath()))));
                }
                // Runs whether or not the temporary file existed.
                ExportProgressListener.this.this$0.activity.saveToGallery(ExportProgressListener.this.$outputPath);
            }
        });
    }

    @Override
    public void onFailed(Exception exception) {
        this.this$0.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // Shows the header again and clears the progress views after a failed export.
                View view = ExportProgressListener.this.this$0.activity.findViewCached(ViewIds.base_header);
                Intrinsics.checkExpressionValueIsNotNull(view, "base_header");
                view.setVisibility(View.VISIBLE);
                // Unlike the header, these two views are null-checked, so a missing one is skipped
                // instead of failing.
                View progressLabel = ExportProgressListener.this.this$0.activity.findViewCached(ViewIds.progressLabel);
                if (progressLabel != null) {
                    progressLabel.setVisibility(View.GONE);
                }
                View textProgress = ExportProgressListener.this.this$0.activity.findViewCached(ViewIds.textProgress);
                if (textProgress != null) {
                    textProgress.setVisibility(View.GONE);
                }
                Toast.makeText(ExportProgressListener.this.this$0.activity, R.string.export_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
