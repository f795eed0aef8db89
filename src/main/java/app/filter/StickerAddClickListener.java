/*
 * Handles the add button under the icon list. After the shared one-second debounce it checks which
 * adapter the list holds: the text adapter leads to onRefresh, the music adapter to onAddMusic,
 * and anything else opens the sticker picker. The picker's EmojiAdapter is built on the first such
 * click from the files in the sticker/s1 assets folder and kept in mediaHolder for reuse. Picking
 * a sticker adds it to the sticker adapter, tells the callback, and sets up the range timeline and
 * its mm:ss labels; the timeline's tag then carries the sticker id for TrimRangeListener.
 */
package app.filter;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.SystemClock;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.ViewIds;
import app.editor.adapter.EmojiAdapter;
import app.model.StickerItem;

import com.fenvovel.videoeditor.common.GTextView;
import com.fenvovel.videoeditor.common.TrimVideoTimeline;
import com.fenvovel.videoeditor.view.videoedit.BaseBottomVideo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StickerAddClickListener implements View.OnClickListener {
    public final BaseBottomVideo bottomVideo;

    @Override
    public final void onClick(View v) {
        try {
            // Strict < as in BackClickListener; the stored time is shared with BackClickListener
            // and the TRIM tap, so any of them blocks the others for a second.
            if (SystemClock.elapsedRealtime() - this.bottomVideo.getLastClickTime() < ((long) 1000)) {
                return;
            }
            this.bottomVideo.setLastClickTime(SystemClock.elapsedRealtime());
            RecyclerView iconList = (RecyclerView) this.bottomVideo.getChildView(ViewIds.recycleview_add_icon);
            Intrinsics.checkExpressionValueIsNotNull(iconList, "recycleview_add_icon");
            // Adapters are compared with Intrinsics.areEqual, which handles null and uses equals.
            // Both adapter branches end the click here, with or without a callback.
            if (Intrinsics.areEqual(iconList.getAdapter(), BaseBottomVideo.getTextAdapter(this.bottomVideo))) {
                BaseBottomVideo.EditCallback editCallback = this.bottomVideo.callback;
                if (editCallback != null) {
                    editCallback.onRefresh();
                    return;
                }
                return;
            }
            RecyclerView iconListView = (RecyclerView) this.bottomVideo.getChildView(ViewIds.recycleview_add_icon);
            Intrinsics.checkExpressionValueIsNotNull(iconListView, "recycleview_add_icon");
            if (Intrinsics.areEqual(iconListView.getAdapter(), BaseBottomVideo.getMusicAdapter(this.bottomVideo))) {
                BaseBottomVideo.EditCallback editCallback2 = this.bottomVideo.callback;
                if (editCallback2 != null) {
                    editCallback2.onAddMusic();
                    return;
                }
                return;
            }
            // From here on the list holds neither the text nor the music adapter; the picker panel
            // is shown on every such click, even when its adapter already exists.
            ConstraintLayout view = (ConstraintLayout) this.bottomVideo.getChildView(ViewIds.constraint_add_icon);
            Intrinsics.checkExpressionValueIsNotNull(view, "constraint_add_icon");
            view.setVisibility(View.VISIBLE);
            // Runs when a sticker is picked in the EmojiAdapter; it reaches bottomVideo through
            // the enclosing listener, so it acts on the editor that built it.
            final class StickerSelectHandler extends Lambda implements Function1 {
                @Override
                public Object invoke(Object obj) {
                    String path = (String) obj;
                    Intrinsics.checkParameterIsNotNull(path, "path");
                    ConstraintLayout view2 = (ConstraintLayout) bottomVideo.getChildView(ViewIds.constraint_add_icon);
                    Intrinsics.checkExpressionValueIsNotNull(view2, "constraint_add_icon");
                    view2.setVisibility(View.GONE);
                    BaseBottomVideo.EditCallback clipCallback;
                    StickerItem data3;
                    // The second argument is "image_id_" plus the current millis, and the fifth is
                    // the callback's clip limit, or 0L when no callback is set.
                    StickerItem data = data3 = new StickerItem(path, "image_id_" + System.currentTimeMillis(), true, 0L, (clipCallback = bottomVideo.callback) != null ? clipCallback.getClipLimit() : 0L, true);
                    // data and data3 are the same object; it is in the sticker adapter before
                    // either callback runs.
                    BaseBottomVideo.getStickerAdapter(bottomVideo).addSticker(data3);
                    GTextView tvAddView = (GTextView) bottomVideo.getChildView(ViewIds.tvAddView);
                    Intrinsics.checkExpressionValueIsNotNull(tvAddView, "tvAddView");
                    tvAddView.setVisibility(View.GONE);
                    // onItemSelected runs before onClipAdded, and both get the same id string.
                    BaseBottomVideo.EditCallback editCallback = bottomVideo.callback;
                    if (editCallback != null) {
                        editCallback.onItemSelected(path, data.id);
                    }
                    BaseBottomVideo.EditCallback editCallback2 = bottomVideo.callback;
                    if (editCallback2 != null) {
                        editCallback2.onClipAdded(data.startTime, data.endTime, data.id);
                    }
                    // Shows the range timeline at the new item's times; its tag holds the id that
                    // TrimRangeListener passes back in onClipAdded when the range is moved.
                    TrimVideoTimeline layoutEmojiRangerTime = (TrimVideoTimeline) bottomVideo.getChildView(ViewIds.layout_emoji_ranger_time);
                    layoutEmojiRangerTime.setVisibility(View.VISIBLE);
                    layoutEmojiRangerTime.setCurrentMinValue((float) data.startTime);
                    layoutEmojiRangerTime.setCurrentMaxValue((float) data.endTime);
                    layoutEmojiRangerTime.setTag(data.id);
                    GTextView tvStartIcon = (GTextView) bottomVideo.getChildView(ViewIds.tv_start_icon);
                    Intrinsics.checkExpressionValueIsNotNull(tvStartIcon, "tv_start_icon");
                    // Formats millis as mm:ss in UTC: 75000 gives 01:15. Minutes
                    // wrap after 59, so 3600000 shows 00:00.
                    SimpleDateFormat mdformat = new SimpleDateFormat("mm:ss", Locale.getDefault());
                    mdformat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    long startMillis = data.startTime;
                    String stringDate = mdformat.format(new Date(startMillis));
                    Intrinsics.checkExpressionValueIsNotNull((Object) stringDate, "mdformat.format(date)");
                    tvStartIcon.setText(stringDate);
                    GTextView tvEndIcon = (GTextView) bottomVideo.getChildView(ViewIds.tv_end_icon);
                    Intrinsics.checkExpressionValueIsNotNull(tvEndIcon, "tv_end_icon");
                    // The end label uses the same mm:ss UTC format; a 15000 ms end time shows
                    // 00:15.
                    SimpleDateFormat mdformat2 = new SimpleDateFormat("mm:ss", Locale.getDefault());
                    mdformat2.setTimeZone(TimeZone.getTimeZone("UTC"));
                    long endMillis = data.endTime;
                    String stringDate2 = mdformat2.format(new Date(endMillis));
                    Intrinsics.checkExpressionValueIsNotNull((Object) stringDate2, "mdformat.format(date)");
                    tvEndIcon.setText(stringDate2);
                    GTextView startIconView = (GTextView) bottomVideo.getChildView(ViewIds.tv_start_icon);
                    Intrinsics.checkExpressionValueIsNotNull(startIconView, "tv_start_icon");
                    startIconView.setVisibility(View.VISIBLE);
                    GTextView endIconView = (GTextView) bottomVideo.getChildView(ViewIds.tv_end_icon);
                    Intrinsics.checkExpressionValueIsNotNull(endIconView, "tv_end_icon");
                    endIconView.setVisibility(View.VISIBLE);
                    return Unit.INSTANCE;
                }

                StickerSelectHandler() {
                    super(1);
                }
            }
            // The picker adapter is built only once; later clicks reuse mediaHolder and do not
            // list the assets again.
            if (bottomVideo.mediaHolder == null) {
                Context context = bottomVideo.getContext();
                ArrayList listFile;
                // With no context the adapter is given an empty list.
                if (context == null) {
                    listFile = new ArrayList();
                } else {
                    listFile = new ArrayList();
                    Resources resources = context.getResources();
                    Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
                    AssetManager assetManager = resources.getAssets();
                    Intrinsics.checkExpressionValueIsNotNull(assetManager, "context.resources.assets");
                    String pathName = "sticker/s1";
                    // AssetManager.list can throw IOException; a null result is treated as an
                    // empty folder.
                    String[] name = assetManager.list(pathName);
                    if (name == null) {
                        name = new String[0];
                    }
                    for (String str2 : name) {
                        listFile.add("file:///android_asset/" + pathName + '/' + str2);
                    }
                }
                Function1 stickerSelectHandler = new StickerSelectHandler();
                bottomVideo.mediaHolder = new EmojiAdapter(listFile, stickerSelectHandler);
                RecyclerView rcvEmoji = (RecyclerView) this.bottomVideo.getChildView(ViewIds.rcvEmoji);
                Intrinsics.checkExpressionValueIsNotNull(rcvEmoji, "rcvEmoji");
                // The adapter goes on rcvEmoji, not on the add-icon list checked above.
                rcvEmoji.setAdapter(this.bottomVideo.mediaHolder);
            }
        } catch (Throwable thrown) {
            // Any throwable, including checked ones from the asset listing, leaves onClick
            // unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    public StickerAddClickListener(BaseBottomVideo video) {
        this.bottomVideo = video;
    }

    /**
     * Пробрасывает исключение как есть, в том числе проверяемое (из AssetManager.list).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is and the
        // method never returns; the RuntimeException return type only lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }
}
