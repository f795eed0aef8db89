package app.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Small string and dimension helpers: asset paths and sort orders joined, toString builders, dp/sp
 * to pixels.
 */
public final class AssetPaths {
    private AssetPaths() {
    }

    public static String join(String a, String b) {
        return a + b;
    }

    public static String path(String a, String b) {
        return a + b;
    }

    public static String resolve(String a, String b) {
        return a + b;
    }

    public static String resolvePath(String a, String b) {
        return a + b;
    }

    public static String buildSortOrder(String a, String b) {
        return a + b;
    }

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder(s);
    }

    public static String build(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    /** The value in the given TypedValue unit, in pixels; expr only names the resources read. */
    public static float pixels(Context context, String expr, int unit, float value) {
        return TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    }

    /** x of value fraction f on a track of width w inset by r at both ends (a * b = 2r): (w - a * b) * f + r. */
    public static float getX(float a, float b, float width, float fraction, float radius) {
        return (width - a * b) * fraction + radius;
    }
}
