/*
 * Builds the editor's bottom panel. It inflates one layout that holds several tool panels, wires
 * each control to a listener object that receives this view (and usually an index), and builds the
 * GPU filter lists those panels show. Filter choices pass through addFilter or showAdjustPanel
 * into filterList and filterGroup. These are pushed onto a single GPUImage, whose source bitmap
 * comes from setCallbackAndBitmap or setSourceBitmap. Slow work runs off the main thread (a GPU
 * render task, a two-pass triangle-weighted sliding-window blur task and a one-shot executor), and
 * results leave through the Callback interface. The companion functions switch panels and expose
 * private members to the listener classes.
 */
package com.fenvovel.videoeditor.base.baseview

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.AsyncTask
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenvovel.videoeditor.R
import com.fenvovel.videoeditor.common.GTextView

import de.hdodenhof.circleimageview.CircleImageView

import app.editor.ViewIds
import app.editor.adapter.BottomAdapter
import app.editor.adapter.BottomListAdapter
import app.editor.adapter.EmojiAdapter
import app.editor.adapter.FilterAdapter
import app.editor.adapter.FrameAdapter
import app.editor.adapter.RatioAdapter
import app.editor.bottom.AdjustItemHandler
import app.editor.bottom.AdjustSeekListener
import app.editor.bottom.BitmapUiCallback
import app.editor.bottom.BlurClickListener
import app.editor.bottom.BlurLevel1ClickListener
import app.editor.bottom.BlurLevel2ClickListener
import app.editor.bottom.BlurLevel3ClickListener
import app.editor.bottom.FilterItemHandler
import app.editor.bottom.FilterSelectedHandler
import app.editor.bottom.FlipModeClickListener
import app.editor.bottom.FlipSeekListener
import app.editor.bottom.FrameSelectedHandler
import app.editor.bottom.ProgressValueHandler
import app.editor.bottom.ResetFilterAction
import app.editor.bottom.ResetShaderAction
import app.editor.bottom.RotateModeClickListener
import app.editor.bottom.RunOnUiHandler
import app.editor.bottom.SeekProgressListener
import app.editor.bottom.TabSelectHandler
import app.editor.bottom.ValueProgressHandler
import app.editor.bottom.ValueSeekListener
import app.editor.rate.AdRateHelper
import app.editor.rate.ShowOnAnimationEndListener
import app.textsticker.adapter.ColorAdapter
import app.model.AdjustItem
import app.model.BottomObject
import app.model.CropItem
import app.model.FilterObject
import app.model.FrameItemObject
import app.model.FrameItemObject.FrameShape
import app.filter3.ZeroIntensityFilter
import app.filter3.gpu.GpuFilterFactory
import app.filter3.gpu.GpuFilterFactory.Builder
import app.filter3.gpu.GpuFilterFactory.FilterType
import app.filter3.gpu.GpuFilterFactory.GpuFilterHolder
import app.filter3.gpu.LookupName

import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import java.util.concurrent.Executors

import unnamed.BaseBottomTouchListener
import unnamed.BaseBottomViewClickListener
import unnamed.BlurBorderClickListener
import unnamed.BottomPanelActionListener
import unnamed.BottomPanelEditListener
import unnamed.BottomViewModeClickListener
import unnamed.SeekBarValueClickListener
import unnamed.StickerClickListener

/**
 * init calls initViews, which inflates bottom_view_base into this view, so every findViewById here
 * expects an id from that layout. A missing id gives a null that the typed property accesses
 * dereference, throwing during construction or in the calling method.
 */
