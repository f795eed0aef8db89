// Stands in for the kotlinx.android.synthetic view properties of layout activity_collage
// (the plugin is not to be had): each name looks its view up by id.
package kotlinx.android.synthetic.main.activity_collage

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.fenvovel.collage.custom_view.CollageFrameLayout
import com.fenvovel.videoeditor.R
import com.library.greensoft.add_text_to_photo_module.CreateTextStickerTool
import com.library.greensoft.gpufilter.LibFilterView
import com.library.greensoft.stickermodule.StickerCollectionView

/**
 * This stub calls findViewById on every access, while the plugin's synthetic properties on an
 * Activity cache each view after the first lookup.
 */
val Activity.allImageListDemo: RecyclerView get() = findViewById(R.id.allImageListDemo)
val Activity.base_header: View get() = findViewById(R.id.base_header)
val Activity.blackView: View get() = findViewById(R.id.blackView)
val Activity.changeFramePathSizeSeekBar: SeekBar get() = findViewById(R.id.changeFramePathSizeSeekBar)
val Activity.changeFrameTools: LinearLayout get() = findViewById(R.id.changeFrameTools)
val Activity.collageFrameLayout: CollageFrameLayout get() = findViewById(R.id.collageFrameLayout)
val Activity.cropArea: ConstraintLayout get() = findViewById(R.id.cropArea)
val Activity.filterTools: LibFilterView get() = findViewById(R.id.filterTools)
val Activity.frameListView: RecyclerView get() = findViewById(R.id.frameListView)
val Activity.imageBackground: AppCompatImageView get() = findViewById(R.id.imageBackground)
val Activity.imageField: View get() = findViewById(R.id.imageField)
val Activity.layoutBackground: ViewGroup get() = findViewById(R.id.layoutBackground)
val Activity.mainImageContainer: ViewGroup get() = findViewById(R.id.mainImageContainer)
val Activity.rootView: ViewGroup get() = findViewById(R.id.rootView)
val Activity.stickerCollectionView: StickerCollectionView get() = findViewById(R.id.stickerCollectionView)
val Activity.stickerContainer: FrameLayout get() = findViewById(R.id.stickerContainer)
val Activity.textStickerTools: CreateTextStickerTool get() = findViewById(R.id.textStickerTools)
val Activity.toolsAction: LinearLayout get() = findViewById(R.id.toolsAction)
val Activity.toolsContainer: ConstraintLayout get() = findViewById(R.id.toolsContainer)
val Activity.toolsListView: RecyclerView get() = findViewById(R.id.toolsListView)
