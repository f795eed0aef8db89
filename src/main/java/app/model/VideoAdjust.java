/*
 * Names one adjustment entry: an int res, a FilterType, a display name and a mutable selection
 * flag. The filter and name must not be null. equals and hashCode cover all four fields, so
 * toggling isSelected changes equality.
 */
package app.model;

import app.filter.FilterType;

import kotlin.jvm.internal.Intrinsics;

/*
 	Video Adjust object
 */
public final class VideoAdjust {

    public final int res;

    public final FilterType filter;

    public final String name;

    public boolean isSelected;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof VideoAdjust) {
                VideoAdjust videoAdjust = (VideoAdjust) other;
                // filter is compared with areEqual, which uses FilterType's own equals.
                if (res == videoAdjust.res && Intrinsics.areEqual(filter, videoAdjust.filter) && Intrinsics.areEqual((Object) name, (Object) videoAdjust.name) && isSelected == videoAdjust.isSelected) return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds res, filter, name and then isSelected as 0 or 1, multiplying by 31 at each step.
        int _hashCode = 31 * res;
        FilterType filter = this.filter;
        _hashCode = 31 * (_hashCode + (filter != null ? filter.hashCode() : 0));
        String String = name;
        return (31 * (_hashCode + (String != null ? String.hashCode() : 0)) + (isSelected ? 1 : 0));
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("VideoAdjust(res=");
        stringBuilder.append(res);
        stringBuilder.append(", filter=");
        stringBuilder.append(filter);
        stringBuilder.append(", name=");
        stringBuilder.append(name);
        stringBuilder.append(", isSelected=");
        stringBuilder.append(isSelected);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    public VideoAdjust(int res, FilterType filter, String name, boolean isSelected) {
        // Only filter and name are checked; res may be any int.
        if (filter == null) {
            Intrinsics.checkNotNullParameter(filter, "filter");
            throw null;
        }
        if (name == null) {
            Intrinsics.checkNotNullParameter(name, "name");
            throw null;
        }
        this.res = res;
        this.filter = filter;
        this.name = name;
        this.isSelected = isSelected;
    }

}
