// Stand-in for the kotlinx.android.synthetic plugin's view lookups of layout item_all_my_studio.
package kotlinx.android.synthetic.main.item_all_my_studio.view

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.fenvovel.videoeditor.R

/**
 * A view not found throws here; the plugin's lookup gives null.
 */
val View.imagePreview: ImageView get() = findViewById<ImageView>(R.id.imagePreview)
val View.durationLabel: TextView get() = findViewById<TextView>(R.id.durationLabel)
val View.icOpenMenu: ImageView get() = findViewById<ImageView>(R.id.icOpenMenu)
val View.iconItemType: ImageView get() = findViewById<ImageView>(R.id.iconItemType)
val View.checkBoxSelect: CheckBox get() = findViewById<CheckBox>(R.id.checkBoxSelect)
