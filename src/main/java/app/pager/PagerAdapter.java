/*
 * Declares the page callbacks a ViewGroup container drives to build, update, save and restore
 * pages. It fixes the defaults for item position and page width. Subclasses supply the count,
 * view-to-object matching, state saving and the startUpdate, setPrimaryItem, destroyItem and
 * finishUpdate steps.
 */
package app.pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

    /**
     * Created once per adapter instance and never replaced, because the field is final.
     */
    public final DataSetObservable observable = new DataSetObservable();


    // Always -1 here.
    public int getItemPosition() {
        return -1;
    }


    // Always 1 here.
    public float getPageWidth() {
        return 1.f;
    }

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    public abstract Parcelable saveState();

    public abstract void startUpdate(ViewGroup container);

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public abstract void restoreState(Parcelable state, ClassLoader classLoader);

    public abstract void setPrimaryItem(ViewGroup container, int position, Object object);

    public abstract void finishUpdate(ViewGroup container);

    public void registerObserver(DataSetObserver observer) {
        synchronized (this) {
            // the observer is not stored
        }
    }

}
