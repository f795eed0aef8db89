/*
 * Receives the result of saving the edited image. On success it hides both loading indicators,
 * opens the preview screen with the saved path under key_path and asks the application to show an
 * interstitial ad. On failure it hides the indicators and shows a save_failed toast. onSubscribe
 * and onComplete do nothing.
 */
package app.editor;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.fenvovel.videoeditor.PreviewActivity;
import com.fenvovel.videoeditor.R;
import com.fenvovel.videoeditor.base.VideoApplication;

import app.ui.ActivityNav;
import com.fenvovel.videoeditor.EditImageActivity;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class PreviewResultListener implements Observer<String> {
   public final EditImageActivity owner;

   public PreviewResultListener(EditImageActivity owner) {
      this.owner = owner;
   }

   @Override
   public void onNext(String path) {
      this.owner.hideLoading();
      Bundle bundle = new Bundle();
      bundle.putString("key_path", path);
      ((LinearLayout)this.owner.findViewCached(ViewIds.base_loading_view)).setVisibility(View.GONE);
      // The loading view is set to GONE before the bundle is passed on.
      ActivityNav.open(this.owner, PreviewActivity.class, bundle);
      VideoApplication application = VideoApplication.Companion.getInstance();
      // getInstance may return null, in which case the ad is skipped.
      if (application != null) {
         application.showInterstitialAd();
      }
   }

   @Override
   public void onError(Throwable error) {
      this.owner.hideLoading();
      ((LinearLayout)this.owner.findViewCached(ViewIds.base_loading_view)).setVisibility(View.GONE);
      Toast.makeText(this.owner, R.string.save_failed, Toast.LENGTH_SHORT).show();
   }

   @Override
   public void onSubscribe(Disposable disposable) {
   }

   @Override
   public void onComplete() {
   }
}
