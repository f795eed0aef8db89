/*
 * Bottom editing panel of a video editor: a RelativeLayout that inflates its own layout and hands
 * each control a listener object built around this view. It holds three lazily created clip lists
 * (stickers, text bitmaps and songs) whose start and end times are millisecond offsets placed
 * against the clip limit that the host reports through EditCallback. One RecyclerView and one
 * range timeline are shared by those lists, and the update*Panel methods switch which list they
 * show. A fourth adapter drives the media strip, which the host fills and edits through the media
 * methods, while the expandable sub-panels in layoutItem slide in one at a time and collapse
 * together. Until setCallBack is called, the host queries fall back to 0 and the notifications are
 * dropped.
 */
package com.fenvovel.videoeditor.view.videoedit

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions

import com.fenvovel.videoeditor.R
import com.fenvovel.videoeditor.common.GTextView
import com.fenvovel.videoeditor.common.TrimVideoTimeline

import app.editor.adapter.MusicListAdapter
import app.editor.adapter.StickerListAdapter
import app.editor.adapter.BottomAdapter
import app.editor.adapter.EmojiAdapter
import app.editor.adapter.StickerAdapter
import app.editor.adapter.VideoAdapter
import app.editor.rate.ShowOnAnimationEndListener
import app.filter.BackClickListener
import com.daasuu.gpuv.egl.filter.*
import unnamed.StickerLoadClickListener
import unnamed.TrimVideoClickListener
import app.filter.FilterStrengthApplier as BilateralBlurAdjuster
import app.filter.BottomItemClickHandler
import app.filter.FilterLevelApplier as BoxBlurAdjuster
import app.filter.FilterOffsetApplier as BrightnessAdjuster
import app.filter.ChangeTimeConfirmClickListener
import app.filter.ChangeTimeSeekListener
import app.filter.ClampedIntFilterAdjuster
import app.filter.FilterGainApplier as ContrastAdjuster
import app.filter.DoubleScaleFilterAdjuster
import app.filter.DualFieldFilterAdjuster
import app.filter.FilterAdjuster
import app.filter.FilterSeekBarListener
import app.filter.FilterTemperatureApplier
import app.filter.HueFilterAdjuster
import app.filter.IntensityFilter
import app.filter.InvertedRangeFilterAdjuster
import app.filter.MusicItemHandler
import app.filter.NormalizedFilterAdjuster
import app.filter.RangeFilterAdjuster
import app.filter.ScaleFilterAdjuster
import app.filter.ScaledFilterAdjuster
import app.filter.SharedFieldFilterAdjuster
import app.filter.ShiftFilterAdjuster
import app.filter.FilterIntensityApplier as SolarizeAdjuster
import app.filter.SongRemoveListener
import app.filter.StickerAddClickListener
import app.filter.StickerItemHandler
import app.filter.FilterScaleApplier as SwirlAdjuster
import app.filter.TextItemHandler
import app.filter.TrimRangeListener
import app.filter.TrimRangeListener2
import app.filter.UnitDualFilterAdjuster
import app.filter.UnitFilterAdjuster
import app.filter.FilterShiftApplier as VibranceAdjuster
import app.filter.VideoFilter
import app.filter.FilterMixApplier as VignetteAdjuster
import app.media.picker.MediaData
import app.model.AddTextItem
import app.model.BottomObject
import app.model.ItemMusic
import app.model.Song
import app.model.StickerItem
import app.model.VideoAdjust

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Local names for each adapter's backing list. The methods below add to, remove from and edit
 * these lists in place, then call the adapter's notify methods themselves where the change must be
 * redrawn.
 */
private val StickerListAdapter.mListText get() = stickers
private val StickerAdapter.mListSticker get() = stickers
private val MusicListAdapter.mListSong get() = songs

/**
 * The class has no primary constructor, so its property initializers run inside the three-argument
 * constructor after super() and before its body. That is why callback, the lazy delegates and
 * mediaListAdapter already exist when initViews runs.
 */
class BaseBottomVideo : RelativeLayout {
    /**
     * Assigned in initViews, which the constructor calls, so it is set before any outside caller
     * can read it.
     */
    lateinit var gpuFilter: GlFilter
    /**
     * Shows the horizontal menu of editing modes built from listBottomView. It is created in
     * initViews with a BottomItemClickHandler that wraps this view.
     */
    lateinit var adapter: BottomAdapter
    @JvmField var mediaHolder: EmojiAdapter? = null
    /**
     * Nullable because the when in initViews can yield null. With that when's fixed BRIGHTNESS
     * subject it ends up holding a BrightnessAdjuster.
     */
    @JvmField var filterAdapter: FilterAdjuster? = null

