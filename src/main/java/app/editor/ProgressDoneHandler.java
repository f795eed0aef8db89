/*
 * Completes a processing run on the progress screen. It opens the preview with the last entry of
 * paths and asks the application for an interstitial ad. It then deletes the file named by the
 * owner's last command argument on a new thread, releases the loading view's handler and finishes
 * the screen. The boolean argument is read but does not change the outcome.
 */
package app.editor;

import android.os.Bundle;

import com.fenvovel.videoeditor.PreviewActivity;
import com.fenvovel.videoeditor.ProgressActivity;
import com.fenvovel.videoeditor.base.VideoApplication;
import com.fenvovel.videoeditor.common.LoadingView;

import app.ui.ActivityNav;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProgressDoneHandler extends Lambda implements Function1 {
   public final ProgressActivity owner;
   public final ArrayList paths;

   public ProgressDoneHandler(ProgressActivity owner, ArrayList paths) {
      super(1);
      this.owner = owner;
      this.paths = paths;
   }

   @Override
   public final Object invoke(Object arg) {
      ((Boolean)arg).booleanValue();
      ProgressActivity activity = this.owner;
      Bundle bundle = new Bundle();
      // The last path is taken as the result; an empty list fails here.
      bundle.putString("key_path", (String)this.paths.get(this.paths.size() - 1));
      ActivityNav.open(activity, PreviewActivity.class, bundle);
      VideoApplication application = VideoApplication.Companion.getInstance();
      if (application != null) {
         application.showInterstitialAd();
      }

      (new Thread(new DeleteFileRunnable(this))).start();
      ((LoadingView)this.owner.findViewCached(ViewIds.fl_bezier)).releaseHandler();
      this.owner.finish();
      return Unit.INSTANCE;
   }
}
