/*
 * Runs the photo collage editor: it takes the photos picked earlier, looks up templates by photo
 * count, and builds the collage from downscaled temp copies made on a worker thread. Around the
 * collage it manages a popup tools panel for the selected cell, frame shapes with a size slider, a
 * background panel of color and blurred photo choices, and text and image stickers stacked in
 * stickerContainer. selectedAdapter holds the photo list and has to stay in step with the collage
 * cells, so swaps, replacements and additions update both. Saving draws mainImageContainer into a
 * bitmap, writes it as a PNG and opens the preview screen.
 */
package com.fenvovel.collage.view.collage

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.filter.model.LabelItem
import adapter.ImageInFolderAdapter
import adapter.NormalImageAdapter
import adapter.TemplateAdapter
import adapter.ToolListAdapter
import listener.CollageItemView
import app.icon.model.ImageInfo as ImageInFolder
import app.icon.model.Template
import app.template.BitmapTools
import app.template.TemplateCatalog3
import com.fenvovel.collage.view.pick_photo.PickPhotoForCollageActivity
import com.fenvovel.videoeditor.PreviewActivity
import com.fenvovel.videoeditor.R
import app.textsticker.adapter.ColorAdapter
import app.editor.adapter.FrameAdapter
import com.fenvovel.videoeditor.base.VideoApplication
import app.model.FrameItemObject
import app.model.FrameItemObject.FrameShape
import com.fenvovel.videoeditor.sticker.LibStickerView
import app.crop.StickerView2
import app.ui.BaseActivity
import app.editor.rate.BitmapSaver
import app.editor.rate.ThumbnailLoadListener

import de.hdodenhof.circleimageview.CircleImageView
import android.widget.Toast
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import app.ui.ActivityNav
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_collage.*

