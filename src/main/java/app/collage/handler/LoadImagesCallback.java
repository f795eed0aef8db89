/*
 * Observer for the gallery image list whose handlers are all empty, so the emitted list,
 * completion and any error are received and dropped.
 */
package app.collage.handler;

import java.util.ArrayList;

import app.icon.model.ImageInfo;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class LoadImagesCallback implements Observer<ArrayList<ImageInfo>> {
    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(ArrayList<ImageInfo> t) {
    }

}
