/*
 * Collage template: the asset path of its preview icon plus an ordered list of parts appended by
 * addPart.
 */
package app.icon.model;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class Template {
    public final String iconAssetPath;
    /**
     * The list starts empty and only grows. Parts keep the order in which they were added, and
     * addPart rejects a null part.
     */
    public final ArrayList<TemplatePart> parts = new ArrayList<>();

    public Template(@NotNull String iconAssetPath, int zParam) {
        if (iconAssetPath == null) {
            throw new NullPointerException("iconAssetPath");
        } else {
            this.iconAssetPath = iconAssetPath;
        }
    }

    public final void addPart(@NotNull TemplatePart part) {
        if (part == null) {
            throw new NullPointerException("part");
        } else {
            parts.add(part);
        }
    }

}