import unnamed.CollageToolClickListener
import app.collage.handler.*

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CollageActivity : BaseActivity() {

  /**
   * True while the popup tools panel from showToolsPanel is attached to toolsContainer. It stops a
   * second panel from being added, and hideTools uses it to decide whether there is anything to
   * remove.
   */
  private var toolsVisible = false
  /**
   * Recomputed from TemplateCatalog3 each time the number of selected photos changes. The first
   * entry is always the template loaded when the list is not empty.
   */
  private lateinit var mTemplateInfoList: ArrayList<Template>
  /**
   * The unblurred background choice shown on imgBlur3. applyBlurBackgrounds returns at once while
   * this is null.
   */
  @JvmField var backgroundBitmap: Bitmap? = null
  /**
   * blurBitmap1 to blurBitmap4 feed the imgBlur4 to imgBlur7 thumbnails through blurPixels.
   * Tapping a thumbnail sets the matching field itself as the background.
   */
  @JvmField var blurBitmap1: Bitmap? = null
  @JvmField var blurBitmap2: Bitmap? = null
  @JvmField var blurBitmap3: Bitmap? = null
  @JvmField var blurBitmap4: Bitmap? = null
  /**
   * Chooses the branch taken by imageAdapter: append the tapped gallery image as a new photo, or
   * use it for a background or to replace a cell. It is reset to false after appending.
   */
  private var replacingPhoto = false
  /**
   * The text sticker whose onEdit last opened the text editor.
   */
  @JvmField var currentSticker: LabelItem? = null
  /**
   * The current photo set. openPickPhoto sends it to the picker, and onActivityResult overwrites
   * it with the picker's result.
   */
  lateinit var mPhotoPicked: ArrayList<ImageInFolder>
  /**
   * Set when a save starts, so further taps on the right action are ignored while it is true.
   */
  var isSaving: Boolean = false
  /**
   * Fifteen frame shapes for the frame list, NONE first. Each entry pairs a selected icon with an
   * unselected one. Choosing one sets the collage clip path.
   */
  private val frameItems: ArrayList<FrameItemObject> by lazy {
    arrayListOf(
        FrameItemObject(
            R.drawable.ic_frame_none,
            R.drawable.ic_frame_none,
            FrameShape.NONE
        ),
        FrameItemObject(
            R.drawable.ic_square_selected,
            R.drawable.ic_square_unselected, FrameShape.SQUARE
        ),
        FrameItemObject(
            R.drawable.ic_circle_selected,
            R.drawable.ic_circle_unselected, FrameShape.CIRCLE
        ),
        FrameItemObject(
            R.drawable.ic_round_rectange_selected,
            R.drawable.ic_round_rectange_unselected, FrameShape.ROUND_RECT
        ),
        FrameItemObject(
            R.drawable.ic_heart_selected,
            R.drawable.ic_heart_unselected, FrameShape.HEART
        ),
        FrameItemObject(
            R.drawable.ic_rhombus_selected,
            R.drawable.ic_rhombus_unselected, FrameShape.RHOMBUS
        ),
        FrameItemObject(
            R.drawable.ic_start_selected,
            R.drawable.ic_start_unselected, FrameShape.STAR
        ),
        FrameItemObject(
            R.drawable.ic_triangle_selected,
            R.drawable.ic_triangle_unselected, FrameShape.TRIANGLE
        ),
        FrameItemObject(
            R.drawable.ic_hexagon_selected,
            R.drawable.ic_hexagon_unselected, FrameShape.HEXAGON
        ),
        FrameItemObject(
            R.drawable.ic_invert_triangle_selected,
            R.drawable.ic_invert_triangle_unselected, FrameShape.INVERT_TRIANGLE
        ),
        FrameItemObject(
            R.drawable.ic_rectange_one_selected,
            R.drawable.ic_rectange_one_unselected, FrameShape.RECT_ONE
        ),
        FrameItemObject(
            R.drawable.ic_rectange_two_selected,
            R.drawable.ic_rectange_two_unselected, FrameShape.RECT_TWO
        ),
        FrameItemObject(
            R.drawable.ic_pentagon_selected,
            R.drawable.ic_pentagon_unselected, FrameShape.PENTAGON
        ),
        FrameItemObject(
            R.drawable.ic_hexagon_one_selected,
            R.drawable.ic_hexagon_one_unselected, FrameShape.HEXAGON_ONE
        ),
        FrameItemObject(
            R.drawable.ic_star_six_selected,
            R.drawable.ic_star_six_unselected, FrameShape.SIX_START
        )
    )
  }

  /**
   * Tapping a thumbnail in the picked-photo strip selects the collage cell at the same position,
   * so list positions and cell positions must match.
   */
  private val selectedAdapter = NormalImageAdapter { pos ->
    collageFrameLayout.selectCollageView(pos)
    showToolsPanel()
  }
  /**
   * Handles a tap in the full gallery grid. The same grid serves three uses, told apart by
   * replacingPhoto and by whether the background panel is open.
   */
  private val imageAdapter = ImageInFolderAdapter { image ->
    if (replacingPhoto) {
      selectedAdapter.addItem(image)
      mTemplateInfoList = TemplateCatalog3.getTemplates(selectedAdapter.count())
      if (mTemplateInfoList.size > 0) {
        templateAdapter.replaceItems(mTemplateInfoList)
        loadTemplate(
            mTemplateInfoList[0]
        )
      }
      rebuildToolsAction()
      replacingPhoto = false
    } else {
      // With the background panel open, the gallery picks a background photo. saveCollage
      // processes it off the main thread.
      if (layoutBackground.visibility == View.VISIBLE) {
        hideAllImageList()
        saveCollage(
            image.path, BitmapNotNullCheck.INSTANCE
        )
      } else {
        // Replaces the photo in the selected cell and writes the new path into the strip at the
        // same index, so the strip mirrors the cell.
        collageFrameLayout.loadCurrentImage(image.path)
        selectedAdapter.items[collageFrameLayout.currentImageSelect].path = image.path

        selectedAdapter.notifyDataSetChanged()
      }
    }
    // Runs after every branch, so the grid always closes after one pick.
    hideAllImageList()
  }
  /**
   * Tapping a template re-lays out the existing cells through applyTemplate, without reloading or
   * rescaling the photos the way loadTemplate does.
   */
  @JvmField val templateAdapter: TemplateAdapter = TemplateAdapter { applyTemplate(it) }
  private val toolsAdapter: ToolListAdapter = ToolListAdapter(com.fenvovel.collage.view.collage.CollageToolClickListener(this))
  /**
   * Loads the device images once in initData. showAllImageList reads its images each time the grid
   * opens.
   */
  private lateinit var mCollageViewmodel: GalleryImageLoader

  /**
   * Adds a text sticker drawn from the label's bitmap and connects its edit action to the text
   * editor panel.
   */
  fun addTextSticker(labelItem: LabelItem) {
    val itemView = StickerView2(this)
    val sticker = labelItem.bitmap

    // The sticker is sized against the container's current width and height, so the container must
    // already be laid out when this runs.
    itemView.setBitmap(sticker, stickerContainer.getWidth(), stickerContainer.getHeight())
    itemView.setInEdit(false)
    itemView.setOnClickListener {
      itemView.setInEdit(true)
    }
    // Returning true consumes the long press, so it triggers nothing else.
    itemView.setOnLongClickListener {
      true
    }
    itemView.setOperationListener(object : StickerView2.OperationListener {
      // Opening the editor hides the header. onBackPressed restores the header and resets the
      // editor when it closes this panel.
      override fun onEdit(itemView: StickerView2) {
        itemView.setInEdit(true)
        currentSticker = labelItem

        val editInput = labelItem

        textStickerTools.visibility = View.VISIBLE
        this@CollageActivity.hideHeader2()
        textStickerTools.showKeyboard()
        textStickerTools.setCallback(TextStickerApplyListener(this@CollageActivity))
        // Load the sticker's current text into the editor
        textStickerTools.setEditInput(editInput)
      }
    })

    stickerContainer.addView(itemView)
  }

  /**
   * Only one blur thumbnail is outlined at a time: all borders are cleared, then the tapped one
   * gets a 3 dp border. For example, 3 dp becomes 9 px at a density of 3.
   */
  fun applyBlurBorder(blurButton: CircleImageView) {
    clearBlurBorders()
    val borderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, resources.displayMetrics)
        .toInt()
    blurButton.setBorderWidth(borderWidth)
  }

  /**
   * Rebuilds every collage cell for the template from downscaled copies of the selected photos. A
   * progress dialog is shown until the new cells are added.
   */
  private fun loadTemplate(template: Template) {
    // The paths are copied on the main thread before the worker starts, so later changes to the
    // adapter do not affect this run.
    val paths = ArrayList<String>()
    for (item in selectedAdapter.items) paths.add(item.path)
    // An indeterminate dialog. It is dismissed only in the runOnUiThread block at the end, after
    // the cells are added.
    val progressDialog =
        ProgressDialog.show(this, "", getString(R.string.loading_please_wait), true)
    Thread(
        Runnable {
          // Photos are downscaled against the screen width in pixels, the same width later passed
          // to addCollageView.
          val maxWidth = resources.displayMetrics.widthPixels.toFloat()
          // Downscaled copies of the picked photos are written to a temp folder
          val pathSave = Environment.getExternalStorageDirectory().toString() +
              "/Android/data/com.fenvovel.videoeditor/tempImage"
          val scaledPaths = ArrayList<String>()
          val tempDir = File(pathSave)
          // Old temp files are removed first, so the folder holds only the copies made by this
          // call.
          if (tempDir.exists()) {
            for (oldFile in tempDir.listFiles()) {
              oldFile.delete()
            }
          } else {
            tempDir.mkdirs()
          }
          for (item in paths) {
            // The photo is loaded with its rotation applied, then downscaled, before being written
            // out.
            val bitmap = BitmapTools.INSTANCE.downscale(BitmapTools.INSTANCE.loadRotatedBitmap(item), maxWidth)
            val parentFile = File(item).parentFile
            // The temp name starts with the photo's position, then joins the parent folder name
            // and the file name, so the first photo "/DCIM/Camera/a.jpg" becomes "0_Cameraa.jpg".
            // Every photo in this call gets its own temp file.
            val outputFile = File(pathSave + "/" + scaledPaths.size + "_" + parentFile.name + File(item).name)
            // The folder was emptied above, so a file normally does not exist here yet.
            if (!outputFile.exists()) {
              var stream: FileOutputStream? = null
              // A write failure is only logged. The file's path is still added below.
              try {
                stream = FileOutputStream(outputFile)
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, stream)
              } catch (e: Exception) {
                e.printStackTrace()
              } finally {
                if (stream != null) {
                  try {
                    stream.close()
                  } catch (e: IOException) {
                    e.printStackTrace()
                  }
                }
              }
            }
            // One path is added per input photo, so each index here matches the same index in the
            // selected list.
            scaledPaths.add(outputFile.absolutePath)
          }
          // View changes must happen on the main thread. Every existing cell is removed before the
          // new ones are added from the temp files.
          runOnUiThread {
            collageFrameLayout.removeAllViews()
            collageFrameLayout.requestLayout()
            collageFrameLayout.addCollageView(
                template,
                scaledPaths,
                resources.displayMetrics.widthPixels
            ) {
              // The callback given to addCollageView closes the popup tools panel if it is
              // showing, by removing the last child of toolsContainer.
              if (toolsVisible && toolsContainer.childCount > 0) {
                toolsVisible = false
                toolsContainer.removeViewAt(toolsContainer.childCount - 1)
                blackView.visibility = View.GONE
              }
            }
            progressDialog.dismiss()
          }
        }
    ).start()
  }

  /**
   * Adds an image sticker. Selecting one takes editing away from every other sticker, and deleting
   * it removes its view from the container.
   */
  fun addImageSticker(bitmap: Bitmap) {
    val itemView = LibStickerView(this)

    val height = bitmap.height

    itemView.setBitmap(bitmap)

    itemView.setInEdit(false)
    itemView.setOnClickListener {
      itemView.setInEdit(true)
    }
    itemView.setOperationListener(object : LibStickerView.OperationListener {
      override fun onEdit(itemView: LibStickerView) {
        itemView.setInEdit(true)
      }

      // Deselecting all stickers first keeps only one in edit mode. bringToFront draws the
      // selected sticker above the others.
      override fun onSelected(itemView: LibStickerView) {
        deselectAllStickers()
        itemView.setInEdit(true)
        itemView.bringToFront()
      }

      override fun onDelete() {
        stickerContainer.removeView(itemView)
      }
    })
    stickerContainer.addView(itemView)
  }

  override fun getLayoutId(): Int {
    return R.layout.activity_collage
  }

  override fun getHeaderTitle(): String {
    return getString(R.string.photo_collage)
  }

  override fun isAdEnabled(): Boolean {
    return true
  }

  /**
   * Request code 2 returns an image to add as a sticker. PICK_MORE_REQUEST_CODE returns a new
   * photo set from the picker opened by openPickPhoto.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if (resultCode == Activity.RESULT_OK && requestCode == 2) {
      // A missing extra falls back to an empty path, which is still handed to Glide.
      val imagePath = data?.getStringExtra("key_result_add_image_sticker") ?: ""
      val requestBuilder = Glide.with(VideoApplication.appContext).asBitmap().load(imagePath)
      // The bitmap is cached on disk but not in memory. submit starts the load, and the listener
      // receives the result.
      val request = requestBuilder.apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true))
      // runOnUiThread makes sure the sticker view is added on the main thread.
      request.listener(ThumbnailLoadListener { bitmap: Bitmap ->
        runOnUiThread {
          addImageSticker(bitmap)
        }
      })
      request.submit()
    } else if (resultCode == Activity.RESULT_OK
        && requestCode == PICK_MORE_REQUEST_CODE
        && data != null
    ) {
      val bundle_2 = data.getBundleExtra("bundle_2")
      // The !! throws if the result has no "bundle_2" bundle.
      val listImage = bundle_2!!.getSerializable("ADD_MORE_PHOTO") as ArrayList<ImageInFolder>?
      if (listImage != null) {
        // An empty selection leaves the collage unchanged and returns before
        // super.onActivityResult is called.
        if (listImage.size < 1) {
          return
        }
        // The strip is replaced before templates are looked up, because the lookup uses the
        // strip's count.
        selectedAdapter.replaceItems(listImage)
        mTemplateInfoList = TemplateCatalog3.getTemplates(selectedAdapter.count())
        if (mTemplateInfoList.size > 0) {
          templateAdapter.replaceItems(mTemplateInfoList)
          loadTemplate(
              mTemplateInfoList[0]
          )
        }
        // mPhotoPicked is refilled so the next openPickPhoto sends the current set.
        mPhotoPicked.clear()
        mPhotoPicked.addAll(listImage)
        rebuildToolsAction()
      }
    }
    super.onActivityResult(requestCode, resultCode, data)
  }

  /**
   * Each press closes only the first open panel, checked in a fixed order. The exit confirmation
   * appears only when none of those panels is open.
   */
  override fun onBackPressed() {
    // The tool bar is hidden and its selections cleared on every back press, whatever else
    // follows.
    hideToolsAction()
    if (allImageListDemo.visibility == View.VISIBLE) {
      allImageListDemo.visibility = View.GONE
      showDoneImage()
    } else if (layoutBackground.visibility == View.VISIBLE) {
      layoutBackground.visibility = View.GONE
    } else if (changeFrameTools.visibility == View.VISIBLE) {
      changeFrameTools.visibility = View.GONE
    } else if (stickerCollectionView.visibility == View.VISIBLE) {
      stickerCollectionView.visibility = View.GONE
    } else if (filterTools.visibility == View.VISIBLE) {
      filterTools.visibility = View.GONE
    } else if (textStickerTools.visibility == View.VISIBLE) {
      textStickerTools.visibility = View.GONE
      textStickerTools.resetSticker()
      showHeader2()
    } else if (cropArea.visibility == View.VISIBLE) {
      cropArea.visibility = View.GONE
      showHeader2()
    } else {
      // super.onBackPressed runs only on confirmation. The second lambda does nothing.
      showYesNoDialog(
          rootView,
          getString(R.string.are_you_want_to_exit),
          { super.onBackPressed() },
          {}
      )
    }
  }

  /**
   * Hides the soft keyboard when the screen pauses with the text editor open.
   */
  override fun onPause() {
    super.onPause()
    if (textStickerTools.visibility == View.VISIBLE) {
      (getSystemService(INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager).hideSoftInputFromWindow(textStickerTools.windowToken, 0)
    }
  }

  /**
   * Reads the picked photos, starts gallery loading, wires the frame list and scales the collage
   * area to fit above the tool panels.
   */
  override fun initData() {
    // The !! throws if the launching intent has no "key_bundle". The list is read under a literal
    // key string.
    mPhotoPicked =
        intent.getBundleExtra("key_bundle")!!.getSerializable(
            "PHOTO_PICKED_EXTRA_KEY"
        ) as ArrayList<ImageInFolder>
    mCollageViewmodel = ViewModelProvider(this).get(GalleryImageLoader::class.java)
    mCollageViewmodel.loadImages(this)
    changeFramePathSizeSeekBar.visibility = View.INVISIBLE
    collageFrameLayout.setBackgroundColor(Color.TRANSPARENT)
    toolsListView.adapter = toolsAdapter
    toolsListView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    // The size slider is hidden for NONE and shown for every other shape. Its progress goes back
    // to 0 each time a shape is chosen.
    frameListView.adapter = FrameAdapter(
        frameItems
    ) {
      if (it.mode == FrameShape.NONE) {
        changeFramePathSizeSeekBar.visibility = View.INVISIBLE
      } else {
        changeFramePathSizeSeekBar.visibility = View.VISIBLE
      }
      collageFrameLayout.setClipPath(it.mode)
      changeFramePathSizeSeekBar.progress = 0
    }
    frameListView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    // The collage area is square at the screen width. It shrinks only when the height left after
    // 282 dp of tools is smaller than that width.
    var scaleRatio = 1f
    val viewHeight =
        resources.displayMetrics.heightPixels - TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 282f, resources.displayMetrics
        )
            .toInt()
    "view height = $viewHeight - screen width = ${resources.displayMetrics.widthPixels}"
    // For example, a 1080 by 1920 screen at density 3 gives 1920 minus 846, which is 1074. That is
    // less than 1080, so the scale is 1074 / 1080, about 0.994.
    if (viewHeight < resources.displayMetrics.widthPixels) {
      scaleRatio = viewHeight / resources.displayMetrics.widthPixels.toFloat()
    }
    imageField.scaleX = scaleRatio
    imageField.scaleY = scaleRatio
    // Gives the text editor its localized labels.
    textStickerTools.setPropertyTexts(
        getString(R.string.enter_text),
        getString(R.string.text),
        getString(R.string.border),
        getString(R.string.label),
        getString(R.string.opacity)
    )
  }

  /**
   * Sets up the touch handling, the save and back actions and the frame slider, then loads the
   * first template for the picked photos.
   */
  override fun initViews() {
    // A touch on empty collage space clears the cell selection (-1), closes the tools panel,
    // deselects stickers, and consumes the event.
    collageFrameLayout.setOnTouchListener { _, _ ->
      collageFrameLayout.selectCollageView(-1)
      hideTools()
      deselectAllStickers()
      true
    }
    // After the collage swaps two cells, the same two paths are swapped in the strip so positions
    // still match.
    collageFrameLayout.setPositionCallback { pos1: Int, pos2: Int ->
      val value1 = selectedAdapter.items[pos1].path
      val value2 = selectedAdapter.items[pos2].path
      selectedAdapter.items[pos1].path = value2
      selectedAdapter.items[pos2].path = value1
      selectedAdapter.notifyDataSetChanged()
    }
    setRightAction {
      // Saving checks free space, hides every selection overlay so it is not drawn, renders the
      // container, writes a PNG and opens the preview.
      if (!isSaving) {
        // If StatFs fails, this default of 120 MiB is kept, which passes the 100 MiB check.
        var memorySize = 120L
        try {
          val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
          val subFolder = File(
              dir,
              "VideoMaker"
          )
          if (!subFolder.exists()) {
            subFolder.mkdirs()
          }
          val folderPath = subFolder.absolutePath
          val stats = StatFs(folderPath)
          // Free bytes divided by 1048576 gives MiB. For example, 50000 blocks of 4096 bytes is
          // 204800000 bytes, about 195 MiB, so saving goes ahead.
          memorySize = stats.availableBlocksLong * stats.blockSizeLong / 1048576L
        } catch (ignored: Exception) {
        }
        if (memorySize < 100) {
          Toast.makeText(this, getString(R.string.device_memory_full), Toast.LENGTH_SHORT).show()
        } else {
          isSaving = true
          hideTools()
          hideToolsAction()
          deselectAllStickers()
          collageFrameLayout.deselectAllViews()
          // The bitmap matches the container's current size. The container must therefore be laid
          // out, with a width and height above zero.
          val bitmap = Bitmap.createBitmap(
              mainImageContainer.width,
              mainImageContainer.height,
              Bitmap.Config.ARGB_8888
          )
          val canvas = Canvas(bitmap)
          mainImageContainer.draw(canvas)
          // The name follows image_yyyy_MM_dd_HH_mm_ss.png. Locale.ENGLISH keeps the formatted
          // digits in ASCII on any device locale.
          val pathSaved =
              BitmapSaver.INSTANCE.saveBitmap(
                  bitmap,
                  "image_" + SimpleDateFormat(
                      "yyyy_MM_dd_HH_mm_ss",
                      Locale.ENGLISH
                  ).format(
                      Date()
                  ) + ".png"
              )
          val subInfoBundle = Bundle()
          subInfoBundle.putString("key_path", pathSaved)
          Toast.makeText(this, pathSaved, Toast.LENGTH_SHORT).show()
          // The saved path is passed to the preview screen under "key_path".
          ActivityNav.open(this, PreviewActivity::class.java, subInfoBundle)
          VideoApplication.instance?.showInterstitialAd()
          HideTimer(this, 1000L, 1000L).start()
        }
      }
    }
    setLeftAction { onBackPressed() }
    rootView.setOnTouchListener { _, _ ->
      collageFrameLayout.selectCollageView(-1)
      hideTools()
      deselectAllStickers()
      true
    }
    changeFramePathSizeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
      override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        collageFrameLayout.changeClipPathSize(progress)
      }

      override fun onStartTrackingTouch(seekBar: SeekBar) {}
      override fun onStopTrackingTouch(seekBar: SeekBar) {}
    })
    collageFrameLayout.setOnClickImage(CollageItemView.OnImageClickListener { position: Int ->
      deselectAllStickers()
      showToolsPanel()
      if (filterTools.visibility == View.VISIBLE) {
        filterTools.setBitmap((this@CollageActivity.collageFrameLayout.getListCollageView()[position] as CollageItemView).originalBitmap)
      }
    })
    // The first load. The strip is filled before templates are counted, and the tool bar is built
    // after.
    selectedAdapter.replaceItems(mPhotoPicked)
    mTemplateInfoList = TemplateCatalog3.getTemplates(selectedAdapter.count())
    if (mTemplateInfoList.size > 0) {
      templateAdapter.replaceItems(mTemplateInfoList)
      loadTemplate(
          mTemplateInfoList[0]
      )
    }
    rebuildToolsAction()
  }

  /**
   * Re-lays out the existing cells for the template at screen width, without reading any files.
   */
  private fun applyTemplate(template: Template) {
    collageFrameLayout.applyTemplate(template, resources.displayMetrics.widthPixels)
  }

  /**
   * Clears edit mode on every child of stickerContainer that is a LibStickerView or a
   * StickerView2.
   */
  private fun deselectAllStickers() {
    for (i in 0..stickerContainer.childCount) {
      val childAt = stickerContainer.getChildAt(i)
      if (childAt is LibStickerView) {
        val itemView = childAt
        itemView.setInEdit(false)
      } else if (childAt is StickerView2) {
        val itemView = childAt
        itemView.setInEdit(false)
      }
    }
  }

  /**
   * Fills the five blur thumbnails: imgBlur3 with the plain background, and imgBlur4 to imgBlur7
   * with blurPixels of blurBitmap1 to 4, using 3, 7, 10 and 12.
   */
  fun applyBlurBackgrounds() {
    if (backgroundBitmap == null) return
    layoutBackground.findViewById<CircleImageView>(R.id.imgBlur3)
        .setImageBitmap(backgroundBitmap)
    layoutBackground.findViewById<CircleImageView>(R.id.imgBlur4)
        .setImageBitmap(
            BitmapTools.blurPixels(blurBitmap1, 3)
        )
    layoutBackground.findViewById<CircleImageView>(R.id.imgBlur5)
        .setImageBitmap(
            BitmapTools.blurPixels(blurBitmap2, 7)
        )
    layoutBackground.findViewById<CircleImageView>(R.id.imgBlur6)
        .setImageBitmap(
            BitmapTools.blurPixels(blurBitmap3, 10)
        )
    layoutBackground.findViewById<CircleImageView>(R.id.imgBlur7)
        .setImageBitmap(
            BitmapTools.blurPixels(blurBitmap4, 12)
        )
  }

  /**
   * Removes the highlight from all five thumbnails. applyBlurBorder then outlines the one chosen.
   */
  fun clearBlurBorders() {
    layoutBackground.findViewById<CircleImageView>(R.id.imgBlur3)
        .setBorderWidth(0)
    layoutBackground.findViewById<CircleImageView>(R.id.imgBlur4)
        .setBorderWidth(0)
    layoutBackground.findViewById<CircleImageView>(R.id.imgBlur5)
        .setBorderWidth(0)
    layoutBackground.findViewById<CircleImageView>(R.id.imgBlur6)
        .setBorderWidth(0)
    layoutBackground.findViewById<CircleImageView>(R.id.imgBlur7)
        .setBorderWidth(0)
  }

  fun showChangeFrameTools() {
    changeFrameTools.visibility = View.VISIBLE
  }

  /**
   * Runs CollageInitTask for the path on an IO thread and delivers its result to BlurImageCallback
   * on the main thread, together with onFinish.
   */
  private fun saveCollage(path: String, onFinish: (Bitmap) -> Unit) {
    Observable.fromCallable(CollageInitTask(this, path))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(BlurImageCallback(this, onFinish))
  }

  /**
   * Opens the picker with the current set. Its result returns under PICK_MORE_REQUEST_CODE and is
   * handled in onActivityResult.
   */
  private fun openPickPhoto() {
    val intent = Intent(this, PickPhotoForCollageActivity::class.java)
    val bundle = Bundle()
    bundle.putInt(ADD_MORE_PHOTO_IN_COLLAGE, ADD_MORE_REQUEST_CODE)
    bundle.putSerializable(PHOTO_PICKED_EXTRA_KEY, mPhotoPicked)
    intent.putExtra("bundle", bundle)
    startActivityForResult(intent, PICK_MORE_REQUEST_CODE)
  }

  /**
   * Shows the popup tools panel for the selected cell. It returns if another panel is open or this
   * one is already shown.
   */
  private fun showToolsPanel() {
    if (layoutBackground.visibility == View.VISIBLE ||
        changeFrameTools.visibility == View.VISIBLE ||
        stickerCollectionView.visibility == View.VISIBLE ||
        filterTools.visibility == View.VISIBLE ||
        toolsVisible
    ) {
      return
    }
    // Set before the view is added, so a second call arriving during the animation returns early.
    toolsVisible = true
    blackView.visibility = View.VISIBLE
    val toolsView: View = LayoutInflater.from(this)
        .inflate(R.layout.layout_more_image_edit_tools, null, false)
    toolsView.translationY =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            32f,
            toolsView.context.resources.displayMetrics
        )
            .toInt()
            .toFloat()
    // ConstraintSet can only refer to a view that has an id, so a new id is generated for each
    // inflated panel.
    toolsView.id = View.generateViewId()
    toolsContainer.addView(toolsView)
    blackView.setOnClickListener(CollageToolClickListener(0, this))
    // The panel is pinned to the top, start and end of toolsAction so it sits over the tool bar.
    val set = ConstraintSet()
    set.clone(toolsContainer)
    set.connect(toolsView.id, ConstraintSet.TOP, toolsAction.id, ConstraintSet.TOP)
    set.connect(toolsView.id, ConstraintSet.TOP, toolsAction.id, ConstraintSet.TOP)
    set.connect(toolsView.id, ConstraintSet.END, toolsAction.id, ConstraintSet.END)
    set.connect(toolsView.id, ConstraintSet.START, toolsAction.id, ConstraintSet.START)
    set.applyTo(toolsContainer)
    toolsView.findViewById<ConstraintLayout>(R.id.changePositionTool)
        .setOnClickListener(CollageToolClickListener(1, this))
    toolsView.findViewById<ConstraintLayout>(R.id.changePhotoTool)
        .setOnClickListener(CollageToolClickListener(2, this))
    toolsView.findViewById<ConstraintLayout>(R.id.flipTool)
        .setOnClickListener(CollageToolClickListener(3, this))
    toolsView.findViewById<ConstraintLayout>(R.id.rotateTool)
        .setOnClickListener(CollageToolClickListener(4, this))
    toolsView.findViewById<ConstraintLayout>(R.id.cropTool)
        .setOnClickListener(CropToolClickListener(this))
    // The panel slides from 48 dp to 32 dp, rising 16 dp over 250 ms. At density 2, that is from
    // 96 px to 64 px.
    val upHeight = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        48f, resources.displayMetrics
    )
        .toInt()
        .toFloat()
    val originalHeight = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        32f, resources.displayMetrics
    )
        .toInt()
        .toFloat()
    val animUp =
        ObjectAnimator.ofPropertyValuesHolder(
            toolsView, PropertyValuesHolder.ofFloat(
                View.TRANSLATION_Y,
                upHeight, originalHeight
            )
        )
    animUp.interpolator = LinearOutSlowInInterpolator()
    animUp.duration = 250
    animUp.start()
    // The dim overlay fades in alongside the slide. A tap on it goes to
    // CollageToolClickListener(0).
    val alphaUp = ObjectAnimator.ofPropertyValuesHolder(
        blackView,
        PropertyValuesHolder.ofFloat(
            View.ALPHA,
            0f, 1f
        )
    )
    alphaUp.interpolator = LinearOutSlowInInterpolator()
    alphaUp.duration = 250
    alphaUp.start()
  }

  /**
   * Removes the popup panel and the dim overlay and clears the cell selection. Does nothing if the
   * panel is not shown.
   */
  fun hideTools() {
    if (!toolsVisible) return
    if (toolsContainer.childCount > 0) {
      toolsVisible = false
      // This relies on showToolsPanel having added the panel as the last child of toolsContainer.
      toolsContainer.removeViewAt(toolsContainer.childCount - 1)
      blackView.visibility = View.GONE
      collageFrameLayout.selectCollageView(-1)
    }
  }

  fun hideHeader2() {
    base_header.visibility = View.GONE
  }

  fun showHeader2() {
    base_header.visibility = View.VISIBLE
  }

  /**
   * Closing the gallery grid also brings back the done button that showAllImageList hid.
   */
  private fun hideAllImageList() {
    allImageListDemo.visibility = View.GONE
    showDoneImage()
  }

  /**
   * The layout manager and items are set again on every open, so the grid shows the images loaded
   * at that moment.
   */
  fun showAllImageList() {
    hideDoneImage()
    allImageListDemo.visibility = View.VISIBLE
    allImageListDemo.adapter = imageAdapter
    allImageListDemo.layoutManager = GridLayoutManager(this, 3)
    imageAdapter.replaceItems(mCollageViewmodel.images)
  }

  /**
   * Rebuilds the bottom tool bar from scratch: an add button, then the strip of picked photos. It
   * is called after every change to the photo set.
   */
  fun rebuildToolsAction() {
    toolsAction.removeAllViews()
    // The add button appears while the set has at most 999 photos. It is 48 dp square with 12 dp
    // padding.
    if (selectedAdapter.count() <= 999) {
      val addImageTool = AppCompatImageView(this)
      addImageTool.setImageResource(R.drawable.ic_add)
      val size = TypedValue.applyDimension(
          TypedValue.COMPLEX_UNIT_DIP, 48f, resources.displayMetrics
      )
          .toInt()
      addImageTool.layoutParams = LinearLayout.LayoutParams(size, size)
      val padding = TypedValue.applyDimension(
          TypedValue.COMPLEX_UNIT_DIP,
          12f, resources.displayMetrics
      )
          .toInt()
      addImageTool.setPadding(padding, padding, padding, padding)
      toolsAction.addView(addImageTool)
      addImageTool.setOnClickListener { openPickPhoto() }
    }
    val selectedImageList =
        LayoutInflater.from(this).inflate(R.layout.layout_image_picked_in_collage_tool, null, false)
    selectedImageList.layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )
    // Nested scrolling is turned off for the horizontal strip inside the tool bar.
    selectedImageList.findViewById<RecyclerView>(R.id.selectedImageListView).isNestedScrollingEnabled =
        false
    selectedImageList.findViewById<RecyclerView>(R.id.selectedImageListView).adapter =
        selectedAdapter
    selectedImageList.findViewById<RecyclerView>(R.id.selectedImageListView).layoutManager =
        LinearLayoutManager(
            this, RecyclerView.HORIZONTAL, false
        )
    toolsAction.addView(selectedImageList)
  }

  /**
   * Opens the background panel and attaches its listeners again on each open. The listeners cover
   * colors, reset, gallery pick and the five blur thumbnails.
   */
  fun showBackgroundTools() {
    applyBlurBackgrounds()
    layoutBackground.visibility = View.VISIBLE
    layoutBackground.findViewById<RecyclerView>(R.id.rcvColor).adapter =
        ColorAdapter { val color = it.colors[0]
          imageBackground.setImageBitmap(null)
          imageBackground.setBackgroundColor(Color.parseColor(color))
          clearBlurBorders()
        }
    layoutBackground.findViewById<RecyclerView>(R.id.rcvColor).layoutManager =
        LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    layoutBackground.findViewById<AppCompatImageView>(R.id.iconCheck).setOnClickListener {
      layoutBackground.visibility = View.GONE
      hideToolsAction()
    }
    // Clears the background image and every stored bitmap and sets a transparent color.
    // applyBlurBackgrounds then returns at once because backgroundBitmap is null.
    layoutBackground.findViewById<CircleImageView>(R.id.imgBlur1).setOnClickListener {
      imageBackground.setImageBitmap(null)
      backgroundBitmap = null
      blurBitmap1 = null
      blurBitmap2 = null
      blurBitmap3 = null
      blurBitmap4 = null
      layoutBackground.findViewById<CircleImageView>(R.id.imgBlur3)
          .setImageBitmap(backgroundBitmap)
      layoutBackground.findViewById<CircleImageView>(R.id.imgBlur4).setImageBitmap(blurBitmap1)
      layoutBackground.findViewById<CircleImageView>(R.id.imgBlur5).setImageBitmap(blurBitmap2)
      layoutBackground.findViewById<CircleImageView>(R.id.imgBlur6).setImageBitmap(blurBitmap3)
      layoutBackground.findViewById<CircleImageView>(R.id.imgBlur7).setImageBitmap(blurBitmap4)
      imageBackground.setBackgroundColor(0)
      applyBlurBackgrounds()
    }
    // Opens the gallery grid. Because the background panel is open, a pick there takes
    // imageAdapter's background branch.
    layoutBackground.findViewById<CircleImageView>(R.id.imgBlur2).setOnClickListener {
      showAllImageList()
    }
    // Each thumbnail sets its own bitmap as the background and outlines itself.
    layoutBackground.findViewById<CircleImageView>(R.id.imgBlur3).setOnClickListener {
      imageBackground.setImageBitmap(backgroundBitmap)
      val blur = layoutBackground.findViewById<CircleImageView>(R.id.imgBlur3)
      applyBlurBorder(blur)
    }
    layoutBackground.findViewById<CircleImageView>(R.id.imgBlur4).setOnClickListener {
      imageBackground.setImageBitmap(blurBitmap1)
      val blur = layoutBackground.findViewById<CircleImageView>(R.id.imgBlur4)
      applyBlurBorder(blur)
    }
    layoutBackground.findViewById<CircleImageView>(R.id.imgBlur5).setOnClickListener {
      imageBackground.setImageBitmap(blurBitmap2)
      val blur = layoutBackground.findViewById<CircleImageView>(R.id.imgBlur5)
      applyBlurBorder(blur)
    }
    layoutBackground.findViewById<CircleImageView>(R.id.imgBlur6).setOnClickListener {
      imageBackground.setImageBitmap(blurBitmap3)
      val blur = layoutBackground.findViewById<CircleImageView>(R.id.imgBlur6)
      applyBlurBorder(blur)
    }
    layoutBackground.findViewById<CircleImageView>(R.id.imgBlur7).setOnClickListener {
      imageBackground.setImageBitmap(blurBitmap4)
      val blur = layoutBackground.findViewById<CircleImageView>(R.id.imgBlur7)
      applyBlurBorder(blur)
    }
  }

  fun onFilterClosed() = hideToolsAction()

  /**
   * INVISIBLE hides the tool bar but keeps its layout space. Every tool entry is also marked
   * unselected.
   */
  fun hideToolsAction() {
    toolsAction.visibility = View.INVISIBLE

    for (tool in toolsAdapter.items) {
      tool.selected = false
    }
    toolsAdapter.notifyDataSetChanged()
  }

  /**
   * The request codes and bundle keys shared with the photo picker screen.
   */
  companion object {
    const val ADD_MORE_PHOTO_IN_COLLAGE = "add_more_photo_in_collage"
    const val ADD_MORE_REQUEST_CODE = 1001
    const val PICK_MORE_REQUEST_CODE = 1002
    const val PHOTO_PICKED_EXTRA_KEY = "collageAct.photo_picked_extra_key"
    /**
     * Returns the same value as PHOTO_PICKED_EXTRA_KEY.
     */
    val extraKey: String
      get() = PHOTO_PICKED_EXTRA_KEY
  }
}
