/*
 * Native ad video lifecycle listener that keeps every inherited callback unchanged.
 */
package app.editor.rate

import com.google.android.gms.ads.VideoController

class AdVideoCallback : VideoController.VideoLifecycleCallbacks()
