/*
 * Binds a list of BottomObject entries into tappable cells, each showing the icon in item.res and
 * the label in item.name, and passes the tapped entry to the callBack given at construction.
 * setItems replaces the whole list and redraws every row. Each bind sizes the cell to a sixth of
 * the screen width and attaches a BottomItemClickListener2, which reaches the callback through the
 * holder's adapter reference.
 */
package app.editor.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.ViewIds;
import app.model.BottomObject;
import com.fenvovel.videoeditor.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BottomAdapter extends RecyclerView.Adapter {
   /**
    * The adapter owns this list. setItems copies entries into it, so later changes to the caller's
    * list do not show here.
    */
   public final ArrayList<BottomObject> items;
   public final Function1<BottomObject, Unit> callBack;

   /**
    * Clearing and then calling addAll keeps the same list instance. Passing this.items itself
    * would leave it empty, because it is emptied before the copy.
    */
   public final void setItems(ArrayList<BottomObject> listBottom) {
      this.items.clear();
      this.items.addAll(listBottom);
      this.notifyDataSetChanged();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
      BottomAdapter.BottomHolder bottomHolder = (BottomAdapter.BottomHolder)holder;
      BottomObject item = this.items.get(i);
      View itemView = bottomHolder.itemView;
      Context context = itemView.getContext();
      Resources resources = context.getResources();
      int widthPixels = resources.getDisplayMetrics().widthPixels;
      // Six items share the screen width.
      ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
      // This is integer division: a 1080-pixel-wide screen gives each cell 180 pixels, and a
      // 1000-pixel screen gives 166.
      layoutParams.width = widthPixels / 6;
      itemView.setLayoutParams(layoutParams);
      item.mode.name();
      ((AppCompatImageView)itemView.findViewById(ViewIds.imgAction)).setImageResource(item.res);

      TextView nameView = (TextView)itemView.findViewById(ViewIds.tvName);
      nameView.setText(item.name);
      // A new listener is made on every bind, so a recycled view always reports the entry it now
      // shows.
      itemView.setOnClickListener(new BottomItemClickListener2(bottomHolder, item));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_view, parent, false);
      return new BottomAdapter.BottomHolder(view);
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   public BottomAdapter(Function1<? super BottomObject, Unit> callBack) {
      super();
      this.callBack = (Function1<BottomObject, Unit>)callBack;
      this.items = new ArrayList<>();
   }

   public final class BottomHolder extends RecyclerView.ViewHolder {
      public final BottomAdapter adapter = BottomAdapter.this;
      public BottomHolder(View itemView) {
         super(itemView);
      }
   }
}
