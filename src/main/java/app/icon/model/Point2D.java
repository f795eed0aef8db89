/*
 * Immutable 2D point whose coordinates can be rescaled from template space to a target width.
 */
package app.icon.model;

import org.jetbrains.annotations.NotNull;

public final class Point2D {

    public final float posX;
    public final float posY;

    public Point2D(float pos, float posY) {
        this.posX = pos;
        this.posY = posY;
    }

    public Point2D(int pos, int posY) {
        this((float)pos, (float)posY);
    }

    // positions are given relative to a 3060 px wide template
    @NotNull
    public final Point2D scale(int originWidth) {
        float width = (float)originWidth;
        // Both axes use the width factor, which keeps the aspect ratio. With originWidth 1020, a
        // point at (1530, 600) becomes (510, 200).
        return new Point2D(this.posX * width / 3060.0F, this.posY * width / 3060.0F);
    }

}
