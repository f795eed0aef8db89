/*
 * A singleton no-argument callback that does nothing when invoked.
 */
package com.fenvovel.videoeditor

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
