/*
 * Ends the splash screen. It can be run from any thread: it posts to the UI thread the steps that
 * stop both splash animations, open the home screen and finish the splash activity.
 */
package app.editor;

import android.graphics.drawable.AnimationDrawable;

import com.fenvovel.videoeditor.HomeActivity;
import com.fenvovel.videoeditor.SplashActivity;

import app.ui.ActivityNav;

public final class SplashFinishRunnable implements Runnable {
   public final SplashActivity activity;
   public final AnimationDrawable drawable;
   public final AnimationDrawable drawable1;

   public SplashFinishRunnable(SplashActivity activity, AnimationDrawable drawable, AnimationDrawable drawable1) {
      this.activity = activity;
      this.drawable = drawable;
      this.drawable1 = drawable1;
   }

   @Override
   public final void run() {
      this.activity.runOnUiThread(new Runnable() {
         @Override
         public final void run() {
            AnimationDrawable animation = SplashFinishRunnable.this.drawable;
            // Either animation may be null and is then skipped.
            if (animation != null) {
               animation.stop();
            }

            animation = SplashFinishRunnable.this.drawable1;
            if (animation != null) {
               animation.stop();
            }

            ActivityNav.open(SplashFinishRunnable.this.activity, HomeActivity.class, null);
            // Finishing after opening the home screen takes the splash off the back stack.
            SplashFinishRunnable.this.activity.finish();
         }
      });
   }
}
