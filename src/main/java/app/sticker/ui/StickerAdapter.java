/*
 * Shows the files of one asset folder as a RecyclerView list of sticker images. The constructor
 * fills itemList through loadImages, which lists the folder and wraps each relative path in a
 * StickerModel. Each bind loads the image from the android_asset file URI with Glide and attaches
 * a StickerClickListener, which passes the model to whatever ItemClickListener is in the public
 * listener field at click time.
 */
package app.sticker.ui;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import app.sticker.model.StickerModel;
import com.fenvovel.videoeditor.R;
import app.res.ids.ViewIds;

import java.util.ArrayList;

public final class StickerAdapter
  extends RecyclerView.Adapter<StickerAdapter.StickerHolder>
{
  public ItemClickListener listener;
  public final ArrayList<StickerModel> itemList = new ArrayList<>();
  public final Context context;

  public StickerAdapter(Context context, String folderName)
  {
    this.context = context;
    // Items are ready before the adapter is attached, so getItemCount is right on the first layout
    // pass.
    loadImages(folderName);
  }

  /** Replaces the items with one sticker per file in the given asset folder. */
  public final void loadImages(String folderName)
  {
    try
    {
      itemList.clear();
      ArrayList<String> paths = new ArrayList<>();
      Resources resources = context.getResources();
      String[] names = resources.getAssets().list(folderName);
      // A null listing is treated as an empty folder, giving zero items rather than an exception.
      if (names == null) {
        names = new String[0];
      }
      for (String name : names) {
        // Paths stay relative to the assets root: folder "stickers" with file "a.png" gives
        // "stickers/a.png".
        paths.add(folderName + "/" + name);
      }
      for (String imagePath : paths)
      {
        itemList.add(new StickerModel(imagePath));
        Log.e("image path", "--> " + imagePath);
      }
      // The whole list may have changed, so RecyclerView is told to rebind every visible row.
      notifyDataSetChanged();
    }
    catch (Throwable throwable)
    {
      // sneakyThrow never returns, so this throw never runs; it only satisfies the compiler. The
      // IOException from list reaches the caller unchecked.
      throw sneakyThrow(throwable);
    }
  }

  @Override
  public int getItemViewType(int position)
  {
    // Every row shares one type, and the layout id doubles as that type so onCreateViewHolder can
    // inflate it directly.
    return R.layout.item_sticker_image_m;
  }

  @Override
  public StickerHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
    return new StickerHolder(view);
  }

  @Override
  public void onBindViewHolder(StickerHolder holder, int position)
  {
    View itemView = holder.itemView;
    StickerModel model = itemList.get(position);
    // A fresh listener is set on each bind, so a recycled view reports the model now at its
    // position, not the one it showed before.
    itemView.setOnClickListener(new StickerClickListener(this, model));
    String uri = "file:///android_asset/" + model.getAssetPath();
    ImageView imageView = (AppCompatImageView) itemView.findViewById(ViewIds.stickerImageView_m);
    Glide.with(imageView.getContext()).load(Uri.parse(uri)).into(imageView);
  }

  @Override
  public int getItemCount()
  {
    return itemList.size();
  }

  /** Rethrows a checked exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T
  {
    // The cast is unchecked and erased, so the original throwable is rethrown unchanged without
    // any wrapping.
    throw (T) throwable;
  }

  public final class StickerHolder
    extends RecyclerView.ViewHolder
  {
    public StickerHolder(View itemView)
    {
      super(itemView);
    }
  }

  public static abstract interface ItemClickListener
  {
    void onItemClick(StickerModel stickerModel);
  }
}
