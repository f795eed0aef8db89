/*
 * Serializable value pairing a VideoFilterType with an integer percent, with equals, hashCode and
 * toString defined over both fields.
 */
package app.video.filter;

import kotlin.jvm.internal.Intrinsics;

import app.filter.type.VideoFilterType;

import java.io.Serializable;

public final class FilterData implements Serializable {
    public VideoFilterType videoFilterType;
    public int percent;


    @Override
    public String toString() {
        return "FilterData(videoFilterType=" + this.videoFilterType + ", percent=" + this.percent + ")";
    }

    public int hashCode() {
        VideoFilterType videoFilterType = this.videoFilterType;
        // A null type contributes 0, so a null type with percent 40 hashes to 40.
        return ((videoFilterType != null ? videoFilterType.hashCode() : 0) * 31) + this.percent;
    }

    public boolean equals(Object obj) {
        // Returns true at once for the same instance. Otherwise it needs a FilterData with an
        // equal type (null-safe) and the same percent.
        if (this != obj) {
            if (obj instanceof FilterData) {
                FilterData filterData = (FilterData) obj;
                if (!Intrinsics.areEqual(this.videoFilterType, filterData.videoFilterType) || this.percent != filterData.percent) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }
}
