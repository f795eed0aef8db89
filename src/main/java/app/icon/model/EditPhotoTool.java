/*
 * Value object for one editing tool entry: a display name, a ToolType, an icon value and a mutable
 * selected flag. It has field-by-field equality, hashing and a readable string.
 */
package app.icon.model;

import app.util.AssetPaths;

import kotlin.jvm.internal.Intrinsics;

public final class EditPhotoTool {
    public final String name;
    public final ToolType type;
    public final int icon;
    /**
     * This is the only mutable field, and it takes part in equals and hashCode. Toggling it
     * changes both, so an instance should not be toggled while it is a key in a hash-based
     * collection.
     */
    public boolean selected;

    public EditPhotoTool(String name, ToolType type, int icon, boolean selected) {
        if (name == null) {
            throw new NullPointerException("name");
        } else if (type == null) {
            throw new NullPointerException("type");
        } else {
            this.name = name;
            this.type = type;
            this.icon = icon;
            this.selected = selected;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof EditPhotoTool) {
                EditPhotoTool other = (EditPhotoTool) o;
                if (Intrinsics.areEqual(name, other.name) && Intrinsics.areEqual(type, other.type) && icon == other.icon && selected == other.selected) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = (name != null ? name.hashCode() : 0) * 31;
        // The hash combines as ((name*31 + type)*31 + icon)*31 + selected, with selected counting
        // as 1 or 0.
        result = ((result + (type != null ? type.hashCode() : 0)) * 31 + icon) * 31;
        return result + (selected ? 1 : 0);
    }

    @Override
    public String toString() {
        return AssetPaths.newBuilder("EditPhotoTool(name=").append(name).append(", type=").append(type).append(", icon=").append(icon)
                .append(", select=").append(selected).append(")").toString();
    }

}
