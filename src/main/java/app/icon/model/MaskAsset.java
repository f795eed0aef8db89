/*
 * Wraps the asset path of one mask image with value equality on that path, so two masks built from
 * the same path compare equal and hash alike.
 */
package app.icon.model;

import app.util.AssetPaths;

import kotlin.jvm.internal.Intrinsics;

public final class MaskAsset {

    public final String assetPath;

    public MaskAsset(String assetPath) {
        if (assetPath == null) {
            throw new NullPointerException("assetPath");
        }

        // A null path fails at once. After construction assetPath is never null, so the null
        // branch in hashCode is never taken.
        this.assetPath = assetPath;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MaskAsset) {
                MaskAsset other = (MaskAsset) o;
                if (Intrinsics.areEqual(assetPath, other.assetPath)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return assetPath != null ? assetPath.hashCode() : 0;
    }

    @Override
    public String toString() {
        return AssetPaths.build(AssetPaths.newBuilder("Mask(assetPath="), assetPath, ")");
    }

}
