package app.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shares a saved file through ACTION_SEND, to any app (a chooser) or to one app by package, and
 * opens an app's store page.
 */
public final class ShareDialog {
    public String mimeType = "image/*";

    public void share(Activity activity, String path) {
        activity.startActivity(Intent.createChooser(sendIntent(activity, path), null));
    }

    /** An app that is not installed gets its store page instead. */
    public void share(Activity activity, String path, String packageName) {
        try {
            activity.startActivity(sendIntent(activity, path).setPackage(packageName));
        } catch (ActivityNotFoundException e) {
            show(activity, packageName);
        }
    }

    public void show(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    private Intent sendIntent(Activity activity, String path) {
        Uri uri = FileProvider.getUriForFile(activity, "com.fenvovel.videoeditor.fileprovider", new File(path));
        return new Intent(Intent.ACTION_SEND).setType(mimeType).putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
