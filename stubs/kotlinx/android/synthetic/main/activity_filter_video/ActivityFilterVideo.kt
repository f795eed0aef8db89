// Stands in for the Kotlin Android Extensions synthetic view properties of
// layout activity_filter_video (the plugin is not served): each looks its view up by id.
package kotlinx.android.synthetic.main.activity_filter_video

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.recyclerview.widget.RecyclerView
import app.editor.ViewIds
import com.daasuu.gpuv.player.GPUPlayerView
import com.fenvovel.video_filter.custom_view.BottomTools
import com.fenvovel.video_filter.custom_view.SeekBarStep
import com.fenvovel.video_filter.custom_view.SeekBarWithText
import com.fenvovel.videoeditor.R
import com.fenvovel.videoeditor.common.LoadingView

/**
 * This stub calls findViewById on every access, while the plugin's synthetic properties on an
 * Activity cache each view after the first lookup.
 */
val Activity.adsNative: View get() = findViewById(ViewIds.adsNative)
val Activity.base_header: View get() = findViewById(ViewIds.base_header)
val Activity.bottomTools: BottomTools get() = findViewById(ViewIds.bottomTools)
val Activity.filterLv: RecyclerView get() = findViewById(ViewIds.filterLv)
val Activity.icNone: ImageView get() = findViewById(ViewIds.icNone)
val Activity.icPlay: ImageView get() = findViewById(ViewIds.icPlay)
val Activity.loadingViewContainer: View get() = findViewById(ViewIds.loadingViewContainer)
val Activity.playerView: GPUPlayerView get() = findViewById(ViewIds.playerView)
val Activity.progressLabel: TextView get() = findViewById(ViewIds.progressLabel)
val Activity.rootView: ViewGroup get() = findViewById(ViewIds.rootView)
val Activity.seekBarAdjuster: SeekBarWithText get() = findViewById(ViewIds.seekBarAdjuster)
val Activity.seekBarSpeed: SeekBarStep get() = findViewById(ViewIds.seekBarSpeed)
val Activity.tab_adjust: View get() = findViewById(R.id.tab_adjust)
val Activity.tab_effect: View get() = findViewById(R.id.tab_effect)
val Activity.tab_filters: View get() = findViewById(R.id.tab_filters)
val Activity.tabLayout: View get() = findViewById(ViewIds.tabLayout)
val Activity.textProgress: LoadingView get() = findViewById(ViewIds.textProgress)
val Activity.timeForward: TextView get() = findViewById(ViewIds.timeForward)
val Activity.timeLeft: TextView get() = findViewById(ViewIds.timeLeft)
val Activity.timerSeekBar: AppCompatSeekBar get() = findViewById(ViewIds.timerSeekBar)
