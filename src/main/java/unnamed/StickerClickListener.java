/*
 * Handles clicks in a bottom sticker panel. Kind 0 asks the callback to reset, kinds 1 to 3 fill
 * the emoji adapter with sticker asset paths, and kind 4 toggles the value panel. Kinds 1 to 3 run
 * the same steps: the clicked view's tag names a folder under sticker, and each file name in it
 * becomes an android_asset URL. The resulting list replaces the adapter's paths. An IOException
 * from listing assets leaves onClick through rethrow.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.View;

import com.fenvovel.videoeditor.base.baseview.BaseBottomView;

import app.editor.adapter.EmojiAdapter;

import java.io.IOException;
import java.util.ArrayList;

public final class StickerClickListener implements View.OnClickListener {

    /**
     * Chooses the action, 0 to 4; other values throw NullPointerException.
     */
    public final int kind;
    public final Object target;

    public StickerClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The try exists for AssetManager.list, the only call here that declares IOException.
        try {
            switch (kind) {
                case 0:
                    BaseBottomView.Callback callback = ((BaseBottomView) target).callback;
                    // Without a callback, reset does nothing.
                    if (callback != null) {
                        callback.onReset();
                    }
                    break;

                case 1:
                    EmojiAdapter emojiAdapter1 = ((BaseBottomView) target).emojiAdapter;
                    // Without an adapter the click does nothing, and the tag is read only after
                    // this check.
                    if (emojiAdapter1 != null) {
                        // The clicked view must carry a tag, or toString throws
                        // NullPointerException; the tag text becomes the folder name.
                        String str = view.getTag().toString();
                        Context context = ((BaseBottomView) target).getContext();
                        if (context != null) {
                            ArrayList arrayList2 = new ArrayList();
                            Resources resources2 = context.getResources();
                            AssetManager assets2 = resources2.getAssets();
                            // Returns the names of entries directly inside sticker/<tag>.
                            String[] list2 = assets2.list("sticker/" + str);
                            // A null listing is treated as empty, which gives the adapter an empty
                            // path list.
                            if (list2 == null) {
                                list2 = new String[0];
                            }
                            for (String str2 : list2) {
                                // Each name becomes a full asset URL: tag cat and file a.png add
                                // the URL ending in sticker/cat/a.png.
                                arrayList2.add("file:///android_asset/sticker/" + str + "/" + str2);
                            }
                            emojiAdapter1.setPaths(arrayList2);
                            break;
                        } else {
                            // With no context the assets cannot be read, so the adapter gets an
                            // empty list instead.
                            emojiAdapter1.setPaths(new ArrayList());
                            break;
                        }
                    }
                    break;

                case 2:
                    EmojiAdapter emojiAdapter2 = ((BaseBottomView) target).emojiAdapter;
                    if (emojiAdapter2 != null) {
                        String str3 = view.getTag().toString();
                        Context context2 = ((BaseBottomView) target).getContext();
                        if (context2 != null) {
                            ArrayList arrayList4 = new ArrayList();
                            Resources resources4 = context2.getResources();
                            AssetManager assets4 = resources4.getAssets();
                            // Same steps as kind 1; only the kind value differs.
                            String[] list4 = assets4.list("sticker/" + str3);
                            if (list4 == null) {
                                list4 = new String[0];
                            }
                            for (String str4 : list4) {
                                arrayList4.add("file:///android_asset/sticker/" + str3 + "/" + str4);
                            }
                            emojiAdapter2.setPaths(arrayList4);
                            break;
                        } else {
                            emojiAdapter2.setPaths(new ArrayList());
                            break;
                        }
                    }
                    break;

                case 3:
                    EmojiAdapter emojiAdapter3 = ((BaseBottomView) target).emojiAdapter;
                    if (emojiAdapter3 != null) {
                        String str5 = view.getTag().toString();
                        Context context3 = ((BaseBottomView) target).getContext();
                        if (context3 != null) {
                            ArrayList arrayList6 = new ArrayList();
                            Resources resources6 = context3.getResources();
                            AssetManager assets6 = resources6.getAssets();
                            String[] list6 = assets6.list("sticker/" + str5);
                            if (list6 == null) {
                                list6 = new String[0];
                            }
                            for (String str6 : list6) {
                                arrayList6.add("file:///android_asset/sticker/" + str5 + "/" + str6);
                            }
                            emojiAdapter3.setPaths(arrayList6);
                            break;
                        } else {
                            emojiAdapter3.setPaths(new ArrayList());
                            break;
                        }
                    }
                    break;

                case 4:
                    ((BaseBottomView) target).toggleValuePanel();
                    // Returns rather than breaks; nothing follows the switch, so both end the same
                    // way.
                    return;

                default:
                    throw null;
            }
        } catch (IOException exception) {
            // rethrow never returns, so this throw only satisfies Java's flow rules. T is inferred
            // as RuntimeException, and the original IOException escapes unchanged.
            throw rethrow(exception);
        }
    }

    // Rethrows the exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is erased and performs no check, so any Throwable passes
        // through.
        throw (T) thrown;
    }
}
