/*
 * Handles a chosen music item by moving the shared timeline's range and the start and end labels
 * to the item's times, then hiding the add view and handing the item's songs to the owner view.
 * Every widget is fetched through the owner on each call, and the owner is the only state the
 * handler keeps. Unlike the sticker and text handlers, it neither makes the timeline visible nor
 * tags it with an id.
 */
package app.filter;

import android.view.View;

import app.editor.ViewIds;
import app.editor.rate.AdRateHelper;
import app.model.ItemMusic;
import com.fenvovel.videoeditor.common.GTextView;
import com.fenvovel.videoeditor.common.TrimVideoTimeline;
import com.fenvovel.videoeditor.view.videoedit.BaseBottomVideo;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MusicItemHandler extends Lambda<Unit> implements Function1<ItemMusic, Unit> {
    @Override
    public Unit invoke(ItemMusic item) {
        ItemMusic itemMusic = (ItemMusic) item;
        // A null item ends in an exception before any view is touched.
        if (itemMusic == null) {
            Intrinsics.checkNotNullParameter(itemMusic, "itemMusic");
            throw null;
        }
        ((TrimVideoTimeline)this.owner.getChildView(ViewIds.layout_emoji_ranger_time)).setCurrentMinValue(itemMusic.startTime);
        ((TrimVideoTimeline)this.owner.getChildView(ViewIds.layout_emoji_ranger_time)).setCurrentMaxValue(itemMusic.endTime);
        GTextView gTextView = (GTextView)this.owner.getChildView(ViewIds.tv_start_icon);
        // Each label lookup is asserted non-null, so a missing view throws here rather than at a
        // later use.
        Intrinsics.checkNotNullExpressionValue(gTextView, "tv_start_icon");
        // The labels here show minutes and seconds, with no fraction field, unlike the "mm:ss.S"
        // of the trim labels.
        gTextView.setText(AdRateHelper.instance.formatMinutes(itemMusic.startTime));
        GTextView gTextView2 = (GTextView)this.owner.getChildView(ViewIds.tv_end_icon);
        Intrinsics.checkNotNullExpressionValue(gTextView2, "tv_end_icon");
        gTextView2.setText(AdRateHelper.instance.formatMinutes(itemMusic.endTime));
        GTextView gTextView3 = (GTextView)this.owner.getChildView(ViewIds.tv_start_icon);
        Intrinsics.checkNotNullExpressionValue(gTextView3, "tv_start_icon");
        gTextView3.setVisibility(View.VISIBLE);
        GTextView gTextView4 = (GTextView)this.owner.getChildView(ViewIds.tv_end_icon);
        Intrinsics.checkNotNullExpressionValue(gTextView4, "tv_end_icon");
        gTextView4.setVisibility(View.VISIBLE);
        GTextView gTextView5 = (GTextView)this.owner.getChildView(ViewIds.tvAddView);
        Intrinsics.checkNotNullExpressionValue(gTextView5, "tvAddView");
        gTextView5.setVisibility(View.GONE);
        this.owner.showMusicInfo(itemMusic.songs);
        return Unit.INSTANCE;
    }

    public MusicItemHandler(BaseBottomVideo musicOwner) {
        // The 1 is the lambda's arity and matches the one-argument invoke.
        super(1);
      this.owner = musicOwner;
    }

    private final BaseBottomVideo owner;
}
