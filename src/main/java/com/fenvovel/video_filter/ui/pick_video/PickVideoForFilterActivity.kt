/*
 * Lists the device's videos from MediaStore grouped by folder, lets the user pick a folder or the
 * leading "Recent" entry, and opens FilterVideoActivity with the tapped video. initData wires the
 * grid and the folder list, then loads videos on an io thread. On the main thread the result fills
 * folderAdapter behind an empty "Recent" entry and fills the grid through refreshVideoList. The
 * folder list is a panel whose layout height greater than 0 counts as open for both back handling
 * and the drop-down icon. The load subscription is kept in disposables and disposed in onDestroy.
 */
package com.fenvovel.video_filter.ui.pick_video

import android.annotation.SuppressLint
import android.os.Bundle
import android.provider.MediaStore
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.editor.ViewIds
import app.ui.BaseActivity
import app.editor.rate.TouchAreaExpander
import app.filter.adapter.FolderAdapter
import app.filter.adapter.VideoItemAdapter
import editor.animation.HeightAnimation
import app.video.filter.FolderData
import app.video.filter.VideoData
import com.fenvovel.video_filter.ui.filter_video.FilterVideoActivity
import com.fenvovel.videoeditor.R
import com.fenvovel.videoeditor.base.VideoApplication
import app.ui.ActivityNav
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable

class PickVideoForFilterActivity : BaseActivity() {

    /**
     * Holds the video-load subscription so onDestroy can dispose it, which stops a late result
     * from reaching views of a destroyed activity.
     */
    private val disposables = CompositeDisposable()

    override fun getLayoutId(): Int = R.layout.activity_pick_video_for_filter

    override fun getHeaderTitle(): String {
        return "Video"
    }

    override fun isAdEnabled(): Boolean = true

