/*
 * Shared no-op callback: a Function1 that ignores the bitmap it is given, null included, and
 * returns Unit.
 */
package app.collage.handler;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BitmapNotNullCheck implements Function1<Bitmap, Unit> {
    public static final BitmapNotNullCheck INSTANCE = new BitmapNotNullCheck();

    @Override
    public Unit invoke(Bitmap bm) {
        return Unit.INSTANCE;
    }
}
