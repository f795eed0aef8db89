package app.editor.rate;

import android.graphics.Bitmap;

import h.d.a.o.m.r;

public final class ImageLoadListener implements h.d.a.s.g {
    public final z.q.b.b callback;

    @Override // h.d.a.s.g
    public boolean a(r error, Object model, h.d.a.s.l.h_2 target, boolean isFirstResource) {
        this.callback.a(null);
        return false;
    }

    @Override // h.d.a.s.g
    public boolean a(Object resource, Object model, h.d.a.s.l.h_2 target, h.d.a.o.a dataSource, boolean isFirstResource) {
        this.callback.a((Bitmap) resource);
        return true;
    }

    public ImageLoadListener(z.q.b.b callback) {
        this.callback = callback;
    }
}
