/*
 * Handles a tap on one tool in the collage editor's tool strip. Except for text, pattern and
 * filter, it first moves the strip's highlight to the tapped row. It then reaches CollageActivity
 * through the adapter's listener, which must be a CollageToolClickListener. Every tap hides the
 * shared panels. Then, by tool type, it either refills the toolsAction container with an inflated
 * layout, shows a panel and replaces that panel's callback, or hands off to an activity method.
 * toolsAction is made visible at the end for every type.
 */
package adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.collage.handler.CollageFrameOpacityListener;
import app.collage.handler.FilterViewListener;
import app.collage.handler.CollageFrameAlphaListener;
import app.collage.handler.CollageFrameScaleListener;
import app.collage.handler.StickerPickPhotoListener;
import app.collage.handler.TextStickerListener;
import app.editor.ViewIds;
import app.icon.model.EditPhotoTool;
import app.icon.model.ToolType;
import listener.CollageItemView;

import com.library.greensoft.add_text_to_photo_module.CreateTextStickerTool;
import com.library.greensoft.gpufilter.LibFilterView;
import com.library.greensoft.stickermodule.StickerCollectionView;
import com.fenvovel.collage.custom_view.CollageFrameLayout;
import com.fenvovel.collage.view.collage.CollageActivity;
import com.fenvovel.collage.view.collage.CollageToolClickListener;
import com.fenvovel.videoeditor.R;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * One instance is made for each bound row, and it holds the adapter, the tool and the row position
 * as they were at bind time.
 */
public final class ToolClickHandler implements View.OnClickListener {
    public final ToolListAdapter adapter;
    public final EditPhotoTool tool;
    /**
     * The adapter position when the row was bound, used to index items for the highlight.
     */
    public final int position;

