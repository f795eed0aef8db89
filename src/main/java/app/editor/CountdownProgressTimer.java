/*
 * Drives a time-based shader. Each tick adds one sixtieth to a shared float and passes it to the
 * filter as its time. When the countdown ends, both are reset to zero and the timer restarts, so
 * the cycle repeats by itself.
 */
package app.editor;

import android.os.CountDownTimer;

import com.daasuu.gpuv.egl.filter.GlFilter;
import com.fenvovel.videoeditor.ProgressActivity;

import app.filter.shader.TimeShaderFilter;
import kotlin.jvm.internal.Ref;

public final class CountdownProgressTimer extends CountDownTimer {
   /**
    * Held in a Kotlin Ref, so the caller that created it sees the same time value.
    */
   public final Ref.FloatRef progress;
   public final GlFilter target;

   public CountdownProgressTimer(GlFilter target, Ref.FloatRef progress, long millisInFuture, long countDownInterval, ProgressActivity handler) {
      super(millisInFuture, countDownInterval);
      this.target = target;
      this.progress = progress;
   }

   // resets the filter time and runs the timer again
   @Override
   public void onFinish() {
      GlFilter filter = this.target;
      ((TimeShaderFilter)filter).setTime(0.0F);
      this.progress.element = 0.0F;
      this.start();
   }

   @Override
   public void onTick(long millisUntilFinished) {
      Ref.FloatRef time = this.progress;
      // Adds 1/60 per tick, whatever the real tick interval is; after 60 ticks the time is about
      // 1.0.
      time.element += 0.016666668F;
      GlFilter filter = this.target;
      // The target must be a TimeShaderFilter, or this cast throws ClassCastException.
      TimeShaderFilter timeFilter = (TimeShaderFilter)filter;
      float value = time.element;
      timeFilter.setTime(value);
   }
}
