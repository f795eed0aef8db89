package app.editor;

import android.os.CountDownTimer;

import com.fenvovel.videoeditor.ExportResultHandler;

import h.e.a.b.i.j;
import app.filter.shader.a;
import kotlin.jvm.internal.Ref;

public final class CountdownProgressTimer extends CountDownTimer {
   public final Ref.FloatRef progress;
   public final j target;

   public CountdownProgressTimer(j target, Ref.FloatRef progress, long millisInFuture, long countDownInterval, ExportResultHandler handler) {
      super(millisInFuture, countDownInterval);
      this.target = target;
      this.progress = progress;
   }

   // resets the filter time and runs the timer again
   @Override
   public void onFinish() {
      j filter = this.target;
      ((a)filter).a(0.0F);
      this.progress.element = 0.0F;
      // Restarting from onFinish means the countdown repeats until cancel() is called.
      this.start();
   }

   @Override
   public void onTick(long millisUntilFinished) {
      Ref.FloatRef time = this.progress;
      // Each tick adds 1/60, so 60 ticks move the filter time forward by 1.0.
      time.element += 0.016666668F;
      j filter = this.target;
      a timeFilter = (a)filter;
      float value = time.element;
      timeFilter.a(value);
   }
}