    override fun shouldShowHeader(): Boolean = false

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
        disposables.dispose()
    }

    /**
     * The tapped VideoData travels as a Serializable extra under "VIDEO_PICKED_EXTRA_KEY", so
     * VideoData must stay Serializable.
     */
    private val videoAdapter: VideoItemAdapter = VideoItemAdapter { videoData ->
        val bundle = Bundle()
        bundle.putSerializable("VIDEO_PICKED_EXTRA_KEY", videoData)
        ActivityNav.open(this, FilterVideoActivity::class.java, bundle)
    }

    /**
     * Choosing a folder sets the title text, fills the grid from that folder or from all folders,
     * and then collapses the panel.
     */
    private val folderAdapter: FolderAdapter = FolderAdapter {
        val tv = findViewById<AppCompatTextView>(ViewIds.folder_name_tv)
        tv.text = it.folderName

        // An empty folder (the "Recent" entry) shows the videos of all folders
        if (it.videoDataList.size < 1) {
            refreshVideoList()
        } else {
            videoAdapter.replaceItems(it.videoDataList)
        }

        hideFolderList()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        hideHeader()

        findViewById<RecyclerView>(ViewIds.videoListView).apply {
            adapter = videoAdapter
        }

        findViewById<RecyclerView>(ViewIds.videoListView).apply {
            layoutManager = GridLayoutManager(this@PickVideoForFilterActivity, 3)
        }

        findViewById<RecyclerView>(ViewIds.folderContainVideoRv).apply {
            adapter = folderAdapter
        }

        findViewById<RecyclerView>(ViewIds.folderContainVideoRv).apply {
            layoutManager =
                LinearLayoutManager(this@PickVideoForFilterActivity, LinearLayoutManager.VERTICAL, false)
        }

        // 24 dp in pixels; at density 3.0 this gives 72 px.
        val defaultDPI = 24
        val size = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            defaultDPI.toFloat(), resources.displayMetrics
        ).toInt();

        // Posted to the parent's queue, so TouchAreaExpander runs after initData has returned.
        findViewById<AppCompatImageView>(ViewIds.arrow_back).apply {
            (parent as View).post(TouchAreaExpander(this, size, parent as View))
        }

        findViewById<AppCompatImageView>(ViewIds.icon_arrow_drop_down).apply {
            (parent as View).post(TouchAreaExpander(this, size, parent as View))
        }

        // Load the videos in the background and show them on the main thread
        Observable.fromCallable(Callable { loadVideos() })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ArrayList<FolderData>> {
                // fromCallable emits one list, so this runs at most once. With no videos found,
                // nothing is added and no message is shown.
                override fun onNext(t: ArrayList<FolderData>) {
                    if (t.size > 0) {
                        // "Recent" goes first with an empty list, which the folder click handler
                        // treats as "show every folder's videos". It also becomes folders[0], the
                        // initial title.
                        folderAdapter.addItem(FolderData("Recent", arrayListOf()))
                        folderAdapter.addItems(t)

                        val tv = findViewById<AppCompatTextView>(ViewIds.folder_name_tv)
                        tv.text = folderAdapter.folders[0].folderName

                        refreshVideoList()
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                // Any exception thrown inside loadVideos arrives here on the main thread and is
                // reported only as a toast.
                override fun onError(e: Throwable) {
                    Toast.makeText(
                        this@PickVideoForFilterActivity,
                        R.string.load_videos_failed,
                        Toast.LENGTH_LONG
                    ).show()
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Resets the arrow and starts a HeightAnimation toward 0 on the folder panel.
     */
    private fun hideFolderList() {
        findViewById<AppCompatImageView>(ViewIds.icon_arrow_drop_down).rotation = 0f

        val anim = HeightAnimation(findViewById<RecyclerView>(ViewIds.folderContainVideoRv), 0)
        findViewById<RecyclerView>(ViewIds.folderContainVideoRv).startAnimation(anim)
    }

    /**
     * The grid becomes every folder's videos joined in folder order; "Recent" adds none. For
     * example, folders Recent(0), Camera(3), Download(2) give 5 items, Camera's first. Dates stay
     * ordered only within each folder.
     */
    private fun refreshVideoList() {
        videoAdapter.items.clear()
        videoAdapter.notifyDataSetChanged()

        folderAdapter.folders.forEach {
            videoAdapter.items.addAll(it.videoDataList)
            videoAdapter.notifyDataSetChanged()
        }

        videoAdapter.notifyDataSetChanged()
    }


    @SuppressLint("Recycle")
    private fun loadVideos(): ArrayList<FolderData> {
        val list = arrayListOf<FolderData>()

        // Queries the shared external video collection through the application's resolver, with
        // all columns and newest DATE_MODIFIED first.
        val collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

        VideoApplication.getInstance().contentResolver.query(
            collection,
            null,
            null,
            null,
            "${MediaStore.Video.Media.DATE_MODIFIED} desc"
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndex(MediaStore.Video.Media.DATA)
            // Both indexes point at the DATA column, so filePath and artwork hold the same path
            // string.
            val artworkColumn = cursor.getColumnIndex(MediaStore.Video.Media.DATA)
            val folderColumn = cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
            val durationColumn = cursor.getColumnIndex(MediaStore.Video.Media.DURATION)
            while (cursor.moveToNext()) {
                val duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION))
                // Rows whose duration reads as 0 are skipped entirely.
                if (duration != 0L) {
                    val filePath = cursor.getString(idColumn) ?: ""
                    val artwork = cursor.getString(artworkColumn) ?: ""
                    val duration = cursor.getLong(durationColumn)
                    // A null bucket name becomes "", so all such videos share one folder named "".
                    val folderName = cursor.getString(folderColumn) ?: ""

                    val videoData = VideoData(filePath, artwork, duration)

                    // Group the videos by the name of their folder
                    var isNewFolder = true
                    // A linear search per row, so grouping costs rows × folders. return@forEach
                    // ends only the current lambda call, not the loop. Folder names in list are
                    // unique, so no later match adds the video twice.
                    list.forEach {
                        if (it.folderName == folderName) {
                            it.videoDataList.add(videoData)
                            isNewFolder = false
                            return@forEach
                        }
                    }

                    // Rows arrive newest first, so folders are ordered by their newest video. For
                    // example, rows Camera, Download, Camera give [Camera(2), Download(1)].
                    if (isNewFolder) {
                        list.add(FolderData(folderName, arrayListOf(videoData)))
                    }
                }
            }
        }

        return list
    }

    override fun onBackPressed() {
        // An open folder panel is closed first, and only a second back press leaves the screen.
        if (findViewById<RecyclerView>(ViewIds.folderContainVideoRv).layoutParams.height > 0) {
            hideFolderList()
        } else {
            super.onBackPressed()
        }
    }

    override fun initViews() {
        // Routed through onBackPressed, so the back arrow also closes an open panel before
        // leaving.
        findViewById<AppCompatImageView>(ViewIds.arrow_back).setOnClickListener {
            onBackPressed()
        }

        findViewById<AppCompatImageView>(ViewIds.icon_arrow_drop_down).setOnClickListener {
            // Toggles the panel, with the same open test as onBackPressed.
            if (findViewById<RecyclerView>(ViewIds.folderContainVideoRv).layoutParams.height > 0) {
                hideFolderList()
            } else {
                findViewById<AppCompatImageView>(ViewIds.icon_arrow_drop_down).rotation = 180f

                // Open height is the screen height minus 56 dp. For example, a 2000 px screen at
                // density 3.0 gives 2000 − 168 = 1832 px.
                val anim = HeightAnimation(
                    findViewById<RecyclerView>(ViewIds.folderContainVideoRv),
                    (resources.displayMetrics.heightPixels - TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        56f, resources.displayMetrics
                    ).toInt())
                )
                findViewById<RecyclerView>(ViewIds.folderContainVideoRv).startAnimation(anim)

                // Rebinds the folder rows each time the panel opens.
                folderAdapter.notifyDataSetChanged()
            }
        }
    }
}
