/*
 * Describes one adjustment entry with its type, icon resource, localized title and a mutable
 * selected flag. The static companion builds the default list of entries, resolving titles through
 * the application instance held by VideoApplication.
 */
package app.video.filter;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.fenvovel.videoeditor.R;
import com.fenvovel.videoeditor.base.VideoApplication;


import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FilterItem {

    /**
     * Single shared Companion, reachable without a FilterItem instance.
     */
    public static final Companion companion = new Companion(null);
    public final FilterType type;

    public final int iconRes;

    /**
     * Starts false, since the constructor never sets it.
     */
    public boolean selected;

    public final String title;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Builds a new list on each call, so callers may change selection flags without affecting
         * later calls. Eight entries are added in a fixed order: brightness, contrast, warmth,
         * saturation, highlight, shadow, hue, sharpen. NONE, COLOR_BALANCE, FADE, COLOR_2,
         * COLOR_PRINTING and CEREALS get no entry. VideoApplication's instance must already exist,
         * and a null string from getString throws at its check.
         */
        public final ArrayList<FilterItem> defaultItems() {
            Context applicationContext = VideoApplication.Companion.getInstance();
            ArrayList<FilterItem> res = new ArrayList<>();

            FilterType type = FilterType.BRIGHTNESS;
            String string = applicationContext.getString(R.string.brightness);
            Intrinsics.checkNotNullExpressionValue((Object) string, "context.getString(R.string.brightness)");
            res.add(new FilterItem(type, R.drawable.ic_brightness_vector, string));

            FilterType type2 = FilterType.CONTRAST;
            String string2 = applicationContext.getString(R.string.contrast);
            Intrinsics.checkNotNullExpressionValue((Object) string2, "context.getString(\n     \u2026       R.string.contrast)");
            res.add(new FilterItem(type2, R.drawable.ic_contrast_vector, string2));

            FilterType type3 = FilterType.WARMTH;
            String string3 = applicationContext.getString(R.string.warmth);
            Intrinsics.checkNotNullExpressionValue((Object) string3, "context.getString(\n     \u2026         R.string.warmth)");
            res.add(new FilterItem(type3, R.drawable.ic_warmth_vector, string3));

            FilterType type4 = FilterType.SATURATION;
            String string4 = applicationContext.getString(R.string.saturation);
            Intrinsics.checkNotNullExpressionValue((Object) string4, "context.getString(\n     \u2026     R.string.saturation)");
            res.add(new FilterItem(type4, R.drawable.ic_saturation_vector, string4));

            FilterType type5 = FilterType.HIGHLIGHT;
            String string5 = applicationContext.getString(R.string.highlight);
            Intrinsics.checkNotNullExpressionValue((Object) string5, "context.getString(\n     \u2026      R.string.highlight)");
            res.add(new FilterItem(type5, R.drawable.ic_highlight_vector, string5));

            FilterType type6 = FilterType.SHADOW;
            String string6 = applicationContext.getString(R.string.shadow);
            Intrinsics.checkNotNullExpressionValue((Object) string6, "context.getString(\n     \u2026         R.string.shadow)");
            res.add(new FilterItem(type6, R.drawable.ic_shadow_vector, string6));

            FilterType type7 = FilterType.HUE;
            String string7 = applicationContext.getString(R.string.hue);
            Intrinsics.checkNotNullExpressionValue((Object) string7, "context.getString(R.string.hue)");
            res.add(new FilterItem(type7, R.drawable.ic_hue_vector, string7));

            FilterType type8 = FilterType.SHARPEN;
            String string8 = applicationContext.getString(R.string.sharpen);
            Intrinsics.checkNotNullExpressionValue((Object) string8, "context.getString(\n     \u2026        R.string.sharpen)");
            res.add(new FilterItem(type8, R.drawable.ic_sharpen_vector, string8));

            return res;
        }
    }
    /**
     * Performs no null checks, unlike the other data holders, so a null type or title is stored as
     * given.
     */
    public FilterItem(FilterType m, int i, String s) {
        this.type = m;
        this.iconRes = i;
        this.title = s;
    }

}
