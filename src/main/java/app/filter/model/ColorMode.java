/*
 * Two-value choice between a fill and a gradient; ColorSpec's constructor always sets FILL_COLOR,
 * so GRADIENT_COLOR is never produced here.
 */
package app.filter.model;

public enum ColorMode {
    FILL_COLOR,
    GRADIENT_COLOR
}
