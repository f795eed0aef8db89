package app.collage.handler;

import android.os.CountDownTimer;

/**
 * Only the end of the countdown matters here; ticks do nothing.
 */
public final class HideTimer extends CountDownTimer {
    public final SavingOwner owner;

    public HideTimer(SavingOwner owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // This clears the saving flag on the owner's outer object.
        owner.outer.setSaving(false);
    }
}
