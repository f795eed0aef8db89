/*
 * Handles clicks on a row of the studio list, with the row holder and its VideoFileInfo bound at
 * construction. Mode 0 opens the video in PreviewActivity, passing its path under key_path and an
 * empty key_save. Mode 1 shows a popup menu anchored on the row's menu icon. Both reach the
 * activity through the adapter's adLoader, cast to MyStudioActivity.MyStudioCallback. Both do
 * nothing when adLoader is null or while the delete icon is visible, and both first store the item
 * as the activity's selected video.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.appcompat.widget.AppCompatImageView;

import com.fenvovel.videoeditor.PreviewActivity;
import com.fenvovel.videoeditor.R;
import com.fenvovel.videoeditor.view.my_studio.MyStudioActivity;

import app.ui.ActivityNav;

import app.editor.ViewIds;
import app.editor.adapter.StudioAdapter;
import app.editor.adapter.StudioCallback;
import app.media.menu.MediaMenuListener;
import app.model.VideoFileInfo;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class MyStudioItemClickListener implements View.OnClickListener {

    /**
     * Cast to StudioAdapter.StudioItemHolder; gives access to the adapter's adLoader and to the
     * row's itemView.
     */
    public final Object adapterHolder;
    /**
     * The clicked row's data, cast to VideoFileInfo in both branches.
     */
    public final Object item;
    /**
     * 0 opens the preview and 1 opens the menu; any other value throws a NullPointerException
     * through throw null.
     */
    public final int mode;

    public MyStudioItemClickListener(final int mode,  Object adapterHolder, Object item) {
        this.mode = mode;
        this.adapterHolder = adapterHolder;
        this.item = item;
    }

    @Override
    public void onClick( View v ) {

        int mmode = mode;
        if(mmode!=0) {
            if(mmode!=1)
                throw null;
            else {
                // adLoader is declared as StudioCallback but is cast below to
                // MyStudioActivity.MyStudioCallback to reach its activity field, so any other
                // implementation fails with ClassCastException.
                StudioCallback adLoader = (( StudioAdapter.StudioItemHolder ) adapterHolder).adapter.adLoader;
                if (adLoader != null) {
                    View view = (( StudioAdapter.StudioItemHolder ) adapterHolder).itemView;
                    Intrinsics.checkExpressionValueIsNotNull( view, "itemView" );
                    // The anchor is looked up in this row's own itemView, so the popup appears
                    // next to the row that was clicked.
                    AppCompatImageView openMenuIcon = ( AppCompatImageView ) view.findViewById( ViewIds.icOpenMenu );
                    Intrinsics.checkExpressionValueIsNotNull( openMenuIcon, "itemView.icOpenMenu" );
                    VideoFileInfo item = ( VideoFileInfo )this.item;
                    MyStudioActivity.MyStudioCallback activity = ( MyStudioActivity.MyStudioCallback )adLoader;
                    // A null item throws here, before the selection or any view changes.
                    Intrinsics.checkParameterIsNotNull( item, "myStudioItemData" );

                    ImageView deleteIcon = (AppCompatImageView)activity.activity.findViewCached( ViewIds.icDelete );
                    Intrinsics.checkExpressionValueIsNotNull( deleteIcon, "icDelete" );
                    // the menu is only offered while the delete mode is off
                    if (deleteIcon.getVisibility() != View.VISIBLE) {
                        // The selection is stored before the menu is built.
                        activity.activity.setSelectedVideo( item );
                        PopupMenu pUpMenu = new PopupMenu( activity.activity, ( View )openMenuIcon );
                        pUpMenu.getMenuInflater().inflate( R.menu.item_my_studio_menu, pUpMenu.getMenu() );
                        // The menu listener receives the activity callback, the item and the popup
                        // itself.
                        pUpMenu.setOnMenuItemClickListener( new MediaMenuListener( activity, item, pUpMenu ) );
                        pUpMenu.show();
                    }

                }

            }

        }

        else {
            // Mode 0 follows the same adLoader and delete-icon checks as mode 1 before opening the
            // preview.
            StudioCallback adLoader = (( StudioAdapter.StudioItemHolder ) adapterHolder).adapter.adLoader;
            if (adLoader != null) {
                VideoFileInfo item = ( VideoFileInfo )this.item;
                MyStudioActivity.MyStudioCallback activity1 = ( MyStudioActivity.MyStudioCallback )adLoader;
                Intrinsics.checkParameterIsNotNull( item, "myStudioItemData" );

                ImageView deleteIcon = (AppCompatImageView)activity1.activity.findViewCached( ViewIds.icDelete );
                Intrinsics.checkExpressionValueIsNotNull( deleteIcon, "icDelete" );
                if (deleteIcon.getVisibility() != View.VISIBLE) {
                    activity1.activity.setSelectedVideo( item );
                    // The path is read back from the activity's selected video, which was set from
                    // item one line above.
                    VideoFileInfo selectedVideo = activity1.activity.getSelectedVideo();
                    File f = new File( selectedVideo != null ? selectedVideo.path : null );
                    // When the file no longer exists on disk, the click does nothing and no
                    // preview opens.
                    if (f.exists()) {
                        Bundle bundle = new Bundle();
                        VideoFileInfo selected = activity1.activity.getSelectedVideo();
                        bundle.putString( "key_path", selected != null ? selected.path : null );
                        bundle.putString( "key_save", "" );

                        // The bundle carries both extras into PreviewActivity through
                        // ActivityNav.open.
                        ActivityNav.open(activity1.activity, PreviewActivity.class, bundle);
                    }
                }

            }
        }


    }

}
