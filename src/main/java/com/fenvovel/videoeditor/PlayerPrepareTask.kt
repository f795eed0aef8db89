/*
 * Loads the activity's current media item into the player, then seeks to the activity's current
 * position. It throws `NullPointerException` when the item at the current index is not
 * `MediaData`, and then no seek happens.
 */
package com.fenvovel.videoeditor

import app.media.picker.MediaData
import video.player.render.VideoPlayerView

class PlayerPrepareTask(
    private val player: VideoPlayerView,
    private val activity: EditVideoActivity
) : Runnable {
    override fun run() {
        val vpath = EditVideoActivity.Companion.getViewModelOf(activity)
        val ctx = vpath.getMedia(activity.viewModel.getCurrentIndex())
        if (ctx is MediaData) {
            player.setDataSource(ctx.displayPath)
        } else {
            throw NullPointerException()
        }
        player.seekTo(activity.getCurrentPosition().toInt())
    }
}
