/*
 * Handles clicks on the PreviewActivity buttons, with the action code fixed at construction
 * choosing the behaviour; target must be that activity, as every case casts it. Codes 1 to 4 share
 * videoPath through the activity's ShareDialog, 1 to 3 naming an app package and 4 naming none; 5
 * goes home; 6 toggles playback; 0 clicks the view_click area so it acts as 6. Codes 2 to 5 share
 * a one-second guard on the activity's session-start time, while 0, 1 and 6 run on every tap.
 */
package com.fenvovel.videoeditor;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.editor.ViewIds;
import app.ui.ActivityNav;
import com.google.android.exoplayer2.SimpleExoPlayer;

public final class ShareClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ShareClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ((PreviewActivity) this.target)._$_findCachedViewById(ViewIds.view_click).performClick();
                return;
            case 1:
                ((PreviewActivity) this.target).getShareHelper().share((PreviewActivity) this.target, ((PreviewActivity) this.target).videoPath, "com.instagram.android");
                return;
            case 2:
                // Example: with the session start at 10,000 ms, a tap at 10,400 ms falls through
                // to the return below, and one at 11,000 ms shares and moves the start to 11,000.
                if (SystemClock.elapsedRealtime() - ((PreviewActivity) this.target).getSessionStart() >= 1000) {
                    ((PreviewActivity) this.target).setSessionStart(SystemClock.elapsedRealtime());
                    ((PreviewActivity) this.target).getShareHelper().share((PreviewActivity) this.target, ((PreviewActivity) this.target).videoPath, "com.facebook.katana");
                    return;
                }
                return;
            case 3:
                if (SystemClock.elapsedRealtime() - ((PreviewActivity) this.target).getSessionStart() >= 1000) {
                    ((PreviewActivity) this.target).setSessionStart(SystemClock.elapsedRealtime());
                    ((PreviewActivity) this.target).getShareHelper().share((PreviewActivity) this.target, ((PreviewActivity) this.target).videoPath, "com.facebook.orca");
                    return;
                }
                return;
            case 4:
                if (SystemClock.elapsedRealtime() - ((PreviewActivity) this.target).getSessionStart() >= 1000) {
                    ((PreviewActivity) this.target).setSessionStart(SystemClock.elapsedRealtime());
                    ((PreviewActivity) this.target).getShareHelper().share((PreviewActivity) this.target, ((PreviewActivity) this.target).videoPath);
                    return;
                }
                return;
            case 5:
                if (SystemClock.elapsedRealtime() - ((PreviewActivity) this.target).getSessionStart() >= 1000) {
                    ((PreviewActivity) this.target).setSessionStart(SystemClock.elapsedRealtime());
                    Bundle bundle = new Bundle();
                    // Same marker bundle that onBackPressed passes when key_save is absent.
                    bundle.putString("key_from_preview", "key_from_preview");
                    ActivityNav.goBackTo((PreviewActivity) this.target, HomeActivity.class, bundle);
                    return;
                }
                return;
            case 6:
                // Resuming mirrors requestPause: it sets playWhenReady, hides the pause icon and
                // restarts the timer.
                if (PreviewActivity.isPlayerActive((PreviewActivity) this.target)) {
                    PreviewActivity.access$requestPause((PreviewActivity) this.target);
                    return;
                }
                // With no player, as for images, isPlayerActive is false, so this branch still
                // hides the icon and starts the timer, which then writes 0 to the labels.
                SimpleExoPlayer currentPlayer = ((PreviewActivity) this.target).player;
                if (currentPlayer != null) {
                    currentPlayer.setPlayWhenReady(true);
                }
                AppCompatImageView appCompatImageView = (AppCompatImageView) ((PreviewActivity) this.target)._$_findCachedViewById(ViewIds.ivPause);
                appCompatImageView.setVisibility(View.GONE);
                ((PreviewActivity) this.target).startProgressTimer();
                return;
            default:
                // Codes outside 0 to 6 throw a NullPointerException.
                throw null;
        }
    }
}
