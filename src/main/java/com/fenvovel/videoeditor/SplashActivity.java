/*
 * Shows a fullscreen splash screen with two frame animations, then hands off after three seconds.
 * onCreate sets up the window, bumps a stored launch counter while a rate-again flag is 1, and
 * starts the left and right animations. It then posts a SplashFinishRunnable carrying both
 * animations on a Handler. onDestroy clears that handler, so the runnable cannot run once the
 * activity is gone.
 */
package com.fenvovel.videoeditor;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import app.editor.rate.AppPreferences;
import app.editor.SplashFinishRunnable;
import app.editor.ViewIds;

import java.util.HashMap;

public final class SplashActivity extends AppCompatActivity {
    /**
     * Created in onCreate and cleared in onDestroy; it holds the delayed finish runnable.
     */
    public Handler handler;
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, fullscreen.
        this.requestWindowFeature(1);
        this.getWindow().setFlags(1024, 1024);
        // Window features have to be requested before setContentView, so the feature and flag
        // calls come first.
        this.setContentView(R.layout.activity_splash);
        // The counter only grows while key_rate_again is stored as 1; both reads default to 0, so
        // a stored 4 becomes 5 and an absent count becomes 1.
        if (AppPreferences.companion.getInstance().getInt("key_rate_again", 0) == 1) {
            int startCount = AppPreferences.companion.getInstance().getInt("key_number_start_app", 0);
            AppPreferences.companion.getInstance().setInt("key_number_start_app", startCount + 1);
        }

        AppCompatImageView iv = (AppCompatImageView) this.findCachedView(ViewIds.iv_left_splash);
        iv.setBackgroundResource(R.drawable.home_left_load_drawable);
        ImageView imageView = (AppCompatImageView) this.findCachedView(ViewIds.iv_left_splash);
        Drawable background = imageView.getBackground();
        // The background is read back after it is set; if it is not an AnimationDrawable the
        // variable is null and that side is simply not started.
        AnimationDrawable leftAnim = background instanceof AnimationDrawable ? (AnimationDrawable) background : null;
        iv = (AppCompatImageView) this.findCachedView(ViewIds.iv_right_splash);
        iv.setBackgroundResource(R.drawable.home_right_load_drawable);
        imageView = (AppCompatImageView) this.findCachedView(ViewIds.iv_right_splash);
        background = imageView.getBackground();
        AnimationDrawable rightAnim = background instanceof AnimationDrawable ? (AnimationDrawable) background : null;
        if (leftAnim != null) {
            leftAnim.start();
        }

        if (rightAnim != null) {
            rightAnim.start();
        }

        // Created during onCreate on the main thread, so the posted runnable runs on the main
        // thread's looper.
        this.handler = new Handler();
        Handler anHandler = this.handler;
        if (anHandler != null) {
            // Fires after 3000 ms and receives both animations, either of which may be null.
            anHandler.postDelayed(new SplashFinishRunnable(this, leftAnim, rightAnim), 3000L);
        }

    }

    @Override
    protected void onDestroy() {
        if (this.handler != null) {
            // A null token removes every pending callback and message, including the finish
            // runnable if the screen closes before three seconds pass.
            this.handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Uses the same cache as onCreate: each id is looked up once, though a null result is searched
     * for again on the next call.
     */
    public View findCachedView(int resid) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(resid);
        if (view == null) {
            view = this.findViewById(resid);
            this.viewCache.put(resid, view);
        }

        return view;
    }
}