class BaseBottomView(context: Context, attributeSet: AttributeSet?, i: Int) :
    LinearLayout(context, attributeSet, i) {
    /**
     * Both secondary constructors pass null attributes or a zero default style attribute through
     * to the primary one, so init and initViews run once whichever constructor is used.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    /**
     * One GPUImage is shared by every filter path. Being lazy, it is first built when initViews
     * sets CENTER_INSIDE. Its image comes from setCallbackAndBitmap or setSourceBitmap, and its
     * filter from addFilter or showAdjustPanel.
     */
    private val mGPUImage by lazy {
        GPUImage(context)
    }

    /**
     * Pairs each panel view with a pixel distance from getDimension. animateLayoutItem uses that
     * distance as the starting translationY before sliding the view to 0, and toggleValuePanel
     * hides every view listed. Being lazy, the lookups run on first use, which is always after
     * inflate.
     */
    private val layoutItem: ArrayList<Pair<View, Float>> by lazy {
        arrayListOf(
            Pair(findViewById<View>(ViewIds.layout_canvas), resources.getDimension(R.dimen.height_expands_bottom_view)),
            Pair(findViewById<View>(ViewIds.layout_adjust), resources.getDimension(R.dimen.height_expands_bottom_view)),
            Pair(findViewById<View>(ViewIds.layout_background), resources.getDimension(R.dimen.height_expands_bottom_view)),
            Pair(findViewById<View>(ViewIds.layout_crop_image), resources.getDimension(R.dimen.height_expands_bottom_view_crop)),
            Pair(findViewById<View>(ViewIds.layout_emoji), resources.getDimension(R.dimen.height_layout_emoji)),
            Pair(findViewById<View>(ViewIds.layout_frame), resources.getDimension(R.dimen.height_item_frame)),
            Pair(findViewById<View>(ViewIds.layout_flip), resources.getDimension(R.dimen.layout_flip_view_height))
        )
    }

    /**
     * Row i is built from icons[i], the string adjusts[i], modes[i] and builder filter i, all
     * sharing one index. The adjust_image string array must therefore not be longer than the 14
     * icons, the AdjustMode values or the 14 builder filters, or the indexing throws inside the
     * lazy block.
     */
    private val adjustItems: ArrayList<AdjustItem> by lazy {
        val adjusts = context.resources.getStringArray(R.array.adjust_image)
        val icons = arrayListOf(
            R.drawable.ic_default_filter,
            R.drawable.ic_light,
            R.drawable.ic_constrast,
            R.drawable.ic_warm,
            R.drawable.ic_color,
            R.drawable.ic_saturation,
            R.drawable.ic_fade,
            R.drawable.ic_highlight,
            R.drawable.ic_shadow,
            R.drawable.ic_color_image,
            R.drawable.ic_hue,
            R.drawable.ic_printing,
            R.drawable.ic_sharpen_vector,
            R.drawable.ic_dice
        )
        val modes = AdjustItem.AdjustMode.values()
        var adjustitem = ArrayList<AdjustItem>()
        var gpu = Builder()
        gpu.add("None", FilterType.NONE)
        gpu.add("Brightness", FilterType.BRIGHTNESS)
        gpu.add("Contrast", FilterType.CONTRAST)
        gpu.add("Saturation", FilterType.SATURATION)
        gpu.add("Opacity", FilterType.OPACITY)
        gpu.add("Highlight Shadow", FilterType.HIGHLIGHT_SHADOW)
        gpu.add("Hue", FilterType.HUE)
        gpu.add("Gamma", FilterType.GAMMA)
        gpu.add("Sepia", FilterType.SEPIA)
        gpu.add("Sharpness", FilterType.SHARPEN)
        gpu.add("Sobel Edge Detection", FilterType.SOBEL_EDGE_DETECTION)
        gpu.add("Threshold Edge Detection", FilterType.THRESHOLD_EDGE_DETECTION)
        gpu.add("RGB", FilterType.RGB)
        gpu.add("Posterize", FilterType.POSTERIZE)

        var filterConfig = gpu.filters
        for (i in adjusts.indices) {
            // Index 4 is skipped, so 14 strings yield 13 rows. A later row keeps its own icon,
            // mode and filter but sits one position earlier: string 5 ends up at list position 4
            // with icons[5] and filters[5].
            if (i == 4) continue
            val valuei = AdjustItem(icons[i], adjusts[i], modes[i],filterConfig[i], false, 16)
            adjustitem.add(valuei)
        }
        return@lazy adjustitem
    }

    /**
     * One entry per offered FrameShape, each with its selected and unselected drawable. The list
     * order is the order handed to FrameAdapter in showFramePanel.
     */
    private val frameItems: ArrayList<FrameItemObject> by lazy {
        arrayListOf(
            FrameItemObject(R.drawable.ic_frame_none, R.drawable.ic_frame_none, FrameShape.NONE),
            FrameItemObject(R.drawable.ic_square_selected, R.drawable.ic_square_unselected, FrameShape.SQUARE),
            FrameItemObject(R.drawable.ic_circle_selected, R.drawable.ic_circle_unselected, FrameShape.CIRCLE),
            FrameItemObject(R.drawable.ic_round_rectange_selected, R.drawable.ic_round_rectange_unselected, FrameShape.ROUND_RECT),
            FrameItemObject(R.drawable.ic_heart_selected, R.drawable.ic_heart_unselected, FrameShape.HEART),
            FrameItemObject(R.drawable.ic_rhombus_selected, R.drawable.ic_rhombus_unselected, FrameShape.RHOMBUS),
            FrameItemObject(R.drawable.ic_start_selected, R.drawable.ic_start_unselected, FrameShape.STAR),
            FrameItemObject(R.drawable.ic_triangle_selected, R.drawable.ic_triangle_unselected, FrameShape.TRIANGLE),
            FrameItemObject(R.drawable.ic_hexagon_selected, R.drawable.ic_hexagon_unselected, FrameShape.HEXAGON),
            FrameItemObject(R.drawable.ic_invert_triangle_selected, R.drawable.ic_invert_triangle_unselected, FrameShape.INVERT_TRIANGLE),
            FrameItemObject(R.drawable.ic_rectange_one_selected, R.drawable.ic_rectange_one_unselected, FrameShape.RECT_ONE),
            FrameItemObject(R.drawable.ic_rectange_two_selected, R.drawable.ic_rectange_two_unselected, FrameShape.RECT_TWO),
            FrameItemObject(R.drawable.ic_pentagon_selected, R.drawable.ic_pentagon_unselected, FrameShape.PENTAGON),
            FrameItemObject(R.drawable.ic_hexagon_one_selected, R.drawable.ic_hexagon_one_unselected, FrameShape.HEXAGON_ONE),
            FrameItemObject(R.drawable.ic_star_six_selected, R.drawable.ic_star_six_unselected, FrameShape.SIX_START)
        )
    }

    /**
     * The list holds an "Original" entry made from the builder's NONE filter, followed by one
     * entry per LookupName constant, in enum order.
     */
    private val filterItems: ArrayList<FilterObject> by lazy {
        var listData = ArrayList<FilterObject>()
        var gpu = Builder()
        gpu.add("original", FilterType.NONE)
        gpu.add("Brightness", FilterType.BRIGHTNESS)
        gpu.add("Vignette", FilterType.VIGNETTE)
        gpu.add("ToneCurve", FilterType.TONE_CURVE)
        gpu.add("Exposure", FilterType.EXPOSURE)
        gpu.add("Monochrome", FilterType.MONOCHROME)
        gpu.add("RGB", FilterType.RGB)
        gpu.add("White Balance", FilterType.WHITE_BALANCE)
        gpu.add("Vignette", FilterType.VIGNETTE)
        gpu.add("ToneCurve", FilterType.TONE_CURVE)
        gpu.add("Luminance", FilterType.LUMINANCE)
        gpu.add("Luminance Threshold", FilterType.LUMINANCE_THRESHSOLD)
        gpu.add("Blend (Difference)", FilterType.BLEND_DIFFERENCE)
        gpu.add("Blend (Color Dodge)", FilterType.BLEND_COLOR_DODGE)
        gpu.add("Blend (Dissolve)", FilterType.BLEND_DISSOLVE)
        gpu.add("Blend (Exclusion)", FilterType.BLEND_EXCLUSION)
        gpu.add("Blend (Lighten)", FilterType.BLEND_LIGHTEN)
        gpu.add("Blend (Add)", FilterType.BLEND_ADD)
        gpu.add("Blend (Alpha)", FilterType.BLEND_ALPHA)
        gpu.add("Blend (Subtract)", FilterType.BLEND_SUBTRACT)
        gpu.add("Blend (Chroma Key)", FilterType.BLEND_CHROMA_KEY)
        gpu.add("Lookup (Amatorka)", FilterType.LOOKUP_AMATORKA)
        gpu.add("Box Blur", FilterType.BOX_BLUR)
        gpu.add("Kuwahara", FilterType.KUWAHARA)
        gpu.add("RGB Dilation", FilterType.RGB_DILATION)
        gpu.add("Smooth Toon", FilterType.SMOOTH_TOON)
        gpu.add("Bulge Distortion", FilterType.BULGE_DISTORTION)
        gpu.add("Haze", FilterType.HAZE)
        gpu.add("Non Maximum Suppression", FilterType.NON_MAXIMUM_SUPPRESSION)
        gpu.add("Weak Pixel Inclusion", FilterType.WEAK_PIXEL_INCLUSION)
        gpu.add("Color Balance", FilterType.COLOR_BALANCE)
        gpu.add("Levels Min (Mid Adjust)", FilterType.LEVELS_FILTER_MIN)
        gpu.add("Bilateral Blur", FilterType.BILATERAL_BLUR)
        gpu.add("Zoom Blur", FilterType.ZOOM_BLUR)
        gpu.add("Transform (2-D)", FilterType.TRANSFORM2D)
        gpu.add("Solarize", FilterType.SOLARIZE)
        val original = gpu.filters[0]
        listData.add(FilterObject("Original", original))
        // one lookup filter per asset in lookup/
        for (lookup in LookupName.values()) {
            val name = lookup.name
            val lookupFilter = ZeroIntensityFilter()
            // The path uses the enum's string form, which by default is the constant name. A
            // missing asset makes open throw, which aborts this lazy block; Kotlin's lazy then
            // runs the block again on the next access.
            val path = "lookup/$lookup.jpg"
            val inputStream = context.assets.open(path)
            // use closes the stream once decoding ends. decodeStream returns null for data it
            // cannot decode, and that null is what setBitmap receives.
            val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
            lookupFilter.setBitmap(bitmap)
            // Unlike the Original entry, each lookup entry passes null as the second constructor
            // argument and puts its ZeroIntensityFilter in the fifth.
            listData.add(FilterObject(name, null, false, 100, lookupFilter))
        }
        return@lazy listData

    }

    /**
     * Builder filter i is paired with effect_image string i. That array needs at least one name
     * for each of the 52 add calls below, or indexing throws; any extra names are ignored.
     */
    private val effectItems: ArrayList<FilterObject> by lazy {
        var listData = ArrayList<FilterObject>()
        val effectNames = context.resources.getStringArray(R.array.effect_image)
        var gpu = Builder()
        gpu.add("original", FilterType.NONE)
        gpu.add("Rain", FilterType.RAIN)
        gpu.add("Snow", FilterType.SNOW)
        gpu.add("Mirror (left to right)", FilterType.MIRROR_LEFT_TO_RIGHT)
        gpu.add("Mirror (right to left)", FilterType.MIRROR_RIGHT_TO_LEFT)
        gpu.add("Wisp", FilterType.WISP)
        gpu.add("Wavy", FilterType.WAVY)
        gpu.add("Anathy", FilterType.ANAGLYTH)
        gpu.add("Fire", FilterType.FIRE)
        gpu.add("TvShop", FilterType.TVSHOP)
        gpu.add("Asciart", FilterType.ASCIART)
        gpu.add("Beveled", FilterType.BEVELED)
        gpu.add("BlackBody", FilterType.BLACKBODY)
        gpu.add("Bleach", FilterType.BLEACH)
        gpu.add("Droste", FilterType.DROSTE)
        gpu.add("Night Vision", FilterType.NIGHTVISION)
        gpu.add("Old Movie", FilterType.OLDMOVIE)
        gpu.add("Orange", FilterType.ORANGE)
        gpu.add("Polygon", FilterType.POLYGON)
        gpu.add("Radial Blur", FilterType.RADIALBLUR)
        gpu.add("Seventy", FilterType.SEVENTY)
        gpu.add("Spirals", FilterType.SPIRALS)
        gpu.add("Split Color", FilterType.SPLITCOLOR)
        gpu.add("Mirror (top to bottom)", FilterType.MIRROR_TOP_TO_BOTTOM)
        gpu.add("Mirror (bottom to top)", FilterType.MIRROR_BOTTOM_TO_TOP)
        gpu.add("Blur", FilterType.BLUR)
        gpu.add("Boker", FilterType.BOKEH)
        gpu.add("Bwstrobe", FilterType.BWSTROBE)
        gpu.add("Crosshatching", FilterType.CROSSHATCHING)
        gpu.add("CrossStitching", FilterType.CROSSSTITCHING)
        gpu.add("Dispersion", FilterType.DISPERSION)
        gpu.add("Mirror (more)", FilterType.MIRROR_MORE)
        gpu.add("FrostedGlass", FilterType.FROSTEDGLASS)
        gpu.add("Glitch", FilterType.GLITCH)
        gpu.add("Low Quality", FilterType.LOWQUALITY)
        gpu.add("Moltengold", FilterType.MOLTENGOLD)
        gpu.add("Tiles", FilterType.TILES)
        gpu.add("Sepia filter", FilterType.SEPIAFILTER)
        gpu.add("Blend (Saturation)", FilterType.BLEND_SATURATION)
        gpu.add("Blend (Overlay)", FilterType.BLEND_OVERLAY)
        gpu.add("Blend (Screen)", FilterType.BLEND_SCREEN)
        gpu.add("Blend (Color)", FilterType.BLEND_COLOR)
        gpu.add("Blend (Soft Light)", FilterType.BLEND_SOFT_LIGHT)
        gpu.add("Gaussian Blur", FilterType.GAUSSIAN_BLUR)
        gpu.add("Crosshatch", FilterType.CROSSHATCH)
        gpu.add("Dilation", FilterType.DILATION)
        gpu.add("Sketch", FilterType.SKETCH)
        gpu.add("Toon", FilterType.TOON)
        gpu.add("Halftone", FilterType.HALFTONE)
        gpu.add("Swirl", FilterType.SWIRL)
        gpu.add("False Color", FilterType.FALSE_COLOR)
        gpu.add("Vibrance", FilterType.VIBRANCE)

        var filterConfig = gpu.filters
        for (i in filterConfig.indices) {

            var a = FilterObject(effectNames[i], filterConfig[i])
            listData.add(a)
        }
        return@lazy listData
    }

    /**
     * lateinit is safe to read from every public method, because initViews assigns it during init,
     * before construction returns.
     */
    private lateinit var adapter: BottomAdapter
    @JvmField var cropAdapter: RatioAdapter? = null
    /**
     * The adjust, effect, filter and frame adapters start null. The companion show functions each
     * build theirs on first use and reuse it afterwards.
     */
    private var adjustAdapter: BottomListAdapter? = null
    @JvmField var filterAdapter: FilterAdapter? = null
    @JvmField var effectAdapter: FilterAdapter? = null
    @JvmField var emojiAdapter: EmojiAdapter? = null
    @JvmField var colorAdapter: ColorAdapter? = null
    private var frameAdapter: FrameAdapter? = null
    @JvmField var blurAdapter: AdjustItem? = null
    /**
     * showAdjustPanel creates this once from GpuFilterFactory; every later call reuses the same
     * instance.
     */
    @JvmField var brightnessFilter: GPUImageFilter? = null
    /**
     * Wraps the filter that the adjust controls currently drive. addFilter replaces it with the
     * newly added filter, and showAdjustPanel points it at brightnessFilter.
     */
    @JvmField var adjustFilter: GpuFilterHolder? = null
    @JvmField var itemListener: FilterObject? = null
    /**
     * filterList is the ordered source. addFilter, and the first branch of showAdjustPanel,
     * rebuild filterGroup from it and set the group on mGPUImage.
     */
    @JvmField var filterGroup = GPUImageFilterGroup()
    var filterList = ArrayList<GPUImageFilter>()
    /**
     * applyBlurPreviews compares this with blur radii. The value 0 selects the unblurred preview,
     * and 3, 7, 10 or 15 selects the BlurTask result of that radius.
     */
    @JvmField var blurIndex = 0
    @JvmField var isReady = false
    @JvmField var spanCount = 3

    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        // Inflating with this as root attaches the layout's children directly under this
        // LinearLayout.
        inflate(context, R.layout.bottom_view_base, this)
        findViewById<RecyclerView>(ViewIds.recycle_bottom_view).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        findViewById<AppCompatImageView>(ViewIds.imgFit).alpha = 1f
        // The cast needs TabSelectHandler to implement (BottomObject) -> Unit, or a
        // ClassCastException is thrown during construction. The same rule holds for every handler
        // cast in the companion.
        adapter = BottomAdapter(TabSelectHandler(this) as (BottomObject) -> Unit)
        // The six canvas buttons share one listener class. The integer, 0 to 5 in the order of
        // these calls, tells the listener which button was pressed. dimButton numbers these images
        // differently.
        findViewById<AppCompatImageView>(ViewIds.imgNoName).setOnClickListener(BottomViewModeClickListener(0,this))
        findViewById<AppCompatImageView>(ViewIds.imgFit).setOnClickListener(BottomViewModeClickListener(1,this))
        findViewById<AppCompatImageView>(ViewIds.imgFull).setOnClickListener(BottomViewModeClickListener(2,this))
        findViewById<AppCompatImageView>(ViewIds.imgTop).setOnClickListener(BottomViewModeClickListener(3,this))
        findViewById<AppCompatImageView>(ViewIds.imgBottom).setOnClickListener(BottomViewModeClickListener(4,this))
        findViewById<AppCompatImageView>(ViewIds.icCheckCanvas).setOnClickListener(BottomViewModeClickListener(5,this))
        //adjust
        findViewById<RecyclerView>(ViewIds.rcvAdjust).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // CENTER_INSIDE makes filtered output fit inside the target size without cropping.
        mGPUImage.setScaleType(GPUImage.ScaleType.CENTER_INSIDE)
        // The adjust seek bar starts disabled. Its listener is still attached so that it reacts
        // once the bar is enabled.
        findViewById<SeekBar>(ViewIds.seekBarAdjust).isEnabled = false
        findViewById<SeekBar>(ViewIds.seekBarAdjust).setOnSeekBarChangeListener(
            AdjustSeekListener(this)
        )
        findViewById<SeekBar>(ViewIds.seekBarValue).setOnSeekBarChangeListener(
            ValueSeekListener(this)
        )
        findViewById<AppCompatImageView>(ViewIds.imgDone).setOnClickListener(
            SeekBarValueClickListener(0,this)
        )
        // The three tabs use touch listeners rather than click listeners, with index 0 for effect,
        // 1 for filter and 2 for adjust.
        findViewById<GTextView>(ViewIds.tvEffect).setOnTouchListener(BaseBottomTouchListener(0,this))
        findViewById<GTextView>(ViewIds.tvFilter).setOnTouchListener(BaseBottomTouchListener(1,this))
        findViewById<GTextView>(ViewIds.tvAdjust).setOnTouchListener(BaseBottomTouchListener(2,this))

        findViewById<AppCompatImageView>(ViewIds.imgSave).setOnClickListener(SeekBarValueClickListener(1,this))
        //background
        findViewById<RecyclerView>(ViewIds.rcvColor).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // imgBlur1, iconCheck, imgBlur2 and imgBlur3 share BlurBorderClickListener with indexes 0
        // to 3. imgBlur4 to imgBlur7 each get their own listener class.
        findViewById<CircleImageView>(ViewIds.imgBlur1).setOnClickListener(
            BlurBorderClickListener(0,this)
        )
        findViewById<AppCompatImageView>(ViewIds.iconCheck).setOnClickListener(
            BlurBorderClickListener(1,this)
        )
        findViewById<CircleImageView>(ViewIds.imgBlur2).setOnClickListener(
            BlurBorderClickListener(2,this)
        )
        findViewById<CircleImageView>(ViewIds.imgBlur3).setOnClickListener(
            BlurBorderClickListener(3,this)
        )
        findViewById<CircleImageView>(ViewIds.imgBlur4).setOnClickListener(BlurLevel1ClickListener(this))
        findViewById<CircleImageView>(ViewIds.imgBlur5).setOnClickListener(BlurLevel2ClickListener(this))
        findViewById<CircleImageView>(ViewIds.imgBlur6).setOnClickListener(BlurLevel3ClickListener(this))
        findViewById<CircleImageView>(ViewIds.imgBlur7).setOnClickListener(BlurClickListener(this))
        //crop
        findViewById<RecyclerView>(ViewIds.rcvCropImage).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The crop panel's save and close buttons share one listener class, with 0 for save and 1
        // for close.
        findViewById<AppCompatImageView>(ViewIds.imgSaveCrop).setOnClickListener(
            BaseBottomViewClickListener(0,this)
        )
        findViewById<AppCompatImageView>(ViewIds.icCloseCrop).setOnClickListener(
            BaseBottomViewClickListener(1,this)
        )
        //emoji
        findViewById<RecyclerView>(ViewIds.rcvEmoji).layoutManager =
            GridLayoutManager(context, 6)
        // The emoji grid uses six columns. The panel opens with the add-icon area visible and the
        // music area removed from layout.
        findViewById<ConstraintLayout>(ViewIds.constraint_add_icon).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(ViewIds.view_add_music).visibility = View.GONE
        findViewById<AppCompatImageView>(ViewIds.imgEmojiImage).setOnClickListener(StickerClickListener(0,this))
        findViewById<AppCompatImageView>(ViewIds.imgS1).setOnClickListener(StickerClickListener(1,this))
        findViewById<AppCompatImageView>(ViewIds.imgS2).setOnClickListener(StickerClickListener(2,this))
        findViewById<AppCompatImageView>(ViewIds.imgS3).setOnClickListener(StickerClickListener(3,this))
        findViewById<AppCompatImageView>(ViewIds.emoji_iv_done).setOnClickListener(StickerClickListener(4,this))
        //frame
        findViewById<RecyclerView>(ViewIds.rcvFrame).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The frame seek bar also starts disabled, with its listener attached below.
        findViewById<SeekBar>(ViewIds.seekBarFrame).isEnabled = false
        findViewById<AppCompatImageView>(ViewIds.img_frame_done).setOnClickListener(
            BottomPanelActionListener(0,this)
        )
        findViewById<AppCompatImageView>(ViewIds.img_frame_cancel).setOnClickListener(
            BottomPanelActionListener(1,this)
        )
        findViewById<SeekBar>(ViewIds.seekBarFrame).setOnSeekBarChangeListener(
            SeekProgressListener(this)
        )
        // shared between the flip/rotate listeners and the flip seek bar
        val rotateModeValue = Ref.IntRef().apply { element = 0 }
        // The rotate value starts at 0 and the flip value at 75. Because the same IntRef objects
        // reach the click listeners and FlipSeekListener, a change made by one is read by the
        // others.
        val flipModeValue = Ref.IntRef().apply { element = 75 }
        findViewById<AppCompatImageView>(ViewIds.imgFlip).setOnClickListener(BottomPanelEditListener(0,this))
        findViewById<AppCompatImageView>(ViewIds.imgRotate).setOnClickListener(BottomPanelEditListener(1,this))
        findViewById<AppCompatImageView>(ViewIds.imgCorner).setOnClickListener(
            RotateModeClickListener(this, rotateModeValue, 180, -180)
        )
        findViewById<AppCompatImageView>(ViewIds.imgZoom).setOnClickListener(
            FlipModeClickListener(
                this,
                flipModeValue)
        )
        findViewById<AppCompatImageView>(ViewIds.icSaveInFlipLayout).setOnClickListener(BottomPanelEditListener(2,this))

        findViewById<SeekBar>(ViewIds.seekBarFlip).setOnSeekBarChangeListener(
            FlipSeekListener(this, -180, rotateModeValue, flipModeValue)
        )
    }

    /**
     * Sets the image before storing the callback. callback stays null until this runs; every use
     * of it in this file goes through ?., so events raised earlier are silently dropped.
     */
    fun setCallbackAndBitmap(callBack: Callback, bitmap: Bitmap?) {
        mGPUImage.setImage(bitmap)
        callback = callBack
    }

    /**
     * Creates a fresh single-thread executor on each call. callBack runs on that worker thread,
     * not the main thread, so it must post any view work itself. It receives whatever
     * loadScaledBitmap returns, null included. If loadScaledBitmap throws, neither callBack nor
     * shutdown runs.
     */
    fun loadBitmapAsync(url: String?, size: Int, callBack: (Bitmap?) -> Unit) {
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            val result = AdRateHelper.instance.loadScaledBitmap(url, size)
            callBack(result)
            // Shutting down from inside the task lets the worker thread end once the task returns,
            // so repeated calls leave no idle threads.
            executor.shutdown()
        }
    }

    /**
     * If the value panel is showing, only that panel is hidden. Otherwise the main item list is
     * shown, onRedo is fired and every tool panel is hidden.
     */
    fun toggleValuePanel() {
        val valuePanel = findViewById<ConstraintLayout>(ViewIds.constraint_value)
        if (valuePanel.visibility == View.VISIBLE) {
            valuePanel.visibility = View.GONE
        } else {
            findViewById<RecyclerView>(ViewIds.recycle_bottom_view).visibility = View.VISIBLE
            callback?.onRedo()

            // The first call here also evaluates the lazy layoutItem list.
            layoutItem.forEach { it.first.visibility = View.GONE }
        }
    }

    /**
     * Keeps at most one filter per class and moves the newest to the end. Example: with
     * [Brightness, Contrast], adding a new Brightness instance gives [Contrast, Brightness]. A
     * null filter returns at once and changes nothing, adjustFilter included.
     */
    fun addFilter(filter: GPUImageFilter?) {
        if (filter == null) return
        // Matching uses the simple class name, so any two instances of the same class count as
        // duplicates, whatever their settings.
        val existing =
            filterList.firstOrNull { it::class.java.simpleName == filter::class.java.simpleName }
        existing?.let { filterList.remove(it) }
        filterList.add(filter)
        // A new group is built on every call, so the render order follows filterList exactly.
        filterGroup = GPUImageFilterGroup(filterList)
        mGPUImage.apply {
            setFilter(filterGroup)
        }
        // adjustFilter now wraps the added filter, even when it replaced an older one.
        adjustFilter = GpuFilterHolder(filter)

    }

    /**
     * Reattaches the adapter on each call, then hands it the new items.
     */
    fun setBottomItems(listBottom: ArrayList<BottomObject>) {
        findViewById<RecyclerView>(ViewIds.recycle_bottom_view).adapter = adapter
        adapter.setItems(listBottom)
    }

    @JvmField var callback: Callback? = null

    /**
     * Runs a plain findViewById on every call; nothing is stored between calls.
     */
    fun findViewCached(id: Int): View? = findViewById(id)

    /**
     * Unlike setCallbackAndBitmap, this clears the previous image with deleteImage before setting
     * the new one, and it leaves callback as it is.
     */
    fun setSourceBitmap(bitmap: Bitmap?) {
        mGPUImage.deleteImage()
        mGPUImage.setImage(bitmap)
    }


    /**
     * A selected tab gets white text on bg_item_adjust_on; an unselected one gets black text on
     * bg_item_adjust_off. The show functions call this for all three tabs, so exactly one ends up
     * marked.
     */
    fun setTabSelected(tab: GTextView, isSelected: Boolean) {
        if (isSelected) {
            tab.setTextColor(Color.WHITE)
            tab.setBackground(
                ContextCompat.getDrawable(
                    context, R.drawable.bg_item_adjust_on
                )
            )
        } else {
            tab.setTextColor(Color.BLACK)
            tab.setBackground(
                ContextCompat.getDrawable(
                    context, R.drawable.bg_item_adjust_off
                )
            )
        }
    }

    /**
     * Landscape keeps the icons unrotated and labels the ends top and bottom. Otherwise imgFit is
     * turned 90 degrees, imgTop and imgBottom are turned -90, and the labels become left and
     * right.
     */
    fun setCanvasLabels(isLandscape: Boolean) {
        if (isLandscape) {
            findViewById<AppCompatImageView>(ViewIds.imgFit).rotation = 0f
            findViewById<AppCompatImageView>(ViewIds.imgTop).rotation = 0f
            findViewById<AppCompatImageView>(ViewIds.imgBottom).rotation = 0f
            findViewById<GTextView>(ViewIds.tvTopLeft).text =
                getContext().resources.getString(R.string.item_canvas_top)
            findViewById<GTextView>(ViewIds.tvRightBottom).text =
                getContext().resources.getString(R.string.item_canvas_bottom)
        } else {
            findViewById<AppCompatImageView>(ViewIds.imgFit).rotation = 90f
            findViewById<AppCompatImageView>(ViewIds.imgTop).rotation = -90f
            findViewById<AppCompatImageView>(ViewIds.imgBottom).rotation = -90f
            findViewById<GTextView>(ViewIds.tvTopLeft).text =
                getContext().resources.getString(R.string.left)
            findViewById<GTextView>(ViewIds.tvRightBottom).text =
                getContext().resources.getString(R.string.right)
        }
    }

    /**
     * The numbering differs from the click-listener indexes. dimButton(3) dims imgFit, which is
     * listener index 1. Any value outside 1 to 5, 0 included, changes nothing. Only alpha is
     * lowered here.
     */
    fun dimButton(modeIndex: Int) {
        val image = when (modeIndex) {
            1 -> findViewById<AppCompatImageView>(ViewIds.imgNoName)
            2 -> findViewById<AppCompatImageView>(ViewIds.imgFull)
            3 -> findViewById<AppCompatImageView>(ViewIds.imgFit)
            4 -> findViewById<AppCompatImageView>(ViewIds.imgTop)
            5 -> findViewById<AppCompatImageView>(ViewIds.imgBottom)
            else -> null
        }
        image?.alpha = 0.3f
    }

    /**
     * Returns true when either the main item list is gone or the value panel is visible; one
     * condition alone is enough.
     */
    fun isPanelHidden(): Boolean {
        val bottomView = findViewById<RecyclerView>(ViewIds.recycle_bottom_view)
        val valuePanel = findViewById<ConstraintLayout>(ViewIds.constraint_value)
        return bottomView.visibility == View.GONE || valuePanel.visibility == View.VISIBLE
    }

    /**
     * Every applyBlurPreviews call appends its four tasks; nothing in this class removes them.
     */
    @JvmField var blurTasks = arrayListOf<AsyncTask<*, *, *>>()

    /**
     * The unblurred bitmap goes straight into imgBlur3. Blurred copies at radii 3, 7, 10 and 15
     * then fill imgBlur4 to imgBlur7 as each one finishes.
     */
    fun applyBlurPreviews(bitmap: Bitmap) {
        findViewById<CircleImageView>(ViewIds.imgBlur3).setImageBitmap(bitmap)
        bitmap.also {
            // With blurIndex 0, the unblurred choice is the current one, so onSaveRequested fires
            // before any blur starts.
            if (blurIndex == 0) callback?.onSaveRequested()
        }
        // Each task's lambda runs on the main thread. It sets the thumbnail (possibly to null),
        // and forwards the result only if blurIndex equals that task's radius. Example: with
        // blurIndex 7, only t2's bitmap reaches onBlurBitmapReady.
        val t1 = BlurTask(3) {
            findViewById<CircleImageView>(ViewIds.imgBlur4).setImageBitmap(it)
            if (blurIndex == 3) callback?.onBlurBitmapReady(it)
        }
        val t2 = BlurTask(7) {
            findViewById<CircleImageView>(ViewIds.imgBlur5).setImageBitmap(it)
            if (blurIndex == 7) callback?.onBlurBitmapReady(it)
        }
        val t3 = BlurTask(10) {
            findViewById<CircleImageView>(ViewIds.imgBlur6).setImageBitmap(it)
            if (blurIndex == 10) callback?.onBlurBitmapReady(it)
        }
        val t4 = BlurTask(15) {
            findViewById<CircleImageView>(ViewIds.imgBlur7).setImageBitmap(it)
            if (blurIndex == 15) callback?.onBlurBitmapReady(it)
        }
        blurTasks.add(t1)
        blurTasks.add(t2)
        blurTasks.add(t3)
        blurTasks.add(t4)
        // AsyncTask.execute uses the default serial executor, so the four blurs run one after
        // another in the order 3, 7, 10, 15, not in parallel.
        t1.execute(bitmap)
        t2.execute(bitmap)
        t3.execute(bitmap)
        t4.execute(bitmap)

    }

    /**
     * Renders a GPUImage with its current filter off the main thread. onTaskStarted fires before
     * the work begins, and onBitmapReady fires afterwards only with a non-null bitmap.
     */
    class EffectPreviewTask(private val callback: Callback?) :
        AsyncTask<GPUImage, Void?, Bitmap?>() {
        override fun onPreExecute() {
            callback?.onTaskStarted()
        }

        /**
         * Only params[0] is used. A null GPUImage, or a null from bitmapWithFilterApplied, yields
         * null.
         */
        override fun doInBackground(vararg params: GPUImage?): Bitmap? {
            var y = params[0]
            var t = y?.bitmapWithFilterApplied
            if (t != null) {
                return t
            }
            return null
        }

        /**
         * On a null result no callback fires, so onTaskStarted can be left without a matching
         * onBitmapReady.
         */
        override fun onPostExecute(bitmap: Bitmap?) {
            if (bitmap != null) {
                callback?.onBitmapReady(bitmap)
            }
        }
    }


    /**
     * Blurs a copy of the input in two passes, first rows then columns. Each output pixel is a
     * triangle-weighted average of the 2 * radius + 1 pixels around it, kept as running sums that
     * are updated per step instead of re-summing the window. The result, or null, reaches callBack
     * on the main thread.
     */
    class BlurTask(private val blurRadius: Int, private val callBack: (Bitmap?) -> Unit) :
        AsyncTask<Bitmap?, Void?, Bitmap?>() {
        override fun doInBackground(vararg params: Bitmap?): Bitmap? {
            // An empty argument list, a null bitmap or a radius below 1 makes callBack receive
            // null.
            val original = params.firstOrNull() ?: return null
            if (blurRadius < 1) return null

            // A scale of 1 keeps the original width and height, so the scaled bitmap has the
            // input's size.
            val scale = 1f
            val width = Math.round(original.width * scale)
            val height = Math.round(original.height * scale)
            val scaledBitmap = Bitmap.createScaledBitmap(original, width, height, false)

            // mutable copy for the pixel edits
            val bitmap = scaledBitmap.copy(scaledBitmap.config, true)

            val w = bitmap.width
            val h = bitmap.height

            // Holds one packed ARGB int per pixel, row by row, with w entries per row.
            val pix = IntArray(w * h)
            // Logs the width, height and array length at error level on every run.
            Log.e("pix", "${w} ${h} ${pix.size}")
            bitmap.getPixels(pix, 0, w, 0, 0, w, h)

            val wm = w - 1
            val hm = h - 1
            val wh = w * h
            // div is the window width; radius 3 gives 7.
            val div = blurRadius + blurRadius + 1

            val r = IntArray(wh)
            val g = IntArray(wh)
            val b = IntArray(wh)
            var rsum: Int
            var gsum: Int
            var bsum: Int
            var x: Int
            var y: Int
            var p: Int
            var yp: Int
            var yi: Int
            var yw: Int
            // Caches the clamped index of the pixel entering the window at each step. It is sized
            // to the longer side so both passes can share it.
            val vmin = IntArray(max(w, h))

            // divsum equals radius + 1, and the weights r1 - |j| add up to divsum squared. For
            // radius 3 the weights are 1,2,3,4,3,2,1, summing to 16. dv then has 256 * 16 = 4096
            // entries with dv[s] = s / 16, so the largest sum, 255 * 16 = 4080, maps back to 255.
            val divsum = (div + 1) shr 1
            val dv = IntArray(256 * divsum * divsum) { it / (divsum * divsum) }

            // Ring buffer of div RGB triples holding the pixels currently in the window.
            // stackpointer marks the center slot.
            val stack = Array(div) { IntArray(3) }
            var stackpointer: Int
            var stackstart: Int
            var sir: IntArray
            var rbs: Int
            val r1 = blurRadius + 1
            var routsum: Int
            var goutsum: Int
            var boutsum: Int
            var rinsum: Int
            var ginsum: Int
            var binsum: Int

            yw = 0
            yi = 0
            y = 0
            // Horizontal pass: reads pix row by row and writes the blurred channels into r, g and
            // b, leaving pix unchanged for now.
            repeat(h) {
                rinsum = 0
                ginsum = 0
                binsum = 0
                routsum = 0
                goutsum = 0
                boutsum = 0
                rsum = 0
                gsum = 0
                bsum = 0
                // Primes the window for column 0. Indices are clamped to 0..wm, so positions left
                // of the row repeat its first pixel: for radius 3, j = -3 to 0 all read pix[yi].
                for (j in -blurRadius..blurRadius) {
                    p = pix[yi + min(wm, max(j, 0))]
                    sir = stack[j + blurRadius]
                    sir[0] = (p and 0xff0000) shr 16
                    sir[1] = (p and 0x00ff00) shr 8
                    sir[2] = p and 0x0000ff
                    rbs = r1 - abs(j)
                    rsum += sir[0] * rbs
                    gsum += sir[1] * rbs
                    bsum += sir[2] * rbs
                    // Pixels right of the center (j > 0) go into the in-sums. The center and the
                    // pixels left of it go into the out-sums, which are the amounts rsum loses
                    // when the window moves one step.
                    if (j > 0) {
                        rinsum += sir[0]
                        ginsum += sir[1]
                        binsum += sir[2]
                    } else {
                        routsum += sir[0]
                        goutsum += sir[1]
                        boutsum += sir[2]
                    }
                }
                stackpointer = blurRadius

                repeat(w) {
                    // dv turns each weighted sum into the averaged 0 to 255 channel value.
                    r[yi] = dv[rsum]
                    g[yi] = dv[gsum]
                    b[yi] = dv[bsum]

                    // Moving one pixel right lowers the weight of every pixel at or left of the
                    // center by one, so the out-sums are subtracted. The slot at stackstart holds
                    // the pixel leaving the window; it is removed from the out-sums and then
                    // overwritten with the entering pixel.
                    rsum -= routsum
                    gsum -= goutsum
                    bsum -= boutsum

                    stackstart = stackpointer - blurRadius + div
                    sir = stack[stackstart % div]

                    routsum -= sir[0]
                    goutsum -= sir[1]
                    boutsum -= sir[2]

                    // vmin is filled only on the first row and reused for later rows, because the
                    // entering column depends only on x; min(x + r1, wm) repeats the last pixel
                    // past the right edge.
                    if (y == 0) {
                        vmin[it] = min(it + r1, wm)
                    }
                    p = pix[yw + vmin[it]]

                    sir[0] = (p and 0xff0000) shr 16
                    sir[1] = (p and 0x00ff00) shr 8
                    sir[2] = p and 0x0000ff

                    rinsum += sir[0]
                    ginsum += sir[1]
                    binsum += sir[2]

                    rsum += rinsum
                    gsum += ginsum
                    bsum += binsum

                    // The pointer moves to the new center pixel, which shifts from the in-sums to
                    // the out-sums.
                    stackpointer = (stackpointer + 1) % div
                    sir = stack[stackpointer % div]

                    routsum += sir[0]
                    goutsum += sir[1]
                    boutsum += sir[2]

                    rinsum -= sir[0]
                    ginsum -= sir[1]
                    binsum -= sir[2]

                    yi++
                }
                // yi has already advanced by w inside the loop; yw follows it to the start of the
                // next row.
                yw += w
                y++
            }

            x = 0
            // Vertical pass: reads the horizontally blurred r, g and b column by column and writes
            // the final channels back into pix.
            repeat(w) {
                rinsum = 0
                ginsum = 0
                binsum = 0
                routsum = 0
                goutsum = 0
                boutsum = 0
                rsum = 0
                gsum = 0
                bsum = 0
                // yp starts radius rows above the top, and max(0, yp) clamps those reads to row 0.
                yp = -blurRadius * w

                for (j in -blurRadius..blurRadius) {
                    yi = max(0, yp) + x
                    sir = stack[j + blurRadius]

                    sir[0] = r[yi]
                    sir[1] = g[yi]
                    sir[2] = b[yi]

                    rbs = r1 - abs(j)

                    rsum += r[yi] * rbs
                    gsum += g[yi] * rbs
                    bsum += b[yi] * rbs

                    if (j > 0) {
                        rinsum += sir[0]
                        ginsum += sir[1]
                        binsum += sir[2]
                    } else {
                        routsum += sir[0]
                        goutsum += sir[1]
                        boutsum += sir[2]
                    }

                    // yp advances only while j is below hm. Once j reaches the last row, later
                    // priming reads stay on that row, which keeps them inside the array when the
                    // image is short compared with the radius.
                    if (j < hm) {
                        yp += w
                    }
                }

                yi = x
                stackpointer = blurRadius

                repeat(h) {
                    // The and with the inverse of 0xffffff keeps the original alpha bits; the or
                    // then sets the new red, green and blue.
                    pix[yi] = pix[yi] and 0xffffff.inv() or (dv[rsum] shl 16) or (dv[gsum] shl 8) or dv[bsum]

                    rsum -= routsum
                    gsum -= goutsum
                    bsum -= boutsum

                    stackstart = stackpointer - blurRadius + div
                    sir = stack[stackstart % div]

                    routsum -= sir[0]
                    goutsum -= sir[1]
                    boutsum -= sir[2]

                    // On the first column vmin is rebuilt as row offsets (row times w) and reused
                    // for the other columns. This overwrites the horizontal-pass values, which are
                    // no longer needed.
                    if (x == 0) {
                        vmin[it] = min(it + r1, hm) * w
                    }

                    p = x + vmin[it]

                    sir[0] = r[p]
                    sir[1] = g[p]
                    sir[2] = b[p]

                    rinsum += sir[0]
                    ginsum += sir[1]
                    binsum += sir[2]

                    rsum += rinsum
                    gsum += ginsum
                    bsum += binsum

                    stackpointer = (stackpointer + 1) % div
                    // No modulo is needed here, because stackpointer was just reduced modulo div.
                    sir = stack[stackpointer]

                    routsum += sir[0]
                    goutsum += sir[1]
                    boutsum += sir[2]

                    rinsum -= sir[0]
                    ginsum -= sir[1]
                    binsum -= sir[2]

                    yi += w
                }

                x++
            }

            // The pixels go into the mutable copy made earlier, so the input bitmap is never
            // modified.
            bitmap.setPixels(pix, 0, w, 0, 0, w, h)
            return bitmap
        }

        /**
         * Runs on the main thread and forwards the result even when it is null.
         */
        override fun onPostExecute(result: Bitmap?) {
            callBack(result)
        }
    }

    //region companion
    companion object {
        @JvmStatic
        fun animateLayoutItem(baseBottomView: BaseBottomView, view: View) {
            // Finds the pair whose view is the same object as the one passed in; a view not listed
            // in layoutItem is not animated. The view then slides from its stored offset to 0 over
            // 200 ms, and ShowOnAnimationEndListener receives the view.
            baseBottomView.layoutItem.forEach {
                if (it.first == view) {
                    var view = it.first
                    var value = it.second
                    val animator = ObjectAnimator.ofFloat(
                        view, View.TRANSLATION_Y, value, 0f
                    )
                    animator.duration = 200L
                    animator.addListener(ShowOnAnimationEndListener(it.first))
                    animator.start()
                }
            }
        }

        /**
         * The first call creates the brightness filter at intensity 50 and restarts the chain with
         * only that filter. Later calls add the same instance to the current group if it is not
         * already there.
         */
        @JvmStatic
        fun showAdjustPanel(baseBottomView: BaseBottomView) {
            if (baseBottomView.brightnessFilter == null) {
                baseBottomView.brightnessFilter =
                    GpuFilterFactory.create(baseBottomView.context, FilterType.BRIGHTNESS)
                baseBottomView.adjustFilter =
                    GpuFilterHolder(baseBottomView.brightnessFilter!!)
                baseBottomView.adjustFilter?.adjust(50)
                // Clearing the list drops every filter added through addFilter before this first
                // call.
                baseBottomView.filterList.clear()
                baseBottomView.filterList.add(baseBottomView.brightnessFilter!!)
                baseBottomView.filterGroup = GPUImageFilterGroup(baseBottomView.filterList)
                baseBottomView.mGPUImage.setFilter(baseBottomView.filterGroup)
            } else {
                baseBottomView.adjustFilter = GpuFilterHolder(baseBottomView.brightnessFilter!!)
                // The contains check keeps the same instance from entering the group twice. The
                // filter goes into filterGroup only; filterList is left as it is, and the next
                // addFilter rebuilds the group from filterList.
                if (!baseBottomView.filterGroup.filters.contains(baseBottomView.brightnessFilter!!)) {
                    baseBottomView.filterGroup.addFilter(baseBottomView.brightnessFilter!!)
                }
                baseBottomView.mGPUImage.setFilter(baseBottomView.filterGroup)
            }
            // These new params replace the old ones outright rather than editing them, so the
            // topToBottom constraint set by the effect and filter panels is dropped. Width 0 lets
            // the list stretch between the start and end constraints, with the height taken from
            // item_adjust_height.
            baseBottomView.findViewById<RecyclerView>(ViewIds.rcvAdjust).layoutParams =
                ConstraintLayout.LayoutParams(
                    0,
                    baseBottomView.context.resources.getDimensionPixelOffset(R.dimen.item_adjust_height)
                ).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
            baseBottomView.findViewById<RecyclerView>(ViewIds.rcvAdjust).requestLayout()
            // The adjust seek bar is visible only on this tab. The other two tabs make it
            // INVISIBLE, so it still takes up its space.
            baseBottomView.findViewById<SeekBar>(ViewIds.seekBarAdjust).visibility = View.VISIBLE
            baseBottomView.setTabSelected(baseBottomView.findViewById(ViewIds.tvAdjust), true)
            baseBottomView.setTabSelected(baseBottomView.findViewById(ViewIds.tvEffect), false)
            baseBottomView.setTabSelected(baseBottomView.findViewById(ViewIds.tvFilter), false)
            // The adapter is built once; building it evaluates adjustItems, which also creates the
            // GPU filters listed there.
            if (baseBottomView.adjustAdapter == null) {
                val itemAjust = baseBottomView.adjustItems
                baseBottomView.adjustAdapter =
                    BottomListAdapter(
                        itemAjust,
                        AdjustItemHandler(baseBottomView) as (AdjustItem) -> Unit
                    )
            }
            baseBottomView.findViewById<RecyclerView>(ViewIds.rcvAdjust).adapter =
                baseBottomView.adjustAdapter
        }

        @JvmStatic
        fun showEffectPanel(baseBottomView: BaseBottomView) {
            baseBottomView.setTabSelected(baseBottomView.findViewById(ViewIds.tvAdjust), false)
            baseBottomView.setTabSelected(baseBottomView.findViewById(ViewIds.tvEffect), true)
            baseBottomView.setTabSelected(baseBottomView.findViewById(ViewIds.tvFilter), false)
            // The cast requires rcvAdjust to sit inside a ConstraintLayout, or it throws
            // ClassCastException. The same params object is edited and then assigned back so that
            // the new constraint takes effect on the next layout.
            baseBottomView.findViewById<RecyclerView>(ViewIds.rcvAdjust).layoutParams.apply {
                (this as ConstraintLayout.LayoutParams).apply {
                    topToBottom = baseBottomView.findViewById<GTextView>(ViewIds.tvAdjust).id
                }
                baseBottomView.findViewById<RecyclerView>(ViewIds.rcvAdjust).layoutParams = this
                baseBottomView.findViewById<RecyclerView>(ViewIds.rcvAdjust).requestLayout()
                baseBottomView.findViewById<SeekBar>(ViewIds.seekBarAdjust).visibility = View.INVISIBLE
                // The first call evaluates effectItems (one GPU filter per effect), attaches the
                // new adapter and starts loading a bitmap at size 360 from the string returned by
                // getCurrentText; the string is null if no callback is set. Later calls only
                // reattach the existing adapter and do not load again.
                if (baseBottomView.effectAdapter == null) {
                    baseBottomView.effectAdapter =
                        FilterAdapter(
                            baseBottomView.effectItems,
                            ValueProgressHandler(baseBottomView) as (Int) -> Unit,
                            ResetFilterAction(
                                baseBottomView
                            ) as () -> Unit, FilterItemHandler(baseBottomView) as (FilterObject) -> Unit
                        )
                    baseBottomView.findViewById<RecyclerView>(ViewIds.rcvAdjust).adapter =
                        baseBottomView.effectAdapter
                    baseBottomView.loadBitmapAsync(
                        baseBottomView.callback?.getCurrentText(), 360, BitmapUiCallback(baseBottomView) as (Bitmap?) -> Unit
                    )
                } else {
                    baseBottomView.findViewById<RecyclerView>(ViewIds.rcvAdjust).adapter =
                        baseBottomView.effectAdapter
                }
            }
        }

        @JvmStatic
        fun showFilterPanel(baseBottomView: BaseBottomView) {
            baseBottomView.setTabSelected(baseBottomView.findViewById(ViewIds.tvAdjust), false)
            baseBottomView.setTabSelected(baseBottomView.findViewById(ViewIds.tvEffect), false)
            baseBottomView.setTabSelected(baseBottomView.findViewById(ViewIds.tvFilter), true)
            baseBottomView.findViewById<RecyclerView>(ViewIds.rcvAdjust).layoutParams.apply {
                (this as ConstraintLayout.LayoutParams).apply {
                    topToBottom = baseBottomView.findViewById<GTextView>(ViewIds.tvAdjust).id
                }
                baseBottomView.findViewById<RecyclerView>(ViewIds.rcvAdjust).layoutParams = this
                baseBottomView.findViewById<RecyclerView>(ViewIds.rcvAdjust).requestLayout()
                baseBottomView.findViewById<SeekBar>(ViewIds.seekBarAdjust).visibility = View.INVISIBLE
                // The first call evaluates filterItems on the calling thread, which opens and
                // decodes one asset image per LookupName. It then attaches the adapter and loads
                // the size-360 bitmap in the background. Later calls only reattach.
                if (baseBottomView.filterAdapter == null) {
                    baseBottomView.filterAdapter =
                        FilterAdapter(
                            baseBottomView.filterItems,
                            ProgressValueHandler(baseBottomView) as (Int) -> Unit,
                            ResetShaderAction(
                                baseBottomView
                            ) as () -> Unit, FilterSelectedHandler(baseBottomView) as (FilterObject) -> Unit
                        )
                    baseBottomView.findViewById<RecyclerView>(ViewIds.rcvAdjust).adapter =
                        baseBottomView.filterAdapter
                    baseBottomView.loadBitmapAsync(
                        baseBottomView.callback?.getCurrentText(), 360, RunOnUiHandler(baseBottomView) as (Bitmap?) -> Unit
                    )
                } else {
                    baseBottomView.findViewById<RecyclerView>(ViewIds.rcvAdjust).adapter =
                        baseBottomView.filterAdapter
                }
            }
        }


        @JvmStatic
        fun showFramePanel(baseBottomView: BaseBottomView) {
            // The adapter is built and attached on the first call only; later calls leave rcvFrame
            // unchanged.
            if (baseBottomView.frameAdapter == null) {
                baseBottomView.frameAdapter =
                    FrameAdapter(baseBottomView.frameItems, FrameSelectedHandler(baseBottomView) as (FrameItemObject) -> Unit)
                baseBottomView.findViewById<RecyclerView>(ViewIds.rcvFrame).adapter =
                    baseBottomView.frameAdapter
            }
        }

        /**
         * Gives code outside the class access to the private GPUImage, for example to render it or
         * change its filter.
         */
        @JvmStatic
        fun getGpuImageOf(baseBottomView: BaseBottomView): GPUImage {
            return baseBottomView.mGPUImage
        }

        @JvmStatic
        fun getBrightnessFilter(baseBottomView: BaseBottomView): GPUImageFilter? {
            return baseBottomView.brightnessFilter
        }

        @JvmStatic
        fun setItemListener(baseBottomView: BaseBottomView, item: FilterObject?) {
            baseBottomView.itemListener = item
        }
    }
    //endregion

    //region interface
    interface Callback {
        fun onPanelClosed()
        /**
         * Called from EffectPreviewTask.onPreExecute on the main thread, before any rendering
         * starts.
         */
        fun onTaskStarted()
        fun onAdjustChanged()

        fun onFilterChanged()
        fun onEffectChanged()
        fun onFrameChanged()
        fun onRatioChanged()
        fun onCropChanged()
        fun onFlipChanged()
        /**
         * Called by applyBlurPreviews when blurIndex is 0, meaning the unblurred choice is
         * current.
         */
        fun onSaveRequested()
        /**
         * Receives only non-null renders from EffectPreviewTask, on the main thread.
         */
        fun onBitmapReady(bitmap: Bitmap)
        fun onEffectItemPicked(item: CropItem)
        fun onFrameItemPicked(item: FrameItemObject)
        /**
         * Receives the BlurTask result whose radius equals blurIndex; it can be null when blurring
         * produced nothing.
         */
        fun onBlurBitmapReady(bitmap: Bitmap?)
        fun onTextChanged(text: String)
        fun onFontChanged(fontPath: String)
        fun onColorChanged(color: Int)
        fun onSizeChanged(size: Int)
        fun onRotationChanged(rotation: Int)
        fun onOpacityChanged(opacity: Int)
        fun onReset()
        fun onUndo()
        /**
         * toggleValuePanel fires this whenever it shows the main item list and hides the tool
         * panels.
         */
        fun onRedo()
        fun onApply()
        fun onCancel()
        /**
         * Its result is passed as the source string to loadBitmapAsync when the effect or filter
         * panel first opens.
         */
        fun getCurrentText(): String
        fun getSelectedText(): String
        fun onTextSelected()
    }
    //endregion
}
