/*
 * Wraps an ExoPlayer for playing local video files. The player field is public and never created
 * here, so a caller must assign it before setSource or play have any effect; until then, and after
 * release, both do nothing and isPlaying returns false.
 */
package app.model;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;

public final class ExoPlayerHolder {

    @NotNull
    public Context context;
    public SimpleExoPlayer player;

    public ExoPlayerHolder(@NotNull Context context) {
        this.context = context;
    }

    public final void setSource(@Nullable String uriString) {
        if (uriString != null){
            // The string is treated as a file path, not as a uri string, and is wrapped with
            // Uri.fromFile.
            Uri uri = Uri.fromFile(new File(uriString));
            Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.fromFile(File(path))");

            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, "videomaker");
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(com.google.android.exoplayer2.MediaItem.fromUri(uri));
            SimpleExoPlayer currentPlayer = player;
            if (currentPlayer != null) {
                currentPlayer.setMediaSource(mediaSource);
                currentPlayer.prepare();
            }

            currentPlayer = player;
            if (currentPlayer != null) {
                // Pausing right after prepare means a newly set source does not start on its own;
                // play has to be called.
                currentPlayer.setPlayWhenReady(false);
            }

        }
    }

    public final boolean isPlaying() {
        if (player == null) {
            return false;
        }
        else {
            SimpleExoPlayer currentPlayer = player;

            // ExoPlayer state 4 is ended and 1 is idle, and either gives false; otherwise the
            // result is true only when playWhenReady is set, so a buffering player that is set to
            // play counts as playing.
            if ((currentPlayer == null || currentPlayer.getPlaybackState() != 4)) {
                currentPlayer = player;
                if (currentPlayer == null || currentPlayer.getPlaybackState() != 1) {
                    currentPlayer = player;
                    if (currentPlayer != null && currentPlayer.getPlayWhenReady()) {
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

        SimpleExoPlayer currentPlayer = player;
        if (currentPlayer != null) {
            currentPlayer.release();
        }

        // Clearing the field makes later calls no-ops instead of reaching a released player.
        player = null;
    }

    public final void play() {

        SimpleExoPlayer currentPlayer = player;
        if (currentPlayer != null) {
            currentPlayer.setPlayWhenReady(true);
        }

    }

}
