package app.editor.adapter;

/**
 * Marker interface with no members; the studio listeners cast it to a concrete callback type.
 */
public interface StudioCallback {
}
