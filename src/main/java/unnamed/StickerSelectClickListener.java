/*
 * Loads one of three sticker asset folders into the StickerAdapter of a StickerCollectionView:
 * mode 0 loads sticker/s1, mode 1 loads sticker/s2 and mode 2 loads sticker/s3. A null adapter
 * throws through Intrinsics.throwNpe before any load, so the adapter must be set before the first
 * click.
 */
package unnamed;

import android.view.View;

import app.sticker.ui.StickerAdapter;

import com.library.greensoft.stickermodule.StickerCollectionView;

import kotlin.jvm.internal.Intrinsics;

public final class StickerSelectClickListener implements View.OnClickListener {
    /**
     * Cast to StickerCollectionView on each click so that its adapter field can be read.
     */
    public final Object stickerView;
    /**
     * 0 to 2; any other value throws a NullPointerException through throw null.
     */
    public final int mode;

    public StickerSelectClickListener( int mode,  Object stickerView) {
        this.mode=mode;
        this.stickerView=stickerView;
    }

    @Override
    public void onClick( View v ) {
        int mmode=mode;
        if(mmode!=0) {
            if(mmode!=1) {
                if(mmode!=2)
                    throw null;
                else {
                    StickerAdapter adapter = (( StickerCollectionView ) stickerView).adapter;
                    if (adapter == null) {
                        // throwNpe raises a NullPointerException, so the loadImages call below
                        // never runs with a null adapter.
                        Intrinsics.throwNpe();
                    }

                    adapter.loadImages( "sticker/s3" );
                }
            }
            else {
                StickerAdapter adapter = (( StickerCollectionView ) stickerView).adapter;
                if (adapter == null) {
                    Intrinsics.throwNpe();
                }
                adapter.loadImages( "sticker/s2" );
            }

        }
        else {
            StickerAdapter adapter = (( StickerCollectionView ) stickerView).adapter;
            if (adapter == null) {
                Intrinsics.throwNpe();
            }

            adapter.loadImages( "sticker/s1" );
        }

    }
}