    companion object {
        /**
         * Each getter reaches a private lazy adapter. The first call through any path creates that
         * adapter, so the getter never returns an uninitialized object.
         */
        @JvmStatic fun getMusicAdapter(view: BaseBottomVideo) = view.mAddMusicAdapter
        @JvmStatic fun getTextAdapter(view: BaseBottomVideo) = view.mAddTextAdapter
        @JvmStatic fun getStickerAdapter(view: BaseBottomVideo) = view.mStickerAdapter

        /**
         * Updates views for the selected sticker clip.
         */
        @JvmStatic fun updateStickerPanel(view: BaseBottomVideo) {
            with(view as BaseBottomVideo) {
                val linear_preview = findViewById<LinearLayout>(R.id.linear_preview)
                // An empty linear_preview means addPreviewFrame has not added any thumbnail frames
                // yet, and the host is told so through onPreviewEmpty.
                if (linear_preview.childCount == 0) {
                    callback?.onPreviewEmpty()
                }
                // The song info block belongs only to the music panel, so it is hidden whenever
                // stickers are shown.
                findViewById<ConstraintLayout>(R.id.view_add_music).visibility = View.GONE
                val layout_emoji_ranger_time = findViewById<TrimVideoTimeline>(R.id.layout_emoji_ranger_time)

                // Stickers get an enabled timeline with visible thumbs. Its upper bound is the
                // host's clip limit, or 0 when no callback is set.
                layout_emoji_ranger_time.isEnabled = true
                findViewById<TrimVideoTimeline>(R.id.layout_emoji_ranger_time).setShowThumbs(true)
                findViewById<TrimVideoTimeline>(R.id.layout_emoji_ranger_time)
                    .setMaxValue((callback?.getClipLimit() ?: 0).toFloat())

                val recycleview_add_icon = findViewById<RecyclerView>(R.id.recycleview_add_icon)

                // Stickers, text and music share this one RecyclerView. Whichever update*Panel ran
                // last decides which list it shows, and removeTextByTag checks this assignment
                // before it touches the hint.
                recycleview_add_icon.adapter = mStickerAdapter

                findViewById<TrimVideoTimeline>(R.id.layout_emoji_ranger_time).visibility =
                    if (mStickerAdapter.itemCount > 0) View.VISIBLE else View.GONE
                callback?.onClipCleared()
                // When stickers exist, the first selected one has its range copied into the
                // timeline and the two time labels. If none is selected, the timeline range and
                // label text keep whatever an earlier call left, but the labels are still made
                // visible.
                if (mStickerAdapter.itemCount != 0) {
                    val item = mStickerAdapter.mListSticker.find { it.isSelected }
                    item?.let {
                        findViewById<TrimVideoTimeline>(R.id.layout_emoji_ranger_time).setCurrentMinValue(
                            it.startTime.toFloat()
                        )
                        findViewById<TrimVideoTimeline>(R.id.layout_emoji_ranger_time).setCurrentMaxValue(
                            it.endTime.toFloat()
                        )

                        // Formatting in mm:ss with the UTC zone turns a millisecond count into
                        // minutes and seconds without any local offset. For example, 75000 gives
                        // 01:15. Hours are not printed, so 3725000 (1 h 2 min 5 s) shows as 02:05.
                        findViewById<GTextView>(R.id.tv_end_icon).text = SimpleDateFormat(
                            "mm:ss",
                            Locale.getDefault()
                        ).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date().apply {
                            time = it.endTime
                        })
                        findViewById<GTextView>(R.id.tv_start_icon).text = SimpleDateFormat(
                            "mm:ss",
                            Locale.getDefault()
                        ).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date().apply {
                            time = it.startTime
                        })
                    }
                    findViewById<GTextView>(R.id.tv_start_icon).visibility = View.VISIBLE
                    findViewById<GTextView>(R.id.tv_end_icon).visibility = View.VISIBLE
                    // The whole if-else is an expression, and its value receives the trailing
                    // .visibility = View.GONE. The if branch yields tvAddView and hides the hint.
                    // The else branch yields tv_end_icon and hides the end label after the hint
                    // has been made visible.
                    findViewById<GTextView>(R.id.tvAddView)
                } else {
                    // With no stickers, the hint asks for one and both time labels disappear.
                    findViewById<GTextView>(R.id.tvAddView).apply {
                        text = view.resources.getString(R.string.add_sticker_for_video)
                        visibility = View.VISIBLE
                    }
                    findViewById<GTextView>(R.id.tv_start_icon).visibility = View.GONE
                    findViewById<GTextView>(R.id.tv_end_icon)
                }.visibility = View.GONE
            }
        }

        /**
         * Updates views for the selected text clip.
         */
        @JvmStatic fun updateTextPanel(view: BaseBottomVideo) {
            // Follows the same steps as updateStickerPanel, but on the text list and with the text
            // hint string.
            with(view as BaseBottomVideo) {
                val linear_preview = findViewById<LinearLayout>(R.id.linear_preview)
                if (linear_preview.childCount == 0) {
                    callback?.onPreviewEmpty()
                }
                findViewById<ConstraintLayout>(R.id.view_add_music)
                    .visibility = View.GONE
                val layout_emoji_ranger_time = findViewById<TrimVideoTimeline>(R.id.layout_emoji_ranger_time)

                layout_emoji_ranger_time.isEnabled = true
                findViewById<TrimVideoTimeline>(R.id.layout_emoji_ranger_time).setShowThumbs(true)
                findViewById<TrimVideoTimeline>(R.id.layout_emoji_ranger_time)
                    .setMaxValue((callback?.getClipLimit() ?: 0).toFloat())
                val recycleview_add_icon = findViewById<RecyclerView>(R.id.recycleview_add_icon)

                recycleview_add_icon.adapter = mAddTextAdapter

                // This looks up the same id again and gets back the same view as
                // layout_emoji_ranger_time.
                val layout_emoji_ranger_time2 = findViewById<TrimVideoTimeline>(R.id.layout_emoji_ranger_time)

                layout_emoji_ranger_time2.visibility =
                  if (mAddTextAdapter.itemCount > 0)
                        View.VISIBLE
                    else
                        View.GONE
                // Both the sticker and text panels notify onClipCleared after switching lists. The
                // music panel does not.
                callback?.onClipCleared()
                if (mAddTextAdapter.itemCount != 0) {
                    // Only the first selected text item is read. Its start and end times drive the
                    // timeline thumbs and the mm:ss labels.
                    val item = mAddTextAdapter.mListText.find { it.isSelected }
                    item?.let {
                        findViewById<TrimVideoTimeline>(R.id.layout_emoji_ranger_time).setCurrentMinValue(
                            it.startTime.toFloat()
                        )
                        findViewById<TrimVideoTimeline>(R.id.layout_emoji_ranger_time).setCurrentMaxValue(
                            it.endTime.toFloat()
                        )

                        findViewById<GTextView>(R.id.tv_end_icon).text = SimpleDateFormat(
                            "mm:ss",
                            Locale.getDefault()
                        ).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date().apply {
                            time = it.endTime
                        })
                        findViewById<GTextView>(R.id.tv_start_icon).text = SimpleDateFormat(
                            "mm:ss",
                            Locale.getDefault()
                        ).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date().apply {
                            time = it.startTime
                        })
                    }
                    findViewById<GTextView>(R.id.tv_start_icon).visibility = View.VISIBLE
                    findViewById<GTextView>(R.id.tv_end_icon).visibility = View.VISIBLE
                    // As in the sticker panel, the if-else value takes the trailing GONE:
                    // tvAddView when texts exist, tv_end_icon otherwise.
                    findViewById<GTextView>(R.id.tvAddView)
                } else {
                    findViewById<GTextView>(R.id.tvAddView).apply {
                        text = view.resources.getString(R.string.add_text_for_video)
                        visibility = View.VISIBLE
                    }
                    findViewById<GTextView>(R.id.tv_start_icon).visibility = View.GONE
                    findViewById<GTextView>(R.id.tv_end_icon)
                }.visibility = View.GONE
            }
        }

        /**
         * Updates views for the selected music clip.
         */
        @JvmStatic fun updateMusicPanel(view: BaseBottomVideo) {
            // This differs from the sticker and text panels in several ways: onClipCleared is not
            // called, the timeline is disabled with its thumbs hidden, and the song info block is
            // shown whenever at least one song exists.
            with(view as BaseBottomVideo) {
                val linear_preview = findViewById<LinearLayout>(R.id.linear_preview)
                if (linear_preview.childCount == 0) {
                    callback?.onPreviewEmpty()
                }

                findViewById<TrimVideoTimeline>(R.id.layout_emoji_ranger_time)
                    .setMaxValue((callback?.getClipLimit()?: 0).toFloat())
                findViewById<RecyclerView>(R.id.recycleview_add_icon).apply {
                    adapter = mAddMusicAdapter
                }
                findViewById<TrimVideoTimeline>(R.id.layout_emoji_ranger_time).isEnabled = false
                findViewById<TrimVideoTimeline>(R.id.layout_emoji_ranger_time).setShowThumbs(false)
                findViewById<TrimVideoTimeline>(R.id.layout_emoji_ranger_time).visibility =
                    if (mAddMusicAdapter.itemCount > 0)
                        View.VISIBLE
                    else
                        View.GONE

                // The visibility of view_add_music follows the song count. showMusicInfo is not
                // called here, so the block keeps whatever cover, title and artist it last showed.
                findViewById<ConstraintLayout>(R.id.view_add_music).visibility =
                    if (mAddMusicAdapter.itemCount > 0)
                        View.VISIBLE
                    else
                        View.GONE
                if (mAddMusicAdapter.itemCount != 0) {
                    // Songs are placed back to back, so the selected song's start and end are its
                    // own offsets from the start of the clip, not from zero.
                    val item = mAddMusicAdapter.mListSong.find { it.isSelected }
                    item?.let {
                        findViewById<TrimVideoTimeline>(R.id.layout_emoji_ranger_time).setCurrentMinValue(
                            it.startTime.toFloat()
                        )
                        findViewById<TrimVideoTimeline>(R.id.layout_emoji_ranger_time).setCurrentMaxValue(
                            it.endTime.toFloat()
                        )

                        findViewById<GTextView>(R.id.tv_end_icon).text = SimpleDateFormat(
                            "mm:ss",
                            Locale.getDefault()
                        ).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date().apply {
                            time = it.endTime
                        })
                        findViewById<GTextView>(R.id.tv_start_icon).text = SimpleDateFormat(
                            "mm:ss",
                            Locale.getDefault()
                        ).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date().apply {
                            time = it.startTime
                        })
                    }
                    findViewById<GTextView>(R.id.tv_start_icon).visibility = View.VISIBLE
                    findViewById<GTextView>(R.id.tv_end_icon).visibility = View.VISIBLE
                    findViewById<GTextView>(R.id.tvAddView)
                } else {
                    findViewById<GTextView>(R.id.tvAddView).apply {
                        text = view.resources.getString(R.string.add_music_for_video)
                        visibility = View.VISIBLE
                    }
                    findViewById<GTextView>(R.id.tv_start_icon).visibility = View.GONE
                    findViewById<GTextView>(R.id.tv_end_icon)
                }.visibility = View.GONE
            }
        }

        /**
         * Initializes trim/split controls and their visible timeline range.
         */
        @JvmStatic fun initTrimTimeline(view: BaseBottomVideo) {
            // INVISIBLE rather than GONE keeps view_cut's space in the layout while view_trim
            // takes over.
            view.findViewById<View>(R.id.view_cut).visibility = View.INVISIBLE
            view.findViewById<View>(R.id.view_trim).visibility = View.VISIBLE
            // In mm:ss.S the S field prints the full millisecond count, so 61500 ms shows as
            // 01:01.500.
            view.findViewById<TextView>(R.id.trim_tv_current_time).text =
                SimpleDateFormat("mm:ss.S", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date().apply {
                    time = (view.callback?.getCurrentPosition() ?: 0)
                })
            view.findViewById<GTextView>(R.id.trim_tv_total_time).text =
                SimpleDateFormat("mm:ss.S", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date().apply {
                    time = view.callback?.getTotalDuration() ?: 0
                })
            val trim = view.findViewById<TrimVideoTimeline>(R.id.ivTrimVideo)
            // The whole clip starts selected: range 0 to the total duration, with the playhead at
            // the host's current position. Without a callback, every one of these values is 0.
            if (trim != null) {
                trim.setMaxValue((view.callback?.getTotalDuration() ?: 0).toFloat())
                trim.setCurrentMinValue(0f)
                // A gap of 3000 on this millisecond scale is three seconds.
                trim.setGap(3f * 1000)
                trim.setType(0)
                trim.setCurrentMaxValue((view.callback?.getTotalDuration() ?: 0).toFloat())
                trim.setCurrentPosition((view.callback?.getCurrentPosition() ?: 0).toFloat())
            }


            // Range changes on the trim timeline go to TrimRangeListener2. This is a separate
            // listener from the TrimRangeListener on the shared clip timeline.
            view.findViewById<TrimVideoTimeline>(R.id.ivTrimVideo)
                .setOnValueChangeListener(TrimRangeListener2(view))
        }

        /**
         * Animates the requested bottom-panel layout into position.
         */
        @JvmStatic fun showLayoutItem(view: BaseBottomVideo, showView: View) {
            // Views are matched by reference against layoutItem, and a view that is not in the
            // list is ignored. The matched view starts with translationY equal to its configured
            // height, shifted down by that many pixels, and slides to 0 over 200 ms. This method
            // sets no visibility itself; the end listener receives the view.
            view.layoutItem.forEach {
                if (it.first == showView) {
                    val action = it.first
                    val valueEnd = it.second
                    "height = ${action.height}"
                    val valueStart = 0f
                    val animatorX = ObjectAnimator.ofFloat(
                        action,
                        View.TRANSLATION_Y,
                        valueEnd,
                        valueStart
                    )

                    animatorX.duration = 200
                    animatorX.addListener(ShowOnAnimationEndListener(action))

                    animatorX.start()
                }
            }
        }
    }

    /**
     * The one- and two-argument constructors chain to the three-argument one, so initViews runs
     * exactly once per instance, including when the view is inflated from XML through the
     * two-argument form.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(context)
    }

    /**
     * Contract the hosting screen implements. Every use in this class goes through callback?., so
     * before setCallBack nothing is reported. In that state getClipLimit, getTotalDuration and
     * getCurrentPosition read as 0 through the elvis fallbacks.
     */
    interface EditCallback {
        fun onItemSelected(path: String, type: String)
        fun onPausePlayback()
        fun onPlay()
        fun onPlayPause()
        fun onSeekStart()
        fun seekTo(position: Int)
        fun onAddMediaClick()
        fun onTrimChanged()
        fun onTrimConfirm()
        fun onPreviewEmpty()
        fun onEmojiChanged()
        fun onMusicChanged()
        fun onAddText()
        fun onFilterApplied()
        fun onEditSaved()
        fun onEditDismissed()
        fun onVideoReset()
        fun onPreviewStop()
        fun onUndo()
        fun onMediaRemoved(mediaData: MediaData)
        fun onMediaChanged(toIndex: Int, mediaData: MediaData)
        fun setVisibleRange(startValue: Float, endValue: Float)
        fun getSelectedMedia(): MediaData?
        fun getSelectedIndex(): Int
        fun setTrimRange(startValue: Float, endValue: Float)
        fun getCurrentPosition(): Long
        fun getTotalDuration(): Long
        fun getClipLimit(): Long
        fun onClipAdded(startTime: Long, endTime: Long, type: String)
        fun onClipCleared()
        fun onMusicSelected(currentMusic: ItemMusic?)
        fun onMusicRemoved(itemSong: ItemMusic?)
        fun onRedo()
        fun onRefresh()
        fun onAddMusic()
        fun setPlaybackSpeed(speed: Float)
    }

    /** Receives the events of the bottom editing panel. */
    @JvmField var callback: EditCallback? = null

    /**
     * Built during construction, before initViews attaches it to rcv_seekbar. The two lambdas read
     * callback when the adapter invokes them, not when they are created. Events that arrive after
     * setCallBack therefore reach the host even though callback is still null at this point.
     */
    private val mediaListAdapter: VideoAdapter = VideoAdapter(
        { mediaData ->
            callback?.onMediaRemoved(mediaData)
        },
        { index, mediaData ->
            callback?.onMediaChanged(index, mediaData)
        }
    )

    // region 어댑터 지연 초기화 (Lazy Adapter Initialization)
    private val mStickerAdapter: StickerAdapter by lazy {
        // Each clip adapter is created on first access with its own handler class wrapping this
        // view. None of the three is touched during construction.
        StickerAdapter(StickerItemHandler(this))
    }

    private val mAddTextAdapter: StickerListAdapter by lazy {
        StickerListAdapter(TextItemHandler(this))
    }

    private val mAddMusicAdapter: MusicListAdapter by lazy {
        MusicListAdapter(MusicItemHandler(this))
    }
    // endregion

    private val listBottomView: ArrayList<BottomObject> by lazy {
        // Titles, icons and modes are matched by index: entry i of the edit_video string array
        // gets listIcon[i] and listMode[i]. The array may hold up to six entries. A seventh would
        // make listMode[6] throw IndexOutOfBoundsException, while fewer simply yield a shorter
        // menu. Every item starts with false and the same trailing 8.
        val listBottomObject: ArrayList<BottomObject> = arrayListOf()
        val items: MutableList<String> =
            resources.getStringArray(R.array.edit_video).toMutableList().map { it }.toMutableList()
        val listIcon: List<Int> = listOf(
            R.drawable.ic_trim_video,
            R.drawable.ic_music,
            R.drawable.ic_sticker,
            R.drawable.ic_text,
            R.drawable.ic_flip,
            R.drawable.ic_rotate
        )
        val listMode: List<BottomObject.BottomMode> = mutableListOf(
            BottomObject.BottomMode.TRIM,
            BottomObject.BottomMode.MUSIC, BottomObject.BottomMode.STICKER,
            BottomObject.BottomMode.TEXT, BottomObject.BottomMode.FLIP, BottomObject.BottomMode.ROTATE
        )
        items.forEachIndexed { index: Int, tilte: String ->
            listBottomObject.add(
                BottomObject(
                    listMode[index],
                    listIcon[index],
                    tilte, false, 8
                )
            )
        }
        listBottomObject
    }

    private val adjustItems: ArrayList<VideoAdjust> by lazy {
        // Builds ten entries by walking videoFilter in order. The running position indexes both
        // the icon list and the adjust_image titles, so that string array needs at least ten
        // items. Only the first entry, BRIGHTNESS, gets true from position == 0.
        val adjustItemsTitle = context.resources.getStringArray(R.array.adjust_image)
        val adjustItemsIcon: List<Int> = listOf(
            R.drawable.ic_light,
            R.drawable.ic_constrast,
            R.drawable.ic_warm,
            R.drawable.ic_color,
            R.drawable.ic_saturation,
            R.drawable.ic_fade,
            R.drawable.ic_highlight,
            R.drawable.ic_shadow,
            R.drawable.ic_color,
            R.drawable.ic_hue
        )
        val videoFilter: List<VideoFilter> = listOf(
            VideoFilter.BRIGHTNESS,
            VideoFilter.CONTRAST,
            VideoFilter.SATURATION,
            VideoFilter.OPACITY,
            VideoFilter.HIGHLIGHT_SHADOW,
            VideoFilter.HUE,
            VideoFilter.GAMMA,
            VideoFilter.SEPIA,
            VideoFilter.RGB,
            VideoFilter.VIBRANCE
        )

        val listAdjustItems: ArrayList<VideoAdjust> = arrayListOf()
        var position = 0
        videoFilter.forEach { filter ->
            listAdjustItems.add(
                VideoAdjust(
                    adjustItemsIcon[position],
                    filter,
                    adjustItemsTitle[position],
                    position == 0
                )
            )
            position++
        }
        listAdjustItems
    }

    /**
     * The four expandable sub-panels, each paired with a pixel height from dimens. That height is
     * the starting offset for the slide in showLayoutItem. The list is lazy so that findViewById
     * runs only after initViews has inflated the layout.
     */
    private val layoutItem: ArrayList<Pair<View, Float>> by lazy {
        arrayListOf(
            findViewById<View>(R.id.layout_adjust_video) to resources.getDimension(R.dimen.height_expands_bottom_view),
            findViewById<View>(R.id.layout_emoji) to resources.getDimension(R.dimen.height_layout_emoji),
            findViewById<View>(R.id.layout_change_time) to resources.getDimension(R.dimen.height_expands_bottom_view),
            findViewById<View>(R.id.layout_trim_video) to resources.getDimension(R.dimen.height_expands_bottom_view)
        )
    }

    var lastClickTime: Long = 0

    /**
     * Inflating with this as the parent attaches the video_botom_view children directly under this
     * layout, so every later findViewById in the class searches them.
     */
    fun initViews(context: Context?) {

        LayoutInflater.from(context).inflate(R.layout.video_botom_view, this)
        findViewById<RecyclerView>(R.id.recycle_video_bottom).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rcv_seekbar).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // Padding of half the display width on each side puts the first media item half a screen
        // in from the left edge; for example, 540 px on a 1080 px-wide display. When context is
        // null the padding falls back to 0.
        val widthCenter = (context?.resources?.displayMetrics?.widthPixels ?: 0) / 2
        val itemOffset = -resources.getDimensionPixelOffset(R.dimen.fragment_edit_height_item_recycleview) / 2
        findViewById<RecyclerView>(R.id.rcv_seekbar).setPadding(
            widthCenter,
            0,
            widthCenter,
            0
        )

        // setItems is the first read of listBottomView, so the mode list is built here.
        adapter = BottomAdapter(BottomItemClickHandler(this))

        findViewById<RecyclerView>(R.id.recycle_video_bottom).adapter = adapter
        adapter.setItems(listBottomView)

        findViewById<RecyclerView>(R.id.rcv_seekbar).also {
            it.adapter = mediaListAdapter
        }
        findViewById<ImageView>(R.id.imgAddVideo).also {
            it.setOnClickListener(BackClickListener(this))
        }

        findViewById<RecyclerView>(R.id.rcvAdjust).layoutManager =
            LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
        findViewById<ImageView>(R.id.imgAddVideo).visibility = View.VISIBLE
        val filterContext = getContext()
        // The subject is the constant BRIGHTNESS, so only that branch runs. gpuFilter always
        // starts as a GlBrightnessFilter with brightness 0.2f.
        gpuFilter = when (VideoFilter.BRIGHTNESS) {
            VideoFilter.DEFAULT -> GlFilter()
            VideoFilter.BILATERAL_BLUR -> GlBilateralFilter()
            VideoFilter.BOX_BLUR -> GlBoxBlurFilter()
            VideoFilter.BRIGHTNESS -> GlBrightnessFilter().also { it.setBrightness(0.2f) }
            VideoFilter.BULGE_DISTORTION -> GlBulgeDistortionFilter()
            VideoFilter.CGA_COLORSPACE -> GlCGAColorspaceFilter()
            VideoFilter.CONTRAST -> GlContrastFilter().also { it.setContrast(2.5f) }
            VideoFilter.CROSSHATCH -> GlCrosshatchFilter()
            VideoFilter.EXPOSURE -> GlExposureFilter()
            VideoFilter.FILTER_GROUP_SAMPLE -> GlFilterGroup(
                listOf<GlFilter>(GlSepiaFilter(), GlVignetteFilter())
            )
            VideoFilter.GAMMA -> GlGammaFilter().also { it.setGamma(2.0f) }
            VideoFilter.GAUSSIAN_FILTER -> GlGaussianBlurFilter()
            VideoFilter.GRAY_SCALE -> GlGrayScaleFilter()
            VideoFilter.HALFTONE -> GlHalftoneFilter()
            VideoFilter.HAZE -> GlHazeFilter().also { it.setSlope(-0.5f) }
            VideoFilter.HIGHLIGHT_SHADOW -> GlHighlightShadowFilter()
            VideoFilter.HUE -> GlHueFilter()
            VideoFilter.INVERT -> GlInvertFilter()
            VideoFilter.LOOK_UP_TABLE_SAMPLE -> GlLookUpTableFilter(
                BitmapFactory.decodeResource(filterContext.resources, R.drawable.lookup_sample)
            )
            VideoFilter.LUMINANCE -> GlLuminanceFilter()
            VideoFilter.LUMINANCE_THRESHOLD -> GlLuminanceThresholdFilter()
            VideoFilter.MONOCHROME -> GlMonochromeFilter()
            VideoFilter.OPACITY -> GlOpacityFilter()
            VideoFilter.PIXELATION -> GlPixelationFilter()
            VideoFilter.POSTERIZE -> GlPosterizeFilter()
            VideoFilter.RGB -> GlRGBFilter().also { it.setRed(0.0f) }
            VideoFilter.SATURATION -> GlSaturationFilter()
            VideoFilter.SEPIA -> GlSepiaFilter()
            VideoFilter.SHARP -> GlSharpenFilter().also { it.setSharpness(4.0f) }
            VideoFilter.SOLARIZE -> GlSolarizeFilter()
            VideoFilter.SPHERE_REFRACTION -> GlSphereRefractionFilter()
            VideoFilter.SWIRL -> GlSwirlFilter()
            // If the asset cannot be opened, the IOException is logged and a plain GlFilter is
            // used instead, so construction does not fail.
            VideoFilter.TONE_CURVE_SAMPLE -> try {
                val stream = filterContext.assets.open("acv/tone_cuver_sample.acv")
                GlToneCurveFilter(stream)
            } catch (exception: IOException) {
                Log.e("FilterType", "Error")
                GlFilter()
            }
            VideoFilter.TONE -> GlToneFilter()
            VideoFilter.VIBRANCE -> GlVibranceFilter().also { it.setVibrance(3.0f) }
            VideoFilter.VIGNETTE -> GlVignetteFilter()
            VideoFilter.WATERMARK -> GlWatermarkFilter(
                BitmapFactory.decodeResource(filterContext.resources, R.mipmap.ic_launcher),
                GlWatermarkFilter.Position.RIGHT_BOTTOM
            )
            VideoFilter.WEAK_PIXEL -> GlWeakPixelInclusionFilter()
            VideoFilter.WHITE_BALANCE -> GlWhiteBalanceFilter().also {
                it.setTemperature(2400.0f)
                it.setTint((2.0f / 100.0).toFloat())
            }
            VideoFilter.ZOOM_BLUR -> GlZoomBlurFilter()
            VideoFilter.BITMAP_OVERLAY_SAMPLE -> GlBitmapOverlaySample(
                BitmapFactory.decodeResource(filterContext.resources, R.mipmap.ic_launcher)
            )
            else -> GlFilter()
        }
        // 필터 어댑터 초기화
        filterAdapter = when (VideoFilter.BRIGHTNESS) {
            VideoFilter.BILATERAL_BLUR -> {
                BilateralBlurAdjuster()
            }

            VideoFilter.BOX_BLUR -> {
                BoxBlurAdjuster()
            }

            // As with gpuFilter, the constant subject selects only this branch. filterAdapter is
            // therefore a BrightnessAdjuster (FilterOffsetApplier imported under that name), and
            // none of the null branches or the else is ever taken.
            VideoFilter.BRIGHTNESS -> {
                BrightnessAdjuster()
            }

            VideoFilter.CONTRAST -> {
                ContrastAdjuster()
            }

            VideoFilter.CROSSHATCH -> {
                DualFieldFilterAdjuster()
            }

            VideoFilter.EXPOSURE -> {
                RangeFilterAdjuster()
            }


            VideoFilter.GAMMA -> {
                ScaledFilterAdjuster()
            }

            VideoFilter.HALFTONE -> {
                null
            }

            VideoFilter.HAZE -> {
                SharedFieldFilterAdjuster()
            }

            VideoFilter.HIGHLIGHT_SHADOW -> {
                UnitDualFilterAdjuster()
            }

            VideoFilter.HUE -> {
                HueFilterAdjuster()
            }

            VideoFilter.INVERT -> {
                null
            }

            VideoFilter.LUMINANCE -> {
                null
            }

            VideoFilter.LUMINANCE_THRESHOLD -> {
                UnitFilterAdjuster()
            }

            VideoFilter.MONOCHROME -> {
                ScaleFilterAdjuster()
            }

            VideoFilter.OPACITY -> {
                ShiftFilterAdjuster()
            }

            VideoFilter.PIXELATION -> {
                InvertedRangeFilterAdjuster()
            }

            VideoFilter.POSTERIZE -> {
                ClampedIntFilterAdjuster()
            }

            VideoFilter.RGB -> {
                NormalizedFilterAdjuster()
            }

            VideoFilter.SATURATION -> {
                DoubleScaleFilterAdjuster()
            }

            VideoFilter.SEPIA -> {
                null
            }

            VideoFilter.SHARP -> {
                IntensityFilter()
            }

            VideoFilter.SOLARIZE -> {
                SolarizeAdjuster()
            }

            VideoFilter.SPHERE_REFRACTION -> {
                null
            }

            VideoFilter.SWIRL -> {
                SwirlAdjuster()
            }

            VideoFilter.TONE_CURVE_SAMPLE -> {
                null
            }

            VideoFilter.VIBRANCE -> {
                VibranceAdjuster()
            }

            VideoFilter.VIGNETTE -> {
                VignetteAdjuster()
            }

            VideoFilter.WATERMARK -> {

                null
            }

            VideoFilter.WEAK_PIXEL -> {
                null

            }

            VideoFilter.WHITE_BALANCE -> {
                FilterTemperatureApplier()
            }

            VideoFilter.ZOOM_BLUR -> {
                null
            }

            VideoFilter.GRAY_SCALE -> {
                null
            }

            VideoFilter.LOOK_UP_TABLE_SAMPLE -> {
                null
            }

            VideoFilter.BULGE_DISTORTION -> {
                null
            }

            VideoFilter.DEFAULT -> {
                null
            }

            VideoFilter.BITMAP_OVERLAY_SAMPLE -> {
                null
            }

            VideoFilter.CGA_COLORSPACE -> null

            else -> null
        }
        // The listener is attached after gpuFilter and filterAdapter are assigned, so both are set
        // before any seek event can arrive.
        findViewById<SeekBar>(R.id.seekBarAdjust).setOnSeekBarChangeListener(
            FilterSeekBarListener(this)
        )

        //----------------------sticker adapter-----------------------------------------
        findViewById<RecyclerView>(R.id.rcvEmoji).layoutManager =
            GridLayoutManager(getContext(), 6)

        //----------------------add icon-----------------------------------------
        findViewById<RecyclerView>(R.id.recycleview_add_icon).layoutManager =
            LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)

        // One listener class serves six controls here, and each is told apart by the index passed,
        // from 0 to 5.
        findViewById<AppCompatImageView>(R.id.imgEmojiImage).setOnClickListener(
            StickerLoadClickListener(0, this)
        )
        findViewById<AppCompatImageView>(R.id.imgS1).setOnClickListener(
            StickerLoadClickListener(1, this)
        )

        findViewById<AppCompatImageView>(R.id.imgS2).setOnClickListener(
            StickerLoadClickListener(2, this)
        )
        findViewById<AppCompatImageView>(R.id.imgS3).setOnClickListener(
            StickerLoadClickListener(3, this)
        )
        findViewById<AppCompatImageView>(R.id.emoji_iv_done).setOnClickListener(
            StickerLoadClickListener(4, this)
        )

        findViewById<AppCompatImageView>(R.id.layout_emoji_imgAddIcon).setOnClickListener(
            StickerAddClickListener(this)
        )

        // The emoji timeline's range listener serves stickers, text and music alike, because all
        // three panels reuse this timeline.
        findViewById<TrimVideoTimeline>(R.id.layout_emoji_ranger_time).setOnValueChangeListener(
            TrimRangeListener(this)
        )
        findViewById<AppCompatImageView>(R.id.ivDeleteMusic).setOnClickListener(
            SongRemoveListener(this)
        )
        findViewById<AppCompatImageView>(R.id.ivRefresh).setOnClickListener(
            StickerLoadClickListener(5, this)
        )
        //------------------------------------------------------------------------------

        //----------------------change time-----------------------------------------
        findViewById<TextView>(R.id.layout_change_time_tv_time).text = String.format(
            resources.getString(R.string.time_image) + " %d",
            2
        ) + resources.getString(R.string.pic_image)

        findViewById<SeekBar>(R.id.seekBar_change_time).setOnSeekBarChangeListener(
            ChangeTimeSeekListener(this)
        )

        findViewById<AppCompatImageView>(R.id.layout_change_time_iv_save).setOnClickListener(
            ChangeTimeConfirmClickListener(this)
        )
        //------------------------------------------------------------------------------

