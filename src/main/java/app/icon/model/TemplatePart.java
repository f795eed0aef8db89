/*
 * One slot of a collage template: its inner size, its position, the mask asset that shapes it, a
 * layer number and a list of points. All are in template coordinates, which Size2D and Point2D can
 * rescale.
 */
package app.icon.model;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class TemplatePart {
    public final Size2D innerSize;
    public final Point2D position;
    public final MaskAsset mask;
    /**
     * The four-argument constructor sets this to zero; the five-argument one takes it from the
     * caller.
     */
    public final int layer;
    /**
     * The list starts empty in both constructors, and addPoint appends to it. The int overload
     * converts to float through Point2D.
     */
    public final ArrayList<Point2D> points;

    public TemplatePart(@NotNull Size2D innerSize, @NotNull Point2D position, @NotNull String maskAssetPath, boolean aligned) {
        if (innerSize == null) {
            throw new NullPointerException("innerSize");
        } else if (position == null) {
            throw new NullPointerException("position");
        } else if (maskAssetPath == null) {
            throw new NullPointerException("maskAssetPath");
        } else {
            // The mask path is wrapped in a MaskAsset here, so parts that share a path get equal
            // masks.
            this.mask = new MaskAsset(maskAssetPath);
            this.points = new ArrayList<>();
            this.innerSize = innerSize;
            this.position = position;
            this.layer = 0;
        }
    }

    public TemplatePart(@NotNull Size2D innerSize, @NotNull Point2D position, @NotNull String maskAssetPath, boolean xParam, int layer) {
        if (innerSize == null) {
            throw new NullPointerException("innerSize");
        } else if (position == null) {
            throw new NullPointerException("position");
        } else if (maskAssetPath == null) {
            throw new NullPointerException("maskAssetPath");
        } else {
            this.mask = new MaskAsset(maskAssetPath);
            this.points = new ArrayList<>();
            this.innerSize = innerSize;
            this.position = position;
            this.layer = layer;
        }
    }

    public final void addPoint(float x, float y) {
        this.points.add(new Point2D(x, y));
    }

    public final void addPoint(int x, int y) {
        this.points.add(new Point2D(x, y));
    }

}
