package app.model;

import android.content.Context;
import android.net.Uri;

import h.g.b.a.e0;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;

public final class ExoPlayerHolder {

    @NotNull
    public Context context;
    /**
     * Starts null and is only cleared in this class. Every method checks for null, so calls made
     * before it is set do nothing or report not playing.
     */
    public e0 player;

    public ExoPlayerHolder(@NotNull Context context) {
        this.context = context;
    }

    public final void prepare(@Nullable String uriString) {
        // A null path returns without touching the player.
        if (uriString != null){
            Uri uri = Uri.fromFile(new File(uriString));
            Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.fromFile(File(path))");

            h.g.b.a.q0.k bandwidthMeter = new h.g.b.a.q0.k();
            h.g.b.a.q0.m dataSourceFactory = new h.g.b.a.q0.m(context, "videomaker", bandwidthMeter);
            h.g.b.a.j0.c extractorsFactory = new h.g.b.a.j0.c();
            h.g.b.a.m0.d mediaSource = new h.g.b.a.m0.d(uri, dataSourceFactory, extractorsFactory, -1, null, null, null, 1048576, null);
            e0 currentPlayer = player;
            if (currentPlayer != null) {
                currentPlayer.b_3.a(mediaSource);
            }

            currentPlayer = player;
            if (currentPlayer != null) {
                currentPlayer.a(false);
            }

        }
    }

    public final boolean isPlaying() {
        if (player == null) {
            return false;
        }
        else {
            e0 currentPlayer = player;

            // Reports playing only when w() is neither 4 nor 1 and D() is true. A null player is
            // never playing.
            if ((currentPlayer == null || currentPlayer.w() != 4)) {
                currentPlayer = player;
                if (currentPlayer == null || currentPlayer.w() != 1) {
                    currentPlayer = player;
                    if (currentPlayer != null && currentPlayer.D()) {
                        return true;
                    }
                }
                return false;
            } else {
                return false;
            }
        }
    }

    public final void release() {

        e0 currentPlayer = player;
        if (currentPlayer != null) {
            currentPlayer.a();
        }

        // Cleared after a() so that later calls see null and skip the released player.
        player = null;
    }

    public final void pause() {

        e0 currentPlayer = player;
        if (currentPlayer != null) {
            currentPlayer.a(true);
        }

    }

}