//----------------------trim video-----------------------------------------

        findViewById<GTextView>(R.id.layout_trim_tv_trim).setOnClickListener(
            TrimVideoClickListener(
                0,
                this
            )
        )

        // Trim, cut and save in the trim panel share TrimVideoClickListener and are told apart by
        // the indexes 0, 1 and 2.
        findViewById<GTextView>(R.id.layout_trim_tv_cut).setOnClickListener(
            TrimVideoClickListener(
                1,
                this
            )
        )

        findViewById<AppCompatImageView>(R.id.layout_trim_iv_save).setOnClickListener(
            TrimVideoClickListener(
                2,
                this
            )
        )

        //------------------------------------------------------------------------------
    }

    /**
     * Setter for the public callback field; assigning the field directly has the same effect.
     */
    fun setCallBack(callBack: EditCallback) {
        callback = callBack
    }

    // ── Media RecyclerView ───────────────────────────────────────────────────
    fun setMediaPaths(newMediaPaths: ArrayList<MediaData>) {
        // Replaces the whole strip and rebinds every row. The caller's list is copied element by
        // element, so adding to or removing from newMediaPaths afterwards does not change the
        // strip. The MediaData objects themselves are shared, though.
        mediaListAdapter.videos.clear()
        mediaListAdapter.videos.addAll(newMediaPaths)
        mediaListAdapter.notifyDataSetChanged()
    }

    fun addMediaPaths(newMediaPaths: ArrayList<MediaData>) {
        // Appends after the existing items and then rebinds the whole list.
        mediaListAdapter.videos.addAll(newMediaPaths)
        mediaListAdapter.notifyDataSetChanged()
    }

    fun removeMedia(item: MediaData) {
        // The index must be read before remove. Once the item is gone, indexOf can no longer find
        // its row. With equal duplicates, indexOf and remove both act on the first one, so the
        // notified row matches the removed one.
        val pos = mediaListAdapter.videos.indexOf(item)
        mediaListAdapter.videos.remove(item)
        mediaListAdapter.notifyItemRangeRemoved(pos, 1)
    }

    fun updateMediaItem(currentVideo: MediaData, newUrl: String?, duration: Double) {
        // The item is matched by display path rather than by identity, and only the first match is
        // updated.
        val item = mediaListAdapter.videos.find {
            it.getDisplayPath() == currentVideo.getDisplayPath()
        }
        item?.setTrimmed(true)
        // When newUrl is null, the trim path falls back to the item's current display path, and
        // then to an empty string.
        item?.setTrimPath(newUrl ?: item.getDisplayPath() ?: "")
        // The Double duration is truncated toward zero, so 12.9 becomes 12.
        item?.setTrimDuration(duration.toLong())

        mediaListAdapter.notifyItemChanged(mediaListAdapter.videos.indexOf(item))
    }

    /**
     * After marking the row, the RecyclerView scrolls it into place. The offset is half the
     * RecyclerView width, minus half the display width, minus half the item dimension. With a 1080
     * px list on a 1080 px display and a 100 px dimension, the offset is 0 − 50 = −50.
     */
    fun scrollSeekbarTo(pos: Int) {
        val oldPos = mediaListAdapter.selectedPosition
        mediaListAdapter.selectedPosition = pos
        // Both the old and the new row are rebound, so the previous highlight is removed and the
        // new one is drawn.
        mediaListAdapter.notifyItemChanged(oldPos)
        mediaListAdapter.notifyItemChanged(mediaListAdapter.selectedPosition)

        (findViewById<RecyclerView>(R.id.rcv_seekbar).layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(
                pos,
                findViewById<RecyclerView>(R.id.rcv_seekbar).width / 2 - resources.displayMetrics.widthPixels / 2 - resources.getDimensionPixelOffset(
                    R.dimen.fragment_edit_height_item_recycleview
                ) / 2
            )
    }

    fun setVideoVolume(volume: Int) {
        // Only items whose type is 1 (images) get the new display duration; others keep theirs.
        mediaListAdapter.videos.forEach {
            if (it.type == 1) {
                it.duration = volume.toLong()
            }
        }
        // Any number of rows may have changed, so the whole list is rebound.
        mediaListAdapter.notifyDataSetChanged()
    }

    /**
     * Back works in two steps. If the add-icon panel is open, only that panel closes. Otherwise
     * the home strip returns, the host hears onEditDismissed, and every expandable panel is
     * hidden.
     */
    fun handleBack() {
        if (findViewById<ConstraintLayout>(R.id.constraint_add_icon).visibility == View.VISIBLE) {
            findViewById<ConstraintLayout>(R.id.constraint_add_icon).visibility = View.GONE
        } else {
            findViewById<View>(R.id.item_home_video).visibility = View.VISIBLE
            callback?.onEditDismissed()
            hideLayoutItems()
        }
    }

    fun addPreviewFrame(bitmap: Bitmap) {
        // Ten frames fill the width inside the emoji margins. For example, a 1080 px display with
        // 20 px margins gives (1080 − 40) / 10 = 104 px per frame.
        val previewFrameWidth =
            resources.displayMetrics.widthPixels - resources.getDimensionPixelOffset(R.dimen.layout_emoji_margin_start_end) * 2

        AppCompatImageView(context).apply {
            this.scaleType = ImageView.ScaleType.CENTER_CROP
            this.layoutParams = LinearLayout.LayoutParams(
                previewFrameWidth / 10,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setImageBitmap(bitmap)
        }.also {
            findViewById<LinearLayout>(R.id.linear_preview).addView(it)
        }
    }

    // ── Trim ─────────────────────────────────────────────────────────────────
    fun addTrimPreviewFrame(bitmap: Bitmap) {
        // Nine frames fill the width inside the trim margins. With 1080 px and 20 px margins,
        // integer division gives 1040 / 9 = 115 px per frame.
        val previewFrameWidth =
            resources.displayMetrics.widthPixels - resources.getDimensionPixelOffset(R.dimen.layout_trim_video_margin_start_end) * 2

        AppCompatImageView(context).apply {
            setImageBitmap(bitmap)
            this.layoutParams =
                LinearLayout.LayoutParams(
                    previewFrameWidth / 9,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            this.scaleType = ImageView.ScaleType.CENTER_CROP
        }.also {
            findViewById<LinearLayout>(R.id.layout_trim_add_preview).addView(it)
        }
    }

    fun updateTrimPosition(currentPos: Int) {
        // Moves the trim playhead to a position in milliseconds and mirrors it in the label; for
        // example, 5300 shows 00:05.300.
        findViewById<TrimVideoTimeline>(R.id.ivTrimVideo).setCurrentPosition(currentPos.toFloat())
        findViewById<TextView>(R.id.trim_tv_current_time).text =
            SimpleDateFormat("mm:ss.S", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date().apply {
                time = currentPos.toLong()
            })
    }

    fun showMusicInfo(itemSong: Song?) {
        // A null song only hides the info block and leaves the cover, title and artist views as
        // they were.
        if (itemSong == null) {
            findViewById<ConstraintLayout>(R.id.view_add_music).visibility = View.GONE
            return
        }
        // Glide shows the placeholder while the album art loads. CENTER_OUTSIDE decodes the bitmap
        // at least as large as the view in both dimensions, and CenterCrop then trims it to fill
        // the view.
        Glide.with(context)
            .load(itemSong.albumArtUri())
            .apply(
                RequestOptions().apply {
                    this.placeholder(R.drawable.music_icon_holder)
                    this.downsample(DownsampleStrategy.CENTER_OUTSIDE)
                    this.transform(CenterCrop())
                }
            ).into(findViewById<AppCompatImageView>(R.id.ivCover))

        // Shows the song duration followed by the artist; for example, 185000 ms gives "03:05 - "
        // plus the artist name.
        findViewById<GTextView>(R.id.tvAuthor).text =
            SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date().apply {
                time = itemSong.duration
            }) + " - ${itemSong.artist}"
        findViewById<GTextView>(R.id.tvSongName).text = itemSong.name
    }

    fun appendMusic(music: Song?) {
        if (music == null) return

        // A new song is placed after all existing ones, so its start is the sum of their song
        // durations. The sum is done in Double and truncated back to Long.
        val totalDuration = mAddMusicAdapter.mListSong.sumOf {
            it.songs.duration.toDouble()
        }.toLong()

        var startTime = totalDuration
        val endTime = totalDuration + music.duration

        // Both ends are capped at the clip limit. For example, existing songs of 30000 and 45000
        // put the start at 75000, and a 40000 song would end at 115000. A limit of 100000 keeps
        // the start and caps the end at 100000. A limit of 60000 turns both into 60000, a
        // zero-length item. With no callback, the limit is 0 and both become 0.
        startTime = if (startTime > (callback?.getClipLimit() ?: 0)) callback?.getClipLimit() ?: 0 else startTime

        val endTimeFixed = if (endTime > (callback?.getClipLimit() ?: 0)) callback?.getClipLimit() ?: 0 else endTime

        val musicItem = ItemMusic(
            music,
            true,
            startTime,
            endTimeFixed
        )

        // Only the first selected song is cleared, so at most one song stays selected as long as
        // that already held before, and the new item arrives selected.
        if (mAddMusicAdapter.mListSong.size > 0) {
            mAddMusicAdapter.mListSong.find {
                it.isSelected
            }?.isSelected = false
        }

        // The song is appended to the end, matching the start offset computed from all earlier
        // songs.
        mAddMusicAdapter.mListSong.add(musicItem)
        mAddMusicAdapter.notifyDataSetChanged()

        // Update UI
        findViewById<ConstraintLayout>(R.id.view_add_music).visibility = View.VISIBLE
        val trimView = findViewById<TrimVideoTimeline>(R.id.layout_emoji_ranger_time)
        trimView.visibility = View.VISIBLE
        trimView.setCurrentMinValue(startTime.toFloat())
        trimView.setCurrentMaxValue(endTimeFixed.toFloat())

        findViewById<GTextView>(R.id.tv_start_icon).text = SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(
            Date().apply { time = startTime }
        )
        findViewById<GTextView>(R.id.tv_end_icon).text = SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(
            Date().apply { time = endTimeFixed }
        )

        findViewById<GTextView>(R.id.tv_start_icon).visibility = View.VISIBLE
        findViewById<GTextView>(R.id.tv_end_icon).visibility = View.VISIBLE
        findViewById<GTextView>(R.id.tvAddView).visibility = View.GONE

        // Refreshes the cover, title and duration-artist line for the song just added.
        showMusicInfo(music)
    }
    /**
     * A new sticker spans the whole clip, from 0 to the host's clip limit. The add-icon picker
     * closes first, and the host receives the sticker's id in the type argument of onClipAdded.
     */
    fun addStickerClip(path: String, id: String) {
        findViewById<ConstraintLayout>(R.id.constraint_add_icon).visibility = View.GONE
        val mSticker = StickerItem(
            path,
            id,
            true,
            0,
            callback?.getClipLimit() ?: 0,
            false
        )
        mStickerAdapter.addSticker(mSticker)
        findViewById<GTextView>(R.id.tvAddView).visibility = View.GONE
        callback?.onClipAdded(mSticker.startTime, mSticker.endTime, mSticker.id)

        val trimView = findViewById<TrimVideoTimeline>(R.id.layout_emoji_ranger_time)
        trimView.visibility = View.VISIBLE
        trimView.setCurrentMinValue(mSticker.startTime.toFloat())
        trimView.setCurrentMaxValue(mSticker.endTime.toFloat())
        // The timeline's tag holds the id of the clip it currently shows.
        trimView.setTag(mSticker.id)

        findViewById<GTextView>(R.id.tv_start_icon).text = SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(
            Date().apply { time = mSticker.startTime }
        )
        findViewById<GTextView>(R.id.tv_end_icon).text = SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(
            Date().apply { time = mSticker.endTime }
        )
    }

    /**
     * A new text clip also spans 0 to the clip limit and arrives selected. It is the only one of
     * the three add paths that clears the previous selection before appending.
     */
    fun addTextClip(bitmap: Bitmap, id: String) {
        val mText = AddTextItem(
            bitmap,
            id,
            true,
            0,
            callback?.getClipLimit() ?: 0
        )
        // Clearing the first selected text keeps a single selection, because the new item arrives
        // selected.
        mAddTextAdapter.mListText.find {
            it.isSelected
        }?.isSelected = false
        mAddTextAdapter.mListText.add(mText)
        mAddTextAdapter.notifyDataSetChanged()

        // The host receives the text clip's range and its id in the type argument.
        callback?.onClipAdded(mText.startTime, mText.endTime, id)

        // Update UI
        findViewById<GTextView>(R.id.tvAddView).apply {
            visibility = View.GONE
        }
        val trimView = findViewById<TrimVideoTimeline>(R.id.layout_emoji_ranger_time)
        trimView.apply {
            visibility = View.VISIBLE
            setCurrentMinValue(mText.startTime.toFloat())
            setCurrentMaxValue(mText.endTime.toFloat())
            setTag(id)
        }

        findViewById<GTextView>(R.id.tv_start_icon).text = SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(
            Date().apply { time = mText.startTime }
        )
        findViewById<GTextView>(R.id.tv_end_icon).text = SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(
            Date().apply { time = mText.endTime }
        )
    }

    /**
     * Swaps the song inside the selected music item, then asks the adapter to recompute every
     * range against the clip limit. The timeline and labels read the selected item's times only
     * after that recomputation.
     */
    fun replaceMusic(music: Song?) {
        val totalDuration = callback?.getClipLimit() ?: 0

        val lastMusic = mAddMusicAdapter.mListSong.find { it.isSelected }
        mAddMusicAdapter.mListSong.indexOf(lastMusic)

        if (music != null && lastMusic != null) {
            // The item keeps its place in the list; only its song changes, so its range may shift
            // once ranges are recomputed.
            lastMusic.songs = music
        }

        mAddMusicAdapter.calculateTimeRanges(totalDuration)

        // Update UI
        findViewById<TrimVideoTimeline>(R.id.layout_emoji_ranger_time).apply {
            setMaxValue((callback?.getClipLimit() ?: 0).toFloat())
            // With no selected item, the timeline and both labels show 0.
            setCurrentMinValue(lastMusic?.startTime?.toFloat() ?: 0f)
            setCurrentMaxValue(lastMusic?.endTime?.toFloat() ?: 0f)
        }
        findViewById<GTextView>(R.id.tv_start_icon).text = SimpleDateFormat(
            "mm:ss",
            Locale.getDefault()
        ).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date().apply {
            time = lastMusic?.startTime ?: 0
        })
        findViewById<GTextView>(R.id.tv_end_icon).text = SimpleDateFormat(
            "mm:ss",
            Locale.getDefault()
        ).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date().apply {
            time = lastMusic?.endTime ?: 0
        })
        // A null music argument hides the info block, even when a selected item still holds an
        // earlier song.
        showMusicInfo(music)
    }

    /**
     * Looks up the text item by id and replaces its bitmap, rebinding only that row. An unknown id
     * changes nothing.
     */
    fun updateTextBitmap(bitmap: Bitmap, id: String) {
        mAddTextAdapter.mListText.find {
            it.id == id
        }?.let {
            val pos = mAddTextAdapter.mListText.indexOf(it)
            it.bitmap = bitmap
            mAddTextAdapter.notifyItemChanged(pos)
        }
    }

    /**
     * Caps every clip's start and end at the clip limit without lengthening any clip. For example,
     * with a limit of 60000, a clip at 50000..90000 becomes 50000..60000, and one at 70000..90000
     * becomes 60000..60000. Only the lists change here; no adapter is notified.
     */
    fun clampClipsToDuration() {
        val totalDuration = callback?.getClipLimit() ?: 0

        mAddMusicAdapter.mListSong.forEach {
            it.startTime = if (it.startTime >= totalDuration) totalDuration else it.startTime
            it.endTime = if (it.endTime >= totalDuration) totalDuration else it.endTime
        }
        mAddTextAdapter.mListText.forEach {
            it.startTime = if (it.startTime >= totalDuration) totalDuration else it.startTime
            it.endTime = if (it.endTime >= totalDuration) totalDuration else it.endTime
        }
        mStickerAdapter.mListSticker.forEach {
            it.startTime = if (it.startTime >= totalDuration) totalDuration else it.startTime
            it.endTime = if (it.endTime >= totalDuration) totalDuration else it.endTime
        }
    }

    /**
     * Re-lays the songs back to back in list order. Each start is the sum of the durations of the
     * songs before it, each end adds the song's own duration, and both are capped at timeLimit.
     * For example, songs of 30000, 45000 and 40000 with a limit of 100000 get 0..30000,
     * 30000..75000 and 75000..100000.
     */
    fun setTotalDuration(timeLimit: Long) {
        val totalDuration = timeLimit

        mAddMusicAdapter.mListSong.forEachIndexed { index, item ->
            var startTime: Long = mAddMusicAdapter.mListSong.subList(0, index).sumOf { it.songs.duration.toDouble() }.toLong()
            var endTime: Long = item.songs.duration + startTime

            startTime = if (startTime >= totalDuration) totalDuration else startTime
            endTime = if (endTime >= totalDuration) totalDuration else endTime
            item.startTime = startTime
            item.endTime = endTime
        }
    }

    /**
     * Removes the text item whose id equals tag. If the removed item was selected and others
     * remain, the selection moves to its neighbour: A, B, C with B removed selects A, and with A
     * removed selects B.
     */
    fun removeTextByTag(tag: String) {
        val selectedText = mAddTextAdapter.mListText.find { it.id == tag }
        if (mAddTextAdapter.mListText.size != 1) {
            if (selectedText != null) {
                if (selectedText.isSelected) {
                    val index = mAddTextAdapter.mListText.indexOf(selectedText)
                    mAddTextAdapter.mListText.run {
                        if (index > 0) {
                            get(index - 1)
                        } else {
                            get(index + 1)
                        }
                    }.isSelected = true
                }
            }
            mAddTextAdapter.mListText.remove(selectedText)
        } else {
            // With exactly one item in the list, the list is cleared outright.
            mAddTextAdapter.mListText.clear()
        }
        mAddTextAdapter.notifyDataSetChanged()

        // update ui
        if (mAddTextAdapter.itemCount == 0) {
            // The hint and timeline are reset only while the shared list is showing text, so the
            // sticker or music panel is left alone.
            if (findViewById<RecyclerView>(R.id.recycleview_add_icon).adapter == mAddTextAdapter) {
                findViewById<TrimVideoTimeline>(R.id.layout_emoji_ranger_time).visibility = View.GONE
                findViewById<GTextView>(R.id.tvAddView).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Uses the same removal and selection hand-over as removeTextByTag. In addition, the neighbour
     * is reported through onStickerSelected with its index in the list before removal.
     */
    fun removeImageSticker(idTag: String) {
        val selectedSticker = mStickerAdapter.mListSticker.find { it.id == idTag }
        if (mStickerAdapter.mListSticker.size != 1) {
            if (selectedSticker != null) {
                if (selectedSticker.isSelected) {
                    val index = mStickerAdapter.mListSticker.indexOf(selectedSticker)
                    mStickerAdapter.mListSticker.run {
                        if (index > 0) {
                            get(index - 1)
                        } else {
                            get(index + 1)
                        }
                    }.also {
                        it.isSelected = true
                        // The index is taken while the removed sticker is still in the list. For a
                        // neighbour after it, that index is one more than its position once the
                        // sticker is gone.
                        mStickerAdapter.onStickerSelected(
                            it,
                            mStickerAdapter.mListSticker.indexOf(it)
                        )
                    }
                }
            }
            mStickerAdapter.mListSticker.remove(selectedSticker)
        } else {
            mStickerAdapter.mListSticker.clear()
        }
        mStickerAdapter.notifyDataSetChanged()
        // update ui
        if (mStickerAdapter.itemCount == 0) {
            // An empty sticker list hides the shared timeline and shows the hint again.
            findViewById<TrimVideoTimeline>(R.id.layout_emoji_ranger_time).visibility = View.GONE
            findViewById<GTextView>(R.id.tvAddView).visibility = View.VISIBLE
        }
    }

    /**
     * Stickers and texts are reset to span the whole new duration. Music ranges are recomputed by
     * the music adapter against the same value.
     */
    fun resetClipTimes(durationMs: Long) {
        mStickerAdapter.mListSticker.forEach { it.apply { startTime = 0; endTime = durationMs } }
        mAddTextAdapter.mListText.forEach { it.apply { startTime = 0; endTime = durationMs } }
        mAddMusicAdapter.calculateTimeRanges(durationMs)
    }

    fun hideLayoutItems() {
        // Every sub-panel in layoutItem is set to GONE. showLayoutItem only moves a panel and
        // never changes its visibility.
        layoutItem.forEach {
            it.first.visibility = View.GONE
        }
    }

    /**
     * Lets code outside the class find any view inside the inflated layout; it returns null for an
     * id that is not there.
     */
    fun getChildView(id: Int): View? = findViewById(id)

    /**
     * True while the trim sub-panel is VISIBLE; INVISIBLE and GONE both count as not shown.
     */
    fun isTrimVideoShown() = findViewById<View>(R.id.layout_trim_video).visibility == View.VISIBLE

    /**
     * True only for GONE; an INVISIBLE home strip counts as not hidden.
     */
    fun isHomeVideoHidden() = findViewById<View>(R.id.item_home_video).visibility == View.GONE
}
