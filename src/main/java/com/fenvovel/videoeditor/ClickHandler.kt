/*
 * Forwards a click to the player view of the `EditVideoActivity` given as target, for both kind 0
 * and kind 1. Any other kind throws `NullPointerException`.
 */
package com.fenvovel.videoeditor

import android.view.View

class ClickHandler(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val act = target as EditVideoActivity
                act.playerView?.performClick()
            }
            1 -> {
                val act = target as EditVideoActivity
                act.playerView?.performClick()
            }
            else -> throw NullPointerException()
        }
    }
}
