/*
 * Binds LUT filter items to rows of a RecyclerView list, each showing a preview image loaded from
 * the app's assets by the filter's lookup type, the upper-cased name, and a name color chosen by
 * the ready flag. Clicks go to a FilterOptionClickListener built from the adapter, the row
 * position and the filter.
 */
package app.filter.adapter

import android.graphics.Color
import android.net.Uri
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import adapter.BaseListAdapter
import adapter.ItemViewHolder
import app.editor.ViewIds
import app.video.filter.LutFilter
import com.bumptech.glide.Glide
import com.fenvovel.video_filter.custom_view.ImageViewRounded
import com.fenvovel.videoeditor.R

class FilterAdapter(@JvmField val callback: (LutFilter) -> Unit) : BaseListAdapter<LutFilter>() {
    /**
     * Starts at the first row; nothing in this class changes it.
     */
    @JvmField var selectedIndex: Int = 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = (holder as ItemViewHolder<*>).itemView
        // Items are cast to LutFilter, so any other type in the list throws ClassCastException
        // here.
        val filter = items[position] as LutFilter
        // Rounding of the preview follows ready, the same flag that picks the name color below.
        itemView.findViewById<ImageViewRounded>(ViewIds.filterPreview).setRounded(filter.ready)
        Glide
            .with(itemView.context)
            .load(Uri.parse("file:///android_asset/FilterPreview/${filter.lookupType}.jpg"))
            .into(itemView.findViewById<ImageViewRounded>(ViewIds.filterPreview))

        itemView.findViewById<AppCompatTextView>(ViewIds.filterName).text = "${filter.lookupType}".uppercase()

        // A new listener is set on every bind, so a recycled row carries the position and filter
        // of its current item.
        itemView.setOnClickListener(FilterOptionClickListener(this,position,filter))

        // Both branches set a color, so a recycled view never keeps the previous item's pink or
        // black.
        if (filter.ready) {
            itemView.findViewById<AppCompatTextView>(ViewIds.filterName).setTextColor(Color.parseColor("#f45389"))
        } else {
            itemView.findViewById<AppCompatTextView>(ViewIds.filterName).setTextColor(Color.parseColor("#000000"))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every position uses this one layout id, which also serves as the view type.
        return R.layout.item_video_filter
    }


}
