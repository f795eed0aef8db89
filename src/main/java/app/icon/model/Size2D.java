/*
 * Serializable width and height pair that can be rescaled from template space with scale.
 */
package app.icon.model;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class Size2D implements Serializable{

    public float width;
    public float height;

    public Size2D(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public Size2D(int width, int height) {
        this((float)width, (float)height);
    }

    // sizes are given relative to a 3060 px wide template
    @NotNull
    public final Size2D scale(float originWidth) {
        // Height is also scaled by the width ratio. With originWidth 1530, a 900 by 600 size
        // becomes 450 by 300.
        return new Size2D(this.width * originWidth / 3060.0F, this.height * originWidth / 3060.0F);
    }

}
