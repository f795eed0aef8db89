package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.View;

import com.fenvovel.videoeditor.view.videoedit.BaseBottomVideo;

import app.editor.adapter.EmojiAdapter;
import app.model.ItemMusic;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class StickerLoadClickListener implements View.OnClickListener {
    /**
     * Cast to BaseBottomVideo on each click; its callback, mediaHolder, context and music adapter
     * are read fresh every time.
     */
    public final Object bottomView;
    /**
     * Valid values are 0 to 5; any other value reaches throw null inside the try block and leaves
     * as a NullPointerException.
     */
    public final int mode;

    public StickerLoadClickListener(int mode, final Object context) {
        this.mode=mode;
        this.bottomView=context;

    }

    @Override
    public void onClick( View v ) {
        // The catch hands any Throwable to rethrow, so the exception that leaves onClick is the
        // same object with its original type.
        try {
            int mmode = mode;
            if (mmode != 0) {
                if (mmode != 1) {
                    if (mmode != 2) {
                        if (mmode != 3) {
                            if (mmode != 4) {
                                if (mmode != 5) {
                                    throw null;
                                } else {
                                    // With no callback set, the search through the songs is
                                    // skipped entirely.
                                    BaseBottomVideo.EditCallback callback = (( BaseBottomVideo ) bottomView).callback;
                                    if (callback != null) {
                                        // the first selected music item, or null when none is selected
                                        Iterator<ItemMusic> iterator = BaseBottomVideo.getMusicAdapter(( BaseBottomVideo ) bottomView).songs.iterator();
                                        // Example: songs A unselected, B selected and C selected
                                        // give B, because the loop stops at the first match.
                                        ItemMusic item = null;
                                        while (iterator.hasNext()) {
                                            ItemMusic next = iterator.next();
                                            if (next.isSelected) {
                                                item = next;
                                                break;
                                            }
                                        }
                                        callback.onMusicSelected( item );
                                    }
                                }
                            } else {
                                (( BaseBottomVideo ) bottomView).handleBack();
                            }
                        } else {
                            // Modes 1, 2 and 3 run the same code; the group loaded depends only on
                            // the clicked view's tag, not on the mode.
                            EmojiAdapter mediaHolder = (( BaseBottomVideo ) bottomView).mediaHolder;
                            if (mediaHolder != null) {
                                Intrinsics.checkExpressionValueIsNotNull( v, "it" );
                                // The clicked view must carry a tag, because a null tag throws a
                                // NullPointerException at toString.
                                String path = v.getTag().toString();
                                Context context = (( BaseBottomVideo ) bottomView).getContext();
                                Intrinsics.checkParameterIsNotNull( path, "path" );

                                ArrayList<String> paths;
                                // Without a context, the adapter still receives setPaths, with an
                                // empty list.
                                if (context == null) {
                                    paths = new ArrayList<>();
                                } else {
                                    paths = new ArrayList<>();
                                    Resources res = context.getResources();
                                    Intrinsics.checkExpressionValueIsNotNull( res, "context.resources" );
                                    AssetManager manager = res.getAssets();
                                    Intrinsics.checkExpressionValueIsNotNull( manager, "context.resources.assets" );
                                    String[] fileList = manager.list( "sticker/" + path);
                                    // A null listing is treated as empty, so the loop adds nothing
                                    // and setPaths gets an empty list.
                                    if (fileList == null) {
                                        fileList = new String[0];
                                    }

                                    int count = fileList.length;

                                    for (int index = 0; index < count; ++index) {
                                        // Entries are added in the order that AssetManager.list
                                        // returns them.
                                        paths.add( "file:///android_asset/sticker/" + path + "/" + fileList[index] );
                                    }
                                }

                                mediaHolder.setPaths( paths );
                            }
                        }
                    } else {
                        // Mode 2 repeats the asset listing of mode 3 unchanged.
                        EmojiAdapter mediaHolder = (( BaseBottomVideo ) bottomView).mediaHolder;
                        if (mediaHolder != null) {
                            Intrinsics.checkExpressionValueIsNotNull( v, "it" );
                            String path = v.getTag().toString();
                            Context context = (( BaseBottomVideo ) bottomView).getContext();
                            Intrinsics.checkParameterIsNotNull( path, "path" );

                            ArrayList<String> paths;
                            if (context == null) {
                                paths = new ArrayList<>();
                            } else {
                                paths = new ArrayList<>();
                                Resources res = context.getResources();
                                Intrinsics.checkExpressionValueIsNotNull( res, "context.resources" );
                                AssetManager manager = res.getAssets();
                                Intrinsics.checkExpressionValueIsNotNull( manager, "context.resources.assets" );
                                String[] fileList = manager.list( "sticker/" + path);
                                if (fileList == null) {
                                    fileList = new String[0];
                                }

                                int count = fileList.length;

                                for (int index = 0; index < count; ++index) {
                                    paths.add( "file:///android_asset/sticker/" + path + "/" + fileList[index] );
                                }
                            }

                            mediaHolder.setPaths( paths );
                        }
                    }
                } else {
                    // Mode 1 repeats the asset listing of mode 3 unchanged.
                    EmojiAdapter mediaHolder = (( BaseBottomVideo ) bottomView).mediaHolder;
                    if (mediaHolder != null) {
                        Intrinsics.checkExpressionValueIsNotNull( v, "it" );
                        String path = v.getTag().toString();
                        Context context = (( BaseBottomVideo ) bottomView).getContext();
                        Intrinsics.checkParameterIsNotNull( path, "path" );

                        ArrayList<String> paths;
                        if (context == null) {
                            paths = new ArrayList<>();
                        } else {
                            paths = new ArrayList<>();
                            Resources res = context.getResources();
                            Intrinsics.checkExpressionValueIsNotNull( res, "context.resources" );
                            AssetManager manager = res.getAssets();
                            Intrinsics.checkExpressionValueIsNotNull( manager, "context.resources.assets" );
                            String[] fileList = manager.list( "sticker/" + path);
                            if (fileList == null) {
                                fileList = new String[0];
                            }

                            int count = fileList.length;

                            for (int index = 0; index < count; ++index) {
                                paths.add( "file:///android_asset/sticker/" + path + "/" + fileList[index] );
                            }
                        }

                        mediaHolder.setPaths( paths );
                    }
                }
            }
            else{
                // Mode 0 only forwards onAddMediaClick and touches no views.
                BaseBottomVideo.EditCallback callback = (( BaseBottomVideo )bottomView).callback;
                if (callback != null) {
                    callback.onAddMediaClick();
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }


    }

    // passes checked exceptions such as the IOException of AssetManager.list through undeclared
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is tested at run time; at the call
        // site T is inferred as RuntimeException, so onClick needs no throws clause, and the
        // return type lets it be written as throw rethrow(...).
        throw (T) thrown;
    }
}
