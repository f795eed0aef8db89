/*
 * Countdown timer that does nothing on each tick and, when its full duration ends, calls
 * owner.setSaving(false).
 */
package app.collage.handler;

import android.os.CountDownTimer;

import com.fenvovel.collage.view.collage.CollageActivity;

public final class HideTimer extends CountDownTimer {
    public final CollageActivity owner;

    public HideTimer(CollageActivity owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        owner.setSaving(false);
    }
}
