package app.editor;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

// Adds a thumbnail to the seekBar linearLayout
public final class ThumbnailAdder implements Runnable {
  public final ThumbnailOwner owner;
  public final Bitmap bitmap;

  public ThumbnailAdder(ThumbnailOwner owner, Bitmap bitmap) {
    this.owner = owner;
    this.bitmap = bitmap;
  }

  @Override
  public final void run() {
    AppCompatImageView imageView = new AppCompatImageView(owner.activity);
    imageView.setImageBitmap(bitmap);
    // Each thumbnail takes a ninth of owner.width, e.g. 1080 gives 120 px; -1 is MATCH_PARENT, so
    // it fills the strip's height.
    imageView.setLayoutParams(
      new LinearLayout.LayoutParams(
        owner.width / 9,
        -1));
    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    LinearLayout linearLayout = (LinearLayout)owner.activity.findViewCached(ViewIds.linear_seekBar);
    linearLayout.addView(imageView);
  }
}
