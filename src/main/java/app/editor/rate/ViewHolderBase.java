package app.editor.rate;

/**
 * Adds no members of its own to VideoController.VideoLifecycleCallbacks.
 */
public final class ViewHolderBase extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
}
