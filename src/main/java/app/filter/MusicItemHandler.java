package app.filter;

import app.editor.ViewIds;
import app.model.ItemMusic;
import com.fenvovel.videoeditor.common.GTextView;
import com.fenvovel.videoeditor.common.TrimVideoTimeline;
import com.fenvovel.videoeditor.view.videoedit.BaseBottomVideo;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Points the shared range timeline at one music item, shows both time labels, hides the add view
 * and applies the item's songs.
 */
public final class MusicItemHandler extends z.q.c.i implements z.q.b.b {
    @Override
    public Object a(Object item) {
        ItemMusic itemMusic = (ItemMusic) item;
        // The cast lets a null item through, so this check is what rejects it. If the call
        // returns, throw null raises NullPointerException.
        if (itemMusic == null) {
            z.q.c.h_2.a("itemMusic");
            throw null;
        }
        ((TrimVideoTimeline)this.owner.bottomVideo.getChildView(ViewIds.layout_emoji_ranger_time)).setCurrentMinValue(itemMusic.startTime);
        ((TrimVideoTimeline)this.owner.bottomVideo.getChildView(ViewIds.layout_emoji_ranger_time)).setCurrentMaxValue(itemMusic.endTime);
        GTextView gTextView = (GTextView)this.owner.bottomVideo.getChildView(ViewIds.tv_start_icon);
        z.q.c.h_2.a(gTextView, "tv_start_icon");
        // The pattern here is "mm:ss", with no fraction field, unlike the "mm:ss.S" of the trim
        // labels.
        h.b.a.a.a.a(itemMusic.startTime, new SimpleDateFormat("mm:ss", Locale.getDefault()), "mdformat.format(date)", gTextView);
        GTextView gTextView2 = (GTextView)this.owner.bottomVideo.getChildView(ViewIds.tv_end_icon);
        z.q.c.h_2.a(gTextView2, "tv_end_icon");
        h.b.a.a.a.a(itemMusic.endTime, new SimpleDateFormat("mm:ss", Locale.getDefault()), "mdformat.format(date)", gTextView2);
        GTextView gTextView3 = (GTextView)this.owner.bottomVideo.getChildView(ViewIds.tv_start_icon);
        z.q.c.h_2.a(gTextView3, "tv_start_icon");
        // 0 is View.VISIBLE. The 8 below is View.GONE.
        gTextView3.setVisibility(0);
        GTextView gTextView4 = (GTextView)this.owner.bottomVideo.getChildView(ViewIds.tv_end_icon);
        z.q.c.h_2.a(gTextView4, "tv_end_icon");
        gTextView4.setVisibility(0);
        GTextView gTextView5 = (GTextView)this.owner.bottomVideo.getChildView(ViewIds.tvAddView);
        z.q.c.h_2.a(gTextView5, "tvAddView");
        gTextView5.setVisibility(8);
        // Unlike the text and sticker handlers, this one sets no tag and leaves the timeline's
        // visibility as it was.
        BaseBottomVideo.applyMusicInfo(this.owner.bottomVideo, itemMusic.songs);
        return z.m.a;
    }

    public MusicItemHandler(MusicOwner musicOwner) {
        // 1 matches the single argument that a takes.
        super(1);
      this.owner = musicOwner;
    }

    private final MusicOwner owner;
}
