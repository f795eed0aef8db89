package app.editor.rate;

/**
 * Adds no members of its own to h.g.b.b.a.k.a.
 */
public final class ViewHolderBase extends h.g.b.b.a.k.a {
}
