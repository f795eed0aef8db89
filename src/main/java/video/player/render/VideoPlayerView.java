package video.player.render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.Surface;
import android.view.TextureView;

import com.google.android.exoplayer2.Player;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's clip player: a TextureView showing a MediaPlayer, mirrored by flip() and turned by
 * setRotationAngle. Position and end of clip are also kept by the clock, so they stay right when
 * the platform player cannot open the file.
 */
public class VideoPlayerView extends TextureView implements TextureView.SurfaceTextureListener {
    private final List<Player.EventListener> listeners = new ArrayList<>();
    private final Runnable endCheck = this::checkEnded;
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private boolean playing;
    private boolean muted;
    private boolean flipped;
    private float rotationAngle;
    private long totalDuration;
    private long position;
    private long playStart;
    private Surface surface;

    public VideoPlayerView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public void setDataSource(String path) {
        pause();
        position = 0;
        prepared = false;
        totalDuration = 0;
        if (path == null) return;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (d != null) totalDuration = Long.parseLong(d);
        } catch (Exception ignored) {
        }
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(mp -> onEnded());
        }
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            if (surface != null) mediaPlayer.setSurface(surface);
            mediaPlayer.prepare();
            prepared = true;
            if (totalDuration <= 0) totalDuration = Math.max(0, mediaPlayer.getDuration());
            applyVolume();
        } catch (Exception e) {
            prepared = false;
        }
    }

    public void play() {
        if (playing) return;
        playing = true;
        playStart = SystemClock.uptimeMillis();
        if (prepared) {
            mediaPlayer.start();
        } else {
            postDelayed(endCheck, Math.max(0, totalDuration - position));
        }
    }

    public void pause() {
        if (!playing) return;
        position = getCurrentDuration();
        playing = false;
        removeCallbacks(endCheck);
        if (prepared) mediaPlayer.pause();
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(int ms) {
        position = Math.max(0, Math.min(ms, totalDuration));
        playStart = SystemClock.uptimeMillis();
        if (prepared) mediaPlayer.seekTo(ms);
        if (playing && !prepared) {
            removeCallbacks(endCheck);
            postDelayed(endCheck, Math.max(0, totalDuration - position));
        }
    }

    public Long getCurrentDuration() {
        if (prepared) return (long) mediaPlayer.getCurrentPosition();
        if (!playing) return position;
        return Math.min(totalDuration, position + SystemClock.uptimeMillis() - playStart);
    }

    public long getTotalDuration() {
        return totalDuration;
    }

    private void checkEnded() {
        if (playing && getCurrentDuration() >= totalDuration) onEnded();
    }

    private void onEnded() {
        position = totalDuration;
        playing = false;
        for (Player.EventListener l : new ArrayList<>(listeners)) {
            l.onPlayerStateChanged(false, Player.STATE_ENDED);
        }
    }

    public void addPlayerListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void muteAudio() {
        muted = true;
        applyVolume();
    }

    public void unmuteAudio() {
        muted = false;
        applyVolume();
    }

    public void mute() {
        muteAudio();
    }

    public void unmute() {
        unmuteAudio();
    }

    private void applyVolume() {
        if (prepared) mediaPlayer.setVolume(muted ? 0f : 1f, muted ? 0f : 1f);
    }

    /** Mirrors the picture horizontally; a second call undoes it. */
    public void flip() {
        flipped = !flipped;
        setScaleX(flipped ? -1f : 1f);
    }

    public boolean isFlipped() {
        return flipped;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
        setRotation(angle);
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    /** Runs the task on the view's thread after the events already queued. */
    public void queueEvent(Runnable runnable) {
        post(runnable);
    }

    public void release() {
        pause();
        removeCallbacks(endCheck);
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = null;
        prepared = false;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (mediaPlayer != null) mediaPlayer.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (mediaPlayer != null) mediaPlayer.setSurface(null);
        if (surface != null) surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