    public ToolClickHandler(ToolListAdapter toolListAdapter, EditPhotoTool editPhotoTool, int i) {
        this.adapter = toolListAdapter;
        this.tool = editPhotoTool;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ToolType toolType = this.tool.type;
        // Text, pattern and filter taps skip the single-selection update, so the tool highlighted
        // before stays highlighted.
        if (!(toolType == ToolType.TEXT || toolType == ToolType.PATTERN || toolType == ToolType.FILTER)) {
            ToolListAdapter toolListAdapter = this.adapter;
            int selectedPosition = this.position;
            Iterator iterator = toolListAdapter.items.iterator();
            while (iterator.hasNext()) {
                ((EditPhotoTool) iterator.next()).selected = false;
            }
            // All tools are flagged unselected and a full redraw is requested, and only then is
            // the tapped row flagged and refreshed. For example, tapping position 2 clears all
            // eight flags and then sets item 2.
            toolListAdapter.notifyDataSetChanged();
            ((EditPhotoTool) toolListAdapter.items.get(selectedPosition)).selected = true;
            toolListAdapter.notifyItemRangeChanged(selectedPosition, 1);
        }
        ToolListAdapter.ToolClickListener toolClickListener = this.adapter.listener;
        // The listener must be set before any tap. When it is null, an exception naming mOnClick
        // is thrown.
        if (toolClickListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOnClick");
            throw null;
        }
        EditPhotoTool editPhotoTool = this.tool;
        // Any listener that is not a CollageToolClickListener throws ClassCastException here. Its
        // this$0 field is the CollageActivity that every branch below works on.
        CollageToolClickListener clickListener = (CollageToolClickListener) toolClickListener;
        Intrinsics.checkNotNullParameter(editPhotoTool, "editPhotoTool");
        // Every tap first resets the tools and hides the background, the sticker collection and
        // the frame tools.
        clickListener.this$0.hideTools();
        View layoutBackground = clickListener.this$0.findViewCached(ViewIds.layoutBackground);
        Intrinsics.checkNotNullExpressionValue(layoutBackground, "layoutBackground");
        layoutBackground.setVisibility(View.GONE);
        ViewGroup stickerView = (StickerCollectionView) clickListener.this$0.findViewCached(ViewIds.stickerCollectionView);
        Intrinsics.checkNotNullExpressionValue(stickerView, "stickerCollectionView");
        stickerView.setVisibility(View.GONE);
        LinearLayout changeFrameTools = (LinearLayout) clickListener.this$0.findViewCached(ViewIds.changeFrameTools);
        Intrinsics.checkNotNullExpressionValue(changeFrameTools, "changeFrameTools");
        changeFrameTools.setVisibility(View.GONE);
        // This is set for every type, including those that skipped the reset above. No notify call
        // follows, so the flag shows only when the row is next bound.
        editPhotoTool.selected = true;
        switch (editPhotoTool.type) {
            case PHOTO:
                // The photo tool hands all its work to the activity's rebuildToolsAction.
                clickListener.this$0.rebuildToolsAction();
                break;
            case COLLAGE: {
                CollageActivity activity = clickListener.this$0;
                ((LinearLayout) activity.findViewCached(ViewIds.toolsAction)).removeAllViews();
                // Old tool content was removed just before, so toolsAction holds one tool layout
                // at a time. The layout is inflated with no parent, so match-parent params (-1,
                // -1) are set by hand before it is added.
                View toolView = LayoutInflater.from(activity).inflate(R.layout.layout_change_temple_tool, null, false);
                toolView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                Intrinsics.checkNotNullExpressionValue(toolView, "view");
                RecyclerView templateList = (RecyclerView) toolView.findViewById(ViewIds.templateListView);
                Intrinsics.checkNotNullExpressionValue(templateList, "view.templateListView");
                templateList.setNestedScrollingEnabled(false);
                RecyclerView templateList2 = (RecyclerView) toolView.findViewById(ViewIds.templateListView);
                Intrinsics.checkNotNullExpressionValue(templateList2, "view.templateListView");
                templateList2.setAdapter(activity.templateAdapter);
                RecyclerView templateList3 = (RecyclerView) toolView.findViewById(ViewIds.templateListView);
                Intrinsics.checkNotNullExpressionValue(templateList3, "view.templateListView");
                // Orientation 0 with no reversal gives a horizontal template list backed by the
                // activity's templateAdapter.
                templateList3.setLayoutManager(new LinearLayoutManager(activity, 0, false));
                ((LinearLayout) activity.findViewCached(ViewIds.toolsAction)).addView(toolView);
                break;
            }
            case FILTER: {
                CollageActivity activity = clickListener.this$0;
                ViewGroup filterView = (LibFilterView) activity.findViewCached(ViewIds.filterTools);
                Intrinsics.checkNotNullExpressionValue(filterView, "filterTools");
                // An already visible filter panel is left untouched.
                if (filterView.getVisibility() == View.VISIBLE) {
                    break;
                }
                ViewGroup filterView2 = (LibFilterView) activity.findViewCached(ViewIds.filterTools);
                Intrinsics.checkNotNullExpressionValue(filterView2, "filterTools");
                // The panel is given the original bitmap of the first collage cell, so the collage
                // frame must hold at least one view or get(0) throws. The filter callback is
                // replaced each time the panel opens.
                filterView2.setVisibility(View.VISIBLE);
                ((LibFilterView) activity.findViewCached(ViewIds.filterTools))
                        .setBitmap(((CollageItemView) ((CollageFrameLayout) activity.findViewCached(ViewIds.collageFrameLayout))
                        .getListCollageView().get(0)).getOriginalBitmap());
                ((LibFilterView) activity.findViewCached(ViewIds.filterTools)).setCallback(new FilterViewListener(activity));
                break;
            }
            case FRAME:
                // The frame tool hands its work to showChangeFrameTools, after the shared reset
                // above has hidden changeFrameTools.
                clickListener.this$0.showChangeFrameTools();
                break;
            case PATTERN:
                // The pattern tool hands its work to showBackgroundTools.
                clickListener.this$0.showBackgroundTools();
                break;
            case SPACE: {
                CollageActivity activity = clickListener.this$0;
                ((LinearLayout) activity.findViewCached(ViewIds.toolsAction)).removeAllViews();
                // As with the collage tool, the layout is inflated with no parent and given
                // match-parent params by hand.
                View toolView = LayoutInflater.from(activity).inflate(R.layout.layout_change_space_tool, null, false);
                toolView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                Intrinsics.checkNotNullExpressionValue(toolView, "view");
                SeekBar innerSpaceBar = (SeekBar) toolView.findViewById(ViewIds.innerSpaceSeekBar);
                Intrinsics.checkNotNullExpressionValue(innerSpaceBar, "view.innerSpaceSeekBar");
                // Each bar starts from the frame layout's current value cast to int, which drops
                // any fraction, so a margin of 12.7 gives progress 12. The listener is attached
                // only after setProgress, so this starting value is not reported to it.
                innerSpaceBar.setProgress((int) ((CollageFrameLayout) activity.findViewCached(ViewIds.collageFrameLayout)).getMargin());
                ((SeekBar) toolView.findViewById(ViewIds.innerSpaceSeekBar))
                        .setOnSeekBarChangeListener(new CollageFrameAlphaListener(activity));
                SeekBar outerSpaceBar = (SeekBar) toolView.findViewById(ViewIds.outerSpaceSeekBar);
                Intrinsics.checkNotNullExpressionValue(outerSpaceBar, "view.outerSpaceSeekBar");
                // The outer bar mirrors getScaleOffset, with the same set-then-listen order.
                outerSpaceBar.setProgress((int) ((CollageFrameLayout) activity.findViewCached(ViewIds.collageFrameLayout)).getScaleOffset());
                ((SeekBar) toolView.findViewById(ViewIds.outerSpaceSeekBar))
                        .setOnSeekBarChangeListener(new CollageFrameScaleListener(activity));
                SeekBar cornerSpaceBar = (SeekBar) toolView.findViewById(ViewIds.cornerSpaceSeekBar);
                Intrinsics.checkNotNullExpressionValue(cornerSpaceBar, "view.cornerSpaceSeekBar");
                // The corner bar mirrors getCornerRadius, with the same set-then-listen order.
                cornerSpaceBar.setProgress((int) ((CollageFrameLayout) activity.findViewCached(ViewIds.collageFrameLayout)).getCornerRadius());
                ((SeekBar) toolView.findViewById(ViewIds.cornerSpaceSeekBar))
                        .setOnSeekBarChangeListener(new CollageFrameOpacityListener(activity));
                ((LinearLayout) activity.findViewCached(ViewIds.toolsAction)).addView(toolView);
                break;
            }
            case STICKER: {
                CollageActivity activity = clickListener.this$0;
                ViewGroup stickerCollectionView = (StickerCollectionView) activity.findViewCached(ViewIds.stickerCollectionView);
                Intrinsics.checkNotNullExpressionValue(stickerCollectionView, "stickerCollectionView");
                // The collection was hidden by the shared reset above and is shown again here, and
                // its callback is replaced on each tap.
                stickerCollectionView.setVisibility(View.VISIBLE);
                ((StickerCollectionView) activity.findViewCached(ViewIds.stickerCollectionView))
                        .setCallback(new StickerPickPhotoListener(activity));
                break;
            }
            case TEXT: {
                CollageActivity activity = clickListener.this$0;
                ViewGroup textStickerTools = (CreateTextStickerTool) activity.findViewCached(ViewIds.textStickerTools);
                Intrinsics.checkNotNullExpressionValue(textStickerTools, "textStickerTools");
                // The text tool shows its panel, hides the header through hideHeader2, opens the
                // keyboard and installs a fresh TextStickerListener.
                textStickerTools.setVisibility(View.VISIBLE);
                activity.hideHeader2();
                ((CreateTextStickerTool) activity.findViewCached(ViewIds.textStickerTools)).showKeyboard();
                ((CreateTextStickerTool) activity.findViewCached(ViewIds.textStickerTools)).setCallback(new TextStickerListener(activity));
                break;
            }
            default:
                break;
        }
        LinearLayout toolsAction = (LinearLayout) clickListener.this$0.findViewCached(ViewIds.toolsAction);
        Intrinsics.checkNotNullExpressionValue(toolsAction, "toolsAction");
        // toolsAction is shown for every type, including branches that left its content unchanged.
        toolsAction.setVisibility(View.VISIBLE);
        // Logs the tool type at error level under the tag "tools".
        Log.e("tools", "--> " + editPhotoTool.type);
    }
}
