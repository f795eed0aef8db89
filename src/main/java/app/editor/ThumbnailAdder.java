package app.editor;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.fenvovel.videoeditor.TrimVideoActivity;

// Adds a thumbnail to the seekBar linearLayout
public final class ThumbnailAdder implements Runnable {
  public final TrimVideoActivity activity;
  public final int width;
  public final Bitmap bitmap;

  public ThumbnailAdder(TrimVideoActivity activity, int width, Bitmap bitmap) {
    this.activity = activity;
    this.width = width;
    this.bitmap = bitmap;
  }

  @Override
  public final void run() {
    AppCompatImageView imageView = new AppCompatImageView(activity);
    imageView.setImageBitmap(bitmap);
    // Each thumbnail takes a ninth of width, e.g. 1080 gives 120 px; -1 is MATCH_PARENT, so
    // it fills the strip's height.
    imageView.setLayoutParams(
      new LinearLayout.LayoutParams(
        width / 9,
        -1));
    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    LinearLayout linearLayout = (LinearLayout)activity.findViewCached(ViewIds.linear_seekBar);
    linearLayout.addView(imageView);
  }
}
