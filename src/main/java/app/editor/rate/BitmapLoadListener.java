package app.editor.rate;

import android.graphics.Bitmap;

import h.d.a.o.m.r;

public final class BitmapLoadListener implements h.d.a.s.g {
    public final z.q.b.b callback;

    @Override // h.d.a.s.g
    public boolean a(r error, Object model, h.d.a.s.l.h_2 target, boolean isFirstResource) {
        // A failed load reaches the callback as null, so callers must handle a missing bitmap.
        this.callback.a(null);
        return false;
    }

    @Override // h.d.a.s.g
    public boolean a(Object resource, Object model, h.d.a.s.l.h_2 target, h.d.a.o.a dataSource, boolean isFirstResource) {
        // The cast means only bitmap results work; any other type throws ClassCastException.
        this.callback.a((Bitmap) resource);
        return true;
    }

    public BitmapLoadListener(z.q.b.b callback) {
        this.callback = callback;
    }
}
