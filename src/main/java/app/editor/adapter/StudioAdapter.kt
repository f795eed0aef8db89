/*
 * Lists studio files in a RecyclerView and inserts one native ad row at adapter position 3 once
 * there are more than three files. getItemCount, getItemViewType and onBindViewHolder share the
 * SIZE_LIMIT offset, so positions after the slot map to studios[position - 1]. Binding wires the
 * row click, menu, long-press and checkbox listeners to each item, and selectionMode decides
 * whether checkboxes show and the menu icon dims. The ad row reads its ad from VideoApplication's
 * adConfig and collapses to zero height when there is none.
 */
package app.editor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.editor.rate.ViewHolderBase
import app.model.VideoFileInfo
import com.fenvovel.videoeditor.R
import com.fenvovel.videoeditor.base.VideoApplication
import com.bumptech.glide.Glide
import unnamed.MyStudioItemClickListener
import kotlinx.android.synthetic.main.item_all_my_studio.view.*
import kotlinx.android.synthetic.main.native_in_recycleview.view.*

class StudioAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Backing list; each item's selected flag holds checkbox state across rebinds.
    @JvmField val studios = arrayListOf<VideoFileInfo>()
    @JvmField var adLoader: StudioCallback? = null
    @JvmField var selectionMode = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 is a studio item; any other type, and only 1 is returned here, gets the ad
        // layout.
        return when (viewType) {
            0 -> {
                StudioItemHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_all_my_studio, parent, false)
                )
            }
            else -> {
                AdHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.native_in_recycleview, parent, false)
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return when {
            // For example, 3 files give 3 rows and no ad, while 4 files give 5 rows with the ad at
            // index 3.
            studios.size <= SIZE_LIMIT -> studios.size
            else -> studios.size + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 3 is the ad slot; with 3 or fewer files that position never exists.
        if (position == SIZE_LIMIT) return 1
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StudioItemHolder) {
            var dataPosition = position
            // Step back past the ad slot, so position 4 reads studios[3].
            if (position >= SIZE_LIMIT) dataPosition -= 1
            val item = studios[dataPosition]
            val db = Glide.with(holder.itemView.context).load(item.path)
            db.into(holder.itemView.imagePreview)
            holder.itemView.durationLabel.text = item.duration.toString()
            // The first argument separates the row tap (0) from the menu icon tap (1); both
            // listeners carry the holder and item.
            holder.itemView.setOnClickListener(MyStudioItemClickListener(0, holder, item))
            holder.itemView.icOpenMenu.setOnClickListener(
                MyStudioItemClickListener(
                    1,
                    holder,
                    item
                )
            )
            holder.itemView.icOpenMenu.alpha = if (selectionMode) 0.2f else 1.0f
            holder.itemView.iconItemType.setImageDrawable(
                holder.itemView.context.resources.getDrawable(
                    if (item.isMp4) R.drawable.ic_play_circle_outline_white_24dp else R.drawable.ic_crop_original_white_24dp
                )
            )
            holder.itemView.checkBoxSelect.let {
                it.visibility = if (selectionMode) View.VISIBLE else View.INVISIBLE
                // The listener is removed before isChecked is set, so restoring a recycled row's
                // state cannot fire a toggle for that row.
                it.setOnCheckedChangeListener(null)
                it.isChecked = item.selected
                it.setOnCheckedChangeListener(StudioToggleListener(holder, item))
            }
            holder.itemView.setOnLongClickListener(
                StudioLongPressListener(
                    holder
                )
            )
        } else {
            holder as AdHolder
            val videoApplication = VideoApplication.instance
            val ad = videoApplication?.adConfig
            // The height is set on every bind, wrap content with an ad and zero without one,
            // because a recycled row may keep the other state.
            with(holder.itemView.layoutParams) {
                if (ad != null) {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    height = 0
                }
                holder.itemView.layoutParams = this
                holder.itemView.requestLayout()
            }
            if (ad != null) {
                holder.itemView.unified_native.apply {
                    val vc = ad.videoController
                    vc.setVideoLifecycleCallbacks(ViewHolderBase())
                    // Asset views are registered on the native ad view before setNativeAd, which
                    // is called at the end of this block.
                    headlineView = findViewById(R.id.ad_headline)
                    bodyView = findViewById(R.id.ad_body)
                    callToActionView = findViewById(R.id.ad_call_to_action)
                    iconView = findViewById(R.id.ad_app_icon)

                    val icon = holder.itemView.unified_native.iconView
                    // With no icon in the ad, the icon view is hidden; otherwise it shows the
                    // icon's drawable.
                    if (ad.icon == null) {
                        icon?.visibility = View.GONE
                    } else {
                        ad.icon?.let {
                            (icon as? ImageView)?.setImageDrawable(it.drawable)
                            icon?.visibility = View.VISIBLE
                        }
                    }

                    (headlineView as? TextView)?.text = ad.headline
                    (bodyView as? TextView)?.text = ad.body
                    (callToActionView as? Button)?.text = ad.callToAction
                    setNativeAd(ad)
                }
                holder.itemView.unified_native.visibility = View.VISIBLE
            }
        }
    }

    // Reuses getItemViewType, so position 3 returns 1 and every other position returns 0.
    fun getSpanSize(position: Int) = getItemViewType(position)

    // Sets every item's flag and rebinds all rows so the checkboxes match.
    fun setAllSelected(isSelect: Boolean) {
        studios.forEach {
            it.selected = isSelect
        }
        notifyDataSetChanged()
    }

    // Counts studio items with the flag set; the ad row is not in studios, so it is never counted.
    fun countSelected(): Int {
        var count = 0
        studios.forEach {
            if (it.selected) {
                count += 1
            }
        }
        return count
    }

    internal inner class StudioItemHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) { @JvmField val adapter = this@StudioAdapter }

    internal inner class AdHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    companion object {
        /**
         * Serves as both the ad slot's adapter position and the file count above which the slot
         * appears.
         */
        private const val SIZE_LIMIT = 3
    }
}
