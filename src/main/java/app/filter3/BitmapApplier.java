/*
 * One-argument callback that casts its argument to a Bitmap and shows it in the image view with id
 * demoImageFilter found under the captured view, then returns Unit.
 */
package app.filter3;

import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BitmapApplier extends Lambda implements Function1 {

    public BitmapApplier(View view) {
        super(1);
        this.view = view;
    }

    @Override
    public Object invoke(Object obj) {
        // A non-Bitmap argument throws ClassCastException here; the image view is looked up again
        // on every call rather than kept.
        Bitmap bitmap = (Bitmap) obj;
        ((AppCompatImageView) this.view.findViewById(com.fenvovel.videoeditor.R.id.demoImageFilter)).setImageBitmap(bitmap);
        return Unit.INSTANCE;
    }

    public final View view;
}
