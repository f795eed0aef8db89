/*
 * Routes clicks on the folder picker's controls to a PickPhotoActivity, choosing the behaviour
 * from the id given at construction. Each branch looks views up through the activity's
 * findViewCached, so repeated lookups of the same panel reuse one cached view. Branches that
 * change the folder panel's visibility call updateToggleIcon afterwards so the arrow matches the
 * panel.
 */
package com.fenvovel.videoeditor;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.videoeditor.common.GTextView;

import app.editor.ViewIds;
import app.editor.adapter.RecentAdapter;
import app.model.PickFolderItem;
import app.editor.rate.HideOnAnimationEndListener;
import app.editor.rate.ShowOnAnimationEndListener;

import java.util.ArrayList;

/**
 * Click handler for the folder picker of {@link PickPhotoActivity}:
 * 0 toggles the folder list, 1 closes it, 2 leaves the screen, 3 forwards to the title.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Picks the branch in onClick and stays fixed for the listener's lifetime.
     */
    public final int $id;
    /**
     * Held as Object and cast to PickPhotoActivity in each handled branch, so any other type fails
     * with a ClassCastException on click.
     */
    public final Object target;

    public ClickDispatcher(int id, Object target) {
        super();
        this.$id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ConstraintLayout recentPanel;
        switch ($id) {
            default:
                // Any id outside 0 to 3 throws a NullPointerException, since throw null throws
                // one.
                throw null;
            case 0:
                recentPanel = (ConstraintLayout) ((PickPhotoActivity) target).findViewCached(ViewIds.constraint_recent);
                // Visibility decides the direction: a visible panel is hidden, and an INVISIBLE or
                // GONE one is shown.
                if (recentPanel.getVisibility() == View.VISIBLE) {
                    recentPanel = (ConstraintLayout) ((PickPhotoActivity) target).findViewCached(ViewIds.constraint_recent);
                    ((PickPhotoActivity) target).alphaOutAnimation(recentPanel);
                    RecyclerView recentList = (RecyclerView) ((PickPhotoActivity) target).findViewCached(ViewIds.recycle_recent);
                    // Slides the list down by its own height: a 600 px tall list moves from 0 to
                    // 600 px over 200 ms, and the listener hides it at the end.
                    ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(recentList, View.TRANSLATION_Y, new float[]{0.0F, (float) recentList.getHeight()});
                    hideAnimator.setDuration(200L);
                    hideAnimator.addListener(new HideOnAnimationEndListener(recentList));
                    hideAnimator.start();
                    recentPanel = (ConstraintLayout) ((PickPhotoActivity) target).findViewCached(ViewIds.constraint_recent);
                    // Set at once rather than after the animation, so updateToggleIcon below
                    // already sees GONE and shows the down arrow.
                    recentPanel.setVisibility(View.GONE);
                } else {
                    recentPanel = (ConstraintLayout) ((PickPhotoActivity) target).findViewCached(ViewIds.constraint_recent);
                    ((PickPhotoActivity) target).alphaInAnimation(recentPanel);
                    recentPanel = (ConstraintLayout) ((PickPhotoActivity) target).findViewCached(ViewIds.constraint_recent);
                    recentPanel.setVisibility(View.VISIBLE);
                    RecentAdapter recentAdapter = ((PickPhotoActivity) target).recentFolderAdapter;
                    // The adapter's buckets are rebuilt by the view model on every opening,
                    // labelled with the recent string, and notifyDataSetChanged redraws all rows.
                    ArrayList<PickFolderItem> folders = ((PickPhotoActivity) target).getViewModel().buildFolders(((PickPhotoActivity) target).getResources().getString(R.string.recent));

                    recentAdapter.buckets.clear();
                    recentAdapter.buckets.addAll(folders);
                    recentAdapter.notifyDataSetChanged();
                    RecyclerView recentList = (RecyclerView) ((PickPhotoActivity) target).findViewCached(ViewIds.recycle_recent);

                    float headerHeight = ((PickPhotoActivity) target).getResources().getDimension(R.dimen.header_view_height);
                    // Starts the list offset by the header height and slides it back to 0 within
                    // 200 ms.
                    ObjectAnimator showAnimator = ObjectAnimator.ofFloat(recentList, View.TRANSLATION_Y, new float[]{headerHeight, 0.0F});
                    showAnimator.setDuration(200L);
                    showAnimator.addListener(new ShowOnAnimationEndListener(recentList));
                    showAnimator.start();
                }

                ((PickPhotoActivity) target).updateToggleIcon();
                break;
            case 1:
                recentPanel = (ConstraintLayout) ((PickPhotoActivity) target).findViewCached(ViewIds.constraint_recent);
                recentPanel.setVisibility(View.GONE);
                ((PickPhotoActivity) target).updateToggleIcon();
                break;
            case 2:
                PickPhotoActivity.access$goBack((PickPhotoActivity) target);
                break;
            // initViews gives the title id 0, so tapping the arrow toggles the folder list the
            // same way.
            case 3:
                ((GTextView) ((PickPhotoActivity) target).findViewCached(ViewIds.tvRecent)).performClick();
        }

    }
}
