/*
 * Lists the adjustment kinds, with NONE first at ordinal 0.
 */
package app.video.filter;

public enum FilterType {
    NONE(),
    BRIGHTNESS,
    CONTRAST,
    WARMTH,
    COLOR_BALANCE,
    SATURATION,
    FADE,
    HIGHLIGHT,
    SHADOW,
    COLOR_2,
    HUE,
    COLOR_PRINTING,
    SHARPEN,
    CEREALS
}
