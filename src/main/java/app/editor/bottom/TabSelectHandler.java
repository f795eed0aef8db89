/*
 * Opens the editor panel for a picked bottom tab. Most modes animate their layout in and hide
 * recycle_bottom_view. BACKGROUND, STICKER and CROP also build their panel's adapter, for colors,
 * asset stickers or crop ratios. TEXT only notifies the callback. Adapters are created only while
 * their bottomView field is null, so reopening a tab reuses the existing list and skips the
 * loading work. After every mode, including ones that match no case, the callback's onUndo is
 * called.
 */
package app.editor.bottom;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.ViewIds;
import app.textsticker.adapter.ColorAdapter;
import app.editor.adapter.EmojiAdapter;
import app.editor.adapter.RatioAdapter;
import app.model.BottomObject;
import com.fenvovel.videoeditor.base.baseview.BaseBottomView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class TabSelectHandler extends Lambda implements Function1 {
    public final BaseBottomView bottomView;

    @Override
    public Object invoke(Object p1) {
        invoke((BottomObject) p1);
        return Unit.INSTANCE;
    }

    public TabSelectHandler(BaseBottomView bottomView) {
        super(1);
        this.bottomView = bottomView;
    }

    public final void invoke(BottomObject bottom) {
        RecyclerView recycle_bottom_view;
        // A switch on an enum throws NullPointerException for a null mode before any case runs.
        switch (bottom.mode) {
            case FILTER:
                View layout_adjust = this.bottomView.findViewCached(ViewIds.layout_adjust);
                BaseBottomView.animateLayoutItem(this.bottomView, layout_adjust);
                // FILTER animates layout_adjust, the same layout ADJUST uses, and differs only in
                // calling showFilterPanel instead of showAdjustPanel.
                BaseBottomView.showFilterPanel(this.bottomView);
                recycle_bottom_view = (RecyclerView) this.bottomView.findViewCached(ViewIds.recycle_bottom_view);
                recycle_bottom_view.setVisibility(View.GONE);
                break;
            case FRAME:
                View layout_frame = this.bottomView.findViewCached(ViewIds.layout_frame);
                BaseBottomView.animateLayoutItem(this.bottomView, layout_frame);
                recycle_bottom_view = (RecyclerView) this.bottomView.findViewCached(ViewIds.recycle_bottom_view);
                recycle_bottom_view.setVisibility(View.GONE);
                BaseBottomView.showFramePanel(this.bottomView);
                break;
            case BACKGROUND:
                View layout_background = this.bottomView.findViewCached(ViewIds.layout_background);
                BaseBottomView.animateLayoutItem(this.bottomView, layout_background);
                // On the first BACKGROUND pick only, the color list is built with
                // ColorSelectHandler, which routes picks to onFontChanged. The thumbnail load with
                // 360 also starts only then and delivers its bitmap through ThumbnailUiCallback.
                if (this.bottomView.colorAdapter == null) {
                    this.bottomView.colorAdapter = new ColorAdapter(new ColorSelectHandler(this.bottomView));
                    RecyclerView rcvColor = (RecyclerView) this.bottomView.findViewCached(ViewIds.rcvColor);
                    rcvColor.setAdapter(this.bottomView.colorAdapter);
                    BaseBottomView.Callback callback = this.bottomView.callback;
                    this.bottomView.loadBitmapAsync(callback != null ? callback.getSelectedText() : null, 360, new ThumbnailUiCallback(this.bottomView));
                }
                recycle_bottom_view = (RecyclerView) this.bottomView.findViewCached(ViewIds.recycle_bottom_view);
                recycle_bottom_view.setVisibility(View.GONE);
                break;
            case ADJUST:
                View layout_adjust2 = this.bottomView.findViewCached(ViewIds.layout_adjust);
                BaseBottomView.animateLayoutItem(this.bottomView, layout_adjust2);
                BaseBottomView.showAdjustPanel(this.bottomView);
                recycle_bottom_view = (RecyclerView) this.bottomView.findViewCached(ViewIds.recycle_bottom_view);
                recycle_bottom_view.setVisibility(View.GONE);
                break;
            case STICKER:
                View layout_emoji = this.bottomView.findViewCached(ViewIds.layout_emoji);
                BaseBottomView.animateLayoutItem(this.bottomView, layout_emoji);
                recycle_bottom_view = (RecyclerView) this.bottomView.findViewCached(ViewIds.recycle_bottom_view);
                recycle_bottom_view.setVisibility(View.GONE);
                if (this.bottomView.emojiAdapter == null) {
                    Context context = this.bottomView.getContext();
                    ArrayList<String> emojis = new ArrayList<>();
                    // With a null context the adapter is still created, but with an empty list. It
                    // is not rebuilt later, because emojiAdapter is then non-null.
                    if (context != null) {
                        emojis = new ArrayList<>();
                        Resources resources = context.getResources();
                        String[] images;
                        try {
                            images = resources.getAssets().list("sticker/s1");
                        } catch (IOException e) {
                            // An IOException from listing assets propagates unchanged out of
                            // invoke, even though Function1 declares no checked exceptions.
                            throw sneakyThrow(e);
                        }
                        // A null listing is treated as an empty one, giving no stickers.
                        if (images == null) {
                            images = new String[0];
                        }
                        int i = 0;
                        int length = images.length;
                        while (i < length) {
                            String it = images[i];
                            emojis.add("file:///android_asset/sticker/s1/" + it);
                            i++;
                        }
                    }
                    this.bottomView.emojiAdapter = new EmojiAdapter(emojis, new OnPathSelected(this.bottomView));
                    RecyclerView rcvEmoji = (RecyclerView) this.bottomView.findViewCached(ViewIds.rcvEmoji);
                    rcvEmoji.setAdapter(this.bottomView.emojiAdapter);
                    break;
                }
                break;
            case TEXT:
                BaseBottomView.Callback callback2 = this.bottomView.callback;
                if (callback2 != null) {
                    // TEXT changes no layout and leaves recycle_bottom_view as it was; it only
                    // calls onTextSelected.
                    callback2.onTextSelected();
                    break;
                }
                break;
            case ROTATE:
                View layout_flip = this.bottomView.findViewCached(ViewIds.layout_flip);
                // ROTATE only animates layout_flip and hides the tab list.
                BaseBottomView.animateLayoutItem(this.bottomView, layout_flip);
                recycle_bottom_view = (RecyclerView) this.bottomView.findViewCached(ViewIds.recycle_bottom_view);
                recycle_bottom_view.setVisibility(View.GONE);
                break;
            case CANVAS:
                View layout_canvas = this.bottomView.findViewCached(ViewIds.layout_canvas);
                BaseBottomView.animateLayoutItem(this.bottomView, layout_canvas);
                recycle_bottom_view = (RecyclerView) this.bottomView.findViewCached(ViewIds.recycle_bottom_view);
                recycle_bottom_view.setVisibility(View.GONE);
                break;
            case CROP:
                View layout_crop_image = this.bottomView.findViewCached(ViewIds.layout_crop_image);
                BaseBottomView.animateLayoutItem(this.bottomView, layout_crop_image);
                BaseBottomView.Callback callback3 = this.bottomView.callback;
                if (callback3 != null) {
                    // onFlipChanged runs on every CROP pick, before the ratio adapter is created
                    // on first use with CropItemHandler as its click handler.
                    callback3.onFlipChanged();
                }
                if (this.bottomView.cropAdapter == null) {
                    this.bottomView.cropAdapter = new RatioAdapter(new CropItemHandler(this.bottomView));
                    RecyclerView rcvCropImage = (RecyclerView) this.bottomView.findViewCached(ViewIds.rcvCropImage);
                    rcvCropImage.setAdapter(this.bottomView.cropAdapter);
                }
                recycle_bottom_view = (RecyclerView) this.bottomView.findViewCached(ViewIds.recycle_bottom_view);
                recycle_bottom_view.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // onUndo is the last step of every tab pick, whichever branch ran, TEXT and default
        // included.
        BaseBottomView.Callback callback4 = this.bottomView.callback;
        if (callback4 != null) {
            callback4.onUndo();
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original exception object
        // itself is thrown. The RuntimeException return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
