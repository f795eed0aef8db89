/*
 * Shows a fixed list of crop aspect ratios as tiles whose shape follows each ratio, and keeps a
 * callback for picks. Binding reads the item at the position and picks the label width from one of
 * several dimension resources. ConstraintLayout then derives the height from the ratio, and the
 * item's flag picks a selected or unselected background. Clicks go to a SelectClickListener built
 * from the holder and item, and the holder exposes this adapter as a field.
 */
package app.editor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.model.CropItem
import com.fenvovel.videoeditor.R
import android.widget.TextView
import app.editor.ViewIds

class RatioAdapter(@JvmField internal val onRatioPicked: (CropItem) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The first entry starts selected, and its 10:10 values give a square tile like 1:1; list
     * order is display order.
     */
    @JvmField internal val ratios = arrayListOf(
        CropItem(10, 10, "No Frame", true),
        CropItem(1, 1, "1:1"),
        CropItem(4, 5, "4:5"),
        CropItem(16, 9, "16:9"),
        CropItem(9, 16, "9:16"),
        CropItem(3, 4, "3:4"),
        CropItem(4, 3, "4:3"),
        CropItem(2, 3, "2:3"),
        CropItem(3, 2, "3:2"),
        CropItem(2, 1, "2:1")
    )

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return RatioViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_crop, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as RatioViewHolder
        val item = ratios[position]
        val ratioView = holder.itemView.findViewById<TextView>(ViewIds.tvRatio)
        with(ratioView.layoutParams as ConstraintLayout.LayoutParams) {
            // For landscape ratios, 16:9 gives 1.78 and 2:1 gives 2.0, both above 1.5, so they
            // take the wider resource; 4:3 gives 1.33 and 3:2 exactly 1.5, so they take the _1
            // variant.
            if (item.ratioW > item.ratioH) {
                val ratio = item.ratioW.toFloat() / item.ratioH
                width =
                    holder.itemView.context.resources.getDimensionPixelOffset(if (ratio > 1.5f) R.dimen.item_crop_image_width_bigger else R.dimen.item_crop_image_width_bigger_1)
            } else {
                // Square ratios, including the 10:10 No Frame entry, share one width resource.
                if (item.ratioW == item.ratioH)
                    width =
                        holder.itemView.context.resources.getDimensionPixelOffset(R.dimen.item_crop_image_height_equal)
                else {
                    // For portrait ratios, 4:5 gives 0.8 and 3:4 gives 0.75, both above 0.7, so
                    // they take item_crop_image_height_less; 2:3 gives 0.667 and 9:16 gives
                    // 0.5625, so they take the _1 variant.
                    val ratio = item.ratioW.toFloat() / item.ratioH
                    width =
                        holder.itemView.context.resources.getDimensionPixelOffset(if (ratio > 0.7f) R.dimen.item_crop_image_height_less else R.dimen.item_crop_image_height_less_1)
                }
            }
            // A zero height with dimensionRatio lets ConstraintLayout compute the height from the
            // chosen width.
            height = 0
            dimensionRatio = "${item.ratioW}:${item.ratioH}"
            // Assigning the edited params back and requesting layout makes recycled tiles take the
            // new item's size.
            ratioView.layoutParams = this
            ratioView.requestLayout()
            ratioView.text = item.ratioName
            ratioView.background =
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    if (item.isSelected)
                        R.drawable.crop_item_drawable
                    else R.drawable.crop_item_unselected
                )
            // A new listener on each bind ties the click to the item now shown, since recycled
            // views get rebound to other positions.
            holder.itemView.setOnClickListener(
                SelectClickListener(
                    holder,
                    item
                )
            )

        }
    }

    override fun getItemCount(): Int {
        return ratios.size
    }

    inner class RatioViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        @JvmField val adapter = this@RatioAdapter
    }
}
