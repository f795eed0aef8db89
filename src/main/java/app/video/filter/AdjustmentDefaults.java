/*
 * Holds one mutable float per image adjustment. The instance initializer sets eight of them on
 * every construction, while brightness, exposure, warmth and shadow keep Java's default of 0.
 */
package app.video.filter;

public final class AdjustmentDefaults {

    public float brightness;

    public float contrast;

    public float exposure;

    public float fade;

    public float highlight;

    public float hue;

    public float saturation;

    public float sharpness;

    public float temperature;

    public float vignette;

    public float warmth;

    public float shadow;

    {
        sharpness = 0.5f;
        fade = 0.25f;
        temperature = 0.33333334f;
        saturation = 0.5f;
        contrast = 1.0f;
        hue = 1.0f;
        highlight = 0.25f;
        vignette = 0.5f;
    }

}
