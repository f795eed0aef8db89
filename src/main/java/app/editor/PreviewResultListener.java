package app.editor;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.fenvovel.videoeditor.PreviewActivity;
import com.fenvovel.videoeditor.base.VideoApplication;

import h.g.b.b.f.a.yv1;

import x.a.c;
import x.a.f.b;

public final class PreviewResultListener implements c {
   public final ActivityRef owner;

   public PreviewResultListener(ActivityRef owner) {
      this.owner = owner;
   }

   @Override
   public void a(Object value) {
      // Success callback: the value is the output path, passed on under "key_path".
      String path = (String)value;
      this.owner.activity.hideLoading();
      Bundle bundle = new Bundle();
      bundle.putString("key_path", path);
      ((LinearLayout)this.owner.activity.findViewCached(ViewIds.base_loading_view)).setVisibility(8);
      // The loading view is set to GONE (8) before the bundle is passed on.
      yv1.b(this.owner.activity, new PreviewActivity(), bundle);
      VideoApplication application = VideoApplication.Companion.getInstance();
      // No ad is shown when the application instance is null.
      if (application != null) {
         application.showInterstitialAd();
      }
   }

   @Override
   public void a(Throwable error) {
   }

   @Override
   public void a(b disposable) {
   }

   @Override
   public void b() {
   }
}
